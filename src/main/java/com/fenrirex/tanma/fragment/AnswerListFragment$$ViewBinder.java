/*
 * Connects the fragment's view fields and click handlers to the views in its layout, and undoes
 * that later. bind looks up each resource id as a required view, casts it to the field's type and
 * stores it on the target. For ten clickable views it also records the view in an InnerUnbinder
 * and sets a debouncing click listener, which forwards the click to one of the target's
 * onViewClicked methods between NBSActionInstrumentation enter and exit calls. The InnerUnbinder
 * that bind returns later removes those listeners and nulls every bound field, and it can be used
 * only once.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The type parameter lets a subclass of AnswerListFragment be bound by the same code, because
 * every field and handler it touches is declared on AnswerListFragment.
 */
public class AnswerListFragment$$ViewBinder<T extends AnswerListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the id is absent from the inflated layout, and
    // castView fails if the view is not the field's type; the quoted descriptions only feed those
    // error messages.
    target.rvMessageAnswerList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvMessageAnswerList, "field 'rvMessageAnswerList'"), R.id.rvMessageAnswerList, "field 'rvMessageAnswerList'");
    // This view is the only one routed to the no-argument onViewClicked(), which toggles delete
    // mode; all the other clickable views go to onViewClicked(View), which switches on the view
    // id.
    view = finder.findRequiredView(source, R.id.tvTitleMessageManager, "field 'tvTitleMessageManager' and method 'onViewClicked'");
    target.tvTitleMessageManager = (TextView) finder.castView(view, R.id.tvTitleMessageManager, "field 'tvTitleMessageManager'");
    // The view is also kept on the unbinder, because unbind nulls the target's field and still
    // needs a reference in order to remove the listener.
    unbinder.tvTitleMessageManagerView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run the
    // fragment handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the fragment's handler so the instrumentation can
        // attribute the click; if the handler throws, the exit call is not reached.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A display-only view with no click handler, so it is not recorded on the unbinder.
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.rlDel, "field 'rlDel' and method 'onViewClicked'");
    target.rlDel = (RelativeLayout) finder.castView(view, R.id.rlDel, "field 'rlDel'");
    unbinder.rlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The clicked view is passed on so that onViewClicked(View) can tell rlDel apart from the
        // other clickable views by its id.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llConversationAllSelected, "field 'llConversationAllSelected' and method 'onViewClicked'");
    target.llConversationAllSelected = (LinearLayout) finder.castView(view, R.id.llConversationAllSelected, "field 'llConversationAllSelected'");
    unbinder.llConversationAllSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvConversationDel, "field 'tvConversationDel' and method 'onViewClicked'");
    target.tvConversationDel = (TextView) finder.castView(view, R.id.tvConversationDel, "field 'tvConversationDel'");
    unbinder.tvConversationDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvConversationDelFinish, "field 'tvConversationDelFinish' and method 'onViewClicked'");
    target.tvConversationDelFinish = (TextView) finder.castView(view, R.id.tvConversationDelFinish, "field 'tvConversationDelFinish'");
    unbinder.tvConversationDelFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The next three views are display-only fields: the empty-list text, the select-all icon and
    // the notification icon that getMessageIc exposes.
    target.tvMessageGroupNull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMessageGroupNull, "field 'tvMessageGroupNull'"), R.id.tvMessageGroupNull, "field 'tvMessageGroupNull'");
    target.ivAllSelect = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivAllSelect, "field 'ivAllSelect'"), R.id.ivAllSelect, "field 'ivAllSelect'");
    target.ivNotificationReadMessageIc = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivNotificationReadMessageIc, "field 'ivNotificationReadMessageIc'"), R.id.ivNotificationReadMessageIc, "field 'ivNotificationReadMessageIc'");
    view = finder.findRequiredView(source, R.id.rvNotificationMessage, "field 'rvNotificationMessage' and method 'onViewClicked'");
    target.rvNotificationMessage = (RelativeLayout) finder.castView(view, R.id.rvNotificationMessage, "field 'rvNotificationMessage'");
    unbinder.rvNotificationMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The target treats this view as a login button that opens the login screen only when no user
    // is logged in.
    view = finder.findRequiredView(source, R.id.btNoneLogin, "field 'btNoneLogin' and method 'onViewClicked'");
    target.btNoneLogin = (TextView) finder.castView(view, R.id.btNoneLogin, "field 'btNoneLogin'");
    unbinder.btNoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These display-only views make up the first-run guide card that initData fills in from the
    // first matching conversation.
    target.llNoneLoginNormal = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNoneLoginNormal, "field 'llNoneLoginNormal'"), R.id.llNoneLoginNormal, "field 'llNoneLoginNormal'");
    target.ivGuideMessageHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivGuideMessageHead, "field 'ivGuideMessageHead'"), R.id.ivGuideMessageHead, "field 'ivGuideMessageHead'");
    target.tvGuideMessageNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvGuideMessageNum, "field 'tvGuideMessageNum'"), R.id.tvGuideMessageNum, "field 'tvGuideMessageNum'");
    target.tvGuideGroupName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvGuideGroupName, "field 'tvGuideGroupName'"), R.id.tvGuideGroupName, "field 'tvGuideGroupName'");
    target.tvGuideMessageDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvGuideMessageDesc, "field 'tvGuideMessageDesc'"), R.id.tvGuideMessageDesc, "field 'tvGuideMessageDesc'");
    target.tvGuideMessageTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvGuideMessageTime, "field 'tvGuideMessageTime'"), R.id.tvGuideMessageTime, "field 'tvGuideMessageTime'");
    target.llGroupGuideMessage = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupGuideMessage, "field 'llGroupGuideMessage'"), R.id.llGroupGuideMessage, "field 'llGroupGuideMessage'");
    // The close button, the start button and the guide row below all share one case in
    // onViewClicked(View), which hides the guide and, for the last two, opens the guide group's
    // chat.
    view = finder.findRequiredView(source, R.id.ivGuideClose, "field 'ivGuideClose' and method 'onViewClicked'");
    target.ivGuideClose = (ImageView) finder.castView(view, R.id.ivGuideClose, "field 'ivGuideClose'");
    unbinder.ivGuideCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivGuideStartConsult, "field 'ivGuideStartConsult' and method 'onViewClicked'");
    target.ivGuideStartConsult = (ImageView) finder.castView(view, R.id.ivGuideStartConsult, "field 'ivGuideStartConsult'");
    unbinder.ivGuideStartConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlGuideMessageConversation, "field 'rlGuideMessageConversation' and method 'onViewClicked'");
    target.rlGuideMessageConversation = (RelativeLayout) finder.castView(view, R.id.rlGuideMessageConversation, "field 'rlGuideMessageConversation'");
    unbinder.rlGuideMessageConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller holds on to this unbinder and must call unbind once when the fragment's view goes
    // away.
    return unbinder;
  }

  /**
   * An override point, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the ten clickable views whose listeners must be removed. unbind() clears
   * them and then nulls the target, which marks this unbinder as spent.
   */
  protected static class InnerUnbinder<T extends AnswerListFragment> implements Unbinder {
    /**
     * Set to null once unbind() has run; a second call checks for that and throws.
     */
    private T target;

    /**
     * Each of these view fields is written by bind just before it sets that view's click listener,
     * so all ten are non-null by the time unbind can run.
     */
    View tvTitleMessageManagerView;

    View rlDelView;

    View llConversationAllSelectedView;

    View tvConversationDelView;

    View tvConversationDelFinishView;

    View rvNotificationMessageView;

    View btNoneLoginView;

    View ivGuideCloseView;

    View ivGuideStartConsultView;

    View rlGuideMessageConversationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call would otherwise hit a null target, so it fails with a clear state error
      // instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field-clearing step runs before the target reference is dropped because it has to
      // write through the target.
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener before nulling the matching field. Removing it drops the
     * anonymous listener, which captures the target, so the view no longer keeps the fragment
     * reachable.
     */
    protected void unbind(T target) {
      target.rvMessageAnswerList = null;
      // The recorded view is used here because the target's own field for it may be nulled in the
      // same pass.
      tvTitleMessageManagerView.setOnClickListener(null);
      target.tvTitleMessageManager = null;
      target.tvTitleText = null;
      rlDelView.setOnClickListener(null);
      target.rlDel = null;
      llConversationAllSelectedView.setOnClickListener(null);
      target.llConversationAllSelected = null;
      tvConversationDelView.setOnClickListener(null);
      target.tvConversationDel = null;
      tvConversationDelFinishView.setOnClickListener(null);
      target.tvConversationDelFinish = null;
      target.tvMessageGroupNull = null;
      target.ivAllSelect = null;
      target.ivNotificationReadMessageIc = null;
      rvNotificationMessageView.setOnClickListener(null);
      target.rvNotificationMessage = null;
      btNoneLoginView.setOnClickListener(null);
      target.btNoneLogin = null;
      target.llNoneLoginNormal = null;
      target.ivGuideMessageHead = null;
      target.tvGuideMessageNum = null;
      target.tvGuideGroupName = null;
      target.tvGuideMessageDesc = null;
      target.tvGuideMessageTime = null;
      target.llGroupGuideMessage = null;
      ivGuideCloseView.setOnClickListener(null);
      target.ivGuideClose = null;
      ivGuideStartConsultView.setOnClickListener(null);
      target.ivGuideStartConsult = null;
      rlGuideMessageConversationView.setOnClickListener(null);
      target.rlGuideMessageConversation = null;
    }
  }
}
