/*
 * Connects GroupMemberActivity's layout to its fields and its click handler. bind looks up 23
 * views by id through the Finder, casts each to its field type and assigns it on the target. Eight
 * of those views also get a debounced listener that forwards the click to the target's
 * onViewClicked. The same eight views are kept in the InnerUnbinder that bind returns. Calling
 * unbind once removes those listeners and nulls every field bind set; a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.suke.widget.SwitchButton;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. target is final because each anonymous
   * listener below captures it.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. A subclass can supply its own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception built from the description string when the id is
    // absent, so a layout missing any of these views stops binding at that view instead of leaving
    // a null field. castView checks the field type in the same way.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Only views that get a listener are recorded, because unbind must reach the view itself to
    // remove the listener once the target's fields are cleared.
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts on the view has
    // run. That flag is shared by every such listener, so a fast double tap, or taps on two bound
    // views in that window, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         // The instrumentation enter and exit calls wrap the forwarded click, so the measured span
         // covers the target's handling of it.
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only views are assigned but not recorded, since unbind only has to null their
    // fields.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ivGroupHead, "field 'ivGroupHead'");
    target.ivGroupHead = finder.castView(view, R.id.ivGroupHead, "field 'ivGroupHead'");
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tvGroupDetail, "field 'tvGroupDetail'");
    target.tvGroupDetail = finder.castView(view, R.id.tvGroupDetail, "field 'tvGroupDetail'");
    view = finder.findRequiredView(source, R.id.ivGroupManagerHead, "field 'ivGroupManagerHead' and method 'onViewClicked'");
    target.ivGroupManagerHead = finder.castView(view, R.id.ivGroupManagerHead, "field 'ivGroupManagerHead'");
    unbinder.ivGroupManagerHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupManagerName, "field 'tvGroupManagerName'");
    target.tvGroupManagerName = finder.castView(view, R.id.tvGroupManagerName, "field 'tvGroupManagerName'");
    view = finder.findRequiredView(source, R.id.rvGroupMemberList, "field 'rvGroupMemberList'");
    target.rvGroupMemberList = finder.castView(view, R.id.rvGroupMemberList, "field 'rvGroupMemberList'");
    view = finder.findRequiredView(source, R.id.llGroupMemberLoading, "field 'llGroupMemberLoading'");
    target.llGroupMemberLoading = finder.castView(view, R.id.llGroupMemberLoading, "field 'llGroupMemberLoading'");
    view = finder.findRequiredView(source, R.id.tvGroupLookMemberMore, "field 'tvGroupLookMemberMore' and method 'onViewClicked'");
    target.tvGroupLookMemberMore = finder.castView(view, R.id.tvGroupLookMemberMore, "field 'tvGroupLookMemberMore'");
    unbinder.tvGroupLookMemberMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llNullGroupMember, "field 'llNullGroupMember'");
    target.llNullGroupMember = finder.castView(view, R.id.llNullGroupMember, "field 'llNullGroupMember'");
    // The layout id uses underscores while the field is camel case. The description strings name
    // the field, so binding errors point at llCreateAppointmentCard.
    view = finder.findRequiredView(source, R.id.ll_create_appointment_card, "field 'llCreateAppointmentCard' and method 'onViewClicked'");
    target.llCreateAppointmentCard = finder.castView(view, R.id.ll_create_appointment_card, "field 'llCreateAppointmentCard'");
    unbinder.llCreateAppointmentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.disclosureSwitchButton, "field 'disclosureSwitchButton'");
    target.disclosureSwitchButton = finder.castView(view, R.id.disclosureSwitchButton, "field 'disclosureSwitchButton'");
    view = finder.findRequiredView(source, R.id.pbMemberLoading, "field 'pbMemberLoading'");
    target.pbMemberLoading = finder.castView(view, R.id.pbMemberLoading, "field 'pbMemberLoading'");
    view = finder.findRequiredView(source, R.id.setGroupTopSwitchButton, "field 'setGroupTopSwitchButton'");
    target.setGroupTopSwitchButton = finder.castView(view, R.id.setGroupTopSwitchButton, "field 'setGroupTopSwitchButton'");
    view = finder.findRequiredView(source, R.id.pbSetTopLoading, "field 'pbSetTopLoading'");
    target.pbSetTopLoading = finder.castView(view, R.id.pbSetTopLoading, "field 'pbSetTopLoading'");
    view = finder.findRequiredView(source, R.id.llGroupMemberAccount, "field 'llGroupMemberAccount' and method 'onViewClicked'");
    target.llGroupMemberAccount = finder.castView(view, R.id.llGroupMemberAccount, "field 'llGroupMemberAccount'");
    unbinder.llGroupMemberAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llGroupMemberAddPeople, "field 'llGroupMemberAddPeople' and method 'onViewClicked'");
    target.llGroupMemberAddPeople = finder.castView(view, R.id.llGroupMemberAddPeople, "field 'llGroupMemberAddPeople'");
    unbinder.llGroupMemberAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llGroupMemberAddWay, "field 'llGroupMemberAddWay' and method 'onViewClicked'");
    target.llGroupMemberAddWay = finder.castView(view, R.id.llGroupMemberAddWay, "field 'llGroupMemberAddWay'");
    unbinder.llGroupMemberAddWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupMemberAccount, "field 'tvGroupMemberAccount'");
    target.tvGroupMemberAccount = finder.castView(view, R.id.tvGroupMemberAccount, "field 'tvGroupMemberAccount'");
    view = finder.findRequiredView(source, R.id.tvGroupMemberAddPeople, "field 'tvGroupMemberAddPeople'");
    target.tvGroupMemberAddPeople = finder.castView(view, R.id.tvGroupMemberAddPeople, "field 'tvGroupMemberAddPeople'");
    view = finder.findRequiredView(source, R.id.tvGroupMemberAddWay, "field 'tvGroupMemberAddWay'");
    target.tvGroupMemberAddWay = finder.castView(view, R.id.tvGroupMemberAddWay, "field 'tvGroupMemberAddWay'");
    view = finder.findRequiredView(source, R.id.llExitGroup, "field 'llExitGroup' and method 'onViewClicked'");
    target.llExitGroup = finder.castView(view, R.id.llExitGroup, "field 'llExitGroup'");
    unbinder.llExitGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
         NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The returned unbinder is the only handle for releasing these bindings, and it holds the
    // target until unbind runs.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the eight views that received listeners. A null target is what
   * marks the bindings as already released.
   */
  protected static class InnerUnbinder<T extends GroupMemberActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View ivGroupManagerHeadView;

    View tvGroupLookMemberMoreView;

    View llCreateAppointmentCardView;

    View llGroupMemberAccountView;

    View llGroupMemberAddPeopleView;

    View llGroupMemberAddWayView;

    View llExitGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Releasing twice is treated as an error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) returns, so the protected overload still
      // receives the activity.
      target = null;
    }

    /**
     * Removes each recorded listener and nulls all 23 fields in binding order. An override that
     * binds more fields should call this to clear the ones handled here.
     */
    protected void unbind(T target) {
      // Dropping the listener matters because each anonymous listener captures the target, so a
      // view that outlived the activity would otherwise keep it reachable.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.ivGroupHead = null;
      target.tvGroupName = null;
      target.tvGroupDetail = null;
      ivGroupManagerHeadView.setOnClickListener(null);
      target.ivGroupManagerHead = null;
      target.tvGroupManagerName = null;
      target.rvGroupMemberList = null;
      target.llGroupMemberLoading = null;
      tvGroupLookMemberMoreView.setOnClickListener(null);
      target.tvGroupLookMemberMore = null;
      target.llNullGroupMember = null;
      llCreateAppointmentCardView.setOnClickListener(null);
      target.llCreateAppointmentCard = null;
      target.disclosureSwitchButton = null;
      target.pbMemberLoading = null;
      target.setGroupTopSwitchButton = null;
      target.pbSetTopLoading = null;
      llGroupMemberAccountView.setOnClickListener(null);
      target.llGroupMemberAccount = null;
      llGroupMemberAddPeopleView.setOnClickListener(null);
      target.llGroupMemberAddPeople = null;
      llGroupMemberAddWayView.setOnClickListener(null);
      target.llGroupMemberAddWay = null;
      target.tvGroupMemberAccount = null;
      target.tvGroupMemberAddPeople = null;
      target.tvGroupMemberAddWay = null;
      llExitGroupView.setOnClickListener(null);
      target.llExitGroup = null;
    }
  }
}
