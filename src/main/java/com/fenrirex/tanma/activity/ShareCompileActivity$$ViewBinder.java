/*
 * Binds ShareCompileActivity's layout views to its fields, wires click handling and returns an
 * Unbinder that undoes both. bind looks up each required view by id from the source, casts it to
 * the field's type and assigns it on the target. The close icon, the publish button and the group
 * row each get a debounced listener that forwards to target.onViewClicked, wrapped in
 * instrumentation enter and exit calls. Those three views are also kept on the InnerUnbinder, so
 * unbind can detach their listeners before nulling every bound field; a second unbind throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ShareCompileActivity$$ViewBinder<T extends ShareCompileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so every field bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ivCloseRemarkPage, "field 'ivCloseRemarkPage' and method 'onViewClicked'");
    target.ivCloseRemarkPage = (ImageView) finder.castView(view, R.id.ivCloseRemarkPage, "field 'ivCloseRemarkPage'");
    unbinder.ivCloseRemarkPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter and exit bracket the handler so the instrumentation covers exactly this click.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.btIssueRemark, "field 'btIssueRemark' and method 'onViewClicked'");
    target.btIssueRemark = (Button) finder.castView(view, R.id.btIssueRemark, "field 'btIssueRemark'");
    unbinder.btIssueRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mPhotosSnpl = (BGASortableNinePhotoLayout) finder.castView(finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'"), R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'");
    target.etShareContent = (EditText) finder.castView(finder.findRequiredView(source, R.id.etShareContent, "field 'etShareContent'"), R.id.etShareContent, "field 'etShareContent'");
    target.tvLinkGroupTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvLinkGroupTitle, "field 'tvLinkGroupTitle'"), R.id.tvLinkGroupTitle, "field 'tvLinkGroupTitle'");
    target.tvSelectGroupName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvSelectGroupName, "field 'tvSelectGroupName'"), R.id.tvSelectGroupName, "field 'tvSelectGroupName'");
    view = finder.findRequiredView(source, R.id.rlSelectShareGroup, "field 'rlSelectShareGroup' and method 'onViewClicked'");
    target.rlSelectShareGroup = (RelativeLayout) finder.castView(view, R.id.rlSelectShareGroup, "field 'rlSelectShareGroup'");
    unbinder.rlSelectShareGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareCompileActivity> implements Unbinder {
    /**
     * This is set to null after the first unbind, and that null is how a repeated unbind is
     * detected.
     */
    private T target;

    /**
     * This holds the view that received the close listener, so that unbind can remove the listener
     * later.
     */
    View ivCloseRemarkPageView;

    View btIssueRemarkView;

    View rlSelectShareGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The click listeners are cleared as well as the field references, so these views stop calling
     * back into the activity after unbinding.
     */
    protected void unbind(T target) {
      ivCloseRemarkPageView.setOnClickListener(null);
      target.ivCloseRemarkPage = null;
      target.tvTitleText = null;
      btIssueRemarkView.setOnClickListener(null);
      target.btIssueRemark = null;
      target.mPhotosSnpl = null;
      target.etShareContent = null;
      target.tvLinkGroupTitle = null;
      target.tvSelectGroupName = null;
      rlSelectShareGroupView.setOnClickListener(null);
      target.rlSelectShareGroup = null;
    }
  }
}
