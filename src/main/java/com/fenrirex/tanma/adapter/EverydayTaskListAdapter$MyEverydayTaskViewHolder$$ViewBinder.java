/*
 * Fills the eight view fields of an everyday task holder from a layout, and clears them again
 * later. bind looks up each view by its resource id in the source through the Finder. It casts
 * each view to the field's type and stores it on the target. It then returns an InnerUnbinder that
 * holds that target. Calling unbind on that object nulls the same eight fields and drops the
 * target, so it works only once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class EverydayTaskListAdapter$MyEverydayTaskViewHolder$$ViewBinder<T extends EverydayTaskListAdapter.MyEverydayTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and wraps the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, so the source layout must contain all eight
    // views; the quoted string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.ivTaskItemIc, "field 'ivTaskItemIc'");
    target.ivTaskItemIc = finder.castView(view, R.id.ivTaskItemIc, "field 'ivTaskItemIc'");
    view = finder.findRequiredView(source, R.id.tvTaskItemTitle, "field 'tvTaskItemTitle'");
    target.tvTaskItemTitle = finder.castView(view, R.id.tvTaskItemTitle, "field 'tvTaskItemTitle'");
    view = finder.findRequiredView(source, R.id.tvTaskItemDescribe, "field 'tvTaskItemDescribe'");
    target.tvTaskItemDescribe = finder.castView(view, R.id.tvTaskItemDescribe, "field 'tvTaskItemDescribe'");
    view = finder.findRequiredView(source, R.id.ivTaskItemType, "field 'ivTaskItemType'");
    target.ivTaskItemType = finder.castView(view, R.id.ivTaskItemType, "field 'ivTaskItemType'");
    view = finder.findRequiredView(source, R.id.tvTaskItemNum, "field 'tvTaskItemNum'");
    target.tvTaskItemNum = finder.castView(view, R.id.tvTaskItemNum, "field 'tvTaskItemNum'");
    view = finder.findRequiredView(source, R.id.tvTaskItemState, "field 'tvTaskItemState'");
    target.tvTaskItemState = finder.castView(view, R.id.tvTaskItemState, "field 'tvTaskItemState'");
    view = finder.findRequiredView(source, R.id.llTaskItemGet, "field 'llTaskItemGet'");
    target.llTaskItemGet = finder.castView(view, R.id.llTaskItemGet, "field 'llTaskItemGet'");
    view = finder.findRequiredView(source, R.id.ivTaskTransPondScheduleBar, "field 'ivTaskTransPondScheduleBar'");
    target.ivTaskTransPondScheduleBar = finder.castView(view, R.id.ivTaskTransPondScheduleBar, "field 'ivTaskTransPondScheduleBar'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EverydayTaskListAdapter.MyEverydayTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind call throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the holder no longer references the views; this list
     * must match the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.ivTaskItemIc = null;
      target.tvTaskItemTitle = null;
      target.tvTaskItemDescribe = null;
      target.ivTaskItemType = null;
      target.tvTaskItemNum = null;
      target.tvTaskItemState = null;
      target.llTaskItemGet = null;
      target.ivTaskTransPondScheduleBar = null;
    }
  }
}
