/*
 * Looks up views by id in a source and stores them in the fields of the holder, then lets them be
 * released once. bind resolves each id with the Finder's findRequiredView, casts the view to the
 * field's declared type with castView, and assigns it. After the last field it returns the
 * InnerUnbinder made at the start. That unbinder's unbind nulls all fields bind assigned and
 * forgets the holder, and any later call to it throws an IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationGroupGiftRemoveHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationGroupGiftRemoveHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Obtained through the overridable createUnbinder before any field is set, so a subclass
        // binder decides which unbinder the caller gets back.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The third argument only describes the field in the exception thrown when the id is
        // missing from the source or the found view cannot be cast. For example, a source without
        // this id yields a message that includes field
        // 'tvQuestionGroupGiftRemoveNotificationTime'.
        target.tvQuestionGroupGiftRemoveNotificationTime = finder.castView(finder.findRequiredView(source, R.id.tvQuestionGroupGiftRemoveNotificationTime, "field 'tvQuestionGroupGiftRemoveNotificationTime'"), R.id.tvQuestionGroupGiftRemoveNotificationTime, "field 'tvQuestionGroupGiftRemoveNotificationTime'");
        target.tvGroupGiftRemoveNotificationTitle = finder.castView(finder.findRequiredView(source, R.id.tvGroupGiftRemoveNotificationTitle, "field 'tvGroupGiftRemoveNotificationTitle'"), R.id.tvGroupGiftRemoveNotificationTitle, "field 'tvGroupGiftRemoveNotificationTitle'");
        target.tvQuestionNotificationGroupGiftRemoveTimeLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupGiftRemoveTimeLabel, "field 'tvQuestionNotificationGroupGiftRemoveTimeLabel'"), R.id.tvQuestionNotificationGroupGiftRemoveTimeLabel, "field 'tvQuestionNotificationGroupGiftRemoveTimeLabel'");
        target.tvQuestionNotificationGroupGiftRemoveTimeLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupGiftRemoveTimeLabelValue, "field 'tvQuestionNotificationGroupGiftRemoveTimeLabelValue'"), R.id.tvQuestionNotificationGroupGiftRemoveTimeLabelValue, "field 'tvQuestionNotificationGroupGiftRemoveTimeLabelValue'");
        target.tvQuestionNotificationGroupGiftRemoveNameLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupGiftRemoveNameLabel, "field 'tvQuestionNotificationGroupGiftRemoveNameLabel'"), R.id.tvQuestionNotificationGroupGiftRemoveNameLabel, "field 'tvQuestionNotificationGroupGiftRemoveNameLabel'");
        target.tvQuestionNotificationGroupGiftRemoveNameLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationGroupGiftRemoveNameLabelValue, "field 'tvQuestionNotificationGroupGiftRemoveNameLabelValue'"), R.id.tvQuestionNotificationGroupGiftRemoveNameLabelValue, "field 'tvQuestionNotificationGroupGiftRemoveNameLabelValue'");
        target.tvNotificationGroupGiftRemoveMessageRemarkLabel = finder.castView(finder.findRequiredView(source, R.id.tvNotificationGroupGiftRemoveMessageRemarkLabel, "field 'tvNotificationGroupGiftRemoveMessageRemarkLabel'"), R.id.tvNotificationGroupGiftRemoveMessageRemarkLabel, "field 'tvNotificationGroupGiftRemoveMessageRemarkLabel'");
        target.tvNotificationGroupGiftRemoveMessageRemarkLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvNotificationGroupGiftRemoveMessageRemarkLabelValue, "field 'tvNotificationGroupGiftRemoveMessageRemarkLabelValue'"), R.id.tvNotificationGroupGiftRemoveMessageRemarkLabelValue, "field 'tvNotificationGroupGiftRemoveMessageRemarkLabelValue'");
        target.llNotificationGroupGiftRemoveMessageRemark = finder.castView(finder.findRequiredView(source, R.id.llNotificationGroupGiftRemoveMessageRemark, "field 'llNotificationGroupGiftRemoveMessageRemark'"), R.id.llNotificationGroupGiftRemoveMessageRemark, "field 'llNotificationGroupGiftRemoveMessageRemark'");
        // If any earlier lookup threw, execution never reaches this line. The fields already
        // assigned keep their views, and the caller receives no Unbinder to release them with.
        target.llNotificationGroupGiftRemoveMainItem = finder.castView(finder.findRequiredView(source, R.id.llNotificationGroupGiftRemoveMainItem, "field 'llNotificationGroupGiftRemoveMainItem'"), R.id.llNotificationGroupGiftRemoveMainItem, "field 'llNotificationGroupGiftRemoveMainItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps a reference to the bound holder so the same fields can be cleared later. unbind drops
     * the reference itself.
     */
    protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationGroupGiftRemoveHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // Guards against releasing twice: once target has been nulled below, every further
            // call ends here with an exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing runs through the protected overload so subclasses can null additional
            // fields while this method keeps the guard.
            unbind(target);
            // Done last, so an exception from unbind(T) leaves the unbinder usable for another
            // attempt.
            this.target = null;
        }

        /**
         * Mirrors bind field for field. A field added to bind but not here would keep its view
         * after unbind.
         */
        protected void unbind(T target) {
            target.tvQuestionGroupGiftRemoveNotificationTime = null;
            target.tvGroupGiftRemoveNotificationTitle = null;
            target.tvQuestionNotificationGroupGiftRemoveTimeLabel = null;
            target.tvQuestionNotificationGroupGiftRemoveTimeLabelValue = null;
            target.tvQuestionNotificationGroupGiftRemoveNameLabel = null;
            target.tvQuestionNotificationGroupGiftRemoveNameLabelValue = null;
            target.tvNotificationGroupGiftRemoveMessageRemarkLabel = null;
            target.tvNotificationGroupGiftRemoveMessageRemarkLabelValue = null;
            target.llNotificationGroupGiftRemoveMessageRemark = null;
            target.llNotificationGroupGiftRemoveMainItem = null;
        }
    }
}
