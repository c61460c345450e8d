/*
 * Shows the current user's remarks as a paged list. initData requests page 1, and each pull-up
 * past the end asks for the next page through onLoad. Responses arrive on the network callback,
 * are parsed with Gson, and are applied on the UI thread. There, page 1 replaces remarkList and
 * builds the list, while later pages append to it. isLoad lets only one request run at a time,
 * mPageIndex tracks the last page asked for, and refreshFooterView pushes the loading, empty or
 * end-of-list state into the footer the adapter shows.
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
import com.fenrirex.tanma.adapter.MyRemarkAdapter;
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
 * @PackageName:com.fenrirex.tanma.activity
 * @Description: 我的点评
 */
public class MyRemarkActivity extends BaseActivity
        implements RecyclerViewScrollListener.OnLoadListener, MyRemarkAdapter.OnMyRemarkItemListener {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    PullToRefreshRecyclerView rvMyRemark;
    LinearLayout llMeMyRemarkLoading;
    LinearLayout llMeMyRemarkNull;
    private MyRemarkAdapter mMyRemarkAdapter;
    private MyRemarkBean mMyRemarkBean;
    private FooterData mFooterData;
    /**
     * Last page requested. onLoad raises it before asking, and a failed page lowers it again, so
     * it never drops below 1.
     */
    private int mPageIndex = 1;
    private List<MyRemarkBean.DataBean.RemarkDataBean> remarkList = new ArrayList<>();
    /**
     * Total remark count reported with page 1; onLoad compares it with the adapter's size to
     * decide whether more pages exist.
     */
    private int baseCount;
    private boolean isLoad = false;//标记是否正在加载数据

    /**
     * 加载动画
     */
    private final int resId = R.anim.layout_animation_fall_down;

    /**
     * 检测用户是否被封禁
     */
    private void checkUserIsBanned() {
        // A stored value of 1 means banned. finish does not stop this method, so the rest of
        // onCreate still runs before the screen closes.
        int isBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if(1 == isBanned){
            //如果进入此处 说明用户已经被封禁  就结束当前页面
            finish();
        }
    }

    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, MyRemarkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        //时间统计
        visitTimeRecord(getLocalClassName());
        finish();
        // Plays the reverse transition for this exit; overridePendingTransition has to follow
        // finish to apply to it.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used, since this screen issues its requests directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled when the base class continues setup.
        setContentView(R.layout.activity_my_remark);
        ButterKnife.bind(this);
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
        tvTitleText.setText(R.string.me_remark);
    }

    @Override
    protected void initData() {
        getMyRemarkData(mPageIndex);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Fetches one page of the user's remarks. Only one request runs at a time: isLoad is set here
     * and cleared when the request completes, whatever its outcome.
     */
    private void getMyRemarkData(final int pageIndex) {
        if (isLoad) return;
        else isLoad = true;

        // The user id and the requested page go in the query string.
        TMNetWork.doGet("MyRemarkActivity", "/remark/getUserRemark?user_id=" + AppUtil.getUserId() + "&page=" + pageIndex, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, and logged whether or not the
                // call succeeded.
                String string = response.body().string();
                LogUtils.i("TESTMYREMARK", string);
                if (response.isSuccessful()) {
                    final Gson gson = new Gson();
                    mMyRemarkBean = NBSGsonInstrumentation.fromJson(gson, string, MyRemarkBean.class);
                    // Code 200 is success and 20002 means the user has no remarks. Any other code,
                    // or a null parse result, takes the same failure path as an unsuccessful HTTP
                    // status.
                    if (mMyRemarkBean != null && mMyRemarkBean.getCode() == 200) {
                        isLoad = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If data or remark_data is missing, nothing changes except that
                                // isLoad has already been cleared.
                                if (mMyRemarkBean.getData() != null && mMyRemarkBean.getData().getRemark_data() != null) {
                                    //刷新数据
                                    if (pageIndex == 1) { //首次加载
                                        // Page 1 records the total and replaces the whole list, so
                                        // a reload starts from scratch; initRemarkList then builds
                                        // the view.
                                        baseCount = mMyRemarkBean.getData().getCount();
                                        if (remarkList == null){
                                            remarkList = new ArrayList<>();
                                        }
                                        remarkList.clear();
                                        remarkList.addAll(mMyRemarkBean.getData().getRemark_data());
                                        initRemarkList(remarkList);
                                    } else if (pageIndex > 1 && mMyRemarkBean.getData().getRemark_data().size() > 0) { //上拉加载
                                        remarkList.addAll(mMyRemarkBean.getData().getRemark_data());
                                        refreshFooterView(0);
                                    }
                                }
                            }
                        });
                    } else if (mMyRemarkBean != null && 20002 == mMyRemarkBean.getCode()){
                        //当用户没有点评的时候
                        isLoad = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty result swaps the loading view for the empty view and
                                // marks the footer as the end.
                                llMeMyRemarkLoading.setVisibility(View.GONE);
                                llMeMyRemarkNull.setVisibility(View.VISIBLE);
                                refreshFooterView(2);
                            }
                        });
                    } else {
                        onMyRemarkLoadFailed(pageIndex);
                    }
                } else {
                    onMyRemarkLoadFailed(pageIndex);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The page counter was already advanced by onLoad and is rolled back, so the
                // next pull after a failure asks for the same page again.
                onMyRemarkLoadFailed(pageIndex);
            }
        });
    }

    private void onMyRemarkLoadFailed(final int pageIndex) {
        // Clears isLoad on every failure path. With pageIndex 3 the counter becomes 2, while a
        // failed page 1 leaves it at 1. The footer is then hidden on the UI thread.
        isLoad = false;
        if (pageIndex > 1) {
            mPageIndex = pageIndex - 1;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshFooterView(0);
            }
        });
    }

    /**
     * 刷新底部布局
     * 0表示隐藏底部，1表示加载更多，2表示没有更多，-1表示已到达底部
     */
    private void refreshFooterView(int currentType) {
        // Until initView creates mFooterData, every footer update is ignored.
        if (mFooterData == null) {
            return;
        }
        // Cases 0 and -1 both hide the footer and the spinner and differ only in the title text.
        // Any other value just re-sends the current footer data to the adapter.
        switch (currentType) {
            case 1: //加载更多
                rvMyRemark.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 0: //默认空
                rvMyRemark.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 2: //已经没有数据了
                rvMyRemark.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case -1: //已到达底部
                rvMyRemark.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            default:
                break;
        }

        // The adapter exists only after the first page has been shown, so earlier calls change
        // mFooterData without notifying anything.
        if (mMyRemarkAdapter != null) {
            mMyRemarkAdapter.refreshFooterData(mFooterData);
        }
    }

    private void initRemarkList(List<MyRemarkBean.DataBean.RemarkDataBean> dataBeans) {
        llMeMyRemarkLoading.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyRemark.setLayoutManager(manager);
        //监听滑动
        rvMyRemark.setOnLoadListener(this);
        //设置关于item入场动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, resId);
        rvMyRemark.setLayoutAnimation(controller);
        // Every page-1 load reapplies the layout manager, the load listener and the entry
        // animation, but the adapter is created only on the first call.
        if (mMyRemarkAdapter == null) {
            mMyRemarkAdapter = new MyRemarkAdapter(dataBeans, this, mFooterData, this);
            rvMyRemark.setAdapter(mMyRemarkAdapter);
        }
    }

    public void onViewClicked() {
        //返回键
        onBackPressed();
    }

    @Override
    public void onLoad() {
        //当上拉加载的时候
        if (isLoad) {
            refreshFooterView(2);
            return;
        } else {
            // For example, with baseCount 25 an adapter count of 26 means every remark is loaded,
            // so the end footer shows instead of a new request.
            if (mMyRemarkAdapter != null && (mMyRemarkAdapter.getItemCount() - 1 == baseCount)) {
                //数据已全部加载
                refreshFooterView(2);
                return;
            }
            refreshFooterView(1);
            // The spinner footer shows first and the counter advances before the request.
            // getMyRemarkData then sets isLoad at once, so a second pull waits for this one.
            getMyRemarkData(++mPageIndex);
        }
    }

    @Override
    public void onMyRemarkClick(int position) {
        // Passes the clicked position, as a string, as the second argument, together with an empty
        // third argument and this screen's class name.
        RemarkDetailsActivity.redirectTo(this, String.valueOf(position), "", this.getLocalClassName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only wrap the superclass call with the
        // NBS begin/end or state hooks.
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
