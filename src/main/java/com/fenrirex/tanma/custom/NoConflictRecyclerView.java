/*
 * RecyclerView that claims every touch gesture from its parent and reports reaching the top while
 * scrolling up. The constructors chain to one that adds a scroll listener, which calls the
 * registered top listener only when the list moves up and can scroll no further. The touch rule is
 * applied in dispatchTouchEvent before normal handling, and the parent gets its interception back
 * on up or cancel.
 */
package com.fenrirex.tanma.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat list that sits inside another scrolling view: while touched it keeps the parent from
 * taking the gesture, and when scrolled up to its first item it calls
 * OnTopScrolledListener.onTopScroll (to load older messages).
 */
public class NoConflictRecyclerView extends RecyclerView {

    public interface OnTopScrolledListener {
        void onTopScroll();
    }

    private OnTopScrolledListener mOnTopScrolledListener;

    public NoConflictRecyclerView(Context context) {
        this(context, null);
    }

    public NoConflictRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoConflictRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy < 0 means upward content movement; canScrollVertically(-1) false means the
                // first item is fully shown. Without a listener nothing happens.
                if (dy < 0 && !canScrollVertically(-1) && mOnTopScrolledListener != null) {
                    mOnTopScrolledListener.onTopScroll();
                }
            }
        });
    }

    /**
     * Passing null stops the top callback.
     */
    public void setOnTopScorlledListener(OnTopScrolledListener listener) {
        mOnTopScrolledListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The parent has already seen ACTION_DOWN before this runs, so the request takes hold
            // from the following moves; repeating it on each move keeps it set.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Releasing here lets the parent intercept again on the next gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
