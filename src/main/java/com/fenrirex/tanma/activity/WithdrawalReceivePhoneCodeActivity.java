/*
 * Screen that asks for an SMS verification code and then submits a withdrawal. redirectTo passes
 * userName and money as intent extras, and initView copies them into fields. A tap on tvGetCode
 * sends a GET request for a code; one specific reply code starts a 60-second resend countdown. A
 * tap on btSubmitCode posts the user id, amount, name and code; a reply code of 200 opens the
 * success screen and finishes this one. Network callbacks post view work through runOnUiThread.
 * One shared LoadDialog is shown before each request and dismissed after it, and isCanClick blocks
 * a second withdrawal while one is in flight.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalReceivePhoneCodeActivity extends BaseActivity {
    /**
     * These view fields are package-visible so the view binder can assign them, and
     * ButterKnife.bind in onCreate fills them.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    EditText edReceiveCode;
    TextView tvGetCode;
    Button btSubmitCode;
    TextView tvHidePhone;
    View codeLine;
    private String userName;
    private String money;
    /**
     * Created lazily by the first showDialog call and reused for every later request.
     */
    private LoadDialog mLoadDialog;
    /**
     * True while a withdrawal request is in flight; createWithdrawal returns early while it is
     * set, and both callbacks reset it.
     */
    private boolean isCanClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // finish runs before overridePendingTransition so that the custom exit animation applies
        // to this closing activity.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * The extra keys must match the ones initView reads. Any Context may start the screen.
     */
    public static void redirectTo(Context activity, String userName, String money) {

        Intent intent = new Intent(activity, WithdrawalReceivePhoneCodeActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    /**
     * Trimming makes whitespace-only input count as empty in the submit check.
     */
    private String getEdPhoneCode() {

        String ediTextTrim = edReceiveCode.getText().toString().trim();

        return ediTextTrim;
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // The stored user phone is displayed through CheckPhoneNumber.hidePhone rather than in
        // full.
        tvHidePhone.setText(CheckPhoneNumber.hidePhone(AppUtil.getUserPhone()));
        tvTitleText.setText(getString(R.string.activity_my_withdrawal));

        // Both values are null if the screen was started without these extras, and
        // createWithdrawal then refuses to submit.
        userName = getIntent().getStringExtra("userName");
        money = getIntent().getStringExtra("money");
    }

    private void getPhoneCode() {
        showDialog();
        // The phone number and the code parameters are written straight into the query string of
        // the GET request.
        TMNetWork.doGet(WithdrawalReceivePhoneCodeActivity.class.getSimpleName(), "/user/phoneCode?phoneNumbers=" + AppUtil.getUserPhone() + "&code_type=1&code_length=4", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a transport failure the dialog is closed and the send-error string is
                        // shown.
                        dismissDialog();
                        ToastUtils.showLongToast(getString(R.string.verification_code_send_error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read once, before the status check, and is reused for parsing.
                String json = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getString throws JSONException when "code" is absent; the exception is
                        // caught, and the dialog is still dismissed below.
                        String code = jsonObject.getString("code");
                        // Only this reply code starts the countdown. A reply code with no branch
                        // here shows no message and only closes the dialog.
                        if ("40003".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    countDown();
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
                // This runs after every response, including an HTTP error status or a parse
                // failure, so the dialog does not stay open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }


    @Override
    protected void initData() {
    }

    /**
     * One handler serves all three bound click listeners and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                this.onBackPressed();
                break;
            case R.id.tvGetCode:
                getPhoneCode();
                break;
            case R.id.btSubmitCode:
                // An empty trimmed code shows a toast, turns the underline orange and returns
                // without sending anything.
                if (TextUtils.isEmpty(getEdPhoneCode())) {
                    ToastUtils.showLongToast("请输入验证码");
                    codeLine.setBackgroundResource(R.color.orange);
                    return;
                }
                createWithdrawal(getEdPhoneCode());

                break;
        }
    }

    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        // Each call shows the same dialog instance through the support fragment manager.
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    private void countDown() {
        // The timer runs for 60000 ms with 1000 ms ticks. Integer division gives whole seconds: a
        // tick with 59987 ms left shows "(59s)". The timer is not stored, so it always runs to
        // completion.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick re-applies the disabled, gray state, so the resend text cannot be
                // tapped until onFinish restores it.
                tvGetCode.setClickable(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.gray));
                tvGetCode.setText(getString(R.string.login_anew_send) + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setText(getString(R.string.login_anew_send));
                tvGetCode.setTextColor(getResources().getColor(R.color.orange));
            }
        }.start();
    }

    private void createWithdrawal(String pContent) {

        String userId = AppUtil.getUserId();
        String userToken = AppUtil.getUserToken();
        // Any missing value among the user id, token, amount, name and code aborts with a toast
        // before the in-flight guard is touched.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userToken) || TextUtils.isEmpty
                (money) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(pContent)) {
            ToastUtils.showLongToast("提现环境异常，请稍后重试");
            return;
        }
        if (isCanClick) {
            return;
        }
        // The flag is set before the request starts, so a second tap during the request returns at
        // the guard above.
        isCanClick = true;
        showDialog();
        // The form sends the amount and name taken from the intent, together with the typed code.
        TMNetWork.doPost(WithdrawalReceivePhoneCodeActivity.class.getSimpleName(), "/user/withdrawDeposit", new FormBody.Builder()
                .add("user_id", userId)
                .add("amount", money)
                .add("re_user_name", userName)
                .add("phoneCode", pContent)
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only closes the dialog and re-enables submission; no message
                // is shown.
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

                String json = response.body().string();
                // The raw response body is logged under a fixed tag before parsing.
                LogUtils.i("TESTTIXIAN", json);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The success screen is started first, then the pending
                                    // transition is set and this screen finishes, so back
                                    // navigation does not return here.
                                    TopUpSuccessActivity.redirectTo(WithdrawalReceivePhoneCodeActivity.this,
                                            getString(R.string.withdrawal_success), getString
                                                    (R.string.withdrawal_success_hint), getString
                                                    (R.string.withdrawal_success_hint2));
                                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                    finish();
                                }
                            });


                        } else if ("110005".equals(code)) {
                            // Unlike the other branches, these toasts are called directly from the
                            // callback without runOnUiThread, using the Safe variant.
                            ToastUtils.showLongToastSafe("单日只能提现一次");
                        } else if ("40005".equals(code)) {
                            ToastUtils.showLongToastSafe("验证码有误，请查验后重新输入");
                        } else if ("110006".equals(code)) {
                            ToastUtils.showLongToastSafe("提现失败，请先绑定微信");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-success HTTP status shows a toast without parsing the body.
                    ToastUtils.showLongToastSafe("服务器异常");
                }
                // This runs after every response, including the 200 branch, so the flag is always
                // reset once a reply arrives.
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

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind follows setContentView so that the views exist, and it precedes
        // super.onCreate, so the bound fields are already set when the base class's onCreate runs.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_my_withdrawal_receive_code);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);



        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // The begin and end instrumentation calls wrap the super call so that its duration is
        // measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();


        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();


        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
		// The state monitor is told the activity started before the superclass handles onStart.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();


        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
		// The state monitor is told the activity stopped before the superclass handles onStop.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();


    }
}
