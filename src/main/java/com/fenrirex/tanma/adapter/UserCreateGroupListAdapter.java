/*
 * Shows a list of groups in a RecyclerView, one row per group bean, plus an optional footer row
 * for load status at the end. getItemCount and getItemViewType both depend on whether mFooterData
 * is null, so a footer is always the last position and each earlier position indexes
 * mGroupListDataBeans directly. onBindViewHolder fills group rows with name, introduction, counts
 * and a rounded image loaded through Glide, and sends row taps to OnGroupItemClickListener. The
 * refresh methods swap the list or the footer and issue the matching change notifications.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupAllDataBean;
import com.fenrirex.tanma.bean.UserCreateGroupBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.List;

public class UserCreateGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type values are what onCreateViewHolder switches on to choose a layout and
     * holder.
     */
    private final int GROUP_TYPE = 1;
    private final int TYPE_FOOT = 2;
    /**
     * These fields are scratch values shared by all rows; each group bind overwrites them with the
     * bound bean's values before setting the views.
     */
    String groupTitle;
    String groupDetails;
    String groupImageUrl;
    String groupSecondaryId;
    String activeUser;
    int online;
    private LayoutInflater mInflater;
    private List<UserCreateGroupBean.DataBean.GroupListBean> mGroupListDataBeans = null;
    private Context mContext;
    public OnGroupItemClickListener mOnGroupItemClickListener;
    public OnClickCreateGroupChatListener mOnClickCreateGroupChatListener;
    /**
     * Null means there is no footer row. Any non-null value adds one row at the end, even when
     * isShowFooter is false; in that case the row is bound with its layout hidden.
     */
    private FooterData mFooterData;
    /**
     * Built lazily on the first group bind and reused for every later row.
     */
    private RequestOptions mOptions;

    public UserCreateGroupListAdapter(List<UserCreateGroupBean.DataBean.GroupListBean> mGroupListDataBeans,
                                           Context context,
                                           OnGroupItemClickListener onGroupItemClickListener,
                                           FooterData footerData) {
        this.mGroupListDataBeans = mGroupListDataBeans;
        mContext = context;
        mOnGroupItemClickListener = onGroupItemClickListener;
        mInflater = LayoutInflater.from(context);
        mFooterData = footerData;
    }

    /**
     * The footer is always the last position: a footer row that appears is inserted, one that goes
     * is removed, and otherwise only that row is redrawn.
     */
    public void refreshFooterData(FooterData footerData) {
        // With three groups and no footer, oldCount is 3. Setting a footer makes the count 4, so
        // position 3 is inserted. Setting null again removes position 3, and swapping one footer
        // for another keeps 4 and redraws position 3.
        int oldCount = getItemCount();
        this.mFooterData = footerData;
        if (getItemCount() > oldCount) {
            notifyItemInserted(oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRemoved(oldCount - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void refreshDataList(List<UserCreateGroupBean.DataBean.GroupListBean> dataBeans, List<GroupAllDataBean.DataBean.GroupListDataBean> groupListDataBeans, String groupCount) {
        mGroupListDataBeans = dataBeans;
        // After this call no footer row shows until refreshFooterData sets one.
        mFooterData = null;
        notifyDataSetChanged();
    }

    public void refreshFooterDataList(List<UserCreateGroupBean.DataBean.GroupListBean> dataBeans) {
        if (mGroupListDataBeans != null && dataBeans != null) {
            // Appends in place and sends no change notification, so the new rows appear only after
            // a later notify call. Nothing is added while either list is null.
            this.mGroupListDataBeans.addAll(dataBeans);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching to the parent, because RecyclerView
        // attaches the item view itself.
        switch (viewType) {
            case GROUP_TYPE:
                return new SecondaryGroupViewHolder(mInflater.inflate(R.layout.group_secondary_list_layout, parent, false));
            case TYPE_FOOT:
                return new SecondaryGroupFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The test is true only for the last position. With two groups and a footer the count is
        // 3, so position 2 is the footer. Without a footer, the last position stays a group row.
        if (position + 1 >= getItemCount()) {
            if (mFooterData != null) {
                return TYPE_FOOT;
            }
        }
        return GROUP_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOT) {
            if (mFooterData != null) {
                // When isShowFooter is false, the footer row still counts as an item but its load
                // layout is set to GONE.
                if (mFooterData.isShowFooter()) {
                    SecondaryGroupFooterViewHolder footerViewHolder = (SecondaryGroupFooterViewHolder) holder;
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    // While loading, the progress bar is visible. Otherwise it is hidden and the
                    // tip shows the footer's title.
                    if (mFooterData.isShowProgressBar()) {
                        footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        footerViewHolder.pbFooter.setVisibility(View.GONE);
                        footerViewHolder.footerTip.setText(mFooterData.getTitle());
                    }
                    footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                        }
                    });
                } else {
                    SecondaryGroupFooterViewHolder footerViewHolder = (SecondaryGroupFooterViewHolder) holder;
                    footerViewHolder.loadLayout.setVisibility(View.GONE);
                }
            }
        } else if (type == GROUP_TYPE){
            if (mGroupListDataBeans != null) {
                // Each value is read from the bean at this position, which getItemViewType has
                // placed before any footer.
                groupTitle = mGroupListDataBeans.get(position).getGroup_name();
                groupDetails = mGroupListDataBeans.get(position).getIntroduction();
                groupImageUrl = mGroupListDataBeans.get(position).getGroup_url();
                groupSecondaryId = mGroupListDataBeans.get(position).getGroup_id();
                activeUser = mGroupListDataBeans.get(position).getGroup_user_count();
                online = mGroupListDataBeans.get(position).getGroup_online_user();
            }
            SecondaryGroupViewHolder viewHolder = (SecondaryGroupViewHolder) holder;
            viewHolder.tvGroupItemTitle.setText(groupTitle);
            viewHolder.tvGroupItemDescribe.setText(groupDetails);
            // For example, online 5 and activeUser "120" give 本群活跃5人 累计参与120人.
            viewHolder.tvOnLineMember.setText("本群活跃" + online + "人" + " " + "累计参与" + activeUser + "人");
            if (mOptions == null) {
                // The 2dp corner radius is converted to pixels once; the transform center-crops
                // the image and rounds its corners.
                mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
            }
            // The same default head image is used as the placeholder while loading, on a load
            // error, and when the URL is null.
            Glide.with(mContext).load(groupImageUrl).apply(mOptions).error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal).into(viewHolder.ivGroupItemIc);
            if (viewHolder.rlGroupContent != null) {
                if (mOnGroupItemClickListener != null) {
                    // A new listener replaces the old one on every bind. It reads the bean at the
                    // position captured here when the tap happens and passes its id, name,
                    // introduction and URL.
                    viewHolder.rlGroupContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnGroupItemClickListener.groupItemClick(mGroupListDataBeans.get(position).getGroup_id(), mGroupListDataBeans.get(position).getGroup_name(), mGroupListDataBeans.get(position).getIntroduction(), mGroupListDataBeans.get(position).getGroup_url());
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list counts as zero rows, so a footer alone gives a count of 1.
        count = mGroupListDataBeans == null ? 0 : mGroupListDataBeans.size();
        if (mFooterData != null) {
            return count + 1;
        }
        return count;
    }



    class SecondaryGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGroupItemIc)
        ImageView ivGroupItemIc;
        @BindView(R.id.tvGroupItemTitle)
        TextView tvGroupItemTitle;
        @BindView(R.id.tvGroupItemDescribe)
        TextView tvGroupItemDescribe;
        @BindView(R.id.rlGroupContent)
        RelativeLayout rlGroupContent;
        @BindView(R.id.tvOnLineMember)
        TextView tvOnLineMember;

        public SecondaryGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGroupItemClickListener {
        /**
         * Receives the tapped group's id, name, introduction and image URL, in that order.
         */
        void groupItemClick(String groupId, String name, String des, String url);
    }

    public interface OnClickCreateGroupChatListener {
        void onClickCreateGroup();
    }

    /**
     * Holds the footer's progress bar, tip text and the clickable load layout that
     * onBindViewHolder shows or hides.
     */
    class SecondaryGroupFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public SecondaryGroupFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
