/*
 * Binds the one view field of a GroupChatAddUserHolder through ButterKnife and returns an unbinder
 * that clears it again later. bind finds the view by resource id in the source, stores it on the
 * target and returns an InnerUnbinder that keeps the target. Calling unbind() nulls the field and
 * drops the target, so it works only once.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatAddUserHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatAddUserHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // findRequiredView throws if the id is not found in the source, and castView throws if the
    // view found does not match the field's type.
    target.tvAddUserName = finder.castView(finder.findRequiredView(source, R.id.tvAddUserName, "field 'tvAddUserName'"), R.id.tvAddUserName, "field 'tvAddUserName'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatAddUserHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddUserName = null;
    }
  }
}
