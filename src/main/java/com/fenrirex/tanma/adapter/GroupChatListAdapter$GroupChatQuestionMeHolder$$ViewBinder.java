/*
 * Fills the ten view fields of a GroupChatQuestionMeHolder from a layout and later clears them
 * again. bind looks up each view by resource id through the Finder, casts it to the declared type
 * of its field and stores it on the holder. It then returns an InnerUnbinder that remembers the
 * holder. Calling unbind on that object sets the same ten fields back to null so the holder stops
 * referencing the views, and it may be called only once per bind.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * implements ViewBinder<GroupChatQuestionMeHolder>
 */
public class GroupChatListAdapter$GroupChatQuestionMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatQuestionMeHolder> implements ViewBinder<T> {
  /**
   * Lookups run in field order and each assignment happens at once. If a required view is missing
   * or has the wrong type, the call throws partway through: fields earlier in the list stay set on
   * the holder and no Unbinder is returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it only captures the holder, so nothing needs
    // undoing if a later lookup throws.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used only to name the field in the error raised when source
    // has no view with this id or the cast fails.
    view = finder.findRequiredView(source, R.id.tvSponsorShareCardMessageTime, "field 'tvSponsorShareCardMessageTime'");
    target.tvSponsorShareCardMessageTime = finder.castView(view, R.id.tvSponsorShareCardMessageTime, "field 'tvSponsorShareCardMessageTime'");
    view = finder.findRequiredView(source, R.id.tvSponsorShareCardAgreeNum, "field 'tvSponsorShareCardAgreeNum'");
    target.tvSponsorShareCardAgreeNum = finder.castView(view, R.id.tvSponsorShareCardAgreeNum, "field 'tvSponsorShareCardAgreeNum'");
    view = finder.findRequiredView(source, R.id.llSponsorShareCardAgree, "field 'llSponsorShareCardAgree'");
    target.llSponsorShareCardAgree = finder.castView(view, R.id.llSponsorShareCardAgree, "field 'llSponsorShareCardAgree'");
    view = finder.findRequiredView(source, R.id.tvShareCardMoney, "field 'tvShareCardMoney'");
    target.tvShareCardMoney = finder.castView(view, R.id.tvShareCardMoney, "field 'tvShareCardMoney'");
    view = finder.findRequiredView(source, R.id.tvSponsorShareQuestion, "field 'tvSponsorShareQuestion'");
    target.tvSponsorShareQuestion = finder.castView(view, R.id.tvSponsorShareQuestion, "field 'tvSponsorShareQuestion'");
    view = finder.findRequiredView(source, R.id.ivSponsorShareQuestion, "field 'ivSponsorShareQuestion'");
    target.ivSponsorShareQuestion = finder.castView(view, R.id.ivSponsorShareQuestion, "field 'ivSponsorShareQuestion'");
    view = finder.findRequiredView(source, R.id.tvSponsorShareQuestionLook, "field 'tvSponsorShareQuestionLook'");
    target.tvSponsorShareQuestionLook = finder.castView(view, R.id.tvSponsorShareQuestionLook, "field 'tvSponsorShareQuestionLook'");
    view = finder.findRequiredView(source, R.id.tvSponsorShareQuestionShare, "field 'tvSponsorShareQuestionShare'");
    target.tvSponsorShareQuestionShare = finder.castView(view, R.id.tvSponsorShareQuestionShare, "field 'tvSponsorShareQuestionShare'");
    view = finder.findRequiredView(source, R.id.cvSponsorQuestionShare, "field 'cvSponsorQuestionShare'");
    target.cvSponsorQuestionShare = finder.castView(view, R.id.cvSponsorQuestionShare, "field 'cvSponsorQuestionShare'");
    view = finder.findRequiredView(source, R.id.ivSponsorShareCardItemHeader, "field 'ivSponsorShareCardItemHeader'");
    target.ivSponsorShareCardItemHeader = finder.castView(view, R.id.ivSponsorShareCardItemHeader, "field 'ivSponsorShareCardItemHeader'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass return its own InnerUnbinder, for example one that also
   * clears extra fields of a holder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatQuestionMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call is rejected because the first call nulled target as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field assigned in bind has a matching null here; a field added to bind but not here
     * would keep its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tvSponsorShareCardMessageTime = null;
      target.tvSponsorShareCardAgreeNum = null;
      target.llSponsorShareCardAgree = null;
      target.tvShareCardMoney = null;
      target.tvSponsorShareQuestion = null;
      target.ivSponsorShareQuestion = null;
      target.tvSponsorShareQuestionLook = null;
      target.tvSponsorShareQuestionShare = null;
      target.cvSponsorQuestionShare = null;
      target.ivSponsorShareCardItemHeader = null;
    }
  }
}
