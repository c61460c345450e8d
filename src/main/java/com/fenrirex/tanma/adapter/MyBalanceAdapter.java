/*
 * Lists balance records in a RecyclerView with a single row type. Each row shows the record's
 * title, time and a money string built from its alteration type followed by its amount. The list
 * is held by reference and replaced as a whole by refreshList, which redraws every row.
 */
package com.fenrirex.tanma.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.UserBalanceDetailsBean;

import java.text.NumberFormat;
import java.util.List;

public class MyBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserBalanceDetailsBean.DataBean.ListBean> mArrayList;
    private NumberFormat numberFormat = NumberFormat.getInstance();//不保留小数位

    public MyBalanceAdapter(List<UserBalanceDetailsBean.DataBean.ListBean> arrayList) {
        mArrayList = arrayList;

        numberFormat.setMaximumFractionDigits(0);
    }

    /**
     * The whole list reference changes, so every row is redrawn. Passing null empties the view
     * through getItemCount.
     */
    public void refreshList(List<UserBalanceDetailsBean.DataBean.ListBean> listBeans) {
        mArrayList = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item, parent, false);

        MyViewHolder v = new MyViewHolder(inflate);
        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list or a null entry leaves the row's views untouched.
        if (mArrayList != null && mArrayList.get(position) != null) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // The alteration type is placed directly before the money: a type of "+" and money of
            // "20" would read "+20".
            viewHolder.tvMoney.setText(mArrayList.get(position).getAlteration_type() + mArrayList.get(position).getMoney());
            viewHolder.tvType.setText(mArrayList.get(position).getTitle());
            // ctime is shown as given, with no date formatting applied here.
            viewHolder.tvTime.setText(mArrayList.get(position).getCtime());
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList == null ? 0 : mArrayList.size();
    }

    /**
     * Fields are assigned by ButterKnife.bind in the constructor through the matching ViewBinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
