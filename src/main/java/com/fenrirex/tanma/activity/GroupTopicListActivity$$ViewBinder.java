/*
 * Binds six views of GroupTopicListActivity into its fields and sends clicks on the back title and
 * the create-topic row to onViewClicked. bind looks up each required view by id and casts it to
 * the field's type, including the custom pull-to-refresh list. It keeps only the two clickable
 * views on an InnerUnbinder. unbind uses those two views to remove their listeners, then nulls all
 * six fields. Each click runs between enter and exit instrumentation calls. The unbinder refuses a
 * second unbind.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupTopicListActivity$$ViewBinder<T extends GroupTopicListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The back title and the create-topic row share this kind of handler, and onViewClicked
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The title text is only assigned, with no listener, so the unbinder does not keep it.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.llCreateTopic, "field 'llCreateTopic' and method 'onViewClicked'");
    target.llCreateTopic = finder.castView(view, R.id.llCreateTopic, "field 'llCreateTopic'");
    unbinder.llCreateTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The loading placeholder, the empty placeholder and the list are plain fields with no
    // listeners, so only the fields are set.
    view = finder.findRequiredView(source, R.id.llMyTopLisLoad, "field 'llMyTopLisLoad'");
    target.llMyTopLisLoad = finder.castView(view, R.id.llMyTopLisLoad, "field 'llMyTopLisLoad'");
    view = finder.findRequiredView(source, R.id.llMyTopLisNull, "field 'llMyTopLisNull'");
    target.llMyTopLisNull = finder.castView(view, R.id.llMyTopLisNull, "field 'llMyTopLisNull'");
    view = finder.findRequiredView(source, R.id.rvTopicList, "field 'rvTopicList'");
    // castView's generic return takes the field's type, so the view is cast to
    // PullToRefreshRecyclerView here.
    target.rvTopicList = finder.castView(view, R.id.rvTopicList, "field 'rvTopicList'");
    return unbinder;
  }

  /**
   * Protected factory that a subclass binder can override to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopicListActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View llCreateTopicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {

      T target = this.target;
      // The target is nulled after the first unbind, so a repeat call ends in this exception.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      // Listeners are cleared through the views saved at bind time before the target fields are
      // nulled.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;

      llCreateTopicView.setOnClickListener(null);
      target.llCreateTopic = null;
      target.llMyTopLisLoad = null;
      target.llMyTopLisNull = null;
      target.rvTopicList = null;
    }
  }
}
