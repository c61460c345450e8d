package com.fenrirex.tanma.activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述  : 群聊页面
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener,SwipeRefreshLayout.OnRefreshListener,  GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    PullToRefreshRecyclerView rvGroupChatList;   //群聊列表
    private String mGroupId, mPid, mSequenceId, mBeforeGroupId;
    private GroupChatListAdapter mGroupChatListAdapter;
    private boolean mIsDataBaseHaveChat; //是否加载本地数据库
    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();  //本地群聊列表数据源
    private boolean mIsFirstOffLineDataBaseFlag;//标记是否离线
    private GroupChatRecordBean mGroupChatRecordBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing result intent returns before super is called, so nothing further handles that
        // result.
        if (data == null) {
            return;
        }
        // While the page is in offline mode, every returned result is dropped with a toast.
        if (mIsFirstOffLineDataBaseFlag) {
            ToastUtils.showLongToast("网络错误，请退出页面后重试");
            return;
        } else {
            switch (requestCode) {
                case 6: //我的追问问题页面返回
                    String myAskQuestionId = data.getStringExtra("myAskQuestionId");
                    getShowQuestionCardView(AppUtil.getUserId(), myAskQuestionId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4", "", "");
                    break;
                case 9: //创建我的话题返回
                    String myTopicContent = data.getStringExtra("myTopicContent");
                    if (!TextUtils.isEmpty(myTopicContent)) {
                        // The status argument depends on the data source. Server history with data
                        // gives 1, local database chat gives 2, and an adapter whose list is null
                        // gives 0. Every other case gives 1.
                        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                            sendTopIdMessage(myTopicContent, 1, AppUtil.getTenTime());
                        } else if (mIsDataBaseHaveChat) {
                            sendTopIdMessage(myTopicContent, 2, AppUtil.getTenTime());
                        } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                            sendTopIdMessage(myTopicContent, 0, AppUtil.getTenTime());
                        } else {
                            sendTopIdMessage(myTopicContent, 1, AppUtil.getTenTime());
                        }
                    }
                    break;
                case 8: //邀约页面返回
                    String myCreateReservationId = data.getStringExtra("myCreateReservationId");
                    getReservationCardView(AppUtil.getUserId(), myCreateReservationId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4", "");
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 分享问题请求
     */
    private void shareQuestion(String parameter, String sequence, String sequencePid, String shareType) throws UnsupportedEncodingException {
        if (!TextUtils.isEmpty(parameter) && !TextUtils.isEmpty(shareType)) {
            // Only the id slot that matches shareType gets the parameter and every other slot is
            // sent empty. The match is case-sensitive, so "Reservation" must keep its capital R.
            // Only the two group ids are URL-encoded.
            String url = "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&question_id=" + (shareType.equals("question") ? parameter : "") + "&disclosure_id=" + (shareType.equals("disclosure") ? parameter : "") + "&remark_id=" + (shareType.equals("remark") ? parameter : "") + "&collect_question_id="
                    + (shareType.equals("collect") ? parameter : "")+ "&reservation_id="
                    + (shareType.equals("Reservation") ? parameter : "")+ "&sequence="
                    + sequence + "&sequence_pid=" + sequencePid + "&group_id=" + (TextUtils.isEmpty(mBeforeGroupId) ? "" : URLEncoder.encode(mBeforeGroupId, "UTF-8")) + "&share_group_id=" + (TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
            TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read and dropped before the status check, so it is consumed
                    // whatever the outcome.
                    response.body().string();
                    if (response.isSuccessful()) {
                        // After a successful share the pending sequence and pid are cleared, so
                        // the next share starts without them. A failed request leaves them set.
                        mSequenceId = "";
                        mPid = "";

                    }
                }
            });
        }
    }
    /**
     * 接收转发接口
     */
    private void receiverShare(String shareType, String transponderId, String questionId) {
        // All three values are required. If any one is empty, nothing is sent.
        if (TextUtils.isEmpty(shareType) || TextUtils.isEmpty(transponderId) || TextUtils.isEmpty(questionId)) {
        } else {
            String url = "/share/receiveShare?transponder_id=" + transponderId + "&receiver_id=" + AppUtil.getUserId() + "&question_id=" + (shareType.equals("question") ? questionId : "") + "&disclosure_id=" + (shareType.equals("disclosure") ? questionId : "") + "&remark_id=" + (shareType.equals("remark") ? questionId : "") + "&reservation_id="+
                    (shareType.equals("Reservation") ? questionId : "") + "&collect_question_id="+(shareType.equals("collect") ? questionId : "");
            TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                }
            });
        }
    }

    /**
     * 创建群聊添加聊天记录(接)
     */
    private void addGroupChatReplyHistoryToReceive(String fromId, String sendId, String nickName, String headUrl, String msgSed, String msgUniquenessId, String forId,
                                                   String forNickName, String answerNickName, List<Integer> myMedalList) {
        addDataBaseChatData(fromId, "Reply", sendId, headUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "", msgSed, "", "", "", "", "", "", "", "", "", "", forId, forNickName, answerNickName);
        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Reply");
        groupChatListBean.setMessage(forNickName);
        // Integer.parseInt throws NumberFormatException for a non-numeric or empty fromId or
        // forId. The database row above is already written by then.
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(headUrl);
        groupChatListBean.setMsg_seq(msgSed);
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        groupChatListBean.setReply_message(sendId);
        groupChatListBean.setReply(Integer.parseInt(forId));
        groupChatListBean.setReply_user_nickname(answerNickName);
        groupChatListBean.setMedal_type(myMedalList);
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);
            // The view only follows the new message when the user was already at the bottom.
            // Someone reading older messages keeps their place.
            if (!rvGroupChatList.canScrollVertically(1)) { //当前在底部
                // This targets the last item's index, or 0 when the list is empty. For example, 5
                // items scroll to index 4.
                rvGroupChatList.scrollToPosition((mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0));
            }
        }
    }

    /**
     * 设置群聊公共对象
     */
    private void setUserViewInfo(String identification, String elemType, String getMessage, String showTypeModel, String sequencePid, String eventCode, String headUrl, String nickName, String forId, String sequence, String fromNickName, String answerNickName) {
        // Only "receiveAddDataBase" leads to any work. Modes "1" and "2" match their types and
        // then do nothing.
        if (!TextUtils.isEmpty(showTypeModel) && "1".equals(showTypeModel)) {
            // Switching on a String throws NullPointerException when elemType is null. The labels
            // are case-sensitive, so "Remark" and "disclosure" must match exactly.
            switch (elemType) {
                case "SHARECARD":
                    break;
                case "IMAGE":
                    break;
                case "TEXT":
                    break;
                case "disclosure":
                    break;
                case "Remark":
                    break;
                case "Reply":
                    break;
            }


        } else if (!TextUtils.isEmpty(showTypeModel) && "2".equals(showTypeModel)) {
            switch (elemType) {
                case "SHARECARD":
                    break;
                case "IMAGE":
                    break;
                case "TEXT":
                    break;
                case "disclosure":
                    break;
                case "Remark":
                    break;
                case "Reply":
                    break;
            }
        } else if (!TextUtils.isEmpty(showTypeModel) && "receiveAddDataBase".equals(showTypeModel)) {
            switch (elemType) {
                case "SHARECARD":
                    getShowQuestionCardView(identification, getMessage, nickName, headUrl, "receiveAddDataBase", sequencePid, eventCode);
                    break;
                case "IMAGE":
                    createGroupImageMessageBodyToReceive(identification, getMessage, nickName, headUrl, "receiveAddDataBase", eventCode, null, "");
                    break;
                case "TEXT":
                    createGroupTextReceiveMessageBody(identification, getMessage, nickName, headUrl, "receiveAddDataBase", eventCode, null, "");
                    break;
                case "disclosure":
                    getDisclosureCardView(identification,getMessage, nickName, headUrl, "receiveAddDataBase", eventCode);
                    break;
                case "Remark":
                    getRemarkCardView(identification, "remark", getMessage, nickName, headUrl, "receiveAddDataBase", eventCode);
                    break;
                case "Reply":
                    createGroupTextReplyReceiveMessageBody(identification, getMessage, nickName, headUrl, "receiveAddDataBase", eventCode, forId, sequence, fromNickName, answerNickName, null, "");
                    break;
            }
        }
    }

    /**
     * 创建群聊添加聊天(接)
     */
    private void createGroupTextReplyReceiveMessageBody(String fromId, String sendId, String nickName, String headUrl, String showTypeModel, String eventCode, String forId, String formNumber, String fromNickName, String answerNickName, List<Integer> medalList, String ctime) {
        // The database row is written before the mode is checked, so it is stored whichever branch
        // runs, including when neither branch matches.
        addDataBaseChatData(fromId, "Reply", sendId, headUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "", "", "", "", "", "", "", "", eventCode, "", "", "", "", "", "", "", "", "", "", formNumber, fromNickName, answerNickName);
        // An empty mode appends to the in-memory bean list and hands the adapter the whole list.
        // "receiveAddDataBase" instead adds a single ChatRecord.
        if (TextUtils.isEmpty(showTypeModel) && mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("Reply");
            groupChatBean.setMessage(fromNickName);
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(nickName);
            groupChatBean.setAvatar_url(headUrl);
            groupChatBean.setMsg_seq(eventCode);
            groupChatBean.setReply(Integer.parseInt(formNumber));
            groupChatBean.setReply_message(sendId);
            groupChatBean.setReply_user_nickname(answerNickName);
            groupChatBean.setMedal_type(medalList);
            // An empty ctime falls back to the current ten-digit time. Either value must parse as
            // an int.
            groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
            mGroupChatBeansList.add(groupChatBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            rvGroupChatList.scrollToPosition((mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0));
        } else if (!TextUtils.isEmpty(showTypeModel) && "receiveAddDataBase".equals(showTypeModel)) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Reply");
            chatRecord.setMessage(sendId);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(nickName);
            chatRecord.setAvatarUrl(headUrl);
            // The record's ctime is always the current time here, not the ctime passed in.
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(eventCode);
            //记录系统当前创建时间
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setReplySeq(formNumber);
            chatRecord.setReplyContent(fromNickName);
            chatRecord.setReplyNickName(answerNickName);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition((mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0));
            }
        }
    }

    /**
     * 获取对方用户信息listener 插入群聊数据
     */
    private synchronized void getGroupMemberUserInfo(String identification, String elemType, String getMessage, String showTypeModel, String sequencePid, String eventCode, String forId, String sequence, String forNickName, String answerNickName) {
        LogUtils.i("TESTMESSAGEUNID", "对方id：" + identification);
        // A two-element result holds the avatar at index 0 and the nickname at index 1, in the
        // order setUserViewInfo expects. Any other size falls back to the network lookup.
        List<String> findDataBaseIsHaveUser = findDataBaseIsHaveUserViewInfo(identification);
        if (findDataBaseIsHaveUser != null && findDataBaseIsHaveUser.size() == 2) {
            LogUtils.i("TESTMESSAGEUNID", "插入数据库2：" + eventCode);
            setUserViewInfo(identification, elemType, getMessage, showTypeModel, sequencePid, eventCode, findDataBaseIsHaveUser.get(0), findDataBaseIsHaveUser.get(1), forId, sequence, forNickName, answerNickName);
        } else {
            // The user id goes into the query unencoded.
            TMNetWork.doGet("GroupChatActivity", "/group/getGroupUserData?user_id=" + identification, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showLongToastSafe("信息接收失败，请稍后重试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseBody = response.body().string();
                    LogUtils.i("TESTGROUPUSERINFO", responseBody);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // Only a "200" code is used. Missing "data", "nickname" or
                            // "avatar_url" fields throw JSONException, which is only logged, so
                            // the message is then not shown.
                            if ("200".equals(jsonObject.getString("code"))) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String nickName = dataObject.getString("nickname");  //昵称
                                String headImagUrl = dataObject.getString("avatar_url");  //头像
                                // The HTTP callback does not run on the main thread, so the view
                                // update is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i("TESTMESSAGEUNID", "插入数据库6：" + eventCode);
                                        setUserViewInfo(identification, elemType, getMessage, showTypeModel, sequencePid, eventCode, headImagUrl, nickName, forId, sequence, forNickName, answerNickName);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 构建勋章数据
     */
    private String getUserMedalJson() {
        //[2,3,1]
        String medalJson = "[";
        // This produces a JSON array of the earned medal codes in the fixed order 2, 3, 1. Golden
        // plus trumpet gives "[2,1]", and no medals gives "[]".
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalGolden(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalGolden(UIUtils.getContext()))) {
            medalJson = "[" + "2";
        }
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalSpecialist(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalSpecialist(UIUtils.getContext()))) {
            // A length above 1 means a code already follows "[", so a comma is needed before the
            // next one.
            if (medalJson.length() > 1) {
                medalJson = medalJson + ",3";
            } else {
                medalJson = medalJson + "3";
            }
        }
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalTrumpet(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalTrumpet(UIUtils.getContext()))) {
            if (medalJson.length() > 1) {
                medalJson = medalJson + ",1";
            } else {
                medalJson = medalJson + "1";
            }
        }
        medalJson = medalJson + "]";
        return medalJson;
    }



    /**
     * 发送聊天类型文字(群聊)
     */
    private void sendGroupMessageTextTypeToIm(String sendId, int messageStatus, String ctime) {

        LogUtils.i("TESTWCEQWWW", "JSON:" + getUserMedalJson());
        // The payload is first written with single quotes. The avatar or nickname are inserted
        // raw, so a quote in them can break the parse below.
        final String jsonArray = "[{'senderAvatar':'" + AppUtil.getUserAvatar() + "','senderNickName':'" + AppUtil.getUserNickName() + "','medalData':" + getUserMedalJson() + "}]";
        LogUtils.i("TESTQSDQ", jsonArray);
        String medalMessage = "";
        JSONArray jsonArray1;
        try {
            // Parsing and then calling toString turns the single-quoted text into standard
            // double-quoted JSON.
            jsonArray1 = new JSONArray(jsonArray);
            String jsonString = jsonArray1.toString();
            //去掉外层中括号
            medalMessage = jsonString.substring(1, jsonString.length());
            medalMessage = medalMessage.substring(0, medalMessage.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty result means the parse failed. The send is then abandoned with a toast.
        if (TextUtils.isEmpty(medalMessage)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        // The conversation is looked up by mGroupId, so this must be set before sending.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group,
                mGroupId);
        TIMMessage message = new TIMMessage();
        message.setSender(AppUtil.getUserId());
        TIMTextElem elem = new TIMTextElem();
        elem.setText(sendId);
        TIMTextElem timTextElem = new TIMTextElem();
        timTextElem.setText("TIMTextElem");
        TIMTextElem timTextElem1 = new TIMTextElem();
        timTextElem1.setText(medalMessage);
        // The message is built from three text elements in a fixed order: the text, the
        // "TIMTextElem" marker, and then the sender JSON. If any add returns nonzero, the send
        // stops without any notice to the user.
        if (message.addElement(elem) != 0) {
            return;
        }
        if (message.addElement(timTextElem) != 0) {
            return;
        }
        if (message.addElement(timTextElem1) != 0) {
            return;
        }
        // The offline push settings are built from the message text.
        message.setOfflinePushSettings(setMessageOfflinePushStyle(true,sendId));
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", code + "--");

            }

            @Override
            public void onSuccess(TIMMessage message) {//发送消息成功
                createGroupConversation("text", sendId);
                showContributionTag("text");
                LogUtils.i("TESTGROUPTEXT", "发送成功");
                //消息序列号
                String messageSequence = "";
                if (message != null) {
                    // The server sequence is only known after a successful send. It is tied to the
                    // local ctime so the adapter can match the item that is already shown.
                    messageSequence = String.valueOf(message.getSeq());
                }
                if (mGroupChatListAdapter != null) {
                    mGroupChatListAdapter.setAboutTimeMessageSeq(ctime, messageSequence);
                }
                //保存到本地数据库
                addDataBaseChatData(AppUtil.getUserId(), "TIMTextElem", sendId, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), ctime, "", "", "", "", "", "", "", "", messageSequence, "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        });
    }
}
