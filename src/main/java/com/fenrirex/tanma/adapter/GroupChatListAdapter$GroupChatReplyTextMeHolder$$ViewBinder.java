/*
 * Binds the ten views of a reply-text row to a GroupChatReplyTextMeHolder and supports releasing
 * them afterwards. bind resolves every id against source, casts the result to the field's type and
 * assigns it to target. It then returns an InnerUnbinder holding target. That unbinder's unbind
 * nulls those ten fields and drops its own reference, and it throws if called again.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatReplyTextMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReplyTextMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups but is handed back only if none of them throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvSponsorTextMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorTextMessageTime, "field 'tvSponsorTextMessageTime'"), R.id.tvSponsorTextMessageTime, "field 'tvSponsorTextMessageTime'");
    target.tvSponsorReplyTextAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvSponsorReplyTextAgreeNum, "field 'tvSponsorReplyTextAgreeNum'"), R.id.tvSponsorReplyTextAgreeNum, "field 'tvSponsorReplyTextAgreeNum'");
    target.llSponsorReplyTextAgree = finder.castView(finder.findRequiredView(source, R.id.llSponsorReplyTextAgree, "field 'llSponsorReplyTextAgree'"), R.id.llSponsorReplyTextAgree, "field 'llSponsorReplyTextAgree'");
    // Both reply text views are required. A layout with only one of these ids makes bind throw on
    // the missing one.
    target.chatItemReplyContentText = finder.castView(finder.findRequiredView(source, R.id.chatItemReplyContentText, "field 'chatItemReplyContentText'"), R.id.chatItemReplyContentText, "field 'chatItemReplyContentText'");
    target.chatItemReplyContentTextTwo = finder.castView(finder.findRequiredView(source, R.id.chatItemReplyContentTextTwo, "field 'chatItemReplyContentTextTwo'"), R.id.chatItemReplyContentTextTwo, "field 'chatItemReplyContentTextTwo'");
    target.chatItemContentText = finder.castView(finder.findRequiredView(source, R.id.chatItemContentText, "field 'chatItemContentText'"), R.id.chatItemContentText, "field 'chatItemContentText'");
    target.ivSponsorTextChatItemHeader = finder.castView(finder.findRequiredView(source, R.id.ivSponsorTextChatItemHeader, "field 'ivSponsorTextChatItemHeader'"), R.id.ivSponsorTextChatItemHeader, "field 'ivSponsorTextChatItemHeader'");
    target.rlSponsorReplyText = finder.castView(finder.findRequiredView(source, R.id.rlSponsorReplyText, "field 'rlSponsorReplyText'"), R.id.rlSponsorReplyText, "field 'rlSponsorReplyText'");
    target.ivSponsorReplyGroupChatSelect = finder.castView(finder.findRequiredView(source, R.id.ivSponsorReplyGroupChatSelect, "field 'ivSponsorReplyGroupChatSelect'"), R.id.ivSponsorReplyGroupChatSelect, "field 'ivSponsorReplyGroupChatSelect'");
    // The last lookup. Once it succeeds, every field of the holder that this binder manages is
    // set.
    target.ivSponsorReplyAnimationBg = finder.castView(finder.findRequiredView(source, R.id.ivSponsorReplyAnimationBg, "field 'ivSponsorReplyAnimationBg'"), R.id.ivSponsorReplyAnimationBg, "field 'ivSponsorReplyAnimationBg'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReplyTextMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled just after clearing, so this check turns a repeated unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field. Keep the two lists in step when views are added or removed.
     */
    protected void unbind(T target) {
      target.tvSponsorTextMessageTime = null;
      target.tvSponsorReplyTextAgreeNum = null;
      target.llSponsorReplyTextAgree = null;
      target.chatItemReplyContentText = null;
      target.chatItemReplyContentTextTwo = null;
      target.chatItemContentText = null;
      target.ivSponsorTextChatItemHeader = null;
      target.rlSponsorReplyText = null;
      target.ivSponsorReplyGroupChatSelect = null;
      target.ivSponsorReplyAnimationBg = null;
    }
  }
}
