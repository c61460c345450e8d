/*
 * Assigns the two text fields of an InviteNewUserListAdapter.NewInviteUserViewHolder from its row
 * layout and returns an unbinder that nulls them again. The unbinder works once and throws on a
 * repeat call.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class InviteNewUserListAdapter$NewInviteUserViewHolder$$ViewBinder<T extends InviteNewUserListAdapter.NewInviteUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each id must be found in the source, and castView then converts the found view to a
    // TextView.
    view = finder.findRequiredView(source, R.id.tvInviteUserName, "field 'tvInviteUserName'");
    target.tvInviteUserName = finder.castView(view, R.id.tvInviteUserName, "field 'tvInviteUserName'");
    view = finder.findRequiredView(source, R.id.tvInviteAward, "field 'tvInviteAward'");
    target.tvInviteAward = finder.castView(view, R.id.tvInviteAward, "field 'tvInviteAward'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InviteNewUserListAdapter.NewInviteUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, when the target has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled.
     */
    protected void unbind(T target) {
      target.tvInviteUserName = null;
      target.tvInviteAward = null;
    }
  }
}
