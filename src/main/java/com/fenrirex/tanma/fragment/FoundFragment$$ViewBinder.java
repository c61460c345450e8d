/*
 * Binds the view fields of a FoundFragment through ButterKnife's Finder and wires two of those
 * views to the fragment's click handler. bind looks up each required view by id, casts it to the
 * field's type and assigns it to the target. The two clickable views also get a debouncing
 * listener that forwards to target.onViewClicked, wrapped in NBSActionInstrumentation enter and
 * exit calls. The returned InnerUnbinder keeps those two views so that unbind can detach their
 * listeners before nulling every field, and it can run only once per bind.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class FoundFragment$$ViewBinder<T extends FoundFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string is what ButterKnife reports if the id is missing from the source or
    // the view is not a TextView, so binding fails at once instead of leaving a null field.
    target.tvTitleBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'"), R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.rvFound = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvFound, "field 'rvFound'"), R.id.rvFound, "field 'rvFound'");
    View view;
    // The description names both the field and onViewClicked because this one view feeds both.
    view = finder.findRequiredView(source, R.id.llFoundRefreshNetWork, "field 'llFoundRefreshNetWork' and method 'onViewClicked'");
    target.llFoundRefreshNetWork = (LinearLayout) finder.castView(view, R.id.llFoundRefreshNetWork, "field 'llFoundRefreshNetWork'");
    // The view is kept on the unbinder as well as on the target, so unbind can still reach it to
    // remove the listener.
    unbinder.llFoundRefreshNetWorkView = view;
    // DebouncingOnClickListener turns a burst of rapid clicks into one doClick call, so the
    // handler is not re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The enter and exit calls bracket the handler so the instrumentation can attribute the
        // click's work to this view.
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llFoundNetWorkError = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundNetWorkError, "field 'llFoundNetWorkError'"), R.id.llFoundNetWorkError, "field 'llFoundNetWorkError'");
    // The login button shares onViewClicked with the retry view; that method tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btFoundNoneLogin, "field 'btFoundNoneLogin' and method 'onViewClicked'");
    target.btFoundNoneLogin = (TextView) finder.castView(view, R.id.btFoundNoneLogin, "field 'btFoundNoneLogin'");
    unbinder.btFoundNoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llFoundNoneLoginNormal = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundNoneLoginNormal, "field 'llFoundNoneLoginNormal'"), R.id.llFoundNoneLoginNormal, "field 'llFoundNoneLoginNormal'");
    target.llFoundMessageLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundMessageLoading, "field 'llFoundMessageLoading'"), R.id.llFoundMessageLoading, "field 'llFoundMessageLoading'");
    target.pbLoading = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    target.tvMessageGroupNotificationNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMessageGroupNotificationNull, "field 'tvMessageGroupNotificationNull'"), R.id.tvMessageGroupNotificationNull, "field 'tvMessageGroupNotificationNull'");
    target.foundSwipeLoading = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.foundSwipeLoading, "field 'foundSwipeLoading'"), R.id.foundSwipeLoading, "field 'foundSwipeLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FoundFragment> implements Unbinder {
    private T target;

    View llFoundRefreshNetWorkView;

    View btFoundNoneLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the fields are reset.
      this.target = null;
    }

    /**
     * Listeners are removed first because each anonymous listener captures the target, so a view
     * that outlives the fragment would otherwise keep it reachable.
     */
    protected void unbind(T target) {
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvFound = null;
      llFoundRefreshNetWorkView.setOnClickListener(null);
      target.llFoundRefreshNetWork = null;
      target.llFoundNetWorkError = null;
      btFoundNoneLoginView.setOnClickListener(null);
      target.btFoundNoneLogin = null;
      target.llFoundNoneLoginNormal = null;
      target.llFoundMessageLoading = null;
      target.pbLoading = null;
      target.tvMessageGroupNotificationNull = null;
      target.foundSwipeLoading = null;
    }
  }
}
