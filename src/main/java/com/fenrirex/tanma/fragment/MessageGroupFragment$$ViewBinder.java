/*
 * Binds the fragment's four views by id from a source object, hooks the manager title's click to
 * the fragment, and returns an unbinder that later clears them. bind looks up each required view
 * through the Finder and casts it into the matching fragment field. It keeps the clickable view in
 * the unbinder so that unbind can remove its listener before nulling the fields, and unbind may
 * run only once.
 */
package com.fenrirex.tanma.fragment;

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

public class MessageGroupFragment$$ViewBinder<T extends MessageGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so the clickable view can be stored in it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleMessageManager, "field 'tvTitleMessageManager' and method 'onViewClicked'");
    target.tvTitleMessageManager = finder.castView(view, R.id.tvTitleMessageManager, "field 'tvTitleMessageManager'");
    unbinder.tvTitleMessageManagerView = view;
    // Clicks pass through the library's debouncing listener and are forwarded to onViewClicked
    // between paired instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked();
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.messageTL, "field 'messageTL'");
    target.messageTL = finder.castView(view, R.id.messageTL, "field 'messageTL'");
    view = finder.findRequiredView(source, R.id.messageVp, "field 'messageVp'");
    target.messageVp = finder.castView(view, R.id.messageVp, "field 'messageVp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageGroupFragment> implements Unbinder {
    private T target;

    View tvTitleMessageManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes any second call throw, so the bindings
      // are released once.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener, which captured the target fragment,
      // from the view.
      tvTitleMessageManagerView.setOnClickListener(null);
      target.tvTitleMessageManager = null;
      target.tvTitleText = null;
      target.messageTL = null;
      target.messageVp = null;
    }
  }
}
