/*
 * Binds the disclosure screen's views to fields of a DisclosureActivity, wires its click handling,
 * and undoes both on request. bind looks up fifteen required views in the source and casts each
 * into its target field. Ten of them also get a debouncing click listener that forwards to the
 * activity's single onViewClicked method, which tells the views apart by id. Those ten views are
 * kept on the returned InnerUnbinder, so that unbind can later detach each listener and null every
 * bound field. Unbind may be called only once per bind.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Generic over T so subclasses of DisclosureActivity reuse the same bindings. The fields written
 * here are assigned directly from this class, so they must stay non-private in the activity.
 */
public class DisclosureActivity$$ViewBinder<T extends DisclosureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view with a listener can be recorded on it
    // as soon as it is found. createUnbinder is the hook a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler method it serves. A required lookup
    // fails rather than returning null when the id is absent, so every id here must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.ivCloseDisclosurePage, "field 'ivCloseDisclosurePage' and method 'onViewClicked'");
    target.ivCloseDisclosurePage = finder.castView(view, R.id.ivCloseDisclosurePage, "field 'ivCloseDisclosurePage'");
    // The view is kept here as well as in the activity field because unbind clears the activity
    // field and still needs the view to remove its listener.
    unbinder.ivCloseDisclosurePageView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit instrumentation calls bracket the real handler so the click can be
        // traced. The exit call has to follow onViewClicked for the pair to match.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views that need only a field and no handler are found and cast in one expression and are not
    // recorded on the unbinder.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.btIssueDisclosure, "field 'btIssueDisclosure' and method 'onViewClicked'");
    target.btIssueDisclosure = finder.castView(view, R.id.btIssueDisclosure, "field 'btIssueDisclosure'");
    unbinder.btIssueDisclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.etDisclosureCommentContent = finder.castView(finder.findRequiredView(source, R.id.etDisclosureCommentContent, "field 'etDisclosureCommentContent'"), R.id.etDisclosureCommentContent, "field 'etDisclosureCommentContent'");
    view = finder.findRequiredView(source, R.id.ivDisclosureImageUrl, "field 'ivDisclosureImageUrl' and method 'onViewClicked'");
    target.ivDisclosureImageUrl = finder.castView(view, R.id.ivDisclosureImageUrl, "field 'ivDisclosureImageUrl'");
    unbinder.ivDisclosureImageUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvDisclosureGroupTitle = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureGroupTitle, "field 'tvDisclosureGroupTitle'"), R.id.tvDisclosureGroupTitle, "field 'tvDisclosureGroupTitle'");
    target.tvDisclosureSelectGroupName = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureSelectGroupName, "field 'tvDisclosureSelectGroupName'"), R.id.tvDisclosureSelectGroupName, "field 'tvDisclosureSelectGroupName'");
    view = finder.findRequiredView(source, R.id.rlDisclosureShareGroup, "field 'rlDisclosureShareGroup' and method 'onViewClicked'");
    target.rlDisclosureShareGroup = finder.castView(view, R.id.rlDisclosureShareGroup, "field 'rlDisclosureShareGroup'");
    unbinder.rlDisclosureShareGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // All five amount radio buttons share onViewClicked, which maps the clicked id to the amount
    // string the activity stores.
    view = finder.findRequiredView(source, R.id.rbDisclosureOneMoney, "field 'rbDisclosureOneMoney' and method 'onViewClicked'");
    target.rbDisclosureOneMoney = finder.castView(view, R.id.rbDisclosureOneMoney, "field 'rbDisclosureOneMoney'");
    unbinder.rbDisclosureOneMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbDisclosureTwoMoney, "field 'rbDisclosureTwoMoney' and method 'onViewClicked'");
    target.rbDisclosureTwoMoney = finder.castView(view, R.id.rbDisclosureTwoMoney, "field 'rbDisclosureTwoMoney'");
    unbinder.rbDisclosureTwoMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbDisclosureFiveMoney, "field 'rbDisclosureFiveMoney' and method 'onViewClicked'");
    target.rbDisclosureFiveMoney = finder.castView(view, R.id.rbDisclosureFiveMoney, "field 'rbDisclosureFiveMoney'");
    unbinder.rbDisclosureFiveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbDisclosureEightMoney, "field 'rbDisclosureEightMoney' and method 'onViewClicked'");
    target.rbDisclosureEightMoney = finder.castView(view, R.id.rbDisclosureEightMoney, "field 'rbDisclosureEightMoney'");
    unbinder.rbDisclosureEightMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rbDisclosureTenMoney, "field 'rbDisclosureTenMoney' and method 'onViewClicked'");
    target.rbDisclosureTenMoney = finder.castView(view, R.id.rbDisclosureTenMoney, "field 'rbDisclosureTenMoney'");
    unbinder.rbDisclosureTenMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // castView checks the found view against the NestedScrollView type of the field, so a layout
    // change to another view type makes binding fail here.
    target.disclosureNS = finder.castView(finder.findRequiredView(source, R.id.disclosureNS, "field 'disclosureNS'"), R.id.disclosureNS, "field 'disclosureNS'");
    view = finder.findRequiredView(source, R.id.ivDisclosureImageDel, "field 'ivDisclosureImageDel' and method 'onViewClicked'");
    target.ivDisclosureImageDel = finder.castView(view, R.id.ivDisclosureImageDel, "field 'ivDisclosureImageDel'");
    unbinder.ivDisclosureImageDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller must keep the returned unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the ten clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends DisclosureActivity> implements Unbinder {
    /**
     * Set to null by the first unbind and then read as the already-cleared flag.
     */
    private T target;

    View ivCloseDisclosurePageView;

    View btIssueDisclosureView;

    View ivDisclosureImageUrlView;

    View rlDisclosureShareGroupView;

    View rbDisclosureOneMoneyView;

    View rbDisclosureTwoMoneyView;

    View rbDisclosureFiveMoneyView;

    View rbDisclosureEightMoneyView;

    View rbDisclosureTenMoneyView;

    View ivDisclosureImageDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use check always runs. Subclasses change what gets cleared by
     * overriding the protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws rather than silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder outlives it.
      this.target = null;
    }

    /**
     * Each listener is detached before the matching activity field is nulled. The view references
     * held in this object are left as they are.
     */
    protected void unbind(T target) {
      ivCloseDisclosurePageView.setOnClickListener(null);
      target.ivCloseDisclosurePage = null;
      target.tvTitleText = null;
      btIssueDisclosureView.setOnClickListener(null);
      target.btIssueDisclosure = null;
      target.etDisclosureCommentContent = null;
      ivDisclosureImageUrlView.setOnClickListener(null);
      target.ivDisclosureImageUrl = null;
      target.tvDisclosureGroupTitle = null;
      target.tvDisclosureSelectGroupName = null;
      rlDisclosureShareGroupView.setOnClickListener(null);
      target.rlDisclosureShareGroup = null;
      rbDisclosureOneMoneyView.setOnClickListener(null);
      target.rbDisclosureOneMoney = null;
      rbDisclosureTwoMoneyView.setOnClickListener(null);
      target.rbDisclosureTwoMoney = null;
      rbDisclosureFiveMoneyView.setOnClickListener(null);
      target.rbDisclosureFiveMoney = null;
      rbDisclosureEightMoneyView.setOnClickListener(null);
      target.rbDisclosureEightMoney = null;
      rbDisclosureTenMoneyView.setOnClickListener(null);
      target.rbDisclosureTenMoney = null;
      target.disclosureNS = null;
      ivDisclosureImageDelView.setOnClickListener(null);
      target.ivDisclosureImageDel = null;
    }
  }
}
