/*
 * Sends WeChat authorization requests with the snsapi_userinfo scope and turns app content into
 * WeChat shares. Most share methods first report the share with a GET to /question/transmit whose
 * callbacks ignore the result. They then pick a source value: the stored channel id, else 9999 for
 * an "undefined" user source, else the user source. They build a one-object JSON payload whose
 * type code (1 to 8) tells the content kind, and put its Base64 and AppUtil.encrypt forms into the
 * qid and uid parameters of an H5 URL passed to WeChatShareUtil. One lazily created
 * WeChatShareUtil in a static field serves all the share methods, and scene is 0 for a WX_SESSION
 * source and 1 otherwise.
 */
package com.fenrirex.tanma.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.wxapi.WeChatShareUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 微信帮助类
 */
public class WeChatHelpUtils {


    /**
     * Created by whichever share method needs it first and reused afterwards. shareInviteUserWxH5
     * replaces it on every call instead of checking for null.
     */
    private static WeChatShareUtil weChatShareUtil;


    /**
     * 微信登陆
     */
    public static void wxLogin() {
        // The install check builds its own throwaway IWXAPI instance, but the request goes out
        // through the application-wide instance from SampleApplicationLike.
        if (isWXAppInstalledAndSupported(SampleApplicationLike.getContext())) {
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks for the user's profile data. The fixed state tag goes out with the
            // request, and WeChat returns it in the authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_tanma";
            LogUtils.i("TESTWX","1111111");
            SampleApplicationLike.getWxApi().sendReq(req);

        } else {
            ToastUtils.showShortToast("您的设备没有安装微信");
        }

    }
    /**
     * 绑定微信
     */
    public static void bindWx() {
        if (isWXAppInstalledAndSupported(SampleApplicationLike.getContext())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_tanma";
            // This transaction value is the only difference from wxLogin. The SDK echoes a
            // request's transaction in its response, so a bind can be told apart from a plain
            // login.
            req.transaction = "bindWx";
            SampleApplicationLike.getWxApi().sendReq(req);
        } else {
            ToastUtils.showShortToast("您的设备没有安装微信");
        }


    }

    /**
     * 判断微信是否安装
     */
    private static boolean isWXAppInstalledAndSupported(Context context) {

        //判断微信是否已安装
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        // A new instance is created and registered on each call, so the check always queries a
        // fresh, registered API object.
        wxApi.registerApp("YOUR_WX_APP_ID");

        boolean bWXAppInstalled = wxApi.isWXAppInstalled();
        boolean isWXAppSupported = wxApi.isWXAppInstalled();
        // The result is true only when isWXAppInstalled reported true. Every other outcome falls
        // through to false.
        if (bWXAppInstalled && isWXAppSupported) {
            return true;
        }


        return false;
    }

    /**
     * 分享到微信
     */
    public static void shareWx(final String type, String shareSource, String questionId, String wxprice, String questionTitle, String sequence, String parentSequence, String imageurl, String groupId) {
        // Lazy creation happens before the gates below, so the helper exists even when a gate
        // rejects the share.
        if (weChatShareUtil == null) {
            weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
        }
        //判断微信是否安装
        if (!isWXAppInstalledAndSupported(SampleApplicationLike.getContext())) {
            ToastUtils.showLongToast("没有检测到微信");
            return;
        }

        //判断用户是否登陆，用户登陆只有才能分享
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            return;
        }

        // This return is silent, with no toast, when type or shareSource is null or empty.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(shareSource)) {
            return;
        }
        // These are plain string comparisons. Question id "0" and a price written exactly as
        // "0.00" are rejected, while a price such as "0" or "0.0" passes.
        if ("0".equals(questionId) || "0.00".equals(wxprice)) {
            ToastUtils.showLongToast("问题异常 无法分享");
            return;

        }

        //微信分享
        if (weChatShareUtil.isSupportWX()) {

            // Only a WX_SESSION source combined with the WX_SHARE_MINI type takes the mini program
            // path. Every other combination, including WX_SESSION with another type, takes the H5
            // path. When sequence is empty, each request falls back to userId + "_" + questionId +
            // "_" + AppUtil.getTenTime(). For user 42 and question 7 that is "42_7_" followed by
            // that value. Each fallback calls getTenTime() again, so two requests get matching
            // sequences only if it returns the same value both times.
            if ("WX_SESSION".equals(shareSource) && "WX_SHARE_MINI".equals(type)) {
                //上传user分享id
                TMNetWork.doGet("WeChatHelpUtils", "/user/addShareId?share_id=" + AppUtil.getUserId() + "_" + AppUtil.getTenTime() + "&user_id=" + AppUtil.getUserId()
                        + "&question_id=" + questionId
                        + "&sequence=" + (TextUtils.isEmpty(sequence) ? AppUtil.getUserId() + "_" + questionId + "_" + AppUtil.getTenTime() : sequence)
                        + "&source=" + AppUtil.getUserSource(), new OkHttpResultCallBack() {
                    // This callback only logs the body, and string() reads and consumes it.
                    // Failures are dropped. The mini program share below is called regardless of
                    // how either request turns out.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtils.i("TESTSHAREWX", response.body().string() + "1");

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
                //透传
                TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&question_id=" + questionId + "&sequence="
                        + (TextUtils.isEmpty(sequence) ? AppUtil.getUserId() + "_" + questionId + "_" + AppUtil.getTenTime() : sequence)
                        + "&sequence_pid=" + (TextUtils.isEmpty(parentSequence) ? "" : parentSequence)
                        + (TextUtils.isEmpty(groupId) ? "" : "&group_id=" + groupId), new OkHttpResultCallBack() {
                    // The transmit report sends sequence_pid as an empty value when parentSequence
                    // is missing, and adds group_id only when groupId is non-empty. Its response
                    // and failure are both ignored.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
                //小程序分享接口
                weChatShareUtil.miniProgramShare(questionId, wxprice, questionTitle);
            } else {

                //透传
                TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&question_id=" + questionId + "&sequence="
                        + (TextUtils.isEmpty(sequence) ? AppUtil.getUserId() + "_" + questionId + "_" + AppUtil.getTenTime() : sequence)
                        + "&sequence_pid=" + (TextUtils.isEmpty(parentSequence) ? "" : parentSequence)
                        + (TextUtils.isEmpty(groupId) ? "" : "&group_id=" + groupId), new OkHttpResultCallBack() {
                    // The same transmit report as the mini program path. shareWxWeb then gets the
                    // same fallback sequence pattern, with scene 0 for a WX_SESSION source and 1
                    // for any other.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
                //微信分享
                shareWxWeb(TextUtils.isEmpty(sequence) ? AppUtil.getUserId() + "_" + questionId + "_" + AppUtil.getTenTime() : sequence, questionId, wxprice, questionTitle, imageurl, !"WX_SESSION".equals(shareSource) ? 1 : 0);


            }


        } else {
            // Shown whenever isSupportWX is false, whatever shareSource and type are.
            ToastUtils.showLongToast("手机上微信版本不支持分享到朋友圈");

        }

    }

    /**
     * 分享微信H5
     *
     * @param scene         场景 0分享给好友 1分享到朋友圈
     */
    public static void shareWxWeb(String sequence, String questionId, String wxprice, String questionTitle, String imageurl, int scene) {
        // qid and uid stay empty if the payload fails to parse. The URL is then built with empty
        // parameters.
        String qid = "";
        String uid = "";
        // Concatenating with "" turns a null questionId or user id into the text "null" instead of
        // throwing.
        String q_id = questionId + "";
        String f_id = AppUtil.getUserId() + "";
        //来源为空时不分享
        if (TextUtils.isEmpty(AppUtil.getUserSource())) {
            return;
        }


        String source = "0";
        // The channel id takes priority. Since an empty user source has already returned above,
        // only an "undefined" user source reaches the 9999 branch. Example: channel id empty and
        // user source "3" gives source "3".
        if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {

            try {
                source = MySharedPreferences.getChannelId(UIUtils.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
            source = "9999";
        } else {
            try {
                source = AppUtil.getUserSource();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (weChatShareUtil == null) {
            weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
        }
        String questionIdUserId = questionId + "&" + AppUtil.getUserId();

        // Example: wxprice "9.90" and questionTitle "Q" give the title "¥9.90 Q".
        String title = "¥" + wxprice + " " + questionTitle;

        String copy;

        // An empty sequence produces a payload with no sequence or source entry. shareWx always
        // passes a non-empty sequence, so this branch only runs for direct callers.
        if (TextUtils.isEmpty(sequence)) {
            copy = "[{'type':'1','question_id':'" + q_id + "','user_id':'" + f_id + "'}]";
        } else {
            // sequence and source are inserted without quotes, so org.json's lenient parser
            // decides their type. A numeric source such as 9999 becomes a number, while an
            // underscore-joined sequence such as 42_7_x stays a string.
            copy = "[{'type':'1','question_id':'" + q_id + "','user_id':'" + f_id + "','sequence':" + sequence + ",'source':" + source + "}]";
        }


        try {
            // Parsing re-serializes the single-quoted text as standard JSON with double quotes.
            // Android's org.json keeps keys in insertion order.
            JSONArray jsonArray = new JSONArray(copy);
            // jsonArray is always a JSONArray here, so serialization always goes through the
            // instrumentation helper.
            String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
            // Drops the leading '[' and then cuts at the first ']', leaving the lone object. For
            // example, [{"type":"1"}] becomes {"type":"1"}. This relies on no value containing
            // ']'.
            String copy2 = copy1.substring(1, copy1.length());
            String copy3 = copy2.substring(0, copy2.indexOf("]"));
            // qid is the Base64.DEFAULT encoding of the object's default-charset bytes, which is
            // padded and line-wrapped. uid is AppUtil.encrypt applied to the same text.
            qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
            uid = AppUtil.encrypt(copy3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "h5.appshare.example" + "?qid=" + qid + "&uid=" + uid;


        // No bitmap is passed. The thumbnail comes from imageurl instead.
        weChatShareUtil.shareWebUrl(url, title, null, imageurl, scene);

    }
    /**
     * 群聊分享微信H5
     *
     */
    public static void shareGroupChatExportWxWeb(String groupShowId, String title, Bitmap iconBitMap, String description, int isMoment) {
        // Both stay empty if the payload fails to parse.
        String qid = "";
        String uid = "";
        //透传
        TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&group_show_id=" + groupShowId , new OkHttpResultCallBack() {
            // This report is sent first, before groupShowId or the user id is checked. It goes out
            // even when a later check returns early. Its body is read and discarded.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
        //群聊透出id
        if (TextUtils.isEmpty(groupShowId)) {
            ToastUtils.showLongToast("群聊透出id不能为空");
            return;
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric group id or user id, and
        // nothing here catches it. The round trip also normalizes values, so "007" goes into the
        // payload as 7.
        int disclosure_idInt = Integer.parseInt(groupShowId);
        String userid = AppUtil.getUserId();
        int user_idInt = Integer.parseInt(userid);
        //来源为空时不分享
        if (TextUtils.isEmpty(AppUtil.getUserSource())) {
            return;
        }
        int source = 0;
        // The same source rules as shareWxWeb, but numeric. If the channel id or user source is
        // not a number, the catch leaves source at 0. Example: channel id "abc" gives source 0.
        if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {
            try {
                source = Integer.parseInt(MySharedPreferences.getChannelId(UIUtils.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
            source = 9999;
        } else {
            try {
                source = Integer.parseInt(AppUtil.getUserSource());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (weChatShareUtil == null) {
            weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
        }
        // Every value is quoted, so all of them stay strings after parsing. Example:
        // {"type":"4","group_show_id":"7","user_id":"42","source":"9999"}.
        String copy = "[{'type':'4','group_show_id':'" + disclosure_idInt + "','user_id':'" + user_idInt + "','source':'" + source + "'}]";
        try {
            JSONArray jsonArray = new JSONArray(copy);
            String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
            String copy2 = copy1.substring(1, copy1.length());
            String copy3 = copy2.substring(0, copy2.indexOf("]"));
            qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
            uid = AppUtil.encrypt(copy3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "h5.appshare.example/h5export" + "?qid=" + qid + "&uid=" + uid;
        // isMoment equal to 1 gives scene 1. Any other value, including 0 or 2, gives scene 0.
        int scene = 0;
        if (isMoment == 1) {
            scene = 1;
        }
        // The group chat variant receives the caller's bitmap and description directly.
        weChatShareUtil.shareGroupChatWebUrl(url, title, iconBitMap, description, scene);

    }

    /**
     * 冰山分享微信H5
     *
     */
    public static void shareDisclosureWxWeb(String shareSource, String disclosureId, String title, Bitmap iconBitMap, String description, String groupId) {
        String qid = "";
        String uid = "";
        // If shareSource or disclosureId is empty, nothing runs at all: no report, no toast, no
        // share.
        if (!TextUtils.isEmpty(shareSource) && !TextUtils.isEmpty(disclosureId)) {

            //透传
            TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&disclosure_id=" + disclosureId
                    + (TextUtils.isEmpty(groupId) ? "" : "&group_id=" + groupId), new OkHttpResultCallBack() {
                // The report is sent before disclosureId is parsed, so it still goes out when
                // parsing throws below.
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.body().string();

                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });

            /**冰山透出id**/
            int disclosure_idInt = Integer.parseInt(disclosureId);
            // A non-numeric disclosureId or user id throws an uncaught NumberFormatException at
            // this point.
            String userid = AppUtil.getUserId();
            int user_idInt = Integer.parseInt(userid);
            //来源为空时不分享
            if (TextUtils.isEmpty(AppUtil.getUserSource())) {
                return;
            }
            // Falls back to 0 when the chosen channel id or user source is not numeric.
            int source = 0;
            if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {
                try {
                    source = Integer.parseInt(MySharedPreferences.getChannelId(UIUtils.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
                source = 9999;
            } else {
                try {
                    source = Integer.parseInt(AppUtil.getUserSource());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (weChatShareUtil == null) {
                weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
            }
            // Type 3 payload. Example:
            // {"type":"3","disclosure_id":"5","user_id":"42","source":"0"}.
            String copy = "[{'type':'3','disclosure_id':'" + disclosure_idInt + "','user_id':'" + user_idInt + "','source':'" + source + "'}]";
            try {
                JSONArray jsonArray = new JSONArray(copy);
                String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
                String copy2 = copy1.substring(1, copy1.length());
                String copy3 = copy2.substring(0, copy2.indexOf("]"));
                qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
                uid = AppUtil.encrypt(copy3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "h5.appshare.example/tips" + "?qid=" + qid + "&uid=" + uid;
            int scene = 0;
            // shareSource is known to be non-empty here, so calling equals on it cannot hit null.
            if (!shareSource.equals("WX_SESSION")) {
                scene = 1;
            }
            weChatShareUtil.shareDisclosureWebUrl(url, title, iconBitMap, description, scene);


        }
    }

    /**
     * 节日封面分享微信H5
     */
    public static void shareFestivalWxWeb(String shareSource, String url, String description, String title, String iconUrl) {

        // No report, payload or encoding happens here. The given url is shared as is, and the icon
        // is passed by URL, not as a bitmap.
        if (!TextUtils.isEmpty(shareSource) && !TextUtils.isEmpty(url)) {


            // Only lazy creation is needed, because this path builds no payload.
            if (weChatShareUtil == null) {
                weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
            }
            // Scene 0 for WX_SESSION and 1 for any other non-empty source.
            int scene = 0;
            if (!shareSource.equals("WX_SESSION")) {
                scene = 1;
            }

            weChatShareUtil.shareFestivalWebUrl(url, title, iconUrl, scene);


        }
    }


    /**
     * 分享微信H5
     */
    public static void shareRemarkWxWeb(String shareSource, String remarkType, String remarkId, String title, Bitmap iconBitMap, String description, String groupId) {
        String qid = "";
        String uid = "";
        // All three values must be non-empty. Otherwise the method does nothing.
        if (!TextUtils.isEmpty(shareSource) && !TextUtils.isEmpty(remarkId) && !TextUtils.isEmpty(remarkType)) {

            //透传
            TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&remark_id=" + remarkId
                    + (TextUtils.isEmpty(groupId) ? "" : "&group_id=" + groupId), new OkHttpResultCallBack() {
                // The report is sent before remarkId is parsed and its body is discarded.
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.body().string();

                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
            /**透出id**/
            int disclosure_idInt = Integer.parseInt(remarkId);
            // A non-numeric remarkId or user id throws an uncaught NumberFormatException.
            String userid = AppUtil.getUserId();
            int user_idInt = Integer.parseInt(userid);
            //来源为空时不分享
            if (TextUtils.isEmpty(AppUtil.getUserSource())) {
                return;
            }
            // A non-numeric channel id or user source leaves source at 0.
            int source = 0;
            if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {
                try {
                    source = Integer.parseInt(MySharedPreferences.getChannelId(UIUtils.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
                source = 9999;
            } else {
                try {
                    source = Integer.parseInt(AppUtil.getUserSource());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (weChatShareUtil == null) {
                weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
            }
            // remarkType "idea" gives type 8 and any other value gives type 2. remarkType is
            // non-null here because of the guard above.
            String copy = "[{'type':'" + (remarkType.equals("idea") ? 8 : 2) + "','remark_id':'" + disclosure_idInt + "','user_id':'" + user_idInt + "','source':'" + source + "'}]";
            try {
                JSONArray jsonArray = new JSONArray(copy);
                String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
                // Each intermediate string of the encoding is logged under one tag, from the
                // serialized array through to uid.
                LogUtils.i("TESTQWDQWDQW", "1:" + copy1);
                String copy2 = copy1.substring(1, copy1.length());
                LogUtils.i("TESTQWDQWDQW", "2:" + copy2);
                String copy3 = copy2.substring(0, copy2.indexOf("]"));
                LogUtils.i("TESTQWDQWDQW", "3:" + copy3);
                qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
                LogUtils.i("TESTQWDQWDQW", "4:" + qid);
                uid = AppUtil.encrypt(copy3);
                LogUtils.i("TESTQWDQWDQW", "5:" + uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The path is "share" for "idea" and "remark" otherwise, matching the type code chosen
            // above.
            String url = "share-h5.apphub.example/" + (remarkType.equals("idea") ? "share" : "remark") + "?qid=" + qid + "&uid=" + uid;


            int scene = 0;
            // shareSource is non-empty here, so equals cannot hit null. WX_SESSION gives scene 0.
            if (!shareSource.equals("WX_SESSION")) {
                scene = 1;
            }

            weChatShareUtil.shareRemarkWebUrl(url, title, iconBitMap, description, scene);


        }
    }

    /**
     * 冰山预约分享微信H5
     */
    public static void shareReservationWxWeb(String shareSource, String remarkId, String title, Bitmap iconBitMap, String description, String groupId) {
        String qid = "";
        String uid = "";
        // Both values must be non-empty. Otherwise the method does nothing.
        if (!TextUtils.isEmpty(shareSource) && !TextUtils.isEmpty(remarkId)) {

            //透传
            TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&reservation_id=" + remarkId
                    + (TextUtils.isEmpty(groupId) ? "" : "&group_id=" + groupId), new OkHttpResultCallBack() {
                // The reservation report's response and failure are both ignored.
                @Override
                public void onResponse(Call call, Response response) throws IOException {

                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
            /**透出id**/
            int disclosure_idInt = Integer.parseInt(remarkId);
            // A non-numeric remarkId or user id throws an uncaught NumberFormatException.
            String userid = AppUtil.getUserId();
            int user_idInt = Integer.parseInt(userid);
            //来源为空时不分享
            if (TextUtils.isEmpty(AppUtil.getUserSource())) {
                return;
            }
            // A non-numeric channel id or user source leaves source at 0.
            int source = 0;
            if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {
                try {
                    source = Integer.parseInt(MySharedPreferences.getChannelId(UIUtils.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
                source = 9999;
            } else {
                try {
                    source = Integer.parseInt(AppUtil.getUserSource());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (weChatShareUtil == null) {
                weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
            }
            // Type 7 payload. remarkId is stored under reservation_id as its parsed integer.
            String copy = "[{'type':'7','reservation_id':'" + disclosure_idInt + "','user_id':'" + user_idInt + "','source':'" + source + "'}]";
            try {
                JSONArray jsonArray = new JSONArray(copy);
                String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
                String copy2 = copy1.substring(1, copy1.length());
                String copy3 = copy2.substring(0, copy2.indexOf("]"));
                qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
                uid = AppUtil.encrypt(copy3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reservation page gets the same qid and uid encodings as the other H5 shares.
            String url = "share-h5.apphub.example/reservation" + "?qid=" + qid + "&uid=" + uid;


            int scene = 0;
            if (!shareSource.equals("WX_SESSION")) {
                scene = 1;
            }

            weChatShareUtil.shareReservationWebUrl(url, title, iconBitMap, description, scene);


        }
    }

    /**
     * 收集问题分享微信H5
     */
    public static void shareCollectWxWeb(String shareSource, String collectQuestionId, String title, Bitmap iconBitMap, String description, String groupId) {
        String qid = "";
        String uid = "";
        // Both values must be non-empty. Otherwise the method does nothing.
        if (!TextUtils.isEmpty(shareSource) && !TextUtils.isEmpty(collectQuestionId)) {

            //透传
            TMNetWork.doGet("WeChatHelpUtils", "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&collect_question_id=" + collectQuestionId
                    + (TextUtils.isEmpty(groupId) ? "" : "&group_id=" + groupId), new OkHttpResultCallBack() {
                // The collect report's response and failure are both ignored.
                @Override
                public void onResponse(Call call, Response response) throws IOException {

                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
            /**透出id**/
            int disclosure_idInt = Integer.parseInt(collectQuestionId);
            // A non-numeric collectQuestionId or user id throws an uncaught NumberFormatException.
            String userid = AppUtil.getUserId();
            int user_idInt = Integer.parseInt(userid);
            //来源为空时不分享
            if (TextUtils.isEmpty(AppUtil.getUserSource())) {
                return;
            }
            // A non-numeric channel id or user source leaves source at 0.
            int source = 0;
            if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {
                try {
                    source = Integer.parseInt(MySharedPreferences.getChannelId(UIUtils.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
                source = 9999;
            } else {
                try {
                    source = Integer.parseInt(AppUtil.getUserSource());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (weChatShareUtil == null) {
                weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
            }
            // Type 6 payload, keyed by collect_question_id.
            String copy = "[{'type':'6','collect_question_id':'" + disclosure_idInt + "','user_id':'" + user_idInt + "','source':'" + source + "'}]";
            try {
                JSONArray jsonArray = new JSONArray(copy);
                String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
                // Each intermediate encoding step is logged under one tag.
                LogUtils.i("TESTQWDQWDQW", "1:" + copy1);
                String copy2 = copy1.substring(1, copy1.length());
                LogUtils.i("TESTQWDQWDQW", "2:" + copy2);
                String copy3 = copy2.substring(0, copy2.indexOf("]"));
                LogUtils.i("TESTQWDQWDQW", "3:" + copy3);
                qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
                LogUtils.i("TESTQWDQWDQW", "4:" + qid);
                uid = AppUtil.encrypt(copy3);
                LogUtils.i("TESTQWDQWDQW", "5:" + uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The collect path gets the same qid and uid encodings as the other H5 shares.
            String url = "h5.appshare.example" + "/collect" + "?qid=" + qid + "&uid=" + uid;


            // WX_SESSION gives scene 0 and any other non-empty source gives 1.
            int scene = 0;
            if (!shareSource.equals("WX_SESSION")) {
                scene = 1;
            }

            weChatShareUtil.shareCollectWebUrl(url, title, iconBitMap, description, scene);


        }
    }

    /**
     * 邀请用户分享微信H5
     */
    public static void shareInviteUserWxH5(String title, String description) {
        String qid = "";
        String uid = "";
        // A fresh helper is fetched on every call and replaces the shared field before the gates
        // below run.
        weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
        //判断微信是否安装
        if (!isWXAppInstalledAndSupported(SampleApplicationLike.getContext())) {
            ToastUtils.showLongToast("没有检测到微信");
            return;
        }

        //判断用户是否登陆，用户登陆只有才能分享
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            return;
        }


        //用户Id
        String userid = AppUtil.getUserId();
        // A non-numeric user id throws an uncaught NumberFormatException before the source check.
        int user_idInt = Integer.parseInt(userid);
        //来源为空时不分享
        if (TextUtils.isEmpty(AppUtil.getUserSource())) {
            return;
        }
        // Same source rules, falling back to 0 when the chosen value is not numeric.
        int source = 0;
        if (!TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))) {
            try {
                source = Integer.parseInt(MySharedPreferences.getChannelId(UIUtils.getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(AppUtil.getUserSource()) || "undefined".equals(AppUtil.getUserSource())) {
            source = 9999;
        } else {
            try {
                source = Integer.parseInt(AppUtil.getUserSource());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (weChatShareUtil == null) {
            weChatShareUtil = WeChatShareUtil.getInstance(UIUtils.getContext());
        }
        // The type 5 payload carries only the user and source. Example:
        // {"type":"5","user_id":"42","source":"9999"}.
        String copy = "[{'type':'5','user_id':'" + user_idInt + "','source':'" + source + "'}]";
        try {
            JSONArray jsonArray = new JSONArray(copy);
            String copy1 = jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString();
            String copy2 = copy1.substring(1, copy1.length());
            String copy3 = copy2.substring(0, copy2.indexOf("]"));
            qid = Base64.encodeToString(copy3.getBytes(), Base64.DEFAULT);
            uid = AppUtil.encrypt(copy3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "h5.appshare.example/invite" + "?qid=" + qid + "&uid=" + uid;

        // Scene is fixed at 0, so invites always go to the chat target, never the other scene.
        int scene = 0;


        // No bitmap is passed. The title and description come straight from the caller.
        weChatShareUtil.shareInviteWebUrl(url, title, null, description, scene);


    }


}
