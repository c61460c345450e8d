/*
 * Binds LoginPhoneActivity's view fields from the given source through the Finder and returns an
 * unbinder that clears them again. bind looks up six required views by resource id, casts each one
 * to its field's widget type and stores it on the target. Four of them (the verification-code
 * button, the WeChat row, the password-login text and the back image) also get a debouncing click
 * listener that forwards to target.onViewClicked. Those four views are kept on the InnerUnbinder
 * so that unbind can later detach their listeners and null the target's fields.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound; createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.phoneEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'"), R.id.phoneEditText, "field 'phoneEditText'");
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // both the field and the onViewClicked method for that failure message.
    view = finder.findRequiredView(source, R.id.btGetVerificationCode, "field 'btGetVerificationCode' and method 'onViewClicked'");
    target.btGetVerificationCode = (Button) finder.castView(view, R.id.btGetVerificationCode, "field 'btGetVerificationCode'");
    unbinder.btGetVerificationCodeView = view;
    // Every listener body wraps the same onViewClicked call between NBSActionInstrumentation enter
    // and exit calls, and onViewClicked tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.wxLoginLl, "field 'wxLoginLl' and method 'onViewClicked'");
    target.wxLoginLl = (LinearLayout) finder.castView(view, R.id.wxLoginLl, "field 'wxLoginLl'");
    unbinder.wxLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPwLogin, "field 'tvPwLogin' and method 'onViewClicked'");
    target.tvPwLogin = (TextView) finder.castView(view, R.id.tvPwLogin, "field 'tvPwLogin'");
    unbinder.tvPwLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivLoginBack, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = (ImageView) finder.castView(view, R.id.ivLoginBack, "field 'ivLoginBack'");
    unbinder.ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // loginLl is bound without a listener, so the unbinder keeps no view for it.
    target.loginLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.loginLl, "field 'loginLl'"), R.id.loginLl, "field 'loginLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginPhoneActivity> implements Unbinder {
    private T target;

    View btGetVerificationCodeView;

    View wxLoginLlView;

    View tvPwLoginView;

    View ivLoginBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the bindings and drops target, and a second call finds
     * target null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target's fields, because
     * those fields are nulled here too; phoneEditText and loginLl have no listener and are only
     * nulled.
     */
    protected void unbind(T target) {
      target.phoneEditText = null;

      btGetVerificationCodeView.setOnClickListener(null);
      target.btGetVerificationCode = null;

      wxLoginLlView.setOnClickListener(null);
      target.wxLoginLl = null;

      tvPwLoginView.setOnClickListener(null);
      target.tvPwLogin = null;

      ivLoginBackView.setOnClickListener(null);
      target.ivLoginBack = null;

      target.loginLl = null;
    }
  }
}
