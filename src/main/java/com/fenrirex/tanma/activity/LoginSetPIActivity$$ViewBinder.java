/*
 * Binds the views of the activity's layout to its fields and routes clicks on four of them to the
 * activity's single onViewClicked handler. bind looks up each required view by id, casts it into
 * the matching field and, for clickable views, installs a debounced listener and records the view
 * in an InnerUnbinder. The returned unbinder later detaches those listeners and nulls every bound
 * field; it can be used only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginSetPIActivity$$ViewBinder<T extends LoginSetPIActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that receives a listener can be stored in it as
    // it is bound, letting unbind detach listeners without looking the views up again.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming this description if the id is absent from the
    // layout, so a renamed or removed id breaks binding at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ivLoginBack, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = finder.castView(view, R.id.ivLoginBack, "field 'ivLoginBack'");
    unbinder.ivLoginBackView = view;
    // The debouncing base class suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the handler; if onViewClicked throws,
        // the exit call is skipped.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click handler are only assigned to fields and not kept in the unbinder,
    // since there is no listener to remove.
    view = finder.findRequiredView(source, R.id.ivPersonalHeadPortrait, "field 'ivPersonalHeadPortrait'");
    target.ivPersonalHeadPortrait = finder.castView(view, R.id.ivPersonalHeadPortrait, "field 'ivPersonalHeadPortrait'");
    view = finder.findRequiredView(source, R.id.headPortraitLl, "field 'headPortraitLl' and method 'onViewClicked'");
    target.headPortraitLl = finder.castView(view, R.id.headPortraitLl, "field 'headPortraitLl'");
    unbinder.headPortraitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.repetitionPwdEditText, "field 'repetitionPwdEditText'");
    target.repetitionPwdEditText = finder.castView(view, R.id.repetitionPwdEditText, "field 'repetitionPwdEditText'");
    view = finder.findRequiredView(source, R.id.tvUseWeChat, "field 'tvUseWeChat' and method 'onViewClicked'");
    target.tvUseWeChat = finder.castView(view, R.id.tvUseWeChat, "field 'tvUseWeChat'");
    unbinder.tvUseWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = finder.castView(view, R.id.btConfirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPersonalHeadIcon, "field 'ivPersonalHeadIcon'");
    target.ivPersonalHeadIcon = finder.castView(view, R.id.ivPersonalHeadIcon, "field 'ivPersonalHeadIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that got a listener; the target reference doubles as the
   * bound-or-cleared flag.
   */
  protected static class InnerUnbinder<T extends LoginSetPIActivity> implements Unbinder {
    private T target;

    View ivLoginBackView;

    View headPortraitLlView;

    View tvUseWeChatView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener closure captures the activity, so clearing them drops the views' references
      // to it before the fields themselves are nulled.
      ivLoginBackView.setOnClickListener(null);
      target.ivLoginBack = null;
      target.ivPersonalHeadPortrait = null;
      headPortraitLlView.setOnClickListener(null);
      target.headPortraitLl = null;
      target.repetitionPwdEditText = null;
      tvUseWeChatView.setOnClickListener(null);
      target.tvUseWeChat = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.ivPersonalHeadIcon = null;
    }
  }
}
