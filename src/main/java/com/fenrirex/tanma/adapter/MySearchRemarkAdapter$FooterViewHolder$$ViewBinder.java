/*
 * Binds a footer holder to its layout. bind looks up the progress bar, the tip text and the load
 * layout by their ids in source, casts each into the matching holder field, and returns an
 * InnerUnbinder that keeps the holder. Calling unbind on that object sets the three fields back to
 * null, and it can do so only once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MySearchRemarkAdapter$FooterViewHolder$$ViewBinder<T extends MySearchRemarkAdapter.FooterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field in that error.
        View view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
        target.pbFooter = finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
        view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
        target.footerTip = finder.castView(view, R.id.footerTip, "field 'footerTip'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
        target.loadLayout = finder.castView(view, R.id.load_layout, "field 'loadLayout'");
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MySearchRemarkAdapter.FooterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // this.target is cleared only after the fields are nulled, so a second unbind reaches
            // the exception instead of running again.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.pbFooter = null;
            target.footerTip = null;
            target.loadLayout = null;
        }
    }
}
