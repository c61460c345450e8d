/*
 * Binds four views from the activity's layout into the activity's fields and routes clicks on the
 * back arrow and the code button to onViewClicked. Each view is looked up by id, cast to its field
 * type and stored on the target. The returned unbinder keeps the two clickable views so it can
 * detach their listeners and clear the fields later; unbind works only once.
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

public class WxLoginPhoneActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.WxLoginPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession; both bound buttons
    // share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      // The enter/exit instrumentation calls bracket the real handler so the click is timed around
      // it.
      NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.wxPhoneEditText, "field 'wxPhoneEditText'");
    target.wxPhoneEditText = (EditText) finder.castView(view, R.id.wxPhoneEditText, "field 'wxPhoneEditText'");
    view = finder.findRequiredView(source, R.id.btWxGetVerificationCode, "field 'btWxGetVerificationCode' and method 'onViewClicked'");
    target.btWxGetVerificationCode = (Button) finder.castView(view, R.id.btWxGetVerificationCode, "field 'btWxGetVerificationCode'");
    unbinder.btWxGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the clickable views so their listeners can be removed without looking
   * the views up again.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.WxLoginPhoneActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btWxGetVerificationCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields are nulled, which lets the null check above
      // detect a repeated call.
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached before the fields are cleared so the views no longer call back into
      // the activity.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.wxPhoneEditText = null;
      btWxGetVerificationCodeView.setOnClickListener(null);
      target.btWxGetVerificationCode = null;
    }
  }
}
