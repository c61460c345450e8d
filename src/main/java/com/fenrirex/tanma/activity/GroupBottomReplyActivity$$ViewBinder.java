/*
 * Binds the reply sheet's views to GroupBottomReplyActivity fields for ButterKnife. bind finds
 * each required view in source and casts it into its field. ivGroupReplyDown and ivGroupReplyHead
 * also get a debouncing listener that routes to target.onViewClicked. The InnerUnbinder keeps
 * those two views so unbind can detach their listeners and clear all six fields. It refuses to run
 * a second time.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupBottomReplyActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.GroupBottomReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be saved on it right after lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup result stays in view because it is needed for the field, the unbinder and the
    // listener. A missing id throws, naming the field and method.
    view = finder.findRequiredView(source, R.id.ivGroupReplyDown, "field 'ivGroupReplyDown' and method 'onViewClicked'");
    target.ivGroupReplyDown = finder.<ImageView>castView(view, R.id.ivGroupReplyDown, "field 'ivGroupReplyDown'");
    unbinder.view2131296783 = view;
    // Repeat taps that come too quickly are dropped by the debouncing listener. The
    // instrumentation enter and exit calls surround the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The head image gets a listener as well, but onViewClicked acts only on ivGroupReplyDown, so
    // its clicks reach the default branch.
    view = finder.findRequiredView(source, R.id.ivGroupReplyHead, "field 'ivGroupReplyHead' and method 'onViewClicked'");
    target.ivGroupReplyHead = finder.<ImageView>castView(view, R.id.ivGroupReplyHead, "field 'ivGroupReplyHead'");
    unbinder.view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click handler, including the PullToRefreshRecyclerView, are only cast and
    // stored; the unbinder keeps no reference to them.
    target.tvGroupReplyName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvGroupReplyName, "field 'tvGroupReplyName'"), R.id.tvGroupReplyName, "field 'tvGroupReplyName'");
    target.tvGroupReplyTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvGroupReplyTime, "field 'tvGroupReplyTime'"), R.id.tvGroupReplyTime, "field 'tvGroupReplyTime'");
    target.tvGroupReplyContent = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvGroupReplyContent, "field 'tvGroupReplyContent'"), R.id.tvGroupReplyContent, "field 'tvGroupReplyContent'");
    target.rvGroupReply = finder.<PullToRefreshRecyclerView>castView(finder.<View>findRequiredView(source, R.id.rvGroupReply, "field 'rvGroupReply'"), R.id.rvGroupReply, "field 'rvGroupReply'");
    return unbinder;
  }

  /**
   * A protected factory that a subclass binder can override to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.GroupBottomReplyActivity> implements Unbinder {
    /**
     * Nulled after the first unbind so a repeat call can be detected.
     */
    private T target;

    View view2131296783;

    View view2131296784;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views before the matching fields are nulled, so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      view2131296783.setOnClickListener(null);
      target.ivGroupReplyDown = null;
      view2131296784.setOnClickListener(null);
      target.ivGroupReplyHead = null;
      target.tvGroupReplyName = null;
      target.tvGroupReplyTime = null;
      target.tvGroupReplyContent = null;
      target.rvGroupReply = null;
    }
  }
}
