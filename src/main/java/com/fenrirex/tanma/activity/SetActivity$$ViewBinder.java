/*
 * Binds SetActivity's view fields and routes their clicks. bind looks up each required view in
 * source by resource id, casts it, and stores it in the matching target field. Nine of the views
 * also get a debouncing click listener that forwards to target.onViewClicked between NBS
 * click-event enter and exit calls, and those nine are recorded on the returned InnerUnbinder.
 * Calling unbind on that object once detaches the listeners and nulls all fourteen fields that
 * bind set, so bind must run before any code reads those fields.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The generic bound lets the same binder serve SetActivity or any subclass of it, since every
 * field it writes is declared on SetActivity.
 */
public class SetActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.SetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound; subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view in turn; only the current one is needed until it is cast and
    // recorded.
    View view;
    // The description string names the field and method, and appears in the exception ButterKnife
    // raises when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    // castView fails if the layout's view with this id is not a TextView, so the layout and the
    // field types must agree.
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept separately so unbind can still remove the listener after the target field has been
    // nulled.
    unbinder.tvTitleBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter and exit bracket the forwarded call so the NBS agent can attribute the click;
        // every listener below repeats this pattern.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only view: it gets no listener, so it needs no slot on the unbinder.
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.llUpdatePhone, "field 'llUpdatePhone' and method 'onViewClicked'");
    // Cast as a RelativeLayout while llUpdatePwd and the other ll rows are LinearLayouts, so each
    // cast must match the layout's element type.
    target.llUpdatePhone = (RelativeLayout) finder.castView(view, R.id.llUpdatePhone, "field 'llUpdatePhone'");
    unbinder.llUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llUpdateWeChatPhone, "field 'llUpdateWeChatPhone' and method 'onViewClicked'");
    target.llUpdateWeChatPhone = (RelativeLayout) finder.castView(view, R.id.llUpdateWeChatPhone, "field 'llUpdateWeChatPhone'");
    unbinder.llUpdateWeChatPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llUpdatePwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = (LinearLayout) finder.castView(view, R.id.llUpdatePwd, "field 'llUpdatePwd'");
    unbinder.llUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCallCustomer, "field 'llCallCustomer' and method 'onViewClicked'");
    target.llCallCustomer = (LinearLayout) finder.castView(view, R.id.llCallCustomer, "field 'llCallCustomer'");
    unbinder.llCallCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llHelpCenter, "field 'llHelpCenter' and method 'onViewClicked'");
    target.llHelpCenter = (LinearLayout) finder.castView(view, R.id.llHelpCenter, "field 'llHelpCenter'");
    unbinder.llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCheckUpdate, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = (LinearLayout) finder.castView(view, R.id.llCheckUpdate, "field 'llCheckUpdate'");
    unbinder.llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = (TextView) finder.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'");
    unbinder.tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The logout button: onViewClicked opens the confirm dialog for this id.
    view = finder.findRequiredView(source, R.id.btMeOutLogin, "field 'btMeOutLogin' and method 'onViewClicked'");
    target.btMeOutLogin = (Button) finder.castView(view, R.id.btMeOutLogin, "field 'btMeOutLogin'");
    unbinder.btMeOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The remaining four views are only written to by the activity and take no clicks.
    target.llUserAccountInfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llUserAccountInfo, "field 'llUserAccountInfo'"), R.id.llUserAccountInfo, "field 'llUserAccountInfo'");
    target.tvPhoneState = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPhoneState, "field 'tvPhoneState'"), R.id.tvPhoneState, "field 'tvPhoneState'");
    target.tvWxState = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvWxState, "field 'tvWxState'"), R.id.tvWxState, "field 'tvWxState'");
    target.tvVersionCode = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvVersionCode, "field 'tvVersionCode'"), R.id.tvVersionCode, "field 'tvVersionCode'");
    // The caller keeps this unbinder to undo the bindings later.
    return unbinder;
  }

  /**
   * Hook returning the unbinder that bind fills in; the default keeps only the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.SetActivity> implements Unbinder {
    View tvTitleBackView;

    View llUpdatePhoneView;

    View llUpdateWeChatPhoneView;

    View llUpdatePwdView;

    View llCallCustomerView;

    View llHelpCenterView;

    View llCheckUpdateView;

    View tvUserAgreementView;

    View btMeOutLoginView;

    /**
     * Non-null from construction until the first unbind; it doubles as the flag that the bindings
     * are still live.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast instead of touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the work, so a call that throws inside unbind(target) leaves it set.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; the last four fields had no listener
     * and are only nulled.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      llUpdatePhoneView.setOnClickListener(null);
      target.llUpdatePhone = null;
      llUpdateWeChatPhoneView.setOnClickListener(null);
      target.llUpdateWeChatPhone = null;
      llUpdatePwdView.setOnClickListener(null);
      target.llUpdatePwd = null;
      llCallCustomerView.setOnClickListener(null);
      target.llCallCustomer = null;
      llHelpCenterView.setOnClickListener(null);
      target.llHelpCenter = null;
      llCheckUpdateView.setOnClickListener(null);
      target.llCheckUpdate = null;
      tvUserAgreementView.setOnClickListener(null);
      target.tvUserAgreement = null;
      btMeOutLoginView.setOnClickListener(null);
      target.btMeOutLogin = null;
      target.llUserAccountInfo = null;
      target.tvPhoneState = null;
      target.tvWxState = null;
      target.tvVersionCode = null;
    }
  }
}
