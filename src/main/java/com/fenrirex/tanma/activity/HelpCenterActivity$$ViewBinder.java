/*
 * Binds the help screen's views to the activity's fields through ButterKnife's Finder and sends
 * clicks on two of them to the activity's onViewClicked. The returned unbinder keeps the two
 * clickable views so it can later remove their listeners and null the fields. bind must run before
 * the activity uses these fields, and unbind may run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HelpCenterActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.HelpCenterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be stored in it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the layout lacks this id, and the description string names the
        // field and method in that error.
        view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
        // Kept so unbind can remove this view's click listener later; the activity field alone is
        // nulled, not detached.
        unbinder.tvTitleBackView = view;
        // A debouncing listener drops a second click that arrives before the first is handled, so
        // a fast double tap does not trigger two back actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the handler so the monitoring agent can time
                // the click.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The title text has no click handler, so the unbinder does not keep this view.
        view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
        target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
        view = finder.findRequiredView(source, R.id.llCustomer, "field 'llCustomer' and method 'onViewClicked'");
        target.llCustomer = finder.castView(view, R.id.llCustomer, "field 'llCustomer'");
        unbinder.llCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.HelpCenterActivity> implements Unbinder {
        private T target;

        View tvTitleBackView;


        View llCustomerView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {


            // Listeners are removed before the fields are nulled, while the stored views are still
            // set.
            tvTitleBackView.setOnClickListener(null);

            target.tvTitleBack = null;
            target.tvTitleText = null;



            llCustomerView.setOnClickListener(null);

            target.llCustomer = null;
        }
    }
}
