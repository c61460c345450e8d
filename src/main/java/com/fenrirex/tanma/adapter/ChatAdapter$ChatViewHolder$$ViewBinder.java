/*
 * Connects the eight view fields of a ChatAdapter.ChatViewHolder to views found by resource id in
 * source, casting each to its field's type. It returns an InnerUnbinder over the same holder,
 * which nulls those fields once and then rejects further calls.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class ChatAdapter$ChatViewHolder$$ViewBinder<T extends ChatAdapter.ChatViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built via overridable createUnbinder; returned only if all eight lookups below succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id or wrong view type throws here, and the fields before the failing line stay
    // assigned.
    target.chatItemHeader = finder.castView(finder.<View>findRequiredView(source, R.id.chatItemHeader, "field 'chatItemHeader'"), R.id.chatItemHeader, "field 'chatItemHeader'");
    target.chatItemContentText = finder.castView(finder.<View>findRequiredView(source, R.id.chatItemContentText, "field 'chatItemContentText'"), R.id.chatItemContentText, "field 'chatItemContentText'");
    target.chatNickName = finder.castView(finder.<View>findRequiredView(source, R.id.chatNickName, "field 'chatNickName'"), R.id.chatNickName, "field 'chatNickName'");
    target.llSend = finder.castView(finder.<View>findRequiredView(source, R.id.llSend, "field 'llSend'"), R.id.llSend, "field 'llSend'");
    target.chatItemContentImg = finder.castView(finder.<View>findRequiredView(source, R.id.chatItemContentImg, "field 'chatItemContentImg'"), R.id.chatItemContentImg, "field 'chatItemContentImg'");
    target.rlSenderSound = finder.castView(finder.<View>findRequiredView(source, R.id.rlSenderSound, "field 'rlSenderSound'"), R.id.rlSenderSound, "field 'rlSenderSound'");
    target.tvSoundTime = finder.castView(finder.<View>findRequiredView(source, R.id.tvSoundTime, "field 'tvSoundTime'"), R.id.tvSoundTime, "field 'tvSoundTime'");
    target.ivPlay = finder.castView(finder.<View>findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatAdapter.ChatViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields bind sets; keep both lists matching.
     */
    protected void unbind(T target) {
      target.chatItemHeader = null;
      target.chatItemContentText = null;
      target.chatNickName = null;
      target.llSend = null;
      target.chatItemContentImg = null;
      target.rlSenderSound = null;
      target.tvSoundTime = null;
      target.ivPlay = null;
    }
  }
}
