/*
 * Wires BillBoardActivity's views for ButterKnife. bind looks up each required view in source by
 * id and casts it into the matching field of the target. For the back and more views it also keeps
 * the view in an InnerUnbinder and installs a debounced click listener that forwards to
 * target.onViewClicked between instrumentation enter and exit calls. The returned InnerUnbinder
 * later removes those two listeners and nulls all six fields; a second unbind throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BillBoardActivity$$ViewBinder<T extends BillBoardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so binding stops here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          // The instrumentation calls bracket the activity's own handler so the click is recorded
          // around it.
          NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.billTablyout = finder.castView(finder.findRequiredView(source, R.id.bill_tablyout, "field 'billTablyout'"), R.id.bill_tablyout, "field 'billTablyout'");
    target.billViewpager = finder.castView(finder.findRequiredView(source, R.id.bill_viewpager, "field 'billViewpager'"), R.id.bill_viewpager, "field 'billViewpager'");
    view = finder.findRequiredView(source, R.id.tvTitleMore, "field 'tvTitleMore' and method 'onViewClicked'");
    target.tvTitleMore = finder.castView(view, R.id.tvTitleMore, "field 'tvTitleMore'");
    unbinder.tvTitleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillBoardActivity> implements Unbinder {
    /**
     * Set to null after unbinding, so null here means the bindings were already released.
     */
    private T target;

    /**
     * Kept only so unbind can remove the click listener set during bind.
     */
    View tvTitleMoreView;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Reverses bind: removes the listeners from the two clickable views and nulls every bound
     * field, so the activity no longer references the views.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.titleLayout = null;
      target.billTablyout = null;
      target.billViewpager = null;
      tvTitleMoreView.setOnClickListener(null);
      target.tvTitleMore = null;
    }
  }
}
