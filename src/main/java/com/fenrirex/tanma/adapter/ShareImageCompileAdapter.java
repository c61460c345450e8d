/*
 * Shows the image paths picked for a post, followed by an add tile while fewer than selectMax
 * (default 9) images are present. getItemCount and isShowAddItem put the add tile at the position
 * equal to the list size. onBindViewHolder shows a camera icon there that calls the add-pic
 * listener. Image rows load the path through Glide with rounded corners and show a delete button.
 * Deleting removes the path from the list passed to setCompileImgList, sends the matching notify
 * calls and then tells the delete listener.
 */
package com.fenrirex.tanma.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ShareImageCompileAdapter extends RecyclerView.Adapter<ShareImageCompileAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Upper limit on images; at this count the add tile is no longer counted.
     */
    private int selectMax = 9;
    protected OnItemClickListener mItemClickListener;
    protected OnItemDeleteListener mOnItemDeleteListener;
    /**
     * Starts empty; setCompileImgList replaces it with the caller's own list, which removals then
     * change.
     */
    private List<String> mImageArrayList = new ArrayList<>();

    private onAddPicClickListener mOnAddPicClickListener;
    private LayoutInflater mInflater;

    public ShareImageCompileAdapter(LayoutInflater layoutInflater, onAddPicClickListener listener) {
        mInflater = layoutInflater;
        mOnAddPicClickListener = listener;
    }

    /**
     * No notify call here, so the add tile changes only after the caller refreshes the adapter.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setCompileImgList(List<String> compileImgList) {
        this.mImageArrayList = compileImgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.share_iv_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // With max 9, 3 images give 4 rows (3 plus the add tile), and 9 images give 9 rows.
        if (mImageArrayList == null) {
            return 0;
        } else {
            if (mImageArrayList.size() < selectMax) {
                return mImageArrayList.size() + 1;
            } else {
                return mImageArrayList.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position)
                ? TYPE_CAMERA
                : TYPE_PICTURE;
    }

    /**
     * The add tile sits at index size, so with 3 images it is position 3; when the list is full,
     * getItemCount never reaches that index.
     */
    private boolean isShowAddItem(int position) {
        int size = mImageArrayList.size() == 0 ? 0 : mImageArrayList.size();
        LogUtils.i("TEST666666", "position:" + position);
        LogUtils.i("TEST666666", "size:" + size);
        return position == size;
    }

    /**
     * Removes without notifying; the caller must refresh the view.
     */
    public void remove(int position) {
        if (this.mImageArrayList != null) {
            this.mImageArrayList.remove(position);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ask_iv_add_camera);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    mOnAddPicClickListener.onAddPicClick();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // INVISIBLE rather than GONE keeps the delete icon's space on the add tile.
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            LogUtils.i("TEST1143212", "222");
            // The string is a path or URL that Glide loads, and it is also reported to the delete
            // listener.
            final String code = mImageArrayList.get(position);
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);

                    // The current adapter position is used because earlier deletions shift rows
                    // after this one was bound.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && mImageArrayList.size() > index) {

                        // With max 9 and 9 images there is no add tile; removing one leaves 8, so
                        // a tile is inserted at 8. With 5 images the tile already exists and only
                        // the removal is notified.
                        boolean hadAddTile = mImageArrayList.size() < selectMax;
                        mImageArrayList.remove(index);
                        ShareImageCompileAdapter.this.notifyItemRemoved(index);
                        if (!hadAddTile && mImageArrayList.size() < selectMax) {
                            ShareImageCompileAdapter.this.notifyItemInserted(mImageArrayList.size());
                        }
                        // Rebinds rows from the removed index so their views and handlers match
                        // the new positions; removing index 2 of 5 rebinds 4 rows starting at 2.
                        ShareImageCompileAdapter.this.notifyItemRangeChanged(index, mImageArrayList.size());
                    }

                    if (mOnItemDeleteListener != null) {
                        // position is the value captured when this row was last bound, not the
                        // index just removed.
                        mOnItemDeleteListener.onDeleteItemClick(code, position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Glide加载圆角图片方法
            RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5)));
            // Loads the path center-cropped with 5dp rounded corners, shows white while loading
            // and caches on disk.
            Glide.with(viewHolder.itemView.getContext())
                    .load(code)
                    .centerCrop()
                    .placeholder(R.color.white)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);
            // The click handler is attached only if a listener is set when the row is bound.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Reports the live adapter position, which stays right after deletions
                        // shift rows.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            }
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Holds the image view and the delete icon, found by id in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.share_image);
            mIvDel = itemView.findViewById(R.id.ivDel);
        }
    }


    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only rows bound after this call get a click handler.
        this.mItemClickListener = listener;
    }

    /**
     * Called after each delete tap with the path and the row's bind-time position.
     */
    public void setOnDeleteItemClickListener(OnItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Receives the removed path and a position for each delete tap.
     */
    public interface OnItemDeleteListener {
        void onDeleteItemClick(String delImgID, int position);
    }
}
