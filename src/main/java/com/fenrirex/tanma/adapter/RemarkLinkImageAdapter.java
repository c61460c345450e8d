/*
 * Shows link images, each with a check icon, and lets at most one be checked at a time. Selection
 * lives in the adapter as isChecke plus checkPos and is reported through onAddPicClickListener
 * with the position and the new state. Taps change the tapped holder's icon directly, and binding
 * restores each icon from the shared state. Images load as bitmaps, center-cropped with 2dp
 * rounded corners.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class RemarkLinkImageAdapter extends RecyclerView.Adapter<RemarkLinkImageAdapter.MyViewHolder> {

    private ArrayList<String> mImageList;
    private Context mContext;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * True while one image is checked; checkPos counts only while this is true.
     */
    private boolean isChecke = false;
    /**
     * Keeps its old value after unchecking, which has no effect because the bind test also
     * requires isChecke.
     */
    private int checkPos;
    /**
     * Built once per adapter and shared by every bind.
     */
    private RequestOptions mLinkOptions;

    public RemarkLinkImageAdapter(ArrayList<String> imgUrls, Context context,
                                  onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mImageList = imgUrls;
        mOnAddPicClickListener = onAddPicClickListener;
        if (mLinkOptions == null) {
            mLinkOptions = RequestOptions.bitmapTransform(
                    new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With a null or empty list nothing is loaded and no click handler is set.
        if (mImageList != null && !mImageList.isEmpty()) {
            Glide.with(mContext)
                    .asBitmap()
                    .placeholder(R.mipmap.place_holder_bg)
                    .error(R.mipmap.place_holder_bg)
                    .fallback(R.mipmap.place_holder_bg)
                    .priority(Priority.HIGH)
                    .load(mImageList.get(position))
                    .apply(mLinkOptions)//两边居中裁剪，圆角2
                    .into(holder.ivLinkImage);
            // With item 2 checked, only position 2 binds icon_checked; every other position gets
            // uncheck_icon.
            holder.ivCheckIcon.setImageResource(isChecke && position == checkPos
                    ? R.mipmap.icon_checked : R.mipmap.uncheck_icon);
            holder.ivCheckIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Trace: a tap on item 2 checks it and reports (2, true); a tap on item 0 then
                    // only shows the toast; a second tap on item 2 unchecks it and reports (2,
                    // false).
                    if (!isChecke) {
                        holder.ivCheckIcon.setImageResource(R.mipmap.icon_checked);
                        isChecke = true;
                        checkPos = position;
                        // The listener is called without a null check, so the constructor must
                        // receive a non-null one.
                        mOnAddPicClickListener.onAddPicClick(position, isChecke);
                    } else {
                        // Only the checked item can uncheck itself; a tap on any other item only
                        // shows a toast. The icon is set on the holder here and restored from the
                        // shared state on bind.
                        if (position == checkPos) {
                            holder.ivCheckIcon.setImageResource(R.mipmap.uncheck_icon);
                            isChecke = false;
                            mOnAddPicClickListener.onAddPicClick(position, isChecke);
                        } else {
                            ToastUtils.showLongToast("只能选择一张图片");
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every URL; the list must be non-null when RecyclerView asks for the count.
        return mImageList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLinkImage;
        ImageView ivCheckIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivLinkImage = (ImageView) itemView.findViewById(R.id.iv_link_image);
            ivCheckIcon = (ImageView) itemView.findViewById(R.id.iv_check_icon);
        }

    }

    public interface onAddPicClickListener {
        /**
         * pos is the adapter position that was tapped; isChecked is the selection state after the
         * tap.
         */
        void onAddPicClick(int pos, boolean isChecked);
    }
}
