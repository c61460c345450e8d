/*
 * Connects a reservation detail screen's view fields to the views in its layout and routes the
 * clicks on 19 of those views into that screen's single onViewClicked method. bind looks up each
 * resource id in source through the Finder, casts the view to the field's type, stores it on the
 * target, and for clickable views also records the view in an InnerUnbinder and attaches a
 * listener. The InnerUnbinder returned by bind is the only state kept between the two phases.
 * Calling its unbind later detaches every listener that bind attached and nulls every field that
 * bind set, and a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.donkingliang.labels.LabelsView;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.fenrirex.tanma.custom.RecordButton;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binder for ReservationDetailActivity or any subclass of it, as the type bound on T allows. It
 * holds no fields of its own, so one instance can bind any number of targets, and each bind call
 * returns a separate unbinder.
 */
public class ReservationDetailActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.ReservationDetailActivity> implements ViewBinder<T> {
  /**
   * Binding runs top to bottom in a fixed order, and each lookup throws if its view is absent. If
   * the layout lacks any listed id, bind stops at that view: the fields and listeners set before
   * it stay in place and no unbinder is returned to clear them.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded in it as soon as it is
    // found, rather than by a second pass over the layout.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that needs both a field and a listener, because such a view is used
    // three times: cast into the field, stored in the unbinder, and given a listener.
    View view;
    // findRequiredView resolves the id against source in the way this Finder kind does and throws
    // IllegalStateException if nothing is found. The description string goes into that error,
    // which is why it names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    // castView casts to the declared type of the target field. A layout view of another class
    // makes it throw with the description, not fail later at a field access.
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept so that unbind can clear this view's listener even after the activity's own field has
    // been set to null.
    unbinder.tvTitleBack = view;
    // DebouncingOnClickListener in ButterKnife shares one enabled flag across all its instances.
    // After one click is handled, other clicks on any of these views are dropped until the flag is
    // re-enabled by a task posted to the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler call is placed between NBSActionInstrumentation enter and exit calls, so
        // that library sees the click as one measured action with this listener as its source.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // All clickable views share this one method. The activity can only tell them apart by v,
        // for example by v.getId() returning R.id.tvTitleBack for this view.
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are bound in one expression and are not stored in the unbinder,
    // because unbind only has to null their fields on the target.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    // The header block below (loading overlay, head background, head image and icon) is looked up
    // in the same order in which unbind later clears it.
    target.rlPbReservation = finder.castView(finder.findRequiredView(source, R.id.rlPbReservation, "field 'rlPbReservation'"), R.id.rlPbReservation, "field 'rlPbReservation'");
    target.ivReservationMemberHeadBg = finder.castView(finder.findRequiredView(source, R.id.ivReservationMemberHeadBg, "field 'ivReservationMemberHeadBg'"), R.id.ivReservationMemberHeadBg, "field 'ivReservationMemberHeadBg'");
    target.ivReservationHead = finder.castView(finder.findRequiredView(source, R.id.ivReservationHead, "field 'ivReservationHead'"), R.id.ivReservationHead, "field 'ivReservationHead'");
    target.ivReservationMemberHeadIc = finder.castView(finder.findRequiredView(source, R.id.ivReservationMemberHeadIc, "field 'ivReservationMemberHeadIc'"), R.id.ivReservationMemberHeadIc, "field 'ivReservationMemberHeadIc'");
    // Second clickable view. It follows the same four steps as the title back button, and its
    // listener calls the same onViewClicked, where v is this relative layout.
    view = finder.findRequiredView(source, R.id.rlReservationShowMemberHeadBg, "field 'rlReservationShowMemberHeadBg' and method 'onViewClicked'");
    target.rlReservationShowMemberHeadBg = finder.castView(view, R.id.rlReservationShowMemberHeadBg, "field 'rlReservationShowMemberHeadBg'");
    unbinder.rlReservationShowMemberHeadBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // User name and the three medal images. The medal icons are plain fields, while the row that
    // contains them gets a listener further down.
    target.tvReservationUserName = finder.castView(finder.findRequiredView(source, R.id.tvReservationUserName, "field 'tvReservationUserName'"), R.id.tvReservationUserName, "field 'tvReservationUserName'");
    target.ivReservationPeerMedalTrumpet = finder.castView(finder.findRequiredView(source, R.id.ivReservationPeerMedalTrumpet, "field 'ivReservationPeerMedalTrumpet'"), R.id.ivReservationPeerMedalTrumpet, "field 'ivReservationPeerMedalTrumpet'");
    target.ivReservationPeerMedalGolden = finder.castView(finder.findRequiredView(source, R.id.ivReservationPeerMedalGolden, "field 'ivReservationPeerMedalGolden'"), R.id.ivReservationPeerMedalGolden, "field 'ivReservationPeerMedalGolden'");
    // Tapping the share icon gives onViewClicked the ivReservationShare view, whose id is
    // R.id.ivReservationShare, so the activity's handling depends on matching that id.
    view = finder.findRequiredView(source, R.id.ivReservationShare, "field 'ivReservationShare' and method 'onViewClicked'");
    target.ivReservationShare = finder.castView(view, R.id.ivReservationShare, "field 'ivReservationShare'");
    unbinder.ivReservationShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivReservationPeerMedalSpecialist = finder.castView(finder.findRequiredView(source, R.id.ivReservationPeerMedalSpecialist, "field 'ivReservationPeerMedalSpecialist'"), R.id.ivReservationPeerMedalSpecialist, "field 'ivReservationPeerMedalSpecialist'");
    // The medal row is bound after the three medal images inside it. It is clickable as a whole,
    // while the images have no listener of their own.
    view = finder.findRequiredView(source, R.id.llReservationMedal, "field 'llReservationMedal' and method 'onViewClicked'");
    target.llReservationMedal = finder.castView(view, R.id.llReservationMedal, "field 'llReservationMedal'");
    unbinder.llReservationMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // State, money, title and detail texts are display-only fields, which the activity fills in
    // after binding.
    target.tvReservationState = finder.castView(finder.findRequiredView(source, R.id.tvReservationState, "field 'tvReservationState'"), R.id.tvReservationState, "field 'tvReservationState'");
    target.tvReservationMoney = finder.castView(finder.findRequiredView(source, R.id.tvReservationMoney, "field 'tvReservationMoney'"), R.id.tvReservationMoney, "field 'tvReservationMoney'");
    target.tvReservationTitle = finder.castView(finder.findRequiredView(source, R.id.tvReservationTitle, "field 'tvReservationTitle'"), R.id.tvReservationTitle, "field 'tvReservationTitle'");
    target.tvReservationDetail = finder.castView(finder.findRequiredView(source, R.id.tvReservationDetail, "field 'tvReservationDetail'"), R.id.tvReservationDetail, "field 'tvReservationDetail'");
    // Location text is clickable. Its listener shares the handler and the debounce flag with every
    // other listener bound here.
    view = finder.findRequiredView(source, R.id.tvReservationLocation, "field 'tvReservationLocation' and method 'onViewClicked'");
    target.tvReservationLocation = finder.castView(view, R.id.tvReservationLocation, "field 'tvReservationLocation'");
    unbinder.tvReservationLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Group head image, title and description are display-only. The join-group text after them is
    // the clickable part of that block.
    target.ivReservationGroupHead = finder.castView(finder.findRequiredView(source, R.id.ivReservationGroupHead, "field 'ivReservationGroupHead'"), R.id.ivReservationGroupHead, "field 'ivReservationGroupHead'");
    target.tvReservationGroupTitle = finder.castView(finder.findRequiredView(source, R.id.tvReservationGroupTitle, "field 'tvReservationGroupTitle'"), R.id.tvReservationGroupTitle, "field 'tvReservationGroupTitle'");
    target.tvReservationGroupDesc = finder.castView(finder.findRequiredView(source, R.id.tvReservationGroupDesc, "field 'tvReservationGroupDesc'"), R.id.tvReservationGroupDesc, "field 'tvReservationGroupDesc'");
    // Join-group text. Being recorded in the unbinder means unbind clears its listener before
    // nulling the field.
    view = finder.findRequiredView(source, R.id.tvReservationAddGroup, "field 'tvReservationAddGroup' and method 'onViewClicked'");
    target.tvReservationAddGroup = finder.castView(view, R.id.tvReservationAddGroup, "field 'tvReservationAddGroup'");
    unbinder.tvReservationAddGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Container layouts for the details, head, location and group sections. They are bound as
    // plain fields, so showing or hiding a section is done through these references.
    target.llReservationDetailsScope = finder.castView(finder.findRequiredView(source, R.id.llReservationDetailsScope, "field 'llReservationDetailsScope'"), R.id.llReservationDetailsScope, "field 'llReservationDetailsScope'");
    target.llReservationHead = finder.castView(finder.findRequiredView(source, R.id.llReservationHead, "field 'llReservationHead'"), R.id.llReservationHead, "field 'llReservationHead'");
    target.rlReservationMiddleHead = finder.castView(finder.findRequiredView(source, R.id.rlReservationMiddleHead, "field 'rlReservationMiddleHead'"), R.id.rlReservationMiddleHead, "field 'rlReservationMiddleHead'");
    target.llReservationDetail = finder.castView(finder.findRequiredView(source, R.id.llReservationDetail, "field 'llReservationDetail'"), R.id.llReservationDetail, "field 'llReservationDetail'");
    target.llReservationLocation = finder.castView(finder.findRequiredView(source, R.id.llReservationLocation, "field 'llReservationLocation'"), R.id.llReservationLocation, "field 'llReservationLocation'");
    target.llReservationAddGroup = finder.castView(finder.findRequiredView(source, R.id.llReservationAddGroup, "field 'llReservationAddGroup'"), R.id.llReservationAddGroup, "field 'llReservationAddGroup'");
    // Confirm-reservation row. This and the next action row both go to onViewClicked, so a new
    // action row needs its own id branch in that method as well as a binding here.
    view = finder.findRequiredView(source, R.id.llAffirmReservation, "field 'llAffirmReservation' and method 'onViewClicked'");
    target.llAffirmReservation = finder.castView(view, R.id.llAffirmReservation, "field 'llAffirmReservation'");
    unbinder.llAffirmReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Stop-reservation row, bound like the confirm row. Its listener is removed in unbind right
    // after the confirm row's.
    view = finder.findRequiredView(source, R.id.llStopReservation, "field 'llStopReservation' and method 'onViewClicked'");
    target.llStopReservation = finder.castView(view, R.id.llStopReservation, "field 'llStopReservation'");
    unbinder.llStopReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Holder for the two reservation action rows above.
    target.llReservationState = finder.castView(finder.findRequiredView(source, R.id.llReservationState, "field 'llReservationState'"), R.id.llReservationState, "field 'llReservationState'");
    // Service-finish row, the first of a second pair of action rows that have their own holder,
    // llServiceState, bound after the pair.
    view = finder.findRequiredView(source, R.id.llServiceFinish, "field 'llServiceFinish' and method 'onViewClicked'");
    target.llServiceFinish = finder.castView(view, R.id.llServiceFinish, "field 'llServiceFinish'");
    unbinder.llServiceFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Stop-service row, paired with the service-finish row above.
    view = finder.findRequiredView(source, R.id.llStopService, "field 'llStopService' and method 'onViewClicked'");
    target.llStopService = finder.castView(view, R.id.llStopService, "field 'llStopService'");
    unbinder.llStopService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llServiceState = finder.castView(finder.findRequiredView(source, R.id.llServiceState, "field 'llServiceState'"), R.id.llServiceState, "field 'llServiceState'");
    // Banner and list progress layouts are display-only. The expand/collapse icon that follows is
    // clickable.
    target.llReservationStateBanner = finder.castView(finder.findRequiredView(source, R.id.llReservationStateBanner, "field 'llReservationStateBanner'"), R.id.llReservationStateBanner, "field 'llReservationStateBanner'");
    target.llReservationListPb = finder.castView(finder.findRequiredView(source, R.id.llReservationListPb, "field 'llReservationListPb'"), R.id.llReservationListPb, "field 'llReservationListPb'");
    // Expand/collapse icon. It reports through the same onViewClicked, so any toggle state lives
    // in the activity and not in this binder.
    view = finder.findRequiredView(source, R.id.ivReservationLayoutCloseOrOpen, "field 'ivReservationLayoutCloseOrOpen' and method 'onViewClicked'");
    target.ivReservationLayoutCloseOrOpen = finder.castView(view, R.id.ivReservationLayoutCloseOrOpen, "field 'ivReservationLayoutCloseOrOpen'");
    unbinder.ivReservationLayoutCloseOrOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Chat and answer lists. castView casts them to the field types, such as the custom recycler
    // classes imported here, so a layout that uses a plain RecyclerView for these ids would make
    // bind throw.
    target.rvReservationChatList = finder.castView(finder.findRequiredView(source, R.id.rvReservationChatList, "field 'rvReservationChatList'"), R.id.rvReservationChatList, "field 'rvReservationChatList'");
    target.rlReservationChatList = finder.castView(finder.findRequiredView(source, R.id.rlReservationChatList, "field 'rlReservationChatList'"), R.id.rlReservationChatList, "field 'rlReservationChatList'");
    target.rvAnswerList = finder.castView(finder.findRequiredView(source, R.id.rvAnswerList, "field 'rvAnswerList'"), R.id.rvAnswerList, "field 'rvAnswerList'");
    // Hint image, hint text and hint container, then the discussion area, all as plain fields.
    target.ivReservationHint = finder.castView(finder.findRequiredView(source, R.id.ivReservationHint, "field 'ivReservationHint'"), R.id.ivReservationHint, "field 'ivReservationHint'");
    target.tvReservationHint = finder.castView(finder.findRequiredView(source, R.id.tvReservationHint, "field 'tvReservationHint'"), R.id.tvReservationHint, "field 'tvReservationHint'");
    target.llReservationHint = finder.castView(finder.findRequiredView(source, R.id.llReservationHint, "field 'llReservationHint'"), R.id.llReservationHint, "field 'llReservationHint'");
    target.rlReservationDiscussionScope = finder.castView(finder.findRequiredView(source, R.id.rlReservationDiscussionScope, "field 'rlReservationDiscussionScope'"), R.id.rlReservationDiscussionScope, "field 'rlReservationDiscussionScope'");
    // Audio toggle in the chat console. It is the first of the console's clickable controls, each
    // of which routes to onViewClicked.
    view = finder.findRequiredView(source, R.id.ivReservationChatAudio, "field 'ivReservationChatAudio' and method 'onViewClicked'");
    target.ivReservationChatAudio = finder.castView(view, R.id.ivReservationChatAudio, "field 'ivReservationChatAudio'");
    unbinder.ivReservationChatAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The chat input, the forbidden-text view and the record button have no click listener here.
    // Any input or touch handling for them is set up outside this binder.
    target.etReservationChat = finder.castView(finder.findRequiredView(source, R.id.etReservationChat, "field 'etReservationChat'"), R.id.etReservationChat, "field 'etReservationChat'");
    // The resource id is snake_case while the field is camelCase. The field name is what appears
    // in the error description and what unbind clears.
    target.reservationForbiddenText = finder.castView(finder.findRequiredView(source, R.id.reservation_forbidden_text, "field 'reservationForbiddenText'"), R.id.reservation_forbidden_text, "field 'reservationForbiddenText'");
    target.btnReservationAudio = finder.castView(finder.findRequiredView(source, R.id.btnReservationAudio, "field 'btnReservationAudio'"), R.id.btnReservationAudio, "field 'btnReservationAudio'");
    // Emoji toggle. Its listener is recorded and later cleared like the audio toggle's.
    view = finder.findRequiredView(source, R.id.tvReservationChatEmoji, "field 'tvReservationChatEmoji' and method 'onViewClicked'");
    target.tvReservationChatEmoji = finder.castView(view, R.id.tvReservationChatEmoji, "field 'tvReservationChatEmoji'");
    unbinder.tvReservationChatEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Add button that opens the extra console options.
    view = finder.findRequiredView(source, R.id.ivReservationChatAdd, "field 'ivReservationChatAdd' and method 'onViewClicked'");
    target.ivReservationChatAdd = finder.castView(view, R.id.ivReservationChatAdd, "field 'ivReservationChatAdd'");
    unbinder.ivReservationChatAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Send-message text. Rapid repeated taps are filtered by the shared debounce flag, so one
    // press reaches onViewClicked once.
    view = finder.findRequiredView(source, R.id.tvReservationChatSendMessage, "field 'tvReservationChatSendMessage' and method 'onViewClicked'");
    target.tvReservationChatSendMessage = finder.castView(view, R.id.tvReservationChatSendMessage, "field 'tvReservationChatSendMessage'");
    unbinder.tvReservationChatSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Add-picture entry, the last clickable control in the chat console.
    view = finder.findRequiredView(source, R.id.tvReservationChatAddPicture, "field 'tvReservationChatAddPicture' and method 'onViewClicked'");
    target.tvReservationChatAddPicture = finder.castView(view, R.id.tvReservationChatAddPicture, "field 'tvReservationChatAddPicture'");
    unbinder.tvReservationChatAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Console containers and the more-groups view, bound as plain fields.
    target.llReservationChatConsoleAdd = finder.castView(finder.findRequiredView(source, R.id.llReservationChatConsoleAdd, "field 'llReservationChatConsoleAdd'"), R.id.llReservationChatConsoleAdd, "field 'llReservationChatConsoleAdd'");
    target.moreReservationGroups = finder.castView(finder.findRequiredView(source, R.id.more_reservation_groups, "field 'moreReservationGroups'"), R.id.more_reservation_groups, "field 'moreReservationGroups'");
    target.llReservationChatConsole = finder.castView(finder.findRequiredView(source, R.id.llReservationChatConsole, "field 'llReservationChatConsole'"), R.id.llReservationChatConsole, "field 'llReservationChatConsole'");
    // Buy button, bound with the same steps as the other clickable views, so its id is the key for
    // its branch in onViewClicked.
    view = finder.findRequiredView(source, R.id.btReservationBuy, "field 'btReservationBuy' and method 'onViewClicked'");
    target.btReservationBuy = finder.castView(view, R.id.btReservationBuy, "field 'btReservationBuy'");
    unbinder.btReservationBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Chat progress layout, banned overlay and its hint text, and the two outer main layouts are
    // plain fields.
    target.llReservationChatListPb = finder.castView(finder.findRequiredView(source, R.id.llReservationChatListPb, "field 'llReservationChatListPb'"), R.id.llReservationChatListPb, "field 'llReservationChatListPb'");
    target.rlReservationBanned = finder.castView(finder.findRequiredView(source, R.id.rlReservationBanned, "field 'rlReservationBanned'"), R.id.rlReservationBanned, "field 'rlReservationBanned'");
    target.tvBannedHintText = finder.castView(finder.findRequiredView(source, R.id.tvBannedHintText, "field 'tvBannedHintText'"), R.id.tvBannedHintText, "field 'tvBannedHintText'");
    target.llReservationMain = finder.castView(finder.findRequiredView(source, R.id.llReservationMain, "field 'llReservationMain'"), R.id.llReservationMain, "field 'llReservationMain'");
    target.llReservationBaseMain = finder.castView(finder.findRequiredView(source, R.id.llReservationBaseMain, "field 'llReservationBaseMain'"), R.id.llReservationBaseMain, "field 'llReservationBaseMain'");
    // Reimburse row, the second-to-last clickable view.
    view = finder.findRequiredView(source, R.id.llReservationReimburse, "field 'llReservationReimburse' and method 'onViewClicked'");
    target.llReservationReimburse = finder.castView(view, R.id.llReservationReimburse, "field 'llReservationReimburse'");
    unbinder.llReservationReimburse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Group tag container, bound as a plain field.
    target.llGroupTagBaseView = finder.castView(finder.findRequiredView(source, R.id.llGroupTagBaseView, "field 'llGroupTagBaseView'"), R.id.llGroupTagBaseView, "field 'llGroupTagBaseView'");
    // Assigned without castView, so this field takes the found View as it is and no type check is
    // made.
    target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    // Shrink title, content container, the labels view from the imported labels library, and the
    // deduction money text, all as plain fields.
    target.tvReservationShrinkTitle = finder.castView(finder.findRequiredView(source, R.id.tvReservationShrinkTitle, "field 'tvReservationShrinkTitle'"), R.id.tvReservationShrinkTitle, "field 'tvReservationShrinkTitle'");
    target.rlReservationContentMain = finder.castView(finder.findRequiredView(source, R.id.rlReservationContentMain, "field 'rlReservationContentMain'"), R.id.rlReservationContentMain, "field 'rlReservationContentMain'");
    target.labelsReservation = finder.castView(finder.findRequiredView(source, R.id.labelsReservation, "field 'labelsReservation'"), R.id.labelsReservation, "field 'labelsReservation'");
    target.tvDeductionMoney = finder.castView(finder.findRequiredView(source, R.id.tvDeductionMoney, "field 'tvDeductionMoney'"), R.id.tvDeductionMoney, "field 'tvDeductionMoney'");
    // Sold-out text, the last clickable view. Its listener is also the last one cleared in unbind.
    view = finder.findRequiredView(source, R.id.tvSoldOutReservation, "field 'tvSoldOutReservation' and method 'onViewClicked'");
    target.tvSoldOutReservation = finder.castView(view, R.id.tvSoldOutReservation, "field 'tvSoldOutReservation'");
    unbinder.tvSoldOutReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Reached only if every lookup and cast succeeded. The caller must keep this unbinder, because
    // it is the only holder of the clickable views it recorded.
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass of the activity can return its own InnerUnbinder
   * subclass, which can clear extra views in unbind(T) and still reuse the clearing done here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and one reference to each view that received a listener, which is 19 views,
   * matching the clickable bindings in bind.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.ReservationDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. The null value is what makes a second
     * unbind call fail.
     */
    private T target;

    /**
     * Each field below is set in bind right after its view is cast into the target, and read only
     * in unbind(T) to remove the listener.
     */
    View tvTitleBack;

    View rlReservationShowMemberHeadBg;

    View ivReservationShare;

    View llReservationMedal;

    View tvReservationLocation;

    View tvReservationAddGroup;

    View llAffirmReservation;

    View llStopReservation;

    View llServiceFinish;

    View llStopService;

    View ivReservationLayoutCloseOrOpen;

    View ivReservationChatAudio;

    View tvReservationChatEmoji;

    View ivReservationChatAdd;

    View tvReservationChatSendMessage;

    View tvReservationChatAddPicture;

    View btReservationBuy;

    View llReservationReimburse;

    View tvSoldOutReservation;

    /**
     * Protected so that only this binder, or a subclass through createUnbinder, makes instances.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-time check and the reset of target can't be overridden. Subclasses change
     * what is cleared by overriding unbind(T).
     */
    @Override
    public final void unbind() {
      // First call clears everything and sets target to null. A second call reaches this line with
      // null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Passes the stored target so that the clearing method sees it while it is still non-null.
      unbind(target);
      // Reset only after clearing has finished. If clearing throws, target stays set and this
      // check does not block another call.
      target = null;
    }

    /**
     * Walks the views in the same order as bind. Each clickable view has its listener set to null
     * before its field on the target is nulled, which ends the listener's hold on the target
     * captured in bind.
     */
    protected void unbind(T target) {
      // Uses the reference stored by bind, not target.tvTitleBack, so the listener is removed from
      // the same view object that received it.
      tvTitleBack.setOnClickListener(null);
      target.tvTitleBack = null;
      // Display-only fields need just a null assignment, since no listener or other state was
      // attached to them.
      target.tvTitleText = null;
      target.rlPbReservation = null;
      target.ivReservationMemberHeadBg = null;
      target.ivReservationHead = null;
      target.ivReservationMemberHeadIc = null;
      rlReservationShowMemberHeadBg.setOnClickListener(null);
      target.rlReservationShowMemberHeadBg = null;
      target.tvReservationUserName = null;
      target.ivReservationPeerMedalTrumpet = null;
      target.ivReservationPeerMedalGolden = null;
      ivReservationShare.setOnClickListener(null);
      target.ivReservationShare = null;
      target.ivReservationPeerMedalSpecialist = null;
      llReservationMedal.setOnClickListener(null);
      target.llReservationMedal = null;
      target.tvReservationState = null;
      target.tvReservationMoney = null;
      target.tvReservationTitle = null;
      target.tvReservationDetail = null;
      tvReservationLocation.setOnClickListener(null);
      target.tvReservationLocation = null;
      target.ivReservationGroupHead = null;
      target.tvReservationGroupTitle = null;
      target.tvReservationGroupDesc = null;
      tvReservationAddGroup.setOnClickListener(null);
      target.tvReservationAddGroup = null;
      target.llReservationDetailsScope = null;
      target.llReservationHead = null;
      target.rlReservationMiddleHead = null;
      target.llReservationDetail = null;
      target.llReservationLocation = null;
      target.llReservationAddGroup = null;
      // The action rows are cleared in the same order as they were bound: confirm, stop
      // reservation, then the two service rows.
      llAffirmReservation.setOnClickListener(null);
      target.llAffirmReservation = null;
      llStopReservation.setOnClickListener(null);
      target.llStopReservation = null;
      target.llReservationState = null;
      llServiceFinish.setOnClickListener(null);
      target.llServiceFinish = null;
      llStopService.setOnClickListener(null);
      target.llStopService = null;
      target.llServiceState = null;
      target.llReservationStateBanner = null;
      target.llReservationListPb = null;
      ivReservationLayoutCloseOrOpen.setOnClickListener(null);
      target.ivReservationLayoutCloseOrOpen = null;
      target.rvReservationChatList = null;
      target.rlReservationChatList = null;
      target.rvAnswerList = null;
      target.ivReservationHint = null;
      target.tvReservationHint = null;
      target.llReservationHint = null;
      target.rlReservationDiscussionScope = null;
      // The chat console controls come next, each listener removed before its field is nulled.
      ivReservationChatAudio.setOnClickListener(null);
      target.ivReservationChatAudio = null;
      target.etReservationChat = null;
      target.reservationForbiddenText = null;
      target.btnReservationAudio = null;
      tvReservationChatEmoji.setOnClickListener(null);
      target.tvReservationChatEmoji = null;
      ivReservationChatAdd.setOnClickListener(null);
      target.ivReservationChatAdd = null;
      tvReservationChatSendMessage.setOnClickListener(null);
      target.tvReservationChatSendMessage = null;
      tvReservationChatAddPicture.setOnClickListener(null);
      target.tvReservationChatAddPicture = null;
      target.llReservationChatConsoleAdd = null;
      target.moreReservationGroups = null;
      target.llReservationChatConsole = null;
      btReservationBuy.setOnClickListener(null);
      target.btReservationBuy = null;
      target.llReservationChatListPb = null;
      target.rlReservationBanned = null;
      target.tvBannedHintText = null;
      target.llReservationMain = null;
      target.llReservationBaseMain = null;
      llReservationReimburse.setOnClickListener(null);
      target.llReservationReimburse = null;
      target.llGroupTagBaseView = null;
      // line3 was assigned without a cast, and it is cleared the same way as the cast fields.
      target.line3 = null;
      target.tvReservationShrinkTitle = null;
      target.rlReservationContentMain = null;
      target.labelsReservation = null;
      target.tvDeductionMoney = null;
      // Last listener removed. After this, none of the 19 recorded views still calls into the
      // target, and every field bind set on the target is null.
      tvSoldOutReservation.setOnClickListener(null);
      target.tvSoldOutReservation = null;
    }
  }
}
