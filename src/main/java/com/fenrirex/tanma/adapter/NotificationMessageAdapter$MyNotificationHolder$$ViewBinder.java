/*
 * Fills the holder's view fields from views found by id in a source, and provides a one-shot way
 * to empty them again. bind creates the unbinder first, then for each field asks the Finder for
 * the required view, casts it to the field's declared type, and assigns it. Finally, bind returns
 * the unbinder. The unbinder holds the same holder until its unbind runs, which nulls every field
 * bind set, in bind's order, and then drops the holder so a further call throws. bind and the
 * unbinder's unbind(T) must list the same fields to keep this pairing.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * Bounding T by the holder type lets one binder serve the holder and its subclasses. Only fields
 * visible through that bound are touched.
 */
public class NotificationMessageAdapter$MyNotificationHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationHolder>
        implements ViewBinder<T> {
    /**
     * The source is whatever object the given Finder knows how to search. bind itself only passes
     * it through to findRequiredView.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups and returned at the end, so it wraps the same target these lines
        // fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each assignment nests two Finder calls: findRequiredView throws if no view has the id,
        // and castView throws if the view is not of the field's type. The quoted text names the
        // field in that exception. So a source without R.id.tvQuestionNotificationTime makes bind
        // fail with a message that mentions field 'tvQuestionNotificationTime'.
        target.tvQuestionNotificationTime = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationTime, "field 'tvQuestionNotificationTime'"), R.id.tvQuestionNotificationTime, "field 'tvQuestionNotificationTime'");
        target.tvQuestionNotificationTitle = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationTitle, "field 'tvQuestionNotificationTitle'"), R.id.tvQuestionNotificationTitle, "field 'tvQuestionNotificationTitle'");
        target.tvQuestionNotificationLabelTitle = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationLabelTitle, "field 'tvQuestionNotificationLabelTitle'"), R.id.tvQuestionNotificationLabelTitle, "field 'tvQuestionNotificationLabelTitle'");
        target.tvQuestionNotificationLabelTitleValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationLabelTitleValue, "field 'tvQuestionNotificationLabelTitleValue'"), R.id.tvQuestionNotificationLabelTitleValue, "field 'tvQuestionNotificationLabelTitleValue'");
        target.tvQuestionNotificationAskTimeLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationAskTimeLabel, "field 'tvQuestionNotificationAskTimeLabel'"), R.id.tvQuestionNotificationAskTimeLabel, "field 'tvQuestionNotificationAskTimeLabel'");
        target.tvQuestionNotificationAskTimeLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationAskTimeLabelValue, "field 'tvQuestionNotificationAskTimeLabelValue'"), R.id.tvQuestionNotificationAskTimeLabelValue, "field 'tvQuestionNotificationAskTimeLabelValue'");
        target.tvQuestionNotificationStateLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationStateLabel, "field 'tvQuestionNotificationStateLabel'"), R.id.tvQuestionNotificationStateLabel, "field 'tvQuestionNotificationStateLabel'");
        target.tvQuestionNotificationStateLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationStateLabelValue, "field 'tvQuestionNotificationStateLabelValue'"), R.id.tvQuestionNotificationStateLabelValue, "field 'tvQuestionNotificationStateLabelValue'");
        target.tvQuestionNotificationAnswerLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationAnswerLabel, "field 'tvQuestionNotificationAnswerLabel'"), R.id.tvQuestionNotificationAnswerLabel, "field 'tvQuestionNotificationAnswerLabel'");
        // castView is generic over the assigned field's type, so fields of different view classes
        // are bound by the same call shape.
        target.ivQuestionNotificationAnswerHeadImgValue = finder.castView(finder.findRequiredView(source, R.id.ivQuestionNotificationAnswerHeadImgValue, "field 'ivQuestionNotificationAnswerHeadImgValue'"), R.id.ivQuestionNotificationAnswerHeadImgValue, "field 'ivQuestionNotificationAnswerHeadImgValue'");
        target.tvQuestionNotificationAnswerNickNameValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationAnswerNickNameValue, "field 'tvQuestionNotificationAnswerNickNameValue'"), R.id.tvQuestionNotificationAnswerNickNameValue, "field 'tvQuestionNotificationAnswerNickNameValue'");
        target.llNotificationMessageState = finder.castView(finder.findRequiredView(source, R.id.llNotificationMessageState, "field 'llNotificationMessageState'"), R.id.llNotificationMessageState, "field 'llNotificationMessageState'");
        target.llNotificationAnswer = finder.castView(finder.findRequiredView(source, R.id.llNotificationAnswer, "field 'llNotificationAnswer'"), R.id.llNotificationAnswer, "field 'llNotificationAnswer'");
        // A failure at any lookup, such as a missing R.id.llGetMoney, stops bind there. Fields
        // from earlier lines keep their views, later ones stay untouched, and no Unbinder reaches
        // the caller.
        target.llGetMoney = finder.castView(finder.findRequiredView(source, R.id.llGetMoney, "field 'llGetMoney'"), R.id.llGetMoney, "field 'llGetMoney'");
        target.tvQuestionNotificationMoneyLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationMoneyLabel, "field 'tvQuestionNotificationMoneyLabel'"), R.id.tvQuestionNotificationMoneyLabel, "field 'tvQuestionNotificationMoneyLabel'");
        target.tvQuestionNotificationMoneyLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationMoneyLabelValue, "field 'tvQuestionNotificationMoneyLabelValue'"), R.id.tvQuestionNotificationMoneyLabelValue, "field 'tvQuestionNotificationMoneyLabelValue'");
        target.llNotificationMessageRemark = finder.castView(finder.findRequiredView(source, R.id.llNotificationMessageRemark, "field 'llNotificationMessageRemark'"), R.id.llNotificationMessageRemark, "field 'llNotificationMessageRemark'");
        target.tvNotificationMessageRemarkLabel = finder.castView(finder.findRequiredView(source, R.id.tvNotificationMessageRemarkLabel, "field 'tvNotificationMessageRemarkLabel'"), R.id.tvNotificationMessageRemarkLabel, "field 'tvNotificationMessageRemarkLabel'");
        target.tvNotificationMessageRemarkLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvNotificationMessageRemarkLabelValue, "field 'tvNotificationMessageRemarkLabelValue'"), R.id.tvNotificationMessageRemarkLabelValue, "field 'tvNotificationMessageRemarkLabelValue'");
        target.llNotificationMainItem = finder.castView(finder.findRequiredView(source, R.id.llNotificationMainItem, "field 'llNotificationMainItem'"), R.id.llNotificationMainItem, "field 'llNotificationMainItem'");
        target.llNotificationReservationReason = finder.castView(finder.findRequiredView(source, R.id.llNotificationReservationReason, "field 'llNotificationReservationReason'"), R.id.llNotificationReservationReason, "field 'llNotificationReservationReason'");
        target.tvQuestionNotificationReservationReasonLabel = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationReservationReasonLabel, "field 'tvQuestionNotificationReservationReasonLabel'"), R.id.tvQuestionNotificationReservationReasonLabel, "field 'tvQuestionNotificationReservationReasonLabel'");
        target.tvQuestionNotificationReservationReasonLabelValue = finder.castView(finder.findRequiredView(source, R.id.tvQuestionNotificationReservationReasonLabelValue, "field 'tvQuestionNotificationReservationReasonLabelValue'"), R.id.tvQuestionNotificationReservationReasonLabelValue, "field 'tvQuestionNotificationReservationReasonLabelValue'");
        // Returned only after all assignments succeed. The caller needs it to release the views
        // later.
        return unbinder;
    }

    /**
     * A subclass binder may override this to return its own InnerUnbinder subclass, which bind
     * then hands back unchanged.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * A static nested class, so it keeps no reference to the binder that made it. Its only state
     * is the holder.
     */
    protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationHolder> implements Unbinder {
        /**
         * When created by bind, this holds the holder until unbind completes. Null afterwards
         * marks the bindings as released.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so every call passes through the released check and clears target. What gets
         * nulled is customised in unbind(T).
         */
        @Override public final void unbind() {
            T target = this.target;
            // Calling unbind twice reaches this line with target already null and throws, rather
            // than touching an already released holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after unbind(T) returns, not before, so a throw inside it leaves target
            // intact for a retry.
            this.target = null;
        }

        /**
         * Sets each field bind assigned back to null, which drops the holder's references to the
         * views. An override that does not call this one leaves them in place.
         */
        protected void unbind(T target) {
            target.tvQuestionNotificationTime = null;
            target.tvQuestionNotificationTitle = null;
            target.tvQuestionNotificationLabelTitle = null;
            target.tvQuestionNotificationLabelTitleValue = null;
            target.tvQuestionNotificationAskTimeLabel = null;
            target.tvQuestionNotificationAskTimeLabelValue = null;
            target.tvQuestionNotificationStateLabel = null;
            target.tvQuestionNotificationStateLabelValue = null;
            target.tvQuestionNotificationAnswerLabel = null;
            target.ivQuestionNotificationAnswerHeadImgValue = null;
            target.tvQuestionNotificationAnswerNickNameValue = null;
            target.llNotificationMessageState = null;
            target.llNotificationAnswer = null;
            target.llGetMoney = null;
            target.tvQuestionNotificationMoneyLabel = null;
            target.tvQuestionNotificationMoneyLabelValue = null;
            target.llNotificationMessageRemark = null;
            target.tvNotificationMessageRemarkLabel = null;
            target.tvNotificationMessageRemarkLabelValue = null;
            target.llNotificationMainItem = null;
            target.llNotificationReservationReason = null;
            target.tvQuestionNotificationReservationReasonLabel = null;
            target.tvQuestionNotificationReservationReasonLabelValue = null;
        }
    }
}
