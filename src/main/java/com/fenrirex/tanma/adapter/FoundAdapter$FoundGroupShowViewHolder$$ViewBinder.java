/*
 * Looks up nine views in a group-show item and stores them in
 * FoundAdapter.FoundGroupShowViewHolder: group and user avatars and names, time, title, share
 * data, the row layout and a cancel icon. bind returns an Unbinder built around that holder.
 * Calling its unbind once puts all nine fields back to null and forgets the holder, and a second
 * call throws.
 */
package com.fenrirex.tanma.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$FoundGroupShowViewHolder$$ViewBinder<T extends FoundAdapter.FoundGroupShowViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creation goes through createUnbinder rather than the constructor, so an overriding binder
    // can substitute its own InnerUnbinder subclass.
    InnerUnbinder unbinder = createUnbinder(target);
    // Each assignment is cast twice: castView checks the found view against the field's type and
    // reports the quoted field on a mismatch, and the outer cast fixes the static type of the
    // result.
    target.ivFoundGroupShowGroupHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundGroupShowGroupHead, "field 'ivFoundGroupShowGroupHead'"), R.id.ivFoundGroupShowGroupHead, "field 'ivFoundGroupShowGroupHead'");
    target.tvFoundGroupShowGroupName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundGroupShowGroupName, "field 'tvFoundGroupShowGroupName'"), R.id.tvFoundGroupShowGroupName, "field 'tvFoundGroupShowGroupName'");
    target.ivFoundGroupShowUserHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivFoundGroupShowUserHead, "field 'ivFoundGroupShowUserHead'"), R.id.ivFoundGroupShowUserHead, "field 'ivFoundGroupShowUserHead'");
    target.tvFoundGroupShowUserName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundGroupShowUserName, "field 'tvFoundGroupShowUserName'"), R.id.tvFoundGroupShowUserName, "field 'tvFoundGroupShowUserName'");
    target.tvFoundGroupShowUserTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundGroupShowUserTime, "field 'tvFoundGroupShowUserTime'"), R.id.tvFoundGroupShowUserTime, "field 'tvFoundGroupShowUserTime'");
    target.tvFoundGroupShowTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundGroupShowTitle, "field 'tvFoundGroupShowTitle'"), R.id.tvFoundGroupShowTitle, "field 'tvFoundGroupShowTitle'");
    target.tvFoundGroupShowShareData = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvFoundGroupShowShareData, "field 'tvFoundGroupShowShareData'"), R.id.tvFoundGroupShowShareData, "field 'tvFoundGroupShowShareData'");
    target.llFoundGroupShow = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llFoundGroupShow, "field 'llFoundGroupShow'"), R.id.llFoundGroupShow, "field 'llFoundGroupShow'");
    target.iv_cancel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoundAdapter.FoundGroupShowViewHolder> implements Unbinder {
    /**
     * Cleared after the first unbind, which is how a repeat call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Dropping the holder reference lets the holder and its views be collected even while the
      // unbinder object itself stays reachable.
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivFoundGroupShowGroupHead = null;
      target.tvFoundGroupShowGroupName = null;
      target.ivFoundGroupShowUserHead = null;
      target.tvFoundGroupShowUserName = null;
      target.tvFoundGroupShowUserTime = null;
      target.tvFoundGroupShowTitle = null;
      target.tvFoundGroupShowShareData = null;
      target.llFoundGroupShow = null;
      target.iv_cancel = null;
    }
  }
}
