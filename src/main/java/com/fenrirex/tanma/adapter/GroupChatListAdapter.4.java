package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import com.fenrirex.tanma.bean.MySelectedMessage;
import java.util.List;

public class GroupChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder for a received image message. Besides the image it carries the sender's nickname,
     * avatar, time, agree count and three medal icons, plus a selection marker.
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
            // Binds the annotated view fields of this holder to children of itemView; the fields
            // are only usable after this call, so it must follow super(itemView).
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for a received text message that replies to another; it has two reply content views
     * besides the main content text.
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
     * Holder for a plain received text message. It shares field names such as
     * chatReceiveContentText and ivReceiveGroupChatSelect with the reply holder, but each holder
     * binds its own layout.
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

    public interface OnClickAgreeListener {
        void onAgreeClick(String messageId,int position);
    }

    public interface OnClickItemLongListener {
        /**
         * Passes both renderTemplate and contentView, together with the message's id, sender, type
         * and text, so the listener can act on a long-pressed message without looking it up again.
         */
        void onLongClick(View renderTemplate, View contentView, String messageId, String sendId,
                         String nickname, int viewType, String content, String time, String peerMedal,
                         String pocsDataSource);
    }
    
    public interface OnClickSelectItemListener{
        /**
         * Receives the current list of selected messages along with the tapped one, so the
         * listener sees the full selection each time.
         */
        void onSelectClick(String messageId,int position,String messageSource,List<MySelectedMessage> listMessageSelected,
                           String nickName, String chatContent);
    }

    public interface OnClickCollectQuestionItemListener {
        void onClickCollect(String messageId, int position, String messageSource, int messageType);
    }

    public interface OnClickReservationItemListener {
        void onClickReservation(String messageId, int position, String messageSource, int messageType);
    }

    public interface OnClickShareCardItemListener {
        void onClickShardCard(String messageId, int position, String messageSource, int messageType);
    }

    public interface OnGroupChatHeadClickListener {
        void onClickHead(String fromUserId, String nickName, String avatarUrl);
    }

    public interface OnGroupDisclosureItemClickListener {
        void onDisclosureItemClick(String messageId, int position, String messageSource, int messageType);
    }

    public interface OnGroupChatHeadLongClickListener {
        void onLongClickHead(String fromUserId, String avatarUrl);
    }

    public interface OnGroupChatMedalClickListener {
        /**
         * The medal data arrives as a JSON string, and parsing it is left to the listener.
         */
        void onClickMedal(String peerMedalJson);
    }

    public interface OnGroupChatImageItemClickListener {
        void onImageItemClick(String imageUrl);
    }

    public interface OnLocationItemViewListener {
        /**
         * Hands back the item's RelativeLayout and ImageView together with msgId, so the caller
         * can tie those views to that message.
         */
        void onReturnItemView(RelativeLayout rlRenderData, ImageView ivRepresent, String msgId);
    }
    
    public interface OnGroupRemarkItemClickListener {
        void onRemarkItemClick(String messageId, String remark,int position);
    }
}
