package com.fenrirex.tanma.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.shinichi.library.ImagePreview;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Group chat screen: shows a group's messages and handles taps on cards, images, remarks and
 * pull-to-refresh. Incoming and sent messages are written to the local ChatRecord store, keyed by
 * group, current user and message uniqueness id.
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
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
        GroupChatListAdapter.OnGroupChatMedalClickListener,GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    PullToRefreshRecyclerView rvGroupChatList;
    SwipeRefreshLayout groupSwipeLoading;
    AtEditText etGroupChat;
    ImageView ivGroupChatAdd;
    TextView tvGroupChatSendMessage;

    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();

    private GroupChatListAdapter mGroupChatListAdapter;

    /**
     * Stores one message in the local ChatRecord table unless a row with the same group, user and
     * uniqueness id already exists, so a message delivered twice is kept once. Every field is
     * copied as given; callers pass "" for fields that do not apply to the message type.
     */
    private void addDataBaseChatData(String fromId, String type, String message, String wxAvatarUrl, String wxNickname,
                                     String createTime, String replyId, String questionTitle, String questionPrice,
                                     String questionImage, String questionLooksNum, String questionSolveNum,
                                     String questionSequence, String questionIsDel, String messageUniquenessId,
                                     String linkUrl, String linkImage, String linkTitle, String remarkContent,
                                     String remarkLooksNum, String remarkAgreeNum, String disclosureTitle, String disClosureImage,
                                     String disclosureLooksNum, String disclosureUsedNum,
                                     String replaySequence, String replyContent, String replyNickname) {
        // The lookup uses mGroupId, so it must be set before any message arrives. A null or empty
        // uniqueness id is still matched literally, so such messages collapse into one row.
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        // The null check only guards the query result. An empty list means the message is new, and
        // only then is a row inserted.
        if (chatRecordList != null && chatRecordList.size() == 0) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setUserId(AppUtil.getUserId());
            chatRecord.setChatGroupId(mGroupId);
            chatRecord.setFromId(fromId);
            chatRecord.setChatType(type);
            chatRecord.setMessage(message);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(createTime);
            chatRecord.setMessageId(replyId);

            chatRecord.setQuestionTitle(questionTitle);
            chatRecord.setQuestionMoney(questionPrice);
            chatRecord.setQuestionImg(questionImage);
            chatRecord.setQuestionLooksNum(questionLooksNum);
            chatRecord.setQuestionSolveNum(questionSolveNum);
            chatRecord.setQuestionSequence(questionSequence);
            chatRecord.setQuestionIsDel(questionIsDel);
            chatRecord.setMessageUniquenessId(messageUniquenessId);

            chatRecord.setLinkUrl(linkUrl);
            chatRecord.setLinkImgUrl(linkImage);
            chatRecord.setLinkTitle(linkTitle);
            chatRecord.setLinkRemarkContent(remarkContent);
            chatRecord.setLinkRemarkLooksNum(remarkLooksNum);
            chatRecord.setLinkAgreeNum(remarkAgreeNum);

            chatRecord.setDisclosureTitle(disclosureTitle);
            chatRecord.setDisclosureDimImg(disClosureImage);
            chatRecord.setDisclosureLookNum(disclosureLooksNum);
            chatRecord.setDisclosureBeOfUseNum(disclosureUsedNum);

            chatRecord.setReplySeq(replaySequence);
            chatRecord.setReplyContent(replyContent);
            chatRecord.setReplyNickName(replyNickname);
            SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
        }
    }

    /**
     * 添加进数据库的聊天记录（收藏）
     *
     * @param fromId              发送消息的人的id
     * @param type                消息类型
     * @param message             消息内容
     * @param wxAvatarUrl         头像
     * @param wxNickname          昵称
     * @param createTime          当前时间
     * @param messageUniquenessId 添加消息时的唯一id
     * @param collectTitle        收藏标题
     * @param collectImage        收藏图片
     * @param collectPrice        收藏价格
     * @param collectLooksNum     收藏浏览量
     * @param collectAnswerNum    收藏解答量
     */
    private void addCollectDataBaseChatData(String fromId, String type, String message, String wxAvatarUrl, String wxNickname,
                                            String createTime, String messageUniquenessId, String collectTitle,
                                            String collectImage, String collectPrice, String collectLooksNum, String collectAnswerNum) {
        // Same duplicate check as addDataBaseChatData: a record is added only if group, user and
        // uniqueness id have no existing row.
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        if (chatRecordList != null && chatRecordList.size() == 0) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setUserId(AppUtil.getUserId());
            chatRecord.setChatGroupId(mGroupId);
            chatRecord.setFromId(fromId);
            chatRecord.setChatType(type);
            chatRecord.setMessage(message);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(createTime);
            // The question, link, disclosure and reply fields are set to "" rather than left null,
            // so later reads of a collect record find empty strings in those columns.
            chatRecord.setMessageId("");
            chatRecord.setQuestionTitle("");
            chatRecord.setQuestionMoney("");
            chatRecord.setQuestionImg("");
            chatRecord.setQuestionLooksNum("");
            chatRecord.setQuestionSolveNum("");
            chatRecord.setQuestionSequence("");
            chatRecord.setQuestionIsDel("");
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setLinkUrl("");
            chatRecord.setLinkImgUrl("");
            chatRecord.setLinkTitle("");
            chatRecord.setLinkRemarkContent("");
            chatRecord.setLinkRemarkLooksNum("");
            chatRecord.setLinkAgreeNum("");
            chatRecord.setDisclosureTitle("");
            chatRecord.setDisclosureDimImg("");
            chatRecord.setDisclosureLookNum("");
            chatRecord.setDisclosureBeOfUseNum("");
            chatRecord.setReplySeq("");
            chatRecord.setReplyContent("");
            chatRecord.setReplyNickName("");

            //收藏问题相关内容
            chatRecord.setCollectTitle(collectTitle);
            chatRecord.setCollectImage(collectImage);
            chatRecord.setCollectMoney(collectPrice);
            chatRecord.setCollectNum(collectLooksNum);
            chatRecord.setCollectAnswerNum(collectAnswerNum);

            SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
        }
    }

    /**
     * 接口添加文字聊天消息
     *
     * @param fromId 发送消息用户的id
     */
    private void addGroupToHistoryChatTextBody(String fromId, String message, String addType, String messageUniquenessId,
                                               String createTime, String wxAvatarUrl, String wxNickname, List<Integer> medalTypes) {
        // addType picks the path: "addTo" shows the message in the list, "receive" stores it and
        // shows it, "addDataBase" shows it from a ChatRecord, and "receiveAddDataBase" first
        // fetches the sender's member info. Any other value does nothing.
        if (TextUtils.isEmpty(addType)) return;
        if ("addTo".equals(addType)) {
            MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
            groupChatListBean.setType("TIMTextElem");
            groupChatListBean.setMessage(message);
            // Integer.parseInt throws NumberFormatException if fromId is not a plain integer, so
            // callers must pass a numeric id.
            groupChatListBean.setFrom_id(Integer.parseInt(fromId));
            groupChatListBean.setNickname(wxNickname);
            groupChatListBean.setAvatar_url(wxAvatarUrl);
            // An empty createTime falls back to the current time from AppUtil.getTenTime. That
            // value must parse as an int, so a longer time string would throw here.
            groupChatListBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
            groupChatListBean.setMessageTime(getAtPresentMessageTime());
            groupChatListBean.setMsg_seq(messageUniquenessId);
            LogUtils.i("TESTERROR", "接口");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatListAdapter.addGroupListData(groupChatListBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
            // Resets the input bar after a send: the add button comes back, the send button is
            // hidden, and the text box is cleared.
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(addType)) {
            addGroupChatHistoryToReceive(fromId, message, wxNickname, wxAvatarUrl, messageUniquenessId, medalTypes);
        } else if ("addDataBase".equals(addType)) {//添加进数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("TIMTextElem");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            // This path always uses the current user's nickname and avatar and ignores the
            // wxNickname and wxAvatarUrl arguments, because it handles the user's own message.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setCtime(TextUtils.isEmpty(createTime) ? AppUtil.getTenTime() : createTime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            LogUtils.i("TESTERROR", "数据库");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "数据库刷新数据");
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(addType)) {//解析消息然后添加进数据库
            LogUtils.i("TESTMESSAGEUNID", "插入数据库1：" + messageUniquenessId);
            // "TEXT" is passed as the type here, not "TIMTextElem". The empty strings fill the
            // unused arguments of getGroupMemberUserInfo.
            getGroupMemberUserInfo(fromId, "TEXT", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }

    /**
     * 进入接收历史消息的文字消息的原型体
     *
     * @param fromId              消息的来源Id
     * @param message             消息内容
     * @param wxNickname          用户昵称
     * @param wxAvatarUrl         用户头像
     * @param messageUniquenessId 消息唯一标识Id
     */
    private void addGroupChatHistoryToReceive(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                              String messageUniquenessId, List<Integer> medalTypes) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMTextElem", message, wxAvatarUrl, wxNickname, AppUtil.getTenTime(),
                "", "", "", "", "", "", "", "", messageUniquenessId
                , "", "", "", "", "", "", "", "", "", "", "", "", "");
        // The stored row gets the current time, and the list item gets the same current time as
        // its ctime, not a server time.
        MyGroupChatListBean groupChatBean = new GroupChatActivity.MyGroupChatListBean();
        groupChatBean.setType("TIMTextElem");
        groupChatBean.setMessage(message);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(wxNickname);
        groupChatBean.setAvatar_url(wxAvatarUrl);
        groupChatBean.setMsg_seq(messageUniquenessId);
        groupChatBean.setMedal_type(medalTypes);
        // getTenTime is called again here, so its value may differ from the time stored in the
        // database row above.
        groupChatBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatBean);
            // The list only jumps to the newest message if the user is already at the bottom
            // (cannot scroll down). This keeps a user who is reading older messages from being
            // pulled away.
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 进入接收历史消息的图片消息的原型体
     *
     * @param fromId              消息的来源Id
     * @param message             消息内容
     * @param wxNickname          用户昵称
     * @param wxAvatarUrl         用户头像
     * @param messageUniquenessId 消息唯一标识Id
     */
    private void addGroupImageChatHistoryToReceive(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                                   String messageUniquenessId, List<Integer> medalTypes) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMImageElem", message, wxAvatarUrl, wxNickname, AppUtil.getTenTime(),
                "", "", "", "", "", "", "", "", messageUniquenessId
                , "", "", "", "", "", "", "", "", "", "", "", "", "");
        MyGroupChatListBean groupChatBean = new MyGroupChatListBean();
        groupChatBean.setType("TIMImageElem");
        groupChatBean.setMessage(message);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(wxNickname);
        groupChatBean.setAvatar_url(wxAvatarUrl);
        groupChatBean.setMsg_seq(messageUniquenessId);
        groupChatBean.setMedal_type(medalTypes);
        groupChatBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatBean);
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 群聊创建图片消息原型体
     *
     * @param fromId  消息来源人id
     * @param message 消息内容
     * @param action  动作
     */
    private void createGroupImageMessageBodyToReceive(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                                      String action, String messageUniquenessId, List<Integer> medalTypes, String createTime) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMImageElem", message, wxAvatarUrl, wxNickname, TextUtils.isEmpty(createTime) ?
                        AppUtil.getTenTime() : createTime, "", "", "", "", "", "",
                "", "", messageUniquenessId, "", "", "", "", "", "", "",
                "", "", "", "", "", "");

        // An empty action appends the message to mGroupChatBeansList and hands the whole list back
        // to the adapter. "receiveAddDataBase" adds a single ChatRecord instead. Any other action
        // only stores the message in the database.
        if (TextUtils.isEmpty(action) && mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("TIMImageElem");
            groupChatBean.setMessage(message);
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(wxNickname);
            groupChatBean.setMedal_type(medalTypes);
            groupChatBean.setAvatar_url(wxAvatarUrl);
            groupChatBean.setMsg_seq(messageUniquenessId);
            // createTime must be numeric when it is given. If it is empty, the current time is
            // used.
            groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
            mGroupChatBeansList.add(groupChatBean);
            // The whole list is handed to the adapter again. Calling this repeatedly depends on
            // addGroupChatListDate handling a list that already holds earlier items.
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                    mGroupChatListAdapter.getItemCount() - 1);
        } else if (!TextUtils.isEmpty(action) && "receiveAddDataBase".equals(action)) {//添加进数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("TIMImageElem");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 群聊创建文字消息原型体
     *
     * @param fromId  消息来源人 id
     * @param message 消息内容
     * @param addType 添加类型
     */
    private void createGroupTextMessageBody(String fromId, String message, String addType, String messageUniquenessId,
                                            String createTime, String wxAvatarUrl, String wxNickname, List<Integer> medalTypes) {
        // If either the list or the adapter is null, the message is dropped without being stored
        // in the database, unlike the image path.
        if (mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            if ("addTo".equals(addType)) {//接口调用
                GroupChatBean groupChatBean = new GroupChatBean();
                groupChatBean.setType("TIMTextElem");
                groupChatBean.setMessage(message);
                groupChatBean.setFrom_id(Integer.parseInt(fromId));
                groupChatBean.setNickname(wxNickname);
                groupChatBean.setAvatar_url(wxAvatarUrl);
                groupChatBean.setMsg_seq(messageUniquenessId);
                groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
                ivGroupChatAdd.setVisibility(View.VISIBLE);
                tvGroupChatSendMessage.setVisibility(View.GONE);
                etGroupChat.setText("");
            } else if ("receive".equals(addType)) {//接收到消息的时候
                createGroupTextReceiveMessageBody(fromId, message, wxNickname, wxAvatarUrl, "", messageUniquenessId, medalTypes, createTime);
            }
        }
    }

    /**
     * 群聊创建回复文字消息原型体
     *
     * @param fromId       消息来源人 id
     * @param replyContent 被回复内容
     * @param addType      添加类型
     * @param replySeq     被回复的msgSeq
     * @param replyId      被回复的消息id
     * @param message      此条消息内容
     * @param replyNickname 被回复用户的昵称
     */
    private void createGroupTextReplyMessageBody(String fromId, String replyContent, String addType, String messageUniquenessId,
                                                 String createTime, String replySeq, String replyId, String message, String replyNickname,
                                                 String wxAvatarUrl, String wxNickname, List<Integer> medalTypes) {
        if (mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            if ("addTo".equals(addType)) {//接口调用
                GroupChatBean groupChatBean = new GroupChatBean();
                groupChatBean.setType("Reply");
                groupChatBean.setMessage(message);
                groupChatBean.setFrom_id(Integer.parseInt(fromId));
                groupChatBean.setNickname(wxNickname);
                groupChatBean.setAvatar_url(wxAvatarUrl);
                groupChatBean.setMsg_seq(messageUniquenessId);
                groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
                //回复相关的信息
                groupChatBean.setReply(Integer.parseInt(replyId));
                groupChatBean.setReply_message(replyContent);
                groupChatBean.setReply_user_nickname(replyNickname);

                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);

                ivGroupChatAdd.setVisibility(View.VISIBLE);
                tvGroupChatSendMessage.setVisibility(View.GONE);
                etGroupChat.setText("");
            } else if ("receive".equals(addType)) {//接收到消息的时候
                // replySeq is only passed on in the receive path. The addTo path does not use it.
                createGroupTextReplyReceiveMessageBody(fromId, replyContent, wxNickname, wxAvatarUrl, "", messageUniquenessId,
                        replySeq, replyId, message, replyNickname, medalTypes, createTime);
            }
        }
    }

    /**
     * 群聊接收到文字消息原型体
     *
     * @param fromId  消息来源人 id
     * @param message 消息内容
     * @param action  动作
     */
    private void createGroupTextReceiveMessageBody(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                                   String action, String messageUniquenessId, List<Integer> medalTypes, String createTime) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMTextElem", message, wxAvatarUrl, wxNickname, TextUtils.isEmpty(createTime) ? AppUtil.getTenTime()
                : createTime, "", "", "", "", "", "",
                "", "", messageUniquenessId, "", "", "", "", "", "", "",
                "", "", "", "", "", "");
        // Same branching as the image version: an empty action shows a GroupChatBean,
        // "receiveAddDataBase" shows a ChatRecord, and anything else only stores the message.
        if (TextUtils.isEmpty(action) && mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("TIMTextElem");
            groupChatBean.setMessage(message);
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(wxNickname);
            groupChatBean.setAvatar_url(wxAvatarUrl);
            groupChatBean.setMsg_seq(messageUniquenessId);
            groupChatBean.setMedal_type(medalTypes);
            groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
            mGroupChatBeansList.add(groupChatBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                    mGroupChatListAdapter.getItemCount() - 1);
        } else if (!TextUtils.isEmpty(action) && "receiveAddDataBase".equals(action)) {//添加进数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("TIMTextElem");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * While true, onRefresh stops immediately without loading older messages.
     */
    private boolean continuousGroupFlag;

    /**
     * 分享卡片item 子项被点击
     *
     * @param questionId 问题id
     * @param position   当前位置
     */
    @Override
    public void onClickShardCard(String questionId, int position, String messageUniquenessId, int isDel) {
        // The toast below only appears for a card with a non-empty question id. isDel == 1 marks a
        // deleted question.
        if (TextUtils.isEmpty(questionId)) return;
        if (isDel == 1) {
            ToastUtils.showLongToast("该问题已被删除");
            return;
        }
        String clickPosition = String.valueOf(position);
        LogUtils.i("TESTPID", "问题卡片上携带的id：" + messageUniquenessId);
        // Only numeric question ids open the details page and send the share report. A non-numeric
        // id makes the tap do nothing.
        if (AppUtil.checkIsNumeric(questionId)) {
            QuestionDetailsActivity.redirectTo(GroupChatActivity.this, questionId, clickPosition, messageUniquenessId, mGroupId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            receiverShare("question", clickPosition, questionId);
        }
    }


    @Override
    public void onImageItemClick(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return;
        LogUtils.i("TEST453", imageUrl);
        // A relative path that starts with "msgfile" gets the image host prefix. Note that
        // substring(0, 7) throws if the string has exactly 6 characters, since only length > 5 was
        // checked. Full https addresses are used as they are.
        if (imageUrl.length() > 5 && !"https".equals(imageUrl.substring(0, 5))) {
            if ("msgfile".equals(imageUrl.substring(0, 7))) {
                imageUrl = "https://img.chatapp.example/" + imageUrl;
            }
        }
        if (TextUtils.isEmpty(imageUrl)) return;
        // Opens a single-image preview at index 0 with a download button.
        ImagePreview
                .getInstance()
                // 上下文，必须是activity
                .setContext(GroupChatActivity.this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                .setShowDownButton(true)
                .setImage(imageUrl)
                // 开启预览
                .start();
    }

    //消息是否已经被添加
    private boolean findIsHaveChat(String messageUniquenessId) {
        if (TextUtils.isEmpty(mGroupId)) return false;
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        return chatRecordList != null && chatRecordList.size() > 0;
    }

    /**
     * Sequence to continue loading older history from. 0 means there is nothing more to fetch, so
     * pull-to-refresh ends at once.
     */
    private int mGroupContinuousId;

    /**
     * 群聊下拉刷新
     */
    @Override
    public void onRefresh() {
        // Every early return must call setRefreshing(false), otherwise the spinner keeps turning.
        LogUtils.i("TESTCHATGROUP", "开始续拉");
        if (mGroupChatListAdapter == null) {
            LogUtils.i("TESTCHATGROUP", "返回1");
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        if (continuousGroupFlag) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        if (mGroupContinuousId == 0) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        // getChatRecord declares UnsupportedEncodingException. If it is thrown here, the spinner
        // is not stopped in this method.
        try {
            getChatRecord(mGroupContinuousId, "", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Id of the group on screen. Database lookups and detail pages are scoped by it.
     */
    private String mGroupId;

    /**
     * 回复item子项被点击的方法
     *
     * @param type     类型（"1" 评论，"2" 分享）
     * @param remarkId 被点击内容的id
     * @param position 当前被点击的位置
     */
    @Override
    public void onRemarkItemClick(String type, String remarkId, int position) {
        // The share report goes out for any numeric remarkId before the type is checked. Types
        // other than "1" or "2" report the tap but open no page.
        if (TextUtils.isEmpty(type)) return;
        if (AppUtil.checkIsNumeric(remarkId)) {
            receiverShare("remark", String.valueOf(position), remarkId);
            if ("1".equals(type)) {
                RemarkDetailsActivity.redirectTo(GroupChatActivity.this, remarkId, mGroupId, getLocalClassName());
            } else if ("2".equals(type)) {
                ShareDetailsActivity.redirectTo(GroupChatActivity.this, remarkId, mGroupId);
            }
        }
    }
}
