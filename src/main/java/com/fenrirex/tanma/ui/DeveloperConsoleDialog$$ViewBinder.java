/*
 * Connects the dialog's two views to its fields and routes clicks on both to its onViewClicked,
 * returning an unbinder that later detaches them. Each click handler brackets the call with the
 * instrumentation enter and exit hooks. The unbinder keeps its own references to the views, so it
 * can clear their listeners independently of the target's fields.
 */
package com.fenrirex.tanma.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * 开发调试dialog
 */

public class DeveloperConsoleDialog$$ViewBinder<T extends DeveloperConsoleDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source layout, so both views must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.llDeveloperMain, "field 'llDeveloperMain' and method 'onViewClicked'");
    target.llDeveloperMain = (LinearLayout) finder.castView(view, R.id.llDeveloperMain, "field 'llDeveloperMain'");
    unbinder.llDeveloperMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        // Enter is called before the handler and exit after it, so the instrumentation spans the
        // whole click.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);;
        target.onViewClicked(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btSwitchEnvironment, "field 'btSwitchEnvironment' and method 'onViewClicked'");
    target.btSwitchEnvironment = (Button) finder.castView(view, R.id.btSwitchEnvironment, "field 'btSwitchEnvironment'");
    unbinder.btSwitchEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);;
        target.onViewClicked(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeveloperConsoleDialog> implements Unbinder {
    private T target;

    View llDeveloperMainView;
    View btSwitchEnvironmentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Uses the saved view rather than the target field, so detaching the listener does not
      // depend on the field still being set.
      llDeveloperMainView.setOnClickListener(null);
      target.llDeveloperMain = null;
      btSwitchEnvironmentView.setOnClickListener(null);
      target.btSwitchEnvironment = null;
    }
  }
}
