/*
 * Feeds a RecyclerView an optional header row followed by one row per Conversation. The header
 * exists only while mHeadDataList is non-empty, and every item position is shifted by headCount()
 * to find its list index. refreshData and setHeadDataList replace the data and redraw everything,
 * while setDelIsShow only flips the manage-mode flag that binding and clicks read. Each bound row
 * gets a click listener that checks that flag when clicked: it either reports the row's index and
 * the whole list to the delete callback or passes the conversation's fields to the item callback.
 * A header click reports the current head type.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页的会话列表：置顶、屏蔽、私信、通知和群聊会话，带未读数；管理状态下每行可勾选删除。
 * 有推荐群数据时第一行是头部（"Normal" 为群头像，"Roll" 为滚动文字）。
 */
public class MessageGroupAnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and used by onCreateViewHolder to pick the
     * layout; when the header exists it is always position 0.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Held by reference, not copied, so the delete callback receives the same list the rows are
     * bound from, and changes made to it there show up on the next rebind.
     */
    private List<Conversation> mConversationList;
    private final Context mContext;
    private List<String> mHeadDataList;
    /**
     * Starts empty, so the header binds in its image form until setHeadDataList supplies "Roll".
     */
    private String mHeadType = "";
    /**
     * Read both when binding and inside each row's click listener, so a click follows the current
     * mode even for a row bound before the change.
     */
    private boolean mDelIsShow = false;
    private final LayoutInflater mInflater;

    private final OnMessageGroupAnswerItemClickListener mOnItemClickListener;
    private final OnMessageGroupAnswerDelItemClickListener mOnDelItemClickListener;
    private final OnAnswerListHeadClickListener mOnHeadClickListener;

    public interface OnMessageGroupAnswerItemClickListener {
        void onItemClick(String conversationType, String conversationId,
                         String extend, String nickName,
                         String messageId, String name,
                         String whoId, String name2);
    }

    public interface OnMessageGroupAnswerDelItemClickListener {
        void onDelItemClick(int position, List<Conversation> myConversationList);
    }

    public interface OnAnswerListHeadClickListener {
        void onHeadClick(String type);
    }

    public MessageGroupAnswerListAdapter(List<Conversation> conversationList, Context context, List<String> headDataList,
                                         OnMessageGroupAnswerItemClickListener onItemClickListener,
                                         OnMessageGroupAnswerDelItemClickListener onDelItemClickListener,
                                         OnAnswerListHeadClickListener onHeadClickListener) {
        mConversationList = conversationList;
        mContext = context;
        mHeadDataList = headDataList;
        mOnItemClickListener = onItemClickListener;
        mOnDelItemClickListener = onDelItemClickListener;
        mOnHeadClickListener = onHeadClickListener;
        mInflater = LayoutInflater.from(context);
    }

    public void refreshData(List<Conversation> conversationList) {
        mConversationList = conversationList;
        notifyDataSetChanged();
    }

    /**
     * Copies the given list, so later edits by the caller do not reach the header; a null argument
     * fails in the ArrayList constructor.
     */
    public void setHeadDataList(List<String> headDataList, String type) {
        mHeadDataList = new ArrayList<>(headDataList);
        mHeadType = type;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the caller must refresh, for example through refreshData,
     * before visible rows show or hide their selectors.
     */
    public void setDelIsShow(boolean isShow) {
        mDelIsShow = isShow;
    }

    /**
     * Returns 1 when there is at least one header entry and 0 otherwise; the header takes a single
     * row however many entries it has.
     */
    private int headCount() {
        return mHeadDataList != null && mHeadDataList.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headCount() ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: 3 header entries and 5 conversations give 1 + 5 = 6 rows; with a null
        // conversation list, only the header is counted, if there is one.
        return headCount() + (mConversationList == null ? 0 : mConversationList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(mInflater.inflate(R.layout.message_group_answer_head, parent, false));
        }
        return new ConversationHolder(mInflater.inflate(R.layout.message_group_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder h = (HeadHolder) holder;
            // "Roll" 的每一项是一行文字，"Normal" 的每一项是群头像地址
            if ("Roll".equals(mHeadType)) {
                // Example: entries "a" and "b" show as the two lines "a\nb", and the image is
                // hidden.
                h.tvHeadText.setText(TextUtils.join("\n", mHeadDataList));
                h.ivHeadImage.setVisibility(View.GONE);
            } else {
                h.tvHeadText.setText("更多热门群");
                h.ivHeadImage.setVisibility(View.VISIBLE);
                // Only the first entry is loaded, as a circle-cropped image; the header is bound
                // only when the list is non-empty, so index 0 exists.
                Glide.with(mContext).load(mHeadDataList.get(0)).apply(RequestOptions.circleCropTransform()).into(h.ivHeadImage);
            }
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeadClickListener != null) {
                        mOnHeadClickListener.onHeadClick(mHeadType);
                    }
                }
            });
            return;
        }
        // Example: with a header, position 1 maps to index 0; without one, position 1 maps to
        // index 1.
        final int index = position - headCount();
        final Conversation c = mConversationList.get(index);
        ConversationHolder h = (ConversationHolder) holder;
        // Type "7" rows show the conversation title, and all other rows show the nickname.
        h.tvConversationName.setText("7".equals(c.getConversationType()) ? c.getConversationTitle() : c.getConversationNickName());
        String message = c.getConversationMessage();
        // 群聊会话显示最后一条消息的发送者
        if ("2".equals(c.getConversationType()) && !TextUtils.isEmpty(c.getConversationMessageNickName())) {
            // A null message becomes an empty string, so only the sender name and the colon are
            // shown.
            message = c.getConversationMessageNickName() + "：" + (message == null ? "" : message);
        }
        if (!TextUtils.isEmpty(c.getConversationDraftContent())) {
            message = "[草稿]" + message;
        }
        h.tvConversationMessage.setText(message);
        String time = c.getConversationTime();
        // The stored time is taken as seconds and multiplied by 1000 for Date; an empty or
        // non-digit value leaves the time blank.
        h.tvConversationTime.setText(!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)
                ? TimeUtil.getTimeFormatText(new java.util.Date(Long.parseLong(time) * 1000)) : "");
        String unread = c.getConversationUnreadNum();
        // Example: "0", "" or "abc" hide the badge, "5" shows "5", and "150" shows "99+".
        boolean hasUnread = !TextUtils.isEmpty(unread) && TextUtils.isDigitsOnly(unread) && Integer.parseInt(unread) > 0;
        h.tvConversationUnreadNum.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        h.tvConversationUnreadNum.setText(hasUnread ? (Integer.parseInt(unread) > 99 ? "99+" : unread) : "");
        // Every view is set on both branches because holders are recycled and would otherwise keep
        // a previous row's state; the top marker shows only for the value 1.
        h.ivConversationTop.setVisibility(c.getConversationIsGroupTop() == 1 ? View.VISIBLE : View.GONE);
        if ("7".equals(c.getConversationType())) {
            h.ivConversationHead.setImageResource(R.mipmap.message_notification_head);
        } else {
            Glide.with(mContext).load(c.getConversationImg()).apply(RequestOptions.circleCropTransform()).into(h.ivConversationHead);
        }
        // The selector shows only in manage mode, and its image follows the conversation's own
        // isSelect flag, so the selection lives in the data, not in the view.
        h.ivConversationSelect.setVisibility(mDelIsShow ? View.VISIBLE : View.GONE);
        h.ivConversationSelect.setImageResource(c.isSelect() ? R.mipmap.message_group_selected : R.mipmap.message_group_normal);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelIsShow) {
                    if (mOnDelItemClickListener != null) {
                        // index already excludes the header row, so it addresses mConversationList
                        // directly.
                        mOnDelItemClickListener.onDelItemClick(index, mConversationList);
                    }
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(c.getConversationType(), c.getConversationId(),
                            c.getConversationImg(), c.getConversationTitle(),
                            c.getConversationOid(), c.getConversationNickName(),
                            c.getConversationImg(), c.getConversationReplyMessageSeq());
                }
            }
        });
    }

    /**
     * Header views, looked up once per inflated view so that binding only sets content.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        final ImageView ivHeadImage;
        final TextView tvHeadText;

        HeadHolder(View itemView) {
            super(itemView);
            ivHeadImage = itemView.findViewById(R.id.ivAnswerListHeadImage);
            tvHeadText = itemView.findViewById(R.id.tvAnswerListHeadText);
        }
    }

    /**
     * Views of one conversation row, found once when the holder is created and reused on every
     * rebind.
     */
    static class ConversationHolder extends RecyclerView.ViewHolder {
        final ImageView ivConversationHead;
        final ImageView ivConversationSelect;
        final ImageView ivConversationTop;
        final TextView tvConversationName;
        final TextView tvConversationMessage;
        final TextView tvConversationTime;
        final TextView tvConversationUnreadNum;

        ConversationHolder(View itemView) {
            super(itemView);
            ivConversationHead = itemView.findViewById(R.id.ivConversationHead);
            ivConversationSelect = itemView.findViewById(R.id.ivConversationSelect);
            ivConversationTop = itemView.findViewById(R.id.ivConversationTop);
            tvConversationName = itemView.findViewById(R.id.tvConversationName);
            tvConversationMessage = itemView.findViewById(R.id.tvConversationMessage);
            tvConversationTime = itemView.findViewById(R.id.tvConversationTime);
            tvConversationUnreadNum = itemView.findViewById(R.id.tvConversationUnreadNum);
        }
    }
}
