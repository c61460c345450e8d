/*
 * Wires the views of CreateAppointmentCardActivity's layout into the activity's fields and sends
 * clicks on four of them to the activity's onViewClicked. bind looks up each required view by id
 * through the Finder, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps the raw View on the returned InnerUnbinder, so unbinding can detach that
 * view's listener. An InnerUnbinder can be unbound only once: it drops its target after the first
 * call and throws on any later one.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Typed to any subclass of the activity, so the same field wiring serves subclasses; sitting in
 * the same package lets bind assign the activity's package-private fields directly.
 */
public class CreateAppointmentCardActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.CreateAppointmentCardActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so each clickable view can be recorded on it as
        // soon as it is found; createUnbinder is protected so a subclass binder can return its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder) CreateAppointmentCardActivity$$ViewBinder.this.createUnbinder(target);
        // In ButterKnife, findRequiredView throws instead of returning null when the id is
        // missing, and the description string names the field in that error; castView then checks
        // that the view fits the field's type.
        View view = finder.findRequiredView(source, R.id.titleNumText, "field 'titleNumText'");
        target.titleNumText = finder.castView(view, R.id.titleNumText, "field 'titleNumText'");
        view = finder.findRequiredView(source, R.id.titleEditText, "field 'titleEditText'");
        target.titleEditText = finder.castView(view, R.id.titleEditText, "field 'titleEditText'");
        view = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        // titleLine is declared as a plain View, so it is stored without a cast.
        target.titleLine = view;
        view = finder.findRequiredView(source, R.id.describeEditText, "field 'describeEditText'");
        target.describeEditText = finder.castView(view, R.id.describeEditText, "field 'describeEditText'");
        view = finder.findRequiredView(source, R.id.contentNumText, "field 'contentNumText'");
        target.contentNumText = finder.castView(view, R.id.contentNumText, "field 'contentNumText'");
        view = finder.findRequiredView(source, R.id.tv_paymoney, "field 'tvPaymoney'");
        target.tvPaymoney = finder.castView(view, R.id.tv_paymoney, "field 'tvPaymoney'");
        view = finder.findRequiredView(source, R.id.et_pay_money, "field 'etPayMoney'");
        target.etPayMoney = finder.castView(view, R.id.et_pay_money, "field 'etPayMoney'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.et_deduction_money, "field 'etDeductionMoney'");
        target.etDeductionMoney = finder.castView(view, R.id.et_deduction_money, "field 'etDeductionMoney'");
        view = finder.findRequiredView(source, R.id.tvLinkGroupTitle, "field 'tvLinkGroupTitle'");
        target.tvLinkGroupTitle = finder.castView(view, R.id.tvLinkGroupTitle, "field 'tvLinkGroupTitle'");
        view = finder.findRequiredView(source, R.id.tvSelectGroupName, "field 'tvSelectGroupName'");
        target.tvSelectGroupName = finder.castView(view, R.id.tvSelectGroupName, "field 'tvSelectGroupName'");
        // The description names both the field and the click method, so a missing view reports
        // every binding that depends on it.
        view = finder.findRequiredView(source, R.id.rlSelectShareGroup, "field 'rlSelectShareGroup' and method 'onViewClicked'");
        target.rlSelectShareGroup = finder.castView(view, R.id.rlSelectShareGroup, "field 'rlSelectShareGroup'");
        // Kept on the unbinder because the target's field is nulled during unbind, while the
        // listener still has to be cleared on the view itself.
        unbinder.shareGroupView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
        // handled; all four listeners forward to the same onViewClicked, which tells the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The enter and exit calls bracket the handler so the instrumentation can record
                // the click around the activity's own handling.
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onViewClicked(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.ed_appointment_card_phone, "field 'edAppointmentCardPhone'");
        target.edAppointmentCardPhone = finder.castView(view, R.id.ed_appointment_card_phone, "field 'edAppointmentCardPhone'");
        // The address field is bound as a TextView yet gets a click listener: tapping it is how a
        // location is chosen.
        view = finder.findRequiredView(source, R.id.ed_appointment_card_local, "field 'edAppointmentCardLocal' and method 'onViewClicked'");
        target.edAppointmentCardLocal = finder.castView(view, R.id.ed_appointment_card_local, "field 'edAppointmentCardLocal'");
        unbinder.localView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onViewClicked(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onViewClicked(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
        target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
        view = finder.findRequiredView(source, R.id.btPostQuestion, "field 'btPostQuestion' and method 'onViewClicked'");
        target.btPostQuestion = finder.castView(view, R.id.btPostQuestion, "field 'btPostQuestion'");
        unbinder.postButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onViewClicked(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.my_scrollview, "field 'myScrollview'");
        target.myScrollview = finder.castView(view, R.id.my_scrollview, "field 'myScrollview'");
        // Returned so the owner can later call unbind to null these fields and remove the four
        // listeners.
        return unbinder;
    }

    /**
     * Hook for subclass binders; the raw construction is unchecked but always produces an unbinder
     * for the same target type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound activity plus the four clickable views, because unbinding must both null the
     * fields and detach listeners from the views.
     */
    protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.CreateAppointmentCardActivity> implements Unbinder {
        private T target;
        View shareGroupView;
        View localView;
        View titleBackView;
        View postButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran; throwing here makes a repeated call fail
            // clearly rather than touch views that are gone.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(target);
            // Cleared only after the per-field work, so the next call hits the check above.
            this.target = null;
        }

        /**
         * Protected so a subclass unbinder can clear its own fields and call through; each
         * clickable view's listener is removed through the view saved at bind time, just before
         * the matching field is nulled.
         */
        protected void unbind(T target) {
            target.titleNumText = null;
            target.titleEditText = null;
            target.titleLine = null;
            target.describeEditText = null;
            target.contentNumText = null;
            target.tvPaymoney = null;
            target.etPayMoney = null;
            target.tvMoney = null;
            target.etDeductionMoney = null;
            target.tvLinkGroupTitle = null;
            target.tvSelectGroupName = null;
            this.shareGroupView.setOnClickListener(null);
            target.rlSelectShareGroup = null;
            target.edAppointmentCardPhone = null;
            this.localView.setOnClickListener(null);
            target.edAppointmentCardLocal = null;
            this.titleBackView.setOnClickListener(null);
            target.tvTitleBack = null;
            target.tvTitleText = null;
            this.postButtonView.setOnClickListener(null);
            target.btPostQuestion = null;
            target.myScrollview = null;
        }
    }
}
