/*
 * Shows the logged-in user's conversations in a RecyclerView, with a header of recommended groups,
 * a delete mode with multi-select, a first-run guide card, and gates for login and banned
 * accounts. initData is the central refresh: it loads conversations from the local database and
 * sorts them newest first. It orders them as pinned, then shielded plus types "6" and "7", then
 * the rest, posts an unread summary on EventBus and hands the list to the adapter. Lifecycle
 * callbacks, EventBus subscribers and deletions all call initData again. Selection state is spread
 * over each conversation's select flag, the index counter and isSelectAll, and the click handlers
 * keep these in step. ButterKnife binding in onViewCreated must come before initView and initData
 * touch any view field.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.activity.CustomerServiceActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.MyNotificationActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.adapter.MessageGroupAnswerListAdapter;
import com.fenrirex.tanma.bean.GroupSecondBean;
import com.fenrirex.tanma.bean.eventbus.ExitGroupSuccessEvent;
import com.fenrirex.tanma.bean.eventbus.MessageGroupIsNull;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.bean.eventbus.ReceiveMessageEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.dao.UserConfigInfo;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.gen.UserConfigInfoDao;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own adapter listener for item clicks, delete-mode item clicks and header
 * clicks, and initData passes it three times when it creates the adapter.
 */
public class AnswerListFragment extends Fragment implements MessageGroupAnswerListAdapter.OnMessageGroupAnswerItemClickListener,
        MessageGroupAnswerListAdapter.OnMessageGroupAnswerDelItemClickListener, MessageGroupAnswerListAdapter.OnAnswerListHeadClickListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * These view fields are filled by ButterKnife in onViewCreated and stay null until then, so
     * any code that can run before binding (onHiddenChanged, EventBus subscribers) can meet null
     * views.
     */
    RecyclerView rvMessageAnswerList;
    TextView tvTitleMessageManager;
    TextView tvTitleText;
    RelativeLayout rlDel;
    LinearLayout llConversationAllSelected;
    TextView tvConversationDel;
    TextView tvConversationDelFinish;
    TextView tvMessageGroupNull;
    ImageView ivAllSelect;
    ImageView ivNotificationReadMessageIc;
    RelativeLayout rvNotificationMessage;
    TextView btNoneLogin;
    LinearLayout llNoneLoginNormal;
    ImageView ivGuideMessageHead;
    TextView tvGuideMessageNum;
    TextView tvGuideGroupName;
    TextView tvGuideMessageDesc;
    TextView tvGuideMessageTime;
    LinearLayout llGroupGuideMessage;
    ImageView ivGuideClose;
    ImageView ivGuideStartConsult;
    RelativeLayout rlGuideMessageConversation;
    private MessageGroupAnswerListAdapter mMessageGroupAnswerListAdapter;
    /**
     * The list handed to the adapter. initData clears and refills this same instance rather than
     * replacing it, so the adapter and the selection code always see one shared list.
     */
    public List<Conversation> mMyConversationList;
    /**
     * Scratch lists for the pinned, shielded-or-special and ordinary groups; initData rebuilds
     * them on every call and then concatenates them into mMyConversationList.
     */
    private List<Conversation> mMyGroupTopList;
    private List<Conversation> mMyHeadConversationList;
    private List<Conversation> mMyContentConversationList;
    /**
     * Tracks whether delete mode is on; only onViewClicked() and onDelFinish change it, and
     * setShowDel only shows or hides the bar.
     */
    private boolean isShowDel = false;
    private boolean isSelectAll = false;
    /**
     * Number of conversations currently marked selected. onDelItemClick, selectAllMain and the
     * delete confirmation update it, and delMessageGroupItem refuses to proceed while it is zero.
     */
    private int index = 0;
    /**
     * Set in onAttach by casting the host context, so the host must be an Activity;
     * delMessageGroupItem further casts it to FragmentActivity.
     */
    private Activity mContext;
    public OnDelManagerListener mOnDelManagerListener;
    /**
     * Start of the current visible period, in milliseconds; visitTimeRecord measures from it and
     * onHiddenChanged resets it when the fragment is shown.
     */
    private long mStartTime;
    /**
     * Sum of unread counts for type "6" and shielded conversations; initData recomputes it from
     * zero on each call.
     */
    private int mUnNumCount;
    /**
     * Created lazily by the sort comparators and then shared between both of them.
     */
    private SimpleDateFormat mFormat;
    /**
     * The guide group's id, name and image url, chosen by initData and read when a guide view is
     * clicked to open that group's chat.
     */
    private String mGuideGroupId;
    private String mGuideGroupName;
    private String mGuideGroupUrl;
    private GroupSecondBean mGroupSecondBean;
    /**
     * Header entries for the adapter: image urls for the "Normal" header, or display strings built
     * from group name and online count for the "Roll" header.
     */
    private List<String> mHeadImageList;
    private RequestOptions options;
    /**
     * Reused for the banned-account dialog, and dismissed when the fragment is hidden.
     */
    private OverallDialog mOverallDialog;
    private View answerFragmentListView;
    private int mChatIndex;


    /**
     * Returns the bound icon view, which is null before onViewCreated.
     */
    public ImageView getMessageIc() {
        return ivNotificationReadMessageIc;
    }

    @Override
    public void onHeadClick(String type) {
        if (mContext == null) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(mContext);
            return;
        }
        LogUtils.i("TEQWDQQWW", "type:" + type);
        if ("Roll".equals(type)) {
            selectLoadHeadType("refresh");
        }
        if (AppUtil.isDoubleClick()) {
            AssociationActivity.redirectTo(mContext, "AnswerListFragment");
            UmCtEventUtils.clickPointEvent("click_join_more_group_event", "AnswerListFragment");
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach and throws ClassCastException if the host is not an
        // Activity.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    /**
     * Only changes the delete bar's visibility; callers update isShowDel and the adapter
     * themselves.
     */
    public void setShowDel(boolean isShowDel) {
        if (isShowDel) {
            rlDel.setVisibility(View.VISIBLE);
        } else {
            rlDel.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitGroup(ExitGroupSuccessEvent event) {
        if (event != null) {
            String groupId = event.getGroupId();
            if (!TextUtils.isEmpty(groupId)) {
                List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(groupId)).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).list();
                if (conversations != null && conversations.size() > 0) {
                    for (int i = 0; i < conversations.size(); i++) {
                        SampleApplicationLike.getSession().getConversationDao().deleteByKey(conversations.get(i).getId());
                    }
                    initData();
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.i("TESTHIDDEN", "hidden");
        if (hidden) {
            //记录所用时间
            visitTimeRecord("AnswerListFragment");
        } else {
            // 开始时间
            mStartTime = System.currentTimeMillis();
        }
        if (!hidden) {
            checkUserIsBanned();
        } else {
            if (mOverallDialog != null) {
                mOverallDialog.dismiss();
            }
        }
        initData();
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(OutLoginEvent event) {
        if (event != null) {
            boolean outLogin = event.isOutLogin();
            if (outLogin) {
                removeViewData();
                llNoneLoginNormal.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(String event) {
        if (!TextUtils.isEmpty(event) && "getUserInfoFinish".equals(event)) {
            llNoneLoginNormal.setVisibility(View.GONE);
            selectLoadHeadType("init");
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.AnswerListFragment");
        LogUtils.i("TESTHIDDEN", "onResume");
        initData();
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.AnswerListFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());

        EventBus.getDefault().register(this);
        mStartTime = System.currentTimeMillis();
        // MobclickAgent page start and end are paired across onCreate and onDestroy under the same
        // page name.
        MobclickAgent.onPageStart("AnswerListFragment");
        super.onCreate(savedInstanceState);

        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd("AnswerListFragment");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessageNeedRefreshPage(ReceiveMessageEvent event) {
        if (event != null) {
            String messageType = event.getMessageType();
            if (messageType.equals("1")) {
                initData();
            }
        }
    }


    /**
     * 界面访问时间
     */
    public void visitTimeRecord(String pageName) {
        // Stores whole seconds, truncated: a start 125400 ms before now gives (125400) / 1000 =
        // 125. Nothing is stored while mStartTime is 0.
        long endTiem = System.currentTimeMillis();
        if (mStartTime != 0 && endTiem != 0 && !TextUtils.isEmpty(pageName)) {
            long secondDiff = (endTiem - mStartTime) / 1000;
            DaoUtils.setVisitTimeSpentList(pageName, String.valueOf(secondDiff));
        }
    }


    /**
     * Returns true and shows a blocking dialog when the stored banned flag is 1, and callers then
     * abandon their action; it returns false for any other value.
     */
    private boolean checkUserIsBanned() {
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == userIsBanned) {
            // One dialog instance is kept and reconfigured on each check instead of building a new
            // one.
            if (mOverallDialog == null) {
                mOverallDialog = new OverallDialog();
            }
            mOverallDialog.setContentText("您涉嫌多次恶意操作，已被限制账户使用权限，点击确定了解详情");
            // Back, outside touches and the cancel button are all disabled, so confirm is the only
            // way to act on the dialog.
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
                    // Confirm opens the ban-reason screen only when the fragment still has a
                    // context and the repeat-click guard allows it.
                    if (getContext() != null && AppUtil.isDoubleClick()) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.AnswerListFragment", container);
        // Inflated without attaching to the container; the root is kept so onViewCreated can bind
        // ButterKnife to it.
        answerFragmentListView = inflater.inflate(R.layout.fg_message_answer_list, container, false);

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.AnswerListFragment");
        return answerFragmentListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because initView and initData dereference the bound fields
        // directly.
        ButterKnife.bind(this, answerFragmentListView);
        initView();
        initData();
        // Requested after initData because the response updates the header only when the adapter
        // already exists, and initData is what creates it.
        selectLoadHeadType("init");
    }

    /**
     * Uses the per-user roll click count to pick the header style. "init" loads "Roll" while the
     * count is below 3 and "Normal" otherwise. "refresh" switches to "Normal" once the count is
     * already at least 2, then increments and saves it. For example, a refresh at count 2 loads
     * "Normal" and stores 3, so the next init also picks "Normal".
     */
    private void selectLoadHeadType(String type) {
        List<UserConfigInfo> userConfigInfoList = SampleApplicationLike.getSession().getUserConfigInfoDao().queryBuilder().where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (userConfigInfoList != null && userConfigInfoList.size() > 0) {
            // When the user has more than one config row, each row triggers its own request and
            // its own update.
            for (int i = 0; i < userConfigInfoList.size(); i++) {
                int rollCount = userConfigInfoList.get(i).getConversationRollClickCount();
                switch (type) {
                    case "init":
                        if (rollCount < 3) {
                            getRecommendData("Roll");
                        } else {
                            getRecommendData("Normal");
                        }
                        break;
                    case "refresh":
                        if (rollCount >= 2) {
                            getRecommendData("Normal");
                        }
                        rollCount++;
                        userConfigInfoList.get(i).setConversationRollClickCount(rollCount);
                        SampleApplicationLike.getSession().getUserConfigInfoDao().update(userConfigInfoList.get(i));
                        break;
                    default:
                        break;
                }
            }
        } else {
            // With no row yet, "init" loads the "Roll" header and stores count 0, while "refresh"
            // stores count 1 and fetches nothing.
            if ("init".equals(type)) {
                getRecommendData("Roll");
            }
            UserConfigInfo userConfigInfo = new UserConfigInfo();
            userConfigInfo.setUserId(AppUtil.getUserId());
            if ("init".equals(type)) {
                userConfigInfo.setConversationRollClickCount(0);
            } else {
                userConfigInfo.setConversationRollClickCount(1);
            }
            SampleApplicationLike.getSession().getUserConfigInfoDao().insert(userConfigInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefreshEndData(String event) {
        if (!TextUtils.isEmpty(event) && "needRefreshGroupEnd".equals(event)) {
            initData();
        }
    }

    /**
     * Acts only on a non-empty list; an already empty list leaves the empty-state text as it was.
     */
    public void removeViewData() {
        if (mMyConversationList != null && mMyConversationList.size() > 0) {
            mMyConversationList.clear();
            if (mMessageGroupAnswerListAdapter != null) {
                mMessageGroupAnswerListAdapter.refreshData(mMyConversationList);
            }
            tvMessageGroupNull.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches recommended groups for the header. The response is parsed on the HTTP callback
     * thread and the adapter is updated on the main thread. Network failures and non-200 codes
     * leave the header unchanged, and not-logged-in users make no request.
     */
    private void getRecommendData(String type) {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TMNetWork.doGet("AnswerListFragment", "/group/getRecommendGroup?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before isSuccessful is checked, so it is logged even for error
                // responses; string() consumes the body, so it is read only once.
                String result = response.body().string();
                LogUtils.i("TESTRECOGROUP", result);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The parsed result goes into a field that the posted Runnable reads on the
                    // main thread.
                    mGroupSecondBean = NBSGsonInstrumentation.fromJson(gson, result, GroupSecondBean.class);
                    // All view and adapter work is posted to the main-thread handler, because this
                    // callback does not run on the UI thread.
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGroupSecondBean != null) {
                                if (mGroupSecondBean.getCode() == 200) {
                                    if (mGroupSecondBean.getData() != null) {
                                        if (mGroupSecondBean.getData().getGroup_list_data() != null) {
                                            if (mHeadImageList == null) {
                                                mHeadImageList = new ArrayList<>();
                                            }
                                            // The list is reused and cleared, so each response
                                            // fully replaces the previous header entries.
                                            mHeadImageList.clear();
                                            for (int i = 0; i < mGroupSecondBean.getData().getGroup_list_data().size(); i++) {
                                                // The type comes from the enclosing call, so a
                                                // "Normal" request collects group urls and a "Roll"
                                                // request collects text built from the shortened
                                                // group name and its online-user count.
                                                if ("Normal".equals(type)) {
                                                    mHeadImageList.add(mGroupSecondBean.getData().getGroup_list_data().get(i).getGroup_url());
                                                } else if ("Roll".equals(type)) {
                                                    String groupName = mGroupSecondBean.getData().getGroup_list_data().get(i).getGroup_name();
                                                    groupName = AppUtil.cutOutString(groupName);
                                                    int group_online_user = mGroupSecondBean.getData().getGroup_list_data().get(i).getGroup_online_user();
                                                    String desc = groupName.length() + groupName + "中" + group_online_user + "人热烈讨论中";
                                                    mHeadImageList.add(desc);
                                                }
                                            }
                                            // An empty result leaves the adapter's existing header
                                            // in place.
                                            if (mMessageGroupAnswerListAdapter != null && mHeadImageList != null && mHeadImageList.size() > 0) {
                                                mMessageGroupAnswerListAdapter.setHeadDataList(mHeadImageList, type);
                                            }
                                        }
                                    }
                                } else {
                                    int code = mGroupSecondBean.getCode();
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Rebuilds the displayed list from the database and refreshes the unread summary and the
     * first-run guide. It returns early, leaving the adapter alone, when no user is logged in or
     * the fragment is not attached.
     */
    public void initData() {
        if (!AppUtil.checkUserLoginState()) {
            // Null-checked because this path can run from onHiddenChanged or onResume before the
            // views are bound.
            if (tvMessageGroupNull != null) {
                tvMessageGroupNull.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (mContext == null) {
            return;
        }
        List<Conversation> allConversationList = DaoUtils.findConversation("2", "");
        if (allConversationList != null) {
            // List.sort exists only from API 24, so older devices keep the database order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                allConversationList.sort(new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation o1, Conversation o2) {
                        // Sorts newest first by the stored time in seconds. Each value is
                        // formatted to second precision and parsed back, so only whole seconds are
                        // compared. For times "100" and "90", 100000 ms is greater than 90000 ms,
                        // so the comparator returns -1 and "100" is placed first.
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        long l1 = Long.parseLong(o1.getConversationTime()) * 1000;
                        long l2 = Long.parseLong(o2.getConversationTime()) * 1000;
                        String s1 = mFormat.format(l1);
                        String s2 = mFormat.format(l2);
                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = mFormat.parse(s1);
                            date2 = mFormat.parse(s2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date1.getTime() > date2.getTime()) {
                            return -1;// 如果 s1 时间大 即 排在前面
                        } else if (date1.getTime() < date2.getTime()) {
                            return 1;
                        } else { //相等为0
                            return 0;
                        }
                    }
                });
            }
            // The lists are reused and emptied rather than reallocated, which keeps
            // mMyConversationList the same instance the adapter holds.
            if (mMyGroupTopList == null) {
                mMyGroupTopList = new ArrayList<>();
            }
            if (mMyGroupTopList.size() > 0) {
                mMyGroupTopList.clear();
            }
            if (mMyConversationList == null) {
                mMyConversationList = new ArrayList<>();
            }
            if (mMyConversationList.size() > 0) {
                mMyConversationList.clear();
            }
            if (mMyHeadConversationList == null) {
                mMyHeadConversationList = new ArrayList<>();
            }
            if (mMyHeadConversationList.size() > 0) {
                mMyHeadConversationList.clear();
            }
            if (mMyContentConversationList == null) {
                mMyContentConversationList = new ArrayList<>();
            }
            if (mMyContentConversationList.size() > 0) {
                mMyContentConversationList.clear();
            }
            for (Conversation conversation : allConversationList) {
                LogUtils.i("TEST6688", conversation.toString());
            }
            // Pinned conversations, those with groupTop flag 1, keep the order of the sorted list.
            for (int i = 0; i < allConversationList.size(); i++) {
                if (allConversationList.get(i).getConversationIsGroupTop() == 1) {
                    mMyGroupTopList.add(allConversationList.get(i));
                }
            }
            // Unpinned conversations go to the head list when shielding is "1" and to the content
            // list otherwise; pinned ones are never added here, so no row appears twice from this
            // loop.
            for (int i = 0; i < allConversationList.size(); i++) {
                String shielding = allConversationList.get(i).getConversationShielding();
                if (!TextUtils.isEmpty(shielding) && allConversationList.get(i).getConversationShielding().equals("1") && allConversationList.get(i).getConversationIsGroupTop() != 1) {
                    mMyHeadConversationList.add(allConversationList.get(i));
                } else {
                    if (allConversationList.get(i).getConversationIsGroupTop() != 1) {
                        mMyContentConversationList.add(allConversationList.get(i));
                    }
                }
            }
            // The final order is pinned, then the head list, then the content list.
            if (mMyGroupTopList.size() > 0) {
                mMyConversationList.addAll(mMyGroupTopList);
            }

            // Type "6" and type "7" conversations for this user are queried separately and merged
            // into the head list.
            List<Conversation> myLetterConversationList = SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).where(ConversationDao.Properties.ConversationType.eq("6")).list();
            if (myLetterConversationList != null && myLetterConversationList.size() > 0) {
                mMyHeadConversationList.addAll(myLetterConversationList);
            }
            List<Conversation> myNewsConversationList = SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).where(ConversationDao.Properties.ConversationType.eq("7")).list();
            if (myNewsConversationList != null && myNewsConversationList.size() > 0) {
                mMyHeadConversationList.addAll(myNewsConversationList);
            }
            // The head list is sorted again because its merged parts came from separate queries.
            if (mMyHeadConversationList != null && mMyHeadConversationList.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mMyHeadConversationList.sort(new Comparator<Conversation>() {
                        @Override
                        public int compare(Conversation o1, Conversation o2) {
                            if (mFormat == null) {
                                mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            }
                            long l1 = Long.parseLong(o1.getConversationTime()) * 1000;
                            long l2 = Long.parseLong(o2.getConversationTime()) * 1000;
                            String s1 = mFormat.format(l1);
                            String s2 = mFormat.format(l2);
                            Date date1 = null;
                            Date date2 = null;
                            try {
                                date1 = mFormat.parse(s1);
                                date2 = mFormat.parse(s2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date1.getTime() > date2.getTime()) {
                                return -1;// 如果 s1 时间大 即 排在前面
                            } else if (date1.getTime() < date2.getTime()) {
                                return 1;
                            } else { //相等为0
                                return 0;
                            }
                        }
                    });
                }

                mMyConversationList.addAll(mMyHeadConversationList);
            }

            // Content rows are appended only when the base query returned anything.
            if (allConversationList.size() > 0) {
                mMyConversationList.addAll(mMyContentConversationList);
            }
            // Unread counts of type "6" or shielded conversations are summed into a number, while
            // any other conversation with unread messages only sets a flag. For example, type "6"
            // with 3 unread, a shielded row with 2 and a normal group with 5 give a count of 5 and
            // a flag of true.
            mUnNumCount = 0;
            boolean unreadContent = false;
            for (Conversation conversation : mMyConversationList) {
                if (!TextUtils.isEmpty(conversation.getConversationUnreadNum())) {
                    if (Integer.parseInt(conversation.getConversationUnreadNum()) > 0) {
                        if (conversation.getConversationType().equals("6") || !TextUtils.isEmpty(conversation.getConversationShielding()) && "1".equals(conversation.getConversationShielding())) {
                            mUnNumCount += Integer.parseInt(conversation.getConversationUnreadNum());
                        } else {
                            unreadContent = true;
                        }
                    }
                }
            }
            // A positive count takes precedence and the flag is dropped; the flag is reported only
            // when the count is 0. In the example above, the post is (true, false, 5).
            if (mUnNumCount > 0) {
                refreshMessageUnNum(true, false, mUnNumCount);
            } else {
                refreshMessageUnNum(false, unreadContent, mUnNumCount);
            }

            // The adapter is created on the first call whether or not the list is empty, so later
            // calls only refresh it.
            if (mMyConversationList.size() == 0) {
                tvMessageGroupNull.setVisibility(View.VISIBLE);
                if (mMessageGroupAnswerListAdapter != null) {
                    mMessageGroupAnswerListAdapter.refreshData(mMyConversationList);
                } else {
                    // Passed null for the third argument and this for each of the three listener
                    // interfaces the fragment implements.
                    mMessageGroupAnswerListAdapter = new MessageGroupAnswerListAdapter(mMyConversationList, mContext, null, this, this, this);
                    rvMessageAnswerList.setAdapter(mMessageGroupAnswerListAdapter);
                }
            } else {
                tvMessageGroupNull.setVisibility(View.GONE);
                if (mMessageGroupAnswerListAdapter == null) {
                    mMessageGroupAnswerListAdapter = new MessageGroupAnswerListAdapter(mMyConversationList, mContext, null, this, this, this);
                    rvMessageAnswerList.setAdapter(mMessageGroupAnswerListAdapter);
                } else {
                    mMessageGroupAnswerListAdapter.refreshData(mMyConversationList);
                }
            }
        }
        // 0是展示
        // 1是展示完成
        if (mContext != null) {
            // The guide card shows while the stored first-guide value is empty or "0"; it is
            // filled from the first type "2" conversation, and the loop stops there.
            String fristGuide = MySharedPreferences.getFristGuide(mContext);
            if (TextUtils.isEmpty(fristGuide) || "0".equals(MySharedPreferences.getFristGuide(mContext))) {
                if (mMyConversationList != null && mMyConversationList.size() > 0) {
                    for (Conversation conversation : mMyConversationList) {
                        String conversationType = conversation.getConversationType();
                        if (!TextUtils.isEmpty(conversationType)) {
                            if ("2".equals(conversationType)) {
                                // The card is made visible even when the group data is incomplete;
                                // only its conversation row is hidden in that case.
                                llGroupGuideMessage.setVisibility(View.VISIBLE);
                                mGuideGroupId = conversation.getConversationId();
                                mGuideGroupName = conversation.getConversationNickName();
                                mGuideGroupUrl = conversation.getConversationImg();
                                String conversationTime = conversation.getConversationTime();
                                String conversationMessageNickName = conversation.getConversationMessageNickName();
                                if (!TextUtils.isEmpty(mGuideGroupId) && !TextUtils.isEmpty(mGuideGroupName) &&
                                        !TextUtils.isEmpty(mGuideGroupUrl) && !TextUtils.isEmpty(conversationTime)) {
                                    rlGuideMessageConversation.setVisibility(View.VISIBLE);
                                    tvGuideGroupName.setText(mGuideGroupName);
                                    // The count and description are fixed texts, not taken from
                                    // the conversation's real unread state.
                                    tvGuideMessageNum.setText(1 + "");
                                    tvGuideMessageDesc.setText("该群有最新消息~");
                                    // The stored time is parsed as an int number of seconds before
                                    // being turned into friendly text.
                                    tvGuideMessageTime.setText(TimeUtils.friendlyTime1(mContext, AppUtil.getFriendlyTime(Integer.parseInt(conversationTime))));
                                    if (options == null) {
                                        // The options are built once and then reused; circleCrop
                                        // is applied after them on every load.
                                        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                                    }
                                    Glide.with(mContext).load(mGuideGroupUrl).apply(options).error(R.mipmap.me_fg_default_head).placeholder(R.mipmap.me_fg_default_head)
                                            .fallback(R.mipmap.me_fg_default_head).circleCrop().into(ivGuideMessageHead);
                                } else {
                                    rlGuideMessageConversation.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts one MessageGroupIsNull event tagged "showMessageGroupUnNum" carrying the show flag,
     * the count, and the content flag in its shielding field.
     */
    private void refreshMessageUnNum(boolean isShow, boolean isContent, int num) {
        MessageGroupIsNull messageGroupIsNull = new MessageGroupIsNull();
        messageGroupIsNull.setEvent("showMessageGroupUnNum");
        messageGroupIsNull.setShowNum(isShow);
        messageGroupIsNull.setCount(num);
        messageGroupIsNull.setShielding(isContent);
        EventBus.getDefault().post(messageGroupIsNull);
    }


    /**
     * Toggles between all selected, with index equal to the list size, and none selected, with
     * index 0, then redraws the list and the select-all icon.
     */
    private void selectAllMain() {
        if (mMyConversationList == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0; i < mMyConversationList.size(); i++) {
                mMyConversationList.get(i).setSelect(true);
            }
            index = mMyConversationList.size();
            isSelectAll = true;
            ivAllSelect.setImageResource(R.mipmap.message_group_selected);
        } else {
            for (int i = 0; i < mMyConversationList.size(); i++) {
                mMyConversationList.get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
            ivAllSelect.setImageResource(R.mipmap.message_group_normal);
        }
        if (mMessageGroupAnswerListAdapter != null) {
            mMessageGroupAnswerListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The layout manager must be set before initData attaches the adapter, or the RecyclerView has
     * nothing to lay out with.
     */
    private void initView() {
        tvTitleText.setText("社群");
        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMessageAnswerList.setLayoutManager(linearLayoutManager);
        rvMessageAnswerList.setItemAnimator(new DefaultItemAnimator());
        if (!AppUtil.checkUserLoginState()) {
            llNoneLoginNormal.setVisibility(View.VISIBLE);
        }
        // Returning true consumes any touch that reaches the guide overlay itself, so taps on its
        // background do not fall through to the list beneath; its child views keep their own click
        // listeners.
        llGroupGuideMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Handles the title button: after the login and ban checks, it toggles delete mode, switching
     * the label between "完成" and "管理" and showing or hiding the delete bar and the per-item delete
     * controls.
     */
    public void onViewClicked() {
        if (!AppUtil.checkUserLoginState()) {
            if (getContext() != null) {
                LoginActivity.redirectTo(getContext());
            }
            return;
        }
        if (checkUserIsBanned()) {
            return;
        }
        if (!isShowDel) {
            tvTitleMessageManager.setText("完成");
            setShowDel(true);
            setAllMessageShowDel(true);
            isShowDel = true;
        } else {
            tvTitleMessageManager.setText("管理");
            setShowDel(false);
            setAllMessageShowDel(false);
            isShowDel = false;
        }
    }

    /**
     * Leaves delete mode in the same way the title toggle does, then reports to the optional
     * listener, which receives the list size when called from this class.
     */
    public void onDelFinish(int position) {
        tvTitleMessageManager.setText("管理");
        setShowDel(false);
        setAllMessageShowDel(false);
        isShowDel = false;
        if (mOnDelManagerListener != null) {
            mOnDelManagerListener.onDelFinish(position);
        }
    }

    @Override
    public void onItemClick(String conversationType, String conversationId,
                            String extend, String nickName,
                            String messageId, String name,
                            String whoId, String name2) {
        if (!TextUtils.isEmpty(conversationType)) {
            if (mContext != null) {
                LogUtils.i("TESTQWDQWQQ", "conversationType:  " + conversationType);
                LogUtils.i("TESTQWDQWQQ", "conversationId:  " + conversationId);
                switch (conversationType) {
                    case "6":
                        // Type "6" opens the customer-service chat only when the id, name and
                        // whoId are all present.
                        if (!TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(whoId)) {
                            CustomerServiceActivity.redirectTo(mContext, "OwnerChat", name, conversationId, whoId);
                        }
                        break;
                    case "1":
                        // Type "1" needs a message id and returns without opening anything when it
                        // is missing.
                        if (TextUtils.isEmpty(messageId)) {
                            return;
                        }
                        LogUtils.i("TESTW12WDQ", name);
                        LogUtils.i("TESTW12WDQ", whoId);
                        if (AppUtil.isDoubleClick()) {
                            QuestionDetailsActivity.messageRedirectTo(mContext, conversationId, messageId, name, whoId);
                        }
                        break;
                    case "2":
                        if (AppUtil.isDoubleClick()) {

                            // An empty name2 or a name2 of "0" is passed on as an empty string.
                            GroupChatActivity.redirectTo(mContext, conversationId, name, nickName, extend, "messageGroup", (TextUtils.isEmpty(name2) || name2.equals("0")) ? "" : name2);
                        }
                        break;
                    case "3":
                        if (AppUtil.isDoubleClick()) {
                            CollectQuestionDetailsActivity.redirectTo(mContext, conversationId);
                        }
                        break;
                    case "7":
                        if (AppUtil.isDoubleClick()) {
                            MyNotificationActivity.redirectTo(mContext);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Redraws the whole list, because the delete controls belong to every row.
     */
    public void setAllMessageShowDel(boolean isShow) {
        if (mMessageGroupAnswerListAdapter != null) {
            mMessageGroupAnswerListAdapter.setDelIsShow(isShow);
            mMessageGroupAnswerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches clicks from the bound views by id; the title button has its own no-argument
     * handler.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rvNotificationMessage:
                /**
                 * 通知消息
                 */
                if (!AppUtil.checkUserLoginState()) {
                    if (getContext() != null) {
                        LoginActivity.redirectTo(getContext());
                    }
                    return;
                }
                if (getContext() != null && AppUtil.isDoubleClick()) {
                    MyNotificationActivity.redirectTo(getContext());
                }
                break;
            case R.id.tvConversationDel:
                /**
                 * 删除选中的会话
                 */
                delMessageGroupItem();
                break;
            case R.id.tvConversationDelFinish:
                // The delete bar is hidden and the delete controls are turned off here, and
                // onDelFinish then leaves delete mode and reports the current list size.
                rlDel.setVisibility(View.GONE);
                setAllMessageShowDel(false);
                if (mMyConversationList != null) {
                    onDelFinish(mMyConversationList.size());
                }
                break;
            case R.id.llConversationAllSelected:
                /**
                 * 全选
                 */
                selectAllMain();
                break;
            case R.id.btNoneLogin:
                if (!AppUtil.checkUserLoginState()) {
                    if (getContext() != null) {
                        LoginActivity.redirectTo(getContext());
                    }
                }
                break;

            // Any of the three guide views hides the guide and stores "1", so initData will not
            // show it again. The start button and the row also open the guide group's chat when
            // its id, name and url are all known.
            case R.id.ivGuideClose:
            case R.id.ivGuideStartConsult:
            case R.id.rlGuideMessageConversation:
                llGroupGuideMessage.setVisibility(View.GONE);
                if (mContext != null) {
                    MySharedPreferences.setFristGuide("1", mContext);
                    if ((view.getId() == R.id.ivGuideStartConsult || view.getId() == R.id.rlGuideMessageConversation) && !TextUtils.isEmpty(mGuideGroupId)
                            && !TextUtils.isEmpty(mGuideGroupName) && !TextUtils.isEmpty(mGuideGroupUrl)) {
                        GroupChatActivity.redirectTo(mContext, mGuideGroupId, mGuideGroupName,
                                "", mGuideGroupUrl);
                    }
                }
                break;
            default:
                break;

        }
    }


    /**
     * Deletes the selected conversations after the user confirms. It needs at least one selection
     * (index > 0); otherwise it shows a toast and stops.
     */
    private void delMessageGroupItem() {
        if (mMyConversationList == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        if (index <= 0) {
            ToastUtils.showLongToast("请选择删除条目");
            return;
        }
        OverallDialog.newInstance().setContentText("是否删除选中会话?").setClickOutCancel(false).hideCancel(false).setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
            @Override
            public void setCancelClick() {

            }
        }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
            @Override
            public void setConfirmClick() {
                // Only database rows are deleted here; mMyConversationList keeps its items until
                // initData rebuilds it below, so the size checks that follow still see the
                // pre-delete size.
                for (int i = 0; i < mMyConversationList.size(); i++) {
                    if (mMyConversationList.get(i).isSelect()) {
                        String conversationId = mMyConversationList.get(i).getConversationId();
                        if (!TextUtils.isEmpty(conversationId)) {
                            List<Conversation> selectConversationList = SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(conversationId)).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).list();
                            if (selectConversationList != null && selectConversationList.size() > 0) {
                                for (int j = 0; j < selectConversationList.size(); j++) {
                                    SampleApplicationLike.getSession().getConversationDao().deleteByKey(selectConversationList.get(j).getId());
                                }
                            }
                            // The count drops once for each selected item with a non-empty id,
                            // however many rows that id matched.
                            index--;
                        }
                    }
                }
                LogUtils.i("TESTINDEX", "剩余数量:" + index);
                if (index == 0 && mMyConversationList.size() == 0) {
                    ivAllSelect.setImageResource(R.mipmap.message_group_normal);
                } else if (index == mMyConversationList.size()) {
                    ivAllSelect.setImageResource(R.mipmap.message_group_selected);
                } else {
                    ivAllSelect.setImageResource(R.mipmap.message_group_normal);
                }
                // Delete mode is left before the list is rebuilt from the database.
                onDelFinish(mMyConversationList.size());
                initData();
            }
        }).fragmentShow((FragmentActivity) mContext);
    }

    @Override
    public void onDelItemClick(int position, List<Conversation> myConversationList) {
        Conversation conversation = myConversationList.get(position);
        if (!conversation.isSelect()) {
            index++;
            conversation.setSelect(true);
            if (index == myConversationList.size()) {
                isSelectAll = true;
                ivAllSelect.setImageResource(R.mipmap.message_group_selected);
            }
        } else {
            conversation.setSelect(false);
            index--;
            isSelectAll = false;
            ivAllSelect.setImageResource(R.mipmap.message_group_normal);
        }
        if (mMessageGroupAnswerListAdapter != null) {
            mMessageGroupAnswerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets an outside owner react when delete mode ends; it receives the value passed to
     * onDelFinish.
     */
    public interface OnDelManagerListener {
        void onDelFinish(int position);
    }

    @Override
    public void onPause() {
        // Reports the pause together with whether the fragment is currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.fenrirex.tanma.fragment.AnswerListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.AnswerListFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility hints are forwarded to the instrumentation session before the framework
        // handles them.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
