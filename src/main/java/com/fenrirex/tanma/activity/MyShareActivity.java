/*
 * Lists the current user's remarks of type 2 page by page. initData fetches page 1, and onLoad
 * requests each later page when the list reaches its end. Responses arrive on the network callback
 * thread and are applied on the UI thread, where page 1 replaces remarkList and builds the adapter
 * and later pages are appended. isLoad, mPageIndex and baseCount tie the two paths together:
 * isLoad blocks overlapping requests, mPageIndex advances per load and is rolled back on failure,
 * and baseCount, the total reported with page 1, tells onLoad when everything is shown.
 * refreshFooterView turns each outcome into footer state.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.MyShareAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyRemarkBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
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

/**
 * 我的分享页面
 */
public class MyShareActivity extends BaseActivity implements RecyclerViewScrollListener.OnLoadListener, MyShareAdapter.OnMyShareItemListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * These view fields are package-private because MyShareActivity$$ViewBinder assigns them
     * directly in bind and nulls them in unbind, so they are null before binding and after
     * unbinding.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    PullToRefreshRecyclerView rvMyRemark;
    LinearLayout llMeMyRemarkLoading;
    LinearLayout llMeMyRemarkNull;
    //当前页码
    private int mPageIndex = 1;
    //评论列表适配器
    private MyShareAdapter mMyRemarkAdapter;
    //评论Bean
    private MyRemarkBean mMyRemarkBean;
    //评论列表
    private List<MyRemarkBean.DataBean.RemarkDataBean> remarkList = new ArrayList<>();
    //是否在加载
    private boolean isLoad = false;
    /**
     * Footer state shared with the adapter; initView creates it once, and refreshFooterView does
     * nothing while it is still null.
     */
    private FooterData mFooterData;
    /**
     * Layout animation applied to the list each time initRemarkList runs.
     */
    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * Total remark count reported with page 1; onLoad compares it with the adapter's item count to
     * decide that no pages remain.
     */
    private int baseCount;

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout and the Butter Knife binding come before super.onCreate, so the bound view
        // fields are already set when the base class's creation code runs.
        setContentView(R.layout.activity_my_remark);
        ButterKnife.bind(this);
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 检查用户是否被禁
     */
    private void checkUserIsBanned() {
        // A stored banned flag of 1 closes the screen at once.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    /**
     * 跳转我的分享
     *
     * @param allActivity
     */
    public static void redirectTo(Context allActivity) {
        // Starts the screen with a plain Intent and no extras.
        allActivity.startActivity(new Intent(allActivity, MyShareActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Records the visit under the activity's local class name before finishing; the title back
        // arrow also arrives here through onViewClicked.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        // The footer data is created only once, so a repeat call keeps the state the adapter
        // already holds.
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
        tvTitleText.setText("分享");
    }

    @Override
    protected void initData() {
        // mPageIndex is still 1 at this point, so this loads the first page.
        getMyRemarkData(mPageIndex);
    }


    /**
     * 获取评论列表数据
     *
     * @param pageIndex
     */
    private void getMyRemarkData(final int pageIndex) {
        // A request already in flight makes this a no-op; both onResponse and onFailure clear the
        // flag.
        if (isLoad) {
            return;
        }
        isLoad = true;
        // Queries the user's remarks for the given page with remark_type 2.
        TMNetWork.doGet("MyShareActivity", "/remark/getUserRemark?user_id=" + AppUtil.getUserId() + "&page=" + pageIndex + "&remark_type=2", new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isLoad = false;
                // The body is read into a string once, before the status check, because the same
                // text is both parsed and logged below.
                final String responseInfo = response.body().string();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The parsed result is stored in a field that the UI-thread runnables below
                    // read.
                    mMyRemarkBean = NBSGsonInstrumentation.fromJson(gson, responseInfo, MyRemarkBean.class);
                    // isLoad is cleared as soon as a response arrives, whatever its code or
                    // body, so later loads are not skipped.
                    if (mMyRemarkBean != null && 200 == mMyRemarkBean.getCode()) {
                        isLoad = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A response without data or remark_data changes nothing, so the
                                // loading view and the footer stay as they were.
                                if (mMyRemarkBean.getData() != null && mMyRemarkBean.getData().getRemark_data() != null) {
                                    LogUtils.i("TESTMYREMARK", responseInfo);
                                    // Page 1 resets the list: with a count of 25 and 10 remarks,
                                    // baseCount becomes 25 and remarkList holds those 10, then the
                                    // adapter is built if it does not exist yet.
                                    if (pageIndex == 1) {
                                        baseCount = mMyRemarkBean.getData().getCount();
                                        if (remarkList == null) {
                                            remarkList = new ArrayList<>();
                                        }
                                        remarkList.clear();
                                        remarkList.addAll(mMyRemarkBean.getData().getRemark_data());
                                        initRemarkList(remarkList);
                                        LogUtils.i("TESTMYREMARK", remarkList.size() + "ssssss");
                                    } else if (pageIndex > 1 && mMyRemarkBean.getData().getRemark_data().size() > 0) {
                                        // Later pages append to the same list and hide the footer;
                                        // an empty later page changes nothing, leaving the loading
                                        // footer that onLoad set.
                                        remarkList.addAll(mMyRemarkBean.getData().getRemark_data());
                                        refreshFooterView(0);
                                    }
                                }
                            }
                        });
                    } else if (mMyRemarkBean != null && 20002 == mMyRemarkBean.getCode()) {
                        //已到最后一页
                        isLoad = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The loading view is hidden here as well, so a first page
                                // answered with 20002 does not stay on the loading state.
                                llMeMyRemarkLoading.setVisibility(View.GONE);
                                refreshFooterView(2);
                            }
                        });
                    } else {
                        // Any other code, or a body that Gson parsed to null, takes the failure
                        // path with a null exception, so onFailure must not rely on e.
                        onFailure(call, null);
                    }
                } else {
                    // An HTTP status outside the 2xx range takes the same failure path.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                isLoad = false;
                // This runs on the OkHttp callback thread, so views and the adapter are updated
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page is reset from the requested value rather than decremented from
                        // mPageIndex: if page 3 fails, mPageIndex becomes 2. A failed page 1
                        // leaves it at 1 and keeps the loading view visible.
                        if (pageIndex > 1) {
                            mPageIndex = pageIndex - 1;
                        }
                        refreshFooterView(0);
                    }
                });
            }
        });
    }


    /************************ Logic处理 ****************************/

    /**
     * 控制RecyclerView底部View
     *
     * @param type
     */
    private void refreshFooterView(int type) {
        // Before initView creates mFooterData, this method does nothing.
        if (mFooterData == null) {
            return;
        }
        // Type 1 shows loading, 0 hides the footer, 2 shows the end message and -1 hides it with a
        // bottom text; any other value leaves mFooterData unchanged but still pushes it to the
        // adapter.
        switch (type) {
            case 1://显示加载View
                rvMyRemark.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 0://不显示加载View
                rvMyRemark.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 2://显示没有更多了View
                rvMyRemark.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case -1://隐藏底部View
                rvMyRemark.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
        }
        // The adapter exists only after page 1 loads; until then footer changes stay in
        // mFooterData, which is handed to the adapter when it is built.
        if (mMyRemarkAdapter != null) {
            mMyRemarkAdapter.refreshFooterData(mFooterData);
        }
    }


    /**
     * 我的评论列表
     *
     * @param data
     */
    private void initRemarkList(List<MyRemarkBean.DataBean.RemarkDataBean> data) {
        // The layout manager, load listener and animation are set on every call, but the adapter
        // is created only on the first call, with the passed list and mFooterData.
        llMeMyRemarkLoading.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyRemark.setLayoutManager(linearLayoutManager);
        rvMyRemark.setOnLoadListener(this);
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(MyShareActivity.this, resId);
        rvMyRemark.setLayoutAnimation(controller);
        if (mMyRemarkAdapter == null) {
            mMyRemarkAdapter = new MyShareAdapter(data, this, mFooterData, this);
            rvMyRemark.setAdapter(mMyRemarkAdapter);
        }
    }

    /************************ 事件处理 ****************************/


    public void onViewClicked() {
        // Sends the bound back arrow through onBackPressed, so it records the visit and uses the
        // same exit animation.
        onBackPressed();
    }

    @Override
    public void onLoad() {
        // While a request is running, the end footer is shown and no new request starts.
        if (isLoad) {
            refreshFooterView(2);
            return;
        }
        // With baseCount 25, an adapter reporting 26 items counts as fully loaded, so the end
        // footer is shown without a request.
        if (mMyRemarkAdapter != null && mMyRemarkAdapter.getItemCount() - 1 == baseCount) {
            refreshFooterView(2);
            return;
        }
        // The loading footer is shown first; onResponse or onFailure replaces it when the request
        // ends.
        refreshFooterView(1);
        // The page number is advanced before the request; a failed load rolls it back so the
        // failed page is requested again on the next load.
        getMyRemarkData(++mPageIndex);

    }

    @Override
    protected BasePresenter selectPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onMyShareClick(String share_id, String reMarkId) {
        // Opens the details for share_id with an empty third argument; reMarkId is not passed on.
        ShareDetailsActivity.redirectTo(this, share_id, "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // This override and the lifecycle overrides below only bracket the super calls with
        // instrumentation calls and add no screen logic.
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
