/*
 * Binds the views of the notification screen into the fields of a NotificationFragment and wires
 * its two clickable views. bind looks up each id in source through the Finder, which requires the
 * view to exist and casts it to the field's type, then stores it in the target. The
 * refresh-network panel and the login button get debounced click listeners that forward to
 * target.onViewClicked, wrapped in instrumentation enter and exit calls. The returned
 * InnerUnbinder keeps those two views so that unbind can detach their listeners and null every
 * bound field, once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the two clickable views can be recorded on it as they are bound; a subclass
    // can supply its own unbinder by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvNfc = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvNfc, "field 'rvNfc'"), R.id.rvNfc, "field 'rvNfc'");
    target.nfcSwipeLoading = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.nfcSwipeLoading, "field 'nfcSwipeLoading'"), R.id.nfcSwipeLoading, "field 'nfcSwipeLoading'");
    target.llNotificationMessageLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNotificationMessageLoading, "field 'llNotificationMessageLoading'"), R.id.llNotificationMessageLoading, "field 'llNotificationMessageLoading'");
    target.tvMessageGroupNotificationNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMessageGroupNotificationNull, "field 'tvMessageGroupNotificationNull'"), R.id.tvMessageGroupNotificationNull, "field 'tvMessageGroupNotificationNull'");
    target.pbLoading = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    target.tvTitleBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'"), R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.llNotificationNetWorkError = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNotificationNetWorkError, "field 'llNotificationNetWorkError'"), R.id.llNotificationNetWorkError, "field 'llNotificationNetWorkError'");
    View view;
    // The failure text names both the field and the method, because this one view is stored in a
    // field and is also a click source.
    view = finder.findRequiredView(source, R.id.llNotificationRefreshNetWork, "field 'llNotificationRefreshNetWork' and method 'onViewClicked'");
    target.llNotificationRefreshNetWork = (LinearLayout) finder.castView(view, R.id.llNotificationRefreshNetWork, "field 'llNotificationRefreshNetWork'");
    // Kept on the unbinder so the click listener can be removed from this exact view during
    // unbind.
    unbinder.llNotificationRefreshNetWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Enter and exit wrap the forwarded click so the instrumentation sees the whole handler
        // run; exit is reached only if onViewClicked returns normally.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llNoneLoginNormal = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNoneLoginNormal, "field 'llNoneLoginNormal'"), R.id.llNoneLoginNormal, "field 'llNoneLoginNormal'");
    view = finder.findRequiredView(source, R.id.btNoneLogin, "field 'btNoneLogin' and method 'onViewClicked'");
    target.btNoneLogin = (TextView) finder.castView(view, R.id.btNoneLogin, "field 'btNoneLogin'");
    unbinder.btNoneLoginView = view;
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

  protected static class InnerUnbinder<T extends NotificationFragment> implements Unbinder {
    private T target;

    View llNotificationRefreshNetWorkView;

    View btNoneLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set by bind is cleared here; listeners are removed through the views held on
     * this unbinder before the matching target fields are nulled.
     */
    protected void unbind(final T target) {
      target.rvNfc = null;
      target.nfcSwipeLoading = null;
      target.llNotificationMessageLoading = null;
      target.tvMessageGroupNotificationNull = null;
      target.pbLoading = null;
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.llNotificationNetWorkError = null;
      llNotificationRefreshNetWorkView.setOnClickListener(null);
      target.llNotificationRefreshNetWork = null;
      target.llNoneLoginNormal = null;
      btNoneLoginView.setOnClickListener(null);
      target.btNoneLogin = null;
    }
  }
}
