/*
 * Shows a ranked list of group contributors in a RecyclerView, with an optional load-more footer
 * as the last row. getItemCount adds one row to the contributor count whenever footer data is set,
 * and getItemViewType then marks the final row as the footer. onCreateViewHolder and
 * onBindViewHolder both branch on that type. Contributor rows show a medal image for the top three
 * positions and a number for the rest, load the avatar with Glide, and report avatar taps through
 * OnClickGroupTopMemberHeadListener. refreshFooterData swaps the footer data and sends the
 * matching insert, remove or change notice.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopDetailBean;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;

import java.util.List;

public class GroupTopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are instance fields, yet they can still serve as switch labels, because final int
     * fields set from constant expressions are compile-time constants. getItemViewType returns
     * only these two values.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    /**
     * Holds the last position passed to getItemViewType and is read only inside that method.
     */
    private int myPosition;
    private LayoutInflater mInflater;
    /**
     * Null means there is no footer row at all. A non-null value adds exactly one row, even when
     * isShowFooter is false; that row is then bound but its content is hidden.
     */
    private FooterData mFooterData;
    /**
     * Holds the contributors in display order, and index i is shown as rank i + 1. A null list
     * counts as zero rows.
     */
    private List<GroupTopDetailBean.DataBean.ControbuteListBean> myAdapterList;
    /**
     * The rounded-corner transform with radius 30 that is applied to each avatar load.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    private Context mContext;
    /**
     * Receives avatar taps. If it is null, a tap does nothing.
     */
    public OnClickGroupTopMemberHeadListener mOnClickGroupTopMemberHeadListener;

    public GroupTopDetailAdapter(List<GroupTopDetailBean.DataBean.ControbuteListBean> myAdapterList, Context context, FooterData footerData, OnClickGroupTopMemberHeadListener onClickGroupTopMemberHeadListener) {
        this.myAdapterList = myAdapterList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mFooterData = footerData;
        this.mOnClickGroupTopMemberHeadListener = onClickGroupTopMemberHeadListener;
    }

    /**
     * 更新FooterData
     *
     * @param footerData FooterData
     */
    public void refreshFooterData(FooterData footerData) {
        // The count is taken before the swap because getItemCount depends on mFooterData. Example
        // with 4 contributors: going from null to non-null gives 4 then 5, so row 4 is inserted;
        // going from non-null to null gives 5 then 4, so row 4 is removed.
        int oldCount = getItemCount();
        this.mFooterData = footerData;
        // The footer is always the last row: a footer row that appears is inserted, one that goes
        // is removed, and otherwise only that row is redrawn.
        if (getItemCount() > oldCount) {
            notifyItemInserted(oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRemoved(oldCount - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type, but getItemViewType only returns the two types
        // handled here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ONE:
                viewHolder = new GroupTopDetailViewHolder(mInflater.inflate(R.layout.group_top_all_detail_item, parent, false));
                break;
            case TYPE_FOOT:
                viewHolder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
                break;
            default:
                break;
        }
        LogUtils.i("TEST312312", "创建view");
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ONE:
                // Positions 0 to 2 show a medal image and hide the number. Every branch sets the
                // visibility of both views, because a recycled holder may still be showing the
                // other one. Example: position 3 hides the image and shows the text 4.
                switch (position) {
                    case 0:
                        ((GroupTopDetailViewHolder) holder).ivRanking.setVisibility(View.VISIBLE);
                        ((GroupTopDetailViewHolder) holder).tvRanking.setVisibility(View.GONE);
                        ((GroupTopDetailViewHolder) holder).ivRanking.setImageResource(R.mipmap.top_detail_one_ic);
                        break;
                    case 1:
                        ((GroupTopDetailViewHolder) holder).ivRanking.setVisibility(View.VISIBLE);
                        ((GroupTopDetailViewHolder) holder).tvRanking.setVisibility(View.GONE);
                        ((GroupTopDetailViewHolder) holder).ivRanking.setImageResource(R.mipmap.top_detail_two_ic);
                        break;
                    case 2:
                        ((GroupTopDetailViewHolder) holder).ivRanking.setVisibility(View.VISIBLE);
                        ((GroupTopDetailViewHolder) holder).tvRanking.setVisibility(View.GONE);
                        ((GroupTopDetailViewHolder) holder).ivRanking.setImageResource(R.mipmap.top_detail_three_ic);
                        break;
                    default:
                        ((GroupTopDetailViewHolder) holder).ivRanking.setVisibility(View.GONE);
                        ((GroupTopDetailViewHolder) holder).tvRanking.setVisibility(View.VISIBLE);
                        ((GroupTopDetailViewHolder) holder).tvRanking.setText(String.valueOf(position + 1));
                        break;
                }
                // With an empty avatar URL no load is started; the default head is shown instead.
                if (!TextUtils.isEmpty(myAdapterList.get(position).getAvatar_url())) {
                    Glide.with(mContext)
                            .load(myAdapterList.get(position).getAvatar_url())
                            .apply(options)
                            .error(R.mipmap.me_fg_default_head)
                            .placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .circleCrop()
                            .into(((GroupTopDetailViewHolder) holder).ivHead);
                } else {
                    // Clearing first cancels any earlier Glide request on this recycled view;
                    // otherwise that request could finish later and replace the default head.
                    Glide.with(mContext).clear(((GroupTopDetailViewHolder) holder).ivHead);
                    ((GroupTopDetailViewHolder) holder).ivHead.setImageResource(R.mipmap.me_fg_default_head);
                }
                ((GroupTopDetailViewHolder) holder).ivHead.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (null != mOnClickGroupTopMemberHeadListener) {
                            mOnClickGroupTopMemberHeadListener.onClickTopHead(myAdapterList.get(position).getUser_id(),
                                    myAdapterList.get(position).getNickname(), myAdapterList.get(position).getAvatar_url());
                        }
                    }
                });
                ((GroupTopDetailViewHolder) holder).tvName.setText(myAdapterList.get(position).getNickname());
                ((GroupTopDetailViewHolder) holder).tvValue.setText(String.valueOf(myAdapterList.get(position).getContribute()));
                break;
            case TYPE_FOOT:
                // A row is typed as footer only while footer data is set, so this check holds.
                if (mFooterData != null) {
                    // When isShowFooter is false, the row stays but loadLayout is collapsed. When
                    // it is true, isShowProgressBar chooses between the spinner and the title
                    // text, and the title is written only when the spinner is hidden.
                    if (mFooterData.isShowFooter()) {
                        ((FooterViewHolder) holder).loadLayout.setVisibility(View.VISIBLE);
                        if (mFooterData.isShowProgressBar()) {
                            ((FooterViewHolder) holder).pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            ((FooterViewHolder) holder).pbFooter.setVisibility(View.GONE);
                            ((FooterViewHolder) holder).footerTip.setText(mFooterData.getTitle());
                        }
                        ((FooterViewHolder) holder).loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                            }
                        });
                    } else {
                        ((FooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 contributors with footer data set give 6 rows, with the footer at position 5.
        // A null list with footer data gives a single footer row.
        int dataSize = (myAdapterList == null) ? 0 : myAdapterList.size();
        int footSize = (mFooterData != null) ? 1 : 0;
        return dataSize + footSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer
        myPosition = position;
        // Only while mFooterData is set: with 3 rows and no footer, position 2 is rank 3.
        return mFooterData != null && myPosition + 1 >= getItemCount() ? TYPE_FOOT : TYPE_ONE;
    }

    /**
     * Holds one contributor row. Its fields are package-private so the binder in this package can
     * assign them directly, and ButterKnife.bind fills them in the constructor.
     */
    class GroupTopDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRanking)
        TextView tvRanking;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.ivRanking)
        ImageView ivRanking;

        public GroupTopDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 用来显示加载更多
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        /**
         * Outer container; hiding it collapses all of the footer content while the row itself
         * stays in the list.
         */
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called for a tapped avatar with the contributor's user id, nickname and avatar URL.
     */
    public interface OnClickGroupTopMemberHeadListener {
        void onClickTopHead(int userId, String nickName, String headUrl);
    }
}
