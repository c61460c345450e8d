/*
 * Binds the three views that HotTopQuestionFragment uses from its layout onto its package-visible
 * fields, and returns an unbinder that clears them. bind looks up each view by id through the
 * Finder, casts it to the field's type and assigns it. unbind nulls the same three fields and may
 * run only once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class HotTopQuestionFragment$$ViewBinder<T extends HotTopQuestionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, so the inflated layout must
    // contain all three views.
    target.rvGroupQuestionRecycler = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvGroupQuestionRecycler, "field 'rvGroupQuestionRecycler'"), R.id.rvGroupQuestionRecycler, "field 'rvGroupQuestionRecycler'");
    target.tvQuestionNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvQuestionNull, "field 'tvQuestionNull'"), R.id.tvQuestionNull, "field 'tvQuestionNull'");
    target.llMyQuestionLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'"), R.id.llMyQuestionLoad, "field 'llMyQuestionLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HotTopQuestionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here and does not touch
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvGroupQuestionRecycler = null;
      target.tvQuestionNull = null;
      target.llMyQuestionLoad = null;
    }
  }
}
