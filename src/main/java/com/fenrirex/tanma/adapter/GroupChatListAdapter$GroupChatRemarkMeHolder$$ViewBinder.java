/*
 * Fills a GroupChatRemarkMeHolder with the eleven views of its row and clears them again later.
 * bind looks up each id in source, casts the view to the field type and stores it on target. It
 * returns an InnerUnbinder tied to that target. The unbinder's unbind sets the same eleven fields
 * back to null. It accepts one call only, so views from a row that is no longer in use are not
 * held by the holder.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * Bounded to the holder type so every assignment below can reach the holder's fields directly.
 */
public class GroupChatListAdapter$GroupChatRemarkMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatRemarkMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first. Any failed lookup afterwards throws before it is returned,
    // leaving target partly filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvSponsorRemarkMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorRemarkMessageTime, "field 'tvSponsorRemarkMessageTime'"), R.id.tvSponsorRemarkMessageTime, "field 'tvSponsorRemarkMessageTime'");
    target.tvSponsorRemarkAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvSponsorRemarkAgreeNum, "field 'tvSponsorRemarkAgreeNum'"), R.id.tvSponsorRemarkAgreeNum, "field 'tvSponsorRemarkAgreeNum'");
    target.llSponsorRemarkAgree = finder.castView(finder.findRequiredView(source, R.id.llSponsorRemarkAgree, "field 'llSponsorRemarkAgree'"), R.id.llSponsorRemarkAgree, "field 'llSponsorRemarkAgree'");
    target.tvRemarkCardTitle = finder.castView(finder.findRequiredView(source, R.id.tvRemarkCardTitle, "field 'tvRemarkCardTitle'"), R.id.tvRemarkCardTitle, "field 'tvRemarkCardTitle'");
    target.ivRemarkDetailLinkHead = finder.castView(finder.findRequiredView(source, R.id.ivRemarkDetailLinkHead, "field 'ivRemarkDetailLinkHead'"), R.id.ivRemarkDetailLinkHead, "field 'ivRemarkDetailLinkHead'");
    target.tvRemarkDetailLinkTitle = finder.castView(finder.findRequiredView(source, R.id.tvRemarkDetailLinkTitle, "field 'tvRemarkDetailLinkTitle'"), R.id.tvRemarkDetailLinkTitle, "field 'tvRemarkDetailLinkTitle'");
    // findRequiredView rejects a missing id, and castView rejects a view whose class does not fit
    // the declared field type. Both errors name the field through the quoted label.
    target.llRemarkDetailWebView = finder.castView(finder.findRequiredView(source, R.id.llRemarkDetailWebView, "field 'llRemarkDetailWebView'"), R.id.llRemarkDetailWebView, "field 'llRemarkDetailWebView'");
    target.tvSponsorShareRemarkLook = finder.castView(finder.findRequiredView(source, R.id.tvSponsorShareRemarkLook, "field 'tvSponsorShareRemarkLook'"), R.id.tvSponsorShareRemarkLook, "field 'tvSponsorShareRemarkLook'");
    target.tvSponsorShareRemarkShare = finder.castView(finder.findRequiredView(source, R.id.tvSponsorShareRemarkShare, "field 'tvSponsorShareRemarkShare'"), R.id.tvSponsorShareRemarkShare, "field 'tvSponsorShareRemarkShare'");
    target.cvSponsorRemarkShare = finder.castView(finder.findRequiredView(source, R.id.cvSponsorRemarkShare, "field 'cvSponsorRemarkShare'"), R.id.cvSponsorRemarkShare, "field 'cvSponsorRemarkShare'");
    target.ivSponsorRemarkChatItemHeader = finder.castView(finder.findRequiredView(source, R.id.ivSponsorRemarkChatItemHeader, "field 'ivSponsorRemarkChatItemHeader'"), R.id.ivSponsorRemarkChatItemHeader, "field 'ivSponsorRemarkChatItemHeader'");
    // At this point all eleven fields hold views from source.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatRemarkMeHolder> implements Unbinder {
    /**
     * Cleared to null after the first successful unbind. That is how a later call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields bind assigns. A field left out here would keep pointing at its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.tvSponsorRemarkMessageTime = null;
      target.tvSponsorRemarkAgreeNum = null;
      target.llSponsorRemarkAgree = null;
      target.tvRemarkCardTitle = null;
      target.ivRemarkDetailLinkHead = null;
      target.tvRemarkDetailLinkTitle = null;
      target.llRemarkDetailWebView = null;
      target.tvSponsorShareRemarkLook = null;
      target.tvSponsorShareRemarkShare = null;
      target.cvSponsorRemarkShare = null;
      target.ivSponsorRemarkChatItemHeader = null;
    }
  }
}
