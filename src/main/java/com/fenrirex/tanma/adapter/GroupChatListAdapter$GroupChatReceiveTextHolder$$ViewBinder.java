/*
 * Attaches the views of a received-text chat row to the fields of its holder, and later lets them
 * go. bind finds each view by resource id in source, casts it to the field's declared type and
 * stores it on target. It then returns an InnerUnbinder that keeps the same target. Calling unbind
 * on that object nulls every field bind set, so the holder stops referencing the row's views. The
 * calls must come in order: bind first, then unbind at most once.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * The bound on T lets one binder serve the holder class or any subclass, because it only touches
 * fields declared on the holder.
 */
public class GroupChatListAdapter$GroupChatReceiveTextHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveTextHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all thirteen lookups
    // succeed. If one throws, the fields already assigned stay set and the caller gets no
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view does not match the field's type. The quoted label is what either error message shows.
    target.tvReceiveTextMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTextMessageTime, "field 'tvReceiveTextMessageTime'"), R.id.tvReceiveTextMessageTime, "field 'tvReceiveTextMessageTime'");
    target.ivReceiveTextHeader = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTextHeader, "field 'ivReceiveTextHeader'"), R.id.ivReceiveTextHeader, "field 'ivReceiveTextHeader'");
    target.tvReceiveTextNickName = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTextNickName, "field 'tvReceiveTextNickName'"), R.id.tvReceiveTextNickName, "field 'tvReceiveTextNickName'");
    target.chatReceiveContentText = finder.castView(finder.findRequiredView(source, R.id.chatReceiveContentText, "field 'chatReceiveContentText'"), R.id.chatReceiveContentText, "field 'chatReceiveContentText'");
    target.tvReceiveTextAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvReceiveTextAgreeNum, "field 'tvReceiveTextAgreeNum'"), R.id.tvReceiveTextAgreeNum, "field 'tvReceiveTextAgreeNum'");
    target.llReceiveTextAgree = finder.castView(finder.findRequiredView(source, R.id.llReceiveTextAgree, "field 'llReceiveTextAgree'"), R.id.llReceiveTextAgree, "field 'llReceiveTextAgree'");
    target.ivReceiveGroupChatSelect = finder.castView(finder.findRequiredView(source, R.id.ivReceiveGroupChatSelect, "field 'ivReceiveGroupChatSelect'"), R.id.ivReceiveGroupChatSelect, "field 'ivReceiveGroupChatSelect'");
    target.rlReceiveText = finder.castView(finder.findRequiredView(source, R.id.rlReceiveText, "field 'rlReceiveText'"), R.id.rlReceiveText, "field 'rlReceiveText'");
    target.ivAnimationBg = finder.castView(finder.findRequiredView(source, R.id.ivAnimationBg, "field 'ivAnimationBg'"), R.id.ivAnimationBg, "field 'ivAnimationBg'");
    target.ivReceiveTextPeerMedalTrumpet = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTextPeerMedalTrumpet, "field 'ivReceiveTextPeerMedalTrumpet'"), R.id.ivReceiveTextPeerMedalTrumpet, "field 'ivReceiveTextPeerMedalTrumpet'");
    target.ivReceiveTextPeerMedalGolden = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTextPeerMedalGolden, "field 'ivReceiveTextPeerMedalGolden'"), R.id.ivReceiveTextPeerMedalGolden, "field 'ivReceiveTextPeerMedalGolden'");
    target.ivReceiveTextPeerMedalSpecialist = finder.castView(finder.findRequiredView(source, R.id.ivReceiveTextPeerMedalSpecialist, "field 'ivReceiveTextPeerMedalSpecialist'"), R.id.ivReceiveTextPeerMedalSpecialist, "field 'ivReceiveTextPeerMedalSpecialist'");
    target.llReceiveTextChatMedal = finder.castView(finder.findRequiredView(source, R.id.llReceiveTextChatMedal, "field 'llReceiveTextChatMedal'"), R.id.llReceiveTextChatMedal, "field 'llReceiveTextChatMedal'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveTextHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call hits this check and throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same thirteen fields that bind assigns. A field added to bind must also be added
     * here, or the holder keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.tvReceiveTextMessageTime = null;
      target.ivReceiveTextHeader = null;
      target.tvReceiveTextNickName = null;
      target.chatReceiveContentText = null;
      target.tvReceiveTextAgreeNum = null;
      target.llReceiveTextAgree = null;
      target.ivReceiveGroupChatSelect = null;
      target.rlReceiveText = null;
      target.ivAnimationBg = null;
      target.ivReceiveTextPeerMedalTrumpet = null;
      target.ivReceiveTextPeerMedalGolden = null;
      target.ivReceiveTextPeerMedalSpecialist = null;
      target.llReceiveTextChatMedal = null;
    }
  }
}
