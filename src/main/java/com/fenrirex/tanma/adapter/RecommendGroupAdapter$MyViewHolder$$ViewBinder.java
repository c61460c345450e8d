/*
 * Binds the four views of a recommended-group row to a MyViewHolder's fields and clears them again
 * on unbind.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class RecommendGroupAdapter$MyViewHolder$$ViewBinder<T extends RecommendGroupAdapter.MyViewHolder> implements
    ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from source;
    // castView checks the view's type the same way.
    view = finder.findRequiredView(source, R.id.iv_group_head, "field 'ivGroupHead'");
    target.ivGroupHead = (ImageView) finder.castView(view, R.id.iv_group_head, "field 'ivGroupHead'");
    view = finder.findRequiredView(source, R.id.tv_group_title, "field 'tvGroupTitle'");
    target.tvGroupTitle = (TextView) finder.castView(view, R.id.tv_group_title, "field 'tvGroupTitle'");
    view = finder.findRequiredView(source, R.id.tv_group_content, "field 'tvGroupContent'");
    target.tvGroupContent = (TextView) finder.castView(view, R.id.tv_group_content, "field 'tvGroupContent'");
    view = finder.findRequiredView(source, R.id.tv_join_group, "field 'tvJoinGroup'");
    target.tvJoinGroup = (TextView) finder.castView(view, R.id.tv_join_group, "field 'tvJoinGroup'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendGroupAdapter.MyViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Nulls each field set in bind; a field added there needs clearing here too.
     */
    protected void unbind(T target) {
      target.ivGroupHead = null;
      target.tvGroupTitle = null;
      target.tvGroupContent = null;
      target.tvJoinGroup = null;
    }
  }
}
