package com.fenrirex.tanma.custom;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager for lists whose data changes while a layout runs: an index that no
 * longer exists ends that layout pass instead of crashing the screen.
 */
public class StaggeredGridLayoutManagerWrap extends StaggeredGridLayoutManager {

    public StaggeredGridLayoutManagerWrap(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; that pass is dropped and the list keeps its
        // previous layout, while other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
