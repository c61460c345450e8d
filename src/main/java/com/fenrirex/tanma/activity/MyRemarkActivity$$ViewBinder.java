/*
 * Binds MyRemarkActivity's view fields to views in its layout and wires the back-title click,
 * returning an unbinder that undoes both. bind looks up each required view by id and casts it into
 * the activity field. It keeps the back view in the unbinder so that view's listener can be
 * cleared later. unbind works only once: it nulls its target afterwards, so a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyRemarkActivity$$ViewBinder<T extends MyRemarkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when an id is absent, and the description
    // string names the field and method for that error. The back view is held in a local so that
    // one view gets both the field and the listener.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each click is bracketed by the NBS enter and exit hooks, and the debouncing base class
        // drops rapid repeat taps before doClick runs.
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.rvMyRemark = finder.castView(finder.findRequiredView(source, R.id.rvMyRemark, "field 'rvMyRemark'"), R.id.rvMyRemark, "field 'rvMyRemark'");
    target.llMeMyRemarkLoading = finder.castView(finder.findRequiredView(source, R.id.llMeMyRemarkLoading, "field 'llMeMyRemarkLoading'"), R.id.llMeMyRemarkLoading, "field 'llMeMyRemarkLoading'");
    target.llMeMyRemarkNull = finder.castView(finder.findRequiredView(source, R.id.llMeMyRemarkNull, "field 'llMeMyRemarkNull'"), R.id.llMeMyRemarkNull, "field 'llMeMyRemarkNull'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyRemarkActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      // Detaching the listener also drops the anonymous listener's captured reference to the
      // activity.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvMyRemark = null;
      target.llMeMyRemarkLoading = null;
      target.llMeMyRemarkNull = null;
    }
  }
}
