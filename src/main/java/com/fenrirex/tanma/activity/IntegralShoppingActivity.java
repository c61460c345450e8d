/*
 * Screen that lists integral-store goods in a two-column grid and opens the exchange screen when
 * an item is tapped. onCreate sets the layout and binds the title views before calling
 * BaseActivity.onCreate. initData fetches the goods list over HTTP; the callback parses it with
 * Gson and, when the code is 200 and data is present, builds the grid adapter on the UI thread.
 * Item taps come back through onGoodsItemClick, and the title back view goes through
 * onBackPressed, which records visit time before finishing. The remaining lifecycle overrides wrap
 * the superclass calls in instrumentation hooks.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.IntegralShoppingAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.IntegralShoppingBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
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

public class IntegralShoppingActivity extends BaseActivity implements IntegralShoppingAdapter.OnItemGoodsClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned by the view binder during ButterKnife.bind and set back to null on unbind. They are
     * package-private so the binder in the same package can write them.
     */
    TextView tvTitleBack;
    TextView tvTitleText;

    /**
     * Written on the OkHttp callback thread; goodsList is then read by the UI-thread runnable that
     * builds the adapter.
     */
    private IntegralShoppingBean mIntegralShoppingBean;

    private List<IntegralShoppingBean.DataBean.IntegralGoodsListBean> goodsList;

    private IntegralShoppingAdapter mIntegralShoppingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout must be in place before ButterKnife.bind, because the binder looks up
        // tvTitleBack and tvTitleText in it and throws if either is missing.
        setContentView(R.layout.integral_shopping_perch);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Records the time spent on this screen through the base class, then finishes with the
        // reverse transition. onViewClicked reuses this path for the title back view.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Starts the screen with no extras, so everything it shows comes from the network request.
     */
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, IntegralShoppingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initShoppingData();
    }

    /**
     * Loads the goods from initData and shows them in a two-column grid. A failed request is
     * ignored silently.
     */
    private void initShoppingData() {
        TMNetWork.doGet("IntegralShoppingActivity", "/integralStore/integralGoodsList", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string before the status check, so it is consumed and
                // logged even for unsuccessful responses.
                String result = response.body().string();
                LogUtils.i("TESTSHOPPING",result);

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mIntegralShoppingBean = NBSGsonInstrumentation.fromJson(gson, result, IntegralShoppingBean.class);

                    // Both HTTP success and a JSON code of 200 are required. Any other code, or a
                    // null data block, leaves the grid without an adapter.
                    if (mIntegralShoppingBean != null && 200 == mIntegralShoppingBean.getCode()) {
                        if (mIntegralShoppingBean.getData() != null) {
                            goodsList = mIntegralShoppingBean.getData().getIntegral_goods_list();
                            // Views may only be touched on the main thread, so the RecyclerView
                            // setup is posted there. Each successful response creates a new
                            // adapter.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RecyclerView rvGoodsList = findViewById(R.id.rvGoodsList);
                                    // A span count of 2 lays the goods out two per row; for
                                    // example, five goods fill three rows, with the last row half
                                    // empty.
                                    rvGoodsList.setLayoutManager(new GridLayoutManager(IntegralShoppingActivity.this, 2));
                                    // The activity is passed as the item listener, so taps arrive
                                    // in onGoodsItemClick.
                                    mIntegralShoppingAdapter = new IntegralShoppingAdapter(IntegralShoppingActivity.this, goodsList, IntegralShoppingActivity.this);
                                    rvGoodsList.setAdapter(mIntegralShoppingAdapter);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Relies on tvTitleText having been bound in onCreate before the base class runs.
        tvTitleText.setText(R.string.activity_integral_shopping);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        // This screen has no presenter and does its own networking in initShoppingData.
        return null;
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onGoodsItemClick(String goodsId, String goodsName, String goodsImage, String goodsPrice, String goodsIntegral) {

        // All five values must be non-empty. If any is null or empty the tap does nothing; for
        // example, an item with an empty price is never opened.
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(goodsImage)
                || TextUtils.isEmpty(goodsPrice) || TextUtils.isEmpty(goodsIntegral)) {
            return;
        }

        GoodsExchangeActivity.redirectTo(this, goodsId, goodsName, goodsImage, goodsPrice, goodsIntegral);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to instrumentation, then leaves the normal handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket the superclass call, so super.onRestart must stay between
        // them; onResume and onStart below follow the same pattern.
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
        // The stop notification is sent before the superclass call, and no end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
