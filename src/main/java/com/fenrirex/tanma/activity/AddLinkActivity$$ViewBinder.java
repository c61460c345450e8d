/*
 * Binds the add-link screen's views to the activity's fields, sends clicks on three of them to the
 * activity's single click handler, and later releases them again. bind looks up each view by id in
 * the given source and casts it into the matching field. For the three clickable views it also
 * stores the raw view on the unbinder and installs a debouncing listener that wraps onViewClicked
 * in instrumentation enter and exit calls. The returned unbinder keeps those views so unbind can
 * detach the listeners and clear the fields, and it can run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AddLinkActivity$$ViewBinder<T extends AddLinkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found, because unbind later needs these references after the target's fields are cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with this description in its message, if the layout has no view with
    // this id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ivCloseAddLinkPage, "field 'ivCloseAddLinkPage' and method 'onViewClicked'");
    target.ivCloseAddLinkPage = finder.castView(view, R.id.ivCloseAddLinkPage, "field 'ivCloseAddLinkPage'");
    unbinder.ivCloseAddLinkPageView = view;
    // The debouncing listener drops rapid repeat clicks, and the instrumentation enter and exit
    // calls bracket onViewClicked so each handled click is measured around the handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only views get no listener and are not kept on the unbinder.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.btAddRemark, "field 'btAddRemark' and method 'onViewClicked'");
    target.btAddRemark = finder.castView(view, R.id.btAddRemark, "field 'btAddRemark'");
    unbinder.btAddRemarkView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.etAddRemark = finder.castView(finder.findRequiredView(source, R.id.etAddRemark, "field 'etAddRemark'"), R.id.etAddRemark, "field 'etAddRemark'");
    view = finder.findRequiredView(source, R.id.ivDelLinkContent, "field 'ivDelLinkContent' and method 'onViewClicked'");
    target.ivDelLinkContent = finder.castView(view, R.id.ivDelLinkContent, "field 'ivDelLinkContent'");
    unbinder.ivDelLinkContentView = view;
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

  protected static class InnerUnbinder<T extends AddLinkActivity> implements Unbinder {
    private T target;

    View ivCloseAddLinkPageView;

    View btAddRemarkView;

    View ivDelLinkContentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws, since the target reference is cleared after
      // the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored on the unbinder, and before the target's
      // fields are set to null.
      ivCloseAddLinkPageView.setOnClickListener(null);
      target.ivCloseAddLinkPage = null;

      target.tvTitleText = null;

      btAddRemarkView.setOnClickListener(null);
      target.btAddRemark = null;

      target.etAddRemark = null;

      ivDelLinkContentView.setOnClickListener(null);
      target.ivDelLinkContent = null;
    }
  }
}
