/*
 * Binds the views of GroupShareShowListActivity for ButterKnife. bind looks up each required view
 * in the source by id, casts it and stores it in the matching target field. Clicks on the back
 * view and the add-group view go to target.onViewClicked through debouncing listeners, each
 * wrapped in NBS click tracing. The returned InnerUnbinder keeps those two clickable views so
 * unbind can detach their listeners and null every bound field. It can be used only once per bind.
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

public class GroupShareShowListActivity$$ViewBinder<T extends GroupShareShowListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; createUnbinder is protected, so a subclass binder can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and the click method for that error; castView fails in the same way if the view is not
    // a TextView.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the real handler so the tracing records this click
        // around onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Plain fields with no click binding get no entry on the unbinder, because only listener
    // holders need detaching later.
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.rvGroupShareList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvGroupShareList, "field 'rvGroupShareList'"), R.id.rvGroupShareList, "field 'rvGroupShareList'");
    view = finder.findRequiredView(source, R.id.tvAdSharePageAddGroup, "field 'tvAdSharePageAddGroup' and method 'onViewClicked'");
    target.tvAdSharePageAddGroup = (TextView) finder.castView(view, R.id.tvAdSharePageAddGroup, "field 'tvAdSharePageAddGroup'");
    unbinder.tvAdSharePageAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llGroupShareLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupShareLoading, "field 'llGroupShareLoading'"), R.id.llGroupShareLoading, "field 'llGroupShareLoading'");
    target.llGroupIsNull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupIsNull, "field 'llGroupIsNull'"), R.id.llGroupIsNull, "field 'llGroupIsNull'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupShareShowListActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, so a second unbind throws instead of clearing twice.
     */
    private T target;

    View tvTitleBackView;

    View tvAdSharePageAddGroupView;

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

    /**
     * Listeners are detached from the stored views, and the activity's fields are then set to
     * null; the views themselves stay in the layout.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvGroupShareList = null;
      tvAdSharePageAddGroupView.setOnClickListener(null);
      target.tvAdSharePageAddGroup = null;
      target.llGroupShareLoading = null;
      target.llGroupIsNull = null;
    }
  }
}
