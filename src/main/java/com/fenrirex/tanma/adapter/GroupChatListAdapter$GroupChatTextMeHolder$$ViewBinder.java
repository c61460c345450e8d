/*
 * Binds the views of a text chat row to the eight view fields of a
 * GroupChatListAdapter.GroupChatTextMeHolder, and clears them again, through Butter Knife's
 * ViewBinder and Unbinder contracts. bind resolves each id against source and stores the cast
 * view. The returned InnerUnbinder keeps the holder until unbind nulls those same fields.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatTextMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatTextMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder first gives bind and the later unbind call one shared reference to the
    // same holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair is one required lookup followed by a cast. The quoted string only labels the field
    // in the exception thrown when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tvSponsorTextMessageTime, "field 'tvSponsorTextMessageTime'");
    target.tvSponsorTextMessageTime = finder.castView(view, R.id.tvSponsorTextMessageTime, "field 'tvSponsorTextMessageTime'");
    view = finder.findRequiredView(source, R.id.tvSponsorTextAgreeNum, "field 'tvSponsorTextAgreeNum'");
    target.tvSponsorTextAgreeNum = finder.castView(view, R.id.tvSponsorTextAgreeNum, "field 'tvSponsorTextAgreeNum'");
    view = finder.findRequiredView(source, R.id.llSponsorTextAgree, "field 'llSponsorTextAgree'");
    target.llSponsorTextAgree = finder.castView(view, R.id.llSponsorTextAgree, "field 'llSponsorTextAgree'");
    view = finder.findRequiredView(source, R.id.chatItemContentText, "field 'chatItemContentText'");
    target.chatItemContentText = finder.castView(view, R.id.chatItemContentText, "field 'chatItemContentText'");
    view = finder.findRequiredView(source, R.id.ivSponsorTextChatItemHeader, "field 'ivSponsorTextChatItemHeader'");
    target.ivSponsorTextChatItemHeader = finder.castView(view, R.id.ivSponsorTextChatItemHeader, "field 'ivSponsorTextChatItemHeader'");
    view = finder.findRequiredView(source, R.id.ivSponsorGroupChatSelect, "field 'ivSponsorGroupChatSelect'");
    target.ivSponsorGroupChatSelect = finder.castView(view, R.id.ivSponsorGroupChatSelect, "field 'ivSponsorGroupChatSelect'");
    view = finder.findRequiredView(source, R.id.rlSponsorText, "field 'rlSponsorText'");
    target.rlSponsorText = finder.castView(view, R.id.rlSponsorText, "field 'rlSponsorText'");
    view = finder.findRequiredView(source, R.id.ivSponsorTextAnimationBg, "field 'ivSponsorTextAnimationBg'");
    target.ivSponsorTextAnimationBg = finder.castView(view, R.id.ivSponsorTextAnimationBg, "field 'ivSponsorTextAnimationBg'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatTextMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding: after the first call target is null, so a repeat call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eight fields bind set. Any field added to bind must also be added here, or
     * its view stays referenced by the holder.
     */
    protected void unbind(T target) {
      target.tvSponsorTextMessageTime = null;
      target.tvSponsorTextAgreeNum = null;
      target.llSponsorTextAgree = null;
      target.chatItemContentText = null;
      target.ivSponsorTextChatItemHeader = null;
      target.ivSponsorGroupChatSelect = null;
      target.rlSponsorText = null;
      target.ivSponsorTextAnimationBg = null;
    }
  }
}
