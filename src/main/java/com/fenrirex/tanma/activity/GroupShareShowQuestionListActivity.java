/*
 * Shows the current user's questions as a paged list and lets the user either send one to a group
 * chat or open the question editor for the group named in the intent. Pages are fetched with
 * TMNetWork, and the callback parses the JSON, merges the results into mMyDateBean and drops
 * entries whose status is 3. All view changes are posted to the main thread, where the adapter and
 * one shared FooterData show the loading, end or empty states. Scrolling to the bottom calls
 * onLoad, which requests mPageIndex + 1 until an empty page sets isLoadBaseCount. Choosing a
 * question returns its id with result code 6, and a ShortcutAskEvent carrying a question id closes
 * the screen.
 */
package com.fenrirex.tanma.activity;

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
import com.fenrirex.tanma.adapter.ShareGroupChatMyAskListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.UserQuestionBean;
import com.fenrirex.tanma.bean.eventbus.ShortcutAskEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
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
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupShareShowQuestionListActivity extends BaseActivity implements OnHomeRecyclerViewItemClickListener, RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvAdSharePageAddGroup;
    PullToRefreshRecyclerView rvQuestionGroupShareList;
    LinearLayout groupShareQuestionPageLoading;
    LinearLayout llNullQuestionData;
    TextView tvNullAdSharePageAskGroup;

    /**
     * Read from the "groupId" intent extra. It is URL-encoded as UTF-8 when passed to the question
     * editor.
     */
    private String mGroupId;
    private ShareGroupChatMyAskListAdapter mShareGroupChatMyAskListAdapter;
    private FooterData mFooterData;
    private UserQuestionBean mUserQuestionBean;
    /**
     * Handed to the adapter when the first page loads. Later pages are appended to this same list
     * and filtered in place.
     */
    private List<UserQuestionBean.DataBean.ListBean> mMyDateBean = new ArrayList<>();
    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * Becomes true once a later page comes back empty. From then on onLoad only shows the end
     * footer and stops sending requests.
     */
    private boolean isLoadBaseCount = false;
    /**
     * Highest page index whose data has been appended. It starts at 1 because initData always
     * requests page 1 first.
     */
    private int mPageIndex = 1;
    private String mType;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_group_share_question_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so shortcutAskEvent only receives events
        // while this activity exists.
        EventBus.getDefault().register(this);
        mGroupId = getIntent().getStringExtra("groupId");
        mType = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before finish. overridePendingTransition is called right
        // after finish so the given animations are used for the exit.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }


    private void initRv(final List<UserQuestionBean.DataBean.ListBean> data) {
        groupShareQuestionPageLoading.setVisibility(View.GONE);
        llNullQuestionData.setVisibility(View.GONE);
        // The list is filtered in place, so when initRv is given mMyDateBean, the shared list
        // itself loses its status-3 entries.
        clearCloseQuestionList(data);//从数据源中移除状态为3的问题。

        //动画效果控制
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, resId);
        rvQuestionGroupShareList.setLayoutAnimation(controller);

        // The adapter is created only once. Later calls still hide the loading and empty layouts
        // and reapply the layout animation.
        if (mShareGroupChatMyAskListAdapter == null) {
            mShareGroupChatMyAskListAdapter = new ShareGroupChatMyAskListAdapter(this, data, this, mFooterData);
            rvQuestionGroupShareList.setAdapter(mShareGroupChatMyAskListAdapter);
        }
    }

    /**
     * 从列表中移除状态为3的问题
     */
    private void clearCloseQuestionList(List<UserQuestionBean.DataBean.ListBean> data) {
        if (data == null) return;
        Iterator<UserQuestionBean.DataBean.ListBean> iterator = data.iterator();
        // Iterator.remove is used so entries can be dropped during the loop without a
        // ConcurrentModificationException. For example, statuses [1, 3, 2, 3] leave [1, 2].
        while (iterator.hasNext()) {
            UserQuestionBean.DataBean.ListBean listBean = iterator.next();
            if (listBean.getStatus() == 3) {
                iterator.remove();
            }
        }
    }

    private void getMyQuestion(final int pageIndex) {
        // Pages are numbered from 1, and show_type is fixed at 1 for every request from this
        // screen.
        String url = "/user/getQuestionData" + "?user_id=" + AppUtil.getUserId() + "&show_type=1&page=" + pageIndex;
        TMNetWork.doGet("GroupShareShowQuestionListActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed first page shows the empty-state layout. A failed later page only
                // clears the loading footer, and the next scroll asks for the same page again.
                showLoadFailed(pageIndex);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked, so it is consumed in either case.
                // A non-2xx response or a code other than 200 is handled like a failed request.
                String result = response.body().string();
                LogUtils.i("TESTQUESTIONHOLDER", result);
                if (response.isSuccessful()) {
                    Gson mGson = new Gson();
                    // The instrumented fromJson parses the body with the given Gson instance. A
                    // null bean falls through to showLoadFailed through the code check below.
                    mUserQuestionBean = NBSGsonInstrumentation.fromJson(mGson, result, UserQuestionBean.class);
                    if (mUserQuestionBean != null && 200 == mUserQuestionBean.getCode()) {
                        if (mUserQuestionBean.getData() != null) {
                            // The branch is chosen by list size and page. For example, page 1 with
                            // 5 items replaces the list and builds the adapter. Page 3 with 5
                            // items appends them and sets mPageIndex to 3. An empty list shows the
                            // empty layout on page 1 and the end footer on any later page.
                            if (mUserQuestionBean.getData().getList().size() > 0 && pageIndex == 1) {
                                if (mMyDateBean == null) {
                                    mMyDateBean = new ArrayList<>();
                                }
                                // Clearing first makes a repeated page-1 response replace the list
                                // rather than duplicate its entries.
                                mMyDateBean.clear();
                                mMyDateBean.addAll(mUserQuestionBean.getData().getList());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initRv(mMyDateBean);
                                    }
                                });
                            } else if (mUserQuestionBean.getData().getList().size() > 0 && pageIndex > 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The index and the appended data change together inside
                                        // the posted runnable, so both are updated on the main
                                        // thread at the same moment.
                                        mPageIndex = pageIndex;
                                        mMyDateBean.addAll(mUserQuestionBean.getData().getList());
                                        clearCloseQuestionList(mMyDateBean);//从数据源中移除状态为3的问题。
                                        // Type 0 hides the loading footer and turns the list's
                                        // loading flag off, which allows a further scroll to call
                                        // onLoad again.
                                        refreshFooterView(0);
                                    }
                                });
                            } else if (mUserQuestionBean.getData().getList().size() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pageIndex == 1) {
                                            groupShareQuestionPageLoading.setVisibility(View.GONE);
                                            llNullQuestionData.setVisibility(View.VISIBLE);
                                        } else {
                                            isLoadBaseCount = true;
                                            refreshFooterView(2);
                                        }
                                    }
                                });

                            }
                        }
                    } else {
                        showLoadFailed(pageIndex);
                    }
                } else {
                    showLoadFailed(pageIndex);
                }
            }
        });
    }

    private void showLoadFailed(final int pageIndex) {
        // showLoadFailed is called from the network callback, so the visibility and footer changes
        // are posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pageIndex == 1) {
                    groupShareQuestionPageLoading.setVisibility(View.GONE);
                    llNullQuestionData.setVisibility(View.VISIBLE);
                } else {
                    refreshFooterView(0);
                }
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitleText.setText("我的问题");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionGroupShareList.setLayoutManager(linearLayoutManager);
        // Registering this activity as the load listener is what makes reaching the bottom of the
        // list call onLoad.
        rvQuestionGroupShareList.setOnLoadListener(this);
    }

    /**
     * 刷新footer
     */
    private void refreshFooterView(int type) {
        // This is a no-op until initData has created mFooterData. Each case sets the list's
        // loading flag and the footer's progress bar, visibility and text together. Only type 1
        // sets the loading flag to true.
        if (mFooterData == null) return;
        switch (type) {
            case -1:
                //到达底部了
                rvQuestionGroupShareList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                //隐藏footer
                rvQuestionGroupShareList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvQuestionGroupShareList.setLoading(true);
                //拉取数据中
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                //仅仅是显示footer
                rvQuestionGroupShareList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }
        // The adapter exists only after a non-empty first page. Until then, changes stay in
        // mFooterData, which the adapter receives when initRv creates it.
        if (mShareGroupChatMyAskListAdapter != null) {
            mShareGroupChatMyAskListAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    protected void initData() {
        // The first page is requested here, and then the single FooterData is created. That same
        // object is later given to the adapter and changed by refreshFooterView.
        getMyQuestion(1);
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvNullAdSharePageAskGroup:
            case R.id.tvAdSharePageAddGroup:
                try {
                    // Both ask buttons open the editor with "isShortcut" and the encoded group id.
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run.
                    QuestionCompileActivity.redirectTo(this, "isShortcut", URLEncoder.encode(mGroupId, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode makes finish run on the UI thread. Events that are null or carry an empty
     * question id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutAskEvent(ShortcutAskEvent event) {
        if (event == null) return;
        if (TextUtils.isEmpty(event.getQuestionId())) return;
        finish();
    }

    @Override
    public void onItemClick(int position, final int questionId) {
        // The dialog cannot be dismissed by an outside tap. Its cancel handler does nothing, so
        // cancelling leaves the list open.
        OverallDialog.newInstance()
                .setContentText("是否发送该问题至群聊")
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
                        //发送该问题Id至群聊
                        Intent intent = new Intent();
                        // The id travels as a string under "myAskQuestionId" with result code 6.
                        // The activity finishes straight away so the result is returned.
                        intent.putExtra("myAskQuestionId", String.valueOf(questionId));
                        setResult(6, intent);
                        finish();
                    }
                })
                .activityShow(this.getSupportFragmentManager());
    }

    @Override
    public void onLoad() {
        // The next page is only requested while more pages may exist. The page index is advanced
        // once that page has arrived.
        if (isLoadBaseCount) {
            // Once the end has been reached, each further scroll only redraws the end footer and
            // sends no request.
            refreshFooterView(2);
        } else {
            refreshFooterView(1);
            getMyQuestion(mPageIndex + 1);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the super call with begin and end instrumentation
        // calls, so the recorded time covers the base class's own work.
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
