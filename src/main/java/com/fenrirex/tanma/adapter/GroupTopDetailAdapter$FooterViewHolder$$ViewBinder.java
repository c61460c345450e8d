/*
 * Binds a FooterViewHolder's progress bar, tip text and load layout to the views with those ids,
 * and releases them later. bind looks up each required view in source, casts it and assigns it
 * straight to the holder's field, then returns an unbinder that keeps the holder. The first call
 * to that unbinder's unbind nulls the three fields and drops the holder, and a second call throws.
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

public class GroupTopDetailAdapter$FooterViewHolder$$ViewBinder<T extends GroupTopDetailAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
    target.pbFooter = (ProgressBar) finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
    view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
    target.footerTip = (TextView) finder.castView(view, R.id.footerTip, "field 'footerTip'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
    target.loadLayout = (LinearLayout) finder.castView(view, R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder. bind gets its unbinder only from
   * here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopDetailAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already been used, so unbinding twice is
      // rejected.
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
