/*
 * Connects the seven view fields of a MyNewUserTaskViewHolder to the views with matching ids
 * inside a row, and can later clear them again. bind looks up each required view in source, casts
 * it to the field's type and stores it on the target, then returns the InnerUnbinder from
 * createUnbinder. Calling unbind on that object nulls the same seven fields once; a second call
 * throws.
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

public class NewUserTaskAdapter$MyNewUserTaskViewHolder$$ViewBinder<T extends NewUserTaskAdapter.MyNewUserTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is protected, so an override can
    // return an unbinder that also clears more fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description when the id is absent from source, so every
    // one of the seven ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.ivTaskItemIc, "field 'ivTaskItemIc'");
    // castView converts the found view to the field's declared type; a view of another class fails
    // with the same description.
    target.ivTaskItemIc = finder.castView(view, R.id.ivTaskItemIc, "field 'ivTaskItemIc'");
    view = finder.findRequiredView(source, R.id.tvTaskItemTitle, "field 'tvTaskItemTitle'");
    target.tvTaskItemTitle = finder.castView(view, R.id.tvTaskItemTitle, "field 'tvTaskItemTitle'");
    view = finder.findRequiredView(source, R.id.tvTaskItemDescribe, "field 'tvTaskItemDescribe'");
    target.tvTaskItemDescribe = finder.castView(view, R.id.tvTaskItemDescribe, "field 'tvTaskItemDescribe'");
    view = finder.findRequiredView(source, R.id.ivTaskItemType, "field 'ivTaskItemType'");
    target.ivTaskItemType = finder.castView(view, R.id.ivTaskItemType, "field 'ivTaskItemType'");
    view = finder.findRequiredView(source, R.id.tvTaskItemNum, "field 'tvTaskItemNum'");
    target.tvTaskItemNum = finder.castView(view, R.id.tvTaskItemNum, "field 'tvTaskItemNum'");
    view = finder.findRequiredView(source, R.id.tvTaskItemState, "field 'tvTaskItemState'");
    target.tvTaskItemState = finder.castView(view, R.id.tvTaskItemState, "field 'tvTaskItemState'");
    view = finder.findRequiredView(source, R.id.llTaskItemGet, "field 'llTaskItemGet'");
    target.llTaskItemGet = finder.castView(view, R.id.llTaskItemGet, "field 'llTaskItemGet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewUserTaskAdapter.MyNewUserTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so a new binding needs a matching line in both
     * methods.
     */
    protected void unbind(T target) {
      target.ivTaskItemIc = null;
      target.tvTaskItemTitle = null;
      target.tvTaskItemDescribe = null;
      target.ivTaskItemType = null;
      target.tvTaskItemNum = null;
      target.tvTaskItemState = null;
      target.llTaskItemGet = null;
    }
  }
}
