/*
 * Shows the signed-in user's notification list, fetched page by page from the server, and routes
 * taps on items to the matching screens. After the views are bound in onActivityCreated, initView
 * sets up the list and getNotificationList(0) loads the first page; the network callback parses
 * JSON off the main thread and posts the view updates back to it. A pull-to-refresh in onRefresh
 * asks for the next page using the id kept from the last reply, while continuousNotificationFlag
 * keeps onRefresh from starting a second page request while one is pending. EventBus events for
 * logout, login completion and page switches toggle the login prompt or reload the list, and
 * hiding or showing the fragment records visit time and handles the account-restriction dialog.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.MembersActivity;
import com.fenrirex.tanma.activity.MyBalanceActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.ReservationDetailActivity;
import com.fenrirex.tanma.adapter.NotificationMessageAdapter;
import com.fenrirex.tanma.bean.NotificationMessageBean;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.DaoUtils;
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
 * Acts as the adapter's item, question-head and refuse-apply listener, and as the swipe layout's
 * refresh listener.
 */
public class NotificationFragment extends Fragment implements NotificationMessageAdapter.OnNotificationItemClickListener, SwipeRefreshLayout.OnRefreshListener
        , NotificationMessageAdapter.OnClickNotificationQuestionHeadListener, NotificationMessageAdapter.OnClickNotificationRefuseApplyListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * These view fields stay null until ButterKnife.bind runs in onActivityCreated.
     */
    RecyclerView rvNfc;
    SwipeRefreshLayout nfcSwipeLoading;
    LinearLayout llNotificationMessageLoading;
    TextView tvMessageGroupNotificationNull;
    ProgressBar pbLoading;
    TextView tvTitleBack;
    TextView tvTitleText;
    LinearLayout llNotificationNetWorkError;
    LinearLayout llNotificationRefreshNetWork;
    LinearLayout llNoneLoginNormal;
    TextView btNoneLogin;
    /**
     * Created on the first restricted-account check and reused afterwards; hiding the fragment
     * dismisses it.
     */
    private OverallDialog mOverallDialog;
    private NotificationMessageAdapter mNotificationMessageAdapter;
    private View mNotificationFragmentView;
    private Activity mContext;
    /**
     * Backing list for the first page; it is cleared and refilled on every successful first-page
     * reply and handed to the adapter by initData.
     */
    private List<NotificationMessageBean.DataBean.InformDataBean> mNotifitionBaseList = new ArrayList<>();
    /**
     * mNotificationCountNum is the total count from the last reply that had items, compared with
     * the adapter's item count in onRefresh; mNotificationContinuousId is the id of that reply's
     * first item, updated only when the count exceeds 10, and sent as nextReqMessageID for the
     * next page.
     */
    private int mNotificationCountNum, mNotificationContinuousId;
    /**
     * Written on the network callback thread and read in the runnable posted to the main thread.
     */
    private NotificationMessageBean mNotificationMessageBean;
    /**
     * True from the moment a request is sent until its posted main-thread handler runs; onRefresh
     * will not start another page request while it is set.
     */
    private boolean continuousNotificationFlag = false;
    // 用户停留时长追踪
    private long mStartTime;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity; mContext is then used to build the adapter and to start activities.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Opens the first visit-time interval; later intervals are restarted in onHiddenChanged
        // when the fragment becomes visible.
        mStartTime = System.currentTimeMillis();
        MobclickAgent.onPageStart("NotificationFragment");
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * 标识fragment的状态
     *
     * @param hidden true 隐藏 false 可见
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // A stored unread-notification marker triggers a first-page reload, on both hiding and
        // showing.
        if (!TextUtils.isEmpty(MySharedPreferences.getNFCUnReadMessage(UIUtils.getContext()))) {
            getNotificationList(0);
        }
        // Hiding closes the current visit interval; showing opens a new one.
        if (hidden) {
            visitTimeRecord("NotificationFragment");
        } else {
            mStartTime = System.currentTimeMillis();
        }
        // On showing, a restricted account gets the blocking dialog; on hiding, a dialog that was
        // already created is dismissed.
        if (!hidden) {
            checkUserIsBanned();
        } else {
            if (mOverallDialog != null) {
                mOverallDialog.dismiss();
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 判断用户的账号是否有权限操作
     *
     * @return true 表示账号受限  false 表示没有限制
     */
    private boolean checkUserIsBanned() {
        // A stored flag value of 1 marks a restricted account; any other value returns false
        // without touching the dialog.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            if (mOverallDialog == null) {
                mOverallDialog = new OverallDialog();
            }
            // The dialog blocks the back key and outside taps and shows only the confirm button,
            // whose handler opens the restriction-details screen when a context is still
            // available.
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

    /**
     * 记录用户停留时长
     *
     * @param channelPageIndex 页面的标识
     */
    public void visitTimeRecord(String channelPageIndex) {
        long endTime = System.currentTimeMillis();
        // Stores the elapsed time in whole seconds, truncated: a start of 1,000,000 ms and an end
        // of 1,095,400 ms store "95"; nothing is stored while mStartTime is still 0 or the page
        // key is empty.
        if (mStartTime != 0 && endTime != 0 && !TextUtils.isEmpty(channelPageIndex)) {
            DaoUtils.setVisitTimeSpentList(channelPageIndex, String.valueOf((endTime - mStartTime) / 1000));
        }
    }

    /**
     * 在非登录状态下点击此页面时用户退出登录，退出登录通知此Fragment换一个界面
     *
     * @param outLoginEvent 退出登录需要加载的界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(OutLoginEvent outLoginEvent) {
        // Only shows the login prompt; the list itself is left as it is.
        if (outLoginEvent != null && outLoginEvent.isOutLogin()) {
            llNoneLoginNormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 非登录状态点击消息页面时登录成功，通知消息页面登录完成
     *
     * @param loginEvent 登录页面关闭通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(String loginEvent) {
        // EventBus delivers every posted String to this method, including the "goneNfcMessageIc"
        // this fragment posts itself, so only the exact "getUserInfoFinish" value hides the login
        // prompt and reloads the first page.
        if (!TextUtils.isEmpty(loginEvent) && "getUserInfoFinish".equals(loginEvent)) {
            llNoneLoginNormal.setVisibility(View.GONE);
            getNotificationList(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.NotificationFragment", container);
        // The inflated root is kept so onActivityCreated can bind views into it.
        mNotificationFragmentView = inflater.inflate(R.layout.fg_message_notification, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.NotificationFragment");
        return mNotificationFragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must come first, because initView and getNotificationList both read the bound
        // view fields.
        ButterKnife.bind(this, mNotificationFragmentView);
        initView();
        getNotificationList(0);
    }


    /**
     * 加载列表数据
     *
     * @param informList 列表信息
     */
    private void initData(List<NotificationMessageBean.DataBean.InformDataBean> informList) {
        // Returns without touching any view when the fragment has no attached Activity.
        if (mContext == null) {
            return;
        }
        llNotificationMessageLoading.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        llNotificationNetWorkError.setVisibility(View.GONE);
        tvMessageGroupNotificationNull.setVisibility(View.GONE);
        // The first call creates the adapter with this fragment as all three listeners and scrolls
        // to the last row, for example 10 items put row 9 in view and an empty list stays at row
        // 0; later calls hand the list to refreshSelectList instead.
        if (mNotificationMessageAdapter == null) {
            mNotificationMessageAdapter = new NotificationMessageAdapter(mContext, informList, this, this, this);
            rvNfc.setAdapter(mNotificationMessageAdapter);
            rvNfc.scrollToPosition(mNotificationMessageAdapter.getItemCount() == 0 ? 0 : mNotificationMessageAdapter.getItemCount() - 1);
        } else {
            mNotificationMessageAdapter.refreshSelectList(informList);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tvTitleBack.setVisibility(View.INVISIBLE);
        // The title is set before the mContext check, so it shows even when the rest of the setup
        // is skipped.
        tvTitleText.setText("通知");
        if (mContext == null) {
            return;
        }
        nfcSwipeLoading.setColorSchemeColors(UIUtils.getColor(R.color.orange), UIUtils.getColor(R.color.orange2), UIUtils.getColor(R.color.orange3), UIUtils.getColor(R.color.orange4));
        nfcSwipeLoading.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvNfc.setLayoutManager(mLinearLayoutManager);
        rvNfc.setItemAnimator(new DefaultItemAnimator());
        // Signed-out users see the login prompt over the list.
        if (!AppUtil.checkUserLoginState()) {
            llNoneLoginNormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取消息列表数据
     *
     * @param nextReqMessageID 下一段的id
     */
    public void getNotificationList(final int nextReqMessageID) {
        // Signed out: the empty-state panel is shown and no request is sent, leaving
        // continuousNotificationFlag unchanged.
        if (!AppUtil.checkUserLoginState()) {
            llNotificationMessageLoading.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            tvMessageGroupNotificationNull.setVisibility(View.VISIBLE);
            return;
        }
        // Set before sending; each handler posted to the main thread below clears it again.
        continuousNotificationFlag = true;
        // nextReqMessageID 0 asks for the first page; any other value is the id kept from an
        // earlier reply.
        TMNetWork.doGet("NotificationFragment", "/im/InformList?user_id=" + AppUtil.getUserId()
                        + "&nextReqMessageID=" + nextReqMessageID,

                new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network callbacks run off the main thread, so all view changes are
                        // posted to it.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                continuousNotificationFlag = false;
                                nfcSwipeLoading.setRefreshing(false);
                                llNotificationMessageLoading.setVisibility(View.GONE);
                                pbLoading.setVisibility(View.GONE);
                                tvMessageGroupNotificationNull.setVisibility(View.GONE);
                                // Only a failed first-page load shows the network-error panel with
                                // its retry button; a failed page request just stops the refresh
                                // spinner.
                                if (nextReqMessageID == 0) {
                                    llNotificationNetWorkError.setVisibility(View.VISIBLE);
                                } else {
                                    llNotificationNetWorkError.setVisibility(View.GONE);
                                }
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once, before the status check, and is logged whether or
                        // not the call succeeded.
                        final String result = response.body().string();
                        LogUtils.i("TESTNOTIFICATIONLIST", result);
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // Parsed on the callback thread; the result is read later in the
                            // posted runnable.
                            mNotificationMessageBean = NBSGsonInstrumentation.fromJson(gson, result, NotificationMessageBean.class);
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Code 200 with data present: an empty or missing inform_data
                                    // list only clears the flag and changes nothing else on
                                    // screen.
                                    if (mNotificationMessageBean != null && mNotificationMessageBean.getCode() == 200 && mNotificationMessageBean.getData() != null) {
                                        continuousNotificationFlag = false;
                                        if (mNotificationMessageBean.getData().getInform_data() != null
                                                && mNotificationMessageBean.getData().getInform_data().size() > 0) {

                                            mNotificationCountNum = mNotificationMessageBean.getData().getCount();
                                            // With a count of 25 the first item's id is kept for
                                            // the next onRefresh; with a count of 10 or less the
                                            // id from earlier replies, initially 0, stays.
                                            if (mNotificationCountNum > 10) {
                                                mNotificationContinuousId = mNotificationMessageBean.getData().getInform_data().get(0).getId();
                                            }
                                            // First page: when the unread marker is stored, the
                                            // fragment posts "goneNfcMessageIc", then the backing
                                            // list is replaced and passed to initData.
                                            if (nextReqMessageID == 0) {
                                                if (!TextUtils.isEmpty(MySharedPreferences.getNFCUnReadMessage(UIUtils.getContext()))) {
                                                    EventBus.getDefault().post("goneNfcMessageIc");
                                                }
                                                if (mNotifitionBaseList == null) {
                                                    mNotifitionBaseList = new ArrayList<>();
                                                }
                                                mNotifitionBaseList.clear();
                                                mNotifitionBaseList.addAll(mNotificationMessageBean.getData().getInform_data());
                                                initData(mNotifitionBaseList);
                                                nfcSwipeLoading.setRefreshing(false);
                                            } else {
                                                // Later pages go to refreshNotificationList only
                                                // when the adapter exists, and the list scrolls to
                                                // the index of the received page's last row, for
                                                // example a page of 10 items scrolls to row 9.
                                                if (null != mNotificationMessageAdapter) {
                                                    List<NotificationMessageBean.DataBean.InformDataBean> informBaseList = mNotificationMessageBean.getData().getInform_data();
                                                    mNotificationMessageAdapter.refreshNotificationList(informBaseList);
                                                    nfcSwipeLoading.setRefreshing(false);
                                                    rvNfc.scrollToPosition(informBaseList.size() - 1);
                                                }
                                            }
                                        }
                                    } else if (mNotificationMessageBean != null && mNotificationMessageBean.getCode() == 20002) {
                                        // Code 20002: while paging with an adapter present,
                                        // initData(null) hides the status panels; otherwise the
                                        // empty-state panel is shown, and both paths stop the
                                        // spinner.
                                        if (mNotificationMessageAdapter != null && nextReqMessageID > 0) {
                                            initData(null);
                                            nfcSwipeLoading.setRefreshing(false);
                                            continuousNotificationFlag = false;
                                        } else {
                                            llNotificationMessageLoading.setVisibility(View.VISIBLE);
                                            pbLoading.setVisibility(View.GONE);
                                            tvMessageGroupNotificationNull.setVisibility(View.VISIBLE);
                                            nfcSwipeLoading.setRefreshing(false);
                                            continuousNotificationFlag = false;
                                        }
                                    } else {
                                        // Any other parsed reply only clears the flag.
                                        continuousNotificationFlag = false;
                                    }
                                }
                            });
                        } else {
                            // An unsuccessful HTTP status shows a server-error toast and stops the
                            // spinner, without showing the error panel.
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    nfcSwipeLoading.setRefreshing(false);
                                    ToastUtils.showLongToast("服务器异常");
                                    continuousNotificationFlag = false;
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onClickNotificationItem(int notification_type, String jump_id, String extra) {
        if (mContext == null) {
            return;
        }
        // Each branch that opens a screen does so only when AppUtil.isDoubleClick() returns true;
        // types 6, 8, 9 and 11 and any unknown type do nothing.
        switch (notification_type) {//通知类型(1=审核通过，2=审核未通过，3=回答,4-5=打赏，6=邀请，7=会员到期,8=会员买一送一，9=冻结余额解冻,10=余额解冻14天未提现,11=实名认证,12=收藏,13=下单预约,14=请用户确认,15=预约咨询时间选择,16=预约用户评价,17=用户点开预约进行时间选择,18=取消预约)
            case 11:
                break;
            case 1:
            case 2:
            case 3:
                // Types 1 to 3 open QuestionDetailsActivity only with a non-empty jump_id; types
                // 12 and 13 to 18 pass jump_id without that check.
                if (AppUtil.isDoubleClick()) {
                    if (!TextUtils.isEmpty(jump_id)) {
                        QuestionDetailsActivity.redirectTo(mContext, jump_id, "", "", "");
                    }
                }
                break;
            case 4:
            case 5:
                if (AppUtil.isDoubleClick()) {
                    MyBalanceActivity.redirectTo(mContext);
                }
                break;
            case 6:
                break;
            case 7:
                if (AppUtil.isDoubleClick()) {
                    // Types 7 and 10 start their screens from getContext() rather than mContext.
                    MembersActivity.redirectTo(getContext());
                }
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                if (AppUtil.isDoubleClick()) {
                    MyBalanceActivity.redirectTo(getContext());
                }
                break;
            case 12:
                if (AppUtil.isDoubleClick()) {
                    CollectQuestionDetailsActivity.redirectTo(mContext, jump_id);
                }
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                if (AppUtil.isDoubleClick()) {
                    ReservationDetailActivity.redirectTo(mContext, jump_id, "", "", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在非登录状态点击消息时页面跳转通知，通知消息页面跳转
     *
     * @param pageIndex 跳转的页面首页的通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchPageEvent(SwitchFragmentEvent pageIndex) {
        // Reloads the first page only for a switch to fragment id "3" while an unread marker is
        // stored.
        if (pageIndex != null && "switchFragment".equals(pageIndex.getEvent())) {
            if (!TextUtils.isEmpty(pageIndex.getFragmentId()) && "3".equals(pageIndex.getFragmentId()) && !TextUtils.isEmpty(MySharedPreferences.getNFCUnReadMessage(UIUtils.getContext()))) {
                getNotificationList(0);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads the next page only when an adapter exists, no request is pending
        // and the adapter holds fewer rows than the server count, for example 10 rows of 25; in
        // every other case the spinner is just stopped.
        if (mNotificationMessageAdapter == null) {
            nfcSwipeLoading.setRefreshing(false);
        } else if (!continuousNotificationFlag && mNotificationMessageAdapter.getItemCount() < mNotificationCountNum) {
            getNotificationList(mNotificationContinuousId);
        } else {
            nfcSwipeLoading.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the subscription made in onCreate and ends the page tracking started there.
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd("NotificationFragment");
        super.onDestroy();
    }


    /**
     * Called by the click listeners that NotificationFragment$$ViewBinder sets on the
     * refresh-network panel and the login button.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.llNotificationRefreshNetWork:
                // Retry applies only while the error panel is shown, which happens whenever a
                // first-page request fails.
                if (llNotificationNetWorkError.getVisibility() == View.VISIBLE) {
                    getNotificationList(0);
                }
                break;
            case R.id.btNoneLogin:
                if (getContext() == null) {
                    return;
                }
                // The login screen opens only while the user is signed out; a tap while signed in
                // does nothing.
                if (!AppUtil.checkUserLoginState()) {
                    if (getContext() != null) {
                        LoginActivity.redirectTo(getContext());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickQuestionNotificationHead(int questionId, String notifyId, String extraId) {
    }

    @Override
    public void onClickRefuseApply(List<NotificationMessageBean.DataBean.InformDataBean> informBaseList, int position, int notificationType, String RefusedApplyReason, int showType, String content_text) {
    }

    @Override
    public void onPause() {
        // This and the following lifecycle overrides only report to the instrumentation session
        // around the default behavior.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.NotificationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.NotificationFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.NotificationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.NotificationFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
