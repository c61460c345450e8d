/*
 * Binds three view fields of a GroupChatOtherMeHolder through ButterKnife and returns an unbinder
 * that clears them. bind looks each view up by resource id and fails on the first missing or
 * mismatched one. The unbinder nulls the three fields and drops the target, and it throws if
 * unbind() is called a second time.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatOtherMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatOtherMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so if one fails, the unbinder is never returned.
    InnerUnbinder<T> inner = createUnbinder(target);
    // findRequiredView throws for an absent id, and castView throws if the view does not fit the
    // field's type.
    target.tvSponsorOtherMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorOtherMessageTime, "field 'tvSponsorOtherMessageTime'"), R.id.tvSponsorOtherMessageTime, "field 'tvSponsorOtherMessageTime'");
    target.chatItemContentOther = finder.castView(finder.findRequiredView(source, R.id.chatItemContentOther, "field 'chatItemContentOther'"), R.id.chatItemContentOther, "field 'chatItemContentOther'");
    target.ivSponsorOtherChatItemHeader = finder.castView(finder.findRequiredView(source, R.id.ivSponsorOtherChatItemHeader, "field 'ivSponsorOtherChatItemHeader'"), R.id.ivSponsorOtherChatItemHeader, "field 'ivSponsorOtherChatItemHeader'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatOtherMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind() the target is null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned. Keep the two lists matched.
     */
    protected void unbind(T target) {
      target.tvSponsorOtherMessageTime = null;
      target.chatItemContentOther = null;
      target.ivSponsorOtherChatItemHeader = null;
    }
  }
}
