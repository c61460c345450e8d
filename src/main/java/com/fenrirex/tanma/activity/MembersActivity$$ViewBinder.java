/*
 * Binds MembersActivity's nine views by id onto its fields. Three of them, the back title, the
 * open button and the renew button, also get debounced click listeners. Those listeners call
 * target.onViewClicked inside a pair of instrumentation enter and exit calls. bind returns an
 * InnerUnbinder that keeps those three views, so unbind can drop their listeners and null every
 * bound field. unbind works once per binding.
 */
package com.fenrirex.tanma.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MembersActivity$$ViewBinder<T extends MembersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id. The text
    // mentions the method because this view also carries a click handler.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the real handler so the monitor can time the click.
        // Exit runs only if onViewClicked returns normally.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivOpenMembers, "field 'ivOpenMembers' and method 'onViewClicked'");
    target.ivOpenMembers = finder.castView(view, R.id.ivOpenMembers, "field 'ivOpenMembers'");
    unbinder.ivOpenMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click handler are only assigned. Nothing is stored in the unbinder, because
    // unbind has no listener to remove for them.
    view = finder.findRequiredView(source, R.id.ivMembersBg, "field 'ivMembersBg'");
    target.ivMembersBg = finder.castView(view, R.id.ivMembersBg, "field 'ivMembersBg'");
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ivMemberUserHead, "field 'ivMemberUserHead'");
    target.ivMemberUserHead = finder.castView(view, R.id.ivMemberUserHead, "field 'ivMemberUserHead'");
    view = finder.findRequiredView(source, R.id.tvMemberName, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tvMemberName, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.llMemberDate, "field 'llMemberDate'");
    target.llMemberDate = finder.castView(view, R.id.llMemberDate, "field 'llMemberDate'");
    view = finder.findRequiredView(source, R.id.tvMemberDate, "field 'tvMemberDate'");
    target.tvMemberDate = finder.castView(view, R.id.tvMemberDate, "field 'tvMemberDate'");
    view = finder.findRequiredView(source, R.id.tvRenewMember, "field 'tvRenewMember' and method 'onViewClicked'");
    target.tvRenewMember = finder.castView(view, R.id.tvRenewMember, "field 'tvRenewMember'");
    unbinder.tvRenewMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own unbinder type. bind always uses whatever
   * this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MembersActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * The three stored views are exactly those given listeners in bind. Fields on the target
     * cannot be used for this, because unbind nulls them.
     */
    View tvTitleBackView;

    View ivOpenMembersView;

    View tvRenewMemberView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is cleared on the stored view before its field is nulled. Without this, the
      // view would keep the anonymous listener and, through it, the activity.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;

      ivOpenMembersView.setOnClickListener(null);
      target.ivOpenMembers = null;
      target.ivMembersBg = null;
      target.tvTitleText = null;
      target.ivMemberUserHead = null;
      target.tvMemberName = null;
      target.llMemberDate = null;
      target.tvMemberDate = null;

      tvRenewMemberView.setOnClickListener(null);
      target.tvRenewMember = null;
    }
  }
}
