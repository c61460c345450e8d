/*
 * Lets the user top up an account balance by choosing a preset amount from two radio groups or
 * typing a custom amount, then paying through the Wx API. The amount lives in selectMoney, a
 * string that preset clicks and the text watcher write and that submit reads. Submit validates the
 * amount and posts a recharge order to the server. From the order number and fee in the reply it
 * requests payment parameters and sends a PayReq. isCanClick blocks overlapping order requests
 * while one is in flight. A "TopUpPaySuccess" string posted on the EventBus closes the screen.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.SoftKeyboardStateHelper;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//我的充值
public class TopUpActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;//返回键
    TextView tvTitleText;//标题
    RadioButton rbTen;//单选$10
    RadioButton rbTwenty;//单选$20
    RadioButton rbFifty;//单选$50
    /**
     * Cleared whenever a button outside it is chosen or the custom box is edited, so only one
     * preset stays checked at a time.
     */
    RadioGroup rgOne;
    RadioButton rbOneHundred;//单选$100
    RadioButton rbTwoHundred;//单选$200
    RadioButton rbFiveHundred;//单选$500
    RadioGroup rGTwo;//单选$100、$200、$500
    EditText etTopUp;//自定义充值金额输入框
    TextView tvTopUp;//其他
    LinearLayout llTopUpSubmit;//确认付款
    LinearLayout llMain;
    //selectMoney 选中的充值金额
    private String selectMoney = "10";
    //加载dialog
    private LoadDialog mLoadDialog;
    //是否可以点击
    private boolean isCanClick;// 防止出现重复弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //引入activity监控
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is set and the views are bound before super.onCreate, so anything
        // BaseActivity's onCreate triggers already sees non-null view fields.
        setContentView(R.layout.activity_my_top_up);
        // Paired with unregister in onDestroy; without that pairing the bus would keep a reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        //初始化Views注解
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topUpResult(String data) {
        // Only the exact string "TopUpPaySuccess" closes the screen; any other String posted on
        // the bus is ignored.
        if (!TextUtils.isEmpty(data) && "TopUpPaySuccess".equals(data)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The visit is recorded before finish, and the same path is used by the title back button.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    //启动activity的方法
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, TopUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        //初始化标题
        tvTitleText.setText(getString(R.string.activity_top_up));
        // The second group's two later buttons get their own background drawables, separate from
        // the first button's.
        rbTwoHundred.setBackgroundResource(R.drawable.top_up_no_first_rb_selector);
        rbFiveHundred.setBackgroundResource(R.drawable.top_up_no_first_two_rb_selector);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @Override
    protected void initData() {
        // Created once here; showDialog and dismissDialog check for null, so calls before this
        // point do nothing.
        mLoadDialog = new LoadDialog();
    }

    @Override
    protected void initListener() {
        etTopUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This also fires when clearEtContent empties the box: both groups are cleared and
            // selectMoney becomes "". That is why clearEtContent re-checks the tapped button and
            // the switch then resets the amount. Typing "50" sets selectMoney to "50".
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i("TESQDQWDQQ", "selectMoney:" + "执行");
                rgOne.clearCheck();
                rGTwo.clearCheck();
                selectMoney = s.toString();
            }
        });
        //监听键盘动作
        setKeyboardStateListener(llMain);
    }

    /**
     * 监听布局变动的监听
     **/
    private void setKeyboardStateListener(View root) {
        new SoftKeyboardStateHelper(root).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // The keyboard callback can arrive after the views are unbound, so a null field is
                // skipped.
                if (etTopUp == null) {
                    return;
                }
                etTopUp.clearFocus();
            }
        });
    }

    /***
     * 点击事件
     **/
    public void onViewClicked(View view) {
        // A preset tap first empties the custom box, then clears the other group and sets the
        // amount. For example, tapping rbFifty after typing "30" clears the text (selectMoney
        // becomes ""), re-checks rbFifty, clears rGTwo and ends with selectMoney = "50".
        switch (view.getId()) {
            case R.id.tvTitleBack:
                //点击返回键关闭当前activity
                onBackPressed();
                break;
            case R.id.rbTen:
                clearEtContent(rbTen);
                rGTwo.clearCheck();
                selectMoney = "10";
                break;
            case R.id.rbTwenty:
                clearEtContent(rbTwenty);
                rGTwo.clearCheck();
                selectMoney = "20";
                break;
            case R.id.rbFifty:
                clearEtContent(rbFifty);
                rGTwo.clearCheck();
                selectMoney = "50";
                break;
            case R.id.rbOneHundred:
                clearEtContent(rbOneHundred);
                rgOne.clearCheck();
                selectMoney = "100";
                break;
            case R.id.rbTwoHundred:
                clearEtContent(rbTwoHundred);
                rgOne.clearCheck();
                selectMoney = "200";
                break;
            case R.id.rbFiveHundred:
                clearEtContent(rbFiveHundred);
                rgOne.clearCheck();
                selectMoney = "500";
                break;
            default:
                break;
        }
    }

    private void shutDownSoftInputFromWindow() {
        // Hides the keyboard using the decor view's window token, so it works whichever view holds
        // focus.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(TopUpActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private String getMoneyEdContent() {
        return etTopUp.getText().toString().trim();
    }

    /**
     * Does nothing to the box when it is already empty, apart from hiding the keyboard.
     * Re-checking rb is needed only when setText("") has run the watcher, which cleared the
     * groups.
     */
    private void clearEtContent(RadioButton rb) {
        shutDownSoftInputFromWindow();
        if (!TextUtils.isEmpty(etTopUp.getText().toString().trim())) {
            etTopUp.setText("");
            etTopUp.clearFocus();
            rb.setChecked(true);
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

    //充值操作点击事件
    public void onViewClicked() {
        // The custom amount is validated in order: a leading "0" is rejected (e.g. "05"), then
        // more than 5 characters (e.g. "123456"), then a value above 10000 (e.g. "20000" passes
        // the length check but fails here). "10000" is accepted. If the box is empty, the preset
        // amount is used, and an empty selectMoney, as after typing and then deleting, shows a
        // prompt instead.
        LogUtils.i("TESQDQWDQQ", "EditText:" + getMoneyEdContent());
        //如果自定义充值框有值（自定义）
        if (!TextUtils.isEmpty(getMoneyEdContent())) {
            String substring = getMoneyEdContent().substring(0, 1);
            if ("0".equals(substring)) {
                ToastUtils.showLongToast("请输入正确的金额");
                return;
            }
            if (getMoneyEdContent().length() > 5) {
                ToastUtils.showLongToastSafe("输入金额过大");
                return;
            }
            if (Long.parseLong(getMoneyEdContent()) > 10000) {
                ToastUtils.showLongToastSafe("充值金额不得大于10000元");
                return;
            }
            selectMoney = getMoneyEdContent();
        }
        if (TextUtils.isEmpty(selectMoney)) {
            ToastUtils.showLongToastSafe("请输入充值金额");
            return;
        }
        createTopUpOrder();
    }


    //------------------------------------------------------------------------------------
    //创建充值订单
    private void createTopUpOrder() {
        // Set here and cleared in the failure callback, in the non-success HTTP branch, in the
        // JSON error branch and when the code is "200".
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // The order carries the user id and the chosen amount as form fields.
        RequestBody mRequestBody = new FormBody.Builder()
                .add("user_id", AppUtil.getUserId())
                .add("total_fee", selectMoney)
                .build();
        // Callbacks run off the main thread, so every UI change and dialog call inside them is
        // posted with runOnUiThread.
        TMNetWork.doPost("TopUpActivity", "/user/moneyRecharge", mRequestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("TESTTOPUP", "error: " + e);
                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string once, before the success check, and both the log
                // and the parse use that copy.
                String result = response.body().string();
                LogUtils.d("TESTTOPUP", result);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("code").equals("200")) {
                            // The flag is cleared before the second request, but the dialog stays
                            // up; getWxPayInfo dismisses it when its own request finishes.
                            isCanClick = false;
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            //充值订单号
                            String orderNo = dataJson.getString("order_no");
                            //充值订单总金额
                            String totalFee = dataJson.getString("total_fee");
                            //获取微信支付所需参数
                            getWxPayInfo(orderNo, totalFee);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                                ToastUtils.showLongToast("数据解析异常");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isCanClick = false;
                            dismissDialog();
                        }
                    });
                }
            }
        });
    }

    private void getWxPayInfo(String orderNo, String totalFee) {

        // Builds the payment-parameter request from the server's order number and fee rather than
        // the local selectMoney.
        RequestBody mRequestBody = new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", "充值余额")
                .add("total_fee", totalFee)
                .add("attach", "2")
                .add("trade_type", "APP")
                .build();
        TMNetWork.doPost("TopUpActivity", "/wxpay", mRequestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                        dismissDialog();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // In this callback the dialog is dismissed after the response whether the HTTP
                // status was a success or the JSON failed to parse.
                String result = response.body().string();
                LogUtils.d("TEXTWXPAYINFO", "onResponse: " + result);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        //支付
                        String appId = jsonObject.getString("appid");
                        String partnerId = jsonObject.getString("partnerid");
                        String timestamp = jsonObject.getString("timestamp");
                        String noncestr = jsonObject.getString("noncestr");
                        String packageValue = jsonObject.getString("package");
                        String prepayid = jsonObject.getString("prepayid");
                        String sign = jsonObject.getString("sign");
                        //调用微信支付
                        PayReq req = new PayReq();
                        req.appId = appId;
                        req.partnerId = partnerId;
                        req.prepayId = prepayid;
                        req.packageValue = packageValue;
                        req.nonceStr = noncestr;
                        req.timeStamp = timestamp;
                        req.sign = sign;
                        //类型需要区分
                        req.extData = "TopUpPay";
                        // Hands the request to the Wx API. The result comes back through the
                        // EventBus string handled in topUpResult, not through this callback.
                        SampleApplicationLike.getWxApi().sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    //按键事件监控
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before normal handling, and the return
        // value is passed through unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end instrumentation calls bracket super so the restart is timed around it.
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
        // The start is reported before super and ended after it, matching the stop reporting in
        // onStop.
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
