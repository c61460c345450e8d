/*
 * Looks up the footer holder's progress bar, tip text and load layout by id in a source and stores
 * them in the holder. It then returns an unbinder that nulls the same three fields. Unbinding
 * works once: the unbinder forgets its target after clearing, so a second unbind call throws
 * IllegalStateException.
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

public class MyDisclosureAdapter$FooterViewHolder$$ViewBinder<T extends MyDisclosureAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name goes into the error message if the id is missing or the view has the
    // wrong type.
    target.pbFooter = finder.castView(finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'"), R.id.pbFooter, "field 'pbFooter'");
    target.footerTip = finder.castView(finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'"), R.id.footerTip, "field 'footerTip'");
    target.loadLayout = finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyDisclosureAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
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
