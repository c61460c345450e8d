/*
 * Binds eight views of MyIntegralActivity's layout into its fields and sends clicks from three of
 * them, the back title, the conversion row and the shopping row, to one onViewClicked(View). Each
 * listener passes the clicked view through as p0, so the activity can tell the three apart by id.
 * bind returns an InnerUnbinder that holds the target plus those three clickable views. unbind
 * then removes their listeners and nulls every bound field.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyIntegralActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.MyIntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the failure message if the id is not in source; all eight
    // ids are required.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The view is stored on the unbinder so its listener can be cleared later without going
    // through the target's fields.
    unbinder.view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Passing p0 lets onViewClicked switch on the view's id.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.rlIntegralNullNormal, "field 'rlIntegralNullNormal'");
    target.rlIntegralNullNormal = finder.castView(view, R.id.rlIntegralNullNormal, "field 'rlIntegralNullNormal'");
    view = finder.findRequiredView(source, R.id.rvIntegralDetail, "field 'rvIntegralDetail'");
    target.rvIntegralDetail = finder.castView(view, R.id.rvIntegralDetail, "field 'rvIntegralDetail'");
    view = finder.findRequiredView(source, R.id.rlIntegralPb, "field 'rlIntegralPb'");
    target.rlIntegralPb = finder.castView(view, R.id.rlIntegralPb, "field 'rlIntegralPb'");
    // castView fails if the found view's class does not match the field type, so this id must be a
    // LinearLayout in the layout.
    view = finder.findRequiredView(source, R.id.llIntegralConversion, "field 'llIntegralConversion' and method 'onViewClicked'");
    target.llIntegralConversion = finder.castView(view, R.id.llIntegralConversion, "field 'llIntegralConversion'");
    // Each clickable view gets its own unbinder field because each has its own listener to remove.
    unbinder.view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llIntegralShopping, "field 'llIntegralShopping' and method 'onViewClicked'");
    target.llIntegralShopping = finder.castView(view, R.id.llIntegralShopping, "field 'llIntegralShopping'");
    unbinder.view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyIntegral, "field 'tvMyIntegral'");
    target.tvMyIntegral = finder.castView(view, R.id.tvMyIntegral, "field 'tvMyIntegral'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.MyIntegralActivity> implements Unbinder {
    private T target;

    View view2131298372;

    View view2131297184;

    View view2131297185;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      // All three view fields are set by bind, so unbind needs an unbinder that bind returned;
      // each listener is cleared next to nulling its field.
      view2131298372.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rlIntegralNullNormal = null;
      target.rvIntegralDetail = null;
      target.rlIntegralPb = null;
      view2131297184.setOnClickListener(null);
      target.llIntegralConversion = null;
      view2131297185.setOnClickListener(null);
      target.llIntegralShopping = null;
      target.tvMyIntegral = null;
    }
  }
}
