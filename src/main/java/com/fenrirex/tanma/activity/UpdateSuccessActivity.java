/*
 * Shows a confirmation screen that closes itself after a five-second countdown, or earlier when
 * the user taps back or close. onCreate binds the views. initView then sets the title and starts a
 * CountDownTimer: its ticks update the countdown label and its finish calls onBackPressed. Every
 * exit path goes through onBackPressed, which records the visit time, finishes the activity and
 * plays the reverse transition. The remaining lifecycle overrides only wrap the base calls with
 * tracing hooks.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * describe: 修改成功
 */
public class UpdateSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvCountdown;
    Button btClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_updata_success);
        // The fields are non-null only after this bind, so anything run from super.onCreate that
        // reads them depends on binding first.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void redirectTo(Context fromContext) {
        Intent intent = new Intent(fromContext, UpdateSuccessActivity.class);
        fromContext.startActivity(intent);
    }

    private void countDown() {
        // The timer runs for 5000 ms in total and ticks every 1000 ms. millisUntilFinished / 1000
        // uses integer division and truncates, so a tick at 3,999 ms shows 3s.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdown.setText("请点击关闭页面将于" + millisUntilFinished / 1000 + "s后自动关闭");
            }

            @Override
            public void onFinish() {
                // Reuses the back path, so a timed close records the visit and plays the same
                // transition as a manual close.
                onBackPressed();
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        // The title text is fixed here and is not taken from a string resource.
        tvTitleText.setText("修改密码");
        countDown();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
    }

    /**
     * The title back label and the close button both end in onBackPressed. Ids that are not listed
     * fall through and are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack://返回
                onBackPressed();
                break;
            case R.id.btClose://返回
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
