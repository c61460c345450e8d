/*
 * Binds the type, time and money text views of a balance row holder by resource id. It returns an
 * unbinder that clears those three fields once; a second unbind call throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyBalanceAdapter$MyViewHolder$$ViewBinder<T extends MyBalanceAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first through an overridable factory and is returned only after all
    // three lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
    target.tvTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyBalanceAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind leaves target null, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is nulled here; the two lists must stay in step.
     */
    protected void unbind(T target) {
      target.tvType = null;
      target.tvTime = null;
      target.tvMoney = null;
    }
  }
}
