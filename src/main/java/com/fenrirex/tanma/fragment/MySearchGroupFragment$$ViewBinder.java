/*
 * Binds three views of a MySearchGroupFragment from a layout source and later clears them. bind
 * looks each view up by id, casts it and writes it into the target's package-private fields, then
 * returns an unbinder holding that target. Calling unbind on it nulls the same three fields, and
 * it may be called only once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MySearchGroupFragment$$ViewBinder<T extends MySearchGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, but it is returned only if all three required
    // lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvMySearchGroupList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvMySearchRemarkList, "field 'rvMySearchGroupList'"), R.id.rvMySearchRemarkList, "field 'rvMySearchGroupList'");
    target.llMySearchGroupLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMySearchRemarkLoad, "field 'llMySearchGroupLoad'"), R.id.llMySearchRemarkLoad, "field 'llMySearchGroupLoad'");
    target.llMySearchGroupNull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMySearchRemarkNull, "field 'llMySearchGroupNull'"), R.id.llMySearchRemarkNull, "field 'llMySearchGroupNull'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MySearchGroupFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any later call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected so a subclass can clear more fields and then call up to this method.
     */
    protected void unbind(T target) {
      target.rvMySearchGroupList = null;
      target.llMySearchGroupLoad = null;
      target.llMySearchGroupNull = null;
    }
  }
}
