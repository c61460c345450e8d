/*
 * Binds IntegralShoppingActivity's title views to its fields and sends taps on the title back view
 * to onViewClicked, returning an unbinder that undoes this. bind looks up each required view in
 * source and casts it into the target's field. The clickable view is also kept in the unbinder so
 * that unbind can detach its listener. Each unbinder can run unbind once only.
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

public class IntegralShoppingActivity$$ViewBinder<T extends IntegralShoppingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debounced listener wraps the activity call in enter/exit instrumentation hooks. The exit
    // hook runs only if onViewClicked returns normally, because there is no finally block.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();

        NBSActionInstrumentation.onClickEventExit();        }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralShoppingActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws; callers must unbind
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // The listener is removed before the fields are cleared, so the retained view no longer
      // calls into the activity.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
    }
  }
}
