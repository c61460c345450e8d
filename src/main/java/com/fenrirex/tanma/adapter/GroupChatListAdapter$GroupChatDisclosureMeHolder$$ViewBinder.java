/*
 * Connects eight view fields of a GroupChatDisclosureMeHolder to views in the source through
 * ButterKnife. bind wraps the target in an InnerUnbinder, assigns each field from a required
 * lookup by resource id, and returns the unbinder. The unbinder's unbind() nulls those eight
 * fields and then releases the target, and it refuses a second call. A field added to bind must
 * also be nulled in unbind(T), so the holder keeps no view reference after unbinding.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatDisclosureMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatDisclosureMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups, so if a lookup throws, the fields set before it remain on the
    // target and no unbinder reaches the caller.
    InnerUnbinder<T> inner = createUnbinder(target);
    // findRequiredView throws when the id is absent, with the given description in its message.
    // castView throws when the view's class does not fit the field.
    target.tvSponsorDisclosureMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorDisclosureMessageTime, "field 'tvSponsorDisclosureMessageTime'"), R.id.tvSponsorDisclosureMessageTime, "field 'tvSponsorDisclosureMessageTime'");
    target.tvSponsorDisclosureAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvSponsorDisclosureAgreeNum, "field 'tvSponsorDisclosureAgreeNum'"), R.id.tvSponsorDisclosureAgreeNum, "field 'tvSponsorDisclosureAgreeNum'");
    target.llSponsorDisclosureAgree = finder.castView(finder.findRequiredView(source, R.id.llSponsorDisclosureAgree, "field 'llSponsorDisclosureAgree'"), R.id.llSponsorDisclosureAgree, "field 'llSponsorDisclosureAgree'");
    target.tvDisclosureCardTitle = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureCardTitle, "field 'tvDisclosureCardTitle'"), R.id.tvDisclosureCardTitle, "field 'tvDisclosureCardTitle'");
    target.ivSponsorDisclosureImg = finder.castView(finder.findRequiredView(source, R.id.ivSponsorDisclosureImg, "field 'ivSponsorDisclosureImg'"), R.id.ivSponsorDisclosureImg, "field 'ivSponsorDisclosureImg'");
    target.tvChatDisclosureLookNum = finder.castView(finder.findRequiredView(source, R.id.tvChatDisclosureLookNum, "field 'tvChatDisclosureLookNum'"), R.id.tvChatDisclosureLookNum, "field 'tvChatDisclosureLookNum'");
    target.cvSponsorDisclosureShare = finder.castView(finder.findRequiredView(source, R.id.cvSponsorDisclosureShare, "field 'cvSponsorDisclosureShare'"), R.id.cvSponsorDisclosureShare, "field 'cvSponsorDisclosureShare'");
    target.ivSponsorDisclosureChatItemHead = finder.castView(finder.findRequiredView(source, R.id.ivSponsorDisclosureChatItemHead, "field 'ivSponsorDisclosureChatItemHead'"), R.id.ivSponsorDisclosureChatItemHead, "field 'ivSponsorDisclosureChatItemHead'");
    return inner;
  }

  /**
   * A protected factory, so a subclass binder can supply an unbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatDisclosureMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() has already run once, so calling it again fails here instead
      // of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the holder be freed even if this unbinder is still kept
      // somewhere.
      target = null;
    }

    /**
     * Nulls each of the eight fields that bind assigned. An override should still call this so
     * none are missed.
     */
    protected void unbind(T target) {
      target.tvSponsorDisclosureMessageTime = null;
      target.tvSponsorDisclosureAgreeNum = null;
      target.llSponsorDisclosureAgree = null;
      target.tvDisclosureCardTitle = null;
      target.ivSponsorDisclosureImg = null;
      target.tvChatDisclosureLookNum = null;
      target.cvSponsorDisclosureShare = null;
      target.ivSponsorDisclosureChatItemHead = null;
    }
  }
}
