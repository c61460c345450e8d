/*
 * Connects HotTopDisclosureFragment's three annotated view fields to the views found under the
 * source, casting each one to its field type. It returns an unbinder that sets the same three
 * fields back to null. The unbinder keeps the target only until its first unbind, so a second call
 * throws IllegalStateException instead of clearing twice.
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

public class HotTopDisclosureFragment$$ViewBinder<T extends HotTopDisclosureFragment>  implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HotTopDisclosureFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.rvGroupQuestionRecycler = finder.castView(finder.findRequiredView(source, R.id.rvGroupQuestionRecycler, "field 'rvGroupQuestionRecycler'"), R.id.rvGroupQuestionRecycler, "field 'rvGroupQuestionRecycler'");
        target.tvQuestionNull = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNull, "field 'tvQuestionNull'"), R.id.tvQuestionNull, "field 'tvQuestionNull'");
        target.llMyQuestionLoad = finder.castView(finder.findRequiredView(source, R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'"), R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass, which can clear
     * extra fields by overriding unbind(T).
     */
    protected HotTopDisclosureFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HotTopDisclosureFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HotTopDisclosureFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the reference both releases the fragment and marks the bindings as
                // cleared for the check above.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rvGroupQuestionRecycler = null;
            target.tvQuestionNull = null;
            target.llMyQuestionLoad = null;
        }
    }

}
