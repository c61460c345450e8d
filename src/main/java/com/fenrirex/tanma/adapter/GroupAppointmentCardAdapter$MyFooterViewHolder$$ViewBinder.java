/*
 * Binds the footer holder's progress bar, tip text and load layout by id and returns an Unbinder
 * that sets them back to null once. GroupAppointmentCardAdapter changes these views' visibility
 * and text on each footer bind, so a layout missing any of the three ids fails at lookup rather
 * than at that later call.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupAppointmentCardAdapter$MyFooterViewHolder$$ViewBinder<T extends GroupAppointmentCardAdapter.MyFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.pbFooter = finder.castView(finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'"), R.id.pbFooter, "field 'pbFooter'");
    target.footerTip = finder.castView(finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'"), R.id.footerTip, "field 'footerTip'");
    // R.id.load_layout feeds loadLayout, the container whose visibility shows or hides the whole
    // footer.
    target.loadLayout = finder.castView(finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'"), R.id.load_layout, "field 'loadLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupAppointmentCardAdapter.MyFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.pbFooter = null;
      target.footerTip = null;
      target.loadLayout = null;
    }
  }
}
