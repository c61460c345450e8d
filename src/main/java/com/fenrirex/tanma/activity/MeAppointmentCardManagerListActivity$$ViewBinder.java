/*
 * Binds the activity's seven view fields by resource id through ButterKnife's Finder and returns
 * an unbinder that nulls them again. bind looks up each view as required in source, casts it to
 * the field's type and assigns it, so a missing or wrongly typed view fails at bind time, with the
 * field name in the message. The unbinder holds the target until unbind is called once, and a
 * second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MeAppointmentCardManagerListActivity$$ViewBinder<T extends MeAppointmentCardManagerListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so it holds the target reference; it is returned after
        // every field has been assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvTitleBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'"), R.id.tvTitleBack, "field 'tvTitleBack'");
        target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
        target.titleLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
        target.rvAppointmentCardGroupList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvAppointmentCardGroupList, "field 'rvAppointmentCardGroupList'"), R.id.rvAppointmentCardGroupList, "field 'rvAppointmentCardGroupList'");
        target.noneImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.none_image, "field 'noneImage'"), R.id.none_image, "field 'noneImage'");
        target.noneLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.none_layout, "field 'noneLayout'"), R.id.none_layout, "field 'noneLayout'");
        target.groupAppointmentCardPageLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.groupAppointmentCardPageLoading, "field 'groupAppointmentCardPageLoading'"), R.id.groupAppointmentCardPageLoading, "field 'groupAppointmentCardPageLoading'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can supply an InnerUnbinder subclass that also clears
     * its own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MeAppointmentCardManagerListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a repeated call throws
            // IllegalStateException instead of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls exactly the seven fields that bind assigns, and must be kept in step with bind
         * when views are added or removed.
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
