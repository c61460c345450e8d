/*
 * Fills the five view fields of a search-group row holder (the name and description text, the
 * avatar and add-state images, and the main item layout) by finding each required id in the source
 * view and casting it to the field's type. The returned unbinder keeps the holder and, on its
 * single allowed unbind, sets the same five fields back to null.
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

public class MySearchGroupAdapter$MySearchGroupAdapterViewHolder$$ViewBinder<T extends com.fenrirex.tanma.adapter.MySearchGroupAdapter.MySearchGroupAdapterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSearchGroupName, "field 'tvSearchGroupName'");
    target.tvSearchGroupName = (TextView) finder.castView(view, R.id.tvSearchGroupName, "field 'tvSearchGroupName'");
    view = finder.findRequiredView(source, R.id.tvSearchGroupDesc, "field 'tvSearchGroupDesc'");
    target.tvSearchGroupDesc = (TextView) finder.castView(view, R.id.tvSearchGroupDesc, "field 'tvSearchGroupDesc'");
    view = finder.findRequiredView(source, R.id.ivSearchGroupHead, "field 'ivSearchGroupHead'");
    target.ivSearchGroupHead = (ImageView) finder.castView(view, R.id.ivSearchGroupHead, "field 'ivSearchGroupHead'");
    view = finder.findRequiredView(source, R.id.ivSearchGroupAdd, "field 'ivSearchGroupAdd'");
    target.ivSearchGroupAdd = (ImageView) finder.castView(view, R.id.ivSearchGroupAdd, "field 'ivSearchGroupAdd'");
    // Each cast must match the widget type declared in the row layout, or castView fails for that
    // field.
    view = finder.findRequiredView(source, R.id.llSearchGroupMainItem, "field 'llSearchGroupMainItem'");
    target.llSearchGroupMainItem = (LinearLayout) finder.castView(view, R.id.llSearchGroupMainItem, "field 'llSearchGroupMainItem'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.adapter.MySearchGroupAdapter.MySearchGroupAdapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, which is what makes the guard above reject a
      // second call.
      this.target = null;
    }

    /**
     * Nulls exactly the fields set in bind, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tvSearchGroupName = null;
      target.tvSearchGroupDesc = null;
      target.ivSearchGroupHead = null;
      target.ivSearchGroupAdd = null;
      target.llSearchGroupMainItem = null;
    }
  }
}
