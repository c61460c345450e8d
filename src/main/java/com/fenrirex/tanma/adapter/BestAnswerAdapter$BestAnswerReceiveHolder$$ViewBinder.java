/*
 * Binds the four views of an incoming-message row holder: bind finds each required view by id in
 * source, casts it to the field's type and assigns it to the holder, then returns an unbinder.
 * That unbinder nulls the same four fields and then drops its reference to the holder, so it may
 * be called once per bind.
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

public class BestAnswerAdapter$BestAnswerReceiveHolder$$ViewBinder<T extends BestAnswerAdapter.BestAnswerReceiveHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.chatReceiveHeader, "field 'chatReceiveHeader'");
    target.chatReceiveHeader = finder.castView(view, R.id.chatReceiveHeader, "field 'chatReceiveHeader'");
    view = finder.findRequiredView(source, R.id.chatReceiveNickName, "field 'chatReceiveNickName'");
    target.chatReceiveNickName = finder.castView(view, R.id.chatReceiveNickName, "field 'chatReceiveNickName'");
    view = finder.findRequiredView(source, R.id.chatReceiveContentText, "field 'chatReceiveContentText'");
    target.chatReceiveContentText = finder.castView(view, R.id.chatReceiveContentText, "field 'chatReceiveContentText'");
    view = finder.findRequiredView(source, R.id.llReceive, "field 'llReceive'");
    target.llReceive = finder.castView(view, R.id.llReceive, "field 'llReceive'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BestAnswerAdapter.BestAnswerReceiveHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the field reset makes a repeated unbind throw instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned, so the holder keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.chatReceiveHeader = null;
      target.chatReceiveNickName = null;
      target.chatReceiveContentText = null;
      target.llReceive = null;
    }
  }
}
