package com.fenrirex.tanma.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener,
        GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener,
        GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener,GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    PullToRefreshRecyclerView rvGroupChatList;
    SwipeRefreshLayout groupSwipeLoading;
    TextView tvGroupChatAppointmentCard;
    private GroupChatRecordBean mGroupChatRecordBean;
    private GroupChatListAdapter mGroupChatListAdapter;
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> mGroupChatList = new ArrayList<>();
    private int mGroupContinuousId;
    private boolean continuousGroupFlag;
    private String mGroupId;
    private String mShareQuestionId;
    private String mRemarkId;
    private String mDisclosureId;
    private String mCollectQuestionId;
    private String mIdeaId;
    private String mIdeaContent;
    private String mIdeaImageUrl;
    private String mIdeaLookNum;
    private String mIdeaAgreeNum;
    private boolean mNeedSendAddMessage;
    private int mGroupChatNum;
    private String mMessageLocationSeq;
    private boolean mIsDataBaseHaveChat;
    private String mOwnerId;
    private boolean mIsFirstOffLineDataBaseFlag;
    private String mReservationCardId;

    /**
     * Loads one page of group messages, at most 10 per request. A start of 0 is the first load: it
     * fills the list, builds the adapter and sends any pending card. Other starts only add to an
     * existing adapter. The "downLoad" operation asks for ascending order, and every other
     * operation leaves orderBy empty.
     */
    private void getChatRecord(int start, final String operation, final String shareQuestionId) throws UnsupportedEncodingException {
        // Encode the group id because it is placed straight into the query string. A null mGroupId
        // makes URLEncoder throw before any request is made.
        final String groupIdEncode = URLEncoder.encode(mGroupId, "UTF-8");
        LogUtils.i("TESTCHATGROUP",mGroupId);
        LogUtils.i("TESTCHATGROUP", start +"===");
        LogUtils.i("TESTCHATGROUP", groupIdEncode);
        LogUtils.i("TESTCHATGROUP", mGroupContinuousId+"---");
        // This flag marks a request in flight. It is cleared on failure and on any HTTP-successful
        // response. It stays set when the HTTP status is not successful.
        continuousGroupFlag = true;
        TMNetWork.doGet("GroupChatActivity", "/group/getGroupMessage?group_id=" + groupIdEncode + "&nextReqMessageID=" + start + "&type=" + 1 + "&limit=" + 10 + "&startMsgSeq=&endMsgSeq=&msg_seq=&orderBy=" + ("downLoad".equals(operation) ? "ASC" : ""), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        continuousGroupFlag = false;
                        groupSwipeLoading.setRefreshing(false);
                        // Only a failed first page falls back to stored chat, and only when the
                        // database has messages for this group.
                        if(start == 0){
                            if(queryDatabaseIsHave()){
                                // This flag stays set after the first fallback, so later failed
                                // first loads never reload the database chat a second time.
                                if(!mIsFirstOffLineDataBaseFlag){
                                    mIsFirstOffLineDataBaseFlag = true;
                                    loadDatabaseChat();
                                    getDataBaseChatToView("","");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read before the status check and kept
                // for both logging and parsing.
                final String responseBodyString = response.body().string();
                LogUtils.i("TESTCHATGROUP", responseBodyString);
                if (response.isSuccessful()) {
                    continuousGroupFlag = false;
                    // Parsing runs on the network callback thread. All view work below is moved to
                    // the UI thread.
                    mGroupChatRecordBean = new Gson().fromJson(responseBodyString, GroupChatRecordBean.class);
                    // A null parse result, for example from an empty body, ends the callback
                    // without touching the views.
                    if (mGroupChatRecordBean == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A code of 200 with an empty or null message list is handled by
                            // neither branch, so nothing on screen changes.
                            if (mGroupChatRecordBean.getCode() == 200
                                    && mGroupChatRecordBean.getData().getGroup_message_data() != null
                                    && mGroupChatRecordBean.getData().getGroup_message_data().size() > 0) {
                                //保存创建者的id
                                mOwnerId = String.valueOf(mGroupChatRecordBean.getData().getOwner());
                                // Posted rather than run directly, so the visibility change
                                // happens after the current UI runnable finishes. Only the group
                                // owner sees the appointment card entry.
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //是不是房主
                                        if(AppUtil.getUserId().equals(mOwnerId)){
                                            //房主显示预约提醒
                                            tvGroupChatAppointmentCard.setVisibility(View.VISIBLE);
                                        }else{
                                            //不是房主隐藏
                                            tvGroupChatAppointmentCard.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // count_num is the group's total, not the size of this page.
                                mGroupChatNum = mGroupChatRecordBean.getData().getCount_num();
                                // The paging anchor moves to the first message's msg_seq only when
                                // there are more than 10 messages in total and the seq is not
                                // empty. A "downLoad" request never moves the anchor, so loading
                                // newer messages does not disturb paging back through older ones.
                                // For example, with a total of 25 and a first seq of "140", the
                                // anchor becomes 140.
                                if(mGroupChatNum > 10 && !TextUtils.isEmpty(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq())
                                        && !"downLoad".equals(operation)){
                                    // parseInt throws if msg_seq is not numeric.
                                    mGroupContinuousId = Integer.parseInt(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq());
                                }
                                // On the first page, the messages are appended to the shared list
                                // before the list view is built. The add-message, group-user
                                // request and card sending all run after that, so they work
                                // against an existing adapter.
                                if (start == 0) {
                                    LogUtils.i("TESTQW2222Q", "执行");
                                    mGroupChatList.addAll(mGroupChatRecordBean.getData().getGroup_message_data());
                                    groupSwipeLoading.setRefreshing(false);
                                    initGroupChatList(mGroupChatList);
                                    //群发送添加消息
                                    if(mNeedSendAddMessage){
                                        sendAddGroupMessage();
                                    }
                                    try {
                                        getAddGroupUser();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // The operation names the card the user came in to send. It is
                                    // sent only once the history is shown. "Reservation" is
                                    // matched with a capital R, and any other value sends nothing.
                                    if (!TextUtils.isEmpty(operation)) {
                                        switch (operation) {
                                            case "remark":
                                                //评论
                                                getRemarkCardView(AppUtil.getUserId(), "Remark", mRemarkId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "share":
                                                //分享
                                                getShowQuestionCardView(AppUtil.getUserId(), mShareQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", shareQuestionId, "");
                                                break;

                                            case "disclosure":
                                                //真心话
                                                getDisclosureCardView(AppUtil.getUserId(), mDisclosureId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "collectQuestion":
                                                //提问卡片
                                                getCollectQuestionCardView(AppUtil.getUserId(), mCollectQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;
                                            case "Reservation":
                                                //预约卡片
                                                getReservationCardView(AppUtil.getUserId(), mReservationCardId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            // Both counts must be numeric strings. parseInt throws
                                            // on null or non-numeric text and stops the rest of
                                            // this runnable.
                                            case "idea":
                                                //灵感卡片
                                                selectSendIdeaMessage(AppUtil.getUserId(), mIdeaId,
                                                        mIdeaContent, mIdeaImageUrl, Integer.parseInt(mIdeaLookNum), Integer.parseInt(mIdeaAgreeNum));
                                                break;
                                        }
                                    }
                                } else {
                                    // A later page has no effect until the adapter exists, which
                                    // happens after the first page is shown.
                                    if (mGroupChatListAdapter != null) {
                                        List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupChatList = mGroupChatRecordBean.getData().getGroup_message_data();
                                        //加入数据库时候不需要动态位移动
                                        if(!TextUtils.isEmpty(operation) && "addDataBase".equals(operation)){

                                        }else{
                                            addMessageTime(groupChatList);
                                            // A "downLoad" with a saved location seq appends newer
                                            // messages at the bottom and ends the load-more state.
                                            // Any other page replaces or prepends through
                                            // refreshGroupChatList and scrolls to the last item of
                                            // that batch. For example, a batch of 10 scrolls to
                                            // position 9.
                                            if(!TextUtils.isEmpty(mMessageLocationSeq) && "downLoad".equals(operation)){
                                                //刷新尾部动态增加数据
                                                mGroupChatListAdapter.refreshFooterData(groupChatList);
                                                if(rvGroupChatList != null){
                                                    rvGroupChatList.setLoading(false);
                                                }
                                            }else{
                                                mGroupChatListAdapter.refreshGroupChatList(groupChatList);
                                                rvGroupChatList.scrollToPosition(groupChatList.size() - 1);
                                            }
                                            groupSwipeLoading.setRefreshing(false);
                                        }
                                    }
                                }
                            } else if (mGroupChatRecordBean.getCode() == 20002) {
                                //保存创建者的id
                                mOwnerId = String.valueOf(mGroupChatRecordBean.getData().getOwner());
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //是不是房主
                                        if(AppUtil.getUserId().equals(mOwnerId)){
                                            //房主显示预约提醒
                                            tvGroupChatAppointmentCard.setVisibility(View.VISIBLE);
                                        }else{
                                            //不是房主隐藏
                                            tvGroupChatAppointmentCard.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // This code on a "downLoad" request changes nothing. Otherwise the
                                // anchor is reset to 0 and the list is built empty, before any
                                // pending card is sent.
                                if (!"downLoad".equals(operation)) {
                                    mGroupContinuousId = 0;
                                    initGroupChatList(null);
                                    groupSwipeLoading.setRefreshing(false);
                                    if (!TextUtils.isEmpty(operation)) {
                                        switch (operation) {
                                            case "remark":
                                                //评论
                                                getRemarkCardView(AppUtil.getUserId(), "remark", mRemarkId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "share":
                                                //分享
                                                getShowQuestionCardView(AppUtil.getUserId(), mShareQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", shareQuestionId, "");
                                                break;

                                            case "disclosure":
                                                //真心话
                                                getDisclosureCardView(AppUtil.getUserId(), mDisclosureId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "collectQuestion":
                                                //提问卡片
                                                getCollectQuestionCardView(AppUtil.getUserId(), mCollectQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;
                                            case "Reservation":
                                                //预约卡片
                                                getReservationCardView(AppUtil.getUserId(), mReservationCardId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "idea":
                                                //灵感卡片
                                                selectSendIdeaMessage(AppUtil.getUserId(), mIdeaId,
                                                        mIdeaContent, mIdeaImageUrl, Integer.parseInt(mIdeaLookNum), Integer.parseInt(mIdeaAgreeNum));
                                                break;
                                        }
                                    }
                                    //群发送添加消息
                                    if(mNeedSendAddMessage){
                                        sendAddGroupMessage();
                                    }
                                    try {
                                        getAddGroupUser();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches one reservation and acts on it according to showType. An empty id returns at once. A
     * network failure, a non-200 code or a missing field ends silently with no card.
     */
    private void getReservationCardView(final String userId, final String reservationId
            ,final String userName, final String userHead, final String showType, final String uniquenessId) {
        if(TextUtils.isEmpty(reservationId)){
            return;
        }
        TMNetWork.doGet("GroupChatActivity","/group/getReservationData?reservation_id="+reservationId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseBodyString = response.body().string();
                LogUtils.i("TESTRESERVATIONINFO",responseBodyString);
                if (response.isSuccessful()) {
                    try {
                        JSONObject reservationJson = new JSONObject(responseBodyString);
                        // getInt and getString throw when a key is absent. So all seven data
                        // fields are required, and one missing field skips the card through the
                        // JSONException handler.
                        final int code = reservationJson.getInt("code");
                        if(200 == code){
                            final JSONObject dataJson = reservationJson.getJSONObject("data");
                            final String reservationTitle = dataJson.getString("title");
                            final String reservationDetail = dataJson.getString("detail");
                            final String reservationMoney = dataJson.getString("money");
                            final String reservationBuyNum = dataJson.getString("reservation_buy_num");
                            final String reservationLookNum = dataJson.getString("reservation_looks_num");
                            //抵扣金额
                            final String reservationDeductionMoney = dataJson.getString("deduction_money");
                            //好评内容
                            final String reservationComment = dataJson.getString("reservation_favorable_comment");
                            // The JSON is parsed on the callback thread, and only the send or
                            // store step runs on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The "1" and "2" show types are accepted but do nothing.
                                    if(!TextUtils.isEmpty(showType) && "1".equals(showType)){
                                    }else if(!TextUtils.isEmpty(showType) && "2".equals(showType)){
                                    }else if(!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)){
                                        // "receiveAddDataBase" stores a received card in database
                                        // history and keeps the sender's uniqueness id.
                                        receiveGroupToDataBaseHistoryReservationCardBody(userId,reservationId,
                                                reservationTitle,reservationDetail,reservationMoney,reservationLookNum,reservationBuyNum,
                                                userName,userHead,uniquenessId,null,reservationDeductionMoney,reservationComment);
                                    }else if(!TextUtils.isEmpty(showType) && "3".equals(showType)){
                                        // Show type "3" sends a card tagged "Reservation", and "4"
                                        // sends the same card with an empty tag. The second
                                        // argument is 2 whenever stored chat exists. It is 1 when
                                        // server history was loaded, 0 when the adapter has no
                                        // list, and 1 in every other case.
                                        if(!mIsDataBaseHaveChat && mGroupChatRecordBean != null
                                                && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null){
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }else if(mIsDataBaseHaveChat){
                                            sendReservationShareMessage(userId,2,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }else if(mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null){
                                            sendReservationShareMessage(userId,0,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }else{
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }
                                    }else if(!TextUtils.isEmpty(showType) && "4".equals(showType)){
                                        // This repeats the same choice for show type "4", with
                                        // only the tag left empty.
                                        if(!mIsDataBaseHaveChat && mGroupChatRecordBean != null
                                                && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null){
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }else if(mIsDataBaseHaveChat){
                                            sendReservationShareMessage(userId,2,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }else if(mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null){
                                            sendReservationShareMessage(userId,0,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }else{
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A malformed response is only printed, and the user gets no card and no
                        // message.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
