package com.fenrirex.tanma.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenrirex.tanma.utils.UIUtils;

/**
 * Spacing for grid lists, in dp: horizontal is the gap at the outer edges and (split in two)
 * between columns, vertical the gap under each item, top the gap above the first row (equal to
 * vertical when not given). Full-span rows (headers, footers) get no spacing.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final int top;

    public CommonItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, vertical);
    }

    public CommonItemDecoration(int horizontal, int vertical, int top) {
        // Converted to px once here; the offsets below are all in px.
        this.horizontal = UIUtils.dp2px(horizontal);
        this.vertical = UIUtils.dp2px(vertical);
        this.top = UIUtils.dp2px(top);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Staggered grid: a full-span item gets no offsets at all.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                return;
            }
            spanIndex = lp.getSpanIndex();
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Grid: an item spanning every column gets no offsets. A plain linear list matches
            // neither branch and keeps span count 1 and span index 0, so it gets the full
            // horizontal gap on both sides.
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            if (lp.getSpanSize() == spanCount) {
                return;
            }
            spanIndex = lp.getSpanIndex();
        }
        // Outer columns get the full gap on their outer side and half on the inner side. With a 12
        // px gap and 3 columns: column 0 gets 12 left and 6 right, column 1 gets 6 and 6, column 2
        // gets 6 and 12. Every gap between columns is then 12.
        outRect.left = spanIndex == 0 ? horizontal : horizontal / 2;
        outRect.right = spanIndex == spanCount - 1 ? horizontal : horizontal / 2;
        outRect.bottom = vertical;
        int position = parent.getChildAdapterPosition(view);
        // The first row is taken to be positions 0 to spanCount-1. NO_POSITION (-1), which a view
        // being removed can report, gets no top gap.
        if (position >= 0 && position < spanCount) {
            outRect.top = top;
        }
    }
}
