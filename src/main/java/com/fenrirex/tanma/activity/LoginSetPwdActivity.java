/*
 * Runs a set-password screen for two flows that differ by which intent extras arrive: new
 * registration with a register code and phone, or a password change with an update code. Typing in
 * either field recolours the confirm button, which is orange only while both trimmed fields are
 * non-empty. Confirm checks the pair locally, then either posts the new password to the update
 * endpoint behind a loading dialog or passes it on to the next registration page. A login-success
 * event received over EventBus closes the screen, and lifecycle methods also report to the NBS
 * instrumentation agent.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses no presenter; the field flag isCanClick is set while an update request is in flight and
 * cleared on its failure or completion.
 */
public class LoginSetPwdActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    ImageView ivLoginBack;
    EditText pwdEditText;
    TextView tvSkip;
    EditText repetitionPwdEditText;
    Button btConfirm;
    LinearLayout logSetPwdMainLl;
    TextView tvPwdHint;
    View tvSkipLine;
    private String mRegisterCode;
    private String mUserPhone;
    private boolean isCanClick;
    private String mUpdatePwdCode;
    private LoadDialog mLoadDialog;
    private GradientDrawable mMGroupDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_set_pwd);
        // 注册EventBus
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Layout and view binding run before super.onCreate, so the bound view fields are already
        // set when the base class's creation code runs.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * EventBus 接收处理消息方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent loginStateEvent) {
        // The subscription lives from onCreate until onDestroy unregisters it; only a non-null
        // event reporting success closes the page, and a failed login leaves it open.
        if (loginStateEvent != null && loginStateEvent.isSuccess()) {
            finish();
        }
    }

    /**
     * 页面跳转
     */
    public static void redirectTo(Context context, String mRegisterCode, String userPhone) {
        // Registration entry: initData sees no updatePwdCode, so the skip link stays visible and
        // confirm goes to the next page.
        Intent intent = new Intent(context, LoginSetPwdActivity.class);
        intent.putExtra("registerCode", mRegisterCode);
        intent.putExtra("userPhone", userPhone);
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     */
    public static void redirectTo(Context context, String updatePwdCode) {
        // Password-change entry: a non-empty code makes initData hide the skip controls and makes
        // confirm call updatePwd instead of opening the next page.
        Intent intent = new Intent(context, LoginSetPwdActivity.class);
        intent.putExtra("updatePwdCode", updatePwdCode);
        context.startActivity(intent);
    }

    /**
     * 设置edittext Hint大小
     */
    private static void setEditTextHintSize(EditText editText, String name, int textSize) {
        SpannableString spannableString = new SpannableString(name);
//        AbsoluteSizeSpan 用于为某一段Text字体指定一个绝对大小， 这里提供两个参数的构造函数。
//        AbsoluteSizeSpan(int size) : 这里的 size 是以 px ( 像素为单位 ) ；
//        AbsoluteSizeSpan(int size, boolean dip) : 当  dip 为  true  的时候， size 的单位是 dip( 不是 sp ) 。
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        // The span covers the whole hint, from 0 to its length, so every character gets the size.
        spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(spannableString);
        editText.setHint(ss);
    }

    @Override
    protected void initView() {
        // Starts in the pale colour because both fields are empty when the screen first builds.
        controlBtColor(false);
        //设置Edittext hint大小
        setEditTextHintSize(pwdEditText, "请设置密码", 16);
        setEditTextHintSize(repetitionPwdEditText, "请重复密码", 16);
    }

    @Override
    protected void initData() {
        mRegisterCode = getIntent().getStringExtra("registerCode");
        mUserPhone = getIntent().getStringExtra("userPhone");
        mUpdatePwdCode = getIntent().getStringExtra("updatePwdCode");
        //有 updatePwdCode 时为修改密码，隐藏跳过
        if (!TextUtils.isEmpty(mUpdatePwdCode)) {
            tvSkip.setVisibility(View.GONE);
            tvSkipLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        pwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher reads the other field through its getter, so the button turns
                // orange only when both are non-empty after trimming; a field holding only spaces
                // counts as empty.
                if (!TextUtils.isEmpty(getRepetitionPwdText()) && !TextUtils.isEmpty(s.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }
            }
        });
        repetitionPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(getPwdText()) && !TextUtils.isEmpty(s.toString())) {
                    controlBtColor(true);
                } else {
                    controlBtColor(false);
                }

            }
        });
    }

    /**
     * 创建禁止输入空格的过滤器
     */
    public void setEditTextInhibitInputSpace(final EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops input only when the inserted text is exactly one space; a pasted string
                // that contains spaces passes through unchanged.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * 控制 Button背景色
     *
     * @param isHasAllText 判断是否输入框都有文字
     */
    private void controlBtColor(boolean isHasAllText) {
        // The button background must be a GradientDrawable or this cast throws; the colour is set
        // on that drawable object itself.
        mMGroupDrawable = (GradientDrawable) btConfirm.getBackground();
        mMGroupDrawable.setColor(getResources().getColor(isHasAllText ? R.color.orange : R.color.orange5));
    }

    /**
     * 获取pwdEditText中的值
     */
    private String getPwdText() {
        if (pwdEditText != null) {
            // Trimming means leading and trailing spaces are neither counted nor sent; "  abc1234
            // " becomes "abc1234".
            return pwdEditText.getText().toString().trim();
        }
        return "";
    }

    /**
     * 获取repetitionPwdEditText中的值
     */
    private String getRepetitionPwdText() {
        if (repetitionPwdEditText != null) {
            return repetitionPwdEditText.getText().toString().trim();
        }
        return "";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLoginBack:
                onBackPressed();
                break;
            case R.id.btConfirm:
                // Checks run in order and the first failure shows its toast and stops, so an empty
                // first field reports only that message.
                if (TextUtils.isEmpty(getPwdText())) {
                    ToastUtils.showShortToast("请输入密码");
                    return;
                }
                // A trimmed password needs at least 7 characters: "abc1234" passes, "abc123" is
                // rejected.
                if (getPwdText().length() < 7) {
                    ToastUtils.showShortToast("密码应长度应大于6位");
                    return;
                }
                if (TextUtils.isEmpty(getRepetitionPwdText())) {
                    ToastUtils.showShortToast("请输入重复密码");
                    return;
                }
                if (!getPwdText().equals(getRepetitionPwdText())) {
                    ToastUtils.showShortToast("两次输入密码不一致");
                    return;
                }
                if (!TextUtils.isEmpty(mUpdatePwdCode)) {
                    // Sends the repeated text, which the check just above proved equal to the
                    // first field.
                    updatePwd(getRepetitionPwdText());
                } else {
                    openNextPage(getRepetitionPwdText(), mRegisterCode, mUserPhone);
                }
                break;
            case R.id.tvSkip:
                // Skip moves on with an empty password, leaving the choice of what to do to the
                // next page.
                openNextPage("", mRegisterCode, mUserPhone);
                break;
        }
    }

    /*修改密码*/
    private void updatePwd(String newPwd) {
        // Ignores extra taps while a request is pending; the flag is cleared on the UI thread once
        // the request fails or finishes.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        /*请求入参*/
        String form = "phoneNumbers=" + AppUtil.getUserPhone()
                + "&updatePwdCode=" + encodeQueryParam(mUpdatePwdCode)
                + "&user_id=" + AppUtil.getUserId()
                + "&newPassword=" + encodeQueryParam(newPwd);

        // Sends the fields as an application/x-www-form-urlencoded body; the code and new password
        // go through encodeQueryParam.
        TMNetWork.doPost("LoginSetPwdActivity", "/app/updatePwd", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form), new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The dialog and flag are touched on the main thread because this callback
                        // is not assumed to run there.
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
                        // The body is read once into a string before the status is checked, so it
                        // is also logged when the request fails.
                        String result = response.body().string();
                        LogUtils.i("TESTUPDATEPWD", result);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // getString also accepts a numeric code, turning 200 into "200",
                                // so either JSON form matches the check below.
                                String code = jsonObject.getString("code");
                                LogUtils.i("TESTUPDATEPWD", code + "----");
                                if ("200".equals(code)) {
                                    // On success the result page opens and this one finishes, but
                                    // control still falls through to the dismiss block below.
                                    UpdateSuccessActivity.redirectTo(LoginSetPwdActivity.this);
                                    finish();
                                } else {
                                    ToastUtils.showLongToastSafe("修改失败，请稍后重试");
                                }
                            } catch (JSONException e) {
                                // A malformed body or missing code field only prints the stack
                                // trace; no toast is shown, but the dialog is still dismissed
                                // after.
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showLongToastSafe("修改失败，请稍后重试");
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }
                }
        );
    }

    private static String encodeQueryParam(String value) {
        try {
            // String.valueOf turns a null into the text "null" before encoding; "a b&c" encodes to
            // "a+b%26c".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Returns the raw value only if UTF-8 is reported as unsupported.
            return value;
        }
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        // One dialog instance is built lazily and reused on later requests.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Records the visit through the base class before finishing, then plays the reverse
        // transition.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    private void openNextPage(String pwd, String mRegisterCode, String userPhone) {
        // Opens the next registration page but leaves this one open, so a later login-success
        // event can still close it.
        LoginSetPIActivity.redirectTo(this, pwd, mRegisterCode, userPhone);
        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
        // Lifecycle overrides report start, stop, resume and restart to the instrumentation agent
        // around each super call.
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
