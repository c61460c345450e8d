/*
 * Collects a name, phone and remark for buying a reservation card, saves each edit as a draft
 * through AskDaoUtils, and runs the purchase. Text watchers and initView colour the submit button,
 * and onViewClicked checks the input again before getUserMoneyInfo reads the balance. The balance,
 * or the AskBottomDialog choice, picks a payment type for buyReservation. Types 2 and 3 get an
 * order number that upWxPay turns into a WeChat PayReq, whose result comes back as an EventBus
 * string. mWxMoney carries the amount to pay between these steps.
 */
package com.fenrirex.tanma.activity;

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
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.UserMoneyDataBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.AskBottomDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.CheckPhoneNumber;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentInformationActivity extends BaseActivity {
    TextView tvTitleBack;
    TextView tvTitleText;
    Button btPostQuestion;
    EditText etBuyName;
    EditText etBuyPhone;
    EditText etBuyRemark;
    TextView tvBuyReservationName;
    TextView tvBuyReservationDeductionMoney;
    TextView tvBuyReservationMoney;
    TextView tvBuyEtCount;
    /**
     * Raw phone text, untrimmed, written only by the phone watcher.
     */
    private String mMPhone;//手机号

    /**
     * One bean is reused for every draft write, so each putMessageToAskDao call overwrites its
     * operation, key and value before passing it on.
     */
    private AskRecordBean askRecordBean = new AskRecordBean();
    private GradientDrawable btPostDrawable;
    private UserMoneyDataBean mUserMoneyDataBean;
    /**
     * Amount to send to WeChat. It is set from the balance step or the dialog choice and read
     * later by upWxPay, so it must be assigned before buyReservation is called with type 2 or 3.
     */
    private String mWxMoney;
    /**
     * Sent as reservation_id in the purchase form.
     */
    private String mReservationCardId;
    private String mReservationMoney;
    private String mReservationDeductionMoney;
    private String mReservationName;
    /**
     * Created lazily by showDialog and reused for every request on this screen.
     */
    private LoadDialog mLoadDialog;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The card name and price shown here come from the intent extras read in onCreate, so
        // those fields must be set before this runs.
        tvTitleText.setText("预约信息");
        btPostQuestion.setText("预约");
        String reservationName;
        String reservationMoney;
        reservationName = TextUtils.isEmpty(mReservationName) ? "" : mReservationName;
        tvBuyReservationName.setText(reservationName);
        reservationMoney = TextUtils.isEmpty(mReservationMoney) ? "" : mReservationMoney;
        tvBuyReservationMoney.setText(reservationMoney);
        tvBuyReservationDeductionMoney.setText("抵￥" + mReservationDeductionMoney + "线下咨询费");

        //回显草稿数据
        etBuyName.setText(getDaoDraft("appointmentInformationTitle"));
        // Each field is refilled from the draft saved under its own key, the same keys the
        // watchers write to.
        etBuyPhone.setText(getDaoDraft("appointmentInformationPhone"));
        etBuyRemark.setText(getDaoDraft("appointmentInformationDetails"));
        // getDaoDraft queries the store on each call; the null check guards the length calls
        // below. A 120-character draft shows a gray "120/500", and one of exactly 500 shows it in
        // red.
        if (getDaoDraft("appointmentInformationDetails") != null) {
            String length = String.valueOf(getDaoDraft("appointmentInformationDetails").length());
            if (length.equals("500")) {
                tvBuyEtCount.setTextColor(getColor(R.color.red));
                tvBuyEtCount.setText(getDaoDraft("appointmentInformationDetails").length() + "/500");
            } else {
                tvBuyEtCount.setTextColor(getColor(R.color.gray));
                tvBuyEtCount.setText(getDaoDraft("appointmentInformationDetails").length() + "/500");
            }
        }

        // The starting button colour is active only when all three trimmed fields are non-empty.
        if (!TextUtils.isEmpty(getReservationPhone()) && !TextUtils.isEmpty(getReservationName())
                && !TextUtils.isEmpty(getReservationRemark())) {
            controlBtColor(true);
        } else {
            controlBtColor(false);
        }
    }

    /**
     * Trimmed, so a name made only of spaces counts as empty for both the button colour and the
     * submit checks.
     */
    private String getReservationName() {
        return etBuyName.getText().toString().trim();
    }

    private String getReservationPhone() {
        return etBuyPhone.getText().toString().trim();
    }

    private String getReservationRemark() {
        return etBuyRemark.getText().toString().trim();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //监听手机号
        etBuyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change is stored as a draft, including an empty one, so clearing the field
                // also clears its draft.
                mMPhone = s.toString();
                int length = s.toString().length();
                putMessageToAskDao("appointmentInformationPhone", s.toString());

                // Only a text of exactly 11 characters can make the button active. Ten digits
                // leave it inactive. An 11-character number that fails isMobile shows a toast, but
                // the colour check below still runs.
                if (mMPhone.length() == 11) {
                    if (!CheckPhoneNumber.isMobile(mMPhone)) {
                        ToastUtils.showLongToastSafe("请输入正确的手机号码");
                    }
                    if (length > 0) {
                        if (!TextUtils.isEmpty(getReservationName())) {
                            if (!TextUtils.isEmpty(getReservationRemark())) {
                                controlBtColor(true);
                            } else {
                                controlBtColor(false);
                            }
                        } else {
                            controlBtColor(false);
                        }
                    } else {
                        controlBtColor(false);
                    }
                } else {
                    controlBtColor(false);
                }
            }
        });

        //输入姓名
        etBuyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length of the name, while the other two fields are checked
                // trimmed.
                int length = s.toString().length();
                putMessageToAskDao("appointmentInformationTitle", s.toString());
                if (length > 0) {
                    if (!TextUtils.isEmpty(getReservationPhone())) {
                        if (!TextUtils.isEmpty(getReservationRemark())) {
                            controlBtColor(true);
                        } else {
                            controlBtColor(false);
                        }
                    } else {
                        controlBtColor(false);
                    }
                } else {
                    controlBtColor(false);
                }
            }
        });

        //输入备注
        etBuyRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The length is kept as a string and compared with "500". At 500 the counter turns
                // red and a toast shows, and the button colour is left as it was. At 120 the
                // counter is gray, reads "120/500", and the button turns active only if the phone
                // and name are also filled.
                String strCount = String.valueOf(s.toString().length());
                putMessageToAskDao("appointmentInformationDetails", s.toString());
                if ("500".equals(strCount)) {
                    tvBuyEtCount.setTextColor(getColor(R.color.red));
                    ToastUtils.showLongToast("群简介不得大于500个字符");
                } else {
                    if (Integer.parseInt(strCount) > 0) {
                        if (!TextUtils.isEmpty(getReservationPhone())) {
                            if (!TextUtils.isEmpty(getReservationName())) {
                                controlBtColor(true);
                            } else {
                                controlBtColor(false);
                            }
                        } else {
                            controlBtColor(false);
                        }
                    } else {
                        controlBtColor(false);
                    }
                    tvBuyEtCount.setTextColor(getColor(R.color.gray));
                }
                // The counter text is refreshed for every length, including 0 and 500.
                tvBuyEtCount.setText(strCount + "/500");
            }
        });
    }

    /**
     * 保存输入数据
     */
    public void putMessageToAskDao(String Key, String inputvalue) {
        // Every write uses the "set" operation under the given key. Passing an empty value is how
        // both success paths wipe a draft.
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(Key);
        askRecordBean.setDaoStringValue(inputvalue);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    //获取草稿信息
    public String getDaoDraft(String Key) {
        // Returns the string stored under the key in the draft store.
        return AskDaoUtils.getDaoData(Key).getDaoStringValue();
    }

    /**
     * 控制确认按钮颜色
     */
    private void controlBtColor(boolean isAllowSubmit) {
        // The background is cast to GradientDrawable, so the layout must give the button a shape
        // drawable. Only the colour changes: the button stays clickable, and onViewClicked checks
        // the input itself.
        btPostDrawable = (GradientDrawable) btPostQuestion.getBackground();
        btPostDrawable.setColor(isAllowSubmit ? getColor(R.color.orange) : getColor(R.color.orange5));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.btPostQuestion:
                // Checks run in order: name, empty phone, phone format, remark. The first failure
                // shows its toast and stops before any network call.
                if (TextUtils.isEmpty(getReservationName())) {
                    ToastUtils.showLongToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(getReservationPhone())) {
                    ToastUtils.showLongToast("请输入手机号");
                    return;
                }
                if (!CheckPhoneNumber.isMobile(getReservationPhone())) {
                    ToastUtils.showLongToastSafe("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(getReservationRemark())) {
                    ToastUtils.showLongToast("请输入备注");
                    return;
                }
                // Only input that passes all four checks reaches the balance request.
                getUserMoneyInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户余额
     */
    private void getUserMoneyInfo() {
        // The user id goes in the query string. A failed request does nothing visible, and no
        // loading dialog has been shown yet at this point.
        TMNetWork.doGet("QuestionCompileActivity", "/user/getUserMoney?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppointmentInformationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once before the status check, since an OkHttp body can be
                // consumed only once.
                final String body = response.body().string();
                LogUtils.i("TESTUSERMONEYINFO", body);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The parse goes through the instrumentation wrapper around Gson, and the
                    // result is kept in a field so the UI Runnable can read it.
                    mUserMoneyDataBean = NBSGsonInstrumentation.fromJson(gson, body, UserMoneyDataBean.class);
                    if (mUserMoneyDataBean != null) {
                        if (mUserMoneyDataBean.getData() != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String money = mUserMoneyDataBean.getData().getMoney();
                                    mUserMoneyDataBean.getData().getCard();

                                    // This is an exact string match on "0.00". With no balance,
                                    // the full card price becomes the WeChat amount, sent as type
                                    // 2 with no dialog.
                                    if ("0.00".equals(money)) {
                                        mWxMoney = mReservationMoney;
                                        buyReservation("2");
                                    } else {
                                        if (getFragmentManager() != null) {
                                            // The dialog gets the card price, "0" and the user's
                                            // balance, and its submit callback picks the payment
                                            // type.
                                            AskBottomDialog.newInstance().setTitle("预约卡金额")
                                                    .setData(mReservationMoney, "0", money)
                                                    .setSubmitOnClickListener(new AskBottomDialog.SubmitQuestionMoneyListener() {
                                                        @Override
                                                        public void onDialogSubmitClick(double balanceUsed, String cardUsed, double rechargeMoney) {
                                                            LogUtils.i("TEST78675", "实际使用的余额：" + balanceUsed);
                                                            LogUtils.i("TEST78675", "实际使用的令牌：" + cardUsed);
                                                            LogUtils.i("TEST78675", "剩余还需要支付的金额：" + rechargeMoney);
                                                            //未使用余额：全部走微信支付 2
                                                            //已使用余额且rechargeMoney为0：余额可以完全支付 1
                                                            //已使用余额且rechargeMoney不为0：剩余金额需要微信支付 3
                                                            LogUtils.i("TESTQDQW2211", "needRechargeMoney:" + rechargeMoney);
                                                            // Example: using 30 of the balance with
                                                            // rechargeMoney 0 sends type 1 and leaves mWxMoney
                                                            // untouched. Using 30 with rechargeMoney 20.5 sets
                                                            // mWxMoney to "20.5" and sends type 3. Using no
                                                            // balance sends type 2 with the whole rechargeMoney.
                                                            if (balanceUsed > 0 || balanceUsed > 0) {
                                                                if ((rechargeMoney == 0) || (rechargeMoney == 0)) {
                                                                    LogUtils.i("TEST78675", "88888:" + mWxMoney);
                                                                    buyReservation("1");
                                                                } else {
                                                                    mWxMoney = String.valueOf(rechargeMoney);
                                                                    LogUtils.i("TEST78675", "77777:" + mWxMoney);
                                                                    buyReservation("3");
                                                                }
                                                            } else {
                                                                mWxMoney = String.valueOf(rechargeMoney);
                                                                LogUtils.i("TEST78675", "11111:" + mWxMoney);
                                                                buyReservation("2");
                                                            }
                                                        }
                                                    }).show(getSupportFragmentManager(), "AskMoneyDialog");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reservationPaySuccess(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if ("ReservationPay".equals(tag)) {
                ToastUtils.showLongToast("支付成功");
                // Only the stored drafts are emptied; the edit fields keep their text, so
                // outPageReturnValue still reads the entered name and remark.
                putMessageToAskDao("appointmentInformationTitle", "");
                putMessageToAskDao("appointmentInformationPhone", "");
                putMessageToAskDao("appointmentInformationDetails", "");
                outPageReturnValue();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is set before ButterKnife.bind so the views exist, and
        // the intent extras are read before anything calls initView, which shows them.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_appointment_information);
        // Registered here and unregistered in onDestroy, so payment events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mReservationCardId = getIntent().getStringExtra("reservationCardId");
        mReservationName = getIntent().getStringExtra("reservationName");
        mReservationMoney = getIntent().getStringExtra("reservationMoney");
        mReservationDeductionMoney = getIntent().getStringExtra("reservationDeductionMoney");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void outPageReturnValue() {
        // The caller receives the trimmed name and remark under result code 10002, and the screen
        // then closes.
        Intent intent = new Intent();
        String reservationName = getReservationName();
        String reservationRemark = getReservationRemark();
        intent.putExtra("buyUserName", reservationName);
        intent.putExtra("buyUserRemark", reservationRemark);
        setResult(10002, intent);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once through finish.
        finish();
    }

    /**
     * 预约卡支付
     */
    private void buyReservation(final String type) {
        // The loading dialog goes up before the POST; the failure paths below take it down again.
        showDialog();
        TMNetWork.doPost("ReservationDetailActivity", "/reservation/buyReservation", new FormBody.Builder()
                .add("user_name", getReservationName())
                .add("user_id", AppUtil.getUserId())
                .add("user_phone", getReservationPhone())
                .add("note", getReservationRemark())
                .add("reservation_id", mReservationCardId)
                .add("type", type)
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("请求失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Success is decided by the JSON "code" field, not by the HTTP status.
                final String body = response.body().string();
                LogUtils.i("TESTUSERMONEYINFO", body);
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    if (code == 200) {
                        // Types 2 and 3 need the order_no from data to start WeChat payment. Type
                        // 1 is finished here, so the drafts are cleared and the result is returned
                        // straight away.
                        if ("2".equals(type) || "3".equals(type)) {
                            JSONObject data = object.getJSONObject("data");
                            final String orderNo = data.getString("order_no");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    upWxPay(orderNo);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("购买成功");
                                    putMessageToAskDao("appointmentInformationTitle", "");
                                    putMessageToAskDao("appointmentInformationPhone", "");
                                    putMessageToAskDao("appointmentInformationDetails", "");
                                    outPageReturnValue();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast("请求失败，请稍后重试");
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A non-JSON body or a missing code, data or order_no field all end in the
                    // same retry toast, with the dialog dismissed.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("请求失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    private void showDialog() {
        // The isAdded check stops the same dialog from being added twice when requests overlap.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        if (!mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            // Allowing state loss lets this run from a UI Runnable even after the activity has
            // saved its state.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 预约卡微信支付
     */
    private void upWxPay(String orderNo) {
        // With no amount set, no payment request is made.
        if (TextUtils.isEmpty(mWxMoney)) {
            return;
        }
        double wxMoney = Double.parseDouble(mWxMoney);
        // total_fee is rounded to two decimals. For example, 19.999 becomes 1999.9, rounds to
        // 2000, and is sent as "20.0"; 19.9 is sent as "19.9".
        TMNetWork.doPost("QuestionCompileActivity", "/wxpay", new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", "预约卡支付")
                .add("total_fee", String.valueOf((Math.round(wxMoney * 100) / 100.0)))
                .add("attach", "6")
                .add("trade_type", "APP")
                .build(), new OkHttpResultCallBack() {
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
            public void onResponse(Call call, final Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.i("TESTPAY", body);
                // Only a successful HTTP response is parsed; any other status just dismisses the
                // dialog.
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(body);
                        String appid = object.getString("appid");
                        String partnerid = object.getString("partnerid");
                        String timestamp = object.getString("timestamp");
                        String noncestr = object.getString("noncestr");
                        String packageX = object.getString("package");
                        String prepayid = object.getString("prepayid");
                        String sign = object.getString("sign");

                        // Each field of the server reply is copied onto the PayReq. extData
                        // "ReservationPay" is the tag that later comes back to
                        // reservationPaySuccess.
                        final PayReq request = new PayReq();
                        request.appId = appid;
                        request.partnerId = partnerid;
                        request.prepayId = prepayid;
                        request.packageValue = packageX;
                        request.nonceStr = noncestr;
                        request.timeStamp = timestamp;
                        request.sign = sign;
                        request.extData = "ReservationPay";

                        AppointmentInformationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // The loading dialog is dismissed before the request goes to the
                                // WeChat API object held by the application class.
                                SampleApplicationLike.getWxApi().sendReq(request);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppointmentInformationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast("支付数据解析失败");
                            }
                        });
                    }
                } else {
                    AppointmentInformationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Trace slot used by the instrumentation agent.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Key presses are reported to the instrumentation agent before the normal handling.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Each lifecycle override wraps its super call in begin and end instrumentation calls, so
     * super must stay between them.
     */
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the start to the application state monitor before super runs.
     */
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the same monitor, pairing with onStart.
     */
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
