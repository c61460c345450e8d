/*
 * Binds the question-list activity's view fields to views found by id in the source, and sends
 * clicks on three of those views to the activity's single onViewClicked handler. bind looks up
 * each required view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps the raw view on an InnerUnbinder, so that its listener can be removed later.
 * unbind must follow bind exactly once: it clears those listeners and sets every bound field to
 * null, and a second call throws.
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

public class GroupShareShowQuestionListActivity$$ViewBinder<T extends GroupShareShowQuestionListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found. createUnbinder is a protected hook, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The description names both
    // the field and the click method, so that failure says what needed the view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The instrumentation enter and exit calls bracket the activity's handler, so the recorded
        // click spans exactly the work done in onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click method are cast and stored directly and are not kept on the unbinder,
    // since there is no listener to remove from them later.
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvAdSharePageAddGroup, "field 'tvAdSharePageAddGroup' and method 'onViewClicked'");
    target.tvAdSharePageAddGroup = (TextView) finder.castView(view, R.id.tvAdSharePageAddGroup, "field 'tvAdSharePageAddGroup'");
    unbinder.tvAdSharePageAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvQuestionGroupShareList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvQuestionGroupShareList, "field 'rvQuestionGroupShareList'"), R.id.rvQuestionGroupShareList, "field 'rvQuestionGroupShareList'");
    target.groupShareQuestionPageLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.groupShareQuestionPageLoading, "field 'groupShareQuestionPageLoading'"), R.id.groupShareQuestionPageLoading, "field 'groupShareQuestionPageLoading'");
    target.llNullQuestionData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNullQuestionData, "field 'llNullQuestionData'"), R.id.llNullQuestionData, "field 'llNullQuestionData'");
    view = finder.findRequiredView(source, R.id.tvNullAdSharePageAskGroup, "field 'tvNullAdSharePageAskGroup' and method 'onViewClicked'");
    target.tvNullAdSharePageAskGroup = (TextView) finder.castView(view, R.id.tvNullAdSharePageAskGroup, "field 'tvNullAdSharePageAskGroup'");
    unbinder.tvNullAdSharePageAskGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the target reference and the three clickable views. The views are kept here because the
   * target's own fields are nulled during unbind and could not be used to reach them.
   */
  protected static class InnerUnbinder<T extends GroupShareShowQuestionListActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View tvAdSharePageAddGroupView;

    View tvNullAdSharePageAskGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails loudly instead of
      // clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed alongside its field, so a click arriving after unbind cannot call
      // onViewClicked on a target whose views are already null.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      tvAdSharePageAddGroupView.setOnClickListener(null);
      target.tvAdSharePageAddGroup = null;
      target.rvQuestionGroupShareList = null;
      target.groupShareQuestionPageLoading = null;
      target.llNullQuestionData = null;
      tvNullAdSharePageAskGroupView.setOnClickListener(null);
      target.tvNullAdSharePageAskGroup = null;
    }
  }
}
