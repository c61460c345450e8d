/*
 * Shows the screen where a user enters the SMS code sent to a phone number passed in the launching
 * intent, then logs in or registers over HTTP. On start it masks the number in the prompt, starts
 * a 60-second resend countdown and focuses the code field, and completing the input triggers
 * codeLogin. A login reply code of 150000 leads to submitRegister, and 200 stores the user id and
 * token and posts a LoginStateEvent. Network callbacks return to the UI thread to dismiss the
 * shared loading dialog and clear isCanClick. Any successful LoginStateEvent received through
 * EventBus finishes the activity.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;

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
 * Description:<发送验证码的Activity><br>
 */
public class LoginSendVerificationCode extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * These four view fields are filled and cleared by the generated ViewBinder, so they must stay
     * non-private.
     */
    ImageView ivLoginBack;
    TextView tvSendPhone;
    VerificationCodeEditText vCET;
    TextView tvCountDown;
    boolean isInit = true;
    private String mPhone;
    /**
     * True while a resend or login request is in flight; both paths test and set this same flag,
     * so one blocks the other until its callback resets it on the UI thread.
     */
    private boolean isCanClick;
    /**
     * Pool of default avatar URLs filled by addDefaultHead; mSelectorPicture holds the entry
     * picked from it for registration.
     */
    private ArrayList<String> mArrayList;
    private String mSelectorPicture;
    /**
     * Created once in initData and reused by showDialog and dismissDialog for every request.
     */
    private LoadDialog mLoadDialog;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * 设置跳转页面
     *
     * @param context          当前上下文
     */
    public static void redirectTo(Context context,String userPhone) {
        // The userPhone extra becomes mPhone in onCreate and goes into the request URLs and the
        // masked prompt.
        Intent intent = new Intent(context, LoginSendVerificationCode.class);
        intent.putExtra("userPhone",userPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Layout, view binding and mPhone are set up before super.onCreate, so anything the base
        // class runs during its onCreate already finds the views and the phone number in place.
        setContentView(R.layout.activity_phone_verification_code);
        ButterKnife.bind(this);
        mPhone = getIntent().getStringExtra("userPhone");
        // Needed for loginStateEvent to be delivered; onDestroy unregisters to balance it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // 以渐隐的方式退出Activity
        if (Build.VERSION.SDK_INT >= 21) {
            // Window transitions exist only from API 21, so older versions keep the default exit
            // animation.
            getWindow().setExitTransition(new Fade().setDuration(500));
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // Relies on mPhone, which onCreate reads from the intent before this runs.
        tvSendPhone.setText("输入我们发送至 " + CheckPhoneNumber.hidePhone(mPhone) + " 的验证码");
    }

    @Override
    protected void initData() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        // The countdown starts at once, so resend stays locked for the first minute the screen is
        // open.
        countDown();
    }

    /**
     * 重新发送倒计时
     */
    private void countDown() {

        // Ticks every 1000 ms for 60000 ms; integer division truncates, so 59400 ms remaining
        // shows "(59s)" and 999 ms shows "(0s)".
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Set on every tick as well, so a restart after a resend locks the link again
                // while the timer runs.
                tvCountDown.setClickable(false);
                tvCountDown.setTextColor(getResources().getColor(R.color.gray));
                tvCountDown.setText(getString(R.string.login_anew_send) + "(" + millisUntilFinished / 1000 + "s)");
            }

            // Only here does the link become clickable and turn orange again.
            public void onFinish() {
                tvCountDown.setClickable(true);
                tvCountDown.setText(getString(R.string.login_anew_send));
                tvCountDown.setTextColor(getResources().getColor(R.color.orange));
            }
        }.start();
    }

    @Override
    protected void initListener() {
        tvCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //请求进行中时不重复发送
                if (isCanClick) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                isCanClick = true;
                showDialog();
                // mPhone is appended to the query string without URL encoding.
                TMNetWork.doGet("LoginSendVerificationCode", "/user/phoneCode?phoneNumbers=" + mPhone + "&code_type=2&code_length=6", new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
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
                        // The body is read before the status check because it can be consumed only
                        // once and is needed for parsing.
                        final String responseData = response.body().string();
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                String code = jsonObject.getString("code");
                                // Only reply code 40003 restarts the countdown and shows the
                                // success toast; any other code, a non-2xx status or a JSON error
                                // ends the request silently.
                                if ("40003".equals(code)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissDialog();
                                            countDown();
                                            ToastUtils.showLongToast(getString(R.string.verification_code_send_success));
                                        }
                                    });

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached whether or not the JSON parsed, so the dialog goes away and
                        // isCanClick is reset for every response that could be read.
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

        // Only completion of the input matters; per-character changes are ignored.
        vCET.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                LogUtils.i("TEST123", s + "---");
                // The keyboard is hidden first so the loading dialog and any toast are not
                // covered.
                shutDownSoftInputFromWindow();//收起软键盘
                codeLogin(s.toString());//验证码登录
            }

        });

        // Gives the code field focus as soon as listeners are set, so typing goes straight into
        // it.
        showSoftInputFromWindow(vCET);//弹出软键盘

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onDestroy stops events from reaching an activity being torn
        // down.
        super.onDestroy();
    }

    /*监听登录事件,登录成功后关闭当前页面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent loginStateEvent) {
        // A null or failed event leaves the screen open; a success, whether from codeLogin here or
        // from another page, closes it.
        if (loginStateEvent != null) {
            if (loginStateEvent.isSuccess()) {
                finish();
            }
        }
    }

    /*获取随机默认头像索引*/
    private int normalRandomPicture() {
        /* 获取数组随机索引*/
        double random = Math.random();
        // Math.random is in [0, 1), so with nine URLs the index is 0 to 8; for example 0.5 gives
        // 4.5, truncated to 4.
        return (int) (random * mArrayList.size() + 0);
    }

    /*添加头像地址*/
    private void addDefaultHead() {
        if (mArrayList == null) {
            mArrayList = new ArrayList<>();
        }
        mArrayList.add("https://img.avatar-host.example/avatar/15840032011790.png");
        mArrayList.add("https://img.avatar-host.example/avatar/1584003248495.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840032778415.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840033189890.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840033377532.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840033614118.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840033886107.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840034116082.png");
        mArrayList.add("https://img.avatar-host.example/avatar/15840034316912.png");
        // Must run after the list is filled, because normalRandomPicture scales by its current
        // size.
        mSelectorPicture = this.mArrayList.get(normalRandomPicture());
    }


    /*注册*/
    private void submitRegister(String phoneNumbers, String registerCode) {
        // Either value empty means no request and no dialog.
        if (TextUtils.isEmpty(phoneNumbers) || TextUtils.isEmpty(registerCode)) {
            return;
        }
        showDialog();
        // Fills mSelectorPicture, which the form below sends as avatar_url.
        addDefaultHead();
        LogUtils.i("TESTLOGINPICTURE", "最终的:" + mSelectorPicture);

        // Form values are concatenated without URL encoding. Each stored preference that is empty
        // is sent as an empty parameter. An empty channel id falls back to "9999".
        TMNetWork.doPost("LoginSetPIActivity", "/app/phoneRegister", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "phoneNumbers=" + phoneNumbers + "&password=" +
                        "&registerCode=" + registerCode + "&avatar_url=" + mSelectorPicture + "&nickname="
                        + "&source=" + (TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext()))
                        ? "9999" : MySharedPreferences.getChannelId(UIUtils.getContext()))

                        //邀请用户id
                        + "&invite_user_id=" +
                        (TextUtils.isEmpty(MySharedPreferences.getInviteUserId(UIUtils.getContext())) ? "" :
                                MySharedPreferences.getInviteUserId(UIUtils.getContext()))
                        + "&remark_id=" +
                        (TextUtils.isEmpty(MySharedPreferences.getRemarkId(UIUtils.getContext())) ? "" :
                                MySharedPreferences.getRemarkId(UIUtils.getContext()))
                        + "&disclosure_id=" +
                        (TextUtils.isEmpty(MySharedPreferences.getDisclosureId(UIUtils.getContext())) ? "" :
                                MySharedPreferences.getDisclosureId(UIUtils.getContext()))
                        + "&question_id=" +
                        (TextUtils.isEmpty(MySharedPreferences.getQuestionId(UIUtils.getContext())) ? "" :
                                MySharedPreferences.getQuestionId(UIUtils.getContext()))
                        + "&collect_question_id=" +
                        (TextUtils.isEmpty(MySharedPreferences.getCollectQuestionId(UIUtils.getContext())) ? "" :
                                MySharedPreferences.getCollectQuestionId(UIUtils.getContext()))
                        //预约参数
                        + "&reservation_id=" +
                        (TextUtils.isEmpty(MySharedPreferences.getReservationId(UIUtils.getContext())) ? "" :
                                MySharedPreferences.getReservationId(UIUtils.getContext()))
                        + "&app_type=2"), new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String responseData = response.body().string();
                        LogUtils.i("TESTLOGIN", responseData);
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                String code = jsonObject.getString("code");
                                // Only reply code 200 stores the new user id and token and reports
                                // a registration success; other codes just dismiss the dialog.
                                if ("200".equals(code)) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String userId = data.getString("user_id");
                                    // Credentials are saved on the callback thread before the
                                    // event is posted, so subscribers reading preferences find
                                    // them set.
                                    MySharedPreferences.setUserId(userId, UIUtils.getContext());
                                    String userToken = data.getString("userToken");
                                    MySharedPreferences.setUserToken(userToken, UIUtils.getContext());
                                    LogUtils.i("TESTLOGINPICTURE", userId);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoginStateEvent loginStateEvent = new LoginStateEvent();
                                            loginStateEvent.setRegister(true);
                                            loginStateEvent.setSuccess(true);
                                            EventBus.getDefault().post(loginStateEvent);
                                            // Leaves through onBackPressed so the keyboard is
                                            // hidden, the visit is recorded and the exit animation
                                            // plays.
                                            onBackPressed();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for every response that could be read, after the success branch as
                        // well.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                }
        );
    }

    /**
     * 登录
     *
     * @param verCode
     */
    private void codeLogin(String verCode) {
        // Returns without showing anything if a resend or earlier login is still pending.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // Only a non-empty code of exactly six characters is sent; for example "12345" sends no
        // request.
        if (!TextUtils.isEmpty(verCode) && verCode.length() == 6) {
            // mPhone and the code are appended to the query string without URL encoding.
            TMNetWork.doGet("LoginSendVerificationCode", "/app/phoneLogin?phoneNumbers=" + mPhone + "&phoneCode=" + verCode, new OkHttpResultCallBack() {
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
                    final String responseData = response.body().string();
                    LogUtils.i("TESTLOGIN", responseData);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String code = jsonObject.getString("code");
                            LogUtils.i("TESTLOGIN", code + "----");
                            if ("150000".equals(code)) {/*新用户,直接注册*/
                                // The registerCode from this reply is handed to submitRegister
                                // together with mPhone.
                                JSONObject data = jsonObject.getJSONObject("data");
                                //注册码
                                final String registerCode = data.getString("registerCode");
                                UmCtEventUtils.clickPointEvent("register_successful_event", "LoginSendVerificationCode");
                                // Registration starts before the final dismissal below, which
                                // clears isCanClick. Both run on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        submitRegister(mPhone, registerCode);
                                    }
                                });

                            } else if ("200".equals(code)) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Both values are read here on the callback thread; final copies
                                // let the UI-thread runnable store them.
                                final String userId = data.getString("user_id");
                                final String userToken = data.getString("userToken");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        MySharedPreferences.setUserId(userId, UIUtils.getContext());
                                        LogUtils.i("TESTLOGIN", userId);
                                        MySharedPreferences.setUserToken(userToken, UIUtils.getContext());
                                        //登录成功,通知调用登录的页面去刷新状态
                                        LoginStateEvent loginStateEvent = new LoginStateEvent();
                                        // The event is posted on the UI thread, so this activity's
                                        // own MAIN-thread subscriber receives it as well.
                                        loginStateEvent.setSuccess(true);
                                        EventBus.getDefault().post(loginStateEvent);
                                    }
                                });
                                //验证码登录点击
                                UmCtEventUtils.clickPointEvent("click_phone_login_event", "LoginSendVerificationCode");
                                //登录成功后，结束认证页面
                                finish();
                            } else if ("40005".equals(code)) {
                                // Code 40005 shows a toast on the UI thread; any other unmatched
                                // code is dropped without a message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showLongToast("验证码有误,请校验后重新输入");
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Resets the shared flag for every readable response, so a wrong code can be
                    // retyped and submitted again.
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
     * Target of the back button's click, wired by the generated ViewBinder.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        shutDownSoftInputFromWindow();//收起软键盘
        // Records the visit with getLocalClassName before the activity finishes.
        super.visitTimeRecord(getLocalClassName());
        finish();
        // Called right after finish so these animations replace the default close transition for
        // this exit.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /***弹出软键盘*/
    public void showSoftInputFromWindow(EditText editText) {
        // Only makes the field focusable and requests focus; no InputMethodManager call is made
        // here.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /***收起软键盘*/
    private void shutDownSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view currently
        // has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 显示dialog,进行网络请求时调用
     */
    private void showDialog() {
        // isAdded stops the same dialog instance being shown again while it is already attached.
        if (mLoadDialog != null && !mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    /**
     * dismiss dialog,请求结束或失败时调用
     */
    private void dismissDialog() {
        // Called from several callbacks, sometimes twice for one request, and only skipped when
        // the dialog was never created.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the tracing hooks before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the super call with tracing begin and end hooks;
        // onStart and onStop report to the app state monitor first.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
