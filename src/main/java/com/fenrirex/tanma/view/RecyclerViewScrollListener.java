package com.fenrirex.tanma.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Paging trigger: while the list is not loading, scrolling down until the last item shows or the
 * list cannot scroll further down calls OnLoadListener.onLoad. The loading flag is only set by the
 * owner (setLoading).
 */
public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener mOnLoadListener;
    private boolean isLoading;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls count. The dy 0 call that follows a layout pass never triggers a
        // load.
        if (dy <= 0 || isLoading || mOnLoadListener == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int lastVisible = -1;
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // One position per span. The maximum is the last visible item, and -1 entries from
            // empty spans drop out because the start value is -1.
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // A last row of 0 px (FoundAdapter's hidden footer) never counts as visible: the list also
        // loads once that row is laid out at or above its bottom edge, as it cannot scroll further.
        View last = manager.findViewByPosition(manager.getItemCount() - 1);
        // With no items, the last position is -1, so neither test can pass. Nothing here stops
        // repeat calls, so the owner must set loading before the next scroll event.
        if ((lastVisible >= 0 && lastVisible >= manager.getItemCount() - 1)
                || (last != null && manager.getDecoratedBottom(last) <= recyclerView.getHeight() - recyclerView.getPaddingBottom())) {
            mOnLoadListener.onLoad();
        }
    }
}
