/*
 * Shows the platform agreement, read from a bundled asset text file, and closes on back, on
 * confirm, or on the title's back text. initView sets the title and loads "agreement.txt" into the
 * text view. Both click targets and the system back key go through onBackPressed, which records a
 * visit time with the base class before finishing with a custom transition. The other lifecycle
 * overrides only add instrumentation calls around the base behavior.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AgreementActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }

    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvAgreement;
    Button btAgConfirm;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before finish, under the activity's local class name.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }


    /**
     * Opens fileName plus ".txt" from assets, so "agreement" reads "agreement.txt", and decodes it
     * as GB2312, so the asset must be stored in that encoding. Every line, including the last,
     * gets a "\n". On an IOException the stack trace is printed and an empty string is returned,
     * which leaves the agreement view blank.
     */
    public static String readAssetsTxt(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            InputStreamReader isr = new InputStreamReader(is, "GB2312");
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder result = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                result.append(line + "\n");
            }
            reader.close();
            isr.close();
            is.close();
            System.out.println(result.toString());
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void initView() {
        tvTitleText.setText("热群平台协议");
        // A missing or unreadable asset gives an empty agreement text, not an error.
        tvAgreement.setText(readAssetsTxt(this, "agreement"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm falls through to the back-text case, so both close the screen the same way
            // as the back key, visit-time record included.
            case R.id.btAgConfirm:
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to instrumentation and then handled normally.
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
