/*
 * Copies the seven views of a collected-question row into the matching fields of a
 * MyCollectQuestionViewHolder, and later clears them. bind looks up each id in source, casts the
 * view to the field's declared type and stores it. It then returns an InnerUnbinder that holds the
 * same holder, and calling unbind on that nulls every field bound here. The unbinder works once: a
 * second call finds its target already cleared and throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyCollectQuestionAdapter$MyCollectQuestionViewHolder$$ViewBinder<T extends MyCollectQuestionAdapter.MyCollectQuestionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass may return its own unbinder type. The unbinder
    // only keeps the target, so the binding steps after it do not affect it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup treats a missing id as an error, named by the string, rather than leaving
    // a null field. castView then converts the view to the field's type, LinearLayout here.
    view = finder.findRequiredView(source, R.id.llCollectQuestionMainItem, "field 'llCollectQuestionMainItem'");
    target.llCollectQuestionMainItem = finder.castView(view, R.id.llCollectQuestionMainItem, "field 'llCollectQuestionMainItem'");
    view = finder.findRequiredView(source, R.id.tvMyCollectQuestionTitle, "field 'tvMyCollectQuestionTitle'");
    target.tvMyCollectQuestionTitle = finder.castView(view, R.id.tvMyCollectQuestionTitle, "field 'tvMyCollectQuestionTitle'");
    view = finder.findRequiredView(source, R.id.tvMyCollectQuestionState, "field 'tvMyCollectQuestionState'");
    target.tvMyCollectQuestionState = finder.castView(view, R.id.tvMyCollectQuestionState, "field 'tvMyCollectQuestionState'");
    view = finder.findRequiredView(source, R.id.tvMyCollectQuestionDate, "field 'tvMyCollectQuestionDate'");
    target.tvMyCollectQuestionDate = finder.castView(view, R.id.tvMyCollectQuestionDate, "field 'tvMyCollectQuestionDate'");
    view = finder.findRequiredView(source, R.id.tvMyCollectAnswerNum, "field 'tvMyCollectAnswerNum'");
    target.tvMyCollectAnswerNum = finder.castView(view, R.id.tvMyCollectAnswerNum, "field 'tvMyCollectAnswerNum'");
    view = finder.findRequiredView(source, R.id.tvMyCollectMessageNum, "field 'tvMyCollectMessageNum'");
    target.tvMyCollectMessageNum = finder.castView(view, R.id.tvMyCollectMessageNum, "field 'tvMyCollectMessageNum'");
    view = finder.findRequiredView(source, R.id.tvMyCollectBannedHint, "field 'tvMyCollectBannedHint'");
    target.tvMyCollectBannedHint = finder.castView(view, R.id.tvMyCollectBannedHint, "field 'tvMyCollectBannedHint'");
    // The caller keeps this to undo every assignment above in one call.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectQuestionAdapter.MyCollectQuestionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is nulled after the first, so repeating the call
      // throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the seven fields set by bind, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.llCollectQuestionMainItem = null;
      target.tvMyCollectQuestionTitle = null;
      target.tvMyCollectQuestionState = null;
      target.tvMyCollectQuestionDate = null;
      target.tvMyCollectAnswerNum = null;
      target.tvMyCollectMessageNum = null;
      target.tvMyCollectBannedHint = null;
    }
  }
}
