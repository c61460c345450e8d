/*
 * Binds the banned-cause screen's views to the activity's fields and routes its two clickable
 * views to onViewClicked. bind looks up each required view in the source by its id and casts it
 * into the matching field. It returns an InnerUnbinder that keeps the clickable views, so a later
 * unbind can detach their listeners and null every field, once only.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BannedCauseActivity$$ViewBinder<T extends BannedCauseActivity> implements ViewBinder<T> {

  /**
   * The description string given with each lookup is used only in the error message: if a required
   * view is absent the lookup throws rather than leaving a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Saved on the unbinder so its listener can still be removed after the activity field has been
    // nulled.
    inner.tvTitleBackView = view;
    // The debouncing listener filters rapid repeat clicks; doClick brackets the shared handler
    // with instrumentation enter and exit calls, so exit must come after the handler returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ivBannedHead, "field 'ivBannedHead'");
    target.ivBannedHead = finder.castView(view, R.id.ivBannedHead, "field 'ivBannedHead'");
    view = finder.findRequiredView(source, R.id.tvBannedUserName, "field 'tvBannedUserName'");
    target.tvBannedUserName = finder.castView(view, R.id.tvBannedUserName, "field 'tvBannedUserName'");
    view = finder.findRequiredView(source, R.id.tvBannedType, "field 'tvBannedType'");
    target.tvBannedType = finder.castView(view, R.id.tvBannedType, "field 'tvBannedType'");
    view = finder.findRequiredView(source, R.id.tvBannedCause, "field 'tvBannedCause'");
    target.tvBannedCause = finder.castView(view, R.id.tvBannedCause, "field 'tvBannedCause'");
    view = finder.findRequiredView(source, R.id.tvLookHint, "field 'tvLookHint'");
    target.tvLookHint = finder.castView(view, R.id.tvLookHint, "field 'tvLookHint'");
    // Goes to the same onViewClicked as the back view, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.btBannedLookAgreement, "field 'btBannedLookAgreement' and method 'onViewClicked'");
    target.btBannedLookAgreement = finder.castView(view, R.id.btBannedLookAgreement, "field 'btBannedLookAgreement'");
    inner.btBannedLookAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llBannedLoad, "field 'llBannedLoad'");
    target.llBannedLoad = finder.castView(view, R.id.llBannedLoad, "field 'llBannedLoad'");
    return inner;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BannedCauseActivity> implements Unbinder {
    /**
     * Set while bindings are live and nulled after the first unbind; that null is how a repeated
     * call is detected.
     */
    private T target;

    View tvTitleBackView;

    View btBannedLookAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of clearing already-nulled fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached through the views saved during bind, because the matching target
     * fields are nulled in this same pass.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.ivBannedHead = null;
      target.tvBannedUserName = null;
      target.tvBannedType = null;
      target.tvBannedCause = null;
      target.tvLookHint = null;
      btBannedLookAgreementView.setOnClickListener(null);
      target.btBannedLookAgreement = null;
      target.llBannedLoad = null;
    }
  }
}
