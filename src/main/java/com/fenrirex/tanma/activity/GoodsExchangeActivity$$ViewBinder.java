/*
 * Binds the goods exchange screen's views to GoodsExchangeActivity fields for ButterKnife. bind
 * looks up each required view in source and casts it into its field. tvTitleBack and
 * goodsConversion also get a debouncing click listener that routes to target.onViewClicked. The
 * returned InnerUnbinder keeps those two views so unbind can later detach their listeners and null
 * every field. unbind works only once and throws on a second call.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GoodsExchangeActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.GoodsExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be saved on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup result stays in view because it is used three times: for the field, for the
    // unbinder and for the listener. findRequiredView throws, naming this field and method in its
    // message, when the layout has no such id.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.<TextView>castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.view2131298372 = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it already handled, so
    // a double tap does not run onViewClicked twice. The instrumentation enter and exit calls
    // bracket the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click handler are looked up and cast in one expression, and the unbinder
    // keeps no reference to them.
    target.tvTitleText = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.ivDetailImg = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.ivDetailImg, "field 'ivDetailImg'"), R.id.ivDetailImg, "field 'ivDetailImg'");
    target.tvGoodsIntegralNum = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvGoodsIntegralNum, "field 'tvGoodsIntegralNum'"), R.id.tvGoodsIntegralNum, "field 'tvGoodsIntegralNum'");
    target.tvGoodsOriginalPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvGoodsOriginalPrice, "field 'tvGoodsOriginalPrice'"), R.id.tvGoodsOriginalPrice, "field 'tvGoodsOriginalPrice'");
    target.tvGoodsDetailName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvGoodsDetailName, "field 'tvGoodsDetailName'"), R.id.tvGoodsDetailName, "field 'tvGoodsDetailName'");
    view = finder.findRequiredView(source, R.id.goodsConversion, "field 'goodsConversion' and method 'onViewClicked'");
    target.goodsConversion = finder.<Button>castView(view, R.id.goodsConversion, "field 'goodsConversion'");
    unbinder.view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.GoodsExchangeActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View view2131298372;

    View view2131296632;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws here instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, then each target field is nulled so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      view2131298372.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.ivDetailImg = null;
      target.tvGoodsIntegralNum = null;
      target.tvGoodsOriginalPrice = null;
      target.tvGoodsDetailName = null;
      view2131296632.setOnClickListener(null);
      target.goodsConversion = null;
    }
  }
}
