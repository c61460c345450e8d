/*
 * Binds the activity's views to its fields and sends clicks on the back text and the submit button
 * to onViewClicked, using ButterKnife's Finder to find and cast each required view. bind fills the
 * ten fields in one pass and returns an InnerUnbinder. The unbinder keeps the two clickable views
 * so it can later detach their listeners, then clears the fields; it can run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AppointmentInformationActivity$$ViewBinder<T extends AppointmentInformationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it can be handed each clickable view as
        // soon as that view is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the inflated layout, and the
        // description string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
        unbinder.tvTitleBackView = view;
        // The debouncing listener drops a repeat click that arrives before the first one's frame
        // has finished, so a quick double tap reaches onViewClicked once; instrumentation enter
        // and exit calls bracket the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
        view = finder.findRequiredView(source, R.id.btPostQuestion, "field 'btPostQuestion' and method 'onViewClicked'");
        target.btPostQuestion = finder.castView(view, R.id.btPostQuestion, "field 'btPostQuestion'");
        // Kept on the unbinder because unbind nulls target.btPostQuestion in the same pass and
        // still needs this view to remove its listener.
        unbinder.btPostQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.etBuyName = finder.castView(finder.findRequiredView(source, R.id.etBuyName, "field 'etBuyName'"), R.id.etBuyName, "field 'etBuyName'");
        target.etBuyPhone = finder.castView(finder.findRequiredView(source, R.id.etBuyPhone, "field 'etBuyPhone'"), R.id.etBuyPhone, "field 'etBuyPhone'");
        target.etBuyRemark = finder.castView(finder.findRequiredView(source, R.id.etBuyRemark, "field 'etBuyRemark'"), R.id.etBuyRemark, "field 'etBuyRemark'");
        target.tvBuyReservationName = finder.castView(finder.findRequiredView(source, R.id.tvBuyReservationName, "field 'tvBuyReservationName'"), R.id.tvBuyReservationName, "field 'tvBuyReservationName'");
        target.tvBuyReservationDeductionMoney = finder.castView(finder.findRequiredView(source, R.id.tvBuyReservationDeductionMoney, "field 'tvBuyReservationDeductionMoney'"), R.id.tvBuyReservationDeductionMoney, "field 'tvBuyReservationDeductionMoney'");
        target.tvBuyReservationMoney = finder.castView(finder.findRequiredView(source, R.id.tvBuyReservationMoney, "field 'tvBuyReservationMoney'"), R.id.tvBuyReservationMoney, "field 'tvBuyReservationMoney'");
        target.tvBuyEtCount = finder.castView(finder.findRequiredView(source, R.id.tvBuyEtCount, "field 'tvBuyEtCount'"), R.id.tvBuyEtCount, "field 'tvBuyEtCount'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppointmentInformationActivity> implements Unbinder {
        private T target;
        View tvTitleBackView;
        View btPostQuestionView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the cleared flag: a second unbind finds it null and throws instead
            // of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the saved views rather than the target fields, and each
         * field is set to null so the views can be released.
         */
        protected void unbind(T target) {
            tvTitleBackView.setOnClickListener(null);
            target.tvTitleBack = null;
            target.tvTitleText = null;
            btPostQuestionView.setOnClickListener(null);
            target.btPostQuestion = null;
            target.etBuyName = null;
            target.etBuyPhone = null;
            target.etBuyRemark = null;
            target.tvBuyReservationName = null;
            target.tvBuyReservationDeductionMoney = null;
            target.tvBuyReservationMoney = null;
            target.tvBuyEtCount = null;
        }
    }
}
