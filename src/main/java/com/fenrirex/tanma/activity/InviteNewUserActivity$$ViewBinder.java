/*
 * Binds InviteNewUserActivity's eight view fields and attaches a debounced click listener to each
 * of the three clickable views. All three listeners call onViewClicked(View) with the tapped view,
 * so the activity can switch on its id. Each view is found as required in source and cast into its
 * target field, and the three clickable views are also stored in the unbinder. unbind clears those
 * three listeners and nulls every bound field, and it can run only once per unbinder.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class InviteNewUserActivity$$ViewBinder<T extends InviteNewUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method; it is used in the exception message if
    // the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The tapped view is passed through so onViewClicked can tell the back, share and rule
        // views apart by id.
        target.onViewClicked(p0);

        NBSActionInstrumentation.onClickEventExit();        }
    });
    view = finder.findRequiredView(source, R.id.ivInviteShare, "field 'ivInviteShare' and method 'onViewClicked'");
    target.ivInviteShare = finder.castView(view, R.id.ivInviteShare, "field 'ivInviteShare'");
    unbinder.ivInviteShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);

        NBSActionInstrumentation.onClickEventExit();        }
    });
    // Views without click handlers are found and cast in one expression. The unbinder keeps no
    // reference to them because there is no listener to remove.
    target.rvInviteList = finder.castView(finder.findRequiredView(source, R.id.rvInviteList, "field 'rvInviteList'"), R.id.rvInviteList, "field 'rvInviteList'");
    view = finder.findRequiredView(source, R.id.ivInviteRule, "field 'ivInviteRule' and method 'onViewClicked'");
    target.ivInviteRule = finder.castView(view, R.id.ivInviteRule, "field 'ivInviteRule'");
    unbinder.ivInviteRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);

        NBSActionInstrumentation.onClickEventExit();        }
    });
    target.tvNullInviteList = finder.castView(finder.findRequiredView(source, R.id.tvNullInviteList, "field 'tvNullInviteList'"), R.id.tvNullInviteList, "field 'tvNullInviteList'");
    target.tvInviteOne = finder.castView(finder.findRequiredView(source, R.id.tvInviteOne, "field 'tvInviteOne'"), R.id.tvInviteOne, "field 'tvInviteOne'");
    target.tvInviteTwo = finder.castView(finder.findRequiredView(source, R.id.tvInviteTwo, "field 'tvInviteTwo'"), R.id.tvInviteTwo, "field 'tvInviteTwo'");
    target.tvInviteThree = finder.castView(finder.findRequiredView(source, R.id.tvInviteThree, "field 'tvInviteThree'"), R.id.tvInviteThree, "field 'tvInviteThree'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InviteNewUserActivity> implements Unbinder {
    private T target;

    /**
     * Views that received listeners, kept so unbind can clear the listeners without looking the
     * views up again.
     */
    View tvTitleBackView;

    View ivInviteShareView;

    View ivInviteRuleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before the fields are nulled, so none of the three views can call
     * into the activity afterwards.
     */
    protected void unbind(final T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      ivInviteShareView.setOnClickListener(null);
      target.ivInviteShare = null;
      target.rvInviteList = null;
      ivInviteRuleView.setOnClickListener(null);
      target.ivInviteRule = null;
      target.tvNullInviteList = null;
      target.tvInviteOne = null;
      target.tvInviteTwo = null;
      target.tvInviteThree = null;
    }
  }
}
