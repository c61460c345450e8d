/*
 * Binds the views of a SetBindWxActivity: each required id is looked up in source, cast to its
 * widget type and stored in the activity's field. The back and confirm views also get debouncing
 * click listeners that call onViewClicked between NBS enter and exit calls. bind returns an
 * InnerUnbinder that keeps those two views, so unbind can later detach their listeners and null
 * every field it set.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SetBindWxActivity$$ViewBinder<T extends SetBindWxActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A separate factory method lets a subclass return its own InnerUnbinder; the views that need
    // cleanup are recorded on it below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is not in the layout, so the layout
    // must hold every id bound here.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
 target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.tvSetWxTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvSetWxTitle, "field 'tvSetWxTitle'"), R.id.tvSetWxTitle, "field 'tvSetWxTitle'");
    target.ivWxHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivWxHead, "field 'ivWxHead'"), R.id.ivWxHead, "field 'ivWxHead'");
    target.tvWxName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvWxName, "field 'tvWxName'"), R.id.tvWxName, "field 'tvWxName'");
    target.rlShowWxUserInfo = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlShowWxUserInfo, "field 'rlShowWxUserInfo'"), R.id.rlShowWxUserInfo, "field 'rlShowWxUserInfo'");
    view = finder.findRequiredView(source, R.id.btBindConfirm, "field 'btBindConfirm' and method 'onViewClicked'");
    target.btBindConfirm = (Button) finder.castView(view, R.id.btBindConfirm, "field 'btBindConfirm'");
    unbinder.btBindConfirmView = view;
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
   * Owns the cleanup for one bind call; target stays non-null until unbind runs once.
   */
  protected static class InnerUnbinder<T extends SetBindWxActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btBindConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared on the views kept at bind time, which also drops the listeners'
      // captured reference to target.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvSetWxTitle = null;
      target.ivWxHead = null;
      target.tvWxName = null;
      target.rlShowWxUserInfo = null;
      btBindConfirmView.setOnClickListener(null);
      target.btBindConfirm = null;
    }
  }
}
