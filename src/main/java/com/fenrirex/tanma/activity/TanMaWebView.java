/*
 * Hosts a web page in an AgentWeb view inside an activity, optionally showing a join-group bar
 * above it. A caller starts it through redirectTo for a plain page, or redirectToGroupMess for a
 * group page; the intent extras are read in onCreate, and initWebView resolves the URL and loads
 * it. The page calls back through a JavaScript object that routes actions into clickJS, which
 * opens login, comment or share screens. If a login succeeds while the page is open,
 * loginStateEvent relaunches the activity with the same extras and the user ID filled into the
 * URL. Visits are reported in onPause and onDestroy using the start time recorded at creation.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.web.AndroidAndJSInterface;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载AgentWeb的webview
 */
public class TanMaWebView extends BaseActivity implements AndroidAndJSInterface.OnClickJSListener {

    public NBSTraceUnit _nbs_trace;

    private TextView tvTitleText;
    private TextView tvTitleBack;

    /**
     * These five views are package-private because the generated ViewBinder assigns them directly.
     */
    ImageView ivRemarkAddHead;
    TextView tvRemarkAddTitle;
    TextView tvRemarkAddDesc;
    TextView tvRemarkAddGroup;

    LinearLayout llJoinGroup;

    private LinearLayout mTanMaWebView;
    protected AgentWeb mAgentWeb;

    /**
     * The title bar ignores the page's own title: it shows mWebViewTitle, or the fixed fallback
     * text when that extra is null or empty.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitleText != null) {
                tvTitleText.setText(TextUtils.isEmpty(mWebViewTitle) ? "热群" : mWebViewTitle);
            }
        }

    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only logs; page start has no other effect here.
            LogUtils.i("myWebView", "BaseWebActivity onPageStarted");
        }
    };

    @Override
    protected BasePresenter selectPresenter() {
        // This activity uses no presenter.
        return null;
    }

    private String mLoadUrl;
    private String mWebViewTitle;

    private String mGroupName;
    private String mGroupUrl;
    private String mGroupId;
    private String mGroupUserCount;

    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.tanma_web_view);
        mTanMaWebView = (LinearLayout) findViewById(R.id.llWebView);
        tvTitleText = (TextView) findViewById(R.id.tvTitleText);
        tvTitleBack = (TextView) findViewById(R.id.tvTitleBack);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);
        mLoadUrl = getIntent().getStringExtra("loadUrl");
        mWebViewTitle = getIntent().getStringExtra("mvTitle");

        mGroupName = getIntent().getStringExtra("groupName");
        mGroupUrl = getIntent().getStringExtra("groupUrl");
        mGroupUserCount = getIntent().getStringExtra("groupUserCount");
        mType = getIntent().getStringExtra("type");
        mGroupId = getIntent().getStringExtra("groupId");

        mPageName = getIntent().getStringExtra("pageName");
        // The web disk cache is cleared on every creation, so each page load fetches fresh
        // content.
        AgentWebConfig.clearDiskCache(this);
        initWebView();
        // Start timestamp used by both visit reports, in onPause and in onDestroy.
        mStartTime = AppUtil.getTenTime();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private String mPageName;
    private String mStartTime;

    /**
     * Plain entry point: with no "type" extra, mType stays null and initWebView hides the
     * join-group bar.
     */
    public static void redirectTo(Context context, String loadUrl, String mvTitle, String pageName) {
        Intent intent = new Intent(context, TanMaWebView.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("mvTitle", mvTitle);
        intent.putExtra("pageName", pageName);
        context.startActivity(intent);
    }


    public static void redirectToGroupMess(Context context, String loadUrl, String mvTitle, String groupId,
                                           String groupHeard, String groupName, String memberCount, String type) {
        Intent intent = new Intent(context, TanMaWebView.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("mvTitle", mvTitle);
        // groupHeard is stored under "groupUrl" and later loaded as the group's avatar image.
        intent.putExtra("groupUrl", groupHeard);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupUserCount", memberCount);
        intent.putExtra("groupId", groupId);

        // type decides the bar: only "RemarkDetailsActivity" or "FoundFragment" makes it visible.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 登录成功后重新打开页面
     *
     * @param stateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent stateEvent) {
        // Acts only on a successful login while the user is logged in and a URL exists; otherwise
        // the page stays as it is.
        if (stateEvent != null && stateEvent.isSuccess()) {
            if (AppUtil.checkUserLoginState() && !TextUtils.isEmpty(mLoadUrl)) {
                String myUrl = "";
                // Same substitution as in initWebView: for "a?userid=tm_param_user_id" and user ID
                // 42 the result is "a?userid=42"; without the marker, myUrl stays empty and
                // mLoadUrl is used unchanged.
                if (mLoadUrl.contains("userid=tm_param_user_id")) {
                    if (AppUtil.checkUserLoginState()) {
                        myUrl = mLoadUrl.replace("tm_param_user_id", AppUtil.getUserId());
                    } else {
                        myUrl = mLoadUrl.replace("tm_param_user_id", "");
                    }
                }
                // The relaunch uses the group entry point when a type was given, so the group
                // extras survive, and passes the fixed fallback title instead of mWebViewTitle;
                // finish then removes the old instance.
                if (mType != null) {
                    redirectToGroupMess(this, TextUtils.isEmpty(myUrl) ? mLoadUrl : myUrl, "热群", mGroupId,
                            mGroupUrl, mGroupName, mGroupUserCount, mType);
                } else {
                    redirectTo(this, TextUtils.isEmpty(myUrl) ? mLoadUrl : myUrl, "热群", mPageName);
                }
                finish();
            }
        }
    }


    private RequestOptions mOptions;

    private void initWebView() {
        // Built once and reused: a center-crop with 2 dp rounded corners for the group avatar.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }

        if (mType != null) {
            // For any other non-null type the bar keeps the visibility set in the layout.
            if (mType.equals("RemarkDetailsActivity") || mType.equals("FoundFragment")) {
                llJoinGroup.setVisibility(View.VISIBLE);
                Glide.with(UIUtils.getContext()).load(mGroupUrl).apply(mOptions)
                        .error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal)
                        .fallback(R.mipmap.group_list_head_normal).into(ivRemarkAddHead);
                tvRemarkAddTitle.setText(mGroupName);
                // The count is inserted as text, so a null extra appears as the word null in the
                // sentence.
                tvRemarkAddDesc.setText("已有" + mGroupUserCount + "位志同道合的小伙伴在这里答疑解惑");
            }
        } else {
            llJoinGroup.setVisibility(View.GONE);
        }

        // With no URL the activity closes before AgentWeb is built, which leaves mAgentWeb null;
        // the lifecycle methods check for that.
        if (TextUtils.isEmpty(mLoadUrl)) {
            ToastUtils.showLongToast("链接不能为空");
            finish();
            return;
        }
        String myUrl = "";
        // String.replace swaps every occurrence of the token, not only the one after "userid=";
        // when the user is logged out it becomes empty, giving "userid=".
        if (mLoadUrl.contains("userid=tm_param_user_id")) {
            if (AppUtil.checkUserLoginState()) {
                myUrl = mLoadUrl.replace("tm_param_user_id", AppUtil.getUserId());
            } else {
                myUrl = mLoadUrl.replace("tm_param_user_id", "");
            }
        }
        LogUtils.i("TESTQDSQWD", "mLoadUrl:" + mLoadUrl);
        LogUtils.i("TESTQDSQWD", "myUrl:" + myUrl);
        // The parent layout params of -1 by -1 are MATCH_PARENT in both directions, so the web
        // view fills llWebView.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mTanMaWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(TextUtils.isEmpty(myUrl) ? mLoadUrl : myUrl);
        if (mAgentWeb != null) {
            // The page reaches this object as TanmahbJsAndroid; this activity is passed both as
            // the context and as the listener whose clickJS handles the page's actions.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("TanmahbJsAndroid", new AndroidAndJSInterface(this, this));
        }

    }


    @Override
    public void onBackPressed() {
        // Back closes the activity directly rather than going back through the web history.
        finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Both click listeners dereference their views, so tvTitleBack and llJoinGroup must
        // already be assigned when this runs.
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        llJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Logged-out users go to login instead; the exit call is repeated before return so
                // every enter is paired with an exit.
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(TanMaWebView.this);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                UmCtEventUtils.upLinkClickAddGroupEvent("TanMaWebView", mLoadUrl, mGroupId);
                GroupChatActivity.redirectTo(TanMaWebView.this, mGroupId, mGroupName, "", mGroupUrl);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause report passes an empty end time; only the onDestroy report carries the current
        // time.
        UmCtEventUtils.visitLinkUrlEvent(mPageName, mStartTime, "", mLoadUrl, mGroupId);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }


    @Override
    protected void onDestroy() {
        // The final visit is reported first, then the subscription is dropped so no login event
        // reaches a destroyed activity, and the web view is destroyed before the base class.
        UmCtEventUtils.visitLinkUrlEvent(mPageName, mStartTime, AppUtil.getTenTime(), mLoadUrl, mGroupId);
        EventBus.getDefault().unregister(this);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void clickJS(String action, String params) {
        // Unknown or empty actions from the page are ignored.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "remark_issue":
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // Empty params opens the add-link screen; otherwise params is handed to the
                // comment screen.
                if (TextUtils.isEmpty(params)) {
                    AddLinkActivity.redirectTo(this);
                    return;
                }
                CommentActivity.redirectTo(this, params);
                break;
            case "share":
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                if (!TextUtils.isEmpty(params)) {
                    // Substring checks run in order, so params containing both "remark" and "home"
                    // gets the remark copy.
                    if (params.contains("remark")) {
                        shareWx(params, "发点评，赢最高200元现金奖励！", "探马点评，是问题就有答案，各行专家1V1专属答疑");
                    } else if (params.contains("home")) {
                        shareWx(params, "发点评，赢最高200元现金奖励！", "探马返乡人，用你的语言表达自己返乡的激动，还有机会赢取200元现金奖励哦~");
                    } else {
                        shareWx(params, "热群活动重磅来袭!", "点击链接查看");
                    }
                } else if (!TextUtils.isEmpty(mLoadUrl)) {
                    shareWx(mLoadUrl, "热群活动重磅来袭!", "点击链接查看");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 分享
     */
    private void shareWx(String url, String title, String desc) {
        // An empty URL shows no dialog.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        QuestionShareBottomDialog.newInstance().setIsCloseShowWxShare(true)
                .setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                    @Override
                    public void onClickWxFriendsShare() {
                        // The two WeChat targets differ only in the scene string; url, title and
                        // desc are captured for whichever button is tapped.
                        WeChatHelpUtils.shareFestivalWxWeb("WX_FRIEND", url, "", title, desc);
                    }

                    @Override
                    public void onClickWxShare() {
                        WeChatHelpUtils.shareFestivalWxWeb("WX_SESSION", url, "", title, desc);
                    }

                    @Override
                    public void onClickAssociation() {

                    }
                }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
    }


    @Override
    protected void onStart() {
        // The NBS calls bracket each lifecycle step; the base implementation still runs between
        // them.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
