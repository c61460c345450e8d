/*
 * Shows a user's shared remarks in a RecyclerView, one row per remark followed by an optional
 * footer row that reports loading state. The row count and the footer's presence both come from
 * the list and footer data passed to the constructor; getItemViewType marks the last position as
 * the footer whenever footer data exists, and onCreateViewHolder and onBindViewHolder branch on
 * that type. Remark rows show an image banner sized from the first image's aspect ratio, a page
 * counter, text, a relative time and counters, and report clicks to the listener with the remark
 * id. refreshFooterData swaps the footer state and redraws the last row.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyRemarkBean;
import com.fenrirex.tanma.callback.OnPageChangeAdapterListener;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.SuperBanner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Held by reference and read on every bind, so changes the caller makes to this list show up
     * after a notify call.
     */
    private List<MyRemarkBean.DataBean.RemarkDataBean> mMyRemarkBeanList;

    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;

    /**
     * Null means no footer row: getItemCount adds the extra row only when this is set.
     */
    private FooterData mFooterData;

    private int bannerWidth;

    /**
     * Width-to-height ratio of the most recently loaded first image; shared by all rows and
     * overwritten by each load.
     */
    private float scale;

    private int bannerHeight;

    private RequestOptions mOptions;

    private int myPosition;

    public MyShareAdapter(List<MyRemarkBean.DataBean.RemarkDataBean> myRemarkBeanList, Context context, FooterData footerData, OnMyShareItemListener onMyShareItemListener) {
        // mOptions is always null at construction, so this builds a centre-crop transform with
        // corners of 2 dp converted to pixels.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        this.mContext = context;
        this.mMyRemarkBeanList = myRemarkBeanList;
        this.mInflater = LayoutInflater.from(mContext);
        this.mFooterData = footerData;
        mOnMyShareItemListener = onMyShareItemListener;
        // Banners take the full screen width; their height is derived per image in
        // onBindViewHolder.
        bannerWidth = UIUtils.getScreenWidth(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Only TYPE_ONE and TYPE_FOOT produce a holder, matching the two values getItemViewType
        // returns.
        switch (viewType){
            case TYPE_ONE:
                holder = new MyRemarkAdapterViewHolder(mInflater.inflate(R.layout.my_share_item, parent,false));
                break;
            case TYPE_FOOT:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent,false));
                break;

        }
        return holder;
    }

    public void refreshFooterData(FooterData footerData) {
        this.mFooterData = footerData;
        // With footer data present the footer is the last position, e.g. 5 remarks give a count of
        // 6 and position 5 is redrawn.
        this.notifyItemChanged(getItemCount() - 1);
    }

    private SimpleDateFormat mFormat;

    /**
     * Turns a timestamp in seconds into a Date by formatting it to text and parsing that text
     * back, so any sub-second part is dropped; a parse failure is printed and yields null. For
     * ctime 90, time is 90000 ms.
     */
    private Date dateFormat(long ctime) {
        // 实例化一个SimpleDateFormat对象，并指定模板
        if (mFormat == null) {
            // Created on first use and reused for every later row; it uses the default time zone
            // for both format and parse.
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        // 后台时间是秒级时间戳，需要乘以 1000 转成毫秒
        Long time = ctime * 1000;
        // 通过 SimpleDateFormat 对象的 format 方法把时间戳转换成具体的时间
        String date = mFormat.format(time);
        LogUtils.i(date);

        Date date1 = null;
        try {
            date1 = mFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {

        if (getItemViewType(position) == TYPE_ONE){
            MyRemarkAdapterViewHolder  holder = (MyRemarkAdapterViewHolder) holders;

            // This runs before the emptiness check below, so a null image list leaves the text the
            // recycled holder showed before; the else branch below then hides it.
            if (mMyRemarkBeanList.get(position).getRemark_img_url_data() != null) {
                holder.tvImagePosition.setText("1/" + mMyRemarkBeanList.get(position).getRemark_img_url_data().size());
            }


            if (!(mMyRemarkBeanList == null || mMyRemarkBeanList.isEmpty()) && mMyRemarkBeanList.get(position).getRemark_img_url_data() != null && mMyRemarkBeanList.get(position).getRemark_img_url_data().size() > 0) {

                // Loads the first image at its original size only to measure it; the banner itself
                // is filled by setDataOrigin below.
                Glide.with(UIUtils.getContext())
                        .asBitmap()
                        .load(mMyRemarkBeanList.get(position).getRemark_img_url_data().get(0))
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // With a 1080 px screen and an 800x600 image, scale is 1.333 and
                                // the banner height becomes 810 px, keeping the image's aspect
                                // ratio.
                                scale = (float) (resource.getWidth()) / (float) (resource.getHeight());
                                bannerHeight = (int) (bannerWidth / scale);

                                // Only width and height are changed on the banner's existing
                                // layout params.
                                ViewGroup.LayoutParams layoutParams = holder.shareImageBanner.getLayoutParams();
                                layoutParams.width = bannerWidth;
                                layoutParams.height = bannerHeight;
                                holder.shareImageBanner.setLayoutParams(layoutParams);

                            }
                        });


                // Hands the whole image list to the banner along with its indicator container and
                // page listener, then starts it.
                holder.shareImageBanner
                .setDataOrigin(mMyRemarkBeanList.get(position).getRemark_img_url_data())// 数据来源
                .setViewPagerScroller(1000)// 轮播图滑动速度（毫秒）
                .setItemPadding(0)// 轮播图item padding间距（dp）
                .setImageType(2)// 轮播图图片获取方式
                .setIndicatorLayoutParam(holder.indicatorLyImage, // 指示器布局
                        R.drawable.indicator_orange_select, // 指示器样式（选中/未选样式）
                        6,6,
                        10)// 指示器设置（宽，高，指示器margin间距）
                 .setOnPageChangeListener(new OnPageChangeAdapterListener() {
                     @Override
                     public void onPageChange(int page) {
                         // Pages count from zero, so page 0 of three images shows 1/3.
                         holder.tvImagePosition.setText((page + 1) + "/" + mMyRemarkBeanList.get(position).getRemark_img_url_data().size());
                     }
                 })// 照片页面变化监听

                .closeAutoBanner(true)
                .closeInfiniteSlide(true)

                .start();// Banner开始载入
                holder.shareImageBanner.setVisibility(View.VISIBLE);

                // An empty image list does not reach here; the else branch below hides these
                // views for it.
                if (mMyRemarkBeanList.get(position).getRemark_img_url_data().size() == 1) {
                    // A single image needs neither indicator nor counter.
                    holder.indicatorLyImage.setVisibility(View.GONE);
                    holder.tvImagePosition.setVisibility(View.GONE);
                } else if (mMyRemarkBeanList.get(position).getRemark_img_url_data().size() > 1) {
                    holder.indicatorLyImage.setVisibility(View.VISIBLE);
                    holder.tvImagePosition.setVisibility(View.VISIBLE);
                }
            } else {
                holder.shareImageBanner.setVisibility(View.GONE);
                holder.indicatorLyImage.setVisibility(View.GONE);
                holder.tvImagePosition.setVisibility(View.GONE);
            }


            holder.tvFoundShareDetail.setText(mMyRemarkBeanList.get(position).getRemark());


            // The seconds timestamp becomes a Date via dateFormat before TimeUtils renders it; a
            // null from a failed parse is passed straight through.
            holder.tvMyRemarkTimeItem.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), dateFormat(mMyRemarkBeanList.get(position).getCtime())));

            holder.tvRemarkLookItem.setText(mMyRemarkBeanList.get(position).getRemark_looks_num() + " 查看");

            holder.tvRemarkGoodItem.setText(mMyRemarkBeanList.get(position).getAgree_num() + " 有用");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the remark id as text and an empty product type.
                    mOnMyShareItemListener.onMyShareClick(String.valueOf(mMyRemarkBeanList.get(position).getRemark_id()),"");
                }
            });

        } else {

            // This branch is only reached for the footer row, which exists only when mFooterData
            // is non-null.
            if (mFooterData != null) {
                if (mFooterData.isShowFooter()) {
                    FooterViewHolder holder2 = (FooterViewHolder) holders;
                    holder2.loadLayout.setVisibility(View.VISIBLE);

                    // The progress bar and the tip text are alternatives; the tip text is only
                    // updated when the bar is hidden.
                    if (mFooterData.isShowProgressBar()) {
                        holder2.pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        holder2.pbFooter.setVisibility(View.GONE);
                        holder2.footerTip.setText(mFooterData.getTitle());
                    }

                    holder2.loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                        }
                    });

                } else {
                    FooterViewHolder holder3 = (FooterViewHolder) holders;
                    // Hiding the layout leaves the footer row in place but empty.
                    holder3.loadLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when footer data exists; a null list counts as zero rows.
        int size = (mFooterData == null ? 0 : 1);
        return (mMyRemarkBeanList == null ? 0 : mMyRemarkBeanList.size()) + size;
    }


    /**
     * Set by the constructor and called on each remark row click, so it must be non-null before a
     * row is clicked.
     */
    public MyShareAdapter.OnMyShareItemListener mOnMyShareItemListener;

    public interface OnMyShareItemListener {
        public void onMyShareClick(String remarkId,String productType);
    }

    class MyRemarkAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.share_image_banner)
        SuperBanner shareImageBanner;
        @BindView(R.id.indicator_ly_image)
        LinearLayout indicatorLyImage;
        @BindView(R.id.tv_image_position)
        TextView tvImagePosition;
        @BindView(R.id.tvFoundShareDetail)
        TextView tvFoundShareDetail;
        @BindView(R.id.tvMyRemarkTimeItem)
        TextView tvMyRemarkTimeItem;
        @BindView(R.id.tvRemarkLookItem)
        TextView tvRemarkLookItem;
        @BindView(R.id.tvRemarkGoodItem)
        TextView tvRemarkGoodItem;
        @BindView(R.id.llFoundRemark)
        LinearLayout llFoundRemark;

        public MyRemarkAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row through the matching view binder.
            ButterKnife.bind(this,itemView);
        }



    }

    /**
     * The last position is the footer type when footer data exists. With no footer data, every
     * position is a remark row.
     */
    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        // With 5 remarks and footer data the count is 6, so position 5 gives 5 + 1 >= 6 and is the
        // footer.
        return mFooterData != null && myPosition + 1 >= getItemCount() ? TYPE_FOOT : TYPE_ONE;
    }
    private int dpToPx(int dp) {
        float density = UIUtils.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest: 6 dp at density 2.75 is 16.5, giving 17
        // px.
        return (int) ((float) dp * density + 0.5f);
    }
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
