/*
 * Connects the balance screen's view fields to the views in its layout and routes clicks on the
 * back, top-up and withdrawal views to the activity's onViewClicked. bind looks up each required
 * view by id, casts it to the field's type, assigns it to the target, and attaches a debounced
 * click listener to the three clickable views. It returns an InnerUnbinder that keeps those three
 * views, so that unbind can remove their listeners and null every bound field. unbind may run only
 * once; a second call throws.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyBalanceActivity$$ViewBinder<T extends MyBalanceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder is created first so that each clickable view can be stored on it as soon as
      // it is bound.
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      // The description string names the field and the method, so the error raised when this id is
      // absent from the layout says which binding failed.
      view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
      target.tvTitleBack = (TextView) finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
      unbinder.tvTitleBackView = view;
      // Each listener brackets the activity callback between instrumentation enter and exit calls,
      // so the timed click covers only onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onViewClicked(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      // Views with no click handler are looked up and cast in one expression and are not kept on
      // the unbinder, because there is no listener to remove later.
      target.tvTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'"), R.id.tvTitleText, "field 'tvTitleText'");
      target.tvBalance = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'"), R.id.tvBalance, "field 'tvBalance'");
      view = finder.findRequiredView(source, R.id.tvTopUp, "field 'tvTopUp' and method 'onViewClicked'");
      target.tvTopUp = (TextView) finder.castView(view, R.id.tvTopUp, "field 'tvTopUp'");
      unbinder.tvTopUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onViewClicked(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      view = finder.findRequiredView(source, R.id.tvWithdrawDeposit, "field 'tvWithdrawDeposit' and method 'onViewClicked'");
      target.tvWithdrawDeposit = (TextView) finder.castView(view, R.id.tvWithdrawDeposit, "field 'tvWithdrawDeposit'");
      unbinder.tvWithdrawDepositView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onViewClicked(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      target.rvBalanceDetail = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvBalanceDetail, "field 'rvBalanceDetail'"), R.id.rvBalanceDetail, "field 'rvBalanceDetail'");
      target.rlNullNormal = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlNullNormal, "field 'rlNullNormal'"), R.id.rlNullNormal, "field 'rlNullNormal'");
      target.rlPb = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.rlPb, "field 'rlPb'"), R.id.rlPb, "field 'rlPb'");
      return unbinder;
    }

    /**
     * Subclasses can override this hook to return their own unbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the three clickable views so that their listeners can be cleared
     * without looking the views up again.
     */
    protected static class InnerUnbinder<T extends MyBalanceActivity> implements Unbinder {
      private T target;

      View tvTitleBackView;

      View tvTopUpView;

      View tvWithdrawDepositView;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call fails here instead of
        // clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
      }

      protected void unbind(T target) {
        // Listeners are removed from the stored views, and every field is nulled so the activity
        // no longer holds the views.
        tvTitleBackView.setOnClickListener(null);
        target.tvTitleBack = null;
        target.tvTitleText = null;
        target.tvBalance = null;
        tvTopUpView.setOnClickListener(null);
        target.tvTopUp = null;
        tvWithdrawDepositView.setOnClickListener(null);
        target.tvWithdrawDeposit = null;
        target.rvBalanceDetail = null;
        target.rlNullNormal = null;
        target.rlPb = null;
      }
    }
}
