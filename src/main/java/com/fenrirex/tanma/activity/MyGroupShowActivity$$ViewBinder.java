/*
 * Connects MyGroupShowActivity's view fields to the views of its layout, sends taps on six of
 * those views to the activity's onViewClicked, and can undo both. bind looks up each required view
 * by id in source and casts it into the matching target field. For each clickable view it also
 * stores the view in an InnerUnbinder and installs a debouncing click listener wrapped in NBS
 * click-event enter and exit calls. The returned InnerUnbinder keeps the target and those six
 * views, and its unbind clears the listeners and nulls the target's fields. Unbinding works once;
 * a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * T is bounded by MyGroupShowActivity, and the binder sits in the same package, so it can write
 * the activity's package-private view fields directly.
 */
public class MyGroupShowActivity$$ViewBinder<T extends MyGroupShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it right
    // after its listener is set; createUnbinder is the hook that decides which unbinder class is
    // used.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the description string (field
    // and method names) is what appears in that error.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // Every clickable view gets this same listener shape: DebouncingOnClickListener drops clicks
    // that arrive inside its debounce window, and doClick brackets onViewClicked with the NBS
    // enter and exit calls so the tap is recorded around the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are only assigned to the target and are not kept in the
    // unbinder, because unbinding has nothing to clear on them beyond the field.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    // The content image also forwards taps to onViewClicked, which decides by view id what, if
    // anything, to do with it.
    view = finder.findRequiredView(source, R.id.ivGroupShowContentImg, "field 'ivGroupShowContentImg' and method 'onViewClicked'");
    target.ivGroupShowContentImg = finder.castView(view, R.id.ivGroupShowContentImg, "field 'ivGroupShowContentImg'");
    unbinder.ivGroupShowContentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivGroupShowAddHead, "field 'ivGroupShowAddHead'");
    target.ivGroupShowAddHead = finder.castView(view, R.id.ivGroupShowAddHead, "field 'ivGroupShowAddHead'");
    view = finder.findRequiredView(source, R.id.tvGroupShowAddTitle, "field 'tvGroupShowAddTitle'");
    target.tvGroupShowAddTitle = finder.castView(view, R.id.tvGroupShowAddTitle, "field 'tvGroupShowAddTitle'");
    view = finder.findRequiredView(source, R.id.tvGroupShowAddDesc, "field 'tvGroupShowAddDesc'");
    target.tvGroupShowAddDesc = finder.castView(view, R.id.tvGroupShowAddDesc, "field 'tvGroupShowAddDesc'");
    view = finder.findRequiredView(source, R.id.tvGroupShowAddGroup, "field 'tvGroupShowAddGroup' and method 'onViewClicked'");
    target.tvGroupShowAddGroup = finder.castView(view, R.id.tvGroupShowAddGroup, "field 'tvGroupShowAddGroup'");
    unbinder.tvGroupShowAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // castView checks the found view against the field's NestedScrollView type and raises an error
    // naming the field if the layout holds a different class.
    view = finder.findRequiredView(source, R.id.groupShowNS, "field 'groupShowNS'");
    target.groupShowNS = finder.castView(view, R.id.groupShowNS, "field 'groupShowNS'");
    view = finder.findRequiredView(source, R.id.ivGroupShowDetailGood, "field 'ivGroupShowDetailGood'");
    target.ivGroupShowDetailGood = finder.castView(view, R.id.ivGroupShowDetailGood, "field 'ivGroupShowDetailGood'");
    view = finder.findRequiredView(source, R.id.tvGroupShowDetailGood, "field 'tvGroupShowDetailGood'");
    target.tvGroupShowDetailGood = finder.castView(view, R.id.tvGroupShowDetailGood, "field 'tvGroupShowDetailGood'");
    // The clickable target for the vote is the whole LinearLayout row, not its icon or count text,
    // so a tap anywhere in the row reaches onViewClicked with this row's id.
    view = finder.findRequiredView(source, R.id.llGroupShowDetailGood, "field 'llGroupShowDetailGood' and method 'onViewClicked'");
    target.llGroupShowDetailGood = finder.castView(view, R.id.llGroupShowDetailGood, "field 'llGroupShowDetailGood'");
    unbinder.llGroupShowDetailGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivGroupShowDetailUnGood, "field 'ivGroupShowDetailUnGood'");
    target.ivGroupShowDetailUnGood = finder.castView(view, R.id.ivGroupShowDetailUnGood, "field 'ivGroupShowDetailUnGood'");
    view = finder.findRequiredView(source, R.id.tvGroupShowDetailUnGood, "field 'tvGroupShowDetailUnGood'");
    target.tvGroupShowDetailUnGood = finder.castView(view, R.id.tvGroupShowDetailUnGood, "field 'tvGroupShowDetailUnGood'");
    view = finder.findRequiredView(source, R.id.llGroupShowDetailUnGood, "field 'llGroupShowDetailUnGood' and method 'onViewClicked'");
    target.llGroupShowDetailUnGood = finder.castView(view, R.id.llGroupShowDetailUnGood, "field 'llGroupShowDetailUnGood'");
    unbinder.llGroupShowDetailUnGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The share row is the last of the six views that get a listener and are stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.llGroupShowDetailShare, "field 'llGroupShowDetailShare' and method 'onViewClicked'");
    target.llGroupShowDetailShare = finder.castView(view, R.id.llGroupShowDetailShare, "field 'llGroupShowDetailShare'");
    unbinder.llGroupShowDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The loading overlay is bound without a listener; the activity only hides it later.
    view = finder.findRequiredView(source, R.id.llGroupShowDetailsLoad, "field 'llGroupShowDetailsLoad'");
    target.llGroupShowDetailsLoad = finder.castView(view, R.id.llGroupShowDetailsLoad, "field 'llGroupShowDetailsLoad'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subclass with more to clear in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the views that received listeners because, once the target's fields are nulled, those
   * views could no longer be reached through the target to remove the listeners.
   */
  protected static class InnerUnbinder<T extends MyGroupShowActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null means the bindings are already
     * cleared.
     */
    private T target;

    View tvTitleBackView;

    View ivGroupShowContentImgView;

    View tvGroupShowAddGroupView;

    View llGroupShowDetailGoodView;

    View llGroupShowDetailUnGoodView;

    View llGroupShowDetailShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null check and the reset of target always wrap the overridable unbind(T);
     * calling it twice makes the second call throw IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the work is done, so a repeated call fails at the check above instead
      // of nulling fields again.
      this.target = null;
    }

    /**
     * Each stored view's listener is removed before its field is nulled, so those views stop
     * holding the anonymous listeners that capture target; the order follows bind.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      ivGroupShowContentImgView.setOnClickListener(null);
      target.ivGroupShowContentImg = null;
      target.ivGroupShowAddHead = null;
      target.tvGroupShowAddTitle = null;
      target.tvGroupShowAddDesc = null;
      tvGroupShowAddGroupView.setOnClickListener(null);
      target.tvGroupShowAddGroup = null;
      target.groupShowNS = null;
      target.ivGroupShowDetailGood = null;
      target.tvGroupShowDetailGood = null;
      llGroupShowDetailGoodView.setOnClickListener(null);
      target.llGroupShowDetailGood = null;
      target.ivGroupShowDetailUnGood = null;
      target.tvGroupShowDetailUnGood = null;
      llGroupShowDetailUnGoodView.setOnClickListener(null);
      target.llGroupShowDetailUnGood = null;
      llGroupShowDetailShareView.setOnClickListener(null);
      target.llGroupShowDetailShare = null;
      target.llGroupShowDetailsLoad = null;
    }
  }
}
