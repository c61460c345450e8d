package com.fenrirex.tanma.activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.MySelectedMessage;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.AgreeRecord;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.gen.AgreeRecordDao;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GroupChatActivity extends AppCompatActivity implements
        GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener,
        GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener,
        GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener,
        RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener,
        GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener,
        GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener
{

    private GroupChatListAdapter mGroupChatListAdapter;
    private String mGroupId;
    private PopupWindow mPopupWindow;
    private String time;
    private Message message;
    private boolean mIsRelpy = false;
    private String mToReplyUserId;
    private String mToReplySeq;
    private String mToReplyContent;
    private String mToReplyNickName;
    private boolean mIsAgree;
    private GradientDrawable mGrad;
    private int mPopupStartPosition;

    private void setOnAskClickListener(String senderType, LinearLayout llCopyPopMenu, final String msgContent, int position, String seq, String msgTime){
        LogUtils.i("TESTQDQW","---->"+msgContent);
        llCopyPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens multi-select mode with only this message selected. Earlier selections are
                // cleared, and the bottom bars give way to the ask bar.
                destroyPopupWindow();
                if (mGroupChatListAdapter != null){
                    mGroupChatListAdapter.setShowSelected(true);
                    List<MySelectedMessage> selectedListData = mGroupChatListAdapter.getSelectedListData();
                    if (selectedListData != null){
                        selectedListData.clear();
                        MySelectedMessage mySelectedMessage = new MySelectedMessage();
                        mySelectedMessage.setMsgSeq(seq);
                        mySelectedMessage.setMessageContent(msgContent);
                        mySelectedMessage.setMessageType(senderType);
                        mySelectedMessage.setSelected(true);
                        selectedListData.add(mySelectedMessage);
                        mGroupChatListAdapter.notifyDataSetChanged();
                        // The background drawable is cached the first time, then recoloured to
                        // show the ask action as active.
                        if (mGrad == null) {
                            mGrad = (GradientDrawable) tvSelectMessageToAsk.getBackground();
                        }
                        mGrad.setColor(Color.parseColor("#FB4616"));
                        rlSelectMessageToAsk.setVisibility(View.VISIBLE);
                        llBottomReplyLocation.setVisibility(View.GONE);
                        llBottomReply.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setOnReplyClickListener(LinearLayout llReplyPopMenu, final String content, final String messageSeq,
                                         final String messageUserId, final String messageNickName){
        llReplyPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyPopupWindow();
                LogUtils.i("TESTWQDQW","toUserId:"+messageUserId);
                LogUtils.i("TESTWQDQW","toNickName:"+messageNickName);
                LogUtils.i("TESTWQDQW","msgContent:"+content);
                LogUtils.i("TESTWQDQW","msgSeq:"+messageSeq);
                mToReplyUserId = messageUserId;
                mToReplySeq = messageSeq;
                mToReplyContent = content;
                mToReplyNickName = messageNickName;
                // Reply state is held in fields until the next send. sendTextReplyMessage clears
                // it after a valid send.
                mIsRelpy = true;
                llBottomReply.setVisibility(View.VISIBLE);
                llBottomReplyLocation.setVisibility(View.GONE);
                tvReply.setText("回复 \""+mToReplyNickName+"\" : "+content);
            }
        });
    }

    /**
     * Sends a reply to a quoted group message. messageToReplyContent may be empty; it is stored as
     * "toReplyContent" after String.valueOf.
     */
    private void sendTextReplyMessage(final String replyMessage,
                                      int mode,
                                      String messageToReplySeq,
                                      String messageToReplyUserId,
                                      String messageToReplyContent,
                                      String messageToReplyNickName) {
        // All four reply fields except the quoted content must be present, otherwise the call
        // silently does nothing and the reply state stays set.
        if (TextUtils.isEmpty(replyMessage))return;
        if (TextUtils.isEmpty(messageToReplySeq))return;
        if (TextUtils.isEmpty(messageToReplyUserId))return;
        if (TextUtils.isEmpty(messageToReplyNickName))return;
        LogUtils.i("TESTEMJO","replyContent"+replyMessage);
        LogUtils.i("TESTEMJO","message"+messageToReplyContent);
        //获取时间
        final String time = AppUtil.getTenTime();
        String isReplyTag = "Reply";
        String messageReplySeq = messageToReplySeq;
        String messageReplyUserId = messageToReplyUserId;
        String messageReplyContent = messageToReplyContent;
        String messageReplyNickName = messageToReplyNickName;
        String aa="";
        try {
            JSONObject replyJson = new JSONObject();
            replyJson.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            replyJson.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            replyJson.put("toReplySeq", messageReplySeq);
            replyJson.put("toReplyUserId", messageReplyUserId);
            replyJson.put("toReplyNickName", messageReplyNickName);
            replyJson.put("toReplyContent", String.valueOf(messageReplyContent));
            // getUserMedalJson() is parsed back into a JSON value so medalData is embedded as
            // nested JSON rather than as a quoted string; malformed text throws JSONException and
            // the send is abandoned with an empty payload.
            replyJson.put("medalData", new JSONTokener(String.valueOf(getUserMedalJson())).nextValue());
            JSONArray json_test = new JSONArray().put(replyJson);
            Object jsonTest = json_test;
            if(!(jsonTest instanceof JSONArray)) {
                aa=json_test.toString();
            } else {
                aa=NBSJSONArrayInstrumentation.toString((JSONArray) jsonTest);
            }
            // strip the surrounding array brackets, keeping only the object
            String bb = aa.substring(1, aa.length());
            aa = bb.substring(0, bb.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
            aa = "";
        }
        // An empty payload means serialization failed; the user is told and nothing is sent or
        // added to the list.
        if (TextUtils.isEmpty(aa)){
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON",aa);
        final TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group, mGroupId);
        // A reply is one message of three text elements in fixed order: the typed text, the tag
        // "Reply", then the JSON describing the quoted message. Receivers depend on this order.
        TIMMessage timMessage = new TIMMessage();
        timMessage.setSender(mGroupId);
        TIMTextElem timTextElem = new TIMTextElem();
        timTextElem.setText(replyMessage);
        TIMTextElem isReplyTIMTextElem = new TIMTextElem();
        isReplyTIMTextElem.setText(isReplyTag);
        TIMTextElem replyMessageTIMTextElem = new TIMTextElem();
        replyMessageTIMTextElem.setText(aa);
        // addElement returns non-zero on failure; any failure aborts before the message is shown
        // locally or sent.
        if (timMessage.addElement(timTextElem) != 0) {
            return;
        }
        if (timMessage.addElement(isReplyTIMTextElem) != 0) {
            return;
        }
        if (timMessage.addElement(replyMessageTIMTextElem) != 0) {
            return;
        }
        // Mode 1 appends a list bean to the adapter, mode 2 appends a database-style record, and
        // any other value goes through createGroupTextReplyMessageBody; all three use "addTo" or
        // "addDataBase" so the local echo appears before the network send completes.
        if (mode == 1){
            LogUtils.i("TESTERROR","接口");
            addGroupToHistoryChatReplyTextBody(AppUtil.getUserId(), messageToReplyContent,"addTo",
                    "", time, messageReplyUserId,
                    messageReplySeq, replyMessage, messageReplyNickName, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }else if (mode == 2){
            LogUtils.i("TESTERROR","数据库");
            addGroupToHistoryChatReplyTextBody(AppUtil.getUserId(), messageToReplyContent,"addDataBase",
                    "", time, messageReplyUserId,
                    messageReplySeq, replyMessage, messageReplyNickName, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }else {
            LogUtils.i("TESTERROR","空");
            createGroupTextReplyMessageBody(AppUtil.getUserId(), messageToReplyContent,"addTo",
                    "", time, messageReplyUserId,
                    messageReplySeq, replyMessage, messageReplyNickName, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }
        // The reply state is cleared before sending, so a failed send does not restore the reply
        // bar or the quoted message.
        llBottomReply.setVisibility(View.GONE);
        mIsRelpy = false;
        mToReplyUserId = "";
        mToReplySeq = "";
        mToReplyContent = "";
        mToReplyNickName = "";
        timMessage.setOfflinePushSettings(setMessageOfflinePushStyle(
                true, "[回复消息]"));
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTEMJO",i+"--");
            }
            @Override
            public void onSuccess(TIMMessage timMessage) {
                createGroupConversation("text", messageToReplyContent);
                showContributionTag("reply");
                LogUtils.i("TESTEMJO","发送成功");
                String uniquenessId = "";
                if (timMessage != null){
                    uniquenessId = String.valueOf(timMessage.getSeq());
                }
                if (mGroupChatListAdapter != null) {
                    mGroupChatListAdapter.setAboutTimeMessageSeq(time, uniquenessId);
                }
                addDataBaseChatData(AppUtil.getUserId(),"Reply", messageToReplyContent,
                        AppUtil.getUserAvatar(), AppUtil.getUserNickName(), time, "", "", "", "", "",
                        "", "", "", uniquenessId, "", "", "", "", "",
                        "", "", "", "", "", messageToReplySeq, replyMessage, messageToReplyNickName);
            }
        });
    }

    /**
     * Adds a reply to the chat by addType: "addTo" appends to the adapter, "receive" delegates to
     * the incoming-message path, "addDataBase" appends a ChatRecord, "receiveAddDataBase" first
     * looks up the sender's member info. Any other value, or empty, does nothing.
     */
    private void addGroupToHistoryChatReplyTextBody(String fromId,String content,String addType,
                                                    String deviceState, String ctime,
                                                    String replyUserId, String replySeq,
                                                    String replyContent, String replyNickName,
                                                    String userAvatar, String userNickName, List<Integer> medalList){
        if (TextUtils.isEmpty(addType))return;
        if ("addTo".equals(addType)){
            MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
            myGroupChatListBean.setType("Reply");
            myGroupChatListBean.setMessage(replyContent);
            // fromId, replySeq and a non-empty ctime must be integer strings; anything else throws
            // NumberFormatException here. An empty ctime falls back to the current ten-digit time.
            myGroupChatListBean.setFrom_id(Integer.parseInt(fromId));
            myGroupChatListBean.setNickname(userNickName);
            myGroupChatListBean.setAvatar_url(userAvatar);
            myGroupChatListBean.setCtime(TextUtils.isEmpty(ctime) ?
                    Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
            myGroupChatListBean.setMessageTime(getAtPresentMessageTime());
            // deviceState is stored as the message sequence/unique id; local echoes pass an empty
            // string because the server sequence is not yet known.
            myGroupChatListBean.setMsg_seq(deviceState);
            myGroupChatListBean.setReply(Integer.parseInt(replySeq));
            myGroupChatListBean.setReply_message(content);
            myGroupChatListBean.setReply_user_nickname(replyNickName);
            LogUtils.i("TESTERROR","接口");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR","接口刷新数据");
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                // Scrolls to the last item, or to 0 when the list is empty, to avoid position -1.
                rvGroupChatList.scrollToPosition(
                        mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        }else if ("receive".equals(addType)){
            addGroupChatReplyHistoryToReceive(fromId, content, userNickName, userAvatar,
                    deviceState, replyUserId, replySeq, replyContent, replyNickName, medalList);
        }else if ("addDataBase".equals(addType)){
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Reply");
            chatRecord.setMessage(content);
            chatRecord.setFromId(fromId);
            // In this branch the nickname and avatar always come from the current user, ignoring
            // the userNickName and userAvatar arguments.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setCtime(TextUtils.isEmpty(ctime) ?
                    AppUtil.getTenTime() : ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setMessageUniquenessId(deviceState);
            chatRecord.setReplySeq(replySeq);
            chatRecord.setReplyContent(replyContent);
            chatRecord.setReplyNickName(replyNickName);
            LogUtils.i("TESTERROR","数据库");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR","数据库刷新数据");
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(
                        mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        }else if ("receiveAddDataBase".equals(addType)){
            LogUtils.i("TESTMESSAGEUNID","插入数据库1："+deviceState);
            getGroupMemberUserInfo(fromId, "Reply", content, "receiveAddDataBase",
                    "", deviceState, replyUserId, replySeq, replyContent, replyNickName);
        }
    }

    private void setOnCopyClickListener(LinearLayout llCopyPopMenu, final String message) {
        llCopyPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip is skipped when the clipboard service is missing, but the copied toast
                // is still shown.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("GroupChat", message);
                if (cmb != null) {
                    cmb.setPrimaryClip(clipData);
                }
                ToastUtils.showLongToast("已复制到剪切板");
                destroyPopupWindow();
            }
        });
    }

    private void setOnAgreeClickListener(LinearLayout llAgreePopMenu, final String msgSeq, int pos, final String agreeInfoState) {
        llAgreePopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyPopupWindow();
                if (TextUtils.isEmpty(msgSeq))return;
                // A missing or "0" state means not yet liked, so the click sends a like ("1"); any
                // other stored state sends an unlike ("2").
                if (TextUtils.isEmpty(agreeInfoState)){
                    sendAgreeMessage("1",msgSeq,pos);
                }else {
                    if ("0".equals(agreeInfoState)){
                        sendAgreeMessage("1",msgSeq,pos);
                    }else {
                        sendAgreeMessage("2",msgSeq,pos);
                    }
                }
            }
        });
    }

    /**
     * A like is a two-element message: the target message's sequence, then "Agree" for "1" or
     * "CancelAgree" for any other value. mIsAgree stays true while the send is pending and is
     * reset on both success and error.
     */
    private void sendAgreeMessage(final String messageAgreeInfo, final String messageMsgSeq, final int position) {
        if (TextUtils.isEmpty(messageAgreeInfo))return;
        if (TextUtils.isEmpty(messageMsgSeq))return;
        mIsAgree = true;
        final TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group, mGroupId);
        TIMMessage message = new TIMMessage();
        TIMTextElem messageTIMTextElem = new TIMTextElem();
        messageTIMTextElem.setText(messageMsgSeq);
        TIMTextElem agreeTIMTextElem = new TIMTextElem();
        agreeTIMTextElem.setText("1".equals(messageAgreeInfo) ? "Agree" : "CancelAgree");
        if (message.addElement(messageTIMTextElem) != 0) {
            return;
        }
        if (message.addElement(agreeTIMTextElem) != 0) {
            return;
        }
        message.setOfflinePushSettings(setMessageOfflinePushStyle(
                false, ""));
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String error) {
                mIsAgree = false;
                LogUtils.i("TESTAGREETYPE","点赞消息发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.i("TESTAGREETYPE","点赞消息发送成功");
                LogUtils.i("TESTAGREETYPE","messageSeq："+messageMsgSeq);
                LogUtils.i("TESTAGREETYPE","agreeType："+messageAgreeInfo);
                showContributionTag("agree");
                String uniquenessId = "";
                if (timMessage != null){
                    uniquenessId = String.valueOf(timMessage.getSeq());
                }
                updateDataBaseMessageAgreeState(AppUtil.getUserId(), messageAgreeInfo, messageMsgSeq,
                        "me", uniquenessId);
                if (mGroupChatListAdapter != null){
                    // The shown count is adjusted locally after success, and an unlike never takes
                    // it below zero.
                    int messageAgree = mGroupChatListAdapter.getMessageAgree(position, messageMsgSeq);
                    if (TextUtils.isEmpty(messageAgreeInfo))return;
                    if ("1".equals(messageAgreeInfo)){
                        messageAgree += 1;
                    }else if("2".equals(messageAgreeInfo)){
                        if (messageAgree > 0){
                            messageAgree -= 1;
                        }
                    }
                    mGroupChatListAdapter.setMessageAgree(position, messageMsgSeq, String.valueOf(messageAgree));
                    mGroupChatListAdapter.notifyItemChanged(position);
                }
                mIsAgree = false;
                AppUtil.addChatGroupMessageTime(mGroupId, uniquenessId, AppUtil.getTenTime());
            }
        });
    }

    /**
     * Keeps one AgreeRecord per group, current user and message sequence. An existing record is
     * only changed when agreeMeS is "me" ("1" sets state "1", "2" sets "0"), but it is written
     * back regardless. A new record stores agreeType as given. Empty sequence or type does
     * nothing. The return value is always "".
     */
    private String updateDataBaseMessageAgreeState(String userId,final String agreeType,
                                                   final String messageSeq, String agreeMeS,
                                                   String uniquenessId) {
        if (!TextUtils.isEmpty(messageSeq) && !TextUtils.isEmpty(agreeType)){
            List<AgreeRecord> agreeRecords = SampleApplicationLike.getSession().getAgreeRecordDao().queryBuilder()
                    .where(AgreeRecordDao.Properties.ChatGroupId.eq(mGroupId))
                    .where(AgreeRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                    .where(AgreeRecordDao.Properties.MsgSeq.eq(messageSeq)).list();
            if (agreeRecords != null && agreeRecords.size() > 0){
                LogUtils.i("TESTQWDFQw","插入了");
                if ("1".equals(agreeType)){
                    if (!TextUtils.isEmpty(agreeMeS) && "me".equals(agreeMeS)){
                        agreeRecords.get(0).setAgreeState("1");
                    }
                }else if ("2".equals(agreeType)){
                    if (!TextUtils.isEmpty(agreeMeS) && "me".equals(agreeMeS)){
                        agreeRecords.get(0).setAgreeState("0");
                    }
                }
                SampleApplicationLike.getSession().getAgreeRecordDao().update(agreeRecords.get(0));
            }else {
                // A new record's fromId is the current user for "me", otherwise the userId
                // argument.
                AgreeRecord agreeRecord = new AgreeRecord();
                agreeRecord.setAgreeState(agreeType);
                agreeRecord.setUserId(AppUtil.getUserId());
                agreeRecord.setFromId("me".equals(agreeMeS) ? AppUtil.getUserId() : userId);
                agreeRecord.setMsgSeq(messageSeq);
                agreeRecord.setChatGroupId(mGroupId);
                SampleApplicationLike.getSession().getAgreeRecordDao().insert(agreeRecord);
            }
        }
        return "";
    }

    /**
     * Returns the stored like state for this user and message, or "" when there is no record; only
     * the first match is used.
     */
    private String getDataBaseMessageAgreeStateNum(String messageSeq){
        String agreeState = "";
        List<AgreeRecord> agreeRecords = SampleApplicationLike.getSession().getAgreeRecordDao().queryBuilder()
                .where(AgreeRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(AgreeRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(AgreeRecordDao.Properties.MsgSeq.eq(messageSeq)).list();
        if (agreeRecords != null && agreeRecords.size() > 0){
            agreeState = agreeRecords.get(0).getAgreeState();
        }
        return agreeState;
    }

    /**
     * Resets mPopupStartPosition to -1 only when a popup existed, so the position always belongs
     * to a popup that is showing.
     */
    private void destroyPopupWindow(){
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            mPopupStartPosition = -1;
        }
    }

    /**
     * Finds the unique id of this user's message in this group that has the given ctime. It
     * returns "" when the timestamp is empty, the adapter is missing, or nothing matches. When
     * several messages share a timestamp, the first one is used.
     */
    private String getMessageSeq(String timeStamp){
        String messageSeq = "";
        if (TextUtils.isEmpty(timeStamp))return messageSeq;
        if (mGroupChatListAdapter == null)return messageSeq;
        List<ChatRecord> chatRecords =
                SampleApplicationLike.getSession()
                        .getChatRecordDao()
                        .queryBuilder()
                        .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                        .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                        .where(ChatRecordDao.Properties.Ctime.eq(timeStamp)).list();
        if (chatRecords != null && chatRecords.size() > 0){
            messageSeq = chatRecords.get(0).getMessageUniquenessId();
        }
        return messageSeq;
    }

    LinearLayout llBottomReplyLocation;
    RelativeLayout rlSelectMessageToAsk;
    TextView tvSelectMessageToAsk;
    LinearLayout llBottomReply;
    TextView tvReply;
    AtEditText etGroupChat;
    ImageView ivGroupChatAdd;
    PullToRefreshRecyclerView rvGroupChatList;
    TextView tvGroupChatSendMessage;

}
