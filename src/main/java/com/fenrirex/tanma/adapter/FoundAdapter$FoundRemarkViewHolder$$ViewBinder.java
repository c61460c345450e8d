/*
 * Attaches nineteen views of a remark item to FoundAdapter.FoundRemarkViewHolder: avatars, names,
 * time, detail and image, a link block with its title, the good, not-good and share-to-group
 * controls with their icons and text, a share icon and a cancel icon. bind resolves each view by
 * id from the same source through the Finder and returns an Unbinder whose single unbind call sets
 * all nineteen back to null. Field names and resource ids are paired by hand in each line, so
 * renaming either side means editing both the matching lookup and the matching clearing line.
 */
package com.fenrirex.tanma.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$FoundRemarkViewHolder$$ViewBinder<T extends FoundAdapter.FoundRemarkViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // As in the other binders, the unbinder exists before the lookups, but it is handed out only
    // if all nineteen succeed.
    InnerUnbinder unbinder = createUnbinder(target);
    target.ivFoundRemarkGroupHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundRemarkGroupHead, "field 'ivFoundRemarkGroupHead'"), R.id.ivFoundRemarkGroupHead, "field 'ivFoundRemarkGroupHead'");
    target.tvFoundRemarkGroupName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRemarkGroupName, "field 'tvFoundRemarkGroupName'"), R.id.tvFoundRemarkGroupName, "field 'tvFoundRemarkGroupName'");
    target.ivFoundRemarkUserHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundRemarkUserHead, "field 'ivFoundRemarkUserHead'"), R.id.ivFoundRemarkUserHead, "field 'ivFoundRemarkUserHead'");
    target.tvFoundRemarkUserName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRemarkUserName, "field 'tvFoundRemarkUserName'"), R.id.tvFoundRemarkUserName, "field 'tvFoundRemarkUserName'");
    target.tvFoundRemarkUserTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRemarkUserTime, "field 'tvFoundRemarkUserTime'"), R.id.tvFoundRemarkUserTime, "field 'tvFoundRemarkUserTime'");
    target.tvFoundRemarkDetail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundRemarkDetail, "field 'tvFoundRemarkDetail'"), R.id.tvFoundRemarkDetail, "field 'tvFoundRemarkDetail'");
    target.tvFoundDetailLinkTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundDetailLinkTitle, "field 'tvFoundDetailLinkTitle'"), R.id.tvFoundDetailLinkTitle, "field 'tvFoundDetailLinkTitle'");
    target.ivFoundRemarkImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundRemarkImg, "field 'ivFoundRemarkImg'"), R.id.ivFoundRemarkImg, "field 'ivFoundRemarkImg'");
    target.llFoundRemark = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundRemark, "field 'llFoundRemark'"), R.id.llFoundRemark, "field 'llFoundRemark'");
    // The field llRemarkLink is typed RelativeLayout and is read from id ll_remark_link; castView
    // checks against the field's type, so that view must be a RelativeLayout in the layout,
    // whatever its id suggests.
    target.llRemarkLink = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_remark_link, "field 'llRemarkLink'"), R.id.ll_remark_link, "field 'llRemarkLink'");
    // rlDetialGood and rl_detial_good are spelled as they stand; the quoted text in errors uses
    // the field name, not the id.
    target.rlDetialGood = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_detial_good, "field 'rlDetialGood'"), R.id.rl_detial_good, "field 'rlDetialGood'");
    target.rlDetailUngood = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_detail_ungood, "field 'rlDetailUngood'"), R.id.rl_detail_ungood, "field 'rlDetailUngood'");
    target.rlShareToGroup = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlShareToGroup, "field 'rlShareToGroup'"), R.id.rlShareToGroup, "field 'rlShareToGroup'");
    target.ivShareDetailGood = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivShareDetailGood, "field 'ivShareDetailGood'"), R.id.ivShareDetailGood, "field 'ivShareDetailGood'");
    target.tvShareDetailGood = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvShareDetailGood, "field 'tvShareDetailGood'"), R.id.tvShareDetailGood, "field 'tvShareDetailGood'");
    target.ivShareDetailNoGood = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivShareDetailNoGood, "field 'ivShareDetailNoGood'"), R.id.ivShareDetailNoGood, "field 'ivShareDetailNoGood'");
    target.tvShareDetailNoGood = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvShareDetailNoGood, "field 'tvShareDetailNoGood'"), R.id.tvShareDetailNoGood, "field 'tvShareDetailNoGood'");
    target.ivShare = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'");
    // iv_cancel closes the list; if it is absent from a remark layout, bind fails here after the
    // eighteen earlier fields have already been assigned.
    target.iv_cancel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Generic over the holder type, so a subclass of FoundRemarkViewHolder can reuse this unbinder
   * unchanged.
   */
  protected static class InnerUnbinder<T extends FoundAdapter.FoundRemarkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing runs before target is released so that unbind(T) still receives the holder;
     * swapping these two lines would pass null in.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * The nineteen assignments mirror bind one for one, including llRemarkLink and rlDetialGood
     * under their own names.
     */
    protected void unbind(T target) {
      target.ivFoundRemarkGroupHead = null;
      target.tvFoundRemarkGroupName = null;
      target.ivFoundRemarkUserHead = null;
      target.tvFoundRemarkUserName = null;
      target.tvFoundRemarkUserTime = null;
      target.tvFoundRemarkDetail = null;
      target.tvFoundDetailLinkTitle = null;
      target.ivFoundRemarkImg = null;
      target.llFoundRemark = null;
      target.llRemarkLink = null;
      target.rlDetialGood = null;
      target.rlDetailUngood = null;
      target.rlShareToGroup = null;
      target.ivShareDetailGood = null;
      target.tvShareDetailGood = null;
      target.ivShareDetailNoGood = null;
      target.tvShareDetailNoGood = null;
      target.ivShare = null;
      target.iv_cancel = null;
    }
  }
}
