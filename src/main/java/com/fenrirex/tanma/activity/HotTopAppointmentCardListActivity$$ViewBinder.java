/*
 * Binds seven views of the appointment card list screen to the activity's fields through
 * ButterKnife's Finder. None of them gets a click handler here, so the unbinder keeps only the
 * target and nulls those fields on unbind. bind must run before the activity touches these fields,
 * and unbind may run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HotTopAppointmentCardListActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.HotTopAppointmentCardListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups. No views are stored in it, because no listeners need
        // removing later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if this id is missing from the layout, and the description names
        // the field in the error.
        view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'");
        target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
        view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
        target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
        // The layout id uses underscores (title_layout) while the field is camel case
        // (titleLayout). The description string names the field.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.rvAppointmentCardGroupList, "field 'rvAppointmentCardGroupList'");
        target.rvAppointmentCardGroupList = finder.castView(view, R.id.rvAppointmentCardGroupList, "field 'rvAppointmentCardGroupList'");
        view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
        target.noneImage = finder.castView(view, R.id.none_image, "field 'noneImage'");
        view = finder.findRequiredView(source, R.id.none_layout, "field 'noneLayout'");
        target.noneLayout = finder.castView(view, R.id.none_layout, "field 'noneLayout'");
        // The loading overlay is bound like the others. The activity hides it when a request
        // finishes.
        view = finder.findRequiredView(source, R.id.groupAppointmentCardPageLoading, "field 'groupAppointmentCardPageLoading'");
        target.groupAppointmentCardPageLoading = finder.castView(view, R.id.groupAppointmentCardPageLoading, "field 'groupAppointmentCardPageLoading'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.HotTopAppointmentCardListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a second call, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every bound field so the activity no longer points at its views after unbinding.
         */
        protected void unbind(T target) {
            target.tvTitleBack = null;
            target.tvTitleText = null;
            target.titleLayout = null;
            target.rvAppointmentCardGroupList = null;
            target.noneImage = null;
            target.noneLayout = null;
            target.groupAppointmentCardPageLoading = null;
        }
    }
}
