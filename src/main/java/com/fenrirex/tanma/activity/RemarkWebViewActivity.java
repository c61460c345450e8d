/*
 * Shows one web page in a WebView under a title bar, with a loading indicator while the page
 * loads. redirectTo stores the URL and title as intent extras, and onCreate reads them back.
 * onCreate then binds the views, configures and loads the WebView, and registers a JavaScript
 * bridge whose clickJS callback can open a share dialog. The page client shows or hides the
 * loading layout, keeps http and https links inside the view and hands every other scheme to the
 * system as a VIEW intent. Lifecycle and input overrides wrap the base calls in tracing begin and
 * end calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.web.AndroidAndJSInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

public class RemarkWebViewActivity extends BaseActivity implements View.OnClickListener, AndroidAndJSInterface.OnClickJSListener {
    /**
     * Filled by findViewById in onCreate rather than by the generated binder, so a layout without
     * remarkWebView leaves it null and the guards below skip WebView setup.
     */
    WebView remarkWebView;
    WebSettings webSettings;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    TextView tvTitleBack;
    LinearLayout llRemarkDetailsLoad;
    /**
     * Both stay null when the launching intent lacks the "loadUrl" or "webviewTitle" extra.
     */
    private String mLoadUrl;
    private String mWebViewTitle;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before inflation and ends after the base onCreate, so the traced span
        // covers all setup done here.
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout must be inflated before findViewById and ButterKnife.bind, otherwise the
        // lookups find nothing and the required-view binding fails.
        setContentView(R.layout.activity_remark_webview);
        // 绑定
        remarkWebView = (WebView) findViewById(R.id.remarkWebView);
        ButterKnife.bind(this);
        mLoadUrl = getIntent().getStringExtra("loadUrl");
        LogUtils.i("mLoadUrl", mLoadUrl);
        mWebViewTitle = getIntent().getStringExtra("webviewTitle");
        initWebView();
        initListener();
        // The base onCreate runs after binding and WebView setup, so whatever it triggers already
        // sees the bound fields and the configured WebView.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initListener() {
        if (remarkWebView != null) {
            AndroidAndJSInterface jsInterface = new AndroidAndJSInterface(this, this);
            // Page script reaches the bridge under the name TanmahbJsAndroid; this activity is
            // passed as the listener, so bridge clicks arrive in clickJS.
            remarkWebView.addJavascriptInterface(jsInterface, "TanmahbJsAndroid");
        }
    }

    @Override
    protected void initView() {
        // Depends on the fields set by ButterKnife.bind; a null title leaves the text empty.
        tvTitleText.setText(mWebViewTitle);
        tvTitleBack.setOnClickListener(this);
    }

    public void initWebView() {
        if (remarkWebView == null) {
            return;
        }
        webSettings = remarkWebView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //设置此属性，可任意比例缩放
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮

        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if it has expired and goes to the
        // network only when no cached entry exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        remarkWebView.loadUrl(mLoadUrl);
        if (!(remarkWebView instanceof WebView)) {
            remarkWebView.setWebViewClient(webViewClient);

        } else {
            // remarkWebView is declared as WebView and is non-null here, so this branch is the one
            // taken and webViewClient is attached through the instrumentation helper.
            NBSWebLoadInstrument.setWebViewClient(remarkWebView, webViewClient);

        }

        // The chrome client only logs prompt arguments; alerts, confirms and console messages keep
        // the default behaviour.
        remarkWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.i("TESTJS", "url:" + url);
                LogUtils.i("TESTJS", "message:" + message);
                LogUtils.i("TESTJS", "defaultValue:" + defaultValue);
                LogUtils.i("TESTJS", "result:" + result);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        remarkWebView.loadUrl(mLoadUrl);
    }

    WebViewClient webViewClient = new NBSWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading layout becomes visible on each page start and is hidden on each finish,
            // so it follows whichever callback arrived last.
            llRemarkDetailsLoad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            llRemarkDetailsLoad.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Logs and shows an untrusted-certificate toast, then leaves the decision on the
            // handler to the superclass.
            LogUtils.i("TESTQQQXXXX", "TESTQQQXXXXurl:");
            ToastUtils.showLongToast("不被信任的证书");
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("TESTQQQXXXX", "TESTQQQXXXXurl:" + url);
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else if (url.startsWith("baiduboxlite://")) {
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(i);
                } else {
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(i);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    };

    /***
     * @param mContext
     * @param loadUrl     网页地址
     * @param WebViewUrl   网页标题
     */
    public static void redirectTo(Context mContext, String loadUrl, String WebViewUrl) {
        // The third parameter is the page title, and both keys must match the ones read in
        // onCreate.
        Intent intent = new Intent(mContext, RemarkWebViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("webviewTitle", WebViewUrl);
        mContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records the visit time before finishing, and the transition call after finish sets the
        // exit animation.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the back text is handled; clicks on other views fall through with no effect.
        switch (v.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void clickJS(String btnFun, String msg) {
        // A null or empty action is ignored. "share" treats msg as the link to share, while
        // "remark_issue" and any unknown action do nothing.
        if (TextUtils.isEmpty(btnFun)) {
            return;
        }
        switch (btnFun) {
            case "share":
                // The share title and description are fixed strings; only the link comes from the
                // page.
                shareWx(msg, "发点评，赢最高200元现金奖励", "探马点评，是问题就有答案，各行专家1V1专属答疑");
                break;
            case "remark_issue":
                break;
        }
    }

    private void shareWx(String url, String title, String desc) {
        // No dialog opens when the page sends an empty link.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        QuestionShareBottomDialog dialog = QuestionShareBottomDialog.newInstance();
        dialog.setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
            @Override
            public void onClickWxShare() {
                // The two share buttons differ only in the target constant, "WX_SESSION" or
                // "WX_FRIEND"; both pass the same link, title and description.
                WeChatHelpUtils.shareFestivalWxWeb("WX_SESSION", url, "", title, desc);
            }

            @Override
            public void onClickWxFriendsShare() {
                WeChatHelpUtils.shareFestivalWxWeb("WX_FRIEND", url, "", title, desc);
            }

            @Override
            public void onClickAssociation() {

            }
        }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are traced and then passed on unchanged, so default key handling still
        // applies.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end calls bracket the base call so the traced span covers only the superclass
        // work; onResume follows the same pattern.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported before the base call, and no matching end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public NBSTraceUnit _nbs_trace;
}
