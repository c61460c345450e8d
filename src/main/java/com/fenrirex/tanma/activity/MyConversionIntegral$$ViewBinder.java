/*
 * Binds the views of a MyConversionIntegral layout to its fields and clears them later. bind finds
 * each required id through the Finder, casts it to the field type and assigns it. The back title
 * view and the convert button both get a debounced click listener that passes the clicked view to
 * the single onViewClicked, wrapped in NBSActionInstrumentation enter and exit calls. The returned
 * InnerUnbinder keeps both clickable views so unbind can remove their listeners before nulling
 * every field.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyConversionIntegral$$ViewBinder<T extends MyConversionIntegral> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be saved on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method that rely on this view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Saved because the view local is reused for the button below and the target field is nulled
    // during unbind.
    unbinder.tvTitleBackView = view;
    // The debounce drops a click that follows another too closely, so a double tap triggers one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The clicked view is passed on so onViewClicked can tell the back view from the button by
        // id.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.etConversionMoney = finder.castView(finder.findRequiredView(source, R.id.etConversionMoney, "field 'etConversionMoney'"), R.id.etConversionMoney, "field 'etConversionMoney'");
    target.tvUserIntegral = finder.castView(finder.findRequiredView(source, R.id.tvUserIntegral, "field 'tvUserIntegral'"), R.id.tvUserIntegral, "field 'tvUserIntegral'");
    // Same pattern as the back view: one lookup feeds the field, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.btConversion, "field 'btConversion' and method 'onViewClicked'");
    target.btConversion = finder.castView(view, R.id.btConversion, "field 'btConversion'");
    unbinder.btConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // No castView call here, because integralLine is declared as a plain View.
    target.integralLine = finder.findRequiredView(source, R.id.integralLine, "field 'integralLine'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyConversionIntegral> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btConversionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; nulling target afterwards is what marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners come off through the saved references, which stay valid even though the target
      // fields are nulled here.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.etConversionMoney = null;
      target.tvUserIntegral = null;
      btConversionView.setOnClickListener(null);
      target.btConversion = null;
      target.integralLine = null;
    }
  }
}
