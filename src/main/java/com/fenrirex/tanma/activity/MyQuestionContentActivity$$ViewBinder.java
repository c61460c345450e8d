/*
 * Binds the title bar, tab layout and pager of a MyQuestionContentActivity to its fields and wires
 * the back button's click to onViewClicked. The returned unbinder holds the back-button view, so
 * unbind can remove its listener before nulling each bound field. The unbinder accepts only one
 * unbind call.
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

public class MyQuestionContentActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.MyQuestionContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // If the layout has no view with this id, findRequiredView fails with this description, which
    // names both the field and the click method.
    View view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept in the unbinder so that unbind can reach this view to remove its click listener.
    unbinder.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit(); ;
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.myQuestionContentTL = finder.castView(finder.findRequiredView(source, R.id.myQuestionContentTL, "field 'myQuestionContentTL'"), R.id.myQuestionContentTL, "field 'myQuestionContentTL'");
    target.questionContentVp = finder.castView(finder.findRequiredView(source, R.id.questionContentVp, "field 'questionContentVp'"), R.id.questionContentVp, "field 'questionContentVp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.MyQuestionContentActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind: target is set to null only after the fields are cleared,
      // so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches the listener first, then nulls every field that bind assigned; a subclass
     * overriding this should keep both steps.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.myQuestionContentTL = null;
      target.questionContentVp = null;
    }
  }
}
