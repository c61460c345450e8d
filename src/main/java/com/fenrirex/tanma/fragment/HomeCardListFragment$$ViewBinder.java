/*
 * Wires the fragment's layout views into its fields and returns an unbinder that clears them
 * again. bind looks up each required view in source, casts it to the field's type and stores it on
 * target. The refresh-network row also gets a debounced click listener that wraps
 * target.onViewClicked in click-tracing enter and exit calls. The returned InnerUnbinder keeps
 * that row's view so unbind can detach the listener, then nulls every bound field; it may be
 * called only once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.AutoSwipeRefreshLayout;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HomeCardListFragment$$ViewBinder<T extends HomeCardListFragment> implements ViewBinder<T> {
  @UiThread
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click-bearing view can be stored on it as soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvHome = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvHome, "field 'rvHome'"), R.id.rvHome, "field 'rvHome'");
    target.homelistSiteImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.homelist_site_Image, "field 'homelistSiteImage'"), R.id.homelist_site_Image, "field 'homelistSiteImage'");
    View view;
    // Kept in a local because the same view serves both the field cast and the click listener.
    view = finder.findRequiredView(source, R.id.llRefreshNetWork, "field 'llRefreshNetWork' and method 'onViewClicked'");
    target.llRefreshNetWork = (LinearLayout) finder.castView(view, R.id.llRefreshNetWork, "field 'llRefreshNetWork'");
    unbinder.llRefreshNetWorkView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs, so a
    // rapid double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llNetWorkError = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNetWorkError, "field 'llNetWorkError'"), R.id.llNetWorkError, "field 'llNetWorkError'");
    target.pageLoadLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.page_load_layout, "field 'pageLoadLayout'"), R.id.page_load_layout, "field 'pageLoadLayout'");
    target.tvQuestionNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvQuestionNull, "field 'tvQuestionNull'"), R.id.tvQuestionNull, "field 'tvQuestionNull'");
    target.swipeContainer = (AutoSwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeCardListFragment> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can clear the click listener; the matching field on target is nulled
     * separately.
     */
    View llRefreshNetWorkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvHome = null;
      target.homelistSiteImage = null;
      llRefreshNetWorkView.setOnClickListener(null);
      target.llRefreshNetWork = null;
      target.llNetWorkError = null;
      target.pageLoadLayout = null;
      target.tvQuestionNull = null;
      target.swipeContainer = null;
    }
  }
}
