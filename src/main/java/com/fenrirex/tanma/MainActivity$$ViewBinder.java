/*
 * Binds MainActivity's view fields to the views in its layout and sends clicks on five of them to
 * onViewClicked, through the ButterKnife binder API. bind looks up each view by id, casts it to
 * the field's type and stores it on the target. For each clickable view it also keeps the view in
 * an InnerUnbinder and installs a debouncing listener. The caller keeps the returned unbinder.
 * Calling unbind once removes the five listeners and nulls every field that bind set; a second
 * call throws.
 */
package com.fenrirex.tanma;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Generic over T so a MainActivity subclass can reuse this binder. Every field assigned below is
 * written directly from another class, so none of them can be private on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found. A subclass binder can override createUnbinder to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the field's type. The quoted description names the field in those errors.
    target.fragmentContent = finder.castView(finder.findRequiredView(source, R.id.fragmentContent, "field 'fragmentContent'"), R.id.fragmentContent, "field 'fragmentContent'");
    View view;
    // The field rbHome takes the view whose id is rlHome. The same view object gets the listener
    // and is kept as homeView so unbind can detach it.
    view = finder.findRequiredView(source, R.id.rlHome, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = finder.castView(view, R.id.rlHome, "field 'rbHome'");
    unbinder.homeView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the buttons apart
    // by v's id. The debouncing base class ignores any click that arrives before its posted
    // re-enable task has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the handler so the instrumentation library sees where
        // the click starts and ends.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClicked(v);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlAsk, "field 'rbAsk' and method 'onViewClicked'");
    target.rbAsk = finder.castView(view, R.id.rlAsk, "field 'rbAsk'");
    unbinder.askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClicked(v);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlMe, "field 'rbMe' and method 'onViewClicked'");
    target.rbMe = finder.castView(view, R.id.rlMe, "field 'rbMe'");
    unbinder.meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClicked(v);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click method are only looked up and cast; the unbinder keeps no reference to
    // them.
    target.bottomNavigationLy = finder.castView(finder.findRequiredView(source, R.id.bottomNavigationLy, "field 'bottomNavigationLy'"), R.id.bottomNavigationLy, "field 'bottomNavigationLy'");
    view = finder.findRequiredView(source, R.id.rlAssociation, "field 'rbAssociation' and method 'onViewClicked'");
    target.rbAssociation = finder.castView(view, R.id.rlAssociation, "field 'rbAssociation'");
    unbinder.associationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClicked(v);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlMessageGroup, "field 'rlMessageGroup' and method 'onViewClicked'");
    target.rlMessageGroup = finder.castView(view, R.id.rlMessageGroup, "field 'rlMessageGroup'");
    unbinder.messageGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClicked(v);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llAssociation = finder.castView(finder.findRequiredView(source, R.id.llAssociation, "field 'llAssociation'"), R.id.llAssociation, "field 'llAssociation'");
    // Assigned straight from findRequiredView with no castView, so any View subtype is accepted
    // here.
    target.homeLineView = finder.findRequiredView(source, R.id.homeLineView, "field 'homeLineView'");
    target.ivHome = finder.castView(finder.findRequiredView(source, R.id.ivHome, "field 'ivHome'"), R.id.ivHome, "field 'ivHome'");
    target.llHome = finder.castView(finder.findRequiredView(source, R.id.llHome, "field 'llHome'"), R.id.llHome, "field 'llHome'");
    target.llMessageGroup = finder.castView(finder.findRequiredView(source, R.id.llMessageGroup, "field 'llMessageGroup'"), R.id.llMessageGroup, "field 'llMessageGroup'");
    target.llMe = finder.castView(finder.findRequiredView(source, R.id.llMe, "field 'llMe'"), R.id.llMe, "field 'llMe'");
    target.tvHome = finder.castView(finder.findRequiredView(source, R.id.tvHome, "field 'tvHome'"), R.id.tvHome, "field 'tvHome'");
    target.ivAssociation = finder.castView(finder.findRequiredView(source, R.id.ivAssociation, "field 'ivAssociation'"), R.id.ivAssociation, "field 'ivAssociation'");
    target.tvAssociation = finder.castView(finder.findRequiredView(source, R.id.tvAssociation, "field 'tvAssociation'"), R.id.tvAssociation, "field 'tvAssociation'");
    target.ivMe = finder.castView(finder.findRequiredView(source, R.id.ivMe, "field 'ivMe'"), R.id.ivMe, "field 'ivMe'");
    target.tvMe = finder.castView(finder.findRequiredView(source, R.id.tvMe, "field 'tvMe'"), R.id.tvMe, "field 'tvMe'");
    target.ivMessageGroupIc = finder.castView(finder.findRequiredView(source, R.id.ivMessageGroupIc, "field 'ivMessageGroupIc'"), R.id.ivMessageGroupIc, "field 'ivMessageGroupIc'");
    target.tvMessageGroup = finder.castView(finder.findRequiredView(source, R.id.tvMessageGroup, "field 'tvMessageGroup'"), R.id.tvMessageGroup, "field 'tvMessageGroup'");
    target.ivMessageCountNum = finder.castView(finder.findRequiredView(source, R.id.ivMessageCountNum, "field 'ivMessageCountNum'"), R.id.ivMessageCountNum, "field 'ivMessageCountNum'");
    target.tvMainGroupNum = finder.castView(finder.findRequiredView(source, R.id.tvMainGroupNum, "field 'tvMainGroupNum'"), R.id.tvMainGroupNum, "field 'tvMainGroupNum'");
    target.tvGroupMainMoreNum = finder.castView(finder.findRequiredView(source, R.id.tvGroupMainMoreNum, "field 'tvGroupMainMoreNum'"), R.id.tvGroupMainMoreNum, "field 'tvGroupMainMoreNum'");
    target.ivNotificationMessageCountNum = finder.castView(finder.findRequiredView(source, R.id.ivNotificationMessageCountNum, "field 'ivNotificationMessageCountNum'"), R.id.ivNotificationMessageCountNum, "field 'ivNotificationMessageCountNum'");
    return unbinder;
  }

  /** Creates the unbinder for {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // bind relies only on the five view fields declared in InnerUnbinder, so an overriding binder
    // may return a subclass that adds more.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Remembers the target and the five clickable views so their listeners can be removed later. The
   * view fields are package-private so that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Stays non-null until unbind completes; null means the bindings are already cleared.
     */
    private T target;

    View homeView;

    View askView;

    View meView;

    View associationView;

    View messageGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared only after unbind(target) returns. If that call throws, the target
      // stays set and a later unbind call runs the clearing again.
      unbind(target);
      this.target = null;
    }

    /**
     * Override point for subclasses. It dereferences all five view fields without a null check, so
     * it assumes bind filled each one. Listeners are set to null so the views stop calling into
     * the activity.
     */
    protected void unbind(T target) {
      target.fragmentContent = null;
      homeView.setOnClickListener(null);
      target.rbHome = null;
      askView.setOnClickListener(null);
      target.rbAsk = null;
      meView.setOnClickListener(null);
      target.rbMe = null;
      target.bottomNavigationLy = null;
      associationView.setOnClickListener(null);
      target.rbAssociation = null;
      messageGroupView.setOnClickListener(null);
      target.rlMessageGroup = null;
      target.llAssociation = null;
      target.homeLineView = null;
      target.ivHome = null;
      target.llHome = null;
      target.llMessageGroup = null;
      target.llMe = null;
      target.tvHome = null;
      target.ivAssociation = null;
      target.tvAssociation = null;
      target.ivMe = null;
      target.tvMe = null;
      target.ivMessageGroupIc = null;
      target.tvMessageGroup = null;
      target.ivMessageCountNum = null;
      target.tvMainGroupNum = null;
      target.tvGroupMainMoreNum = null;
      target.ivNotificationMessageCountNum = null;
    }
  }
}
