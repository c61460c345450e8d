/*
 * Shows paged group search results for the logged-in user. The query comes from the
 * "searchContent" argument or from setContent. onViewCreated binds the views and loads the first
 * page, and onLoad, called by the list's scroll listener, asks for the following pages. initData
 * sends a GET request and parses the JSON on the callback thread, then posts the outcome to the
 * main-thread handler. There, a request sequence number lets only the newest request change the
 * loading flag, the list, the footer and the load or empty views. An EventBus subscription updates
 * one group's state in the adapter after a join succeeds.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.adapter.MySearchGroupAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.SearchGroupBean;
import com.fenrirex.tanma.bean.eventbus.SuccessAddGroup;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * It implements the load callback so that the list can ask for the next page once
 * initSearchGroupView has registered this fragment.
 */
public class MySearchGroupFragment extends Fragment
        implements RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are set by the generated binder in onViewCreated and nulled by its unbinder.
     * They are package-private so the binder can write them, and setContent checks them for null
     * to tell whether binding has happened.
     */
    PullToRefreshRecyclerView rvMySearchGroupList;
    LinearLayout llMySearchGroupLoad;
    LinearLayout llMySearchGroupNull;

    private View myMySearchGroupFragment;
    /**
     * This is set in onAttach by a cast, so attaching to a Context that is not an Activity throws
     * ClassCastException.
     */
    private Activity mContext;

    private boolean isLoad = false;
    private MySearchGroupAdapter mMySearchGroupAdapter;
    /**
     * This one list instance is cleared, refilled and appended to, and it is the list handed to
     * the adapter.
     */
    private List<SearchGroupBean.DataBean.SearchDataBean> mMySearchGroupList;
    private FooterData mFooterData;
    /**
     * This holds the 1-based number of the last page requested. onLoad raises it, a failed later
     * page lowers it again, and setContent resets it to 1.
     */
    private int mPageIndex = 1;
    /**
     * This is set when a later page gets code 20002 and blocks onLoad until a first page with rows
     * clears it.
     */
    private boolean isLoadFinish = false;
    private int mQuestionBaseCountNum;
    /**
     * Guards initData against overlapping requests. It is set before the request is sent and
     * cleared on failure, after the response is parsed, or when setContent starts a new query.
     */
    private boolean mIsGroupLoadBaseCount = false;
    /** Numbers each request; only the latest one may change the flag or the screen. */
    private volatile int mRequestSeq = 0;
    private String mContent;
    private Gson mGson;
    /**
     * This holds the latest parsed response. It is written on the network callback thread and read
     * later inside the posted runnable.
     */
    private SearchGroupBean mSearchGroupBean;
    /**
     * This is the layout animation that initSearchGroupView applies to the list.
     */
    private final int resId = R.anim.layout_animation_fall_down;

    public MySearchGroupFragment() {
        // The list is created here so that it is never null by the time any callback or setContent
        // runs.
        mMySearchGroupList = new ArrayList<>();
    }

    /**
     * The query is stored in the arguments, where onCreateView reads it back, so it is kept along
     * with the fragment's arguments.
     */
    public static Fragment getMySearchGroupFragment(String content) {
        Fragment question = new MySearchGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", content);
        question.setArguments(bundle);
        return question;
    }

    /**
     * Starts a new search. Old rows are cleared at once, so stale results are not shown while the
     * new query loads. The request only goes out once the views are bound. Before that, only
     * mContent and the "searchContent" argument are stored, and the later onViewCreated call to
     * initData uses it.
     */
    public void setContent(String content) {
        mContent = content;
        // A fragment built without this factory has no arguments, so only mContent holds the
        // query. Updating the arguments stops onCreateView from restoring an older query.
        if (getArguments() != null) {
            getArguments().putString("searchContent", content);
        }
        if (mMySearchGroupList != null && mMySearchGroupList.size() > 0) {
            mMySearchGroupList.clear();
            if (mMySearchGroupAdapter != null) {
                mMySearchGroupAdapter.refreshList(mMySearchGroupList);
            }
        }
        // Both views being non-null means the binder has run. Otherwise the query is only stored,
        // and onViewCreated sends it later.
        if (llMySearchGroupLoad != null && llMySearchGroupNull != null) {
            llMySearchGroupLoad.setVisibility(View.VISIBLE);
            llMySearchGroupNull.setVisibility(View.GONE);
            // A new query always starts again from page 1, and replaces any request in flight.
            mPageIndex = 1;
            mIsGroupLoadBaseCount = false;
            initData(mPageIndex);
        }
    }

    @Override
    public void onAttach(Context context) {
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so userAddGroup can run while there
        // is no view. It only touches the adapter.
        EventBus.getDefault().register(this);
        MobclickAgent.onPageStart("MySearchGroupFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override public void onDestroy() {
        MobclickAgent.onPageEnd("MySearchGroupFragment");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.fenrirex.tanma.fragment.MySearchGroupFragment",container);
        Bundle arguments = getArguments();
        // The argument overrides any value that setContent stored earlier, and setContent writes
        // both places so they agree.
        if (arguments != null) {
            mContent = arguments.getString("searchContent");
        }
        myMySearchGroupFragment =
                inflater.inflate(R.layout.fg_my_remark_search_list, container, false);
        View view = myMySearchGroupFragment;
                NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MySearchGroupFragment");
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before initData, because its callbacks, and setContent, use the
        // bound views.
        ButterKnife.bind(this, myMySearchGroupFragment);
        LogUtils.i("TESTNULL", "2222");
        initView();
        // This requests page mPageIndex, which is 1 unless earlier onLoad calls raised it.
        initData(mPageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void userAddGroup(SuccessAddGroup event) {
        // The adapter is updated only for an "addGroupSuccess" event with a non-empty group id.
        // Events that arrive before the first page has built the adapter are dropped.
        if (event != null
                && !TextUtils.isEmpty(event.getSuccess())
                && !TextUtils.isEmpty(event.getGroupId())
                && event.getSuccess().equals("addGroupSuccess")
                && mMySearchGroupAdapter != null) {
            mMySearchGroupAdapter.refreshGroupState(event.getGroupId());
        }
    }

    /**
     * This returns the in-flight flag, so other code can check whether a search request is
     * pending.
     */
    public boolean getGroupLodding() {
        return mIsGroupLoadBaseCount;
    }

    private void initData(final int pageIndex) {
        LogUtils.i("TESTSEARCH", "TESTSEARCH:" + mContent);
        // With an empty query or no logged-in user, nothing is sent and the views stay as they
        // are.
        if (!TextUtils.isEmpty(mContent) && AppUtil.checkUserLoginState()) {
            // Drops the call while a request is in flight. setContent clears the flag first, and
            // responses to an older request are then ignored.
            if (mIsGroupLoadBaseCount) {
                return;
            }
            mIsGroupLoadBaseCount = true;
            // For example, a page-1 request takes seq 3, and setContent then starts another with
            // seq 4. The callbacks for 3 see seq != mRequestSeq and return without touching the
            // flag or the views.
            final int seq = ++mRequestSeq;
            TMNetWork.doGet("MySearchRemarkFragment", "/search/search" +
                    "?search_type=" + 2 +
                    "&search_text=" + mContent +
                    "&page=" + pageIndex +
                    "&user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A stale failure leaves the flag alone, because the flag now belongs to the
                    // newer request.
                    if (seq != mRequestSeq) {
                        return;
                    }
                    // The flag is cleared on the callback thread before posting, so an onLoad
                    // retry is allowed right away.
                    mIsGroupLoadBaseCount = false;
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (seq != mRequestSeq) {
                                return;
                            }
                            // A failed first page shows the empty view. For a later page, if
                            // onLoad had raised mPageIndex to 3 and this fails, it goes back to 2
                            // and the next onLoad asks for page 3 again.
                            if (pageIndex == 1) {
                                llMySearchGroupLoad.setVisibility(View.GONE);
                                llMySearchGroupNull.setVisibility(View.VISIBLE);
                            } else {
                                mPageIndex = pageIndex - 1;
                                refreshFooterView(0);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // If reading the body or parsing throws, the flag is released for the
                        // current request and the exception is passed on to the caller of
                        // onResponse.
                        String result = response.body().string();
                        if (mGson == null) {
                            // The Gson instance is created on first use and reused after that.
                            mGson = new Gson();
                        }
                        LogUtils.i("TESTSEARCH", "TESTSEARCH:" + result);
                        mSearchGroupBean = NBSGsonInstrumentation.fromJson(mGson, result, SearchGroupBean.class);
                    } catch (IOException | RuntimeException e) {
                        if (seq == mRequestSeq) {
                            mIsGroupLoadBaseCount = false;
                        }
                        throw e;
                    }
                    // A null parse result posts nothing, but the flag is still cleared below.
                    if (mSearchGroupBean != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (seq != mRequestSeq) {
                                    return;
                                }
                                // For code 200 with rows, page 1 replaces the list, sets up the
                                // layout and sets or refreshes the adapter, while later pages
                                // append and hide the footer. An empty row list changes nothing,
                                // so the load view and footer stay as they were.
                                if (mSearchGroupBean.getCode() == 200) {
                                    // If data is missing, the runnable ends without changing any
                                    // view.
                                    if (mSearchGroupBean.getData() == null
                                            || mSearchGroupBean.getData().getSearch_data() == null) {
                                        return;
                                    }
                                    List<SearchGroupBean.DataBean.SearchDataBean> searchDataBeen =
                                            mSearchGroupBean.getData().getSearch_data();
                                    if (searchDataBeen.size() > 0) {
                                        if (pageIndex == 1) {
                                            isLoadFinish = false;
                                            mMySearchGroupList.clear();
                                            mMySearchGroupList.addAll(searchDataBeen);
                                            llMySearchGroupLoad.setVisibility(View.GONE);
                                            initSearchGroupView();
                                            setMySearchGroupAdapter(mMySearchGroupList);
                                        } else {
                                            mMySearchGroupList.addAll(searchDataBeen);
                                            refreshFooterView(0);
                                        }
                                    }
                                } else if (mSearchGroupBean.getCode()
                                        == 20002) {
                                    if (pageIndex == 1) {
                                        llMySearchGroupLoad.setVisibility(View.GONE);
                                        llMySearchGroupNull.setVisibility(View.VISIBLE);
                                    } else {
                                        isLoadFinish = true;
                                        refreshFooterView(2);
                                    }
                                }
                            }
                        });
                    }
                    // This runs on the callback thread, possibly before the posted runnable has
                    // run. The seq check keeps a stale response from releasing a newer request's
                    // flag.
                    if (seq == mRequestSeq) {
                        mIsGroupLoadBaseCount = false;
                    }
                }
            });
        }
    }

    private void setMySearchGroupAdapter(List<SearchGroupBean.DataBean.SearchDataBean> searchQuestionList) {
        // The adapter is built once and gets the shared mFooterData. Later calls reattach it to the
        // current list view and swap in the list, so its click listener is attached once.
        if (mMySearchGroupAdapter == null && mContext != null) {
            if (mFooterData == null) {
                mFooterData = new FooterData();
            }
            mMySearchGroupAdapter = new MySearchGroupAdapter(searchQuestionList, mContext, mFooterData);
            rvMySearchGroupList.setAdapter(mMySearchGroupAdapter);
            mMySearchGroupAdapter.setOnSearchRemarkClickListener(new MySearchGroupAdapter.OnSearchGroupClickListener() {
                @Override
                public void onClickSearchGroup(String groupName, String groupId, String groupIcon) {
                    // A row with no name, id or icon opens nothing.
                    if (!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupIcon)) {
                        GroupChatActivity.redirectTo(mContext, groupName, groupId, "", groupIcon);
                    }
                }
            });
        } else {
            if (mMySearchGroupAdapter != null) {
                rvMySearchGroupList.setAdapter(mMySearchGroupAdapter);
                mMySearchGroupAdapter.refreshList(searchQuestionList);
            }
        }
        // This clears the list's loading state, which refreshFooterView(1) had set, on both the
        // new-adapter path and the refresh path.
        rvMySearchGroupList.setLoading(false);
    }

    private void initSearchGroupView() {
        // This returns before touching any view if the fragment is not attached.
        if (mContext == null) return;
        llMySearchGroupLoad.setVisibility(View.GONE);
        llMySearchGroupNull.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMySearchGroupList.setLayoutManager(linearLayoutManager);
        // The scroll listener is registered only here, so onLoad can fire only after a first page
        // has returned rows.
        rvMySearchGroupList.setOnLoadListener(this);
        LayoutAnimationController layoutAnimationController =
                AnimationUtils.loadLayoutAnimation(mContext, resId);
        rvMySearchGroupList.setLayoutAnimation(layoutAnimationController);
    }

    // action: -1 bottom reached, 0 hide footer, 1 loading more, 2 no more data
    private void refreshFooterView(int action) {
        // Until the adapter exists there is no FooterData, so every action is ignored, including
        // its setLoading calls.
        if (mFooterData == null) return;
        switch (action) {
            case -1:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("\u5df2\u7ecf\u5230\u8fbe\u5e95\u90e8\u5566");
                break;
            case 0:
                // Action 0 also clears the list's loading state, so scrolling can trigger onLoad
                // again.
                rvMySearchGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvMySearchGroupList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
            case 2:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("\u603b\u8981\u6709\u4e2a\u5c3d\u5934~");
                break;
            default:
                break;
        }
        // The adapter is handed the same FooterData instance it was built with, after that
        // instance has been changed in place.
        if (mMySearchGroupAdapter != null) {
            mMySearchGroupAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void onLoad() {
        // Nothing happens while a request is in flight or after the last page has been reached.
        if (!mIsGroupLoadBaseCount && !isLoadFinish) {
            refreshFooterView(1);
            // The counter is advanced before the request and rolled back on a network failure, so
            // a failed page is retried.
            mPageIndex = mPageIndex + 1;
            initData(mPageIndex);
        }
    }

    private void initView() {
    }

    /**
     * The lifecycle overrides from here on only add tracing calls around the superclass calls.
     */
    @Override public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this.isVisible());
        super.onPause();
    }

    @Override  public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.fenrirex.tanma.fragment.MySearchGroupFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MySearchGroupFragment");
    }

    @Override public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.fenrirex.tanma.fragment.MySearchGroupFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MySearchGroupFragment");
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
