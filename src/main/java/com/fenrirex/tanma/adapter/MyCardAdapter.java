/*
 * Shows a list of card entries in a RecyclerView, one row per entry inflated from balance_item
 * with a title, an amount and a time. The adapter keeps the caller's list reference, and
 * refreshList swaps in a new one and redraws every row. A null list shows zero rows.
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
import com.fenrirex.tanma.bean.UserCardBean;
import com.fenrirex.tanma.utils.LogUtils;

import java.util.List;

public class MyCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<UserCardBean.DataBean.ListBean> mArrayList;
    public MyCardAdapter(List<UserCardBean.DataBean.ListBean> mList){
        this.mArrayList = mList;
    }
    /**
     * Passing null empties the view, since getItemCount then returns 0.
     */
    public void refreshList(List<UserCardBean.DataBean.ListBean> mList){
        this.mArrayList = mList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves the recycled holder showing the text of whatever row it last
        // displayed.
        if(mArrayList != null&&mArrayList.get(position)!= null){
            // This cast holds because onCreateViewHolder creates only MyViewHolder.
            MyViewHolder mViewHolder = (MyViewHolder) holder;
            mViewHolder.tvType.setText(mArrayList.get(position).getTitle());
            // The alteration type and card value are joined as text with no separator.
            mViewHolder.tvMoney.setText(mArrayList.get(position).getAlteration_type()+mArrayList.get(position).getCard());
            mViewHolder.tvTime.setText(mArrayList.get(position).getCtime());

        }
    }

    @Override
    public int getItemCount() {
        // Logs the row count each time the RecyclerView asks for it.
        LogUtils.i("TESTUSERINFO1",(mArrayList == null?0:mArrayList.size())+"--");
        return mArrayList == null?0:mArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        public MyViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from this row's view through the generated binder.
            ButterKnife.bind(this,view);
        }
    }
}
