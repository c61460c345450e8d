/*
 * Attaches the views of a ChatAdapter.ChatReceiveHolder and later detaches them. bind looks up
 * twelve views by resource id inside the source object the caller passes in. It casts each view to
 * the type of the matching holder field, stores it there, and returns an InnerUnbinder that holds
 * the same holder. Calling unbind on that object once sets all twelve fields back to null, and a
 * second call fails.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class ChatAdapter$ChatReceiveHolder$$ViewBinder<T extends ChatAdapter.ChatReceiveHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder rather than a direct constructor call, so a subclass
    // that overrides that method changes what this method returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not of the field's declared type; the quoted field name is passed only for those error
    // messages. Each line below repeats the pattern, so one missing id stops binding partway, with
    // the earlier fields already set and no unbinder returned.
    target.chatReceiveHeader = finder.castView(finder.<View>findRequiredView(source, R.id.chatReceiveHeader, "field 'chatReceiveHeader'"), R.id.chatReceiveHeader, "field 'chatReceiveHeader'");
    target.chatReceiveNickName = finder.castView(finder.<View>findRequiredView(source, R.id.chatReceiveNickName, "field 'chatReceiveNickName'"), R.id.chatReceiveNickName, "field 'chatReceiveNickName'");
    target.chatReceiveContentText = finder.castView(finder.<View>findRequiredView(source, R.id.chatReceiveContentText, "field 'chatReceiveContentText'"), R.id.chatReceiveContentText, "field 'chatReceiveContentText'");
    target.llReceive = finder.castView(finder.<View>findRequiredView(source, R.id.llReceive, "field 'llReceive'"), R.id.llReceive, "field 'llReceive'");
    target.chatReceiveItemContentImg = finder.castView(finder.<View>findRequiredView(source, R.id.chatReceiveItemContentImg, "field 'chatReceiveItemContentImg'"), R.id.chatReceiveItemContentImg, "field 'chatReceiveItemContentImg'");
    target.tvReceiveTime = finder.castView(finder.<View>findRequiredView(source, R.id.tvReceiveTime, "field 'tvReceiveTime'"), R.id.tvReceiveTime, "field 'tvReceiveTime'");
    target.ivReceivePlay = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceivePlay, "field 'ivReceivePlay'"), R.id.ivReceivePlay, "field 'ivReceivePlay'");
    target.rlReceiveSound = finder.castView(finder.<View>findRequiredView(source, R.id.rlReceiveSound, "field 'rlReceiveSound'"), R.id.rlReceiveSound, "field 'rlReceiveSound'");
    target.llReceiveChatMedal = finder.castView(finder.<View>findRequiredView(source, R.id.llReceiveChatMedal, "field 'llReceiveChatMedal'"), R.id.llReceiveChatMedal, "field 'llReceiveChatMedal'");
    target.ivReceivePeerMedalTrumpet = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceivePeerMedalTrumpet, "field 'ivReceivePeerMedalTrumpet'"), R.id.ivReceivePeerMedalTrumpet, "field 'ivReceivePeerMedalTrumpet'");
    target.ivReceivePeerMedalGolden = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceivePeerMedalGolden, "field 'ivReceivePeerMedalGolden'"), R.id.ivReceivePeerMedalGolden, "field 'ivReceivePeerMedalGolden'");
    target.ivReceivePeerMedalSpecialist = finder.castView(finder.<View>findRequiredView(source, R.id.ivReceivePeerMedalSpecialist, "field 'ivReceivePeerMedalSpecialist'"), R.id.ivReceivePeerMedalSpecialist, "field 'ivReceivePeerMedalSpecialist'");
    return unbinder;
  }

  /**
   * Extension point for a subclass to return its own InnerUnbinder that clears extra fields; the
   * default only wraps target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatAdapter.ChatReceiveHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards means the bindings are already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call finds target null and throws, so each unbinder clears its holder at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference arms the guard above and stops this unbinder from keeping the
      // holder reachable.
      target = null;
    }

    /**
     * Resets every field that bind assigned, so the holder stops referencing its views; a field
     * added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.chatReceiveHeader = null;
      target.chatReceiveNickName = null;
      target.chatReceiveContentText = null;
      target.llReceive = null;
      target.chatReceiveItemContentImg = null;
      target.tvReceiveTime = null;
      target.ivReceivePlay = null;
      target.rlReceiveSound = null;
      target.llReceiveChatMedal = null;
      target.ivReceivePeerMedalTrumpet = null;
      target.ivReceivePeerMedalGolden = null;
      target.ivReceivePeerMedalSpecialist = null;
    }
  }
}
