/*
 * Connects HomeSearchActivity to its layout. bind looks up each view by id in the given source,
 * casts it to the field's type and stores it on the target. On the five clickable views it also
 * installs debounced listeners that all forward to target.onViewClicked. Those five views are kept
 * in an InnerUnbinder, which bind returns so the caller can later detach the listeners and null
 * the fields. bind must run before the activity reads any of these fields, and the returned
 * unbinder can be used once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is not in the layout, so
    // binding stops there instead of leaving a null field behind.
    target.etSearch = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    // Reused for each clickable view, because each one must be both cast into its field and saved
    // on the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.ivDelContent, "field 'ivDelContent' and method 'onViewClicked'");
    target.ivDelContent = (ImageView) finder.castView(view, R.id.ivDelContent, "field 'ivDelContent'");
    unbinder.ivDelContentView = view;
    // All five listeners call the same onViewClicked, which tells the buttons apart by view id.
    // The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The monitoring enter and exit calls bracket the forwarded click so the agent can record
        // it as one action.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    unbinder.ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.labelsSearch = (LabelsView) finder.castView(finder.findRequiredView(source, R.id.labelsSearch, "field 'labelsSearch'"), R.id.labelsSearch, "field 'labelsSearch'");
    view = finder.findRequiredView(source, R.id.tvAllTagDel, "field 'tvAllTagDel' and method 'onViewClicked'");
    target.tvAllTagDel = (TextView) finder.castView(view, R.id.tvAllTagDel, "field 'tvAllTagDel'");
    unbinder.tvAllTagDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTagDelFinish, "field 'tvTagDelFinish' and method 'onViewClicked'");
    target.tvTagDelFinish = (TextView) finder.castView(view, R.id.tvTagDelFinish, "field 'tvTagDelFinish'");
    unbinder.tvTagDelFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llTagDel = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llTagDel, "field 'llTagDel'"), R.id.llTagDel, "field 'llTagDel'");
    target.llBaseTagShow = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llBaseTagShow, "field 'llBaseTagShow'"), R.id.llBaseTagShow, "field 'llBaseTagShow'");
    target.tLSearch = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tLSearch, "field 'tLSearch'"), R.id.tLSearch, "field 'tLSearch'");
    target.vPSearch = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vPSearch, "field 'vPSearch'"), R.id.vPSearch, "field 'vPSearch'");
    target.llSearchResult = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llSearchResult, "field 'llSearchResult'"), R.id.llSearchResult, "field 'llSearchResult'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the five clickable views, so unbind can remove their listeners even
   * though the matching target fields are being set to null.
   */
  protected static class InnerUnbinder<T extends HomeSearchActivity> implements Unbinder {
    private T target;

    View ivDelContentView;

    View tvSearchView;

    View ivClearView;

    View tvAllTagDelView;

    View tvTagDelFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the saved view rather than the target field, so it does not
     * depend on the field, which is set to null in the next step.
     */
    protected void unbind(T target) {
      target.etSearch = null;
      ivDelContentView.setOnClickListener(null);
      target.ivDelContent = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      ivClearView.setOnClickListener(null);
      target.ivClear = null;
      target.labelsSearch = null;
      tvAllTagDelView.setOnClickListener(null);
      target.tvAllTagDel = null;
      tvTagDelFinishView.setOnClickListener(null);
      target.tvTagDelFinish = null;
      target.llTagDel = null;
      target.llBaseTagShow = null;
      target.tLSearch = null;
      target.vPSearch = null;
      target.llSearchResult = null;
    }
  }
}
