/*
 * Shows the group directory screen: a category list in rvBaseGroupList and a group list for the
 * selected category in rvSecondaryGroupList, plus login, loading, empty and network-error panels.
 * Once the view is bound, checkUserIsLogin either shows the login prompt or sends the category,
 * all-groups and recommended requests. Each response callback parses JSON with Gson and posts UI
 * work to the main-thread handler. atPresentGrouping records the selected category and decides
 * which data the shared SecondaryGroupListAdapter shows: joined groups in mAddCacheData,
 * recommended groups in mCacheRecommendData, or groups filtered from mGroupAllDataBean. EventBus
 * events for login, logout and joining a group trigger reloads, and onHiddenChanged records visit
 * time and refreshes on hide/show.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.CreateGroupChatActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.adapter.BaseGroupListAdapter;
import com.fenrirex.tanma.adapter.SecondaryGroupListAdapter;
import com.fenrirex.tanma.bean.GroupAllDataBean;
import com.fenrirex.tanma.bean.GroupListBean;
import com.fenrirex.tanma.bean.GroupSecondBean;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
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
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.imsdk.TIMManager;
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
 * Receives category clicks from BaseGroupListAdapter and group and create-group clicks from
 * SecondaryGroupListAdapter through the three listener interfaces.
 */
public class AssociationFragment extends Fragment implements BaseGroupListAdapter.OnClickGroupItemClickListener,
        SecondaryGroupListAdapter.OnGroupItemClickListener,
        SecondaryGroupListAdapter.OnClickCreateGroupChatListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * View fields are package-private so the ViewBinder in the same package can assign and clear
     * them; they stay null until onViewCreated binds them.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    RecyclerView rvBaseGroupList;
    RecyclerView rvSecondaryGroupList;
    LinearLayout llGroupLoad;
    LinearLayout llGroupLoading;
    TextView btNoneLogin;
    LinearLayout llNoneLoginNormal;
    Button btNormalCreateGroupChat;
    LinearLayout llNormalNullCreateGroupChat;
    LinearLayout llNormalNullData;
    LinearLayout llGroupRefreshNetWork;
    LinearLayout llGroupNetWorkError;
    /**
     * Root view returned from onCreateView; onViewCreated binds against this field, which holds
     * the same view it receives as its argument.
     */
    private View mAssociationView;

    /**
     * Set in onAttach by casting the context, so a host that is not an Activity makes onAttach
     * throw ClassCastException.
     */
    private Activity mContext;
    /**
     * Reused buffer for the groups of one server category, filtered out of mGroupAllDataBean by
     * itemClick.
     */
    private List<GroupAllDataBean.DataBean.GroupListDataBean> classifyListData = new ArrayList<>();
    private BaseGroupListAdapter mBaseGroupListAdapter;
    private GroupListBean mGroupListBean;
    /**
     * Last parsed response from the joined, recommended or per-category request; each posted
     * Runnable reads this field at the moment it runs.
     */
    private GroupSecondBean mGroupSecondBean;
    private SecondaryGroupListAdapter mSecondaryGroupListAdapter;
    /**
     * Joined-groups list from the last code-200 getUserGroupList response; it is set to null after
     * a failure or any other code, and a null or empty cache makes itemClick request it again.
     */
    private List<GroupSecondBean.DataBean.GroupListDataBean> mAddCacheData;
    /**
     * Recommended-groups list, with the same rule: null or empty means the next selection requests
     * it again.
     */
    private List<GroupSecondBean.DataBean.GroupListDataBean> mCacheRecommendData;
    /**
     * Every group across categories; itemClick filters it by type id before falling back to
     * getSecondList.
     */
    private GroupAllDataBean mGroupAllDataBean;
    private OverallDialog mOverallDialog;
    private String mGroupBeforeClassName;
    /**
     * Moment in milliseconds the page last became visible; visitTimeRecord subtracts it from the
     * current time.
     */
    private long mStartTime;

    @Override
    public void onAttach(Context context) {
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
        // Starts the visit timer that visitTimeRecord reads when the fragment is first hidden.
        mStartTime = System.currentTimeMillis();
        MobclickAgent.onPageStart("AssociationFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd("AssociationFragment");
        super.onDestroy();
    }

    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * Selected category: "myAddList", "myRecommendList" or "other". It starts on the recommended
     * list, and response callbacks check it so a response only draws its list while that category
     * is still selected.
     */
    private String atPresentGrouping = "myRecommendList";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.fenrirex.tanma.fragment.AssociationFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mAssociationView = inflater.inflate(R.layout.fg_association_layout, container, false);
        View associationView = mAssociationView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.AssociationFragment");
        return associationView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView and checkUserIsLogin, because both dereference the
        // bound view fields.
        ButterKnife.bind(this, mAssociationView);
        initView();
        checkUserIsLogin();
        mGroupBeforeClassName = MySharedPreferences.getGroupBeforeClassName(getActivity());
    }

    private void initView() {
        tvTitleBack.setVisibility(View.INVISIBLE);
        tvTitleText.setText("全部社群");
        // mContext is assigned in onAttach, which runs before onViewCreated, so this check
        // normally passes.
        if (mContext != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rvSecondaryGroupList.setLayoutManager(linearLayoutManager);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, R.anim.integral_shopping_list_anim);
            rvSecondaryGroupList.setLayoutAnimation(controller);
        }
    }

    /**
     * 时间统计
     */
    public void visitTimeRecord(String classNameStr) {
        // Stores whole seconds since mStartTime; integer division truncates, so 95,800 ms is
        // stored as "95". Nothing is stored when classNameStr is empty or the timer is zero.
        long endTime = System.currentTimeMillis();
        if (mStartTime != 0 && endTime != 0 && !TextUtils.isEmpty(classNameStr)) {
            DaoUtils.setVisitTimeSpentList(classNameStr, String.valueOf((endTime - mStartTime) / 1000));
        }
    }

    /**
     * hide()/show()切换Fragment时监控时间
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding closes the visit interval and showing restarts it, so time spent hidden is not
        // counted.
        if (hidden) {
            visitTimeRecord("AssociationFragment");
        } else {
            mStartTime = System.currentTimeMillis();
        }

        // When logged in, the all-groups data is refreshed on both hide and show; the ban check
        // runs only on show, and hiding dismisses any ban dialog still open.
        if (AppUtil.checkUserLoginState()) {
            getAllGroupList();
            if (!hidden) {
                checkUserIsBanned();
            } else {
                if (mOverallDialog != null) {
                    mOverallDialog.dismiss();
                }
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 检测用户是否登陆
     */
    private void checkUserIsLogin() {
        // Logged out: the login prompt is shown and the spinner hidden. Logged in: the spinner
        // stays until initBaseGroupList hides it, and categories, all groups and recommendations
        // are requested.
        if (!AppUtil.checkUserLoginState()) {
            llNoneLoginNormal.setVisibility(View.VISIBLE);
            llGroupLoading.setVisibility(View.GONE);
        } else {
            llNoneLoginNormal.setVisibility(View.GONE);
            llGroupLoading.setVisibility(View.VISIBLE);
            // On a repeat check, such as after login or logout events, the selection resets to the
            // first category row and to "myAddList". On the first check the adapter does not exist
            // yet, so atPresentGrouping keeps its initial value.
            if (mBaseGroupListAdapter != null) {
                atPresentGrouping = "myAddList";
                mBaseGroupListAdapter.setPosition(0);
                mBaseGroupListAdapter.notifyDataSetChanged();
            }
            getGroupList();
            getAllGroupList();
            getRecommendData();
        }
    }

    /**
     * 获取全部社群列表
     */
    private void getAllGroupList() {
        // The result is only stored for itemClick; nothing is drawn here, and a failure only logs,
        // so itemClick then falls back to a per-category request.
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TMNetWork.doGet("AssociationFragment", "/group/getAllGroupList", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("TESTGROUP", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and logged even when the status is not successful; OkHttp
                // allows string() only once per response.
                String groupListStr = response.body().string();
                LogUtils.i("TESTALLGROUPS", groupListStr);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupAllDataBean = NBSGsonInstrumentation.fromJson(gson, groupListStr, GroupAllDataBean.class);


                }
            }
        });
    }

    /**
     * 获取社群列表
     */
    private void getGroupList() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }

        TMNetWork.doGet("AssociationFragment", "/group/getGroupType", new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed category request shows the retry panel; tapping it calls
                // onViewClicked(), which reruns checkUserIsLogin.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        llGroupNetWorkError.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String groupListStr = response.body().string();
                LogUtils.i("TESTGROUP", groupListStr);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupListBean = NBSGsonInstrumentation.fromJson(gson, groupListStr, GroupListBean.class);
                    // Only code 200 with a non-null category list draws the categories; any other
                    // result leaves the spinner showing and the error panel as it was.
                    if (mGroupListBean != null && mGroupListBean.getCode() == 200) {
                        if (mGroupListBean.getData() != null &&
                                mGroupListBean.getData().getGroup_type_data() != null) {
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
            }
        });
    }

    /**
     * 初始化基本社群列表
     */
    private void initBaseGroupList(List<GroupListBean.DataBean.GroupTypeDataBean> groupTypeDataBeanList) {
        // The spinner is hidden first. The layout manager and animation are set on every call, but
        // the adapter is built only once, so later calls keep the first category list.
        llGroupLoading.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager;
        if (mContext != null) {
            linearLayoutManager = new LinearLayoutManager(mContext);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_fall_down);
            rvBaseGroupList.setLayoutAnimation(controller);
            rvBaseGroupList.setLayoutManager(linearLayoutManager);
            if (mBaseGroupListAdapter == null) {
                // One extra category row with id 0 and a fixed name is appended to the server
                // list; the list is modified in place, so the caller's list gains this entry too.
                GroupListBean.DataBean.GroupTypeDataBean typeDataBean = new GroupListBean.DataBean.GroupTypeDataBean();
                typeDataBean.setId(0);
                typeDataBean.setName("其他");
                groupTypeDataBeanList.add(typeDataBean);
                mBaseGroupListAdapter = new BaseGroupListAdapter(groupTypeDataBeanList, this);
                rvBaseGroupList.setAdapter(mBaseGroupListAdapter);
            }
        }


    }

    private void getMeJoinGroupChatList() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }

        // Both empty-state panels are hidden before the request, so an earlier empty message does
        // not stay visible while loading.
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);

        TMNetWork.doGet("AssociationFragment", "/group/getUserGroupList?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the cache is dropped, so the next switch to joined groups requests
                // the list again instead of showing old data.
                if (mAddCacheData != null) {
                    mAddCacheData.clear();
                    mAddCacheData = null;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String groupListStr = response.body().string();
                LogUtils.i("TESTMEGROUP", groupListStr);
                // An unsuccessful HTTP status is ignored: the cache is kept and nothing is
                // redrawn.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupSecondBean = NBSGsonInstrumentation.fromJson(gson, groupListStr, GroupSecondBean.class);
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Code 200 with a list caches it and redraws the selected category:
                            // joined groups with "showBanner", or the cached recommendations,
                            // requesting them when that cache is empty.
                            if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200
                                    && mGroupSecondBean.getData() != null) {
                                if (mGroupSecondBean.getData().getUser_group_list() != null) {
                                    if (mAddCacheData == null) {
                                        mAddCacheData = new ArrayList<>();
                                    } else {
                                        mAddCacheData.clear();
                                    }
                                    mAddCacheData = mGroupSecondBean.getData().getUser_group_list();
                                    if ("myAddList".equals(atPresentGrouping)) {
                                        initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");

                                    } else if ("myRecommendList".equals(atPresentGrouping)) {
                                        if (mCacheRecommendData != null && mCacheRecommendData.size() > 0) {
                                            initSecondGroupList(mCacheRecommendData, null, "", "nullShowBanner");
                                        } else {
                                            getRecommendData();
                                        }

                                    }
                                }
                            } else if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 20002) {
                                // Code 20002 drops the cache and hides the loading panel; the
                                // create-group panel appears only while joined groups are
                                // selected.
                                if (mAddCacheData != null) {
                                    mAddCacheData.clear();
                                    mAddCacheData = null;
                                }
                                llGroupLoad.setVisibility(View.GONE);
                                if ("myAddList".equals(atPresentGrouping)) {
                                    llNormalNullCreateGroupChat.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // Any other code also drops the cache and shows an error toast.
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

    private void initSecondGroupList(List<GroupSecondBean.DataBean.GroupListDataBean> addGroupListDataBean, List<GroupAllDataBean.DataBean.GroupListDataBean> secondGroupListDataBean, String type, String showBanner) {
        // Every empty and loading panel is reset before the list is shown, so callers do not need
        // to hide them.
        llGroupLoad.setVisibility(View.GONE);
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);
        rvSecondaryGroupList.setVisibility(View.VISIBLE);
        // The adapter is created once from the first data; every call, including the first, then
        // passes the lists and banner mode through refreshDataList.
        if (mSecondaryGroupListAdapter == null) {
            mSecondaryGroupListAdapter = new SecondaryGroupListAdapter(addGroupListDataBean, secondGroupListDataBean, mContext, this, showBanner, this, null);
            rvSecondaryGroupList.setAdapter(mSecondaryGroupListAdapter);
        }

        mSecondaryGroupListAdapter.refreshDataList(addGroupListDataBean, secondGroupListDataBean, showBanner);

    }

    public void onViewClicked(View view) {
        // Clicks are ignored once the fragment is detached, since both targets need a context.
        if (getActivity() == null) {
            return;
        }
        // Only the login and create-group buttons are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btNoneLogin:
                LoginActivity.redirectTo(getContext());
                break;
            case R.id.btNormalCreateGroupChat:
                CreateGroupChatActivity.redirectTo(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(String success) {
        // This subscriber receives every String posted on the bus but reacts only to
        // "getUserInfoFinish". It then reruns the login check and requests the joined groups.
        if (!TextUtils.isEmpty(success)) {
            if ("getUserInfoFinish".equals(success)) {
                checkUserIsLogin();
                getMeJoinGroupChatList();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(OutLoginEvent outLoginEvent) {
        // Only an event whose isOutLogin() returns true reruns the login check, which then shows
        // the login prompt.
        if (outLoginEvent != null) {
            if (outLoginEvent.isOutLogin()) {
                checkUserIsLogin();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAddGroup(SuccessAddGroup userAddGroup) {
        // After an "addGroupSuccess" event both the joined and recommended lists are requested
        // again; whichever callback matches atPresentGrouping redraws.
        if (userAddGroup != null) {
            if (!TextUtils.isEmpty(userAddGroup.getSuccess())) {
                if (userAddGroup.getSuccess().equals("addGroupSuccess")) {
                    getMeJoinGroupChatList();
                    getRecommendData();
                }
            }
        }
    }

    /**
     * 获取我们的推荐社群列表
     */
    private void getRecommendData() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }

        // The empty-state panels are hidden before loading, as in getMeJoinGroupChatList.
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);

        TMNetWork.doGet("AssociationFragment", "/group/getRecommendGroup?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure hides the loading panel and drops the recommendation cache, so
                        // the next selection requests it again.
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
                String groupListStr = response.body().string();
                LogUtils.i("TESTRECOGROUP", groupListStr);
                LogUtils.i("TESEDQW", "推荐内：" + atPresentGrouping);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupSecondBean = NBSGsonInstrumentation.fromJson(gson, groupListStr, GroupSecondBean.class);
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Code 200 with a list caches it. It draws when recommended is
                            // selected; when joined is selected it redraws the joined cache, or
                            // requests that list when the cache is empty.
                            if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200) {
                                if (mGroupSecondBean.getData() != null) {
                                    if (mGroupSecondBean.getData().getGroup_list_data() != null) {
                                        if (mCacheRecommendData == null) {
                                            mCacheRecommendData = new ArrayList<>();
                                        } else {
                                            mCacheRecommendData.clear();
                                        }

                                        mCacheRecommendData = mGroupSecondBean.getData().getGroup_list_data();

                                        if ("myRecommendList".equals(atPresentGrouping)) {
                                            initSecondGroupList(mCacheRecommendData, null, "", "nullShowBanner");
                                        } else if ("myAddList".equals(atPresentGrouping)) {
                                            if (mAddCacheData != null && mAddCacheData.size() > 0) {
                                                initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                                            } else {
                                                // This request is made only while joined groups are
                                                // selected, and the joined callback requests
                                                // recommendations only while recommended is
                                                // selected.
                                                getMeJoinGroupChatList();
                                            }
                                        }

                                    }
                                }
                            } else if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 20002) {
                                // Code 20002 drops the cache; the no-data panel shows only while
                                // recommended is selected, and the loading panel is hidden either
                                // way.
                                if (mCacheRecommendData != null) {
                                    mCacheRecommendData.clear();
                                    mCacheRecommendData = null;
                                }

                                if ("myRecommendList".equals(atPresentGrouping)) {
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

    /**
     * 二级列表数据
     */
    private void getSecondList(String typeId) {

        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        // Shows the loading panel while the groups of one category are fetched by type id;
        // itemClick uses this when mGroupAllDataBean has no groups for that id.
        llGroupLoad.setVisibility(View.VISIBLE);
        llNormalNullCreateGroupChat.setVisibility(View.GONE);
        llNormalNullData.setVisibility(View.GONE);

        TMNetWork.doGet("AssociationFragment", "/group/getGroupList?type_id=" + typeId, new OkHttpResultCallBack() {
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
                String groupListStr = response.body().string();
                LogUtils.i("TESTDQW312", groupListStr);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupSecondBean = NBSGsonInstrumentation.fromJson(gson, groupListStr, GroupSecondBean.class);
                    // The result is drawn straight away without being cached, so each selection of
                    // such a category sends this request again unless mGroupAllDataBean covers it.
                    if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200) {
                        if (mGroupSecondBean.getData() != null) {
                            if (mGroupSecondBean.getData().getGroup_list_data() != null) {
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initSecondGroupList(mGroupSecondBean.getData().getGroup_list_data(), null, "", "nullShowBanner");
                                    }
                                });
                            }
                        }
                    } else if (mGroupSecondBean != null && (20002 == mGroupSecondBean.getCode())) {
                        // Code 20002 replaces the loading panel with the create-group panel.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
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
     * 检测用户是否被封号
     */
    private boolean checkUserIsBanned() {
        // Only a stored value of 1 shows the dialog and returns true; any other value returns
        // false and shows nothing.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            // The dialog is created once and reconfigured on every call; onHiddenChanged dismisses
            // it when the fragment is hidden.
            if (mOverallDialog == null) {
                mOverallDialog = new OverallDialog();
            }
            mOverallDialog.setContentText("您涉嫌多次恶意操作，已被限制账户使用权限，点击确定了解详情");
            mOverallDialog.interceptBack(true);
            mOverallDialog.setClickOutCancel(false);
            mOverallDialog.hideCancel(true);
            // The cancel listener does nothing; confirm opens BannedCauseActivity when a context
            // is still available.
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

    @Override
    public void itemClick(String typeId, int position) {
        // The result is not checked here, so the selection still changes while the dialog shows.
        checkUserIsBanned();
        // typeId is either one of the built-in keys "myAddList" and "myRecommendList" or a
        // category id, which is compared as a string with each group's type_id.
        if ("myAddList".equals(typeId)) {
            atPresentGrouping = "myAddList";
            LogUtils.i("TESEDQW", atPresentGrouping);
            // Cached joined groups are drawn at once; otherwise the request draws them when it
            // returns.
            if (mAddCacheData != null && mAddCacheData.size() > 0) {
                LogUtils.i("TESEDQW", "3");
                if ("myAddList".equals(atPresentGrouping)) {
                    initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                }
            } else {
                LogUtils.i("TESEDQW", "4");
                getMeJoinGroupChatList();
            }
        } else if ("myRecommendList".equals(typeId)) {
            atPresentGrouping = "myRecommendList";
            LogUtils.i("TESEDQW", atPresentGrouping);
            if (mCacheRecommendData != null && mCacheRecommendData.size() > 0) {
                LogUtils.i("TESEDQW", "1");
                if ("myRecommendList".equals(atPresentGrouping)) {
                    initSecondGroupList(mAddCacheData, null, "myAdd", "showBanner");
                }
                // Cached recommendations are drawn with "nullShowBanner"; an empty cache triggers
                // a request instead.
                initSecondGroupList(mCacheRecommendData, null, "", "nullShowBanner");
            } else {
                LogUtils.i("TESEDQW", "2");
                getRecommendData();
            }
        } else {
            // For any other id, groups whose type_id matches are collected from mGroupAllDataBean;
            // for example, typeId "3" matches a group with type_id 3 through String.valueOf. If
            // none match, or the all-groups data is missing or not code 200, getSecondList fetches
            // the category from the server.
            atPresentGrouping = "other";
            if (classifyListData == null) {
                classifyListData = new ArrayList<>();
            }
            classifyListData.clear();

            if (mGroupAllDataBean != null
                    && mGroupAllDataBean.getData() != null &&
                    mGroupAllDataBean.getCode() == 200) {
                if (mGroupAllDataBean.getData().getGroup_list_data() != null && mGroupAllDataBean.getData().getGroup_list_data().size() > 0) {
                    for (GroupAllDataBean.DataBean.GroupListDataBean classifyBean : mGroupAllDataBean.getData().getGroup_list_data()) {
                        if (String.valueOf(classifyBean.getType_id()).equals(typeId)) {
                            classifyListData.add(classifyBean);
                        }
                    }

                    if (classifyListData.size() != 0) {
                        // The filtered groups go in as the adapter's second list, with no joined
                        // list.
                        initSecondGroupList(null, classifyListData, "", "nullShowBanner");
                    } else {
                        getSecondList(typeId);
                    }
                } else {
                    getSecondList(typeId);
                }
            } else {
                getSecondList(typeId);
            }

        }


        // The highlighted category row follows the click position, whichever branch ran.
        if (mBaseGroupListAdapter != null) {
            mBaseGroupListAdapter.setPosition(position);
            mBaseGroupListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void groupItemClick(String groupId, String groupName, String groupImgUrl, String backFrom) {


        // A banned user gets the dialog and no navigation.
        if (checkUserIsBanned()) {
            return;
        }


        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            return;
        }

        LogUtils.i("TESTGROUPITEM", groupId);
        LogUtils.i("TESTGROUPITEM", groupName);
        LogUtils.i("TESTGROUPITEM", groupImgUrl);
        // 3: IM logged out
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT && AppUtil.checkUserLoginState()) {
            // An IM login is requested with the stored user id and token before the chat screen is
            // opened.
            IMUtils.IMLogin(AppUtil.getUserId(), AppUtil.getUserToken());
        }
        // The chat opens only when AppUtil.isDoubleClick() returns true, and backFrom is passed
        // through unchanged.
        if (AppUtil.isDoubleClick()) {
            GroupChatActivity.redirectTo(mContext, groupId, groupName, groupImgUrl, backFrom);
        }

        /**
         * 添加自定义切换动画
         * */
        mContext.overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
    }

    @Override
    public void onClickCreateGroup() {
        // Returns early once detached; the create screen also opens only when
        // AppUtil.isDoubleClick() returns true.
        if (getActivity() == null) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            /**
             * 创建群聊
             * */
            CreateGroupChatActivity.redirectTo(getActivity());
        }

    }

    public void onViewClicked() {
        // Bound to the network-error panel; when logged in this hides the login prompt, shows the
        // spinner and sends the three requests again.
        checkUserIsLogin();

    }

    /**
     * Opens the group directory screen, AssociationActivity.
     */
    public static void redirectTo(Context c) {
        c.startActivity(new Intent(c, AssociationActivity.class));
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The session begin and end calls bracket super.onResume so the instrumentation times the
        // resume around it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.fenrirex.tanma.fragment.AssociationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.fenrirex.tanma.fragment.AssociationFragment");
    }

    @Override
    public void onStart() {
        // The start is bracketed the same way, with the session marked started before
        // super.onStart.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.AssociationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.AssociationFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is passed to the instrumentation before the framework records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
