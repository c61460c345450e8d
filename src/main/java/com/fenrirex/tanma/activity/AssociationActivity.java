/*
 * Shows a two-pane group browser: a left list of group types, with an extra entry of id 0 appended
 * locally, and a right list whose rows depend on atPresentGrouping. The right list shows joined
 * groups ("myAddList", paged with a footer), recommended groups ("myRecommendList") or the groups
 * of one type_id ("other"). When the user is logged in, onCreate requests the type list and the
 * full group list, then either the recommendations or the groups of the type_id passed in as
 * groupIndex. Network callbacks post their UI work to the main-thread handler. Joined and
 * recommended results are cached, so switching back to those entries redraws without a request.
 * EventBus events close the screen on logout and reload both lists after a group is joined.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.BaseGroupListAdapter;
import com.fenrirex.tanma.adapter.SecondaryGroupListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupAllDataBean;
import com.fenrirex.tanma.bean.GroupListBean;
import com.fenrirex.tanma.bean.GroupSecondBean;
import com.fenrirex.tanma.bean.eventbus.SuccessAddGroup;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.imsdk.TIMManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The four interfaces route adapter and scroll events back here: type-row clicks to itemClick,
 * group-row clicks to groupItemClick, the create button inside the list to onClickCreateGroup, and
 * end-of-list scrolling to onLoad.
 */
public class AssociationActivity extends BaseActivity implements BaseGroupListAdapter.OnClickGroupItemClickListener
        , SecondaryGroupListAdapter.OnGroupItemClickListener
        , SecondaryGroupListAdapter.OnClickCreateGroupChatListener, RecyclerViewScrollListener.OnLoadListener {
    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    RecyclerView rvBaseGroupList;
    PullToRefreshRecyclerView rvSecondaryGroupList;
    LinearLayout llGroupLoad;
    LinearLayout llGroupLoading;
    Button btNormalCreateGroupChat;
    LinearLayout llNormalNullCreateGroupChat;
    LinearLayout llNormalNullData;
    LinearLayout llGroupRefreshNetWork;
    LinearLayout llGroupNetWorkError;

    private BaseGroupListAdapter mBaseGroupListAdapter;
    private SecondaryGroupListAdapter mSecondaryGroupListAdapter;
    private GroupListBean mGroupListBean;
    private GroupAllDataBean mGroupAllDataBean;
    private GroupSecondBean mGroupSecondBean;
    private OverallDialog mOverallDialog;
    private View mAssociationView;
    private List<GroupSecondBean.DataBean.GroupListDataBean> mAddCacheData;
    private List<GroupSecondBean.DataBean.GroupListDataBean> mCacheRecommendData;
    /**
     * Groups of the selected type, filtered locally from mGroupAllDataBean; the same instance is
     * cleared and refilled on every type selection and is the list handed to the adapter.
     */
    private List<GroupAllDataBean.DataBean.GroupListDataBean> classifyListData = new ArrayList<>();
    /**
     * type_id taken from the launching intent; -1 means none was given, and the screen then opens
     * on recommendations.
     */
    private int mGroupIndex = -1;
    private final int resId = R.anim.layout_animation_fall_down;
    private String mUtf8GroupId;
    /**
     * Created the first time the joined list is drawn in "myAdd" mode; until then
     * refreshFooterView does nothing.
     */
    private FooterData mFooterData;
    /**
     * Last page of joined groups requested; onLoad pre-increments it, page 1 resets it, and a
     * failed later page steps it back.
     */
    private int mPageIndex = 1;
    /**
     * Set once the server answers 20002 while joined groups are already cached, and cleared when
     * page 1 is drawn again. Until then, onLoad
     * only shows the end footer and stops sending requests.
     */
    private boolean isLoadBaseCount = false;
    /**
     * Taken in onCreate and used by visitTimeRecord to measure how long the screen has been open.
     */
    private long mStartTime;
    /**
     * One of "myAddList", "myRecommendList" or "other"; callbacks compare against it so that a
     * reply for an entry no longer selected is not drawn.
     */
    private String atPresentGrouping = "myRecommendList";
    /**
     * Name of the launching screen, passed as the "className" extra and also saved to preferences.
     */
    private String jumpClassName;
    /**
     * type_id of the selected row while atPresentGrouping is "other".
     */
    private String mSelectedTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.fg_association_layout);
        ButterKnife.bind(this);
        checkUserIsBanned();
        EventBus.getDefault().register(this);
        // The intent extras are read before checkUserIsLogin runs, because that method branches on
        // mGroupIndex.
        mStartTime = System.currentTimeMillis();
        mGroupIndex = getIntent().getIntExtra("groupIndex", -1);
        jumpClassName = getIntent().getStringExtra("className");
        MySharedPreferences.setGroupBeforeClassName(this, jumpClassName);
        // finish() in checkUserIsBanned only schedules the close, so a banned user still reaches
        // this call and the loading below.
        super.onCreate(savedInstanceState);
        checkUserIsLogin();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 进入页面时检查用户是否被封禁
     */
    private void checkUserIsBanned() {
        // A stored value of 1 marks the user as banned; any other value lets the screen continue.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    /**
     * No groupIndex extra is set, so the activity reads -1 and opens on recommendations.
     */
    public static void redirectTo(Context context, String className) {
        Intent intent = new Intent(context, AssociationActivity.class);
        intent.putExtra("className", className);
        context.startActivity(intent);
    }

    public static void redirectToGroupIndex(Context context, int groupIndex, String className) {
        Intent intent = new Intent(context, AssociationActivity.class);
        intent.putExtra("groupIndex",groupIndex);
        intent.putExtra("className",className);
        context.startActivity(intent);
    }

    /**
     * Called from onCreate and again from the network-refresh click. A logged-out user only sees
     * the spinner hidden, and nothing is requested.
     */
    private void checkUserIsLogin() {
        if (!AppUtil.checkUserLoginState()) {
            llGroupLoading.setVisibility(View.GONE);
        } else {
            llGroupLoading.setVisibility(View.VISIBLE);
            // The adapter exists only on a rerun, so the first call keeps the default
            // recommendations entry; a rerun switches to the joined entry and highlights row 0.
            if (mGroupIndex == -1) {
                if (mBaseGroupListAdapter != null) {
                    atPresentGrouping = "myAddList";
                    mBaseGroupListAdapter.setPosition(0);
                    mBaseGroupListAdapter.notifyDataSetChanged();
                }
            }
            getGroupList();
            getAllGroupList();
            // On a rerun with the joined entry selected, the recommendation reply does not draw
            // recommendations; it shows the cached joined list or requests page 1.
            if (mGroupIndex == -1) {
                getRecommendData();
            } else {
                LogUtils.i("TESTID", "mGroupIndex:" + mGroupIndex);
                atPresentGrouping = "other";
                mSelectedTypeId = String.valueOf(mGroupIndex);
                if (classifyListData == null) {
                    classifyListData = new ArrayList<>();
                }
                classifyListData.clear();
                // mGroupAllDataBean is filled by the getAllGroupList request sent just above, on
                // its callback thread. Unless that reply has already been parsed, the fallbacks
                // call getSecondList to fetch the type from the server.
                if (mGroupAllDataBean != null && mGroupAllDataBean.getData() != null && mGroupAllDataBean.getCode() == 200) {
                    if (mGroupAllDataBean.getData().getGroup_list_data() != null && mGroupAllDataBean.getData().getGroup_list_data().size() > 0) {
                        for (GroupAllDataBean.DataBean.GroupListDataBean groupListDataBean : mGroupAllDataBean.getData().getGroup_list_data()) {
                            // Compares the int type_id with mGroupIndex directly, while itemClick
                            // compares their text forms.
                            if (groupListDataBean.getType_id() == mGroupIndex) {
                                classifyListData.add(groupListDataBean);
                            }
                        }
                        if (classifyListData.size() != 0) {
                            initSecondGroupList(null, classifyListData, "", "nullShowBanner");
                        } else {
                            getSecondList(String.valueOf(mGroupIndex));
                        }
                    } else {
                        getSecondList(String.valueOf(mGroupIndex));
                    }
                } else {
                    getSecondList(String.valueOf(mGroupIndex));
                }
            }
        }
    }

    /**
     * Stores the full catalog of groups for local filtering by type; the field is written on the
     * callback thread, and a failure is only logged.
     */
    private void getAllGroupList() {
        if (!AppUtil.checkUserLoginState()) return;
        TMNetWork.doGet("AssociationActivity", "/group/getAllGroupList", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("TESTGROUP", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before isSuccessful is checked, because a response body can be
                // consumed only once and is logged in every case.
                String string = response.body().string();
                LogUtils.i("TESTALLGROUPS", string);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupAllDataBean = gson.fromJson(string, GroupAllDataBean.class);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every String posted on the default EventBus; only "LogOutEvent" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String loginOut) {
        if (!TextUtils.isEmpty(loginOut) && "LogOutEvent".equals(loginOut)) {
            finish();
        }
    }

    /**
     * Records whole seconds since onCreate under groupName. For example, 95,400 ms elapsed becomes
     * (95400)/1000 = 95 through integer division, stored as "95". A blank name records nothing.
     */
    @Override
    public void visitTimeRecord(String groupName) {
        long mEndTime = System.currentTimeMillis();
        if (mStartTime != 0 && mEndTime != 0 && !TextUtils.isEmpty(groupName)) {
            long l = (mEndTime - mStartTime) / 1000;
            DaoUtils.setVisitTimeSpentList(groupName, String.valueOf(l));
        }
    }

    /**
     * Loads the left-hand type list. A failure shows the network-error layout, whose refresh click
     * reruns checkUserIsLogin. A 200 reply with type data hides that layout and builds the list on
     * the main thread.
     */
    private void getGroupList() {
        if (!AppUtil.checkUserLoginState()) return;
        TMNetWork.doGet("AssociationActivity", "/group/getGroupType", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        llGroupNetWorkError.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTGROUP", string);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupListBean = gson.fromJson(string, GroupListBean.class);
                    if (mGroupListBean != null && mGroupListBean.getCode() == 200 && mGroupListBean.getData() != null && mGroupListBean.getData().getGroup_type_data() != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llGroupNetWorkError.setVisibility(View.GONE);
                                initBaseGroupList(mGroupListBean.getData().getGroup_type_data());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The layout manager and animation are set again on every call, but the adapter is built only
     * once. That keeps the locally appended entry with id 0 from being added twice when the types
     * are reloaded.
     */
    private void initBaseGroupList(List<GroupListBean.DataBean.GroupTypeDataBean> groupTypeData) {
        llGroupLoading.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LayoutAnimationController mAnimationController = AnimationUtils.loadLayoutAnimation(this, resId);
        rvBaseGroupList.setLayoutAnimation(mAnimationController);
        rvBaseGroupList.setLayoutManager(linearLayoutManager);
        if (mBaseGroupListAdapter == null) {
            GroupListBean.DataBean.GroupTypeDataBean groupTypeDataBean = new GroupListBean.DataBean.GroupTypeDataBean();
            groupTypeDataBean.setId(0);
            groupTypeDataBean.setName("其他");
            // Appends to the list held inside mGroupListBean, so that parsed bean now includes the
            // extra entry.
            groupTypeData.add(groupTypeDataBean);
            mBaseGroupListAdapter = new BaseGroupListAdapter(groupTypeData, this);
            rvBaseGroupList.setAdapter(mBaseGroupListAdapter);
        }
        // With a type_id from the intent, the adapter is told which row to mark, because itemClick
        // has not run to set a position.
        if (mGroupIndex >= 0) {
            if (mBaseGroupListAdapter != null) {
                mBaseGroupListAdapter.setGroupIndexBg(mGroupIndex);
            }
        }
    }

    /**
     * Requests one page of the user's joined groups. Page 1 replaces the cache and redraws the
     * list. Later pages append to the cache and reset the footer. A 20002 reply ends paging or
     * shows the empty prompt.
     */
    private void getMeJoinGroupChatList(int pageIndex) {
        if (!AppUtil.checkUserLoginState()) return;
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);
        String otherUrl = "/group/getUserGroupList?user_id=" + AppUtil.getUserId() + "&page=" + pageIndex;
        TMNetWork.doGet("AssociationActivity", otherUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed later page keeps the rows the adapter shows and steps the page
                        // counter back, so the next scroll asks for the same page again.
                        if (pageIndex > 1) {
                            mPageIndex = pageIndex - 1;
                            if ("myAddList".equals(atPresentGrouping)) {
                                refreshFooterView(0);
                            }
                        } else if (mAddCacheData != null) {
                            mAddCacheData.clear();
                            mAddCacheData = null;
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTMEGROUP", string);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    final GroupSecondBean groupSecondBean = gson.fromJson(string, GroupSecondBean.class);
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // mGroupSecondBean is shared by all three list requests, so it holds
                            // whichever reply was processed last.
                            mGroupSecondBean = groupSecondBean;
                            if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200 && mGroupSecondBean.getData() != null) {
                                if (mGroupSecondBean.getData().getUser_group_list() != null) {
                                    if (mAddCacheData == null) {
                                        mAddCacheData = new ArrayList<>();
                                    }
                                    if ("myAddList".equals(atPresentGrouping)) {
                                        // Page 1 resets the page counter and the end flag, then
                                        // replaces the cache with the reply's own list before
                                        // drawing in "myAdd" mode with the footer.
                                        if (pageIndex == 1) {
                                            mPageIndex = 1;
                                            isLoadBaseCount = false;
                                            mAddCacheData.clear();
                                            mAddCacheData = mGroupSecondBean.getData().getUser_group_list();
                                            initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                                        } else {
                                            if (mSecondaryGroupListAdapter != null) {
                                                // Rows are appended to mAddCacheData, and
                                                // refreshFooterView(0) hides the loading footer and
                                                // pushes it to the adapter. An adapter that does not
                                                // exist yet leaves the reply unused.
                                                mAddCacheData.addAll(mGroupSecondBean.getData().getUser_group_list());
                                                refreshFooterView(0);
                                            }
                                        }
                                    } else if ("myRecommendList".equals(atPresentGrouping)) {
                                        if (mCacheRecommendData != null && mCacheRecommendData.size() > 0) {
                                            initSecondGroupList(mCacheRecommendData, null, "", "nullShowBanner");
                                        } else {
                                            getRecommendData();
                                        }
                                    }
                                }
                            } else if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 20002) {
                                llGroupLoad.setVisibility(View.GONE);
                                if ("myAddList".equals(atPresentGrouping)) {
                                    // A non-empty cache means a later page came back empty. For
                                    // example, after pages 1 and 2 have loaded, a 20002 reply for
                                    // page 3 sets the end flag and shows the end footer. With
                                    // nothing cached, the create-group prompt is shown instead.
                                    if (mAddCacheData != null && mAddCacheData.size() > 0) {
                                        isLoadBaseCount = true;
                                        refreshFooterView(2);
                                    } else {
                                        llNormalNullCreateGroupChat.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Any other code drops the joined cache, so the next visit to that
                                // entry refetches it.
                                if (mAddCacheData != null) {
                                    mAddCacheData.clear();
                                    mAddCacheData = null;
                                }
                                ToastUtils.showLongToast("服务器异常，请稍后重试");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Type "myAdd" switches on paging: the load listener is attached, loading is cleared and the
     * footer is created. Any other type sets loading to true, the same state refreshFooterView
     * uses while a page is in flight.
     */
    private void initSecondGroupList(List<GroupSecondBean.DataBean.GroupListDataBean> groupListData, List<GroupAllDataBean.DataBean.GroupListDataBean> classifyListData, String type, String showBanner) {
        llGroupLoad.setVisibility(View.GONE);
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);
        rvSecondaryGroupList.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(type) && "myAdd".equals(type)) {
            rvSecondaryGroupList.setLoading(false);
            rvSecondaryGroupList.setOnLoadListener(this);
            if (mFooterData == null) {
                mFooterData = new FooterData();
            }
        } else {
            rvSecondaryGroupList.setLoading(true);
        }
        // The adapter is built once. It gets the footer only if its first use was in "myAdd" mode;
        // later calls only swap its data through the refresh methods.
        if (mSecondaryGroupListAdapter == null) {
            mSecondaryGroupListAdapter = new SecondaryGroupListAdapter(groupListData, classifyListData, this, this, showBanner, this, TextUtils.isEmpty(type) || !"myAdd".equals(type) ? null : mFooterData);
            rvSecondaryGroupList.setAdapter(mSecondaryGroupListAdapter);
        }
        if (!TextUtils.isEmpty(type) && "myAdd".equals(type)) {
            mSecondaryGroupListAdapter.refreshMyAddDataList(groupListData, classifyListData, showBanner, mFooterData);
        } else {
            mSecondaryGroupListAdapter.refreshDataList(groupListData, classifyListData, showBanner);
        }
    }

    /**
     * Handles the two id-based clicks bound by the view binder; the refresh-network click uses the
     * no-argument overload instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btNormalCreateGroupChat:
                CreateGroupChatActivity.redirectTo(this);
                break;
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * After a successful join, both the first page of joined groups and the recommendations are
     * requested again, so the two caches reflect the new membership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAddGroup(SuccessAddGroup successAddGroup) {
        if (successAddGroup != null && !TextUtils.isEmpty(successAddGroup.getSuccess()) && successAddGroup.getSuccess().equals("addGroupSuccess")) {
            getMeJoinGroupChatList(1);
            getRecommendData();
        }
    }

    /**
     * Refreshes the recommendation cache. It draws the cache when recommendations are selected, or
     * redraws or requests the joined list when that entry is selected. A failure or a 20002 reply
     * empties the cache.
     */
    private void getRecommendData() {
        if (!AppUtil.checkUserLoginState()) return;
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);
        String otherUrl = "/group/getRecommendGroup?user_id=" + AppUtil.getUserId();
        TMNetWork.doGet("AssociationActivity", otherUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        llGroupLoad.setVisibility(View.GONE);
                        if (mCacheRecommendData != null) {
                            mCacheRecommendData.clear();
                            mCacheRecommendData = null;
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTRECOGROUP", string);
                LogUtils.i("TESEDQW", "推荐内：" + atPresentGrouping);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    final GroupSecondBean groupSecondBean = gson.fromJson(string, GroupSecondBean.class);
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mGroupSecondBean = groupSecondBean;
                            if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200 && mGroupSecondBean.getData() != null) {
                                if (mGroupSecondBean.getData().getGroup_list_data() != null) {
                                    if (mCacheRecommendData == null) {
                                        mCacheRecommendData = new ArrayList<>();
                                    }
                                    mCacheRecommendData.clear();
                                    mCacheRecommendData = mGroupSecondBean.getData().getGroup_list_data();
                                    if ("myRecommendList".equals(atPresentGrouping)) {
                                        initSecondGroupList(mCacheRecommendData, null, "", "nullShowBanner");
                                    } else if ("myAddList".equals(atPresentGrouping)) {
                                        if (mAddCacheData != null && mAddCacheData.size() > 0) {
                                            initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                                        } else {
                                            getMeJoinGroupChatList(1);
                                        }
                                    }
                                }
                            } else if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 20002) {
                                if (mCacheRecommendData != null) {
                                    mCacheRecommendData.clear();
                                    mCacheRecommendData = null;
                                }
                                if ("myRecommendList".equals(atPresentGrouping)) {
                                    // The empty-data prompt is shown only if recommendations are
                                    // still selected; the spinner is hidden in either case.
                                    llNormalNullData.setVisibility(View.VISIBLE);
                                }
                                llGroupLoad.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    private void getSecondList(String groupId) {
        if (!AppUtil.checkUserLoginState()) return;
        LogUtils.i("TESTID", "groupId:" + groupId);
        llGroupLoad.setVisibility(View.VISIBLE);
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);
        // groupId is a type_id as text, either from a clicked row or from mGroupIndex. The
        // response is drawn only while this type is still selected.
        TMNetWork.doGet("AssociationActivity", "/group/getGroupList?type_id=" + groupId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        llGroupLoad.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTDQW312", string);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    final GroupSecondBean groupSecondBean = gson.fromJson(string, GroupSecondBean.class);
                    // Unlike the other two requests, this reply is stored on the callback thread
                    // rather than inside the posted runnable.
                    mGroupSecondBean = groupSecondBean;
                    if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200 && mGroupSecondBean.getData() != null) {
                        if (mGroupSecondBean.getData().getGroup_list_data() != null) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Drops a reply that arrives after the selection has changed.
                                    // For example, the user taps type "3" and then "5"; the reply
                                    // for "3" arrives while mSelectedTypeId is "5" and is
                                    // discarded. The failure path hides the spinner without this
                                    // check.
                                    if (!"other".equals(atPresentGrouping) || !groupId.equals(mSelectedTypeId)) {
                                        return;
                                    }
                                    List<GroupSecondBean.DataBean.GroupListDataBean> groupListData = groupSecondBean.getData().getGroup_list_data();
                                    initSecondGroupList(groupListData, null, "", "nullShowBanner");
                                }
                            });
                        }
                    } else if (mGroupSecondBean != null && 20002 == mGroupSecondBean.getCode()) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (!"other".equals(atPresentGrouping) || !groupId.equals(mSelectedTypeId)) {
                                    return;
                                }
                                llGroupLoad.setVisibility(View.GONE);
                                llNormalNullCreateGroupChat.setVisibility(View.VISIBLE);
                                llNormalNullData.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * id is "myAddList", "myRecommendList" or a type_id as text, and position is the row to
     * highlight.
     */
    @Override
    public void itemClick(String id, int position) {
        UmCtEventUtils.clickPointEvent("click_group_type_event", "AssociationActivity");
        LogUtil.d("TESTID", "id:" + id);
        LogUtil.d("TESTID", "position:" + position);
        if ("myAddList".equals(id)) {
            atPresentGrouping = "myAddList";
            LogUtils.i("TESEDQW", atPresentGrouping);
            // Cached joined rows are redrawn without a request; otherwise page 1 is fetched, and
            // its reply draws only if this entry is still selected.
            if (mAddCacheData != null && mAddCacheData.size() > 0) {
                LogUtils.i("TESEDQW", "3");
                if ("myAddList".equals(atPresentGrouping)) {
                    initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                }
            } else {
                LogUtils.i("TESEDQW", "4");
                getMeJoinGroupChatList(1);
            }
        } else if ("myRecommendList".equals(id)) {
            atPresentGrouping = "myRecommendList";
            UmCtEventUtils.upClickRecommendEvent(AssociationActivity.this.getLocalClassName());
            LogUtils.i("TESEDQW", atPresentGrouping);
            if (mCacheRecommendData != null && mCacheRecommendData.size() > 0) {
                LogUtils.i("TESEDQW", "1");
                if ("myRecommendList".equals(atPresentGrouping)) {
                    // Both calls run in order; the rows left showing are the recommendations from
                    // the second call.
                    initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                }
                initSecondGroupList(mCacheRecommendData, null, "", "nullShowBanner");
            } else {
                LogUtils.i("TESEDQW", "2");
                getRecommendData();
            }
        } else {
            atPresentGrouping = "other";
            mSelectedTypeId = id;
            if (classifyListData == null) {
                classifyListData = new ArrayList<>();
            }
            classifyListData.clear();
            if (mGroupAllDataBean != null && mGroupAllDataBean.getData() != null && mGroupAllDataBean.getCode() == 200) {
                if (mGroupAllDataBean.getData().getGroup_list_data() != null && mGroupAllDataBean.getData().getGroup_list_data().size() > 0) {
                    for (GroupAllDataBean.DataBean.GroupListDataBean groupListDataBean : mGroupAllDataBean.getData().getGroup_list_data()) {
                        // Matches on the text form of type_id, because the adapter passes id as a
                        // String.
                        if (String.valueOf(groupListDataBean.getType_id()).equals(id)) {
                            classifyListData.add(groupListDataBean);
                        }
                    }
                    if (classifyListData.size() != 0) {
                        initSecondGroupList(null, classifyListData, "", "nullShowBanner");
                    } else {
                        getSecondList(id);
                    }
                } else {
                    getSecondList(id);
                }
            } else {
                getSecondList(id);
            }

        }
        // Runs after every branch, so the clicked row is highlighted even while its data is still
        // loading.
        if (mBaseGroupListAdapter != null) {
            mBaseGroupListAdapter.setPosition(position);
            mBaseGroupListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires a login. It logs the user back into IM if IM reports logged out, then opens the
     * chat only when AppUtil.isDoubleClick() allows it. A launch from GroupShareShowListActivity
     * also closes this screen.
     */
    @Override
    public void groupItemClick(String groupId, String groupName, String groupAvatar, String groupExtra) {
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            return;
        }
        LogUtils.i("TESTGROUPITEM", groupId);
        LogUtils.i("TESTGROUPITEM", groupName);
        LogUtils.i("TESTGROUPITEM", groupAvatar);
        // 3: IM is logged out
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT && AppUtil.checkUserLoginState()) {
            IMUtils.IMLogin(AppUtil.getUserId(), AppUtil.getUserToken());
        }
        if (AppUtil.isDoubleClick()) {
            GroupChatActivity.redirectTo(this, groupId, groupName, groupAvatar, groupExtra, getLocalClassName());
            if (!TextUtils.isEmpty(jumpClassName) && jumpClassName.equals("GroupShareShowListActivity")) {
                finish();
            }
        }
        // The transition is applied even when isDoubleClick blocked the chat from opening.
        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
    }

    @Override
    public void onClickCreateGroup() {
        if (AppUtil.isDoubleClick()) {
            CreateGroupChatActivity.redirectTo(this);
        }
    }

    /**
     * Bound to the network-error refresh layout, and reruns the full loading sequence.
     */
    public void onViewClicked() {
        checkUserIsLogin();
    }

    /**
     * The screen has no presenter; all requests are made directly in this class.
     */
    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Prepares only the right-hand list here; the left list gets its layout manager when its data
     * arrives in initBaseGroupList.
     */
    @Override
    protected void initView() {
        tvTitleText.setText("全部社群");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSecondaryGroupList.setLayoutManager(linearLayoutManager);
        LayoutAnimationController mAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.integral_shopping_list_anim);
        rvSecondaryGroupList.setLayoutAnimation(mAnimationController);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Called when the joined list is scrolled to its end. For example, with mPageIndex at 1, the
     * loading footer is shown and page 2 is requested. Once the end flag is set, only the end
     * footer is shown and no request is made.
     */
    @Override
    public void onLoad() {
        LogUtils.i("TEQWDQD22", "加载更多");
        if (isLoadBaseCount) {
            refreshFooterView(2);
        } else {
            refreshFooterView(1);
            getMeJoinGroupChatList(++mPageIndex);
        }
    }

    /**
     * 刷新下拉加载每一项的时候的动态
     */
    private void refreshFooterView(int resultCode) {
        if (mFooterData == null) {
            return;
        }
        switch (resultCode) {
            case -1: //数据已经加载完
                rvSecondaryGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvSecondaryGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1: //准要加载
                rvSecondaryGroupList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2: //数据加载完
                rvSecondaryGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }
        // The footer object is changed in place, so the adapter must be told to redraw it.
        if (mSecondaryGroupListAdapter != null) {
            mSecondaryGroupListAdapter.refreshFooterData(mFooterData);
        }
    }

    /**
     * Reports the key press to the NBS instrumentation before normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AssociationActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the super call with NBS begin and end calls, so the
        // reported timing covers only the base class work.
        NBSAppInstrumentation.activityRestartBeginIns(AssociationActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AssociationActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AssociationActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, and no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(AssociationActivity.this.getClass().getName());
        super.onStop();
    }
}
