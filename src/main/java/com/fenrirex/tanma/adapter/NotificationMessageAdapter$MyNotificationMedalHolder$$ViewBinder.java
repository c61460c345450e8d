/*
 * Binds ten views of a medal notification row from the supplied source into fields of a
 * MyNotificationMedalHolder. It returns an Unbinder that sets those ten fields back to null. bind
 * looks each view up by id and casts it to the field's type through Finder. The InnerUnbinder
 * keeps the holder only until its single allowed unbind call.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationMedalHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationMedalHolder> implements ViewBinder<T> {
  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view. The fields already
   * assigned stay in place, and nothing is returned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMedalTime, "field 'tvQuestionNotificationMedalTime'");
    target.tvQuestionNotificationMedalTime = finder.castView(view, R.id.tvQuestionNotificationMedalTime, "field 'tvQuestionNotificationMedalTime'");
    view = finder.findRequiredView(source, R.id.tvMedalNotificationTitle, "field 'tvMedalNotificationTitle'");
    target.tvMedalNotificationTitle = finder.castView(view, R.id.tvMedalNotificationTitle, "field 'tvMedalNotificationTitle'");
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMedalTitleLabel, "field 'tvQuestionNotificationMedalTitleLabel'");
    target.tvQuestionNotificationMedalTitleLabel = finder.castView(view, R.id.tvQuestionNotificationMedalTitleLabel, "field 'tvQuestionNotificationMedalTitleLabel'");
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMedalTitleLabelValue, "field 'tvQuestionNotificationMedalTitleLabelValue'");
    target.tvQuestionNotificationMedalTitleLabelValue = finder.castView(view, R.id.tvQuestionNotificationMedalTitleLabelValue, "field 'tvQuestionNotificationMedalTitleLabelValue'");
    // Here the field name tvQuestionNotificationMemberTimeLabel does not follow the id
    // tvQuestionNotificationMedalTimeLabel. The description string carries the field name, so any
    // error message names the field rather than the id.
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMedalTimeLabel, "field 'tvQuestionNotificationMemberTimeLabel'");
    target.tvQuestionNotificationMemberTimeLabel = finder.castView(view, R.id.tvQuestionNotificationMedalTimeLabel, "field 'tvQuestionNotificationMemberTimeLabel'");
    view = finder.findRequiredView(source, R.id.tvQuestionNotificationMedalTimeLabelValue, "field 'tvQuestionNotificationMedalTimeLabelValue'");
    target.tvQuestionNotificationMedalTimeLabelValue = finder.castView(view, R.id.tvQuestionNotificationMedalTimeLabelValue, "field 'tvQuestionNotificationMedalTimeLabelValue'");
    view = finder.findRequiredView(source, R.id.tvNotificationMedalRemarkLabel, "field 'tvNotificationMedalRemarkLabel'");
    target.tvNotificationMedalRemarkLabel = finder.castView(view, R.id.tvNotificationMedalRemarkLabel, "field 'tvNotificationMedalRemarkLabel'");
    view = finder.findRequiredView(source, R.id.tvNotificationMedalRemarkLabelValue, "field 'tvNotificationMedalRemarkLabelValue'");
    target.tvNotificationMedalRemarkLabelValue = finder.castView(view, R.id.tvNotificationMedalRemarkLabelValue, "field 'tvNotificationMedalRemarkLabelValue'");
    // The id here is llNotificationMedalRemark, but the field and its description are
    // llNotificationMemberMessageRemark. A search by id and a search by field name therefore lead
    // to different lines.
    view = finder.findRequiredView(source, R.id.llNotificationMedalRemark, "field 'llNotificationMemberMessageRemark'");
    target.llNotificationMemberMessageRemark = finder.castView(view, R.id.llNotificationMedalRemark, "field 'llNotificationMemberMessageRemark'");
    // This is the last required view. If it is absent, all nine fields above are already set when
    // the exception leaves bind.
    view = finder.findRequiredView(source, R.id.llNotificationMedalMainItem, "field 'llNotificationMedalMainItem'");
    target.llNotificationMedalMainItem = finder.castView(view, R.id.llNotificationMedalMainItem, "field 'llNotificationMedalMainItem'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationMedalHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException, so each Unbinder clears
     * its holder at most once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same ten fields that bind assigned, including the two whose names differ from
     * their ids. Keep this list in step with bind.
     */
    protected void unbind(T target) {
      target.tvQuestionNotificationMedalTime = null;
      target.tvMedalNotificationTitle = null;
      target.tvQuestionNotificationMedalTitleLabel = null;
      target.tvQuestionNotificationMedalTitleLabelValue = null;
      target.tvQuestionNotificationMemberTimeLabel = null;
      target.tvQuestionNotificationMedalTimeLabelValue = null;
      target.tvNotificationMedalRemarkLabel = null;
      target.tvNotificationMedalRemarkLabelValue = null;
      target.llNotificationMemberMessageRemark = null;
      target.llNotificationMedalMainItem = null;
    }
  }
}
