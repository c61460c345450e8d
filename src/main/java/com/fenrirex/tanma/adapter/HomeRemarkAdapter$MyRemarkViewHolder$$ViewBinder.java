/*
 * Fills the five remark-row views of a MyRemarkViewHolder from its item view: title, group tag,
 * view-count text, the remark image and its placeholder. It returns an unbinder that sets the same
 * fields back to null. The unbinder keeps the holder only until its single allowed unbind call.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeRemarkAdapter$MyRemarkViewHolder$$ViewBinder<T extends HomeRemarkAdapter.MyRemarkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field goes through findRequiredView and then castView. A missing id, or a view of
    // another class, stops binding with an exception whose message carries the quoted field
    // description.
    target.tvHomeRemarkContentTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'"), R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'");
    target.tvHomeLinkTag = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'"), R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'");
    target.tvRemarkLookNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'"), R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'");
    target.ivRemark = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_remark, "field 'ivRemark'"), R.id.iv_remark, "field 'ivRemark'");
    target.ivPlaceHolder = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_place_holder, "field 'ivPlaceHolder'"), R.id.iv_place_holder, "field 'ivPlaceHolder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeRemarkAdapter.MyRemarkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is non-null only between construction and the first unbind, so calling unbind twice
      // fails here instead of clearing fields on a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses may override this per-field clearing, while unbind() itself stays final and keeps
     * the once-only rule.
     */
    protected void unbind(T target) {
      target.tvHomeRemarkContentTitle = null;
      target.tvHomeLinkTag = null;
      target.tvRemarkLookNum = null;
      target.ivRemark = null;
      target.ivPlaceHolder = null;
    }
  }
}
