/*
 * Binds the verification-code screen's views into fields of its activity and returns an unbinder
 * that clears them again. bind looks up each required view by id, casts it into the matching
 * target field, and wires the back button's debounced click to the activity's onViewClicked. The
 * unbinder keeps that button view so unbind can detach its listener before nulling the fields.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginSendVerificationCode$$ViewBinder<T extends LoginSendVerificationCode> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that failure.
    view = finder.findRequiredView(source, R.id.ivLoginBack, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = finder.castView(view, R.id.ivLoginBack, "field 'ivLoginBack'");
    // Kept separately because unbind nulls target.ivLoginBack but still has to remove this
    // listener.
    unbinder.ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The other views get no listeners here; the activity wires tvCountDown and vCET itself in
    // initListener.
    target.tvSendPhone = finder.castView(finder.findRequiredView(source, R.id.tvSendPhone, "field 'tvSendPhone'"), R.id.tvSendPhone, "field 'tvSendPhone'");
    target.vCET = finder.castView(finder.findRequiredView(source, R.id.vCET, "field 'vCET'"), R.id.vCET, "field 'vCET'");
    target.tvCountDown = finder.castView(finder.findRequiredView(source, R.id.tvCountDown, "field 'tvCountDown'"), R.id.tvCountDown, "field 'tvCountDown'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginSendVerificationCode> implements Unbinder {
    private T target;

    View ivLoginBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {

      ivLoginBackView.setOnClickListener(null);
      target.ivLoginBack = null;
      target.tvSendPhone = null;
      target.vCET = null;
      target.tvCountDown = null;
    }
  }
}
