/*
 * Settings screen that always shows the app version and, only while a user is logged in, the phone
 * and WeChat verification states and a logout button. Every row click arrives in onViewClicked
 * through the view binder and either opens another screen, starts a Bugly upgrade check, or begins
 * logout. Logout asks for confirmation, then logs out of IM on the UI thread, and on a worker
 * thread removes the push alias and clears shared preferences. Only after a successful clear does
 * it post OutLoginEvent, dismiss the progress dialog and close. The lifecycle overrides wrap the
 * super calls in NBS tracing calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.ui.ConfirmDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DialogHelper;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity {

    /**
     * Trace unit handle for the NBS agent; it is public and not read in this class.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * These fields stay package-private because the view binder in this package assigns them
     * directly; they are null before ButterKnife.bind and after unbinding.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout llUpdatePhone;
    RelativeLayout llUpdateWeChatPhone;
    LinearLayout llUpdatePwd;
    LinearLayout llCallCustomer;
    LinearLayout llHelpCenter;
    LinearLayout llCheckUpdate;
    TextView tvUserAgreement;
    Button btMeOutLogin;
    LinearLayout llUserAccountInfo;
    TextView tvPhoneState;
    TextView tvWxState;
    TextView tvVersionCode;

    private final RxPermissions mRxPermissions = new RxPermissions(this);
    /**
     * Created in onCreate after binding; the null checks in showDialog and dismissDialog cover any
     * call made before then.
     */
    private LoadDialog mLoadDialog;
    private String mDownloadUrl;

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
    protected BasePresenter selectPresenter() {
        // No presenter is used; this screen reads its state directly through AppUtil and
        // MySharedPreferences.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_me_set);
        // Binding comes before everything else here, so the view fields are set before
        // super.onCreate runs.
        ButterKnife.bind(this);
        //判断用户是否被封禁
        checkUserIsBanned();

        // Created once and reused by every logout attempt.
        mLoadDialog = new LoadDialog();

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A stored flag of 1 means banned; finish only schedules closing, so the rest of onCreate
     * still runs.
     */
    private void checkUserIsBanned() {
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    /**
     * Plain start without extras or flags; callers add their own transition.
     */
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.set));
        // The version string gets a v prefix, so for example 1.2.3 is shown as v1.2.3.
        tvVersionCode.setText("v" + AppUtil.getPackageVersion(this));
        // When logged out, the account block and logout button are hidden and the verification
        // states are not read.
        if (AppUtil.checkUserLoginState()) {
            btMeOutLogin.setVisibility(View.VISIBLE);
            llUserAccountInfo.setVisibility(View.VISIBLE);
            checkUserSafetyInfo();
        } else {
            btMeOutLogin.setVisibility(View.GONE);
            llUserAccountInfo.setVisibility(View.GONE);
        }
    }

    /**
     * An empty stored phone shows the orange unverified label, and any non-empty phone shows the
     * grey verified label.
     */
    private void checkUserSafetyInfo() {
        if (TextUtils.isEmpty(AppUtil.getUserPhone())) {
            tvPhoneState.setText("未验证");
            tvPhoneState.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvPhoneState.setText("已验证");
            tvPhoneState.setTextColor(getResources().getColor(R.color.dark_grey));
        }

        // For WeChat, an empty value or 0 counts as unverified; any other value, for example 1,
        // counts as verified.
        if (TextUtils.isEmpty(AppUtil.getUserIsWx()) || "0".equals(AppUtil.getUserIsWx()) ) {
            tvWxState.setText("未验证");
            tvWxState.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvWxState.setText("已验证");
            tvWxState.setTextColor(getResources().getColor(R.color.dark_grey));
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // Refreshed on every resume so a change made on an update screen shows when the user
        // returns.
        if (AppUtil.checkUserLoginState()) {
            checkUserSafetyInfo();
        }

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void outLoginDialog() {
        DialogHelper.showConfirmDialog(getSupportFragmentManager(), "",
                getResources().getString(R.string.dialog_out_login_content), "取消", "确定",
                new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        // The progress dialog stays up until the worker thread succeeds and the UI
                        // runnable dismisses it.
                        showDialog();
                        IMUtils.logoutIM();
                        // Alias removal and clearing preferences run off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //解除推送的用户别名
                                AppUtil.deleteAlias();
                                boolean b = MySharedPreferences.clearAllSp(UIUtils.getContext());
                                LogUtils.i("TESTSET", "" + b);
                                // Only a successful clear leads to the event and closing the
                                // screen.
                                if (b) {
                                    // Dialog dismissal, event posting and finishing are done back
                                    // on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            OutLoginEvent outLoginEvent = new OutLoginEvent();
                                            outLoginEvent.setOutLogin(true);
                                            // Posted on the default EventBus, so any subscriber
                                            // registered for OutLoginEvent is told the user logged
                                            // out.
                                            EventBus.getDefault().post(outLoginEvent);
                                            dismissDialog();
                                            // Goes through onBackPressed so the visit time is
                                            // recorded and the back animation plays.
                                            onBackPressed();
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                },
                new ConfirmDialog.OnCancelClickListener() {
                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Handles clicks for the nine views the binder wired, keyed by view id; the three
     * UpdatePhoneActivity rows differ only in the mode string they pass: setPhone, setWx or pwd.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.llUpdatePhone:
                UpdatePhoneActivity.redirectTo(this, "setPhone");
                // Called right after starting the activity so the forward slide replaces the
                // default transition.
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.llUpdateWeChatPhone:
                UpdatePhoneActivity.redirectTo(this, "setWx");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.llUpdatePwd:
                UpdatePhoneActivity.redirectTo(this, "pwd");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.llCallCustomer:
                CallCustomerServiceActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.llHelpCenter:
                HelpCenterActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            // Runs the Bugly upgrade check in place without leaving this screen.
            case R.id.llCheckUpdate:
                //检查更新
                Beta.checkUpgrade(true, false);
                break;
            case R.id.tvUserAgreement:
                AgreementActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.btMeOutLogin:
                outLoginDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base class records the visit time under this activity's local class name before the
        // screen closes.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        // Uses the reverse animations, which are a different pair from the forward ones used when
        // opening screens.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the NBS agent, then leaves the actual handling to the default
        // behavior.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // NBS begin and end calls bracket the super call so the agent can time the restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The NBS state monitor is told first, so it sees the activity start before the base class
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Paired with activityStarted in onStart so the monitor can track when the app is in the
        // foreground.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
