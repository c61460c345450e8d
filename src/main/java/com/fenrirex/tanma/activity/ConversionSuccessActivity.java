/*
 * Shows the confirmation page after an exchange. redirectTo passes the goods name as the
 * "goods_name" extra, onCreate reads it before super.onCreate, and initView puts it on screen
 * under a fixed title. The title back text and the bottom button both close the page through
 * onBackPressed, which records the visit time and slides the page out.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * 描述：    兑换成功页面
 */
public class ConversionSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvConversionGoodsName;
    Button goodsConversion;
    /**
     * Null when the activity was started without the "goods_name" extra.
     */
    private String goodsName;

    /**
     * 兑换成功
     *
     * @param context   上下文
     * @param goodsName 商品名称
     */
    public static void redirectTo(Context context, String goodsName) {
        // The extra key must match the one read in onCreate, or the name arrives as null.
        Intent intent = new Intent(context, ConversionSuccessActivity.class);
        intent.putExtra("goods_name", goodsName);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_conversion_success);
        ButterKnife.bind(this);
        // Read in onCreate, before super.onCreate, and shown later by initView.
        goodsName = getIntent().getStringExtra("goods_name");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded under the local class name before finishing, so the back key,
        // the back text and the confirm button all record it.
        super.visitTimeRecord(getLocalClassName());
        finish();
        // Called right after finish so the page leaves with the bottom animations instead of the
        // default transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initView() {
        // The title is a fixed string resource, while the goods name comes from the intent.
        tvTitleText.setText(R.string.activity_integral_shopping);
        tvConversionGoodsName.setText(goodsName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        int i = view.getId();
        // The confirm button leaves the page the same way as the title back text, with no separate
        // next screen.
        if (i == R.id.tvTitleBack || i == R.id.goodsConversion) {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the monitoring agent before normal handling, and the super
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers wrap each super lifecycle call so the agent can time it; onStop
        // only reports the stop.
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
