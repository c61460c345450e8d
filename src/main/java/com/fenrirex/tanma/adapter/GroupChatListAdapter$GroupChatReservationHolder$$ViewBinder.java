/*
 * Wires the views of a reservation share card row into the fields of a
 * GroupChatListAdapter.GroupChatReservationHolder, and later clears them, through Butter Knife's
 * ViewBinder contract. bind looks up each view by resource id in source, casts it to the field's
 * type and assigns it. It then returns an InnerUnbinder that holds the same holder. Calling unbind
 * on that object nulls the nine fields so the holder no longer references the row's views, and it
 * may be called only once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatReservationHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReservationHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder captures target before any lookup, but it is returned only if every lookup
    // below succeeds, because a failed required lookup ends bind with an exception.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description if source has no view with this id, so
    // every id listed here must exist in the row layout. castView then converts the View to the
    // field's type and fails with the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.tvSponsorReservationShareCardMessageTime, "field 'tvSponsorReservationShareCardMessageTime'");
    target.tvSponsorReservationShareCardMessageTime = finder.castView(view, R.id.tvSponsorReservationShareCardMessageTime, "field 'tvSponsorReservationShareCardMessageTime'");
    view = finder.findRequiredView(source, R.id.tvSponsorReservationShareCardAgreeNum, "field 'tvSponsorReservationShareCardAgreeNum'");
    target.tvSponsorReservationShareCardAgreeNum = finder.castView(view, R.id.tvSponsorReservationShareCardAgreeNum, "field 'tvSponsorReservationShareCardAgreeNum'");
    view = finder.findRequiredView(source, R.id.llSponsorReservationShareCardAgree, "field 'llSponsorReservationShareCardAgree'");
    target.llSponsorReservationShareCardAgree = finder.castView(view, R.id.llSponsorReservationShareCardAgree, "field 'llSponsorReservationShareCardAgree'");
    view = finder.findRequiredView(source, R.id.tvReservationShareCardMoney, "field 'tvReservationShareCardMoney'");
    target.tvReservationShareCardMoney = finder.castView(view, R.id.tvReservationShareCardMoney, "field 'tvReservationShareCardMoney'");
    view = finder.findRequiredView(source, R.id.tvReservationDeductionMoney, "field 'tvReservationDeductionMoney'");
    target.tvReservationDeductionMoney = finder.castView(view, R.id.tvReservationDeductionMoney, "field 'tvReservationDeductionMoney'");
    view = finder.findRequiredView(source, R.id.tvSponsorShareReservationLookNum, "field 'tvSponsorShareReservationLookNum'");
    target.tvSponsorShareReservationLookNum = finder.castView(view, R.id.tvSponsorShareReservationLookNum, "field 'tvSponsorShareReservationLookNum'");
    view = finder.findRequiredView(source, R.id.cvSponsorReservationCard, "field 'cvSponsorReservationCard'");
    target.cvSponsorReservationCard = finder.castView(view, R.id.cvSponsorReservationCard, "field 'cvSponsorReservationCard'");
    view = finder.findRequiredView(source, R.id.ivSponsorReservationShareCardItemHeader, "field 'ivSponsorReservationShareCardItemHeader'");
    target.ivSponsorReservationShareCardItemHeader = finder.castView(view, R.id.ivSponsorReservationShareCardItemHeader, "field 'ivSponsorReservationShareCardItemHeader'");
    view = finder.findRequiredView(source, R.id.rlSponsorReservationShareCard, "field 'rlSponsorReservationShareCard'");
    target.rlSponsorReservationShareCard = finder.castView(view, R.id.rlSponsorReservationShareCard, "field 'rlSponsorReservationShareCard'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReservationHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder reference marks this unbinder as spent and stops it from keeping the
      // holder reachable.
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, or a field left out here keeps its view
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tvSponsorReservationShareCardMessageTime = null;
      target.tvSponsorReservationShareCardAgreeNum = null;
      target.llSponsorReservationShareCardAgree = null;
      target.tvReservationShareCardMoney = null;
      target.tvReservationDeductionMoney = null;
      target.tvSponsorShareReservationLookNum = null;
      target.cvSponsorReservationCard = null;
      target.ivSponsorReservationShareCardItemHeader = null;
      target.rlSponsorReservationShareCard = null;
    }
  }
}
