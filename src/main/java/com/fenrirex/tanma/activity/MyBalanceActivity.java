/*
 * Shows either the user's own balance or a group account's balance, together with a list of
 * balance details. The "isGroupAccount" extra selects the mode: null or empty means personal mode,
 * and any other value is used as the group id. On every resume the activity requests the matching
 * endpoint. The network callback parses the JSON into a shared bean and posts view updates, which
 * show the amount and fill the list through initRv, or hide the progress view and show the empty
 * view. initView and onViewClicked also branch on the same mode, and group withdrawal is blocked
 * while the last fetched amount is zero.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.MyBalanceAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserBalanceDetailsBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyBalanceActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;

    TextView tvBalance;//余额
    TextView tvTopUp;//充值
    TextView tvWithdrawDeposit;//提现
    RecyclerView rvBalanceDetail;//余额明细
    RelativeLayout rlNullNormal;
    LinearLayout rlPb;

    /**
     * Created on the first non-empty detail list and reused for every later refresh.
     */
    private MyBalanceAdapter mMyBalanceAdapter;

    /**
     * Written by both request callbacks on the callback thread and read later inside the runnables
     * they post to the main thread.
     */
    private UserBalanceDetailsBean mUserBalanceDetailsBean;//选项账户信息bean

    /**
     * Value of the "isGroupAccount" extra. It is sent as group_id in the group request, and null
     * or empty selects personal mode in onResume, initView and onViewClicked.
     */
    private String mGroupId;

    /**
     * Amount string from the last group response that had data. It stays null until then, so
     * withdrawal clicks before the first response do nothing.
     */
    private String mGroupMoney;

    /**
     * Amount string from the last personal response, written when tvBalance is filled.
     */
    private String mUserMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the layout is inflated, so view creation is included in the timed
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_my_balance);
        ButterKnife.bind(this);
        // Null when the screen was opened through the one-argument redirectTo, which gives
        // personal mode.
        mGroupId = getIntent().getStringExtra("isGroupAccount");
        // finish only schedules the close, so the rest of onCreate and the lifecycle calls that
        // follow still run.
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 检测用户是否被封禁
     */
    private void checkUserIsBanned() {
        // Only a stored value of 1 counts as banned; any other value lets the screen stay open.
        int user_is_banned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (user_is_banned == 1) {//当前被封禁
            finish();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // This runs on every resume, so coming back from the top-up or withdrawal screens fetches
        // the balance again.
        if (TextUtils.isEmpty(mGroupId)){
            getUserBalanceDetails();
        }else{
            // Java guarantees that UTF-8 is supported, so this catch exists only for the checked
            // exception in the method signature.
            try {
                getGroupAccountInfo();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 群组账户内请求账户信息
     *
     */
    private void getGroupAccountInfo() throws UnsupportedEncodingException {
        // The group id is URL-encoded so that spaces or '&' cannot break the query string; for
        // example "a b" becomes "a+b".
        String getGroupAccountUrl = "/group/getGroupMoneyDetail?group_id=" + URLEncoder.encode(mGroupId, "UTF-8");
        TMNetWork.doGet(this.getLocalClassName(), getGroupAccountUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // View changes are posted with runOnUiThread because the network callback may run
                // off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlPb.setVisibility(View.GONE);
                        rlNullNormal.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once as a string before the status check, so it is logged for
                // both successful and failed responses.
                String jsonData = response.body().string();
                LogUtils.i("TESTUSERINFO1", jsonData);
                if (response.isSuccessful()) {
                    //响应成功
                    try {
                        mUserBalanceDetailsBean = NBSGsonInstrumentation.fromJson(new Gson(), jsonData, UserBalanceDetailsBean.class);
                    } catch (JsonParseException e) {
                        mUserBalanceDetailsBean = null;
                    }
                    // A null bean comes from an empty or malformed body; a null data field means the server had
                    // no account data. Both show the empty view instead of failing.
                    if (mUserBalanceDetailsBean == null || mUserBalanceDetailsBean.getData() == null) {
                        //当前没有数据
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rlPb.setVisibility(View.GONE);
                                rlNullNormal.setVisibility(View.VISIBLE);
                            }
                        });
                        return;
                    } else {
                        //具体数据显示
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //设置余额
                                mGroupMoney = mUserBalanceDetailsBean.getData().getAmount();
                                tvBalance.setText(mGroupMoney);
                                // A non-empty list fills the RecyclerView and hides both overlays;
                                // an empty list leaves the old rows in place and shows the empty
                                // view.
                                if (mUserBalanceDetailsBean.getData().getList().size() != 0) {
                                    initRv(mUserBalanceDetailsBean.getData().getList());
                                    rlPb.setVisibility(View.GONE);
                                    rlNullNormal.setVisibility(View.GONE);
                                } else {
                                    // This code is already on the main thread, so runOnUiThread
                                    // runs the runnable immediately.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rlPb.setVisibility(View.GONE);
                                            rlNullNormal.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    //响应失败
                    runOnUiThread(new Runnable() {
                        // A non-success HTTP status gets the same empty view plus a toast, which
                        // the network-failure path does not show.
                        @Override
                        public void run() {
                            rlPb.setVisibility(View.GONE);
                            rlNullNormal.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast("服务器异常，请稍后再试");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before the activity finishes, and the reverse transition
        // matches the forward animation used when it opened.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }


    /**
     * 跳转
     *
     * @param context 上下文
     */
    public static void redirectTo(Context context) {
        // No extra is added, so the activity opens in personal mode.
        Intent intent = new Intent(context, MyBalanceActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转
     * @param context 上下文
     * @param isGroupAccount 是否是群组账户
     */
    public static void redirectTo(Context context,String isGroupAccount) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        // The value is stored under the key read in onCreate and becomes mGroupId.
        intent.putExtra("isGroupAccount",isGroupAccount);
        context.startActivity(intent);
    }

    /**
     * 请求余额与余额明细
     */
    private void getUserBalanceDetails() {
        // The personal request passes the user id with show_type=1; unlike the group id, the user
        // id is concatenated into the URL without encoding.
        String getBalanceDetailsUrl = "/user/getMoneyData?user_id=" + AppUtil.getUserId() + "&show_type=" + "1";
        TMNetWork.doGet("MyBalanceActivity", getBalanceDetailsUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlPb.setVisibility(View.GONE);
                        rlNullNormal.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // This follows the same flow as the group request, except the amount goes into
                // mUserMoney, which withdrawal never checks.
                String jsonData = response.body().string();
                LogUtils.i("TESTUSERINFO1", jsonData);
                if (response.isSuccessful()) {
                    //响应成功
                    try {
                        mUserBalanceDetailsBean = NBSGsonInstrumentation.fromJson(new Gson(), jsonData, UserBalanceDetailsBean.class);
                    } catch (JsonParseException e) {
                        mUserBalanceDetailsBean = null;
                    }
                    if (mUserBalanceDetailsBean == null || mUserBalanceDetailsBean.getData() == null) {
                        //当前没有数据
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rlPb.setVisibility(View.GONE);
                                rlNullNormal.setVisibility(View.VISIBLE);
                            }
                        });
                        return;
                    } else {
                        //具体数据显示
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //设置余额
                                mUserMoney = mUserBalanceDetailsBean.getData().getAmount();
                                tvBalance.setText(mUserMoney);
                                if (mUserBalanceDetailsBean.getData().getList().size() != 0) {
                                    initRv(mUserBalanceDetailsBean.getData().getList());
                                    rlPb.setVisibility(View.GONE);
                                    rlNullNormal.setVisibility(View.GONE);
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rlPb.setVisibility(View.GONE);
                                            rlNullNormal.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    //响应失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlPb.setVisibility(View.GONE);
                            rlNullNormal.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast("服务器异常，请稍后再试");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; both requests are made directly from the activity.
        return null;
    }

    @Override
    protected void initView() {
        // In personal mode, top-up is visible and withdrawal uses its own background. In group
        // mode, top-up is hidden and withdrawal takes the top-up background with white text.
        if (TextUtils.isEmpty(mGroupId)){
            tvTitleText.setText(getString(R.string.activity_my_balance));
            tvTopUp.setVisibility(View.VISIBLE);
            tvWithdrawDeposit.setBackground(getDrawable(R.drawable.account_withdraw_deposit_shape_bg));
        }else{
            tvTitleText.setText(getString(R.string.activity_group_balance));
            tvTopUp.setVisibility(View.GONE);
            tvWithdrawDeposit.setBackground(getDrawable(R.drawable.account_top_up_shape_bg));
            tvWithdrawDeposit.setTextColor(getColor(R.color.white));
        }
        // Only the layout manager is set here; the adapter is attached later, when initRv first
        // gets a list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBalanceDetail.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化适配器
     *
     * @param list 余额明细列表
     */
    private void initRv(List list) {
        // A null list is ignored, so the rows currently shown stay unchanged.
        if (list == null) {
            return;
        }
        // The first call creates and attaches the adapter, and later calls refresh the same
        // adapter, so repeated resumes do not stack adapters.
        if (mMyBalanceAdapter == null) {
            mMyBalanceAdapter = new MyBalanceAdapter(list);
            rvBalanceDetail.setAdapter(mMyBalanceAdapter);
        } else {
            mMyBalanceAdapter.refreshList(list);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Dispatches by view id; the view binder routes all three clickable views here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvTopUp:
                TopUpActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.tvWithdrawDeposit:
                // Personal withdrawal opens without checking the balance.
                if (TextUtils.isEmpty(mGroupId)){
                    WithdrawalActivity.redirectTo(this);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }else{
                    //群提现
                    if (!TextUtils.isEmpty(mGroupMoney)){
                        if ("0".equals(mGroupMoney) || "0.0".equals(mGroupMoney) || "0.00".equals(mGroupMoney)){
                            ToastUtils.showLongToast("当前账户暂无余额");
                        }else{
                            GroupWithdrawalActivity.redirectTo(this,mGroupId,mGroupMoney);
                        }
                    }
                }
                break;
        }
    }

    @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The key press is recorded and then passed to the default handling unchanged.
            NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
            return super.onKeyDown(keyCode, event);
        }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported before the superclass runs, so the monitor sees the activity as
        // started before onStart's work begins.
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
