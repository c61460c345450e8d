/*
 * Binds AssociationFragment's view fields to the views of an inflated layout and attaches three
 * click handlers, then returns an unbinder that later undoes both. bind looks up each required
 * view by id through the Finder, casts it to the field's type and stores it on the target. For the
 * three clickable views it also records the view on the InnerUnbinder, so unbind can detach the
 * listener. Clicks on btNoneLogin and btNormalCreateGroupChat go to onViewClicked(View), while
 * llGroupRefreshNetWork calls the no-argument onViewClicked(). Each handler call is wrapped in
 * enter/exit instrumentation calls.
 */
package com.fenrirex.tanma.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

@SuppressWarnings("unchecked")
public class AssociationFragment$$ViewBinder<T extends AssociationFragment> implements ViewBinder<T> {

  /**
   * findRequiredView fails with the given description when the id is absent from source, so every
   * id listed here must exist in the bound layout. The unbinder is created first so clickable
   * views can be recorded on it as they are bound.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.tvTitleBack = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack'"), R.id.tvTitleBack, "field 'tvTitleBack'");
    target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
    target.rvBaseGroupList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvBaseGroupList, "field 'rvBaseGroupList'"), R.id.rvBaseGroupList, "field 'rvBaseGroupList'");
    target.rvSecondaryGroupList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvSecondaryGroupList, "field 'rvSecondaryGroupList'"), R.id.rvSecondaryGroupList, "field 'rvSecondaryGroupList'");
    target.llGroupLoad = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupLoad, "field 'llGroupLoad'"), R.id.llGroupLoad, "field 'llGroupLoad'");
    target.llGroupLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupLoading, "field 'llGroupLoading'"), R.id.llGroupLoading, "field 'llGroupLoading'");
    View view;
    // The same local is reused for each clickable view, so one reference is both cast into the
    // field and stored on the unbinder.
    view = finder.findRequiredView(source, R.id.btNoneLogin, "field 'btNoneLogin' and method 'onViewClicked'");
    target.btNoneLogin = (TextView) finder.castView(view, R.id.btNoneLogin, "field 'btNoneLogin'");
    // Kept so unbind can remove this listener; nulling the field on the target would not detach it
    // from the view.
    unbinder.view2131296390 = view;
    // The debouncing listener filters out rapid repeat taps before doClick runs, so a quick double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the fragment's handler so the instrumentation can time
        // the click.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llNoneLoginNormal = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNoneLoginNormal, "field 'llNoneLoginNormal'"), R.id.llNoneLoginNormal, "field 'llNoneLoginNormal'");
    view = finder.findRequiredView(source, R.id.btNormalCreateGroupChat, "field 'btNormalCreateGroupChat' and method 'onViewClicked'");
    target.btNormalCreateGroupChat = (Button) finder.castView(view, R.id.btNormalCreateGroupChat, "field 'btNormalCreateGroupChat'");
    unbinder.view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llNormalNullCreateGroupChat = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNormalNullCreateGroupChat, "field 'llNormalNullCreateGroupChat'"), R.id.llNormalNullCreateGroupChat, "field 'llNormalNullCreateGroupChat'");
    target.llNormalNullData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llNormalNullData, "field 'llNormalNullData'"), R.id.llNormalNullData, "field 'llNormalNullData'");
    view = finder.findRequiredView(source, R.id.llGroupRefreshNetWork, "field 'llGroupRefreshNetWork' and method 'onViewClicked'");
    target.llGroupRefreshNetWork = (LinearLayout) finder.castView(view, R.id.llGroupRefreshNetWork, "field 'llGroupRefreshNetWork'");
    unbinder.view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The refresh panel uses the no-argument overload, which reruns the login check and the
        // list requests.
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llGroupNetWorkError = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llGroupNetWorkError, "field 'llGroupNetWorkError'"), R.id.llGroupNetWorkError, "field 'llGroupNetWorkError'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind; target becomes null after the
   * first unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends AssociationFragment> implements Unbinder {
    private T target;
    View view2131296390;
    View view2131296391;
    View view2131297158;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing twice, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each stored listener is removed before its field is nulled, so the views no longer reach the
     * fragment through the anonymous listeners, which capture the target.
     */
    protected void unbind(T target) {
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvBaseGroupList = null;
      target.rvSecondaryGroupList = null;
      target.llGroupLoad = null;
      target.llGroupLoading = null;
      view2131296390.setOnClickListener(null);
      target.btNoneLogin = null;
      target.llNoneLoginNormal = null;
      view2131296391.setOnClickListener(null);
      target.btNormalCreateGroupChat = null;
      target.llNormalNullCreateGroupChat = null;
      target.llNormalNullData = null;
      view2131297158.setOnClickListener(null);
      target.llGroupRefreshNetWork = null;
      target.llGroupNetWorkError = null;
    }
  }
}
