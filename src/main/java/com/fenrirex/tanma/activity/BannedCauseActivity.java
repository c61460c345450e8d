/*
 * Shows why the current user's account is banned by fetching the banned-user record from the
 * server and filling in the avatar, nickname, ban reason and a hint that links to the platform
 * agreement. Views are bound before the base onCreate, and initData starts the request. The reply
 * is parsed in the network callback and handed to runOnUiThread, which hides the loading view and
 * fills the fields. The back key is swallowed, and each lifecycle override wraps the base call in
 * instrumentation hooks.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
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

public class BannedCauseActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;
    ImageView ivBannedHead;
    TextView tvBannedUserName;
    TextView tvBannedType;
    TextView tvBannedCause;
    TextView tvLookHint;
    Button btBannedLookAgreement;
    LinearLayout llBannedLoad;

    /**
     * Used by every avatar load: center-crops and rounds the corners with a 10 dp radius,
     * converted to pixels once when the activity object is built.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new
            CenterCropRoundCornerTransform(UIUtils.dp2px(10)));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_banned_cause);
        // Binding happens before the base onCreate, so the fields are already set when the back
        // view is hidden below and before any base setup runs.
        ButterKnife.bind(this);

        // INVISIBLE rather than GONE hides the back control without changing the title bar layout.
        tvTitleBack.setVisibility(View.INVISIBLE);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter; this screen makes its network request directly.
        return null;
    }

    /**
     * Starts the screen with no extras, because the data is looked up later by the stored user id.
     */
    public static void redirectTo (Context context) {
        Intent intent = new Intent(context, BannedCauseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitleText.setText("热群账号处罚说明");
    }

    @Override
    protected void initData() {
        getBannedCause();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shared click target for both bound views; only the agreement button acts, and a click on the
     * hidden back view falls through to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBannedLookAgreement:
                AgreementActivity.redirectTo(this);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty without calling super, so the system back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Touches views and starts a Glide load, so it must run on the main thread; the same default
     * head image is shown while loading, on a failed load and for a null URL.
     */
    private void initUserInfoView (final String avatarUrl, final String userName, final String cause) {
        Glide.with(this).load(avatarUrl).apply(mOptions)
                .error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal)
                .fallback(R.mipmap.group_list_head_normal)
                .into(ivBannedHead);

        tvBannedUserName.setText(userName);
        tvBannedCause.setText("封禁原因: " + cause);

        setHintStyle();
    }

    private void setHintStyle () {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("建议阅读《热群平台协议》，以避免再次违规");
        // The color span and the click span share the range from offset 4 to offset 14, which
        // begins at the opening bracket of the agreement title; SPAN_EXCLUSIVE_INCLUSIVE lets text
        // inserted at the range's end join the span.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 4, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                AgreementActivity.redirectTo(BannedCauseActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }
        }, 4, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvLookHint.setText(spannable);
        // An alpha of zero makes the press highlight transparent, so tapping the link shows no
        // background flash.
        tvLookHint.setHighlightColor(0x000000);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvLookHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void getBannedCause () {
        // The user id is appended to the query string; the reply is handled in the callback below.
        TMNetWork.doGet("BannedCauseActivity", "/user/getBannedUserData?user_id="+ AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(final Call call, final IOException e) {

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // A response body can be read only once, so it is stored in res before logging and
                // parsing.
                final String res = response.body().string();
                LogUtils.i("TESTMBANNED", res);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // Only a code of 200 changes the UI; any other code, an unsuccessful HTTP
                        // status or a missing key makes no UI change, and a JSON error is just
                        // printed.
                        if ("200".equals(jsonObject.getString("code"))) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            final String avatarUrl = data.getString("avatar_url");
                            final String userName = data.getString("nickname");
                            final String bannedCause = data.getString("desc");

                            // View changes are posted with runOnUiThread because views may be
                            // touched only from the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loading view is hidden first, then the user fields are
                                    // filled from the parsed values.
                                    llBannedLoad.setVisibility(View.GONE);
                                    initUserInfoView(avatarUrl, userName, bannedCause);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before the normal key handling runs.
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
        // Start is reported before the base call and its end after it, while stop is reported only
        // before the base call.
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
