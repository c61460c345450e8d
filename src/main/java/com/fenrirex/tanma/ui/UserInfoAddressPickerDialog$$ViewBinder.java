/*
 * Generated Butter Knife binder that assigns the picker's apvAddress and tvQuit fields from the
 * inflated view and routes tvQuit clicks to onViewClicked. The returned unbinder clears those
 * fields and the click listener again.
 */
package com.fenrirex.tanma.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.AddressPickerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UserInfoAddressPickerDialog$$ViewBinder<T extends UserInfoAddressPickerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing, so both views must exist in the layout.
    view = finder.findRequiredView(source, R.id.apvAddress, "field 'apvAddress'");
    target.apvAddress = (AddressPickerView) finder.castView(view, R.id.apvAddress, "field 'apvAddress'");
    view = finder.findRequiredView(source, R.id.tvQuit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = (TextView) finder.castView(view, R.id.tvQuit, "field 'tvQuit'");
    // Kept in the unbinder so unbind can remove the click listener later.
    unbinder.tvQuitView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoAddressPickerDialog> implements Unbinder {
    private T target;

    View tvQuitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.apvAddress = null;
      tvQuitView.setOnClickListener(null);
      target.tvQuit = null;
    }
  }
}
