/*
 * Shows a two-column staggered feed of home cards and pages it from the server with offset-based
 * requests. Pull-to-refresh (onRefresh), scroll-to-end (onLoad) and the network-retry row
 * (onViewClicked) all go through initData. initData allows one request at a time and sends a GET
 * whose query carries the offsets, page and card type. On reply it posts list and view updates to
 * the main thread, then stores the offsets the server returned for the next call. Failures reach
 * the views through handler or posted runnables, which switch the loading, empty and error panels.
 * Card clicks check login, and for questions a ban flag, before opening detail screens or sharing.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.activity.ShareDetailsActivity;
import com.fenrirex.tanma.adapter.HomeFragmentAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HomeListBean;
import com.fenrirex.tanma.bean.eventbus.RefreshListEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnClickItemWeChatShareListener;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.callback.OnLoaddingAnimationEndListener;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.custom.StaggeredGridLayoutManagerWrap;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.AutoSwipeRefreshLayout;
import com.fenrirex.tanma.view.CommonItemDecoration;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own listener for the refresh layout, the list's load trigger and the
 * adapter's click callbacks, so those callbacks below work directly on its fields.
 */
public class HomeCardListFragment extends Fragment implements View.OnClickListener,
        OnClickItemWeChatShareListener, OnHomeRecyclerViewItemClickListener, OnLoaddingAnimationEndListener, RecyclerViewScrollListener.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, HomeFragmentAdapter.OnClickRemarkItemListener, HomeFragmentAdapter.OnClickDisclosureItemListener, HomeFragmentAdapter.OnClickDisclosureWeChatListener, HomeFragmentAdapter.OnClickCardItemListener, HomeFragmentAdapter.OnClickCardWxShareItemListener {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.rvHome)
    PullToRefreshRecyclerView rvHome;
    @BindView(R.id.homelist_site_Image)
    ImageView homelistSiteImage;
    @BindView(R.id.llRefreshNetWork)
    LinearLayout llRefreshNetWork;
    @BindView(R.id.llNetWorkError)
    LinearLayout llNetWorkError;
    @BindView(R.id.page_load_layout)
    LinearLayout pageLoadLayout;
    @BindView(R.id.tvQuestionNull)
    TextView tvQuestionNull;
    @BindView(R.id.swipeContainer)
    AutoSwipeRefreshLayout swipeContainer;
    private View homeCardListFragmentView;
    /**
     * Status codes carried in Message.what to handler; only NETWORK_OK, NETWORK_ERROR,
     * NETWORK_FAULT, NETWORK_LOAD_MORE_END and NETWORK_LOAD_MORE have cases there, and other
     * values fall to default.
     */
    private final int NETWORK_OK = 0;//网络正常
    private final int NETWORK_ERROR = 1;//网络数据异常
    private final int NETWORK_FAULT = 3;//网络无法链接
    private final int NETWORK_LOAD_MORE_END = 4;//加载更多结束
    private final int NETWORK_LOAD_MORE = 5;//加载更多
    private final int NETWORK_LOAD_UP_MORE = 6;
    private final int STOP_ON_LOAD = 7;//停止加载
    /**
     * Replaced by each initData call that passes its guards; sendMessageToMainHandler sends
     * nothing while it is still null.
     */
    private Message message;
    private Activity mContext;
    private StaggeredGridLayoutManagerWrap mLayoutManager;
    public Handler handler;
    private HomeFragmentAdapter mHomeFragmentAdapter;
    /**
     * Set true after a successful load. onLoad only logs when it is false, while the offset branch
     * of a reply skips all list changes when it is false and just stops the spinner.
     */
    private boolean isAbleLoading = false;
    /**
     * Mirrors the last user-visible hint; it is a separate thing from Fragment.isVisible(), which
     * onPause calls.
     */
    protected boolean isVisible;
    private HomeListBean mHomeListBean;
    /**
     * Offsets last returned by the server in offset_data. onRefresh, onLoad and the retry row send
     * them back, so each request continues from the previous reply. All start at 0, and all-zero
     * offsets make initData treat the reply as a full reload.
     */
    private int mRemark_offset = 0;
    private int mQuestion_offset = 0;
    private int mDisclosure_offset = 0;
    private int mGroup_show_offset = 0;
    private int mCollect_show_offset = 0;
    private int mSorting_type = 0;
    private ArrayList<HomeListBean.DataBean.ListDataBean> mListDataBeans = new ArrayList<>();
    private FooterData mFooterData;
    /**
     * True from the start of initData until its reply is handled; initData and onLoad both return
     * early while it is set.
     */
    private boolean mIsRequesting = false;
    /**
     * Becomes true once a full reload has been applied; from then on errors no longer open the
     * full-screen error panel.
     */
    private boolean isFirstGetData = false;
    /**
     * Page sent with the next load-more request; incremented on each code-200 reply and reset to 1
     * when the server answers with action 1.
     */
    private int mPage=1;
    /**
     * Total count reported by the server; onLoad compares it with the adapter's item count to
     * decide whether every item is already shown.
     */
    private int mBaseCount;
    /**
     * Set when a "down" request gets code 20002; onLoad then stops requesting.
     */
    private boolean mIsEnd;
    /**
     * False until the first reply or failure of initData arrives; onRefresh ignores pulls before
     * that.
     */
    private boolean isOnRefresh = false;
    private OverallDialog mOverallDialog;
    private String mTag;
    /**
     * Card type of the latest request; reused by later refresh and load-more calls and compared in
     * initData's tag check.
     */
    private String mCardType;

    public HomeCardListFragment() {
        // Handler() binds to the looper of the thread that constructs the fragment, and every case
        // touches views, so that thread must be the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    //正常
                    case NETWORK_OK:
                        // Normal end of a load: stop the spinner, hide the overlays, enable
                        // load-more by registering listeners and show the footer without progress.
                        swipeContainer.setRefreshing(false);
                        homelistSiteImage.setVisibility(View.GONE);
                        llNetWorkError.setVisibility(View.GONE);
                        isAbleLoading = true;
                        initListener();
                        refreshFooterView(2);
                        LogUtils.i("NetWork", "加载完毕");
                        tvQuestionNull.setVisibility(View.GONE);
                        pageLoadLayout.setVisibility(View.GONE);
                        break;

                    case NETWORK_ERROR:
                        // Error UI is shown only while the page is visible to the user. The
                        // full-screen error panel is kept back once data has loaded.
                        if (isVisible) {
                            if (!isFirstGetData) {
                                if (llNetWorkError != null) {
                                    llNetWorkError.setVisibility(View.VISIBLE);
                                }
                            }
                            homelistSiteImage.setVisibility(View.GONE);
                            swipeContainer.setRefreshing(false);
                            refreshFooterView(0);
                            pageLoadLayout.setVisibility(View.GONE);
                        }
                        break;
                    // Like NETWORK_ERROR, but it runs whether or not the page is visible and
                    // leaves the footer as it is.
                    case NETWORK_FAULT:
                        swipeContainer.setRefreshing(false);
                        pageLoadLayout.setVisibility(View.GONE);
                        homelistSiteImage.setVisibility(View.GONE);
                        if (!isFirstGetData) {
                            llNetWorkError.setVisibility(View.VISIBLE);
                        }
                        break;
                    case NETWORK_LOAD_MORE_END://加载更多结束
                        swipeContainer.setRefreshing(false);
                        refreshFooterView(2);
                        break;
                    case NETWORK_LOAD_MORE://加载更多
                        // Hides the error panel and the empty text and hides the footer, without
                        // changing the list.
                        llNetWorkError.setVisibility(View.GONE);
                        refreshFooterView(0);
                        tvQuestionNull.setVisibility(View.GONE);
                        swipeContainer.setRefreshing(false);
                        LogUtils.i("NETWORK_LOAD_MORE", "加载更多175");

                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void sendMessageToMainHandler(int statue) {
        // Only onFailure calls this in the code shown, with NETWORK_ERROR, and nothing is sent
        // before initData has created message. Handler.obtainMessage returns a non-null Message,
        // so the first branch runs and a new Message carrying just the status is queued.
        if (message != null && handler != null) {
            if (null != handler.obtainMessage(message.what, message.obj)) {
                Message msg = new Message();
                msg.what = statue;
                handler.sendMessage(msg);
            } else {
                message.what = statue;
                handler.sendMessage(message);
            }
        }
    }

    // 2: footer shown without progress, 1: footer with progress, -1/0: footer hidden
    private void refreshFooterView(int loading) {
        LogUtils.i("DAQDQWD", "laoding:" + loading);
        // Any value not listed leaves mFooterData as it was but still pushes it to the adapter
        // below. Each listed case also clears the list's loading state with
        // rvHome.setLoading(false).
        switch (loading) {
            case 2:
                rvHome.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
            case 1:
                rvHome.setLoading(false);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
            case -1:
            case 0:
                rvHome.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
        }

        if (mHomeFragmentAdapter != null) {
            // RecyclerView does not allow change notifications while it computes a layout, so
            // during a layout pass the footer update is posted to run after it.
            if (rvHome != null && rvHome.isComputingLayout()) {
                rvHome.post(new Runnable() {
                    @Override
                    public void run() {
                        mHomeFragmentAdapter.refreshFooterData(mFooterData);
                    }
                });
            } else {
                mHomeFragmentAdapter.refreshFooterData(mFooterData);
            }
        }

    }

    public static Fragment getHomeCardListFragment(String fragmentTag) {
        // The tag goes into the arguments, which the system restores when it re-creates the
        // fragment; onCreateView reads it back into mTag.
        HomeCardListFragment homeCardListFragment = new HomeCardListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("fragmentTag", fragmentTag);
        homeCardListFragment.setArguments(mBundle);
        return homeCardListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.HomeCardListFragment", container);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTag = bundle.getString("fragmentTag");
        }
        LogUtils.i("TESTPERSONALUSERINFO", "mTag1:" + mTag);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        homeCardListFragmentView = inflater.inflate(R.layout.home_card_fg_ly, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.HomeCardListFragment");
        return homeCardListFragmentView;
    }

    //注意onActivityCreated中拿不到控件ID
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding uses the view kept by onCreateView, so that must have run first; initView then
        // relies on the bound fields.
        ButterKnife.bind(this, homeCardListFragmentView);
        initView();
        swipeContainer.autoRefresh();
        LogUtils.i("TESTPERSONALUSERINFO", "mTag2:" + mTag);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    public void initView() {
        swipeContainer.setColorSchemeColors(UIUtils.getColor(R.color.orange), UIUtils.getColor(R.color.orange2),
                UIUtils.getColor(R.color.orange3), UIUtils.getColor(R.color.orange4));
        swipeContainer.setOnRefreshListener(this);
        // Two columns stacked vertically; in a staggered grid each item keeps its own height.
        mLayoutManager = new StaggeredGridLayoutManagerWrap(
                2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(mLayoutManager);
        CommonItemDecoration itemDecoration = new CommonItemDecoration(8, 8, 0);
        rvHome.addItemDecoration(itemDecoration);

        // Footer data and adapter are created once and kept when the view is re-created, so a
        // rebuilt view is given the existing adapter instead of a new one.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
        if (mHomeFragmentAdapter == null) {
            // The fragment itself is passed as each of the adapter's five listener arguments.
            mHomeFragmentAdapter = new HomeFragmentAdapter(mContext, mListDataBeans, mFooterData, this, this, this, this, this);
        }
        rvHome.setAdapter(mHomeFragmentAdapter);
        rvHome.setLoading(false);
    }

    public void initData(int page, String actionType, int refreshType, int remarkOffset, int questionOffset, int disclosureOffset, int groupShowOffset, int collectOffset, int sortingType, String type, String tag) {
        // Skips a request for the same card type as the last one when a non-empty tag is given;
        // every call in this file passes an empty tag, so for those calls this check never stops
        // the request.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(mCardType) && mCardType.equals(type)) {
            return;
        }
        LogUtils.i("TESTIIIIIIII", "mPageCount:" + page);
        LogUtils.i("TESTIIIIIIII", "remark_offset:" + remarkOffset);
        LogUtils.i("TESTIIIIIIII", "question_offset:" + questionOffset);
        LogUtils.i("TESTIIIIIIII", "disclosure_offset:" + disclosureOffset);
        LogUtils.i("TESTIIIIIIII", "group_show_offset:" + groupShowOffset);
        LogUtils.i("TESTIIIIIIII", "collectOffset:" + collectOffset);
        LogUtils.i("TESTIIIIIIII", "sortingType:" + sortingType);
        LogUtils.i("TESTIIIIIIII", "type:" + type);
        // Only one request runs at a time. A call dropped here keeps mCardType and mPage as they
        // were.
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        mCardType = type;
        mPage = page;
        // A fresh message per request gives sendMessageToMainHandler something to send if this
        // request fails.
        message = new Message();
        // All five offsets, the page, refresh_type, sorting_type and the card type go into the
        // query string; user_id is sent empty when no user id is stored.
        TMNetWork.doGet("HomeFragment", "/home/getHomePageList?remark_offset=" + remarkOffset +
                "&question_offset=" + questionOffset + "&disclosure_offset=" + disclosureOffset + "&group_show_offset=" + groupShowOffset + "&user_id=" + (TextUtils.isEmpty(AppUtil.getUserId()) ? "" : AppUtil.getUserId())
                + "&page=" + page + "&refresh_type=" + refreshType + "&sorting_type=" + sortingType + "&collect_question_offset=" + collectOffset + "&crad_type=" + type, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The flags below are set right away in the callback, while the views change only
                // when the handler runs the NETWORK_ERROR case.
                sendMessageToMainHandler(NETWORK_ERROR);
                mIsRequesting = false;
                // After any reply or failure, pull-to-refresh may issue requests.
                isOnRefresh = true;
                LogUtils.i("TESTIIIIIIII", e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.i("" + response);
                isOnRefresh = true;
                // The body is read before the status check, so it is consumed for successful and
                // failed replies alike.
                final String resultJson = response.body().string();
                LogUtils.i("TESTIIIIIIII", mPage + resultJson);

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mHomeListBean = NBSGsonInstrumentation.fromJson(gson, resultJson, HomeListBean.class);
                    // Three outcomes: code 200 with data updates the list and offsets, code 20002
                    // is handled as no data, and any other code only hides the footer.
                    if (mHomeListBean != null && mHomeListBean.getData() != null && mHomeListBean.getCode() == 200) {
                        // mPage is incremented here, before the posted runnables run; for a
                        // request sent with page 1, the check further down sees 2.
                        mPage++;
                        mBaseCount = mHomeListBean.getData().getCount();
                        // All five offsets at 0 mark a full reload, so the list is replaced rather
                        // than extended. The test uses this call's arguments, not the values saved
                        // below.
                        if (remarkOffset == 0 && questionOffset == 0 && disclosureOffset == 0 && groupShowOffset == 0 && collectOffset == 0) {
                            LogUtils.i("hhhhhhh", "刷新");
                            // List and view changes run in a runnable posted to the main-thread
                            // handler, since they touch views.
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    isFirstGetData = true;
                                    if (mListDataBeans == null) {
                                        mListDataBeans = new ArrayList<>();
                                    }
                                    mListDataBeans.clear();
                                    mListDataBeans.addAll(mHomeListBean.getData().getList_data());
                                    // The remark type also scrolls to the top and hands the list
                                    // to the adapter with refreshList; other types reset the
                                    // footer and loading state with the same steps as NETWORK_OK.
                                    if (!TextUtils.isEmpty(type) && "remark".equals(type)) {
                                        llNetWorkError.setVisibility(View.GONE);
                                        swipeContainer.setRefreshing(false);
                                        homelistSiteImage.setVisibility(View.GONE);
                                        if (rvHome != null) {
                                            tvQuestionNull.setVisibility(View.GONE);
                                            rvHome.scrollToPosition(0);
                                            if (mHomeFragmentAdapter != null) {
                                                mHomeFragmentAdapter.refreshList(mListDataBeans);
                                            }
                                            pageLoadLayout.setVisibility(View.GONE);
                                            isAbleLoading = true;
                                        }
                                    } else {
                                        if (rvHome != null) {
                                            rvHome.setLoading(false);
                                        }
                                        if (swipeContainer != null) {
                                            swipeContainer.setRefreshing(false);
                                        }
                                        homelistSiteImage.setVisibility(View.GONE);
                                        llNetWorkError.setVisibility(View.GONE);
                                        isAbleLoading = true;
                                        initListener();
                                        refreshFooterView(2);
                                        LogUtils.i("NetWork", "加载完毕");
                                        tvQuestionNull.setVisibility(View.GONE);
                                        pageLoadLayout.setVisibility(View.GONE);
                                    }
                                }
                            });

                        } else {
                            // mPage was already incremented above, so any page of 1 or more gives
                            // mPage > 1 and this branch runs whenever the offsets are not all
                            // zero; for example page 1 gives mPage 2.
                            if (remarkOffset > 0 || questionOffset > 0 || disclosureOffset > 0 || groupShowOffset > 0 || mPage > 1) {
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i("DAQDQWDsssssss", mHomeListBean.getData().getOffset_data().getAction() + "---");
                                        // Before a first successful load (isAbleLoading false) the
                                        // reply changes no cards; it only stops the spinner and
                                        // shows the plain footer.
                                        if (mListDataBeans == null || mListDataBeans.size() < 0 || !isAbleLoading) {
                                            swipeContainer.setRefreshing(false);
                                            refreshFooterView(2);
                                        } else {
                                            LogUtils.i("DAQDQWDsssssss", isAbleLoading + "---");
                                            // offset_data.action picks the merge. Action 2 adds
                                            // the new cards, at the head for an "up" pull and at
                                            // the end for a "down" load. Action 1 replaces the
                                            // whole list and restarts paging at page 1. Any other
                                            // action changes nothing here.
                                            if (2 == mHomeListBean.getData().getOffset_data().getAction()) {
                                                if ("up".equals(actionType)) {
                                                    swipeContainer.setRefreshing(false);
                                                    if (mHomeFragmentAdapter != null) {
                                                        mHomeFragmentAdapter.refreshHeadData(mHomeListBean.getData().getList_data());
                                                        rvHome.scrollToPosition(0);
                                                        llNetWorkError.setVisibility(View.GONE);
                                                        homelistSiteImage.setVisibility(View.GONE);
                                                        tvQuestionNull.setVisibility(View.GONE);
                                                    }
                                                } else if ("down".equals(actionType)) {
                                                    mListDataBeans.addAll(mHomeListBean.getData().getList_data());
                                                    llNetWorkError.setVisibility(View.GONE);
                                                    refreshFooterView(0);
                                                    tvQuestionNull.setVisibility(View.GONE);
                                                    swipeContainer.setRefreshing(false);
                                                    LogUtils.i("NETWORK_LOAD_MORE", "加载更多175");
                                                }
                                            } else if (1 == mHomeListBean.getData().getOffset_data().getAction()) {
                                                // Resetting to 1 overrides the increment done above,
                                                // so the next load-more asks for page 1 again with
                                                // the new offsets.
                                                mPage = 1;
                                                mListDataBeans.clear();
                                                mListDataBeans.addAll(mHomeListBean.getData().getList_data());
                                                swipeContainer.setRefreshing(false);
                                                homelistSiteImage.setVisibility(View.GONE);
                                                llNetWorkError.setVisibility(View.GONE);
                                                isAbleLoading = true;
                                                initListener();
                                                refreshFooterView(2);
                                                LogUtils.i("NetWork", "加载完毕");
                                                tvQuestionNull.setVisibility(View.GONE);
                                                pageLoadLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });

                            }
                        }
                        // These run right away, before the posted runnables, for both the
                        // full-reload and offset branches, and become the offsets for the next
                        // onRefresh, onLoad or retry.
                        mRemark_offset = mHomeListBean.getData().getOffset_data().getRemark_offset();
                        mQuestion_offset = mHomeListBean.getData().getOffset_data().getQuestion_offset();
                        mDisclosure_offset = mHomeListBean.getData().getOffset_data().getDisclosure_offset();
                        mGroup_show_offset = mHomeListBean.getData().getOffset_data().getGroup_show_offset();
                        mSorting_type = mHomeListBean.getData().getOffset_data().getSorting_type();
                        mCollect_show_offset = mHomeListBean.getData().getOffset_data().getCollect_question_offset();
                        // Cleared before the posted UI work runs, so another request can start
                        // while that update is still queued.
                        mIsRequesting = false;
                    } else if (mHomeListBean != null && mHomeListBean.getCode() == 20002) {
                        mIsRequesting = false;
                        // Only a "down" request marks the list as ended, so pull-to-refresh still
                        // sends requests after a 20002 reply.
                        if ("down".equals(actionType)) {
                            mIsEnd = true;
                        }
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The empty-state text appears only when no cards have been loaded
                                // at all.
                                if (mListDataBeans == null || mListDataBeans.size() == 0) {
                                    tvQuestionNull.setVisibility(View.VISIBLE);
                                }
                                homelistSiteImage.setVisibility(View.GONE);
                                llNetWorkError.setVisibility(View.GONE);
                                swipeContainer.setRefreshing(false);
                                refreshFooterView(2);
                            }
                        });
                    } else {
                        // Any other code stops the spinner and hides the footer without touching
                        // the list.
                        mIsRequesting = false;
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(false);
                                pageLoadLayout.setVisibility(View.GONE);
                                refreshFooterView(0);
                            }
                        });
                    }

                } else {
                    // A non-2xx HTTP status is shown like a network fault. Here mIsRequesting is
                    // cleared only when the runnable runs on the main thread, so new requests stay
                    // blocked until then.
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            swipeContainer.setRefreshing(false);
                            pageLoadLayout.setVisibility(View.GONE);
                            homelistSiteImage.setVisibility(View.GONE);
                            if (!isFirstGetData) {
                                llNetWorkError.setVisibility(View.VISIBLE);
                            }
                            mIsRequesting = false;
                        }
                    });
                }
            }
        });

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // rvHome gets its load listener only here, and this runs only after data arrives, so
        // load-more starts only after a successful load; repeated calls set the same listeners
        // again.
        if (mHomeFragmentAdapter != null) {
            mHomeFragmentAdapter.setOnClickItemWeChatShareListener(this);
            mHomeFragmentAdapter.setOnHomeItemListener(this);
        }
        rvHome.setOnLoadListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept as an Activity; onItemClick passes it to the login and question
        // screens.
        mContext = (Activity) context;
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing and the analytics page start begin here; onDestroy ends the analytics page.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        MobclickAgent.onPageStart("HomeCardListFragment");
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("HomeCardListFragment");
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        // Required by View.OnClickListener; apart from the tracing pair it does nothing.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onRefresh() {
        // Pulls made before the first initData reply or failure are ignored, and no request is
        // sent.
        if (isOnRefresh) {
            LogUtils.i("ssssss", "onRefreshssssssss");
            RefreshListEvent refreshListEvent = new RefreshListEvent();
            refreshListEvent.setIsRefresh(true);
            // Subscribers to RefreshListEvent on the default EventBus are told that a refresh
            // started.
            EventBus.getDefault().post(refreshListEvent);
            // Refresh uses page 1, "up" and refresh_type 1 with the saved offsets. Unless those
            // offsets are all 0, the reply takes the offset branch, where action decides between
            // prepending and replacing.
            initData(1, "up", 1, mRemark_offset, mQuestion_offset, mDisclosure_offset, mGroup_show_offset, mCollect_show_offset, mSorting_type, mCardType, "");

        }
    }

    @Override
    public void onClickShare(String disclosureId, String disclosureTitle) {
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(getContext());
        } else if (!TextUtils.isEmpty(disclosureId) && !TextUtils.isEmpty(disclosureTitle)) {
            // Titles over 40 characters are cut to their first 39. For example a 45-character
            // title is sent as 39 characters, while one of exactly 40 passes whole.
            if (disclosureTitle.length() > 40) {
                WeChatHelpUtils.shareDisclosureWxWeb("WX_SESSION", disclosureId, "", null, disclosureTitle.substring(0, 39), "");
            } else {
                WeChatHelpUtils.shareDisclosureWxWeb("WX_SESSION", disclosureId, "", null, disclosureTitle, "");
            }


        }
    }

    @Override
    public void onCardClick(int questionID, String cardType, int remarkID, String name, String image, String groupText) {
        // Needs a card type and an attached context. After the login check, types other than
        // GroupShow and CollectQuestion do nothing.
        if (!TextUtils.isEmpty(cardType) && getContext() != null) {
            if (!AppUtil.checkUserLoginState()) {
                LoginActivity.redirectTo(getContext());
            } else if ("GroupShow".equals(cardType)) {
                // Group chat is opened by question id, with the remark id as the last argument;
                // the collect screen below uses only the remark id.
                GroupChatActivity.redirectLocationTo(getContext(), String.valueOf(questionID), "Home", name, image, groupText, String.valueOf(remarkID));
            } else if ("CollectQuestion".equals(cardType)) {
                CollectQuestionDetailsActivity.redirectTo(getContext(), String.valueOf(remarkID));
            }
        }
    }

    @Override
    public void onCardWxShareClick(int questionID, String questionText) {
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(getContext());
        } else if (!TextUtils.isEmpty(questionText)) {
            // Same 40/39 trimming as onClickShare, applied to the question text.
            if (questionText.length() > 40) {
                String subQuestionText = questionText.substring(0, 39);
                WeChatHelpUtils.shareGroupChatExportWxWeb(String.valueOf(questionID), "", null, subQuestionText, 0);
            } else {
                WeChatHelpUtils.shareGroupChatExportWxWeb(String.valueOf(questionID), "", null, questionText, 0);
            }
        }
    }

    @Override
    public void onDisclosureClick(int disclosureId, String disclosureTitle) {
        // Returns without any action when the fragment has no context, before the login check.
        if (getContext() == null) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(getContext());
        } else {
            DisclosureDetailActivity.redirectTo(getContext(), String.valueOf(disclosureId), "");
        }
    }


    @Override
    public void onClickItemWeChat(String wxCodeUrl, String shareTitle, String shareDesc, int shareType) {
        // Logged-out users get a dialog whose cancel and confirm handlers do nothing, instead of
        // the login redirect used by the other handlers.
        if (!AppUtil.checkUserLoginState()) {
            if (getActivity() != null) {
                OverallDialog.newInstance().setContentText("您还没有登录").
                        setClickOutCancel(true).
                        hideCancel(false).
                        setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {
                            }
                        }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {

                            }
                        }).fragmentShow(getActivity());
            }
        } else {
            shareWx(wxCodeUrl, shareTitle, shareDesc, shareType);
        }
    }

    /**
     * 微信分享
     *
     * @param wxCodeUrl
     * @param shareTitle
     */
    private void shareWx(String wxCodeUrl, String shareTitle, String shareDesc, int shareType) {
        // shareType 2 sends the "WX_SHARE_WEB" kind; any other value sends the "WX_SHARE_MINI"
        // kind, both to the same session target.
        if (shareType == 2) {
            WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_SESSION", wxCodeUrl, shareTitle, shareDesc, "", "", "", "");
        } else {
            WeChatHelpUtils.shareWx("WX_SHARE_MINI", "WX_SESSION", wxCodeUrl, shareTitle, shareDesc, "", "", "", "");
        }
    }

    @Override
    public void onItemClick(int position, int question) {
        // Uses mContext from onAttach rather than getContext(); a banned user sees the ban dialog
        // instead of the question screen.
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(mContext);
        } else {
            if (checkUserIsBanned()) {
                return;
            }
            QuestionDetailsActivity.redirectTo(mContext, String.valueOf(question), "", "", "");
        }


    }

    @Override
    public void onRemarkClick(int remarkId, String remarkTitle, int type) {
        if (getContext() == null) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(getContext());
        } else {
            // Type 1 opens the remark detail and type 2 the share detail; any other type does
            // nothing.
            if (type == 1) {
                RemarkDetailsActivity.redirectTo(getContext(), String.valueOf(remarkId), "", "HomeCardListFragment");
            } else if (type == 2) {
                ShareDetailsActivity.redirectTo(getContext(), String.valueOf(remarkId), "");
            }
        }
    }

    private boolean checkUserIsBanned() {
        // A stored ban flag of 1 counts as banned. The dialog cannot be dismissed by back or
        // outside taps and has no cancel button, and confirming opens the ban explanation screen.
        // The dialog instance is kept and reused on later calls.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            if (mOverallDialog == null) {
                mOverallDialog = new OverallDialog();
            }
            mOverallDialog.setContentText("您涉嫌多次恶意操作，已被限制账户使用权限，点击确定了解详情");
            mOverallDialog.interceptBack(true);
            mOverallDialog.setClickOutCancel(false);
            mOverallDialog.hideCancel(true);
            mOverallDialog.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                @Override
                public void setCancelClick() {

                }
            }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                @Override
                public void setConfirmClick() {
                    if (getContext() != null) {
                        BannedCauseActivity.redirectTo(getContext());
                    }
                }
            }).activityShow(getFragmentManager());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLoad() {
        LogUtils.i("TEST8787", isAbleLoading + "-");

        // Load-more is refused while a request runs, after the server reported the end, or while
        // the list or the adapter is missing.
        if (mIsRequesting) {
            return;
        }
        if (mIsEnd) {
            LogUtils.i("TEST8787", "返回1-");
            return;
        }
        if (mListDataBeans == null || mHomeFragmentAdapter == null) {
            LogUtils.i("TEST8787", "返回2-");
            return;
        } else {
            LogUtils.i("DAQDQWD", "mBaseCount:" + mBaseCount);
            LogUtils.i("DAQDQWD", "homeFragmentAdapter:" + (mHomeFragmentAdapter.getItemCount() - 1));
            // When the server's count equals the adapter's item count minus one, every item counts
            // as loaded and the plain footer is shown; for example a count of 20 with 21 adapter
            // items stops here.
            if (mBaseCount == mHomeFragmentAdapter.getItemCount() - 1) {
                LogUtils.i("TEST8787", "返回3-");
                refreshFooterView(2);
                return;
            }
            // A false isAbleLoading is only logged; the request still goes out.
            if (!isAbleLoading) {
                LogUtils.i("TEST8787", "返回4-");
            }
            LogUtils.i("DAQDQWD", "laoding:1");
            // The footer with progress stays while the next page is fetched, until the reply's
            // handling replaces it.
            refreshFooterView(1);
        }
        // Asks for the next page with the saved offsets, refresh_type 2 and "down", so an action-2
        // reply appends.
        initData(mPage, "down", 2, mRemark_offset, mQuestion_offset, mDisclosure_offset, mGroup_show_offset, mCollect_show_offset, mSorting_type, mCardType, "");
    }

    @OnClick(R.id.llRefreshNetWork)
    public void onViewClicked() {
        RefreshListEvent refreshListEvent = new RefreshListEvent();
        refreshListEvent.setIsRefresh(true);
        EventBus.getDefault().post(refreshListEvent);
        initData(mPage, "down", 2, mRemark_offset, mQuestion_offset, mDisclosure_offset, mGroup_show_offset, mCollect_show_offset, mSorting_type, mCardType, "");
    }

    @Override
    public void onLoaddingEnd() {

    }

    @Override
    public void onPause() {
        // isVisible() here is Fragment's own method, not the isVisible field set by
        // setUserVisibleHint.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.HomeCardListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.HomeCardListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.HomeCardListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.HomeCardListFragment");
    }
}
