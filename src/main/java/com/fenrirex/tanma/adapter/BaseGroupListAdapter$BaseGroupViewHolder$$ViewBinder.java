/*
 * Wires the two views of a group-list row holder: bind looks up each view by its id in source,
 * failing if one is absent, casts it to the field's type and stores it on the holder. It then
 * returns an unbinder that later nulls those same fields, and that unbinder may be used once per
 * bind.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class BaseGroupListAdapter$BaseGroupViewHolder$$ViewBinder<T extends BaseGroupListAdapter.BaseGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvGroupText, "field 'tvGroupText'");
    target.tvGroupText = finder.castView(view, R.id.tvGroupText, "field 'tvGroupText'");
    view = finder.findRequiredView(source, R.id.llGroupText, "field 'llGroupText'");
    target.llGroupText = finder.castView(view, R.id.llGroupText, "field 'llGroupText'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseGroupListAdapter.BaseGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvGroupText = null;
      target.llGroupText = null;
    }
  }
}
