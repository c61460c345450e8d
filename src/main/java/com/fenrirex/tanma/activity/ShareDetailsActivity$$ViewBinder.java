/*
 * Connects ShareDetailsActivity's view fields to the views in its layout and sends clicks on six
 * of those views to the activity's single onViewClicked handler. bind finds each view by resource
 * id through the Finder, casts it to the field's type and stores it on the target. For a clickable
 * view it also keeps the view on an InnerUnbinder and attaches a debouncing click listener, with
 * instrumentation enter and exit calls around the handler. The InnerUnbinder that bind returns
 * later removes those listeners and nulls every bound field. It can be unbound only once, because
 * a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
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
import com.fenrirex.tanma.view.SuperBanner;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * T is bounded to ShareDetailsActivity so that bind can write the activity's package-private view
 * fields and call onViewClicked directly.
 */
public class ShareDetailsActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.ShareDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be recorded
    // on it as soon as it is found; unbind later uses those records to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is not found in source, and
    // the description string names the field and the method in the failure message.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    // castView casts to the field's declared type and names the field in the error if the view
    // found under this id is of another class.
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debouncing listener drops rapid repeat clicks. The anonymous class captures target, so
    // the view holds a reference to the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are only assigned to the target; the unbinder keeps no reference
    // to them, because they have no listener to remove.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // This follows the same pattern as the back button: the avatar's clicks reach the shared
    // onViewClicked, which tells the sources apart by view id.
    view = finder.findRequiredView(source, R.id.ivDetailRemarkHead, "field 'ivDetailRemarkHead' and method 'onViewClicked'");
    target.ivDetailRemarkHead = (ImageView) finder.castView(view, R.id.ivDetailRemarkHead, "field 'ivDetailRemarkHead'");
    unbinder.ivDetailRemarkHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ivDetailIsMember, "field 'ivDetailIsMember'");
    target.ivDetailIsMember = (ImageView) finder.castView(view, R.id.ivDetailIsMember, "field 'ivDetailIsMember'");
    view = finder.findRequiredView(source, R.id.tvDetailRemarkName, "field 'tvDetailRemarkName'");
    target.tvDetailRemarkName = (TextView) finder.castView(view, R.id.tvDetailRemarkName, "field 'tvDetailRemarkName'");
    view = finder.findRequiredView(source, R.id.tvDetailRemarkTime, "field 'tvDetailRemarkTime'");
    target.tvDetailRemarkTime = (TextView) finder.castView(view, R.id.tvDetailRemarkTime, "field 'tvDetailRemarkTime'");
    // The banner field has the app's SuperBanner type, so the layout view with this id must be
    // that class or castView fails.
    view = finder.findRequiredView(source, R.id.share_image_banner, "field 'shareImageBanner'");
    target.shareImageBanner = (SuperBanner) finder.castView(view, R.id.share_image_banner, "field 'shareImageBanner'");
    view = finder.findRequiredView(source, R.id.indicator_ly_image, "field 'indicatorLyImage'");
    target.indicatorLyImage = (LinearLayout) finder.castView(view, R.id.indicator_ly_image, "field 'indicatorLyImage'");
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'tvShareContent'");
    target.tvShareContent = (TextView) finder.castView(view, R.id.tv_share_content, "field 'tvShareContent'");
    view = finder.findRequiredView(source, R.id.ivShareDetailGood, "field 'ivShareDetailGood'");
    target.ivShareDetailGood = (ImageView) finder.castView(view, R.id.ivShareDetailGood, "field 'ivShareDetailGood'");
    view = finder.findRequiredView(source, R.id.ivShareDetailNoGood, "field 'ivShareDetailNoGood'");
    target.ivShareDetailNoGood = (ImageView) finder.castView(view, R.id.ivShareDetailNoGood, "field 'ivShareDetailNoGood'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tvshareGroupNull, "field 'tvshareGroupNull'");
    target.tvshareGroupNull = (TextView) finder.castView(view, R.id.tvshareGroupNull, "field 'tvshareGroupNull'");
    view = finder.findRequiredView(source, R.id.labels_share, "field 'labelsShare'");
    target.labelsShare = (LabelsView) finder.castView(view, R.id.labels_share, "field 'labelsShare'");
    view = finder.findRequiredView(source, R.id.llshareBaseTag, "field 'llshareBaseTag'");
    target.llshareBaseTag = (LinearLayout) finder.castView(view, R.id.llshareBaseTag, "field 'llshareBaseTag'");
    view = finder.findRequiredView(source, R.id.shareNS, "field 'shareNS'");
    target.shareNS = (NestedScrollView) finder.castView(view, R.id.shareNS, "field 'shareNS'");
    view = finder.findRequiredView(source, R.id.ivRemarkAddHead, "field 'ivRemarkAddHead'");
    target.ivRemarkAddHead = (ImageView) finder.castView(view, R.id.ivRemarkAddHead, "field 'ivRemarkAddHead'");
    view = finder.findRequiredView(source, R.id.tvRemarkAddTitle, "field 'tvRemarkAddTitle'");
    target.tvRemarkAddTitle = (TextView) finder.castView(view, R.id.tvRemarkAddTitle, "field 'tvRemarkAddTitle'");
    view = finder.findRequiredView(source, R.id.tvRemarkAddDesc, "field 'tvRemarkAddDesc'");
    target.tvRemarkAddDesc = (TextView) finder.castView(view, R.id.tvRemarkAddDesc, "field 'tvRemarkAddDesc'");
    // The join-group text is clickable and bound the same way as the other click targets.
    view = finder.findRequiredView(source, R.id.tvRemarkAddGroup, "field 'tvRemarkAddGroup' and method 'onViewClicked'");
    target.tvRemarkAddGroup = (TextView) finder.castView(view, R.id.tvRemarkAddGroup, "field 'tvRemarkAddGroup'");
    unbinder.tvRemarkAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_join_group, "field 'llJoinGroup'");
    target.llJoinGroup = (LinearLayout) finder.castView(view, R.id.ll_join_group, "field 'llJoinGroup'");
    view = finder.findRequiredView(source, R.id.llShareDetailsLoad, "field 'llShareDetailsLoad'");
    target.llShareDetailsLoad = (LinearLayout) finder.castView(view, R.id.llShareDetailsLoad, "field 'llShareDetailsLoad'");
    view = finder.findRequiredView(source, R.id.tvShareDetailGood, "field 'tvShareDetailGood'");
    target.tvShareDetailGood = (TextView) finder.castView(view, R.id.tvShareDetailGood, "field 'tvShareDetailGood'");
    view = finder.findRequiredView(source, R.id.tvShareDetailNoGood, "field 'tvShareDetailNoGood'");
    target.tvShareDetailNoGood = (TextView) finder.castView(view, R.id.tvShareDetailNoGood, "field 'tvShareDetailNoGood'");
    view = finder.findRequiredView(source, R.id.tv_image_position, "field 'tvImagePosition'");
    target.tvImagePosition = (TextView) finder.castView(view, R.id.tv_image_position, "field 'tvImagePosition'");
    // The agree and disagree containers both go to onViewClicked, which picks the vote type sent
    // to the server from the clicked id.
    view = finder.findRequiredView(source, R.id.rl_detial_good, "field 'rlDetialGood' and method 'onViewClicked'");
    target.rlDetialGood = (RelativeLayout) finder.castView(view, R.id.rl_detial_good, "field 'rlDetialGood'");
    unbinder.rlDetialGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_detail_ungood, "field 'rlDetailUngood' and method 'onViewClicked'");
    target.rlDetailUngood = (RelativeLayout) finder.castView(view, R.id.rl_detail_ungood, "field 'rlDetailUngood'");
    unbinder.rlDetailUngoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The share container is the sixth and last clickable view; it opens the share dialog through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rlShareToGroup, "field 'rlShareToGroup' and method 'onViewClicked'");
    target.rlShareToGroup = (RelativeLayout) finder.castView(view, R.id.rlShareToGroup, "field 'rlShareToGroup'");
    unbinder.rlShareToGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The caller now owns the bindings and releases them by calling unbind on the returned object.
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can return its own InnerUnbinder subtype; bind
   * records its views on whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the six clickable views, so listeners can be removed even after the
   * target's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.ShareDetailsActivity> implements Unbinder {
    /**
     * unbind sets this to null, which also serves as the flag that the bindings are already
     * cleared.
     */
    private T target;

    /**
     * Kept only so that unbind can detach the click listener; the same view is also stored on the
     * target's field.
     */
    View tvTitleBackView;

    View ivDetailRemarkHeadView;

    View tvRemarkAddGroupView;

    View rlDetialGoodView;

    View rlDetailUngoodView;

    View rlShareToGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is the final entry point. It rejects a repeat call, hands the clearing to the
     * overridable unbind(T), and then drops the target so that any later call throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached through the stored view before the field is nulled, because
     * clearing the field alone would leave the listener, and the activity it captures, attached to
     * the view.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.titleLayout = null;
      ivDetailRemarkHeadView.setOnClickListener(null);
      target.ivDetailRemarkHead = null;
      target.ivDetailIsMember = null;
      target.tvDetailRemarkName = null;
      target.tvDetailRemarkTime = null;
      target.shareImageBanner = null;
      target.indicatorLyImage = null;
      target.tvShareContent = null;
      target.ivShareDetailGood = null;
      target.ivShareDetailNoGood = null;
      target.ivShare = null;
      target.tvshareGroupNull = null;
      target.labelsShare = null;
      target.llshareBaseTag = null;
      target.shareNS = null;
      target.ivRemarkAddHead = null;
      target.tvRemarkAddTitle = null;
      target.tvRemarkAddDesc = null;
      tvRemarkAddGroupView.setOnClickListener(null);
      target.tvRemarkAddGroup = null;
      target.llJoinGroup = null;
      target.llShareDetailsLoad = null;
      target.tvShareDetailGood = null;
      target.tvShareDetailNoGood = null;
      target.tvImagePosition = null;
      rlDetialGoodView.setOnClickListener(null);
      target.rlDetialGood = null;
      rlDetailUngoodView.setOnClickListener(null);
      target.rlDetailUngood = null;
      rlShareToGroupView.setOnClickListener(null);
      target.rlShareToGroup = null;
    }
  }
}
