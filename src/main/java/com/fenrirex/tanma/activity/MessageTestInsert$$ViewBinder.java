/*
 * Binds MessageTestInsert's back title, title text and start button to views found in the source
 * object. Clicks on the back title and on the button go to the activity's onViewClicked. The
 * returned unbinder removes both click listeners and nulls the three fields. It works once, and a
 * second unbind throws IllegalStateException.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MessageTestInsert$$ViewBinder<T extends MessageTestInsert> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all three ids. The two clickable views
   * are stored on the unbinder so their listeners can be detached later without searching the
   * layout again.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.view2131298372 = view;
    // The debouncing listener brackets each click with tracing enter and exit calls around
    // onViewClicked, so the click is measured as one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.btBeginning, "field 'btBeginning' and method 'onViewClicked'");
    target.btBeginning = finder.castView(view, R.id.btBeginning, "field 'btBeginning'");
    unbinder.view2131296367 = view;
    // This is the same listener shape as the back title's, so both views share one handler that
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageTestInsert> implements Unbinder {
    private T target;

    View view2131298372;

    View view2131296367;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Because target is nulled after the first unbind, this guard rejects any repeated call
      // instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached before the field references are dropped, so the released views can no
     * longer call back into the activity.
     */
    protected void unbind(T target) {
      view2131298372.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      view2131296367.setOnClickListener(null);
      target.btBeginning = null;
    }
  }
}
