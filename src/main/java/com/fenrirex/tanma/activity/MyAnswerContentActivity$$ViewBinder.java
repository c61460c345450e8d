/*
 * Binds the activity's title, tab and pager view fields from its layout and wires the back title
 * view's click to onViewClicked, returning an unbinder that later clears them. bind looks each id
 * up through the Finder, casts it to the field's type and keeps the back view in the unbinder so
 * its listener can be removed. Unbinding works once; a second call throws.
 */
package com.fenrirex.tanma.activity;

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

public class MyAnswerContentActivity$$ViewBinder<T extends MyAnswerContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the error reports if this required view is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept so unbind can detach the click listener from this exact view.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity callback is bracketed by enter and exit instrumentation calls;
        // DebouncingOnClickListener drops further clicks until the current one's frame has passed.
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    // These two fields bind to ids whose names differ from the field names, so renaming ids in the
    // layout must keep these.
    target.myAnswerContentTL = finder.castView(finder.findRequiredView(source, R.id.myQuestionContentTL, "field 'myAnswerContentTL'"), R.id.myQuestionContentTL, "field 'myAnswerContentTL'");
    target.myAnswerContentVp = finder.castView(finder.findRequiredView(source, R.id.questionContentVp, "field 'myAnswerContentVp'"), R.id.questionContentVp, "field 'myAnswerContentVp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyAnswerContentActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of touching
      // already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listener first, then nulls every field set in bind; subclasses can override this
     * step.
     */
    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.myAnswerContentTL = null;
      target.myAnswerContentVp = null;
    }
  }
}
