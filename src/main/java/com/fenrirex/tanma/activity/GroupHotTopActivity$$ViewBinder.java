/*
 * Binds the views of a GroupHotTopActivity layout to the activity's fields, wires three of them to
 * its onViewClicked handler, and can undo all of this later. bind looks up each view by id through
 * the Finder, casts it to the field's type and assigns it. createUnbinder supplies the
 * InnerUnbinder that keeps the three clickable views. Each click passes through a debouncing
 * listener and is wrapped in instrumentation enter/exit calls around target.onViewClicked. unbind
 * may be called at most once: it detaches the listeners, nulls every bound field and then drops
 * its target reference.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupHotTopActivity$$ViewBinder<T extends GroupHotTopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound; bind returns it so the caller can clean up later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: ButterKnife's findRequiredView throws, using the given description,
    // when the id is absent. A layout missing any of these ids fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The raw view is kept on the unbinder so its listener can still be cleared after
    // target.tvTitleBack has been set to null.
    unbinder.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The enter/exit pair brackets the handler call. There is no finally block, so exit runs
        // only if onViewClicked returns normally.
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleMore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleMore, "field 'tvTitleMore'"), R.id.tvTitleMore, "field 'tvTitleMore'");
    target.rvHotTopBannerList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvHotTopBannerList, "field 'rvHotTopBannerList'"), R.id.rvHotTopBannerList, "field 'rvHotTopBannerList'");
    target.llGroupHotTopLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupHotTopLoading, "field 'llGroupHotTopLoading'"), R.id.llGroupHotTopLoading, "field 'llGroupHotTopLoading'");
    target.cardTablayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.card_tablayout, "field 'cardTablayout'"), R.id.card_tablayout, "field 'cardTablayout'");
    target.topLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
    target.cardViewpager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.card_viewpager, "field 'cardViewpager'"), R.id.card_viewpager, "field 'cardViewpager'");
    target.titleLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.ivAppointmentCard = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_appointment_card, "field 'ivAppointmentCard'"), R.id.iv_appointment_card, "field 'ivAppointmentCard'");
    target.tvAppointmentCardTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentCardTitle, "field 'tvAppointmentCardTitle'"), R.id.tvAppointmentCardTitle, "field 'tvAppointmentCardTitle'");
    target.llAppointmentCard = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_appointment_card, "field 'llAppointmentCard'"), R.id.ll_appointment_card, "field 'llAppointmentCard'");
    target.tvAppointmentCardDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentCardDate, "field 'tvAppointmentCardDate'"), R.id.tvAppointmentCardDate, "field 'tvAppointmentCardDate'");
    target.tvAppointmentOfferMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentOfferMoney, "field 'tvAppointmentOfferMoney'"), R.id.tvAppointmentOfferMoney, "field 'tvAppointmentOfferMoney'");
    target.tvAppointmentDeductionMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentDeductionMoney, "field 'tvAppointmentDeductionMoney'"), R.id.tvAppointmentDeductionMoney, "field 'tvAppointmentDeductionMoney'");
    // appointment_card_layout and ll_see_more follow the same pattern as the back button: each is
    // bound, remembered on the unbinder and routed to the shared onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.appointment_card_layout, "field 'appointmentCardLayout' and method 'onViewClicked'");
    target.appointmentCardLayout = (RelativeLayout) finder.castView(view, R.id.appointment_card_layout, "field 'appointmentCardLayout'");
    unbinder.appointmentCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClicked'");
    target.llSeeMore = (RelativeLayout) finder.castView(view, R.id.ll_see_more, "field 'llSeeMore'");
    unbinder.llSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvNoAppointment = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_no_appointment, "field 'tvNoAppointment'"), R.id.tv_no_appointment, "field 'tvNoAppointment'");
    target.tvReservationLooks = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvReservationLooks, "field 'tvReservationLooks'"), R.id.tvReservationLooks, "field 'tvReservationLooks'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the three views that received click listeners; the other views need no
   * cleanup beyond nulling their fields.
   */
  protected static class InnerUnbinder<T extends GroupHotTopActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View appointmentCardLayoutView;

    View llSeeMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is copied into a local so the null check and the cleanup use the same
      // reference. A second unbind finds it null and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views, not through the target fields, and each
      // listener is cleared just before its matching field is nulled.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvTitleMore = null;
      target.rvHotTopBannerList = null;
      target.llGroupHotTopLoading = null;
      target.cardTablayout = null;
      target.topLayout = null;
      target.cardViewpager = null;
      target.titleLayout = null;
      target.ivAppointmentCard = null;
      target.tvAppointmentCardTitle = null;
      target.llAppointmentCard = null;
      target.tvAppointmentCardDate = null;
      target.tvAppointmentOfferMoney = null;
      target.tvAppointmentDeductionMoney = null;
      appointmentCardLayoutView.setOnClickListener(null);
      target.appointmentCardLayout = null;
      llSeeMoreView.setOnClickListener(null);
      target.llSeeMore = null;
      target.tvNoAppointment = null;
      target.tvReservationLooks = null;
    }
  }
}
