/*
 * Binds nine view fields of a ChatAdapter.ChatReservationHolder by resource id and undoes that
 * binding on request. bind resolves each id within source, casts the view to its field's type, and
 * stores it. It returns the InnerUnbinder that createUnbinder made first. The unbinder keeps the
 * holder only until its one allowed unbind call, which nulls those nine fields and then drops the
 * holder.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class ChatAdapter$ChatReservationHolder$$ViewBinder<T extends ChatAdapter.ChatReservationHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Obtained from createUnbinder so subclasses can change the returned type; it is created
    // before any lookup, but reaches the caller only if every lookup succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup throws on a missing id, and each cast throws on a type mismatch. For
    // example, a missing R.id.tvReservationShareCardMoney would stop at the fourth field, leaving
    // three fields set and nothing returned.
    target.tvSponsorReservationShareCardMessageTime = finder.castView(finder.<View>findRequiredView(source, R.id.tvSponsorReservationShareCardMessageTime, "field 'tvSponsorReservationShareCardMessageTime'"), R.id.tvSponsorReservationShareCardMessageTime, "field 'tvSponsorReservationShareCardMessageTime'");
    target.tvSponsorReservationShareCardAgreeNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvSponsorReservationShareCardAgreeNum, "field 'tvSponsorReservationShareCardAgreeNum'"), R.id.tvSponsorReservationShareCardAgreeNum, "field 'tvSponsorReservationShareCardAgreeNum'");
    target.llSponsorReservationShareCardAgree = finder.castView(finder.<View>findRequiredView(source, R.id.llSponsorReservationShareCardAgree, "field 'llSponsorReservationShareCardAgree'"), R.id.llSponsorReservationShareCardAgree, "field 'llSponsorReservationShareCardAgree'");
    target.tvReservationShareCardMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tvReservationShareCardMoney, "field 'tvReservationShareCardMoney'"), R.id.tvReservationShareCardMoney, "field 'tvReservationShareCardMoney'");
    target.tvReservationDeductionMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tvReservationDeductionMoney, "field 'tvReservationDeductionMoney'"), R.id.tvReservationDeductionMoney, "field 'tvReservationDeductionMoney'");
    target.tvSponsorShareReservationLookNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvSponsorShareReservationLookNum, "field 'tvSponsorShareReservationLookNum'"), R.id.tvSponsorShareReservationLookNum, "field 'tvSponsorShareReservationLookNum'");
    target.cvSponsorReservationCard = finder.castView(finder.<View>findRequiredView(source, R.id.cvSponsorReservationCard, "field 'cvSponsorReservationCard'"), R.id.cvSponsorReservationCard, "field 'cvSponsorReservationCard'");
    target.ivSponsorReservationShareCardItemHeader = finder.castView(finder.<View>findRequiredView(source, R.id.ivSponsorReservationShareCardItemHeader, "field 'ivSponsorReservationShareCardItemHeader'"), R.id.ivSponsorReservationShareCardItemHeader, "field 'ivSponsorReservationShareCardItemHeader'");
    target.rlSponsorReservationShareCard = finder.castView(finder.<View>findRequiredView(source, R.id.rlSponsorReservationShareCard, "field 'rlSponsorReservationShareCard'"), R.id.rlSponsorReservationShareCard, "field 'rlSponsorReservationShareCard'");
    return unbinder;
  }

  /**
   * Protected factory; overriding it is how a subclass adds clearing of extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatAdapter.ChatReservationHolder> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call instead of silently doing nothing, so a double unbind shows up as
      // an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the holder after its fields are emptied, which also makes any later call hit the
      // check above.
      target = null;
    }

    /**
     * Nulls exactly the nine fields bind assigns; the two lists must be kept in step when fields
     * change.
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
