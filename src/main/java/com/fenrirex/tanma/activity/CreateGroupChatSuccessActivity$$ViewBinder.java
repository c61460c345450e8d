/*
 * Connects CreateGroupChatSuccessActivity's view fields to its layout and sends clicks on two of
 * those views to the activity's onViewClicked. bind looks up each required view in source, casts
 * it to the field's type and stores it on target. It then returns an InnerUnbinder that remembers
 * the two clickable views. Calling unbind on that object detaches their click listeners and nulls
 * every field bind set, after which that unbinder cannot be used again.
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

public class CreateGroupChatSuccessActivity$$ViewBinder<T extends CreateGroupChatSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CreateGroupChatSuccessActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming this field and method if source has no view
    // with this id, so the layout ids and these lookups must stay in step.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The clickable view is kept on the unbinder so that unbind can remove its listener later.
    unbinder.tvTitleBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. The instrumentation enter and exit calls bracket the activity's own handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvConversionTitle, "field 'tvConversionTitle'");
    target.tvConversionTitle = (TextView) finder.castView(view, R.id.tvConversionTitle, "field 'tvConversionTitle'");
    view = finder.findRequiredView(source, R.id.btCreateGroupBack, "field 'btCreateGroupBack' and method 'onViewClicked'");
    target.btCreateGroupBack = (Button) finder.castView(view, R.id.btCreateGroupBack, "field 'btCreateGroupBack'");
    // Kept for the same reason as tvTitleBackView, so unbind can clear this view's listener too.
    unbinder.btCreateGroupBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
      NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupCreateSuccessCountDown, "field 'tvGroupCreateSuccessCountDown'");
    target.tvGroupCreateSuccessCountDown = (TextView) finder.castView(view, R.id.tvGroupCreateSuccessCountDown, "field 'tvGroupCreateSuccessCountDown'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreateGroupChatSuccessActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View btCreateGroupBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared before the fields, because the anonymous listeners still hold the
      // activity and would otherwise keep it reachable through its views.
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.tvConversionTitle = null;
      btCreateGroupBackView.setOnClickListener(null);
      target.btCreateGroupBack = null;
      target.tvGroupCreateSuccessCountDown = null;
    }
  }
}
