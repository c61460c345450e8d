/*
 * Binds GroupTopicActivity's four views into its fields and sends clicks on the close icon and the
 * issue button to onViewClicked. bind looks up each view by id with findRequiredView and casts it
 * into the matching target field. For the two clickable views it also keeps the view on an
 * InnerUnbinder, so their listeners can be removed later. Each click runs between enter and exit
 * instrumentation calls. The returned unbinder may be used once; a second unbind throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupTopicActivity$$ViewBinder<T extends GroupTopicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; unbind later needs those views to drop their listeners.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivCloseTopicPage, "field 'ivCloseTopicPage' and method 'onViewClicked'");
    target.ivCloseTopicPage = finder.castView(view, R.id.ivCloseTopicPage, "field 'ivCloseTopicPage'");
    unbinder.ivCloseTopicPageView = view;
    // Both clickable views share one handler, onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btIssueTopic, "field 'btIssueTopic' and method 'onViewClicked'");
    target.btIssueTopic = finder.castView(view, R.id.btIssueTopic, "field 'btIssueTopic'");
    unbinder.btIssueTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The input field and the counter get no click handler, so only their fields are set and
    // nothing is kept on the unbinder.
    view = finder.findRequiredView(source, R.id.etTopicIntroduce, "field 'etTopicIntroduce'");
    target.etTopicIntroduce = finder.castView(view, R.id.etTopicIntroduce, "field 'etTopicIntroduce'");
    view = finder.findRequiredView(source, R.id.tvTopicIntroduce, "field 'tvTopicIntroduce'");
    target.tvTopicIntroduce = finder.castView(view, R.id.tvTopicIntroduce, "field 'tvTopicIntroduce'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopicActivity> implements Unbinder {
    private T target;

    View ivCloseTopicPageView;

    View btIssueTopicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {

      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of passing
      // silently.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      // Listeners are removed through the stored views rather than the target fields, which are
      // nulled in the same pass.
      ivCloseTopicPageView.setOnClickListener(null);
      target.ivCloseTopicPage = null;

      btIssueTopicView.setOnClickListener(null);
      target.btIssueTopic = null;
      target.etTopicIntroduce = null;
      target.tvTopicIntroduce = null;
    }
  }
}
