/*
 * Shows a paged list of topics for one group, whose id arrives as the "groupId" intent extra.
 * initData requests page 1 from /group/getTopicList. The callback parses the JSON and posts the UI
 * work with runOnUiThread. On the first non-empty page it sets up the list and creates the
 * adapter. Later pages come through onLoad, which advances mPageIndex and requests the next page.
 * refreshFooterView drives a FooterData shared with the adapter. Once a later page returns 20002,
 * onLoad only shows the end footer and makes no more requests.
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.UserQuestionHolderAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopicListBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupTopicListActivity extends BaseActivity implements RecyclerViewScrollListener.OnLoadListener, OnHomeRecyclerViewItemClickListener {

    TextView tvTitleBack;
    TextView tvTitleText;
    LinearLayout llCreateTopic;
    LinearLayout llMyTopLisLoad;
    LinearLayout llMyTopLisNull;
    PullToRefreshRecyclerView rvTopicList;

    /**
     * Layout animation loaded in initTopicView and applied to the list.
     */
    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * Set only when a later page returns 20002 and never reset in this class, so it stops page
     * requests for the rest of this activity's life.
     */
    private boolean mIsLoadBaseCount = false;
    /**
     * Last requested page, starting at 1. onLoad pre-increments it and a network failure rolls it
     * back.
     */
    private int mPageIndex = 1;
    private UserQuestionHolderAdapter mUserQuestionHolderAdapter;
    /**
     * Created together with the adapter and passed to it. refreshFooterView changes it and does
     * nothing while it is still null, that is, before a non-empty first page arrived.
     */
    private FooterData mFooterData;
    /**
     * Latest parsed response. It is written in the network callback and read inside the runnable
     * posted from there.
     */
    private GroupTopicListBean mGroupTopicListBean;
    /**
     * Topics gathered across pages: page 1 clears and refills it, and later pages append to it. It
     * is the list given to the adapter on page 1.
     */
    private List<GroupTopicListBean.DataBean.TopicListBean> mGroupTopicList;
    private String mGroupId;
    /**
     * Created on the first response and reused for every later parse.
     */
    private Gson mGson;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        setContentView(R.layout.activity_topic_list);
        ButterKnife.bind(this);
        // Read before super.onCreate, so the group id is set before the base onCreate runs.
        mGroupId = getIntent().getStringExtra("groupId");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化Recyclerview
     */
    private void initTopicView() {
        // Hides the loading and empty placeholders, since this runs only after a first page came
        // back with topics.
        llMyTopLisLoad.setVisibility(View.GONE);
        llMyTopLisNull.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopicList.setLayoutManager(layoutManager);
        rvTopicList.setOnLoadListener(this);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, resId);
        rvTopicList.setLayoutAnimation(animationController);
    }

    /**
     * 首次创建适配器，之后刷新已有适配器的话题列表
     */
    private void setTopicAdapter(List<GroupTopicListBean.DataBean.TopicListBean> groupHomePage) {
        // The adapter is built once, together with the footer data it shares with
        // refreshFooterView. Later page-1 loads hand the list to refreshTopicList instead.
        if (mUserQuestionHolderAdapter == null) {
            if (mFooterData == null) {
                mFooterData = new FooterData();
            }
            mUserQuestionHolderAdapter = new UserQuestionHolderAdapter(this, groupHomePage, this, mFooterData);
            rvTopicList.setAdapter(mUserQuestionHolderAdapter);
        } else {
            mUserQuestionHolderAdapter.refreshTopicList(groupHomePage);
        }
        // Ends the list's loading state after either branch.
        rvTopicList.setLoading(false);
    }

    /**
     * 获取话题列表
     */
    private void getTopicList(int pageIndex) throws UnsupportedEncodingException {
        LogUtils.i("TESTQWDQ", "pageIndex:" + pageIndex);
        // Without a group id no request is sent; the screen shows a toast and closes.
        if (TextUtils.isEmpty(mGroupId)) {
            ToastUtils.showLongToast("参数有误，请稍后重试");
            onBackPressed();
            return;
        }
        // The id is URL-encoded so characters such as spaces or & cannot break the query; for
        // example, id "a b" at page 2 gives ?group_id=a+b&page=2.
        String URL = "/group/getTopicList"
                + "?group_id=" + URLEncoder.encode(mGroupId, "UTF-8")
                + "&page=" + pageIndex;
        TMNetWork.doGet(this.getLocalClassName(), URL, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body and parses it in the callback; all view changes below are
                // posted with runOnUiThread, because this callback may run off the main thread.
                String json = response.body().string();
                LogUtils.i("TESTTOPIC", json);
                if (mGson == null) {
                    mGson = new Gson();
                }
                mGroupTopicListBean = NBSGsonInstrumentation.fromJson(mGson, json, GroupTopicListBean.class);
                // A null parse result, as Gson returns for an empty body, ends here with no view
                // change.
                if (mGroupTopicListBean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Later pages put the footer back to idle first; 20002 then shows the
                            // end footer instead.
                            if (pageIndex != 1) {
                                refreshFooterView(0);
                            }
                            if (mGroupTopicListBean.getCode() == 200) {
                                if (mGroupTopicListBean.getData() != null) {
                                    List<GroupTopicListBean.DataBean.TopicListBean> topicList = mGroupTopicListBean.getData().getTopic_list();
                                    // A code-200 reply with a missing or empty topic_list changes
                                    // nothing, even on page 1.
                                    if (topicList != null && topicList.size() > 0) {
                                        if (pageIndex == 1) {
                                            if (mGroupTopicList == null) {
                                                mGroupTopicList = new ArrayList<>();
                                            }
                                            // Page 1 replaces the contents rather than appending,
                                            // so a reload does not duplicate topics.
                                            mGroupTopicList.clear();
                                            mGroupTopicList.addAll(topicList);
                                            initTopicView();
                                            setTopicAdapter(mGroupTopicList);
                                        } else {
                                            // Later pages append to the list given to the adapter,
                                            // and refreshFooterView then calls the adapter's
                                            // refreshFooterData.
                                            mGroupTopicList.addAll(topicList);
                                            refreshFooterView(0);
                                        }
                                    }
                                }
                            } else if (mGroupTopicListBean.getCode() == 20002) {//如果返回码为20002，则刷新 UI 显示已经没有更多的数据了
                                // On page 1 this code means there are no topics at all, so the
                                // empty placeholder replaces the loading one.
                                if (pageIndex == 1) {
                                    llMyTopLisLoad.setVisibility(View.GONE);
                                    llMyTopLisNull.setVisibility(View.VISIBLE);
                                } else {
                                    LogUtils.i("TESTQWDQ", "222");
                                    // From now on onLoad returns early with the end footer instead
                                    // of requesting another page.
                                    mIsLoadBaseCount = true;
                                    refreshFooterView(2);
                                }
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
                        // A failed first page shows the empty placeholder. A failed later page
                        // puts mPageIndex back, so the next onLoad asks for the same page again:
                        // if page 3 fails, mPageIndex returns to 2 and the next onLoad requests 3.
                        if (pageIndex == 1) {
                            llMyTopLisLoad.setVisibility(View.GONE);
                            llMyTopLisNull.setVisibility(View.VISIBLE);
                        } else {
                            mPageIndex = pageIndex - 1;
                            refreshFooterView(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps a state number onto the shared FooterData and the list's loading flag, then passes the
     * data to the adapter. State 1 marks loading and shows the progress footer, state 2 shows the
     * end text without progress, and state 0 hides the footer. State -1 hides the footer but
     * stores end text. Any other number changes nothing but still refreshes the adapter.
     */
    private void refreshFooterView(int footerState) {
        // Before the first non-empty page there is no adapter or footer data, so footer states are
        // dropped.
        if (mFooterData == null) return;

        switch (footerState) {
            case -1:
                rvTopicList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvTopicList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvTopicList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                rvTopicList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }

        if (mUserQuestionHolderAdapter != null) {
            mUserQuestionHolderAdapter.refreshFooterData(mFooterData);
        }
    }

    /**
     * Passes the group id as the "groupId" extra that onCreate reads.
     */
    public static void redirectTo(Context context, String groupId) {
        Intent intent = new Intent(context, GroupTopicListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitleText.setText("话题精选");
    }

    @Override
    protected void initData() {
        try {
            // Every Java platform must support UTF-8, so this catch only satisfies the checked
            // exception declared by getTopicList.
            getTopicList(mPageIndex);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Same exit sequence as the title-bar back button: record the visit time, finish, then
        // apply the ac_pre transition.
        visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.llCreateTopic:
                // Opens the topic input screen with the ac_anim transition.
                GroupTopicActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, int clickType) {

    }

    @Override
    public void onLoad() {
        // Once the end has been reached, each further onLoad call only shows the end footer again.
        if (mIsLoadBaseCount) {
            refreshFooterView(2);
            return;
        }

        // The progress footer and loading flag are set before the request starts, so they show
        // while it runs.
        refreshFooterView(1);
        try {
            // The page number is advanced before the request and is rolled back only if the
            // request fails on the network.
            getTopicList(++mPageIndex);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public trace handle; nothing in this class assigns or reads it.
     */
    public NBSTraceUnit _nbs_trace;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code and class name, then defers to the base class's key handling and
        // its return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // The begin and end calls bracket the base call, so the measured span covers it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        // The state monitor is told the activity started before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
