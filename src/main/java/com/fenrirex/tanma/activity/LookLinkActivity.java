/*
 * Shows one web page in a WebView with an optional title, opened through redirectTo, which passes
 * the URL and title as the intent extras link and linkTitle. onCreate binds the views and reads
 * both extras into fields. initData puts the title on screen and loads the URL. Both the back
 * image and the back key end in onBackPressed, which records visit time, finishes the activity and
 * plays the reverse transition. The remaining lifecycle overrides wrap the base behavior in NBS
 * instrumentation calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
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

public class LookLinkActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    ImageView ivLookLinkPage;
    TextView tvLookLinkTitleText;
    WebView wbLookLink;
    private String mLink;
    private String mLinkTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout is set and bound with ButterKnife, and both extras are read, before
        // super.onCreate is called, so the views and fields are filled before the base onCreate
        // runs.
        setContentView(R.layout.activity_look_link);
        ButterKnife.bind(this);
        mLink = getIntent().getStringExtra("link");
        mLinkTitle = getIntent().getStringExtra("linkTitle");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 页面跳转
     */
    public static void redirectTo(Context context, String link, String title) {
        // These extra keys must match the getStringExtra keys read in onCreate; a null title is
        // accepted because initData skips an empty one.
        Intent intent = new Intent(context, LookLinkActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("linkTitle", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A null or empty title leaves the layout's own text in place; the link is loaded either
        // way.
        if (!TextUtils.isEmpty(mLinkTitle)) {
            tvLookLinkTitleText.setText(mLinkTitle);
        }
        wbLookLink.loadUrl(mLink);
    }


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Called by the view binder when the back image is clicked, so it takes the same exit path as
     * the back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Visit time is recorded under the local class name before finish, and the transition is
        // overridden after finish so the exit uses the reverse animations.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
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
