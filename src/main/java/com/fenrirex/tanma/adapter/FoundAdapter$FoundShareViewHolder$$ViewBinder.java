/*
 * Connects each view field of a FoundAdapter.FoundShareViewHolder to the view with the matching
 * resource id inside the given source, and returns an Unbinder that later sets those same twenty
 * fields back to null. bind creates the unbinder first, then does one required lookup and cast per
 * field, so every field is filled before the caller receives the unbinder. The unbinder holds the
 * target until its first unbind call and drops it afterwards, so unbind must follow bind and may
 * succeed only once per bind.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$FoundShareViewHolder$$ViewBinder<T extends FoundAdapter.FoundShareViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup; if a lookup below throws, it is never returned and
    // the holder keeps only the fields assigned before the failure.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when source has no view with this id, and the quoted field text
    // names the field in that error; castView then casts the found view to the field's declared
    // type, failing likewise on a mismatch.
    target.ivFoundShareGroupHead = finder.castView(finder.findRequiredView(source, R.id.ivFoundShareGroupHead, "field 'ivFoundShareGroupHead'"), R.id.ivFoundShareGroupHead, "field 'ivFoundShareGroupHead'");
    target.tvFoundShareGroupName = finder.castView(finder.findRequiredView(source, R.id.tvFoundShareGroupName, "field 'tvFoundShareGroupName'"), R.id.tvFoundShareGroupName, "field 'tvFoundShareGroupName'");
    target.ivFoundShareUserHead = finder.castView(finder.findRequiredView(source, R.id.ivFoundShareUserHead, "field 'ivFoundShareUserHead'"), R.id.ivFoundShareUserHead, "field 'ivFoundShareUserHead'");
    target.tvFoundRemarkUserName = finder.castView(finder.findRequiredView(source, R.id.tvFoundRemarkUserName, "field 'tvFoundRemarkUserName'"), R.id.tvFoundRemarkUserName, "field 'tvFoundRemarkUserName'");
    target.tvFoundRemarkUserTime = finder.castView(finder.findRequiredView(source, R.id.tvFoundRemarkUserTime, "field 'tvFoundRemarkUserTime'"), R.id.tvFoundRemarkUserTime, "field 'tvFoundRemarkUserTime'");
    // Layout id and field name differ in style here, ll_head feeding llHead, so renaming the id in
    // the layout means changing both references on this line.
    target.llHead = finder.castView(finder.findRequiredView(source, R.id.ll_head, "field 'llHead'"), R.id.ll_head, "field 'llHead'");
    target.shareImageBanner = finder.castView(finder.findRequiredView(source, R.id.share_image_banner, "field 'shareImageBanner'"), R.id.share_image_banner, "field 'shareImageBanner'");
    target.indicatorLyImage = finder.castView(finder.findRequiredView(source, R.id.indicator_ly_image, "field 'indicatorLyImage'"), R.id.indicator_ly_image, "field 'indicatorLyImage'");
    target.tvImagePosition = finder.castView(finder.findRequiredView(source, R.id.tv_image_position, "field 'tvImagePosition'"), R.id.tv_image_position, "field 'tvImagePosition'");
    target.tvFoundShareDetail = finder.castView(finder.findRequiredView(source, R.id.tvFoundShareDetail, "field 'tvFoundShareDetail'"), R.id.tvFoundShareDetail, "field 'tvFoundShareDetail'");
    target.llFoundRemark = finder.castView(finder.findRequiredView(source, R.id.llFoundRemark, "field 'llFoundRemark'"), R.id.llFoundRemark, "field 'llFoundRemark'");
    target.ivShareDetailGood = finder.castView(finder.findRequiredView(source, R.id.ivShareDetailGood, "field 'ivShareDetailGood'"), R.id.ivShareDetailGood, "field 'ivShareDetailGood'");
    target.tvShareDetailGood = finder.castView(finder.findRequiredView(source, R.id.tvShareDetailGood, "field 'tvShareDetailGood'"), R.id.tvShareDetailGood, "field 'tvShareDetailGood'");
    target.rlDetialGood = finder.castView(finder.findRequiredView(source, R.id.rl_detial_good, "field 'rlDetialGood'"), R.id.rl_detial_good, "field 'rlDetialGood'");
    target.ivShareDetailNoGood = finder.castView(finder.findRequiredView(source, R.id.ivShareDetailNoGood, "field 'ivShareDetailNoGood'"), R.id.ivShareDetailNoGood, "field 'ivShareDetailNoGood'");
    target.tvShareDetailNoGood = finder.castView(finder.findRequiredView(source, R.id.tvShareDetailNoGood, "field 'tvShareDetailNoGood'"), R.id.tvShareDetailNoGood, "field 'tvShareDetailNoGood'");
    target.rlDetailUngood = finder.castView(finder.findRequiredView(source, R.id.rl_detail_ungood, "field 'rlDetailUngood'"), R.id.rl_detail_ungood, "field 'rlDetailUngood'");
    target.ivShare = finder.castView(finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'");
    target.rlShareToGroup = finder.castView(finder.findRequiredView(source, R.id.rlShareToGroup, "field 'rlShareToGroup'"), R.id.rlShareToGroup, "field 'rlShareToGroup'");
    target.iv_cancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass whose unbind(T) clears extra
   * fields; bind always obtains its unbinder through this factory.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the one holder it was created for, and lets it go after the first unbind so that a
   * repeated call can be detected.
   */
  protected static class InnerUnbinder<T extends FoundAdapter.FoundShareViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws IllegalStateException
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets every field assigned in bind back to null; this list must stay in step with bind so
     * that no view reference outlives the unbind.
     */
    protected void unbind(T target) {
      target.ivFoundShareGroupHead = null;
      target.tvFoundShareGroupName = null;
      target.ivFoundShareUserHead = null;
      target.tvFoundRemarkUserName = null;
      target.tvFoundRemarkUserTime = null;
      target.llHead = null;
      target.shareImageBanner = null;
      target.indicatorLyImage = null;
      target.tvImagePosition = null;
      target.tvFoundShareDetail = null;
      target.llFoundRemark = null;
      target.ivShareDetailGood = null;
      target.tvShareDetailGood = null;
      target.rlDetialGood = null;
      target.ivShareDetailNoGood = null;
      target.tvShareDetailNoGood = null;
      target.rlDetailUngood = null;
      target.ivShare = null;
      target.rlShareToGroup = null;
      target.iv_cancel = null;
    }
  }
}
