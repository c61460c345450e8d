/*
 * Fills a member row holder's head image, name text, row layout and remove icon. For each, it
 * finds the view by id in the source, casts it to the field's type and assigns it. The returned
 * unbinder keeps the holder and, on unbind, nulls the same four fields. bind must come before the
 * adapter touches these fields; calling unbind a second time throws IllegalStateException.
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

public class GroupMemberAdapter$GroupMemberViewHolder$$ViewBinder<T extends GroupMemberAdapter.GroupMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails when the id is missing, and castView
    // converts the view to the field's declared type, using the description in any error.
    view = finder.findRequiredView(source, R.id.ivGroupMemberHead, "field 'ivGroupMemberHead'");
    target.ivGroupMemberHead = finder.castView(view, R.id.ivGroupMemberHead, "field 'ivGroupMemberHead'");
    view = finder.findRequiredView(source, R.id.tvGroupMemberName, "field 'tvGroupMemberName'");
    target.tvGroupMemberName = finder.castView(view, R.id.tvGroupMemberName, "field 'tvGroupMemberName'");
    view = finder.findRequiredView(source, R.id.llGroupMember, "field 'llGroupMember'");
    target.llGroupMember = finder.castView(view, R.id.llGroupMember, "field 'llGroupMember'");
    view = finder.findRequiredView(source, R.id.ivRemoveGroupMember, "field 'ivRemoveGroupMember'");
    target.ivRemoveGroupMember = finder.castView(view, R.id.ivRemoveGroupMember, "field 'ivRemoveGroupMember'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields in an
   * overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberAdapter.GroupMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the holder and makes a repeat call
      // hit the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.ivGroupMemberHead = null;
      target.tvGroupMemberName = null;
      target.llGroupMember = null;
      target.ivRemoveGroupMember = null;
    }
  }
}
