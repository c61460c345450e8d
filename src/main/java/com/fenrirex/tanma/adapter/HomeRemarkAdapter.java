/*
 * Feeds a RecyclerView with an optional banner header at position 0, one row per remark item, and
 * a footer row driven by FooterData. getItemCount and getItemViewType derive the row layout from
 * mBannerHeader, mHomeListBean and mFooterData. onCreateViewHolder picks a holder by type, and
 * onBindViewHolder shifts the position by one when a header exists before indexing the list. A
 * remark image either reuses a stored bitmap and size, or is loaded by Glide, whose callback
 * resizes the view through pictureSize using the shared para field. Remark clicks go to the
 * listener given in the constructor.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HomeRemarkBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class HomeRemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<HomeRemarkBean.DataBean.ListDataBean> mHomeListBean;
    private LayoutInflater mInflater;
    private FooterData mFooterData;
    /**
     * These three codes must stay distinct, since onCreateViewHolder, onBindViewHolder and
     * onViewAttachedToWindow all branch on them.
     */
    public final int HEADE_TYPE = 0;
    public final int REMARK_TYPE = 1;
    public final int TYPE_FOOT = 2;
    private View mBannerHeader;// banner头部
    /**
     * Index into mHomeListBean for the row currently being bound: the adapter position, minus one
     * when a banner header is present. Its value is only meaningful during onBindViewHolder.
     */
    private int mPosition;
    public HomeFragmentAdapter.OnClickRemarkItemListener mOnClickRemarkItemListener;
    /**
     * Glide options applying a center crop with rounded corners, shared by every remark image
     * load.
     */
    private RequestOptions mLinkOptions;
    int padding = 7;
    /**
     * Three times the padding converted to pixels; it is subtracted from the screen width before
     * halving for imageWidth.
     */
    int spacePx = UIUtils.dp2px(padding) *3; //间隔的像素
    private int imageWidth ;
    /**
     * Layout params of the image view being resized. onResourceReady assigns it right before
     * calling pictureSize, which writes the new size into this field rather than into newIv's own
     * params, so pictureSize must only run after this is set for that same view.
     */
    private ViewGroup.LayoutParams para;

    public HomeRemarkAdapter(Context context, ArrayList<HomeRemarkBean.DataBean.ListDataBean> homeListBean, FooterData footerData, HomeFragmentAdapter.OnClickRemarkItemListener onClickRemarkItemListener) {
        mContext = context;
        mHomeListBean = homeListBean;
        mFooterData = footerData;
        mInflater = LayoutInflater.from(context);
        this.mOnClickRemarkItemListener = onClickRemarkItemListener;

        // The field has no initializer, so this check always passes during construction and the
        // transform is built once per adapter.
        if (mLinkOptions == null) {
            mLinkOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }

        // Width given to every resized remark image. Example: a 1080 px screen with spacePx of 63
        // gives (1080 - 63) / 2 = 508 under integer division.
        imageWidth = (UIUtils.getScreenWidth(mContext)-spacePx)/2;
    }

    public void setBannerHeader(View bannerHeader) {
        if (bannerHeader == null) return;
        boolean isNew = mBannerHeader == null;
        mBannerHeader = bannerHeader;
        // The header occupies adapter position 0: a new header is a row inserted there, an
        // existing one is only rebound; a null header is ignored and never clears an existing one.
        if (isNew) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }

    }


    /**
     * Replaces the list reference and rebinds the whole list.
     */
    public void refreshList(ArrayList<HomeRemarkBean.DataBean.ListDataBean> remarkBean) {
        // A null or empty list makes getItemCount drop the remark and footer rows, leaving only
        // the header if one is set.
        mHomeListBean = remarkBean;
        notifyDataSetChanged();
    }

    /**
     * 在列表头部插入数据并刷新
     */
    public void refreshHeadData(List<HomeRemarkBean.DataBean.ListDataBean> homeList) {
        // A null list or null input is a no-op. Otherwise the new items go before the existing
        // ones in the same list object the adapter holds, so whoever passed that list sees the
        // change too.
        if (mHomeListBean == null || homeList == null) {
            return;
        }
        mHomeListBean.addAll(0, homeList);
        notifyDataSetChanged();
    }

    public void refreshFooterData(FooterData footerData) {
        // null removes the footer row from getItemCount and getItemViewType; a non-null value adds
        // it, but only while the list is non-empty.
        mFooterData = footerData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single view given to setBannerHeader instead of inflating a
        // layout.
        if (viewType == HEADE_TYPE && mBannerHeader != null) {
            return new HeaderViewHolder(mBannerHeader);
        } else if (viewType == REMARK_TYPE) {
            // Rows are inflated without attaching to parent, because RecyclerView attaches item
            // views itself.
            return new MyRemarkViewHolder(mInflater.inflate(R.layout.home_rc_remark_layout, parent, false));
        } else if (viewType == TYPE_FOOT) {
            return new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Converts adapter position to list index: with a header, position 1 maps to index 0.
        mPosition = position;
        if (mBannerHeader != null) {
            mPosition -= 1;
        }
        if (type == REMARK_TYPE ) {
            // Stops binding a remark row when there is no item to read.
            if (mHomeListBean == null || mHomeListBean.size() == 0) return;
            MyRemarkViewHolder remarkHolder = (MyRemarkViewHolder) holder;
            // Tagging the image view with its item lets the Glide callback detect that this holder
            // was rebound to another item before the bitmap arrived.
            remarkHolder.ivRemark.setTag(R.id.iv_remark, mHomeListBean.get(mPosition));
            remarkHolder.tvHomeRemarkContentTitle.setText(mHomeListBean.get(mPosition).getRemark());

            if (!TextUtils.isEmpty(mHomeListBean.get(mPosition).getRemark_img_url())) {

                // Nonzero stored width and height mean the item already carries a sized bitmap. It
                // is shown directly at those dimensions and no load is started.
                if (mHomeListBean.get(mPosition).getIvWidth()!= 0 && mHomeListBean.get(mPosition).getIvHeight() != 0){
                    remarkHolder.ivPlaceHolder.setVisibility(View.GONE);
                    remarkHolder.ivRemark.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams para = remarkHolder.ivRemark.getLayoutParams();
                    para.width = mHomeListBean.get(mPosition).getIvWidth();
                    para.height = mHomeListBean.get(mPosition).getIvHeight();

                    remarkHolder.ivRemark.setImageBitmap(mHomeListBean.get(mPosition).getBitmap());
                }else {
                    // Without a stored size, the placeholder view shows while Glide loads the
                    // bitmap at original size with the rounded-corner options. The same
                    // placeholder drawable covers loading, error and a null URL.
                    remarkHolder.ivRemark.setVisibility(View.GONE);
                    remarkHolder.ivPlaceHolder.setVisibility(View.VISIBLE);
                    // Captured so the callback can compare it with the view tag.
                    final Object boundItem = mHomeListBean.get(mPosition);
                    Glide.with(mContext)
                            .asBitmap()
                            .load(mHomeListBean.get(mPosition).getRemark_img_url())
                            .placeholder(R.mipmap.place_holder_bg)
                            .error(R.mipmap.place_holder_bg)
                            .fallback(R.mipmap.place_holder_bg)
                            .priority(Priority.HIGH)
                            .apply(mLinkOptions)
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // The holder was rebound to another item since this load
                                    // began, so the bitmap is discarded and the views are left
                                    // alone.
                                    if (((MyRemarkViewHolder) holder).ivRemark.getTag(R.id.iv_remark) != boundItem) {
                                        return;
                                    }
                                    // 获取到Bitmap去做相应的展示
                                    int mHeight = bitmap.getHeight();
                                    int mWidth = bitmap.getWidth();
                                    para = (((MyRemarkViewHolder) holder).ivRemark.getLayoutParams());

                                    ((MyRemarkViewHolder) holder).ivRemark.setVisibility(View.VISIBLE);
                                    ((MyRemarkViewHolder) holder).ivPlaceHolder.setVisibility(View.GONE);

                                    pictureSize(bitmap,mHeight,mWidth, ((MyRemarkViewHolder) holder).ivRemark);
                                }
                            });
                }


            } else {
                // Items with no image URL hide both image views, so only the text shows.
                remarkHolder.ivPlaceHolder.setVisibility(View.GONE);
                remarkHolder.ivRemark.setVisibility(View.GONE);
            }
            remarkHolder.tvHomeLinkTag.setText(mHomeListBean.get(mPosition).getGroup_name());

            // Types 1 and 2 differ only in the leading label; any other type does not set this
            // text.
            if (mHomeListBean.get(mPosition).getRemark_type() == 1) {
                remarkHolder.tvRemarkLookNum.setText("点评." + mHomeListBean.get(mPosition).getRemark_looks_num() + "查看" + " " + mHomeListBean.get(mPosition).getAgree_num() + "有用");
            } else if (mHomeListBean.get(mPosition).getRemark_type() == 2) {
                remarkHolder.tvRemarkLookNum.setText("分享." + mHomeListBean.get(mPosition).getRemark_looks_num() + "查看" + " " + mHomeListBean.get(mPosition).getAgree_num() + "有用");
            }
            // The listener is set again on each bind, so the captured ids match the item now shown
            // in this row.
            setRemarkClickListener(remarkHolder, mPosition, mHomeListBean.get(mPosition).getRemark_id(), mHomeListBean.get(mPosition).getGroup_id(), mHomeListBean.get(mPosition).getRemark_type());
        } else if (type == TYPE_FOOT) {
            // With no FooterData, the footer views are not touched. A hidden footer collapses
            // loadLayout.
            if (mFooterData != null) {
                if (mFooterData.isShowFooter()) {
                    FooterViewHolder footerHolder = (FooterViewHolder) holder;
                    footerHolder.loadLayout.setVisibility(View.VISIBLE);
                    // The progress bar shows only while FooterData asks for it; the tip text is
                    // set whenever the footer is shown.
                    if (mFooterData.isShowProgressBar()) {
                        footerHolder.pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        footerHolder.pbFooter.setVisibility(View.GONE);
                    }
                    footerHolder.footerTip.setText(mFooterData.getTitle());
                    footerHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            // Both paths call onClickEventExit once, pairing the onClickEventEnter
                            // above.
                            if (ClickUtil.isFastClick()) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else {
                    ((FooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 改变图片尺寸
     * bitmap 原始图
     * height 图高
     * width 图宽
     * newIv  显示图片的控件
     */
    public void pictureSize(Bitmap bitmap, int height , int width ,ImageView newIv){
        //新的  宽高比
        float radioNew = (float)width / height;
        //新的宽高  默认原始图片宽 高

        int newWith = width;
        // Every matched branch overwrites these with imageWidth and a height from its ratio. A
        // ratio of 0, from a zero width, matches no branch and leaves the view unchanged.
        int newHeight = height;

        //如果宽高比大于等于3.0
        if(radioNew >= 3.0f){
            // A ratio of 3 or wider keeps the left 3:1 slice of the bitmap. Example: 1200 x 300
            // (ratio 4.0) is cut to 900 x 300 and shown at 508 by 508 / 3 = 169.
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, newHeight * 3, newHeight,
                    null, false);
            ViewGroup.LayoutParams para = this.para;
            newWith = imageWidth;
            newHeight = newWith/3;

            para.width = newWith;
            para.height = newHeight;

            newIv.setImageBitmap(bitmap1);
            newIv.setScaleType(ImageView.ScaleType.FIT_XY);

        }else if(3.0f>radioNew && radioNew >= 2.5){
            // A ratio from 2.5 up to 3 keeps the left 2.5:1 slice. Example: 810 x 300 (ratio 2.7)
            // becomes 750 x 300 and is shown at 508 by (int)(508 / 2.5) = 203.
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, (int)( newHeight * 2.5), newHeight,
                    null, false);
            ViewGroup.LayoutParams para = this.para;
            newWith = imageWidth;
            newHeight = (int)(newWith/2.5);

            para.width = newWith;
            para.height = newHeight;

            newIv.setImageBitmap(bitmap1);
            newIv.setScaleType(ImageView.ScaleType.FIT_XY);

        }else if( 2.5>radioNew && radioNew > 0.4){
            // Between 0.4 and 2.5, the whole bitmap is kept and the height follows its ratio.
            // Example: 600 x 400 (ratio 1.5) is shown at 508 by (int)(508 / 1.5) = 338.
            ViewGroup.LayoutParams para = this.para;
            newWith = imageWidth;
            newHeight = (int)(newWith/radioNew);

            para.width = newWith;
            para.height = newHeight;

            newIv.setImageBitmap(bitmap);
            newIv.setScaleType(ImageView.ScaleType.FIT_XY);

        }else if( 0.4>=radioNew && radioNew > 0){
            // A ratio of 0.4 or narrower keeps a top slice 2.5 times as tall as the bitmap is
            // wide. The view height becomes imageWidth / 0.4, that is 2.5 times its width.
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, (int)(width/0.4)
                    , null, false);
            ViewGroup.LayoutParams para = this.para;
            newWith = imageWidth;
            newHeight =(int)(newWith/0.4);

            para.width = newWith;
            para.height = newHeight;

            newIv.setImageBitmap(bitmap1);
            newIv.setScaleType(ImageView.ScaleType.FIT_XY);

        }else if( 0.3>=radioNew && radioNew > 0){
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, width* 3
                    , null, false);
            ViewGroup.LayoutParams para = this.para;
            newWith = imageWidth;
            newHeight = newWith * 3;
            para.width = newWith;
            para.height = newHeight;

            newIv.setImageBitmap(bitmap1);
        }
    }



    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue){
        // Divides by display density and adds 0.5 before truncating, so positive values round to
        // nearest. Example: 100 px at density 3.0 gives (int)(33.33 + 0.5) = 33.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a staggered grid, the header and footer rows span all columns, while remark rows keep
        // a single column.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            int position = holder.getLayoutPosition();
            if(getItemViewType(position) == TYPE_FOOT || getItemViewType(position) == HEADE_TYPE) {
                lp.setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Remark and footer rows count only when the list is non-empty; the header counts on its
        // own. Example: 10 items with FooterData and a header give 10 + 1 + 1 = 12, and an empty
        // list with a header gives 1.
        int itemCount = 0;
        if (mHomeListBean != null && mHomeListBean.size() > 0) {
            itemCount = mHomeListBean.size() + (mFooterData == null ? 0 : 1);//加上footer
        }
        return itemCount + (mBannerHeader == null ? 0 : 1);//加上banner 的头部
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when one is set; without a header, the first remark sits
        // there.
        if(position == 0){
            if (mBannerHeader != null) { //如果有头部，加载头部
                return HEADE_TYPE;
            }
            else {
                return REMARK_TYPE;
            }
        }
        // The last position is the footer type only when mFooterData is set; otherwise that row
        // is a remark.
        if (mFooterData != null && position + 1 >= getItemCount()) {
            return TYPE_FOOT;
        } else {
            return REMARK_TYPE;
        }
    }

    /**
     * Holds one remark row's views. ButterKnife fills the annotated fields in the constructor, so
     * they are usable as soon as the holder exists.
     */
    class MyRemarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHomeRemarkContentTitle)
        TextView tvHomeRemarkContentTitle;
        @BindView(R.id.tvHomeLinkTag)
        TextView tvHomeLinkTag;
        @BindView(R.id.tvRemarkLookNum)
        TextView tvRemarkLookNum;
        @BindView(R.id.iv_remark)
        ImageView ivRemark;
        @BindView(R.id.iv_place_holder)
        ImageView ivPlaceHolder;

        public MyRemarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the footer's progress bar, tip and clickable layout, filled by ButterKnife in the
     * constructor.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 设置点评条目的点击事件
     */
    private void setRemarkClickListener(final MyRemarkViewHolder holder, int position, final int questionId, final String groupId, final int remarkType) {
        // The listener receives the remark id, group id and type captured at bind time. With a
        // null listener, a click does nothing beyond the instrumentation calls.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mOnClickRemarkItemListener != null) {
                    mOnClickRemarkItemListener.onRemarkClick(questionId, groupId, remarkType);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Has no fields, and onBindViewHolder does nothing for the header type, so the banner view is
     * shown as it was given.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

}
