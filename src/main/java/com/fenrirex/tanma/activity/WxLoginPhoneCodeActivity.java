/*
 * Runs the code-entry step of a login that links a phone number to an access token, an openid and
 * a refresh token passed in by the caller. redirectTo packs these into intent extras. onCreate
 * reads the phone, and initData reads the tokens and starts a 60-second countdown that blocks
 * resending. Tapping the resend label requests a new SMS code. Completing the code input sends
 * /app/addWxUser with the code, the tokens and stored referral ids. Both requests share the
 * isCanClick busy flag, and their callbacks use runOnUiThread before touching views, the dialog or
 * the flag.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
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

/**
 * 微信登陆
 */
public class WxLoginPhoneCodeActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleText;
    TextView tvTitleBack;
    TextView tvWxLoginTitle;
    VerificationCodeEditText vcetWxLogin;
    TextView tvWxLoginCountDown;

    /**
     * The phone number arrives as the "userPhone" extra, and the three token fields are filled
     * from extras in initData. All four are sent unchanged in request URLs.
     */
    private String userPhone;
    private String accessToken;
    private String openId;
    private String refreshToken;

    /**
     * True while a code or login request is in flight. Both the resend click and wxPhoneCodeLogin
     * return early while it is set, and the network callbacks clear it on the UI thread.
     */
    private boolean isCanClick;
    private LoadDialog mLoadDialog;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_wx_login_phone_code);
        ButterKnife.bind(this);
        userPhone = getIntent().getStringExtra("userPhone");
        super.onCreate(savedInstanceState);
        // The default bus holds this activity until onDestroy unregisters it. Registration lets
        // loginStateEvent receive login results, including the one this screen posts itself.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 打开验证码输入页面
     *
     * @param context
     * @param userPhone
     */
    public static void redirectTo(Context context, String userPhone, String accessToken, String openId, String refreshToken) {
        // The extra keys must match the getStringExtra keys read in onCreate and initData, or
        // those fields arrive null.
        Intent intent = new Intent(context, WxLoginPhoneCodeActivity.class);
        intent.putExtra("userPhone", userPhone);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openid", openId);
        intent.putExtra("refresh_token", refreshToken);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent event) {
        // Any event reporting success closes this screen, whether it was posted here or elsewhere.
        if (event != null) {
            if (event.isSuccess()) {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Records the visit through the base class before closing, and then plays the reverse
        // transition animation.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.activity_wx_phone_login));

        // The phone number is shown only in the form returned by CheckPhoneNumber.hidePhone.
        tvWxLoginTitle.setText("短信验证码已发送至" + CheckPhoneNumber.hidePhone(userPhone));
    }

    @Override
    protected void initData() {
        // One dialog instance is created and reused for both requests. showDialog and
        // dismissDialog do nothing while it is null.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }

        // Resending is disabled for the first 60 seconds after the screen opens.
        wxLoginCountDown();

        accessToken = getIntent().getStringExtra("access_token");
        openId = getIntent().getStringExtra("openid");
        refreshToken = getIntent().getStringExtra("refresh_token");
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
        // A view keeps only one click listener, so this one replaces any listener set earlier on
        // the label, including the binder's.
        tvWxLoginCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The exit hook is called before the early return so that every enter call is
                // matched by an exit.
                if (isCanClick) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                isCanClick = true;
                showDialog();
                // code_length=6 matches the exact length that wxPhoneCodeLogin accepts. The phone
                // number is concatenated into the query as is.
                String getPhoneCodeUrl = "/user/phoneCode?phoneNumbers=" + userPhone + "&code_type=2" + "&code_length=6";

                TMNetWork.doGet("WxLoginPhoneCodeActivity", getPhoneCodeUrl, new OkHttpResultCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network callbacks are not assumed to run on the UI thread, so the
                        // dialog, the flag and the toast are all handled through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                                ToastUtils.showLongToast(getString(R.string.verification_code_send_error));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // OkHttp's string() consumes the body, so it is read exactly once, before
                        // the status check.
                        String result = response.body().string();
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                // Only "40003" restarts the countdown. "40004" and "40002" only
                                // show a toast. Any other code, a non-2xx status or a
                                // JSONException shows nothing, but all of these still reach the
                                // reset below.
                                if ("40003".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            wxLoginCountDown();
                                            ToastUtils.showLongToast(getString(R.string.verification_code_send_success));

                                        }
                                    });
                                } else if ("40004".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showLongToast("验证码发送失败");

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
                        // Runs for every response, after whichever branch ran above, so the dialog
                        // always closes and the flag is cleared.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 输入完成后执行
        vcetWxLogin.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                LogUtils.i("TEST123", s.toString() + "---");

                // The keyboard is hidden before the request starts, so it does not cover the
                // loading dialog.
                shutDownSoftInputFromWindow();

                wxPhoneCodeLogin(s.toString());
            }
        });

        // 输入框获取焦点
        showSoftInputFromWindow(vcetWxLogin);
    }

    private void wxPhoneCodeLogin(String phoneCode) {
        // The resend click sets the same flag, so a login cannot start while a code request is
        // pending, and the reverse also holds.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // Input that is empty or not exactly six characters sends nothing and only closes the
        // dialog. For example, "12345" has length 5 and takes this branch.
        if (TextUtils.isEmpty(phoneCode) || phoneCode.length() != 6) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
        } else {
            // 组装请求参数
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("/app/addWxUser?");
            // Values are appended without URL encoding. Each stored id that is empty is sent as an
            // empty value, except the channel id, which falls back to "9999". For example, an
            // empty channel id yields source=9999.
            urlBuilder.append("phoneNumbers=")
                    .append(userPhone)
                    .append("&phoneCode=")
                    .append(phoneCode)
                    .append("&access_token=")
                    .append(accessToken)
                    .append("&openid=")
                    .append(openId)
                    .append("&refresh_token=")
                    .append(refreshToken)
                    // source 渠道
                    .append("&source=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext())) ? "9999" : MySharedPreferences.getChannelId(UIUtils.getContext()))
                    // invite_user_id 邀请
                    .append("&invite_user_id=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getInviteUserId(UIUtils.getContext())) ? "" : MySharedPreferences.getInviteUserId(UIUtils.getContext()))
                    // remark_id 备注
                    .append("&remark_id=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getRemarkId(UIUtils.getContext())) ? "" : MySharedPreferences.getRemarkId(UIUtils.getContext()))
                    .append("&disclosure_id=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getDisclosureId(UIUtils.getContext())) ? "" : MySharedPreferences.getDisclosureId(UIUtils.getContext()))
                    .append("&question_id=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getQuestionId(UIUtils.getContext())) ? "" : MySharedPreferences.getQuestionId(UIUtils.getContext()))
                    .append("&collect_question_id=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getCollectQuestionId(UIUtils.getContext())) ? "" : MySharedPreferences.getCollectQuestionId(UIUtils.getContext()))
                    .append("&reservation_id=")
                    .append(TextUtils.isEmpty(MySharedPreferences.getReservationId(UIUtils.getContext())) ? "" : MySharedPreferences.getReservationId(UIUtils.getContext()))
                    // app_type 操作者APP类型
                    .append("&app_type=")
                    .append("2");

            // Failure only closes the dialog and clears the flag, with no message shown to the
            // user.
            TMNetWork.doGet("WxLoginPhoneCodeActivity", urlBuilder.toString(), new OkHttpResultCallBack() {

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
                    LogUtils.i("TESTLOGIN", String.valueOf(response.code()));

                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // On "200" the user_id and userToken are read from the data object on
                            // the callback thread. If either key is missing, a JSONException skips
                            // the login and falls through to the reset.
                            if ("200".equals(code)) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                String userId = jsonObject1.getString("user_id");
                                String userToken = jsonObject1.getString("userToken");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();

                                        // The id and token are stored before the event is posted.
                                        // A MAIN-mode subscriber called during that post on the UI
                                        // thread therefore already finds them saved.
                                        MySharedPreferences.setUserId(userId, UIUtils.getContext());
                                        LogUtils.i("TESTLOGIN", userId);
                                        MySharedPreferences.setUserToken(userToken, UIUtils.getContext());

                                        // 成功之后的操作
                                        LoginStateEvent state = new LoginStateEvent();
                                        state.setRegister(true);
                                        state.setSuccess(true);
                                        // This activity's own loginStateEvent receives the event
                                        // and calls finish, and finish is also called directly
                                        // below.
                                        EventBus.getDefault().post(state);

                                        finish();
                                    }
                                });
                            } else if ("40005".equals(code)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showLongToast("验证码有误，请检查后重试");

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Like the resend path, this runs for every response, including the "200" path
                    // after its success runnable has been queued.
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
    }


    /**
     * 输入框获取焦点
     *
     * @param editText
     */
    public void showSoftInputFromWindow(EditText editText) {
        // This only moves focus to the field. The keyboard is not shown explicitly here.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 隐藏软键盘
     */
    private void shutDownSoftInputFromWindow() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Only the back id is handled. Any other id, such as the resend label's, passes through
        // with no action.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
        }
    }

    /**
     * 验证码倒计时
     */
    private void wxLoginCountDown() {
        // Counts down 60000 ms in 1000 ms steps. The label shows whole seconds by integer
        // division, so 42300 ms remaining is shown as "(42s)".
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clickability is set to false again on every tick because it is not disabled
                // anywhere else while the count runs.
                tvWxLoginCountDown.setClickable(false);
                tvWxLoginCountDown.setTextColor(getResources().getColor(R.color.gray));
                tvWxLoginCountDown.setText(getString(R.string.login_anew_send) + "(" + (millisUntilFinished / 1000) + "s" + ")");
            }

            @Override
            public void onFinish() {
                // When the count ends, the label becomes clickable again and changes from gray to
                // orange to show that resending is allowed.
                tvWxLoginCountDown.setClickable(true);
                tvWxLoginCountDown.setText(getString(R.string.login_anew_send));
                tvWxLoginCountDown.setTextColor(getResources().getColor(R.color.orange));

            }
        };
        // No reference to the timer is kept, and each call to this method starts a new timer.
        timer.start();

    }

    @Override
    protected void onRestart() {
        // This override and the other lifecycle overrides below only wrap the super call with
        // instrumentation hooks and add no behavior of their own.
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
