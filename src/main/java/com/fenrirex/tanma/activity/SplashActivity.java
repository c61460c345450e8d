/*
 * Launch screen. onCreate copies the push extras into SampleApplicationLike statics and reports
 * the push click. When message_ext_content is absent, it falls back to the ext extra or to a JSON
 * of all extras, then starts a two-second wait. After the wait, lookUserAgreement routes by stored
 * flags to the agreement dialog, GuideActivity, LoginActivity or MainActivity. Paths that open
 * LoginActivity leave the splash open; it then closes on a successful LoginStateEvent or on the
 * closeSplashActivity string from the default bus.
 */
package com.fenrirex.tanma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.UserAgreementDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Wait before routing, in milliseconds, as passed to Thread.sleep.
     */
    private final long delayedTime = 2000;
    private String mPushId;
    private String mPushRoute;
    private String mExtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_guide_splash);
        super.onCreate(savedInstanceState);
        LogUtils.i("TESTREGID", "-----");
        EventBus.getDefault().register(this);
        mPushId = getIntent().getStringExtra("push_id");
        mPushRoute = getIntent().getStringExtra("route");
        mExtContent = getIntent().getStringExtra("message_ext_content");
        // The push id and route are stored at once; the ext content is stored only after
        // checkImPushExt may have filled it in.
        SampleApplicationLike.mPushId = mPushId;
        SampleApplicationLike.mPushRoute = mPushRoute;
        //应对IMMOB推送ext问题
        checkImPushExt(getIntent());

        // The fallback builds JSON text from any non-null extras Bundle, and even an empty Bundle
        // yields {}, so notifications are cleared whenever the Intent carries extras.
        if (!TextUtils.isEmpty(mExtContent)) {
            AppUtil.clearAllNotification();
        }
        SampleApplicationLike.mPushMessageExt = mExtContent;
        //上报统计第三方推送
        delayedStart();
        // pushUp is started right away; only the routing waits for delayedStart.
        pushUp();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 检查IMMOB第三方推送ext参数
     *
     * @param intent intent
     */
    private void checkImPushExt(Intent intent) {
        // Runs only when message_ext_content was missing or empty.
        if (TextUtils.isEmpty(mExtContent) && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // The cast requires any ext extra to be a String; when it is missing or empty, every
            // extra is copied into a JSON object instead.
            mExtContent = (String) extras.get("ext");
            LogUtils.i("TESTEXT", "ext:" + mExtContent);
            if (TextUtils.isEmpty(mExtContent)) {
                Set<String> keySet = extras.keySet();
                if (keySet != null) {
                    JSONObject jsonObject = new JSONObject();
                    for (String key : keySet) {
                        // getString gives null for a non-String value, and org.json's put removes
                        // the key on null, so only String extras survive; for example push_id 7 as
                        // a String plus a boolean flag gives {"push_id":"7"}.
                        String value = extras.getString(key);
                        try {
                            jsonObject.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mExtContent = NBSJSONObjectInstrumentation.toString(jsonObject);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs; the new Intent's extras are not read, and getIntent still returns the first
        // Intent.
        LogUtils.i("TESTVIVO", "VIVO....");
        super.onNewIntent(intent);
    }

    /**
     * 点击事件上报
     */
    private void pushUp() {
        // No request is sent without a push id, so a normal launch reports nothing.
        if (TextUtils.isEmpty(mPushId)) {
            return;
        }
        LogUtils.i("TESTPUSHUP", "push_id:" + mPushId);
        // The report's response is only logged, and a failure is ignored.
        TMNetWork.doBackStageGet("SplashActivity", "/admin/pushStatistics?push_id=" + mPushId + "&user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTPUSHUP", "上报成功:" + string);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 登录成功关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent loginStateEvent) {
        if (loginStateEvent != null && loginStateEvent.isSuccess()) {
            finish();
        }
    }

    /**
     * Also receives every String posted on the default bus; only the exact closeSplashActivity
     * string finishes the splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(String closeSplashActivity) {
        if (!TextUtils.isEmpty(closeSplashActivity) && "closeSplashActivity".equals(closeSplashActivity)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the register in onCreate so neither subscriber fires on a destroyed splash.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void delayedStart() {
        // The wait runs on a background thread so the UI thread is not blocked; routing still
        // happens on the UI thread. If the sleep is interrupted it routes right away. A splash
        // destroyed by then (e.g. the screen turned) routes nothing; its new instance routes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delayedTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            lookUserAgreement();
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so Back cannot dismiss the splash; the press is only logged as
        // an event.
        UmCtEventUtils.clickPointEvent("splash_page_return_event", "SplashActivity");
    }

    //查看用户协议
    private void lookUserAgreement() {
        // Each flag counts as set only when it equals 1. newUser decides whether the agreement
        // dialog shows. Once it is set, newUserLogin chooses between the guide-or-login branch and
        // the login-state check, and in that branch lookGuide picks the guide or login. Example:
        // newUser 1, newUserLogin unset and lookGuide 1 open LoginActivity and keep the splash.
        if (TextUtils.isEmpty(MySharedPreferences.getNewUser(this)) || !"1".equals(MySharedPreferences.getNewUser(this))) {
            UserAgreementDialog userAgreementDialog = new UserAgreementDialog();
            //设置Button监听
            userAgreementDialog.fragmentShow(this).setOnTurnDownOrAgreementClickListener(new UserAgreementDialog.OnClickTurnDownOrAgreementListener() {
                @Override
                public void onClickAgreement() {
                    //表示激活app
                    userAgreementDialog.dismiss();
                    //设置已看过新用户隐私协议
                    MySharedPreferences.setNewUser("1", SplashActivity.this);
                    // After agreeing, the guide opens whether or not the guide flag is already
                    // set.
                    GuideActivity.redirectTo(SplashActivity.this);
                    finish();
                }

                @Override
                public void onTurnDown() {
                    userAgreementDialog.dismiss();
                    // Declining finishes without saving the flag, so the dialog shows again on the
                    // next launch.
                    finish();
                }
            });
            // Logged as soon as the dialog is shown, before either button is pressed.
            UmCtEventUtils.clickPointEvent("first_open_tm_event", "SplashActivity");
        } else if (TextUtils.isEmpty(MySharedPreferences.getNewUserLogin(this)) || !"1".equals(MySharedPreferences.getNewUserLogin(this))) {
            if (TextUtils.isEmpty(MySharedPreferences.getLookGuide(UIUtils.getContext())) || !"1".equals(MySharedPreferences.getLookGuide(UIUtils.getContext()))) {
                GuideActivity.redirectTo(this);
                finish();
            } else {
                // No finish here: the splash stays under LoginActivity until a login event or the
                // close string finishes it.
                LoginActivity.redirectTo(this, 1);
            }
        } else {
            if (AppUtil.checkUserLoginState()) {
                MainActivity.redirectTo(this, "Login");
                finish();
            } else {
                LoginActivity.redirectTo(SplashActivity.this, "SplashActivity", 1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This override and the ones below only bracket the super calls with NBS instrumentation.
     */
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
