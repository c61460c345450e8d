/*
 * Attaches the views of a topic share card row to the eight fields of a
 * GroupChatListAdapter.GroupChatTopicTextMeHolder using Butter Knife's ViewBinder, and detaches
 * them with the returned Unbinder. bind finds each required id in source, casts the view and
 * assigns it to the holder. The InnerUnbinder created at the start holds that holder, and its
 * single permitted unbind call sets the same eight fields back to null.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatTopicTextMeHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatTopicTextMeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is stored in the unbinder up front, and the unbinder reaches the caller only
    // after all eight lookups below succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type makes Butter Knife throw, using the quoted field
    // description in the message, so the row layout must define all eight ids.
    view = finder.findRequiredView(source, R.id.tvSponsorTopicMessageTime, "field 'tvSponsorTopicMessageTime'");
    target.tvSponsorTopicMessageTime = finder.castView(view, R.id.tvSponsorTopicMessageTime, "field 'tvSponsorTopicMessageTime'");
    view = finder.findRequiredView(source, R.id.tvSponsorTopicAgreeNum, "field 'tvSponsorTopicAgreeNum'");
    target.tvSponsorTopicAgreeNum = finder.castView(view, R.id.tvSponsorTopicAgreeNum, "field 'tvSponsorTopicAgreeNum'");
    view = finder.findRequiredView(source, R.id.llSponsorTopicAgree, "field 'llSponsorTopicAgree'");
    target.llSponsorTopicAgree = finder.castView(view, R.id.llSponsorTopicAgree, "field 'llSponsorTopicAgree'");
    view = finder.findRequiredView(source, R.id.tvTopicCardTitle, "field 'tvTopicCardTitle'");
    target.tvTopicCardTitle = finder.castView(view, R.id.tvTopicCardTitle, "field 'tvTopicCardTitle'");
    view = finder.findRequiredView(source, R.id.tvSponsorShareTopicLook, "field 'tvSponsorShareTopicLook'");
    target.tvSponsorShareTopicLook = finder.castView(view, R.id.tvSponsorShareTopicLook, "field 'tvSponsorShareTopicLook'");
    view = finder.findRequiredView(source, R.id.cvSponsorTopicShare, "field 'cvSponsorTopicShare'");
    target.cvSponsorTopicShare = finder.castView(view, R.id.cvSponsorTopicShare, "field 'cvSponsorTopicShare'");
    view = finder.findRequiredView(source, R.id.ivSponsorTopicChatItemHeader, "field 'ivSponsorTopicChatItemHeader'");
    target.ivSponsorTopicChatItemHeader = finder.castView(view, R.id.ivSponsorTopicChatItemHeader, "field 'ivSponsorTopicChatItemHeader'");
    view = finder.findRequiredView(source, R.id.rlSponsorTopic, "field 'rlSponsorTopic'");
    target.rlSponsorTopic = finder.castView(view, R.id.rlSponsorTopic, "field 'rlSponsorTopic'");
    return unbinder;
  }

  /**
   * A subclass may override this to return an InnerUnbinder subclass with more fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatTopicTextMeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat unbind finds target already null and throws, so callers must unbind at most once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled lets the check above detect a second
      // call.
      target = null;
    }

    /**
     * Mirrors bind field for field, so the holder keeps no references to the bound views.
     */
    protected void unbind(T target) {
      target.tvSponsorTopicMessageTime = null;
      target.tvSponsorTopicAgreeNum = null;
      target.llSponsorTopicAgree = null;
      target.tvTopicCardTitle = null;
      target.tvSponsorShareTopicLook = null;
      target.cvSponsorTopicShare = null;
      target.ivSponsorTopicChatItemHeader = null;
      target.rlSponsorTopic = null;
    }
  }
}
