package com.fenrirex.tanma.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.AppUtil;
import java.util.List;

/**
 * Adapter for the group chat message list. Each message is mapped to a view type
 * by its message type and by whether the current user sent it.
 */
public class GroupChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only one of the three lists is meant to be set. getItemCount checks this list first, while
     * getItemViewType checks it last, so the two agree only when exactly one list is non-null.
     */
    private List<ChatRecord> dataBaseChatList;
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupChatList;
    private List<GroupChatBean> addMyChatBean;

    /**
     * The size comes from the first non-null list, in this order: database records, group
     * messages, then added messages. With no list set the adapter shows nothing.
     */
    @Override
    public int getItemCount() {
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
        // A switch on a String compares with equals() and throws on null. The callers pass
        // String.valueOf results, which are never null.
        switch (type) {
            case "TIMTextElem":
            case "Remind":
                // "Remind" shares the text view types 1 and 6, so reminders are laid out like
                // plain text messages.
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
            case "Revoke":
                // A revoked message has one view type no matter who sent it.
                return 15;
            case "AddGroup":
                // A member-joined notice has one view type no matter who sent it.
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
            // The negative results -2 and -3 keep unknown types apart from every known view type
            // and from -1, which getItemViewType returns when it cannot read a message.
            default:
                return AppUtil.getUserId().equals(from_id) ? -2 : -3;
        }
    }

    /**
     * The lists are checked in the order group messages, added messages, database records. This is
     * the reverse of the order getItemCount uses, so position must be valid for whichever list is
     * checked here first.
     */
    @Override
    public int getItemViewType(int position) {
        String from_id;
        String type;
        int remarkType;
        // a remark of remark type 2 is shown as an idea
        if (groupChatList != null) {
            // String.valueOf turns a null field into the text "null", not an empty string. Such a
            // message therefore passes the isEmpty check and reaches getType.
            from_id = String.valueOf(groupChatList.get(position).getFrom_id());
            type = String.valueOf(groupChatList.get(position).getType());
            // The remark type is read as a primitive int, so a missing value arrives as whatever
            // the bean's getter returns. Only the value 2 changes the result.
            remarkType = groupChatList.get(position).getRemark_type();
            if (!TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(type)) {
                // With remark type 2 the real message type is ignored and "idea" is used instead.
                // For example, a remark from the current user gives view type 19 rather than 4.
                return getType(remarkType == 2 ? "idea" : type, from_id);
            }
        } else if (addMyChatBean != null) {
            from_id = String.valueOf(addMyChatBean.get(position).getFrom_id());
            type = String.valueOf(addMyChatBean.get(position).getType());
            // Messages added locally use the same remark-type rule as messages from the server, so
            // both show as ideas in the same way.
            remarkType = addMyChatBean.get(position).getRemark_type();
            if (!TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(type)) {
                return getType(remarkType == 2 ? "idea" : type, from_id);
            }
        } else if (dataBaseChatList != null) {
            // Database records have no remark type, so a stored record becomes an idea only if its
            // chat type is literally "idea".
            from_id = String.valueOf(dataBaseChatList.get(position).getFromId());
            type = String.valueOf(dataBaseChatList.get(position).getChatType());
            if (!TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(type)) {
                return getType(type, from_id);
            }
        }

        // -1 is returned when the sender or type is empty, or when no list is set. It does not
        // match any value from getType.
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

        public GroupChatTextMeHolder(View itemView) {
            super(itemView);
            // The bound fields stay null until this call, so nothing may read them earlier in the
            // constructor.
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
         * The image layout must contain all six ids bound above, or binding fails when the holder
         * is created.
         */
        public GroupChatImageMeHolder(View itemView) {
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
         * This holder binds only the avatar, content and time, so its layout can stay minimal.
         * Each of the three ids is still required.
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
         * The received layout must hold all four ids, including the nickname view that the
         * sender-side holders do not bind.
         */
        public GroupChatReceiveOtherHolder(View itemView) {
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
        /**
         * The field type must match the real view class behind each id. Here
         * card_view_sponsor_question_share must be a CardView, or the cast in the bind fails.
         */
        @BindView(R.id.card_view_sponsor_question_share)
        CardView cvSponsorQuestionShare;

        /**
         * All ten ids, including the money and share/look views, must exist in the layout this
         * holder is built from.
         */
        public GroupChatQuestionMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
         * All eight ids must exist in the announcement layout. The look-count view is bound as a
         * TextView.
         */
        public GroupChatDisclosureMeHolder(View itemView) {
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
         * The remark layout must contain the link preview views, such as the web view container,
         * head and title, as well as the card views.
         */
        public GroupChatRemarkMeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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
        /**
         * This id is the same one GroupChatQuestionMeHolder binds. Each holder resolves it only
         * inside its own itemView, so the shared name does not conflict.
         */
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
         * All thirteen ids must exist in the collect layout. rl_sponsor_collect_share_card must be
         * a RelativeLayout.
         */
        public GroupChatCollectMeHolder(View itemView) {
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
         * This holder binds a single name view. Its layout needs only tv_add_user_name.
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
         * All fifteen ids must be present in the received question card layout.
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
         * The received remark layout must define all seventeen ids, including the medal views and
         * rl_receive_remark.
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
        /**
         * The id starts with rl_ and is bound as a RelativeLayout, so the view behind it must be a
         * RelativeLayout whatever the field is called.
         */
        @BindView(R.id.rl_receive_collect_share_card)
        RelativeLayout llReceiveCollectShareCard;


        /**
         * All seventeen ids must exist in the received collect layout.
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
        /**
         * This id is bound as an ImageView even though it starts with tv_. The view behind it must
         * be an ImageView, or the cast in the bind fails.
         */
        @BindView(R.id.tv_receive_disclosure_peer_medal_trumpet)
        ImageView ivReceiveDisclosurePeerMedalTrumpet;
        /**
         * As with the trumpet medal, this id starting with tv_ must refer to an ImageView.
         */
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
         * The received announcement layout must define all fourteen ids with matching view
         * classes.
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
         * All sixteen ids must exist in the received idea layout. The agree and look entries are
         * TextViews.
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
        /**
         * The field name starts with ll, but the view must be a RelativeLayout to match the
         * declared type.
         */
        @BindView(R.id.rl_receive_reservation_share_card)
        RelativeLayout llReceiveReservationShareCard;

        /**
         * All fifteen ids must exist in the received reservation layout, including the deduction
         * money view.
         */
        public GroupChatReceiveReservationHolder(View itemView) {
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
         * All nine ids must exist in the sender reservation layout.
         */
        public GroupChatReservationHolder(View itemView) {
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
         * All ten ids must exist in the layout for ideas the current user started.
         */
        public GroupChatIdeaHolder(View itemView) {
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
         * All eight ids must exist in the layout for topics the current user started.
         */
        public GroupChatTopicTextMeHolder(View itemView) {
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
        /**
         * This id starts with tv_ but is bound as an ImageView, so the view behind it must be an
         * ImageView.
         */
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
         * All thirteen ids must exist in the received topic layout.
         */
        public GroupChatReceiveTopicHolder(View itemView) {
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
        /**
         * This holder reuses the avatar, content and time ids of GroupChatTextMeHolder. The reply
         * layout must define them as well as its own reply ids.
         */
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
        /**
         * A second reply text view is bound separately from chat_item_reply_content_text, so both
         * ids must exist in the layout.
         */
        @BindView(R.id.chat_item_reply_content_text2)
        TextView chatItemReplyContentTextTwo;

        /**
         * All ten ids must exist in the reply layout, or binding fails when the holder is created.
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
         * The recall notice binds a single text view. Its layout needs only tv_recall.
         */
        public GroupChatRecallHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
