/*
 * Shows group search results in a RecyclerView as rows followed by an optional footer row. The
 * item count is the list size plus one when footer data exists, and getItemViewType marks only the
 * last position as the footer; onCreateViewHolder and onBindViewHolder then pick the layout and
 * the fill logic by that type. Rows show the name, the introduction, an avatar loaded through
 * Glide and a joined or not-joined icon, and clicks go to a single listener. Callers replace the
 * list, mark a group as joined or swap the footer data through the refresh methods, each of which
 * notifies the adapter.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.SearchGroupBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MySearchGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; null is allowed and counts as no rows.
     */
    private List<SearchGroupBean.DataBean.SearchDataBean> mMySearchBeanList;
    private SimpleDateFormat mFormat;
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    private LayoutInflater mInflater;
    private RequestOptions mOptions;
    private int myPosition;
    private FooterData mFooterData;

    public OnSearchGroupClickListener mOnSearchGroupClickListener;

    /**
     * Sets is_add_group to 1 on every item whose id equals groupId and redraws each one, so
     * duplicate ids are all updated; an empty id or a null or empty list does nothing.
     */
    public void refreshGroupState(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (mMySearchBeanList == null) {
            return;
        }
        if (mMySearchBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < mMySearchBeanList.size(); i++) {
            if (mMySearchBeanList.get(i).getGroup_id().equals(groupId)) {
                mMySearchBeanList.get(i).setIs_add_group(1);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Swaps in the caller's list and redraws everything; a null list leaves only the footer, if
     * any.
     */
    public void refreshList(List<SearchGroupBean.DataBean.SearchDataBean> mMySearchBeanList) {
        this.mMySearchBeanList = mMySearchBeanList;
        notifyDataSetChanged();
    }

    public interface OnSearchGroupClickListener {
        void onClickSearchGroup(String groupId, String groupName, String groupUrl);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null disables click
     * callbacks.
     */
    public void setOnSearchRemarkClickListener(OnSearchGroupClickListener onSearchGroupClick) {
        this.mOnSearchGroupClickListener = onSearchGroupClick;
    }

    private Context mContext;

    public MySearchGroupAdapter(List<SearchGroupBean.DataBean.SearchDataBean> mySearchGroupBeanList, Context context, FooterData data) {
        if (mOptions == null) {
            // Built once here and reused for every avatar load in onBindViewHolder.
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
        }
        mContext = context;
        this.mMySearchBeanList = mySearchGroupBeanList;
        mInflater = LayoutInflater.from(context);
        mFooterData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType: 0 inflates a search row, 1 inflates the footer
        // layout.
        switch (viewType) {
            case TYPE_ONE:
                holder = new MySearchGroupAdapterViewHolder(mInflater.inflate(R.layout.my_search_group_item, parent, false));
                break;
            case TYPE_FOOT:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
                break;
        }
        return holder;
    }

    public void refreshFooterData(FooterData data) {
        mFooterData = data;
        // The footer, when present, is the last position, so the count minus one addresses it; for
        // example, 3 rows plus a footer gives 4 items and notifies position 3.
        notifyItemChanged(getItemCount() - 1);
    }

    class MySearchGroupAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchGroupName;
        TextView tvSearchGroupDesc;
        ImageView ivSearchGroupHead;
        ImageView ivSearchGroupAdd;
        LinearLayout llSearchGroupMainItem;

        public MySearchGroupAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the matching ViewBinder, so they are non-null before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbFooter;
        TextView footerTip;
        LinearLayout loadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Date dateFormat(long stamp) {
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        Long stamp1 = stamp * 1000;
        String format = mFormat.format(stamp1);
        LogUtils.i(format);
        Date date = null;
        try {
            date = mFormat.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position, so rows and footer are told apart by the same
        // rule that chose the holder class.
        if (getItemViewType(position) == TYPE_ONE) {
            MySearchGroupAdapterViewHolder itemHolder = (MySearchGroupAdapterViewHolder) holder;
            itemHolder.tvSearchGroupName.setText(mMySearchBeanList.get(position).getGroup_name());
            itemHolder.tvSearchGroupDesc.setText(mMySearchBeanList.get(position).getIntroduction());
            // The avatar is loaded only for a non-empty URL; Glide shows the default head image
            // while loading, on error and for a null model.
            if (!TextUtils.isEmpty(mMySearchBeanList.get(position).getGroup_url())) {
                Glide.with(mContext)
                        .load(mMySearchBeanList.get(position).getGroup_url())
                        .apply(mOptions)
                        .error(R.mipmap.group_list_head_normal)
                        .placeholder(R.mipmap.group_list_head_normal)
                        .fallback(R.mipmap.group_list_head_normal)
                        .into(itemHolder.ivSearchGroupHead);
            }
            // Only 1 shows the already-joined icon; any other value, including 0, shows the add
            // icon.
            if (mMySearchBeanList.get(position).getIs_add_group() == 1) {
                itemHolder.ivSearchGroupAdd.setImageResource(R.mipmap.search_add_group_already);
            } else {
                itemHolder.ivSearchGroupAdd.setImageResource(R.mipmap.search_add_group);
            }
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the id, name and URL of the item at the bound position; without a
                    // listener the click does nothing.
                    if (mOnSearchGroupClickListener != null)
                        mOnSearchGroupClickListener.onClickSearchGroup(mMySearchBeanList.get(position).getGroup_id(),
                                mMySearchBeanList.get(position).getGroup_name(),
                                mMySearchBeanList.get(position).getGroup_url());
                }
            });

        } else {
            if (mFooterData == null) {
                return;
            }
            // isShowFooter controls the whole footer layout; inside it only the progress bar
            // depends on isShowProgressBar, while the title is set in both cases.
            if (mFooterData.isShowFooter()) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.loadLayout.setVisibility(View.VISIBLE);
                if (mFooterData.isShowProgressBar()) {
                    footerHolder.pbFooter.setVisibility(View.VISIBLE);
                    footerHolder.footerTip.setText(mFooterData.getTitle());
                } else {
                    footerHolder.pbFooter.setVisibility(View.GONE);
                    footerHolder.footerTip.setText(mFooterData.getTitle());
                }
                footerHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                    }
                });
            } else {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.loadLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 rows with footer data gives 6; with no list and no footer data it gives
        // 0.
        int count = mMySearchBeanList == null ? 0 : mMySearchBeanList.size();
        int value = mFooterData != null ? 1 : 0;
        return count + value;
    }

    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        // Only the final position is the footer, and only when footer data exists.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            // With 5 rows and a footer, position 5 gives 5 + 1 >= 6 and is the footer, while
            // position 4 gives 5 < 6 and is a row.
            return TYPE_FOOT;
        }
        return TYPE_ONE;
    }
}
