/*
 * Connects MyCollectQuestionFragment's three view fields to views in a layout and later clears
 * them. bind looks up each id as a required view, casts it to the field's type and returns an
 * InnerUnbinder holding the target; that unbinder's unbind nulls the same three fields and can run
 * only once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MyCollectQuestionFragment$$ViewBinder<T extends MyCollectQuestionFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field is filled from an id whose name differs from the field's; the quoted text names
    // the field in any lookup or cast error.
    target.rvMyCollectQuestionList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvMyQuestionList, "field 'rvMyCollectQuestionList'"), R.id.rvMyQuestionList, "field 'rvMyCollectQuestionList'");
    target.llMyCollectQuestionNull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMyQuestionNull, "field 'llMyCollectQuestionNull'"), R.id.llMyQuestionNull, "field 'llMyCollectQuestionNull'");
    target.llMyCollectQuestionLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMyQuestionLoad, "field 'llMyCollectQuestionLoad'"), R.id.llMyQuestionLoad, "field 'llMyCollectQuestionLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectQuestionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvMyCollectQuestionList = null;
      target.llMyCollectQuestionNull = null;
      target.llMyCollectQuestionLoad = null;
    }
  }
}
