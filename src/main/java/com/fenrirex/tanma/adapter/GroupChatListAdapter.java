package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.bean.MySelectedMessage;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a group chat list backed by one of three sources: server records, live chat beans or
 * database records. Methods that search messages check groupChatList first, then addMyChatBean,
 * and use dataBaseChatList only when both are null.
 */
public class GroupChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupChatList;
    private List<ChatRecord> dataBaseChatList;
    private List<GroupChatBean> addMyChatBean;

    private ArrayList<Integer> mMedalList;

    private Context mContext;
    private RequestOptions mLinkOptions;

    private int index = 0;

    private List<MySelectedMessage> mMySelectedMessageList = new ArrayList<>();
    private boolean mIsShowSelected = false;


    public GroupChatListAdapter(Context context, String addMySelfId, List<GroupChatRecordBean.DataBean.GroupMessageDataBean> chatList, List<ChatRecord> dataBaseChatList, OnClickShareCardItemListener onClickShareCardItemListener, OnGroupChatImageItemClickListener onGroupChatImageItemClickListener,
                                OnGroupRemarkItemClickListener onGroupRemarkItemClickListener, OnGroupDisclosureItemClickListener onGroupDisclosureItemClickListener, OnClickItemLongListener onClickItemLongListener,
                                OnClickSelectItemListener onClickSelectItemListener, OnGroupChatHeadClickListener onGroupChatHeadClickListener,
                                OnClickCollectQuestionItemListener onClickCollectQuestionItemListener, OnGroupChatMedalClickListener onGroupChatMedalClickListener,
                                OnClickReservationItemListener onClickReservationItemListener) {

        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnGroupChatImageItemClickListener = onGroupChatImageItemClickListener;
        this.dataBaseChatList = dataBaseChatList;
        this.groupChatList = chatList;
        mOnGroupRemarkItemClickListener = onGroupRemarkItemClickListener;
        mOnGroupDisclosureItemClickListener = onGroupDisclosureItemClickListener;
        mOnClickItemLongListener = onClickItemLongListener;
        mOnClickSelectItemListener = onClickSelectItemListener;
        mOnGroupChatHeadClickListener = onGroupChatHeadClickListener;
        mOnClickReservationItemListener = onClickReservationItemListener;
        mOnClickShareCardItemListener = onClickShareCardItemListener;
        mOnClickCollectQuestionItemListener = onClickCollectQuestionItemListener;
        mOnGroupChatMedalClickListener = onGroupChatMedalClickListener;
        mOwnerId = addMySelfId;
    }

    public interface OnGroupChatImageItemClickListener {
        void onImageItemClick(String imageUrl);
    }

    public interface OnGroupRemarkItemClickListener {
        void onRemarkItemClick(String id, String title, int questionType);
    }

    public interface OnGroupDisclosureItemClickListener {
        void onDisclosureItemClick(String id, int vipType, String title, int type);
    }

    public interface OnClickItemLongListener {
        void onLongClick(View view, View view1, String messageType, String msgSeq, String msg, int isTextResourse, String messageText, String nickName, String messageTime, String url);
    }

    public interface OnGroupChatHeadClickListener {
        void onClickHead(String id, String name, String url);
    }

    public interface OnClickCollectQuestionItemListener {
        void onClickCollect(String id, int videoType, String cardTitle, int cardStyle);
    }

    public interface OnGroupChatMedalClickListener {
        void onClickMedal(String url);
    }

    public interface OnGroupChatHeadLongClickListener {
        void onLongClickHead(String name, String id);
    }

    public interface OnClickSelectItemListener {
        void onSelectClick(String messageType, int chatType, String msgSeq, List<MySelectedMessage> selectedMessageList, String url, String messageText);
    }

    public interface OnClickShareCardItemListener {
        void onClickShardCard(String id, int cardStyle, String cardTitle, int cardType);
    }

    public interface OnLocationItemViewListener {
        void onReturnItemView(RelativeLayout rl, ImageView fivBgAvatar, String messageSeq);
    }

    public interface OnClickReservationItemListener {
        void onClickReservation(String id, int reservationType, String reservationTitle, int reservationStyle);
    }
    public OnGroupRemarkItemClickListener mOnGroupRemarkItemClickListener;
    public OnGroupDisclosureItemClickListener mOnGroupDisclosureItemClickListener;
    public OnGroupChatImageItemClickListener mOnGroupChatImageItemClickListener;
    public OnClickReservationItemListener mOnClickReservationItemListener;
    public OnClickShareCardItemListener mOnClickShareCardItemListener;
    public OnClickSelectItemListener mOnClickSelectItemListener;
    public OnGroupChatHeadClickListener mOnGroupChatHeadClickListener;
    public OnGroupChatHeadLongClickListener mOnGroupChatHeadLongClickListener;
    public OnGroupChatMedalClickListener mOnGroupChatMedalClickListener;
    public OnClickCollectQuestionItemListener mOnClickCollectQuestionItemListener;
    public OnClickItemLongListener mOnClickItemLongListener;
    private String mNeedAnimationPosition;


    /**
     * Only stores the flag. Rows show or hide selection after the caller triggers a refresh.
     */
    public void setShowSelected(boolean isShow) {
        mIsShowSelected = isShow;
    }

    public boolean getShowSelected() {
        return mIsShowSelected;
    }

    /**
     * Empties the selection that getSelectedListData hands out, so any holder of that list sees it
     * empty.
     */
    public void clearSelectedListData() {
        if (mMySelectedMessageList != null) {
            mMySelectedMessageList.clear();
        }
    }

    /**
     * Finds the message with this sequence and returns [sender id, position], both as strings. The
     * loop does not stop at the first match, so if several entries share a sequence, the last one
     * wins. Returns null for an empty sequence or when nothing matches.
     */
    public List<String> deleteRecallItem(String msg_seq) {
        if (TextUtils.isEmpty(msg_seq)) {
            return null;
        }
        String from_id = "";
        String position = "";
        // Once groupChatList is set, addMyChatBean is never searched, even if the message is not
        // found here.
        if (groupChatList != null) {
            for (int i = 0; i < groupChatList.size(); i++) {
                if (!TextUtils.isEmpty(groupChatList.get(i).getMsg_seq())) {
                    if (msg_seq.equals(groupChatList.get(i).getMsg_seq())) {
                        from_id = String.valueOf(groupChatList.get(i).getFrom_id());
                        position = String.valueOf(i);
                    }
                }
            }
        } else if (addMyChatBean != null) {
            for (int i = 0; i < addMyChatBean.size(); i++) {
                if (!TextUtils.isEmpty(addMyChatBean.get(i).getMsg_seq())) {
                    if (msg_seq.equals(addMyChatBean.get(i).getMsg_seq())) {
                        from_id = String.valueOf(addMyChatBean.get(i).getFrom_id());
                        position = String.valueOf(i);
                    }
                }
            }
        }
        if (TextUtils.isEmpty(from_id) || TextUtils.isEmpty(position)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        list.add(from_id);
        list.add(position);
        return list;
    }

    /**
     * Returns false when the new joiners were merged into the last item. That happens only when
     * the last item is an "AddGroup" notice and AppUtil.isTimeExceedIsFiveMinute accepts its time.
     * Returns true when the caller should append a new notice instead.
     */
    public boolean getEndIsAddGroupMessage(List<String> list) {
        if (groupChatList != null) {
            int position;
            // With an empty list this still reads index 0, so callers must not rely on it for an
            // empty source.
            if (groupChatList.size() == 0) {
                position = 0;
            } else {
                position = groupChatList.size() - 1;
            }

            String type = groupChatList.get(position).getType();
            String time = String.valueOf(groupChatList.get(position).getCtime());
            if (!TextUtils.isEmpty(type) && type.equals("AddGroup") && !TextUtils.isEmpty(time)) {
                boolean isFiveMinute = AppUtil.isTimeExceedIsFiveMinute(time);
                if (isFiveMinute) {
                    List<String> listData = groupChatList.get(position).getGroupAddUserBeanList();
                    // Names are appended only when the notice already holds a non-null, non-empty
                    // list. The row is refreshed and false is returned either way.
                    if (listData != null && listData.size() > 0) {
                        listData.addAll(list);
                    }
                    notifyItemChanged(position);
                    return false;
                }
            }
        } else if (addMyChatBean != null) {
            int position;
            if (addMyChatBean.size() == 0) {
                position = 0;
            } else {
                position = addMyChatBean.size() - 1;
            }
            LogUtils.i("TQDQWD222", "position:" + position);

            String type = addMyChatBean.get(position).getType();

            LogUtils.i("TQDQWD222", "type:" + type);

            String time = String.valueOf(addMyChatBean.get(position).getCtime());
            LogUtils.i("TQDQWD222", "time:" + time);

            if (!TextUtils.isEmpty(type) && type.equals("AddGroup") && !TextUtils.isEmpty(time)) {
                boolean isFiveMinute = AppUtil.isTimeExceedIsFiveMinute(time);
                if (isFiveMinute) {
                    List<String> listData = addMyChatBean.get(position).getGroupAddUserBeanList();
                    if (listData != null && listData.size() > 0) {
                        listData.addAll(list);
                    }
                    notifyItemChanged(position);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the item at this position in place, for example when a message is recalled, and
     * refreshes only that row. The position must be a valid index in groupChatList.
     */
    public void addGroupListRecallData(int position, GroupChatRecordBean.DataBean.GroupMessageDataBean chatMessageBean) {
        groupChatList.set(position, chatMessageBean);
        notifyItemChanged(position);
    }

    /**
     * Same as addGroupListRecallData, but for the live list addMyChatBean.
     */
    public void addLiveGroupListRecallData(int position, GroupChatBean chatMessageBean) {
        addMyChatBean.set(position, chatMessageBean);
        notifyItemChanged(position);
    }

    /**
     * Replaces the list reference and redraws every row, because the new list may differ in size
     * and order.
     */
    public void setGroupChatListData(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> chatList) {
        this.groupChatList = chatList;
        notifyDataSetChanged();
    }

    private RequestOptions mOptions;

    public interface OnClickAgreeListener {
        void onAgreeClick(String msgSeq, int position);
    }

    public OnClickAgreeListener mOnClickAgreeListener;

    public void setOnClickAgreeListener(OnClickAgreeListener listener) {
        mOnClickAgreeListener = listener;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller affect the
     * adapter's selection.
     */
    public List<MySelectedMessage> getSelectedListData() {
        return mMySelectedMessageList;
    }


    /**
     * Gives the server sequence to local messages that do not have one yet, matched by creation
     * time. Every unsequenced entry with an equal time gets the same sequence. The time must be a
     * decimal int string, or Integer.parseInt throws NumberFormatException.
     */
    public void setAboutTimeMessageSeq(String time, String messageSeq) {
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(messageSeq)) {
            int time2 = Integer.parseInt(time);
            LogUtils.i("TESTDQWDQWD", "time2:" + time2);
            if (groupChatList != null) {

                for (int i = 0; i < groupChatList.size(); i++) {
                    if (TextUtils.isEmpty(groupChatList.get(i).getMsg_seq())) {
                        if (time2 == groupChatList.get(i).getCtime()) {
                            groupChatList.get(i).setMsg_seq(messageSeq);
                        }
                    }
                }
            } else if (addMyChatBean != null) {
                for (int i = 0; i < addMyChatBean.size(); i++) {
                    if (TextUtils.isEmpty(addMyChatBean.get(i).getMsg_seq())) {
                        if (time2 == addMyChatBean.get(i).getCtime()) {
                            addMyChatBean.get(i).setMsg_seq(messageSeq);
                        }
                    }
                }
            } else {
                // Database records keep ctime as a string, so the parsed int is turned back into a
                // string to compare. For example, "0123" parses to 123, which matches only a
                // stored "123".
                if (dataBaseChatList != null) {
                    for (int i = 0; i < dataBaseChatList.size(); i++) {
                        if (TextUtils.isEmpty(dataBaseChatList.get(i).getMessageUniquenessId())) {
                            if (!TextUtils.isEmpty(dataBaseChatList.get(i).getCtime())) {
                                if (String.valueOf(time2).equals(dataBaseChatList.get(i).getCtime())) {
                                    LogUtils.i("TESTDQWDQWD", "time3:" + dataBaseChatList.get(i).getCtime());
                                    dataBaseChatList.get(i).setMessageUniquenessId(messageSeq);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is the same reference the constructor received, so clear() also empties the
     * caller's list. Setting the field to null afterwards lets setAboutTimeMessageSeq skip the
     * database branch.
     */
    public void clearDataBaseChatList() {
        if (dataBaseChatList != null) {
            dataBaseChatList.clear();
            dataBaseChatList = null;
        }
    }

    /**
     * 设置位置动画
     */
    public void setReturnItemViewListener(String position, OnLocationItemViewListener listener) {
        // The position is kept as a string and is passed to the listener together with the row
        // view for that message sequence.
        mNeedAnimationPosition = position;
        mOnLocationItemViewListener = listener;
    }

    /**
     * Returns type, nickname, message and time of the last message that is neither a recall
     * nor a join notice; a group-chat remark of type 2 is reported as "idea".
     */
    private List<String> findGroupChatEndMessage(String chatType) {
        if (TextUtils.isEmpty(chatType)) {
            return null;
        }
        // Scans backwards from the newest message. Entries with an empty type are skipped, along
        // with recall and join notices. Only in "GroupChat" is a message with remark type 2
        // reported as "idea".
        if ("GroupChat".equals(chatType)) {
            for (int i = groupChatList.size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(groupChatList.get(i).getType())
                        && !groupChatList.get(i).getType().equals("Revoke")
                        && !groupChatList.get(i).getType().equals("AddGroup")) {
                    List<String> list = new ArrayList<>();
                    LogUtils.i("TEWQDQW222", "a:" + i);
                    list.add(groupChatList.get(i).getRemark_type() == 2 ? "idea" : groupChatList.get(i).getType());
                    list.add(groupChatList.get(i).getNickname());
                    list.add(groupChatList.get(i).getMessage());
                    list.add(String.valueOf(groupChatList.get(i).getCtime()));
                    return list;
                }
            }
        } else if ("LiveDataChat".equals(chatType)) {
            for (int i = addMyChatBean.size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(addMyChatBean.get(i).getType())
                        && !addMyChatBean.get(i).getType().equals("Revoke")
                        && !addMyChatBean.get(i).getType().equals("AddGroup")) {
                    List<String> list = new ArrayList<>();
                    list.add(addMyChatBean.get(i).getType());
                    list.add(addMyChatBean.get(i).getNickname());
                    list.add(addMyChatBean.get(i).getMessage());
                    list.add(String.valueOf(addMyChatBean.get(i).getCtime()));
                    return list;
                }
            }
        }
        // Also reached when chatType is neither "GroupChat" nor "LiveDataChat", or when every
        // message is skipped.
        return null;
    }

    public OnLocationItemViewListener mOnLocationItemViewListener;

    private String mOwnerId;
    private String isDataBase = "";
    private LayoutInflater mInflater;

    private String byRecallName;
    private String byRecallUserId;
    private String byRecallMessageSeq;

    private String recallType;
    private String recallName;

    private String reservationTitle;
    private String reservationMoney;
    private String reservationComment;
    private String reservationLooksNum;
    private String reservationBuyNum;
    private String reservationDetail;
    private String reservationDeductionMoney;

    private String collectImg;
    private String collectTitle;
    private int collectNum;
    private String collectMoney;
    private String collectAnswerNum;

    String linkTitle;
    private String agree;
    private String agreeState;
    String linkImgUrl;
    String linkRemarkContent;
    String linkAgreeNum;
    String linkUrl;

    String linkRemarkLooksNum;
    private String replyUserNickname;
    private String replyMessage;
    private String replySeq;

    private String top_message;
    private String topic;

    private String ideaImageUrl;

    String groupShareQuestionLookNum;
    String groupShareQuestionShareNum;
    private int topicLooksNum;

    /**
     * Negative values are fallback view types for unrecognised messages. Positive values come in
     * pairs: a "from" type and its "receive" counterpart, for example text 1 and 6, reply 11 and
     * 12, topic 21 and 22.
     */
    public final int CHAT_OTHER = -1;
    public final int CHAT_FROM_OTHER = -2;

    public final int CHAT_FROM_TEXT = 1;
    public final int CHAT_FROM_IMAGE = 2;
    public final int CHAT_FROM_QUESTION_CARD = 3;//问题卡片
    public final int CHAT_FROM_REMARK_CARD = 4;
    public final int CHAT_FROM_DISCLOSURE_CARD = 5;
    public final int CHAT_FROM_REPLY_MESSAGE = 11;
    public final int CHAT_FROM_COLLECT_MESSAGE = 13;
    public final int CHAT_FROM_RESERVATION_MESSAGE = 17;
    public final int CHAT_FROM_IDEA_MESSAGE = 19;
    public final int CHAT_FROM_TOPIC_MESSAGE = 21;

    public final int CHAT_RECEIVE_OTHER = -3;

    public final int CHAT_RECEIVE_TEXT = 6;
    public final int CHAT_RECEIVE_IMAGE = 7;
    public final int CHAT_RECEIVE_QUESTION_CARD = 8;//问题卡片
    public final int CHAT_RECEIVE_REMARK_CARD = 9;
    public final int CHAT_RECEIVE_DISCLOSURE_CARD = 10;
    public final int CHAT_RECEIVE_REPLY_MESSAGE = 12;
    public final int CHAT_RECEIVE_COLLECT_MESSAGE = 14;
    /**
     * Recall and join notices have one type each, with no "from" or "receive" variant.
     */
    public final int CHAT_MESSAGE_REVOKE = 15;
    public final int CHAT_MESSAGE_ADD_GROUP = 16;
    public final int CHAT_RECEIVE_RESERVATION_MESSAGE = 18;
    public final int CHAT_RECEIVE_IDEA_MESSAGE = 20;
    public final int CHAT_RECEIVE_TOPIC_MESSAGE = 22;

    /**
     * Image corners are rounded with a 30 pixel radius.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));

    String messageTime = "";
    String messageSeq;
    String messageServerTime;

    String disclosureBeOfUseNum;
    String disclosureDimImg;
    String disclosureLookNum;
    String disclosureTitle;

    String groupShareQuestionMoney = "";
    String groupShareQuestionTitle = "";
    String groupShareQuestionImage = "";
    int isSendSuccess;

    String groupMessageType = "";
    String groupMessage = "";
    String groupNickName = "";
    String groupAvatarUrl = "";

    private List<String> addUserName;

    int isDel;

    boolean isSelected;


}
