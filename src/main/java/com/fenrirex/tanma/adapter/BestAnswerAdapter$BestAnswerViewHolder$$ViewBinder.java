/*
 * Binds the four views of an outgoing-message row holder: each id is looked up in source as a
 * required view, cast to its field's type and stored on the holder. The returned unbinder later
 * resets those four fields to null; its unbind throws if called a second time.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class BestAnswerAdapter$BestAnswerViewHolder$$ViewBinder<T extends BestAnswerAdapter.BestAnswerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.chatItemHeader, "field 'chatItemHeader'");
    target.chatItemHeader = finder.castView(view, R.id.chatItemHeader, "field 'chatItemHeader'");
    view = finder.findRequiredView(source, R.id.chatItemContentText, "field 'chatItemContentText'");
    target.chatItemContentText = finder.castView(view, R.id.chatItemContentText, "field 'chatItemContentText'");
    view = finder.findRequiredView(source, R.id.chatNickName, "field 'chatNickName'");
    target.chatNickName = finder.castView(view, R.id.chatNickName, "field 'chatNickName'");
    view = finder.findRequiredView(source, R.id.llSend, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    return unbinder;
  }

  /**
   * A subclass may override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BestAnswerAdapter.BestAnswerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null only after a successful unbind, so this check detects a repeated
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the fields bind set, leaving the holder without view references.
     */
    protected void unbind(T target) {
      target.chatItemHeader = null;
      target.chatItemContentText = null;
      target.chatNickName = null;
      target.llSend = null;
    }
  }
}
