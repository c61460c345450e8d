/*
 * Binds the load-more footer holder's progress bar, tip text and load layout from a view tree by
 * id, then returns an unbinder that later nulls the same three fields. Each lookup passes a
 * description naming its field, and ButterKnife's finder puts that description into the error it
 * raises when a view is missing or has the wrong type.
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

public class SecondaryGroupListAdapter$SecondaryGroupFooterViewHolder$$ViewBinder<T extends com.fenrirex.tanma.adapter.SecondaryGroupListAdapter.SecondaryGroupFooterViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        SecondaryGroupListAdapter$SecondaryGroupFooterViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
        target.pbFooter = finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
        view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
        target.footerTip = finder.castView(view, R.id.footerTip, "field 'footerTip'");
        // The layout id load_layout and the field loadLayout are spelled differently; the
        // description uses the field's name.
        view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
        target.loadLayout = finder.castView(view, R.id.load_layout, "field 'loadLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.fenrirex.tanma.adapter.SecondaryGroupListAdapter.SecondaryGroupFooterViewHolder> implements Unbinder {
        private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

        /**
         * Throws on a repeat call, since target is nulled after the first clear.
         */
        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

        /**
         * Clears exactly the fields bind assigned, so the holder keeps no views after unbinding.
         */
        protected void unbind(T target) {
            target.pbFooter = null;
            target.footerTip = null;
            target.loadLayout = null;
        }
    }
}
