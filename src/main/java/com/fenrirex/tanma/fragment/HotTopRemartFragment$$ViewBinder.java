/*
 * Connects HotTopRemartFragment's three view fields to the views with matching ids under a source
 * view, and later clears them. bind looks up each required view, casts it to the field's type and
 * assigns it. It then returns an Unbinder that holds the fragment until unbind nulls those same
 * fields.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class HotTopRemartFragment$$ViewBinder<T extends com.fenrirex.tanma.fragment.HotTopRemartFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first, through an overridable factory, so a subclass can return its
        // own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvGroupQuestionRecycler = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvGroupQuestionRecycler, "field 'rvGroupQuestionRecycler'"), R.id.rvGroupQuestionRecycler, "field 'rvGroupQuestionRecycler'");
        target.tvQuestionNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvQuestionNull, "field 'tvQuestionNull'"), R.id.tvQuestionNull, "field 'tvQuestionNull'");
        target.llMyQuestionLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'"), R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.fenrirex.tanma.fragment.HotTopRemartFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the target reference is dropped after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Clearing the fields stops the fragment from holding on to its views once they are
            // gone.
            target.rvGroupQuestionRecycler = null;
            target.tvQuestionNull = null;
            target.llMyQuestionLoad = null;
        }
    }
}
