/*
 * Binds CollectQuestionDetailsActivity's view fields to the views in its layout and routes its
 * clickable views to one click handler. bind looks up each required view by resource id through
 * the Finder, casts it to the field's type and stores it on the target. For 18 of those views it
 * also attaches a debouncing click listener that forwards to target.onViewClicked, and it records
 * each such view in the InnerUnbinder it returns. That unbinder is the one handle that undoes the
 * work: unbind removes those 18 listeners and nulls the target's fields, and it may run only once.
 * bind needs the layout to already be present in source, and the target's view fields hold nothing
 * usable before bind or after unbind.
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
 * The type bound on T lets bind write the activity's fields directly and call its onViewClicked
 * without reflection, so those fields and that method must not be private.
 */
public class CollectQuestionDetailsActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.CollectQuestionDetailsActivity>
    implements ViewBinder<T> {
  /**
   * Fills the target's fields in one fixed top-to-bottom order and returns the unbinder that
   * reverses it. source is whatever the Finder searches, for example the activity itself or a root
   * view. If any lookup or cast fails, the exception leaves bind at once. Fields and listeners set
   * before that point stay in place, and no unbinder is returned to clear them.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-bearing view can be stored on it
    // as soon as it is found. It comes from createUnbinder rather than a direct constructor call
    // so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // One local is reused for every lookup. Each step first finds the view, then casts and stores
    // it, and only then, for clickable ones, records it and attaches the listener.
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source. The
    // description string is what appears in that error, so a failure names the Java field even
    // where the resource id differs from it, as with user_collect_iv for userIv.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    // castView converts the found View to the declared type of tvTitleBack. If the layout element
    // is of an incompatible class, it throws an error naming the field instead of letting a bare
    // ClassCastException through.
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The view is kept on the unbinder as well as on the activity, because unbind needs it to
    // remove the listener. The activity's own field may be reassigned or nulled independently.
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener calls doClick instead of onClick and drops a repeat click that
    // arrives before it has re-enabled itself. This guards against a quick double tap firing the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter call runs before the handler, so any work onViewClicked does
        // is counted inside the recorded click event.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every clickable view feeds this same method with the view that was clicked. The activity
        // therefore has to tell the sources apart itself, for example by the view's id, and a new
        // clickable view needs a matching branch there.
        target.onViewClicked(v);
        // The exit call comes after the handler returns, so it closes the event opened two lines
        // up. The anonymous listener captures target, so it keeps the activity reachable until
        // unbind clears the listener.
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views that only display content get a lookup and cast but no listener and no entry on the
    // unbinder, so unbind only has to null their field on the target.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    // The resource id and the field name differ here. Keeping this id, the field name in the
    // description and the field assigned below consistent is what makes a missing-view error point
    // at the right place.
    view = finder.findRequiredView(source, R.id.user_collect_iv, "field 'userIv' and method 'onViewClicked'");
    target.userIv = finder.castView(view, R.id.user_collect_iv, "field 'userIv'");
    // The field names on the unbinder follow the resource ids, not the activity's fields. So
    // userCollectIvView holds the same view as target.userIv.
    unbinder.userCollectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.user_collect_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_collect_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.issue_collect_state_tv, "field 'issueStateTv'");
    target.issueStateTv = finder.castView(view, R.id.issue_collect_state_tv, "field 'issueStateTv'");
    view = finder.findRequiredView(source, R.id.offer_collect_money_tv, "field 'offerMoneyTv'");
    target.offerMoneyTv = finder.castView(view, R.id.offer_collect_money_tv, "field 'offerMoneyTv'");
    view = finder.findRequiredView(source, R.id.issue_collect_time_tv, "field 'issueTimeTv'");
    target.issueTimeTv = finder.castView(view, R.id.issue_collect_time_tv, "field 'issueTimeTv'");
    view = finder.findRequiredView(source, R.id.issue_collect_title_tv, "field 'issueTitleTv'");
    target.issueTitleTv = finder.castView(view, R.id.issue_collect_title_tv, "field 'issueTitleTv'");
    view = finder.findRequiredView(source, R.id.issue_collect_details, "field 'issueDetails'");
    target.issueDetails = finder.castView(view, R.id.issue_collect_details, "field 'issueDetails'");
    view = finder.findRequiredView(source, R.id.issue_collect_pr_tv, "field 'issuePrTv'");
    target.issuePrTv = finder.castView(view, R.id.issue_collect_pr_tv, "field 'issuePrTv'");
    view = finder.findRequiredView(source, R.id.tvAnswerInfo, "field 'tvAnswerInfo'");
    target.tvAnswerInfo = finder.castView(view, R.id.tvAnswerInfo, "field 'tvAnswerInfo'");
    // The field is named like a layout but is cast from an element whose id reads like an image.
    // castView accepts whatever the field's declared type is, as long as the element's class is
    // compatible.
    view = finder.findRequiredView(source, R.id.details_collect_wechat_share_iv, "field 'detailsWechatShareLy' and method 'onViewClicked'");
    target.detailsWechatShareLy = finder.castView(view, R.id.details_collect_wechat_share_iv, "field 'detailsWechatShareLy'");
    unbinder.detailsCollectWechatShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here the bindings continue in layout order, and the pattern does not change. A required
    // lookup, then a cast, then, only where the description mentions onViewClicked, a recorded
    // view and a listener.
    view = finder.findRequiredView(source, R.id.pb_collect_ly, "field 'pbLy'");
    target.pbLy = finder.castView(view, R.id.pb_collect_ly, "field 'pbLy'");
    view = finder.findRequiredView(source, R.id.collect_questionRv, "field 'questionRv'");
    target.questionRv = finder.castView(view, R.id.collect_questionRv, "field 'questionRv'");
    view = finder.findRequiredView(source, R.id.llCollectQuestionDetailsScope, "field 'llQuestionDetailsScope'");
    target.llQuestionDetailsScope = finder.castView(view, R.id.llCollectQuestionDetailsScope, "field 'llQuestionDetailsScope'");
    view = finder.findRequiredView(source, R.id.rlCollectQuestionDiscussionScope, "field 'rlQuestionDiscussionScope'");
    target.rlQuestionDiscussionScope = finder.castView(view, R.id.rlCollectQuestionDiscussionScope, "field 'rlQuestionDiscussionScope'");
    view = finder.findRequiredView(source, R.id.iv_collect_hint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.iv_collect_hint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.tvCollectIMHint, "field 'tvIMHint'");
    target.tvIMHint = finder.castView(view, R.id.tvCollectIMHint, "field 'tvIMHint'");
    view = finder.findRequiredView(source, R.id.rlCollectClaim, "field 'rlClaim'");
    target.rlClaim = finder.castView(view, R.id.rlCollectClaim, "field 'rlClaim'");
    // This field keeps the same name as its resource id, unlike most others, and its unbinder
    // field is that id with View appended.
    view = finder.findRequiredView(source, R.id.tvCollectMeAnswer, "field 'tvCollectMeAnswer' and method 'onViewClicked'");
    target.tvCollectMeAnswer = finder.castView(view, R.id.tvCollectMeAnswer, "field 'tvCollectMeAnswer'");
    unbinder.tvCollectMeAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A container layout can carry a click listener just like a button. The whole area reports
    // clicks to onViewClicked with this container as v.
    view = finder.findRequiredView(source, R.id.llCollectUnableSolveQuestion, "field 'llUnableSolveQuestion' and method 'onViewClicked'");
    target.llUnableSolveQuestion = finder.castView(view, R.id.llCollectUnableSolveQuestion, "field 'llUnableSolveQuestion'");
    unbinder.llCollectUnableSolveQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Panels such as this one are bound once here and never rebound. Any showing or hiding the
    // activity does works on these same instances for the life of the binding.
    view = finder.findRequiredView(source, R.id.llCollectQuestionCloseState, "field 'llQuestionCloseState'");
    target.llQuestionCloseState = finder.castView(view, R.id.llCollectQuestionCloseState, "field 'llQuestionCloseState'");
    view = finder.findRequiredView(source, R.id.llCollectHint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.llCollectHint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.rvCollectChatList, "field 'rvChatList'");
    target.rvChatList = finder.castView(view, R.id.rvCollectChatList, "field 'rvChatList'");
    // This is one of several chat-console controls bound in a row: audio, emoji, add, send and
    // add-picture. Each gets its own listener instance, but all of them reach the same handler.
    view = finder.findRequiredView(source, R.id.ivCollectChatAudio, "field 'ivChatAudio' and method 'onViewClicked'");
    target.ivChatAudio = finder.castView(view, R.id.ivCollectChatAudio, "field 'ivChatAudio'");
    unbinder.ivCollectChatAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCollectChatEmoji, "field 'tvChatEmoji' and method 'onViewClicked'");
    target.tvChatEmoji = finder.castView(view, R.id.tvCollectChatEmoji, "field 'tvChatEmoji'");
    unbinder.tvCollectChatEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivCollectChatAdd, "field 'ivChatAdd' and method 'onViewClicked'");
    target.ivChatAdd = finder.castView(view, R.id.ivCollectChatAdd, "field 'ivChatAdd'");
    unbinder.ivCollectChatAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The send control is debounced like the rest, so a fast double tap yields one onViewClicked
    // call, not two.
    view = finder.findRequiredView(source, R.id.tvCollectChatSendMessage, "field 'tvChatSendMessage' and method 'onViewClicked'");
    target.tvChatSendMessage = finder.castView(view, R.id.tvCollectChatSendMessage, "field 'tvChatSendMessage'");
    unbinder.tvCollectChatSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCollectChatConsole, "field 'llChatConsole'");
    target.llChatConsole = finder.castView(view, R.id.llCollectChatConsole, "field 'llChatConsole'");
    // The chat input field gets no listener here. Any text or focus handling has to be attached by
    // the activity after bind.
    view = finder.findRequiredView(source, R.id.etCollectChat, "field 'etChat'");
    target.etChat = finder.castView(view, R.id.etCollectChat, "field 'etChat'");
    view = finder.findRequiredView(source, R.id.svCollectQuestionList, "field 'svQuestionList'");
    target.svQuestionList = finder.castView(view, R.id.svCollectQuestionList, "field 'svQuestionList'");
    view = finder.findRequiredView(source, R.id.llMainCollectQuestion, "field 'llMainQuestion'");
    target.llMainQuestion = finder.castView(view, R.id.llMainCollectQuestion, "field 'llMainQuestion'");
    view = finder.findRequiredView(source, R.id.rlCollectAnswerHide, "field 'rlAnswerHide'");
    target.rlAnswerHide = finder.castView(view, R.id.rlCollectAnswerHide, "field 'rlAnswerHide'");
    // Add-picture is bound after the chat list and answer panels, not next to the other console
    // controls. Order only matters for which fields are already set if a lookup further down
    // throws.
    view = finder.findRequiredView(source, R.id.tvCollectChatAddPicture, "field 'tvChatAddPicture' and method 'onViewClicked'");
    target.tvChatAddPicture = finder.castView(view, R.id.tvCollectChatAddPicture, "field 'tvChatAddPicture'");
    unbinder.tvCollectChatAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCollectChatConsoleAdd, "field 'llChatConsoleAdd'");
    target.llChatConsoleAdd = finder.castView(view, R.id.llCollectChatConsoleAdd, "field 'llChatConsoleAdd'");
    // btnAudio gets no click listener from this binder, unlike ivChatAudio. Any touch or press
    // handling for it has to come from the activity.
    view = finder.findRequiredView(source, R.id.btnCollectAudio, "field 'btnAudio'");
    target.btnAudio = finder.castView(view, R.id.btnCollectAudio, "field 'btnAudio'");
    view = finder.findRequiredView(source, R.id.more_collect_groups, "field 'moreGroups'");
    target.moreGroups = finder.castView(view, R.id.more_collect_groups, "field 'moreGroups'");
    view = finder.findRequiredView(source, R.id.rlCollectMain, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rlCollectMain, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.rlCollectChatList, "field 'rlCollectChatList'");
    target.rlCollectChatList = finder.castView(view, R.id.rlCollectChatList, "field 'rlCollectChatList'");
    view = finder.findRequiredView(source, R.id.rvCollectAnswerList, "field 'rvAnswerList'");
    target.rvAnswerList = finder.castView(view, R.id.rvCollectAnswerList, "field 'rvAnswerList'");
    view = finder.findRequiredView(source, R.id.ivCollectMemberHeadBg, "field 'ivMemberHeadBg'");
    target.ivMemberHeadBg = finder.castView(view, R.id.ivCollectMemberHeadBg, "field 'ivMemberHeadBg'");
    view = finder.findRequiredView(source, R.id.ivCollectMemberHeadIc, "field 'ivMemberHeadIc'");
    target.ivMemberHeadIc = finder.castView(view, R.id.ivCollectMemberHeadIc, "field 'ivMemberHeadIc'");
    view = finder.findRequiredView(source, R.id.ivCollectPeerMedalTrumpet, "field 'ivPeerMedalTrumpet'");
    target.ivPeerMedalTrumpet = finder.castView(view, R.id.ivCollectPeerMedalTrumpet, "field 'ivPeerMedalTrumpet'");
    view = finder.findRequiredView(source, R.id.ivCollectPeerMedalGolden, "field 'ivPeerMedalGolden'");
    target.ivPeerMedalGolden = finder.castView(view, R.id.ivCollectPeerMedalGolden, "field 'ivPeerMedalGolden'");
    view = finder.findRequiredView(source, R.id.ivCollectPeerMedalSpecialist, "field 'ivPeerMedalSpecialist'");
    target.ivPeerMedalSpecialist = finder.castView(view, R.id.ivCollectPeerMedalSpecialist, "field 'ivPeerMedalSpecialist'");
    // The field name keeps the resource id's exact spelling, so the activity, the description
    // string and the unbinder field all share it.
    view = finder.findRequiredView(source, R.id.ivCollectLayoutCloseOrOpen, "field 'ivCollectLayoutCloseOrOpen' and method 'onViewClicked'");
    target.ivCollectLayoutCloseOrOpen = finder.castView(view, R.id.ivCollectLayoutCloseOrOpen, "field 'ivCollectLayoutCloseOrOpen'");
    unbinder.ivCollectLayoutCloseOrOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCollectHead, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.llCollectHead, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.llCollectChatListPb, "field 'llChatListPb'");
    target.llChatListPb = finder.castView(view, R.id.llCollectChatListPb, "field 'llChatListPb'");
    view = finder.findRequiredView(source, R.id.tvShareOne, "field 'tvShareOne'");
    target.tvShareOne = finder.castView(view, R.id.tvShareOne, "field 'tvShareOne'");
    // This container and the button below both report to onViewClicked. Their separate ids are the
    // only thing that distinguishes them to the handler.
    view = finder.findRequiredView(source, R.id.llCollectContinueShare, "field 'llContinueShare' and method 'onViewClicked'");
    target.llContinueShare = finder.castView(view, R.id.llCollectContinueShare, "field 'llContinueShare'");
    unbinder.llCollectContinueShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlCollectShareData, "field 'rlShareData'");
    target.rlShareData = finder.castView(view, R.id.rlCollectShareData, "field 'rlShareData'");
    view = finder.findRequiredView(source, R.id.rlCollectShareLookAnswer, "field 'rlShareLookAnswer'");
    target.rlShareLookAnswer = finder.castView(view, R.id.rlCollectShareLookAnswer, "field 'rlShareLookAnswer'");
    // The unbinder field's name starts with a lowercase prefix taken straight from the resource
    // id, which differs from the activity field btLookWxAnswer.
    view = finder.findRequiredView(source, R.id.btCollectLookWxAnswer, "field 'btLookWxAnswer' and method 'onViewClicked'");
    target.btLookWxAnswer = finder.castView(view, R.id.btCollectLookWxAnswer, "field 'btLookWxAnswer'");
    unbinder.btCollectLookWxAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCollectAnswerListPb, "field 'llAnswerListPb'");
    target.llAnswerListPb = finder.castView(view, R.id.llCollectAnswerListPb, "field 'llAnswerListPb'");
    view = finder.findRequiredView(source, R.id.llCollectQuestionMedal, "field 'llQuestionMedal' and method 'onViewClicked'");
    target.llQuestionMedal = finder.castView(view, R.id.llCollectQuestionMedal, "field 'llQuestionMedal'");
    unbinder.llCollectQuestionMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The lowercase c in this id and field is kept exactly as written. Renaming either side alone
    // would break the id reference or the field assignment.
    view = finder.findRequiredView(source, R.id.rlcollectMiddleHead, "field 'rlcollectMiddleHead' and method 'onViewClicked'");
    target.rlcollectMiddleHead = finder.castView(view, R.id.rlcollectMiddleHead, "field 'rlcollectMiddleHead'");
    unbinder.rlcollectMiddleHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCollectShareTwo, "field 'tvCollectShareTwo'");
    target.tvCollectShareTwo = finder.castView(view, R.id.tvCollectShareTwo, "field 'tvCollectShareTwo'");
    view = finder.findRequiredView(source, R.id.forbidden_text, "field 'forbiddenText'");
    target.forbiddenText = finder.castView(view, R.id.forbidden_text, "field 'forbiddenText'");
    view = finder.findRequiredView(source, R.id.tvCollectShareThree, "field 'tvCollectShareThree'");
    target.tvCollectShareThree = finder.castView(view, R.id.tvCollectShareThree, "field 'tvCollectShareThree'");
    view = finder.findRequiredView(source, R.id.llCollectQuestionBanned, "field 'llCollectQuestionBanned'");
    target.llCollectQuestionBanned = finder.castView(view, R.id.llCollectQuestionBanned, "field 'llCollectQuestionBanned'");
    view = finder.findRequiredView(source, R.id.ivLinkImageUrl, "field 'ivLinkImageUrl'");
    target.ivLinkImageUrl = finder.castView(view, R.id.ivLinkImageUrl, "field 'ivLinkImageUrl'");
    view = finder.findRequiredView(source, R.id.tvLinkTitle, "field 'tvLinkTitle'");
    target.tvLinkTitle = finder.castView(view, R.id.tvLinkTitle, "field 'tvLinkTitle'");
    // Clicking this container goes through onViewClicked like the other clickable views. This
    // binder itself opens nothing.
    view = finder.findRequiredView(source, R.id.llOpenLinkToWebView, "field 'llOpenLinkToWebView' and method 'onViewClicked'");
    target.llOpenLinkToWebView = finder.castView(view, R.id.llOpenLinkToWebView, "field 'llOpenLinkToWebView'");
    unbinder.llOpenLinkToWebViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llIssueCollectPrTv, "field 'llIssueCollectPrTv'");
    target.llIssueCollectPrTv = finder.castView(view, R.id.llIssueCollectPrTv, "field 'llIssueCollectPrTv'");
    // This lookup has no castView step, which matches a field typed as a plain View that needs no
    // narrower type.
    view = finder.findRequiredView(source, R.id.llPrLine, "field 'llPrLine'");
    // Assigning the found view directly skips castView's type check, so there is no cast that
    // could fail for this element.
    target.llPrLine = view;
    view = finder.findRequiredView(source, R.id.text_1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text_1, "field 'text1'");
    // Delete and re-edit, bound here and next, are both routed through the shared handler. The
    // activity decides what each does from v.
    view = finder.findRequiredView(source, R.id.llCollectDeleteQuestion, "field 'llCollectDeleteQuestion' and method 'onViewClicked'");
    target.llCollectDeleteQuestion = finder.castView(view, R.id.llCollectDeleteQuestion, "field 'llCollectDeleteQuestion'");
    unbinder.llCollectDeleteQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llCollectAgainCompileQuestion, "field 'llCollectAgainCompileQuestion' and method 'onViewClicked'");
    target.llCollectAgainCompileQuestion = finder.castView(view, R.id.llCollectAgainCompileQuestion, "field 'llCollectAgainCompileQuestion'");
    unbinder.llCollectAgainCompileQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This is the last lookup. Only once it succeeds does bind hand back the unbinder, so a caller
    // holding an unbinder knows every required view was found.
    view = finder.findRequiredView(source, R.id.stateCollectBanner, "field 'stateCollectBanner'");
    target.stateCollectBanner = finder.castView(view, R.id.stateCollectBanner, "field 'stateCollectBanner'");
    // The caller must keep this object and call unbind on it once. Dropping it leaves the 18
    // listeners, and the activity they capture, attached to the views.
    return unbinder;
  }

  /**
   * Simplest unbinder possible. Can be overriden to set additional things to null.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.CollectQuestionDetailsActivity>
      implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value is how the unbinder marks itself
     * as spent, which makes a second unbind fail.
     */
    private T target;

    /**
     * Each of these View fields is written once by bind, before its listener is set. unbind reads
     * them to detach listeners, and none of them is cleared afterwards.
     */
    View tvTitleBackView;

    View userCollectIvView;

    View detailsCollectWechatShareIvView;

    View tvCollectMeAnswerView;

    View llCollectUnableSolveQuestionView;

    View ivCollectChatAudioView;

    View tvCollectChatEmojiView;

    View ivCollectChatAddView;

    View tvCollectChatSendMessageView;

    View tvCollectChatAddPictureView;

    View ivCollectLayoutCloseOrOpenView;

    View llCollectContinueShareView;

    View btCollectLookWxAnswerView;

    View llCollectQuestionMedalView;

    View rlcollectMiddleHeadView;

    View llOpenLinkToWebViewView;

    View llCollectDeleteQuestionView;

    View llCollectAgainCompileQuestionView;

    /**
     * Only stores the target. The listener-bearing view fields are filled in later by bind, so an
     * instance from createUnbinder has null view fields until bind has run past each lookup.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the once-only check or the release of target. They extend
     * the protected unbind(T) below instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws. Double unbinding is reported instead
      // of quietly repeated against a possibly rebound activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload receives the target explicitly, so an overriding subclass can null extra
      // fields on it and call super to keep this cleanup.
      unbind(target);
      // target is cleared only after the overload finishes. If that cleanup throws, target stays
      // set and a later unbind would run it again rather than fail.
      target = null;
    }

    /**
     * Clears in the same order bind set up. Each clickable view first loses its listener through
     * the stored View reference, then the activity's matching field is nulled.
     */
    protected void unbind(T target) {
      // Setting a null listener drops the anonymous listener and with it the captured activity, so
      // a view that outlives the activity no longer points back to it.
      tvTitleBackView.setOnClickListener(null);
      // Nulling the field after the listener is gone means the activity reading it later gets null
      // rather than a detached view. Code running after unbind has to allow for that.
      target.tvTitleBack = null;
      target.tvTitleText = null;
      userCollectIvView.setOnClickListener(null);
      target.userIv = null;
      target.userName = null;
      target.issueStateTv = null;
      target.offerMoneyTv = null;
      target.issueTimeTv = null;
      target.issueTitleTv = null;
      target.issueDetails = null;
      target.issuePrTv = null;
      target.tvAnswerInfo = null;
      detailsCollectWechatShareIvView.setOnClickListener(null);
      target.detailsWechatShareLy = null;
      target.pbLy = null;
      target.questionRv = null;
      target.llQuestionDetailsScope = null;
      target.rlQuestionDiscussionScope = null;
      target.ivHint = null;
      target.tvIMHint = null;
      target.rlClaim = null;
      tvCollectMeAnswerView.setOnClickListener(null);
      target.tvCollectMeAnswer = null;
      llCollectUnableSolveQuestionView.setOnClickListener(null);
      target.llUnableSolveQuestion = null;
      target.llQuestionCloseState = null;
      target.llHint = null;
      target.rvChatList = null;
      ivCollectChatAudioView.setOnClickListener(null);
      target.ivChatAudio = null;
      tvCollectChatEmojiView.setOnClickListener(null);
      target.tvChatEmoji = null;
      ivCollectChatAddView.setOnClickListener(null);
      target.ivChatAdd = null;
      tvCollectChatSendMessageView.setOnClickListener(null);
      target.tvChatSendMessage = null;
      target.llChatConsole = null;
      target.etChat = null;
      target.svQuestionList = null;
      target.llMainQuestion = null;
      target.rlAnswerHide = null;
      tvCollectChatAddPictureView.setOnClickListener(null);
      target.tvChatAddPicture = null;
      target.llChatConsoleAdd = null;
      target.btnAudio = null;
      target.moreGroups = null;
      target.rlMain = null;
      target.rlCollectChatList = null;
      target.rvAnswerList = null;
      target.ivMemberHeadBg = null;
      target.ivMemberHeadIc = null;
      target.ivPeerMedalTrumpet = null;
      target.ivPeerMedalGolden = null;
      target.ivPeerMedalSpecialist = null;
      ivCollectLayoutCloseOrOpenView.setOnClickListener(null);
      target.ivCollectLayoutCloseOrOpen = null;
      target.llHead = null;
      target.llChatListPb = null;
      target.tvShareOne = null;
      llCollectContinueShareView.setOnClickListener(null);
      target.llContinueShare = null;
      target.rlShareData = null;
      target.rlShareLookAnswer = null;
      btCollectLookWxAnswerView.setOnClickListener(null);
      target.btLookWxAnswer = null;
      target.llAnswerListPb = null;
      llCollectQuestionMedalView.setOnClickListener(null);
      target.llQuestionMedal = null;
      rlcollectMiddleHeadView.setOnClickListener(null);
      target.rlcollectMiddleHead = null;
      target.tvCollectShareTwo = null;
      target.forbiddenText = null;
      target.tvCollectShareThree = null;
      target.llCollectQuestionBanned = null;
      target.ivLinkImageUrl = null;
      target.tvLinkTitle = null;
      llOpenLinkToWebViewView.setOnClickListener(null);
      target.llOpenLinkToWebView = null;
      target.llIssueCollectPrTv = null;
      // llPrLine is cleared like the cast fields even though bind stored it without castView.
      target.llPrLine = null;
      target.text1 = null;
      llCollectDeleteQuestionView.setOnClickListener(null);
      target.llCollectDeleteQuestion = null;
      llCollectAgainCompileQuestionView.setOnClickListener(null);
      target.llCollectAgainCompileQuestion = null;
      // The last field cleared matches the last one bound. A view added to bind needs its own line
      // here, or its field keeps a reference after unbind.
      target.stateCollectBanner = null;
    }
  }

  /**
   * Protected hook whose default returns a plain InnerUnbinder. A subclass can return its own
   * InnerUnbinder subclass to null more fields during unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // T is inferred from the target, so the unbinder's unbind(T) receives the same concrete
    // activity type bind wrote to.
    return new InnerUnbinder<>(target);
  }
}
