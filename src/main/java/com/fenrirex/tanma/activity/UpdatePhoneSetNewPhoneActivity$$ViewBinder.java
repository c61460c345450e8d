/*
 * Binds the views of the new-phone screen into the activity's fields and sends clicks on the back
 * label and the get-code button to onViewClicked. bind looks up each view by id and casts it into
 * the matching target field. For the two clickable views it also keeps the view in the unbinder
 * and attaches a debounced listener. The returned unbinder later detaches those listeners and
 * nulls every field bound here, and it can run only once.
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

public class UpdatePhoneSetNewPhoneActivity$$ViewBinder<T extends UpdatePhoneSetNewPhoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every id bound in this method must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debouncing listener drops a click that arrives right after another one, and the tracing
    // enter and exit calls wrap the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvSetPhoneTitle, "field 'tvSetPhoneTitle'");
    target.tvSetPhoneTitle = finder.castView(view, R.id.tvSetPhoneTitle, "field 'tvSetPhoneTitle'");
    view = finder.findRequiredView(source, R.id.etSetPhone, "field 'etSetPhone'");
    target.etSetPhone = finder.castView(view, R.id.etSetPhone, "field 'etSetPhone'");
    view = finder.findRequiredView(source, R.id.btSetPhoneGetCode, "field 'btSetPhoneGetCode' and method 'onViewClicked'");
    target.btSetPhoneGetCode = finder.castView(view, R.id.btSetPhoneGetCode, "field 'btSetPhoneGetCode'");
    unbinder.btSetPhoneGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views that received listeners, because those listeners have to be
   * removed by view reference during unbind.
   */
  protected static class InnerUnbinder<T extends UpdatePhoneSetNewPhoneActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btSetPhoneGetCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind call throws
      // instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listener from each clickable view and nulls each of the five fields that bind
     * set, in the same order bind assigned them.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvSetPhoneTitle = null;
      target.etSetPhone = null;
      btSetPhoneGetCodeView.setOnClickListener(null);
      target.btSetPhoneGetCode = null;
    }
  }
}
