/*
 * Binds the named view fields of a QuestionCompileActivity to views found by resource id through a
 * Butterknife Finder, and attaches click listeners to eight of those views. bind looks up each
 * view once, casts it to the field's type and assigns it to the activity. It also stores each
 * clickable view on an InnerUnbinder, which it returns. The caller must keep that unbinder and
 * call unbind once when the views go away: unbind detaches the listeners and sets each bound field
 * back to null. A second unbind call fails.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The binder is typed on T so it can also bind subclasses of QuestionCompileActivity. It assigns
 * the target's fields directly, so those fields must be visible from this package.
 */
public class QuestionCompileActivity$$ViewBinder<T extends QuestionCompileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup because each clickable view is stored on it as
    // soon as it is found. That lets unbind remove the listener later, even though the activity's
    // field is nulled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the source has no view with this id. castView throws if the view
    // is not of the field's type. In both cases the quoted description names the field in the
    // error, binding stops, fields already bound stay set, and no unbinder is returned.
    target.titleEditText = finder.castView(finder.findRequiredView(source,  R.id.titleEditText, "field 'titleEditText'"),  R.id.titleEditText, "field 'titleEditText'");
    // Clickable views take two steps. The raw View is kept on the unbinder, then the same object
    // is cast into the typed field, so both references point at one view.
    unbinder.tvTitleBackView = finder.findRequiredView(source,  R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(unbinder.tvTitleBackView,  R.id.tvTitleBack, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous debounced click, so a quick double tap runs the handler once.
    unbinder.tvTitleBackView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            // The activity's handler runs between the instrumentation's enter and exit calls, and
            // enter receives the clicked view and this listener.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Seven of the listeners call this same onViewClicked(View) handler, so the handler
            // has to tell the views apart from the view it is given, for example by its id.
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    target.tvTitleText = finder.castView(finder.findRequiredView(source,  R.id.tvTitleText, "field 'tvTitleText'"),  R.id.tvTitleText, "field 'tvTitleText'");
    target.describeEditText = finder.castView(finder.findRequiredView(source,  R.id.describeEditText, "field 'describeEditText'"),  R.id.describeEditText, "field 'describeEditText'");
    target.recycler = finder.castView(finder.findRequiredView(source,  R.id.recycler, "field 'recycler'"),  R.id.recycler, "field 'recycler'");
    target.askSwitchButtonOne = finder.castView(finder.findRequiredView(source,  R.id.askSwitchButtonOne, "field 'askSwitchButtonOne'"),  R.id.askSwitchButtonOne, "field 'askSwitchButtonOne'");
    target.askSwitchButtonTwo = finder.castView(finder.findRequiredView(source,  R.id.askSwitchButtonTwo, "field 'askSwitchButtonTwo'"),  R.id.askSwitchButtonTwo, "field 'askSwitchButtonTwo'");
    target.askSwitchButtonThree = finder.castView(finder.findRequiredView(source,  R.id.askSwitchButtonThree, "field 'askSwitchButtonThree'"),  R.id.askSwitchButtonThree, "field 'askSwitchButtonThree'");
    unbinder.btPostQuestionView = finder.findRequiredView(source,  R.id.btPostQuestion, "field 'btPostQuestion' and method 'onViewClicked'");
    target.btPostQuestion = finder.castView(unbinder.btPostQuestionView,  R.id.btPostQuestion, "field 'btPostQuestion'");
    unbinder.btPostQuestionView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    unbinder.llMemberTitleView = finder.findRequiredView(source,  R.id.llMemberTitle, "field 'llMemberTitle' and method 'onViewClicked'");
    target.llMemberTitle = finder.castView(unbinder.llMemberTitleView,  R.id.llMemberTitle, "field 'llMemberTitle'");
    unbinder.llMemberTitleView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    target.llMemberOptions = finder.castView(finder.findRequiredView(source,  R.id.llMemberOptions, "field 'llMemberOptions'"),  R.id.llMemberOptions, "field 'llMemberOptions'");
    target.ivMemberBanner = finder.castView(finder.findRequiredView(source,  R.id.ivMemberBanner, "field 'ivMemberBanner'"),  R.id.ivMemberBanner, "field 'ivMemberBanner'");
    unbinder.tvDealView = finder.findRequiredView(source,  R.id.tvDeal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = finder.castView(unbinder.tvDealView,  R.id.tvDeal, "field 'tvDeal'");
    unbinder.tvDealView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    unbinder.ivDealView = finder.findRequiredView(source,  R.id.ivDeal, "field 'ivDeal' and method 'onViewClicked'");
    target.ivDeal = finder.castView(unbinder.ivDealView,  R.id.ivDeal, "field 'ivDeal'");
    unbinder.ivDealView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    // titleLine, moneyLine and the two moneyCollect line fields below are assigned the found View
    // without castView, so those fields accept a plain View.
    target.titleLine = finder.findRequiredView(source,  R.id.titleLine, "field 'titleLine'");
    target.moneyEditText = finder.castView(finder.findRequiredView(source,  R.id.moneyEditText, "field 'moneyEditText'"),  R.id.moneyEditText, "field 'moneyEditText'");
    target.moneyLine = finder.findRequiredView(source,  R.id.moneyLine, "field 'moneyLine'");
    unbinder.tvRuleView = finder.findRequiredView(source,  R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(unbinder.tvRuleView,  R.id.tvRule, "field 'tvRule'");
    unbinder.tvRuleView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Unlike the other seven listeners, this one calls the no-argument onViewClicked
            // overload, so no view is passed on. Within this binder, only tvRule reaches that
            // handler.
            target.onViewClicked();
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    target.titleNumText = finder.castView(finder.findRequiredView(source,  R.id.titleNumText, "field 'titleNumText'"),  R.id.titleNumText, "field 'titleNumText'");
    target.contentNumText = finder.castView(finder.findRequiredView(source,  R.id.contentNumText, "field 'contentNumText'"),  R.id.contentNumText, "field 'contentNumText'");
    target.collectEditTextNumberOfPeople = finder.castView(finder.findRequiredView(source,  R.id.collectEditTextNumberOfPeople, "field 'collectEditTextNumberOfPeople'"),  R.id.collectEditTextNumberOfPeople, "field 'collectEditTextNumberOfPeople'");
    // A lookup failure here stops binding after all the views above are already assigned, so order
    // matters when reading the error: earlier fields will be set.
    target.moneyCollectLineNumberOfPeople = finder.findRequiredView(source,  R.id.moneyCollectLineNumberOfPeople, "field 'moneyCollectLineNumberOfPeople'");
    target.llAskCollectNumberOfPeople = finder.castView(finder.findRequiredView(source,  R.id.llAskCollectNumberOfPeople, "field 'llAskCollectNumberOfPeople'"),  R.id.llAskCollectNumberOfPeople, "field 'llAskCollectNumberOfPeople'");
    target.moneyCollectEditText = finder.castView(finder.findRequiredView(source,  R.id.moneyCollectEditText, "field 'moneyCollectEditText'"),  R.id.moneyCollectEditText, "field 'moneyCollectEditText'");
    target.moneyCollectLine = finder.findRequiredView(source,  R.id.moneyCollectLine, "field 'moneyCollectLine'");
    target.ivCollectMemberBanner = finder.castView(finder.findRequiredView(source,  R.id.ivCollectMemberBanner, "field 'ivCollectMemberBanner'"),  R.id.ivCollectMemberBanner, "field 'ivCollectMemberBanner'");
    target.llAskCollectOfferMoney = finder.castView(finder.findRequiredView(source,  R.id.llAskCollectOfferMoney, "field 'llAskCollectOfferMoney'"),  R.id.llAskCollectOfferMoney, "field 'llAskCollectOfferMoney'");
    target.llAskOfferMoney = finder.castView(finder.findRequiredView(source,  R.id.llAskOfferMoney, "field 'llAskOfferMoney'"),  R.id.llAskOfferMoney, "field 'llAskOfferMoney'");
    target.llAskHomeShow = finder.castView(finder.findRequiredView(source,  R.id.llAskHomeShow, "field 'llAskHomeShow'"),  R.id.llAskHomeShow, "field 'llAskHomeShow'");
    target.tvQuestionHome = finder.castView(finder.findRequiredView(source,  R.id.tvQuestionHome, "field 'tvQuestionHome'"),  R.id.tvQuestionHome, "field 'tvQuestionHome'");
    target.etAddRemark = finder.castView(finder.findRequiredView(source,  R.id.etAddRemark, "field 'etAddRemark'"),  R.id.etAddRemark, "field 'etAddRemark'");
    unbinder.ivDelLinkContentView = finder.findRequiredView(source,  R.id.ivDelLinkContent, "field 'ivDelLinkContent' and method 'onViewClicked'");
    target.ivDelLinkContent = finder.castView(unbinder.ivDelLinkContentView,  R.id.ivDelLinkContent, "field 'ivDelLinkContent'");
    unbinder.ivDelLinkContentView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    target.tvMoneyCollectHint = finder.castView(finder.findRequiredView(source,  R.id.tvMoneyCollectHint, "field 'tvMoneyCollectHint'"),  R.id.tvMoneyCollectHint, "field 'tvMoneyCollectHint'");
    // The resource id uses underscores while the field name is camel case. The description string
    // carries the field name, and that is what shows up in a lookup error.
    unbinder.tvCollectAddLinkView = finder.findRequiredView(source,  R.id.tv_collect_add_link, "field 'tvCollectAddLink' and method 'onViewClicked'");
    target.tvCollectAddLink = finder.castView(unbinder.tvCollectAddLinkView,  R.id.tv_collect_add_link, "field 'tvCollectAddLink'");
    unbinder.tvCollectAddLinkView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            target.onViewClicked(view);
            NBSActionInstrumentation.onClickEventExit();
          }
        }
        );
    target.llAddLink = finder.castView(finder.findRequiredView(source,  R.id.ll_add_link, "field 'llAddLink'"),  R.id.ll_add_link, "field 'llAddLink'");
    // The returned unbinder holds the target and the eight listener views. Dropping it without
    // calling unbind leaves those listeners attached to their views.
    return unbinder;
  }

  /**
   * Called once at the start of bind. A subclass of this binder can override it to return an
   * InnerUnbinder subclass whose unbind(T) clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder that nulls all your fields.
   */
  protected static class InnerUnbinder<T extends QuestionCompileActivity> implements Unbinder {
    /**
     * The target whose fields are nulled in {@link #unbind()}.
     */
    private T target;

    /**
     * These View references exist so unbind can clear the listeners set in bind, because the
     * target's fields for the same views are nulled there. Each is set in bind before its listener
     * is attached, and unbind does not clear them.
     */
    View tvTitleBackView;

    View btPostQuestionView;

    View llMemberTitleView;

    View ivDealView;

    View tvDealView;

    View tvRuleView;

    View ivDelLinkContentView;

    View tvCollectAddLinkView;

    /**
     * Constructor of InnerUnbinder.
     * @param target the instance to null fields on.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the field after the per-field pass makes the guard above fire next time and drops
      // this unbinder's reference to the activity.
      target = null;
    }

    /**
     * Runs with the target passed in from unbind, which has already checked it is not null. Each
     * listener is removed through the view held on this unbinder next to the nulling of its target
     * field, and fields are cleared in the same order bind set them.
     */
    protected void unbind(T target) {
      target.titleEditText = null;
      // Setting the listener to null releases the anonymous DebouncingOnClickListener, which
      // captures the target, so this view no longer keeps the activity reachable.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.describeEditText = null;
      target.recycler = null;
      target.askSwitchButtonOne = null;
      target.askSwitchButtonTwo = null;
      target.askSwitchButtonThree = null;
      btPostQuestionView.setOnClickListener(null);
      target.btPostQuestion = null;
      llMemberTitleView.setOnClickListener(null);
      target.llMemberTitle = null;
      target.llMemberOptions = null;
      target.ivMemberBanner = null;
      tvDealView.setOnClickListener(null);
      target.tvDeal = null;
      ivDealView.setOnClickListener(null);
      target.ivDeal = null;
      target.titleLine = null;
      target.moneyEditText = null;
      target.moneyLine = null;
      tvRuleView.setOnClickListener(null);
      target.tvRule = null;
      target.titleNumText = null;
      target.contentNumText = null;
      target.collectEditTextNumberOfPeople = null;
      target.moneyCollectLineNumberOfPeople = null;
      target.llAskCollectNumberOfPeople = null;
      target.moneyCollectEditText = null;
      target.moneyCollectLine = null;
      target.ivCollectMemberBanner = null;
      target.llAskCollectOfferMoney = null;
      target.llAskOfferMoney = null;
      target.llAskHomeShow = null;
      target.tvQuestionHome = null;
      target.etAddRemark = null;
      ivDelLinkContentView.setOnClickListener(null);
      target.ivDelLinkContent = null;
      target.tvMoneyCollectHint = null;
      tvCollectAddLinkView.setOnClickListener(null);
      target.tvCollectAddLink = null;
      target.llAddLink = null;
    }
  }
}
