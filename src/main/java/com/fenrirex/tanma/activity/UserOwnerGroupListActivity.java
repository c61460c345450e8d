/*
 * Shows the paged list of groups the logged-in user created and hands a tapped group back to the
 * caller as an activity result. initView requests page 1, and onLoad requests each further page
 * when the list asks for more. Every reply is handled on the UI thread: page 1 builds the adapter,
 * later pages append to it. refreshFooterView keeps the shared FooterData and the list's loading
 * flag in step. mPageIndex and isLoadBaseCount are the paging state shared by these callbacks.
 */
package com.fenrirex.tanma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.SecondaryGroupListAdapter;
import com.fenrirex.tanma.adapter.UserCreateGroupListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.UserCreateGroupBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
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

/**
 * 我创建的的社群列表
 */
public class UserOwnerGroupListActivity extends BaseActivity implements SecondaryGroupListAdapter.OnGroupItemClickListener, RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    PullToRefreshRecyclerView rvOwnerGroupList;
    LinearLayout llGroupShareLoading;
    private UserCreateGroupListAdapter mUserCreateGroupListAdapter;
    private FooterData mFooterData;
    private UserCreateGroupBean mGroupBean;
    /**
     * One-based number of the latest page requested. onLoad raises it before each request and
     * onFailure lowers it back.
     */
    private int mPageIndex = 1;
    /**
     * Only ever set to true, when a later page answers 20002. From then on onLoad shows the end
     * footer and sends no request.
     */
    private boolean isLoadBaseCount = false;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_user_owner_group_list);
        ButterKnife.bind(this);
        // setContentView and ButterKnife.bind run first so the view fields are already set when
        // the base class's onCreate runs.
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitleText.setText("我创建的的社群");
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Created once, before the first request. The adapter is later built around this same
        // object, and refreshFooterView does nothing while it is null.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
        getMyCreateGroupList(mPageIndex);
    }

    /**
     * 获取我创建的社群
     *
     * @param index 页码
     */
    private void getMyCreateGroupList(final int index) {
        // Without a login only a toast appears: no request is sent, no adapter is built, and the
        // loading view stays up.
        if (AppUtil.checkUserLoginState() == false) {
            ToastUtils.showLongToast("请先登录");
            return;
        }
        // The user id and page go in the query string, and the first argument is the tag passed
        // along with this request.
        TMNetWork.doGet("UserOwnerGroupListActivity", "/reservation/getOwnerGroupList?user_id=" + AppUtil.getUserId() + "&page=" + index, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the callback thread before the status check, because an OkHttp body can
                // be consumed once. The logged string is that same copy.
                String jsonStr = response.body().string();
                LogUtils.i("TESTMEGROUP", jsonStr);
                if (response.isSuccessful()) {
                    // Parsed off the UI thread into the field that the Runnable below reads when
                    // it runs.
                    mGroupBean = NBSGsonInstrumentation.fromJson(new Gson(), jsonStr, UserCreateGroupBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any reply without code 200 and data falls through here; 20002 is
                            // handled below, and any other code only clears a later page's footer.
                            if (mGroupBean == null || mGroupBean.getCode() != 200 || mGroupBean.getData() == null) {
                                // Code 20002 means the page has no data. On page 1 there is no
                                // adapter yet, so only the loading view is hidden and the list
                                // stays empty. On a later page paging is closed and the end footer
                                // is shown.
                                if (mGroupBean != null && mGroupBean.getCode() == 20002) {
                                    //请求无数据
                                    if (mUserCreateGroupListAdapter == null) {
                                        llGroupShareLoading.setVisibility(View.GONE);
                                    } else {
                                        isLoadBaseCount = true;
                                        refreshFooterView(2);
                                    }
                                } else if (mUserCreateGroupListAdapter != null) {
                                    refreshFooterView(0);
                                }
                            } else {
                                // Page 1 builds the list. A later page is appended and its footer
                                // hidden. A later page that arrives before any adapter exists is
                                // dropped.
                                if (mGroupBean.getData().getGroup_list() != null) {
                                    if (index == 1) {
                                        initShareSecondGroupList(mGroupBean.getData().getGroup_list());
                                    } else if (mUserCreateGroupListAdapter != null) {
                                        mUserCreateGroupListAdapter.refreshFooterDataList(mGroupBean.getData().getGroup_list());
                                        refreshFooterView(0);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // An HTTP error status only hides the footer and keeps the advanced page. For
                    // example, if page 3 gets a 500, mPageIndex stays 3 and the next scroll asks
                    // for page 4.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mUserCreateGroupListAdapter != null) {
                                refreshFooterView(0);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUserCreateGroupListAdapter == null) {
                            llGroupShareLoading.setVisibility(View.GONE);
                        } else {
                            // Example: onLoad raised mPageIndex from 2 to 3 and the call failed,
                            // so index is 3 and mPageIndex returns to 2; the next onLoad asks for
                            // 3 again.
                            mPageIndex = index - 1;
                            refreshFooterView(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reached only from a page-1 reply. The layout animation, load listener and layout manager are
     * set on each call, but the adapter is created and attached only once.
     */
    private void initShareSecondGroupList(List<UserCreateGroupBean.DataBean.GroupListBean> mGroupList) {
        llGroupShareLoading.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.integral_shopping_list_anim);
        rvOwnerGroupList.setLayoutAnimation(controller);
        rvOwnerGroupList.setOnLoadListener(this);
        rvOwnerGroupList.setLayoutManager(linearLayoutManager);
        if (mUserCreateGroupListAdapter == null) {
            // The adapter shares mFooterData, so later changes made by refreshFooterView reach it
            // through the same object.
            mUserCreateGroupListAdapter = new UserCreateGroupListAdapter(mGroupList, this, this::groupItemClick, mFooterData);
            rvOwnerGroupList.setAdapter(mUserCreateGroupListAdapter);
        }
    }

    /**
     * 更新底部刷新文字
     */
    private void refreshFooterView(int status) {
        if (mFooterData == null) {
            return;
        }
        // Statuses: 0 hides the footer, 1 shows the progress bar with loading text, 2 shows the
        // end text. -1 hides the footer but keeps a bottom title. Only 1 sets the list's loading
        // flag; the reply handlers clear it again through 0 or 2.
        switch (status) {
            case -1:
                rvOwnerGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvOwnerGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvOwnerGroupList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                rvOwnerGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }
        // Before page 1 arrives there is no adapter, so only the shared FooterData changes.
        if (mUserCreateGroupListAdapter != null) {
            mUserCreateGroupListAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void groupItemClick(String groupId, String groupName, String groupDesc, String mGroupImageUrl) {
        Intent intent = new Intent();
        intent.putExtra("myLinkSelectGroupId", groupId);
        intent.putExtra("myLinkSelectGroupName", groupName);
        intent.putExtra("myLinkSelectGroupImageUrl", mGroupImageUrl);
        intent.putExtra("myLinkSelectGroupDesc", groupDesc);
        // The caller receives result code 7 with the chosen group's id, name, image URL and
        // description under the myLinkSelectGroup keys.
        setResult(7, intent);
        finish();
    }

    @Override
    public void onLoad() {
        // Page is advanced before the request and rolled back on a network failure, so the next
        // scroll asks for the failed page again. An empty page is not retried.
        if (isLoadBaseCount) {
            // Paging is closed after an empty page, so a scroll only shows the end footer again.
            refreshFooterView(2);
        } else {
            refreshFooterView(1);
            mPageIndex++;
            getMyCreateGroupList(mPageIndex);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides wrap each super call in the agent's begin and end calls, so the
        // timing covers the base class's own work.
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

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter: this screen makes its request directly through TMNetWork.
        return null;
    }
}
