/*
 * Binds eight views of a member notification row from the supplied source into a
 * MyNotificationMemberHolder, then returns an Unbinder that clears them. Finder looks up each id
 * and casts the view to the declared field type. The holder's fields are valid only between bind
 * and the single unbind call that InnerUnbinder allows.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationMemberHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationMemberHolder> implements ViewBinder<T> {
  /**
   * Each required lookup is followed by a cast named after the same field, so failures report the
   * field. There is no rollback: a failure at the fifth view leaves the first four fields
   * assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvQuestionMemberNotificationTime, "field 'tvQuestionMemberNotificationTime'");
    target.tvQuestionMemberNotificationTime = finder.castView(view, R.id.tvQuestionMemberNotificationTime, "field 'tvQuestionMemberNotificationTime'");
    view = finder.findRequiredView(source, R.id.tvMemberNotificationTitle, "field 'tvMemberNotificationTitle'");
    target.tvMemberNotificationTitle = finder.castView(view, R.id.tvMemberNotificationTitle, "field 'tvMemberNotificationTitle'");
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMemberTimeLabel, "field 'tvQuestionNotificationMemberTimeLabel'");
    target.tvQuestionNotificationMemberTimeLabel = finder.castView(view, R.id.tvQuestionNotificationMemberTimeLabel, "field 'tvQuestionNotificationMemberTimeLabel'");
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMemberTimeLabelValue, "field 'tvQuestionNotificationMemberTimeLabelValue'");
    target.tvQuestionNotificationMemberTimeLabelValue = finder.castView(view, R.id.tvQuestionNotificationMemberTimeLabelValue, "field 'tvQuestionNotificationMemberTimeLabelValue'");
    view = finder.findRequiredView(source, R.id.tvNotificationMemberMessageRemarkLabel, "field 'tvNotificationMemberMessageRemarkLabel'");
    target.tvNotificationMemberMessageRemarkLabel = finder.castView(view, R.id.tvNotificationMemberMessageRemarkLabel, "field 'tvNotificationMemberMessageRemarkLabel'");
    view = finder.findRequiredView(source, R.id.tvNotificationMemberMessageRemarkLabelValue, "field 'tvNotificationMemberMessageRemarkLabelValue'");
    target.tvNotificationMemberMessageRemarkLabelValue = finder.castView(view, R.id.tvNotificationMemberMessageRemarkLabelValue, "field 'tvNotificationMemberMessageRemarkLabelValue'");
    // The medal holder also has a field called llNotificationMemberMessageRemark, but here that
    // field is bound from the id of the same name.
    view = finder.findRequiredView(source, R.id.llNotificationMemberMessageRemark, "field 'llNotificationMemberMessageRemark'");
    target.llNotificationMemberMessageRemark = finder.castView(view, R.id.llNotificationMemberMessageRemark, "field 'llNotificationMemberMessageRemark'");
    view = finder.findRequiredView(source, R.id.llNotificationMemberMainItem, "field 'llNotificationMemberMainItem'");
    target.llNotificationMemberMainItem = finder.castView(view, R.id.llNotificationMemberMainItem, "field 'llNotificationMemberMainItem'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can hand back a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps a reference to the bound holder so unbind knows which fields to clear.
   */
  protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationMemberHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws IllegalStateException if called after the bindings were already cleared, since target
     * is null by then.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks this unbinder as used and releases the holder.
      target = null;
    }

    /**
     * Clears all eight fields set in bind. Fields added to bind must be cleared here too.
     */
    protected void unbind(T target) {
      target.tvQuestionMemberNotificationTime = null;
      target.tvMemberNotificationTitle = null;
      target.tvQuestionNotificationMemberTimeLabel = null;
      target.tvQuestionNotificationMemberTimeLabelValue = null;
      target.tvNotificationMemberMessageRemarkLabel = null;
      target.tvNotificationMemberMessageRemarkLabelValue = null;
      target.llNotificationMemberMessageRemark = null;
      target.llNotificationMemberMainItem = null;
    }
  }
}
