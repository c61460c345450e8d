/*
 * Shows a list of integral records with one row layout per entry, filling each row's title, time
 * and amount from the matching list element. refreshList swaps the list and redraws every row; a
 * null list shows zero rows.
 */
package com.fenrirex.tanma.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.UserIntegralBean;

import java.util.List;

/**
 * 我的积分
 */

public class MyIntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserIntegralBean.DataBean.ListBean> mIntegralListBeans;

    public MyIntegralAdapter(List<UserIntegralBean.DataBean.ListBean> listBeans) {
        mIntegralListBeans = listBeans;
    }

    /**
     * Replaces the reference and rebinds all rows, since the new list may differ in size and in
     * content at any position.
     */
    public void refreshList(List<UserIntegralBean.DataBean.ListBean> listBeans) {
        mIntegralListBeans = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row uses the integral_item
        // layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list or a null element returns early, so a recycled holder keeps whatever text it
        // showed for its previous row.
        if (mIntegralListBeans == null || mIntegralListBeans.get(position) == null) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvIntegralMoney.setText(mIntegralListBeans.get(position).getAlteration_type() + mIntegralListBeans.get(position).getIntegral());
        myViewHolder.tvIntegralType.setText(mIntegralListBeans.get(position).getTitle());
        myViewHolder.tvIntegralTime.setText(mIntegralListBeans.get(position).getCtime());
    }

    @Override
    public int getItemCount() {
        return mIntegralListBeans == null ? 0 : mIntegralListBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIntegralType)
        TextView tvIntegralType;
        @BindView(R.id.tvIntegralTime)
        TextView tvIntegralTime;
        @BindView(R.id.tvIntegralMoney)
        TextView tvIntegralMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
