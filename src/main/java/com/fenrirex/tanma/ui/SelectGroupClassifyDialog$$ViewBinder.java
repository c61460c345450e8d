/*
 * Connects a SelectGroupClassifyDialog to its inflated layout and later disconnects it. bind looks
 * up three required views by id and casts them into the dialog's fields. It also gives the cancel
 * text a debounced click handler that calls onViewClicked. It returns an InnerUnbinder that
 * remembers the cancel view, so unbind can remove that handler and null the same three fields.
 * bind must run once per inflated view before the fields are used, and unbind at most once per
 * returned unbinder.
 */
package com.fenrirex.tanma.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelectGroupClassifyDialog$$ViewBinder<T extends SelectGroupClassifyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSelectCancel, "field 'tvSelectCancel' and method 'onViewClicked'");
    target.tvSelectCancel = (TextView) finder.castView(view, R.id.tvSelectCancel, "field 'tvSelectCancel'");
    unbinder.tvSelectCancelView = view;
    // The handler wraps onViewClicked in the instrumentation enter and exit calls, so the click is
    // recorded around the dialog's own dismissal work.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvSelectGroup = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvSelectGroup, "field 'rvSelectGroup'"), R.id.rvSelectGroup, "field 'rvSelectGroup'");
    target.llSelectGroupLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llSelectGroupLoad, "field 'llSelectGroupLoad'"), R.id.llSelectGroupLoad, "field 'llSelectGroupLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectGroupClassifyDialog> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can detach the click listener that bind set on this view.
     */
    View tvSelectCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call on the same unbinder fails here
      // instead of touching the dialog again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      tvSelectCancelView.setOnClickListener(null);
      target.tvSelectCancel = null;
      target.rvSelectGroup = null;
      target.llSelectGroupLoad = null;
    }
  }
}
