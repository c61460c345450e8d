package com.fenrirex.tanma.activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.eventbus.CloseGroupChatEvent;
import com.fenrirex.tanma.bean.eventbus.ShortcutAppointmentCardEvent;
import com.fenrirex.tanma.bean.eventbus.ShortcutAskEvent;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    PullToRefreshRecyclerView rvGroupChatList;
    private boolean mIsFirstOffLineDataBaseFlag;
    private String mGroupId;
    private String mGroupName;
    private String mGroupImageUrl;

    private GroupChatListAdapter mGroupChatListAdapter;
    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();
    private String mSequenceId;
    private String mPid;

    /**
     * 群聊的结构化的消息发送，处理分享的相应功能
     *
     * @param shareId   问题的id
     * @param shareType 卡片加入聊天记录的方式（1、2或其他）
     */
    private void sendQuestionShareMessage(final String shareId, int shareType, String question_money, String question_title, String question_img,
                                          int question_looks_num, int question_solve_num, final String isShareCard) {
        // This one timestamp is reused as the list entry's ctime and as the key that
        // setAboutTimeMessageSeq uses to find the entry later. Calling getTenTime again would
        // break that match.
        final String time = AppUtil.getTenTime();
        // The fallback sequence is "<userId>_<shareId>_<time>". It is used only when mPid is
        // empty, and the same rule is applied to the card JSON, the list entry, the statistics
        // call and the database row.
        String sequence = AppUtil.getUserId() + "_" + shareId + "_" + time;
        LogUtils.i("TESTPID", "发送问题卡片携带的mPid:" + mPid);
        LogUtils.i("TESTPID", "发送问题卡片携带的mSequenceId:" + mSequenceId);

        // The single-quoted keys are accepted because org.json parses leniently. Every string
        // value goes through JSONObject.quote, so quotes or backslashes in titles or nicknames
        // cannot break the structure. The look and solve counts are written as quoted strings, not
        // numbers.
        String dataJson = "[{" +
                "'senderAvatar':" + JSONObject.quote(String.valueOf(AppUtil.getUserAvatar())) + "," +
                "'senderNickName':" + JSONObject.quote(String.valueOf(AppUtil.getUserNickName())) + "," +
                "'questionMoney':" + JSONObject.quote(String.valueOf(question_money)) + "," +
                "'questionTitle':" + JSONObject.quote(String.valueOf(question_title)) + "," +
                "'questionImg':" + JSONObject.quote(String.valueOf(question_img)) + "," +
                "'questionLookNum':'" + question_looks_num + "'," +
                "'questionRaceNum':'" + question_solve_num + "'," +
                "'sequence':" + JSONObject.quote(String.valueOf(!TextUtils.isEmpty(mPid) ? mPid : sequence)) + "," +
                "'medalData':" + getUserMedalJson() +
                "}]";

        // An empty string here marks a failed parse. The check below depends on it staying empty
        // when JSONException is thrown.
        String question_card_json = "";
        try {
            JSONArray jsonArray = new JSONArray(dataJson);
            // Serializing the one-element array and stripping the first and last characters leaves
            // a single JSON object text. The quoted fields survive because JSONObject.quote
            // escapes them. For example "[{"a":"b"}]" becomes "{"a":"b"}".
            String substring = jsonArray.toString().substring(1, jsonArray.toString().length());
            String substring1 = substring.substring(0, substring.length() - 1);
            question_card_json = substring1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //对于json字符串为空，表示json拼接异常，需要提示
        if (TextUtils.isEmpty(question_card_json)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON", question_card_json);

        //1.构造一条消息
        TIMMessage msg = new TIMMessage();
        //2.添加元素
        TIMTextElem question_id_elem = new TIMTextElem();
        // The element order is id, then type, then card JSON. Receivers presumably read the
        // elements by position, so the order must not change.
        question_id_elem.setText(shareId);//将问题的id放到消息的主体里面，方便后期处理
        TIMTextElem message_type_elem = new TIMTextElem();
        message_type_elem.setText("ShareCard");
        TIMTextElem question_card_elem = new TIMTextElem();
        question_card_elem.setText(question_card_json);

        //将elem添加到消息
        if (msg.addElement(question_id_elem) != 0) {
            return;
        }
        if (msg.addElement(message_type_elem) != 0) {
            return;
        }
        if (msg.addElement(question_card_elem) != 0) {
            return;
        }
        //按分享来源处理卡片在聊天记录中的显示
        if (shareType == 1) {//业务服务器中添加相关的数据
            addGroupToHistoryChatShareCardBody(AppUtil.getUserId(), shareId, "addTo", question_money, question_title,
                    question_img, question_looks_num, question_solve_num, (!TextUtils.isEmpty(mPid) ? mPid : sequence), "", time, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        } else if (shareType == 2) {//此处表示历史聊天记录中的数据显示的分享(所以只存储数据库，不需要发送请求以及添加项数据)
            addGroupToHistoryChatShareCardBody(AppUtil.getUserId(), shareId, "addDataBase", question_money, question_title,
                    question_img, question_looks_num, question_solve_num, (!TextUtils.isEmpty(mPid) ? mPid : sequence), "", time, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        } else {//显示从附近的群中分享出去卡片（加入聊天记录）
            createGroupToHistoryChatShareCardBody(AppUtil.getUserId(), shareId, "addTo", question_money, question_title,
                    question_img, question_looks_num, question_solve_num, (!TextUtils.isEmpty(mPid) ? mPid : sequence), "", time, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }
        msg.setOfflinePushSettings(setMessageOfflinePushStyle(true,"[问题卡片]"));

        //3.发送消息
        final String finalSequence = sequence;
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", code + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                //更新最后的显示信息
                createGroupConversation("card", "");
                showContributionTag("question");
                LogUtils.i("TESTGROUPTEXT", "发送成功");
                String msgSeq = "";
                if (timMessage != null) {
                    msgSeq = String.valueOf(timMessage.getSeq());
                }

                //在列表中设置消息的seq
                if (mGroupChatListAdapter != null) {
                    // The entry added earlier had an empty msgSeq. It is patched here by matching
                    // on the shared send time.
                    mGroupChatListAdapter.setAboutTimeMessageSeq(time, msgSeq);
                }


                //分享出去的是卡片，开启提示提醒对话框
                if (!TextUtils.isEmpty(isShareCard)) {//卡片的分享，跳回群聊的时候，进行提示消息（非卡片的分享，直接关闭就行了）
                    // This branch runs only for the exact marker "isShardCard". Any other
                    // non-empty value skips the dialog.
                    if ("isShardCard".equals(isShareCard)) {
                        OverallDialog.newInstance()
                                .setContentText("分享成功! 是否继续留在该群聊?")
                                .setClickOutCancel(false)
                                .hideCancel(false)
                                .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                                    @Override
                                    public void setCancelClick() {
                                        finish();
                                    }
                                }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                //通知关闭其他群聊界面，留在当前群聊
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(mGroupId);
                                // Passing false means "shared a card". Other group chat screens
                                // close, and the one whose id equals mGroupId stays open, as
                                // handled in sharePageEvent.
                                closeGroupChatEvent.setCloseFromGroupChat(false);
                                EventBus.getDefault().post(closeGroupChatEvent);
                            }
                        }).activityShow(getSupportFragmentManager());
                    }
                }
                // The sequence id is forwarded only when both mPid and mSequenceId are set.
                // Otherwise an empty sequence id is sent, together with the fallback sequence in
                // place of an empty mPid.
                if (!TextUtils.isEmpty(mPid) && !TextUtils.isEmpty(mSequenceId)) {
                    LogUtils.i("TESTPIDQSQ", "1：mPid:" + mPid);
                    LogUtils.i("TESTPIDQSQ", "1：mSequenceId:" + mSequenceId);
                    try {
                        shareQuestion(shareId, mPid, mSequenceId, "question");//发送消息成功调用接口，将数据返回业务服务器进行统计
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.i("TESTPIDQSQ", "2：mPid:" + mPid);
                    LogUtils.i("TESTPIDQSQ", "2：sequenceId:" + finalSequence);
                    try {
                        shareQuestion(shareId, TextUtils.isEmpty(mPid) ? finalSequence : mPid, "", "question");//发送消息成功调用接口，将数据返回业务服务器进行统计
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                //发送成功后存到数据库中
                LogUtils.i("TESTPID", "存入的mPid:" + mPid);
                // The database row is written only after a successful send, so it can carry the
                // server-assigned msgSeq.
                addDataBaseChatData(AppUtil.getUserId(), "ShareCard", shareId, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), time, "",
                        question_title, question_money, question_img, String.valueOf(question_looks_num), String.valueOf(question_solve_num), (TextUtils.isEmpty(mPid) ? finalSequence : mPid),
                        "0", msgSeq, "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        });
    }

    /**
     * 设置当前用户在群内的消息接收方式
     *
     * @param isOpenOffLineMessagePush true为接收并提醒，false为接收不提醒
     */
    private void setIsReceiverGroupMessage(final boolean isOpenOffLineMessagePush) {
        // Without a group id or a logged-in user, the member info request cannot be built, so
        // nothing is sent.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupId, AppUtil.getUserId());
        // Messages are received in both cases; the flag only decides whether they raise a
        // notification.
        param.setReceiveMessageOpt(isOpenOffLineMessagePush ? TIMGroupReceiveMessageOpt.ReceiveAndNotify : TIMGroupReceiveMessageOpt.ReceiveNotNotify);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("TESTUPDATEGROUP", "modifyMemberInfo failed, code:" + code + "|msg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("TESTUPDATEGROUP", "modifyMemberInfo succ" + isOpenOffLineMessagePush);
            }
        });
    }

    /**
     * 构造消息的离线推送设置
     *
     * @param isOpenPush 是否开启离线推送
     * @param desc       推送显示的内容，为空时使用默认内容
     */
    private TIMMessageOfflinePushSettings setMessageOfflinePushStyle(boolean isOpenPush, String desc) {
        if (TextUtils.isEmpty(desc)) {
            desc = "您收到了一条群内消息~";
        }
        // This overwrites the mGroupName field itself, not just a local copy. Later uses of
        // mGroupName in this activity will see the fallback title.
        if (TextUtils.isEmpty(mGroupName)) {
            mGroupName = "探马社群消息提醒";
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(isOpenPush);
        if (isOpenPush) {
            //推送携带群信息，方便点击通知后跳转到群聊
            String groupPushJson = AppUtil.createGroupPushJson("groupChat", mGroupId, mGroupName, mGroupImageUrl);
            // If the push JSON is empty, no ext is attached. The notification still shows, but it
            // carries no group data for navigation.
            if (!TextUtils.isEmpty(groupPushJson)) {
                // getBytes() uses the platform default charset.
                settings.setExt(groupPushJson.getBytes());
                LogUtils.i("TESTPUSH", "group_desc:" + groupPushJson);
            }
        }
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(mGroupName);
        settings.setAndroidSettings(androidSettings);
        settings.setDescr(desc);
        return settings;
    }

    /**
     * 收到分享卡片消息，存入数据库并追加到聊天列表
     *
     * @param msgSeq 消息的seq
     */
    private void receiveGroupToHistoryChatShareCardBody(String fromId, String question_id, String question_money, String question_title, String question_img, int question_looks_num, int question_solve_num, String nickname, String avatar_url, String sequence, String msgSeq, List<Integer> medal_type) {
        //插入最新的数据到数据库的最后一个
        addDataBaseChatData(fromId, "ShareCard", question_id, avatar_url, nickname, AppUtil.getTenTime(), "", question_title, question_money, question_img, String.valueOf(question_looks_num)
                , String.valueOf(question_solve_num), sequence, "0", msgSeq,
                "", "", "", "", "", "", "", "", "", "", "", "", "");

        MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
        myGroupChatListBean.setType("ShareCard");
        myGroupChatListBean.setMessage(question_id);
        myGroupChatListBean.setQuestion_money(question_money);
        myGroupChatListBean.setQuestion_title(question_title);
        myGroupChatListBean.setQuestion_img(question_img);
        myGroupChatListBean.setQuestion_looks_num(question_looks_num);
        myGroupChatListBean.setQuestion_solve_num(question_solve_num);
        // fromId must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException.
        myGroupChatListBean.setFrom_id(Integer.parseInt(fromId));
        myGroupChatListBean.setNickname(nickname);
        myGroupChatListBean.setAvatar_url(avatar_url);
        myGroupChatListBean.setSequence(sequence);
        myGroupChatListBean.setMsg_seq(msgSeq);
        myGroupChatListBean.setMedal_type(medal_type);
        // The ctime is the receive time on this device, not the sender's time. It must fit in an
        // int, which a ten-digit seconds value does.
        myGroupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
            //如果列表内容到了滑动的底部，就进行内容的刷新，否则只在adapter中进行添加
            if (!rvGroupChatList.canScrollVertically(1)) {
                // The ternary guards the index against an empty adapter. For example, 5 items
                // scroll to position 4, and 0 items scroll to 0.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    //从分享卡片中推出界面，跳回群聊的订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(CloseGroupChatEvent event) {
        // The event is ignored when either group id is missing.
        if (event != null && !TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(event.getGroupId())) {
            // For a dissolve event, only the screen for that group closes. For a share event,
            // every other group screen closes.
            if (event.isCloseFromGroupChat()) {//解散群聊出去
                if (mGroupId.equals(event.getGroupId())) {
                    finish();
                }
            } else {//分享卡片出去
                if (!mGroupId.equals(event.getGroupId())) {//跟当前群聊的id不一致时才关闭
                    finish();
                }
            }
        }
    }

    //分享答主的订阅事件：快捷方式提问
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutAskEvent(ShortcutAskEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getQuestionId())) {
            //在断网以及连接重试失败的时候就需要给予提示,在页面跳转之前
            if (mIsFirstOffLineDataBaseFlag) {
                ToastUtils.showLongToast("网络错误，请退出页面后重试");
                return;
            }

            //拿到问题的id,点击分享，显示问题卡片的视图（发送卡片item的显示）
            getShowQuestionCardView(AppUtil.getUserId(), event.getQuestionId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4",
                    "", "");
        }
    }

    //分享约战卡片的订阅事件：快捷方式预约
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutAppointmentEvent(ShortcutAppointmentCardEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getReservationId())) {
            //在断网以及连接重试失败的时候就需要给予提示,在页面跳转之前
            if (mIsFirstOffLineDataBaseFlag) {
                ToastUtils.showLongToast("网络错误，请退出页面后重试");
                return;
            }

            //拿到预约卡片的id,显示预约卡片的视图
            getReservationCardView(AppUtil.getUserId(), event.getReservationId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4", "");
        }

    }

    /**
     * 在聊天界面添加一条卡片分享的消息
     * "addTo"：只在内存中追加到当前列表；"receive"：作为收到的新消息处理
     */
    private void createGroupToHistoryChatShareCardBody(String fromId, String question_id, String sign, String question_money, String question_title, String question_img, int question_looks_num, int question_solve_num, String sequence, String msgSeq, String ctime, String avatar_url, String nickname, List<Integer> medal_type) {
        // This method does nothing until both the list and the adapter exist.
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;

        // The "addTo" branch touches memory only. It writes nothing to the database and does not
        // set medal data. The full list is handed back to the adapter.
        if ("addTo".equals(sign)) {//表示插入到当前的列表中
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("ShareCard");
            groupChatBean.setMessage(question_id);
            groupChatBean.setSequence(sequence);
            groupChatBean.setQuestion_money(question_money);
            groupChatBean.setQuestion_title(question_title);
            groupChatBean.setQuestion_img(question_img);
            groupChatBean.setQuestion_looks_num(question_looks_num);
            groupChatBean.setQuestion_solve_num(question_solve_num);
            // fromId and ctime must both be numeric strings. An empty ctime throws
            // NumberFormatException here, unlike in the receive path, which falls back to the
            // current time.
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(nickname);
            groupChatBean.setAvatar_url(avatar_url);
            groupChatBean.setMsg_seq(msgSeq);
            groupChatBean.setCtime(Integer.parseInt(ctime));

            mGroupChatBeansList.add(groupChatBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
        } else if ("receive".equals(sign)) {//接受到新消息，需要插入到最后一条
            receiveCreateGroupToHistoryChatShareCardBody(fromId, question_id, question_money, question_title, question_img, question_looks_num, question_solve_num, nickname, avatar_url, sequence, msgSeq, medal_type, ctime);
        }
    }

    /**
     * 收到分享卡片消息，存入数据库并追加到聊天列表的最后
     * ctime为空时使用当前时间
     */
    private void receiveCreateGroupToHistoryChatShareCardBody(String fromId, String question_id, String question_money, String question_title, String question_img, int question_looks_num, int question_solve_num, String nickname, String avatar_url, String sequence, String msgSeq, List<Integer> medal_type, String ctime) {
        //插入最新的数据到数据库的最后一个
        addDataBaseChatData(fromId, "ShareCard", question_id, avatar_url, nickname, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "",
                question_title, question_money, question_img, String.valueOf(question_looks_num), String.valueOf(question_solve_num), sequence, "0",
                msgSeq, "", "", "", "", "", "", "", "", "", "", "", "", "");

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("ShareCard");
        groupChatBean.setMessage(question_id);
        groupChatBean.setQuestion_money(question_money);
        groupChatBean.setQuestion_title(question_title);
        groupChatBean.setQuestion_img(question_img);
        groupChatBean.setQuestion_looks_num(question_looks_num);
        groupChatBean.setQuestion_solve_num(question_solve_num);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickname);
        groupChatBean.setAvatar_url(avatar_url);
        groupChatBean.setSequence(sequence);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setMedal_type(medal_type);
        // An empty ctime falls back to the current ten-digit time, the same value family that is
        // used for the database row.
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
        mGroupChatBeansList.add(groupChatBean);
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            //如果列表内容到了滑动的底部，就进行内容的刷新，否则只在adapter中进行添加
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }
}
