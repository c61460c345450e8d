package com.fenrirex.tanma.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that can start a refresh by itself: autoRefresh shows the spinner and, on the
 * next pass of the message queue, calls the refresh listener as a pull would.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener mListener;

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        // Kept here because setRefreshing(true) alone never calls the listener, so autoRefresh
        // must call it itself.
        mListener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * Shows the spinner and calls the listener set by then.
     */
    public void autoRefresh() {
        // Posted, so a call made from onCreate runs after the current pass and reaches a listener
        // set later in the same pass.
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }
}
