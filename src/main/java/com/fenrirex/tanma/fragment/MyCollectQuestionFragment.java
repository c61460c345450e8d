/*
 * Shows the current user's collected questions as a paged list and lets them close an open
 * collection. onViewCreated binds the views, resets the page state and asks initData for page 1.
 * initData fetches a page through TMNetWork and posts every view change to the main thread
 * handler: the first non-empty page replaces the list and builds the adapter, and later pages are
 * appended. Scrolling to the end calls onLoad, which requests the next page unless an empty page
 * has already marked the end, and refreshFooterView keeps the shared FooterData in step with each
 * state. onClickStop confirms with a dialog before updateCollectQuestionState sends the close
 * request.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.adapter.MyCollectQuestionAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyCollectQuestionBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.config.SampleApplicationLike;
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
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item click, stop click and load-more listener: it is passed twice to the adapter
 * and registered as the list's load listener.
 */
public class MyCollectQuestionFragment extends Fragment implements OnHomeRecyclerViewItemClickListener, MyCollectQuestionAdapter.OnStopOfferClickListener, RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * 底部刷新状态
     */
    private boolean isLoad = false;

    /**
     * 列表布局动画
     */
    private final int resId = R.anim.layout_animation_fall_down;

    /**
     * 记录当前页面
     */
    private int mPageIndex = 1;

    /**
     * 征集问题列表数据
     */
    private List<MyCollectQuestionBean.DataBean.ListBean> mMyCollectQuestionList = new ArrayList<>();

    /**
     * 上下文
     */
    private Activity mContext;

    private int mQuestionBaseCountNum;

    /**
     * 加载loading
     */
    private LoadDialog mLoadDialog;

    /**
     * 已没有更多数据的标志位
     */
    private boolean mIsLoadBaseCount = false;

    /**
     * 征集问题列表实体类
     */
    private MyCollectQuestionBean mMyCollectQuestionBean;

    /**
     * 征集问题列表的适配器
     */
    private MyCollectQuestionAdapter mMyCollectQuestionAdapter;

    /**
     * Root layout from onCreateView, kept so onViewCreated can bind the view fields from it.
     */
    private View myMyCollectQuestionFragment;

    /**
     * Filled by the view binder from R.id.rvMyQuestionList, and left package-private so the binder
     * can assign it; the two layouts below are bound the same way.
     */
    PullToRefreshRecyclerView rvMyCollectQuestionList;

    LinearLayout llMyCollectQuestionNull;

    LinearLayout llMyCollectQuestionLoad;

    /**
     * Footer state shared with the adapter; it is created together with the first adapter, so
     * refreshFooterView does nothing before then.
     */
    private FooterData mFooterData;

    @Override
    public void onAttach(Context context) {
        // The context is kept as an Activity, and showDialog further casts it to FragmentActivity,
        // so a host of any other type fails with a ClassCastException.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Page-start analytics call, paired with onPageEnd in onDestroy.
        MobclickAgent.onPageStart("MyCollectQuestionFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("MyCollectQuestionFragment");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.MyCollectQuestionFragment", container);
        myMyCollectQuestionFragment = inflater.inflate(R.layout.fg_my_question_list, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.MyCollectQuestionFragment");
        return myMyCollectQuestionFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, myMyCollectQuestionFragment);
        initView();
        // Clearing the adapter makes the next page-1 result build a new adapter for the newly
        // bound list, while mFooterData and the list contents are kept.
        mPageIndex = 1;
        mIsLoadBaseCount = false;
        mMyCollectQuestionAdapter = null;
        initData(mPageIndex);
    }

    private void initData(final int page) {

        // The page number goes into the query string, and each branch below touches views only
        // inside a runnable posted to the main thread handler.
        TMNetWork.doGet("MyCollectQuestionFragment", "/collectQuestionC/getUserCollectQuestion?" +
                "user_id=" + AppUtil.getUserId() + "&page=" + page, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

                // A network failure resets the footer and the loading state and steps mPageIndex
                // back, so the next scroll asks for the failed page again.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        // Example: onLoad moved mPageIndex from 1 to 2 and page 2 fails, so it
                        // goes back to 1; if another onLoad had already moved it to 3, it is left
                        // alone. Page 1 is never rolled back.
                        if (page > 1 && mPageIndex == page) {
                            mPageIndex = page - 1;
                        }
                        isLoad = false;
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read before the success check; a non-successful response changes
                // nothing on screen.
                String result = response.body().string();
                LogUtils.i("TESTMYDISCLOSURE", result);
                if (response.isSuccessful()) {

                    Gson g = new Gson();
                    mMyCollectQuestionBean = NBSGsonInstrumentation.fromJson(g, result, MyCollectQuestionBean.class);
                    if (mMyCollectQuestionBean != null && mMyCollectQuestionBean.getData() != null) {

                        // A first page with items replaces the list, a later page with items is
                        // appended, and any empty page shows the empty layout or marks the end.
                        if (mMyCollectQuestionBean.getData().getList().size() > 0 && page == 1) {

                            if (mMyCollectQuestionList == null) {

                                mMyCollectQuestionList = new ArrayList<>();
                            }
                            // Clearing before addAll keeps a reload of page 1 from repeating items
                            // that are already held.
                            mMyCollectQuestionList.clear();
                            mMyCollectQuestionList.addAll(mMyCollectQuestionBean.getData().getList());
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    llMyCollectQuestionLoad.setVisibility(View.GONE);
                                    // initQuestionView, which attaches the load listener, runs
                                    // only here, so load-more is wired up only after a non-empty
                                    // first page.
                                    initQuestionView();
                                    setMyCollectQuestionAdapter(mMyCollectQuestionList);
                                }
                            });

                        } else if (mMyCollectQuestionBean.getData().getList().size() > 0 && page > 1) {

                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    // The shared list grows, is handed back to the adapter, and
                                    // the loading footer is then hidden again.
                                    mMyCollectQuestionList.addAll(mMyCollectQuestionBean.getData().getList());
                                    setMyCollectQuestionAdapter(mMyCollectQuestionList);
                                    refreshFooterView(0);
                                }
                            });

                        } else if (mMyCollectQuestionBean.getData().getList().size() == 0) {

                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    // An empty result with nothing shown means the user has no
                                    // collected questions; with items already shown, it means the
                                    // last page has been passed.
                                    if (mMyCollectQuestionList != null && mMyCollectQuestionList.size() == 0) {

                                        llMyCollectQuestionLoad.setVisibility(View.GONE);
                                        llMyCollectQuestionNull.setVisibility(View.VISIBLE);

                                    } else {

                                        // Once set, this flag is cleared only when the view is
                                        // created again, so no further pages are requested until
                                        // then.
                                        mIsLoadBaseCount = true;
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

    private void initQuestionView() {

        // Returns when no activity is attached, because the layout manager and the animation both
        // need mContext.
        if (mContext == null) {

            return;
        }
        llMyCollectQuestionLoad.setVisibility(View.GONE);
        llMyCollectQuestionNull.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyCollectQuestionList.setLayoutManager(linearLayoutManager);
        rvMyCollectQuestionList.setOnLoadListener(this);
        // Sets the fall-down animation to play as the list lays out its items.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, resId);
        rvMyCollectQuestionList.setLayoutAnimation(controller);
    }

    private void setMyCollectQuestionAdapter(List<MyCollectQuestionBean.DataBean.ListBean> questionList) {

        // The first call builds the adapter with the list and the footer and passes this fragment
        // as both click listeners; later calls only refresh the list. With no adapter and no
        // mContext, no adapter is set.
        if (mMyCollectQuestionAdapter == null && mContext != null) {

            if (mFooterData == null) {

                mFooterData = new FooterData();
            }
            mMyCollectQuestionAdapter = new MyCollectQuestionAdapter(mContext, questionList, this, this, mFooterData);
            rvMyCollectQuestionList.setAdapter(mMyCollectQuestionAdapter);

        } else if (mMyCollectQuestionAdapter != null){
            mMyCollectQuestionAdapter.refreshList(questionList);
        }

        // Clears the list's loading flag in every case, including when no adapter could be set.
        rvMyCollectQuestionList.setLoading(false);
    }

    /**
     * 底部刷新
     *
     * @param actionType -1已经加载完毕所有  0取消刷新  1加载更多  2没有更多数据
     */
    private void refreshFooterView(int actionType) {

        // Before the first adapter exists there is no footer state, so calls are ignored.
        if (mFooterData == null) {

            return;
        }
        // Only case 1 sets the list's loading flag to true. Case 2 keeps the footer visible with
        // an end message, while -1 and 0 hide it; any other value changes nothing before the
        // adapter refresh.
        switch (actionType) {

            case -1:

                rvMyCollectQuestionList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;

            case 0:

                rvMyCollectQuestionList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;

            case 1:

                rvMyCollectQuestionList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;

            case 2:

                rvMyCollectQuestionList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;

            default:
                break;
        }
        // The adapter receives the same FooterData object back after each change.
        if (mMyCollectQuestionAdapter != null) {

            mMyCollectQuestionAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void onItemClick(int position, int id) {

        // The numeric id is passed to the details screen as a string.
        if (mContext != null) {

            CollectQuestionDetailsActivity.redirectTo(mContext, String.valueOf(id));
        }
    }

    private void updateTextView(TextView textView) {

        if (textView != null) {

            // Replaces the stop button look with plain closed-state text by clearing the padding
            // and background.
            textView.setText(textView.getContext().getString(R.string.collect_closed));
            textView.setTextColor(UIUtils.getColor(R.color.black2));
            textView.setPadding(0, 0, 0, 0);
            textView.setBackground(null);
        }
    }

    @Override
    public void onClickStop(final int id, final TextView textView) {

        // An id of 0, a missing TextView or a missing FragmentManager is ignored; cancelling the
        // dialog does nothing.
        if (id != 0 && textView != null) {

            if (getFragmentManager() != null) {


                DialogHelper.showConfirmDialog(getFragmentManager(), "", "是否终止征集悬赏?", "取消", "确定", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {

                        updateCollectQuestionState(id, textView);
                    }
                }, new ConfirmDialog.OnCancelClickListener() {
                    @Override
                    public void cancel() {

                        // 取消
                    }
                });
            }
        }
    }

    private void showDialog() {

        // The load dialog is created once and reused for later requests.
        if (mLoadDialog == null) {

            mLoadDialog = new LoadDialog();
        }
        if (mContext != null) {

            mLoadDialog.fragmentShow((FragmentActivity) mContext);
        }
    }

    private void dismissDialog() {

        // Dismisses only while the dialog is added, so a second call, or a call before it was
        // shown, does nothing.
        if (mLoadDialog != null && mLoadDialog.isAdded()) {

            mLoadDialog.dismiss();
        }
    }

    /**
     * 标志位确保不会重复点击
     */
    private boolean isCanClick = false;

    private void updateCollectQuestionState(int id, final TextView textView) {

        // 多次点击
        if (isCanClick) {

            return;
        }
        // isCanClick stays true while a close request is outstanding, and new requests are dropped
        // until the failure or final response runnable clears it.
        isCanClick = true;
        showDialog();
        TMNetWork.doGet("MyCollectQuestionFragment", "/collectQuestionC/closeCollectQuestion?" +
                "user_id=" + AppUtil.getUserId() + "&collect_question_id=" + id, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String result = response.body().string();
                LogUtils.i("TESTQUESTIONHOLDER", result);
                if (response.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        // The body's code field, read as a string, must equal "200"; any other
                        // value shows a failure toast, and a body that is not valid JSON is only
                        // logged.
                        if ("200".equals(jsonObject.getString("code"))) {

                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    updateTextView(textView);
                                }
                            });

                        } else {

                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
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

                // Runs for every response, successful or not. It is posted after the result
                // runnable on the same handler, so the text change or toast happens before the
                // dialog closes.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }
        });
    }

    @Override
    public void onLoad() {

        // After an empty page, the footer only shows the end message and no request is sent.
        if (mIsLoadBaseCount) {

            refreshFooterView(2);
            return;
        }
        refreshFooterView(1);
        // The page index is advanced before the request and is rolled back when the request
        // fails.
        initData(++mPageIndex);
    }

    /**
     * Empty; the list is set up in initQuestionView once the first page arrives.
     */
    private void initView() {
    }

    @Override
    public void onPause() {
        // Tracing calls bracket the superclass lifecycle calls here and in the methods below.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.MyCollectQuestionFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.MyCollectQuestionFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.MyCollectQuestionFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.MyCollectQuestionFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
