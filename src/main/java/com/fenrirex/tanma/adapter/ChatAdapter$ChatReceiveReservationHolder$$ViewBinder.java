/*
 * Fills the fifteen view fields of a ChatAdapter.ChatReceiveReservationHolder from a layout and
 * gives back an object that empties them again. bind resolves each field by resource id against
 * the source argument, casts it to the field's type, and assigns it in a fixed order. It then
 * returns the InnerUnbinder that createUnbinder built before any lookup began. That unbinder
 * shares the holder with bind: its single permitted unbind call nulls the same fifteen fields and
 * then forgets the holder.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class ChatAdapter$ChatReceiveReservationHolder$$ViewBinder<T extends ChatAdapter.ChatReceiveReservationHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the overridable createUnbinder, so a subclass can substitute an unbinder
    // that clears more fields than the base list.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception when the id is absent from source, and castView
    // fails when the found view cannot be cast. castView's result type is inferred from the field
    // on the left, so changing a field's declared type in the holder changes the check made here.
    target.tvReceiveReservationShareCardMessageTime = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveReservationShareCardMessageTime, "field 'tvReceiveReservationShareCardMessageTime'"), R.id.tvReceiveReservationShareCardMessageTime, "field 'tvReceiveReservationShareCardMessageTime'");
    target.ivReceiveReservationShareCardHeader = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceiveReservationShareCardHeader, "field 'ivReceiveReservationShareCardHeader'"), R.id.ivReceiveReservationShareCardHeader, "field 'ivReceiveReservationShareCardHeader'");
    target.tvReceiveReservationShareCardNickName = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveReservationShareCardNickName, "field 'tvReceiveReservationShareCardNickName'"), R.id.tvReceiveReservationShareCardNickName, "field 'tvReceiveReservationShareCardNickName'");
    target.ivReceiveReservationPeerMedalTrumpet = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceiveReservationPeerMedalTrumpet, "field 'ivReceiveReservationPeerMedalTrumpet'"), R.id.ivReceiveReservationPeerMedalTrumpet, "field 'ivReceiveReservationPeerMedalTrumpet'");
    target.ivReceiveReservationPeerMedalGolden = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceiveReservationPeerMedalGolden, "field 'ivReceiveReservationPeerMedalGolden'"), R.id.ivReceiveReservationPeerMedalGolden, "field 'ivReceiveReservationPeerMedalGolden'");
    target.ivReceiveReservationPeerMedalSpecialist = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceiveReservationPeerMedalSpecialist, "field 'ivReceiveReservationPeerMedalSpecialist'"), R.id.ivReceiveReservationPeerMedalSpecialist, "field 'ivReceiveReservationPeerMedalSpecialist'");
    target.llReceiveReservationChatMedal = finder.castView(finder.<View>findRequiredView(source, R.id.llReceiveReservationChatMedal, "field 'llReceiveReservationChatMedal'"), R.id.llReceiveReservationChatMedal, "field 'llReceiveReservationChatMedal'");
    target.tvReceiveReservationShareCardMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveReservationShareCardMoney, "field 'tvReceiveReservationShareCardMoney'"), R.id.tvReceiveReservationShareCardMoney, "field 'tvReceiveReservationShareCardMoney'");
    target.tvReceiveReservationDeductionMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveReservationDeductionMoney, "field 'tvReceiveReservationDeductionMoney'"), R.id.tvReceiveReservationDeductionMoney, "field 'tvReceiveReservationDeductionMoney'");
    // Lookups run top to bottom. If source lacks R.id.tvReceiveReservationLookNum, this tenth
    // lookup throws after the first nine fields are set, and the caller receives no unbinder to
    // clear them.
    target.tvReceiveReservationLookNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveReservationLookNum, "field 'tvReceiveReservationLookNum'"), R.id.tvReceiveReservationLookNum, "field 'tvReceiveReservationLookNum'");
    target.cvReceiverReservationShareCard = finder.castView(finder.<View>findRequiredView(source, R.id.cvReceiverReservationShareCard, "field 'cvReceiverReservationShareCard'"), R.id.cvReceiverReservationShareCard, "field 'cvReceiverReservationShareCard'");
    target.llChatReceiveReservationContent = finder.castView(finder.<View>findRequiredView(source, R.id.llChatReceiveReservationContent, "field 'llChatReceiveReservationContent'"), R.id.llChatReceiveReservationContent, "field 'llChatReceiveReservationContent'");
    target.tvReceiveReservationShareCardAgreeNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveReservationShareCardAgreeNum, "field 'tvReceiveReservationShareCardAgreeNum'"), R.id.tvReceiveReservationShareCardAgreeNum, "field 'tvReceiveReservationShareCardAgreeNum'");
    target.llReceiveReservationShareCardAgree = finder.castView(finder.<View>findRequiredView(source, R.id.llReceiveReservationShareCardAgree, "field 'llReceiveReservationShareCardAgree'"), R.id.llReceiveReservationShareCardAgree, "field 'llReceiveReservationShareCardAgree'");
    target.llReceiveReservationShareCard = finder.castView(finder.<View>findRequiredView(source, R.id.llReceiveReservationShareCard, "field 'llReceiveReservationShareCard'"), R.id.llReceiveReservationShareCard, "field 'llReceiveReservationShareCard'");
    // The returned unbinder references the same target that was just filled, so calling its unbind
    // affects this holder.
    return unbinder;
  }

  /**
   * Default factory wrapping target; subclasses override it to extend clearing without touching
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatAdapter.ChatReceiveReservationHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what marks the unbinder
     * as used.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, which would otherwise pass null into unbind(T) and fail on
      // the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns; if a subclass's unbind throws, target stays set
      // and the call can be retried.
      target = null;
    }

    /**
     * Writes null into all fifteen fields bind set, releasing the views; it must list the same
     * fields as bind, or a view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tvReceiveReservationShareCardMessageTime = null;
      target.ivReceiveReservationShareCardHeader = null;
      target.tvReceiveReservationShareCardNickName = null;
      target.ivReceiveReservationPeerMedalTrumpet = null;
      target.ivReceiveReservationPeerMedalGolden = null;
      target.ivReceiveReservationPeerMedalSpecialist = null;
      target.llReceiveReservationChatMedal = null;
      target.tvReceiveReservationShareCardMoney = null;
      target.tvReceiveReservationDeductionMoney = null;
      target.tvReceiveReservationLookNum = null;
      target.cvReceiverReservationShareCard = null;
      target.llChatReceiveReservationContent = null;
      target.tvReceiveReservationShareCardAgreeNum = null;
      target.llReceiveReservationShareCardAgree = null;
      target.llReceiveReservationShareCard = null;
    }
  }
}
