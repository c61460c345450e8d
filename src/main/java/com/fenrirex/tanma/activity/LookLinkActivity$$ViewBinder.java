/*
 * Binds LookLinkActivity's back image, title text and WebView to its fields, and routes clicks on
 * the image to the activity's no-argument onViewClicked. Only the image gets a listener, so the
 * unbinder keeps just that one view in order to detach it later. unbind nulls all three fields and
 * throws if it is called again.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LookLinkActivity$$ViewBinder<T extends LookLinkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivLookLinkPage, "field 'ivLookLinkPage' and method 'onViewClicked'");
    target.ivLookLinkPage = (ImageView) finder.castView(view, R.id.ivLookLinkPage, "field 'ivLookLinkPage'");
    unbinder.view2131296813 = view;
    // The clicked view is not passed on, because onViewClicked here takes no argument; the
    // NBSActionInstrumentation calls bracket the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    target.tvLookLinkTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvLookLinkTitleText, "field 'tvLookLinkTitleText'"), R.id.tvLookLinkTitleText, "field 'tvLookLinkTitleText'");
    // The WebView is also a required view, so the field is set by the time bind returns, before
    // initData calls loadUrl on it.
    target.wbLookLink = (WebView) finder.castView(finder.findRequiredView(source, R.id.wbLookLink, "field 'wbLookLink'"), R.id.wbLookLink, "field 'wbLookLink'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LookLinkActivity> implements Unbinder {
    private T target;

    View view2131296813;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listener first drops the anonymous listener's captured reference to the target
     * before the fields are nulled.
     */
    protected void unbind(final T target) {
      view2131296813.setOnClickListener(null);
      target.ivLookLinkPage = null;
      target.tvLookLinkTitleText = null;
      target.wbLookLink = null;
    }
  }
}
