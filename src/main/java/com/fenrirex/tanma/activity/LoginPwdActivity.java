/*
 * Runs a phone-and-password login screen. Two text watchers recolour the login button whenever
 * either field changes, and a click on that button checks the input and then posts a form to the
 * password-login endpoint. On a success reply the user id and token are saved to shared
 * preferences, a successful LoginStateEvent is posted on the event bus and the screen closes. The
 * screen also subscribes to that event, so a successful post from anywhere closes it. The
 * isCanClick flag is set before the request and cleared on the UI thread when it ends, so a second
 * request cannot start while one is pending.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.CheckPhoneNumber;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPwdActivity extends BaseActivity {

    /**
     * Trace unit field for the tracing agent; no method in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    Button btLogin;
    EditText phoneEditText;
    EditText pwdEditText;
    LinearLayout loginPwdMainLl;
    TextView tvRegisterPhone;
    TextView tvExemptPwd;
    LinearLayout wxLoginLl;
    ImageView ivLoginBack;
    /**
     * Holds the login button's background cast to GradientDrawable, fetched again on every
     * controlBtColor call.
     */
    private GradientDrawable mMGroupDrawable;
    private LoadDialog mLoadDialog;
    /**
     * Busy flag for login(): true from when a request is sent until its failure or response
     * handler clears it on the UI thread; login() returns at once while it is true.
     */
    private boolean isCanClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before inflation and binding, so creation is measured as a whole;
        // setContentView and ButterKnife.bind run before super.onCreate, so the views exist before
        // any base-class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_login_pwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; without that, the default bus would keep a reference
        // to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent stateEvent) {
        if (stateEvent != null) {
            boolean success = stateEvent.isSuccess();
            if (success) {
                finish();
            }
        }
    }
    /**
     * 跳转至该界面
     */
    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, LoginPwdActivity.class));
    }

    /**
     * 设控件提示字体大小
     *
     * @param view     输入控件
     * @param strValue 提示文本
     * @param fontSize 字体大小
     */
    private static void setEditTextHintSize(EditText view, String strValue, int fontSize) {
        // The true flag makes the size density-independent pixels rather than raw pixels, so a
        // size of 16 keeps the hint the same apparent size across screen densities.
        SpannableString ss = new SpannableString(strValue);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);
        //设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span covers the whole string, from 0 to its length, so all of the hint takes the
        // size, while typed text keeps the field's own size.
        view.setHint(new SpannedString(ss));
    }
    private void controlBtColor(boolean isCanClick) {
        // The cast needs a GradientDrawable background such as a shape drawable; another drawable
        // type throws ClassCastException. The parameter shadows the isCanClick field and changes
        // only the colour.
        mMGroupDrawable = (GradientDrawable) btLogin.getBackground();
        // For example true gives R.color.orange and false gives R.color.orange5; the button stays
        // clickable either way, and checkPhoneAndPwd decides whether login runs.
        int colorId = isCanClick ? R.color.orange : R.color.orange5;
        mMGroupDrawable.setColor(getResources().getColor(colorId));
    }

    @Override
    protected void initView() {
        // Both fields start empty, so the button starts in its inactive colour.
        controlBtColor(false);
        setEditTextHintSize(phoneEditText, getString(R.string.login_phone_hint), 16);
        setEditTextHintSize(pwdEditText, getString(R.string.login_pwd_hint), 16);
    }

    @Override
    protected void initData() {
        // Created lazily; a repeat call keeps the existing dialog.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
    }

    @Override
    protected void initListener() {
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // The password is trimmed here but the phone text is not, so a phone field of only
                // spaces plus any password still gives the active colour; checkPhoneAndPwd then
                // rejects it as empty.
                if (!TextUtils.isEmpty(getPwdText()) && !TextUtils.isEmpty(s.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
                //手机号输入完成
                if (phone.length() == 11) {
                    if (!CheckPhoneNumber.isMobile(phone)) {//手机号格式不正确
                        ToastUtils.showLongToastSafe("请输入正确的手机号码");
                    }
                }
            }
        });
        pwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher with the roles swapped, so the colour follows
                // whichever field changed last.
                if (!TextUtils.isEmpty(getPhoneText()) && !TextUtils.isEmpty(s.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
            }
        });
    }

    private String getPhoneText() {
        // Returns an empty string when the view is null; trimming makes whitespace-only input
        // count as empty.
        return phoneEditText != null ? phoneEditText.getText().toString().trim() : "";
    }

    private String getPwdText() {
        return pwdEditText != null ? pwdEditText.getText().toString().trim() : "";
    }

    /**
     * 校验输入的手机号和密码
     */
    private boolean checkPhoneAndPwd() {
        // Checks in order: phone present, phone format, password present. The first failure shows
        // its toast and returns false, so with both fields empty only the empty-phone message
        // appears.
        String phone = getPhoneText();
        if (!TextUtils.isEmpty(phone)) {
            if (CheckPhoneNumber.isMobile(phone)) {
                String pwd = getPwdText();
                if (!TextUtils.isEmpty(pwd)) {
                    return true;
                } else {
                    ToastUtils.showLongToastSafe("密码不能为空");
                }
            } else {
                ToastUtils.showLongToastSafe("请输入正确的手机号");
            }
        } else {
            ToastUtils.showLongToastSafe("手机号不能为空");
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Records the visit time through the base class before closing, and the custom animation
        // replaces the default exit transition.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin://密码登录
                // The request is sent only after all three input checks pass.
                boolean isCan = checkPhoneAndPwd();
                if (isCan) {
                    login();
                }
                break;
            // Both ids fall through to the same branch and simply close this screen.
            case R.id.tvExemptPwd://免密登录
            case R.id.ivLoginBack:
                onBackPressed();
                break;
            case R.id.tvRegisterPhone://注册页面
                // The register link also only closes this screen, then logs an analytics click.
                onBackPressed();
                UmCtEventUtils.clickPointEvent("click_register_event", "LoginPwdActivity");
                break;
            case R.id.wxLoginLl://微信图标

                // Only starts the WeChat login; this class does not handle its result, apart from
                // closing on any successful LoginStateEvent.
                WeChatHelpUtils.wxLogin();//微信登录
                break;
        }
    }

    private void showDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    private static String encodeParam(String value) {
        try {
            // Encodes for a form body, for example "a&b" becomes "a%26b", so an ampersand in the
            // password cannot split the form; the catch returns the raw value.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void login() {
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // The trimmed phone is added as typed, and only the password goes through encodeParam.
        String form = "phoneNumbers=" + getPhoneText() + "&password=" + encodeParam(getPwdText());

        // Each handler below switches to the UI thread with runOnUiThread before it touches the
        // dialog, the flag or the activity.
        TMNetWork.doPost("LoginPwdActivity", "/app/phonePwdLogin", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form), new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                        Log.i("sssssss", "登录失败" + e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string before anything
                // else.
                String content = response.body().string();
                // A non-2xx reply skips parsing but still reaches the final runnable below, which
                // closes the dialog.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            // A missing data object or field throws JSONException, which is only
                            // printed; no toast shows, but the dialog is still closed.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String userId = dataObject.getString("user_id");
                            // The id and token are stored before the UI-thread runnable is queued,
                            // so they are in place by the time event subscribers run.
                            MySharedPreferences.setUserId(userId, UIUtils.getContext());
                            String userToken = dataObject.getString("userToken");
                            MySharedPreferences.setUserToken(userToken, UIUtils.getContext());
                            LogUtils.i("TESTPWDLOGIN", userId);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoginStateEvent stateEvent = new LoginStateEvent();
                                    stateEvent.setSuccess(true);
                                    EventBus.getDefault().post(stateEvent);
                                    finish();
                                }
                            });
                            // Runs on the callback thread right after queuing the runnable,
                            // without waiting for it.
                            UmCtEventUtils.clickPointEvent("click_password_login_event", "LoginPwdActivity");
                        } else if ("150001".equals(code)) {
                            // 手机号或密码不正确
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("手机号或密码不正确");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every response, whether success, error code or JSON failure, so the
                // dialog always closes and the flag resets; onFailure does the same for transport
                // errors.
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
     * 过滤输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Compares the whole inserted chunk with one space: a single typed space is
                // dropped, but pasted "a b" is kept whole. Returning null accepts the input
                // unchanged.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 过滤输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any match rejects the whole inserted chunk, so pasting "ab@c" inserts nothing
                // rather than "abc".
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override places the base call between the agent's begin and end hooks, so
        // the measured span covers it.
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

    @Override
    protected BasePresenter selectPresenter() {
        // This screen uses no presenter, so it returns null to the base class.
        return null;
    }
}
