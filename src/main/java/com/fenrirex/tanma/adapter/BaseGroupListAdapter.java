/*
 * Shows group categories as rows: two fixed rows first, then one row per GroupListBean entry,
 * shifted down by two. One selected row index, mPosition, is compared against in onBindViewHolder
 * to paint that row white and every other row transparent. setPosition and setGroupIndexBg change
 * the selection. Tapping a row's text reports a group key and the row position to
 * OnClickGroupItemClickListener, then redraws all rows.
 */
package com.fenrirex.tanma.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.GroupListBean;

import java.util.List;

public class BaseGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds an adapter row index, not a list index; starting at 1 highlights the second fixed row
     * before anything is chosen.
     */
    private int mPosition = 1;

    public OnClickGroupItemClickListener mOnClickGroupItemClickListener;
    protected List<GroupListBean.DataBean.GroupTypeDataBean> mGroupListBeans;

    public BaseGroupListAdapter(List<GroupListBean.DataBean.GroupTypeDataBean> groupListBeans,
                                OnClickGroupItemClickListener groupItemClickListener) {
        mGroupListBeans = groupListBeans;
        mOnClickGroupItemClickListener = groupItemClickListener;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Maps a group id to its row: a match at list index 3 selects row 5. With duplicate ids the
     * last match wins, and each match redraws all rows; no match leaves the selection as it was.
     */
    public void setGroupIndexBg(int id) {
        if (mGroupListBeans != null && mGroupListBeans.size() > 0) {
            for (int i = 0; i < mGroupListBeans.size(); i++) {
                if (mGroupListBeans.get(i).getId() == id) {
                    // 前两项为固定的"我加入的"和"推荐"
                    setPosition(i + 2);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_layout,
                parent, false);
        return new BaseGroupViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Final so the click listener created below can capture it.
        final String groupId;
        if (position == 0) {
            ((BaseGroupViewHolder) holder).tvGroupText.setText("我加入的");
            if (mOnClickGroupItemClickListener != null && ((BaseGroupViewHolder) holder).tvGroupText != null) {
                ((BaseGroupViewHolder) holder).tvGroupText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The handler itself leaves mPosition alone, so the redraw moves the
                        // highlight only if the listener called setPosition or setGroupIndexBg.
                        mOnClickGroupItemClickListener.itemClick("myAddList", position);
                        notifyDataSetChanged();
                    }
                });
            }
        } else if (position == 1) {
            ((BaseGroupViewHolder) holder).tvGroupText.setText("推荐");
            if (mOnClickGroupItemClickListener != null && ((BaseGroupViewHolder) holder).tvGroupText != null) {
                ((BaseGroupViewHolder) holder).tvGroupText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnClickGroupItemClickListener.itemClick("myRecommendList", position);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            // Row 2 maps to list index 0, because the fixed rows have no list entry.
            int index = position - 2;

            // A null list or null entry returns before this row's text, listener or background are
            // set.
            if (mGroupListBeans == null || mGroupListBeans.get(index) == null) return;

            String name = mGroupListBeans.get(index).getName();
            groupId = String.valueOf(mGroupListBeans.get(index).getId());
            ((BaseGroupViewHolder) holder).tvGroupText.setText(name);
            if (mOnClickGroupItemClickListener != null && ((BaseGroupViewHolder) holder).tvGroupText != null) {
                ((BaseGroupViewHolder) holder).tvGroupText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnClickGroupItemClickListener.itemClick(groupId, position);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        // ColorDrawable(0) is fully transparent, which clears a white background a recycled view
        // kept from the selected row.
        if (position == getPosition()) {
            ((BaseGroupViewHolder) holder).tvGroupText.setBackgroundResource(R.color.white);
        } else {
            ((BaseGroupViewHolder) holder).tvGroupText.setBackground(new ColorDrawable(0));
        }
    }

    @Override
    public int getItemCount() {
        // Three groups give five rows; a null list gives zero rows, dropping the fixed rows too.
        return mGroupListBeans == null ? 0 : mGroupListBeans.size() + 2;
    }

    /**
     * groupId is "myAddList" or "myRecommendList" for the fixed rows, otherwise the entry id as a
     * decimal string.
     */
    public interface OnClickGroupItemClickListener {
        void itemClick(String groupId, int position);
    }


    class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvGroupText)
        TextView tvGroupText;
        @BindView(R.id.llGroupText)
        LinearLayout llGroupText;

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
            // Fills tvGroupText and llGroupText from itemView; both ids must exist in
            // group_list_layout or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
