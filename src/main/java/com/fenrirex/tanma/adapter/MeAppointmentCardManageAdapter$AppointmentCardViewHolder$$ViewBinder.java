/*
 * Binds the seven views of an appointment card row holder to its fields and later clears them.
 * bind looks up each view by resource id in the source, casts it to the field's type and assigns
 * it. It then returns an unbinder that holds the holder. Calling unbind on that unbinder sets the
 * same seven fields back to null and drops its reference, so it can succeed only once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MeAppointmentCardManageAdapter$AppointmentCardViewHolder$$ViewBinder<T extends MeAppointmentCardManageAdapter.AppointmentCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup through an overridable factory, so a subclass can
    // supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvAppointmentCardTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentCardTitle, "field 'tvAppointmentCardTitle'"), R.id.tvAppointmentCardTitle, "field 'tvAppointmentCardTitle'");
    target.tv_state = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'");
    target.tvAppointmentCardDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentCardDate, "field 'tvAppointmentCardDate'"), R.id.tvAppointmentCardDate, "field 'tvAppointmentCardDate'");
    target.tv_manage_pay_money = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_manage_pay_money, "field 'tv_manage_pay_money'"), R.id.tv_manage_pay_money, "field 'tv_manage_pay_money'");
    target.cvMainItem = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.cvMainItem, "field 'cvMainItem'"), R.id.cvMainItem, "field 'cvMainItem'");
    target.tv_deductionMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deductionMoney, "field 'tv_deductionMoney'"), R.id.tv_deductionMoney, "field 'tv_deductionMoney'");
    target.tvAppointmentMessageNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAppointmentMessageNum, "field 'tvAppointmentMessageNum'"), R.id.tvAppointmentMessageNum, "field 'tvAppointmentMessageNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeAppointmentCardManageAdapter.AppointmentCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call reaches this check and throws; each
      // unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled releases the holder and marks this unbinder as
      // spent.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so a view added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.tvAppointmentCardTitle = null;
      target.tv_state = null;
      target.tvAppointmentCardDate = null;
      target.tv_manage_pay_money = null;
      target.cvMainItem = null;
      target.tv_deductionMoney = null;
      target.tvAppointmentMessageNum = null;
    }
  }
}
