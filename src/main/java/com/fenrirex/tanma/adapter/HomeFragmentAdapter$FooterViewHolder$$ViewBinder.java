/*
 * Looks up the footer row's progress bar, tip text and load layout by id and stores them in a
 * FooterViewHolder's fields, returning an unbinder that later sets those same three fields back to
 * null.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeFragmentAdapter$FooterViewHolder$$ViewBinder<T extends HomeFragmentAdapter.FooterViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, and the fields are written in place on the
        // holder, which works because the holder's fields are package-private and this class
        // shares their package.
        Unbinder unbinder = createUnbinder(target);
        target.pbFooter = finder.castView(finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'"), R.id.pbFooter, "field 'pbFooter'");
        target.footerTip = finder.castView(finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'"), R.id.footerTip, "field 'footerTip'");
        target.loadLayout = finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeFragmentAdapter.FooterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each binding can be cleared
            // just once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.pbFooter = null;
            target.footerTip = null;
            target.loadLayout = null;
        }
    }
}
