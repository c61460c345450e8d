/*
 * Shows one of three per-user question lists, chosen by the pageType extra passed through
 * redirectTo, in a paged list. initView sets the title and requests page 1, and each response is
 * parsed on the network thread. List and view changes are posted to the UI thread: page 1 replaces
 * mMyDateBean, later pages append to it, and initRv hands it to the adapter. Scrolling to the end
 * calls onLoad, which raises mPageIndex and fetches the next page until an empty page sets
 * isLoadBaseCount. Rows can also open a question's details or, after confirmation, close its
 * reward through a second request guarded by isCanClick.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.UserQuestionHolderAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.UserQuestionBean;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.ConfirmDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DialogHelper;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserQuestionDataHolderActivity extends BaseActivity implements OnHomeRecyclerViewItemClickListener, UserQuestionHolderAdapter.OnStopOfferClickListener, RecyclerViewScrollListener.OnLoadListener {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.llHolder)
    LinearLayout llHolder;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.rvHolder)
    PullToRefreshRecyclerView rvHolder;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    private String mPageType;//页面类型 1：我的提问 2：我的回答 3：我的转发
    /**
     * These values are sent as show_type in the request and are matched by the switch in initView.
     */
    private final String PAGE_TYPE_ASK = "1";
    private final String PAGE_TYPE_ANSWER = "2";
    private final String PAGE_TYPE_SHARE = "3";
    private UserQuestionBean mUserQuestionBean;
    /**
     * This is the page last requested, not the page last received. onLoad raises it before the
     * request is sent, and a failed later-page request rolls it back.
     */
    private int mPageIndex = 1;
    /**
     * The layout animation resource that initView attaches to the list.
     */
    private final int resId = R.anim.layout_animation_fall_down;
    private UserQuestionHolderAdapter mUserQuestionHolderAdapter;
    /**
     * Rows shown by the adapter: a page 1 response clears and refills it, later pages append to
     * it, and the same list instance goes to initRv each time.
     */
    private List<UserQuestionBean.DataBean.ListBean> mMyDateBean = new ArrayList<>();
    /**
     * Footer state shared with the adapter; created in initData, and refreshFooterView does
     * nothing while it is still null.
     */
    private FooterData mFooterData;
    /**
     * Set once an empty page comes back while rows are already shown; onLoad then only shows the
     * end footer instead of requesting more, and onResume resets it.
     */
    private boolean isLoadBaseCount = false;
    /**
     * Starts as "one" and becomes "two" after the first non-empty page 1 response, so onResume
     * reloads only once data has been shown.
     */
    private String mFlag;
    private LoadDialog mLoadDialog;
    /**
     * True while a close-reward request is in flight; updateQuestionState ignores new calls until
     * that request completes or fails.
     */
    private boolean isCanClick;


    @Override
    protected void onCreate(Bundle arg0) {
        // Tracing starts before any setup and ends after super.onCreate, so it covers all of
        // creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_my_question_holder);
        ButterKnife.bind(this);
        checkUserIsBanned();
        // Matched by the unregister in onDestroy; sharePageEvent receives the events.
        EventBus.getDefault().register(this);
        mFlag = "one";
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 检查当前用户是否被封禁
     */
    private void checkUserIsBanned() {
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    /**
     * 处理点击返回按钮
     */
    @Override
    public void onBackPressed() {
        // Records the visit time through the base class before the activity closes.
        super.visitTimeRecord(getLocalClassName());
        finish();
        // Called after finish so the closing transition uses these animations.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * 处理页面跳转
     *
     * @param context  上下文
     * @param pageType 页面类型
     */
    public static void redirectTo(Context context, String pageType) {
        Intent intent = new Intent(context, UserQuestionDataHolderActivity.class);
        // Callers pass "1", "2" or "3"; any other value leaves the title unset and sends no
        // request, since initView's switch has no default.
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        mPageType = getIntent().getStringExtra("pageType");
        // With a missing or empty extra nothing below runs, so the list gets no layout manager or
        // load listener.
        if (mPageType != null && !TextUtils.isEmpty(mPageType)) {
            switch (mPageType) {
                case PAGE_TYPE_ASK:
                    tvTitleText.setText("我的提问");
                    getUserQuestionData(PAGE_TYPE_ASK, 1);
                    break;
                case PAGE_TYPE_ANSWER:
                    tvTitleText.setText("我的回答");
                    getUserQuestionData(PAGE_TYPE_ANSWER, 1);
                    break;
                case PAGE_TYPE_SHARE:
                    tvTitleText.setText("我的转发");
                    getUserQuestionData(PAGE_TYPE_SHARE, 1);
                    break;
            }
            // Layout manager, end-of-list listener and animation are attached once here; the
            // adapter is attached later by initRv.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvHolder.setLayoutManager(linearLayoutManager);
            rvHolder.setOnLoadListener(this);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, resId);
            rvHolder.setLayoutAnimation(controller);
        }
    }

    /**
     * 回到当前页面
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // Only the questions page reloads on return. It requests page 1, which replaces the list,
        // and paging starts again from there.
        if ("1".equals(mPageType) && "two".equals(mFlag)) {
            mPageIndex = 1;
            isLoadBaseCount = false;
            getUserQuestionData("1", 1);
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 初始化rv
     *
     * @param pageType 页面类型
     * @param data     数据
     */
    private void initRv(String pageType, List<UserQuestionBean.DataBean.ListBean> data) {
        // The first call creates and attaches the adapter with the shared footer, and later calls
        // pass the same list to refreshList; either way the list's loading flag is cleared.
        if (mUserQuestionHolderAdapter == null) {
            mUserQuestionHolderAdapter = new UserQuestionHolderAdapter(this, pageType, data, this, this, mFooterData);
            rvHolder.setAdapter(mUserQuestionHolderAdapter);
        } else {
            mUserQuestionHolderAdapter.refreshList(data);
        }
        rvHolder.setLoading(false);
    }

    /**
     * 刷新底部
     */
    private void refreshFooterView(int type) {
        if (mFooterData == null) {
            return;
        }
        // -1 hides the footer with an end title, 0 hides it and clears the title, 1 shows a
        // progress bar while the next page loads, and 2 shows the footer with an end title. Any
        // other value changes nothing but still pushes the footer to the adapter.
        switch (type) {
            case -1:
                rvHolder.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvHolder.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvHolder.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                rvHolder.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
        }
        // The adapter gets the same FooterData object again so it can redraw the footer row;
        // before initRv creates the adapter, only the flags change.
        if (mUserQuestionHolderAdapter != null) {
            mUserQuestionHolderAdapter.refreshFooterData(mFooterData);
        }
    }

    /**
     * 获取用户提问数据
     *
     * @param pageType  页面类型
     * @param pageIndex 加载的页码
     */
    private void getUserQuestionData(final String pageType, final int pageIndex) {
        if (rvHolder != null) {
            // Marks the list as loading; initRv, refreshFooterView and the failure path clear it.
            rvHolder.setLoading(true);
        }
        // For example, pageType "2" and pageIndex 3 send show_type=2&page=3 with the current
        // user's id.
        TMNetWork.doGet("UserQuestionDataHolderActivity", "/user/getQuestionData?user_id=" + AppUtil.getUserId() + "&show_type=" + pageType + "&page=" + pageIndex, new OkHttpResultCallBack() {
            // A failed request clears the loading flag and the footer, and a failed later page
            // lowers the page index again so the next scroll retries it.
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the latest request undoes onLoad's raise: if mPageIndex is 3 and
                        // page 3 fails it drops to 2, while a failed page 1 or an older page
                        // leaves it unchanged.
                        if (pageIndex > 1 && pageIndex == mPageIndex) {
                            mPageIndex--;
                        }
                        if (rvHolder != null) {
                            rvHolder.setLoading(false);
                        }
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread; a response with a non-success status is
                // read and then ignored.
                String json = response.body().string();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mUserQuestionBean = NBSGsonInstrumentation.fromJson(gson, json, UserQuestionBean.class);
                    if (mUserQuestionBean != null && mUserQuestionBean.getData() != null) {
                        // A non-empty page 1 replaces the rows, a non-empty later page appends,
                        // and an empty page of any index is handled by the last branch.
                        if (mUserQuestionBean.getData().getList().size() > 0 && pageIndex == 1) {
                            if (mMyDateBean == null) {
                                mMyDateBean = new ArrayList<>();
                            }
                            // Capturing the list here ties the runnable below to this response's
                            // rows.
                            final List<UserQuestionBean.DataBean.ListBean> pageList = mUserQuestionBean.getData().getList();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mMyDateBean.clear();
                                    mMyDateBean.addAll(pageList);
                                    // Marks that data has been shown, which enables the reload in
                                    // onResume.
                                    mFlag = "two";
                                    // Swaps the loading view for the list container.
                                    llLoading.setVisibility(View.GONE);
                                    llHolder.setVisibility(View.VISIBLE);
                                    initRv(pageType, mMyDateBean);
                                }
                            });
                        } else if (mUserQuestionBean.getData().getList().size() > 0 && pageIndex > 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mMyDateBean.addAll(mUserQuestionBean.getData().getList());
                                    initRv(pageType, mMyDateBean);
                                    // Hides the progress footer that onLoad showed.
                                    refreshFooterView(0);
                                }
                            });
                        } else if (mUserQuestionBean.getData().getList().size() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // No rows yet means the whole list area is replaced by the
                                    // empty view; with rows already shown, an empty page marks the
                                    // end, stopping further requests and showing the end footer.
                                    if (mMyDateBean != null && mMyDateBean.size() == 0) {
                                        llHolder.setVisibility(View.GONE);
                                        llLoading.setVisibility(View.GONE);
                                        llNull.setVisibility(View.VISIBLE);
                                    } else {
                                        isLoadBaseCount = true;
                                        refreshFooterView(2);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Created only once, so the adapter and refreshFooterView keep sharing the same object.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvTitleBack})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onItemClick(int position, int question_id) {
        // Only the question id is passed on; the other three arguments are empty strings.
        QuestionDetailsActivity.redirectTo(this, String.valueOf(question_id), "", "", "");
    }

    /**
     * 终止悬赏
     *
     * @param question_id 问题ID
     * @param textView    textView
     */
    @Override
    public void onClickStop(final int question_id, final TextView textView) {
        // A zero id or a missing text view skips the dialog entirely.
        if (question_id == 0 || textView == null) {
            return;
        }
        // The request is sent only from the confirm button; cancel does nothing.
        DialogHelper.showConfirmDialog(getSupportFragmentManager(), "", "是否终止悬赏?", "取消", "确定", new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                updateQuestionState(question_id, textView);
            }
        }, new ConfirmDialog.OnCancelClickListener() {
            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 更新悬赏问题的状态
     *
     * @param textView 显示悬赏状态的textView
     */
    private void updateTextView(TextView textView) {
        if (textView != null) {
            // Restyles the row's status as closed: closed text, a plain color, no padding and no
            // background.
            textView.setText(getString(R.string.closed));
            textView.setTextColor(UIUtils.getColor(R.color.black2));
            textView.setPadding(0, 0, 0, 0);
            textView.setBackground(null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理EventBus
     *
     * @param switchFragmentEvent 切换页面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent switchFragmentEvent) {
        if (switchFragmentEvent != null) {
            // A switchFragment event, delivered on the main thread, closes this screen.
            if ("switchFragment".equals(switchFragmentEvent.getEvent())) {
                finish();
            }
        }
    }

    /**
     * 更新问题状态
     *
     * @param question_id 问题ID
     * @param textView    显示悬赏状态的textView
     */
    private void updateQuestionState(int question_id, final TextView textView) {
        if (isCanClick){
            return;
        }
        // Set before the dialog and request, so a second confirm while this one runs returns
        // early; the failure path and the response path clear it on the UI thread.
        isCanClick = true;
        showDialog();
        TMNetWork.doGet("UserQuestionDataHolderActivity", "/question/closeReward?question_id=" + question_id, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                String json = response.body().string();
                LogUtils.i("TESTQUESTIONHOLDER", json);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only a body code of "200" restyles the text view; any other code shows a
                        // retry toast, and JSON that fails to parse is only logged.
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateTextView(textView);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("变更失败，请稍后重试");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whatever the status or code was, so the dialog closes and the guard resets
                // after each response.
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
     * 显示加载
     */
    private void showDialog() {
        // One dialog instance is reused across requests.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    /**
     * 关闭加载
     */
    private void dismissDialog() {
        // isAdded keeps this from dismissing a dialog that is not currently attached.
        if (mLoadDialog != null && mLoadDialog.isAdded()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onLoad() {
        // Once the end is reached, scrolling again only shows the end footer. Otherwise the footer
        // shows progress and the next page is requested: with mPageIndex 2 this asks for page 3,
        // and a failure lowers it back to 2.
        if (isLoadBaseCount) {
            refreshFooterView(2);
            return;
        }
        refreshFooterView(1);
        mPageIndex++;
        getUserQuestionData(mPageType, mPageIndex);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; requests are made directly from this activity.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle and key overrides below only wrap the superclass call with instrumentation
        // hooks.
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
