/*
 * Binds the four title and loading views of the remark web page activity through Butter Knife,
 * looking each one up by resource id and storing it in the matching field of the target. It
 * returns an unbinder that holds the target and later clears the same four fields.
 * findRequiredView fails when an id is absent, so the inflated layout must contain all four views
 * before bind runs.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class RemarkWebViewActivity$$ViewBinder<T extends RemarkWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first but only captures the target, so it is valid even though the
    // fields are filled afterwards.
    Unbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
 
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");

    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
 
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");

    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'");
 
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");

    view = finder.findRequiredView(source, R.id.llRemarkDetailsLoad, "field 'llRemarkDetailsLoad'");
 
    target.llRemarkDetailsLoad = finder.castView(view, R.id.llRemarkDetailsLoad, "field 'llRemarkDetailsLoad'");
    return unbinder;
  }

 
 protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }


 protected static class InnerUnbinder<T extends RemarkWebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any second unbind throw instead of silently
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, or a view reference would outlive unbinding.
     */
    protected void unbind(T target) {
      target.tvTitleText = null;
      target.titleLayout = null;
      target.tvTitleBack = null;
      target.llRemarkDetailsLoad = null;
    }
  }
}
