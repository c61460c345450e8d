/*
 * Connects each view field of AddedServicesAddWayActivity to the layout view with the same id,
 * sends clicks on five of those views to the activity's onViewClicked, and undoes all of it on
 * unbind. bind looks up every required view through the Finder and casts it into the target's
 * field. For each clickable view it also keeps the raw View in an InnerUnbinder, so the listener
 * can be removed later. The returned InnerUnbinder is the handle for clearing the bindings: its
 * unbind detaches the five listeners and nulls every field, and a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * T is bounded by the activity type, so the same binder also serves subclasses; it writes the
 * activity's package-private fields directly, which is only possible because it sits in the same
 * package.
 */
public class AddedServicesAddWayActivity$$ViewBinder<T extends AddedServicesAddWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not present in the source; the description string
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.tvAddWayTitleBack, "field 'tvAddWayTitleBack' and method 'onViewClicked'");
    target.tvAddWayTitleBack = finder.castView(view, R.id.tvAddWayTitleBack, "field 'tvAddWayTitleBack'");
    // The raw view is kept so that unbind can still reach it to clear the listener after the
    // activity field has been set to null.
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has had a chance to
    // run after the first one, so a fast double tap on back or submit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls wrap the real handler so the instrumentation can time each
        // click; if onViewClicked throws, onClickEventExit is not reached.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btPostAddWay, "field 'btPostAddWay' and method 'onViewClicked'");
    target.btPostAddWay = finder.castView(view, R.id.btPostAddWay, "field 'btPostAddWay'");
    unbinder.postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The icon is only bound as a field; the click is taken by its row llAddWayEveryBody, bound
    // next.
    view = finder.findRequiredView(source, R.id.ivAddWayEveryBody, "field 'ivAddWayEveryBody'");
    target.ivAddWayEveryBody = finder.castView(view, R.id.ivAddWayEveryBody, "field 'ivAddWayEveryBody'");
    view = finder.findRequiredView(source, R.id.llAddWayEveryBody, "field 'llAddWayEveryBody' and method 'onViewClicked'");
    target.llAddWayEveryBody = finder.castView(view, R.id.llAddWayEveryBody, "field 'llAddWayEveryBody'");
    unbinder.everyBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAddWayQuestionManager, "field 'ivAddWayQuestionManager'");
    target.ivAddWayQuestionManager = finder.castView(view, R.id.ivAddWayQuestionManager, "field 'ivAddWayQuestionManager'");
    view = finder.findRequiredView(source, R.id.llAddWayQuestionManager, "field 'llAddWayQuestionManager' and method 'onViewClicked'");
    target.llAddWayQuestionManager = finder.castView(view, R.id.llAddWayQuestionManager, "field 'llAddWayQuestionManager'");
    unbinder.questionManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.etAddWayQuestionOne, "field 'etAddWayQuestionOne'");
    target.etAddWayQuestionOne = finder.castView(view, R.id.etAddWayQuestionOne, "field 'etAddWayQuestionOne'");
    view = finder.findRequiredView(source, R.id.etAddWayQuestionTwo, "field 'etAddWayQuestionTwo'");
    target.etAddWayQuestionTwo = finder.castView(view, R.id.etAddWayQuestionTwo, "field 'etAddWayQuestionTwo'");
    view = finder.findRequiredView(source, R.id.etAddWayQuestionPicture, "field 'etAddWayQuestionPicture'");
    target.etAddWayQuestionPicture = finder.castView(view, R.id.etAddWayQuestionPicture, "field 'etAddWayQuestionPicture'");
    view = finder.findRequiredView(source, R.id.ivAddWayPay, "field 'ivAddWayPay'");
    target.ivAddWayPay = finder.castView(view, R.id.ivAddWayPay, "field 'ivAddWayPay'");
    view = finder.findRequiredView(source, R.id.llAddWayPay, "field 'llAddWayPay' and method 'onViewClicked'");
    target.llAddWayPay = finder.castView(view, R.id.llAddWayPay, "field 'llAddWayPay'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The remaining views get fields only and no listeners, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.llBaseAddWayQuestionOption, "field 'llBaseAddWayQuestionOption'");
    target.llBaseAddWayQuestionOption = finder.castView(view, R.id.llBaseAddWayQuestionOption, "field 'llBaseAddWayQuestionOption'");
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.addedWayOne, "field 'addedWayOne'");
    target.addedWayOne = finder.castView(view, R.id.addedWayOne, "field 'addedWayOne'");
    view = finder.findRequiredView(source, R.id.addedWayTwo, "field 'addedWayTwo'");
    target.addedWayTwo = finder.castView(view, R.id.addedWayTwo, "field 'addedWayTwo'");
    view = finder.findRequiredView(source, R.id.addedWayPicture, "field 'addedWayPicture'");
    target.addedWayPicture = finder.castView(view, R.id.addedWayPicture, "field 'addedWayPicture'");
    view = finder.findRequiredView(source, R.id.etAddWayPay, "field 'etAddWayPay'");
    target.etAddWayPay = finder.castView(view, R.id.etAddWayPay, "field 'etAddWayPay'");
    view = finder.findRequiredView(source, R.id.llAddWayPayMoney, "field 'llAddWayPayMoney'");
    target.llAddWayPayMoney = finder.castView(view, R.id.llAddWayPayMoney, "field 'llAddWayPayMoney'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends AddedServicesAddWayActivity> implements Unbinder {
    private T target;

    View backView;

    View postView;

    View everyBodyView;

    View questionManagerView;

    View payView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, rather than touching views that were
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) returns, so if that call throws, the
      // unbinder still holds the target and can be called again.
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored at bind time, not through the activity
      // fields, because this same pass sets those fields to null.
      backView.setOnClickListener(null);
      target.tvAddWayTitleBack = null;
      postView.setOnClickListener(null);
      target.btPostAddWay = null;
      target.ivAddWayEveryBody = null;
      everyBodyView.setOnClickListener(null);
      target.llAddWayEveryBody = null;
      target.ivAddWayQuestionManager = null;
      questionManagerView.setOnClickListener(null);
      target.llAddWayQuestionManager = null;
      target.etAddWayQuestionOne = null;
      target.etAddWayQuestionTwo = null;
      target.etAddWayQuestionPicture = null;
      target.ivAddWayPay = null;
      payView.setOnClickListener(null);
      target.llAddWayPay = null;
      target.llBaseAddWayQuestionOption = null;
      target.tvTitleText = null;
      target.addedWayOne = null;
      target.addedWayTwo = null;
      target.addedWayPicture = null;
      target.etAddWayPay = null;
      target.llAddWayPayMoney = null;
    }
  }
}
