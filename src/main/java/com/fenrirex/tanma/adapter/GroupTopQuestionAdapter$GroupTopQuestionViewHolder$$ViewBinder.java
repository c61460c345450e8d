/*
 * Fills the view fields of a question row holder from its inflated layout and clears them later.
 * bind looks up seven views by resource id through the Finder, casts each one to the type of its
 * field and assigns it. It then returns an unbinder that keeps the holder, and the first unbind
 * call on that object nulls the same seven fields.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupTopQuestionAdapter$GroupTopQuestionViewHolder$$ViewBinder<T extends GroupTopQuestionAdapter.GroupTopQuestionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every required view is
    // found. If a required id is missing, the lookup throws and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvGroupQuestionTitle, "field 'tvGroupQuestionTitle'");
    // castView converts the found View to the field's declared type. The quoted label only names
    // the field in the error raised when the view is missing or has the wrong type.
    target.tvGroupQuestionTitle = finder.castView(view, R.id.tvGroupQuestionTitle, "field 'tvGroupQuestionTitle'");
    view = finder.findRequiredView(source, R.id.ivGroupQuestionImage, "field 'ivGroupQuestionImage'");
    target.ivGroupQuestionImage = finder.castView(view, R.id.ivGroupQuestionImage, "field 'ivGroupQuestionImage'");
    view = finder.findRequiredView(source, R.id.tvGroupQuestionState, "field 'tvGroupQuestionState'");
    target.tvGroupQuestionState = finder.castView(view, R.id.tvGroupQuestionState, "field 'tvGroupQuestionState'");
    view = finder.findRequiredView(source, R.id.tvGroupQuestionLookNum, "field 'tvGroupQuestionLookNum'");
    target.tvGroupQuestionLookNum = finder.castView(view, R.id.tvGroupQuestionLookNum, "field 'tvGroupQuestionLookNum'");
    view = finder.findRequiredView(source, R.id.tvGroupQuestionShareNum, "field 'tvGroupQuestionShareNum'");
    target.tvGroupQuestionShareNum = finder.castView(view, R.id.tvGroupQuestionShareNum, "field 'tvGroupQuestionShareNum'");
    view = finder.findRequiredView(source, R.id.ivGroupQuestionWxShare, "field 'ivGroupQuestionWxShare'");
    target.ivGroupQuestionWxShare = finder.castView(view, R.id.ivGroupQuestionWxShare, "field 'ivGroupQuestionWxShare'");
    view = finder.findRequiredView(source, R.id.llGroupTopQuestionMain, "field 'llGroupTopQuestionMain'");
    target.llGroupTopQuestionMain = finder.castView(view, R.id.llGroupTopQuestionMain, "field 'llGroupTopQuestionMain'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder, one that also clears
   * fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopQuestionAdapter.GroupTopQuestionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is set to null below, so a second call throws here
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvGroupQuestionTitle = null;
      target.ivGroupQuestionImage = null;
      target.tvGroupQuestionState = null;
      target.tvGroupQuestionLookNum = null;
      target.tvGroupQuestionShareNum = null;
      target.ivGroupQuestionWxShare = null;
      target.llGroupTopQuestionMain = null;
    }
  }
}
