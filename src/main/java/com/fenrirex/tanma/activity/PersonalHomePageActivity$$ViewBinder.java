/*
 * Attaches PersonalHomePageActivity's annotated view fields and click handling for Butter Knife.
 * bind looks up every required view in the source, casts it to its field type and assigns it to
 * the target. Views that take clicks are also kept in an InnerUnbinder and get a debouncing
 * listener that forwards to target.onViewClicked. That unbinder is returned to the caller, and
 * calling unbind() on it removes those listeners and nulls every field again.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binder for any PersonalHomePageActivity subtype T, so subclasses inherit the same field bindings
 * and click routing.
 */
@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class PersonalHomePageActivity$$ViewBinder<T extends PersonalHomePageActivity>
    implements ViewBinder<T> {
  // Runs in a fixed order, one view at a time, with the local view reused for each lookup. The
  // first view that cannot be found stops binding, so the fields after it stay unassigned.
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, because each clickable view must be stored in it as soon as its
    // listener is attached.
    PersonalHomePageActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is missing or the cast
    // fails. It names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept so that unbind can detach this exact view's listener after the target's field has been
    // nulled.
    unbinder.tvTitleBackView = view;
    // A debouncing listener ignores a second click that arrives before the first one has been
    // dispatched, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the real handler, so the instrumentation times just the
        // activity's onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A view with no click method gets only its field assignment and is not tracked by the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ivPersonalHomeHead, "field 'ivPersonalHomeHead' and method 'onViewClicked'");
    target.ivPersonalHomeHead = finder.castView(view, R.id.ivPersonalHomeHead, "field 'ivPersonalHomeHead'");
    unbinder.ivPersonalHomeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPersonalHomeName, "field 'tvPersonalHomeName'");
    target.tvPersonalHomeName = finder.castView(view, R.id.tvPersonalHomeName, "field 'tvPersonalHomeName'");
    view = finder.findRequiredView(source, R.id.ivPersonalPageNotGetMedal, "field 'ivPersonalPageNotGetMedal'");
    target.ivPersonalPageNotGetMedal = finder.castView(view, R.id.ivPersonalPageNotGetMedal, "field 'ivPersonalPageNotGetMedal'");
    view = finder.findRequiredView(source, R.id.llPersonalHomeMedal, "field 'llPersonalHomeMedal'");
    target.llPersonalHomeMedal = finder.castView(view, R.id.llPersonalHomeMedal, "field 'llPersonalHomeMedal'");
    view = finder.findRequiredView(source, R.id.personalHomeTL, "field 'personalHomeTL'");
    target.personalHomeTL = finder.castView(view, R.id.personalHomeTL, "field 'personalHomeTL'");
    view = finder.findRequiredView(source, R.id.personalHomeVp, "field 'personalHomeVp'");
    target.personalHomeVp = finder.castView(view, R.id.personalHomeVp, "field 'personalHomeVp'");
    view = finder.findRequiredView(source, R.id.personalLoad, "field 'personalLoad'");
    target.personalLoad = finder.castView(view, R.id.personalLoad, "field 'personalLoad'");
    view = finder.findRequiredView(source, R.id.ivPersonalMedalTrumpet, "field 'ivPersonalMedalTrumpet' and method 'onViewClicked'");
    target.ivPersonalMedalTrumpet = finder.castView(view, R.id.ivPersonalMedalTrumpet, "field 'ivPersonalMedalTrumpet'");
    unbinder.ivPersonalMedalTrumpetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPersonalMedalSpecialist, "field 'ivPersonalMedalSpecialist' and method 'onViewClicked'");
    target.ivPersonalMedalSpecialist = finder.castView(view, R.id.ivPersonalMedalSpecialist, "field 'ivPersonalMedalSpecialist'");
    unbinder.ivPersonalMedalSpecialistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPersonalMedalGold, "field 'ivPersonalMedalGold' and method 'onViewClicked'");
    target.ivPersonalMedalGold = finder.castView(view, R.id.ivPersonalMedalGold, "field 'ivPersonalMedalGold'");
    unbinder.ivPersonalMedalGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvLookMedal, "field 'tvLookMedal' and method 'onViewClicked'");
    target.tvLookMedal = finder.castView(view, R.id.tvLookMedal, "field 'tvLookMedal'");
    unbinder.tvLookMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llAdoptionRate, "field 'llAdoptionRate'");
    target.llAdoptionRate = finder.castView(view, R.id.llAdoptionRate, "field 'llAdoptionRate'");
    view = finder.findRequiredView(source, R.id.tvAdoptionRate, "field 'tvAdoptionRate'");
    target.tvAdoptionRate = finder.castView(view, R.id.tvAdoptionRate, "field 'tvAdoptionRate'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tvPersonalChat, "field 'tvPersonalChat' and method 'onViewClicked'");
    target.tvPersonalChat = finder.castView(view, R.id.tvPersonalChat, "field 'tvPersonalChat'");
    unbinder.tvPersonalChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller must keep this object to release the bindings later. Nothing else holds the
    // listener references.
    return unbinder;
  }

  // Protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
  // bindings.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  // Holds the target until unbind() and one view reference per click-bound id. All seven are
  // non-null once bind has returned normally.
  protected static class InnerUnbinder<T extends PersonalHomePageActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View ivPersonalHomeHeadView;

    View ivPersonalMedalTrumpetView;

    View ivPersonalMedalSpecialistView;

    View ivPersonalMedalGoldView;

    View tvLookMedalView;

    View tvPersonalChatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the nulling of target cannot be skipped by an override. Subclasses
     * extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() call throws instead of silently doing nothing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns. If that call throws, target stays set and
      // unbind() can be tried again.
      this.target = null;
    }

    /**
     * Clears each listener just before nulling its field, so no click can reach onViewClicked
     * after the fields are gone.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      ivPersonalHomeHeadView.setOnClickListener(null);
      target.ivPersonalHomeHead = null;
      target.tvPersonalHomeName = null;
      target.ivPersonalPageNotGetMedal = null;
      target.llPersonalHomeMedal = null;
      target.personalHomeTL = null;
      target.personalHomeVp = null;
      target.personalLoad = null;
      ivPersonalMedalTrumpetView.setOnClickListener(null);
      target.ivPersonalMedalTrumpet = null;
      ivPersonalMedalSpecialistView.setOnClickListener(null);
      target.ivPersonalMedalSpecialist = null;
      ivPersonalMedalGoldView.setOnClickListener(null);
      target.ivPersonalMedalGold = null;
      tvLookMedalView.setOnClickListener(null);
      target.tvLookMedal = null;
      target.llAdoptionRate = null;
      target.tvAdoptionRate = null;
      target.collapsingToolbar = null;
      target.appbar = null;
      tvPersonalChatView.setOnClickListener(null);
      target.tvPersonalChat = null;
    }
  }
}
