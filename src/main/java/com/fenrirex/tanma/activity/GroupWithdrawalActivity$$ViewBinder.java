/*
 * Attaches the six views of the group withdrawal screen to the activity's fields by resource id,
 * and clears those fields again when the returned unbinder is released. bind looks up each id in
 * source as a required view, casts it to the field's type and assigns it to the target.
 * createUnbinder supplies the object that later nulls the same six fields. That unbinder holds the
 * target only until its first unbind call.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupWithdrawalActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.GroupWithdrawalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned once every field is set. A subclass
    // can override createUnbinder to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so an id missing from source fails the whole bind. The quoted field
    // name is the description used in that failure.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.edGroupWithdrawalMoney, "field 'edGroupWithdrawalMoney'");
    target.edGroupWithdrawalMoney = finder.castView(view, R.id.edGroupWithdrawalMoney, "field 'edGroupWithdrawalMoney'");
    view = finder.findRequiredView(source, R.id.tvGroupMyBalance, "field 'tvGroupMyBalance'");
    target.tvGroupMyBalance = finder.castView(view, R.id.tvGroupMyBalance, "field 'tvGroupMyBalance'");
    view = finder.findRequiredView(source, R.id.btGroupWithdrawalSubmit, "field 'btGroupWithdrawalSubmit'");
    target.btGroupWithdrawalSubmit = finder.castView(view, R.id.btGroupWithdrawalSubmit, "field 'btGroupWithdrawalSubmit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.GroupWithdrawalActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned. When a view is added to the screen, both lists must
     * change together.
     */
    protected void unbind(T target) {
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.titleLayout = null;
      target.edGroupWithdrawalMoney = null;
      target.tvGroupMyBalance = null;
      target.btGroupWithdrawalSubmit = null;
    }
  }
}
