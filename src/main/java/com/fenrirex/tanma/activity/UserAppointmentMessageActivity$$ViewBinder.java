/*
 * ButterKnife view binder for the appointment-info screen. bind finds each of the ten widgets by
 * id in source, casts it to its field's type and stores it in the activity's package-private
 * field. It then returns an InnerUnbinder that holds the activity. Calling unbind on that object
 * nulls the same ten fields. The unbinder is created before any lookup, so a subclass that
 * overrides createUnbinder decides what bind returns.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class UserAppointmentMessageActivity$$ViewBinder<T extends UserAppointmentMessageActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView call throws if source has no view with that id, and castView throws if
     * the view has the wrong type. The quoted field name goes into that error message. If a lookup
     * fails partway through, the fields assigned before it stay set.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        target.tvTitleBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'"), R.id.tvTitleBack, "field 'tvTitleBack'");
        target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
        target.titleLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
        target.etAppointmentName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_appointment_name, "field 'etAppointmentName'"), R.id.et_appointment_name, "field 'etAppointmentName'");
        target.etAppointmentPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_appointment_phone, "field 'etAppointmentPhone'"), R.id.et_appointment_phone, "field 'etAppointmentPhone'");
        target.etAppointementDescribe = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_appointement_describe, "field 'etAppointementDescribe'"), R.id.et_appointement_describe, "field 'etAppointementDescribe'");
        target.tvCardName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'"), R.id.tv_card_name, "field 'tvCardName'");
        target.deductionMoneyText = (TextView) finder.castView(finder.findRequiredView(source, R.id.deduction_money_text, "field 'deductionMoneyText'"), R.id.deduction_money_text, "field 'deductionMoneyText'");
        target.deductionDescribeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.deduction_describe_tv, "field 'deductionDescribeTv'"), R.id.deduction_describe_tv, "field 'deductionDescribeTv'");
        target.btPostQuestion = (Button) finder.castView(finder.findRequiredView(source, R.id.btPostQuestion, "field 'btPostQuestion'"), R.id.btPostQuestion, "field 'btPostQuestion'");
        return unbinder;
    }

    /**
     * Hook for subclasses of this binder; whatever it returns is what bind hands back to the
     * caller.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps a reference to the activity only until the first unbind; a null target is the marker
     * that the bindings were already cleared.
     */
    protected static class InnerUnbinder<T extends UserAppointmentMessageActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only check cannot be bypassed. The first call nulls every view field
         * and then drops target, so any second call sees null and throws IllegalStateException
         * instead of clearing again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Must clear the same fields bind assigns. A field added to bind without a matching line
         * here would keep its view referenced after unbind.
         */
        protected void unbind(T target) {
            target.tvTitleBack = null;
            target.tvTitleText = null;
            target.titleLayout = null;
            target.etAppointmentName = null;
            target.etAppointmentPhone = null;
            target.etAppointementDescribe = null;
            target.tvCardName = null;
            target.deductionMoneyText = null;
            target.deductionDescribeTv = null;
            target.btPostQuestion = null;
        }
    }
}
