/*
 * Binds a group row holder's icon, title, description, content layout and online member text by
 * looking each view up by id in the source view. bind fills the five fields and returns an
 * InnerUnbinder that keeps the target. unbind nulls the same five fields once and then drops the
 * target, so calling it again throws IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class UserCreateGroupListAdapter$SecondaryGroupViewHolder$$ViewBinder<T extends UserCreateGroupListAdapter.SecondaryGroupViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required. A layout missing one of these ids fails bind with a message naming
    // the field, and castView checks that the view fits the declared type.
    target.ivGroupItemIc = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivGroupItemIc, "field 'ivGroupItemIc'"), R.id.ivGroupItemIc, "field 'ivGroupItemIc'");
    target.tvGroupItemTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvGroupItemTitle, "field 'tvGroupItemTitle'"), R.id.tvGroupItemTitle, "field 'tvGroupItemTitle'");
    target.tvGroupItemDescribe = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvGroupItemDescribe, "field 'tvGroupItemDescribe'"), R.id.tvGroupItemDescribe, "field 'tvGroupItemDescribe'");
    target.rlGroupContent = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlGroupContent, "field 'rlGroupContent'"), R.id.rlGroupContent, "field 'rlGroupContent'");
    target.tvOnLineMember = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvOnLineMember, "field 'tvOnLineMember'"), R.id.tvOnLineMember, "field 'tvOnLineMember'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return an unbinder that clears extra fields through an
   * overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserCreateGroupListAdapter.SecondaryGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared; the null check above relies on it.
      this.target = null;
    }

    /**
     * Nulling the view references lets the holder outlive its layout without keeping those views
     * reachable.
     */
    protected void unbind(T target) {
      target.ivGroupItemIc = null;
      target.tvGroupItemTitle = null;
      target.tvGroupItemDescribe = null;
      target.rlGroupContent = null;
      target.tvOnLineMember = null;
    }
  }
}
