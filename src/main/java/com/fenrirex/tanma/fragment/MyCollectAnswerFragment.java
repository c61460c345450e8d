/*
 * Shows the current user's collected question answers as a paged list, with separate loading and
 * empty panes. onViewCreated binds the views and requests page 1. initData's OkHttp callback
 * parses the JSON into MyCollectAnswerBean and posts its UI work to the main thread handler. The
 * first page with items sets up the list and adapter, later pages append to the shared
 * mMyCollectAnswerList, and an empty page either shows the empty pane or marks the end of the
 * data. onLoad asks for the next page until mIsLoadBaseCount is set, and refreshFooterView keeps
 * the adapter's footer in step.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.adapter.MyCollectQuestionAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyCollectAnswerBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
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

public class MyCollectAnswerFragment extends Fragment implements OnHomeRecyclerViewItemClickListener, RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Filled by the ViewBinder in onViewCreated and nulled by its unbinder, which is why these
     * fields are package-private.
     */
    PullToRefreshRecyclerView rvMyCollectQuestionList;
    LinearLayout llMyCollectAnswerNull;
    LinearLayout llMyCollectAnswerLoad;

    private View myMyCollectQuestionFragment;
    private boolean isLoad = false;
    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * Starts at 1, and onLoad moves it forward before it asks for the next page. A failed request
     * steps it back, so that page is asked for again.
     */
    private int mPageIndex = 1;
    /**
     * Shared backing list: page 1 replaces its contents, later pages append to it, and this same
     * reference is handed to the adapter.
     */
    private List<MyCollectAnswerBean.DataBean.ListBean> mMyCollectAnswerList = new ArrayList<>();
    private MyCollectQuestionAdapter mMyCollectQuestionAdapter;
    private Activity mContext;
    private int mQuestionBaseCountNum;
    /**
     * Set when a page comes back empty while the list already holds items. While it is true,
     * onLoad shows the end footer instead of making a request.
     */
    private boolean mIsLoadBaseCount = false;
    private MyCollectAnswerBean mMyCollectAnswerBean;
    /**
     * Created together with the adapter in setMyCollectQuestionAdapter. Until then
     * refreshFooterView returns without doing anything.
     */
    private FooterData mFooterData;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an Activity, and any other Context throws
        // ClassCastException. The stored Activity is used for the layout manager, the adapter and
        // navigation to the detail screen.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by fragmentOnCreateEnd after it.
        // MobclickAgent.onPageStart here pairs with onPageEnd in onDestroy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        MobclickAgent.onPageStart("MyCollectAnswerFragment");
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass()
                .getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("MyCollectAnswerFragment");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),
                "com.fenrirex.tanma.fragment.MyCollectAnswerFragment", container);
        // Inflated without attaching, because the fragment manager attaches the returned view. It
        // is kept in a field because onViewCreated binds against it.
        myMyCollectQuestionFragment = inflater.inflate(R.layout.fg_my_question_list, container, false);
        View rootView = myMyCollectQuestionFragment;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),
                "com.fenrirex.tanma.fragment.MyCollectAnswerFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData, since the posted callbacks touch these views.
        ButterKnife.bind(this, myMyCollectQuestionFragment);
        initView();
        // Resets paging and drops the old adapter. A recreated view then gets a fresh adapter on
        // its new RecyclerView and starts again from page 1.
        mPageIndex = 1;
        mIsLoadBaseCount = false;
        mMyCollectQuestionAdapter = null;
        initData(mPageIndex);
    }

    private void initData(int pageIndex) {
        // The callbacks capture pageIndex, so each reply is handled for the page it asked for,
        // whatever mPageIndex holds when the reply arrives.
        TMNetWork.doGet("MyCollectAnswerFragment", "/collectQuestionC/getUserCollectQuestionAnswer?user_id=" +
                AppUtil.getUserId() + "&page=" + pageIndex, new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoad = false;
                        // Steps back only for pages after the first, and only if no later onLoad
                        // has moved mPageIndex on. For example, with mPageIndex 2, a failed page 2
                        // returns it to 1, and the next onLoad asks for page 2 again.
                        if (pageIndex > 1 && pageIndex == mPageIndex) {
                            mPageIndex--;
                        }
                        // Mode 0 hides the footer and clears the list's loading flag, so scrolling
                        // can trigger onLoad again.
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once, before the status check, and is logged either way;
                // replies with a non-success code go no further.
                String responseStr = response.body().string();
                LogUtils.i("TESTMYDISCLOSURE", responseStr);
                if (response.isSuccessful()) {
                    mMyCollectAnswerBean = NBSGsonInstrumentation.fromJson(new Gson(), responseStr, MyCollectAnswerBean.class);
                    if (mMyCollectAnswerBean != null) {
                        if (mMyCollectAnswerBean.getData() != null) {
                            // For a first page with items, the list is refilled on the callback
                            // thread. The posted Runnable then hides the loading pane, sets up the
                            // RecyclerView, and creates or refreshes the adapter.
                            if (mMyCollectAnswerBean.getData().getList().size() > 0 && pageIndex == 1) {
                                if (mMyCollectAnswerList == null) {
                                    mMyCollectAnswerList = new ArrayList<>();
                                }
                                mMyCollectAnswerList.clear();
                                mMyCollectAnswerList.addAll(mMyCollectAnswerBean.getData().getList());
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        llMyCollectAnswerLoad.setVisibility(View.GONE);
                                        initQuestionView();
                                        setMyCollectQuestionAdapter(mMyCollectAnswerList);
                                    }
                                });
                            } else if (mMyCollectAnswerBean.getData().getList().size() > 0 && pageIndex > 1) {
                                // For a later page with items, the append happens on the main
                                // thread, and footer mode 0 then ends the loading state.
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMyCollectAnswerList.addAll(mMyCollectAnswerBean.getData().getList());
                                        setMyCollectQuestionAdapter(mMyCollectAnswerList);
                                        refreshFooterView(0);
                                    }
                                });
                            } else if (mMyCollectAnswerBean.getData().getList().size() == 0) {
                                // For an empty reply with nothing shown yet, the empty pane
                                // replaces the loading pane. Otherwise the end of the data has
                                // been reached, so mode 2 shows the end footer and
                                // mIsLoadBaseCount stops further requests. For example, with pages
                                // 1 and 2 full and page 3 empty, mPageIndex stays 3 and later
                                // onLoad calls only redraw the footer.
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mMyCollectAnswerList != null && mMyCollectAnswerList.size() == 0) {
                                            llMyCollectAnswerLoad.setVisibility(View.GONE);
                                            llMyCollectAnswerNull.setVisibility(View.VISIBLE);
                                        } else {
                                            mIsLoadBaseCount = true;
                                            refreshFooterView(2);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    private void initView() {

    }


    /**
     * Runs only after a first page with items, so the load listener is registered only then, and
     * an empty first page never enables paging. It returns early when mContext has not been set by
     * onAttach.
     */
    private void initQuestionView() {
        if (mContext == null) {
            return;
        }
        llMyCollectAnswerLoad.setVisibility(View.GONE);
        llMyCollectAnswerNull.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyCollectQuestionList.setLayoutManager(linearLayoutManager);
        rvMyCollectQuestionList.setOnLoadListener(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, resId);
        rvMyCollectQuestionList.setLayoutAnimation(controller);
    }

    /**
     * The first call creates the footer data and the adapter, and later calls only refresh the
     * list. Either way setLoading(false) lets the list ask for another page. If mContext is null
     * and no adapter exists yet, only the loading flag is cleared.
     */
    private void setMyCollectQuestionAdapter(List<MyCollectAnswerBean.DataBean.ListBean> myCollectAnswerList) {
        if (mMyCollectQuestionAdapter == null && mContext != null) {
            if (mFooterData == null) {
                mFooterData = new FooterData(false, false, "");
            }
            mMyCollectQuestionAdapter = new MyCollectQuestionAdapter(mContext, myCollectAnswerList, this, mFooterData);
            rvMyCollectQuestionList.setAdapter(mMyCollectQuestionAdapter);
        } else if (mMyCollectQuestionAdapter != null) {
            mMyCollectQuestionAdapter.refreshAnswerList(myCollectAnswerList);
        }
        rvMyCollectQuestionList.setLoading(false);
    }

    /**
     * Sets the list's loading flag and the shared footer data for one of four modes, then pushes
     * that data to the adapter. Modes -1 and 0 hide the footer, mode 1 shows a progress bar and a
     * loading title while loading, and mode 2 shows the footer with an end title and no progress
     * bar. Any other value changes nothing but still refreshes the adapter.
     */
    private void refreshFooterView(int what) {
        if (mFooterData == null) {
            return;
        }
        switch (what) {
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
        }
        if (mMyCollectQuestionAdapter != null) {
            mMyCollectQuestionAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void onItemClick(int position, int type) {
        // Forwards the type argument, as a string, to CollectQuestionDetailsActivity. Nothing
        // happens before onAttach has set mContext.
        if (mContext != null) {
            CollectQuestionDetailsActivity.redirectTo(mContext, String.valueOf(type));
        }
    }

    @Override
    public void onLoad() {
        // Once the end is reached, no request is made and only the end footer is shown. Otherwise
        // the loading footer is shown and mPageIndex is incremented before initData reads it; for
        // example, 1 becomes 2 and page 2 is requested.
        if (mIsLoadBaseCount) {
            refreshFooterView(2);
        } else {
            refreshFooterView(1);
            initData(++mPageIndex);
        }
    }

    @Override
    public void onPause() {
        // The remaining lifecycle overrides only report to the fragment tracing session around
        // their super calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass()
                .getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),
                "com.fenrirex.tanma.fragment.MyCollectAnswerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass()
                .getName(), "com.fenrirex.tanma.fragment.MyCollectAnswerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass()
                .getName(), "com.fenrirex.tanma.fragment.MyCollectAnswerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass()
                .getName(), "com.fenrirex.tanma.fragment.MyCollectAnswerFragment");
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass()
                .getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
