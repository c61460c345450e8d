/*
 * Binds the nine views of GroupCreateAppointmentCardListActivity into its fields by resource id,
 * and returns an unbinder that later sets those same fields back to null. bind looks up each id in
 * source and casts the view to the field's declared type. InnerUnbinder keeps the target only
 * until its first unbind call.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrirex.tanma.R;

public class GroupCreateAppointmentCardListActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.GroupCreateAppointmentCardListActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and captures the target, so unbind later clears
    // the same object's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the inflated layout, and the quoted text names
    // the field in that error. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tvNullAdSharePageAppointmentCard, "field 'tvNullAdSharePageAppointmentCard'");
    target.tvNullAdSharePageAppointmentCard = finder.castView(view, R.id.tvNullAdSharePageAppointmentCard, "field 'tvNullAdSharePageAppointmentCard'");
    view = finder.findRequiredView(source, R.id.llNullQuestionData, "field 'llNullQuestionData'");
    target.llNullQuestionData = finder.castView(view, R.id.llNullQuestionData, "field 'llNullQuestionData'");
    view = finder.findRequiredView(source, R.id.groupAppointmentCardPageLoading, "field 'groupAppointmentCardPageLoading'");
    target.groupAppointmentCardPageLoading = finder.castView(view, R.id.groupAppointmentCardPageLoading, "field 'groupAppointmentCardPageLoading'");
    view = finder.findRequiredView(source, R.id.tvAdSharePageAddGroup, "field 'tvAdSharePageAddGroup'");
    target.tvAdSharePageAddGroup = finder.castView(view, R.id.tvAdSharePageAddGroup, "field 'tvAdSharePageAddGroup'");
    view = finder.findRequiredView(source, R.id.rvAppointmentCardGroupList, "field 'rvAppointmentCardGroupList'");
    target.rvAppointmentCardGroupList = finder.castView(view, R.id.rvAppointmentCardGroupList, "field 'rvAppointmentCardGroupList'");
    view = finder.findRequiredView(source, R.id.llCreateAppointmentCard, "field 'llCreateAppointmentCard'");
    target.llCreateAppointmentCard = finder.castView(view, R.id.llCreateAppointmentCard, "field 'llCreateAppointmentCard'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.GroupCreateAppointmentCardListActivity> implements Unbinder {
    /**
     * The target is the only state, and null means the bindings were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This mirrors bind: each field assigned there is nulled here, so a new binding needs a
     * matching line in both places.
     */
    protected void unbind(T target) {
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.titleLayout = null;
      target.tvNullAdSharePageAppointmentCard = null;
      target.llNullQuestionData = null;
      target.groupAppointmentCardPageLoading = null;
      target.tvAdSharePageAddGroup = null;
      target.rvAppointmentCardGroupList = null;
      target.llCreateAppointmentCard = null;
    }
  }
}
