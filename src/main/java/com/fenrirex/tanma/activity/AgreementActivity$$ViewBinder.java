/*
 * Binds the agreement screen's four views to the activity's fields, sends clicks on the back text
 * and the confirm button to onViewClicked, and releases everything on unbind. The unbinder keeps
 * only the two clickable views, because unbind removes their listeners through these stored
 * references. unbind clears every bound field, and the unbinder refuses to run a second time.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The agreement text and the title are looked up and cast, but they get no listener.
    target.tvAgreement = finder.castView(finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'"), R.id.tvAgreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The listener is debounced, so quick repeat taps reach the handler once, and the
    // instrumentation calls wrap each handled click.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.btAgConfirm, "field 'btAgConfirm' and method 'onViewClicked'");
    target.btAgConfirm = finder.castView(view, R.id.btAgConfirm, "field 'btAgConfirm'");
    unbinder.btAgConfirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AgreementActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btAgConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each field is set to null after its listener, if any, is removed, so the activity no
      // longer holds the views.
      target.tvAgreement = null;

      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;

      target.tvTitleText = null;

      btAgConfirmView.setOnClickListener(null);
      target.btAgConfirm = null;
    }
  }
}
