package com.fenrirex.tanma.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that asks its OnLoadListener for the next page when scrolled to the end (see
 * RecyclerViewScrollListener); setLoading(true) holds further requests until set back to false.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    /**
     * One listener per view. The setters below only forward to it.
     */
    private final RecyclerViewScrollListener mScrollListener = new RecyclerViewScrollListener();

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor ends here, so the listener is added exactly once.
        addOnScrollListener(mScrollListener);
    }

    public void setOnLoadListener(RecyclerViewScrollListener.OnLoadListener onLoadListener) {
        mScrollListener.setOnLoadListener(onLoadListener);
    }

    /**
     * Set to true when a page load starts and back to false when it ends. Until it is true, every
     * downward scroll near the end calls onLoad again.
     */
    public void setLoading(boolean loading) {
        mScrollListener.setLoading(loading);
    }

    public boolean isLoading() {
        return mScrollListener.isLoading();
    }
}
