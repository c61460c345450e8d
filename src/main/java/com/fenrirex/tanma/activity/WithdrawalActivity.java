/*
 * Shows a form for withdrawing money from the user's balance, with a name field, an amount field,
 * the current balance and a submit button. During data setup it fetches the balance over the
 * network and keeps it as text for later checks. Text watchers on both fields recolor the submit
 * button so that it looks active only while both fields hold text. A submit click runs the amount
 * through a chain of checks against the stored balance and fixed limits. An amount that passes
 * moves on to the phone-code screen together with the name.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserMoneyDataBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.text.NumberFormat;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawalActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    // Views are bound by WithdrawalActivity$$ViewBinder
    TextView tvTitleBack;
    TextView tvTitleText;
    EditText edName;
    EditText edWithdrawalMoney;
    TextView tvMyBalance;
    Button btWithdrawalSubmit;
    View oneLine;
    View twoLine;

    /**
     * Holds the balance text as returned by the server. It stays null until the balance request
     * succeeds, and the submit check relies on that.
     */
    private String mBalance;
    private UserMoneyDataBean mUserMoneyDataBean;
    /**
     * Used to round the balance to whole units; its fraction digits are set in initData.
     */
    private NumberFormat numberFormat = NumberFormat.getInstance();
    private GradientDrawable mMGroupDrawable;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_my_withdrawal);
        // Binding must follow setContentView, because the binder looks up the views in the
        // inflated layout.
        ButterKnife.bind(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records the time spent on this screen, then closes it and applies the reverse animation
        // pair after finish.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // There is no presenter; this screen makes its network call directly.
        return null;
    }

    @Override
    protected void initView() {
        // The button starts in the inactive color until both fields hold text.
        controlBtColor(false);
        tvTitleText.setText(getString(R.string.activity_my_withdrawal));
    }

    @Override
    protected void initData() {
        // With zero fraction digits the balance format rounds to a whole number; for example
        // 1234.6 becomes 1,235 before the commas are stripped.
        numberFormat.setMaximumFractionDigits(0);
        getUserBalance();
    }

    private String getNameEdContent() {
        return edName.getText().toString().trim();
    }

    private String getMoneyEdContent() {
        return edWithdrawalMoney.getText().toString().trim();
    }

    private void getUserBalance() {
        // A failure leaves mBalance null, so a later submit shows the retry toast instead of
        // comparing amounts.
        TMNetWork.doGet("WithdrawalActivity", "/user/getUserMoney?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, and an unsuccessful response is
                // ignored.
                final String result = response.body().string();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mUserMoneyDataBean = NBSGsonInstrumentation.fromJson(gson, result, UserMoneyDataBean.class);
                    // If the bean or its data section is missing, the displayed balance and
                    // mBalance are left unchanged.
                    if (mUserMoneyDataBean == null) return;
                    if (mUserMoneyDataBean.getData() == null) return;
                    // The view updates are posted to the UI thread because this callback may run
                    // off it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBalance = mUserMoneyDataBean.getData().getMoney();
                            tvMyBalance.setText("我的余额 " + mBalance + "元");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initListener() {
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The other field is read trimmed through its getter, while this one is read
                // untrimmed from s. So spaces alone in the other field count as empty, but spaces
                // here do not.
                if (TextUtils.isEmpty(getMoneyEdContent()) || TextUtils.isEmpty(s.toString())) {
                    controlBtColor(false);
                } else {
                    controlBtColor(true);
                }
            }
        });
        edWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(getNameEdContent()) || TextUtils.isEmpty(s.toString())) {
                    controlBtColor(false);
                } else {
                    controlBtColor(true);
                }
            }
        });
    }

    /**
     * Shared handler for both bound click targets, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.btWithdrawalSubmit:
                // Each empty field turns its underline orange and stops the submit.
                if (TextUtils.isEmpty(getNameEdContent())) {
                    oneLine.setBackgroundResource(R.color.orange);
                    ToastUtils.showLongToast("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(getMoneyEdContent())) {
                    twoLine.setBackgroundResource(R.color.orange);
                    ToastUtils.showLongToast("请填写提现金额");
                    return;
                }

                if (TextUtils.isEmpty(mBalance)) {
                    ToastUtils.showLongToast("当前余额获取失败，请稍后重试");
                    return;
                }

                // Rounds the balance to whole units and removes commas so that Integer.valueOf can
                // parse it; for example "1234.6" becomes "1235".
                String balance = numberFormat.format(Double.parseDouble(mBalance)).replace(",", "");

                // The empty case has already returned, so the amount has at least one character
                // here.
                String firstString = getMoneyEdContent().substring(0, 1);

                // Rejects amounts with a leading zero, such as 0 or 050.
                if ("0".equals(firstString)) {
                    ToastUtils.showLongToast("请输入正确的提现金额");
                    return;
                }
                //提现金额不得大于500元
                if (getMoneyEdContent().length() > 3) {
                    // An amount of four or more digits exceeds 500 whatever its value, so 1000 is
                    // rejected here without being parsed.
                    ToastUtils.showLongToastSafe("提现金额不得大于500元");
                    return;
                }

                // The comparison uses the rounded balance, so a balance of 99.6 allows a
                // withdrawal of up to 100.
                if (Integer.valueOf(getMoneyEdContent()) > Integer.valueOf(balance)) {
                    ToastUtils.showLongToast("输入金额超过可提现金额");
                    return;
                }

                //最小提现金额为20元
                if (Integer.valueOf(getMoneyEdContent()) < 20) {
                    // The checks run in order, so an amount below 20 that also exceeds the balance
                    // shows the balance message instead.
                    ToastUtils.showLongToast("最小提现金额为20元");
                    return;
                }

                // Amounts from 501 to 999 pass the length check and stop here.
                if (Integer.valueOf(getMoneyEdContent()) > 500) {
                    ToastUtils.showLongToast("最大提现金额为500元");
                    return;
                }

                // Only a name and amount that passed every check reach the phone-code step, and
                // this screen is not finished, so it stays beneath it.
                WithdrawalReceivePhoneCodeActivity.redirectTo(this, getNameEdContent(), getMoneyEdContent());
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            default:
                break;
        }
    }

    /**
     * 控制提现button的背景色
     */
    private void controlBtColor(boolean isCleanContent) {
        // The background is cast to GradientDrawable and recolored in place. Passing true, meaning
        // both fields hold text, selects orange; passing false selects orange5.
        mMGroupDrawable = (GradientDrawable) btWithdrawalSubmit.getBackground();
        mMGroupDrawable.setColor(isCleanContent ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.orange5));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls surround super so the instrumentation covers the framework's
        // restart work.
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
