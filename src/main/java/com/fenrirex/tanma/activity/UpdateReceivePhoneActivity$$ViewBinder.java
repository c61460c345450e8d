/*
 * Binds the views of UpdateReceivePhoneActivity for ButterKnife. It looks up six required views by
 * id, casts them into the activity's fields, and routes taps on the back title and the countdown
 * label through a debouncing listener to onViewClicked. It returns an InnerUnbinder that keeps the
 * two clickable views, so it can later detach their listeners and null every field.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UpdateReceivePhoneActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.UpdateReceivePhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Create the unbinder first so that each clickable view can be stored on it as soon as it
        // is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so a renamed id breaks binding at once.
        view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
        unbinder.tvTitleBackView = view;
        // The debouncing listener drops rapid repeat taps, and the instrumentation enter and exit
        // calls wrap every click that does reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views with no click handler are looked up and cast inline, because the unbinder does not
        // need to keep them.
        target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
        target.tvReceiveCodeTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvReceiveCodeTitle, "field 'tvReceiveCodeTitle'"), R.id.tvReceiveCodeTitle, "field 'tvReceiveCodeTitle'");
        target.vCETReceive = (VerificationCodeEditText) finder.castView(finder.findRequiredView(source, R.id.vCETReceive, "field 'vCETReceive'"), R.id.vCETReceive, "field 'vCETReceive'");
        view = finder.findRequiredView(source, R.id.tvReceiveCountDown, "field 'tvReceiveCountDown' and method 'onViewClicked'");
        target.tvReceiveCountDown = (TextView) finder.castView(view, R.id.tvReceiveCountDown, "field 'tvReceiveCountDown'");
        unbinder.tvReceiveCountDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvBanner = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBanner, "field 'tvBanner'"), R.id.tvBanner, "field 'tvBanner'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views until unbind is called, and undoes exactly what
     * bind set up.
     */
    protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.UpdateReceivePhoneActivity> implements Unbinder {
        private T target;

        /**
         * Kept so that unbind can remove the click listener even after the target's field has been
         * nulled.
         */
        View tvTitleBackView;

        View tvReceiveCountDownView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call throws, because the first one sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are detached before the fields are cleared, so a late tap cannot reach an
         * activity whose views are gone.
         */
        protected void unbind(T target) {
            tvTitleBackView.setOnClickListener(null);
            target.tvTitleBack = null;
            target.tvTitleText = null;
            target.tvReceiveCodeTitle = null;
            target.vCETReceive = null;
            tvReceiveCountDownView.setOnClickListener(null);
            target.tvReceiveCountDown = null;
            target.tvBanner = null;
        }
    }
}
