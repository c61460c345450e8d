/*
 * Shows a home feed: a two-column staggered list of cards loaded page by page from the home list
 * endpoint, under a header of banners, group-category tabs and entry images fetched from a
 * separate banner endpoint, with a rotating search-hint bar above. Network callbacks parse
 * responses with Gson off the main thread and post all view changes to the main-thread handler.
 * Shared paging state (mPageCount, mRemarkOffset, mIsRequesting, mIsEnd) decides whether a
 * response replaces, prepends or appends cards. Pull-to-refresh, load-more at the list end, the
 * network-error retry and the EventBus login, logout and new-post events all feed into initData or
 * into that state.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.BillBoardActivity;
import com.fenrirex.tanma.activity.CardGatherActivity;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.HomeSearchActivity;
import com.fenrirex.tanma.activity.InviteNewUserActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.MyTaskActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.activity.ShareDetailsActivity;
import com.fenrirex.tanma.activity.TanMaWebView;
import com.fenrirex.tanma.adapter.HomeFragmentAdapter;
import com.fenrirex.tanma.adapter.HomeHeaderGroupTabAdapter;
import com.fenrirex.tanma.adapter.HomeRemarkAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HomeHeaderBean;
import com.fenrirex.tanma.bean.HomeRemarkBean;
import com.fenrirex.tanma.bean.HomeRewardBean;
import com.fenrirex.tanma.bean.HomeSearchHintBean;
import com.fenrirex.tanma.bean.eventbus.HomeShareCardEvent;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnLoaddingAnimationEndListener;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.custom.StaggeredGridLayoutManagerWrap;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.AutoSwipeRefreshLayout;
import com.fenrirex.tanma.view.CommonItemDecoration;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.fenrirex.tanma.view.SuperBanner;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener, OnLoaddingAnimationEndListener, RecyclerViewScrollListener.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, HomeFragmentAdapter.OnClickRemarkItemListener, HomeHeaderGroupTabAdapter.OnClickItemListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * The views from fabInviteNewUser to ivHomeListBg are assigned by the view binder when
     * onViewCreated calls ButterKnife.bind, so they are null before that.
     */
    FloatingActionButton fabInviteNewUser;
    PullToRefreshRecyclerView rvHome;
    AutoSwipeRefreshLayout swipeContainer;
    TextView tvQuestionNull;
    LinearLayout llNetWorkError;
    LinearLayout llRefreshNetWork;
    LinearLayout llHomeSiteBg;
    MarqueeView rollSearchMarqueeView;
    LinearLayout llBaseSearch;
    ImageView iv_sign_in;
    LinearLayout pageLoadLayout;
    ImageView ivHomeListBg;
    /**
     * Holds the last parsed feed response. The runnables that initData posts read its offset
     * action when they run on the main thread.
     */
    private HomeRemarkBean mHomeListBean;
    private HomeHeaderBean mHomeHeaderBean;
    /**
     * Holds the header banners from the last successful banner request. While this is null or
     * empty, refresh and retry also refetch the header, and a failed feed request on page 1 shows
     * the error panel.
     */
    private List<HomeHeaderBean.DataBean.BannerListBean> banner_list;
    private RequestOptions mLinkOptions;
    private StaggeredGridLayoutManagerWrap mLayoutManager;
    /**
     * A server-supplied cursor, copied from each successful response's offset data and sent back
     * as remark_offset on the next request; 0 means start from the top.
     */
    private int mRemarkOffset = 0;
    private int mSortingType = 0;
    /**
     * The message code that handler treats as a failed feed request.
     */
    private final int NETWORK_ERROR = 1;
    private boolean isAbleLoading = false;
    private boolean mIsFirstGetData = false;
    /**
     * Handles NETWORK_ERROR by stopping the refresh spinner, setting the footer to state 1 and
     * hiding the loading and placeholder layouts. Only on page 1 with no banners does it swap the
     * empty-list text for the error panel, so a failure while paging keeps the existing cards
     * visible.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NETWORK_ERROR) {
                swipeContainer.setRefreshing(false);
                refreshFooterView(1);
                pageLoadLayout.setVisibility(View.GONE);
                llHomeSiteBg.setVisibility(View.GONE);
                if (mPageCount == 1 && (null == banner_list || banner_list.isEmpty())) {
                    llNetWorkError.setVisibility(View.VISIBLE);
                    tvQuestionNull.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Each initData call sets this; sendMessageToMainHandler sends nothing while it is still null.
     */
    private Message message;
    private Activity activity;
    private int mPageCount = 1;
    private String mContentId;
    /**
     * This is the list handed to the adapter in initView. Responses clear, refill or append to it
     * on the main thread.
     */
    private ArrayList<HomeRemarkBean.DataBean.ListDataBean> mDataBeanArray = new ArrayList<>();
    /**
     * Set from the moment initData starts a request until its callback finishes. initData,
     * onRefresh and onLoad return early while it is set, so initData never starts a second feed
     * request while one is running.
     */
    private boolean mIsRequesting = false;
    /**
     * Set when a "down" load gets code 20002. onLoad then stops paging until a login or logout
     * event clears it.
     */
    private boolean mIsEnd;
    private HomeRemarkAdapter homeFragmentAdapter;
    /**
     * A single footer-state object shared with the adapter; refreshFooterView changes it and
     * passes it back.
     */
    private FooterData mFooterData;
    private int padding = 7;
    private Gson mGson;
    private List<String> mSearchHintList;
    private long mStartTime;
    /**
     * Card width splits the screen into two columns after three gaps of padding dp. Example on a
     * 1080px screen where 7dp is 21px: spacePx = 63 and imageWidth = (1080 - 63) / 2 = 508.
     */
    int spacePx = UIUtils.dp2px(padding) * 3;
    int imageWidth = (UIUtils.getScreenWidth(UIUtils.getContext()) - spacePx) / 2;
    private View homeView;
    private View bannerHeader;
    private SuperBanner banner_one, banner_two;
    private LinearLayout indicator_ly_one, indicator_ly_two;
    /**
     * Maps each banner's show_page value to its index in banner_list, as a string; a repeated
     * show_page keeps the last index.
     */
    private Map<String, String> bannerMap = new HashMap<>();
    /**
     * Holds the image URLs fed to the carousels, built in the same order as the bean lists, so a
     * clicked position indexes both.
     */
    private List<String> stringBannerOneList = new ArrayList<>();
    private List<String> stringBannerTwoList = new ArrayList<>();
    private List<HomeRewardBean.DataBean.RewardListBean> rewardListBeans;
    private TextView tv_group_num;
    /**
     * Holds activity_status from the header data; "1" shows the invite button and "2" hides it.
     */
    private String fabButtonIsVisible;
    private RecyclerView rvGroupTab;
    private List<HomeHeaderBean.DataBean.GroupTypeDataBean.TypeDataBean> type_data = new ArrayList<>();
    private ImageView iv_no_data, iv_question, iv_hero_list, iv_banner_two;
    private List<HomeHeaderBean.DataBean> mHeaderBeanList;
    private List<HomeHeaderBean.DataBean.BannerListBean> bannerOneList;
    private List<HomeHeaderBean.DataBean.BannerListBean> bannerTwoList;
    private OverallDialog mOverallDialog;
    private HomeHeaderGroupTabAdapter tabAdapter;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for Glide loads, adapter construction and navigation that need an Activity; the
        // cast fails if the host context is not an Activity.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.HomeFragment", container);
        // The inflated view is kept in homeView because onViewCreated binds against it and
        // setHeaderView later finds the invite label in it.
        homeView = inflater.inflate(R.layout.fragment_home, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.HomeFragment");
        return homeView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the following calls use swipeContainer, rvHome and
        // rollSearchMarqueeView, which are null until then. autoRefresh runs before initView
        // registers this fragment as the refresh listener.
        ButterKnife.bind(this, homeView);
        swipeContainer.autoRefresh();
        initView();
        getHomeSearchHint();
    }

    /**
     * 账号被限制时弹窗提示，返回是否被限制
     */
    private boolean checkUserIsBanned() {
        // A stored flag of 1 means the account is restricted. The dialog is created once and
        // reused, cannot be closed by back, an outside tap or a cancel button, and its confirm
        // action opens the ban-details page when a context exists. The method returns true only
        // when it shows the dialog.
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
        }
        return false;
    }

    private void getHomeSearchHint() {
        // Failures, non-success statuses, non-200 codes and empty data are all ignored, leaving
        // the marquee as it was.
        TMNetWork.doGet(HomeFragment.class.getSimpleName(), "/search/getSearchWord", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String dataStr = response.body().string();
                LogUtils.i("TESTSEARCH", "search:" + dataStr);
                if (!response.isSuccessful()) {
                    return;
                }
                if (mGson == null) {
                    mGson = new Gson();
                }
                // The Gson instance is created on first use and kept for later hint responses.
                HomeSearchHintBean searchHintBean = mGson.fromJson(dataStr, HomeSearchHintBean.class);
                if (searchHintBean == null || searchHintBean.getCode() != 200) {
                    return;
                }
                List<List<String>> lists = searchHintBean.getData();
                if (lists == null || lists.size() <= 0) {
                    return;
                }
                // Only the first inner list of the nested data is shown; any later lists are
                // dropped.
                List<String> searchList = lists.get(0);
                if (searchList == null || searchList.size() <= 0) {
                    return;
                }
                // The marquee is a view, so the list is set on the main thread. mSearchHintList is
                // assigned there too, on the same thread that reads it for clicks.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mSearchHintList = searchList;
                        rollSearchMarqueeView.startWithList(mSearchHintList);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(OutLoginEvent event) {
        // Resets paging so the next request starts at offset 0, page 1, with default sorting and
        // load-more re-enabled. No request is made here.
        if (null != event && event.isOutLogin()) {
            mIsEnd = false;
            mRemarkOffset = 0;
            mSortingType = 0;
            mPageCount = 1;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent event) {
        // Applies the same paging reset as logout, after a successful login.
        if (null != event && event.isSuccess()) {
            mIsEnd = false;
            mRemarkOffset = 0;
            mSortingType = 0;
            mPageCount = 1;
        }
    }

    /**
     * 发布新的内容回调刷新使用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareCardEvent(HomeShareCardEvent event) {
        if (null == event) {
            return;
        }
        // Builds one card from the event with zero views and likes and passes it to the adapter's
        // refreshHeadData. The type is 1 for a "remarkCard" event and 2 for anything else, the
        // same values onRemarkClick uses to choose the detail page.
        HomeRemarkBean.DataBean.ListDataBean dataBean = new HomeRemarkBean.DataBean.ListDataBean();
        dataBean.setGroup_id(event.getGroupId());
        dataBean.setRemark(event.getContent());
        dataBean.setRemark_id(event.getRemarkId());
        dataBean.setRemark_img_url(event.getSharePic());
        dataBean.setGroup_name(event.getGroupName());
        dataBean.setRemark_looks_num("0");
        dataBean.setAgree_num(0);
        if (event.getEvent().equals("remarkCard")) {
            dataBean.setRemark_type(1);
        } else {
            dataBean.setRemark_type(2);
        }
        List<HomeRemarkBean.DataBean.ListDataBean> list = new ArrayList<>();
        list.add(dataBean);
        // setImageData starts loading the picture and returns the same list at once; the card's
        // bitmap and size are filled in when that load completes.
        List<HomeRemarkBean.DataBean.ListDataBean> dataBeans = setImageData(list);
        if (null != rvHome && null != homeFragmentAdapter) {
            homeFragmentAdapter.refreshHeadData(dataBeans);
        }
        ToastUtils.showLongToast("发布成功");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        // Paired with unregister in onDestroy. mStartTime, taken next, is the start point that
        // visitTimeRecord measures from.
        EventBus.getDefault().register(this);
        mStartTime = System.currentTimeMillis();
        MobclickAgent.onPageStart(HomeFragment.class.getSimpleName()); //统计页面
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd(HomeFragment.class.getSimpleName()); //统计页面
        super.onDestroy();
    }

    private void initView() {
        if (mLinkOptions == null) {
            //设置圆角属性
            mLinkOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        swipeContainer.setColorSchemeColors(UIUtils.getColor(R.color.orange), UIUtils.getColor(R.color.orange2), UIUtils.getColor(R.color.orange3), UIUtils.getColor(R.color.orange4));
        // Sets up a two-column vertical staggered layout, using the wrap subclass rather than the
        // stock manager.
        mLayoutManager = new StaggeredGridLayoutManagerWrap(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(mLayoutManager);
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(14, 14, 14);
        rvHome.addItemDecoration(commonItemDecoration);

        if (mFooterData == null) {
            // The footer starts hidden, with no progress bar and an empty title.
            mFooterData = new FooterData(false, false, "");
        }
        if (null == homeFragmentAdapter) {
            // The adapter receives mDataBeanArray, mFooterData and this fragment as its
            // remark-click listener. It is created only when null, so it survives view recreation
            // and is reattached to the new rvHome.
            homeFragmentAdapter = new HomeRemarkAdapter(activity, mDataBeanArray, mFooterData, this);
        }

        rvHome.setAdapter(homeFragmentAdapter);
        rvHome.setLoading(false);
        // The header is inflated now but is attached to the adapter only once header data arrives
        // in setHeaderView.
        setHomeHeader(rvHome);
        swipeContainer.setOnRefreshListener(this);
        rollSearchMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (null == getContext() || !AppUtil.isDoubleClick()) {
                    return;
                }
                // The marquee position can exceed the hint list, for example before hints arrive.
                // In that case search opens with an empty query instead of indexing past the end.
                if (null != mSearchHintList && (mSearchHintList.size() > rollSearchMarqueeView.getPosition())) {
                    HomeSearchActivity.redirectTo(getContext(), mSearchHintList.get(rollSearchMarqueeView.getPosition()));
                } else {
                    HomeSearchActivity.redirectTo(getContext(), "");
                }
            }
        });
    }

    public void setHomeHeader(PullToRefreshRecyclerView recyclerView) {

        // Inflated with recyclerView as the parent only for layout params, without attaching,
        // since the adapter places the header itself.
        bannerHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_home_header, recyclerView, false);
        iv_no_data = bannerHeader.findViewById(R.id.iv_no_data);
        tv_group_num = bannerHeader.findViewById(R.id.tv_group_num);
        banner_one = bannerHeader.findViewById(R.id.banner_one);
        indicator_ly_one = bannerHeader.findViewById(R.id.indicator_ly_one);
        iv_banner_two = bannerHeader.findViewById(R.id.iv_banner_two);
        iv_question = bannerHeader.findViewById(R.id.iv_question);
        iv_hero_list = bannerHeader.findViewById(R.id.iv_hero_list);
        banner_two = bannerHeader.findViewById(R.id.banner_two);
        indicator_ly_two = bannerHeader.findViewById(R.id.indicator_ly_two);
        rvGroupTab = bannerHeader.findViewById(R.id.rv_group_tab);
        // These three header images go through onClick rather than onViewClicked, because they
        // live in the inflated header, which the view binder never sees.
        iv_question.setOnClickListener(HomeFragment.this::onClick);
        iv_hero_list.setOnClickListener(HomeFragment.this::onClick);
        iv_banner_two.setOnClickListener(HomeFragment.this::onClick);

    }

    /**
     * 请求数据
     */
    public void initData(int pageCount, String moveType, int requestNetType, int remarkOffset, int sortingType, String type) {
        LogUtils.i("TESTIIIIIIII", "mPageCount:" + pageCount);
        LogUtils.i("TESTIIIIIIII", "remark_offset:" + remarkOffset);
        LogUtils.i("TESTIIIIIIII", "sortingType:" + sortingType);
        LogUtils.i("TESTIIIIIIII", "type:" + type);
        // mPageCount takes the requested page even when the call then returns early. The callbacks
        // below read mPageCount when they run, not the value passed in.
        mPageCount = pageCount;
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        message = new Message();
        // remark_offset is the server cursor, page is 1-based, refresh_type is 1 for refresh or
        // retry and 2 for load-more, and sorting type and card type are passed through; a missing
        // user id is sent as empty. Example: the first load sends remark_offset=0 with page=1 and
        // refresh_type=1.
        String url = "/home/getHomePageList?remark_offset=" + remarkOffset + "&user_id=" + (TextUtils.isEmpty(AppUtil.getUserId()) ? "" : AppUtil.getUserId()) + "&page=" + mPageCount + "&refresh_type=" + requestNetType + "&sorting_type=" + sortingType + "&crad_type=" + type;
        TMNetWork.doGet(HomeFragment.class.getSimpleName(), url, new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A failure goes through the NETWORK_ERROR handler, and mIsRequesting is cleared
                // right after so a retry can start.
                sendMessageToMainHandler(NETWORK_ERROR);
                mIsRequesting = false;
                LogUtils.i("TESTIIIIIIII", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                LogUtils.i(response + "");
                // The body can be read only once, so it is read here and reused for logging and
                // parsing.
                String dataStr = response.body().string();
                LogUtils.i("TESTIIIIIIII", mPageCount + dataStr);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mHomeListBean = gson.fromJson(dataStr, HomeRemarkBean.class);
                    if (null != mHomeListBean && null != mHomeListBean.getData() && mHomeListBean.getCode() == 200) {
                        // This is the replace case: offset 0 on page 1, as on the first load or
                        // after a login or logout reset. The whole card list is rebuilt on the
                        // main thread.
                        if (remarkOffset == 0 && mPageCount == 1) {
                            List<HomeRemarkBean.DataBean.ListDataBean> dataBeans = setImageData(mHomeListBean.getData().getList_data());
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {

                                @Override
                                public void run() {
                                    if (mDataBeanArray == null) {
                                        mDataBeanArray = new ArrayList<>();
                                    }
                                    ivHomeListBg.setVisibility(View.GONE);
                                    llHomeSiteBg.setVisibility(View.GONE);
                                    iv_no_data.setVisibility(View.GONE);
                                    llNetWorkError.setVisibility(View.GONE);
                                    swipeContainer.setRefreshing(false);
                                    tvQuestionNull.setVisibility(View.GONE);
                                    mDataBeanArray.clear();
                                    mDataBeanArray.addAll(dataBeans);
                                    // initListener attaches the load-more listener. Only the two
                                    // replace paths reach it, so paging cannot start before a full
                                    // page has loaded.
                                    initListener();
                                    refreshFooterView(2);
                                    pageLoadLayout.setVisibility(View.GONE);
                                }
                            });
                        } else if (remarkOffset > 0 || mPageCount > 1) {
                            List<HomeRemarkBean.DataBean.ListDataBean> listDataBeans = setImageData(mHomeListBean.getData().getList_data());
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    llHomeSiteBg.setVisibility(View.GONE);
                                    ivHomeListBg.setVisibility(View.GONE);
                                    if (mDataBeanArray != null && mDataBeanArray.size() >= 0) {
                                        tvQuestionNull.setVisibility(View.GONE);
                                        swipeContainer.setRefreshing(false);
                                        iv_no_data.setVisibility(View.GONE);
                                        llNetWorkError.setVisibility(View.GONE);
                                        if (2 == mHomeListBean.getData().getOffset_data().getAction()) { //向上向下滑动
                                            if ("up".equals(moveType)) {
                                                if (null != homeFragmentAdapter) {
                                                    homeFragmentAdapter.refreshHeadData(listDataBeans);
                                                    rvHome.scrollToPosition(0);
                                                }
                                            } else if ("down".equals(moveType)) {
                                                mDataBeanArray.addAll(listDataBeans);
                                                refreshFooterView(0);
                                                swipeContainer.setRefreshing(false);
                                            }
                                        } else if (1 == mHomeListBean.getData().getOffset_data().getAction()) { //刷新
                                            // This is a server-ordered reset; paging restarts, so
                                            // the next onLoad requests page 2.
                                            mPageCount = 1;
                                            mDataBeanArray.clear();
                                            mDataBeanArray.addAll(listDataBeans);
                                            swipeContainer.setRefreshing(false);
                                            initListener();
                                            refreshFooterView(2);
                                            pageLoadLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    // Clearing the loading flag lets the list report its end again
                                    // for the next load-more.
                                    if (null != rvHome) {
                                        rvHome.setLoading(false);
                                    }
                                }
                            });
                        }
                        // Runs on the network thread right after posting, so the cursor for the
                        // next request is updated before the posted UI work runs.
                        mRemarkOffset = mHomeListBean.getData().getOffset_data().getRemark_offset();
                        mIsRequesting = false;
                    } else if (null != mHomeListBean && (mHomeListBean.getCode() == 20002)) { //加载完毕
                        mIsRequesting = false;
                        if ("down".equals(moveType)) {
                            mIsEnd = true;
                        }
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ivHomeListBg.setVisibility(View.GONE);
                                llHomeSiteBg.setVisibility(View.GONE);
                                pageLoadLayout.setVisibility(View.GONE);
                                swipeContainer.setRefreshing(false);
                                llNetWorkError.setVisibility(View.GONE);
                                iv_no_data.setVisibility(View.GONE);
                                if (null == mDataBeanArray || mDataBeanArray.size() == 0) {
                                    tvQuestionNull.setVisibility(View.VISIBLE);
                                } else {
                                    refreshFooterView(2);
                                }
                            }
                        });
                    } else {
                        // Any other parsed code, a null parse result or missing data just stops
                        // the spinners and hides the footer.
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
                    // For a non-success HTTP status, mIsRequesting is cleared inside the posted
                    // runnable, so it stays set until the main thread runs it. The error panel
                    // shows only on page 1 with no banners.
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            llHomeSiteBg.setVisibility(View.GONE);
                            swipeContainer.setRefreshing(false);
                            pageLoadLayout.setVisibility(View.GONE);
                            mIsRequesting = false;
                            if (mPageCount == 1 && (null == banner_list || banner_list.isEmpty())) {
                                llNetWorkError.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }


    public List<HomeRemarkBean.DataBean.ListDataBean> setImageData(List<HomeRemarkBean.DataBean.ListDataBean> listDataBeans) {

        // Starts one Glide bitmap load per card at original size, with high priority and the
        // rounded-corner options, and returns the same list immediately. When a load succeeds,
        // pictureSize receives that card's index through finalI, an effectively final copy of i
        // that the anonymous target can capture. A failed load goes to Glide's error drawable and
        // never reaches onResourceReady, so that card gets no bitmap or size.
        for (int i = 0; i < listDataBeans.size(); i++) {
            final int finalI = i;
            Glide.with(activity)
                    .asBitmap()
                    .load(listDataBeans.get(i).getRemark_img_url())
                    .placeholder(R.mipmap.group_list_head_normal)
                    .error(R.mipmap.group_list_head_normal)
                    .fallback(R.mipmap.group_list_head_normal)
                    .priority(Priority.HIGH)
                    .apply(mLinkOptions)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            int bitmapHeight = resource.getHeight();
                            int bitmapWidth = resource.getWidth();
                            pictureSize(resource, bitmapHeight, bitmapWidth, listDataBeans, finalI);
                        }
                    });


        }
        return listDataBeans;
    }


    /**
     * 裁剪逻辑
     * 可以获得原图进行裁剪
     */
    public void pictureSize(Bitmap bitmap, int bitmapHeight, int bitmapWidth, List<HomeRemarkBean.DataBean.ListDataBean> listDataBeans, int finalI) {

        // The width is cast to float before dividing; otherwise 400/300 would truncate to 1. Every
        // branch below sets the display width to imageWidth and derives the height from the shown
        // ratio.
        float bitmapScale = (float) (bitmapWidth) / bitmapHeight;
        //加载到内存，进行裁剪生成新的bitmap

        //长图
        if (bitmapScale >= 3.0f) {
            Bitmap wbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapHeight * 3, bitmapHeight, null, false);
            int ivHeight = imageWidth / 3;
            listDataBeans.get(finalI).setIvWidth(imageWidth);
            listDataBeans.get(finalI).setIvHeight(ivHeight);
            listDataBeans.get(finalI).setBitmap(wbitmap);
            return;
        } else if (3.0f > bitmapScale && bitmapScale >= 2.5) {    //当前宽图
            // A ratio from 2.5 up to 3 is cropped from the left to 2.5:1. Example: 560x200 (ratio
            // 2.8) becomes 500x200 and is shown 203 high for imageWidth 508.
            int bmpWidth = (int) (bitmapHeight * 2.5);
            Bitmap wbitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bitmapHeight, null, false);
            int ivHeight = (int) (imageWidth / 2.5);
            listDataBeans.get(finalI).setIvWidth(imageWidth);
            listDataBeans.get(finalI).setIvHeight(ivHeight);
            listDataBeans.get(finalI).setBitmap(wbitmap);
        } else if (2.5 > bitmapScale && bitmapScale > 0.4) {//普通长方形
            // A ratio between 0.4 and 2.5 keeps the whole bitmap and scales the height. Example:
            // 400x300 (ratio 1.33) is shown 381 high at width 508.
            int ivHeight = (int) (imageWidth / bitmapScale);
            listDataBeans.get(finalI).setIvWidth(imageWidth);
            listDataBeans.get(finalI).setIvHeight(ivHeight);
            listDataBeans.get(finalI).setBitmap(bitmap);
        } else if (0.4 >= bitmapScale && bitmapScale > 0) {
            // A ratio of 0.4 or less is cropped from the top to width:height = 1:2.5. Example:
            // 200x1000 (ratio 0.2) becomes 200x500 and is shown 1270 high at width 508.
            Bitmap wbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, (int) (bitmapWidth / 0.4), null, false);
            int ivHeight = (int) (imageWidth / 0.4);
            listDataBeans.get(finalI).setIvWidth(imageWidth);
            listDataBeans.get(finalI).setIvHeight(ivHeight);
            listDataBeans.get(finalI).setBitmap(wbitmap);
        } else if (0.3 >= bitmapScale && bitmapScale > 0) {
            Bitmap wbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapWidth * 3, null, false);
            int ivHeight = imageWidth * 3;
            listDataBeans.get(finalI).setIvWidth(imageWidth);
            listDataBeans.get(finalI).setIvHeight(ivHeight);
            listDataBeans.get(finalI).setBitmap(wbitmap);
        }
    }


    public void getHeaderData() {
        // Failures, non-success statuses and non-200 codes are silent, leaving the header
        // unattached. Refresh and retry refetch it only while banner_list is null or empty.
        TMNetWork.doGet(HomeFragment.class.getSimpleName(), "/home/getHomePageBanner", new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String dataStr = response.body().string();

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mHomeHeaderBean = gson.fromJson(dataStr, HomeHeaderBean.class);
                    LogUtils.i("TESTDATA", dataStr);
                    if (mHomeHeaderBean.getCode() == 200) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llHomeSiteBg.setVisibility(View.GONE);
                                banner_list = mHomeHeaderBean.getData().getBanner_list();
                                // The two location lists are created once and then only appended
                                // to.
                                if (bannerOneList == null) {
                                    bannerOneList = new ArrayList<>();
                                }
                                if (bannerTwoList == null) {
                                    bannerTwoList = new ArrayList<>();
                                }
                                // Splits banners by location: 1 goes to the top carousel and 2 to
                                // the second slot, while any other location is recorded only in
                                // bannerMap.
                                for (int i = 0; i < banner_list.size(); i++) {

                                    bannerMap.put(String.valueOf(banner_list.get(i).getShow_page()), String.valueOf(i));
                                    if (banner_list.get(i).getLocation() == 1) {
                                        bannerOneList.add(banner_list.get(i));
                                    } else if (banner_list.get(i).getLocation() == 2) {
                                        bannerTwoList.add(banner_list.get(i));
                                    }

                                }

                                // Runs after the lists are filled, since setHeaderView passes them
                                // on to setBannerHeader.
                                setHeaderView(mHomeHeaderBean.getData());


                            }
                        });

                    }
                }

            }
        });
    }

    private void sendMessageToMainHandler(int what) {
        // Sends a message carrying only the what code to handler. Nothing is sent until initData
        // has created message at least once.
        if (message != null && handler != null) {
            Message msg = handler.obtainMessage(message.what, message.obj);
            if (msg != null) {
                msg = new Message();
                msg.what = what;
                handler.sendMessage(msg);
            } else {
                message.what = what;
                handler.sendMessage(message);
            }
        }
    }


    /**
     * banner头
     */
    public void setBannerHeader(List<HomeHeaderBean.DataBean.BannerListBean> bannerOneList, List<HomeHeaderBean.DataBean.BannerListBean> bannerTwoList) {
        // Each banner's image URL is appended to the string list, and carousel clicks look up the
        // bean at the same position in the list passed in. An empty or null top list leaves the
        // first carousel untouched.
        if (null != bannerOneList && bannerOneList.size() > 0) {
            for (int i = 0; i < bannerOneList.size(); i++) {
                stringBannerOneList.add(bannerOneList.get(i).getBanner_image());
            }
            // 创建banner对象
            banner_one.setDataOrigin(stringBannerOneList)
                    .setRoundRadius(20)
                    .setViewPagerScroller(1000)
                    .setItemPadding(0)
                    .setIndicatorLayoutParam(indicator_ly_one, R.drawable.indicator_select, 6, 6, 10);
            banner_one.setOnItemClickListener(new SuperBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    jumpDetailActivity(bannerOneList.get(position));
                    UmCtEventUtils.clickPointEvent("click_banner_event", HomeFragment.class.getSimpleName());
                }
            });
            // 启动轮播图
            banner_one.start();
        }

        if (null != bannerTwoList && bannerTwoList.size() > 0) {

            for (int i = 0; i < bannerTwoList.size(); i++) {
                stringBannerTwoList.add(bannerTwoList.get(i).getBanner_image());
            }

            // A single second-slot banner becomes a static image. Its clicks reach onClick through
            // iv_banner_two, which opens bannerTwoList.get(0).
            if (bannerTwoList.size() == 1) {
                Glide.with(this)
                        .load(bannerTwoList.get(0).getBanner_image())
                        .apply(mLinkOptions)
                        .error(R.mipmap.place_holder_bg)
                        .placeholder(R.mipmap.place_holder_bg)
                        .fallback(R.mipmap.place_holder_bg)
                        .into(iv_banner_two);
                banner_two.setVisibility(View.GONE);
                indicator_ly_two.setVisibility(View.GONE);
                iv_banner_two.setVisibility(View.VISIBLE);
            } else if (bannerTwoList.size() > 1) {
                banner_two.setVisibility(View.VISIBLE);
                indicator_ly_two.setVisibility(View.VISIBLE);
                iv_banner_two.setVisibility(View.GONE);
                // 创建banner对象
                banner_two.setDataOrigin(stringBannerTwoList)
                        .setRoundRadius(20)
                        .setViewPagerScroller(1000)
                        .setItemPadding(0)
                        .setIndicatorLayoutParam(indicator_ly_two, R.drawable.indicator_select, 6, 6, 10);
                banner_two.setOnItemClickListener(new SuperBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        jumpDetailActivity(bannerTwoList.get(position));
                        UmCtEventUtils.clickPointEvent("click_link_banner_event", HomeFragment.class.getSimpleName());
                    }
                });
                // 启动轮播图
                banner_two.start();
            }

        }

    }

    public void setHeaderView(HomeHeaderBean.DataBean homeHeaderBean) {
        // The header is attached only when both the adapter and the data exist; the rest of the
        // method assumes homeHeaderBean is non-null.
        if (null != homeFragmentAdapter && homeHeaderBean != null) {
            homeFragmentAdapter.setBannerHeader(bannerHeader);
            // A header inserted above the cards stays above the list's top unless it scrolls there.
            rvHome.scrollToPosition(0);

        }
        if (mHeaderBeanList == null) {
            mHeaderBeanList = new ArrayList<>();
        }
        fabButtonIsVisible = homeHeaderBean.getActivity_status();
        // "1" shows both the invite button and its label and "2" hides both; any other value
        // leaves them as they were.
        if (fabButtonIsVisible.equals("1")) {
            fabInviteNewUser.show();
            homeView.findViewById(R.id.tvInviteNewUser).setVisibility(View.VISIBLE);
        } else if (fabButtonIsVisible.equals("2")) {
            fabInviteNewUser.hide();
            homeView.findViewById(R.id.tvInviteNewUser).setVisibility(View.GONE);
        }

        // Highlights the user count, with the span running from index 1, just after 有, to the last
        // 人. Example: a count of 128 gives "有128人正在群里热聊,快来看看吧!", and the span covers indexes 1 to
        // 4 exclusive, the text "128", which gets the color and a 14dp size.
        String str = "有" + homeHeaderBean.getGroup_type_data().getUser_count() + "人正在群里热聊,快来看看吧!";
        SpannableString spannableString = new SpannableString("有" + homeHeaderBean.getGroup_type_data().getUser_count() + "人正在群里热聊,快来看看吧!");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB4616")), 1, str.lastIndexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 1, str.lastIndexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_group_num.setText(spannableString);
        type_data = homeHeaderBean.getGroup_type_data().getType_data();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGroupTab.setLayoutManager(linearLayoutManager);
        // A new tab adapter is built for each header load, with this fragment as the listener that
        // receives onClickItem.
        tabAdapter = new HomeHeaderGroupTabAdapter(getActivity(), type_data, this);
        rvGroupTab.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        LogUtils.i("BANNER", bannerOneList.size() + "你好" + bannerTwoList.size());
        setBannerHeader(bannerOneList, bannerTwoList);
        // Index 0 of img_list goes to iv_question and index 2 to iv_hero_list, so the list needs
        // at least three entries; index 1 is only logged.
        Glide.with(this)
                .load(homeHeaderBean.getImg_list().get(0).getBig_url())
                .error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal)
                .fallback(R.mipmap.group_list_head_normal)
                .apply(mLinkOptions)
                .into(iv_question);
        Glide.with(this)
                .load(homeHeaderBean.getImg_list().get(2).getBig_url())
                .apply(mLinkOptions)
                .error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal)
                .fallback(R.mipmap.group_list_head_normal)
                .into(iv_hero_list);
        LogUtils.i("IMAGRURL", homeHeaderBean.getImg_list().get(0).getBig_url() + homeHeaderBean.getImg_list().get(1));
    }

    /**
     * 根据点击banner的位置判断的跳转
     */
    public void jumpDetailActivity(HomeHeaderBean.DataBean.BannerListBean bannerListBean) {

        // banner_content is Base64 text that decodes to a JSON string kept in mContentId, and
        // banner_type picks the destination. Types 1 to 6 and 8 require login and open the login
        // page instead when logged out; type 7 needs no login. A parse error or missing key is
        // printed and nothing opens, and unknown types do nothing.
        mContentId = new String(Base64.decode(bannerListBean.getBanner_content().getBytes(), Base64.DEFAULT));
        LogUtils.i("jumpDetailActivity", bannerListBean.getBanner_type() + "");
        switch (bannerListBean.getBanner_type()) {
            case 1:  //各个创建群的详情
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;

                }
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(mContentId);
                    GroupChatActivity.redirectTo(getContext(), jsonObject1.getString("group_id") == null ? "" : jsonObject1.getString("group_id"), jsonObject1.getString("group_name"), "", jsonObject1.getString("group_url"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2: //留言详情
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;

                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(mContentId);
                    RemarkDetailsActivity.redirectTo(getContext(), jsonObject.getString("remark_id") == null ? "" : jsonObject.getString("remark_id"), "", "HomeFragment");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;

                }
                JSONObject jsonObject3 = null;
                try {
                    jsonObject3 = new JSONObject(mContentId);
                    QuestionDetailsActivity.redirectTo(activity, jsonObject3.getString("question_id") == null ? "" : jsonObject3.getString("question_id"), "", "", "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;

                }
                JSONObject jsonObject4 = null;
                try {
                    jsonObject4 = new JSONObject(mContentId);
                    DisclosureDetailActivity.redirectTo(getContext(), jsonObject4.getString("disclosure_id") == null ? "" : jsonObject4.getString("disclosure_id"), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5: //定位到群聊消息
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;
                }
                JSONObject jsonObject5 = null;
                try {
                    jsonObject5 = new JSONObject(mContentId);
                    // Opens a group chat positioned at one message, identified by msg_seq plus the
                    // group id, name and show id from the JSON.
                    GroupChatActivity.redirectLocationTo(getContext(),
                            jsonObject5.getString("msg_seq") == null ? "" : jsonObject5.getString("msg_seq"),
                            "Home",
                            jsonObject5.getString("group_id") == null ? "" : jsonObject5.getString("group_id"),
                            jsonObject5.getString("group_name") == null ? "" : jsonObject5.getString("group_name"),
                            "",
                            jsonObject5.getString("group_show_id") == null ? "" : jsonObject5.getString("group_show_id"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 6:  //邀新卡
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;
                }
                InviteNewUserActivity.redirectTo(getContext());
                break;
            case 7: //热话号外
                try {
                    JSONObject jsonObject7 = new JSONObject(mContentId);
                    // An empty url stops here. Otherwise the in-app web view opens and both
                    // banner-click events are recorded with the url.
                    String url = jsonObject7.getString("url");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    LogUtils.i("TESTWEB", "url:" + url);
                    TanMaWebView.redirectTo(getContext(), url, "热群", HomeFragment.class.getSimpleName());
                    UmCtEventUtils.upClickBanner(HomeFragment.class.getSimpleName(), "0");
                    UmCtEventUtils.upClickLinkBanner(HomeFragment.class.getSimpleName(), url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 8:  //收藏卡
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(activity);
                    return;
                }
                mContentId = new String(Base64.decode(bannerListBean.getBanner_content().getBytes(), Base64.DEFAULT));
                JSONObject jsonObject8 = null;
                try {
                    jsonObject8 = new JSONObject(mContentId);
                    CollectQuestionDetailsActivity.redirectTo(activity, jsonObject8.getString("collect_question_id") == null ? "" : jsonObject8.getString("collect_question_id"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.fenrirex.tanma.fragment.HomeFragment");
        // The marquee flips only between onStart and onStop, where it is stopped again.
        rollSearchMarqueeView.startFlipping();
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.HomeFragment");
    }

    @Override
    public void onStop() {
        rollSearchMarqueeView.stopFlipping();
        super.onStop();

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh is ignored while a request runs. It asks for page 1 "up" with the
        // current cursor, so only a load with cursor 0 hits initData's replace case, while later
        // refreshes follow the server's offset action. The header is refetched only while banners
        // are still missing.
        if (mIsRequesting)
            return;
        mPageCount = 1;
        initData(1, "up", 1, mRemarkOffset, mSortingType, "3");
        if (mHomeHeaderBean == null || (banner_list == null || banner_list.isEmpty())) {
            getHeaderData();
        }
    }

    @Override
    public void onLoad() {
        LogUtils.i("TEST8787", (isAbleLoading) + "-");
        // Load-more stops while a request is in flight, after the end was reached, or without a
        // list or adapter. Otherwise it advances the page before requesting, shows the footer
        // spinner and requests "down" with refresh_type 2. Example: after page 1, this sends
        // page=2.
        if (mIsRequesting) {
            return;
        }
        if (mIsEnd) {
            LogUtils.i("TEST8787", "返回1-");

            return;
        }

        if (mDataBeanArray == null || homeFragmentAdapter == null) {
            LogUtils.i("TEST8787", "返回2-");

            return;
        }

        mPageCount++;
        refreshFooterView(1);
        initData(mPageCount, "down", 2, mRemarkOffset, mSortingType, "3");

    }

    private void refreshFooterView(int loading) {
        //-1 没有， 0 请求结束， 1 正在请求， 2 设置加载完毕
        LogUtils.i("DAQDQWD", "laoding:" + loading);
        // Every listed state clears rvHome's loading flag before the footer fields are set. Values
        // other than -1, 0, 1 and 2 leave the footer data unchanged, but it is still pushed to the
        // adapter below.
        switch (loading) {
            case -1:
            case 0:
                rvHome.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvHome.setLoading(false);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
            case 2:
                rvHome.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
        }
        if (homeFragmentAdapter != null) {
            homeFragmentAdapter.refreshFooterData(mFooterData);
        }
    }

    private void initListener() {
        rvHome.setOnLoadListener(this);
    }

    /**
     * Stores whole seconds since onCreate for pageId; for example, 95,400 ms elapsed is stored as
     * "95". It does nothing for an empty pageId.
     */
    public void visitTimeRecord(String pageId) {
        long endTime = System.currentTimeMillis();
        if (mStartTime == 0 || endTime == 0 || TextUtils.isEmpty(pageId)) {
            return;
        }
        DaoUtils.setVisitTimeSpentList(pageId, String.valueOf((endTime - mStartTime) / 1000));
    }


    public void onViewClicked(View view) {
        // Receives clicks from the five views the binder wires up.
        switch (view.getId()) {
            case R.id.fabInviteNewUser:
                InviteNewUserActivity.redirectTo(getContext());
                // Only the transition override is gated by AppUtil.isDoubleClick; the redirect
                // above always runs.
                if (AppUtil.isDoubleClick() && getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }

                break;

            case R.id.rollSearchMarqueeView: //首页搜索框
            case R.id.llBaseSearch:
                if (null == getContext() || !AppUtil.isDoubleClick()) {
                    return;
                }
                // Opens search prefilled with the hint the marquee is currently showing when its
                // position is within the hints, otherwise with an empty query.
                if (null != mSearchHintList && (mSearchHintList.size() > rollSearchMarqueeView.getPosition())) {
                    HomeSearchActivity.redirectTo(getContext(), mSearchHintList.get(rollSearchMarqueeView.getPosition()));
                } else {
                    HomeSearchActivity.redirectTo(getContext(), "");
                }
                break;
            case R.id.iv_sign_in:  //签到
                if (getContext() != null) {
                    MyTaskActivity.redirectTo(getContext());
                    UmCtEventUtils.clickPointEvent("click_signIn_page_event", HomeFragment.class.getSimpleName());
                }

                break;
            case R.id.llRefreshNetWork: //点击刷新 重新请求
                // The retry requests page 1 with the current cursor; initData itself drops the
                // call if a request is already running.
                initData(1, "up", 1, mRemarkOffset, mSortingType, "3");
                if (mHomeHeaderBean == null || (banner_list == null || banner_list.isEmpty())) {
                    getHeaderData();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the header views. Every return path calls onClickEventExit, so each enter hook
        // is matched by exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_banner_two:  //热话号外
                if (AppUtil.isDoubleClick()) {
                    if (null != bannerTwoList && !bannerTwoList.isEmpty()) {
                        jumpDetailActivity(bannerTwoList.get(0));
                    }
                }
                break;
            case R.id.iv_hero_list:  //悬赏、英雄榜
                if (AppUtil.isDoubleClick()) {
                    UmCtEventUtils.clickPointEvent("click_hero_page_event", HomeFragment.class.getSimpleName());
                    BillBoardActivity.redirectTo(activity, "0");
                }
                break;
            case R.id.iv_question:  //悬赏奖励
                if (AppUtil.isDoubleClick()) {
                    UmCtEventUtils.clickPointEvent("click_reward_page_event", HomeFragment.class.getSimpleName());
                    CardGatherActivity.redirectTo(activity, 0);
                }
                break;
            // The tv_group_* cases require login and open the group index for type_data at fixed
            // positions 0 to 3, while tv_group_more opens the full association list.
            case R.id.tv_group_one: //快速获取创建群一级分类的结果;数据驱动的方式
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(getContext());
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    if (type_data != null && !type_data.isEmpty()) {
                        AssociationActivity.redirectToGroupIndex(activity, type_data.get(0).getId(), HomeFragment.class.getSimpleName());
                    }
                    UmCtEventUtils.clickPointEvent("click_recommend_banner_event", HomeFragment.class.getSimpleName());
                }
                break;

            case R.id.tv_group_two: //各个类别
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(getContext());
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (type_data != null && !type_data.isEmpty()) {
                        UmCtEventUtils.clickPointEvent("click_recommend_banner_event", HomeFragment.class.getSimpleName());
                        AssociationActivity.redirectToGroupIndex(activity, type_data.get(1).getId(), HomeFragment.class.getSimpleName());
                    }
                }
                break;

            case R.id.tv_group_three:
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(getContext());
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (type_data != null && !type_data.isEmpty()) {

                        UmCtEventUtils.clickPointEvent("click_recommend_banner_event", HomeFragment.class.getSimpleName());
                        AssociationActivity.redirectToGroupIndex(activity, type_data.get(2).getId(), HomeFragment.class.getSimpleName());
                    }
                }
                break;
            case R.id.tv_group_four:
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(getContext());
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (type_data != null && !type_data.isEmpty()) {

                        UmCtEventUtils.clickPointEvent("click_recommend_banner_event", HomeFragment.class.getSimpleName());
                        AssociationActivity.redirectToGroupIndex(activity, type_data.get(3).getId(), HomeFragment.class.getSimpleName());
                    }
                }
                break;
            case R.id.tv_group_more:
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(getContext());
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    UmCtEventUtils.clickPointEvent("click_recommend_banner_event", HomeFragment.class.getSimpleName());
                    AssociationActivity.redirectTo(activity, HomeFragment.class.getSimpleName());
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onClickItem(int type, int position) {
        // Handles tab clicks from the header tab adapter. type is passed straight through as the
        // group index id, and nothing opens while type_data is empty.
        if (AppUtil.isDoubleClick()) {
            if (!AppUtil.checkUserLoginState()) {
                LoginActivity.redirectTo(getContext());
                return;
            }
            if (type_data != null && !type_data.isEmpty()) {
                AssociationActivity.redirectToGroupIndex(activity, type, HomeFragment.class.getSimpleName());
            }


        }
    }

    @Override
    public void onRemarkClick(int remarkId, String groupName, int type) {
        // Card clicks need a context, must pass AppUtil.isDoubleClick and require login. Type 1
        // opens remark details and type 2 share details; other types do nothing.
        if (null == getContext()) {
            return;
        }
        if (!AppUtil.isDoubleClick()) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(getContext());
            return;

        }
        if (type == 1) {
            RemarkDetailsActivity.redirectTo(getContext(), String.valueOf(remarkId), "", HomeFragment.class.getSimpleName());
        } else if (type == 2) {
            ShareDetailsActivity.redirectTo(getContext(), String.valueOf(remarkId), "");
        }

    }


    @Override
    public void onLoaddingEnd() {

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.HomeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.HomeFragment");
    }

    public void refreshPage() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
