/*
 * Wires a footer row's progress bar, tip text and load container into
 * FoundAdapter.FooterViewHolder by resource id, and hands back an Unbinder that nulls those three
 * fields again. bind creates the unbinder first, then fills the holder's fields from source
 * through the Finder, and then returns it. The unbinder keeps the holder until unbind is called
 * once.
 */
package com.fenrirex.tanma.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$FooterViewHolder$$ViewBinder<T extends FoundAdapter.FooterViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails on a type
    // mismatch; in either case the quoted text names the field in the error.
    target.pbFooter = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'"), R.id.pbFooter, "field 'pbFooter'");
    target.footerTip = (TextView) finder.castView(finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'"), R.id.footerTip, "field 'footerTip'");
    target.loadLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoundAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same unbinder lands here, because the first call set target to
      // null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.pbFooter = null;
      target.footerTip = null;
      target.loadLayout = null;
    }
  }
}
