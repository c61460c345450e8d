/*
 * Lets the user type a six-digit SMS code and checks it with the server for the flow named by the
 * pageType extra: "setPhone", "pwd", "setWx" or "setBindNewPhone". redirectTo puts the phone, the
 * page type and an optional earlier code into the Intent, and onCreate reads them back. initView
 * picks the title and the number shown, initData starts the resend countdown, and finishing the
 * code input sends it to the request method that matches the page type. Every request, including a
 * resend through sendCode, shares the isCanClick flag and the load dialog, and goes back to the UI
 * thread before it touches views or opens the next screen.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.CheckPhoneNumber;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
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

public class UpdateReceivePhoneActivity extends BaseActivity {

    /**
     * Set by the ViewBinder during ButterKnife.bind and set to null again on unbind, so they are
     * only usable between those two calls.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvReceiveCodeTitle;
    VerificationCodeEditText vCETReceive;
    TextView tvReceiveCountDown;
    TextView tvBanner;
    /**
     * New phone number from the Intent. When it is empty, the display and sendCode use
     * AppUtil.getUserPhone() instead.
     */
    private String mUserNewPhone;
    /**
     * Chooses the verification flow. An empty value, or any value other than the four handled
     * strings, makes code completion and resend do nothing.
     */
    private String mPageType;
    private LoadDialog mLoadDialog;
    /**
     * Code from an earlier step. It is only read by the "setBindNewPhone" flow, which sends it to
     * the server as updatePhoneCode.
     */
    private String mSetBindNewPhoneCode;
    /**
     * Busy flag, true while a request is in flight. Every request method returns early while it is
     * set, and clears it on the UI thread when the call ends.
     */
    private boolean isCanClick;

    /**
     * 跳转到获取短信验证码的页面（设置用户手机号/更新用户手机号）
     */
    public static void redirectTo(Context context, String userNewPhone, String pageType) {
        // No newPhoneCode extra is set here, so a "setBindNewPhone" page opened this way finds
        // mSetBindNewPhoneCode null and never submits its code.
        Intent intent = new Intent(context, UpdateReceivePhoneActivity.class);
        intent.putExtra("userNewPhone", userNewPhone);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * 跳转到获取短信验证码的页面（设置用户新手机号）
     */
    public static void redirectTo(Context context, String userNewPhone, String pageType, String newPhoneCode) {
        Intent intent = new Intent(context, UpdateReceivePhoneActivity.class);
        intent.putExtra("userNewPhone", userNewPhone);
        intent.putExtra("pageType", pageType);
        // This overload is the only one that supplies the code that updateBindNewPhone needs.
        intent.putExtra("newPhoneCode", newPhoneCode);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter: all network work is done directly in this activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is inflated, the views bound and the extras read before super.onCreate, so
        // the fields and views are ready when the base class runs its own setup.
        setContentView(R.layout.activity_updata_phone_receive_code);
        ButterKnife.bind(this);
        mUserNewPhone = getIntent().getStringExtra("userNewPhone");
        mPageType = getIntent().getStringExtra("pageType");
        mSetBindNewPhoneCode = getIntent().getStringExtra("newPhoneCode");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 开始计时
     */
    private void countDown() {
        // Counts down 60 seconds in 1-second ticks. With 45300 ms left, for example, integer
        // division gives 45 and the label reads the resend text followed by "(45s)".
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick so the label cannot trigger a resend while the countdown
                // runs. onFinish enables it again.
                tvReceiveCountDown.setClickable(false);
                tvReceiveCountDown.setTextColor(getResources().getColor(R.color.gray));
                tvReceiveCountDown.setText(getString(R.string.login_anew_send) + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Once the timer ends, the label becomes clickable again and turns from gray back
                // to orange.
                tvReceiveCountDown.setClickable(true);
                tvReceiveCountDown.setText(getString(R.string.login_anew_send));
                tvReceiveCountDown.setTextColor(getResources().getColor(R.color.orange));
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before finishing and records the visit time through the base class.
        // The title back button and a failed bind both come through here as well.
        shutDownSoftInputFromWindow();
        super.visitTimeRecord(getLocalClassName());
        finish();
        // Plays the "previous" animation pair, the reverse of the ac_anim_in and ac_anim_out used
        // when moving forward.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        // A new phone means a binding flow: the banner is hidden and the masked new number is
        // shown. Otherwise the safety-verify title is shown with the account's own phone.
        if (!TextUtils.isEmpty(mUserNewPhone)) {
            tvBanner.setVisibility(View.GONE);
            tvTitleText.setText(getString(R.string.ac_binding_phone_code));
            tvReceiveCodeTitle.setText("短信验证码已发送至 " + CheckPhoneNumber.hidePhone(mUserNewPhone));
        } else {
            tvTitleText.setText(getString(R.string.activity_safety_verify));
            tvReceiveCodeTitle.setText("短信验证码已发送至 " + CheckPhoneNumber.hidePhone(AppUtil.getUserPhone()));
        }
    }

    @Override
    protected void initData() {
        // The countdown starts as soon as the page opens, so the first resend is blocked for 60
        // seconds.
        countDown();
    }

    @Override
    protected void initListener() {
        // Nothing happens while typing. Requests are sent only from onInputCompleted.
        vCETReceive.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                LogUtils.i("TEST123", s.toString() + "---");
                // The keyboard is closed before any request starts, so it does not cover the load
                // dialog.
                shutDownSoftInputFromWindow();
                String messageCode = s.toString();
                // Guards against empty input before dispatch. Length is checked later, inside the
                // request methods.
                if (TextUtils.isEmpty(messageCode)) return;
                if (!TextUtils.isEmpty(mPageType)) {
                    switch (mPageType) {
                        case "setPhone":
                            getUpdatePhoneCode(messageCode);
                            break;
                        case "pwd":
                            getUpdatePwdCode(messageCode);
                            break;
                        case "setWx":
                            getAddWxCode(messageCode);
                            break;
                        case "setBindNewPhone":
                            // Binding a new phone needs both the new number and the earlier code
                            // from the Intent. If either is missing, completing the input does
                            // nothing.
                            if (!TextUtils.isEmpty(mSetBindNewPhoneCode) && !TextUtils.isEmpty(mUserNewPhone)) {
                                updateBindNewPhone(s.toString(), mUserNewPhone, mSetBindNewPhoneCode);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 设置手机（获取设置手机的code码）
     */
    private void getUpdatePhoneCode(String messageCode) {
        // Second and later calls are ignored while a request from any flow is still running.
        if (isCanClick){
            return;
        }else {
            isCanClick = true;
        }
        showDialog();
        if (TextUtils.isEmpty(messageCode)) return;
        // Only codes of exactly six characters are sent, which matches the code_length=6 that
        // sendCode asks the server for.
        if (messageCode.length() != 6) return;
        // Sends the account's own phone from AppUtil, not mUserNewPhone, together with the user id
        // and the typed code.
        TMNetWork.doGet("UpdateReceivePhoneActivity",
                "/app/addPhone?user_id=" + AppUtil.getUserId() + "&phoneNumbers=" +
                AppUtil.getUserPhone()+ "&" + "phoneCode=" + messageCode, new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp callbacks run off the main thread, so dialog and flag changes are
                        // posted to the UI thread. A failure here shows no message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is read before the success check
                        // and also logged.
                        String result = response.body().string();
                        LogUtils.i("TESTUPDATEPHONE", result);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                LogUtils.i("TESTUPDATEPHONE", code + "----");
                                // Code "200" means the check passed: data.updatePhoneCode is
                                // passed to UpdatePhoneSetNewPhoneActivity and this page finishes.
                                // "40005" shows a wrong-code toast, and any other code ends
                                // silently.
                                if ("200".equals(code)) {
                                    String updatePhoneCode = jsonObject.getJSONObject("data").getString("updatePhoneCode");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UpdatePhoneSetNewPhoneActivity.redirectTo(UpdateReceivePhoneActivity.this, updatePhoneCode);
                                            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                            finish();
                                        }
                                    });
                                } else if ("40005".equals(code)) {
                                    ToastUtils.showLongToastSafe("验证码错误，请检查后重试");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs on every response path, whatever the JSON held, so the dialog is
                        // closed and the busy flag cleared even after a parse error or a non-2xx
                        // status.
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

    /**
     * 添加微信（获取code码）
     */
    private void getAddWxCode(String messageCode) {
        if (isCanClick){
            return;
        }else {
            isCanClick = true;
        }
        showDialog();
        if (TextUtils.isEmpty(messageCode)) return;
        if (messageCode.length() != 6) return;
        // Verifies the code for the "setWx" flow, using the user id only, with no phone number in
        // the query.
        TMNetWork.doGet("UpdateReceivePhoneActivity",
                "/app/addWxCheckCode?user_id=" + AppUtil.getUserId() + "&phoneCode=" + messageCode, new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        LogUtils.i("TESTUPDATEWX", result);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                LogUtils.i("TESTUPDATEWX", code + "----");
                                // This endpoint reports success as "150003" rather than "200".
                                // data.addWxCode is then handed to SetBindWxActivity.
                                if ("150003".equals(code)) {
                                    String addWxCode = jsonObject.getJSONObject("data").getString("addWxCode");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SetBindWxActivity.redirectTo(UpdateReceivePhoneActivity.this, addWxCode);
                                            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                            finish();
                                        }
                                    });
                                } else if ("40005".equals(code)) {
                                    ToastUtils.showLongToastSafe("验证码错误，请检查后重试");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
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

    /**
     * 修改密码前验证code是否正确
     */
    private void getUpdatePwdCode(String messageCode) {
        if (isCanClick){
            return;
        }else {
            isCanClick = true;
        }
        showDialog();
        if (TextUtils.isEmpty(messageCode)) return;
        if (messageCode.length() != 6) return;
        // Same pattern as getUpdatePhoneCode, but against the password endpoint, with the account
        // phone and user id.
        TMNetWork.doGet("UpdateReceivePhoneActivity",
                "/app/updatePwd?phoneNumbers=" + AppUtil.getUserPhone() + "&" +
                "phoneCode=" + messageCode + "&user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        LogUtils.i("TESTUPDATEPWD", result);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                LogUtils.i("TESTUPDATEPWD", code + "----");
                                // On "200", data.updatePwdCode is passed to LoginSetPwdActivity
                                // and this page finishes. "40005" shows the wrong-code toast.
                                if ("200".equals(code)) {
                                    String updatePwdCode = jsonObject.getJSONObject("data").getString("updatePwdCode");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoginSetPwdActivity.redirectTo(UpdateReceivePhoneActivity.this, updatePwdCode);
                                            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                            finish();
                                        }
                                    });
                                } else if ("40005".equals(code)) {
                                    ToastUtils.showLongToastSafe("验证码错误，请检查后重试");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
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

    /**
     * 更新绑定的手机号
     */
    private void updateBindNewPhone(String receivePhoneCode, String newPhone, String newPhoneCode) {
        // Unlike the other verify methods, this one does no length check. It relies on
        // onInputCompleted having received a non-empty code.
        if (isCanClick){
            return;
        }else {
            isCanClick = true;
        }
        showDialog();
        // Sends the new phone, the typed code and, as updatePhoneCode, the code from the earlier
        // step, so the server can link this request to that step.
        TMNetWork.doGet("UpdateReceivePhoneActivity",
                "/app/addPhone?user_id=" + AppUtil.getUserId() + "&phoneNumbers=" +
                        newPhone + "&phoneCode=" + receivePhoneCode + "&updatePhoneCode=" + newPhoneCode,
                new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure here shows the send-error toast, unlike the
                                // silent failures in the other verify methods.
                                ToastUtils.showShortToast(getString(R.string.verification_code_send_error));
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        LogUtils.i("TESTNEWPHONE", result);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                // In this flow "40006" means success. The returned data.phone is
                                // saved to preferences before UpdateSuccessActivity opens, so
                                // later reads of the user phone see the new number.
                                if ("40006".equals(code)) {
                                    MySharedPreferences.setUserPhone(jsonObject.getJSONObject("data").getString("phone"),
                                            UIUtils.getContext());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UpdateSuccessActivity.redirectTo(UpdateReceivePhoneActivity.this);
                                            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                            finish();
                                        }
                                    });
                                } else {
                                    // Any other code shows a long toast and leaves through
                                    // onBackPressed, which finishes this page.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToast("绑定失败，请稍后重试");
                                            onBackPressed();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after every response path, so the dialog is closed and the flag
                        // cleared even when the page is already finishing.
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

    /**
     * 关闭软键盘
     */
    private void shutDownSoftInputFromWindow() {
        // Uses the decor view's window token so the keyboard is hidden whichever view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * Reached through the ViewBinder's debounced listeners for the back title and the countdown
     * label only.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvReceiveCountDown:
                // Maps the page type to the code_type that sendCode documents: "setPhone" sends 6,
                // "pwd" 5, "setWx" 4 and "setBindNewPhone" 3.
                if (TextUtils.isEmpty(mPageType)) break;
                if (("setPhone").equals(mPageType)) {
                    sendCode("6");
                } else if ("pwd".equals(mPageType)) {
                    sendCode("5");
                } else if ("setWx".equals(mPageType)) {
                    sendCode("4");
                }else if ("setBindNewPhone".equals(mPageType))
                    if (!TextUtils.isEmpty(mUserNewPhone)) {
                        // A bind resend needs a new number. Without one, sendCode would target the
                        // account phone.
                        sendCode("3");
                    }
                break;
        }
    }

    private void showDialog() {
        // Created lazily, then the same LoadDialog is reused for every request.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        // Does nothing when no request has shown a dialog yet.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * 发送短信
     * @param code_type :
     *          3、解绑并绑定手机 4、添加微信 5、修改密码 6、设置手机号
     */
    private void sendCode(String code_type) {
        // Shares the busy flag with the verify methods, so a resend cannot overlap a code check.
        if (isCanClick) return;
        else isCanClick = true;
        showDialog();
        // Sends the code to mUserNewPhone when set, otherwise to the account phone. Always asks
        // for six digits, to match the length check in the verify methods.
        TMNetWork.doGet("UpdateReceivePhoneActivity",
                "/user/phoneCode?phoneNumbers=" + (TextUtils.isEmpty(mUserNewPhone) ? AppUtil.getUserPhone() : mUserNewPhone) +
                        "&code_type=" + code_type + "&code_length=6",
                new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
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
                        String result = response.body().string();
                        LogUtils.i("TESTSENDCODE", result);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                // Only "40003" restarts the 60-second countdown. "40004", "40001"
                                // and "40002" just show a toast, and any other code shows nothing.
                                if ("40003".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissDialog();
                                            countDown();
                                            ToastUtils.showLongToast("验证码发送成功");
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
                        // Runs on every response path, so the flag is cleared even when the code
                        // was unknown or the JSON failed to parse.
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
        // Reports the key press to the instrumentation library before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart()
    {
        // Each lifecycle override brackets the super call with instrumentation begin and end hooks
        // and leaves the default behavior unchanged.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart()
    {
        // Start and stop notify the instrumentation state monitor before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    public NBSTraceUnit _nbs_trace;
}
