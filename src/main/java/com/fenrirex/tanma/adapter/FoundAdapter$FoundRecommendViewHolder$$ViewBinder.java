/*
 * Binds five views of a recommend item into FoundAdapter.FoundRecommendViewHolder and returns an
 * Unbinder for them: the group avatar, group name, detail text, share data and the row layout.
 * Unlike the other item holders in this adapter, it looks up no user fields and no cancel icon, so
 * the item layout need not contain them.
 */
package com.fenrirex.tanma.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$FoundRecommendViewHolder$$ViewBinder<T extends FoundAdapter.FoundRecommendViewHolder> implements ViewBinder<T> {

  /**
   * target's five fields are overwritten on each call, so binding the same holder twice replaces
   * the earlier references without error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.ivFoundRecommendGroupHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundRecommendGroupHead, "field 'ivFoundRecommendGroupHead'"), R.id.ivFoundRecommendGroupHead, "field 'ivFoundRecommendGroupHead'");
    target.tvFoundRecommendGroupName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRecommendGroupName, "field 'tvFoundRecommendGroupName'"), R.id.tvFoundRecommendGroupName, "field 'tvFoundRecommendGroupName'");
    target.tvFoundRecommendDetail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRecommendDetail, "field 'tvFoundRecommendDetail'"), R.id.tvFoundRecommendDetail, "field 'tvFoundRecommendDetail'");
    target.tvFoundRecommendShareData = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRecommendShareData, "field 'tvFoundRecommendShareData'"), R.id.tvFoundRecommendShareData, "field 'tvFoundRecommendShareData'");
    target.llFoundRecommend = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundRecommend, "field 'llFoundRecommend'"), R.id.llFoundRecommend, "field 'llFoundRecommend'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoundAdapter.FoundRecommendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Example: with the sequence bind, unbind, unbind, the first unbind nulls five fields and
      // target; the second reaches this check and throws IllegalStateException.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Nulls the fields in bind's order; any field added to bind needs a matching line here, or its
     * view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.ivFoundRecommendGroupHead = null;
      target.tvFoundRecommendGroupName = null;
      target.tvFoundRecommendDetail = null;
      target.tvFoundRecommendShareData = null;
      target.llFoundRecommend = null;
    }
  }
}
