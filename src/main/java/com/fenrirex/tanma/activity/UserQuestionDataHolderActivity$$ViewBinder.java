/*
 * Connects the question-holder screen's views to the activity's fields, wires the back title's
 * click to onViewClicked, and returns an unbinder that clears them again. bind looks up each view
 * by id as a required view and casts it to the field's type. It keeps the back view in the
 * unbinder so that view's listener can be removed later. unbind works once: it nulls every bound
 * field, detaches the click listener and drops its target, so a second call throws.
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

public class UserQuestionDataHolderActivity$$ViewBinder<T extends UserQuestionDataHolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it while binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llHolder = finder.castView(finder.findRequiredView(source, R.id.llHolder, "field 'llHolder'"), R.id.llHolder, "field 'llHolder'");
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.viewTvTitleBack = view;
    // The debouncing listener filters rapid repeat clicks, and the enter and exit calls bracket
    // onViewClicked for click instrumentation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.rvHolder = finder.castView(finder.findRequiredView(source, R.id.rvHolder, "field 'rvHolder'"), R.id.rvHolder, "field 'rvHolder'");
    target.llNull = finder.castView(finder.findRequiredView(source, R.id.llNull, "field 'llNull'"), R.id.llNull, "field 'llNull'");
    target.llLoading = finder.castView(finder.findRequiredView(source, R.id.llLoading, "field 'llLoading'"), R.id.llLoading, "field 'llLoading'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserQuestionDataHolderActivity> implements Unbinder {
    private T target;

    View viewTvTitleBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llHolder = null;
      // The listener is removed through the view kept by the unbinder, which stays valid after the
      // target's tvTitleBack field is nulled below.
      viewTvTitleBack.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvHolder = null;
      target.llNull = null;
      target.llLoading = null;
    }
  }
}
