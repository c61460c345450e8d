/*
 * Shows a titled web page chosen by the caller: redirectTo puts the url and title into the Intent
 * extras, and onCreate reads them back, sets the title only when it is non-empty, and loads the
 * url into the WebView. The back arrow and the back key both close the screen with the same exit
 * animation, and the remaining overrides only wrap lifecycle and key calls in instrumentation.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 隐私协议
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    public NBSTraceUnit _nbs_trace;
    private TextView tvTitleBack;
    private TextView tvTitleText;
    private String mTitle;
    private String mUrl;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.privacy_policy_ly);
        // The views are looked up by id directly, since this activity has no generated binder.
        mWebView = (WebView) findViewById(R.id.wb);
        tvTitleBack = (TextView) findViewById(R.id.tvTitleBack);
        tvTitleText = (TextView) findViewById(R.id.tvTitleText);
        // Both extras come from redirectTo; a missing extra reads as null.
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        // An empty or missing title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitleText.setText(mTitle);
        }
        mWebView.loadUrl(mUrl);

        // The back arrow goes through onBackPressed so that it closes with the same animation as
        // the back key.
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 跳转隐私策略页面
     *
     * @param allActivity
     */
    public static void redirectTo(Context allActivity, String url, String title) {
        // These extra keys must match the ones onCreate reads.
        Intent intent = new Intent(allActivity, PrivacyPolicyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        allActivity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The transition override follows finish so that the closing uses ac_pre_in and ac_pre_out
        // instead of the default animation.
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides from here on only bracket the super calls with instrumentation
        // begin and end calls.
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
