/*
 * Binds six view fields of a GroupChatImageMeHolder to views in the source through ButterKnife.
 * bind creates an InnerUnbinder, fills each field from a required lookup by resource id, and
 * returns the unbinder. Its unbind() later nulls the same six fields and drops the target, and it
 * can run only once.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatImageMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatImageMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // If a lookup below throws, this unbinder is never returned, and the fields assigned before
    // the failure stay on the target.
    InnerUnbinder<T> inner = createUnbinder(target);
    // A missing id or a view of the wrong class throws, and the description string identifies the
    // field in the error.
    target.tvSponsorImageMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorImageMessageTime, "field 'tvSponsorImageMessageTime'"), R.id.tvSponsorImageMessageTime, "field 'tvSponsorImageMessageTime'");
    target.tvSponsorImageAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvSponsorImageAgreeNum, "field 'tvSponsorImageAgreeNum'"), R.id.tvSponsorImageAgreeNum, "field 'tvSponsorImageAgreeNum'");
    target.llSponsorImageAgree = finder.castView(finder.findRequiredView(source, R.id.llSponsorImageAgree, "field 'llSponsorImageAgree'"), R.id.llSponsorImageAgree, "field 'llSponsorImageAgree'");
    target.ivSponsorImage = finder.castView(finder.findRequiredView(source, R.id.ivSponsorImage, "field 'ivSponsorImage'"), R.id.ivSponsorImage, "field 'ivSponsorImage'");
    target.ivSponsorImageChatItemHeader = finder.castView(finder.findRequiredView(source, R.id.ivSponsorImageChatItemHeader, "field 'ivSponsorImageChatItemHeader'"), R.id.ivSponsorImageChatItemHeader, "field 'ivSponsorImageChatItemHeader'");
    target.ivSponsorGroupChatImageSelect = finder.castView(finder.findRequiredView(source, R.id.ivSponsorGroupChatImageSelect, "field 'ivSponsorGroupChatImageSelect'"), R.id.ivSponsorGroupChatImageSelect, "field 'ivSponsorGroupChatImageSelect'");
    return inner;
  }

  /**
   * A subclass can override this to attach an unbinder that clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatImageMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind(), since the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the six fields that bind set. Leaving one out would keep that view referenced by the
     * holder.
     */
    protected void unbind(T target) {
      target.tvSponsorImageMessageTime = null;
      target.tvSponsorImageAgreeNum = null;
      target.llSponsorImageAgree = null;
      target.ivSponsorImage = null;
      target.ivSponsorImageChatItemHeader = null;
      target.ivSponsorGroupChatImageSelect = null;
    }
  }
}
