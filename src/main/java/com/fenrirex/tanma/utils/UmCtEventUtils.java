/*
 * Records user-behaviour analytics events. Each public event method builds a HashMap of common
 * fields plus event-specific ones and sends it to Umeng through MobclickAgent.onEventObject under
 * one of the event id constants. clickPointEvent and visitHome also serialize a small JSONObject
 * and pass it to umEventPost. umEventPost posts a form to the app's /buriedPoint/addBuriedPoint
 * endpoint through TMNetWork.doPost. umEventPost shares the static uuid and askRecordBean across
 * calls and keeps the uuid in AskDaoUtils storage.
 */
package com.fenrirex.tanma.utils;

import android.text.TextUtils;

import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UmCtEventUtils {
    /**
     * Each constant is the Umeng event id, and for clickPointEvent and visitHome it is also the
     * event form field sent by umEventPost.
     */
    public static final String UM_CT_HOME_EVENT_ID = "visit_home_page_event";
    public static final String UM_CT_BANNER_EVENT_ID = "click_banner_event";
    public static final String UM_CT_LINK_BANNER_EVENT_ID = "click_link_banner_event";
    public static final String UM_CT_REMARK_EVENT_ID = "visit_remark_event";
    public static final String UM_CT_RECOMMEND_GROUP_EVENT_ID = "click_recommend_banner_event";
    public static final String UM_CT_ADD_GROUP_EVENT_ID = "add_group_event";
    public static final String UM_CT_AGREE_OPPOSE_EVENT_ID = "agree_oppose_event";
    public static final String UM_CT_LINK_DETAIL_ID = "visit_link_detail_event";
    public static final String UM_CT_LINK_ADD_GROUP_ID = "click_link_add_group_event";
    public static final String UM_CT_SHARE_EVENT_ID = "click_share_event";
    public static final String UM_CT_WELCOME_EVENT_ID = "visit_group_welcome_event";
    public static final String UM_CT_REMARK_LINK_EVENT_ID = "click_remark_link_event";
    /**
     * Re-read from the store at the start of every umEventPost; a new value is generated only when
     * the stored one is empty.
     */
    private static  String uuid;
    private static String startTime;
    /**
     * One instance is reused for every store write, and its operation type, key and value are
     * overwritten each time.
     */
    private static AskRecordBean askRecordBean = new AskRecordBean();

    /**
     * Called first in each event builder, so event-specific puts that follow would replace these
     * keys. A null map is ignored, and a missing user id becomes an empty string.
     */
    private static void baseEventParameter(HashMap<String,Object> map){
        if(map==null){
            return;
        }
        map.put("userId",TextUtils.isEmpty(AppUtil.getUserId())?"":AppUtil.getUserId());
        map.put("deviceType","Android");
        map.put("loginType","login");
        map.put("versionCode",AppUtil.getVersionName(UIUtils.getContext()));
    }
    /**
     * An empty or null endTime is stored as the four-letter string "null", while startTime is
     * stored as passed, null included.
     */
    private static void baseEventVisitParameter(HashMap<String,Object> map,String startTime,String endTime){
        if(map==null){
            return;
        }
        map.put("startTime",startTime);
        map.put("endTime",TextUtils.isEmpty(endTime)?"null":endTime);
    }

    /**
     * Reports the event twice: to Umeng with the common fields, and to the log server with only
     * fromPageName in the addition JSON.
     */
    public static void clickPointEvent(String eventId,String fromPageName){
        HashMap<String,Object> cecorativeMap = new HashMap();
        baseEventParameter(cecorativeMap);
        cecorativeMap.put("fromPageName",fromPageName);
        MobclickAgent.onEventObject(UIUtils.getContext(), eventId, cecorativeMap);
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put with a null value removes the key instead of throwing, so a
            // null fromPageName yields the addition "{}".
            jsonObject.put("fromPageName",fromPageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // jsonObject is always a JSONObject, so the string always comes from
        // NBSJSONObjectInstrumentation.toString.
        String addition = !(jsonObject instanceof JSONObject)?jsonObject.toString():NBSJSONObjectInstrumentation.toString(jsonObject);
        umEventPost(addition,eventId);
    }
    /**
     *访问首页埋点
     * @param startTime
     * @param endTime
     */
    public static void visitHome(String startTime,String endTime){

        HashMap<String,Object> homeMap = new HashMap();
        baseEventParameter(homeMap);
        // The Umeng map gets "null" for an empty endTime, but the JSON below gets endTime as
        // passed. A null endTime is therefore left out of the addition, and an empty one is sent
        // as an empty string.
        baseEventVisitParameter(homeMap, startTime, endTime);
        homeMap.put("fromPageName","HomeFragment");
        homeMap.put("pageName","HomeFragment");
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_HOME_EVENT_ID, homeMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromPageName","HomeFragment");
            jsonObject.put("startTime",startTime);
            jsonObject.put("endTime",endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String addition = !(jsonObject instanceof JSONObject)?jsonObject.toString():NBSJSONObjectInstrumentation.toString(jsonObject);
        // umEventPost takes the addition first and the event id second.
        umEventPost(addition,UM_CT_HOME_EVENT_ID);
    }

    /**
     * 点击首页banner埋点
     * @param fromPage
     * @param bannerPosition
     */
    public static void upClickBanner(String fromPage,String bannerPosition){
        // Reports to Umeng only, as does every event method after this one; fromPageName is fixed
        // to HomeFragment.
        HashMap<String,Object> bannerMap = new HashMap();
        baseEventParameter(bannerMap);
        bannerMap.put("fromPageName","HomeFragment");
        bannerMap.put("bannerPosition","bannerPosition");
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_BANNER_EVENT_ID, bannerMap);
    }
    /**
     * 点击banner相关链接埋点
     * @param fromPage
     * @param linkUrl
     */
    public static void upClickLinkBanner(String fromPage,String linkUrl){
        // fromPageName is fixed to HomeFragment, and the link goes under the url key.
        HashMap<String,Object> linkBannerMap = new HashMap();
        baseEventParameter(linkBannerMap);
        linkBannerMap.put("fromPageName","HomeFragment");
        linkBannerMap.put("url",linkUrl);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_LINK_BANNER_EVENT_ID, linkBannerMap);
    }

    /**
     * 点评页埋点
     * @param fromPage
     * @param startTime
     * @param endTime
     * @param remarkId
     * @param remarkUrl  如果点进来的是连接  此字段视为已传  区分点评页面跟连接页面
     */
    public static void visitRemark(String fromPage,String startTime,String endTime,String remarkId,String remarkUrl){
        // Returns without reporting unless fromPage, remarkId and startTime are all non-empty;
        // endTime and remarkUrl may be empty.
        if(TextUtils.isEmpty(fromPage)||TextUtils.isEmpty(remarkId)||TextUtils.isEmpty(startTime)){
            return;
        }
        HashMap<String,Object> homeMap = new HashMap();
        baseEventParameter(homeMap);
        homeMap.put("fromPageName",fromPage);
        homeMap.put("pageName","RemarkDetailsActivity");
        homeMap.put("remarkId",remarkId);
        // A non-empty remarkUrl marks a link visit: remarkLink is added, the visit times are
        // skipped and UM_CT_REMARK_LINK_EVENT_ID is chosen below. Otherwise the times are added
        // under UM_CT_REMARK_EVENT_ID, so an empty endTime there is sent as "null".
        if(!TextUtils.isEmpty(remarkUrl)){
            homeMap.put("remarkLink",remarkUrl);
        }else {
            baseEventVisitParameter(homeMap, startTime, endTime);
        }
        LogUtils.i("TESTHOMEMAIN","点评上报");
        MobclickAgent.onEventObject(UIUtils.getContext(), TextUtils.isEmpty(remarkUrl)?UM_CT_REMARK_EVENT_ID:UM_CT_REMARK_LINK_EVENT_ID, homeMap);
    }

    /**
     * 点击推按钮
     * @param fromPage
     */
    public static void upClickRecommendEvent(String fromPage){
         // An empty fromPage drops the event.
         if(TextUtils.isEmpty(fromPage)){
             return;
         }
        HashMap<String,Object> cecorativeMap = new HashMap();
        baseEventParameter(cecorativeMap);
        cecorativeMap.put("fromPageName",fromPage);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_RECOMMEND_GROUP_EVENT_ID, cecorativeMap);
    }

    /**
     * 点击添加评论
     * @param remarkId
     * @param groupId
     * @param groupName
     */
    public static void upAddGroupEvent(String remarkId,String groupId,String groupName){
        // No input checks: null arguments go into the map as null values.
        HashMap<String,Object> cecorativeMap = new HashMap();
        baseEventParameter(cecorativeMap);
        cecorativeMap.put("remarkId",remarkId);
        cecorativeMap.put("groupId",groupId);
        cecorativeMap.put("groupName",groupName);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_ADD_GROUP_EVENT_ID, cecorativeMap);
    }

    /**
     * 点击点评支持
     * @param type
     * @param remarkId
     * @param fromPage
     */
    public static void upAgreeEvent(String type,String remarkId,String fromPage){
        // The map keys card, type and cardId receive type, remarkId and fromPage, in that order.
        HashMap<String,Object> cecorativeMap = new HashMap();
        baseEventParameter(cecorativeMap);
        cecorativeMap.put("card",type);
        cecorativeMap.put("type",remarkId);
        cecorativeMap.put("cardId",fromPage);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_AGREE_OPPOSE_EVENT_ID, cecorativeMap);
    }
    /**
     * 点击分享按钮
     * @param type
     * @param fromPage
     * @param itemId
     */
    public static void upShareEvent(String type,String fromPage,String itemId){
        // The keys card, shareType and cardId carry type, fromPage and itemId.
        HashMap<String,Object> cecorativeMap = new HashMap();
        baseEventParameter(cecorativeMap);
        cecorativeMap.put("card",type);
        cecorativeMap.put("shareType",fromPage);
        cecorativeMap.put("cardId",itemId);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_SHARE_EVENT_ID, cecorativeMap);
    } /**
     * 访问群欢迎页埋点
     * @param startTime
     * @param endTime
     * @param groupId
     * @param groupName
     * @param fromPage
     */
    public static void visitGroupWelcomeEvent(String startTime,String endTime,String groupId,String groupName,String fromPage){
        // An empty groupName is sent as the string "null". The source page goes under the key
        // fromPage, not the fromPageName key used by the other events.
        HashMap<String,Object> cecorativeMap = new HashMap();
        baseEventParameter(cecorativeMap);
        baseEventVisitParameter(cecorativeMap,startTime,endTime);
        cecorativeMap.put("groupId",groupId);
        cecorativeMap.put("groupName",TextUtils.isEmpty(groupName)?"null":groupName);
        cecorativeMap.put("fromPage",fromPage);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_WELCOME_EVENT_ID, cecorativeMap);
    }

    /**
     * 访问相关链接埋点
     * @param fromPageName
     * @param startTime
     * @param endTime
     * @param linkUrl
     * @param groupId
     */
    public static void visitLinkUrlEvent(String fromPageName,String startTime,String endTime,String linkUrl,String groupId){
        // Only fromPageName is checked; the link, group id and times are sent as given, except
        // that an empty endTime becomes "null".
        if(TextUtils.isEmpty(fromPageName)){
            return;
        }
        HashMap<String,Object> linkBannerMap = new HashMap();
        baseEventParameter(linkBannerMap);
        baseEventVisitParameter(linkBannerMap,startTime,endTime);
        linkBannerMap.put("fromPageName",fromPageName);
        linkBannerMap.put("groupId",groupId);
        linkBannerMap.put("url",linkUrl);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_LINK_DETAIL_ID, linkBannerMap);
    }
    /**
     * 点击链接添加评论埋点
     * @param fromPageName
     * @param linkUrl
     * @param groupId
     */
    public static void upLinkClickAddGroupEvent(String fromPageName,String linkUrl,String groupId){
        // Sends the same fields as visitLinkUrlEvent but without the visit times and without any
        // empty-input check.
        HashMap<String,Object> linkBannerMap = new HashMap();
        baseEventParameter(linkBannerMap);
        linkBannerMap.put("fromPageName",fromPageName);
        linkBannerMap.put("groupId",groupId);
        linkBannerMap.put("url",linkUrl);
        MobclickAgent.onEventObject(UIUtils.getContext(), UM_CT_LINK_ADD_GROUP_ID, linkBannerMap);
    }
    /**
     * 日志服务器埋点上传
     *
     * @param event    埋点事件名
     * @param addition 埋点信息
     */
    public static void umEventPost(String addition, String event) {
        // The stored uuid is sent as the at field. When the store returns an empty value, a random
        // UUID is generated and written back with a set operation, so later calls read that same
        // value.
        uuid = AskDaoUtils.getDaoData("uuid").getDaoStringValue();
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            askRecordBean.setOperationType("set");
            askRecordBean.setDaoKey("uuid");
            askRecordBean.setDaoStringValue(uuid);
            AskDaoUtils.daoOperation(askRecordBean);
        }
        // An empty user id or addition becomes an empty string, and a missing channel id is
        // replaced by a fixed fallback source value; app_type is always "1".
        FormBody requestBody = new FormBody.Builder()
                .add("user_id", TextUtils.isEmpty(AppUtil.getUserId()) ? "" : AppUtil.getUserId())
                .add("app_type", "1")
                .add("version", AppUtil.getVersionName(UIUtils.getContext()))
                .add("at", uuid)
                .add("event", event)
                .add("addition", TextUtils.isEmpty(addition) ? "" : addition)
                .add("source", TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext())) ? "9999" : MySharedPreferences.getChannelId(UIUtils.getContext()))
                .build();
        LogUtils.i("uuidssssssss",uuid);
        // The path is not /user/putImages, so the post uses TMNetWork's 20-second client, and a
        // failure is dropped without logging.
        TMNetWork.doPost("UmEventPostUtils", "/buriedPoint/addBuriedPoint", requestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; the body of a non-successful
                // response is left unread.
                if (response.isSuccessful()) {
                    LogUtils.i("UmEventPostTest", response.body().string());
                }
            }
        });
    }

}
