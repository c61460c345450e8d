/*
 * Asks for a phone number after the Wx login and requests an SMS verification code for it; the
 * three login tokens arrive as intent extras written by redirectTo and read in initData. A text
 * watcher keeps userPhone current and tints the button. A click re-validates the number and calls
 * getWxVerificationCode, which blocks overlapping requests with isCanClick and a loading dialog.
 * Server code 40003 opens the code-entry screen, other known codes show a toast, and a successful
 * LoginStateEvent from EventBus closes this screen.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginPhoneActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    EditText wxPhoneEditText;
    Button btWxGetVerificationCode;

    /**
     * Mirrors the last state passed to controlBtColor; true only after an 11-digit number passed
     * isMobile.
     */
    private Boolean isSwitch = false;   //按钮状态
    private GradientDrawable mMGroupDrawable;
    private String userPhone;
    //微信登录成功，传回来的三个字段
    private String accessToken;
    private String openId;
    private String refreshToken;
    /**
     * True while a code request is in flight. It is set in getWxVerificationCode and cleared on
     * the UI thread after a failure or a response.
     */
    private boolean isCanClick;
    /**
     * Created in initData; showDialog and dismissDialog do nothing while it is still null.
     */
    private LoadDialog mLoadDialog;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_wx_login_phone);
        // Binding needs the inflated layout, so it follows setContentView. The initView and
        // initListener overrides dereference the bound fields, so binding must come before those
        // hooks run.
        ButterKnife.bind(this);
        super.onCreate(bundle);
        // Needed for loginStateEvent to receive events; paired with the unregister in onDestroy so
        // a finished activity gets no more events.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * @param switchBt 按钮状态
     */
    private void controlBtColor(boolean switchBt) {
        isSwitch = switchBt;
        // Assumes the button background is a GradientDrawable, otherwise the cast throws
        // ClassCastException; setColor recolors that drawable in place.
        mMGroupDrawable = (GradientDrawable) btWxGetVerificationCode.getBackground();
        //登录注册按钮,根据状态切换颜色
        mMGroupDrawable.setColor(getResources().getColor(switchBt ? R.color.orange : R.color.orange5));
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);  //解绑EventBus事件
        super.onDestroy();

    }


    /**
     * 打开界面
     */
    public static void redirectTo(Context context, String accessToken, String openId, String refreshToken) {
        // These extra keys must match the ones initData reads. For example, redirectTo(ctx, "a",
        // "b", "c") yields access_token=a, openid=b and refresh_token=c.
        Intent intent = new Intent(context, WxLoginPhoneActivity.class);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openid", openId);
        intent.putExtra("refresh_token", refreshToken);
        context.startActivity(intent);
    }


    /**
     * 显示dialog
     */
    private void showDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    /**
     * 取消dialog
     */
    private void dismissDialog() {

        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }


    @Override
    protected void initView() {
        // Starts inactive because the input field is empty on entry.
        controlBtColor(false);
        setEditTextHintSize(wxPhoneEditText, UIUtils.getString(R.string.login_phone_hint), 16);
        tvTitleText.setText(getString(R.string.activity_wx_phone_login));
    }

    /**
     * 设置EditText提示文字
     *
     * @param editText 输入框
     * @param msg      提示的内容
     * @param textSize 字体大小
     */
    private static void setEditTextHintSize(EditText editText, String msg, int textSize) {
        SpannableString ss = new SpannableString(msg);//定义hint的值
        // With true as the second argument, 16 is read as density-independent pixels. The span
        // covers the whole hint, so only the hint is resized and typed text keeps the EditText's
        // own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }


    @Override
    protected void initData() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        //从上级页面传来的数据
        accessToken = getIntent().getStringExtra("access_token");
        openId = getIntent().getStringExtra("openid");
        refreshToken = getIntent().getStringExtra("refresh_token");
    }

    @Override
    protected void initListener() {
        //输入框事件
        wxPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit; onViewClicked and the request URL both read it.
                userPhone = s.toString();

                // For example, "1380000000" (10 chars) turns the button inactive. Eleven
                // characters go to isMobile, and a failing 11-digit input only shows a toast,
                // leaving the color as it was.
                if (userPhone.length() != 11) {
                    controlBtColor(false);
                } else {
                    if (CheckPhoneNumber.isMobile(userPhone)) {
                        // Once a complete valid number is entered, the keyboard is hidden.
                        shutDownSoftInputFromWindow();
                        controlBtColor(true);
                    } else {
                        ToastUtils.showLongToastSafe("请输入正确的手机号码");
                    }

                }
            }
        });
    }


    private void shutDownSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN; null events and failed logins
        // are ignored, and only a success closes this screen.
        if (event != null) {
            if (event.isSuccess()) {
                finish();
            }
        }
    }


    private void getWxVerificationCode() {

        // Re-entry guard: a second click while a request is pending returns without sending again
        // or reopening the dialog.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        //获取验证码
        final String url = "/user/phoneCode?phoneNumbers=" + userPhone + "&code_type=7&code_length=6";
        TMNetWork.doGet("WxLoginPhoneActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // UI work is posted through runOnUiThread rather than assuming the callback runs
                // on the main thread.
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
                String json;
                try {
                    // Reading the body consumes it. An IOException here goes to onFailure, and the
                    // return keeps the reset at the bottom from running a second time.
                    json = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtils.i("TWDQWDQWD", json);
                // Non-2xx responses skip parsing but still reach the dialog and guard reset below.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.getString("code");
                        // Only this code moves forward, handing the phone number and all three
                        // tokens to the next screen.
                        if ("40003".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WxLoginPhoneCodeActivity.redirectTo(WxLoginPhoneActivity.this, userPhone, accessToken, openId, refreshToken);
                                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);

                                }
                            });
                        } else if ("40004".equals(code)) {
                            //发送验证码失败
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("验证码发送失败");

                                }
                            });
                        } else if ("40001".equals(code)) {
                            //该手机号已被绑定
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("该手机号已被绑定");
                                }
                            });
                        } else if ("40002".equals(code)) {
                            //验证码发送太频繁
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("验证码发送太频繁，请1小时后重试");
                                }
                            });
                        }

                    } catch (JSONException e) {
                        // Malformed JSON or a missing "code" key ends up here with no toast, but
                        // the reset below still runs.
                        e.printStackTrace();
                    }
                }
                // Runs after every response whose body was read, including 40003 and unrecognized
                // codes, so the dialog always closes and the guard is released.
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


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.btWxGetVerificationCode:
                // userPhone is null until the first edit, so clicking before typing anything does
                // nothing.
                if (TextUtils.isEmpty(userPhone)) {
                    break;
                }
                // Validity is checked again here and isSwitch is not consulted, so the button
                // color has no effect on whether a request is sent.
                if (CheckPhoneNumber.isMobile(userPhone)) {
                    getWxVerificationCode();
                } else {
                    ToastUtils.showLongToast("请输入正确的手机号码");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Records the visit through the inherited visitTimeRecord before the screen closes.
        visitTimeRecord(getLocalClassName());
        finish();
        // Called after finish to choose the exit transition for this screen.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported before the default handling, and super's return value is passed back
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls bracket super, so the measured span includes the base class's
        // work for each lifecycle step.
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
