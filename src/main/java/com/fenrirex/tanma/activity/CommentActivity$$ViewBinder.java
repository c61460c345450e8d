/*
 * Connects a CommentActivity instance to its inflated layout and routes its clicks. bind looks up
 * each required view id in source and casts it into the matching field of the target. For the
 * eight clickable views it installs a DebouncingOnClickListener that calls target.onViewClicked
 * between NBSActionInstrumentation enter and exit calls, and it records each of those views on an
 * InnerUnbinder. The returned InnerUnbinder later removes those listeners and nulls every bound
 * field. bind must run before unbind, and unbind works only once per bind.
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
 * Generic over T so a subclass of CommentActivity can reuse the same bindings; every field it
 * writes must be visible from this package.
 */
public class CommentActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.CommentActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; unbind later needs those exact View objects to clear their listeners.
    CommentActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field and the click method, and the finder uses it to
    // identify the binding when it reports a view it cannot find.
    view = finder.findRequiredView(source, R.id.ivCloseRemarkPage, "field 'ivCloseRemarkPage' and method 'onViewClicked'");
    target.ivCloseRemarkPage = finder.castView(view, R.id.ivCloseRemarkPage, "field 'ivCloseRemarkPage'");
    unbinder.closeRemarkView = view;
    // A debouncing listener drops a click that follows another too closely. All eight listeners
    // call the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so the instrumentation can attribute the
        // work done inside to this click.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are cast straight into the field and are not stored on the
    // unbinder, because unbinding them only needs the field nulled.
    target.tvTitleText = finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.btIssueRemark, "field 'btIssueRemark' and method 'onViewClicked'");
    target.btIssueRemark = finder.castView(view, R.id.btIssueRemark, "field 'btIssueRemark'");
    unbinder.issueRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.etLinkCommentContent = finder.castView(finder.findRequiredView(source, R.id.etLinkCommentContent, "field 'etLinkCommentContent'"), R.id.etLinkCommentContent, "field 'etLinkCommentContent'");
    view = finder.findRequiredView(source, R.id.llOpenLinkToWebView, "field 'llOpenLinkToWebView' and method 'onViewClicked'");
    target.llOpenLinkToWebView = finder.castView(view, R.id.llOpenLinkToWebView, "field 'llOpenLinkToWebView'");
    unbinder.openLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvLinkGroupTitle = finder.castView(finder.findRequiredView(source, R.id.tvLinkGroupTitle, "field 'tvLinkGroupTitle'"), R.id.tvLinkGroupTitle, "field 'tvLinkGroupTitle'");
    view = finder.findRequiredView(source, R.id.rlSelectShareGroup, "field 'rlSelectShareGroup' and method 'onViewClicked'");
    target.rlSelectShareGroup = finder.castView(view, R.id.rlSelectShareGroup, "field 'rlSelectShareGroup'");
    unbinder.selectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivLinkImageUrl = finder.castView(finder.findRequiredView(source, R.id.ivLinkImageUrl, "field 'ivLinkImageUrl'"), R.id.ivLinkImageUrl, "field 'ivLinkImageUrl'");
    target.tvLinkTitle = finder.castView(finder.findRequiredView(source, R.id.tvLinkTitle, "field 'tvLinkTitle'"), R.id.tvLinkTitle, "field 'tvLinkTitle'");
    target.tvSelectGroupName = finder.castView(finder.findRequiredView(source, R.id.tvSelectGroupName, "field 'tvSelectGroupName'"), R.id.tvSelectGroupName, "field 'tvSelectGroupName'");
    target.llLinkLoading = finder.castView(finder.findRequiredView(source, R.id.llLinkLoading, "field 'llLinkLoading'"), R.id.llLinkLoading, "field 'llLinkLoading'");
    view = finder.findRequiredView(source, R.id.ivRemarkImageUrl, "field 'ivRemarkImageUrl' and method 'onViewClicked'");
    target.ivRemarkImageUrl = finder.castView(view, R.id.ivRemarkImageUrl, "field 'ivRemarkImageUrl'");
    unbinder.remarkImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivRemarkImageDel, "field 'ivRemarkImageDel' and method 'onViewClicked'");
    target.ivRemarkImageDel = finder.castView(view, R.id.ivRemarkImageDel, "field 'ivRemarkImageDel'");
    unbinder.remarkImageDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivRemarkLinkImageUrl, "field 'ivRemarkLinkImageUrl' and method 'onViewClicked'");
    target.ivRemarkLinkImageUrl = finder.castView(view, R.id.ivRemarkLinkImageUrl, "field 'ivRemarkLinkImageUrl'");
    unbinder.linkImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivRemarkLinkImageDel, "field 'ivRemarkLinkImageDel' and method 'onViewClicked'");
    target.ivRemarkLinkImageDel = finder.castView(view, R.id.ivRemarkLinkImageDel, "field 'ivRemarkLinkImageDel'");
    unbinder.linkImageDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller keeps this Unbinder; calling unbind on it releases the listeners and the view
    // references held by the activity.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected CommentActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CommentActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the clickable views, because the target's fields are nulled during
   * unbind and could no longer be used to reach the views.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.CommentActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    View closeRemarkView;

    View issueRemarkView;

    View openLinkView;

    View selectGroupView;

    View remarkImageView;

    View remarkImageDelView;

    View linkImageView;

    View linkImageDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same instance fails here instead of clearing fields that are
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception thrown while unbinding leaves
      // the target set.
      this.target = null;
    }

    /**
     * Clears the listeners and nulls the fields in the same order as bind; each listener removal
     * uses the stored view, since the matching field is nulled right after it.
     */
    protected void unbind(T target) {
      closeRemarkView.setOnClickListener(null);
      target.ivCloseRemarkPage = null;
      target.tvTitleText = null;
      issueRemarkView.setOnClickListener(null);
      target.btIssueRemark = null;
      target.etLinkCommentContent = null;
      openLinkView.setOnClickListener(null);
      target.llOpenLinkToWebView = null;
      target.tvLinkGroupTitle = null;
      selectGroupView.setOnClickListener(null);
      target.rlSelectShareGroup = null;
      target.ivLinkImageUrl = null;
      target.tvLinkTitle = null;
      target.tvSelectGroupName = null;
      target.llLinkLoading = null;
      remarkImageView.setOnClickListener(null);
      target.ivRemarkImageUrl = null;
      remarkImageDelView.setOnClickListener(null);
      target.ivRemarkImageDel = null;
      linkImageView.setOnClickListener(null);
      target.ivRemarkLinkImageUrl = null;
      linkImageDelView.setOnClickListener(null);
      target.ivRemarkLinkImageDel = null;
    }
  }
}
