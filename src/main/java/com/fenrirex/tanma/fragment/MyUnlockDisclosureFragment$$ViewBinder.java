/*
 * Generated view binding for MyUnlockDisclosureFragment. bind looks up the list view and the two
 * layout views in the given source and writes them into the fragment's package-private fields. It
 * then returns an unbinder that clears those same fields and may be used once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MyUnlockDisclosureFragment$$ViewBinder<T extends MyUnlockDisclosureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception when the id is absent from the source, and the
    // quoted field text only labels that error; castView then checks the view's type.
    target.rvMyUnlockDisclosureList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvMyUnLockDisclosureList, "field 'rvMyUnlockDisclosureList'"), R.id.rvMyUnLockDisclosureList, "field 'rvMyUnlockDisclosureList'");
    target.llUnLockNull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llUnLockNull, "field 'llUnLockNull'"), R.id.llUnLockNull, "field 'llUnLockNull'");
    target.llUnLockLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llUnLockLoad, "field 'llUnLockLoad'"), R.id.llUnLockLoad, "field 'llUnLockLoad'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears extra fields through the
   * protected unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyUnlockDisclosureFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is nulled after clearing, so a second unbind call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvMyUnlockDisclosureList = null;
      target.llUnLockNull = null;
      target.llUnLockLoad = null;
    }
  }
}
