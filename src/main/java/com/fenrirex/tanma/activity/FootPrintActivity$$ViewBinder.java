/*
 * Connects FootPrintActivity's six view fields to the views with matching ids in its layout. bind
 * looks up each view, casts it to the field's type, stores it on target and returns an
 * InnerUnbinder. Calling unbind on that object nulls the same six fields and works only once. No
 * click listeners are attached here, so the unbinder keeps no views of its own.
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

public class FootPrintActivity$$ViewBinder<T extends FootPrintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FootPrintActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with the field name if the id is missing, and castView fails if the view
    // has a different type, so layout and field types must match.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.rv_footprint, "field 'rvFootprint'");
    target.rvFootprint = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_footprint, "field 'rvFootprint'");
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
    target.loadLayout = (LinearLayout) finder.castView(view, R.id.load_layout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.none_layout, "field 'noneLayout'");
    target.noneLayout = (RelativeLayout) finder.castView(view, R.id.none_layout, "field 'noneLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FootPrintActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The null check makes a second unbind fail instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTitleText = null;
      target.titleLayout = null;
      target.rvFootprint = null;
      target.tvTitleBack = null;
      target.loadLayout = null;
      target.noneLayout = null;
    }
  }
}
