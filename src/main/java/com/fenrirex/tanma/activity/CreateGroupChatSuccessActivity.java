/*
 * Shows a confirmation screen after a group chat is created, and closes it after a five-second
 * countdown or when the user taps either back control. onCreate binds the layout's views before
 * calling the base class onCreate. initView then sets the title text and starts the countdown.
 * Each tick updates the countdown label, and the finish runs the same onBackPressed path as the
 * two buttons. onBackPressed records the visit time, finishes the activity and applies a slide-out
 * animation, while the other lifecycle overrides wrap their super calls with performance
 * instrumentation.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class CreateGroupChatSuccessActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvConversionTitle)
    TextView tvConversionTitle;
    @BindView(R.id.btCreateGroupBack)
    Button btCreateGroupBack;
    @BindView(R.id.tvGroupCreateSuccessCountDown)
    TextView tvGroupCreateSuccessCountDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The content view is set and the views are bound before super.onCreate, so the bound
        // fields are already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_create_group_success);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void countDown(){
        // Five seconds in total with a tick about every second. Integer division in onTick
        // truncates, so 4,987 ms remaining shows as 4.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGroupCreateSuccessCountDown.setText(millisUntilFinished / 1000 + "s后，页面关闭");
            }

            @Override
            public void onFinish() {
                // Closing goes through onBackPressed, so the visit-time record and the exit
                // animation apply here as well.
                onBackPressed();
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. finish ends the activity, and the transition set
        // right after it picks the exit animation.
        visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, CreateGroupChatSuccessActivity.class));
    }

    @Override
    protected void initView() {
        tvConversionTitle.setText("创建社群");
        // The countdown starts only here, after the views are bound, because its ticks write to
        // the bound countdown label.
        countDown();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvTitleBack, R.id.btCreateGroupBack})
    public void onViewClicked(View view) {
        // Both back controls share one path; any other id is ignored.
        switch (view.getId()) {
            case R.id.tvTitleBack:
            case R.id.btCreateGroupBack:
                this.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded for instrumentation and then left to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket the super call.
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
        // The start is reported before super, and only an end marker comes after.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super, with no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Nullable
    @Override
    protected BasePresenter selectPresenter() {
        // This screen runs without a presenter.
        return null;
    }
}
