/*
 * Binds the activity's view fields to views looked up by id in source, and wires the back and more
 * title views to the activity's click handler. bind finds each required view through the Finder
 * and casts it to its field type. For the two clickable views it also keeps the raw View on the
 * unbinder and attaches a debouncing listener that forwards to target.onViewClicked between NBS
 * enter and exit hooks. The returned unbinder holds the target until unbind, which removes those
 * two listeners and nulls every bound field. A second unbind throws IllegalStateException.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupTopDetailShowActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.GroupTopDetailShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound. createUnbinder is the protected hook through which a subclass can supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The description string is what the
    // Finder reports in that failure, naming both the field and the click method tied to this
    // view.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.<TextView>castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.viewTitleBack = view;
    // Both title listeners call the same onViewClicked, which tells them apart by view id. The
    // debouncing base class can drop repeated rapid clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so the NBS agent can record the click.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are found and cast in one expression and are not kept on the
    // unbinder.
    target.tvTitleText = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvTitleMore, "field 'tvTitleMore' and method 'onViewClicked'");
    target.tvTitleMore = finder.<TextView>castView(view, R.id.tvTitleMore, "field 'tvTitleMore'");
    unbinder.viewTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivTopMyHead = finder.<ImageView>castView(finder.findRequiredView(source, R.id.ivTopMyHead, "field 'ivTopMyHead'"), R.id.ivTopMyHead, "field 'ivTopMyHead'");
    target.tvTopMyName = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvTopMyName, "field 'tvTopMyName'"), R.id.tvTopMyName, "field 'tvTopMyName'");
    target.tvTopMyContributionValue = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvTopMyContributionValue, "field 'tvTopMyContributionValue'"), R.id.tvTopMyContributionValue, "field 'tvTopMyContributionValue'");
    target.tvTopMyRanking = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvTopMyRanking, "field 'tvTopMyRanking'"), R.id.tvTopMyRanking, "field 'tvTopMyRanking'");
    target.rvTopDetailList = finder.<PullToRefreshRecyclerView>castView(finder.findRequiredView(source, R.id.rvTopDetailList, "field 'rvTopDetailList'"), R.id.rvTopDetailList, "field 'rvTopDetailList'");
    target.llMyRanking = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llMyRanking, "field 'llMyRanking'"), R.id.llMyRanking, "field 'llMyRanking'");
    target.llGroupHotTopDetailsLoading = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.llGroupHotTopDetailsLoading, "field 'llGroupHotTopDetailsLoading'"), R.id.llGroupHotTopDetailsLoading, "field 'llGroupHotTopDetailsLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.GroupTopDetailShowActivity> implements Unbinder {
    private T target;

    View viewTitleBack;

    View viewTitleMore;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so this check turns a repeated call into an
      // exception rather than a second pass over already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the View references kept at bind time. The target's fields
      // are then nulled so the activity no longer references its views.
      viewTitleBack.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      viewTitleMore.setOnClickListener(null);
      target.tvTitleMore = null;
      target.ivTopMyHead = null;
      target.tvTopMyName = null;
      target.tvTopMyContributionValue = null;
      target.tvTopMyRanking = null;
      target.rvTopDetailList = null;
      target.llMyRanking = null;
      target.llGroupHotTopDetailsLoading = null;
    }
  }
}
