/*
 * Binds the three views of MyCollectAnswerFragment by id from the given source and casts them into
 * the fragment's fields. It returns an unbinder that holds the same fragment and nulls those
 * fields once when unbind is called.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MyCollectAnswerFragment$$ViewBinder<T extends com.fenrirex.tanma.fragment.MyCollectAnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind() can later clear the same three fields
    // assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id in source and cast to its field's type. The quoted text names
    // the field in the error raised if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.rvMyQuestionList, "field 'rvMyCollectQuestionList'");
    target.rvMyCollectQuestionList = (PullToRefreshRecyclerView) finder.castView(view, R.id.rvMyQuestionList, "field 'rvMyCollectQuestionList'");
    view = finder.findRequiredView(source, R.id.llMyQuestionNull, "field 'llMyCollectAnswerNull'");
    target.llMyCollectAnswerNull = (LinearLayout) finder.castView(view, R.id.llMyQuestionNull, "field 'llMyCollectAnswerNull'");
    view = finder.findRequiredView(source, R.id.llMyQuestionLoad, "field 'llMyCollectAnswerLoad'");
    target.llMyCollectAnswerLoad = (LinearLayout) finder.castView(view, R.id.llMyQuestionLoad, "field 'llMyCollectAnswerLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.fragment.MyCollectAnswerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls every field set in bind.
     */
    protected void unbind(T target) {
      target.rvMyCollectQuestionList = null;
      target.llMyCollectAnswerNull = null;
      target.llMyCollectAnswerLoad = null;
    }
  }
}
