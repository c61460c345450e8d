/*
 * Runs a verification step for one of three flows. The flow is chosen by the pageType extra, the
 * screen shows the user's phone number as returned by CheckPhoneNumber.hidePhone, and tapping
 * btGetCode requests a verification code for that number, using a type code chosen from the page
 * type. The request goes through TMNetWork, and every result is handed back to the UI thread. On
 * response code 40003 the screen opens UpdateReceivePhoneActivity with the same page type and
 * finishes. isCanClick blocks a second request while one is in flight and is cleared after a
 * failure or any response.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.CheckPhoneNumber;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 安全验证页面，向当前绑定手机发送验证码
 */

public class UpdatePhoneActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are assigned by the view binder; they are null until ButterKnife.bind runs in
     * onCreate.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvPhoneTitle;
    Button btGetCode;

    /**
     * This is read once in onCreate; it selects the code type and is passed on to the next screen.
     */
    private String mPageType;
    /**
     * The dialog is created on the first showDialog call and reused afterwards.
     */
    private LoadDialog mLoadDialog;
    /**
     * Set true when a code request starts and back to false on failure or after any response, so a
     * repeat tap while waiting does nothing.
     */
    private boolean isCanClick;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_updata_phone_verify);
        ButterKnife.bind(this);
        // The extra is read and the views are bound before super.onCreate, so both are set when
        // the base class's onCreate runs.
        mPageType = getIntent().getStringExtra("pageType");
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * @param mContext
     * @describe 跳转到安全验证页面
     */
    public static void redirectTo(Context mContext, String pageType) {
        Intent intent = new Intent(mContext, UpdatePhoneActivity.class);
        intent.putExtra("pageType", pageType);
        mContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());
        finish();
        // The visit is recorded and the activity finishes before the exit animation pair is
        // applied.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.activity_safety_verify));
        tvPhoneTitle.setText("当前绑定手机号为 " + CheckPhoneNumber.hidePhone(AppUtil.getUserPhone()));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.btGetCode:
                // With no page type, no request is made.
                if (TextUtils.isEmpty(mPageType)) return;

                // 6设置手机 5修改登录密码 4设置微信号
                if ("setPhone".equals(mPageType)) {
                    getVerificationCode("6");
                } else if ("pwd".equals(mPageType)) {
                    getVerificationCode("5");
                } else if ("setWx".equals(mPageType)) {
                    getVerificationCode("4");
                }
                break;
        }
    }

    private void showDialog() {
        // The dialog is created lazily and shown through the support fragment manager.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        // This does nothing if showDialog was never called.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * @param codeType 5是修改密码，6是设置手机号
     * @describe 获取验证码请求
     */
    private void getVerificationCode(String codeType) {
        // This guard rejects a second request while the previous one is still waiting for its
        // callback.
        if (isCanClick) return;
        isCanClick = true;

        showDialog();
        // The query carries the current user's phone, the type code and a fixed code length of 6;
        // for code type 6 it ends with &code_type=6&code_length=6.
        TMNetWork.doGet("UpdatePhoneActivity", "/user/phoneCode?phoneNumbers=" + AppUtil.getUserPhone()
                        + "&code_type=" + codeType + "&code_length=6",
                new OkHttpResultCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // All UI work is posted with runOnUiThread, so it runs on the main thread
                        // whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(getString(R.string.verification_code_send_error));
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once into result before the status check, and it is
                        // logged whatever the status.
                        final String result = response.body().string();
                        LogUtils.i("TESTSENDCODE", result);
                        // Only a successful HTTP status is parsed, and the JSON code field then
                        // selects the message. Any other code, a failed status or a parse error
                        // shows nothing beyond the final dialog dismissal.
                        if (response.isSuccessful()) {
                            try {
                                String code = new JSONObject(result).getString("code");
                                // 40003 is the only branch that moves on: it opens
                                // UpdateReceivePhoneActivity with an empty first argument and the
                                // same page type, then finishes this screen.
                                if ("40003".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissDialog();
                                            ToastUtils.showLongToast("验证码发送成功");
                                            UpdateReceivePhoneActivity.redirectTo(UpdatePhoneActivity.this, "", mPageType);
                                            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                            finish();
                                        }
                                    });
                                } else if ("40004".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToast("验证码发送失败");
                                        }
                                    });
                                } else if ("40001".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToast("该手机号已被绑定");
                                        }
                                    });
                                } else if ("40002".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToast("验证码发送太频繁，请1小时后重试");
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs on every response path, including success, so the dialog is
                        // dismissed and isCanClick is cleared even when no code matched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }

                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded before normal handling, and the result of the base method is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart and resume overrides bracket the base call with begin and end
        // instrumentation.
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
