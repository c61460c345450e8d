package com.fenrirex.tanma.adapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.LogUtils;
import java.util.List;

public class GroupChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    //云端聊天数据
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupChatList;
    //本地服务器传递过来的数据
    private List<GroupChatBean> addMyChatBean;
    //数据库数据
    private List<ChatRecord> dataBaseChatList;
    //长按消息头像的回调
    public OnGroupChatHeadLongClickListener mOnGroupChatHeadLongClickListener;

    /**
     * Holder for a collect card the user sent. Its views are bound by ButterKnife in the
     * constructor, so fields are only usable after construction.
     */
    class GroupChatCollectMeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_sponsor_collect_question_share)
        CardView cvSponsorCollectQuestionShare;
        @BindView(R.id.rl_sponsor_collect_share_card)
        RelativeLayout rlSponsorCollectShareCard;
        @BindView(R.id.iv_sponsor_collect_share_card_item_header)
        ImageView ivSponsorCollectShareCardItemHeader;
        @BindView(R.id.ll_collect_share_card_title)
        LinearLayout llCollectShareCardTitle;
        @BindView(R.id.tv_collect_share_card_money)
        TextView tvCollectShareCardMoney;
        @BindView(R.id.iv_sponsor_collect_share_question)
        ImageView ivSponsorCollectShareQuestion;
        @BindView(R.id.ll_sponsor_collect_share_card_agree)
        LinearLayout llSponsorCollectShareCardAgree;
        @BindView(R.id.tv_sponsor_collect_share_card_question)
        TextView tvSponsorCollectShareQuestion;
        @BindView(R.id.tv_sponsor_collect_share_card_question_share)
        TextView tvSponsorCollectShareQuestionShare;
        @BindView(R.id.tv_sponsor_collect_share_card_message_time)
        TextView tvSponsorCollectShareCardMessageTime;
        @BindView(R.id.tv_sponsor_collect_share_card_agree_num)
        TextView tvSponsorCollectShareCardAgreeNum;
        @BindView(R.id.tv_sponsor_share_question_look)
        TextView tvSponsorShareQuestionLook;

        public GroupChatCollectMeHolder(View view) {
            super(view);
            // Binding must run after super(view) so every @BindView field refers to a view inside
            // this row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an idea card the user sent.
     */
    class GroupChatIdeaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sponsor_idea_chat_item_header)
        ImageView ivSponsorIdeaChatItemHeader;
        @BindView(R.id.iv_idea_chat)
        ImageView ivIdea;
        @BindView(R.id.tv_sponsor_idea_message_time)
        TextView tvSponsorIdeaMessageTime;
        @BindView(R.id.tv_sponsor_idea_message_agree_num)
        TextView tvSponsorIdeaAgreeNum;
        @BindView(R.id.card_sponsor_idea_chat_share)
        CardView cvSponsorIdeaShare;
        @BindView(R.id.rl_sponsor_idea_chat_item_share)
        RelativeLayout rlSponsorIdea;
        @BindView(R.id.tv_sponsor_idea_card_title)
        TextView tvIdeaCardTitle;
        @BindView(R.id.tv_sponsor_share_idea_look)
        TextView tvSponsorShareIdeaLook;
        @BindView(R.id.tv_sponsor_share_idea_agree)
        TextView tvSponsorShareIdeaAgree;
        @BindView(R.id.ll_sponsor_idea_agree)
        LinearLayout llSponsorIdeaAgree;


        public GroupChatIdeaHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a reservation card the user sent. Its field names do not follow the view ids they
     * are bound to, so go by the ids.
     */
    class GroupChatReservationHolder extends RecyclerView.ViewHolder {
        /**
         * This field is bound to the deduction-money view, not to a message-time view.
         */
        @BindView(R.id.tv_reservation_deduction_money)
        TextView tvSponsorReservationShareCardMessageTime;

        @BindView(R.id.card_sponsor_reservation_card)
        CardView cvSponsorReservationCard;
        @BindView(R.id.ll_sponsor_reservation_agree)
        LinearLayout llSponsorReservationShareCardAgree;

        @BindView(R.id.rl_sponsor_good_card_root)
        RelativeLayout rlSponsorReservationShareCard;
        @BindView(R.id.iv_sponser_good_card_root_chat_item_header)
        ImageView ivSponsorReservationShareCardItemHeader;
        @BindView(R.id.tv_reservation_share_money)
        TextView tvReservationShareCardMoney;
        @BindView(R.id.tv_sponsor_share_reservation_look_num)
        TextView tvSponsorShareReservationLookNum;
        @BindView(R.id.tv_sponsor_reservation_message_agree_num)
        TextView tvSponsorReservationShareCardAgreeNum;
        @BindView(R.id.tv_deduction_money)
        TextView tvReservationDeductionMoney;

        public GroupChatReservationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the nickname and user id of the message whose avatar was long-pressed.
     */
    public interface OnGroupChatHeadLongClickListener {
        void onLongClickHead(String NickName, String userId);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and null clears it.
     */
    public void setOnGroupChatHeadLongClickListener(OnGroupChatHeadLongClickListener mOnGroupChatHeadLongClickListener) {
        this.mOnGroupChatHeadLongClickListener = mOnGroupChatHeadLongClickListener;
    }

    //取最后一条消息的内容，按当前使用的数据源区分
    public List<String> getEndDataContentList() {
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
     * Returns the live list, so callers that modify it change what the adapter shows without any
     * notify call.
     */
    public List<GroupChatRecordBean.DataBean.GroupMessageDataBean> getGroupChatList() {
        return groupChatList;
    }

    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> findGroupChatListIsNull() {
        return groupChatList;
    }

    /**
     * Appends to the cloud list; groupChatList must already be non-null.
     */
    public void addGroupListData(GroupChatRecordBean.DataBean.GroupMessageDataBean bean) {
        groupChatList.add(bean);
        // The ternary keeps the notified position at 0 rather than -1 when the adapter reports no
        // items.
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Appends to the database list; dataBaseChatList must already be non-null.
     */
    public void addDataBaseGroupListData(ChatRecord record) {
        dataBaseChatList.add(record);
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Returns the live database list; changes made through it need their own notify call.
     */
    public List<ChatRecord> getDataBaseChatList() {
        return dataBaseChatList;
    }

    /**
     * Replaces the local server list reference rather than copying its elements. Later changes
     * made by the caller to the same list object show up here.
     */
    public void addGroupChatListDate(List<GroupChatBean> addMyChatBean) {
        this.addMyChatBean = addMyChatBean;
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    //在列表头部插入更早的消息
    public void refreshGroupChatList(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> list) {
        // Older messages go in front, so every existing row moves down by list.size(). For
        // example, 3 rows plus 5 new ones gives inserts at 0 to 4, and old rows 0 to 2 become 5 to
        // 7. The range change then rebinds the whole list so position-dependent views refresh.
        if (groupChatList != null && list != null) {
            // A null list or null groupChatList makes the call a no-op.
            groupChatList.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
            notifyItemRangeChanged(0, groupChatList.size());
        }
    }

    //在列表尾部追加消息
    public void refreshFooterData(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> list) {
        if (groupChatList != null && list != null) {
            // The size is captured before appending because the inserted range starts at the old
            // end. For example, 10 rows plus 4 new ones gives inserts at positions 10 to 13.
            int oldSize = groupChatList.size();
            groupChatList.addAll(groupChatList.size(), list);
            notifyItemRangeInserted(oldSize, list.size());
            // The item at oldSize is refreshed with the new total size as its change payload.
            notifyItemChanged(oldSize, Integer.valueOf(groupChatList.size()));
        }
    }

    /**
     * Same head insertion as the cloud list, applied to database records. The tag argument is not
     * read.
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
     * Empties the database list but keeps the list object, so later adds still work. A null list
     * is left untouched.
     */
    public void refreshDataBaseGroupChatListNull() {
        if (dataBaseChatList != null) {
            dataBaseChatList.clear();
            notifyDataSetChanged();
        }
    }

    //为还没有消息序号的条目补上序号
    public void setGroupChatList(int position, String msgSeq) {
        // The sources are tried in a fixed order: cloud list, then local server list, then
        // database list. A source is used only if it is non-null and longer than position; a
        // shorter cloud list lets the call fall through to the next source. An existing sequence
        // is never overwritten; only an empty one is filled.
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
            // Database records keep their sequence in the uniqueness id, so msgSeq is stored there
            // instead of in a msg_seq field.
            dataBaseChatList.get(position).setMessageUniquenessId(msgSeq);
        }
    }

    /**
     * Returns the position of the entry whose sequence equals msgSeq, or -1 when msgSeq is empty
     * or nothing matches. Only the first non-null source is searched. If groupChatList exists but
     * holds no match, the other two lists are not consulted, so a match in them still gives -1.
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
     * Reads the agree count for the entry at position, but only if its sequence equals msgSeq. Any
     * mismatch, empty sequence or out-of-range position gives 0, the same value as a real zero
     * count.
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
                // The database stores the count as text, so a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                return Integer.parseInt(record.getAgreeCountNum());
            }
        }
        return 0;
    }

    /**
     * Writes the agree count only when the entry at position still carries msgSeq. This guards
     * against the list having shifted since the position was taken. An empty agreeNum is stored as
     * 0.
     */
    public void setMessageAgree(int position, String msgSeq, String agreeNum) {
        if (groupChatList != null && groupChatList.size() > position) {
            GroupChatRecordBean.DataBean.GroupMessageDataBean bean = groupChatList.get(position);
            if (!TextUtils.isEmpty(bean.getMsg_seq()) && bean.getMsg_seq().equals(msgSeq)) {
                // Integer.parseInt throws NumberFormatException on non-numeric text; only the
                // empty case is mapped to 0 here.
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
                // The database record keeps the count as a string, so an empty value becomes "0"
                // rather than 0.
                record.setAgreeCountNum(TextUtils.isEmpty(agreeNum) ? "0" : agreeNum);
            }
        }
    }

    //自己发出的接龙消息
    class GroupChatDisclosureMeHolder extends RecyclerView.ViewHolder {
        //接龙头像
        @BindView(R.id.iv_sponsor_disclosure_chat_item_head)
        ImageView ivSponsorDisclosureChatItemHead;
        //接龙内容Layout（Item）
        @BindView(R.id.card_sponsor_disclosure_share)
        CardView cvSponsorDisclosureShare;
        //接龙内容的标题
        @BindView(R.id.tv_disclosure_card_title)
        TextView tvDisclosureCardTitle;
        //接龙内容的配图
        @BindView(R.id.iv_sponsor_disclosure_image)
        ImageView ivSponsorDisclosureImg;
        //接龙观看人数
        @BindView(R.id.tv_chat_disclosure_look_num)
        TextView tvChatDisclosureLookNum;
        //接龙消息收到的时间
        @BindView(R.id.tv_sponsor_disclosure_message_time)
        TextView tvSponsorDisclosureMessageTime;
        //接龙收到的赞的数量
        @BindView(R.id.tv_sponsor_disclosure_message_agree_num)
        TextView tvSponsorDisclosureAgreeNum;
        //接龙点赞的布局区
        @BindView(R.id.ll_sponsor_disclosure_agree)
        LinearLayout llSponsorDisclosureAgree;

        public GroupChatDisclosureMeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //自己发出的其它类型消息
    class GroupChatOtherMeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sponsor_other_chat_item_header)
        ImageView ivSponsorOtherChatItemHeader;
        @BindView(R.id.chat_item_content_other)
        TextView chatItemContentOther;
        @BindView(R.id.tv_sponsor_other_message_time)
        TextView tvSponsorOtherMessageTime;

        public GroupChatOtherMeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //其它人发出的其它类型消息
    class GroupChatReceiveOtherHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_receive_other_chat_item_header)
        ImageView ivReceiveOtherHeader;
        @BindView(R.id.tv_chat_reply_other_receive_user)
        TextView tvReceiveOtherNickName;
        @BindView(R.id.chat_receive_content_other)
        TextView chatReceiveContentOther;
        @BindView(R.id.tv_receive_other_message_time)
        TextView tvReceiveOtherMessageTime;

        public GroupChatReceiveOtherHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a topic card sent by another member, including that member's medal icons.
     */
    class GroupChatReceiveTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_receive_topic_item_header)
        ImageView ivReceiveTopicHeader;
        @BindView(R.id.tv_chat_receive_sponsor_idea_name)
        TextView tvReceiveTopicNickName;
        @BindView(R.id.tv_receive_topic_message_agree_num)
        TextView tvReceiveTopicAgreeNum;
        @BindView(R.id.tv_receive_topic_message_time)
        TextView tvReceiveTopicMessageTime;
        @BindView(R.id.ll_receive_idea_agree)
        LinearLayout llReceiveTopicAgree;
        @BindView(R.id.rl_receive_topic)
        RelativeLayout rlReceiveTopic;
        @BindView(R.id.iv_receive_topic_peer_medal_golden)
        ImageView ivReceiveTopicPeerMedalGolden;
        @BindView(R.id.iv_receive_topic_peer_medal_trumpet)
        ImageView ivReceiveTopicPeerMedalTrumpet;
        @BindView(R.id.iv_receive_topic_peer_medal_specialist)
        ImageView ivReceiveTopicPeerMedalSpecialist;
        @BindView(R.id.tv_receive_topic_card_title)
        TextView tvReceiveTopicCardTitle;
        @BindView(R.id.tv_receive_share_topic_look)
        TextView tvReceiveShareTopicLook;
        @BindView(R.id.ll_receive_topic_chat_medal)
        LinearLayout llReceiveTopicChatMedal;
        @BindView(R.id.card_receive_share_topic)
        CardView cvReceiveTopicShare;

        public GroupChatReceiveTopicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each viewType maps to one layout and holder. Values -2 and -3 are the other-type messages
     * sent by the user and by others. The positive values from 1 to 22 cover the remaining kinds,
     * and the value decides which bound views the holder exposes.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The numbers here must match the values getItemViewType returns, or rows get the wrong
        // holder type.
        switch (viewType) {
            //自己发出的其它类型消息
            case -2:
                holder = new GroupChatOtherMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_other_item, parent, false));
                break;
            // Other-type messages sent by other members, shown with a nickname.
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

            // Cases 6 to 10 are the received counterparts of sent cases 1 to 5, in the same order.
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

            // Replies: 11 is sent by the user and 12 is received.
            case 11:
                holder = new GroupChatReplyTextMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_reply_item, parent, false));
                break;

            case 12:
                holder = new GroupChatReceiveReplyTextHolder(mInflater.inflate(R.layout.group_chat_receive_reply_item, parent, false));
                break;

            // Collect cards: 13 is sent by the user and 14 is received.
            case 13:
                holder = new GroupChatCollectMeHolder(mInflater.inflate(R.layout.group_chat_sponsor_collect, parent, false));
                break;

            case 14:
                holder = new GroupChatReceiveCollectHolder(mInflater.inflate(R.layout.group_chat_receive_collect_item, parent, false));
                break;

            // Recall notices and user-joined notices each use a single layout, whoever produced
            // them.
            case 15:
                holder = new GroupChatRecallHolder(mInflater.inflate(R.layout.group_chat_recall_message_item, parent, false));
                break;

            case 16:
                holder = new GroupChatAddUserHolder(mInflater.inflate(R.layout.group_chat_user_add_message_item, parent, false));
                break;
            // Reservation cards use 17 for sent and 18 for received, and idea cards use 19 and 20.
            // Topic cards use 21 and 22.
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
}
