/*
 * Shows the membership page. On create it closes if the stored ban flag is 1, then renders the
 * active-member card or, when the cached member flag or due date is missing, fetches membership
 * data from the server, caches it in shared preferences and renders again. Tapping open or renew
 * creates a membership order, then requests payment parameters for that order and hands them to
 * the payment SDK. A UserOpenMemberEvent whose isOpenSuccess is true triggers the membership check
 * again. The isCanClick flag and one shared load dialog link these asynchronous steps, and network
 * callbacks post their UI work back with runOnUiThread.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserInfoBean;
import com.fenrirex.tanma.bean.eventbus.UserOpenMemberEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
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

public class MembersActivity extends BaseActivity {

    /**
     * Public trace handle for the performance-monitoring agent. Nothing in this class reads or
     * writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.ivOpenMembers)
    ImageView ivOpenMembers;
    @BindView(R.id.ivMembersBg)
    ImageView ivMembersBg;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.ivMemberUserHead)
    ImageView ivMemberUserHead;
    @BindView(R.id.tvMemberName)
    TextView tvMemberName;
    @BindView(R.id.llMemberDate)
    LinearLayout llMemberDate;
    @BindView(R.id.tvMemberDate)
    TextView tvMemberDate;
    @BindView(R.id.tvRenewMember)
    TextView tvRenewMember;

    private UserInfoBean mUserInfoBean;
    //进度条dialog
    private LoadDialog mLoadDialog;

    /**
     * True while an order request is in flight. Every completion path of that request sets it back
     * to false, including failure, each reply code, a parse error and a non-success status.
     */
    private boolean isCanClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //性能监测
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is set and views are bound before super.onCreate and updateView, because
        // updateView writes to the bound views.
        setContentView(R.layout.activity_members);
        ButterKnife.bind(this);

        //检查用户是否被封禁
        checkUserIsBanned();

        // finish() in checkUserIsBanned does not stop onCreate, so registration and updateView
        // still run for a banned user. onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);
        // If this leads to a server check, the load dialog appears only if initData has already
        // created mLoadDialog, since showDialog skips a null dialog.
        updateView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 重写会退按钮
     */
    @Override
    public void onBackPressed() {
        // Passes the local class name to the base class's visitTimeRecord before leaving. The
        // transition is set right after finish so the exit uses these animations.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * 判断用户是否被封禁
     * 0不封禁,1封禁
     */
    private void checkUserIsBanned() {
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        // Only the stored value 1 closes the page. Any other value, including a default, lets it
        // open.
        if (1 == userIsBanned) {
            finish();
        }
    }

    /**
     * 刷新界面
     */
    private void updateView() {
        LogUtils.i("TEST77668973", AppUtil.getUserIsMember());
        LogUtils.i("TEST77668973", AppUtil.getUserMemberPastDue());

        // There are three cases. Flag "1" with a non-empty due date shows the member card. An
        // empty flag, or flag "1" with an empty due date, asks the server. Any other flag, such as
        // "0" or "2", leaves the inflated layout as it is. For example, flag "1" with an empty due
        // date triggers a fetch; the reply stores etime and calls updateView again, which then
        // takes the first branch.
        if (!TextUtils.isEmpty(AppUtil.getUserIsMember()) && AppUtil.getUserIsMember().equals("1") && !TextUtils.isEmpty(AppUtil.getUserMemberPastDue())) {
            //会员有效时显示用户头像 用户名 到期时间
            ivMembersBg.setImageResource(R.mipmap.members_open_success_bg);
            ivOpenMembers.setVisibility(View.GONE);
            ivMemberUserHead.setVisibility(View.VISIBLE);

            //初始化Glide相关设置 圆形 带默认图等
            RequestOptions requestOptions = new RequestOptions();
            // Rounded corners of 30 are requested here, and circleCrop is also added on the same
            // request below.
            RequestOptions transforms = requestOptions.bitmapTransform(new RoundedCorners(30));

            //防止url为空
            String avatar = TextUtils.isEmpty(AppUtil.getUserAvatar()) ? "https://img.example/assets//default_avatar_two_man.png" : AppUtil.getUserAvatar();
            // The same local head image is used as the placeholder while loading, after a failed
            // load, and for a null model. The address passed is never empty, because a fixed
            // default is used when the stored avatar is empty.
            Glide.with(this)
                    .load(avatar)
                    .apply(transforms)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .circleCrop()
                    .into(ivMemberUserHead);

            tvMemberName.setVisibility(View.VISIBLE);
            tvMemberName.setText(AppUtil.getUserNickName());
            llMemberDate.setVisibility(View.VISIBLE);
            // The due date is shown exactly as stored, with a fixed suffix appended.
            tvMemberDate.setText(AppUtil.getUserMemberPastDue() + "到期");
        } else if (TextUtils.isEmpty(AppUtil.getUserIsMember())) {
            checkUserWhetherMembers();
        } else if (AppUtil.getUserIsMember().equals("1") && TextUtils.isEmpty(AppUtil.getUserMemberPastDue())) {
            checkUserWhetherMembers();
        }
    }

    /**
     * 对外提供调用接口
     * 跳转到会员界面
     */
    public static void redirectTo(Context context) {
        // Uses a plain explicit Intent with no extras. The page reads all of its state from stored
        // preferences.
        context.startActivity(new Intent(context, MembersActivity.class));
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        if (mLoadDialog != null) {
            // mLoadDialog is null until initData runs, so earlier calls show nothing.
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    /**
     * 取消 dialog
     */
    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * 检查用户是否是会员 isMember是否可用
     */
    private void checkUserWhetherMembers() {
        // Runs the GET in the background and fills the member flag and due date in shared
        // preferences from the reply.
        showDialog();

        String userId = AppUtil.getUserId();
        String checkMembersUrl = "/user/getMemberData" + "?user_id=" + userId;

        TMNetWork.doGet("MembersActivity", checkMembersUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException error) {
                //请求错误
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        LogUtils.i("服务器异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //状态码为200时解析返回数据
                String responseStr = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        JSONObject resultJson = new JSONObject(responseStr);
                        // data is read before code is checked, so a reply without a data object
                        // goes to the catch even when code is not 200.
                        JSONObject dataArray = resultJson.getJSONObject("data");
                        String code = resultJson.getString("code");
                        // The code field in the JSON, not the HTTP status, decides whether the
                        // member fields are used.
                        if (code.equals("200")) {
                            String isMember = dataArray.getString("is_member");
                            String etime = dataArray.getString("etime");

                            LogUtils.i("TEST77668973", isMember + "---" + etime);
                            // Only "1" also stores the due date and refreshes the page. "0" and
                            // "2" only store the flag, and any other value changes nothing.
                            switch (isMember) {
                                case "0":
                                    MySharedPreferences.setUserIsMember("0", UIUtils.getContext());
                                    break;
                                case "1":
                                    //1可用,2用过使用过
                                    MySharedPreferences.setUserIsMember("1", UIUtils.getContext());

                                    MySharedPreferences.setUserMemberPastDue(etime, UIUtils.getContext());
                                    //刷新当前界面
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread because it touches views.
                                            // With the flag now "1" and etime stored, updateView
                                            // shows the member card when etime is non-empty.
                                            updateView();
                                            UserOpenMemberEvent userOpenMemberEvent = new UserOpenMemberEvent();
                                            // The event goes to every EventBus subscriber. This
                                            // activity's own subscriber re-checks only when
                                            // isOpenSuccess() returns true.
                                            userOpenMemberEvent.setOfficialOpenSucess(true);
                                            //检查是否开通成功刷新界面
                                            EventBus.getDefault().post(userOpenMemberEvent);
                                        }
                                    });
                                    break;
                                case "2":
                                    MySharedPreferences.setUserIsMember("2", UIUtils.getContext());
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //请求完成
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
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The title comes from a string resource, not from any server data.
        tvTitleText.setText(R.string.activity_member_rights);
    }

    @Override
    protected void initData() {
        // This is the only place mLoadDialog is created, so showDialog and dismissDialog do
        // nothing before it runs.
        mLoadDialog = new LoadDialog();
    }

    @Override
    protected void initListener() {
        //无需添加
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {

    }

    @OnClick({R.id.tvTitleBack, R.id.ivOpenMembers,R.id.tvRenewMember})
    public void onViewClicked(View view) {
        // Open and renew both start the same order flow.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.ivOpenMembers:
                createMemberOrder();
                break;
            case R.id.tvRenewMember:
                createMemberOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 创建会员订单
     */
    private void createMemberOrder() {
        // Two fast taps: the first sets isCanClick and sends the request, and the second returns
        // here. Debouncing in the binder already drops very close taps; this guard covers the
        // whole network round trip.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        String userId = (String) MySharedPreferences.getUserId(this);
        String url = "/user/memberRecharge";
        // The order request carries only the user id from shared preferences. Price and order
        // number come back in the reply.
        RequestBody formBody = new FormBody.Builder()
                .add("user_id", userId)
                .build();
        TMNetWork.doPost("MembersActivity", url, formBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                        LogUtils.d("TESTMEMBERS", "error: " + error);
                        ToastUtils.showLongToast("服务器异常，请稍后再试");

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // Code 10001 shows a toast, then falls through to the dismiss below. The
                        // toast uses the safe variant because this callback is not posted to the
                        // main thread.
                        if (code.equals("10001")) {
                            isCanClick = false;
                            ToastUtils.showLongToastSafe("请求参数有误");
                        } else if (code.equals("200")) {
                            //请求成功
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            // Both values are passed unchanged as strings into the
                            // payment-parameter request.
                            String orderNo = dataJson.getString("order_no");
                            String totalFee = dataJson.getString("total_fee");
                            LogUtils.d("TESTMEMBERS", orderNo + "--" + totalFee);
                            //请求支付接口
                            isCanClick = false;
                            getWxPayInfo(orderNo, totalFee);
                            // Returns before the dismiss below, so the dialog stays up until
                            // getWxPayInfo finishes and closes it.
                            return;
                        }
                        // Any code other than 200, including 10001, closes the dialog here without
                        // further action.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                isCanClick = false;
                            }
                        });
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
                    // A non-success HTTP status closes the dialog and clears the guard, with no
                    // message to the user.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            isCanClick = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * 用户开通成功调用
     *
     * @param userOpenMemberEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userOpenSuccess(UserOpenMemberEvent userOpenMemberEvent) {
        // Null events and events whose isOpenSuccess is false are ignored. Otherwise membership is
        // re-checked with the server, and a reply of "1" refreshes the card through updateView.
        if (userOpenMemberEvent != null && userOpenMemberEvent.isOpenSuccess()) {
            //检查用户是否开通成功
            checkUserWhetherMembers();
        }
    }

    /**
     * 获取支付相关信息
     *
     * @param orderNo
     * @param totalFee
     */
    private void getWxPayInfo(String orderNo, String totalFee) {
        // Sends the order number and fee from createMemberOrder, together with fixed body, attach
        // and trade-type fields, to get signed payment parameters.
        String url = "/wxpay";
        RequestBody formBody = new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", "充值会员")
                .add("total_fee", totalFee)
                //充值会员就传3
                .add("attach", "3")
                .add("trade_type", "APP")
                .build();
        TMNetWork.doPost("MembersActivity", url, formBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        LogUtils.d("TEXTWXPAYINFO", "error: " + error);
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.d("TEXTWXPAYINFO", "onResponse: " + result);
                if (response.isSuccessful()) {
                    //请求成功
                    try {
                        // The reply is read as one flat object. If any of the seven keys is
                        // missing, an exception is thrown, no payment request is sent, and only
                        // the dismiss below runs.
                        JSONObject jsonObject = new JSONObject(result);
                        String appId = jsonObject.getString("appid");
                        String partnerId = jsonObject.getString("partnerid");
                        String timestamp = jsonObject.getString("timestamp");
                        String noncestr = jsonObject.getString("noncestr");
                        String pack = jsonObject.getString("package");
                        String prepayId = jsonObject.getString("prepayid");
                        String sign = jsonObject.getString("sign");
                        //构造订单请求参数
                        PayReq payRequest = new PayReq();
                        // Each reply field is copied unchanged into the PayReq, which the app-wide
                        // API object then sends to the payment app. The payment result does not
                        // come back through this method.
                        payRequest.appId = appId;
                        payRequest.partnerId = partnerId;
                        payRequest.prepayId = prepayId;
                        payRequest.packageValue = pack;
                        payRequest.nonceStr = noncestr;
                        payRequest.timeStamp = timestamp;
                        payRequest.sign = sign;
                        //请求api发起支付
                        SampleApplicationLike.getWxApi().sendReq(payRequest);
                        LogUtils.i("TESTWXPAY888998", appId + "--" + partnerId + "--" + timestamp + "--" + noncestr + "--"
                                + pack + "--" + prepayId + "--" + sign);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response, whether or not payment was launched, so the dialog
                // opened by createMemberOrder is always closed here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    /**
     * 按键事件回调
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //上报按键事件给性能监测
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // The key event is reported before the default handling, which still decides the return
        // value.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate. Without it, EventBus keeps a reference to the
        // finished activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets its super call with the monitor's begin and end hooks
        // so the agent can time that step.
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
        // Start and stop are reported to the application state monitor, which the agent can use to
        // tell foreground from background.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before the super call, and there is no end hook here.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
