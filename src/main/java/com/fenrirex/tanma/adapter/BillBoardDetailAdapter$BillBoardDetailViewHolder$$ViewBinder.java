/*
 * Finds six child views of a ranking row by resource id and stores each one in the matching field
 * of the holder. It then returns an unbinder that sets those same fields back to null.
 * findRequiredView fails when a view is absent, and the field name in its message identifies which
 * one. castView converts each found view to the declared type of its field.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class BillBoardDetailAdapter$BillBoardDetailViewHolder$$ViewBinder<T extends BillBoardDetailAdapter.BillBoardDetailViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target that unbind will later
    // clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvRanking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tvRanking,"field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead,"field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName,"field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue,"field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivRanking, "field 'ivRanking'");
    target.ivRanking = finder.castView(view, R.id.ivRanking,"field 'ivRanking'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum,"field 'tvNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BillBoardDetailAdapter.BillBoardDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after clearing makes a second unbind call throw instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear exactly the fields that bind assigns, so a view added there needs a matching
     * null here.
     */
    protected void unbind(final T target) {
      target.tvRanking = null;
      target.ivHead = null;
      target.tvName = null;
      target.tvValue = null;
      target.ivRanking = null;
      target.tvNum = null;
    }
  }
}
