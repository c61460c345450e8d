/*
 * Shows a result screen whose texts come entirely from intent extras. Callers start it through one
 * of two static launchers, and initView copies those extras into the bound text views, using a
 * default header when none is given. Both tvTitleBack and tvBackLook leave through onBackPressed,
 * which records the visit time, finishes and plays a bottom exit animation. The remaining
 * lifecycle overrides wrap the base calls with NBS instrumentation.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
 * @describe 充值成功页面
 */

public class TopUpSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * These are package-private so the view binder can assign them during ButterKnife.bind; they
     * are null before binding and again after unbind.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvBackLook;
    TextView tvStandbyBackLook;
    TextView tvTitle;

    private String title, payDetail, standbyDetail;
    private String mHeadTitle;

    @Override
    protected void onCreate(Bundle bundle) {
        // Layout inflation and binding run before super.onCreate, so the view fields are already
        // set when the base class's onCreate runs.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_top_up_success);
        ButterKnife.bind(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * @describe 跳转到结果页面，带标题、详情和备用详情
     */
    public static void redirectTo(Context mContext, String payTitle, String payDetail, String standbyDetail) {
        Intent intent = new Intent(mContext, TopUpSuccessActivity.class);
        intent.putExtra("payTitle", payTitle);
        intent.putExtra("payDetail", payDetail);
        intent.putExtra("standbyDetail", standbyDetail);
        mContext.startActivity(intent);
    }

    /**
     * @describe 跳转到结果页面，带自定义头部标题
     */
    public static void redirectToAddedServicesWay(Context mContext, String headTitle,
                                                  String payTitle, String payDetail) {
        Intent intent = new Intent(mContext, TopUpSuccessActivity.class);
        intent.putExtra("payTitle", payTitle);
        intent.putExtra("payDetail", payDetail);
        intent.putExtra("headTitle", headTitle);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Absent extras come back as null. For the header, TextUtils.isEmpty treats null and ""
        // alike, so a page opened through redirectTo, or one given an empty headTitle, shows the
        // default string.
        title = getIntent().getStringExtra("payTitle");
        payDetail = getIntent().getStringExtra("payDetail");
        standbyDetail = getIntent().getStringExtra("standbyDetail");
        mHeadTitle = getIntent().getStringExtra("headTitle");

        tvTitleText.setText(TextUtils.isEmpty(mHeadTitle) ? getString(R.string.activity_top_up) : mHeadTitle);
        tvTitle.setText(title);
        tvBackLook.setText(payDetail);
        tvStandbyBackLook.setText(standbyDetail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // The visit is recorded before finish. The transition override follows finish so that it
        // applies to this activity's exit.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    public void onViewClicked(View view) {
        // Both clickable views close the screen the same way; any other id does nothing.
        switch (view.getId()) {
            case R.id.tvTitleBack:
            case R.id.tvBackLook:
                onBackPressed();
                break;
        }
    }

    /**
     * This override and the lifecycle overrides below each call through to the base method, so
     * normal handling is unchanged apart from the recorded events.
     */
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
        // Start and stop are reported to the application state monitor before the base method
        // runs.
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
