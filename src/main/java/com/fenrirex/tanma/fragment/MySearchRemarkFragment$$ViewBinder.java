/*
 * Binds the fragment's three layout views to its fields by id and returns an unbinder that sets
 * them back to null. bind looks up each view, casts it to the field's type and returns the
 * unbinder made by createUnbinder, which a subclass can override to clear more fields.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MySearchRemarkFragment$$ViewBinder<T extends MySearchRemarkFragment> implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
  	InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is what the error reports when the view is absent from source or has
    // the wrong type.
    target.rvMySearchRemarkList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvMySearchRemarkList, "field 'rvMySearchRemarkList'"), R.id.rvMySearchRemarkList, "field 'rvMySearchRemarkList'");
    target.llMySearchRemarkNull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMySearchRemarkNull, "field 'llMySearchRemarkNull'"), R.id.llMySearchRemarkNull, "field 'llMySearchRemarkNull'");
    target.llMySearchRemarkLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llMySearchRemarkLoad, "field 'llMySearchRemarkLoad'"), R.id.llMySearchRemarkLoad, "field 'llMySearchRemarkLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MySearchRemarkFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled only after the fields have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvMySearchRemarkList = null;
      target.llMySearchRemarkNull = null;
      target.llMySearchRemarkLoad = null;
    }
  }
}
