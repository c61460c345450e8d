/*
 * Withdraws money from a group account. The group id and the current balance arrive as intent
 * extras, the balance is shown, and a typed amount goes to the server once it passes local checks.
 * redirectTo packs the two extras that onCreate reads back, and initView and initListener use the
 * bound views and the stored balance. The submit listener checks the amount against 0.01 and the
 * balance with BigDecimal, then calls postGroupWithdrawal. On a reply code of 200, that method
 * opens a success screen, posts a GroupWayModificationSuccessBean on EventBus and finishes. The
 * remaining lifecycle overrides wrap the superclass calls with NBS instrumentation calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.GroupWayModificationSuccessBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.CashierInputFilter;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupWithdrawalActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.edGroupWithdrawalMoney)
    EditText edGroupWithdrawalMoney;
    @BindView(R.id.tvGroupMyBalance)
    TextView tvGroupMyBalance;
    @BindView(R.id.btGroupWithdrawalSubmit)
    Button btGroupWithdrawalSubmit;
    /**
     * Group id from the intent. It is sent as group_id and carried in the success event.
     */
    private String mGroupId;
    /**
     * Balance text from the intent. initView shows it, and the submit check parses it as a
     * BigDecimal, so it has to be a plain decimal string such as "12.50".
     */
    private String mGroupMoney;
    /**
     * Created once in onCreate and reused for every request from this screen.
     */
    private LoadDialog mLoadDialog;

    /**
     * The extra keys "groupId" and "groupMoney" must match the keys onCreate reads.
     */
    public static void redirectTo(Context context, String groupId, String groupMoney) {
        Intent intent = new Intent(context, GroupWithdrawalActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupMoney", groupMoney);
        context.startActivity(intent);
    }


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout is set, the views are bound and both extras are read before the base class's
        // onCreate runs.
        setContentView(R.layout.activity_group_withdrawal);
        ButterKnife.bind(this);
        mGroupId = this.getIntent().getStringExtra("groupId");
        mGroupMoney = this.getIntent().getStringExtra("groupMoney");
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void showDialog() {
        // isAdded keeps the same dialog fragment from being added twice, for example when a second
        // submit arrives while the first request is still showing it.
        if (mLoadDialog != null && !mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even after the activity's state has
            // been saved, as when a reply arrives after the screen goes to the background.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * amount is the raw text as typed, not the parsed BigDecimal, so the server receives the same
     * string the checks were run on.
     */
    private void postGroupWithdrawal(String amount) {
        showDialog();
        FormBody body = new FormBody.Builder()
                .add("group_id", mGroupId)
                .add("amount", amount)
                .build();
        TMNetWork.doPost(getLocalClassName(), "/group/groupWithdrawDeposit", body, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp delivers callbacks off the main thread, so the dialog and the toast are
                // moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("服务器异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, on the callback thread, and the resulting string is
                // captured for the UI runnable. An OkHttp body can only be consumed once.
                String responseInfo = response.body().string();
                LogUtils.i("TESTTIXIAN",responseInfo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-successful HTTP status, a code other than 200 or a JSON parse
                        // error leaves the screen open, and the dialog is dismissed below.
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    // Opens the result screen with a title and two lines of text,
                                    // then overrides the transition with the bottom-in animation.
                                    TopUpSuccessActivity.redirectTo(GroupWithdrawalActivity.this,"提现成功","已提现至您的个人余额",getString(R.string.withdrawal_success_group_hint));
                                    overridePendingTransition(R.anim.bottom_in,R.anim.bottom_silent);
                                    GroupWayModificationSuccessBean bean = new GroupWayModificationSuccessBean();
                                    bean.setGroupId(mGroupId);
                                    bean.setSuccess(true);
                                    // The event carries the group id and a success flag, so
                                    // subscribers can tell which group's account changed.
                                    EventBus.getDefault().post(bean);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs on every path, including after finish() on success, so the dialog
                        // never outlives the request.
                        dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Records the visit through the base class, then closes the screen with the back
        // transition animations.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitleText.setText("群账户提现");
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces the whole filter array, so the CashierInputFilter is the only filter
        // left on the amount field.
        edGroupWithdrawalMoney.setFilters(filters);
        // The balance is shown exactly as it was passed, prefixed with the currency sign.
        tvGroupMyBalance.setText("当前账户余额为￥" + mGroupMoney);
    }

    @Override
    protected void initListener() {
        // The title back button goes through onBackPressed, so it also records the visit and plays
        // the exit animation.
        tvTitleBack.setOnClickListener(view -> onBackPressed());
        btGroupWithdrawalSubmit.setOnClickListener(view -> {
            //提交到服务端
            String trim = edGroupWithdrawalMoney.getText().toString();
            // Empty text is rejected here because new BigDecimal("") would throw.
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showLongToast("请输入提现金额");
                return;
            }
            BigDecimal bdedtcharge = new BigDecimal(trim);
            //判断输入是否大于0.01;
            // 判断是否大于余额
            BigDecimal bdcValue = new BigDecimal("0.01");
            BigDecimal bdbness = new BigDecimal(mGroupMoney);
            // Together the two comparisons mean strictly greater than 0.01. "0.01" falls through
            // to the minimum message and "0.02" passes. Since compareTo ignores scale, "0.010" is
            // also rejected.
            if (bdedtcharge.compareTo(bdcValue) >= 0 && bdedtcharge.compareTo(bdcValue) != 0) {
                // An amount equal to the balance is allowed. With a balance of "5.00", "5" passes
                // because compareTo returns 0, while "5.01" is rejected.
                if (bdbness.compareTo(bdedtcharge) < 0) {
                    ToastUtils.showShortToast("大于余额不能提现");
                    return;
                }
                postGroupWithdrawal(trim);
            } else {
                ToastUtils.showShortToast("提现金额必须大于0.01元");
            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before normal key handling runs.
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
        // The start is reported before super.onStart, and the matching stop in onStop is also
        // reported before its super call.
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
