/*
 * Binds the medal screen's views to the fields of a MyMedalActivity and wires the back button. It
 * returns an unbinder that undoes both. bind looks up each view by id in the source and casts it
 * into the target field. It also keeps the back-button view in the unbinder so that its click
 * listener can be detached later. unbind may be called only once, and after it every bound field
 * of the target is null.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyMedalActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.MyMedalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every listed view must exist in the activity's layout.
    View view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debouncing listener drops rapid repeat clicks, and each accepted click is wrapped in the
    // monitoring agent's enter and exit calls around onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit(); ;
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.ivMedalHead = finder.castView(finder.findRequiredView(source, R.id.ivMedalHead, "field 'ivMedalHead'"), R.id.ivMedalHead, "field 'ivMedalHead'");
    target.tvMedalData = finder.castView(finder.findRequiredView(source, R.id.tvMedalData, "field 'tvMedalData'"), R.id.tvMedalData, "field 'tvMedalData'");
    target.vpMedal = finder.castView(finder.findRequiredView(source, R.id.vpMedal, "field 'vpMedal'"), R.id.vpMedal, "field 'vpMedal'");
    target.rlMedalPb = finder.castView(finder.findRequiredView(source, R.id.rlMedalPb, "field 'rlMedalPb'"), R.id.rlMedalPb, "field 'rlMedalPb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.MyMedalActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because target is cleared only after
      // the fields have been reset.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.ivMedalHead = null;
      target.tvMedalData = null;
      target.vpMedal = null;
      target.rlMedalPb = null;
    }
  }
}
