/*
 * Binds the join-group bar views of a TanMaWebView by resource ID into its package-private fields
 * and returns an Unbinder that nulls them again. bind fills the fields, and the Unbinder it
 * returns clears them once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class TanMaWebView$$ViewBinder<T extends TanMaWebView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder can keep
    // and clear extra state.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the ID is absent from the source layout, using the quoted field
    // name in the message; castView then checks the type.
    target.ivRemarkAddHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivRemarkAddHead, "field 'ivRemarkAddHead'"), R.id.ivRemarkAddHead, "field 'ivRemarkAddHead'");
    target.tvRemarkAddTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvRemarkAddTitle, "field 'tvRemarkAddTitle'"), R.id.tvRemarkAddTitle, "field 'tvRemarkAddTitle'");
    target.tvRemarkAddDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvRemarkAddDesc, "field 'tvRemarkAddDesc'"), R.id.tvRemarkAddDesc, "field 'tvRemarkAddDesc'");
    target.tvRemarkAddGroup = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvRemarkAddGroup, "field 'tvRemarkAddGroup'"), R.id.tvRemarkAddGroup, "field 'tvRemarkAddGroup'");
    target.llJoinGroup = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_join_group, "field 'llJoinGroup'"), R.id.ll_join_group, "field 'llJoinGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TanMaWebView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than silently repeating, because target is nulled after
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned; subclasses can override this to clear
     * more.
     */
    protected void unbind(T target) {
      target.ivRemarkAddHead = null;
      target.tvRemarkAddTitle = null;
      target.tvRemarkAddDesc = null;
      target.tvRemarkAddGroup = null;
      target.llJoinGroup = null;
    }
  }
}
