/*
 * Binds the association screen's view fields to the layout views with the matching ids, and
 * attaches click handlers to three of them. bind looks up each required view, casts it to the
 * field's type and stores it on the target. It keeps the three clickable views in the returned
 * unbinder so unbind can later detach their listeners. Each click runs inside
 * NBSActionInstrumentation enter and exit calls around the activity's onViewClicked. The unbinder
 * holds the target until it is unbound, and unbinding a second time throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Type parameter T lets a subclass of AssociationActivity be bound too, since every field and
 * method used here is reached through target.
 */
public class AssociationActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.AssociationActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as it is
        // bound; createUnbinder is the override point for supplying a different InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the click method, so a layout missing
        // this id fails with a message that points at both.
        view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = finder.<TextView>castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
        unbinder.tvTitleBackView = view;
        // DebouncingOnClickListener filters repeated clicks before doClick runs, so fast double
        // taps on the back text do not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View view
            ) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The one-argument onViewClicked switches on the view id, so this click resolves
                // to the tvTitleBack case and leaves the screen.
                target.onViewClicked(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTitleText = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
        target.rvBaseGroupList = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.rvBaseGroupList, "field 'rvBaseGroupList'"), R.id.rvBaseGroupList, "field 'rvBaseGroupList'");
        target.rvSecondaryGroupList = finder.<PullToRefreshRecyclerView>castView(finder.findRequiredView(source, R.id.rvSecondaryGroupList, "field 'rvSecondaryGroupList'"), R.id.rvSecondaryGroupList, "field 'rvSecondaryGroupList'");
        target.llGroupLoad = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llGroupLoad, "field 'llGroupLoad'"), R.id.llGroupLoad, "field 'llGroupLoad'");
        target.llGroupLoading = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llGroupLoading, "field 'llGroupLoading'"), R.id.llGroupLoading, "field 'llGroupLoading'");
        view = finder.findRequiredView(source, R.id.btNormalCreateGroupChat, "field 'btNormalCreateGroupChat' and method 'onViewClicked'");
        target.btNormalCreateGroupChat = finder.<Button>castView(view, R.id.btNormalCreateGroupChat, "field 'btNormalCreateGroupChat'");
        unbinder.btNormalCreateGroupChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View view
            ) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Same dispatcher as the back click; the id here selects the case that opens the
                // create-group screen.
                target.onViewClicked(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.llNormalNullCreateGroupChat = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llNormalNullCreateGroupChat, "field 'llNormalNullCreateGroupChat'"), R.id.llNormalNullCreateGroupChat, "field 'llNormalNullCreateGroupChat'");
        target.llNormalNullData = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llNormalNullData, "field 'llNormalNullData'"), R.id.llNormalNullData, "field 'llNormalNullData'");
        view = finder.findRequiredView(source, R.id.llGroupRefreshNetWork, "field 'llGroupRefreshNetWork' and method 'onViewClicked'");
        target.llGroupRefreshNetWork = finder.<LinearLayout>castView(view, R.id.llGroupRefreshNetWork, "field 'llGroupRefreshNetWork'");
        unbinder.llGroupRefreshNetWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View view
            ) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The refresh-network layout calls the no-argument overload, which reruns the
                // activity's whole login check and loading sequence instead of switching on an id.
                target.onViewClicked();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.llGroupNetWorkError = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llGroupNetWorkError, "field 'llGroupNetWorkError'"), R.id.llGroupNetWorkError, "field 'llGroupNetWorkError'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the clicked views separately from the target's fields, because unbind must reach them
     * to remove listeners even after the fields are set to null.
     */
    protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.AssociationActivity> implements Unbinder {
        View llGroupRefreshNetWorkView;

        View tvTitleBackView;

        View btNormalCreateGroupChatView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The field is copied to a local variable so the null check and the call to unbind see
            // the same reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing target last makes any later unbind() call hit the IllegalStateException
            // above rather than touching released views.
            this.target = null;
        }

        /**
         * Each listener is removed before its field is nulled; the stored View references, not the
         * target's fields, are used for this.
         */
        protected void unbind(T target) {
            tvTitleBackView.setOnClickListener(null);
            target.tvTitleBack = null;
            target.tvTitleText = null;
            target.rvBaseGroupList = null;
            target.rvSecondaryGroupList = null;
            target.llGroupLoad = null;
            target.llGroupLoading = null;
            btNormalCreateGroupChatView.setOnClickListener(null);
            target.btNormalCreateGroupChat = null;
            target.llNormalNullCreateGroupChat = null;
            target.llNormalNullData = null;
            llGroupRefreshNetWorkView.setOnClickListener(null);
            target.llGroupRefreshNetWork = null;
            target.llGroupNetWorkError = null;
        }
    }
}
