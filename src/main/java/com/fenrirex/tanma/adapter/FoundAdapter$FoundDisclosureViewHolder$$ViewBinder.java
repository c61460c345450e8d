/*
 * Fills the eleven view fields of FoundAdapter.FoundDisclosureViewHolder from one item view and
 * returns an Unbinder that clears them: group and user avatars and names, time, detail, image,
 * title, share data, the row layout and a cancel icon. Every lookup runs against the same source,
 * so all eleven ids must exist in that layout or bind stops at the first one that is missing. The
 * returned unbinder holds the holder until its single allowed unbind call, which nulls the fields
 * in the same order they were set.
 */
package com.fenrirex.tanma.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$FoundDisclosureViewHolder$$ViewBinder<T extends FoundAdapter.FoundDisclosureViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup; if a lookup throws, it is never returned, and the
    // holder keeps whatever fields were already set.
    InnerUnbinder unbinder = createUnbinder(target);
    target.ivFoundDisclosureGroupHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundDisclosureGroupHead, "field 'ivFoundDisclosureGroupHead'"), R.id.ivFoundDisclosureGroupHead, "field 'ivFoundDisclosureGroupHead'");
    target.tvFoundDisclosureGroupName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDisclosureGroupName, "field 'tvFoundDisclosureGroupName'"), R.id.tvFoundDisclosureGroupName, "field 'tvFoundDisclosureGroupName'");
    target.ivFoundDisclosureUserHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundDisclosureUserHead, "field 'ivFoundDisclosureUserHead'"), R.id.ivFoundDisclosureUserHead, "field 'ivFoundDisclosureUserHead'");
    target.tvFoundDisclosureUserName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDisclosureUserName, "field 'tvFoundDisclosureUserName'"), R.id.tvFoundDisclosureUserName, "field 'tvFoundDisclosureUserName'");
    target.tvFoundDisclosureUserTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDisclosureUserTime, "field 'tvFoundDisclosureUserTime'"), R.id.tvFoundDisclosureUserTime, "field 'tvFoundDisclosureUserTime'");
    target.tvFoundDisclosureDetail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDisclosureDetail, "field 'tvFoundDisclosureDetail'"), R.id.tvFoundDisclosureDetail, "field 'tvFoundDisclosureDetail'");
    target.ivFoundDisclosureImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundDisclosureImg, "field 'ivFoundDisclosureImg'"), R.id.ivFoundDisclosureImg, "field 'ivFoundDisclosureImg'");
    target.tvFoundDisclosureTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDisclosureTitle, "field 'tvFoundDisclosureTitle'"), R.id.tvFoundDisclosureTitle, "field 'tvFoundDisclosureTitle'");
    target.tvFoundDisclosureShareData = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDisclosureShareData, "field 'tvFoundDisclosureShareData'"), R.id.tvFoundDisclosureShareData, "field 'tvFoundDisclosureShareData'");
    target.llFoundDisclosure = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundDisclosure, "field 'llFoundDisclosure'"), R.id.llFoundDisclosure, "field 'llFoundDisclosure'");
    // R.id.iv_cancel is also looked up by other holders in this adapter; each search is confined
    // to its own source view, so the shared id does not clash.
    target.iv_cancel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass of this holder can return its own unbinder, one that
   * also clears the subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoundAdapter.FoundDisclosureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot bypass the once-only guard or the release of target; only the
     * per-field step below can be replaced.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * A subclass unbinder that overrides this drops these eleven nullings unless it calls super.
     */
    protected void unbind(T target) {
      target.ivFoundDisclosureGroupHead = null;
      target.tvFoundDisclosureGroupName = null;
      target.ivFoundDisclosureUserHead = null;
      target.tvFoundDisclosureUserName = null;
      target.tvFoundDisclosureUserTime = null;
      target.tvFoundDisclosureDetail = null;
      target.ivFoundDisclosureImg = null;
      target.tvFoundDisclosureTitle = null;
      target.tvFoundDisclosureShareData = null;
      target.llFoundDisclosure = null;
      target.iv_cancel = null;
    }
  }
}
