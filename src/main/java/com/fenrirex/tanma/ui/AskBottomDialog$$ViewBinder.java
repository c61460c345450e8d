/*
 * Wires the ask-payment dialog's views to its fields through ButterKnife and returns an object
 * that undoes that wiring. bind looks up each required view in the source by id, casts it into the
 * matching field of the target, and gives the three tappable views (pay button, token selector,
 * balance selector) a click listener that forwards to the target's onViewClicked, which tells them
 * apart by id. Those three views are also kept in the unbinder so that unbind can detach their
 * listeners without reading the target's fields.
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

public class AskBottomDialog$$ViewBinder<T extends AskBottomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvQuit, "field 'tvQuit'");
    target.tvQuit = finder.castView(view, R.id.tvQuit, "field 'tvQuit'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    unbinder.payView = view;
    // Same forwarding as the two selectors below: the debounced listener calls the dialog's
    // onViewClicked between the tracing enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvOfferMoney, "field 'tvOfferMoney'");
    target.tvOfferMoney = finder.castView(view, R.id.tvOfferMoney, "field 'tvOfferMoney'");
    view = finder.findRequiredView(source, R.id.tvToken, "field 'tvToken'");
    target.tvToken = finder.castView(view, R.id.tvToken, "field 'tvToken'");
    view = finder.findRequiredView(source, R.id.ivTokenSelector, "field 'ivTokenSelector' and method 'onViewClicked'");
    target.ivTokenSelector = finder.castView(view, R.id.ivTokenSelector, "field 'ivTokenSelector'");
    unbinder.tokenSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.ivBalanceSelector, "field 'ivBalanceSelector' and method 'onViewClicked'");
    target.ivBalanceSelector = finder.castView(view, R.id.ivBalanceSelector, "field 'ivBalanceSelector'");
    unbinder.balanceSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSurplusMoney, "field 'tvSurplusMoney'");
    target.tvSurplusMoney = finder.castView(view, R.id.tvSurplusMoney, "field 'tvSurplusMoney'");
    view = finder.findRequiredView(source, R.id.llToken, "field 'llToken'");
    target.llToken = finder.castView(view, R.id.llToken, "field 'llToken'");
    view = finder.findRequiredView(source, R.id.llAskBalance, "field 'llAskBalance'");
    target.llAskBalance = finder.castView(view, R.id.llAskBalance, "field 'llAskBalance'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three click-wired views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends AskBottomDialog> implements Unbinder {
    private T target;

    View payView;

    View tokenSelectorView;

    View balanceSelectorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field bind set and removes the three listeners through the views stored at bind
     * time, so the removal does not depend on the target's fields, which are nulled here too.
     */
    protected void unbind(T target) {
      target.tvQuit = null;
      payView.setOnClickListener(null);
      target.tvPay = null;
      target.tvOfferMoney = null;
      target.tvToken = null;
      tokenSelectorView.setOnClickListener(null);
      target.ivTokenSelector = null;
      target.tvBalance = null;
      balanceSelectorView.setOnClickListener(null);
      target.ivBalanceSelector = null;
      target.tvSurplusMoney = null;
      target.llToken = null;
      target.llAskBalance = null;
    }
  }
}
