/*
 * Binds the five views of a GroupAppointmentCardAdapter.AppointmentCardViewHolder by id and
 * returns an Unbinder that sets them back to null on its single allowed unbind call.
 * GroupAppointmentCardAdapter's onBindViewHolder writes the title, fee, date and deduction text
 * into these fields, so they must be bound before the holder is bound to data; a layout missing
 * any of the five ids fails here at lookup instead.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupAppointmentCardAdapter$AppointmentCardViewHolder$$ViewBinder<T extends GroupAppointmentCardAdapter.AppointmentCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvAppointmentCardTitle = finder.castView(finder.findRequiredView(source, R.id.tvAppointmentCardTitle, "field 'tvAppointmentCardTitle'"), R.id.tvAppointmentCardTitle, "field 'tvAppointmentCardTitle'");
    target.tvAppointmentOfferMoney = finder.castView(finder.findRequiredView(source, R.id.tvAppointmentOfferMoney, "field 'tvAppointmentOfferMoney'"), R.id.tvAppointmentOfferMoney, "field 'tvAppointmentOfferMoney'");
    target.tvAppointmentCardDate = finder.castView(finder.findRequiredView(source, R.id.tvAppointmentCardDate, "field 'tvAppointmentCardDate'"), R.id.tvAppointmentCardDate, "field 'tvAppointmentCardDate'");
    target.tvAppointmentDeductionMoney = finder.castView(finder.findRequiredView(source, R.id.tvAppointmentDeductionMoney, "field 'tvAppointmentDeductionMoney'"), R.id.tvAppointmentDeductionMoney, "field 'tvAppointmentDeductionMoney'");
    // cvMainItem is cast to the type the holder declares, a LinearLayout, so the layout's
    // cvMainItem view must be a LinearLayout or castView fails.
    target.cvMainItem = finder.castView(finder.findRequiredView(source, R.id.cvMainItem, "field 'cvMainItem'"), R.id.cvMainItem, "field 'cvMainItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupAppointmentCardAdapter.AppointmentCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here rather than silently repeating the nulling on a holder already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvAppointmentCardTitle = null;
      target.tvAppointmentOfferMoney = null;
      target.tvAppointmentCardDate = null;
      target.tvAppointmentDeductionMoney = null;
      target.cvMainItem = null;
    }
  }
}
