/*
 * Wires the fourteen view fields of a GroupChatReceiveDisclosureHolder, a mix of text views, image
 * views and containers. bind resolves each id through the Finder in a fixed order, casts the view
 * to its field's declared type and assigns it to the holder, then returns an InnerUnbinder holding
 * that holder. unbind on the result nulls the same fourteen fields and drops the holder, and it
 * must be called at most once per bind. Adding a field to bind without a matching null in
 * InnerUnbinder.unbind would leave that view referenced after unbinding.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * implements ViewBinder<GroupChatReceiveDisclosureHolder>
 */
public class GroupChatListAdapter$GroupChatReceiveDisclosureHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveDisclosureHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, and each field is assigned before the next id is resolved. If, say,
   * rlReceiverDisclosure (the tenth lookup) were absent, nine fields would already be set when the
   * exception propagates, and no Unbinder would be returned to clear them.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only stores the holder, so creating it before the lookups costs nothing if one
    // of them throws.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description appears only in the error raised when source has no view with this id
    // or the view is of an incompatible type.
    view = finder.findRequiredView(source, R.id.tvReceiveDisclosureMessageTime, "field 'tvReceiveDisclosureMessageTime'");
    target.tvReceiveDisclosureMessageTime = finder.castView(view, R.id.tvReceiveDisclosureMessageTime, "field 'tvReceiveDisclosureMessageTime'");
    view = finder.findRequiredView(source, R.id.ivReceiveDisclosureHeader, "field 'ivReceiveDisclosureHeader'");
    target.ivReceiveDisclosureHeader = finder.castView(view, R.id.ivReceiveDisclosureHeader, "field 'ivReceiveDisclosureHeader'");
    view = finder.findRequiredView(source, R.id.tvReceiveDisclosureNickName, "field 'tvReceiveDisclosureNickName'");
    target.tvReceiveDisclosureNickName = finder.castView(view, R.id.tvReceiveDisclosureNickName, "field 'tvReceiveDisclosureNickName'");
    view = finder.findRequiredView(source, R.id.tvReceiverDisclosureCardTitle, "field 'tvReceiverDisclosureCardTitle'");
    target.tvReceiverDisclosureCardTitle = finder.castView(view, R.id.tvReceiverDisclosureCardTitle, "field 'tvReceiverDisclosureCardTitle'");
    view = finder.findRequiredView(source, R.id.ivReceiverDisclosureImg, "field 'ivReceiverDisclosureImg'");
    target.ivReceiverDisclosureImg = finder.castView(view, R.id.ivReceiverDisclosureImg, "field 'ivReceiverDisclosureImg'");
    view = finder.findRequiredView(source, R.id.tvReceiverChatDisclosureLookNum, "field 'tvReceiverChatDisclosureLookNum'");
    target.tvReceiverChatDisclosureLookNum = finder.castView(view, R.id.tvReceiverChatDisclosureLookNum, "field 'tvReceiverChatDisclosureLookNum'");
    view = finder.findRequiredView(source, R.id.cvReceiverDisclosureShare, "field 'cvReceiverDisclosureShare'");
    target.cvReceiverDisclosureShare = finder.castView(view, R.id.cvReceiverDisclosureShare, "field 'cvReceiverDisclosureShare'");
    view = finder.findRequiredView(source, R.id.tvReceiveDisclosureAgreeNum, "field 'tvReceiveDisclosureAgreeNum'");
    target.tvReceiveDisclosureAgreeNum = finder.castView(view, R.id.tvReceiveDisclosureAgreeNum, "field 'tvReceiveDisclosureAgreeNum'");
    view = finder.findRequiredView(source, R.id.llReceiveDisclosureAgree, "field 'llReceiveDisclosureAgree'");
    target.llReceiveDisclosureAgree = finder.castView(view, R.id.llReceiveDisclosureAgree, "field 'llReceiveDisclosureAgree'");
    view = finder.findRequiredView(source, R.id.rlReceiverDisclosure, "field 'rlReceiverDisclosure'");
    target.rlReceiverDisclosure = finder.castView(view, R.id.rlReceiverDisclosure, "field 'rlReceiverDisclosure'");
    // The three image views and the container looked up right after them are each required on
    // their own. All four must exist in the layout; a hidden view still counts as present.
    view = finder.findRequiredView(source, R.id.ivReceiveDisclosurePeerMedalTrumpet, "field 'ivReceiveDisclosurePeerMedalTrumpet'");
    target.ivReceiveDisclosurePeerMedalTrumpet = finder.castView(view, R.id.ivReceiveDisclosurePeerMedalTrumpet, "field 'ivReceiveDisclosurePeerMedalTrumpet'");
    view = finder.findRequiredView(source, R.id.ivReceiveDisclosurePeerMedalGolden, "field 'ivReceiveDisclosurePeerMedalGolden'");
    target.ivReceiveDisclosurePeerMedalGolden = finder.castView(view, R.id.ivReceiveDisclosurePeerMedalGolden, "field 'ivReceiveDisclosurePeerMedalGolden'");
    view = finder.findRequiredView(source, R.id.ivReceiveDisclosurePeerMedalSpecialist, "field 'ivReceiveDisclosurePeerMedalSpecialist'");
    target.ivReceiveDisclosurePeerMedalSpecialist = finder.castView(view, R.id.ivReceiveDisclosurePeerMedalSpecialist, "field 'ivReceiveDisclosurePeerMedalSpecialist'");
    view = finder.findRequiredView(source, R.id.llReceiveDisclosureChatMedal, "field 'llReceiveDisclosureChatMedal'");
    target.llReceiveDisclosureChatMedal = finder.castView(view, R.id.llReceiveDisclosureChatMedal, "field 'llReceiveDisclosureChatMedal'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder, for example one that also
   * clears fields added by a holder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveDisclosureHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so a repeat call is rejected here before
      // any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can call super.unbind(target) and then clear its own
     * fields. There is no null check here, so a direct call with a null target throws
     * NullPointerException.
     */
    protected void unbind(T target) {
      target.tvReceiveDisclosureMessageTime = null;
      target.ivReceiveDisclosureHeader = null;
      target.tvReceiveDisclosureNickName = null;
      target.tvReceiverDisclosureCardTitle = null;
      target.ivReceiverDisclosureImg = null;
      target.tvReceiverChatDisclosureLookNum = null;
      target.cvReceiverDisclosureShare = null;
      target.tvReceiveDisclosureAgreeNum = null;
      target.llReceiveDisclosureAgree = null;
      target.rlReceiverDisclosure = null;
      target.ivReceiveDisclosurePeerMedalTrumpet = null;
      target.ivReceiveDisclosurePeerMedalGolden = null;
      target.ivReceiveDisclosurePeerMedalSpecialist = null;
      target.llReceiveDisclosureChatMedal = null;
    }
  }
}
