/*
 * Stores the integral row's type, time and amount TextViews, found by id in a source, into the
 * holder. It returns an unbinder that nulls those three fields again. The unbinder holds the
 * target only until its first unbind call; after that the target is null and another call throws
 * IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyIntegralAdapter$MyViewHolder$$ViewBinder<T extends MyIntegralAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvIntegralType = finder.castView(finder.findRequiredView(source, R.id.tvIntegralType, "field 'tvIntegralType'"), R.id.tvIntegralType, "field 'tvIntegralType'");
    target.tvIntegralTime = finder.castView(finder.findRequiredView(source, R.id.tvIntegralTime, "field 'tvIntegralTime'"), R.id.tvIntegralTime, "field 'tvIntegralTime'");
    target.tvIntegralMoney = finder.castView(finder.findRequiredView(source, R.id.tvIntegralMoney, "field 'tvIntegralMoney'"), R.id.tvIntegralMoney, "field 'tvIntegralMoney'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyIntegralAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the fields set in bind; keep both lists in step when a view field is added to
     * the holder.
     */
    protected void unbind(T target) {
      target.tvIntegralType = null;
      target.tvIntegralTime = null;
      target.tvIntegralMoney = null;
    }
  }
}
