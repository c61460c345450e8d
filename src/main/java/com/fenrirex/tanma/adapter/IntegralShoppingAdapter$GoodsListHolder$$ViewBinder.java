/*
 * Fills the four view fields of an IntegralShoppingAdapter.GoodsListHolder from its item layout
 * and returns an unbinder that later clears them. bind must run before the holder's views are
 * read, and unbind may run only once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class IntegralShoppingAdapter$GoodsListHolder$$ViewBinder<T extends IntegralShoppingAdapter.GoodsListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target whose fields are
    // filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the id to exist in the source view, and castView then converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ivGoods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.ivGoods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsMoney, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = finder.castView(view, R.id.tvGoodsMoney, "field 'tvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.goodsMainItem, "field 'goodsMainItem'");
    target.goodsMainItem = finder.castView(view, R.id.goodsMainItem, "field 'goodsMainItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends IntegralShoppingAdapter.GoodsListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already nulled and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set, releasing the card's views.
     */
    protected void unbind(T target) {
      target.ivGoods = null;
      target.tvGoodsName = null;
      target.tvGoodsMoney = null;
      target.goodsMainItem = null;
    }
  }
}
