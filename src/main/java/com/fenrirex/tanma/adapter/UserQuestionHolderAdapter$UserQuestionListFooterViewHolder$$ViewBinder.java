/*
 * Binds the footer row's progress bar, tip text and load layout to the holder. The load layout's
 * field name differs from its resource id, which is spelled with an underscore. The returned
 * unbinder nulls the three fields once and throws on any later call.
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

public class UserQuestionHolderAdapter$UserQuestionListFooterViewHolder$$ViewBinder<T extends UserQuestionHolderAdapter.UserQuestionListFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it wraps the same target that the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.pbFooter = finder.castView(finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'"), R.id.pbFooter, "field 'pbFooter'");
    target.footerTip = finder.castView(finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'"), R.id.footerTip, "field 'footerTip'");
    // The id name load_layout and the field name loadLayout differ, so a rename must change both
    // this line and the unbind list.
    target.loadLayout = finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  /**
   * Overridable hook for a subclass that needs its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserQuestionHolderAdapter.UserQuestionListFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Second and later unbind calls fail here because the target was set to null on the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields set in bind.
     */
    protected void unbind(T target) {
      target.pbFooter = null;
      target.footerTip = null;
      target.loadLayout = null;
    }
  }
}
