/*
 * Binds five views from the activity's layout onto its package-visible fields with ButterKnife and
 * returns an unbinder that clears them again. For each id, bind finds the view with
 * findRequiredView, casts it to the field's type with castView and stores it on the target. The
 * quoted field names only label errors. The unbinder keeps the target until its first unbind call,
 * and a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class UserOwnerGroupListActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.UserOwnerGroupListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the returned unbinder holds the same target; being protected, a
    // subclass binder can return its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.rvOwnerGroupList, "field 'rvOwnerGroupList'");
    target.rvOwnerGroupList = (PullToRefreshRecyclerView) finder.castView(view, R.id.rvOwnerGroupList, "field 'rvOwnerGroupList'");
    view = finder.findRequiredView(source, R.id.llGroupShareLoading, "field 'llGroupShareLoading'");
    target.llGroupShareLoading = (LinearLayout) finder.castView(view, R.id.llGroupShareLoading, "field 'llGroupShareLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.UserOwnerGroupListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields set in bind; a new binding there needs a matching null here,
     * or the view outlives the unbind.
     */
    protected void unbind(T target) {
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.titleLayout = null;
      target.rvOwnerGroupList = null;
      target.llGroupShareLoading = null;
    }
  }
}
