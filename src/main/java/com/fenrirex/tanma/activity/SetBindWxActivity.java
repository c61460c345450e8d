/*
 * Screen for binding a Wx account to the logged-in user. initData shows either the not-bound state
 * or the stored Wx head and name, and the confirm button starts WeChatHelpUtils.bindWx. An auth
 * code arrives as a String on the default EventBus, and bindWxAccreditSuccess passes it with the
 * wxAddCode Intent extra to bindWx, which sends a GET request. The isCanClick flag and a loading
 * dialog cover the time the request is in flight. A 150006 response stores wx_user_id and moves on
 * to UpdateSuccessActivity.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:绑定微信ID
 */
public class SetBindWxActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvSetWxTitle;
    ImageView ivWxHead;
    TextView tvWxName;
    RelativeLayout rlShowWxUserInfo;
    Button btBindConfirm;

    /**
     * True while a bind request is in flight; set in bindWx and cleared through runOnUiThread when
     * the request fails or its response has been handled.
     */
    private boolean isCanClick;
    private LoadDialog mLoadDialog;
    private String mWxCode;
    /**
     * Copied from the wxAddCode Intent extra in initData; a bind is refused while it is empty.
     */
    private String mWxAddCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the view fields before super.onCreate, and the
        // bus registration here is matched by the unregister in onDestroy.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_updata_wx);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Starts this screen with the wxAddCode extra that initData reads; a missing or empty value
     * makes every later bind attempt show the error toast.
     */
    public static void redirectTo(Context context, String wxAddCode) {
        Intent intent = new Intent(context, SetBindWxActivity.class);
        intent.putExtra("wxAddCode", wxAddCode);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records the visit, then finishes with the ac_pre transition instead of calling super;
        // the title back view also routes here through onViewClicked.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        tvTitleText.setText("绑定微信号");
    }


    /**
     * 微信第三方登录回调接收代码
     *
     * @param wxCode
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWxAccreditSuccess(String wxCode) {
        // Every String posted on the default bus reaches this method, so empty strings and the
        // getUserInfoFinish marker are skipped, and any other string is taken as the auth code.
        if (!TextUtils.isEmpty(wxCode) && !"getUserInfoFinish".equals(wxCode)) {
            mWxCode = wxCode;
            // mWxCode was just set to a non-empty value, so the toast shows only when the screen
            // was opened without a wxAddCode.
            if (TextUtils.isEmpty(mWxAddCode) || TextUtils.isEmpty(mWxCode)) {
                ToastUtils.showLongToast("环境异常，请稍后重试");
                return;
            }
            bindWx(mWxCode, mWxAddCode);
        }
    }

    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mWxAddCode = getIntent().getStringExtra("wxAddCode");
        // An empty value or 0 from getUserIsWx counts as not bound; any other value shows the
        // bound account with a button to change it.
        if (TextUtils.isEmpty(AppUtil.getUserIsWx()) || "0".equals(AppUtil.getUserIsWx())) {
            tvSetWxTitle.setVisibility(View.VISIBLE);
            tvSetWxTitle.setText("当前未绑定微信");
            //显示立即绑定按钮
            btBindConfirm.setVisibility(View.VISIBLE);
            btBindConfirm.setText("立即绑定");
        } else {
            tvSetWxTitle.setVisibility(View.VISIBLE);
            tvSetWxTitle.setText("当前绑定的微信号为");

            rlShowWxUserInfo.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            // The request gets a 30-pixel rounded-corner transform and also circleCrop; the
            // default head image shows while loading, on error, and when the stored head URL is
            // null.
            options = RequestOptions.bitmapTransform(new RoundedCorners(30));
            Glide.with(this)
                    .load(MySharedPreferences.getUserWxHead(UIUtils.getContext()))
                    .apply(options)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .circleCrop() //圆形图片
                    .into(ivWxHead);
            tvWxName.setText(MySharedPreferences.getUserWxName(UIUtils.getContext()));
            //显示更改绑定按钮
            btBindConfirm.setVisibility(View.VISIBLE);
            btBindConfirm.setText("更改绑定");
        }
    }


    /**
     * A call made while a request is pending returns at once, so a repeated auth event cannot send
     * a second request; the flag and the dialog are only reset inside the callbacks.
     */
    private void bindWx(String code, String addWxCode) {
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        // The user id, addWxCode and code are appended as query parameters of a single GET to
        // /app/addWx.
        TMNetWork.doGet("SetBindWxActivity", "/app/addWx?user_id=" + AppUtil.getUserId() + "&addWxCode=" + addWxCode + "&code=" + code, new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request shows no message; it only hides the dialog and allows
                        // the next bind.
                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTSBINDWX", string);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.getString("code");
                        // Only the JSON code field decides the outcome: 150006 stores wx_user_id
                        // through setUserIsWx, the value initData later tests, and leaves for
                        // UpdateSuccessActivity; 150004 shows the already-bound toast; any other
                        // code shows nothing.
                        if ("150006".equals(code)) {
                            MySharedPreferences.setUserIsWx(jsonObject.getJSONObject("data").getString("wx_user_id"), SetBindWxActivity.this);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Navigation and finish are posted before the reset below, so
                                    // on the UI thread they run first and the dialog is hidden
                                    // afterwards.
                                    UpdateSuccessActivity.redirectTo(SetBindWxActivity.this);
                                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                    finish();
                                }
                            });
                        } else if ("150004".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("此微信号已被绑定");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON, or that lacks code or data, is only
                        // printed; the reset below still runs.
                        e.printStackTrace();
                    }
                } else {
                    //提示绑定失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("绑定失败，请稍后重试");
                        }
                    });
                }
                // Runs after every handled response, successful or not, so the dialog hides and
                // isCanClick clears once per request.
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
     * Shared click target for both bound views, told apart by id; the confirm button starts the
     * helper's bind flow, while bindWx itself is only called from bindWxAccreditSuccess.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.btBindConfirm:
                WeChatHelpUtils.bindWx();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops String events from reaching a destroyed screen and lets the bus drop
        // its reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This override and the ones below only wrap the super calls with NBS begin and end calls.
     */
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
