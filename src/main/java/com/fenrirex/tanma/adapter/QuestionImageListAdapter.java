/*
 * Shows a question's images in a RecyclerView and reports taps on them with the full image list.
 * The constructor copies the URL list into mSelectList, and every click hands that copy to the
 * listener with the tapped position. A list of exactly one image switches the inflated layout and
 * the ImageView id the holder looks up. That single image also loads without the rounded-corner
 * transform and with its own placeholders. Longer lists load each URL with corners rounded by 5dp.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.callback.OnQuestionItemImageClickListener;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * description:问答详情的图片列表适配器
 */

public class QuestionImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * URLs shown; its size decides the layout when holders are created, bound and built, so the
     * single-image branch holds only while it has exactly one entry.
     */
    private List<String> mList;
    private Context context;
    /**
     * Copy of mList taken in the constructor; clicks pass this copy, so later changes to mList are
     * not seen by the listener.
     */
    private List<String> mSelectList = new ArrayList<>();

    /**
     * May be null; a tap then does nothing beyond the instrumentation calls.
     */
    public OnQuestionItemImageClickListener mOnQuestionItemImageClickListener;


    public QuestionImageListAdapter(Context context, List<String> list, OnQuestionItemImageClickListener listener) {
        this.mList = list;
        this.context = context;
        mOnQuestionItemImageClickListener = listener;
        addPictureSelectorImage();
    }

    /**
     * Clears mSelectList and refills it from mList; with a null mList it leaves mSelectList as it
     * was.
     */
    private void addPictureSelectorImage() {
        if (mList != null && mSelectList != null) {
            if (mSelectList.size() > 0) {
                mSelectList.clear();
            }
            mSelectList.addAll(mList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses by list size, not by viewType; the OneHolder constructor repeats the same test
        // to pick ivOne or ivPictures, so the two tests must agree.
        View view = View.inflate(parent.getContext(), (mList.size() == 1) ? R.layout
                .question_details_one_iv_item : R.layout.one_item, null);
        return new OneHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Built on every bind but applied only in the multi-image branch.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new
                CenterCropRoundCornerTransform(UIUtils.dp2px(5)));
        // With one image getItemCount is 1, so position can only be 0 and mList.get(0) is the
        // bound entry.
        if (mList.size() == 1) {
            Glide.with(context)
                    .load(mList.get(0))
                    .error(R.mipmap.detail_iv_one_normal)
                    .placeholder(R.mipmap.detail_iv_one_normal)
                    .fallback(R.mipmap.detail_iv_one_normal)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((OneHolder) holder).imageView);
        } else {
            Glide.with(context)
                    .load(mList.get(position))
                    .apply(requestOptions)
                    .error(R.mipmap.detail_iv_normal)
                    .placeholder(R.mipmap.detail_iv_normal)
                    .fallback(R.mipmap.detail_iv_normal)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((OneHolder) holder).imageView);
        }

        ((OneHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnQuestionItemImageClickListener != null) {
                    // position is the bind-time index captured by the closure; with three images,
                    // tapping the second sends the three-URL copy and 1.
                    mOnQuestionItemImageClickListener.onItemImageClick(mSelectList, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is only reused at the
        // position it was created for.
        return position;
    }

    class OneHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public OneHolder(View itemView) {
            super(itemView);
            if (mList != null && mList.size() == 1) {
                imageView = (ImageView) itemView.findViewById(R.id.ivOne);
            } else {
                imageView = (ImageView) itemView.findViewById(R.id.ivPictures);
            }
        }
    }
}
