/*
 * Binds three views from a PersonalHomePageFragment's inflated layout into its package-private
 * fields and returns an unbinder that later clears them. bind looks up each view by id as a
 * required view and casts it to the field's type. The returned InnerUnbinder holds the target
 * until unbind nulls those same fields once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class PersonalHomePageFragment$$ViewBinder<T extends PersonalHomePageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups but is returned only after all three fields are
    // set, so the layout must contain every one of the three ids.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rlPersonal = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rlPersonal, "field 'rlPersonal'"), R.id.rlPersonal, "field 'rlPersonal'");
    target.llPersonalHomeLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llPersonalHomeLoad, "field 'llPersonalHomeLoad'"), R.id.llPersonalHomeLoad, "field 'llPersonalHomeLoad'");
    target.llPersonalNullData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llPersonalNullData, "field 'llPersonalNullData'"), R.id.llPersonalNullData, "field 'llPersonalNullData'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a binder for a subclass can return an unbinder that also clears
   * that subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonalHomePageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the fragment
      // reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.rlPersonal = null;
      target.llPersonalHomeLoad = null;
      target.llPersonalNullData = null;
    }
  }
}
