/*
 * Shows a ranking list in a RecyclerView, with one row per list entry. Each row gets a place
 * marker, an avatar, a nickname, a reward and a behavior count. Positions 0 to 2 show a medal
 * image, and later positions show a numeric rank. Tapping the name passes the entry's user id,
 * nickname and avatar URL to the listener given to the constructor. The list is kept by reference
 * rather than copied, so changes the caller makes to it are what later binds read.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.BillBoardDetailBean;
import com.fenrirex.tanma.bean.FooterData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class BillBoardDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FooterData mFooterData;
    private List<BillBoardDetailBean.DataBean.RewardListBean> myAdapterList;
    private Context mContext;
    private LayoutInflater mInflater;
    public OnHeadNameListener mOnHeadNameListener;

    /**
     * One options object is shared by every avatar load. RoundedCorners(30) gives a corner radius
     * of 30 pixels.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(
            new RoundedCorners(30));//圆角弧度

    /**
     * The inflater is built once from context. A null listener is allowed, and taps on the name
     * then do nothing.
     */
    public BillBoardDetailAdapter(List<BillBoardDetailBean.DataBean.RewardListBean> myAdapterList, FragmentActivity context, OnHeadNameListener onHeadNameListener) {
        this.myAdapterList = myAdapterList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mOnHeadNameListener = onHeadNameListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type. Passing attachToRoot as false leaves RecyclerView
        // to add the row to parent itself.
        return new BillBoardDetailViewHolder(mInflater.inflate(R.layout.item_bill_board, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        // The rank comes from the adapter position: position 0 shows top_detail_one_ic, and
        // position 5 falls to default and shows the text "6". Each branch sets both visibilities
        // because a recycled holder keeps whatever state its previous row left.
        switch (position){
            case 0:
                ((BillBoardDetailViewHolder)holder).ivRanking.setVisibility(View.VISIBLE);
                ((BillBoardDetailViewHolder)holder).tvRanking.setVisibility(View.GONE);
                ((BillBoardDetailViewHolder)holder).ivRanking.setImageResource(R.mipmap.top_detail_one_ic);
                break;
            case 1:
                ((BillBoardDetailViewHolder)holder).ivRanking.setVisibility(View.VISIBLE);
                ((BillBoardDetailViewHolder)holder).tvRanking.setVisibility(View.GONE);
                ((BillBoardDetailViewHolder)holder).ivRanking.setImageResource(R.mipmap.top_detail_two_ic);
                break;
            case 2:
                ((BillBoardDetailViewHolder)holder).ivRanking.setVisibility(View.VISIBLE);
                ((BillBoardDetailViewHolder)holder).tvRanking.setVisibility(View.GONE);
                ((BillBoardDetailViewHolder)holder).ivRanking.setImageResource(R.mipmap.top_detail_three_ic);
                break;
            default:
                ((BillBoardDetailViewHolder)holder).ivRanking.setVisibility(View.GONE);
                ((BillBoardDetailViewHolder)holder).tvRanking.setVisibility(View.VISIBLE);
                ((BillBoardDetailViewHolder)holder).tvRanking.setText(String.valueOf(position+1));
                break;
        }
        // With no avatar URL, no load is started and ivHead is reset to the default head.
        if (!TextUtils.isEmpty(myAdapterList.get(position).getAvatar_url())) {
            // The placeholder shows while the image loads, error is shown when the load fails, and
            // fallback is shown for a null model. circleCrop crops the result to a circle.
            Glide.with(mContext)
                    .load(myAdapterList.get(position).getAvatar_url())
                    .apply(options)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .into(((BillBoardDetailViewHolder) holder).ivHead);
        } else {
            // Clearing cancels any load still pending from the holder's earlier row, so that load
            // cannot replace the default head later.
            Glide.with(mContext).clear(((BillBoardDetailViewHolder) holder).ivHead);
            ((BillBoardDetailViewHolder) holder).ivHead.setImageResource(R.mipmap.me_fg_default_head);
        }
        ((BillBoardDetailViewHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the handler for the instrumentation library, and
                // exit runs after the listener returns.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnHeadNameListener != null) {
                    mOnHeadNameListener.onHeadNameListener(myAdapterList.get(position).getUser_id(),myAdapterList.get(position).getNickname(),myAdapterList.get(position).getAvatar_url());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((BillBoardDetailViewHolder) holder).tvName.setText(myAdapterList.get(position).getNickname());
        ((BillBoardDetailViewHolder) holder).tvValue.setText(String.valueOf(myAdapterList.get(position).getReward()));
        ((BillBoardDetailViewHolder) holder).tvNum.setText(String.valueOf(myAdapterList.get(position).getBehavior_num()));


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return myAdapterList == null ? 0 : myAdapterList.size();
    }





    /**
     * The fields are not private so that the binder can assign them. ButterKnife.bind fills all
     * six from itemView when the holder is created.
     */
    class BillBoardDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvRanking;
        ImageView ivHead;
        TextView tvName;
        TextView tvValue;
        ImageView ivRanking;
        TextView tvNum;

        public BillBoardDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the three values of the clicked entry exactly as the list entry returns them.
     */
    public interface OnHeadNameListener {
        void onHeadNameListener(String user_id,String nickname,String avatar_url);
    }
}
