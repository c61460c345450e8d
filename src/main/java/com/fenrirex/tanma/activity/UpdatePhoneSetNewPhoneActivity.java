/*
 * Lets the user type a new mobile number, requests a verification code for it and, on success,
 * moves to the code-entry screen. redirectTo passes an earlier code as an extra; initData reads it
 * and the success path forwards it. A text watcher keeps the typed number in mNewPhone and
 * recolors the get-code button. The click handler validates the number again and calls
 * getNewPhoneCode, which blocks repeat requests with isCanClick, shows a loading dialog and issues
 * a GET. The network callbacks post all UI work through runOnUiThread, and each one clears the
 * dialog and the guard after a failure or after the response body has been read.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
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

/**
 * describe: 输入新手机号
 */
public class UpdatePhoneSetNewPhoneActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvSetPhoneTitle;
    EditText etSetPhone;
    Button btSetPhoneGetCode;
    /**
     * 新手机号
     */
    private String mNewPhone;
    /**
     * Created on the first showDialog call and reused for every later request.
     */
    private LoadDialog mLoadDialog;
    /**
     * 是否正在请求验证码
     */
    private boolean isCanClick;//防重复
    private GradientDrawable mMGroupDrawable;
    /**
     * 验证码
     */
    private String mUpdatePhoneCode;
    /**
     * Mirrors the last state passed to controlBtColor: true means the orange color and false means
     * the pale one.
     */
    private boolean isSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_updata_phone_set_phone);
        // The view fields are non-null only after this bind, so any code that super.onCreate runs
        // and that reads them depends on binding first.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The extra key "phoneCode" must match the key initData reads. A null phoneCode is passed on
     * unchanged.
     */
    public static void redirectTo(Context fromContext,String phoneCode) {
        Intent intent = new Intent(fromContext, UpdatePhoneSetNewPhoneActivity.class);
        intent.putExtra("phoneCode",phoneCode);
        fromContext.startActivity(intent);
    }

    /**
     * The color is only visual: onViewClicked runs its own checks, so a tap on the pale button
     * still goes through validation.
     */
    private void controlBtColor(boolean sw) {
        isSwitch = sw;
        // The cast requires the layout to give the button a GradientDrawable background; any other
        // drawable type makes it throw ClassCastException.
        mMGroupDrawable = (GradientDrawable) btSetPhoneGetCode.getBackground();
        mMGroupDrawable.setColor(getResources().getColor(isSwitch ? R.color.orange : R.color.orange5));
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before finishing, so it does not stay open after this screen
        // goes away.
        shutDownSoftInputFromWindow();
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    private void shutDownSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Takes the token from the decor view, so the call works no matter which view has focus.
        // The flags value 0 requests no extra hide options.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        // Starts in the pale color because the number field starts out empty.
        controlBtColor(false);
        tvTitleText.setText(getString(R.string.ac_binding_phone_code));
        tvSetPhoneTitle.setText("当前绑定手机号为 " + CheckPhoneNumber.hidePhone(AppUtil.getUserPhone()));
        setEditTextHintSize(etSetPhone, UIUtils.getString(R.string.login_phone_hint), 16);
    }

    @Override
    protected void initData() {
        // The value is null if the activity was started without the extra. This class never reads
        // it itself and only forwards it on success.
        mUpdatePhoneCode = getIntent().getStringExtra("phoneCode");
    }

    private static void setEditTextHintSize(EditText editText, String str, int textSize) {
        SpannableString ss = new SpannableString(str);
        // The true argument sets the size in dip, so 16 means 16dp rather than 16px. The span
        // covers the whole hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    protected BasePresenter selectPresenter() {
        // Returns no presenter, because this screen makes its network call directly.
        return null;
    }

    @Override
    protected void initListener() {
        etSetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites mNewPhone, so after any change it holds the field's
                // current, untrimmed text.
                mNewPhone = s.toString();
                // Only an exact length of 11 is checked. For example, a 10-character entry makes
                // the button pale. An 11-character entry that fails isMobile shows a toast and
                // leaves the color as it was.
                if (mNewPhone.length() == 11) {
                    if (CheckPhoneNumber.isMobile(mNewPhone)) {
                        shutDownSoftInputFromWindow();
                        controlBtColor(true);
                    } else {
                        ToastUtils.showLongToastSafe("请输入正确的手机号码");
                    }
                } else {
                    controlBtColor(false);
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack://返回
                onBackPressed();
                break;
            case R.id.btSetPhoneGetCode://获取验证码
                // Empty or null text returns without any message.
                if (TextUtils.isEmpty(mNewPhone))
                    return;
                // The number is checked again here because the button accepts taps whatever its
                // color is.
                if (CheckPhoneNumber.isMobile(mNewPhone)) {//校验手机号格式
                    getNewPhoneCode();
                } else
                    ToastUtils.showLongToast("请输入正确的手机号码");
                break;
        }
    }

    private void showDialog() {
        if (null == mLoadDialog) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }


    private void dismissDialog() {
        if (null != mLoadDialog)
            mLoadDialog.dismiss();
    }

    private String getPhoneContent() {
        return etSetPhone.getText().toString().trim();
    }

    /**
     * 获取验证码
     */

    private void getNewPhoneCode() {
        // The flag stays true while a request is in flight, so a second tap returns here until a
        // callback resets the flag on the UI thread.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // The query is built by plain string concatenation from mNewPhone. code_type and
        // code_length are fixed values.
        String url = "/user/phoneCode"
                + "?phoneNumbers=" + mNewPhone
                + "&code_type=" + "3"
                + "&code_length=" + "6";
        TMNetWork.doGet("UpdatePhoneSetNewPhoneActivity", url, new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Posted to the main thread so the dialog and the flag change there. A failure
                // shows no message to the user.
                UpdatePhoneSetNewPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into result, and that one string is used for both logging
                // and parsing.
                String result = response.body().string();
                LogUtils.i("TESTSENDCODE", result);
                // For a status that is not successful, none of the branches below run, and only
                // the reset at the end happens.
                if (response.isSuccessful()) {
                    JSONObject js = null;
                    try {
                        js = new JSONObject(result);
                        // getString throws JSONException when the "code" key is missing. The
                        // exception is caught below and the reset still runs. Codes not listed
                        // here show no message.
                        String code = js.getString("code");
                        if ("40003".equals(code)) {//发送成功
                            UpdatePhoneSetNewPhoneActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(getString(R.string.verification_code_send_success));
                                    // The next screen gets the trimmed field text rather than
                                    // mNewPhone, along with the fixed tag "setBindNewPhone" and
                                    // the code read in initData.
                                    UpdateReceivePhoneActivity.redirectTo(UpdatePhoneSetNewPhoneActivity.this, getPhoneContent(), "setBindNewPhone", mUpdatePhoneCode);
                                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                    finish();
                                }
                            });
                        } else if ("40004".equals(code)) {//发送失败
                            UpdatePhoneSetNewPhoneActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("验证码发送失败");
                                }
                            });
                        } else if ("40001".equals(code)) {//手机号已被绑定
                            UpdatePhoneSetNewPhoneActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("该手机号已被绑定");
                                }
                            });
                        } else if ("40002".equals(code)) {//验证码发送太频繁
                            UpdatePhoneSetNewPhoneActivity.this.runOnUiThread(new Runnable() {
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
                // Runs after every branch above, including a JSON error, so the dialog closes and
                // another request becomes possible. It is posted after any success runnable, so it
                // runs after finish has already been called.
                UpdatePhoneSetNewPhoneActivity.this.runOnUiThread(new Runnable() {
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
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides only wrap the base calls with tracing hooks and
     * change no behavior.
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
