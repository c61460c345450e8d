/*
 * Shows one points-shop item handed over by redirectTo through intent extras and lets the user
 * exchange points for it. onCreate copies the extras into fields. initView then fills in the
 * image, the name, the points cost and the struck-through original price. The exchange button asks
 * for confirmation in an OverallDialog, after which exchangeGoods sends a GET request while the
 * isCanClick flag and a loading dialog cover it. The network callback switches back to the UI
 * thread to open the success screen or show an insufficient-points notice, and then clears the
 * flag and the dialog.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsExchangeActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Assigned by the generated binder during ButterKnife.bind and nulled on unbind. They are
     * package-private so the binder class in the same package can assign them.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    ImageView ivDetailImg;
    TextView tvGoodsIntegralNum;
    TextView tvGoodsOriginalPrice;
    TextView tvGoodsDetailName;
    Button goodsConversion;

    private String goodsDetailName;
    private String goodsId;
    private LoadDialog mLoadDialog;
    /**
     * True while an exchange request is pending. exchangeGoods returns early while it is set, and
     * the failure and response callbacks reset it on the UI thread.
     */
    private boolean isCanClick;
    private String goodsDetailImageUrl;
    private String goodsOriginalPrice;
    private String goodsNeedIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_goods_exchange);
        ButterKnife.bind(this);
        // The extras are read with the same keys that redirectTo writes. A missing extra leaves
        // its field null.
        goodsId = getIntent().getStringExtra("goods_id");
        goodsDetailName = getIntent().getStringExtra("goods_detail_name");
        goodsDetailImageUrl = getIntent().getStringExtra("goods_detail_image_url");
        goodsOriginalPrice = getIntent().getStringExtra("goods_original_price");
        goodsNeedIntegral = getIntent().getStringExtra("goods_need_integral");
        // The extras and view bindings are in place before the base class's onCreate runs, so
        // anything it does during creation already sees them.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Passes the local class name to the base class's visitTimeRecord before finishing, then
        // replaces the exit transition with the ac_pre_in and ac_pre_out pair.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * All values travel as Strings and are shown as text as given. The exception is
     * goodsOriginalPrice: a value of "0" hides the original price line.
     */
    public static void redirectTo(Context context, String goodsId, String goodsDetailName,
                                  String goodsDetailImageUrl, String goodsOriginalPrice, String goodsNeedIntegral) {
        Intent mIntent = new Intent(context, GoodsExchangeActivity.class);
        mIntent.putExtra("goods_id", goodsId);
        mIntent.putExtra("goods_detail_name", goodsDetailName);
        mIntent.putExtra("goods_detail_image_url", goodsDetailImageUrl);
        mIntent.putExtra("goods_original_price", goodsOriginalPrice);
        mIntent.putExtra("goods_need_integral", goodsNeedIntegral);
        context.startActivity(mIntent);
    }

    @Override
    protected void initView() {
        // Created here so showDialog and dismissDialog have a dialog to work with; both do nothing
        // while it is still null.
        mLoadDialog = new LoadDialog();
        // A null or empty URL skips Glide entirely. Otherwise the placeholder image is also shown
        // while loading, on error and for a null model, with a cross-fade when the real image
        // arrives.
        if (!TextUtils.isEmpty(goodsDetailImageUrl)) {
            Glide.with(GoodsExchangeActivity.this)
                    .load(goodsDetailImageUrl)
                    .error(R.mipmap.integral_shopping_placeholder_img)
                    .placeholder(R.mipmap.integral_shopping_placeholder_img)
                    .fallback(R.mipmap.integral_shopping_placeholder_img)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .into(ivDetailImg);
        }
        tvTitleText.setText(R.string.activity_integral_shopping);
        tvGoodsDetailName.setText(goodsDetailName);
        // The points cost is shown with the 积分 suffix, so "500" becomes "500积分".
        tvGoodsIntegralNum.setText(goodsNeedIntegral + "积分");
        // A price of exactly "0" clears the text; "59" becomes "原价:59".
        tvGoodsOriginalPrice.setText("0".equals(goodsOriginalPrice) ? "" :
                "原价:" + goodsOriginalPrice);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint flags already set. The strike-through
        // applies even when the text is blank.
        tvGoodsOriginalPrice.setPaintFlags(tvGoodsOriginalPrice.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    /**
     * No presenter is used; this screen makes its network call itself in exchangeGoods.
     */
    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Both debounced listeners from the binder call here, and the views are told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.goodsConversion:
                // Tapping outside does not close the confirmation. Cancel does nothing, and only
                // confirm starts the exchange for the current goodsId.
                OverallDialog.newInstance()
                        .setContentText("是否兑换商品" + goodsDetailName)
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                exchangeGoods(goodsId);
                            }
                        })
                        .activityShow(getSupportFragmentManager());

                break;
            default:
                break;
        }
    }

    /**
     * 弹出dialog
     */
    private void showDialog() {
        // Does nothing until initView has created the loading dialog.
        LoadDialog mLoadDialog = this.mLoadDialog;
        if (null != mLoadDialog) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    /**
     * 隐藏dialog
     */
    private void dismissDialog() {
        LoadDialog mLoadDialog = this.mLoadDialog;
        if (null != mLoadDialog) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * The early return stops a second request while one is pending, for example if the confirm
     * dialog is shown and confirmed again before the first reply arrives.
     */
    private void exchangeGoods(final String goodsId) {
        if (isCanClick)
            return;
        isCanClick = true;
        showDialog();
        // Only the relative path with the user and goods ids is built here. TMNetWork.doGet
        // receives it together with this class's simple name.
        String url = "/integralStore/integralGoodsExchange?user_id=" + AppUtil.getUserId()
                + "&goods_id=" + goodsId;
        TMNetWork.doGet(GoodsExchangeActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback may run off the main thread, so the dialog and the flag are touched
                // through runOnUiThread.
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
                // The body is read once into a string and then both logged and parsed.
                String mResponse = response.body().string();
                LogUtils.i("TESTSHOPPING", mResponse);
                // A non-2xx reply skips parsing and goes straight to the reset below.
                if (response.isSuccessful()) {
                    try {
                        JSONObject mJsonObject = new JSONObject(mResponse);
                        // getString throws JSONException when "code" is missing or the body is not
                        // JSON. That is caught below, so the reset still runs.
                        String code = mJsonObject.getString("code");
                        // For code "200" the success screen opens. The reset posted afterwards
                        // runs after it, because runnables posted to the UI thread run in order.
                        if ("200".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ConversionSuccessActivity.redirectTo(GoodsExchangeActivity.this,
                                            goodsDetailName);
                                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                }
                            });
                        } else if ("140005".equals(code)) {
                            // Code "140005" shows an insufficient-points notice whose buttons do
                            // nothing and which can be closed by tapping outside. Any other code
                            // shows nothing at all.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    OverallDialog.newInstance()
                                            .setContentText("积分不足，兑换失败")
                                            .setClickOutCancel(true)
                                            .hideCancel(false)
                                            .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                                                @Override
                                                public void setCancelClick() {

                                                }
                                            })
                                            .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                                                @Override
                                                public void setConfirmClick() {

                                                }
                                            })
                                            .activityShow(getSupportFragmentManager());

                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after a success, any other code, a non-2xx reply or a JSON error. It
                // closes the loading dialog and lets exchangeGoods be called again.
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

    /**
     * onKeyDown and the lifecycle overrides below only report to the instrumentation library
     * around the base calls. Their behaviour otherwise comes from the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
