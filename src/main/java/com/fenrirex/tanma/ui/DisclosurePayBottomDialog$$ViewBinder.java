/*
 * Wires a DisclosurePayBottomDialog to its layout. bind looks up seven required views by id, casts
 * each to its field's type and stores it on the target. It also attaches click handlers to the
 * balance selector and the pay view, and both handlers forward to target.onViewClicked. It returns
 * an InnerUnbinder that holds the target and the two clickable views, so unbind can later detach
 * those listeners and null every bound field. bind needs the dialog's view to exist already, and
 * each returned unbinder may be unbound only once.
 */
package com.fenrirex.tanma.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DisclosurePayBottomDialog$$ViewBinder<T extends DisclosurePayBottomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws on a missing id instead of returning null, so every bound field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tvDisclosureQuit, "field 'tvDisclosureQuit'");
    target.tvDisclosureQuit = finder.castView(view, R.id.tvDisclosureQuit, "field 'tvDisclosureQuit'");
    view = finder.findRequiredView(source, R.id.tvDisclosureOfferMoney, "field 'tvDisclosureOfferMoney'");
    target.tvDisclosureOfferMoney = finder.castView(view, R.id.tvDisclosureOfferMoney, "field 'tvDisclosureOfferMoney'");
    view = finder.findRequiredView(source, R.id.tvDisclosureBalance, "field 'tvDisclosureBalance'");
    target.tvDisclosureBalance = finder.castView(view, R.id.tvDisclosureBalance, "field 'tvDisclosureBalance'");
    view = finder.findRequiredView(source, R.id.ivDisclosureBalanceSelector, "field 'ivDisclosureBalanceSelector' and method 'onViewClicked'");
    target.ivDisclosureBalanceSelector = finder.castView(view, R.id.ivDisclosureBalanceSelector, "field 'ivDisclosureBalanceSelector'");
    // Kept on the unbinder because unbind clears the listener through this reference, not through
    // the target field.
    unbinder.ivDisclosureBalanceSelectorView = view;
    // Both click handlers call the same target method, and onViewClicked tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the forwarded click.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llDisclosureBalance, "field 'llDisclosureBalance'");
    target.llDisclosureBalance = finder.castView(view, R.id.llDisclosureBalance, "field 'llDisclosureBalance'");
    view = finder.findRequiredView(source, R.id.tvDisclosureSurplusMoney, "field 'tvDisclosureSurplusMoney'");
    target.tvDisclosureSurplusMoney = finder.castView(view, R.id.tvDisclosureSurplusMoney, "field 'tvDisclosureSurplusMoney'");
    view = finder.findRequiredView(source, R.id.tvDisclosurePay, "field 'tvDisclosurePay' and method 'onViewClicked'");
    target.tvDisclosurePay = finder.castView(view, R.id.tvDisclosurePay, "field 'tvDisclosurePay'");
    unbinder.tvDisclosurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the bound object. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DisclosurePayBottomDialog> implements Unbinder {
    private T target;

    View ivDisclosureBalanceSelectorView;
    View tvDisclosurePayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDisclosureQuit = null;
      target.tvDisclosureOfferMoney = null;
      target.tvDisclosureBalance = null;
      // Removing the listener drops the anonymous handler, which still holds the target through
      // its captured reference.
      ivDisclosureBalanceSelectorView.setOnClickListener(null);
      target.ivDisclosureBalanceSelector = null;
      target.llDisclosureBalance = null;
      target.tvDisclosureSurplusMoney = null;
      tvDisclosurePayView.setOnClickListener(null);
      target.tvDisclosurePay = null;
    }
  }
}
