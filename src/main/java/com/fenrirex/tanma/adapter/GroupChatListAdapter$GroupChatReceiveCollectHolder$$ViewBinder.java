/*
 * Wires the seventeen view fields of a GroupChatReceiveCollectHolder, a mix of text views, image
 * views and container views. bind walks the ids in a fixed order, resolves each one through the
 * Finder, casts it to the declared field type and stores it on the holder, then returns an
 * InnerUnbinder tied to that holder. Calling unbind on the result nulls the same seventeen fields
 * in the same order and then drops the holder, so a second unbind throws. Each field set in bind
 * needs a matching null in InnerUnbinder.unbind, or a view would stay referenced after unbinding.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * implements ViewBinder<GroupChatReceiveCollectHolder>
 */
public class GroupChatListAdapter$GroupChatReceiveCollectHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveCollectHolder> implements ViewBinder<T> {
  /**
   * All seventeen lookups are required, and each field is assigned as soon as its view is found.
   * For example, if the layout lacked llReceiveCollectShareCard, the thirteenth lookup, the first
   * twelve fields would already be set on the holder when the exception propagates, and the caller
   * would get no Unbinder to clear them.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Going through createUnbinder rather than the constructor lets a subclass override decide
    // which Unbinder the caller receives.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description only labels the field in the error message when the id is missing
    // from source or the cast to the field type fails.
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareCardMessageTime, "field 'tvReceiveCollectShareCardMessageTime'");
    target.tvReceiveCollectShareCardMessageTime = finder.castView(view, R.id.tvReceiveCollectShareCardMessageTime, "field 'tvReceiveCollectShareCardMessageTime'");
    view = finder.findRequiredView(source, R.id.ivReceiveCollectShareCardHeader, "field 'ivReceiveCollectShareCardHeader'");
    target.ivReceiveCollectShareCardHeader = finder.castView(view, R.id.ivReceiveCollectShareCardHeader, "field 'ivReceiveCollectShareCardHeader'");
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareCardNickName, "field 'tvReceiveCollectShareCardNickName'");
    target.tvReceiveCollectShareCardNickName = finder.castView(view, R.id.tvReceiveCollectShareCardNickName, "field 'tvReceiveCollectShareCardNickName'");
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareCardMoney, "field 'tvReceiveCollectShareCardMoney'");
    target.tvReceiveCollectShareCardMoney = finder.castView(view, R.id.tvReceiveCollectShareCardMoney, "field 'tvReceiveCollectShareCardMoney'");
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareQuestion, "field 'tvReceiveCollectShareQuestion'");
    target.tvReceiveCollectShareQuestion = finder.castView(view, R.id.tvReceiveCollectShareQuestion, "field 'tvReceiveCollectShareQuestion'");
    view = finder.findRequiredView(source, R.id.ivReceiveCollectShareQuestion, "field 'ivReceiveCollectShareQuestion'");
    target.ivReceiveCollectShareQuestion = finder.castView(view, R.id.ivReceiveCollectShareQuestion, "field 'ivReceiveCollectShareQuestion'");
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareQuestionLook, "field 'tvReceiveCollectShareQuestionLook'");
    target.tvReceiveCollectShareQuestionLook = finder.castView(view, R.id.tvReceiveCollectShareQuestionLook, "field 'tvReceiveCollectShareQuestionLook'");
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareQuestionShare, "field 'tvReceiveCollectShareQuestionShare'");
    target.tvReceiveCollectShareQuestionShare = finder.castView(view, R.id.tvReceiveCollectShareQuestionShare, "field 'tvReceiveCollectShareQuestionShare'");
    // Both names must match exactly as spelled: the id in the layout resources and the field on
    // the holder.
    view = finder.findRequiredView(source, R.id.cvReceiverCollectShareCard, "field 'cvReceiverCollectShareCard'");
    target.cvReceiverCollectShareCard = finder.castView(view, R.id.cvReceiverCollectShareCard, "field 'cvReceiverCollectShareCard'");
    view = finder.findRequiredView(source, R.id.llChatReceiveCollectContent, "field 'llChatReceiveCollectContent'");
    target.llChatReceiveCollectContent = finder.castView(view, R.id.llChatReceiveCollectContent, "field 'llChatReceiveCollectContent'");
    view = finder.findRequiredView(source, R.id.tvReceiveCollectShareCardAgreeNum, "field 'tvReceiveCollectShareCardAgreeNum'");
    target.tvReceiveCollectShareCardAgreeNum = finder.castView(view, R.id.tvReceiveCollectShareCardAgreeNum, "field 'tvReceiveCollectShareCardAgreeNum'");
    view = finder.findRequiredView(source, R.id.llReceiveCollectShareCardAgree, "field 'llReceiveCollectShareCardAgree'");
    target.llReceiveCollectShareCardAgree = finder.castView(view, R.id.llReceiveCollectShareCardAgree, "field 'llReceiveCollectShareCardAgree'");
    view = finder.findRequiredView(source, R.id.llReceiveCollectShareCard, "field 'llReceiveCollectShareCard'");
    target.llReceiveCollectShareCard = finder.castView(view, R.id.llReceiveCollectShareCard, "field 'llReceiveCollectShareCard'");
    // The three image views and their container on the following lookups are each required
    // separately. Every one must exist in the inflated layout; a view that is merely hidden is
    // still found.
    view = finder.findRequiredView(source, R.id.ivReceiveCollectPeerMedalTrumpet, "field 'ivReceiveCollectPeerMedalTrumpet'");
    target.ivReceiveCollectPeerMedalTrumpet = finder.castView(view, R.id.ivReceiveCollectPeerMedalTrumpet, "field 'ivReceiveCollectPeerMedalTrumpet'");
    view = finder.findRequiredView(source, R.id.ivReceiveCollectPeerMedalGolden, "field 'ivReceiveCollectPeerMedalGolden'");
    target.ivReceiveCollectPeerMedalGolden = finder.castView(view, R.id.ivReceiveCollectPeerMedalGolden, "field 'ivReceiveCollectPeerMedalGolden'");
    view = finder.findRequiredView(source, R.id.ivReceiveCollectPeerMedalSpecialist, "field 'ivReceiveCollectPeerMedalSpecialist'");
    target.ivReceiveCollectPeerMedalSpecialist = finder.castView(view, R.id.ivReceiveCollectPeerMedalSpecialist, "field 'ivReceiveCollectPeerMedalSpecialist'");
    view = finder.findRequiredView(source, R.id.llReceiveCollectChatMedal, "field 'llReceiveCollectChatMedal'");
    target.llReceiveCollectChatMedal = finder.castView(view, R.id.llReceiveCollectChatMedal, "field 'llReceiveCollectChatMedal'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply an InnerUnbinder subclass, for example one that
   * also clears fields added by a holder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveCollectHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target as its last step, so any later call fails here instead of
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can call super.unbind(target) and then clear its own
     * fields. This method does no null check of its own, so calling it directly with a null target
     * throws NullPointerException.
     */
    protected void unbind(T target) {
      target.tvReceiveCollectShareCardMessageTime = null;
      target.ivReceiveCollectShareCardHeader = null;
      target.tvReceiveCollectShareCardNickName = null;
      target.tvReceiveCollectShareCardMoney = null;
      target.tvReceiveCollectShareQuestion = null;
      target.ivReceiveCollectShareQuestion = null;
      target.tvReceiveCollectShareQuestionLook = null;
      target.tvReceiveCollectShareQuestionShare = null;
      target.cvReceiverCollectShareCard = null;
      target.llChatReceiveCollectContent = null;
      target.tvReceiveCollectShareCardAgreeNum = null;
      target.llReceiveCollectShareCardAgree = null;
      target.llReceiveCollectShareCard = null;
      target.ivReceiveCollectPeerMedalTrumpet = null;
      target.ivReceiveCollectPeerMedalGolden = null;
      target.ivReceiveCollectPeerMedalSpecialist = null;
      target.llReceiveCollectChatMedal = null;
    }
  }
}
