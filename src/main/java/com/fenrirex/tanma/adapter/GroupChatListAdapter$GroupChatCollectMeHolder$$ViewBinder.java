/*
 * Fills twelve view fields of a GroupChatCollectMeHolder from the source through ButterKnife, and
 * clears the same twelve through the unbinder it returns. bind first creates an InnerUnbinder
 * around the target and then assigns each field in turn from the view found by its resource id.
 * The unbinder keeps the target only until unbind() runs. That call nulls every bound field and
 * then forgets the target, so a second call fails instead of clearing twice. Any field added to
 * bind needs a matching null assignment in InnerUnbinder.unbind(T), or the holder keeps holding
 * that view after unbinding.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatCollectMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatCollectMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a later lookup throws, it is never returned,
    // and fields assigned by earlier lines stay set on the target.
    InnerUnbinder<T> inner = createUnbinder(target);
    // Each lookup is required: a missing id throws, and the description string names the field in
    // that error. castView also throws if the found view cannot be stored in the field's type.
    target.tvSponsorCollectShareCardMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorCollectShareCardMessageTime, "field 'tvSponsorCollectShareCardMessageTime'"), R.id.tvSponsorCollectShareCardMessageTime, "field 'tvSponsorCollectShareCardMessageTime'");
    target.tvSponsorCollectShareCardAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvSponsorCollectShareCardAgreeNum, "field 'tvSponsorCollectShareCardAgreeNum'"), R.id.tvSponsorCollectShareCardAgreeNum, "field 'tvSponsorCollectShareCardAgreeNum'");
    target.llSponsorCollectShareCardAgree = finder.castView(finder.findRequiredView(source, R.id.llSponsorCollectShareCardAgree, "field 'llSponsorCollectShareCardAgree'"), R.id.llSponsorCollectShareCardAgree, "field 'llSponsorCollectShareCardAgree'");
    target.tvCollectShareCardMoney = finder.castView(finder.findRequiredView(source, R.id.tvCollectShareCardMoney, "field 'tvCollectShareCardMoney'"), R.id.tvCollectShareCardMoney, "field 'tvCollectShareCardMoney'");
    target.llCollectShareCardTitle = finder.castView(finder.findRequiredView(source, R.id.llCollectShareCardTitle, "field 'llCollectShareCardTitle'"), R.id.llCollectShareCardTitle, "field 'llCollectShareCardTitle'");
    target.tvSponsorCollectShareQuestion = finder.castView(finder.findRequiredView(source, R.id.tvSponsorCollectShareQuestion, "field 'tvSponsorCollectShareQuestion'"), R.id.tvSponsorCollectShareQuestion, "field 'tvSponsorCollectShareQuestion'");
    target.ivSponsorCollectShareQuestion = finder.castView(finder.findRequiredView(source, R.id.ivSponsorCollectShareQuestion, "field 'ivSponsorCollectShareQuestion'"), R.id.ivSponsorCollectShareQuestion, "field 'ivSponsorCollectShareQuestion'");
    target.tvSponsorShareQuestionLook = finder.castView(finder.findRequiredView(source, R.id.tvSponsorShareQuestionLook, "field 'tvSponsorShareQuestionLook'"), R.id.tvSponsorShareQuestionLook, "field 'tvSponsorShareQuestionLook'");
    target.tvSponsorCollectShareQuestionShare = finder.castView(finder.findRequiredView(source, R.id.tvSponsorCollectShareQuestionShare, "field 'tvSponsorCollectShareQuestionShare'"), R.id.tvSponsorCollectShareQuestionShare, "field 'tvSponsorCollectShareQuestionShare'");
    target.cvSponsorCollectQuestionShare = finder.castView(finder.findRequiredView(source, R.id.cvSponsorCollectQuestionShare, "field 'cvSponsorCollectQuestionShare'"), R.id.cvSponsorCollectQuestionShare, "field 'cvSponsorCollectQuestionShare'");
    target.ivSponsorCollectShareCardItemHeader = finder.castView(finder.findRequiredView(source, R.id.ivSponsorCollectShareCardItemHeader, "field 'ivSponsorCollectShareCardItemHeader'"), R.id.ivSponsorCollectShareCardItemHeader, "field 'ivSponsorCollectShareCardItemHeader'");
    target.rlSponsorCollectShareCard = finder.castView(finder.findRequiredView(source, R.id.rlSponsorCollectShareCard, "field 'rlSponsorCollectShareCard'"), R.id.rlSponsorCollectShareCard, "field 'rlSponsorCollectShareCard'");
    // The caller keeps this unbinder and calls unbind() on it once it is done with the holder's
    // views.
    return inner;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder subclass, which can
   * clear extra fields while still using this bind logic.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind() runs. Its null state marks that the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatCollectMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Example: the first call clears all twelve fields and sets target to null. A second call
      // sees that null and throws here, and touches no fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the holder alive.
      target = null;
    }

    /**
     * Clears the fields in the same order bind assigned them. A subclass that overrides this
     * should call it too, so these twelve are still nulled.
     */
    protected void unbind(T target) {
      target.tvSponsorCollectShareCardMessageTime = null;
      target.tvSponsorCollectShareCardAgreeNum = null;
      target.llSponsorCollectShareCardAgree = null;
      target.tvCollectShareCardMoney = null;
      target.llCollectShareCardTitle = null;
      target.tvSponsorCollectShareQuestion = null;
      target.ivSponsorCollectShareQuestion = null;
      target.tvSponsorShareQuestionLook = null;
      target.tvSponsorCollectShareQuestionShare = null;
      target.cvSponsorCollectQuestionShare = null;
      target.ivSponsorCollectShareCardItemHeader = null;
      target.rlSponsorCollectShareCard = null;
    }
  }
}
