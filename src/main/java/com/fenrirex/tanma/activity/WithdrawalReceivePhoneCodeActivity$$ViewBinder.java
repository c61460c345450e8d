/*
 * Binds the withdrawal verification screen's views into the activity's fields by resource id and
 * sends clicks on the back text, the get-code text and the submit button to the activity's single
 * onViewClicked method. The returned InnerUnbinder keeps the three clickable views so that unbind
 * can detach their listeners and null every bound field. bind must run before unbind, and unbind
 * succeeds only once.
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

public class WithdrawalReceivePhoneCodeActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.WithdrawalReceivePhoneCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded as soon as it is
    // found; createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the layout lacks this id, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The view is kept so that unbind can later remove its click listener.
    unbinder.tvTitleBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The instrumentation enter and exit calls wrap the handler, so the measured span covers
          // the whole onViewClicked call.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without click handlers are only assigned, not stored in the unbinder, because there is
    // no listener to detach.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.edReceiveCode = finder.castView(finder.findRequiredView(source, R.id.edReceiveCode, "field 'edReceiveCode'"), R.id.edReceiveCode, "field 'edReceiveCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btSubmitCode, "field 'btSubmitCode' and method 'onViewClicked'");
    target.btSubmitCode = finder.castView(view, R.id.btSubmitCode, "field 'btSubmitCode'");
    unbinder.btSubmitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvHidePhone = finder.castView(finder.findRequiredView(source, R.id.tvHidePhone, "field 'tvHidePhone'"), R.id.tvHidePhone, "field 'tvHidePhone'");
    // codeLine is bound as a plain View with no cast.
    target.codeLine = finder.findRequiredView(source, R.id.codeLine, "field 'codeLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.WithdrawalReceivePhoneCodeActivity> implements Unbinder {
    View tvTitleBackView;

    View tvGetCodeView;

    View btSubmitCodeView;

    /**
     * Once unbind has run, target is null, and that null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here rather than touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the stored views, and every field that bind set is nulled so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.edReceiveCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      btSubmitCodeView.setOnClickListener(null);
      target.btSubmitCode = null;
      target.tvHidePhone = null;
      target.codeLine = null;
    }
  }
}
