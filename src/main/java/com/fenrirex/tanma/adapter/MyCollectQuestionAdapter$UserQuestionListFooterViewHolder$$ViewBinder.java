/*
 * Binds the footer row's progress bar, tip text and load layout into a
 * UserQuestionListFooterViewHolder. Each id is looked up as required, cast to the field's type and
 * stored, and the returned unbinder nulls the three fields exactly once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyCollectQuestionAdapter$UserQuestionListFooterViewHolder$$ViewBinder<T extends MyCollectQuestionAdapter.UserQuestionListFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
    target.pbFooter = finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
    view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
    target.footerTip = finder.castView(view, R.id.footerTip, "field 'footerTip'");
    // The layout id load_layout maps to the field loadLayout. The string only names the field for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectQuestionAdapter.UserQuestionListFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.pbFooter = null;
      target.footerTip = null;
      target.loadLayout = null;
    }
  }
}
