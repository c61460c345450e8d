/*
 * Wires the views of a MyCardActivity layout into the activity's fields and clears them again.
 * bind looks up each required view by id through the Finder, casts it to the field's type and
 * stores it on the target. The back title view also gets a debounced click listener that calls
 * onViewClicked between NBSActionInstrumentation enter and exit calls. bind returns an
 * InnerUnbinder that keeps the target and the back view, so unbind can detach the listener and
 * null every bound field.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it while
    // it is being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves the field, the unbinder and the listener; the description string names
    // both the field and the method that need this view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept so unbind can still reach this view's listener after target.tvTitleBack has been set to
    // null.
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.tvCard = finder.castView(finder.findRequiredView(source, R.id.tvCard, "field 'tvCard'"), R.id.tvCard, "field 'tvCard'");
    target.rvCardDetail = finder.castView(finder.findRequiredView(source, R.id.rvCardDetail, "field 'rvCardDetail'"), R.id.rvCardDetail, "field 'rvCardDetail'");
    target.rlCardPb = finder.castView(finder.findRequiredView(source, R.id.rlCardPb, "field 'rlCardPb'"), R.id.rlCardPb, "field 'rlCardPb'");
    target.rlCardNullNormal = finder.castView(finder.findRequiredView(source, R.id.rlCardNullNormal, "field 'rlCardNullNormal'"), R.id.rlCardNullNormal, "field 'rlCardNullNormal'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCardActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running on already-null fields; setting target to null
      // afterwards is what marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener comes off through the saved view reference, because the target field is
      // nulled on the next line.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvCard = null;
      target.rvCardDetail = null;
      target.rlCardPb = null;
      target.rlCardNullNormal = null;
    }
  }
}
