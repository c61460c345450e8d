/*
 * Binds the password-login screen's views into fields of a LoginPwdActivity and sends clicks on
 * five of them to its single onViewClicked handler. bind looks up each view by id in the source,
 * casts it into the target field and records each clickable view on an InnerUnbinder. That
 * unbinder is returned and later reverses the work, clearing the click listeners and nulling every
 * bound field. Calling unbind a second time throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginPwdActivity$$ViewBinder<T extends LoginPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is absent from source; the description names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.btLogin, "field 'btLogin'");
    unbinder.btLoginView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so the instrumentation records this click
        // around the activity's own code.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These three views get no listener, so the unbinder does not keep them and only nulls their
    // fields.
    target.phoneEditText = finder.castView(finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'"), R.id.phoneEditText, "field 'phoneEditText'");
    target.pwdEditText = finder.castView(finder.findRequiredView(source, R.id.pwdEditText, "field 'pwdEditText'"), R.id.pwdEditText, "field 'pwdEditText'");
    target.loginPwdMainLl = finder.castView(finder.findRequiredView(source, R.id.loginPwdMainLl, "field 'loginPwdMainLl'"), R.id.loginPwdMainLl, "field 'loginPwdMainLl'");
    // All five clickable views share onViewClicked, so that method must tell them apart by the
    // view it receives, for example by its id.
    view = finder.findRequiredView(source, R.id.tvRegisterPhone, "field 'tvRegisterPhone' and method 'onViewClicked'");
    target.tvRegisterPhone = finder.castView(view, R.id.tvRegisterPhone, "field 'tvRegisterPhone'");
    unbinder.tvRegisterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvExemptPwd, "field 'tvExemptPwd' and method 'onViewClicked'");
    target.tvExemptPwd = finder.castView(view, R.id.tvExemptPwd, "field 'tvExemptPwd'");
    unbinder.tvExemptPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.wxLoginLl, "field 'wxLoginLl' and method 'onViewClicked'");
    target.wxLoginLl = finder.castView(view, R.id.wxLoginLl, "field 'wxLoginLl'");
    unbinder.wxLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivLoginBack, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = finder.castView(view, R.id.ivLoginBack, "field 'ivLoginBack'");
    unbinder.ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginPwdActivity> implements Unbinder {
    /**
     * Set to null after the first unbind and doubles as the already-cleared flag.
     */
    private T target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    View btLoginView;

    View tvRegisterPhoneView;

    View tvExemptPwdView;

    View wxLoginLlView;

    View ivLoginBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind is rejected here before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind in the same order, so the activity keeps no views or listeners. It runs while
     * the field still holds the target, which unbind() nulls afterward.
     */
    protected void unbind(T target) {
      btLoginView.setOnClickListener(null);
      target.btLogin = null;
      target.phoneEditText = null;
      target.pwdEditText = null;
      target.loginPwdMainLl = null;
      tvRegisterPhoneView.setOnClickListener(null);
      target.tvRegisterPhone = null;
      tvExemptPwdView.setOnClickListener(null);
      target.tvExemptPwd = null;
      wxLoginLlView.setOnClickListener(null);
      target.wxLoginLl = null;
      ivLoginBackView.setOnClickListener(null);
      target.ivLoginBack = null;
    }
  }
}
