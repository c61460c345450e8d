/*
 * Looks up the views of the user-profile screen's layout, stores them in the activity's fields and
 * connects six of them to the activity's single click handler. bind fills the target and returns
 * an InnerUnbinder. That unbinder keeps its own references to the views that received listeners. A
 * later unbind call removes those listeners and nulls every field that bind set. Each click passes
 * through instrumentation enter and exit calls around the handler, and unbind may run only once
 * per bind.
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

/**
 * Generic over the activity type, so the same code binds UserInfoActivity or any subclass of it.
 * Every field it writes is package-visible on that activity.
 */
public class UserInfoActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.UserInfoActivity> implements ViewBinder<T> {
  /**
   * Each required lookup throws with the quoted field and method text when the id is missing from
   * the layout. A layout that drops any of these eleven ids therefore fails at bind time instead
   * of leaving a null field behind.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each listener-bearing view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept on the unbinder so that unbind can remove the listener from the view itself, which the
    // target's field alone would not allow once it is nulled.
    unbinder.tvTitleBackView = view;
    // The debouncing base class drops a click that arrives while a previous debounced click is
    // still pending, so a quick double tap reaches onViewClicked once. The enter and exit calls
    // bracket the handler for timing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // 记录事件开始时间
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          // 记录事件结束时间
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tvTitleText gets no listener, so it is found, cast and stored in one step and never kept on
    // the unbinder.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    // The head, nickname, gender and address rows and the save button all share
    // target.onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llUserInfoHead, "field 'llUserInfoHead' and method 'onViewClicked'");
    target.llUserInfoHead = finder.castView(view, R.id.llUserInfoHead, "field 'llUserInfoHead'");
    unbinder.llUserInfoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // 记录事件开始时间
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          // 记录事件结束时间
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llUserInfoNickName, "field 'llUserInfoNickName' and method 'onViewClicked'");
    target.llUserInfoNickName = finder.castView(view, R.id.llUserInfoNickName, "field 'llUserInfoNickName'");
    unbinder.llUserInfoNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // 记录事件开始时间
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          // 记录事件结束时间
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llUserInfoGender, "field 'llUserInfoGender' and method 'onViewClicked'");
    target.llUserInfoGender = finder.castView(view, R.id.llUserInfoGender, "field 'llUserInfoGender'");
    unbinder.llUserInfoGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // 记录事件开始时间
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          // 记录事件结束时间
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llUserInfoAddress, "field 'llUserInfoAddress' and method 'onViewClicked'");
    target.llUserInfoAddress = finder.castView(view, R.id.llUserInfoAddress, "field 'llUserInfoAddress'");
    unbinder.llUserInfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // 记录事件开始时间
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          // 记录事件结束时间
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btUserInfoSave, "field 'btUserInfoSave' and method 'onViewClicked'");
    target.btUserInfoSave = finder.castView(view, R.id.btUserInfoSave, "field 'btUserInfoSave'");
    unbinder.btUserInfoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // 记录事件开始时间
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          // 记录事件结束时间
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These last four views are for display and input only and take no listener.
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'"), R.id.ivHead, "field 'ivHead'");
    target.tvGender = finder.castView(finder.findRequiredView(source, R.id.tvGender, "field 'tvGender'"), R.id.tvGender, "field 'tvGender'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.etNickName = finder.castView(finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'"), R.id.etNickName, "field 'etNickName'");
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass binder return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus the six views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.UserInfoActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View llUserInfoHeadView;

    View llUserInfoNickNameView;

    View llUserInfoGenderView;

    View llUserInfoAddressView;

    View btUserInfoSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws, and the unbinder no
      // longer references the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each listener view is detached before its field is nulled, and all eleven
     * fields set in bind are cleared. A view added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      llUserInfoHeadView.setOnClickListener(null);
      target.llUserInfoHead = null;
      llUserInfoNickNameView.setOnClickListener(null);
      target.llUserInfoNickName = null;
      llUserInfoGenderView.setOnClickListener(null);
      target.llUserInfoGender = null;
      llUserInfoAddressView.setOnClickListener(null);
      target.llUserInfoAddress = null;
      btUserInfoSaveView.setOnClickListener(null);
      target.btUserInfoSave = null;
      target.ivHead = null;
      target.tvGender = null;
      target.tvAddress = null;
      target.etNickName = null;
    }
  }
}
