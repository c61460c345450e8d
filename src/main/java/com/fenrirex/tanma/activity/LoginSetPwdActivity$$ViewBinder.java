/*
 * Binds the views of LoginSetPwdActivity's layout to the activity's fields and wires three of them
 * to its onViewClicked(View) handler, returning an unbinder that undoes both. bind looks up each
 * required view by id through the Finder and casts it to the field's type. For each clickable view
 * it also stores the view in the unbinder, so the listener can be removed later. Each click goes
 * through a DebouncingOnClickListener and is bracketed by NBSActionInstrumentation enter and exit
 * calls. unbind may run once; a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginSetPwdActivity$$ViewBinder<T extends LoginSetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound; createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is fetched with findRequiredView, so a layout missing any of these ids fails the
    // bind instead of leaving a null field; the description string names the field and method in
    // that failure message.
    view = finder.findRequiredView(source, R.id.ivLoginBack, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = (ImageView) finder.castView(view, R.id.ivLoginBack, "field 'ivLoginBack'");
    unbinder.view2131296812 = view;
    // All three clickable views share the target's onViewClicked(View), and the clicked view p0 is
    // passed through so one handler serves them all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    target.pwdEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.pwdEditText, "field 'pwdEditText'"), R.id.pwdEditText, "field 'pwdEditText'");
    view = finder.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = (TextView) finder.castView(view, R.id.tvSkip, "field 'tvSkip'");
    unbinder.view2131298324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    target.repetitionPwdEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.repetitionPwdEditText, "field 'repetitionPwdEditText'"), R.id.repetitionPwdEditText, "field 'repetitionPwdEditText'");
    view = finder.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = (Button) finder.castView(view, R.id.btConfirm, "field 'btConfirm'");
    unbinder.view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    target.logSetPwdMainLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.logSetPwdMainLl, "field 'logSetPwdMainLl'"), R.id.logSetPwdMainLl, "field 'logSetPwdMainLl'");
    target.tvPwdHint = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPwdHint, "field 'tvPwdHint'"), R.id.tvPwdHint, "field 'tvPwdHint'");
    // tvSkipLine is kept as a plain View, so no castView step is needed.
    target.tvSkipLine = finder.findRequiredView(source, R.id.tvSkipLine, "field 'tvSkipLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginSetPwdActivity> implements Unbinder {
    private T target;

    View view2131296812;

    View view2131298324;

    View view2131296371;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached from the views stored during bind, and every field that bind set is
     * nulled, so the activity no longer holds these views.
     */
    protected void unbind(final T target) {
      view2131296812.setOnClickListener(null);
      target.ivLoginBack = null;
      target.pwdEditText = null;
      view2131298324.setOnClickListener(null);
      target.tvSkip = null;
      target.repetitionPwdEditText = null;
      view2131296371.setOnClickListener(null);
      target.btConfirm = null;
      target.logSetPwdMainLl = null;
      target.tvPwdHint = null;
      target.tvSkipLine = null;
    }
  }
}
