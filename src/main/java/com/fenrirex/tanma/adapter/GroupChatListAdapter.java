/*
 * Renders a group chat as a RecyclerView list fed by one of three lists: server history beans
 * (groupChatList), live GroupChatBean rows (addMyChatBean) or locally stored ChatRecord rows
 * (dataBaseChatList). getItemViewType turns a row's message type, and whether its sender is the
 * current user, into a view-type code; onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder first copies the row into shared instance fields through readRowData, then
 * small bind helpers fill the views from those fields and attach callbacks to the listener
 * interfaces handed in. Those fields hold one row at a time, so the helpers must run inside the
 * same bind call, and listeners capture local copies of what they need. The public mutators edit
 * the lists in place, because the adapter keeps the caller's list references, and then send the
 * matching RecyclerView notifications.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import com.bumptech.glide.Glide;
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenrirex.tanma.R;

/**
 * Extends the generic RecyclerView.Adapter with the base ViewHolder type, so onBindViewHolder
 * tells the rows apart with instanceof checks on the concrete holder class rather than by reading
 * the view type again.
 */
public class GroupChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Server history rows. Most lookups and mutators test this list before addMyChatBean and
     * dataBaseChatList, but getItemCount, readRowData and seqAt test dataBaseChatList first.
     */
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupChatList;
    /**
     * Locally stored records. While this reference is non-null, getItemCount and readRowData take
     * every row from it; clearDataBaseChatList sets it to null so that the other two lists take
     * over.
     */
    private List<ChatRecord> dataBaseChatList;
    /**
     * Live rows. The constructor does not set this list, so it stays null until
     * addGroupChatListDate assigns it.
     */
    private List<GroupChatBean> addMyChatBean;

    /**
     * Medal codes of the row being bound. readRowData replaces it with a fresh list on every call,
     * and bindMedal reads it.
     */
    private ArrayList<Integer> mMedalList;

    private Context mContext;
    /**
     * Rounded-corner options with radius 10, created lazily on the first bind and used only for
     * the link thumbnail of remark cards.
     */
    private RequestOptions mLinkOptions;

    private int index = 0;

    /**
     * Messages picked in select mode. bindSelect reads it to draw the check state and passes the
     * same list object to the select listener, so changes the listener makes show up on the next
     * bind.
     */
    private List<MySelectedMessage> mMySelectedMessageList = new ArrayList<>();
    /**
     * Select mode flag. While it is true, select boxes are shown, long presses on content do
     * nothing, and card taps return early.
     */
    private boolean mIsShowSelected = false;


    /**
     * Keeps the context, an inflater built from it, the three list references and most listeners.
     * The head long-press listener and the agree listener are not constructor arguments; they are
     * set later through their own setters.
     */
    public GroupChatListAdapter(Context context, String addMySelfId, List<GroupChatRecordBean.DataBean.GroupMessageDataBean> chatList, List<ChatRecord> dataBaseChatList, OnClickShareCardItemListener onClickShareCardItemListener, OnGroupChatImageItemClickListener onGroupChatImageItemClickListener,
                                OnGroupRemarkItemClickListener onGroupRemarkItemClickListener, OnGroupDisclosureItemClickListener onGroupDisclosureItemClickListener, OnClickItemLongListener onClickItemLongListener,
                                OnClickSelectItemListener onClickSelectItemListener, OnGroupChatHeadClickListener onGroupChatHeadClickListener,
                                OnClickCollectQuestionItemListener onClickCollectQuestionItemListener, OnGroupChatMedalClickListener onGroupChatMedalClickListener,
                                OnClickReservationItemListener onClickReservationItemListener) {

        // The inflater is created once here and reused by onCreateViewHolder for every new holder.
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnGroupChatImageItemClickListener = onGroupChatImageItemClickListener;
        this.dataBaseChatList = dataBaseChatList;
        // Stores the caller's list object itself, so the caller and the adapter share the same
        // rows and edits on either side reach both.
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

    /**
     * bindImage calls this with the row's message text, which image rows hold as the image URL
     * that is also loaded into the view.
     */
    public interface OnGroupChatImageItemClickListener {
        void onImageItemClick(String imageUrl);
    }

    /**
     * bindCardClick calls this for Remark and idea cards, passing the link kind ("1" when the row
     * has a link URL, otherwise "2"), the card id taken from the message text, and the row
     * position, in that order.
     */
    public interface OnGroupRemarkItemClickListener {
        void onRemarkItemClick(String id, String title, int questionType);
    }

    /**
     * bindCardClick calls this for Disclosure cards with the card id, the row position, the
     * disclosure title and the row position again.
     */
    public interface OnGroupDisclosureItemClickListener {
        void onDisclosureItemClick(String id, int vipType, String title, int type);
    }

    /**
     * Fired by the long-press handler that bindCommon puts on a row's content view; the handler
     * skips it while select mode is on.
     */
    public interface OnClickItemLongListener {
        void onLongClick(View view, View view1, String messageType, String msgSeq, String msg, int isTextResourse, String messageText, String nickName, String messageTime, String url);
    }

    /**
     * Fired by a tap on the avatar, with the sender id, the nickname and the avatar URL captured
     * at bind time.
     */
    public interface OnGroupChatHeadClickListener {
        void onClickHead(String id, String name, String url);
    }

    /**
     * bindCardClick calls this for CollectQuestion cards with the card id, the row position, the
     * collect title and the deleted flag.
     */
    public interface OnClickCollectQuestionItemListener {
        void onClickCollect(String id, int videoType, String cardTitle, int cardStyle);
    }

    /**
     * bindMedalClick calls this with the medal code as a string: "2", "3" or "1".
     */
    public interface OnGroupChatMedalClickListener {
        void onClickMedal(String url);
    }

    /**
     * Fired by a long press on the avatar; it is set through setOnGroupChatHeadLongClickListener,
     * not through the constructor.
     */
    public interface OnGroupChatHeadLongClickListener {
        void onLongClickHead(String name, String id);
    }

    /**
     * Fired by a tap on a row's select box and given the shared selected-message list, so the
     * receiver can add or remove entries in it.
     */
    public interface OnClickSelectItemListener {
        void onSelectClick(String messageType, int chatType, String msgSeq, List<MySelectedMessage> selectedMessageList, String url, String messageText);
    }

    /**
     * bindCardClick calls this for ShareCard rows with the card id, the row position, the message
     * seq and the deleted flag.
     */
    public interface OnClickShareCardItemListener {
        void onClickShardCard(String id, int cardStyle, String cardTitle, int cardType);
    }

    /**
     * bindLocation calls this with the row's root layout, its highlight background view and the
     * message seq when that seq equals the stored highlight target.
     */
    public interface OnLocationItemViewListener {
        void onReturnItemView(RelativeLayout rl, ImageView fivBgAvatar, String messageSeq);
    }

    /**
     * bindCardClick calls this for Reservation cards with the card id, the row position, the
     * reservation title and the deleted flag.
     */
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
    /**
     * Highlight target set by setReturnItemViewListener. bindLocation compares it with the row's
     * message seq, so it has to hold a seq for any row to match.
     */
    private String mNeedAnimationPosition;


    /**
     * Only flips the flag. Box visibility is set in bindSelect, so rows already on screen change
     * only after the caller redraws them.
     */
    public void setShowSelected(boolean isShow) {
        mIsShowSelected = isShow;
    }

    public boolean getShowSelected() {
        return mIsShowSelected;
    }

    /**
     * Empties the selection without redrawing; check marks already drawn stay until the rows are
     * bound again.
     */
    public void clearSelectedListData() {
        if (mMySelectedMessageList != null) {
            mMySelectedMessageList.clear();
        }
    }

    /**
     * Finds the row whose seq equals msg_seq and returns a two-item list: the sender id, then the
     * row index, both as strings. For example, seq "s7" at index 4 sent by user 1001 gives
     * ["1001", "4"]. The loop does not stop at the first match, so when seqs repeat, the last
     * matching row wins. It searches groupChatList if that list is non-null and addMyChatBean
     * otherwise, and returns null for an empty seq or when nothing matches.
     */
    public List<String> deleteRecallItem(String msg_seq) {
        if (TextUtils.isEmpty(msg_seq)) {
            return null;
        }
        // Empty strings mark "not found"; they are tested after the loops.
        String from_id = "";
        String position = "";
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
        // Both values must be present; a row matched with an empty sender id is reported as not
        // found.
        if (TextUtils.isEmpty(from_id) || TextUtils.isEmpty(position)) {
            return null;
        }
        // The order of the two entries is the contract with callers: sender id first, index
        // second.
        List<String> list = new ArrayList<>();
        list.add(from_id);
        list.add(position);
        return list;
    }

    /**
     * Decides whether a join notice needs a new row. It returns true when the caller should append
     * a new row; it returns false after the names in list have been merged into the last row,
     * which must be an AddGroup notice for which AppUtil.isTimeExceedIsFiveMinute returns true on
     * its ctime. An empty source list, or both lists being null, also returns true.
     */
    public boolean getEndIsAddGroupMessage(List<String> list) {
        if (groupChatList != null) {
            int position;
            if (groupChatList.size() == 0) {
                return true;
            } else {
                // Only the last row is checked, so an older join notice higher in the list is
                // never merged into.
                position = groupChatList.size() - 1;
            }

            String type = groupChatList.get(position).getType();
            String time = String.valueOf(groupChatList.get(position).getCtime());
            // The literal "AddGroup" is the same type string that getType maps to the join-notice
            // view type 16.
            if (!TextUtils.isEmpty(type) && type.equals("AddGroup") && !TextUtils.isEmpty(time)) {
                boolean isFiveMinute = AppUtil.isTimeExceedIsFiveMinute(time);
                if (isFiveMinute) {
                    List<String> listData = groupChatList.get(position).getGroupAddUserBeanList();
                    // Names are appended only when the notice already holds a non-null, non-empty
                    // list; a notice from the history holds none, so a new notice is appended.
                    if (listData != null && listData.size() > 0) {
                        // The names are added to the list held by the stored bean itself, so the
                        // notice grows in place and the redraw shows the joined names through
                        // readRowData.
                        listData.addAll(list);
                        notifyItemChanged(position);
                        return false;
                    }
                }
            }
        } else if (addMyChatBean != null) {
            // Same check for the live list, but here a recent AddGroup row returns false and is
            // redrawn whether or not its name list could take the new names.
            int position;
            if (addMyChatBean.size() == 0) {
                return true;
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
        // Reached when the last row is not a recent join notice, or when a history notice holds no
        // name list, so the caller appends a new notice.
        return true;
    }

    /**
     * Replaces the row at position, for example with a recall notice, and redraws only that row.
     * position must be a valid index, or List.set throws IndexOutOfBoundsException.
     */
    public void addGroupListRecallData(int position, GroupChatRecordBean.DataBean.GroupMessageDataBean chatMessageBean) {
        groupChatList.set(position, chatMessageBean);
        notifyItemChanged(position);
    }

    /**
     * Live-list counterpart of addGroupListRecallData, with the same index requirement.
     */
    public void addLiveGroupListRecallData(int position, GroupChatBean chatMessageBean) {
        addMyChatBean.set(position, chatMessageBean);
        notifyItemChanged(position);
    }

    /**
     * Swaps in another history list and redraws everything. The adapter keeps the passed list
     * object rather than a copy.
     */
    public void setGroupChatListData(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> chatList) {
        this.groupChatList = chatList;
        notifyDataSetChanged();
    }

    /**
     * Circle-crop options, created lazily on the first bind and used for avatars in bindCommon.
     */
    private RequestOptions mOptions;

    /**
     * Fired by a tap on a row's agree area, with the seq read at tap time and the row position.
     */
    public interface OnClickAgreeListener {
        void onAgreeClick(String msgSeq, int position);
    }

    public OnClickAgreeListener mOnClickAgreeListener;

    public void setOnClickAgreeListener(OnClickAgreeListener listener) {
        mOnClickAgreeListener = listener;
    }

    /**
     * Hands out the adapter's own selection list, not a copy, so callers can read or change it
     * directly.
     */
    public List<MySelectedMessage> getSelectedListData() {
        return mMySelectedMessageList;
    }


    /**
     * Fills in the seq for rows that have none and whose server time equals time; every such row
     * is updated, not only the first. time must be a decimal integer string, or Integer.parseInt
     * throws NumberFormatException. Only the first non-null list among groupChatList,
     * addMyChatBean and dataBaseChatList is searched, and nothing is redrawn, because seqAt reads
     * the seq again when a row is tapped.
     */
    public void setAboutTimeMessageSeq(String time, String messageSeq) {
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(messageSeq)) {
            int time2 = Integer.parseInt(time);
            LogUtils.i("TESTDQWDQWD", "time2:" + time2);
            if (groupChatList != null) {

                for (int i = 0; i < groupChatList.size(); i++) {
                    if (TextUtils.isEmpty(groupChatList.get(i).getMsg_seq())) {
                        // History and live rows keep ctime as a number and are compared directly
                        // with the parsed value.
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
                if (dataBaseChatList != null) {
                    for (int i = 0; i < dataBaseChatList.size(); i++) {
                        if (TextUtils.isEmpty(dataBaseChatList.get(i).getMessageUniquenessId())) {
                            if (!TextUtils.isEmpty(dataBaseChatList.get(i).getCtime())) {
                                // Stored records keep ctime as a string, so the parsed value is
                                // turned back into text first. For example, time "01234" parses to
                                // 1234 and matches a record whose ctime is "1234" but not one
                                // whose ctime is "01234".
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
     * Empties the stored-record list and drops the reference, so getItemCount and readRowData fall
     * through to groupChatList or addMyChatBean. The list object is shared with the caller, so the
     * caller's copy is emptied too. No redraw is sent here.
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
        // The new target takes effect on the next bind of the matching row; nothing is redrawn
        // here.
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
        if ("GroupChat".equals(chatType)) {
            // Walks backward from the newest row and skips rows with an empty type, as well as
            // recalls and join notices. The caller must make sure groupChatList is non-null when
            // it passes "GroupChat".
            for (int i = groupChatList.size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(groupChatList.get(i).getType())
                        && !groupChatList.get(i).getType().equals("Revoke")
                        && !groupChatList.get(i).getType().equals("AddGroup")) {
                    List<String> list = new ArrayList<>();
                    LogUtils.i("TEWQDQW222", "a:" + i);
                    // Mirrors getItemViewType, which also treats a remark of remark type 2 as an
                    // idea.
                    list.add(groupChatList.get(i).getRemark_type() == 2 ? "idea" : groupChatList.get(i).getType());
                    list.add(groupChatList.get(i).getNickname());
                    list.add(groupChatList.get(i).getMessage());
                    list.add(String.valueOf(groupChatList.get(i).getCtime()));
                    return list;
                }
            }
        } else if ("LiveDataChat".equals(chatType)) {
            // The live branch does not map remark type 2 to "idea"; it reports the stored type as
            // it is.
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
        // Returned for an unknown chatType and when every row is a recall, a join notice or
        // untyped.
        return null;
    }

    public OnLocationItemViewListener mOnLocationItemViewListener;

    /**
     * Sender id the adapter was created for, taken from the constructor.
     */
    private String mOwnerId;
    private String isDataBase = "";
    private LayoutInflater mInflater;

    /**
     * Recall fields: readRowData fills them for each row and the recall branch of onBindViewHolder
     * reads them. For stored records, the recalled name and id are the record's own nickname and
     * sender id.
     */
    private String byRecallName;
    private String byRecallUserId;
    private String byRecallMessageSeq;

    private String recallType;
    private String recallName;

    /**
     * Reservation card fields. reservationComment is not set for stored records, so for those rows
     * it keeps the value of the last history or live row that was bound.
     */
    private String reservationTitle;
    private String reservationMoney;
    private String reservationComment;
    private String reservationLooksNum;
    private String reservationBuyNum;
    private String reservationDetail;
    private String reservationDeductionMoney;

    /**
     * Collect card fields. collectNum is an int, so bindCollect shows it through String.valueOf,
     * and it falls back to 0 when the stored text is not numeric.
     */
    private String collectImg;
    private String collectTitle;
    private int collectNum;
    private String collectMoney;
    private String collectAnswerNum;

    /**
     * Remark and link card fields. linkUrl decides whether bindRemark shows the link strip and
     * which link kind bindCardClick reports.
     */
    String linkTitle;
    private String agree;
    private String agreeState;
    String linkImgUrl;
    String linkRemarkContent;
    String linkAgreeNum;
    String linkUrl;

    String linkRemarkLooksNum;
    /**
     * Reply fields, shown by the two reply holders as the quoted nickname and quoted text.
     */
    private String replyUserNickname;
    private String replyMessage;
    private String replySeq;

    /**
     * Topic fields. For stored records, top_message is the message text and topicLooksNum is 0.
     */
    private String top_message;
    private String topic;

    private String ideaImageUrl;

    String groupShareQuestionLookNum;
    String groupShareQuestionShareNum;
    private int topicLooksNum;

    /**
     * View-type codes. getType and the switch in onCreateViewHolder use the same numbers written
     * as literals, not these constants, so a change here has to be made in all three places
     * together.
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

    /**
     * View type for other-type messages from other members; it shares its holder with -1.
     */
    public final int CHAT_RECEIVE_OTHER = -3;

    public final int CHAT_RECEIVE_TEXT = 6;
    public final int CHAT_RECEIVE_IMAGE = 7;
    public final int CHAT_RECEIVE_QUESTION_CARD = 8;//问题卡片
    public final int CHAT_RECEIVE_REMARK_CARD = 9;
    public final int CHAT_RECEIVE_DISCLOSURE_CARD = 10;
    public final int CHAT_RECEIVE_REPLY_MESSAGE = 12;
    public final int CHAT_RECEIVE_COLLECT_MESSAGE = 14;
    public final int CHAT_MESSAGE_REVOKE = 15;
    public final int CHAT_MESSAGE_ADD_GROUP = 16;
    public final int CHAT_RECEIVE_RESERVATION_MESSAGE = 18;
    public final int CHAT_RECEIVE_IDEA_MESSAGE = 20;
    public final int CHAT_RECEIVE_TOPIC_MESSAGE = 22;

    /**
     * Rounded-corner options with radius 30, used for content pictures, card images and idea
     * images.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));

    /**
     * Shared per-row fields: readRowData overwrites them for the row being bound, so they are
     * valid only during that onBindViewHolder call.
     */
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

    /**
     * Names shown on a join notice. It is reset to null on every bind and is never set for stored
     * records, so those rows fall back to the message text.
     */
    private List<String> addUserName;

    /**
     * 1 when the shared question was deleted. bindQuestion then shows a deletion notice instead of
     * the title, and card clicks pass the flag on.
     */
    int isDel;

    /**
     * Selection flag copied from the row. The check mark drawn by bindSelect comes from
     * mMySelectedMessageList rather than from this field.
     */
    boolean isSelected;


    /**
     * 科普
     */
    class GroupChatCollectMeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_collect_share_card_title)
        LinearLayout llCollectShareCardTitle;
        @BindView(R.id.tv_collect_share_card_money)
        TextView tvCollectShareCardMoney;
        @BindView(R.id.iv_sponsor_collect_share_card_item_header)
        ImageView ivSponsorCollectShareCardItemHeader;
        @BindView(R.id.iv_sponsor_collect_share_question)
        ImageView ivSponsorCollectShareQuestion;
        @BindView(R.id.tv_sponsor_collect_share_question)
        TextView tvSponsorCollectShareQuestion;
        @BindView(R.id.tv_sponsor_collect_share_question_share)
        TextView tvSponsorCollectShareQuestionShare;
        @BindView(R.id.tv_sponsor_share_question_look)
        TextView tvSponsorShareQuestionLook;
        @BindView(R.id.tv_sponsor_collect_share_card_agree_num)
        TextView tvSponsorCollectShareCardAgreeNum;
        @BindView(R.id.ll_sponsor_collect_share_card_agree)
        LinearLayout llSponsorCollectShareCardAgree;
        @BindView(R.id.tv_sponsor_collect_share_card_message_time)
        TextView tvSponsorCollectShareCardMessageTime;
        @BindView(R.id.card_view_sponsor_collect_question_share)
        CardView cvSponsorCollectQuestionShare;
        @BindView(R.id.rl_sponsor_collect_share_card)
        RelativeLayout rlSponsorCollectShareCard;

        /**
         * Created for view type 13 from group_chat_sponsor_collect and filled by bindCollect and
         * bindCommon. ButterKnife.bind fills the annotated fields from itemView and throws when a
         * required id is missing from the inflated layout.
         */
        public GroupChatCollectMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 我发起的想法
     */
    class GroupChatIdeaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_idea_card_title)
        TextView tvIdeaCardTitle;
        @BindView(R.id.iv_idea)
        ImageView ivIdea;
        @BindView(R.id.tv_sponsor_share_idea_agree)
        TextView tvSponsorShareIdeaAgree;
        @BindView(R.id.tv_sponsor_share_idea_look)
        TextView tvSponsorShareIdeaLook;
        @BindView(R.id.iv_sponsor_idea_chat_item_header)
        ImageView ivSponsorIdeaChatItemHeader;
        @BindView(R.id.tv_sponsor_idea_message_time)
        TextView tvSponsorIdeaMessageTime;
        @BindView(R.id.tv_sponsor_idea_agree_num)
        TextView tvSponsorIdeaAgreeNum;
        @BindView(R.id.ll_sponsor_idea_agree)
        LinearLayout llSponsorIdeaAgree;
        @BindView(R.id.rl_sponsor_idea)
        RelativeLayout rlSponsorIdea;
        @BindView(R.id.card_view_sponsor_idea_share)
        CardView cvSponsorIdeaShare;

        /**
         * Created for view type 19, the current user's idea card. The title comes from the remark
         * text and the image from the idea image URL.
         */
        public GroupChatIdeaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 预约
     */
    class GroupChatReservationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reservation_deduction_money)
        TextView tvReservationDeductionMoney;
        @BindView(R.id.tv_reservation_share_card_money)
        TextView tvReservationShareCardMoney;
        @BindView(R.id.iv_sponsor_reservation_share_card_item_header)
        ImageView ivSponsorReservationShareCardItemHeader;
        @BindView(R.id.tv_sponsor_share_reservation_look_num)
        TextView tvSponsorShareReservationLookNum;
        @BindView(R.id.tv_sponsor_reservation_share_card_agree_num)
        TextView tvSponsorReservationShareCardAgreeNum;
        @BindView(R.id.ll_sponsor_reservation_share_card_agree)
        LinearLayout llSponsorReservationShareCardAgree;
        @BindView(R.id.tv_sponsor_reservation_share_card_message_time)
        TextView tvSponsorReservationShareCardMessageTime;
        @BindView(R.id.card_view_sponsor_reservation_card)
        CardView cvSponsorReservationCard;
        @BindView(R.id.rl_sponsor_reservation_share_card)
        RelativeLayout rlSponsorReservationShareCard;

        /**
         * Created for view type 17, the current user's reservation card. Its two money views show
         * the reservation title and the reservation money.
         */
        public GroupChatReservationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Optional. Without it, a long press on an avatar is still consumed but does nothing.
     */
    public void setOnGroupChatHeadLongClickListener(OnGroupChatHeadLongClickListener mOnGroupChatHeadLongClickListener) {
        this.mOnGroupChatHeadLongClickListener = mOnGroupChatHeadLongClickListener;
    }


    //取最后一条消息的内容，按当前使用的数据源区分
    public List<String> getEndDataContentList() {
        // The history list wins when it holds at least one row; if its last element is null, the
        // result is null and the live list is not consulted. Stored records are never consulted.
        if (groupChatList != null && groupChatList.size() > 0) {
            if (groupChatList.get(groupChatList.size() - 1) != null) {
                return findGroupChatEndMessage("GroupChat");
            }
            return null;
        }
        if (addMyChatBean != null && addMyChatBean.size() > 0
                && addMyChatBean.get(addMyChatBean.size() - 1) != null) {
            return findGroupChatEndMessage("LiveDataChat");
        }
        return null;
    }


    /**
     * Returns the adapter's own list, so edits made by the caller change what is drawn, without
     * any notification.
     */
    public List<GroupChatRecordBean.DataBean.GroupMessageDataBean> getGroupChatList() {
        return groupChatList;
    }


    /**
     * Returns the same reference as getGroupChatList, for use inside the adapter.
     */
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> findGroupChatListIsNull() {
        return groupChatList;
    }


    /**
     * Appends a history row and announces an insert at the last index; for example, when the size
     * becomes 5, item 4 is announced. groupChatList must be non-null, or add throws.
     */
    public void addGroupListData(GroupChatRecordBean.DataBean.GroupMessageDataBean bean) {
        groupChatList.add(bean);
        notifyItemInserted(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }


    /**
     * Appends a stored record in the same way; dataBaseChatList must be non-null.
     */
    public void addDataBaseGroupListData(ChatRecord record) {
        dataBaseChatList.add(record);
        notifyItemInserted(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }


    public List<ChatRecord> getDataBaseChatList() {
        return dataBaseChatList;
    }


    /**
     * Replaces the live list reference but announces a change only for the last position, so other
     * rows are not redrawn by this call.
     */
    public void addGroupChatListDate(List<GroupChatBean> addMyChatBean) {
        this.addMyChatBean = addMyChatBean;
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }


    //在列表头部插入更早的消息
    public void refreshGroupChatList(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> list) {
        // After the insert, the whole list is marked changed because every row's click handlers
        // captured their old positions. For example, 20 older rows prepended to 30 give an insert
        // at 0..19 and a change over 0..49.
        if (groupChatList != null && list != null) {
            groupChatList.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
            notifyItemRangeChanged(0, groupChatList.size());
        }
    }


    //在列表尾部追加消息
    public void refreshFooterData(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> list) {
        if (groupChatList != null && list != null) {
            int oldSize = groupChatList.size();
            // Inserting at index size is the same as appending to the end.
            groupChatList.addAll(groupChatList.size(), list);
            notifyItemRangeInserted(oldSize, list.size());
            // Marks the first appended row changed, with the new size as payload. No payload-aware
            // onBindViewHolder is overridden, so RecyclerView falls back to a full rebind. For
            // example, 10 rows plus 3 gives inserts 10..12 and a change at 10 with payload 13.
            notifyItemChanged(oldSize, Integer.valueOf(groupChatList.size()));
        }
    }


    /**
     * Prepends older stored records and rebinds the whole list so that the positions captured in
     * click handlers stay correct; tag is not read.
     */
    public void refreshDataBaseGroupChatList(List<ChatRecord> list, String tag) {
        if (dataBaseChatList != null && list != null) {
            LogUtils.i("TESTZH", "DQWDQW");
            dataBaseChatList.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
            notifyItemRangeChanged(0, dataBaseChatList.size());
        }
    }


    /**
     * Unlike clearDataBaseChatList, this keeps the empty list object, so getItemCount keeps
     * reading it and shows zero rows even if other lists hold data.
     */
    public void refreshDataBaseGroupChatListNull() {
        if (dataBaseChatList != null) {
            dataBaseChatList.clear();
            notifyDataSetChanged();
        }
    }


    //为还没有消息序号的条目补上序号
    public void setGroupChatList(int position, String msgSeq) {
        // The branch is chosen by size as well as by null: if the history list is too short for
        // position, the live list is tried, then stored records. For example, a history list of
        // size 3 with position 5 goes to addMyChatBean. Rows that already have a seq are left
        // alone.
        if (groupChatList != null && groupChatList.size() > position) {
            if (TextUtils.isEmpty(groupChatList.get(position).getMsg_seq())) {
                groupChatList.get(position).setMsg_seq(msgSeq);
            }
        } else if (addMyChatBean != null && addMyChatBean.size() > position) {
            if (TextUtils.isEmpty(addMyChatBean.get(position).getMsg_seq())) {
                addMyChatBean.get(position).setMsg_seq(msgSeq);
            }
        } else if (dataBaseChatList != null && dataBaseChatList.size() > position
                && TextUtils.isEmpty(dataBaseChatList.get(position).getMessageUniquenessId())) {
            dataBaseChatList.get(position).setMessageUniquenessId(msgSeq);
        }
    }


    /**
     * Returns the index of the first row whose seq equals msgSeq, or -1. Only the first non-null
     * list among history, live and stored records is searched.
     */
    public int getGroupChatListValueIndex(String msgSeq) {
        if (TextUtils.isEmpty(msgSeq)) {
            return -1;
        }
        if (groupChatList != null) {
            for (int index = 0; index < groupChatList.size(); index++) {
                String seq = groupChatList.get(index).getMsg_seq();
                if (!TextUtils.isEmpty(seq) && seq.equals(msgSeq)) {
                    return index;
                }
            }
        } else if (addMyChatBean != null) {
            for (int index = 0; index < addMyChatBean.size(); index++) {
                String seq = addMyChatBean.get(index).getMsg_seq();
                if (!TextUtils.isEmpty(seq) && seq.equals(msgSeq)) {
                    return index;
                }
            }
        } else if (dataBaseChatList != null) {
            for (int index = 0; index < dataBaseChatList.size(); index++) {
                String id = dataBaseChatList.get(index).getMessageUniquenessId();
                if (!TextUtils.isEmpty(id) && id.equals(msgSeq)) {
                    return index;
                }
            }
        }
        return -1;
    }


    /**
     * Returns the agree count at position only when that row's seq equals msgSeq, and 0 otherwise.
     * The stored count is text; a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getMessageAgree(int position, String msgSeq) {
        if (groupChatList != null && groupChatList.size() > position) {
            GroupChatRecordBean.DataBean.GroupMessageDataBean bean = groupChatList.get(position);
            if (!TextUtils.isEmpty(bean.getMsg_seq()) && bean.getMsg_seq().equals(msgSeq)) {
                return bean.getAgree();
            }
        } else if (addMyChatBean != null && addMyChatBean.size() > position) {
            GroupChatBean bean = addMyChatBean.get(position);
            if (!TextUtils.isEmpty(bean.getMsg_seq()) && bean.getMsg_seq().equals(msgSeq)) {
                return bean.getAgree();
            }
        } else if (dataBaseChatList != null && dataBaseChatList.size() > position) {
            ChatRecord record = dataBaseChatList.get(position);
            if (!TextUtils.isEmpty(record.getMessageUniquenessId())
                    && record.getMessageUniquenessId().equals(msgSeq)
                    && !TextUtils.isEmpty(record.getAgreeCountNum())) {
                return Integer.parseInt(record.getAgreeCountNum());
            }
        }
        return 0;
    }


    /**
     * Writes the agree count at position when the seq matches; an empty agreeNum becomes 0 (or "0"
     * for stored records). Nothing is redrawn, so the caller must refresh the row to show the
     * count.
     */
    public void setMessageAgree(int position, String msgSeq, String agreeNum) {
        if (groupChatList != null && groupChatList.size() > position) {
            GroupChatRecordBean.DataBean.GroupMessageDataBean bean = groupChatList.get(position);
            if (!TextUtils.isEmpty(bean.getMsg_seq()) && bean.getMsg_seq().equals(msgSeq)) {
                bean.setAgree(!TextUtils.isEmpty(agreeNum) ? Integer.parseInt(agreeNum) : 0);
            }
        } else if (addMyChatBean != null && addMyChatBean.size() > position) {
            GroupChatBean bean = addMyChatBean.get(position);
            if (!TextUtils.isEmpty(bean.getMsg_seq()) && bean.getMsg_seq().equals(msgSeq)) {
                bean.setAgree(!TextUtils.isEmpty(agreeNum) ? Integer.parseInt(agreeNum) : 0);
            }
        } else if (dataBaseChatList != null && dataBaseChatList.size() > position) {
            ChatRecord record = dataBaseChatList.get(position);
            if (!TextUtils.isEmpty(record.getMessageUniquenessId())
                    && record.getMessageUniquenessId().equals(msgSeq)) {
                record.setAgreeCountNum(TextUtils.isEmpty(agreeNum) ? "0" : agreeNum);
            }
        }
    }


    /**
    公告
     */
    class GroupChatDisclosureMeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chat_disclosure_look_num)
        TextView tvChatDisclosureLookNum;
        @BindView(R.id.iv_sponsor_disclosure_chat_item_head)
        ImageView ivSponsorDisclosureChatItemHead;
        @BindView(R.id.tv_disclosure_card_title)
        TextView tvDisclosureCardTitle;
        @BindView(R.id.iv_sponsor_disclosure_img)
        ImageView ivSponsorDisclosureImg;
        @BindView(R.id.tv_sponsor_disclosure_agree_num)
        TextView tvSponsorDisclosureAgreeNum;
        @BindView(R.id.ll_sponsor_disclosure_agree)
        LinearLayout llSponsorDisclosureAgree;
        @BindView(R.id.tv_sponsor_disclosure_message_time)
        TextView tvSponsorDisclosureMessageTime;
        @BindView(R.id.card_view_sponsor_disclosure_share)
        CardView cvSponsorDisclosureShare;

        /**
         * Created for view type 5, the current user's disclosure card, filled by bindDisclosure
         * and bindCommon.
         */
        public GroupChatDisclosureMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 我发送的其他消息
     */
    class GroupChatOtherMeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sponsor_other_chat_item_header)
        ImageView ivSponsorOtherChatItemHeader;
        @BindView(R.id.chat_item_content_other)
        TextView chatItemContentOther;
        @BindView(R.id.tv_sponsor_other_message_time)
        TextView tvSponsorOtherMessageTime;

        /**
         * Created for view type -2. It binds only the avatar and the time, and shows a fixed
         * placeholder text.
         */
        public GroupChatOtherMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 接受文字信息
     */
    class GroupChatReceiveOtherHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_receive_other_header)
        ImageView ivReceiveOtherHeader;
        @BindView(R.id.chat_receive_content_other)
        TextView chatReceiveContentOther;
        @BindView(R.id.tv_receive_other_nick_name)
        TextView tvReceiveOtherNickName;
        @BindView(R.id.tv_receive_other_message_time)
        TextView tvReceiveOtherMessageTime;

        /**
         * Created for view types -1 and -3, with the sender's nickname and the same placeholder
         * text as the -2 holder.
         */
        public GroupChatReceiveOtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 接收话题
     */
    class GroupChatReceiveTopicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_receive_topic_card_title)
        TextView tvReceiveTopicCardTitle;
        @BindView(R.id.tv_receive_share_topic_look)
        TextView tvReceiveShareTopicLook;
        @BindView(R.id.iv_receive_topic_header)
        ImageView ivReceiveTopicHeader;
        @BindView(R.id.tv_receive_topic_nick_name)
        TextView tvReceiveTopicNickName;
        @BindView(R.id.iv_receive_topic_peer_medal_trumpet)
        ImageView ivReceiveTopicPeerMedalTrumpet;
        @BindView(R.id.tv_receive_topic_peer_medal_golden)
        ImageView ivReceiveTopicPeerMedalGolden;
        @BindView(R.id.iv_receive_topic_peer_medal_specialist)
        ImageView ivReceiveTopicPeerMedalSpecialist;
        @BindView(R.id.ll_receive_topic_chat_medal)
        LinearLayout llReceiveTopicChatMedal;
        @BindView(R.id.tv_receive_topic_agree_num)
        TextView tvReceiveTopicAgreeNum;
        @BindView(R.id.ll_receive_topic_agree)
        LinearLayout llReceiveTopicAgree;
        @BindView(R.id.tv_receive_topic_message_time)
        TextView tvReceiveTopicMessageTime;
        @BindView(R.id.card_view_receiver_topic_share)
        CardView cvReceiveTopicShare;
        @BindView(R.id.rl_receive_topic)
        RelativeLayout rlReceiveTopic;

        /**
         * Created for view type 22, another member's topic card. It gets medals, but no card-click
         * handler and no select box.
         */
        public GroupChatReceiveTopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Each viewType maps to one layout and holder. Values -2 and -3 are the other-type messages
     * sent by the user and by others; -1, a message without a type, shares -3's holder. The
     * positive values from 1 to 22 cover the remaining kinds, and the value decides which bound
     * views the holder exposes.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every value getItemViewType can return has a case below, so null comes back only for
        // values outside that set.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            //自己发出的其它类型消息
            case -2:
                // Inflating with the parent and false takes layout params from the RecyclerView
                // without attaching the view, leaving attachment to RecyclerView.
                holder = new GroupChatOtherMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_other_item, parent, false));
                break;
            // Other-type messages sent by other members, shown with a nickname, and messages
            // without a type (-1).
            case -1:
            case -3:
                holder = new GroupChatReceiveOtherHolder(mInflater.inflate(R.layout.group_chat_receive_other_item, parent, false));
                break;
            //Text类型
            case 1:
                holder = new GroupChatTextMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_text, parent, false));
                break;

            //Image类型
            case 2:
                holder = new GroupChatImageMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_image, parent, false));
                break;

            //提问
            case 3:
                holder = new GroupChatQuestionMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_question, parent, false));
                break;

            //评论
            case 4:
                holder = new GroupChatRemarkMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_remark, parent, false));
                break;

            //接龙
            case 5:
                holder = new GroupChatDisclosureMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_disclosure, parent, false));
                break;

            case 6:
                holder = new GroupChatReceiveTextHolder(mInflater.inflate(R.layout.group_chat_receive_text_item, parent, false));
                break;

            case 7:
                holder = new GroupChatReceiveImageHolder(mInflater.inflate(R.layout.group_chat_receive_image_item, parent, false));
                break;

            case 8:
                holder = new GroupChatReceiveQuestionHolder(mInflater.inflate(R.layout.group_chat_receive_question_item, parent, false));
                break;

            case 9:
                holder = new GroupChatReceiveRemarkHolder(mInflater.inflate(R.layout.group_chat_receive_remark_item, parent, false));
                break;

            case 10:
                holder = new GroupChatReceiveDisclosureHolder(mInflater.inflate(R.layout.group_chat_receive_disclosure_item, parent, false));
                break;

            case 11:
                holder = new GroupChatReplyTextMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_reply_item, parent, false));
                break;

            case 12:
                holder = new GroupChatReceiveReplyTextHolder(mInflater.inflate(R.layout.group_chat_receive_reply_item, parent, false));
                break;

            case 13:
                holder = new GroupChatCollectMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_collect, parent, false));
                break;

            case 14:
                holder = new GroupChatReceiveCollectHolder(mInflater.inflate(R.layout.group_chat_receive_collect_item, parent, false));
                break;

            case 15:
                holder = new GroupChatRecallHolder(mInflater.inflate(R.layout.group_chat_recall_message_item, parent, false));
                break;

            case 16:
                holder = new GroupChatAddUserHolder(mInflater.inflate(R.layout.group_chat_user_add_message_item, parent, false));
                break;
            case 17:
                holder = new GroupChatReservationHolder(mInflater.inflate(R.layout.group_chat_sponsor_reservation_item, parent, false));
                break;

            case 18:
                holder = new GroupChatReceiveReservationHolder(mInflater.inflate(R.layout.group_chat_receive_reservation_item, parent, false));
                break;
            case 19:
                holder = new GroupChatIdeaHolder(mInflater.inflate(R.layout.group_chat_sponsor_idea_item, parent, false));
                break;
            case 20:
                holder = new GroupChatReceiveIdeaHolder(mInflater.inflate(R.layout.group_chat_receive_idea_item, parent, false));
                break;
            case 21:
                holder = new GroupChatTopicTextMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_topic, parent, false));
                break;
            case 22:
                holder = new GroupChatReceiveTopicHolder(mInflater.inflate(R.layout.group_chat_receive_topic_item, parent, false));
                break;

        }
        return holder;
    }


    /**
     * 绑定一行：先从当前使用的数据源（数据库、云端、本地）读出这一行的公共字段，再按holder类型填充视图
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Both option sets are built on the first bind and reused for later rows.
        if (mOptions == null) {
            mOptions = RequestOptions.circleCropTransform();
        }
        if (mLinkOptions == null) {
            mLinkOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        }
        // Must run before any bind helper, since the helpers read the row fields that readRowData
        // fills; it also returns the sender id for the avatar callbacks.
        final String fromId = readRowData(position);
        // The concrete holder class picks which fields are shown. The holder classes do not extend
        // one another, so the order of these checks does not change the result.
        if (holder instanceof GroupChatTextMeHolder) {
            GroupChatTextMeHolder h = (GroupChatTextMeHolder) holder;
            // The message text is the displayed body for text rows.
            h.chatItemContentText.setText(groupMessage);
            bindCommon(position, fromId, h.ivSponsorTextChatItemHeader, h.tvSponsorTextMessageTime, h.llSponsorTextAgree, h.tvSponsorTextAgreeNum, h.chatItemContentText);
            bindSelect(position, h.ivSponsorGroupChatSelect);
            bindLocation(h.rlSponsorText, h.ivSponsorTextAnimationBg);
        } else if (holder instanceof GroupChatReceiveTextHolder) {
            GroupChatReceiveTextHolder h = (GroupChatReceiveTextHolder) holder;
            h.chatReceiveContentText.setText(groupMessage);
            h.tvReceiveTextNickName.setText(groupNickName);
            bindCommon(position, fromId, h.ivReceiveTextHeader, h.tvReceiveTextMessageTime, h.llReceiveTextAgree, h.tvReceiveTextAgreeNum, h.chatReceiveContentText);
            bindMedal(h.llReceiveTextChatMedal, h.ivReceiveTextPeerMedalGolden, h.ivReceiveTextPeerMedalSpecialist, h.ivReceiveTextPeerMedalTrumpet);
            bindSelect(position, h.ivReceiveGroupChatSelect);
            bindLocation(h.rlReceiveText, h.ivAnimationBg);
        } else if (holder instanceof GroupChatImageMeHolder) {
            GroupChatImageMeHolder h = (GroupChatImageMeHolder) holder;
            // For image rows, the message text is the picture URL; the picture is also the
            // long-press target.
            bindImage(h.ivSponsorImage);
            bindCommon(position, fromId, h.ivSponsorImageChatItemHeader, h.tvSponsorImageMessageTime, h.llSponsorImageAgree, h.tvSponsorImageAgreeNum, h.ivSponsorImage);
            bindSelect(position, h.ivSponsorGroupChatImageSelect);
        } else if (holder instanceof GroupChatReceiveImageHolder) {
            GroupChatReceiveImageHolder h = (GroupChatReceiveImageHolder) holder;
            h.tvReceiveImageNickName.setText(groupNickName);
            bindImage(h.ivReceiveImageContent);
            bindCommon(position, fromId, h.ivReceiveImageHeader, h.tvReceiveImageMessageTime, h.llReceiveImageAgree, h.tvReceiveImageAgreeNum, h.ivReceiveImageContent);
            bindMedal(h.llReceiveImageChatMedal, h.ivReceiveImagePeerMedalGolden, h.ivReceiveImagePeerMedalSpecialist, h.ivReceiveImagePeerMedalTrumpet);
            bindSelect(position, h.ivReceiveGroupChatImageSelect);
        } else if (holder instanceof GroupChatQuestionMeHolder) {
            GroupChatQuestionMeHolder h = (GroupChatQuestionMeHolder) holder;
            // Question cards also get bindCardClick, which routes taps by message type; for these
            // rows the id passed on is the message text.
            bindQuestion(h.tvSponsorShareQuestion, h.tvShareCardMoney, h.ivSponsorShareQuestion, h.tvSponsorShareQuestionShare, h.tvSponsorShareQuestionLook);
            bindCommon(position, fromId, h.ivSponsorShareCardItemHeader, h.tvSponsorShareCardMessageTime, h.llSponsorShareCardAgree, h.tvSponsorShareCardAgreeNum, h.cvSponsorQuestionShare);
            bindCardClick(h.cvSponsorQuestionShare, position);
        } else if (holder instanceof GroupChatReceiveQuestionHolder) {
            GroupChatReceiveQuestionHolder h = (GroupChatReceiveQuestionHolder) holder;
            h.tvReceiveShareCardNickName.setText(groupNickName);
            bindQuestion(h.tvReceiveShareQuestion, h.tvReceiveShareCardMoney, h.ivReceiveShareQuestion, h.tvReceiveShareQuestionShare, h.tvReceiveShareQuestionLook);
            bindCommon(position, fromId, h.ivReceiveShareCardHeader, h.tvReceiveShareCardMessageTime, h.llReceiveShareCardAgree, h.tvReceiveShareCardAgreeNum, h.cvReceiverShareCard);
            bindMedal(h.llReceiveShareCardChatMedal, h.ivReceiveShareCardPeerMedalGolden, h.ivReceiveShareCardPeerMedalSpecialist, h.ivReceiveShareCardPeerMedalTrumpet);
            bindCardClick(h.cvReceiverShareCard, position);
        } else if (holder instanceof GroupChatRemarkMeHolder) {
            GroupChatRemarkMeHolder h = (GroupChatRemarkMeHolder) holder;
            bindRemark(h.tvRemarkCardTitle, h.llRemarkDetailWebView, h.ivRemarkDetailLinkHead, h.tvRemarkDetailLinkTitle, h.tvSponsorShareRemarkShare, h.tvSponsorShareRemarkLook);
            bindCommon(position, fromId, h.ivSponsorRemarkChatItemHeader, h.tvSponsorRemarkMessageTime, h.llSponsorRemarkAgree, h.tvSponsorRemarkAgreeNum, h.cvSponsorRemarkShare);
            bindCardClick(h.cvSponsorRemarkShare, position);
        } else if (holder instanceof GroupChatReceiveRemarkHolder) {
            GroupChatReceiveRemarkHolder h = (GroupChatReceiveRemarkHolder) holder;
            h.tvReceiveRemarkNickName.setText(groupNickName);
            bindRemark(h.tvReceiveRemarkCardTitle, h.llReceiveRemarkDetailWebView, h.ivReceiveRemarkDetailLinkHead, h.tvReceiveRemarkDetailLinkTitle, h.tvReceiveShareRemarkShare, h.tvReceiveShareRemarkLook);
            bindCommon(position, fromId, h.ivReceiveRemarkHeader, h.tvReceiveRemarkMessageTime, h.llReceiveRemarkAgree, h.tvReceiveRemarkAgreeNum, h.cvReceiveRemarkShare);
            bindMedal(h.llReceiveRemarkChatMedal, h.ivReceiveRemarkPeerMedalGolden, h.ivReceiveRemarkPeerMedalSpecialist, h.ivReceiveRemarkPeerMedalTrumpet);
            bindCardClick(h.cvReceiveRemarkShare, position);
        } else if (holder instanceof GroupChatDisclosureMeHolder) {
            GroupChatDisclosureMeHolder h = (GroupChatDisclosureMeHolder) holder;
            bindDisclosure(h.tvDisclosureCardTitle, h.ivSponsorDisclosureImg, h.tvChatDisclosureLookNum);
            bindCommon(position, fromId, h.ivSponsorDisclosureChatItemHead, h.tvSponsorDisclosureMessageTime, h.llSponsorDisclosureAgree, h.tvSponsorDisclosureAgreeNum, h.cvSponsorDisclosureShare);
            bindCardClick(h.cvSponsorDisclosureShare, position);
        } else if (holder instanceof GroupChatReceiveDisclosureHolder) {
            GroupChatReceiveDisclosureHolder h = (GroupChatReceiveDisclosureHolder) holder;
            h.tvReceiveDisclosureNickName.setText(groupNickName);
            bindDisclosure(h.tvReceiverDisclosureCardTitle, h.ivReceiverDisclosureImg, h.tvReceiverChatDisclosureLookNum);
            bindCommon(position, fromId, h.ivReceiveDisclosureHeader, h.tvReceiveDisclosureMessageTime, h.llReceiveDisclosureAgree, h.tvReceiveDisclosureAgreeNum, h.cvReceiverDisclosureShare);
            bindMedal(h.llReceiveDisclosureChatMedal, h.ivReceiveDisclosurePeerMedalGolden, h.ivReceiveDisclosurePeerMedalSpecialist, h.ivReceiveDisclosurePeerMedalTrumpet);
            bindCardClick(h.cvReceiverDisclosureShare, position);
        } else if (holder instanceof GroupChatReplyTextMeHolder) {
            GroupChatReplyTextMeHolder h = (GroupChatReplyTextMeHolder) holder;
            // The reply holders show the new message, then the quoted sender's nickname and the
            // quoted text.
            h.chatItemContentText.setText(groupMessage);
            h.chatItemReplyContentText.setText(replyUserNickname);
            h.chatItemReplyContentTextTwo.setText(replyMessage);
            bindCommon(position, fromId, h.ivSponsorTextChatItemHeader, h.tvSponsorTextMessageTime, h.llSponsorReplyTextAgree, h.tvSponsorReplyTextAgreeNum, h.chatItemContentText);
            bindSelect(position, h.ivSponsorReplyGroupChatSelect);
            bindLocation(h.rlSponsorReplyText, h.ivSponsorReplyAnimationBg);
        } else if (holder instanceof GroupChatReceiveReplyTextHolder) {
            GroupChatReceiveReplyTextHolder h = (GroupChatReceiveReplyTextHolder) holder;
            h.tvReceiveTextNickName.setText(groupNickName);
            h.chatReceiveContentText.setText(groupMessage);
            h.chatReceiveReplyContentText.setText(replyUserNickname);
            h.chatReceiveReplyContentTextTwo.setText(replyMessage);
            bindCommon(position, fromId, h.ivReceiveTextHeader, h.tvReceiveTextMessageTime, h.llReceiveReplyTextAgree, h.tvReceiveReplyTextAgreeNum, h.chatReceiveContentText);
            bindMedal(h.llReceiveReplyChatMedal, h.ivReceiveReplyPeerMedalGolden, h.ivReceiveReplyPeerMedalSpecialist, h.ivReceiveReplyPeerMedalTrumpet);
            bindSelect(position, h.ivReceiveGroupChatSelect);
            bindLocation(h.rlReceiveReplyText, h.ivReceiveReplyAnimationBg);
        } else if (holder instanceof GroupChatCollectMeHolder) {
            GroupChatCollectMeHolder h = (GroupChatCollectMeHolder) holder;
            bindCollect(h.tvSponsorCollectShareQuestion, h.tvCollectShareCardMoney, h.ivSponsorCollectShareQuestion, h.tvSponsorCollectShareQuestionShare, h.tvSponsorShareQuestionLook);
            bindCommon(position, fromId, h.ivSponsorCollectShareCardItemHeader, h.tvSponsorCollectShareCardMessageTime, h.llSponsorCollectShareCardAgree, h.tvSponsorCollectShareCardAgreeNum, h.cvSponsorCollectQuestionShare);
            bindCardClick(h.cvSponsorCollectQuestionShare, position);
        } else if (holder instanceof GroupChatReceiveCollectHolder) {
            GroupChatReceiveCollectHolder h = (GroupChatReceiveCollectHolder) holder;
            h.tvReceiveCollectShareCardNickName.setText(groupNickName);
            bindCollect(h.tvReceiveCollectShareQuestion, h.tvReceiveCollectShareCardMoney, h.ivReceiveCollectShareQuestion, h.tvReceiveCollectShareQuestionShare, h.tvReceiveCollectShareQuestionLook);
            bindCommon(position, fromId, h.ivReceiveCollectShareCardHeader, h.tvReceiveCollectShareCardMessageTime, h.llReceiveCollectShareCardAgree, h.tvReceiveCollectShareCardAgreeNum, h.cvReceiverCollectShareCard);
            bindMedal(h.llReceiveCollectChatMedal, h.ivReceiveCollectPeerMedalGolden, h.ivReceiveCollectPeerMedalSpecialist, h.ivReceiveCollectPeerMedalTrumpet);
            bindCardClick(h.cvReceiverCollectShareCard, position);
        } else if (holder instanceof GroupChatReservationHolder) {
            GroupChatReservationHolder h = (GroupChatReservationHolder) holder;
            // The view named for money shows the reservation title, and the deduction-money view
            // shows the reservation money.
            h.tvReservationShareCardMoney.setText(reservationTitle);
            h.tvReservationDeductionMoney.setText(reservationMoney);
            h.tvSponsorShareReservationLookNum.setText(reservationLooksNum);
            bindCommon(position, fromId, h.ivSponsorReservationShareCardItemHeader, h.tvSponsorReservationShareCardMessageTime, h.llSponsorReservationShareCardAgree, h.tvSponsorReservationShareCardAgreeNum, h.cvSponsorReservationCard);
            bindCardClick(h.cvSponsorReservationCard, position);
        } else if (holder instanceof GroupChatReceiveReservationHolder) {
            GroupChatReceiveReservationHolder h = (GroupChatReceiveReservationHolder) holder;
            h.tvReceiveReservationShareCardNickName.setText(groupNickName);
            h.tvReceiveReservationShareCardMoney.setText(reservationTitle);
            h.tvReceiveReservationDeductionMoney.setText(reservationMoney);
            h.tvReceiveReservationLookNum.setText(reservationLooksNum);
            bindCommon(position, fromId, h.ivReceiveReservationShareCardHeader, h.tvReceiveReservationShareCardMessageTime, h.llReceiveReservationShareCardAgree, h.tvReceiveReservationShareCardAgreeNum, h.cvReceiverReservationShareCard);
            bindMedal(h.llReceiveReservationChatMedal, h.ivReceiveReservationPeerMedalGolden, h.ivReceiveReservationPeerMedalSpecialist, h.ivReceiveReservationPeerMedalTrumpet);
            bindCardClick(h.cvReceiverReservationShareCard, position);
        } else if (holder instanceof GroupChatIdeaHolder) {
            GroupChatIdeaHolder h = (GroupChatIdeaHolder) holder;
            // Idea cards reuse the remark text as their title and load the idea image with the
            // radius-30 options.
            h.tvIdeaCardTitle.setText(linkRemarkContent);
            Glide.with(mContext).load(ideaImageUrl).apply(options).into(h.ivIdea);
            h.tvSponsorShareIdeaLook.setText(linkRemarkLooksNum);
            bindCommon(position, fromId, h.ivSponsorIdeaChatItemHeader, h.tvSponsorIdeaMessageTime, h.llSponsorIdeaAgree, h.tvSponsorIdeaAgreeNum, h.cvSponsorIdeaShare);
            bindCardClick(h.cvSponsorIdeaShare, position);
        } else if (holder instanceof GroupChatReceiveIdeaHolder) {
            GroupChatReceiveIdeaHolder h = (GroupChatReceiveIdeaHolder) holder;
            h.tvReceiveIdeaNickName.setText(groupNickName);
            h.tvReceiveIdeaCardTitle.setText(linkRemarkContent);
            Glide.with(mContext).load(ideaImageUrl).apply(options).into(h.ivReceiveIdea);
            h.tvReceiveShareIdeaLook.setText(linkRemarkLooksNum);
            bindCommon(position, fromId, h.ivReceiveIdeaHeader, h.tvReceiveIdeaMessageTime, h.llReceiveIdeaAgree, h.tvReceiveIdeaAgreeNum, h.cvReceiveIdeaShare);
            bindMedal(h.llReceiveIdeaChatMedal, h.ivReceiveIdeaPeerMedalGolden, h.ivReceiveIdeaPeerMedalSpecialist, h.ivReceiveIdeaPeerMedalTrumpet);
            bindCardClick(h.cvReceiveIdeaShare, position);
        } else if (holder instanceof GroupChatTopicTextMeHolder) {
            GroupChatTopicTextMeHolder h = (GroupChatTopicTextMeHolder) holder;
            // Topic cards get no bindCardClick and no bindSelect, so taps on them and select mode
            // have no effect.
            h.tvTopicCardTitle.setText(top_message);
            h.tvSponsorShareTopicLook.setText(String.valueOf(topicLooksNum));
            bindCommon(position, fromId, h.ivSponsorTopicChatItemHeader, h.tvSponsorTopicMessageTime, h.llSponsorTopicAgree, h.tvSponsorTopicAgreeNum, h.cvSponsorTopicShare);
        } else if (holder instanceof GroupChatReceiveTopicHolder) {
            GroupChatReceiveTopicHolder h = (GroupChatReceiveTopicHolder) holder;
            h.tvReceiveTopicNickName.setText(groupNickName);
            h.tvReceiveTopicCardTitle.setText(top_message);
            h.tvReceiveShareTopicLook.setText(String.valueOf(topicLooksNum));
            bindCommon(position, fromId, h.ivReceiveTopicHeader, h.tvReceiveTopicMessageTime, h.llReceiveTopicAgree, h.tvReceiveTopicAgreeNum, h.cvReceiveTopicShare);
            bindMedal(h.llReceiveTopicChatMedal, h.ivReceiveTopicPeerMedalGolden, h.ivReceiveTopicPeerMedalSpecialist, h.ivReceiveTopicPeerMedalTrumpet);
        } else if (holder instanceof GroupChatRecallHolder) {
            GroupChatRecallHolder h = (GroupChatRecallHolder) holder;
            // 撤回类型：1 群主撤回，2 本人撤回
            if ("1".equals(recallType) && !TextUtils.isEmpty(byRecallName)) {
                // For example, recallType "1", an empty recallName and byRecallName "Li" give
                // "群主撤回了Li的一条消息". Stored records set recallType to "", so they always take the
                // other branch.
                h.tvRecall.setText((TextUtils.isEmpty(recallName) ? "群主" : recallName) + "撤回了" + byRecallName + "的一条消息");
            } else {
                // When the recalled message's sender id equals AppUtil.getUserId(), the text
                // starts with "你"; otherwise it uses the recalled name, or the row nickname when
                // that name is empty.
                h.tvRecall.setText((AppUtil.getUserId().equals(byRecallUserId) ? "你" : (TextUtils.isEmpty(byRecallName) ? groupNickName : byRecallName)) + "撤回了一条消息");
            }
        } else if (holder instanceof GroupChatAddUserHolder) {
            GroupChatAddUserHolder h = (GroupChatAddUserHolder) holder;
            // Joins the names with "、". For example, ["A", "B"] gives "A、B 加入了群聊"; a null or empty
            // list falls back to the message text.
            StringBuilder names = new StringBuilder();
            if (addUserName != null) {
                for (String name : addUserName) {
                    if (names.length() > 0) names.append("、");
                    names.append(name);
                }
            }
            h.tvAddUserName.setText(names.length() > 0 ? names + " 加入了群聊" : groupMessage);
        } else if (holder instanceof GroupChatOtherMeHolder) {
            GroupChatOtherMeHolder h = (GroupChatOtherMeHolder) holder;
            h.chatItemContentOther.setText("[当前版本不支持此消息]");
            // Passing null for the agree views and the content view skips agree drawing and the
            // long-press handler for these rows.
            bindCommon(position, fromId, h.ivSponsorOtherChatItemHeader, h.tvSponsorOtherMessageTime, null, null, null);
        } else if (holder instanceof GroupChatReceiveOtherHolder) {
            GroupChatReceiveOtherHolder h = (GroupChatReceiveOtherHolder) holder;
            h.tvReceiveOtherNickName.setText(groupNickName);
            h.chatReceiveContentOther.setText("[当前版本不支持此消息]");
            bindCommon(position, fromId, h.ivReceiveOtherHeader, h.tvReceiveOtherMessageTime, null, null, null);
        }
    }

    /**
     * 读出这一行的公共字段（存入成员变量），按getItemCount的顺序取数据源：数据库、云端、本地；返回发送者id
     */
    private String readRowData(int position) {
        String fromId = "";
        // A fresh list for each row keeps the previous row's medals from carrying over.
        mMedalList = new ArrayList<>();
        // Cleared because only history and live rows set it; otherwise a stored join notice would
        // show the names of an earlier row.
        addUserName = null;
        if (dataBaseChatList != null) {
            // Source order matches getItemCount: stored records first, then history, then live
            // rows.
            ChatRecord r = dataBaseChatList.get(position);
            fromId = r.getFromId();
            groupMessageType = r.getChatType();
            groupMessage = r.getMessage();
            groupNickName = r.getNickname();
            groupAvatarUrl = r.getAvatarUrl();
            messageTime = r.getMessageTime();
            messageSeq = r.getMessageUniquenessId();
            messageServerTime = r.getCtime();
            agree = r.getAgreeCountNum();
            agreeState = r.getAgreeState();
            isSelected = r.getIsSelected();
            // Stored records keep the deleted flag as text; only "1" counts as deleted.
            isDel = "1".equals(r.getQuestionIsDel()) ? 1 : 0;
            groupShareQuestionTitle = r.getQuestionTitle();
            groupShareQuestionMoney = r.getQuestionMoney();
            groupShareQuestionImage = r.getQuestionImg();
            groupShareQuestionLookNum = r.getQuestionLooksNum();
            groupShareQuestionShareNum = r.getQuestionSolveNum();
            linkTitle = r.getLinkTitle();
            linkImgUrl = r.getLinkImgUrl();
            linkRemarkContent = r.getLinkRemarkContent();
            linkAgreeNum = r.getLinkAgreeNum();
            linkUrl = r.getLinkUrl();
            linkRemarkLooksNum = r.getLinkRemarkLooksNum();
            // Stored records use the link image as the idea image, while history and live rows
            // have a separate remark link image.
            ideaImageUrl = r.getLinkImgUrl();
            disclosureTitle = r.getDisclosureTitle();
            disclosureDimImg = r.getDisclosureDimImg();
            disclosureLookNum = r.getDisclosureLookNum();
            disclosureBeOfUseNum = r.getDisclosureBeOfUseNum();
            collectTitle = r.getCollectTitle();
            collectMoney = r.getCollectMoney();
            collectImg = r.getCollectImage();
            // Guards Integer.parseInt, so non-numeric or missing text gives 0 instead of an
            // exception.
            collectNum = AppUtil.checkIsNumeric(r.getCollectNum()) ? Integer.parseInt(r.getCollectNum()) : 0;
            collectAnswerNum = r.getCollectAnswerNum();
            reservationTitle = r.getReservation_title();
            reservationMoney = String.valueOf(r.getReservation_money());
            reservationLooksNum = String.valueOf(r.getReservation_looks_num());
            reservationBuyNum = String.valueOf(r.getReservation_buy_num());
            reservationDetail = r.getReservation_detail();
            reservationDeductionMoney = r.getReservation_deduction_money();
            replyUserNickname = r.getReplyNickName();
            replyMessage = r.getReplyContent();
            replySeq = r.getReplySeq();
            top_message = r.getMessage();
            topicLooksNum = 0;
            // An empty recall type sends stored recall rows to the sender-based wording in
            // onBindViewHolder.
            recallType = "";
            byRecallName = r.getNickname();
            byRecallUserId = r.getFromId();
        } else if (groupChatList != null) {
            GroupChatRecordBean.DataBean.GroupMessageDataBean b = groupChatList.get(position);
            // The sender id is a number on history beans and becomes text through String.valueOf.
            fromId = String.valueOf(b.getFrom_id());
            groupMessageType = b.getType();
            groupMessage = b.getMessage();
            groupNickName = b.getNickname();
            groupAvatarUrl = b.getAvatar_url();
            messageTime = b.getMessageTime();
            messageSeq = b.getMsg_seq();
            messageServerTime = String.valueOf(b.getCtime());
            agree = String.valueOf(b.getAgree());
            agreeState = String.valueOf(b.getAgreeState());
            isSelected = b.isSelected();
            isDel = b.getIs_del();
            groupShareQuestionTitle = b.getQuestion_title();
            groupShareQuestionMoney = b.getQuestion_money();
            groupShareQuestionImage = b.getQuestion_img();
            groupShareQuestionLookNum = String.valueOf(b.getQuestion_looks_num());
            groupShareQuestionShareNum = String.valueOf(b.getQuestion_solve_num());
            linkTitle = b.getTitle();
            linkImgUrl = b.getImg_url();
            linkRemarkContent = b.getRemark();
            linkAgreeNum = String.valueOf(b.getAgree_num());
            linkUrl = b.getUrl();
            linkRemarkLooksNum = String.valueOf(b.getRemark_looks_num());
            ideaImageUrl = b.getRemarkLinkImg();
            disclosureTitle = b.getDisclosure_detail();
            disclosureDimImg = b.getBlur_img_url();
            disclosureLookNum = String.valueOf(b.getDisclosure_looks_num());
            disclosureBeOfUseNum = String.valueOf(b.getDisclosure_agree_num());
            collectTitle = b.getTitle();
            collectMoney = b.getCollect_money();
            collectImg = b.getCollect_question_img();
            collectNum = b.getCollect_num();
            collectAnswerNum = b.getCollect_question_collect_num();
            reservationTitle = b.getReservation_title();
            reservationMoney = b.getReservation_money();
            reservationLooksNum = String.valueOf(b.getReservation_looks_num());
            reservationBuyNum = String.valueOf(b.getReservation_buy_num());
            reservationDetail = b.getReservation_detail();
            reservationDeductionMoney = b.getReservation_deduction_money();
            reservationComment = b.getReservation_favorable_comment();
            replyUserNickname = b.getReply_user_nickname();
            replyMessage = b.getReply_message();
            // Beans from the server carry no reply seq, so it is cleared for each row.
            replySeq = "";
            top_message = b.getTop_message();
            topic = String.valueOf(b.getTopic());
            topicLooksNum = b.getTopic_looks_num();
            recallType = b.getRecallType();
            recallName = b.getRecallName();
            byRecallName = b.getByRecallName();
            byRecallUserId = b.getByRecallUserId();
            byRecallMessageSeq = b.getByRecallMessageSeq();
            addUserName = b.getGroupAddUserBeanList();
            // History beans give medal codes that are added to the list as they are.
            if (b.getMedal_type() != null) {
                mMedalList.addAll(b.getMedal_type());
            }
        } else if (addMyChatBean != null) {
            GroupChatBean b = addMyChatBean.get(position);
            fromId = String.valueOf(b.getFrom_id());
            groupMessageType = b.getType();
            groupMessage = b.getMessage();
            groupNickName = b.getNickname();
            groupAvatarUrl = b.getAvatar_url();
            messageTime = b.getMessageTime();
            messageSeq = b.getMsg_seq();
            messageServerTime = String.valueOf(b.getCtime());
            agree = String.valueOf(b.getAgree());
            agreeState = String.valueOf(b.getAgreeState());
            isSelected = b.isSelected();
            // Live rows carry no deleted flag, so question cards from them are never shown as
            // deleted.
            isDel = 0;
            groupShareQuestionTitle = b.getQuestion_title();
            groupShareQuestionMoney = b.getQuestion_money();
            groupShareQuestionImage = b.getQuestion_img();
            groupShareQuestionLookNum = String.valueOf(b.getQuestion_looks_num());
            groupShareQuestionShareNum = String.valueOf(b.getQuestion_solve_num());
            linkTitle = b.getTitle();
            linkImgUrl = b.getImg_url();
            linkRemarkContent = b.getRemark();
            linkAgreeNum = String.valueOf(b.getAgree_num());
            linkUrl = b.getUrl();
            linkRemarkLooksNum = String.valueOf(b.getRemark_looks_num());
            ideaImageUrl = b.getRemarkLinkImg();
            disclosureTitle = b.getDisclosure_detail();
            disclosureDimImg = b.getBlur_img_url();
            disclosureLookNum = String.valueOf(b.getDisclosure_looks_num());
            disclosureBeOfUseNum = String.valueOf(b.getDisclosure_agree_num());
            collectTitle = b.getCollectTitle();
            collectMoney = b.getCollectMoney();
            collectImg = b.getCollectImage();
            // Same guard as for stored records, since live beans also keep the collect count as
            // text.
            collectNum = AppUtil.checkIsNumeric(b.getCollectNum()) ? Integer.parseInt(b.getCollectNum()) : 0;
            collectAnswerNum = b.getCollectAnswerNum();
            reservationTitle = b.getReservation_title();
            reservationMoney = b.getReservation_money();
            reservationLooksNum = String.valueOf(b.getReservation_looks_num());
            reservationBuyNum = String.valueOf(b.getReservation_buy_num());
            reservationDetail = b.getReservation_detail();
            reservationDeductionMoney = b.getReservation_deduction_money();
            reservationComment = b.getReservation_favorable_comment();
            replyUserNickname = b.getReply_user_nickname();
            replyMessage = b.getReply_message();
            replySeq = "";
            top_message = b.getTop_message();
            topic = String.valueOf(b.getTopic());
            topicLooksNum = b.getTopic_looks_num();
            recallType = b.getRecallType();
            recallName = b.getRecallName();
            byRecallName = b.getByRecallName();
            byRecallUserId = b.getByRecallUserId();
            byRecallMessageSeq = b.getByRecallMessageSeq();
            addUserName = b.getGroupAddUserBeanList();
            if (b.getMedal_type() != null) {
                // Live medal codes arrive as plain objects; only Number values are kept and
                // truncated to int. For example, 2.0 becomes 2 and shows the golden medal, while a
                // string "2" is skipped.
                for (Object o : b.getMedal_type()) {
                    if (o instanceof Number) mMedalList.add(((Number) o).intValue());
                }
            }
        }
        // Null becomes "", so callbacks receive an empty sender id instead of null.
        return fromId == null ? "" : fromId;
    }

    //头像、时间、点赞、长按：每种消息都有的部分
    private void bindCommon(final int position, final String fromId, ImageView head, TextView time, LinearLayout agreeLayout, TextView agreeNum, final View content) {
        // Copied into final locals because the listeners below run later, when the shared fields
        // already hold another row.
        final String nickName = groupNickName;
        final String avatarUrl = groupAvatarUrl;
        final String type = groupMessageType;
        final String message = groupMessage;
        final String ctime = messageServerTime;
        final String title = reservationTitle;
        if (head != null) {
            // Avatars are loaded with the circle-crop options, which onBindViewHolder creates
            // before calling this helper.
            Glide.with(mContext).load(avatarUrl).apply(mOptions).into(head);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGroupChatHeadClickListener != null) {
                        mOnGroupChatHeadClickListener.onClickHead(fromId, nickName, avatarUrl);
                    }
                }
            });
            head.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnGroupChatHeadLongClickListener != null) {
                        mOnGroupChatHeadLongClickListener.onLongClickHead(fromId, nickName);
                    }
                    // Returning true consumes the long press even when no listener is set, so the
                    // tap listener does not also fire.
                    return true;
                }
            });
        }
        if (time != null) {
            time.setText(messageTime);
            // The time view is hidden when the row has no display time, so no blank line is left.
            time.setVisibility(TextUtils.isEmpty(messageTime) ? View.GONE : View.VISIBLE);
        }
        if (agreeLayout != null && agreeNum != null) {
            agreeNum.setText(agree);
            // For example, agree "3" shows the area with 3, while "", null or "0" hide it.
            agreeLayout.setVisibility(!TextUtils.isEmpty(agree) && !"0".equals(agree) ? View.VISIBLE : View.GONE);
            // The selected state marks that the current user has agreed; agreeState "1" means
            // selected.
            agreeLayout.setSelected("1".equals(agreeState));
            agreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickAgreeListener != null) {
                        // The seq is read at tap time rather than captured, so a seq filled in
                        // after the bind is still sent.
                        mOnClickAgreeListener.onAgreeClick(seqAt(position), position);
                    }
                }
            });
        }
        if (content != null) {
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long presses are ignored in select mode; true is still returned, so the
                    // press is consumed.
                    if (mOnClickItemLongListener != null && !mIsShowSelected) {
                        // Passes the content view twice, then the type, the seq read at tap time,
                        // the message, the position, the reservation title, the server time, the
                        // sender id and the nickname, in the listener's parameter order.
                        mOnClickItemLongListener.onLongClick(v, v, type, seqAt(position), message, position, title, ctime, fromId, nickName);
                    }
                    return true;
                }
            });
        }
    }

    //自己刚发的消息在发送成功后才由setAboutTimeMessageSeq填上seq（不重新绑定），所以点击时再读
    private String seqAt(int position) {
        // Same source order as readRowData and getItemCount; addMyChatBean is read only when both
        // other lists are null.
        if (dataBaseChatList != null) {
            return dataBaseChatList.get(position).getMessageUniquenessId();
        } else if (groupChatList != null) {
            return groupChatList.get(position).getMsg_seq();
        }
        return addMyChatBean.get(position).getMsg_seq();
    }

    //多选状态下的选择框
    private void bindSelect(final int position, ImageView select) {
        // Holders without a select box pass nothing here, and the guard returns early.
        if (select == null) return;
        final String type = groupMessageType;
        final String seq = messageSeq;
        final String message = groupMessage;
        final String ctime = messageServerTime;
        boolean selected = false;
        // A row is shown checked when some entry in the selection list has the same seq and is
        // marked selected; a row without a seq never shows checked.
        if (!TextUtils.isEmpty(seq)) {
            for (MySelectedMessage m : mMySelectedMessageList) {
                if (seq.equals(m.getMsgSeq()) && m.isSelected()) {
                    selected = true;
                }
            }
        }
        // Visibility is set on every bind, so toggling select mode shows once the rows are
        // redrawn.
        select.setVisibility(mIsShowSelected ? View.VISIBLE : View.GONE);
        select.setSelected(selected);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSelectItemListener != null) {
                    // The seq is captured at bind time here, unlike the agree handler, which reads
                    // it at tap time.
                    mOnClickSelectItemListener.onSelectClick(type, position, seq, mMySelectedMessageList, message, ctime);
                }
            }
        });
    }

    //定位到某条消息时的闪烁背景
    private void bindLocation(RelativeLayout root, ImageView animationBg) {
        if (animationBg == null) return;
        // Hidden first because holders are reused; a background left visible from one row would
        // otherwise show on another.
        animationBg.setVisibility(View.GONE);
        // The listener gets the views only for the row whose seq equals the highlight target;
        // other rows keep the background hidden.
        if (mOnLocationItemViewListener != null && !TextUtils.isEmpty(messageSeq) && messageSeq.equals(mNeedAnimationPosition)) {
            mOnLocationItemViewListener.onReturnItemView(root, animationBg, messageSeq);
        }
    }

    private void bindImage(final ImageView image) {
        // Captured so that the tap reports the URL of this row and not that of the row bound last.
        final String url = groupMessage;
        Glide.with(mContext).load(url).apply(options).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupChatImageItemClickListener != null) {
                    mOnGroupChatImageItemClickListener.onImageItemClick(url);
                }
            }
        });
    }

    private void bindQuestion(TextView title, TextView money, ImageView image, TextView share, TextView look) {
        // A deleted question shows "该问题已被删除" instead of its title; the money, image and counts are
        // still filled.
        title.setText(isDel == 1 ? "该问题已被删除" : groupShareQuestionTitle);
        money.setText(groupShareQuestionMoney);
        Glide.with(mContext).load(groupShareQuestionImage).apply(options).into(image);
        share.setText(groupShareQuestionShareNum);
        look.setText(groupShareQuestionLookNum);
    }

    private void bindRemark(TextView title, LinearLayout link, ImageView linkHead, TextView linkTitleView, TextView share, TextView look) {
        title.setText(linkRemarkContent);
        // The link strip is shown only when the row has a link URL, but the link image and title
        // are set either way.
        link.setVisibility(TextUtils.isEmpty(linkUrl) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(linkImgUrl).apply(mLinkOptions).into(linkHead);
        linkTitleView.setText(linkTitle);
        share.setText(linkAgreeNum);
        look.setText(linkRemarkLooksNum);
    }

    private void bindDisclosure(TextView title, ImageView image, TextView look) {
        title.setText(disclosureTitle);
        Glide.with(mContext).load(disclosureDimImg).apply(options).into(image);
        look.setText(disclosureLookNum);
    }

    private void bindCollect(TextView title, TextView money, ImageView image, TextView share, TextView look) {
        title.setText(collectTitle);
        money.setText(collectMoney);
        Glide.with(mContext).load(collectImg).apply(options).into(image);
        // collectNum is an int, so it is converted before setText; passing the int itself would be
        // read as a resource id.
        share.setText(String.valueOf(collectNum));
        look.setText(collectAnswerNum);
    }

    //点击卡片：卡片id放在message里
    private void bindCardClick(View card, final int position) {
        final String type = groupMessageType;
        final String id = groupMessage;
        final String seq = messageSeq;
        final int del = isDel;
        // The title follows the type: Disclosure uses the disclosure title, CollectQuestion the
        // collect title, Reservation the reservation title, and anything else the link title.
        final String title = "Disclosure".equals(type) ? disclosureTitle : "CollectQuestion".equals(type) ? collectTitle : "Reservation".equals(type) ? reservationTitle : linkTitle;
        // Link kind: "1" for a remark that carries a link URL, "2" otherwise.
        final String remarkKind = !TextUtils.isEmpty(linkUrl) ? "1" : "2";
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped in select mode and for untyped rows, so a card tap does not
                // leave select mode.
                if (mIsShowSelected || TextUtils.isEmpty(type)) return;
                switch (type) {
                    case "ShareCard":
                        if (mOnClickShareCardItemListener != null) mOnClickShareCardItemListener.onClickShardCard(id, position, seq, del);
                        break;
                    case "Remark":
                    // Rows that getItemViewType shows as ideas are routed to the same remark
                    // listener.
                    case "idea":
                        if (mOnGroupRemarkItemClickListener != null) mOnGroupRemarkItemClickListener.onRemarkItemClick(remarkKind, id, position);
                        break;
                    case "Disclosure":
                        if (mOnGroupDisclosureItemClickListener != null) mOnGroupDisclosureItemClickListener.onDisclosureItemClick(id, position, title, position);
                        break;
                    case "CollectQuestion":
                        if (mOnClickCollectQuestionItemListener != null) mOnClickCollectQuestionItemListener.onClickCollect(id, position, title, del);
                        break;
                    case "Reservation":
                        if (mOnClickReservationItemListener != null) mOnClickReservationItemListener.onClickReservation(id, position, title, del);
                        break;
                    // Other types, such as Topic, have no card action.
                    default:
                        break;
                }
            }
        });
    }

    //勋章编码（与发送时的勋章json一致）：2 金牌，3 专家，1 小喇叭
    private void bindMedal(LinearLayout layout, ImageView golden, ImageView specialist, ImageView trumpet) {
        golden.setVisibility(mMedalList.contains(2) ? View.VISIBLE : View.GONE);
        specialist.setVisibility(mMedalList.contains(3) ? View.VISIBLE : View.GONE);
        trumpet.setVisibility(mMedalList.contains(1) ? View.VISIBLE : View.GONE);
        // The row of medals hides only when the list is empty. An unknown code such as [5] keeps
        // the row visible with all three icons hidden.
        layout.setVisibility(mMedalList.isEmpty() ? View.GONE : View.VISIBLE);
        // Click handlers are attached even to hidden icons; a hidden view receives no taps, so
        // this does no harm.
        bindMedalClick(golden, "2");
        bindMedalClick(specialist, "3");
        bindMedalClick(trumpet, "1");
    }

    private void bindMedalClick(ImageView medal, final String medalId) {
        medal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupChatMedalClickListener != null) {
                    mOnGroupChatMedalClickListener.onClickMedal(medalId);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Stored records win whenever that list is non-null, even when empty, then history, then
        // live rows; with none set, the list is empty.
        if (dataBaseChatList != null) {
            return dataBaseChatList.size();
        } else if (groupChatList != null) {
            return groupChatList.size();
        } else if (addMyChatBean != null) {
            return addMyChatBean.size();
        } else {
            return 0;
        }
    }


    /**
     * Own messages and messages of other members get different view types.
     */
    private int getType(String type, String from_id) {
        // A switch on a null String throws NullPointerException; callers pass String.valueOf
        // results, so a missing type arrives as "null" and falls to the default branch.
        switch (type) {
            case "TIMTextElem":
            // Remind rows use the text layouts. For example, a TIMTextElem from the current user
            // gives 1, and from another member gives 6.
            case "Remind":
                return AppUtil.getUserId().equals(from_id) ?
                        1 : 6;
            case "TIMImageElem":
                return AppUtil.getUserId().equals(from_id) ?
                        2 : 7;
            case "ShareCard":
                return AppUtil.getUserId().equals(from_id) ?
                        3 : 8;
            case "Remark":
                return AppUtil.getUserId().equals(from_id) ?
                        4 : 9;
            case "Disclosure":
                return AppUtil.getUserId().equals(from_id) ?
                        5 : 10;
            case "Reply":
                return AppUtil.getUserId().equals(from_id) ?
                        11 : 12;
            case "CollectQuestion":
                return AppUtil.getUserId().equals(from_id) ?
                        13 : 14;
            // Recall and join notices look the same whoever sent them.
            case "Revoke":
                return 15;
            case "AddGroup":
                return 16;
            case "Reservation":
                return AppUtil.getUserId().equals(from_id) ?
                        17 : 18;
            case "idea":
                return AppUtil.getUserId().equals(from_id) ?
                        19 : 20;
            case "Topic":
                return AppUtil.getUserId().equals(from_id) ?
                        21 : 22;
            default:
                // Unknown types become -2 for the current user and -3 for others, both drawn with
                // the placeholder text.
                return AppUtil.getUserId().equals(from_id) ? -2 : -3;
        }
    }


    @Override
    public int getItemViewType(int position) {
        String from_id;
        String type;
        int remarkType;
        // a remark of remark type 2 is shown as an idea
        if (groupChatList != null) {
            from_id = String.valueOf(groupChatList.get(position).getFrom_id());
            // String.valueOf turns a null type into "null", which is not empty, so such a row
            // reaches getType and gets -2 or -3 rather than -1.
            type = String.valueOf(groupChatList.get(position).getType());
            remarkType = groupChatList.get(position).getRemark_type();
            if (!TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(type)) {
                return getType(remarkType == 2 ? "idea" : type, from_id);
            }
        } else if (addMyChatBean != null) {
            from_id = String.valueOf(addMyChatBean.get(position).getFrom_id());
            type = String.valueOf(addMyChatBean.get(position).getType());
            remarkType = addMyChatBean.get(position).getRemark_type();
            if (!TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(type)) {
                return getType(remarkType == 2 ? "idea" : type, from_id);
            }
        } else if (dataBaseChatList != null) {
            // Stored records have no remark type, so they are never turned into idea cards here.
            from_id = String.valueOf(dataBaseChatList.get(position).getFromId());
            type = String.valueOf(dataBaseChatList.get(position).getChatType());
            if (!TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(type)) {
                return getType(type, from_id);
            }
        }

        // Reached only when the sender id or the type is an empty string; onCreateViewHolder gives
        // -1 the same holder as -3.
        return -1;
    }


    /**
     * 文字信息
     */
    class GroupChatTextMeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sponsor_text_chat_item_header)
        ImageView ivSponsorTextChatItemHeader;
        @BindView(R.id.chat_item_content_text)
        TextView chatItemContentText;
        @BindView(R.id.iv_sponsor_group_chat_select)
        ImageView ivSponsorGroupChatSelect;
        @BindView(R.id.iv_sponsor_text_animation_bg)
        ImageView ivSponsorTextAnimationBg;
        @BindView(R.id.rl_sponsor_text)
        RelativeLayout rlSponsorText;
        @BindView(R.id.tv_sponsor_text_message_time)
        TextView tvSponsorTextMessageTime;
        @BindView(R.id.tv_sponsor_text_agree_num)
        TextView tvSponsorTextAgreeNum;
        @BindView(R.id.ll_sponsor_text_agree)
        LinearLayout llSponsorTextAgree;

        /**
         * Created for view type 1, the current user's text row, which has a select box and a
         * highlight background.
         */
        public GroupChatTextMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 图片信息
     */
    class GroupChatImageMeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sponsor_image_chat_item_header)
        ImageView ivSponsorImageChatItemHeader;
        @BindView(R.id.iv_sponsor_image)
        ImageView ivSponsorImage;
        @BindView(R.id.iv_sponsor_group_chat_image_select)
        ImageView ivSponsorGroupChatImageSelect;
        @BindView(R.id.tv_sponsor_image_message_time)
        TextView tvSponsorImageMessageTime;
        @BindView(R.id.tv_sponsor_image_agree_num)
        TextView tvSponsorImageAgreeNum;
        @BindView(R.id.ll_sponsor_image_agree)
        LinearLayout llSponsorImageAgree;

        /**
         * Created for view type 2; the picture view is both the tap target for opening the image
         * and the long-press target.
         */
        public GroupChatImageMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 问答分享卡片
     */
    class GroupChatQuestionMeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_share_card_money)
        TextView tvShareCardMoney;
        @BindView(R.id.iv_sponsor_share_card_item_header)
        ImageView ivSponsorShareCardItemHeader;
        @BindView(R.id.iv_sponsor_share_question)
        ImageView ivSponsorShareQuestion;
        @BindView(R.id.tv_sponsor_share_question)
        TextView tvSponsorShareQuestion;
        @BindView(R.id.tv_sponsor_share_question_share)
        TextView tvSponsorShareQuestionShare;
        @BindView(R.id.tv_sponsor_share_question_look)
        TextView tvSponsorShareQuestionLook;
        @BindView(R.id.tv_sponsor_share_card_agree_num)
        TextView tvSponsorShareCardAgreeNum;
        @BindView(R.id.ll_sponsor_share_card_agree)
        LinearLayout llSponsorShareCardAgree;
        @BindView(R.id.tv_sponsor_share_card_message_time)
        TextView tvSponsorShareCardMessageTime;
        @BindView(R.id.card_view_sponsor_question_share)
        CardView cvSponsorQuestionShare;

        /**
         * Created for view type 3, filled by bindQuestion; the card view takes both long presses
         * and card taps.
         */
        public GroupChatQuestionMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
    备注
     */
    class GroupChatRemarkMeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view_sponsor_remark_share)
        CardView cvSponsorRemarkShare;
        @BindView(R.id.ll_remark_detail_web_view)
        LinearLayout llRemarkDetailWebView;
        @BindView(R.id.iv_remark_detail_link_head)
        ImageView ivRemarkDetailLinkHead;
        @BindView(R.id.tv_remark_detail_link_title)
        TextView tvRemarkDetailLinkTitle;
        @BindView(R.id.tv_remark_card_title)
        TextView tvRemarkCardTitle;
        @BindView(R.id.iv_sponsor_remark_chat_item_header)
        ImageView ivSponsorRemarkChatItemHeader;
        @BindView(R.id.tv_sponsor_remark_message_time)
        TextView tvSponsorRemarkMessageTime;
        @BindView(R.id.tv_sponsor_share_remark_share)
        TextView tvSponsorShareRemarkShare;
        @BindView(R.id.tv_sponsor_share_remark_look)
        TextView tvSponsorShareRemarkLook;
        @BindView(R.id.tv_sponsor_remark_agree_num)
        TextView tvSponsorRemarkAgreeNum;
        @BindView(R.id.ll_sponsor_remark_agree)
        LinearLayout llSponsorRemarkAgree;

        /**
         * Created for view type 4, filled by bindRemark, with a link strip that is hidden when the
         * row has no link URL.
         */
        public GroupChatRemarkMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 用户被添加到群里
     */
    class GroupChatAddUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_user_name)
        TextView tvAddUserName;

        /**
         * Created for view type 16; its single text view shows the joined names or the message
         * text.
         */
        public GroupChatAddUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 接收题蛋
     */
    class GroupChatReceiveQuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_receive_share_card_money)
        TextView tvReceiveShareCardMoney;
        @BindView(R.id.tv_receive_share_question)
        TextView tvReceiveShareQuestion;
        @BindView(R.id.iv_receive_share_question)
        ImageView ivReceiveShareQuestion;
        @BindView(R.id.tv_receive_share_question_share)
        TextView tvReceiveShareQuestionShare;
        @BindView(R.id.tv_receive_share_question_look)
        TextView tvReceiveShareQuestionLook;
        @BindView(R.id.iv_receive_share_card_peer_medal_trumpet)
        ImageView ivReceiveShareCardPeerMedalTrumpet;
        @BindView(R.id.iv_receive_share_card_peer_medal_golden)
        ImageView ivReceiveShareCardPeerMedalGolden;
        @BindView(R.id.iv_receive_share_card_peer_medal_specialist)
        ImageView ivReceiveShareCardPeerMedalSpecialist;
        @BindView(R.id.ll_receive_share_card_chat_medal)
        LinearLayout llReceiveShareCardChatMedal;
        @BindView(R.id.tv_receive_share_card_agree_num)
        TextView tvReceiveShareCardAgreeNum;
        @BindView(R.id.ll_receive_share_card_agree)
        LinearLayout llReceiveShareCardAgree;
        @BindView(R.id.tv_receive_share_card_message_time)
        TextView tvReceiveShareCardMessageTime;
        @BindView(R.id.iv_receive_share_card_header)
        ImageView ivReceiveShareCardHeader;
        @BindView(R.id.tv_receive_share_card_nick_name)
        TextView tvReceiveShareCardNickName;
        @BindView(R.id.card_view_receiver_share_card)
        CardView cvReceiverShareCard;

        /**
         * Created for view type 8, another member's question card, with a nickname and medal
         * icons.
         */
        public GroupChatReceiveQuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 接收备注分享卡片
     */
    class GroupChatReceiveRemarkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view_receive_remark_share)
        CardView cvReceiveRemarkShare;
        @BindView(R.id.ll_receive_remark_detail_web_view)
        LinearLayout llReceiveRemarkDetailWebView;
        @BindView(R.id.iv_receive_remark_detail_link_head)
        ImageView ivReceiveRemarkDetailLinkHead;
        @BindView(R.id.tv_receive_remark_detail_link_title)
        TextView tvReceiveRemarkDetailLinkTitle;
        @BindView(R.id.tv_receive_remark_card_title)
        TextView tvReceiveRemarkCardTitle;
        @BindView(R.id.iv_receive_remark_peer_medal_trumpet)
        ImageView ivReceiveRemarkPeerMedalTrumpet;
        @BindView(R.id.iv_receive_remark_peer_medal_golden)
        ImageView ivReceiveRemarkPeerMedalGolden;
        @BindView(R.id.iv_receive_remark_peer_medal_specialist)
        ImageView ivReceiveRemarkPeerMedalSpecialist;
        @BindView(R.id.ll_receive_remark_chat_medal)
        LinearLayout llReceiveRemarkChatMedal;
        @BindView(R.id.tv_receive_share_remark_share)
        TextView tvReceiveShareRemarkShare;
        @BindView(R.id.tv_receive_share_remark_look)
        TextView tvReceiveShareRemarkLook;
        @BindView(R.id.tv_receive_remark_agree_num)
        TextView tvReceiveRemarkAgreeNum;
        @BindView(R.id.ll_receive_remark_agree)
        LinearLayout llReceiveRemarkAgree;
        @BindView(R.id.tv_receive_remark_message_time)
        TextView tvReceiveRemarkMessageTime;
        @BindView(R.id.iv_receive_remark_header)
        ImageView ivReceiveRemarkHeader;
        @BindView(R.id.tv_receive_remark_nick_name)
        TextView tvReceiveRemarkNickName;
        @BindView(R.id.rl_receive_remark)
        RelativeLayout rlReceiveRemark;


        /**
         * Created for view type 9, another member's remark card, with a nickname and medal icons.
         */
        public GroupChatReceiveRemarkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 科普
     */
    class GroupChatReceiveCollectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_receive_collect_share_card_header)
        ImageView ivReceiveCollectShareCardHeader;
        @BindView(R.id.tv_receive_collect_share_card_nick_name)
        TextView tvReceiveCollectShareCardNickName;
        @BindView(R.id.tv_receive_collect_share_card_money)
        TextView tvReceiveCollectShareCardMoney;
        @BindView(R.id.tv_receive_collect_share_question)
        TextView tvReceiveCollectShareQuestion;
        @BindView(R.id.iv_receive_collect_share_question)
        ImageView ivReceiveCollectShareQuestion;
        @BindView(R.id.tv_receive_collect_share_question_share)
        TextView tvReceiveCollectShareQuestionShare;
        @BindView(R.id.tv_receive_collect_share_question_look)
        TextView tvReceiveCollectShareQuestionLook;
        @BindView(R.id.tv_receive_collect_share_card_agree_num)
        TextView tvReceiveCollectShareCardAgreeNum;
        @BindView(R.id.ll_receive_collect_share_card_agree)
        LinearLayout llReceiveCollectShareCardAgree;
        @BindView(R.id.tv_receive_collect_share_card_message_time)
        TextView tvReceiveCollectShareCardMessageTime;
        @BindView(R.id.ll_chat_receive_collect_content)
        LinearLayout llChatReceiveCollectContent;
        @BindView(R.id.card_view_receiver_collect_share_card)
        CardView cvReceiverCollectShareCard;
        @BindView(R.id.iv_receive_collect_peer_medal_trumpet)
        ImageView ivReceiveCollectPeerMedalTrumpet;
        @BindView(R.id.iv_receive_collect_peer_medal_golden)
        ImageView ivReceiveCollectPeerMedalGolden;
        @BindView(R.id.iv_receive_collect_peer_medal_specialist)
        ImageView ivReceiveCollectPeerMedalSpecialist;
        @BindView(R.id.ll_receive_collect_chat_medal)
        LinearLayout llReceiveCollectChatMedal;
        @BindView(R.id.rl_receive_collect_share_card)
        RelativeLayout llReceiveCollectShareCard;


        /**
         * Created for view type 14, another member's collect card, filled by bindCollect.
         */
        public GroupChatReceiveCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 公告
     */
    class GroupChatReceiveDisclosureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_receiver_chat_disclosure_look_num)
        TextView tvReceiverChatDisclosureLookNum;
        @BindView(R.id.iv_receive_disclosure_header)
        ImageView ivReceiveDisclosureHeader;
        @BindView(R.id.tv_receive_disclosure_nick_name)
        TextView tvReceiveDisclosureNickName;
        @BindView(R.id.tv_receiver_disclosure_card_title)
        TextView tvReceiverDisclosureCardTitle;
        @BindView(R.id.iv_receiver_disclosure_img)
        ImageView ivReceiverDisclosureImg;
        @BindView(R.id.tv_receive_disclosure_peer_medal_trumpet)
        ImageView ivReceiveDisclosurePeerMedalTrumpet;
        @BindView(R.id.tv_receive_disclosure_peer_medal_golden)
        ImageView ivReceiveDisclosurePeerMedalGolden;
        @BindView(R.id.iv_receive_disclosure_peer_medal_specialist)
        ImageView ivReceiveDisclosurePeerMedalSpecialist;
        @BindView(R.id.ll_receive_disclosure_chat_medal)
        LinearLayout llReceiveDisclosureChatMedal;
        @BindView(R.id.tv_receive_disclosure_agree_num)
        TextView tvReceiveDisclosureAgreeNum;
        @BindView(R.id.ll_receive_disclosure_agree)
        LinearLayout llReceiveDisclosureAgree;
        @BindView(R.id.tv_receive_disclosure_message_time)
        TextView tvReceiveDisclosureMessageTime;
        @BindView(R.id.rl_receiver_disclosure)
        RelativeLayout rlReceiverDisclosure;
        @BindView(R.id.card_view_receiver_disclosure_share)
        CardView cvReceiverDisclosureShare;

        /**
         * Created for view type 10, another member's disclosure card, filled by bindDisclosure.
         */
        public GroupChatReceiveDisclosureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 接收想法分享卡片
     */
    class GroupChatReceiveIdeaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view_receive_idea_share)
        CardView cvReceiveIdeaShare;
        @BindView(R.id.iv_receive_idea_peer_medal_trumpet)
        ImageView ivReceiveIdeaPeerMedalTrumpet;
        @BindView(R.id.iv_receive_idea_peer_medal_golden)
        ImageView ivReceiveIdeaPeerMedalGolden;
        @BindView(R.id.iv_receive_idea_peer_medal_specialist)
        ImageView ivReceiveIdeaPeerMedalSpecialist;
        @BindView(R.id.ll_receive_idea_chat_medal)
        LinearLayout llReceiveIdeaChatMedal;

        @BindView(R.id.tv_receive_idea_message_time)
        TextView tvReceiveIdeaMessageTime;
        @BindView(R.id.iv_receive_idea_header)
        ImageView ivReceiveIdeaHeader;
        @BindView(R.id.tv_receive_idea_nick_name)
        TextView tvReceiveIdeaNickName;
        @BindView(R.id.tv_receive_idea_card_title)
        TextView tvReceiveIdeaCardTitle;
        @BindView(R.id.iv_receive_idea)
        ImageView ivReceiveIdea;
        @BindView(R.id.tv_receive_share_idea_agree)
        TextView tvReceiveShareIdeaAgree;
        @BindView(R.id.tv_receive_share_idea_look)
        TextView tvReceiveShareIdeaLook;
        @BindView(R.id.tv_receive_idea_agree_num)
        TextView tvReceiveIdeaAgreeNum;
        @BindView(R.id.ll_receive_idea_agree)
        LinearLayout llReceiveIdeaAgree;
        @BindView(R.id.rl_receive_idea)
        RelativeLayout rlReceiveIdea;


        /**
         * Created for view type 20, another member's idea card, titled from the remark text.
         */
        public GroupChatReceiveIdeaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 预约
     */
    class GroupChatReceiveReservationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_receive_reservation_share_card_money)
        TextView tvReceiveReservationShareCardMoney;
        @BindView(R.id.tv_receive_reservation_deduction_money)
        TextView tvReceiveReservationDeductionMoney;
        @BindView(R.id.tv_receive_reservation_look_num)
        TextView tvReceiveReservationLookNum;
        @BindView(R.id.ll_chat_receive_reservation_content)
        LinearLayout llChatReceiveReservationContent;
        @BindView(R.id.iv_receive_reservation_peer_medal_trumpet)
        ImageView ivReceiveReservationPeerMedalTrumpet;
        @BindView(R.id.iv_receive_reservation_peer_medal_golden)
        ImageView ivReceiveReservationPeerMedalGolden;
        @BindView(R.id.iv_receive_reservation_peer_medal_specialist)
        ImageView ivReceiveReservationPeerMedalSpecialist;
        @BindView(R.id.ll_receive_reservation_chat_medal)
        LinearLayout llReceiveReservationChatMedal;
        @BindView(R.id.tv_receive_reservation_share_card_agree_num)
        TextView tvReceiveReservationShareCardAgreeNum;
        @BindView(R.id.ll_receive_reservation_share_card_agree)
        LinearLayout llReceiveReservationShareCardAgree;
        @BindView(R.id.tv_receive_reservation_share_card_message_time)
        TextView tvReceiveReservationShareCardMessageTime;
        @BindView(R.id.iv_receive_reservation_share_card_header)
        ImageView ivReceiveReservationShareCardHeader;
        @BindView(R.id.tv_receive_reservation_share_card_nick_name)
        TextView tvReceiveReservationShareCardNickName;
        @BindView(R.id.card_view_receiver_reservation_share_card)
        CardView cvReceiverReservationShareCard;
        @BindView(R.id.rl_receive_reservation_share_card)
        RelativeLayout llReceiveReservationShareCard;

        /**
         * Created for view type 18, another member's reservation card, with the same field mapping
         * as the sender-side card.
         */
        public GroupChatReceiveReservationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 我发起的话题
     */
    class GroupChatTopicTextMeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topic_card_title)
        TextView tvTopicCardTitle;
        @BindView(R.id.tv_sponsor_share_topic_look)
        TextView tvSponsorShareTopicLook;
        @BindView(R.id.iv_sponsor_topic_chat_item_header)
        ImageView ivSponsorTopicChatItemHeader;
        @BindView(R.id.tv_sponsor_topic_message_time)
        TextView tvSponsorTopicMessageTime;
        @BindView(R.id.tv_sponsor_topic_agree_num)
        TextView tvSponsorTopicAgreeNum;
        @BindView(R.id.ll_sponsor_topic_agree)
        LinearLayout llSponsorTopicAgree;
        @BindView(R.id.rl_sponsor_topic)
        RelativeLayout rlSponsorTopic;
        @BindView(R.id.card_view_sponsor_topic_share)
        CardView cvSponsorTopicShare;

        /**
         * Created for view type 21, the current user's topic card, showing the topic message and
         * its look count.
         */
        public GroupChatTopicTextMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 回复
     */
    class GroupChatReplyTextMeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sponsor_reply_group_chat_select)
        ImageView ivSponsorReplyGroupChatSelect;
        @BindView(R.id.iv_sponsor_reply_animation_bg)
        ImageView ivSponsorReplyAnimationBg;
        @BindView(R.id.chat_item_reply_content_text)
        TextView chatItemReplyContentText;
        @BindView(R.id.iv_sponsor_text_chat_item_header)
        ImageView ivSponsorTextChatItemHeader;
        @BindView(R.id.chat_item_content_text)
        TextView chatItemContentText;
        @BindView(R.id.tv_sponsor_text_message_time)
        TextView tvSponsorTextMessageTime;
        @BindView(R.id.tv_sponsor_reply_text_agree_num)
        TextView tvSponsorReplyTextAgreeNum;
        @BindView(R.id.ll_sponsor_reply_text_agree)
        LinearLayout llSponsorReplyTextAgree;
        @BindView(R.id.rl_sponsor_reply_text)
        RelativeLayout rlSponsorReplyText;
        @BindView(R.id.chat_item_reply_content_text2)
        TextView chatItemReplyContentTextTwo;

        /**
         * Created for view type 11, the current user's reply row, which has a select box and a
         * highlight background.
         */
        public GroupChatReplyTextMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 撤回消息
     */
    class GroupChatRecallHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recall)
        TextView tvRecall;

        /**
         * Created for view type 15; its single text view shows the recall wording built in
         * onBindViewHolder.
         */
        public GroupChatRecallHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Created for view type 7, a picture from another member, with a nickname, medals and a select
     * box.
     */
    class GroupChatReceiveImageHolder extends RecyclerView.ViewHolder {
        ImageView ivReceiveGroupChatImageSelect;
        TextView tvReceiveImageNickName;
        ImageView ivReceiveImageHeader;
        ImageView ivReceiveImageContent;
        TextView tvReceiveImageMessageTime;
        LinearLayout llReceiveImageAgree;
        TextView tvReceiveImageAgreeNum;
        LinearLayout llReceiveImageChatMedal;
        ImageView ivReceiveImagePeerMedalGolden;
        ImageView ivReceiveImagePeerMedalSpecialist;
        ImageView ivReceiveImagePeerMedalTrumpet;

        public GroupChatReceiveImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Created for view type 12, a reply from another member, with quoted text, medals, a select
     * box and a highlight background.
     */
    class GroupChatReceiveReplyTextHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlReceiveReplyText;
        ImageView ivReceiveTextHeader;
        TextView tvReceiveTextNickName;
        TextView chatReceiveContentText;
        TextView tvReceiveTextMessageTime;
        TextView tvReceiveReplyTextAgreeNum;
        TextView chatReceiveReplyContentTextTwo;
        TextView chatReceiveReplyContentText;
        ImageView ivReceiveReplyAnimationBg;
        LinearLayout llReceiveReplyTextAgree;
        LinearLayout llReceiveReplyChatMedal;
        ImageView ivReceiveReplyPeerMedalGolden;
        ImageView ivReceiveReplyPeerMedalSpecialist;
        ImageView ivReceiveReplyPeerMedalTrumpet;
        ImageView ivReceiveGroupChatSelect;

        public GroupChatReceiveReplyTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Created for view type 6, a text row from another member, with a nickname, medals, a select
     * box and a highlight background.
     */
    class GroupChatReceiveTextHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlReceiveText;
        TextView chatReceiveContentText;
        ImageView ivReceiveTextHeader;
        TextView tvReceiveTextNickName;
        TextView tvReceiveTextMessageTime;
        TextView tvReceiveTextAgreeNum;
        LinearLayout llReceiveTextAgree;
        ImageView ivAnimationBg;
        LinearLayout llReceiveTextChatMedal;
        ImageView ivReceiveTextPeerMedalGolden;
        ImageView ivReceiveTextPeerMedalSpecialist;
        ImageView ivReceiveTextPeerMedalTrumpet;
        ImageView ivReceiveGroupChatSelect;

        public GroupChatReceiveTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
