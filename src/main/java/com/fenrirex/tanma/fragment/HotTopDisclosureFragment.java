/*
 * Shows one group's disclosure items in a two-column staggered grid and pages through them from
 * the group question list endpoint, using type 3. onViewCreated binds the views, builds the
 * adapter over three lists (only the disclosure list is filled here) and requests page 1. The list
 * view's load callback, onLoad, advances pageIndex and requests the next page. The network
 * callbacks post their view and list changes to the main-thread handler, and isLoadingQuestion
 * stops onLoad while a request is pending. One FooterData object is shared with the adapter and
 * rewritten by refreshFooterView, and adapter clicks open detail screens or a WeChat share dialog.
 */
package com.fenrirex.tanma.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.adapter.GroupTopQuestionAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopQuestionBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.CommonItemDecoration;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotTopDisclosureFragment extends Fragment implements
        GroupTopQuestionAdapter.OnCardWxShareClickListener, GroupTopQuestionAdapter.OnHotTopQuestionClickListener,
        GroupTopQuestionAdapter.OnClickRemarkItemListener, GroupTopQuestionAdapter.OnClickDisclosureItemListener,
        RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Stores both strings in the arguments bundle; onCreateView reads groupId back into mGroupId,
     * and while that is null or empty getGroupTopQuestion sends no request.
     */
    public static Fragment getHotTopDisclosureFragment(String fragmentTag, String groupId) {
        HotTopDisclosureFragment hotTopDisclosureFragment = new HotTopDisclosureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", fragmentTag);
        bundle.putString("groupId", groupId);
        hotTopDisclosureFragment.setArguments(bundle);
        return hotTopDisclosureFragment;
    }

    /**
     * Assigned by ButterKnife.bind in onViewCreated, which runs before initQuestionList and before
     * any request that touches these views.
     */
    @BindView(R.id.rvGroupQuestionRecycler)
    @Nullable
    PullToRefreshRecyclerView rvGroupQuestionRecycler;

    @BindView(R.id.tvQuestionNull)
    @Nullable
    TextView tvQuestionNull;

    @BindView(R.id.llMyQuestionLoad)
    @Nullable
    LinearLayout llMyQuestionLoad;

    private View mFragmentView;

    /**
     * Single footer state object shared with the adapter: refreshFooterView changes it in place
     * and then passes it back through refreshFooterData.
     */
    private FooterData mFooterData;

    /**
     * Last requested page, starting at 1; onLoad increments it before each request, and onFailure
     * steps it back for pages above 1.
     */
    private int pageIndex = 1;

    private String mGroupId;

    private GroupTopQuestionAdapter mGroupTopQuestionAdapter;

    private GroupTopQuestionBean mGroupTopQuestionBean;

    private int baseCount;

    /**
     * These lists are handed to the adapter by reference, so the response handler changes the
     * disclosure list in place with clear and addAll instead of replacing it.
     */
    private List<GroupTopQuestionBean.DataBean.QuestionDataBean> myQuestionList = new ArrayList<>();
    private List<GroupTopQuestionBean.DataBean.DisclosureDataBean> myDisclosureList = new ArrayList<>();
    private List<GroupTopQuestionBean.DataBean.RemarkDataBean> myRemarkList = new ArrayList<>();
    private final int resId = R.anim.layout_animation_fall_down;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Paired with onPageEnd in onDestroy, so the analytics page spans the fragment from
        // creation to destruction.
        MobclickAgent.onPageStart("HotTopDisclosureFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.fenrirex.tanma.fragment.HotTopDisclosureFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mFragmentView = inflater.inflate(R.layout.fg_group_hot_top, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mGroupId stays null, which later makes getGroupTopQuestion return
            // without a request.
            mGroupId = bundle.getString("groupId");
        }

        View fragmentView = mFragmentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.fenrirex.tanma.fragment.HotTopDisclosureFragment");
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, mFragmentView);

        // Sets up the grid before the first request so the response can fill the list the adapter
        // already holds.
        initQuestionList(myDisclosureList);

        // Created after initQuestionList has built the adapter, so on the first pass the adapter
        // receives this object through refreshFooterView rather than through its constructor.
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }

        try {
            // URLEncoder throws this only for an unsupported charset, and every Java platform must
            // support UTF-8.
            getGroupTopQuestion(pageIndex);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * The parameter shadows the field of the same name: here myQuestionList is the disclosure
     * list, while this.myQuestionList is the question list passed as the third adapter argument.
     */
    private void initQuestionList(List<GroupTopQuestionBean.DataBean.DisclosureDataBean> myQuestionList) {
        // Without a context nothing is set up and mGroupTopQuestionAdapter stays null, which makes
        // onLoad and refreshFooterView skip the adapter.
        if (getContext() == null) return;
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), resId);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGroupQuestionRecycler.setLayoutManager(mStaggeredGridLayoutManager);
        rvGroupQuestionRecycler.setLayoutAnimation(controller);
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(8, 8, 0);
        rvGroupQuestionRecycler.addItemDecoration(commonItemDecoration);
        if (mGroupTopQuestionAdapter == null) {
            // Arguments are the disclosure, remark and question lists, the context, this fragment
            // and method references as listeners, the shared footer, and 3, the same value the
            // request sends as type.
            mGroupTopQuestionAdapter = new GroupTopQuestionAdapter(myQuestionList, myRemarkList, this.myQuestionList,
                    getContext(), this, mFooterData, this, this::onRemarkClick, this::onDisclosureClick, 3);
            rvGroupQuestionRecycler.setAdapter(mGroupTopQuestionAdapter);
        }

        rvGroupQuestionRecycler.setOnLoadListener(this::onLoad);
    }


    /**
     * 微信分享
     */
    @Override
    public void clickWxShare(String questionId, String money, String title, String questionSate) {
        // getFragmentManager is null while the fragment is detached, and the click is then
        // ignored.
        if (getFragmentManager() != null) {
            QuestionShareBottomDialog
                    .newInstance()
                    .setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                        @Override
                        public void onClickWxFriendsShare() {
                            try {
                                // The group id is URL-encoded for the share payload, or sent as an
                                // empty string when missing.
                                WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_FRIEND", questionId, money, title, "", "",
                                        "", TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClickWxShare() {
                            // State "2" picks the web share; any other state, including null or
                            // empty, picks the mini share, so for example "1" gives WX_SHARE_MINI.
                            if (!TextUtils.isEmpty(questionSate) && "2".equals(questionSate)) {
                                try {
                                    WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_SESSION", questionId, money, title, "", "",
                                            "", !TextUtils.isEmpty(mGroupId) ? URLEncoder.encode(mGroupId, "UTF-8") : "");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    WeChatHelpUtils.shareWx("WX_SHARE_MINI", "WX_SESSION", questionId, money, title, "", "",
                                            "", !TextUtils.isEmpty(mGroupId) ? URLEncoder.encode(mGroupId, "UTF-8") : "");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onClickAssociation() {
                            // Unlike the share calls, this passes mGroupId unencoded.
                            GroupShareShowListActivity.redirectTo(getContext(), questionId, "", "", mGroupId);
                        }
                    })
                    .show(getFragmentManager(), "QuestionShareBottomDialog");
        }
    }

    /**
     * 进入问题详情
     */
    @Override
    public void onClickQuestionItem(String questionId) {
        // All three must hold; a missing question id or group id makes the click do nothing.
        if (!TextUtils.isEmpty(questionId) && !TextUtils.isEmpty(mGroupId) && getContext() != null) {
            QuestionDetailsActivity.redirectTo(getContext(), questionId, "", "", mGroupId);
        }
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("HotTopDisclosureFragment");
        super.onDestroy();
    }


    //================================================网路请求================================================//
    private boolean isLoadingQuestion;

    /**
     * 获取圈子爆料列表
     */
    private void getGroupTopQuestion(int page) throws UnsupportedEncodingException {
        // Returns before setting the flag, so an empty group id leaves isLoadingQuestion false.
        if (TextUtils.isEmpty(mGroupId)) return;
        isLoadingQuestion = true;
        // For example group id "a b" and page 2 build
        // /group/getGroupQuestionList?group_id=a+b&user_id=<current user id>&page=2&type=3; only
        // the group id is encoded.
        String params = "/group/getGroupQuestionList?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId()
                + "&page=" + page + "&type=" + 3;
        LogUtils.i("page", page + "sssssss");
        TMNetWork.doGet(HotTopDisclosureFragment.class.getSimpleName(), params, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败，关闭加载状态
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        llMyQuestionLoad.setVisibility(View.GONE);
                        isLoadingQuestion = false;
                        // On failure the footer is hidden and pageIndex goes back, so the failed
                        // page is fetched again.
                        if (page > 1) {
                            // For example a failed page 3 sets pageIndex to 2, so the next onLoad
                            // increments it back to 3; a failed page 1 leaves it at 1.
                            pageIndex = page - 1;
                        }
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so error responses are logged too; an
                // OkHttp body can be read as a string only once.
                String result = response.body().string();
                LogUtils.i("DISCLOUSURETESTCHATGROUPTOPQUESTION", result);
                // Cleared on the callback thread before parsing, so every branch below, including
                // the error codes, lets the next onLoad run.
                isLoadingQuestion = false;
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupTopQuestionBean = NBSGsonInstrumentation.fromJson(gson, result, GroupTopQuestionBean.class);

                    // Code 200 with data adds to the list; a null disclosure list only hides the
                    // load indicator and the footer.
                    if (mGroupTopQuestionBean != null && mGroupTopQuestionBean.getCode() == 200 && mGroupTopQuestionBean.getData() != null) {

                        if (mGroupTopQuestionBean.getData().getDisclosure_data() != null) {
                            // List and view changes are posted to the main thread because the
                            // adapter and views read them there.
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    llMyQuestionLoad.setVisibility(View.GONE);
                                    // Page 1 replaces the list contents and stores count_num in
                                    // baseCount; later pages append, keeping the list object the
                                    // adapter holds.
                                    if (page == 1) {
                                        rvGroupQuestionRecycler.setLoading(false);
                                        tvQuestionNull.setVisibility(View.GONE);
                                        baseCount = mGroupTopQuestionBean.getData().getCount_num();
                                        if (myDisclosureList == null) {
                                            myDisclosureList = new ArrayList<>();
                                        }
                                        isLoadingQuestion = false;
                                        myDisclosureList.clear();
                                        myDisclosureList.addAll(mGroupTopQuestionBean.getData().getDisclosure_data());
                                        refreshFooterView(0);
                                    } else {
                                        tvQuestionNull.setVisibility(View.GONE);
                                        isLoadingQuestion = false;
                                        myDisclosureList.addAll(mGroupTopQuestionBean.getData().getDisclosure_data());
                                        refreshFooterView(0);
                                    }
                                }
                            });
                        } else {
                            postLoadFinished();
                        }
                    } else if (mGroupTopQuestionBean != null && (mGroupTopQuestionBean.getCode() == 20002 || mGroupTopQuestionBean.getCode() == 160000)) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llMyQuestionLoad.setVisibility(View.GONE);
                                if (page == 1) {
                                    tvQuestionNull.setVisibility(View.VISIBLE);
                                } else {
                                    refreshFooterView(2);
                                }
                            }
                        });
                    } else {
                        // A null parsed body or any other code only hides the load indicator and
                        // the footer.
                        postLoadFinished();
                    }
                } else {
                    postLoadFinished();
                }
            }
        });
    }

    /**
     * Used for the responses that bring no new data; unlike onFailure it leaves pageIndex
     * advanced.
     */
    private void postLoadFinished() {
        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                llMyQuestionLoad.setVisibility(View.GONE);
                refreshFooterView(0);
            }
        });
    }


    /**
     * Maps a status to the shared footer: 0 hides it with no title, 1 shows a progress bar and a
     * loading message, 2 shows an end-of-list message without progress, and -1 hides it with a
     * reached-bottom title. Any other value leaves the footer as it was but still pushes it to the
     * adapter.
     */
    private void refreshFooterView(int mRequestStatus) {
        // Null until onViewCreated creates it; nothing is pushed to the adapter then.
        if (mFooterData == null) return;

        switch (mRequestStatus) {
            case -1: {
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            }

            case 0: {
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            }
            case 1: {
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            }
            case 2: {
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            }


        }
        if (null != mGroupTopQuestionAdapter) {
            mGroupTopQuestionAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void onLoad() {
        // Skips while a page is loading, before the adapter exists, or when the adapter has no
        // items, so an empty first page does not start paging.
        if (isLoadingQuestion) return;
        if (mGroupTopQuestionAdapter == null) return;
        if (mGroupTopQuestionAdapter.getItemCount() == 0) return;
        // Shows the loading footer first; the response or failure callback later hides it again or
        // switches it to the end footer.
        refreshFooterView(1);
        // For example after page 1 has loaded, this sets pageIndex to 2 and requests page=2.
        pageIndex++;
        try {
            getGroupTopQuestion(pageIndex);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisclosureClick(int id, String groupId) {

        // Opens the detail screen with the disclosure id as a string and an empty second argument.
        DisclosureDetailActivity.redirectTo(getContext(), String.valueOf(id), "");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onRemarkClick(int id, String groupId) {

    }

    @Override
    public void onResume() {
        // Begin is reported before super.onResume and end after it, so the recorded span covers
        // the framework's resume work; onStart follows the same order.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.fenrirex.tanma.fragment.HotTopDisclosureFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.fenrirex.tanma.fragment.HotTopDisclosureFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.fenrirex.tanma.fragment.HotTopDisclosureFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.fenrirex.tanma.fragment.HotTopDisclosureFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
