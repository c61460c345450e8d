/*
 * Connects the question-details screen's layout to an activity: each required view is looked up by
 * id, checked for its expected class and stored in a field of the target activity, and some views
 * also get click listeners that call back into that activity. bind() does all the wiring in one
 * pass and returns an InnerUnbinder that remembers every view it gave a listener. Calling unbind()
 * on that object removes those listeners and nulls the activity's view fields. It may be called
 * only once per bind.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.fenrirex.tanma.custom.RecordButton;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The type bound lets the same binder serve QuestionDetailsActivity or any subclass of it, since
 * every field it writes and every handler it calls is reached through T.
 */
public class QuestionDetailsActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.QuestionDetailsActivity>
  implements ViewBinder<T>
{
  /**
   * Every lookup searches source, and every result is written into target. If an id is absent or a
   * view has the wrong class, the finder throws partway through. Fields assigned before that point
   * stay set, and no unbinder reaches the caller.
   */
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Created before any listener is attached, so each clickable view can be recorded the moment
    // it is wired. Going through createUnbinder lets a subclass supply its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string is used only in the error the finder raises when the id is missing,
    // naming the field and the method that needed the view.
    View headerView = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    // castView checks the found view against the requested class and reports a mismatch using the
    // same kind of description, so a layout change that swaps the widget type fails here rather
    // than at first use.
    target.tvTitleBack = ((TextView)finder.castView(headerView, R.id.tvTitleBack, "field 'tvTitleBack'"));
    // Recorded so unbind can remove this listener later. Views that are only assigned to fields
    // are not recorded, because nulling the field is all their teardown needs.
    unbinder.tvTitleBackView = headerView;
    // Butterknife's DebouncingOnClickListener keeps one enable flag shared by all its instances.
    // After one click, further clicks on any debounced view are ignored until a re-enable posted
    // to the main thread runs.
    headerView.setOnClickListener(new DebouncingOnClickListener()
    {
      // Runs only for clicks that pass the debounce. The enter and exit calls bracket just the
      // activity handler, so the instrumentation measures that call alone.
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // Passes the clicked view on, so the shared onViewClicked handler receives the view that
        // fired.
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Reusing headerView does not affect the listener above, which works only from its clicked
    // parameter; the earlier view is still held by the unbinder field set before.
    headerView = finder.findRequiredView(source, R.id.user_iv, "field 'userIv' and method 'onViewClicked'");
    target.userIv = ((ImageView)finder.castView(headerView, R.id.user_iv, "field 'userIv'"));
    unbinder.userIvView = headerView;
    headerView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A plain binding: the view is found and cast in one expression and never given to the
    // unbinder, so unbind only nulls userName.
    target.userName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'"));
    target.issueStateTv = ((TextView)finder.castView(finder.findRequiredView(source, R.id.issue_state_tv, "field 'issueStateTv'"), R.id.issue_state_tv, "field 'issueStateTv'"));
    target.offerMoneyTv = ((TextView)finder.castView(finder.findRequiredView(source, R.id.offer_money_tv, "field 'offerMoneyTv'"), R.id.offer_money_tv, "field 'offerMoneyTv'"));
    target.issueTimeTv = ((TextView)finder.castView(finder.findRequiredView(source, R.id.issue_time_tv, "field 'issueTimeTv'"), R.id.issue_time_tv, "field 'issueTimeTv'"));
    target.issueTitleTv = ((TextView)finder.castView(finder.findRequiredView(source, R.id.issue_title_tv, "field 'issueTitleTv'"), R.id.issue_title_tv, "field 'issueTitleTv'"));
    target.issueDetails = ((TextView)finder.castView(finder.findRequiredView(source, R.id.issue_details, "field 'issueDetails'"), R.id.issue_details, "field 'issueDetails'"));
    target.issuePrTv = ((TextView)finder.castView(finder.findRequiredView(source, R.id.issue_pr_tv, "field 'issuePrTv'"), R.id.issue_pr_tv, "field 'issuePrTv'"));
    // This view is described with its own handler, onViewClickedWechatShare, instead of the shared
    // onViewClicked.
    View shareView = finder.findRequiredView(source, R.id.details_wechat_share_iv, "field 'detailsWechatShareLy' and method 'onViewClickedWechatShare'");
    target.detailsWechatShareLy = ((ImageView)finder.castView(shareView, R.id.details_wechat_share_iv, "field 'detailsWechatShareLy'"));
    unbinder.detailsWechatShareView = shareView;
    shareView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // The handler takes no argument, so the clicked view is not forwarded here.
        target.onViewClickedWechatShare();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each of these views is needed only as a field, so nothing about them is recorded for
    // teardown.
    target.pbLy = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.pb_ly, "field 'pbLy'"), R.id.pb_ly, "field 'pbLy'"));
    target.questionRv = ((RecyclerView)finder.castView(finder.findRequiredView(source, R.id.questionRv, "field 'questionRv'"), R.id.questionRv, "field 'questionRv'"));
    target.llQuestionDetailsScope = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llQuestionDetailsScope, "field 'llQuestionDetailsScope'"), R.id.llQuestionDetailsScope, "field 'llQuestionDetailsScope'"));
    target.rlQuestionDiscussionScope = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlQuestionDiscussionScope, "field 'rlQuestionDiscussionScope'"), R.id.rlQuestionDiscussionScope, "field 'rlQuestionDiscussionScope'"));
    target.ivHint = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint'"), R.id.iv_hint, "field 'ivHint'"));
    target.tvIMHint = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvIMHint, "field 'tvIMHint'"), R.id.tvIMHint, "field 'tvIMHint'"));
    target.rlClaim = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlClaim, "field 'rlClaim'"), R.id.rlClaim, "field 'rlClaim'"));
    // actionView is reused for each clickable view in this group; each iteration saves it to the
    // unbinder before the next lookup overwrites it.
    View actionView = finder.findRequiredView(source, R.id.tvMeAnswer, "field 'tvMeAnswer' and method 'onViewClicked'");
    target.tvMeAnswer = ((TextView)finder.castView(actionView, R.id.tvMeAnswer, "field 'tvMeAnswer'"));
    unbinder.tvMeAnswerView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    actionView = finder.findRequiredView(source, R.id.tvMeUnableAnswer, "field 'tvMeUnableAnswer' and method 'onViewClicked'");
    target.tvMeUnableAnswer = ((TextView)finder.castView(actionView, R.id.tvMeUnableAnswer, "field 'tvMeUnableAnswer'"));
    unbinder.tvMeUnableAnswerView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    actionView = finder.findRequiredView(source, R.id.tvStopOffer, "field 'tvStopOffer' and method 'onViewClicked'");
    target.tvStopOffer = ((TextView)finder.castView(actionView, R.id.tvStopOffer, "field 'tvStopOffer'"));
    unbinder.tvStopOfferView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A LinearLayout is used as a click target here; the listener goes on the container itself.
    actionView = finder.findRequiredView(source, R.id.llSolveQuestion, "field 'llSolveQuestion' and method 'onViewClicked'");
    target.llSolveQuestion = ((LinearLayout)finder.castView(actionView, R.id.llSolveQuestion, "field 'llSolveQuestion'"));
    unbinder.llSolveQuestionView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    actionView = finder.findRequiredView(source, R.id.llUnableSolveQuestion, "field 'llUnableSolveQuestion' and method 'onViewClicked'");
    target.llUnableSolveQuestion = ((LinearLayout)finder.castView(actionView, R.id.llUnableSolveQuestion, "field 'llUnableSolveQuestion'"));
    unbinder.llUnableSolveQuestionView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llQuestionSolveState = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llQuestionSolveState, "field 'llQuestionSolveState'"), R.id.llQuestionSolveState, "field 'llQuestionSolveState'"));
    target.llQuestionCloseState = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llQuestionCloseState, "field 'llQuestionCloseState'"), R.id.llQuestionCloseState, "field 'llQuestionCloseState'"));
    target.llHint = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llHint, "field 'llHint'"), R.id.llHint, "field 'llHint'"));
    // castView accepts only a NoConflictRecyclerView or a subclass of it, so the layout must
    // declare that custom class, not a plain RecyclerView.
    target.rvChatList = ((NoConflictRecyclerView)finder.castView(finder.findRequiredView(source, R.id.rvChatList, "field 'rvChatList'"), R.id.rvChatList, "field 'rvChatList'"));
    actionView = finder.findRequiredView(source, R.id.ivChatAudio, "field 'ivChatAudio' and method 'onViewClicked'");
    target.ivChatAudio = ((ImageView)finder.castView(actionView, R.id.ivChatAudio, "field 'ivChatAudio'"));
    unbinder.ivChatAudioView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    actionView = finder.findRequiredView(source, R.id.tvChatEmoji, "field 'tvChatEmoji' and method 'onViewClicked'");
    target.tvChatEmoji = ((ImageView)finder.castView(actionView, R.id.tvChatEmoji, "field 'tvChatEmoji'"));
    unbinder.tvChatEmojiView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    actionView = finder.findRequiredView(source, R.id.ivChatAdd, "field 'ivChatAdd' and method 'onViewClicked'");
    target.ivChatAdd = ((ImageView)finder.castView(actionView, R.id.ivChatAdd, "field 'ivChatAdd'"));
    unbinder.ivChatAddView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    actionView = finder.findRequiredView(source, R.id.tvChatSendMessage, "field 'tvChatSendMessage' and method 'onViewClicked'");
    target.tvChatSendMessage = ((TextView)finder.castView(actionView, R.id.tvChatSendMessage, "field 'tvChatSendMessage'"));
    unbinder.tvChatSendMessageView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llChatConsole = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llChatConsole, "field 'llChatConsole'"), R.id.llChatConsole, "field 'llChatConsole'"));
    target.llBestAnswer = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llBestAnswer, "field 'llBestAnswer'"), R.id.llBestAnswer, "field 'llBestAnswer'"));
    // The field holds the EditText itself; unbind later clears only this reference and leaves the
    // view's text untouched.
    target.etChat = ((EditText)finder.castView(finder.findRequiredView(source, R.id.etChat, "field 'etChat'"), R.id.etChat, "field 'etChat'"));
    target.svQuestionList = ((NestedScrollView)finder.castView(finder.findRequiredView(source, R.id.svQuestionList, "field 'svQuestionList'"), R.id.svQuestionList, "field 'svQuestionList'"));
    target.llMainQuestion = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llMainQuestion, "field 'llMainQuestion'"), R.id.llMainQuestion, "field 'llMainQuestion'"));
    // toggleView takes over as the reused holder for the next run of clickable views, in the same
    // find, cast, record, listen order.
    View toggleView = finder.findRequiredView(source, R.id.llHomeShowQuestion, "field 'llHomeShowQuestion' and method 'onViewClicked'");
    target.llHomeShowQuestion = ((LinearLayout)finder.castView(toggleView, R.id.llHomeShowQuestion, "field 'llHomeShowQuestion'"));
    unbinder.llHomeShowQuestionView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    toggleView = finder.findRequiredView(source, R.id.llHomeHideQuestion, "field 'llHomeHideQuestion' and method 'onViewClicked'");
    target.llHomeHideQuestion = ((LinearLayout)finder.castView(toggleView, R.id.llHomeHideQuestion, "field 'llHomeHideQuestion'"));
    unbinder.llHomeHideQuestionView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    toggleView = finder.findRequiredView(source, R.id.llShowAnswer, "field 'llShowAnswer' and method 'onViewClicked'");
    target.llShowAnswer = ((LinearLayout)finder.castView(toggleView, R.id.llShowAnswer, "field 'llShowAnswer'"));
    unbinder.llShowAnswerView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    toggleView = finder.findRequiredView(source, R.id.llHideAnswer, "field 'llHideAnswer' and method 'onViewClicked'");
    target.llHideAnswer = ((LinearLayout)finder.castView(toggleView, R.id.llHideAnswer, "field 'llHideAnswer'"));
    unbinder.llHideAnswerView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llQuestionShowState = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llQuestionShowState, "field 'llQuestionShowState'"), R.id.llQuestionShowState, "field 'llQuestionShowState'"));
    target.rlAnswerHide = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlAnswerHide, "field 'rlAnswerHide'"), R.id.rlAnswerHide, "field 'rlAnswerHide'"));
    // The same order applies again: the field is assigned and the view recorded before its
    // listener is attached.
    toggleView = finder.findRequiredView(source, R.id.tvChatAddPicture, "field 'tvChatAddPicture' and method 'onViewClicked'");
    target.tvChatAddPicture = ((TextView)finder.castView(toggleView, R.id.tvChatAddPicture, "field 'tvChatAddPicture'"));
    unbinder.tvChatAddPictureView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // This listener calls the no-argument onViewClicked overload, so that handler cannot tell
        // which view fired. Switching to the view-taking form would route the click to a different
        // method.
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llChatConsoleAdd = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llChatConsoleAdd, "field 'llChatConsoleAdd'"), R.id.llChatConsoleAdd, "field 'llChatConsoleAdd'"));
    // RecordButton must be the exact class or a subclass in the layout, or the cast check fails
    // during binding.
    target.btnAudio = ((RecordButton)finder.castView(finder.findRequiredView(source, R.id.btnAudio, "field 'btnAudio'"), R.id.btnAudio, "field 'btnAudio'"));
    target.moreGroups = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.more_groups, "field 'moreGroups'"), R.id.more_groups, "field 'moreGroups'"));
    target.rlMain = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlMain, "field 'rlMain'"), R.id.rlMain, "field 'rlMain'"));
    target.rlChatList = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlChatList, "field 'rlChatList'"), R.id.rlChatList, "field 'rlChatList'"));
    // Requires the layout's view to be a PullToRefreshRecyclerView, checked like every other cast.
    target.rvAnswerList = ((PullToRefreshRecyclerView)finder.castView(finder.findRequiredView(source, R.id.rvAnswerList, "field 'rvAnswerList'"), R.id.rvAnswerList, "field 'rvAnswerList'"));
    target.ivMemberHeadBg = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivMemberHeadBg, "field 'ivMemberHeadBg'"), R.id.ivMemberHeadBg, "field 'ivMemberHeadBg'"));
    target.ivMemberHeadIc = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivMemberHeadIc, "field 'ivMemberHeadIc'"), R.id.ivMemberHeadIc, "field 'ivMemberHeadIc'"));
    toggleView = finder.findRequiredView(source, R.id.tvMeRaceAnswer, "field 'tvMeRaceAnswer' and method 'onViewClicked'");
    target.tvMeRaceAnswer = ((TextView)finder.castView(toggleView, R.id.tvMeRaceAnswer, "field 'tvMeRaceAnswer'"));
    unbinder.tvMeRaceAnswerView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llRaceAnswerHint = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llRaceAnswerHint, "field 'llRaceAnswerHint'"), R.id.llRaceAnswerHint, "field 'llRaceAnswerHint'"));
    target.ivPeerMedalTrumpet = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivPeerMedalTrumpet, "field 'ivPeerMedalTrumpet'"), R.id.ivPeerMedalTrumpet, "field 'ivPeerMedalTrumpet'"));
    target.ivPeerMedalGolden = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivPeerMedalGolden, "field 'ivPeerMedalGolden'"), R.id.ivPeerMedalGolden, "field 'ivPeerMedalGolden'"));
    target.ivPeerMedalSpecialist = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivPeerMedalSpecialist, "field 'ivPeerMedalSpecialist'"), R.id.ivPeerMedalSpecialist, "field 'ivPeerMedalSpecialist'"));
    toggleView = finder.findRequiredView(source, R.id.ivLayoutCloseOrOpen, "field 'ivLayoutCloseOrOpen' and method 'onViewClicked'");
    target.ivLayoutCloseOrOpen = ((ImageView)finder.castView(toggleView, R.id.ivLayoutCloseOrOpen, "field 'ivLayoutCloseOrOpen'"));
    unbinder.ivLayoutCloseOrOpenView = toggleView;
    toggleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llHead = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llHead, "field 'llHead'"), R.id.llHead, "field 'llHead'"));
    target.llChatListPb = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llChatListPb, "field 'llChatListPb'"), R.id.llChatListPb, "field 'llChatListPb'"));
    target.rlMiddleHead = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlMiddleHead, "field 'rlMiddleHead'"), R.id.rlMiddleHead, "field 'rlMiddleHead'"));
    target.rvOptimumAnswerList = ((NoConflictRecyclerView)finder.castView(finder.findRequiredView(source, R.id.rvOptimumAnswerList, "field 'rvOptimumAnswerList'"), R.id.rvOptimumAnswerList, "field 'rvOptimumAnswerList'"));
    target.tvShareOne = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvShareOne, "field 'tvShareOne'"), R.id.tvShareOne, "field 'tvShareOne'"));
    // A separate local holds this view; it is wired to onViewClickedContinueShare, not to the
    // shared handler.
    View continueShareView = finder.findRequiredView(source, R.id.llContinueShare, "field 'llContinueShare' and method 'onViewClickedContinueShare'");
    target.llContinueShare = ((LinearLayout)finder.castView(continueShareView, R.id.llContinueShare, "field 'llContinueShare'"));
    unbinder.llContinueShareView = continueShareView;
    continueShareView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // As with the share icon, the handler takes no argument, so the clicked view is dropped.
        target.onViewClickedContinueShare();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlShareData = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlShareData, "field 'rlShareData'"), R.id.rlShareData, "field 'rlShareData'"));
    target.rlShareLookAnswer = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlShareLookAnswer, "field 'rlShareLookAnswer'"), R.id.rlShareLookAnswer, "field 'rlShareLookAnswer'"));
    // This is the one Button in the binding; its click still goes to the shared onViewClicked with
    // the view passed along.
    View lookAnswerView = finder.findRequiredView(source, R.id.btLookWxAnswer, "field 'btLookWxAnswer' and method 'onViewClicked'");
    target.btLookWxAnswer = ((Button)finder.castView(lookAnswerView, R.id.btLookWxAnswer, "field 'btLookWxAnswer'"));
    unbinder.btLookWxAnswerView = lookAnswerView;
    lookAnswerView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llAnswerListPb = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llAnswerListPb, "field 'llAnswerListPb'"), R.id.llAnswerListPb, "field 'llAnswerListPb'"));
    // The clicked container is passed to onViewClicked like the other views routed there.
    View medalView = finder.findRequiredView(source, R.id.llQuestionMedal, "field 'llQuestionMedal' and method 'onViewClicked'");
    target.llQuestionMedal = ((LinearLayout)finder.castView(medalView, R.id.llQuestionMedal, "field 'llQuestionMedal'"));
    unbinder.llQuestionMedalView = medalView;
    medalView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llQuestionBanned = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llQuestionBanned, "field 'llQuestionBanned'"), R.id.llQuestionBanned, "field 'llQuestionBanned'"));
    target.rlShowMemberHeadBg = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlShowMemberHeadBg, "field 'rlShowMemberHeadBg'"), R.id.rlShowMemberHeadBg, "field 'rlShowMemberHeadBg'"));
    // The id text_1 and the field text1 differ in spelling; the description uses the field name,
    // so error messages point to the Java field.
    target.text1 = ((TextView)finder.castView(finder.findRequiredView(source, R.id.text_1, "field 'text1'"), R.id.text_1, "field 'text1'"));
    target.forbiddenText = ((TextView)finder.castView(finder.findRequiredView(source, R.id.forbidden_text, "field 'forbiddenText'"), R.id.forbidden_text, "field 'forbiddenText'"));
    // The description names only a method, because the activity has no field for this view. The
    // unbinder's reference is the only place it is kept, and unbind needs it to remove the
    // listener.
    View questionActionView = finder.findRequiredView(source, R.id.llDeleteQuestion, "method 'onViewClicked'");
    unbinder.llDeleteQuestionView = questionActionView;
    questionActionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Like the previous view, this is bound only for its click; nothing is written to target.
    questionActionView = finder.findRequiredView(source, R.id.llAgainCompileQuestion, "method 'onViewClicked'");
    unbinder.llAgainCompileQuestionView = questionActionView;
    questionActionView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The returned unbinder is the only handle that can undo this binding. The caller must keep it
    // and call unbind() exactly once.
    return unbinder;
  }
  
  /**
   * A protected hook: bind calls it once per binding, and a subclass may override it to return its
   * own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Static, so it holds no reference to the binder instance, only the target and the views
   * recorded during bind.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.QuestionDetailsActivity>
    implements Unbinder
  {
    /**
     * One field per view that got a listener in bind, 24 in all, including the two the activity
     * has no field for. All are set by bind before it returns and are read only by unbind(T).
     */
    View btLookWxAnswerView;
    View detailsWechatShareView;
    View ivChatAddView;
    View ivChatAudioView;
    View ivLayoutCloseOrOpenView;
    View llAgainCompileQuestionView;
    View llContinueShareView;
    View llDeleteQuestionView;
    View llHideAnswerView;
    View llHomeHideQuestionView;
    View llHomeShowQuestionView;
    View llQuestionMedalView;
    View llShowAnswerView;
    View llSolveQuestionView;
    View llUnableSolveQuestionView;
    View tvChatAddPictureView;
    View tvChatEmojiView;
    View tvChatSendMessageView;
    View tvMeAnswerView;
    View tvMeRaceAnswerView;
    View tvMeUnableAnswerView;
    View tvStopOfferView;
    View tvTitleBackView;
    View userIvView;
    /**
     * Set by the constructor and nulled once unbinding finishes, so a null value marks a binding
     * that has already been cleared.
     */
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Being final, this guard cannot be bypassed by a subclass. Subclasses extend teardown through
     * unbind(T) instead.
     */
    public final void unbind()
    {
      T target = this.target;
      // A second call finds target null and throws instead of clearing views again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The target field is cleared only after the teardown returns; if unbind(target) throws,
      // target stays set and a later call would run the teardown again.
      unbind(target);
      this.target = null;
    }
    
    /**
     * Walks the same order as bind. For each clickable view it removes the listener and then nulls
     * the activity field; for plain views it only nulls the field. Removing the listeners releases
     * the anonymous objects that captured target, so views kept elsewhere no longer hold the
     * activity.
     */
    protected void unbind(T target)
    {
      // Assumes every recorded view is non-null. That holds because an unbinder reaches a caller
      // only after bind has assigned all of them.
      this.tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      this.userIvView.setOnClickListener(null);
      target.userIv = null;
      target.userName = null;
      target.issueStateTv = null;
      target.offerMoneyTv = null;
      target.issueTimeTv = null;
      target.issueTitleTv = null;
      target.issueDetails = null;
      target.issuePrTv = null;
      // The recorded view and the field point to the same object, so clearing the listener here
      // also covers detailsWechatShareLy.
      this.detailsWechatShareView.setOnClickListener(null);
      target.detailsWechatShareLy = null;
      target.pbLy = null;
      target.questionRv = null;
      target.llQuestionDetailsScope = null;
      target.rlQuestionDiscussionScope = null;
      target.ivHint = null;
      target.tvIMHint = null;
      target.rlClaim = null;
      this.tvMeAnswerView.setOnClickListener(null);
      target.tvMeAnswer = null;
      this.tvMeUnableAnswerView.setOnClickListener(null);
      target.tvMeUnableAnswer = null;
      this.tvStopOfferView.setOnClickListener(null);
      target.tvStopOffer = null;
      this.llSolveQuestionView.setOnClickListener(null);
      target.llSolveQuestion = null;
      this.llUnableSolveQuestionView.setOnClickListener(null);
      target.llUnableSolveQuestion = null;
      target.llQuestionSolveState = null;
      target.llQuestionCloseState = null;
      target.llHint = null;
      target.rvChatList = null;
      // Listener first, then field, the same pairing used for every clickable view in this method.
      this.ivChatAudioView.setOnClickListener(null);
      target.ivChatAudio = null;
      this.tvChatEmojiView.setOnClickListener(null);
      target.tvChatEmoji = null;
      this.ivChatAddView.setOnClickListener(null);
      target.ivChatAdd = null;
      this.tvChatSendMessageView.setOnClickListener(null);
      target.tvChatSendMessage = null;
      target.llChatConsole = null;
      target.llBestAnswer = null;
      // Clearing the reference leaves the EditText's contents unchanged.
      target.etChat = null;
      target.svQuestionList = null;
      target.llMainQuestion = null;
      this.llHomeShowQuestionView.setOnClickListener(null);
      target.llHomeShowQuestion = null;
      this.llHomeHideQuestionView.setOnClickListener(null);
      target.llHomeHideQuestion = null;
      this.llShowAnswerView.setOnClickListener(null);
      target.llShowAnswer = null;
      this.llHideAnswerView.setOnClickListener(null);
      target.llHideAnswer = null;
      target.llQuestionShowState = null;
      target.rlAnswerHide = null;
      this.tvChatAddPictureView.setOnClickListener(null);
      target.tvChatAddPicture = null;
      target.llChatConsoleAdd = null;
      target.btnAudio = null;
      target.moreGroups = null;
      target.rlMain = null;
      target.rlChatList = null;
      target.rvAnswerList = null;
      target.ivMemberHeadBg = null;
      target.ivMemberHeadIc = null;
      this.tvMeRaceAnswerView.setOnClickListener(null);
      target.tvMeRaceAnswer = null;
      target.llRaceAnswerHint = null;
      target.ivPeerMedalTrumpet = null;
      target.ivPeerMedalGolden = null;
      target.ivPeerMedalSpecialist = null;
      this.ivLayoutCloseOrOpenView.setOnClickListener(null);
      target.ivLayoutCloseOrOpen = null;
      target.llHead = null;
      target.llChatListPb = null;
      target.rlMiddleHead = null;
      target.rvOptimumAnswerList = null;
      target.tvShareOne = null;
      this.llContinueShareView.setOnClickListener(null);
      target.llContinueShare = null;
      target.rlShareData = null;
      target.rlShareLookAnswer = null;
      this.btLookWxAnswerView.setOnClickListener(null);
      target.btLookWxAnswer = null;
      target.llAnswerListPb = null;
      this.llQuestionMedalView.setOnClickListener(null);
      target.llQuestionMedal = null;
      target.llQuestionBanned = null;
      target.rlShowMemberHeadBg = null;
      target.text1 = null;
      target.forbiddenText = null;
      // The last two views have no activity field, so removing their listeners is the only
      // teardown needed, and it relies on the references kept during bind.
      this.llDeleteQuestionView.setOnClickListener(null);
      this.llAgainCompileQuestionView.setOnClickListener(null);
    }
  }
}
