/*
 * Binds the views of the group value-added services screen into the activity's fields and routes
 * six clickable views to its single onViewClicked handler. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * a reference in an InnerUnbinder, so the listener can be removed later. Each click listener wraps
 * the handler call between the NBS instrumentation enter and exit hooks. The Unbinder returned by
 * bind clears the listeners and all eighteen fields, and it must be called at most once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The type bound restricts this binder to GroupBuyAddedServicesActivity or its subclasses, so
 * target's package-private view fields can be assigned directly.
 */
public class GroupBuyAddedServicesActivity$$ViewBinder<T extends GroupBuyAddedServicesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found, before
    // its listener is attached.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so a layout change
    // that drops any of these ids fails at bind time, not later with a null field.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Only views that get a listener are kept on the unbinder, because unbind needs the View
    // itself to detach the listener after the target's fields are nulled.
    viewBinding.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter hook runs before and the exit hook after the handler, so the instrumentation
        // measures exactly the time spent in onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views bound without a listener are stored only on the target; unbind simply nulls their
    // fields.
    view = finder.findRequiredView(source, R.id.ivAddedServicesGroupHead, "field 'ivAddedServicesGroupHead'");
    target.ivAddedServicesGroupHead = finder.castView(view, R.id.ivAddedServicesGroupHead, "field 'ivAddedServicesGroupHead'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesGroupName, "field 'tvAddedServicesGroupName'");
    target.tvAddedServicesGroupName = finder.castView(view, R.id.tvAddedServicesGroupName, "field 'tvAddedServicesGroupName'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesGroupType, "field 'tvAddedServicesGroupType'");
    target.tvAddedServicesGroupType = finder.castView(view, R.id.tvAddedServicesGroupType, "field 'tvAddedServicesGroupType'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesGroupPeople, "field 'tvAddedServicesGroupPeople'");
    target.tvAddedServicesGroupPeople = finder.castView(view, R.id.tvAddedServicesGroupPeople, "field 'tvAddedServicesGroupPeople'");
    view = finder.findRequiredView(source, R.id.llAddedServicesBg, "field 'llAddedServicesBg'");
    target.llAddedServicesBg = finder.castView(view, R.id.llAddedServicesBg, "field 'llAddedServicesBg'");
    // The three price tiles share onViewClicked with the back and buy views, and the handler tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.llAddedMoneyOne, "field 'llAddedMoneyOne' and method 'onViewClicked'");
    target.llAddedMoneyOne = finder.castView(view, R.id.llAddedMoneyOne, "field 'llAddedMoneyOne'");
    viewBinding.llAddedMoneyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llAddedMoneyTwo, "field 'llAddedMoneyTwo' and method 'onViewClicked'");
    target.llAddedMoneyTwo = finder.castView(view, R.id.llAddedMoneyTwo, "field 'llAddedMoneyTwo'");
    viewBinding.llAddedMoneyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llAddedMoneyThree, "field 'llAddedMoneyThree' and method 'onViewClicked'");
    target.llAddedMoneyThree = finder.castView(view, R.id.llAddedMoneyThree, "field 'llAddedMoneyThree'");
    viewBinding.llAddedMoneyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddedServicesBuy, "field 'tvAddedServicesBuy' and method 'onViewClicked'");
    target.tvAddedServicesBuy = finder.castView(view, R.id.tvAddedServicesBuy, "field 'tvAddedServicesBuy'");
    viewBinding.tvAddedServicesBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollViewAddedServices, "field 'scrollViewAddedServices'");
    target.scrollViewAddedServices = finder.castView(view, R.id.scrollViewAddedServices, "field 'scrollViewAddedServices'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesTitleOne, "field 'tvAddedServicesTitleOne'");
    target.tvAddedServicesTitleOne = finder.castView(view, R.id.tvAddedServicesTitleOne, "field 'tvAddedServicesTitleOne'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesDescOne, "field 'tvAddedServicesDescOne'");
    target.tvAddedServicesDescOne = finder.castView(view, R.id.tvAddedServicesDescOne, "field 'tvAddedServicesDescOne'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesTitleTwo, "field 'tvAddedServicesTitleTwo'");
    target.tvAddedServicesTitleTwo = finder.castView(view, R.id.tvAddedServicesTitleTwo, "field 'tvAddedServicesTitleTwo'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesDescTwo, "field 'tvAddedServicesDescTwo'");
    target.tvAddedServicesDescTwo = finder.castView(view, R.id.tvAddedServicesDescTwo, "field 'tvAddedServicesDescTwo'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesTitleThree, "field 'tvAddedServicesTitleThree'");
    target.tvAddedServicesTitleThree = finder.castView(view, R.id.tvAddedServicesTitleThree, "field 'tvAddedServicesTitleThree'");
    view = finder.findRequiredView(source, R.id.tvAddedServicesDescThree, "field 'tvAddedServicesDescThree'");
    target.tvAddedServicesDescThree = finder.castView(view, R.id.tvAddedServicesDescThree, "field 'tvAddedServicesDescThree'");
    view = finder.findRequiredView(source, R.id.llAddedServicesBuy, "field 'llAddedServicesBuy' and method 'onViewClicked'");
    target.llAddedServicesBuy = finder.castView(view, R.id.llAddedServicesBuy, "field 'llAddedServicesBuy'");
    viewBinding.llAddedServicesBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller keeps this Unbinder and calls unbind once when the views are no longer needed.
    return viewBinding;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views until unbind, which releases them.
   */
  protected static class InnerUnbinder<T extends GroupBuyAddedServicesActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; being null is what marks the bindings as already cleared.
     */
    private T target;

    /**
     * The six View fields below mirror the clickable fields on the target, because the target's
     * fields are nulled during unbind while these still give access to the views.
     */
    View tvTitleBackView;

    View llAddedMoneyOneView;

    View llAddedMoneyTwoView;

    View llAddedMoneyThreeView;

    View tvAddedServicesBuyView;

    View llAddedServicesBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails fast here instead of dereferencing a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws, the bindings are not
      // marked as cleared.
      this.target = null;
    }

    /**
     * Detaches each listener before nulling the matching target field, so a click delivered after
     * unbinding cannot reach onViewClicked.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.ivAddedServicesGroupHead = null;
      target.tvAddedServicesGroupName = null;
      target.tvAddedServicesGroupType = null;
      target.tvAddedServicesGroupPeople = null;
      target.llAddedServicesBg = null;
      llAddedMoneyOneView.setOnClickListener(null);
      target.llAddedMoneyOne = null;
      llAddedMoneyTwoView.setOnClickListener(null);
      target.llAddedMoneyTwo = null;
      llAddedMoneyThreeView.setOnClickListener(null);
      target.llAddedMoneyThree = null;
      tvAddedServicesBuyView.setOnClickListener(null);
      target.tvAddedServicesBuy = null;
      target.scrollViewAddedServices = null;
      target.tvAddedServicesTitleOne = null;
      target.tvAddedServicesDescOne = null;
      target.tvAddedServicesTitleTwo = null;
      target.tvAddedServicesDescTwo = null;
      target.tvAddedServicesTitleThree = null;
      target.tvAddedServicesDescThree = null;
      llAddedServicesBuyView.setOnClickListener(null);
      target.llAddedServicesBuy = null;
    }
  }
}
