/*
 * Shows points-shop goods in a RecyclerView, one card per list entry, each card with a picture, a
 * name and a points cost. The constructor captures the context, the caller's list and a click
 * callback. onCreateViewHolder inflates a card whose views GoodsListHolder binds by annotation,
 * and onBindViewHolder fills that card from the entry at its position and wires the card click to
 * the callback. getItemCount guards against a null list, so the other methods are reached only
 * when a list is present.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.IntegralShoppingBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class IntegralShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the adapter always reads the caller's current list.
     */
    private List<IntegralShoppingBean.DataBean.IntegralGoodsListBean> mGoodsList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Public and may be null; when it is null, no click handler is attached to the cards.
     */
    public OnItemGoodsClickListener mOnItemGoodsClickListener;
    //监听回调
    public interface OnItemGoodsClickListener {
        /**
         * Receives the goods id, detail name, detail image URL, original price and required
         * points, in that order, from onBindViewHolder.
         */
        void onGoodsItemClick(String goodsId, String name, String url, String orginalPrice, String activityPrice);
    }

    public IntegralShoppingAdapter(Context mContext, List<IntegralShoppingBean.DataBean.IntegralGoodsListBean> mGoodsList,
                                   OnItemGoodsClickListener mOnItemGoodsClickListener) {
        // The inflater is taken once from the constructor context and reused for every card.
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mGoodsList = mGoodsList;
        this.mOnItemGoodsClickListener = mOnItemGoodsClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView; the parent is used only for layout
        // params.
        return new GoodsListHolder(mInflater.inflate(R.layout.goods_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the entry at this position is null, the holder keeps whatever it showed last.
        if (mGoodsList != null && mGoodsList.get(position) != null) {
            // Numeric fields go through String.valueOf so they can be shown and passed on as text.
            final String goodsId = String.valueOf(mGoodsList.get(position).getGoods_id());
            String goodsTitle = mGoodsList.get(position).getGoods_name();
            final String goodsDetailName = mGoodsList.get(position).getGoods_detail();
            final String goodsNeedIntegral = String.valueOf(mGoodsList.get(position).getIntegral_num());
            String goodsImageUrl = mGoodsList.get(position).getList_img_url();
            final String goodsDetailImageUrl = mGoodsList.get(position).getDetail_img_url();
            final String goodsOriginalPrice = String.valueOf(mGoodsList.get(position).getOriginal_price());
            String goodsIsHot = String.valueOf(mGoodsList.get(position).getIs_hot());
            String goodsLabel = mGoodsList.get(position).getLabel();
            //Glide 加载图片简单用法
            Glide.with(mContext).load(goodsImageUrl)
                    .error(R.mipmap.me_fg_default_head) //图片加载失败后，显示的图片
                    .transition(DrawableTransitionOptions.withCrossFade()).priority(Priority.HIGH).into(((GoodsListHolder) holder).ivGoods);
            ((GoodsListHolder) holder).tvGoodsName.setText(goodsTitle);
            ((GoodsListHolder) holder).tvGoodsMoney.setText(goodsNeedIntegral + "积分");

            // A click passes the captured values of this entry. For example, an entry with
            // integral_num 500 shows "500积分" on the card and sends "500" as the last argument.
            if (mOnItemGoodsClickListener != null && (((GoodsListHolder) holder).goodsMainItem) != null) {
                ((GoodsListHolder) holder).goodsMainItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The callback receives the detail name and the detail image URL, not the
                        // list title and list image shown on the card.
                        mOnItemGoodsClickListener.onGoodsItemClick(goodsId, goodsDetailName, goodsDetailImageUrl, goodsOriginalPrice, goodsNeedIntegral);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    /**
     * Non-static, so it belongs to the outer adapter. Its four fields are package-visible so the
     * binder can assign them.
     */
    class GoodsListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsMoney)
        TextView tvGoodsMoney;
        @BindView(R.id.goodsMainItem)
        CardView goodsMainItem;

        public GoodsListHolder(View view) {
            super(view);
            // Runs after super so that itemView exists; it fills the four annotated fields from
            // view.
            ButterKnife.bind(this,view);
        }
    }

}
