/*
 * Binds the four views of the guide screen and wires the entry text's click to the activity's
 * onViewClicked. The returned unbinder nulls the fields and detaches that click listener. bind
 * keeps its own reference to the clicked view, so unbind can remove the listener apart from the
 * target's fields.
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

public class GuideActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for each lookup; after the last one it is the entry text, which gets the
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.vpGuide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vpGuide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.llPoint, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.llPoint, "field 'llPoint'");
    view = finder.findRequiredView(source, R.id.ivPoint, "field 'ivPoint'");
    target.ivPoint = finder.castView(view, R.id.ivPoint, "field 'ivPoint'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in its failure.
    view = finder.findRequiredView(source, R.id.tvGuideInto, "field 'tvGuideInto' and method 'onViewClicked'");
    target.tvGuideInto = finder.castView(view, R.id.tvGuideInto, "field 'tvGuideInto'");
    // The unbinder keeps this reference so it can later clear the listener on the view itself.
    unbinder.tvGuideIntoView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread has run again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The enter and exit calls wrap the handler, so instrumentation measures the time spent in
        // onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.GuideActivity> implements Unbinder {
    private T target;

    View tvGuideIntoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vpGuide = null;
      target.llPoint = null;
      target.ivPoint = null;
      // Detaches the click listener so the view no longer holds a callback that reaches the target
      // activity.
      tvGuideIntoView.setOnClickListener(null);
      target.tvGuideInto = null;
    }
  }
}
