/*
 * Fills a RecyclerView with the groups a user has joined, one row per list entry, and reports taps
 * to a listener. onBindViewHolder writes the group's name, the user's contribution, the
 * introduction and the active and total member counts. It shows an owner badge when the stored
 * user id equals the group's owner id, and loads the group picture through Glide only when a URL
 * is present. One RequestOptions instance is built on the first such load and shared by all later
 * rows.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.PersonalMyAddGroupChatBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 个人进入的群列表
 */
public class PersonalGroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PersonalMyAddGroupChatBean.DataBean.UserGroupDataBean> mPersonalGroupChat;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * A numeric id kept as a String; it is parsed for each row to compare with getOwner().
     */
    private String mPersonalUserId;
    private RequestOptions mOptions;
    public OnPersonalAddGroupItemListener mOnPersonalAddGroupItemListener;

    public PersonalGroupChatAdapter(Context context, List<PersonalMyAddGroupChatBean.DataBean.UserGroupDataBean> personalGroupChat,
                                    OnPersonalAddGroupItemListener onPersonalAddGroupItemListener,
                                    String personalUserId) {
        mOnPersonalAddGroupItemListener = onPersonalAddGroupItemListener;
        mPersonalGroupChat = personalGroupChat;
        mContext = context;
        mPersonalUserId = personalUserId;
        // The inflater comes from the passed context and is reused for every row.
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the same layout, whatever the viewType.
        return new PersonalGroupChatAdapterViewHolder(mInflater.inflate(R.layout.personal_add_group_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PersonalGroupChatAdapterViewHolder adapterViewHolder = (PersonalGroupChatAdapterViewHolder) holder;
        adapterViewHolder.tvPersonalGroupItemTitle.setText(mPersonalGroupChat.get(position).getGroup_name());
        adapterViewHolder.tvPersonalContributionValue.setText("个人贡献值 " + mPersonalGroupChat.get(position).getContribute());
        adapterViewHolder.tvPersonalGroupItemDescribe.setText(mPersonalGroupChat.get(position).getIntroduction());
        // With 8 active and 120 total this reads "本群活跃8人 累计参与120人".
        adapterViewHolder.tvOnLineMember.setText("本群活跃" + mPersonalGroupChat.get(position).getGroup_online_user() + "人 " + "累计参与" + mPersonalGroupChat.get(position).getGroup_user_count() + "人");

        // Parsing happens only for a non-empty id, and a non-numeric id throws
        // NumberFormatException. With id "42" and owner 42 the badge shows; otherwise it is set
        // GONE so recycled rows reset.
        if(!TextUtils.isEmpty(mPersonalUserId) && Integer.parseInt(mPersonalUserId)==mPersonalGroupChat.get(position).getOwner()){
            adapterViewHolder.ivPersonaOwner.setVisibility(View.VISIBLE);
        }else {
            adapterViewHolder.ivPersonaOwner.setVisibility(View.GONE);
        }
        // With a null or empty URL no load is started for this row.
        if (!TextUtils.isEmpty(mPersonalGroupChat.get(position).getGroup_url())) {
            if (mOptions == null) {
                // The 2dp rounded center-crop is created once and reused across rows.
                mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
            }
            // Shows the group placeholder while loading, and the same image on error or a null
            // model.
            Glide.with(mContext)
                    .load(mPersonalGroupChat.get(position).getGroup_url())
                    .apply(mOptions)
                    .error(R.mipmap.group_list_head_normal)
                    .placeholder(R.mipmap.group_list_head_normal)
                    .fallback(R.mipmap.group_list_head_normal)
                    .into(adapterViewHolder.ivPersonalGroupItemIc);

        }
        adapterViewHolder.llPersonalGroupMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnPersonalAddGroupItemListener != null) {
                    // Passes the id, name, URL and introduction of the tapped row's entry.
                    mOnPersonalAddGroupItemListener.onGroupItemClick(
                            mPersonalGroupChat.get(position).getGroup_id(),
                            mPersonalGroupChat.get(position).getGroup_name(),
                            mPersonalGroupChat.get(position).getGroup_url(),
                            mPersonalGroupChat.get(position).getIntroduction());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mPersonalGroupChat == null ? 0 : mPersonalGroupChat.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, before any onBindViewHolder.
     */
    class PersonalGroupChatAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPersonaOwner)
        ImageView ivPersonaOwner;
        @BindView(R.id.ivPersonalGroupItemIc)
        ImageView ivPersonalGroupItemIc;
        @BindView(R.id.tvPersonalGroupItemTitle)
        TextView tvPersonalGroupItemTitle;
        @BindView(R.id.tvPersonalContributionValue)
        TextView tvPersonalContributionValue;
        @BindView(R.id.tvPersonalGroupItemDescribe)
        TextView tvPersonalGroupItemDescribe;
        @BindView(R.id.tvOnLineMember)
        TextView tvOnLineMember;
        @BindView(R.id.rlPersonalGroupContent)
        RelativeLayout rlPersonalGroupContent;
        @BindView(R.id.llPersonalGroupMain)
        LinearLayout llPersonalGroupMain;

        public PersonalGroupChatAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPersonalAddGroupItemListener {
        /**
         * The id comes as a String here, while the list entry's owner is compared as an int.
         */
        void onGroupItemClick(String group_id, String groupName, String headUrl, String intro);
    }

}
