/*
 * Binds the group name, time and remark views of a service-due notification row into a
 * MyNotificationServiceDueHolder. It returns an Unbinder that clears them once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationServiceDueHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationServiceDueHolder> implements ViewBinder<T> {
  /**
   * Uses the same tvGroupName id as the result-holder binder. Each binder searches only the source
   * it is given, so the two do not collide.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationServiceDueHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Once target has been nulled by a first call, any further call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the three fields that bind set, so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.tvGroupName = null;
      target.tvTime = null;
      target.tvRemark = null;
    }
  }
}
