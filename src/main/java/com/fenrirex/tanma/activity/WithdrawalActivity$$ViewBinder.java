/*
 * Connects the withdrawal screen's layout views to the activity's fields once the view hierarchy
 * exists. bind looks up each required view by id and casts it into the matching field. It sends
 * clicks on the back text and on the submit button to the one onViewClicked method. The returned
 * unbinder keeps those two clickable views so their listeners can be detached later, and it can
 * clear the fields only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WithdrawalActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.WithdrawalActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // wired. Only views that have listeners are kept.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
        // The enter and exit calls bracket the handler so the instrumentation sees where the click
        // starts and ends; they must stay paired.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
    target.edName = finder.castView(view, R.id.edName, "field 'edName'");
    view = finder.findRequiredView(source, R.id.edWithdrawalMoney, "field 'edWithdrawalMoney'");
    target.edWithdrawalMoney = finder.castView(view, R.id.edWithdrawalMoney, "field 'edWithdrawalMoney'");
    view = finder.findRequiredView(source, R.id.tvMyBalance, "field 'tvMyBalance'");
    target.tvMyBalance = finder.castView(view, R.id.tvMyBalance, "field 'tvMyBalance'");
    view = finder.findRequiredView(source, R.id.btWithdrawalSubmit, "field 'btWithdrawalSubmit' and method 'onViewClicked'");
    target.btWithdrawalSubmit = finder.castView(view, R.id.btWithdrawalSubmit, "field 'btWithdrawalSubmit'");
    unbinder.btWithdrawalSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The two underline views are stored as plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.oneLine, "field 'oneLine'");
    target.oneLine = view;
    view = finder.findRequiredView(source, R.id.twoLine, "field 'twoLine'");
    target.twoLine = view;
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.WithdrawalActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btWithdrawalSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views, so clicks after unbinding no longer reach
      // the activity.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.edName = null;
      target.edWithdrawalMoney = null;
      target.tvMyBalance = null;
      btWithdrawalSubmitView.setOnClickListener(null);
      target.btWithdrawalSubmit = null;
      target.oneLine = null;
      target.twoLine = null;
    }
  }
}
