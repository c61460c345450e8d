/*
 * Connects the views of a received topic-share row to a GroupChatReceiveTopicHolder, and
 * disconnects them when asked. bind resolves each view id against source and writes the cast view
 * into the matching holder field. It returns an InnerUnbinder that remembers the holder. That
 * unbinder's unbind nulls the same thirteen fields and then forgets the holder. A repeated unbind
 * is refused with an exception rather than ignored.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * T may be the holder type or a subclass. The binder only writes fields declared on the holder
 * itself.
 */
public class GroupChatListAdapter$GroupChatReceiveTopicHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveTopicHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures target now, but it reaches the caller only if every lookup below
    // completes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Lookups run in a fixed order. The first missing or mistyped view stops bind with an
    // exception, so later fields keep whatever value they held before.
    target.tvReceiveTopicMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTopicMessageTime, "field 'tvReceiveTopicMessageTime'"), R.id.tvReceiveTopicMessageTime, "field 'tvReceiveTopicMessageTime'");
    target.ivReceiveTopicHeader = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTopicHeader, "field 'ivReceiveTopicHeader'"), R.id.ivReceiveTopicHeader, "field 'ivReceiveTopicHeader'");
    target.tvReceiveTopicNickName = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTopicNickName, "field 'tvReceiveTopicNickName'"), R.id.tvReceiveTopicNickName, "field 'tvReceiveTopicNickName'");
    target.ivReceiveTopicPeerMedalTrumpet = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTopicPeerMedalTrumpet, "field 'ivReceiveTopicPeerMedalTrumpet'"), R.id.ivReceiveTopicPeerMedalTrumpet, "field 'ivReceiveTopicPeerMedalTrumpet'");
    target.ivReceiveTopicPeerMedalGolden = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTopicPeerMedalGolden, "field 'ivReceiveTopicPeerMedalGolden'"), R.id.ivReceiveTopicPeerMedalGolden, "field 'ivReceiveTopicPeerMedalGolden'");
    target.ivReceiveTopicPeerMedalSpecialist = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTopicPeerMedalSpecialist, "field 'ivReceiveTopicPeerMedalSpecialist'"), R.id.ivReceiveTopicPeerMedalSpecialist, "field 'ivReceiveTopicPeerMedalSpecialist'");
    target.llReceiveTopicChatMedal = finder.castView(finder.findRequiredView(source, R.id.llReceiveTopicChatMedal, "field 'llReceiveTopicChatMedal'"), R.id.llReceiveTopicChatMedal, "field 'llReceiveTopicChatMedal'");
    target.tvReceiveTopicCardTitle = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTopicCardTitle, "field 'tvReceiveTopicCardTitle'"), R.id.tvReceiveTopicCardTitle, "field 'tvReceiveTopicCardTitle'");
    target.tvReceiveShareTopicLook = finder.castView(finder.findRequiredView(source, R.id.tvReceiveShareTopicLook, "field 'tvReceiveShareTopicLook'"), R.id.tvReceiveShareTopicLook, "field 'tvReceiveShareTopicLook'");
    // The view is cast to whatever type the holder declares for this field. A mismatch with the
    // layout shows up here, when bind runs, rather than later when the row is used.
    target.cvReceiveTopicShare = finder.castView(finder.findRequiredView(source, R.id.cvReceiveTopicShare, "field 'cvReceiveTopicShare'"), R.id.cvReceiveTopicShare, "field 'cvReceiveTopicShare'");
    target.llReceiveTopicAgree = finder.castView(finder.findRequiredView(source, R.id.llReceiveTopicAgree, "field 'llReceiveTopicAgree'"), R.id.llReceiveTopicAgree, "field 'llReceiveTopicAgree'");
    target.rlReceiveTopic = finder.castView(finder.findRequiredView(source, R.id.rlReceiveTopic, "field 'rlReceiveTopic'"), R.id.rlReceiveTopic, "field 'rlReceiveTopic'");
    target.tvReceiveTopicAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTopicAgreeNum, "field 'tvReceiveTopicAgreeNum'"), R.id.tvReceiveTopicAgreeNum, "field 'tvReceiveTopicAgreeNum'");
    // Returning the unbinder is the caller's only way to release these view references later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveTopicHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind runs. A null here means the bindings have already been
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final so a subclass cannot skip the guard or the reset below. A subclass overrides
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped. If unbind(T) throws, target stays
      // set, so the call can be retried.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.tvReceiveTopicMessageTime = null;
      target.ivReceiveTopicHeader = null;
      target.tvReceiveTopicNickName = null;
      target.ivReceiveTopicPeerMedalTrumpet = null;
      target.ivReceiveTopicPeerMedalGolden = null;
      target.ivReceiveTopicPeerMedalSpecialist = null;
      target.llReceiveTopicChatMedal = null;
      target.tvReceiveTopicCardTitle = null;
      target.tvReceiveShareTopicLook = null;
      target.cvReceiveTopicShare = null;
      target.llReceiveTopicAgree = null;
      target.rlReceiveTopic = null;
      target.tvReceiveTopicAgreeNum = null;
    }
  }
}
