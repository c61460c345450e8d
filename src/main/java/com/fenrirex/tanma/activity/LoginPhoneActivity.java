/*
 * Phone-number login screen. The user types a mobile number, and once it is 11 characters long and
 * passes CheckPhoneNumber.isMobile, the get-code button is recoloured and the keyboard is hidden.
 * Tapping that button sends a GET to /user/phoneCode with the number, and the JSON "code" in the
 * reply either opens LoginSendVerificationCode or shows a toast. A loading dialog and the
 * isCanClick flag block repeat requests until the reply or the failure has been handled. The
 * screen also offers WeChat login and a switch to password login, and it closes itself when a
 * successful LoginStateEvent arrives over EventBus, which it registers in onCreate and unregisters
 * in onDestroy.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.presenter.LoginPresenter;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.CheckPhoneNumber;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.VLoginView;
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

public class LoginPhoneActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * These widget fields are package-private so the ViewBinder in this package can assign and
     * clear them.
     */
    EditText phoneEditText;
    Button btGetVerificationCode;
    LinearLayout wxLoginLl;
    TextView tvPwLogin;
    ImageView ivLoginBack;
    LinearLayout loginLl;
    /**
     * Holds the last text of the phone field and is updated on every edit; it stays null until the
     * first edit and is the value put into the request URL and passed to the next screen.
     */
    private String mMPhone;
    private GradientDrawable mMGroupDrawable;
    /**
     * True while a code request is in flight; getVerificationCode returns at once while it is set,
     * and every completion path resets it to false.
     */
    private boolean isCanClick;
    private LoadDialog mLoadDialog;

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }

    @Override
    protected LoginPresenter<VLoginView> selectPresenter() {
        return new LoginPresenter<>();
    }

    /**
     * Records the colour state that controlBtColor last applied.
     */
    private boolean isSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound and the EventBus subscription registered before super.onCreate runs;
        // NBS tracing starts before all of this and its end call comes after.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only the button's background colour changes: the button stays clickable in both states, so
     * onViewClicked validates the number again itself. The cast assumes the background is a
     * GradientDrawable, and setColor changes that drawable in place.
     */
    private void controlBtColor(boolean isSwitch) {
        this.isSwitch = isSwitch;
        mMGroupDrawable = (GradientDrawable) btGetVerificationCode.getBackground();
        mMGroupDrawable.setColor(getResources().getColor(isSwitch ? R.color.orange : R.color.orange5));
    }


    @Override
    protected void initView() {
        controlBtColor(false);
        //设置输入框的hint大小
        setEditTextHintSize(phoneEditText, UIUtils.getString(R.string.login_phone_hint), 16);
    }

    @Override
    protected void initData() {
        // The dialog is created here, and showDialog and dismissDialog skip their call while it is
        // still null.
        mLoadDialog = new LoadDialog();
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

    @Override
    protected void initListener() {
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only length 11 triggers a check. A valid 11-digit mobile number recolours the button
            // and hides the keyboard. An invalid 11-character string shows a toast but leaves the
            // colour as it was. Any other length, such as 10 or 12, resets the button to the dim
            // colour.
            @Override
            public void afterTextChanged(Editable s) {
                mMPhone = s.toString();
                if (mMPhone.length() == 11) {

                    if (CheckPhoneNumber.isMobile(mMPhone)) {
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


    /**
     * Runs on the main thread; any event whose isSuccess is true closes this screen, whichever
     * sender posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent loginStateEvent) {
        if (loginStateEvent != null) {
            if (loginStateEvent.isSuccess()) {
                finish();
            }
        }
    }

    /**
     * 关闭软键盘
     */
    private void shutDownSoftInputFromWindow() {
        // Hides the keyboard using the decor view's window token, so it works whichever view holds
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Guarded by isCanClick, so a second tap while the dialog is up sends no second request.
     */
    private void getVerificationCode() {
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // The number goes straight into the query string along with code_type=2 and code_length=6,
        // and the tag "LoginPhoneActivity" is passed as the first argument to TMNetWork.doGet.
        TMNetWork.doGet("LoginPhoneActivity", "/user/phoneCode?phoneNumbers=" + mMPhone + "&code_type=2&code_length=6", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast, the dialog dismissal and the flag reset are posted with
                // runOnUiThread, so they run on the main thread whatever thread delivers this
                // callback.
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
                final String s;
                try {
                    // Reading the body can throw; that case is routed to onFailure so the error
                    // toast and reset happen once, and the return skips the rest.
                    s = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtils.i("TESTSENDCODE", s);
                // For a non-successful status the body is only logged and no code-specific action
                // runs, but the dialog still closes through the final runnable.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.getString("code");
                        // Codes are compared as strings, so getString must find a "code" key; a
                        // missing key or a non-JSON body lands in the JSONException branch, and
                        // any code other than the four listed gets no message.
                        if ("40003".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only code 40003 moves on: it opens LoginSendVerificationCode
                                    // with the number and plays the slide-in animation.
                                    LoginSendVerificationCode.redirectTo(LoginPhoneActivity.this, mMPhone);
                                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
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
                        isCanClick = false;
                    }
                }

                // This is posted after any code-specific runnable, so on the UI thread the
                // redirect or toast runs before the dialog is dismissed and the guard is cleared.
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
     * Gives the hint its own size by laying an AbsoluteSizeSpan with dip set to true over the
     * whole hint; for example, 16 gives a 16dp hint whatever the field's text size.
     */
    private static void setEditTextHintSize(EditText editText, String hintText, int textSize) {
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * Tells the four listener views bound by the ViewBinder apart by their id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btGetVerificationCode:
                // An empty or never-edited field (mMPhone null) does nothing, a non-empty invalid
                // number shows a toast, and only a valid number sends the request and logs the
                // click event.
                if (!TextUtils.isEmpty(mMPhone)) {
                    if (CheckPhoneNumber.isMobile(mMPhone)) {
                        getVerificationCode();
                        UmCtEventUtils.clickPointEvent("click_get_verification_code", "LoginPhoneActivity");

                    } else {
                        ToastUtils.showLongToast("请输入正确的手机号码");
                    }
                }
                break;
            case R.id.wxLoginLl:
                // Starts WeChat login without finishing this screen.
                WeChatHelpUtils.wxLogin();

                break;
            case R.id.tvPwLogin:
                LoginPwdActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ivLoginBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Records the visit time under the local class name, then finishes with the reverse animation;
     * the back image takes this same path.
     */
    @Override
    public void onBackPressed() {
        visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the destroyed activity stops receiving
        // LoginStateEvents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each of these lifecycle overrides calls the base method between NBS begin and end calls and
     * adds no behaviour of its own.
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

    /**
     * Reports the stop before calling super, and unlike onStart it makes no end call afterwards.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
