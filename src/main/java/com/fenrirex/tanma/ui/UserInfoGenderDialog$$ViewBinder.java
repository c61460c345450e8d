/*
 * Wires the views of a UserInfoGenderDialog layout to the dialog's fields and its click handler,
 * and returns an unbinder that undoes that wiring. bind looks up each id in the source view and
 * casts it into the matching field. For the three clickable views it attaches a debouncing
 * listener that forwards the tap to target.onViewClicked between the tracing enter and exit calls.
 * The unbinder keeps those three views so unbind can later detach their listeners and null every
 * field, and it may be called only once.
 */
package com.fenrirex.tanma.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UserInfoGenderDialog$$ViewBinder<T extends UserInfoGenderDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the layout has no tvQuit, so a missing id
    // shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.tvQuit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = finder.castView(view, R.id.tvQuit, "field 'tvQuit'");
    unbinder.tvQuitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tvOne and tvTwo only receive text, so they get no listener and are not stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.llItemOne, "field 'llItemOne' and method 'onViewClicked'");
    target.llItemOne = finder.castView(view, R.id.llItemOne, "field 'llItemOne'");
    unbinder.llItemOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.llItemTwo, "field 'llItemTwo' and method 'onViewClicked'");
    target.llItemTwo = finder.castView(view, R.id.llItemTwo, "field 'llItemTwo'");
    unbinder.llItemTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply its own InnerUnbinder, for example one that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoGenderDialog> implements Unbinder {
    private T target;

    View tvQuitView;

    View llItemOneView;

    View llItemTwoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of running again against fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the target's fields, because
     * those fields are nulled in this same method.
     */
    protected void unbind(T target) {
      tvQuitView.setOnClickListener(null);
      target.tvQuit = null;
      target.tvOne = null;
      llItemOneView.setOnClickListener(null);
      target.llItemOne = null;
      target.tvTwo = null;
      llItemTwoView.setOnClickListener(null);
      target.llItemTwo = null;
    }
  }
}
