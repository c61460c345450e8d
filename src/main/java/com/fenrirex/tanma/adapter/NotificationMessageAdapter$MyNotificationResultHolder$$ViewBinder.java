/*
 * Binds the group name, check-people and check-result views of a result notification row into a
 * MyNotificationResultHolder. It returns an Unbinder that nulls those three fields again, at most
 * once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationResultHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationResultHolder> implements ViewBinder<T> {
  /**
   * Each view must exist under its id and match its field's type. Otherwise the call ends with an
   * exception after the earlier fields were already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tvCheckPeople, "field 'tvCheckPeople'");
    target.tvCheckPeople = finder.castView(view, R.id.tvCheckPeople, "field 'tvCheckPeople'");
    view = finder.findRequiredView(source, R.id.tvCheckResult, "field 'tvCheckResult'");
    target.tvCheckResult = finder.castView(view, R.id.tvCheckResult, "field 'tvCheckResult'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationResultHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means unbind already ran, so a repeat call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the three assignments in bind.
     */
    protected void unbind(T target) {
      target.tvGroupName = null;
      target.tvCheckPeople = null;
      target.tvCheckResult = null;
    }
  }
}
