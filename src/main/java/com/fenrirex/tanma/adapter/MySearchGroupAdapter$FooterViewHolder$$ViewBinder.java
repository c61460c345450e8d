/*
 * Binds the three view fields of the footer holder by looking up each required id in the source
 * view and casting it, then returns an unbinder that later clears those same fields. bind runs
 * when the holder is built; unbind may be called once, and a second call throws.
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

public class MySearchGroupAdapter$FooterViewHolder$$ViewBinder<T extends com.fenrirex.tanma.adapter.MySearchGroupAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the holder so that the fields set below can be nulled later.
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted field name is only
    // used in that error text.
    view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
    target.pbFooter = (ProgressBar) finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
    view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
    target.footerTip = (TextView) finder.castView(view, R.id.footerTip, "field 'footerTip'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
    target.loadLayout = (LinearLayout) finder.castView(view, R.id.load_layout, "field 'loadLayout'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.adapter.MySearchGroupAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
