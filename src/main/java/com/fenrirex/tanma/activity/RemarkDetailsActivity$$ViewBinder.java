/*
 * Binds the remark detail screen's views into RemarkDetailsActivity, wires its click handlers, and
 * undoes that binding when asked. bind finds each required view by id in the source and casts it
 * into the matching field of the target activity. For the nine clickable views it also stores the
 * view on the returned InnerUnbinder and attaches a debouncing listener. That listener forwards to
 * target.onViewClicked between instrumentation enter and exit calls. InnerUnbinder keeps the
 * target and those nine views until unbind, which detaches the listeners, nulls every bound field,
 * and may run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.donkingliang.labels.LabelsView;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * T lets the same binder serve RemarkDetailsActivity or a subclass, since every field written here
 * is declared on RemarkDetailsActivity.
 */
public class RemarkDetailsActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.RemarkDetailsActivity> implements ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity's onCreate leads here; source is the object the views
   * are searched in, and target is the activity whose fields are filled.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is the hook a subclass binder can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description when the layout lacks the id, so a renamed or
    // removed id in activity_remark_detail fails here at bind time rather than as a null field
    // later.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    // castView converts to the field's declared type; if the layout's view is a different class
    // than the field (a TextView here), binding fails with the same description.
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // Kept on the unbinder because unbind must still reach this view to remove its listener after
    // the activity's own field has been nulled.
    unbinder.tvTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the forwarded click so the instrumentation agent can
        // measure it; keep onViewClicked between them when editing.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Every clickable view forwards to the same onViewClicked, which switches on the view id,
        // so a new clickable id also needs a case there.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click handler are only assigned to the field; the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ivDetailIsMember, "field 'ivDetailIsMember'");
    target.ivDetailIsMember = finder.castView(view, R.id.ivDetailIsMember, "field 'ivDetailIsMember'");
    view = finder.findRequiredView(source, R.id.ivDetailRemarkHead, "field 'ivDetailRemarkHead' and method 'onViewClicked'");
    target.ivDetailRemarkHead = finder.castView(view, R.id.ivDetailRemarkHead, "field 'ivDetailRemarkHead'");
    unbinder.ivDetailRemarkHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDetailRemarkName, "field 'tvDetailRemarkName'");
    target.tvDetailRemarkName = finder.castView(view, R.id.tvDetailRemarkName, "field 'tvDetailRemarkName'");
    view = finder.findRequiredView(source, R.id.tvDetailRemarkTime, "field 'tvDetailRemarkTime'");
    target.tvDetailRemarkTime = finder.castView(view, R.id.tvDetailRemarkTime, "field 'tvDetailRemarkTime'");
    view = finder.findRequiredView(source, R.id.tvRemarkDetailContent, "field 'tvRemarkDetailContent'");
    target.tvRemarkDetailContent = finder.castView(view, R.id.tvRemarkDetailContent, "field 'tvRemarkDetailContent'");
    view = finder.findRequiredView(source, R.id.ivRemarkDetailLinkHead, "field 'ivRemarkDetailLinkHead'");
    target.ivRemarkDetailLinkHead = finder.castView(view, R.id.ivRemarkDetailLinkHead, "field 'ivRemarkDetailLinkHead'");
    view = finder.findRequiredView(source, R.id.tvRemarkDetailLinkTitle, "field 'tvRemarkDetailLinkTitle'");
    target.tvRemarkDetailLinkTitle = finder.castView(view, R.id.tvRemarkDetailLinkTitle, "field 'tvRemarkDetailLinkTitle'");
    // This view is bound with a listener like the others, so its clicks reach onViewClicked even
    // though the activity's case for it does nothing.
    view = finder.findRequiredView(source, R.id.llRemarkDetailWebView, "field 'llRemarkDetailWebView' and method 'onViewClicked'");
    target.llRemarkDetailWebView = finder.castView(view, R.id.llRemarkDetailWebView, "field 'llRemarkDetailWebView'");
    unbinder.llRemarkDetailWebViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivRemarkAddHead, "field 'ivRemarkAddHead'");
    target.ivRemarkAddHead = finder.castView(view, R.id.ivRemarkAddHead, "field 'ivRemarkAddHead'");
    view = finder.findRequiredView(source, R.id.tvRemarkAddTitle, "field 'tvRemarkAddTitle'");
    target.tvRemarkAddTitle = finder.castView(view, R.id.tvRemarkAddTitle, "field 'tvRemarkAddTitle'");
    view = finder.findRequiredView(source, R.id.tvRemarkAddDesc, "field 'tvRemarkAddDesc'");
    target.tvRemarkAddDesc = finder.castView(view, R.id.tvRemarkAddDesc, "field 'tvRemarkAddDesc'");
    view = finder.findRequiredView(source, R.id.tvRemarkAddGroup, "field 'tvRemarkAddGroup'");
    target.tvRemarkAddGroup = finder.castView(view, R.id.tvRemarkAddGroup, "field 'tvRemarkAddGroup'");
    view = finder.findRequiredView(source, R.id.llRemarkDetailsLoad, "field 'llRemarkDetailsLoad'");
    target.llRemarkDetailsLoad = finder.castView(view, R.id.llRemarkDetailsLoad, "field 'llRemarkDetailsLoad'");
    // Cast to NestedScrollView to match the field; the layout view must be that class or a
    // subclass.
    view = finder.findRequiredView(source, R.id.remarkNS, "field 'remarkNS'");
    target.remarkNS = finder.castView(view, R.id.remarkNS, "field 'remarkNS'");
    view = finder.findRequiredView(source, R.id.tvRemarkDetailGood, "field 'tvRemarkDetailGood'");
    target.tvRemarkDetailGood = finder.castView(view, R.id.tvRemarkDetailGood, "field 'tvRemarkDetailGood'");
    view = finder.findRequiredView(source, R.id.tvRemarkDetailUnGood, "field 'tvRemarkDetailUnGood'");
    target.tvRemarkDetailUnGood = finder.castView(view, R.id.tvRemarkDetailUnGood, "field 'tvRemarkDetailUnGood'");
    // The activity declares tvRemarkShareDetail as a RelativeLayout despite its prefix, so the
    // layout view must be a RelativeLayout for this cast to pass.
    view = finder.findRequiredView(source, R.id.tvRemarkShareDetail, "field 'tvRemarkShareDetail' and method 'onViewClicked'");
    target.tvRemarkShareDetail = finder.castView(view, R.id.tvRemarkShareDetail, "field 'tvRemarkShareDetail'");
    unbinder.tvRemarkShareDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivRemarkDetailGood, "field 'ivRemarkDetailGood'");
    target.ivRemarkDetailGood = finder.castView(view, R.id.ivRemarkDetailGood, "field 'ivRemarkDetailGood'");
    view = finder.findRequiredView(source, R.id.llRemarkDetailGood, "field 'llRemarkDetailGood' and method 'onViewClicked'");
    target.llRemarkDetailGood = finder.castView(view, R.id.llRemarkDetailGood, "field 'llRemarkDetailGood'");
    unbinder.llRemarkDetailGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivRemarkDetailUnGood, "field 'ivRemarkDetailUnGood'");
    target.ivRemarkDetailUnGood = finder.castView(view, R.id.ivRemarkDetailUnGood, "field 'ivRemarkDetailUnGood'");
    view = finder.findRequiredView(source, R.id.llRemarkDetailUnGood, "field 'llRemarkDetailUnGood' and method 'onViewClicked'");
    target.llRemarkDetailUnGood = finder.castView(view, R.id.llRemarkDetailUnGood, "field 'llRemarkDetailUnGood'");
    unbinder.llRemarkDetailUnGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rlScrollMain, "field 'rlScrollMain'");
    target.rlScrollMain = finder.castView(view, R.id.rlScrollMain, "field 'rlScrollMain'");
    view = finder.findRequiredView(source, R.id.tvRemarkGroupNull, "field 'tvRemarkGroupNull'");
    target.tvRemarkGroupNull = finder.castView(view, R.id.tvRemarkGroupNull, "field 'tvRemarkGroupNull'");
    view = finder.findRequiredView(source, R.id.llRemarkDetailShare, "field 'llRemarkDetailShare'");
    target.llRemarkDetailShare = finder.castView(view, R.id.llRemarkDetailShare, "field 'llRemarkDetailShare'");
    view = finder.findRequiredView(source, R.id.llRemarkBanned, "field 'llRemarkBanned'");
    target.llRemarkBanned = finder.castView(view, R.id.llRemarkBanned, "field 'llRemarkBanned'");
    view = finder.findRequiredView(source, R.id.ivRemarkCoverPicture, "field 'ivRemarkCoverPicture' and method 'onViewClicked'");
    target.ivRemarkCoverPicture = finder.castView(view, R.id.ivRemarkCoverPicture, "field 'ivRemarkCoverPicture'");
    unbinder.ivRemarkCoverPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llRemarkCoverPicture, "field 'llRemarkCoverPicture'");
    target.llRemarkCoverPicture = finder.castView(view, R.id.llRemarkCoverPicture, "field 'llRemarkCoverPicture'");
    // The layout id uses underscores (ll_remark_link) while the field is llRemarkLink; the id, not
    // the field name, decides which view is found.
    view = finder.findRequiredView(source, R.id.ll_remark_link, "field 'llRemarkLink' and method 'onViewClicked'");
    target.llRemarkLink = finder.castView(view, R.id.ll_remark_link, "field 'llRemarkLink'");
    unbinder.llRemarkLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llRemarkBaseTag, "field 'llRemarkBaseTag'");
    target.llRemarkBaseTag = finder.castView(view, R.id.llRemarkBaseTag, "field 'llRemarkBaseTag'");
    view = finder.findRequiredView(source, R.id.labelsRemark, "field 'labelsRemark'");
    target.labelsRemark = finder.castView(view, R.id.labelsRemark, "field 'labelsRemark'");
    // Same id-versus-field naming for ll_group and llGroup; this is the last binding, so all nine
    // click listeners are attached by the time bind returns.
    view = finder.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = finder.castView(view, R.id.ll_group, "field 'llGroup'");
    unbinder.llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller must keep this object to release the bindings later through unbind.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of InnerUnbinder that clears extra
   * bindings through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the nine views that received click listeners in bind.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.RemarkDetailsActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    /**
     * These nine fields mirror the views given listeners in bind; each is assigned there and read
     * only in unbind(T).
     */
    View tvTitleBackView;

    View ivDetailRemarkHeadView;

    View llRemarkDetailWebViewView;

    View tvRemarkShareDetailView;

    View llRemarkDetailGoodView;

    View llRemarkDetailUnGoodView;

    View ivRemarkCoverPictureView;

    View llRemarkLinkView;

    View llGroupView;

    /**
     * Protected so only the binder, or a subclass of it, creates the unbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses extend cleanup through unbind(T) while the once-only check stays in
     * place.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws instead of clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns; if that call throws, target stays set.
      this.target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled, and all 33 view
     * fields of the target end up null.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener's reference to target, so a view that
      // outlives the activity no longer keeps it reachable.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.ivDetailIsMember = null;
      ivDetailRemarkHeadView.setOnClickListener(null);
      target.ivDetailRemarkHead = null;
      target.tvDetailRemarkName = null;
      target.tvDetailRemarkTime = null;
      target.tvRemarkDetailContent = null;
      target.ivRemarkDetailLinkHead = null;
      target.tvRemarkDetailLinkTitle = null;
      llRemarkDetailWebViewView.setOnClickListener(null);
      target.llRemarkDetailWebView = null;
      target.ivRemarkAddHead = null;
      target.tvRemarkAddTitle = null;
      target.tvRemarkAddDesc = null;
      target.tvRemarkAddGroup = null;
      target.llRemarkDetailsLoad = null;
      target.remarkNS = null;
      target.tvRemarkDetailGood = null;
      target.tvRemarkDetailUnGood = null;
      tvRemarkShareDetailView.setOnClickListener(null);
      target.tvRemarkShareDetail = null;
      target.ivRemarkDetailGood = null;
      llRemarkDetailGoodView.setOnClickListener(null);
      target.llRemarkDetailGood = null;
      target.ivRemarkDetailUnGood = null;
      llRemarkDetailUnGoodView.setOnClickListener(null);
      target.llRemarkDetailUnGood = null;
      target.rlScrollMain = null;
      target.tvRemarkGroupNull = null;
      target.llRemarkDetailShare = null;
      target.llRemarkBanned = null;
      ivRemarkCoverPictureView.setOnClickListener(null);
      target.ivRemarkCoverPicture = null;
      target.llRemarkCoverPicture = null;
      llRemarkLinkView.setOnClickListener(null);
      target.llRemarkLink = null;
      target.llRemarkBaseTag = null;
      target.labelsRemark = null;
      llGroupView.setOnClickListener(null);
      target.llGroup = null;
    }
  }
}
