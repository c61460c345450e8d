/*
 * Connects the login screen's five views to a LoginActivity: bind looks up each required view by
 * id, stores the cast view in the matching activity field, and attaches a debouncing click
 * listener that forwards to onViewClicked between instrumentation enter and exit calls. Each view
 * is also recorded on an InnerUnbinder, which bind returns. Calling unbind on it later removes
 * every listener and nulls the activity fields. bind must run before unbind, because unbind reads
 * the views that bind recorded, and the unbinder can be used only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

@SuppressWarnings("unchecked")
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded on it as soon as it is found;
    // createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout set on the activity lacks this id, findRequiredView fails and puts the
    // description string in its message, so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.wxLogin, "field 'wxLoginLl' and method 'onViewClicked'");
    target.wxLoginLl = finder.castView(view, R.id.wxLogin, "field 'wxLoginLl'");
    unbinder.wxLoginView = view;
    // All five listeners call the same onViewClicked, and the activity tells the clicks apart by
    // view id; the enter and exit calls bracket each forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.phoneLogin, "field 'phoneLoginLl' and method 'onViewClicked'");
    target.phoneLoginLl = finder.castView(view, R.id.phoneLogin, "field 'phoneLoginLl'");
    unbinder.phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivCloseLogin, "field 'ivCloseLogin' and method 'onViewClicked'");
    target.ivCloseLogin = finder.castView(view, R.id.ivCloseLogin, "field 'ivCloseLogin'");
    unbinder.ivCloseLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.checkAgreeBox, "field 'checkAgreeBox' and method 'onViewClicked'");
    target.checkAgreeBox = finder.castView(view, R.id.checkAgreeBox, "field 'checkAgreeBox'");
    unbinder.checkAgreeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.text_agreement, "field 'textAgreement' and method 'onViewClicked'");
    target.textAgreement = finder.castView(view, R.id.text_agreement, "field 'textAgreement'");
    unbinder.textAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and every bound view so that unbind can undo exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View wxLoginView;

    View phoneLoginView;

    View ivCloseLoginView;

    View checkAgreeBoxView;

    View textAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching fields
      // that are already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the protected unbind is what makes the public method single-use.
      this.target = null;
    }

    /**
     * Listeners are removed through the recorded views because the activity fields pointing at the
     * same views are nulled in the same step.
     */
    protected void unbind(T target) {
      wxLoginView.setOnClickListener(null);
      target.wxLoginLl = null;

      phoneLoginView.setOnClickListener(null);
      target.phoneLoginLl = null;

      ivCloseLoginView.setOnClickListener(null);
      target.ivCloseLogin = null;

      checkAgreeBoxView.setOnClickListener(null);
      target.checkAgreeBox = null;

      textAgreementView.setOnClickListener(null);
      target.textAgreement = null;
    }
  }
}
