/*
 * Fills a remark row's holder with its banner, indicator container, image counter, detail text,
 * time, look and agree counters and remark container, each found by resource id in the source
 * view. bind creates the unbinder before the lookups, so the unbinder holds the target from the
 * start, and a missing id makes findRequiredView fail before bind returns. unbind clears all eight
 * fields through the overridable unbind(target), then drops the target, so a second call throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.SuperBanner;

public class MyShareAdapter$MyRemarkAdapterViewHolder$$ViewBinder<T extends MyShareAdapter.MyRemarkAdapterViewHolder> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs findRequiredView, which fails on an absent id, with castView to the
    // field's declared type; the quoted name is what their errors report.
    view = finder.findRequiredView(source, R.id.share_image_banner, "field 'shareImageBanner'");
    target.shareImageBanner = finder.castView(view, R.id.share_image_banner, "field 'shareImageBanner'");
    view = finder.findRequiredView(source, R.id.indicator_ly_image, "field 'indicatorLyImage'");
    target.indicatorLyImage = finder.castView(view, R.id.indicator_ly_image, "field 'indicatorLyImage'");
    view = finder.findRequiredView(source, R.id.tv_image_position, "field 'tvImagePosition'");
    target.tvImagePosition = finder.castView(view, R.id.tv_image_position, "field 'tvImagePosition'");
    view = finder.findRequiredView(source, R.id.tvFoundShareDetail, "field 'tvFoundShareDetail'");
    target.tvFoundShareDetail = finder.castView(view, R.id.tvFoundShareDetail, "field 'tvFoundShareDetail'");
    view = finder.findRequiredView(source, R.id.tvMyRemarkTimeItem, "field 'tvMyRemarkTimeItem'");
    target.tvMyRemarkTimeItem = finder.castView(view, R.id.tvMyRemarkTimeItem, "field 'tvMyRemarkTimeItem'");
    view = finder.findRequiredView(source, R.id.tvRemarkLookItem, "field 'tvRemarkLookItem'");
    target.tvRemarkLookItem = finder.castView(view, R.id.tvRemarkLookItem, "field 'tvRemarkLookItem'");
    view = finder.findRequiredView(source, R.id.tvRemarkGoodItem, "field 'tvRemarkGoodItem'");
    target.tvRemarkGoodItem = finder.castView(view, R.id.tvRemarkGoodItem, "field 'tvRemarkGoodItem'");
    view = finder.findRequiredView(source, R.id.llFoundRemark, "field 'llFoundRemark'");
    target.llFoundRemark = finder.castView(view, R.id.llFoundRemark, "field 'llFoundRemark'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that clears extra fields; bind hands back
   * whatever it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyShareAdapter.MyRemarkAdapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so this check turns a repeated unbind into an
      // exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Called only from unbind() after the null check, so target is non-null here.
     */
    protected void unbind(T target) {
      target.shareImageBanner = null;
      target.indicatorLyImage = null;
      target.tvImagePosition = null;
      target.tvFoundShareDetail = null;
      target.tvMyRemarkTimeItem = null;
      target.tvRemarkLookItem = null;
      target.tvRemarkGoodItem = null;
      target.llFoundRemark = null;
    }
  }
}
