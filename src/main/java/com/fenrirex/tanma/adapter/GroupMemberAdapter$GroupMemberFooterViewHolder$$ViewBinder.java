/*
 * Looks up the footer holder's progress bar, tip text and load layout by view id in the given
 * source, casts each and stores it in the holder's matching field. It then returns an unbinder
 * that later sets those three fields back to null. bind has to run before the holder's fields are
 * read. unbind works only once; a second call throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupMemberAdapter$GroupMemberFooterViewHolder$$ViewBinder<T extends GroupMemberAdapter.GroupMemberFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when no view with this id is
    // found in the source.
    view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
    target.pbFooter = finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
    view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
    target.footerTip = finder.castView(view, R.id.footerTip, "field 'footerTip'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberAdapter.GroupMemberFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so each one can clear its holder
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pbFooter = null;
      target.footerTip = null;
      target.loadLayout = null;
    }
  }
}
