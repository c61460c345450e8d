/*
 * Feeds a RecyclerView with search remark rows plus one optional trailing footer row. getItemCount
 * adds one slot when mFooterData is set, and getItemViewType marks that last slot as the footer,
 * which onCreateViewHolder and onBindViewHolder then use to pick the layout and the binding. A
 * remark row shows its title, group tag and counts, and its image comes from one of two sources: a
 * bitmap and size already stored on the bean, or a Glide load whose result pictureSize crops and
 * sizes to a column width fixed in the constructor. The field para is shared state that is set
 * just before pictureSize runs, because pictureSize writes the new size into it. Clicks on a row
 * are passed to an OnSearchRemarkClickListener if one has been set.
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
import com.fenrirex.tanma.bean.SearchRemarkBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MySearchRemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //类型
    public final int TYPE_ONE = 0;
    /**
     * View type values that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    public final int TYPE_FOOT = 1;
    private List<SearchRemarkBean.DataBean.SearchDataBean> mMySearchBeanList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Written on every getItemViewType call and read only inside that method.
     */
    private int myPosition;
    //footerData
    private FooterData mFooterData;
    private RequestOptions mOptions;
    private int imageWidth;
    /**
     * Layout params of the image view whose Glide load finished last. onResourceReady assigns it
     * right before pictureSize writes the width and height into it, so pictureSize must not run
     * without that step.
     */
    private ViewGroup.LayoutParams para;
    public OnSearchRemarkClickListener mOnSearchRemarkClickListener;
    int padding = 7;
    /**
     * Three horizontal gaps of 7 dp. For example, if dp2px(7) is 21, spacePx is 63.
     */
    int spacePx = UIUtils.dp2px(padding) * 3;

    public MySearchRemarkAdapter(List<SearchRemarkBean.DataBean.SearchDataBean> mySearchBean, Context mContext, FooterData footerData) {
        if (mOptions == null) {
            // Every Glide request made by this adapter applies these options, a
            // CenterCropRoundCornerTransform built with dp2px(2.0).
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        this.mContext = mContext;
        // The list reference is stored as given, and rows read it by position on each bind and
        // click.
        this.mMySearchBeanList = mySearchBean;
        mInflater = LayoutInflater.from(mContext);
        this.mFooterData = footerData;
        // Width of one column of the two-column layout after the gaps are removed. For example, on
        // a 1080 px screen with spacePx 63, the value is (1080 - 63) / 2 = 508 with integer
        // division.
        imageWidth = (UIUtils.getScreenWidth(this.mContext) - spacePx) / 2;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a StaggeredGridLayoutManager, the footer is made to span all columns instead of
        // taking one column slot. Other layout managers leave the params untouched.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (getItemViewType(holder.getLayoutPosition()) == TYPE_FOOT) {
                lp.setFullSpan(true);
            }
        }
    }

    public void refreshList(List<SearchRemarkBean.DataBean.SearchDataBean> mySearchBean) {
        // Replaces the whole list and redraws every row, including the footer.
        this.mMySearchBeanList = mySearchBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType other than TYPE_ONE or TYPE_FOOT, but getItemViewType
        // returns only those two values.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_ONE:
                viewHolder = new MySearchRemarkAdapterViewHolder(mInflater.inflate(R.layout.home_rc_remark_layout, viewGroup, false));
                break;
            case TYPE_FOOT:
                viewHolder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    /**
     * The footer is always the last position: a footer row that appears is inserted, one that goes
     * is removed, and otherwise only that row is redrawn.
     */
    public void refreshFooterData(FooterData data) {
        // For example, with 10 rows, setting footer data when it was null moves the count from 10
        // to 11 and inserts at 10. Setting null when data existed moves the count from 11 to 10
        // and removes 10. Replacing one non-null footer with another keeps 11 and redraws 10.
        int oldCount = getItemCount();
        mFooterData = data;
        if (getItemCount() > oldCount) {
            notifyItemInserted(oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRemoved(oldCount - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private SimpleDateFormat mFormat;

    /**
     * Converts a time in seconds to milliseconds, formats it with the pattern in the default time
     * zone, then parses that text back. The returned Date therefore loses any sub-second part. It
     * is null if the parse fails. For example, 1 becomes 1000 ms.
     */
    private Date dateFormat(long date) {
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        Long msecond = date * 1000L;
        String format = mFormat.format(msecond);
        LogUtils.i(format);
        Date date2 = null;
        try {
            date2 = mFormat.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case TYPE_ONE:
                //绑定item数据
                MySearchRemarkAdapterViewHolder mMyHomeAdapterViewHolder = (MySearchRemarkAdapterViewHolder) viewHolder;
                // A load still running for the row this holder showed before is cancelled, so its
                // bitmap and size do not land on the row bound now.
                if (mMyHomeAdapterViewHolder.ivRemark.getTag() instanceof SimpleTarget) {
                    Glide.with(mContext).clear((SimpleTarget<?>) mMyHomeAdapterViewHolder.ivRemark.getTag());
                    mMyHomeAdapterViewHolder.ivRemark.setTag(null);
                    mMyHomeAdapterViewHolder.ivRemark.setImageDrawable(null);
                }
                mMyHomeAdapterViewHolder.tvHomeRemarkContentTitle.setText(mMySearchBeanList.get(i).getRemark());
                // There are three image cases. With no image url, both image views are hidden.
                // With a url but no stored size, the placeholder is shown and the bitmap is
                // loaded. With a stored width and height, the bean's stored bitmap is shown at
                // that size.
                if (!TextUtils.isEmpty(mMySearchBeanList.get(i).getRemark_img_url())) {
                    if (mMySearchBeanList.get(i).getIvWidth() == 0 || mMySearchBeanList.get(i).getIvHeight() == 0) {
                        mMyHomeAdapterViewHolder.ivRemark.setVisibility(View.GONE);
                        mMyHomeAdapterViewHolder.ivPlaceHolder.setVisibility(View.VISIBLE);
                        // SIZE_ORIGINAL asks for the full-size bitmap, so pictureSize sees the
                        // real width and height. The placeholder, error and fallback images all
                        // use the same resource.
                        SimpleTarget<Bitmap> remarkTarget = Glide.with(mContext).asBitmap().load(mMySearchBeanList.get(i).getRemark_img_url()).
                                placeholder(R.mipmap.place_holder_bg)
                                .error(R.mipmap.place_holder_bg)
                                .fallback(R.mipmap.place_holder_bg)
                                .priority(Priority.HIGH)
                                .apply(mOptions)
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        final int itemHeight = resource.getHeight();
                                        int itemWidth = resource.getWidth();
                                        // viewHolder is the holder passed to this bind call. para
                                        // is set here because pictureSize changes the width and
                                        // height through that field.
                                        para = ((MySearchRemarkAdapterViewHolder) viewHolder).ivRemark.getLayoutParams();
                                        ((MySearchRemarkAdapterViewHolder) viewHolder).ivRemark.setVisibility(View.VISIBLE);
                                        ((MySearchRemarkAdapterViewHolder) viewHolder).ivPlaceHolder.setVisibility(View.GONE);
                                        pictureSize(resource, itemHeight, itemWidth, ((MySearchRemarkAdapterViewHolder) viewHolder).ivRemark);
                                    }
                                });
                        // The target is stored as the tag so that the next bind of this holder can
                        // find and clear it.
                        mMyHomeAdapterViewHolder.ivRemark.setTag(remarkTarget);
                    } else {
                        mMyHomeAdapterViewHolder.ivPlaceHolder.setVisibility(View.GONE);
                        mMyHomeAdapterViewHolder.ivRemark.setVisibility(View.VISIBLE);
                        // This local para shadows the shared field, so the size stored on the bean
                        // is applied without touching the state used by Glide callbacks.
                        ViewGroup.LayoutParams para = mMyHomeAdapterViewHolder.ivRemark.getLayoutParams();
                        para.width = mMySearchBeanList.get(i).getIvWidth();
                        para.height = mMySearchBeanList.get(i).getIvHeight();
                        mMyHomeAdapterViewHolder.ivRemark.setImageBitmap(mMySearchBeanList.get(i).getBitmap());
                    }
                } else {
                    mMyHomeAdapterViewHolder.ivPlaceHolder.setVisibility(View.GONE);
                    mMyHomeAdapterViewHolder.ivRemark.setVisibility(View.GONE);
                }
                mMyHomeAdapterViewHolder.tvHomeLinkTag.setText(mMySearchBeanList.get(i).getGroup_name());
                // The counts are joined with fixed text into one line, for example 12 views and 3
                // agrees give "点评.12查看 3有用".
                mMyHomeAdapterViewHolder.tvRemarkLookNum.setText("点评." + mMySearchBeanList.get(i).getRemark_looks_num() + "查看 " + mMySearchBeanList.get(i).getAgree_num() + "有用");
                mMyHomeAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnSearchRemarkClickListener != null) {
                            // Uses the position i from this bind to look up the remark id and
                            // group id that the listener receives.
                            mOnSearchRemarkClickListener.onClickSearchRemark(mMySearchBeanList.get(i).getRemark_id(), mMySearchBeanList.get(i).getGroup_id());
                        }
                    }
                });
                break;
            case TYPE_FOOT:
                // When mFooterData is null, getItemViewType never returns TYPE_FOOT, so this case
                // binds nothing.
                if (mFooterData != null) {
                    if (mFooterData.isShowFooter()) {
                        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                        footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                        // The title is set in both branches, and only the progress bar's
                        // visibility depends on isShowProgressBar.
                        if (mFooterData.isShowProgressBar()) {
                            footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                            footerViewHolder.footerTip.setText(mFooterData.getTitle());
                        } else {
                            footerViewHolder.pbFooter.setVisibility(View.GONE);
                            footerViewHolder.footerTip.setText(mFooterData.getTitle());
                        }
                        footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                            }
                        });
                    } else {
                        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                        // A footer with isShowFooter false keeps its row slot but hides the load
                        // layout.
                        footerViewHolder.loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    public void setOnSearchRemarkClickListener(OnSearchRemarkClickListener onSearchRemarkClickListener) {
        mOnSearchRemarkClickListener = onSearchRemarkClickListener;
    }

    /**
     * 图片按照比例缩放
     */
    public void pictureSize(Bitmap bitmap, int h, int w, ImageView ivRemark) {
        // The ratio w/h picks the band. From 3 and up, the left part is cropped to 3:1. For
        // example, 900x300 gives rate 3, a 900x300 crop, and a height of 508/3 = 169. From 2.5 to
        // below 3, the crop is 2.5:1, so 1000x400 gives a height of 203. Between 0.4 and 2.5, the
        // bitmap is kept and the height is imageWidth/rate, so 600x800 gives 677. From above 0 to
        // 0.4, the top part is cropped to w by w/0.4, so 400x1200 becomes 400x1000 with a height
        // of 1270.
        float rate = (float) w / h;
        //宽高比>=3:1
        if (rate >= 3) {
            //1.将bitmap按照长宽比3:1处理
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, h * 3, h, null, false);
            //2 设置固定了imageview的宽为imageWidth,和比例3:1,高为imageWidth/3.0
            int imageHeight = (int) (imageWidth / 3.0);
            para.width = imageWidth;
            para.height = imageHeight;
            ivRemark.setImageBitmap(bitmap);
            //铺满
            ivRemark.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        //2.5<=w/h<3
        else if (rate < 3 && rate >= 2.5) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (h * 2.5), h, null, false);
            int imageHeight = (int) (imageWidth / 2.5);
            para.width = imageWidth;
            para.height = imageHeight;
            ivRemark.setImageBitmap(bitmap);
            ivRemark.setScaleType(ImageView.ScaleType.FIT_XY);

        } else if (2.5 > rate && rate > 0.4) {
            int imageHeight = (int) (imageWidth / rate);
            para.width = imageWidth;
            para.height = imageHeight;
            ivRemark.setImageBitmap(bitmap);
            ivRemark.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (0.4 >= rate && rate > 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, (int) (w / 0.4), null, false);
            int imageHeight = (int) (imageWidth / 0.4);
            para.width = imageWidth;
            para.height = imageHeight;
            ivRemark.setImageBitmap(bitmap);
            ivRemark.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (0.3 >= rate && rate > 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, w * 3, null, false);
            int imageHeight = imageWidth * 3;
            para.width = imageWidth;
            para.height = imageHeight;
            ivRemark.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and the footer slot exists only when mFooterData is
        // non-null.
        return ((mMySearchBeanList == null ? 0 : mMySearchBeanList.size()) + (mFooterData != null ? 1 : 0));
    }

    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        // Only the last position is the footer, and only when mFooterData exists.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ONE;
        }
    }

    class MySearchRemarkAdapterViewHolder extends RecyclerView.ViewHolder {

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

        public MySearchRemarkAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's progress bar, tip text and the load layout whose visibility stands for
     * the whole footer.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the remark id and the group id of a clicked row.
     */
    public interface OnSearchRemarkClickListener {
        void onClickSearchRemark(String remarkId, String groupId);
    }
}
