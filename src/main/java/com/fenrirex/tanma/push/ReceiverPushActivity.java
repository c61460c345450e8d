/*
 * Activity opened when a push notification is clicked. It reads the message's JSON body, pulls
 * push_id and route from its extra object, relaunches the app through SplashActivity with them,
 * then finishes itself. The lifecycle overrides only add tracing calls around the base behaviour.
 */
package com.fenrirex.tanma.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.fenrirex.tanma.activity.SplashActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiverPushActivity extends UmengNotifyClickActivity {
    private static String TAG = ReceiverPushActivity.class.getName();
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Expects a JSON body such as {"extra":{"push_id":"12","route":"home"}}. A missing or empty
     * body launches nothing.
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonStr = new JSONObject(body);
                JSONObject jsonExtra = jsonStr.getJSONObject("extra");
                String push_id = jsonExtra.getString("push_id");
                String route = jsonExtra.getString("route");
                startActivity(push_id, route);
            } catch (JSONException e) {
                e.printStackTrace();
                startActivity("", "");
            }
        }
    }

    /**
     * Extras are added only when both values are non-empty, so a route with an empty push_id opens
     * SplashActivity with no extras. finish then removes this relay screen.
     */
    private void startActivity(String push_id, String route) {

        Intent Al = new Intent(this, SplashActivity.class);
        if (!TextUtils.isEmpty(push_id) && !TextUtils.isEmpty(route)) {
            Al.putExtra("push_id", push_id);
            Al.putExtra("route", route);
        }
        // Resolves to the framework Activity.startActivity(Intent), not this two-argument
        // overload.
        startActivity(Al);
        finish();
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
