/*
 * Looks up each of the fragment's views by resource id in the given source, casts it to its field
 * type and stores it on the fragment. It also wires five of those views to the fragment's
 * onViewClicked through debounced listeners, each call bracketed by click-instrumentation hooks.
 * bind returns an InnerUnbinder that keeps the five clickable views, so unbind can detach their
 * listeners and null every field bind set. The fragment must call bind before using any of these
 * fields and unbind at most once afterward; a second unbind throws IllegalStateException.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.AutoSwipeRefreshLayout;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment$$ViewBinder<T extends com.fenrirex.tanma.fragment.HomeFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder
        // subclass. The unbinder starts empty and receives each clickable view as it is found
        // below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source. The description string names
        // the field and the method that need the view, so the failure says which binding broke.
        view = finder.findRequiredView(source, R.id.fabInviteNewUser, "field 'fabInviteNewUser' and method 'onViewClicked'");
        target.fabInviteNewUser = (FloatingActionButton) finder.castView(view, R.id.fabInviteNewUser, "field 'fabInviteNewUser'");
        // The raw view is kept on the unbinder, so unbind can detach its listener without relying
        // on the fragment's field.
        unbinder.fabInviteNewUserView = view;
                // DebouncingOnClickListener forwards accepted clicks to doClick, where the enter
                // and exit hooks bracket the fragment call. The same pattern repeats for the other
                // four clickable views, and all of them reach the single onViewClicked, which
                // tells them apart by view id.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onViewClicked(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // Views without click handlers are looked up and cast in one step and are not remembered
        // by the unbinder, since unbind only needs to null their fields.
        target.rvHome = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvHome, "field 'rvHome'"), R.id.rvHome, "field 'rvHome'");
        target.swipeContainer = (AutoSwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'");
        target.tvQuestionNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvQuestionNull, "field 'tvQuestionNull'"), R.id.tvQuestionNull, "field 'tvQuestionNull'");
        target.llNetWorkError = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNetWorkError, "field 'llNetWorkError'"), R.id.llNetWorkError, "field 'llNetWorkError'");
        view = finder.findRequiredView(source, R.id.llRefreshNetWork, "field 'llRefreshNetWork' and method 'onViewClicked'");
        target.llRefreshNetWork = (LinearLayout) finder.castView(view, R.id.llRefreshNetWork, "field 'llRefreshNetWork'");
        unbinder.llRefreshNetWorkView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onViewClicked(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        target.llHomeSiteBg = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_home_site_bg, "field 'llHomeSiteBg'"), R.id.ll_home_site_bg, "field 'llHomeSiteBg'");
        view = finder.findRequiredView(source, R.id.rollSearchMarqueeView, "field 'rollSearchMarqueeView' and method 'onViewClicked'");
        target.rollSearchMarqueeView = (MarqueeView) finder.castView(view, R.id.rollSearchMarqueeView, "field 'rollSearchMarqueeView'");
        // This view is stored under the unbinder's name rollSearchView, which differs from the
        // fragment field rollSearchMarqueeView; unbind uses this name.
        unbinder.rollSearchView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onViewClicked(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.llBaseSearch, "field 'llBaseSearch' and method 'onViewClicked'");
        target.llBaseSearch = (LinearLayout) finder.castView(view, R.id.llBaseSearch, "field 'llBaseSearch'");
        unbinder.llBaseSearchView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onViewClicked(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_sign_in, "field 'iv_sign_in' and method 'onViewClicked'");
        target.iv_sign_in = (ImageView) finder.castView(view, R.id.iv_sign_in, "field 'iv_sign_in'");
        unbinder.ivSignInView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onViewClicked(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        target.pageLoadLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.page_load_layout, "field 'pageLoadLayout'"), R.id.page_load_layout, "field 'pageLoadLayout'");
        target.ivHomeListBg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_home_list_bg, "field 'ivHomeListBg'"), R.id.iv_home_list_bg, "field 'ivHomeListBg'");
        // The returned unbinder is the only handle that can release these bindings.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the fragment and the five listener-bearing views between bind and unbind. Its view
     * fields are package-visible so bind can fill them after construction.
     */
    protected static class InnerUnbinder<T extends com.fenrirex.tanma.fragment.HomeFragment> implements Unbinder {

        /**
         * unbind sets this to null, which is how a repeated unbind is detected.
         */
        private T target;

        View fabInviteNewUserView;

        View llRefreshNetWorkView;

        View rollSearchView;

        View llBaseSearchView;

        View ivSignInView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Runs the per-field cleanup once and then drops the fragment reference, so a second
            // call finds target null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears each listener before the matching field and nulls every field that bind assigned,
         * including those with no listener. A subclass can override this to clear extra bindings,
         * while the final unbind still guards against repeats.
         */
        protected void unbind(T target) {
            fabInviteNewUserView.setOnClickListener(null);
            target.fabInviteNewUser = null;
            target.rvHome = null;
            target.swipeContainer = null;
            target.tvQuestionNull = null;
            target.llNetWorkError = null;
            llRefreshNetWorkView.setOnClickListener(null);
            target.llRefreshNetWork = null;
            target.llHomeSiteBg = null;
            rollSearchView.setOnClickListener(null);
            target.rollSearchMarqueeView = null;
            llBaseSearchView.setOnClickListener(null);
            target.llBaseSearch = null;
            ivSignInView.setOnClickListener(null);
            target.iv_sign_in = null;
            target.pageLoadLayout = null;
            target.ivHomeListBg = null;
        }
    }
}
