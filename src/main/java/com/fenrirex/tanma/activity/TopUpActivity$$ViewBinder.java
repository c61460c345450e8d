/*
 * Binds TopUpActivity's view fields and click handlers from a layout source, and returns an
 * unbinder that later undoes those bindings. bind() looks up each required view by id and casts it
 * into the matching field on the activity. For clickable views it also records the view in the
 * unbinder and attaches a debouncing listener that forwards the tap to the activity. InnerUnbinder
 * keeps the target and the recorded views, so unbind() can detach every listener it attached and
 * null every field it set. Calling unbind() a second time throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TopUpActivity$$ViewBinder<T extends TopUpActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and each field is assigned as soon as its view is found. The
   * description string passed to findRequiredView names the field, and the clicked method where
   * there is one, so that a missing view can be reported.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // Each click listener brackets the handler with instrumentation enter and exit calls. If
    // onViewClicked throws, the exit call is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are written to the target only and are not kept in the unbinder,
    // because there is no listener to remove later.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.rbTen, "field 'rbTen' and method 'onViewClicked'");
    target.rbTen = finder.castView(view, R.id.rbTen, "field 'rbTen'");
    unbinder.rbTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbTwenty, "field 'rbTwenty' and method 'onViewClicked'");
    target.rbTwenty = finder.castView(view, R.id.rbTwenty, "field 'rbTwenty'");
    unbinder.rbTwentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbFifty, "field 'rbFifty' and method 'onViewClicked'");
    target.rbFifty = finder.castView(view, R.id.rbFifty, "field 'rbFifty'");
    unbinder.rbFiftyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only the group itself is bound here. Its radio buttons get their own listeners and are
    // handled one by one in the activity's switch.
    target.rgOne = finder.castView(finder.findRequiredView(source, R.id.rgOne, "field 'rgOne'"), R.id.rgOne, "field 'rgOne'");
    view = finder.findRequiredView(source, R.id.rbOneHundred, "field 'rbOneHundred' and method 'onViewClicked'");
    target.rbOneHundred = finder.castView(view, R.id.rbOneHundred, "field 'rbOneHundred'");
    unbinder.rbOneHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbTwoHundred, "field 'rbTwoHundred' and method 'onViewClicked'");
    target.rbTwoHundred = finder.castView(view, R.id.rbTwoHundred, "field 'rbTwoHundred'");
    unbinder.rbTwoHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbFiveHundred, "field 'rbFiveHundred' and method 'onViewClicked'");
    target.rbFiveHundred = finder.castView(view, R.id.rbFiveHundred, "field 'rbFiveHundred'");
    unbinder.rbFiveHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rGTwo = finder.castView(finder.findRequiredView(source, R.id.rGTwo, "field 'rGTwo'"), R.id.rGTwo, "field 'rGTwo'");
    target.etTopUp = finder.castView(finder.findRequiredView(source, R.id.etTopUp, "field 'etTopUp'"), R.id.etTopUp, "field 'etTopUp'");
    target.tvTopUp = finder.castView(finder.findRequiredView(source, R.id.tvTopUp, "field 'tvTopUp'"), R.id.tvTopUp, "field 'tvTopUp'");
    view = finder.findRequiredView(source, R.id.llTopUpSubmit, "field 'llTopUpSubmit' and method 'onViewClicked'");
    target.llTopUpSubmit = finder.castView(view, R.id.llTopUpSubmit, "field 'llTopUpSubmit'");
    unbinder.llTopUpSubmitView = view;
    // Unlike the other buttons, the submit row calls the no-argument onViewClicked() overload,
    // which starts the top-up flow instead of going through the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llMain = finder.castView(finder.findRequiredView(source, R.id.llMain, "field 'llMain'"), R.id.llMain, "field 'llMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind() attached so it can be undone. It is protected and static so that a subclass
   * of the binder can extend unbind(T).
   */
  protected static class InnerUnbinder<T extends TopUpActivity> implements Unbinder {
    /**
     * Set to null once unbinding is done; that null is how a repeated unbind() is detected.
     */
    private T target;

    /**
     * Clickable views are kept here because the activity's fields are nulled during unbind, yet
     * their listeners still have to be cleared.
     */
    View tvTitleBackView;

    View rbTenView;

    View rbTwentyView;

    View rbFiftyView;

    View rbOneHundredView;

    View rbTwoHundredView;

    View rbFiveHundredView;

    View llTopUpSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call: after the first unbind the target is null, so a repeat call
      // fails instead of touching views twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Walks the same views in the same order as bind(). Listeners are cleared through the stored
     * view references, and the fields are cleared on the target.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;

      target.tvTitleText = null;
      rbTenView.setOnClickListener(null);
      target.rbTen = null;

      rbTwentyView.setOnClickListener(null);
      target.rbTwenty = null;

      rbFiftyView.setOnClickListener(null);
      target.rbFifty = null;

      target.rgOne = null;

      rbOneHundredView.setOnClickListener(null);
      target.rbOneHundred = null;

      rbTwoHundredView.setOnClickListener(null);
      target.rbTwoHundred = null;

      rbFiveHundredView.setOnClickListener(null);
      target.rbFiveHundred = null;

      target.rGTwo = null;

      target.etTopUp = null;

      target.tvTopUp = null;

      llTopUpSubmitView.setOnClickListener(null);
      target.llTopUpSubmit = null;

      target.llMain = null;

    }
  }
}
