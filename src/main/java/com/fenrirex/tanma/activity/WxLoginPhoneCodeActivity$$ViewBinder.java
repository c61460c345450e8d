/*
 * Binds the activity's views to its fields and routes two of them to its click handler. bind looks
 * up each required view by id through the Finder and casts it into the matching target field. For
 * the back button and the resend label it also installs a debouncing listener that forwards to
 * target.onViewClicked. Those two views are kept on the returned InnerUnbinder so that unbind can
 * detach their listeners and null every bound field.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WxLoginPhoneCodeActivity$$ViewBinder<T extends WxLoginPhoneCodeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from source, and the description
    // string becomes part of that error message.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Only views that get a listener are kept here, because unbind needs a handle to clear the
    // listener. Views bound only to a field need no such handle.
    unbinder.tvTitleBackView = view;
    // The instrumentation exit call is reached only when onViewClicked returns normally, so a
    // throwing handler leaves the enter call without its exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.tvWxLoginTitle = finder.castView(finder.findRequiredView(source, R.id.tvWxLoginTitle, "field 'tvWxLoginTitle'"), R.id.tvWxLoginTitle, "field 'tvWxLoginTitle'");
    target.vcetWxLogin = finder.castView(finder.findRequiredView(source, R.id.vcetWxLogin, "field 'vcetWxLogin'"), R.id.vcetWxLogin, "field 'vcetWxLogin'");
    view = finder.findRequiredView(source, R.id.tvWxLoginCountDown, "field 'tvWxLoginCountDown' and method 'onViewClicked'");
    target.tvWxLoginCountDown = finder.castView(view, R.id.tvWxLoginCountDown, "field 'tvWxLoginCountDown'");
    unbinder.tvWxLoginCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WxLoginPhoneCodeActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View tvWxLoginCountDownView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // view handles again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared on the stored views and the activity's fields are set to null. The
     * method is protected so a subclass binder can clear more before or after it.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvWxLoginTitle = null;
      target.vcetWxLogin = null;
      tvWxLoginCountDownView.setOnClickListener(null);
      target.tvWxLoginCountDown = null;
    }
  }
}
