/*
 * Binds the seven views of a remark row onto a remark holder: remark text, link head image, link
 * title, group tag, ivRemark, look-count text and the card root. bind finds each view by id, casts
 * it and assigns it. It then returns an unbinder whose first unbind nulls all seven fields and
 * whose later calls throw.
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

public class GroupTopQuestionAdapter$MyRemarkViewHolder$$ViewBinder<T extends GroupTopQuestionAdapter.MyRemarkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'");
    target.tvHomeRemarkContentTitle = finder.castView(view, R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'");
    view = finder.findRequiredView(source, R.id.ivHomeRemarkDetailLinkHead, "field 'ivHomeRemarkDetailLinkHead'");
    target.ivHomeRemarkDetailLinkHead = finder.castView(view, R.id.ivHomeRemarkDetailLinkHead, "field 'ivHomeRemarkDetailLinkHead'");
    view = finder.findRequiredView(source, R.id.tvHomeRemarkDetailLinkTitle, "field 'tvHomeRemarkDetailLinkTitle'");
    target.tvHomeRemarkDetailLinkTitle = finder.castView(view, R.id.tvHomeRemarkDetailLinkTitle, "field 'tvHomeRemarkDetailLinkTitle'");
    view = finder.findRequiredView(source, R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'");
    target.tvHomeLinkTag = finder.castView(view, R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'");
    view = finder.findRequiredView(source, R.id.iv_remark, "field 'ivRemark'");
    // ivRemark maps to the iv_remark id. onBindViewHolder hides this view on every remark bind,
    // but it must still be in the layout or the required lookup fails.
    target.ivRemark = finder.castView(view, R.id.iv_remark, "field 'ivRemark'");
    view = finder.findRequiredView(source, R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'");
    target.tvRemarkLookNum = finder.castView(view, R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'");
    // The card root must be present in the layout, although remark clicks are attached to itemView
    // and not to this card.
    view = finder.findRequiredView(source, R.id.cvRemarkMainItem, "field 'cvRemarkMainItem'");
    target.cvRemarkMainItem = finder.castView(view, R.id.cvRemarkMainItem, "field 'cvRemarkMainItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopQuestionAdapter.MyRemarkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is cleared below, after the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvHomeRemarkContentTitle = null;
      target.ivHomeRemarkDetailLinkHead = null;
      target.tvHomeRemarkDetailLinkTitle = null;
      target.tvHomeLinkTag = null;
      target.ivRemark = null;
      target.tvRemarkLookNum = null;
      target.cvRemarkMainItem = null;
    }
  }
}
