/*
 * Shows one user's home-page lists (joined groups, questions, answers, remarks and disclosures) in
 * a single pull-to-refresh RecyclerView, and the host picks the list by the integer flag it passes
 * to initView. For the chosen tab, initView either fetches that tab's data over HTTP with the user
 * id from the fragment arguments or re-shows the list it cached earlier. Each callback parses the
 * JSON body with Gson on the network thread, then posts to the main-thread handler to hide the
 * loading view, store the list and attach a layout manager and adapter. Remarks and disclosures
 * are paged: onLoad advances a page index, and a FooterData object shared by both adapters carries
 * the loading, failed or finished footer state. initView relies on onAttach and the view binding
 * in onViewCreated having run first.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.adapter.MyDisclosureAdapter;
import com.fenrirex.tanma.adapter.MyRemarkAdapter;
import com.fenrirex.tanma.adapter.PersonalAskAdapter;
import com.fenrirex.tanma.adapter.PersonalGroupChatAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.PersonalAskBean;
import com.fenrirex.tanma.bean.PersonalDisclosureBean;
import com.fenrirex.tanma.bean.PersonalMyAddGroupChatBean;
import com.fenrirex.tanma.bean.PersonalRemarkBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.CommonItemDecoration;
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

/**
 * The four adapter listener interfaces make this fragment the receiver of each list's item clicks,
 * and OnLoadListener makes it the receiver of the RecyclerView's load-more events.
 */
public class PersonalHomePageFragment extends Fragment implements MyDisclosureAdapter.OnMyDisclosureItemListener,
        RecyclerViewScrollListener.OnLoadListener, MyRemarkAdapter.OnMyRemarkItemListener,
        PersonalAskAdapter.OnClickPersonalItemListener, PersonalGroupChatAdapter.OnPersonalAddGroupItemListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Left package-private so the view binder in the same package can assign it; it is null until
     * onViewCreated binds the layout.
     */
    PullToRefreshRecyclerView rlPersonal;
    /**
     * The host activity, stored in onAttach. Every list builder and click handler returns early
     * while it is null, and the click handlers use it for overridePendingTransition.
     */
    private Activity mContext;
    /**
     * Current tab: 0 groups, 1 questions, 2 answers, 3 remarks, 4 disclosures. initRemarkList,
     * initDisclosureList and onLoad read it to decide whether load-more applies.
     */
    private int mFlag;
    private View personalFragmentListView;
    /**
     * Both values come from the arguments in onCreateView. The user id is appended as-is to every
     * request URL, and setPersonalUserId can replace it.
     */
    private String mTag;
    private String mTagPersonalUserId;
    private MyDisclosureAdapter mPersonalDisclosureAdapter;
    /**
     * A single footer state object is handed to both the remark and the disclosure adapter, so
     * both footer refresh methods change the same instance.
     */
    private FooterData mFooterData;
    private PersonalDisclosureBean mPersonalDisclosureBean;
    /**
     * A null list means the tab has never loaded, and initView uses that null as its signal to
     * fetch. An empty list that came from the server counts as loaded.
     */
    private List<PersonalDisclosureBean.DataBean.UserDisclosureDataBean> mPersonalDisclosureList;
    /////点评
    private PersonalRemarkBean mPersonalRemarkBean;
    private List<PersonalRemarkBean.DataBean.UserRemarkDataBean> mPersonalRemarkList;
    private MyRemarkAdapter mPersonalRemarkAdapter;
    ///////
    private PersonalAskAdapter mPersonalAskAdapter;//////我的提问
    private List<PersonalAskBean.DataBean.UserQuestionDataBean> mPersonalAskList;
    private PersonalAskBean mPersonalAskBean;
    ////
    private PersonalAskAdapter mPersonalAnswerAdapter;/////我的回答
    private List<PersonalAskBean.DataBean.UserQuestionDataBean> mPersonalAnswerList;
    private PersonalAskBean mPersonalAnswerBean;/////我的回答
    private CommonItemDecoration mCommonItemAnswerDecoration;
    private CommonItemDecoration mCommonItemAskDecoration;
    /**
     * Page numbers start at 1. onLoad increments the index before requesting, and a failed request
     * rolls it back.
     */
    private int mDisclosurePageIndex = 1;
    private int mRemarkPageIndex = 1;
    /**
     * Set while a disclosure request is in flight, so getPersonalDisclosure and onLoad refuse to
     * start another one.
     */
    private boolean isLoad = false;
    /**
     * Checked by onLoad on the remarks tab and cleared again by every remark callback.
     */
    private boolean mIsRemarkLoad = false;
    /**
     * The total item count that page 1 reports. onLoad compares it with the adapter's item count
     * minus one footer row to detect that everything is loaded.
     */
    private int mDisclosureBaseCount;
    private int mRemarkBaseCount;
    /**
     * The loading placeholder is hidden when the first usable response arrives. llPersonalNullData
     * is the empty-state view, shown when the server answers with code 20002.
     */
    LinearLayout llPersonalHomeLoad;
    LinearLayout llPersonalNullData;

    ////我的社群
    private PersonalGroupChatAdapter mPersonalGroupChatAdapter;
    private List<PersonalMyAddGroupChatBean.DataBean.UserGroupDataBean> mPersonalMyAddGroupChatList;
    private PersonalMyAddGroupChatBean mPersonalMyAddGroupChatBean;


    /**
     * @param fragmentTag 列表类型
     * @param mineId      用户id
     * @return androidx.fragment.app.Fragment
     * @desc 加载个人主页界面
     */
    public static Fragment getPersonalHomePageFragment(String fragmentTag, String mineId) {
        // The tag and user id are stored in arguments rather than in fields so they survive
        // fragment recreation; onCreateView reads them back under the same two keys.
        Fragment mPersonalHomePageFragment = new PersonalHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", fragmentTag);
        bundle.putString("personalUserId", mineId);
        mPersonalHomePageFragment.setArguments(bundle);
        return mPersonalHomePageFragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host context is not an Activity.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate so the whole creation is measured. The
        // page-statistics start call here is paired with onPageEnd in onDestroy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        MobclickAgent.onPageStart("PersonalHomePageFragment"); //统计页面
        super.onCreate(paramBundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onDestroy() {
        // Closes the page-statistics session opened in onCreate.
        MobclickAgent.onPageEnd("PersonalHomePageFragment");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.PersonalHomePageFragment", container);
        Bundle mArguments = getArguments();
        // Without arguments, mTag and mTagPersonalUserId stay null, and string concatenation then
        // puts the text "null" into the request URLs.
        if (mArguments != null) {
            mTag = mArguments.getString("fragmentTag");
            mTagPersonalUserId = mArguments.getString("personalUserId");
        }
        LogUtils.i("TESTPERSONALUSERINFO", "mTag1:" + mTag);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        personalFragmentListView = inflater.inflate(R.layout.personal_home_fg_ly, container, false);
        View localView2 = personalFragmentListView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.PersonalHomePageFragment");
        return localView2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding uses the root saved in onCreateView. The three view fields are null before this
        // line, so initView must not run earlier.
        ButterKnife.bind(this, personalFragmentListView);
        initData();
        LogUtils.i("TESTPERSONALUSERINFO", "mTag2:" + mTag);
    }

    private void initData() {
    }

    /**
     * Public entry point the host calls when a tab is selected. For flags 0 to 4 it fetches once
     * and then re-shows the cached list; any other value only records the flag.
     */
    public void initView(int mFlag) {
        this.mFlag = mFlag;
        switch (mFlag) {
            case 0://我的社群
                LogUtils.i("TESTTABSELECT", "执行社群");
                // For example, the first selection of tab 0 finds the list null and fetches it. A
                // later selection finds the list stored by the callback and rebuilds the view from
                // it without a request.
                if (mPersonalMyAddGroupChatList == null) {
                    LogUtils.i("TESTTABSELECT", "执行社群请求");
                    getMyAddGroupChat();//网络请求
                } else {
                    initAddGroupList(mPersonalMyAddGroupChatList);
                }
                break;
            case 1://我的提问
                LogUtils.i("TESTTABSELECT", "执行提问");
                if (mPersonalAskList == null) {
                    getPersonalAsk();//网络请求
                } else {
                    initAskList(mPersonalAskList);
                }
                break;
            case 2://我的回答
                LogUtils.i("TESTTABSELECT", "执行回答");
                if (mPersonalAnswerList == null) {
                    getPersonalAnswer();//网络请求
                } else {
                    initAnswerList(mPersonalAnswerList);
                }
                break;
            case 3://点评
                LogUtils.i("TESTTABSELECT", "执行点评");
                if (mPersonalRemarkList == null) {
                    // A first visit always asks for page 1. Later pages come only through onLoad.
                    getPersonalRemark(1);//网络请求
                } else {
                    initRemarkList(mPersonalRemarkList);
                }
                break;
            case 4://报料
                LogUtils.i("TESTTABSELECT", "执行报料");
                if (mPersonalDisclosureList == null) {
                    getPersonalDisclosure(1);//网络请求
                } else {
                    initDisclosureList(mPersonalDisclosureList);
                }
                break;
        }
    }

    /////初始化
    private void initAddGroupList(List<PersonalMyAddGroupChatBean.DataBean.UserGroupDataBean> myAddGroupList) {
        LogUtils.i("TESTTABSELECT", "mContext" + mContext);
        // A network callback can post here after the fragment has lost its context, so the method
        // returns without touching the views.
        if (mContext == null) {
            return;
        }
        // myAddGroupList is never null here, because getMyAddGroupChat only passes a list after
        // checking it for null.
        LogUtils.i("TESTTABSELECT", "myAddGroupList:" + myAddGroupList.size());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A fresh layout manager is set each time because the same RecyclerView also hosts the
        // two-column grid of the question and answer tabs.
        rlPersonal.setLayoutManager(mLayoutManager);
        // The adapter is built once with the first list. Later calls pass the same cached list
        // object, so reusing the adapter shows the same data.
        if (mPersonalGroupChatAdapter == null) {
            mPersonalGroupChatAdapter = new PersonalGroupChatAdapter(mContext, myAddGroupList, this, mTagPersonalUserId);
        }
        rlPersonal.setAdapter(mPersonalGroupChatAdapter);
        // Forces a redraw when the reused adapter is attached again.
        mPersonalGroupChatAdapter.notifyDataSetChanged();
    }

    ///个人我的加入的社群
    private void getMyAddGroupChat() {
        // Joined groups are fetched in one unpaged request keyed only by user id.
        TMNetWork.doGet("PersonalHomePageFragment", "/userHomePage/userGroup?user_id=" + mTagPersonalUserId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the callback thread before the success check, so error
                // bodies are logged too. string() consumes the body, so it is read only once.
                String responseBody = response.body().string();
                LogUtils.i("TESTPERSONALUSERINFO", responseBody);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mPersonalMyAddGroupChatBean = NBSGsonInstrumentation.fromJson(gson, responseBody, PersonalMyAddGroupChatBean.class);
                    // The whole getter chain is null-checked before posting, because the posted
                    // runnable dereferences it again without checks.
                    if (mPersonalMyAddGroupChatBean != null && mPersonalMyAddGroupChatBean.getCode() == 200 && mPersonalMyAddGroupChatBean.getData() != null && mPersonalMyAddGroupChatBean.getData().getUser_group_data() != null) {
                        // View changes and list assignment are posted to the main thread. Parsing
                        // has already happened on the network thread.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                mPersonalMyAddGroupChatList = mPersonalMyAddGroupChatBean.getData().getUser_group_data();
                                initAddGroupList(mPersonalMyAddGroupChatList);
                            }
                        });

                    } else if (mPersonalMyAddGroupChatBean != null && mPersonalMyAddGroupChatBean.getCode() == 20002) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                llPersonalNullData.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }


    private void getPersonalDisclosure(final int pageIndex) {
        // Returns at once while an earlier disclosure request is still in flight, so overlapping
        // pages cannot append twice.
        if (isLoad) {
            return;
        }
        isLoad = true;
        LogUtils.i("TESTPERSONALUSERINFO", "pageIndex:" + pageIndex);
        // The page number travels as a query parameter beside the user id.
        TMNetWork.doGet("PersonalHomePageFragment", "/userHomePage/userDisclosure?user_id=" + mTagPersonalUserId + "&page=" + pageIndex, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared inside the posted runnable, so onLoad, which runs on
                        // the main thread, sees a consistent value.
                        isLoad = false;
                        // Rollback example: onLoad moved the index from 2 to 3, the request
                        // failed, and the index returns to 2, so the next pull asks for page 3
                        // again. A failure on page 1 leaves the index at 1.
                        if (pageIndex > 1) {
                            mDisclosurePageIndex = pageIndex - 1;
                        }
                        refreshFooterView(0);///加载失败
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseBody = response.body().string();
                LogUtils.i("TESTPERSONALUSERINFO", responseBody);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mPersonalDisclosureBean = NBSGsonInstrumentation.fromJson(gson, responseBody, PersonalDisclosureBean.class);
                    if (mPersonalDisclosureBean != null && mPersonalDisclosureBean.getCode() == 200 && mPersonalDisclosureBean.getData() != null && mPersonalDisclosureBean.getData().getUser_disclosure_data() != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                isLoad = false;
                                // Page 1 stores the total count and then clears and refills the
                                // same list object rather than assigning a new one, which keeps
                                // any holder of that list up to date.
                                if (pageIndex == 1) {
                                    mDisclosureBaseCount = mPersonalDisclosureBean.getData().getCount();
                                    if (mPersonalDisclosureList == null) {
                                        mPersonalDisclosureList = new ArrayList<>();
                                    }
                                    mPersonalDisclosureList.clear();
                                    mPersonalDisclosureList.addAll(mPersonalDisclosureBean.getData().getUser_disclosure_data());
                                    initDisclosureList(mPersonalDisclosureList);
                                } else if (pageIndex > 1) {
                                    if (mPersonalDisclosureBean.getData().getUser_disclosure_data().size() > 0) {
                                        mPersonalDisclosureList.addAll(mPersonalDisclosureBean.getData().getUser_disclosure_data());
                                        refreshFooterView(0);
                                    }
                                }
                            }
                        });

                    } else if (mPersonalDisclosureBean != null && 20002 == mPersonalDisclosureBean.getCode()) {
                        // Unlike the success branch, this one clears the flag on the network
                        // thread before posting.
                        isLoad = false;
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // On page 1 the empty-state view replaces the loading view. On any
                                // page the footer switches to the end state 2.
                                if (pageIndex == 1) {
                                    llPersonalHomeLoad.setVisibility(View.GONE);
                                    llPersonalNullData.setVisibility(View.VISIBLE);
                                }
                                refreshFooterView(2);
                            }
                        });
                    }
                }
            }
        });
    }

    ////个人我的提问
    private void getPersonalAsk() {
        // Questions come in one unpaged request, and the same code checks as the group request
        // decide between showing the list and showing the empty state.
        TMNetWork.doGet("PersonalHomePageFragment", "/userHomePage/userQuestion?user_id=" + mTagPersonalUserId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseBody = response.body().string();
                LogUtils.i("TESTPERSONALASK", responseBody);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mPersonalAskBean = NBSGsonInstrumentation.fromJson(gson, responseBody, PersonalAskBean.class);
                    // The parsed response's question list is stored as the cached list itself, not
                    // copied.
                    if (mPersonalAskBean != null && mPersonalAskBean.getCode() == 200 && mPersonalAskBean.getData() != null && mPersonalAskBean.getData().getUser_question_data() != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                mPersonalAskList = mPersonalAskBean.getData().getUser_question_data();
                                initAskList(mPersonalAskList);
                            }
                        });
                    } else if (mPersonalAskBean != null && mPersonalAskBean.getCode() == 20002) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                llPersonalNullData.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }

    private void initAskList(List<PersonalAskBean.DataBean.UserQuestionDataBean> myAskList) {
        if (mContext == null) {
            return;
        }
        // Questions use a two-column staggered grid, replacing whatever layout manager another tab
        // left on the shared RecyclerView.
        StaggeredGridLayoutManager mStagGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlPersonal.setLayoutManager(mStagGridLayoutManager);
        rlPersonal.setItemAnimator(new DefaultItemAnimator());
        ///////设置间距
        if (mCommonItemAskDecoration == null) {
            // The decoration object is created once and reused on later visits to this tab.
            mCommonItemAskDecoration = new CommonItemDecoration(8, 8, 8);
        }
        // The count check stops decorations from stacking on each re-show. Nothing in this class
        // removes a decoration, so the first one added stays attached, including while linear tabs
        // are shown.
        if (rlPersonal.getItemDecorationCount() == 0) {
            rlPersonal.addItemDecoration(mCommonItemAskDecoration);
        }
        if (mPersonalAskAdapter == null) {
            // The adapter receives its list only when it is first created; later visits reuse it
            // with the cached list.
            mPersonalAskAdapter = new PersonalAskAdapter(mContext, myAskList, PersonalHomePageFragment.this);
        }
        rlPersonal.setAdapter(mPersonalAskAdapter);
    }

    private void initAnswerList(List<PersonalAskBean.DataBean.UserQuestionDataBean> myAnswerList) {
        if (mContext == null) {
            return;
        }
        // Answers repeat the question layout: the same two-column grid, the decoration check and
        // an adapter class shared with questions, but with their own instance and list.
        StaggeredGridLayoutManager mStagGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlPersonal.setLayoutManager(mStagGridLayoutManager);
        rlPersonal.setItemAnimator(new DefaultItemAnimator());
        ///////设置间距
        if (mCommonItemAnswerDecoration == null) {
            mCommonItemAnswerDecoration = new CommonItemDecoration(8, 8, 8);
        }
        if (rlPersonal.getItemDecorationCount() == 0) {
            rlPersonal.addItemDecoration(mCommonItemAnswerDecoration);
        }
        if (mPersonalAnswerAdapter == null) {
            mPersonalAnswerAdapter = new PersonalAskAdapter(mContext, myAnswerList, PersonalHomePageFragment.this);
        }
        rlPersonal.setAdapter(mPersonalAnswerAdapter);
    }

    ////个人我的回答
    private void getPersonalAnswer() {
        // Answers are fetched from their own endpoint but parsed into the same bean type as
        // questions.
        TMNetWork.doGet("PersonalHomePageFragment", "/userHomePage/userSolveQuestion?user_id=" + mTagPersonalUserId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseBody = response.body().string();
                LogUtils.i("TESTPERSONALUSERINFO", responseBody);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mPersonalAnswerBean = NBSGsonInstrumentation.fromJson(gson, responseBody, PersonalAskBean.class);
                    // On success the parsed answer list becomes the cached list that initView
                    // reuses on later visits.
                    if (mPersonalAnswerBean != null && mPersonalAnswerBean.getCode() == 200 && mPersonalAnswerBean.getData() != null && mPersonalAnswerBean.getData().getUser_question_data() != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                mPersonalAnswerList = mPersonalAnswerBean.getData().getUser_question_data();
                                initAnswerList(mPersonalAnswerList);
                            }
                        });
                    } else if (mPersonalAnswerBean != null && mPersonalAnswerBean.getCode() == 20002) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                llPersonalNullData.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }

    /////个人我的点评
    private void getPersonalRemark(final int pageIndex) {
        // Remark paging mirrors the disclosure flow, but it uses mRemarkPageIndex,
        // mRemarkBaseCount and refreshRemarkFooterView instead.
        TMNetWork.doGet("PersonalHomePageFragment", "/userHomePage/userRemark?user_id=" + mTagPersonalUserId + "&page=" + pageIndex, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mIsRemarkLoad = false;
                        if (pageIndex > 1) {
                            // Same rollback as for disclosures: a failed page 3 leaves the index
                            // at 2, so the next pull retries page 3.
                            mRemarkPageIndex = pageIndex - 1;
                        }
                        refreshRemarkFooterView(0);///加载失败
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseBody = response.body().string();
                LogUtils.i("TESTPERSONALUSERINFO", responseBody);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mPersonalRemarkBean = NBSGsonInstrumentation.fromJson(gson, responseBody, PersonalRemarkBean.class);
                    if (mPersonalRemarkBean != null && mPersonalRemarkBean.getCode() == 200 && mPersonalRemarkBean.getData() != null && mPersonalRemarkBean.getData().getUser_remark_data() != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                mIsRemarkLoad = false;
                                llPersonalHomeLoad.setVisibility(View.GONE);
                                // Page 1 records the total count and refills the existing list in
                                // place. Later pages append to it and hide the footer.
                                if (pageIndex == 1) {
                                    mRemarkBaseCount = mPersonalRemarkBean.getData().getCount();
                                    if (mPersonalRemarkList == null) {
                                        mPersonalRemarkList = new ArrayList<>();
                                    }
                                    mPersonalRemarkList.clear();
                                    mPersonalRemarkList.addAll(mPersonalRemarkBean.getData().getUser_remark_data());
                                    initRemarkList(mPersonalRemarkList);
                                } else if (pageIndex > 1) {
                                    if (mPersonalRemarkBean.getData().getUser_remark_data().size() > 0) {
                                        mPersonalRemarkList.addAll(mPersonalRemarkBean.getData().getUser_remark_data());
                                        refreshRemarkFooterView(0);
                                    }
                                }
                            }
                        });
                    } else if (mPersonalRemarkBean != null && 20002 == mPersonalRemarkBean.getCode()) {
                        // As in the disclosure flow, this branch clears the flag before posting.
                        mIsRemarkLoad = false;
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (pageIndex == 1) {
                                    llPersonalHomeLoad.setVisibility(View.GONE);
                                    llPersonalNullData.setVisibility(View.VISIBLE);
                                }
                                refreshRemarkFooterView(2);
                            }
                        });
                    }
                }
            }
        });
    }

    private void initRemarkList(List<PersonalRemarkBean.DataBean.UserRemarkDataBean> myRemarkList) {
        if (mContext == null) {
            return;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlPersonal.setLayoutManager(mLayoutManager);
        // The load-more listener is attached only while the current tab is one of the two paged
        // tabs.
        if (mFlag == 3 || mFlag == 4) {
            rlPersonal.setOnLoadListener(PersonalHomePageFragment.this);//上拉刷新
        }
        // The shared footer object is created by whichever paged tab builds its list first. Until
        // then both footer refresh methods return without doing anything.
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
        // The list is handed to the adapter only when the adapter is created. Later pages are
        // added to that same list object, which is why page 1 refills the list instead of
        // replacing it.
        if (mPersonalRemarkAdapter == null) {
            mPersonalRemarkAdapter = new MyRemarkAdapter(mContext, mFooterData, PersonalHomePageFragment.this);
            mPersonalRemarkAdapter.setPersonalRmarkList(myRemarkList);
        }
        rlPersonal.setAdapter(mPersonalRemarkAdapter);
    }

    private void initDisclosureList(List<PersonalDisclosureBean.DataBean.UserDisclosureDataBean> disclosureList) {
        if (mContext == null) {
            return;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The listener is attached here before the layout manager, unlike in initRemarkList. Here
        // the list is passed to the adapter on every call, not only when the adapter is created.
        if (mFlag == 3 || mFlag == 4) {
            rlPersonal.setOnLoadListener(PersonalHomePageFragment.this);//上拉刷新
        }
        rlPersonal.setLayoutManager(mLayoutManager);
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
        if (mPersonalDisclosureAdapter == null) {
            mPersonalDisclosureAdapter = new MyDisclosureAdapter(mContext, mFooterData, PersonalHomePageFragment.this);
        }
        mPersonalDisclosureAdapter.setPersonalDataBean(disclosureList);
        rlPersonal.setAdapter(mPersonalDisclosureAdapter);
    }


    @Override
    public void onResume() {
        // The lifecycle overrides from here to onPause wrap the super calls with the tracing
        // session's begin and end hooks and add no behaviour of their own.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.PersonalHomePageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.PersonalHomePageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.PersonalHomePageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.PersonalHomePageFragment");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * Each click handler follows the same pattern: it returns if the fragment is detached,
     * continues only when AppUtil.isDoubleClick returns true, opens a detail activity with the id
     * as a string and applies the slide transition on the host.
     */
    @Override
    public void onMyDisclosureClick(int itemPosition) {/////跳转到报料详情
        if (mContext == null) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            DisclosureDetailActivity.redirectTo(mContext, String.valueOf(itemPosition), "");
            mContext.overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    /**
     * State codes: 0 hides the footer after a failure, 1 shows the progress row and marks the list
     * as loading, 2 shows the end-of-list title, and -1 hides the footer. Any other value still
     * pushes the unchanged footer data.
     */
    private void refreshFooterView(int state) {
        if (mFooterData == null) {
            return;
        }
        switch (state) {
            case 0:////加载失败
                rlPersonal.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 2://没有数据了，不让刷新
                rlPersonal.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case 1://数据加载中
                rlPersonal.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case -1://为空不触发
                rlPersonal.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            default:
                break;
        }
        // Only the disclosure adapter is told about the change here. Because the remark adapter
        // holds the same FooterData, its object changes too, without that adapter being told.
        if (mPersonalDisclosureAdapter != null) {
            mPersonalDisclosureAdapter.refreshFooterData(mFooterData);
        }
    }

    /**
     * The remarks copy of refreshFooterView has the same state codes but notifies the remark
     * adapter.
     */
    private void refreshRemarkFooterView(int state) {
        if (mFooterData == null) {
            return;
        }
        switch (state) {
            case 0:////加载失败
                rlPersonal.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 2://没有数据了，不让刷新
                rlPersonal.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case 1://数据加载中
                rlPersonal.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case -1://为空不触发
                rlPersonal.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            default:
                break;
        }
        if (mPersonalRemarkAdapter != null) {
            mPersonalRemarkAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void onLoad() {////上拉刷新
        // Only tab 4 (disclosures) and tab 3 (remarks) page; load events on other tabs do nothing.
        if (mFlag == 4) {
            // While a request is in flight, the footer shows the end state and no second request
            // starts.
            if (isLoad) {
                refreshFooterView(2);
                return;
            }
            if (mPersonalDisclosureAdapter != null) {
                // The minus one removes the footer row. For example, with a base count of 20, an
                // adapter that reports 21 items holds everything, so the footer shows the end
                // state instead of requesting again.
                if (mPersonalDisclosureAdapter.getItemCount() - 1 == mDisclosureBaseCount) {
                    refreshFooterView(2);
                    return;
                }
            }
            // The footer switches to loading before the index moves, and the request callback
            // later resets it or rolls the index back.
            refreshFooterView(1);
            mDisclosurePageIndex++;
            getPersonalDisclosure(mDisclosurePageIndex);

        } else if (mFlag == 3) {
            if (mIsRemarkLoad) {
                refreshRemarkFooterView(2);
                return;
            }
            if (mPersonalRemarkAdapter != null) {
                // Same completion check as for disclosures, using the remark total from page 1.
                if (mPersonalRemarkAdapter.getItemCount() - 1 == mRemarkBaseCount) {
                    refreshRemarkFooterView(2);
                    return;
                }
            }
            refreshRemarkFooterView(1);
            mRemarkPageIndex++;
            getPersonalRemark(mRemarkPageIndex);
        }
    }

    @Override
    public void onMyRemarkClick(int remarkId) {
        if (mContext == null) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            RemarkDetailsActivity.redirectTo(mContext, String.valueOf(remarkId), "", "PersonalHomePageFragment");
            mContext.overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    /**
     * Changes the id used by requests made after this call. Lists already cached stay as they are
     * and are not refetched.
     */
    public void setPersonalUserId(String id) {
        this.mTagPersonalUserId = id;
    }

    @Override
    public void onClickItem(int position, String type) {/////点击条目
        if (mContext == null) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            // The value the adapter reports is passed on as the question id; the three remaining
            // arguments are empty strings.
            QuestionDetailsActivity.redirectTo(mContext, String.valueOf(position), "", "", "");
            mContext.overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    @Override
    public void onGroupItemClick(String id, String groupName, String groupInfo, String background) {
        if (mContext == null) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            // The arguments are passed in a different order than the listener receives them:
            // background comes before groupInfo.
            GroupChatActivity.redirectTo(mContext, id, groupName, background, groupInfo);
            mContext.overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }
}
