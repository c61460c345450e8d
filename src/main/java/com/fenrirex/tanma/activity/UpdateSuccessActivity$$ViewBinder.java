/*
 * Binds the success screen's views into the activity and sends clicks on the back label and the
 * close button to onViewClicked. Each view is looked up by id and cast into its field. The two
 * clickable views also get a debounced listener and are kept in the unbinder. That unbinder can
 * remove those listeners and null all four fields, and it can do so only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UpdateSuccessActivity$$ViewBinder<T extends UpdateSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, findRequiredView fails with this description, so the layout
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // Rapid repeat clicks are dropped by the debouncing listener, and the tracing calls wrap each
    // click that is forwarded to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvCountdown, "field 'tvCountdown'");
    target.tvCountdown = finder.castView(view, R.id.tvCountdown, "field 'tvCountdown'");
    view = finder.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = finder.castView(view, R.id.btClose, "field 'btClose'");
    unbinder.btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the two views that have listeners so that unbind can clear those listeners through the
   * stored references.
   */
  protected static class InnerUnbinder<T extends UpdateSuccessActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after its first run, so a second call throws here instead of
      // reaching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listener on each clickable view and nulls each of the four fields that bind
     * assigned.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvCountdown = null;
      btCloseView.setOnClickListener(null);
      target.btClose = null;
    }
  }
}
