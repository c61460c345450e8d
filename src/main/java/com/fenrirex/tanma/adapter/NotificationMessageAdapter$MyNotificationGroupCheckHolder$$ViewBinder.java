/*
 * Binds the holder's view fields to views found by id in a source, and later releases them. bind
 * looks up each view through the Finder, casts it to its field's type, stores it on the holder,
 * and returns an Unbinder that keeps the holder. Calling unbind on that Unbinder sets every field
 * bind filled back to null and drops the holder. A second call throws.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationGroupCheckHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationGroupCheckHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups so it refers to the same holder they fill. A subclass can
        // supply a different unbinder through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the source has no view with this id, and castView throws
        // when the view is not of the field's type. The quoted field name goes into either
        // message. Fields assigned on earlier lines stay set if a later lookup fails, and no
        // Unbinder is returned.
        target.tvQuestionGroupCheckNotificationTime = finder.castView(finder.findRequiredView(source, R.id.tvQuestionGroupCheckNotificationTime, "field 'tvQuestionGroupCheckNotificationTime'"), R.id.tvQuestionGroupCheckNotificationTime, "field 'tvQuestionGroupCheckNotificationTime'");
        target.tvGroupCheckNotificationTitle = finder.castView(finder.findRequiredView(source, R.id.tvGroupCheckNotificationTitle, "field 'tvGroupCheckNotificationTitle'"), R.id.tvGroupCheckNotificationTitle, "field 'tvGroupCheckNotificationTitle'");
        target.tvQuestionNotificationGroupCheckTimeLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupCheckTimeLabel, "field 'tvQuestionNotificationGroupCheckTimeLabel'"), R.id.tvQuestionNotificationGroupCheckTimeLabel, "field 'tvQuestionNotificationGroupCheckTimeLabel'");
        target.tvQuestionNotificationGroupCheckTimeLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupCheckTimeLabelValue, "field 'tvQuestionNotificationGroupCheckTimeLabelValue'"), R.id.tvQuestionNotificationGroupCheckTimeLabelValue, "field 'tvQuestionNotificationGroupCheckTimeLabelValue'");
        target.tvQuestionNotificationGroupCheckNameLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupCheckNameLabel, "field 'tvQuestionNotificationGroupCheckNameLabel'"), R.id.tvQuestionNotificationGroupCheckNameLabel, "field 'tvQuestionNotificationGroupCheckNameLabel'");
        target.tvQuestionNotificationGroupNameNameLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupNameNameLabelValue, "field 'tvQuestionNotificationGroupNameNameLabelValue'"), R.id.tvQuestionNotificationGroupNameNameLabelValue, "field 'tvQuestionNotificationGroupNameNameLabelValue'");
        target.tvNotificationGroupCheckMessageRemarkLabel = finder.castView(finder.findRequiredView(source, R.id.tvNotificationGroupCheckMessageRemarkLabel, "field 'tvNotificationGroupCheckMessageRemarkLabel'"), R.id.tvNotificationGroupCheckMessageRemarkLabel, "field 'tvNotificationGroupCheckMessageRemarkLabel'");
        target.tvNotificationGroupCheckMessageRemarkLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvNotificationGroupCheckMessageRemarkLabelValue, "field 'tvNotificationGroupCheckMessageRemarkLabelValue'"), R.id.tvNotificationGroupCheckMessageRemarkLabelValue, "field 'tvNotificationGroupCheckMessageRemarkLabelValue'");
        target.llNotificationGroupCheckMessageRemark = finder.castView(finder.findRequiredView(source, R.id.llNotificationGroupCheckMessageRemark, "field 'llNotificationGroupCheckMessageRemark'"), R.id.llNotificationGroupCheckMessageRemark, "field 'llNotificationGroupCheckMessageRemark'");
        target.llNotificationGroupCheckMainItem = finder.castView(finder.findRequiredView(source, R.id.llNotificationGroupCheckMainItem, "field 'llNotificationGroupCheckMainItem'"), R.id.llNotificationGroupCheckMainItem, "field 'llNotificationGroupCheckMainItem'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return an InnerUnbinder subclass that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationGroupCheckHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the repeat-call check and the release of target always run. Subclasses change
         * what is cleared by overriding unbind(T).
         */
        @Override public final void unbind() {
            T target = this.target;
            // A repeated call finds target null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Set only after the fields are nulled, so if unbind(T) throws, target stays set and
            // the call can be retried.
            this.target = null;
        }

        /**
         * Nulls the same fields bind assigned, in the same order. An override that skips super
         * leaves these fields holding their views.
         */
        protected void unbind(T target) {
            target.tvQuestionGroupCheckNotificationTime = null;
            target.tvGroupCheckNotificationTitle = null;
            target.tvQuestionNotificationGroupCheckTimeLabel = null;
            target.tvQuestionNotificationGroupCheckTimeLabelValue = null;
            target.tvQuestionNotificationGroupCheckNameLabel = null;
            target.tvQuestionNotificationGroupNameNameLabelValue = null;
            target.tvNotificationGroupCheckMessageRemarkLabel = null;
            target.tvNotificationGroupCheckMessageRemarkLabelValue = null;
            target.llNotificationGroupCheckMessageRemark = null;
            target.llNotificationGroupCheckMainItem = null;
        }
    }
}
