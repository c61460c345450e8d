/*
 * Looks up each view that GroupChatActivity needs in a layout source, stores it in the activity's
 * field and gives the clickable ones a click listener. Every listener calls the activity's single
 * onViewClicked method, wrapped in NBSActionInstrumentation enter and exit calls. Each view that
 * receives a listener is also kept in an InnerUnbinder, which bind creates first and returns last.
 * Calling unbind on that object clears those listeners and nulls the activity fields, so bind must
 * run before any field is read, and unbind may run only once per bind.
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
 * Butter Knife's ViewBinder contract: bind is handed a Finder that knows how to pull views out of
 * the source object, so the same code works whatever kind of source the caller passes.
 */
public class GroupChatActivity$$ViewBinder<T extends GroupChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each listener-bearing view can be recorded the moment its
    // listener is attached; going through the protected factory lets a subclass supply its own
    // unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each value is only needed until it has been cast and,
    // where relevant, given a listener.
    View view;
    // The description string is only used in the error raised when the ID is absent, so it names
    // both the field and the handler that depend on this view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The raw view is kept separately from the activity field because unbind nulls that field but
    // still needs the view to detach its listener.
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until a re-enable posted
    // to the main thread runs, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing both the view and the listener lets the instrumentation tie the event to its
        // source; the matching exit call below closes it.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Every clickable view in this binder shares this one handler, which must tell them apart
        // by the view it receives, typically by its ID.
        target.onViewClicked(p0);
        // If onViewClicked throws, this exit call is skipped because there is no finally block.
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A field-only binding: no listener is attached, so nothing is recorded in the unbinder and
    // unbind just nulls the field.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.rvGroupChatList, "field 'rvGroupChatList'");
    target.rvGroupChatList = finder.castView(view, R.id.rvGroupChatList, "field 'rvGroupChatList'");
    // The input field is also clickable, so taps on it go through the same shared handler as the
    // buttons.
    view = finder.findRequiredView(source, R.id.etGroupChat, "field 'etGroupChat' and method 'onViewClicked'");
    target.etGroupChat = finder.castView(view, R.id.etGroupChat, "field 'etGroupChat'");
    unbinder.etGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each click-bound view repeats the same four steps: find it, cast it into the field, record
    // it in the unbinder, then attach a debounced listener.
    view = finder.findRequiredView(source, R.id.tvGroupChatEmoji, "field 'tvGroupChatEmoji' and method 'onViewClicked'");
    target.tvGroupChatEmoji = finder.castView(view, R.id.tvGroupChatEmoji, "field 'tvGroupChatEmoji'");
    unbinder.tvGroupChatEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivGroupChatAdd, "field 'ivGroupChatAdd' and method 'onViewClicked'");
    target.ivGroupChatAdd = finder.castView(view, R.id.ivGroupChatAdd, "field 'ivGroupChatAdd'");
    unbinder.ivGroupChatAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupChatSendMessage, "field 'tvGroupChatSendMessage' and method 'onViewClicked'");
    target.tvGroupChatSendMessage = finder.castView(view, R.id.tvGroupChatSendMessage, "field 'tvGroupChatSendMessage'");
    unbinder.tvGroupChatSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupChatAddPicture, "field 'tvGroupChatAddPicture' and method 'onViewClicked'");
    target.tvGroupChatAddPicture = finder.castView(view, R.id.tvGroupChatAddPicture, "field 'tvGroupChatAddPicture'");
    unbinder.tvGroupChatAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupChatAddQuestion, "field 'tvGroupChatAddQuestion' and method 'onViewClicked'");
    target.tvGroupChatAddQuestion = finder.castView(view, R.id.tvGroupChatAddQuestion, "field 'tvGroupChatAddQuestion'");
    unbinder.tvGroupChatAddQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This run of containers and layouts gets no listeners; they are only stored so the activity
    // can show, hide or fill them.
    view = finder.findRequiredView(source, R.id.llGroupChatConsoleAdd, "field 'llGroupChatConsoleAdd'");
    target.llGroupChatConsoleAdd = finder.castView(view, R.id.llGroupChatConsoleAdd, "field 'llGroupChatConsoleAdd'");
    view = finder.findRequiredView(source, R.id.rlEmojiGroups, "field 'rlEmojiGroups'");
    target.rlEmojiGroups = finder.castView(view, R.id.rlEmojiGroups, "field 'rlEmojiGroups'");
    view = finder.findRequiredView(source, R.id.llGroupChatConsole, "field 'llGroupChatConsole'");
    target.llGroupChatConsole = finder.castView(view, R.id.llGroupChatConsole, "field 'llGroupChatConsole'");
    view = finder.findRequiredView(source, R.id.rlMainGroupChat, "field 'rlMainGroupChat'");
    target.rlMainGroupChat = finder.castView(view, R.id.rlMainGroupChat, "field 'rlMainGroupChat'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    // Bound after the layout containers, but order here only affects which missing view is
    // reported first, not behaviour once binding succeeds.
    view = finder.findRequiredView(source, R.id.tvTitleMore, "field 'tvTitleMore' and method 'onViewClicked'");
    target.tvTitleMore = finder.castView(view, R.id.tvTitleMore, "field 'tvTitleMore'");
    unbinder.tvTitleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The text view gets a click listener while rlGroupHotTop below is only stored, so taps on the
    // container itself do not reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tvGroupHotTop, "field 'tvGroupHotTop' and method 'onViewClicked'");
    target.tvGroupHotTop = finder.castView(view, R.id.tvGroupHotTop, "field 'tvGroupHotTop'");
    unbinder.tvGroupHotTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlGroupHotTop, "field 'rlGroupHotTop'");
    target.rlGroupHotTop = finder.castView(view, R.id.rlGroupHotTop, "field 'rlGroupHotTop'");
    // castView converts to whatever type the activity declares for the field; if that type does
    // not match the layout's view, binding fails here rather than later at use.
    view = finder.findRequiredView(source, R.id.groupSwipeLoading, "field 'groupSwipeLoading'");
    target.groupSwipeLoading = finder.castView(view, R.id.groupSwipeLoading, "field 'groupSwipeLoading'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rlSelectMessageToAsk, "field 'rlSelectMessageToAsk'");
    target.rlSelectMessageToAsk = finder.castView(view, R.id.rlSelectMessageToAsk, "field 'rlSelectMessageToAsk'");
    view = finder.findRequiredView(source, R.id.tvReply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tvReply, "field 'tvReply'");
    // Both the reply icon and, further down, the location icon and text route to onViewClicked, so
    // the handler sees several distinct views for the reply areas.
    view = finder.findRequiredView(source, R.id.ivReply, "field 'ivReply' and method 'onViewClicked'");
    target.ivReply = finder.castView(view, R.id.ivReply, "field 'ivReply'");
    unbinder.ivReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Stored only as a container; its children that react to taps are bound separately.
    view = finder.findRequiredView(source, R.id.llBottomReply, "field 'llBottomReply'");
    target.llBottomReply = finder.castView(view, R.id.llBottomReply, "field 'llBottomReply'");
    view = finder.findRequiredView(source, R.id.btIntoGroup, "field 'btIntoGroup' and method 'onViewClicked'");
    target.btIntoGroup = finder.castView(view, R.id.btIntoGroup, "field 'btIntoGroup'");
    unbinder.btIntoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSelectMessageToAsk, "field 'tvSelectMessageToAsk' and method 'onViewClicked'");
    target.tvSelectMessageToAsk = finder.castView(view, R.id.tvSelectMessageToAsk, "field 'tvSelectMessageToAsk'");
    unbinder.tvSelectMessageToAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llBottomReplyLocation, "field 'llBottomReplyLocation'");
    target.llBottomReplyLocation = finder.castView(view, R.id.llBottomReplyLocation, "field 'llBottomReplyLocation'");
    view = finder.findRequiredView(source, R.id.tvReplyLocation, "field 'tvReplyLocation' and method 'onViewClicked'");
    target.tvReplyLocation = finder.castView(view, R.id.tvReplyLocation, "field 'tvReplyLocation'");
    unbinder.tvReplyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivReplyLocation, "field 'ivReplyLocation' and method 'onViewClicked'");
    target.ivReplyLocation = finder.castView(view, R.id.ivReplyLocation, "field 'ivReplyLocation'");
    unbinder.ivReplyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The layout ID and the field name differ here, so the error message uses the field name while
    // the lookup uses the underscored ID.
    view = finder.findRequiredView(source, R.id.forbidden_text, "field 'forbiddenText'");
    target.forbiddenText = finder.castView(view, R.id.forbidden_text, "field 'forbiddenText'");
    // The two card entries are bound one after the other but remain separate views with separate
    // unbinder slots.
    view = finder.findRequiredView(source, R.id.tvGroupChatAppointmentCard, "field 'tvGroupChatAppointmentCard' and method 'onViewClicked'");
    target.tvGroupChatAppointmentCard = finder.castView(view, R.id.tvGroupChatAppointmentCard, "field 'tvGroupChatAppointmentCard'");
    unbinder.tvGroupChatAppointmentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupChatTopicCard, "field 'tvGroupChatTopicCard' and method 'onViewClicked'");
    target.tvGroupChatTopicCard = finder.castView(view, R.id.tvGroupChatTopicCard, "field 'tvGroupChatTopicCard'");
    unbinder.tvGroupChatTopicCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The remind bar is stored without a listener, while the delete icon and text inside it each
    // get their own.
    view = finder.findRequiredView(source, R.id.llBottomRemind, "field 'llBottomRemind'");
    target.llBottomRemind = finder.castView(view, R.id.llBottomRemind, "field 'llBottomRemind'");
    view = finder.findRequiredView(source, R.id.ivDeleteRemind, "field 'ivDeleteRemind' and method 'onViewClicked'");
    target.ivDeleteRemind = finder.castView(view, R.id.ivDeleteRemind, "field 'ivDeleteRemind'");
    unbinder.ivDeleteRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRemind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = finder.castView(view, R.id.tvRemind, "field 'tvRemind'");
    unbinder.tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Both contribution views are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.rlGroupContributionTop, "field 'rlGroupContributionTop'");
    target.rlGroupContributionTop = finder.castView(view, R.id.rlGroupContributionTop, "field 'rlGroupContributionTop'");
    view = finder.findRequiredView(source, R.id.tvGroupContributionTop, "field 'tvGroupContributionTop'");
    target.tvGroupContributionTop = finder.castView(view, R.id.tvGroupContributionTop, "field 'tvGroupContributionTop'");
    view = finder.findRequiredView(source, R.id.tvGroupTopic, "field 'tvGroupTopic' and method 'onViewClicked'");
    target.tvGroupTopic = finder.castView(view, R.id.tvGroupTopic, "field 'tvGroupTopic'");
    unbinder.tvGroupTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A method-only binding: the activity has no field for this view, so the unbinder slot is the
    // only reference kept and no castView step is needed.
    view = finder.findRequiredView(source, R.id.tvSelectMessageToAskCancel, "method 'onViewClicked'");
    unbinder.tvSelectMessageToAskCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller must keep this object to undo the bindings; dropping it leaves the listeners,
    // which capture the activity, attached to the views.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus each view that received a listener, which is exactly what the
   * release step needs to undo.
   */
  protected static class InnerUnbinder<T extends GroupChatActivity> implements Unbinder {
    /**
     * Doubles as the one-shot flag: non-null means bindings are live, null means they have already
     * been cleared.
     */
    private T target;

    /**
     * Package-visible so the enclosing binder can assign it during bind without accessors.
     */
    View tvTitleBackView;

    View tvGroupChatEmojiView;

    View etGroupChatView;

    View ivGroupChatAddView;

    View tvGroupChatSendMessageView;

    View tvGroupChatAddPictureView;

    View tvGroupChatAddQuestionView;

    View tvTitleMoreView;

    View tvGroupHotTopView;

    View ivReplyView;

    View btIntoGroupView;

    View tvSelectMessageToAskView;

    View tvReplyLocationView;

    View ivReplyLocationView;

    View tvGroupChatAppointmentCardView;

    View tvGroupChatTopicCardView;

    View ivDeleteRemindView;

    View tvRemindView;

    /**
     * Each slot here has a matching setOnClickListener(null) call in unbind(T); adding a clickable
     * binding needs both a new slot and that call.
     */
    View tvGroupTopicView;

    /**
     * Stored only here because the activity has no field for this view.
     */
    View tvSelectMessageToAskCancelView;

    /**
     * Only stores the activity; the view slots are filled in afterwards by bind as each listener
     * is attached.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; subclasses customise clearing through
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call, or a call after a failed clear left target null, throws rather than
      // clearing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after clearing succeeds, so if unbind(T) throws partway, target stays set and
      // a later call tries the whole clear again.
      target = null;
    }

    /**
     * Clears in the same order bind assigned, detaching each listener before nulling its field; a
     * subclass override should call this to keep those steps.
     */
    protected void unbind(T target) {
      // Removing the anonymous listener matters because it captures the activity, which would
      // otherwise stay reachable from the view.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      // Field-only bindings have no listener, so nulling the field is all that is needed.
      target.tvTitleText = null;
      target.rvGroupChatList = null;
      // The stored view is used rather than target.etGroupChat, which is nulled on the next line.
      etGroupChatView.setOnClickListener(null);
      target.etGroupChat = null;
      tvGroupChatEmojiView.setOnClickListener(null);
      target.tvGroupChatEmoji = null;
      ivGroupChatAddView.setOnClickListener(null);
      target.ivGroupChatAdd = null;
      tvGroupChatSendMessageView.setOnClickListener(null);
      target.tvGroupChatSendMessage = null;
      tvGroupChatAddPictureView.setOnClickListener(null);
      target.tvGroupChatAddPicture = null;
      tvGroupChatAddQuestionView.setOnClickListener(null);
      target.tvGroupChatAddQuestion = null;
      target.llGroupChatConsoleAdd = null;
      target.rlEmojiGroups = null;
      target.llGroupChatConsole = null;
      target.rlMainGroupChat = null;
      target.llContent = null;
      tvTitleMoreView.setOnClickListener(null);
      target.tvTitleMore = null;
      tvGroupHotTopView.setOnClickListener(null);
      target.tvGroupHotTop = null;
      target.rlGroupHotTop = null;
      target.groupSwipeLoading = null;
      target.pbLoading = null;
      target.rlSelectMessageToAsk = null;
      target.tvReply = null;
      ivReplyView.setOnClickListener(null);
      target.ivReply = null;
      target.llBottomReply = null;
      btIntoGroupView.setOnClickListener(null);
      target.btIntoGroup = null;
      tvSelectMessageToAskView.setOnClickListener(null);
      target.tvSelectMessageToAsk = null;
      target.llBottomReplyLocation = null;
      tvReplyLocationView.setOnClickListener(null);
      target.tvReplyLocation = null;
      ivReplyLocationView.setOnClickListener(null);
      target.ivReplyLocation = null;
      target.forbiddenText = null;
      tvGroupChatAppointmentCardView.setOnClickListener(null);
      target.tvGroupChatAppointmentCard = null;
      tvGroupChatTopicCardView.setOnClickListener(null);
      target.tvGroupChatTopicCard = null;
      target.llBottomRemind = null;
      ivDeleteRemindView.setOnClickListener(null);
      target.ivDeleteRemind = null;
      tvRemindView.setOnClickListener(null);
      target.tvRemind = null;
      target.rlGroupContributionTop = null;
      target.tvGroupContributionTop = null;
      tvGroupTopicView.setOnClickListener(null);
      target.tvGroupTopic = null;
      // No activity field exists for this view, so only its listener is cleared and nothing is
      // nulled on the target.
      tvSelectMessageToAskCancelView.setOnClickListener(null);
    }
  }
}
