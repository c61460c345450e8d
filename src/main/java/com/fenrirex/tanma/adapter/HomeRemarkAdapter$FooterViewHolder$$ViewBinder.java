/*
 * Looks up the footer row's progress bar, tip text and load layout by resource id and stores them
 * in the holder's fields. It returns an unbinder that later clears those same fields. bind and
 * InnerUnbinder share one target: the unbinder holds it until its single allowed unbind call, then
 * drops the reference.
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

public class HomeRemarkAdapter$FooterViewHolder$$ViewBinder<T extends HomeRemarkAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws rather than returning null when the id is absent, so a footer layout
    // that lacks any of these three ids cannot be bound.
    target.pbFooter = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'"), R.id.pbFooter, "field 'pbFooter'");
    target.footerTip = (TextView) finder.castView(finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'"), R.id.footerTip, "field 'footerTip'");
    target.loadLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeRemarkAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, so a second unbind call throws because the
      // first one nulls it below.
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
