/*
 * Fills the five view fields of a disclosure row holder from views found by id in a source: the
 * title, time, unlock count, agree count and the clickable main layout. It returns an unbinder
 * that sets the same five fields back to null. bind must come first; the unbinder then drops its
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyDisclosureAdapter$MyDisclosureAdapterViewHolder$$ViewBinder<T extends MyDisclosureAdapter.MyDisclosureAdapterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvDisclosureTitleItem = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureTitleItem, "field 'tvDisclosureTitleItem'"), R.id.tvDisclosureTitleItem, "field 'tvDisclosureTitleItem'");
    target.tvMyDisclosureTimeItem = finder.castView(finder.findRequiredView(source, R.id.tvMyDisclosureTimeItem, "field 'tvMyDisclosureTimeItem'"), R.id.tvMyDisclosureTimeItem, "field 'tvMyDisclosureTimeItem'");
    target.tvDisclosureUnLock = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureUnLock, "field 'tvDisclosureUnLock'"), R.id.tvDisclosureUnLock, "field 'tvDisclosureUnLock'");
    target.tvDisclosureGood = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureGood, "field 'tvDisclosureGood'"), R.id.tvDisclosureGood, "field 'tvDisclosureGood'");
    target.llMeMyDisclosureMain = finder.castView(finder.findRequiredView(source, R.id.llMeMyDisclosureMain, "field 'llMeMyDisclosureMain'"), R.id.llMeMyDisclosureMain, "field 'llMeMyDisclosureMain'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder, for instance one whose
   * unbind(T) clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyDisclosureAdapter.MyDisclosureAdapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, so the fields are never cleared twice
      // without an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvDisclosureTitleItem = null;
      target.tvMyDisclosureTimeItem = null;
      target.tvDisclosureUnLock = null;
      target.tvDisclosureGood = null;
      target.llMeMyDisclosureMain = null;
    }
  }
}
