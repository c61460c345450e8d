/*
 * Fills the seven view fields of a question row: the outer layout, title, state, date, offered
 * money, message badge and ban hint. Each view is found by its resource id in the source, cast to
 * the field's type, and assigned in order. The returned unbinder keeps the holder only until its
 * first unbind call, which nulls the same seven fields. A second call throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class UserQuestionHolderAdapter$MyUserQuestionViewHolder$$ViewBinder<T extends UserQuestionHolderAdapter.MyUserQuestionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups, and it is tied to the same holder whose fields are
    // filled next.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llMainItem = finder.castView(finder.findRequiredView(source, R.id.llMainItem, "field 'llMainItem'"), R.id.llMainItem, "field 'llMainItem'");
    target.tvQuestionTitle = finder.castView(finder.findRequiredView(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'"), R.id.tvQuestionTitle, "field 'tvQuestionTitle'");
    target.tvQuestionState = finder.castView(finder.findRequiredView(source, R.id.tvQuestionState, "field 'tvQuestionState'"), R.id.tvQuestionState, "field 'tvQuestionState'");
    target.tvQuestionDate = finder.castView(finder.findRequiredView(source, R.id.tvQuestionDate, "field 'tvQuestionDate'"), R.id.tvQuestionDate, "field 'tvQuestionDate'");
    target.tvQuestionOfferMoney = finder.castView(finder.findRequiredView(source, R.id.tvQuestionOfferMoney, "field 'tvQuestionOfferMoney'"), R.id.tvQuestionOfferMoney, "field 'tvQuestionOfferMoney'");
    target.tvMessageNum = finder.castView(finder.findRequiredView(source, R.id.tvMessageNum, "field 'tvMessageNum'"), R.id.tvMessageNum, "field 'tvMessageNum'");
    target.tvBannedHint = finder.castView(finder.findRequiredView(source, R.id.tvBannedHint, "field 'tvBannedHint'"), R.id.tvBannedHint, "field 'tvBannedHint'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an unbinder that clears more than these fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserQuestionHolderAdapter.MyUserQuestionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind single-use: once target is null, every further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference here means the unbinder no longer keeps the holder, and any repeat
      // call hits the guard above.
      target = null;
    }

    /**
     * Mirrors bind field for field; keep the two lists the same when adding or removing a bound
     * view.
     */
    protected void unbind(T target) {
      target.llMainItem = null;
      target.tvQuestionTitle = null;
      target.tvQuestionState = null;
      target.tvQuestionDate = null;
      target.tvQuestionOfferMoney = null;
      target.tvMessageNum = null;
      target.tvBannedHint = null;
    }
  }
}
