/*
 * Wires MyShareActivity's views for Butter Knife: bind finds five required views in source, casts
 * each into the activity's field, and attaches a debounced click handler to the back title that
 * calls onViewClicked between instrumentation enter and exit calls. The returned InnerUnbinder
 * holds the target and the back view so that unbind can detach that listener and null the fields,
 * and it may run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyShareActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.MyShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can record the back view as soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept so that unbind can remove the click listener from this exact view.
    unbinder.tvTitleBackView = view;
    // The debounced listener keeps rapid repeat taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.rvMyRemark, "field 'rvMyRemark'");
    target.rvMyRemark = (PullToRefreshRecyclerView) finder.castView(view, R.id.rvMyRemark, "field 'rvMyRemark'");
    view = finder.findRequiredView(source, R.id.llMeMyRemarkLoading, "field 'llMeMyRemarkLoading'");
    target.llMeMyRemarkLoading = (LinearLayout) finder.castView(view, R.id.llMeMyRemarkLoading, "field 'llMeMyRemarkLoading'");
    view = finder.findRequiredView(source, R.id.llMeMyRemarkNull, "field 'llMeMyRemarkNull'");
    target.llMeMyRemarkNull = (LinearLayout) finder.castView(view, R.id.llMeMyRemarkNull, "field 'llMeMyRemarkNull'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.MyShareActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are released, so any later call hits the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the fields are nulled, so the view no longer points back to
      // the activity.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvMyRemark = null;
      target.llMeMyRemarkLoading = null;
      target.llMeMyRemarkNull = null;
    }
  }
}
