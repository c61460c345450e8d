/*
 * Binds the single recall text view of a GroupChatRecallHolder and returns an InnerUnbinder that
 * sets it back to null; unbind works once per bind and throws after that.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * implements ViewBinder<GroupChatRecallHolder>
 */
public class GroupChatListAdapter$GroupChatRecallHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatRecallHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Throws an exception naming tvRecall if source has no view with this id or the view cannot be
    // cast to the field's type, so the holder is never left half-bound here.
    view = finder.findRequiredView(source, R.id.tvRecall, "field 'tvRecall'");
    target.tvRecall = finder.castView(view, R.id.tvRecall, "field 'tvRecall'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatRecallHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so repeat calls end here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvRecall = null;
    }
  }
}
