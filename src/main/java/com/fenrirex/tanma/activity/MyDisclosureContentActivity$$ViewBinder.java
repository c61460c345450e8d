/*
 * Binds four views of MyDisclosureContentActivity's layout into that activity's fields and sends
 * clicks on the back title to onViewClicked. bind looks up each view by id in source and casts it
 * into the matching target field. It returns an InnerUnbinder that holds the target and the one
 * view with a listener, so a later unbind can detach that listener and clear the fields.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyDisclosureContentActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.MyDisclosureContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is not found in source, so every view
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The clicked view is kept in the unbinder so unbind can remove its listener without going
    // through the target's fields.
    unbinder.view2131298372 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so instrumentation measures the click
        // around onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.myDisclosureTL, "field 'myDisclosureTL'");
    target.myDisclosureTL = finder.castView(view, R.id.myDisclosureTL, "field 'myDisclosureTL'");
    view = finder.findRequiredView(source, R.id.disclosureVp, "field 'disclosureVp'");
    target.disclosureVp = finder.castView(view, R.id.disclosureVp, "field 'disclosureVp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.MyDisclosureContentActivity> implements Unbinder {
    private T target;

    View view2131298372;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference is what makes a repeated unbind detectable.
      this.target = null;
    }

    protected void unbind(final T target) {
      // The listener is removed before the fields are nulled; view2131298372 is the same view
      // tvTitleBack held.
      view2131298372.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.myDisclosureTL = null;
      target.disclosureVp = null;
    }
  }
}
