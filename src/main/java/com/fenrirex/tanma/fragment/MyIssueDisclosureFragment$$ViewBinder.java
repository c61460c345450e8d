/*
 * Wires the list fragment's three view fields to views found by id in the given source, and
 * returns an unbinder that sets them back to null; bind must run before the fragment uses those
 * fields.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;

public class MyIssueDisclosureFragment$$ViewBinder<T extends MyIssueDisclosureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a renamed id breaks binding at once instead of leaving a null field.
    target.rvMyIssueDisclosureList = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvMyIssueDisclosureList, "field 'rvMyIssueDisclosureList'"), R.id.rvMyIssueDisclosureList, "field 'rvMyIssueDisclosureList'");
    target.llIssueNull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llIssueNull, "field 'llIssueNull'"), R.id.llIssueNull, "field 'llIssueNull'");
    target.llIssueLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llIssueLoad, "field 'llIssueLoad'"), R.id.llIssueLoad, "field 'llIssueLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyIssueDisclosureFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvMyIssueDisclosureList = null;
      target.llIssueNull = null;
      target.llIssueLoad = null;
    }
  }
}
