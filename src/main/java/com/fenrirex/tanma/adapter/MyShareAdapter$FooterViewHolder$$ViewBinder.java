/*
 * Wires a footer row's progress bar, tip text and load container into the holder's fields, looking
 * each up by resource id in the source view, and clears them again on unbind. bind must run first;
 * the returned unbinder keeps the holder until unbind, which nulls the three fields and then
 * refuses a second call.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyShareAdapter$FooterViewHolder$$ViewBinder<T extends MyShareAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is what its error
    // message reports; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
    target.pbFooter = finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
    view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
    target.footerTip = finder.castView(view, R.id.footerTip, "field 'footerTip'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyShareAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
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
