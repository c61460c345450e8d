package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class QuestionDetailsAnswerAdapter$AnswerViewHolder$$ViewBinder<T extends QuestionDetailsAnswerAdapter.AnswerViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivAnswerHead, "field 'ivAnswerHead'");
    target.ivAnswerHead = finder.<ImageView>castView(view, R.id.ivAnswerHead, "field 'ivAnswerHead'");
    view = finder.findRequiredView(source, R.id.tvAnswerMessageNum, "field 'tvAnswerMessageNum'");
    target.tvAnswerMessageNum = finder.<TextView>castView(view, R.id.tvAnswerMessageNum, "field 'tvAnswerMessageNum'");
    view = finder.findRequiredView(source, R.id.tvAnswerName, "field 'tvAnswerName'");
    target.tvAnswerName = finder.<TextView>castView(view, R.id.tvAnswerName, "field 'tvAnswerName'");
    view = finder.findRequiredView(source, R.id.tvAnswerTime, "field 'tvAnswerTime'");
    target.tvAnswerTime = finder.<TextView>castView(view, R.id.tvAnswerTime, "field 'tvAnswerTime'");
    view = finder.findRequiredView(source, R.id.tvAnswerMessage, "field 'tvAnswerMessage'");
    target.tvAnswerMessage = finder.<TextView>castView(view, R.id.tvAnswerMessage, "field 'tvAnswerMessage'");
    view = finder.findRequiredView(source, R.id.llAnswerMain, "field 'llAnswerMain'");
    target.llAnswerMain = finder.<RelativeLayout>castView(view, R.id.llAnswerMain, "field 'llAnswerMain'");
    view = finder.findRequiredView(source, R.id.tvAnswerMessageMoreNum, "field 'tvAnswerMessageMoreNum'");
    target.tvAnswerMessageMoreNum = finder.<TextView>castView(view, R.id.tvAnswerMessageMoreNum, "field 'tvAnswerMessageMoreNum'");
    view = finder.findRequiredView(source, R.id.tvReservationState, "field 'tvReservationState'");
    target.tvReservationState = finder.<TextView>castView(view, R.id.tvReservationState, "field 'tvReservationState'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuestionDetailsAnswerAdapter.AnswerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivAnswerHead = null;
      target.tvAnswerMessageNum = null;
      target.tvAnswerName = null;
      target.tvAnswerTime = null;
      target.tvAnswerMessage = null;
      target.llAnswerMain = null;
      target.tvAnswerMessageMoreNum = null;
      target.tvReservationState = null;
    }
  }
}
