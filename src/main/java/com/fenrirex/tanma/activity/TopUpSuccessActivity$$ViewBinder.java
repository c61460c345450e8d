/*
 * Binds the five views of TopUpSuccessActivity from the given source and attaches debounced click
 * listeners to tvTitleBack and tvBackLook, both routed to the activity's onViewClicked. The
 * returned InnerUnbinder keeps those two clickable views so that unbind can detach their listeners
 * and then null every bound field. The unbinder works only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TopUpSuccessActivity$$ViewBinder<T extends TopUpSuccessActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, and each description passed to findRequiredView and castView names
   * the field, and the method for clickable views, for use in their error reporting. The two
   * clickable views are stored on the unbinder as they are bound, because unbind still needs them
   * after the target's fields are cleared.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls bracket onViewClicked, so the click is recorded
        // around the activity's own handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvBackLook, "field 'tvBackLook' and method 'onViewClicked'");
    target.tvBackLook = (TextView) finder.castView(view, R.id.tvBackLook, "field 'tvBackLook'");
    unbinder.view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvStandbyBackLook = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvStandbyBackLook, "field 'tvStandbyBackLook'"), R.id.tvStandbyBackLook, "field 'tvStandbyBackLook'");
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass of this binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopUpSuccessActivity> implements Unbinder {
    private T target;

    View view2131298372;

    View view2131297869;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: it is nulled after the first unbind, so a
      // second call throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views kept at bind time rather than the target fields, and
     * every field that bind assigned is set back to null.
     */
    protected void unbind(T target) {
      view2131298372.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      view2131297869.setOnClickListener(null);
      target.tvBackLook = null;
      target.tvStandbyBackLook = null;
      target.tvTitle = null;
    }
  }
}
