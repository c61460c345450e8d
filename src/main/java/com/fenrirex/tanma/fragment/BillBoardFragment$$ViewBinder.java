/*
 * Binds the bill-board fragment's layout views to its fields and hooks six of them to the
 * fragment's single click handler. bind() looks up each view by id in source, casts it and assigns
 * it to the target field. It records every clickable view in an InnerUnbinder, which it returns.
 * Each click listener wraps target.onViewClicked in NBSActionInstrumentation enter and exit calls.
 * Calling unbind() on the returned object removes those listeners and nulls every bound field; a
 * second call throws.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BillBoardFragment$$ViewBinder<T extends BillBoardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; unbind later needs those exact View references to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView reports the same description if the view is not of the cast type, so a layout
    // mismatch surfaces here at bind time.
    target.llMyRanking = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMyRanking, "field 'llMyRanking'"), R.id.llMyRanking, "field 'llMyRanking'");
    target.billTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.bill_title_text, "field 'billTitleText'"), R.id.bill_title_text, "field 'billTitleText'");
    View view;
    // The description names both the field and onViewClicked because this one lookup serves the
    // field assignment and the click binding.
    view = finder.findRequiredView(source, R.id.theMonth_data_text, "field 'theMonthDataText' and method 'onViewClicked'");
    target.theMonthDataText = (TextView) finder.castView(view, R.id.theMonth_data_text, "field 'theMonthDataText'");
    // The uncast View is kept so unbind can call setOnClickListener(null) without touching the
    // target, whose fields are nulled in the same pass.
    unbinder.theMonthDataTextView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs; every clickable
    // view gets the same forwarding body, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter is called before the fragment handler and exit after it, so the instrumentation
        // brackets exactly the time spent in onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.moneyText = (TextView) finder.castView(finder.findRequiredView(source, R.id.money_text, "field 'moneyText'"), R.id.money_text, "field 'moneyText'");
    target.taskDataText = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_data_text, "field 'taskDataText'"), R.id.task_data_text, "field 'taskDataText'");
    target.rvBillDetailList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvBillDetailList, "field 'rvBillDetailList'"), R.id.rvBillDetailList, "field 'rvBillDetailList'");
    view = finder.findRequiredView(source, R.id.jump_btn, "field 'jumpBtn' and method 'onViewClicked'");
    target.jumpBtn = (TextView) finder.castView(view, R.id.jump_btn, "field 'jumpBtn'");
    unbinder.jumpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.noneImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.none_image, "field 'noneImage'"), R.id.none_image, "field 'noneImage'");
    target.noneLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.none_layout, "field 'noneLayout'"), R.id.none_layout, "field 'noneLayout'");
    target.billLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.bill_layout, "field 'billLayout'"), R.id.bill_layout, "field 'billLayout'");
    target.moreLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.more_layout, "field 'moreLayout'"), R.id.more_layout, "field 'moreLayout'");
    view = finder.findRequiredView(source, R.id.fold_text, "field 'foldText' and method 'onViewClicked'");
    target.foldText = (TextView) finder.castView(view, R.id.fold_text, "field 'foldText'");
    unbinder.foldTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.loadLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
    target.topTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'"), R.id.top_title_text, "field 'topTitleText'");
    target.dataTitleLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.data_title_layout, "field 'dataTitleLayout'"), R.id.data_title_layout, "field 'dataTitleLayout'");
    view = finder.findRequiredView(source, R.id.ll_create_group, "field 'llCreateGroup' and method 'onViewClicked'");
    target.llCreateGroup = (LinearLayout) finder.castView(view, R.id.ll_create_group, "field 'llCreateGroup'");
    unbinder.llCreateGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_release_remark, "field 'llReleaseRemark' and method 'onViewClicked'");
    target.llReleaseRemark = (LinearLayout) finder.castView(view, R.id.ll_release_remark, "field 'llReleaseRemark'");
    unbinder.llReleaseRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_content, "field 'llShareContent' and method 'onViewClicked'");
    target.llShareContent = (LinearLayout) finder.castView(view, R.id.ll_share_content, "field 'llShareContent'");
    unbinder.llShareContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // All fields are assigned and all six listeners installed by this point; the caller must keep
    // this unbinder to release them later.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass; the default
   * just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the six clickable views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends BillBoardFragment> implements Unbinder {
    private T target;

    View theMonthDataTextView;

    View jumpBtnView;

    View foldTextView;

    View llCreateGroupView;

    View llReleaseRemarkView;

    View llShareContentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the nulling of target always wrap whatever unbind(T) a subclass
     * supplies.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of touching views that were
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbind(T) is what arms the guard above for the next call.
      target = null;
    }

    protected void unbind(T target) {
      target.llMyRanking = null;
      target.billTitleText = null;
      // Each listener is removed before the matching field is nulled; the stored View is used
      // because the target field is about to become null.
      theMonthDataTextView.setOnClickListener(null);
      target.theMonthDataText = null;
      target.moneyText = null;
      target.taskDataText = null;
      target.rvBillDetailList = null;
      jumpBtnView.setOnClickListener(null);
      target.jumpBtn = null;
      target.noneImage = null;
      target.noneLayout = null;
      target.billLayout = null;
      target.moreLayout = null;
      foldTextView.setOnClickListener(null);
      target.foldText = null;
      target.loadLayout = null;
      target.topTitleText = null;
      target.dataTitleLayout = null;
      llCreateGroupView.setOnClickListener(null);
      target.llCreateGroup = null;
      llReleaseRemarkView.setOnClickListener(null);
      target.llReleaseRemark = null;
      llShareContentView.setOnClickListener(null);
      target.llShareContent = null;
    }
  }
}
