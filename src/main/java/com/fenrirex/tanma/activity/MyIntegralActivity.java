/*
 * Shows the user's point balance and a list of point entries, with links to a conversion screen
 * and a points shop. Each onResume sends a GET for the current user's money data with show_type=3.
 * The callback parses the body into UserIntegralBean and, on the UI thread, hides the progress
 * view and either fills the balance and list or shows the empty view. The balance from the last
 * non-empty response is kept in integralCount and gates the conversion link in onViewClicked;
 * views are bound by MyIntegralActivity$$ViewBinder, and the lifecycle overrides wrap superclass
 * calls with NBS instrumentation.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenrirex.tanma.adapter.MyIntegralAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserIntegralBean;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//积分明细界面
public class MyIntegralActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;
    /**
     * This empty or error view is shown when the request fails, the body cannot be used, the
     * status is not successful or the list is empty.
     */
    RelativeLayout rlIntegralNullNormal;
    RecyclerView rvIntegralDetail;
    /**
     * Progress view; each outcome branch of the request callback hides it.
     */
    LinearLayout rlIntegralPb;
    LinearLayout llIntegralConversion;
    LinearLayout llIntegralShopping;
    TextView tvMyIntegral;
    private UserIntegralBean mUserIntegralBean;
    /**
     * Stays 0 until a response with a non-empty list arrives, and an empty list leaves the
     * previous value; a value of 0 blocks the conversion screen.
     */
    private int integralCount;
    /**
     * Created on the first non-empty response and reused after that, so later resumes refresh the
     * same adapter.
     */
    private MyIntegralAdapter mMyIntegralAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout is set and views are bound before super.onCreate, so the view fields are
        // ready before BaseActivity's onCreate runs.
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        checkUserIsBanned();
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 被封禁的用户直接关闭页面
    private void checkUserIsBanned() {
        // A stored ban value of 1 closes the page, although onCreate still runs to completion.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.activity_my_integral));
        // The vertical layout manager is attached up front; initRv sets the adapter only once data
        // arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvIntegralDetail.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // The request is sent before super.onResume on every resume, so coming back from the
        // conversion or shop screen reloads the balance and the list.
        getUserIntegralDetails();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    /**
     * 请求用户的积分明细
     */
    private void getUserIntegralDetails() {
        // The path is built from AppUtil.getUserId(); for user 42 it becomes
        // /user/getMoneyData?user_id=42&show_type=3.
        TMNetWork.doGet("MyIntegralActivity", "/user/getMoneyData?user_id=" + AppUtil.getUserId() + "&show_type=3"
                , new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // View changes are posted with runOnUiThread because the callback may run
                        // off the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rlIntegralPb.setVisibility(View.GONE);
                                rlIntegralNullNormal.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An OkHttp body can be read only once, so it is read into result before
                        // the status check and logged whatever the status.
                        String result = response.body().string();
                        LogUtils.i("TESTINTEGRAL",result);
                        // isSuccessful covers HTTP codes 200 to 299; any other code shows the
                        // server-error toast and the empty view.
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // A malformed body makes Gson throw here; it is caught and treated as a
                            // null result, so it reaches the parse-error branch.
                            try {
                                mUserIntegralBean = NBSGsonInstrumentation.fromJson(gson, result, UserIntegralBean.class);
                            } catch (JsonParseException e) {
                                mUserIntegralBean = null;
                            }
                            // Both the bean and its data must be present; a null in either leads
                            // to the parse-error toast and the empty view.
                            if (mUserIntegralBean != null && mUserIntegralBean.getData() != null) {
                                // A list of size 0 shows the empty view without touching
                                // tvMyIntegral or integralCount, so the balance shown earlier
                                // stays.
                                if (mUserIntegralBean.getData().getList().size() != 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rlIntegralPb.setVisibility(View.GONE);
                                            // The amount is stored for the conversion check and
                                            // also shown as text; for example, amount 120 sets
                                            // integralCount to 120 and the label to "120".
                                            integralCount = mUserIntegralBean.getData().getAmount();
                                            tvMyIntegral.setText(mUserIntegralBean.getData().getAmount() + "");
                                            // initRv creates or refreshes the adapter with the new
                                            // entries before the empty view is hidden.
                                            initRv(mUserIntegralBean.getData().getList());
                                            rlIntegralNullNormal.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rlIntegralPb.setVisibility(View.GONE);
                                            rlIntegralNullNormal.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showLongToast("数据解析异常，请稍后再试");
                                        rlIntegralPb.setVisibility(View.GONE);
                                        rlIntegralNullNormal.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("服务器异常，请稍后再试");
                                    rlIntegralPb.setVisibility(View.GONE);
                                    rlIntegralNullNormal.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * A null list leaves the current rows as they are. The first call creates the adapter and
     * attaches it to rvIntegralDetail; later calls pass the list to refreshList.
     */
    private void initRv(final List list) {
        if (list == null) {
            return;
        }
        if (mMyIntegralAdapter == null) {
            mMyIntegralAdapter = new MyIntegralAdapter(list);
            rvIntegralDetail.setAdapter(mMyIntegralAdapter);
        } else {
            mMyIntegralAdapter.refreshList(list);
        }
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded under the local class name before finishing, then
        // ac_pre_in/ac_pre_out replaces the default exit animation.
        visitTimeRecord(this.getLocalClassName());
        this.finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Handles clicks from the three views wired in the view binder; any other id matches no case
     * and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.llIntegralConversion:
                // With integralCount 0, a toast says the user has no points and the conversion
                // screen is not opened; any non-zero value, even a negative one, opens it.
                if (integralCount == 0) {
                    ToastUtils.showLongToast("您还没有积分");
                    return;
                }
                MyConversionIntegral.redirectTo(this);
                // Going forward to either the conversion or the shop screen uses the
                // ac_anim_in/ac_anim_out pair.
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.llIntegralShopping: {
                IntegralShoppingActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to instrumentation before the superclass handles it as usual.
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
    protected void onStart() {
        // The start is reported to NBSApplicationStateMonitor before super, and the start
        // measurement is closed after it; onStop reports the stop the same way.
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
