/*
 * Binds three views of a MyQuestionFragment by resource id and returns an unbinder that clears
 * them again. bind looks up each id as a required view, casts it, and stores it in the target's
 * field. The returned InnerUnbinder keeps the target until unbind is called.
 */
package com.fenrirex.tanma.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyQuestionFragment$$ViewBinder<T extends MyQuestionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, but it is only returned if all three lookups
        // succeed.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvMyQuestionList = finder.castView(finder.findRequiredView(source, R.id.rvMyQuestionList, "field 'rvMyQuestionList'"), R.id.rvMyQuestionList, "field 'rvMyQuestionList'");
        target.llMyQuestionNull = finder.castView(finder.findRequiredView(source, R.id.llMyQuestionNull, "field 'llMyQuestionNull'"), R.id.llMyQuestionNull, "field 'llMyQuestionNull'");
        target.llMyQuestionLoad = finder.castView(finder.findRequiredView(source, R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'"), R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyQuestionFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: the first call nulls the fields and drops the target, so a second call finds
         * null and throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rvMyQuestionList = null;
            target.llMyQuestionNull = null;
            target.llMyQuestionLoad = null;
        }
    }
}
