/*
 * Binds LookMoreGroupMember's annotated fields to views in its inflated layout and sends taps on
 * its two clickable title views to its click handler. bind looks up each required view by id,
 * casts it into the matching target field, and keeps the clickable views in an InnerUnbinder. That
 * unbinder later detaches the listeners and clears the fields. bind must run before any of these
 * fields are read, and unbind may run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LookMoreGroupMember$$ViewBinder<T extends LookMoreGroupMember> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error raised when this id is missing from the layout,
    // so a layout that drops the view fails here at bind time.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The raw view is kept on the unbinder because unbind clears its listener after the target's
    // field has already been set to null.
    unbinder.tvTitleBackView = view;
    // Both clickable views route into the same target.onViewClicked, which tells them apart by
    // view id; the enter and exit calls wrap the click for instrumentation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvTitleMemberManager, "field 'tvTitleMemberManager' and method 'onViewClicked'");
    target.tvTitleMemberManager = finder.castView(view, R.id.tvTitleMemberManager, "field 'tvTitleMemberManager'");
    unbinder.tvTitleMemberManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvGroupLookMoreMemberList = finder.castView(finder.findRequiredView(source, R.id.rvGroupLookMoreMemberList, "field 'rvGroupLookMoreMemberList'"), R.id.rvGroupLookMoreMemberList, "field 'rvGroupLookMoreMemberList'");
    target.llLookMoreMemberLoad = finder.castView(finder.findRequiredView(source, R.id.llLookMoreMemberLoad, "field 'llLookMoreMemberLoad'"), R.id.llLookMoreMemberLoad, "field 'llLookMoreMemberLoad'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LookMoreGroupMember> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private T target;

    View tvTitleBackView;

    View tvTitleMemberManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A second unbind call throws instead of running again on cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: listeners are removed from the kept views first, then every bound field is set
     * to null.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      tvTitleMemberManagerView.setOnClickListener(null);
      target.tvTitleMemberManager = null;
      target.rvGroupLookMoreMemberList = null;
      target.llLookMoreMemberLoad = null;
    }
  }
}
