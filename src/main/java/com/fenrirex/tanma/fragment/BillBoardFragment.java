/*
 * Shows one reward leaderboard, chosen by a tag passed in arguments, or a "更多" page of extra
 * earning actions. getBillBoardFragment stores the tag, onCreateView reads it, and onViewCreated
 * binds views and calls initView, which sets the header texts and wires the list.
 * showListDataDetail fetches the ranking for a reward type and period off the main thread and
 * posts the list update back to it. mIsTheMonth and ctimeType hold the period shown: changeTopView
 * resets them to the current one, changeTheMonthDataText toggles them, and the period click
 * reloads with the new ctimeType. Clicks are routed by view id in onViewClicked to EventBus posts
 * or other activities.
 */
package com.fenrirex.tanma.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.CreateGroupChatActivity;
import com.fenrirex.tanma.activity.InviteNewUserActivity;
import com.fenrirex.tanma.activity.PersonalHomePageActivity;
import com.fenrirex.tanma.adapter.BillBoardDetailAdapter;
import com.fenrirex.tanma.bean.BillBoardDetailBean;
import com.fenrirex.tanma.bean.eventbus.BillBoardJumpEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BillBoardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BillBoardDetailAdapter.OnHeadNameListener {

    /**
     * Public so the NBS trace tooling can set it on the fragment instance.
     */
    public NBSTraceUnit _nbs_trace;
    private View billBoardView;

    LinearLayout llMyRanking;
    TextView billTitleText;
    TextView theMonthDataText;
    TextView moneyText;
    TextView taskDataText;
    PullToRefreshRecyclerView rvBillDetailList;
    TextView jumpBtn;
    ImageView noneImage;
    RelativeLayout noneLayout;
    LinearLayout billLayout;
    LinearLayout moreLayout;
    TextView foldText;
    LinearLayout loadLayout;
    TextView topTitleText;
    RelativeLayout dataTitleLayout;
    private BillBoardDetailAdapter mBillBoardAdapter;
    /**
     * The same list object is handed to the adapter in initView and later cleared and refilled in
     * place by the response handler.
     */
    private ArrayList<BillBoardDetailBean.DataBean.RewardListBean> mListDetailArray = new ArrayList<>();
    private BillBoardDetailBean mBillBoardDetailBean;
    LinearLayout llCreateGroup;
    LinearLayout llReleaseRemark;
    LinearLayout llShareContent;
    private String mFragmentTag;
    /**
     * True while the previous period is shown; changeTheMonthDataText reads it to decide which way
     * to toggle.
     */
    private boolean mIsTheMonth = false;
    private boolean isOnRefresh = false;
    private int rewardType;
    private String mCardType;
    private final int resId = R.anim.layout_animation_fall_down;
    int mLastMonth;
    /**
     * Set true by the first upward scroll that reaches the top; the ranking header reappears only
     * on a second such scroll.
     */
    private Boolean isOpen = false;
    /**
     * Sent as ctime_type on reload: 1 is paired with the current-period labels, 2 with the
     * previous-period labels.
     */
    private int ctimeType = 1;

    public BillBoardFragment() {
    }

    /**
     * Putting the tag in the arguments Bundle lets it be read back in onCreateView, including
     * after the system re-creates the fragment from its saved state.
     */
    public static Fragment getBillBoardFragment(String fragmentTag) {
        BillBoardFragment fragment = new BillBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", fragmentTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.BillBoardFragment", container);
        // The tag is read before inflation so initView, which runs later from onViewCreated,
        // already has it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFragmentTag = arguments.getString("fragmentTag");
        }
        billBoardView = inflater.inflate(R.layout.fragment_bill_board, container, false);
        View view = billBoardView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.BillBoardFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, which dereferences the bound views; it binds
        // against the inflated root kept in billBoardView.
        ButterKnife.bind(this, billBoardView);
        initView();
    }

    private void initView() {
        // With no tag both layouts keep their XML visibility and the header texts are left
        // unchanged.
        if (mFragmentTag != null && !TextUtils.isEmpty(mFragmentTag)) {
            changeTopView(mFragmentTag);
            // The "更多" page hides the ranking and the loading view because it never fetches a
            // list.
            if (mFragmentTag.equals("更多")) {
                billLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.GONE);
            } else {
                billLayout.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
            }
        }
        final LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvBillDetailList.setLayoutManager(lm);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), resId);
        rvBillDetailList.setLayoutAnimation(controller);

        // The adapter is created, and set on the list, only on the first call; later calls reuse
        // the stored instance.
        if (mBillBoardAdapter == null) {
            mBillBoardAdapter = new BillBoardDetailAdapter(mListDetailArray, getActivity(), BillBoardFragment.this);
            rvBillDetailList.setAdapter(mBillBoardAdapter);
        }

        // Collapses the "my ranking" header into a one-line prompt when the list scrolls down past
        // its first item, and restores it on upward scrolls at the top.
        rvBillDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Never assigned, so it stays 0 and any nonzero dy counts as significant.
            int mScrollThreshold;

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With the threshold at 0, dy = 0 is the only value treated as insignificant.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                int firstItem = lm.findFirstVisibleItemPosition();
                if (isSignificantDelta) {
                    if (dy > 0) {
                        // Scrolling down while item 0 is still the first visible leaves the header
                        // as it is; only once the list has moved past it, for example firstItem 3,
                        // does the header fold.
                        if (firstItem > 0) {
                            isOpen = false;
                            //向下滚动
                            SampleApplicationLike.getMainThreadHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    llMyRanking.setVisibility(View.GONE);
                                    foldText.setVisibility(View.VISIBLE);
                                    // The prompt text depends on the tag; any other tag leaves
                                    // foldText showing whatever text it already had.
                                    switch (mFragmentTag) {
                                        case "答疑解难":

                                            foldText.setText("点击前往解答问题,赚取奖金>>");
                                            break;
                                        case "转发传播":

                                            foldText.setText("点击前往转发问题,赚取奖金>>");
                                            break;
                                        case "报料分享":
                                            foldText.setText("点击前往发布报料,赚取奖金>>");

                                            break;
                                        case "邀新赚钱":
                                            foldText.setText("点击前往邀请新用户,赚取奖金>>");

                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, 100);

                        }
                    } else {
                        //向上滚动
                        if (firstItem == 0) {
                            // The first upward scroll at the top only arms isOpen; a second one
                            // restores the header, and a downward fold resets isOpen to false.
                            if (isOpen == false) {
                                isOpen = true;
                            }else {
                            SampleApplicationLike.getMainThreadHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    llMyRanking.setVisibility(View.VISIBLE);
                                    foldText.setVisibility(View.GONE);
                                }
                            }, 100);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Date.getMonth() is 0-based, so the value is the previous calendar month's number: in March
     * it returns 2 and in January 0 becomes 12. The result is also kept in mLastMonth.
     */
    public int getMonth() {

        mLastMonth = new Date().getMonth();

        if (mLastMonth == 0) {
            mLastMonth = 12;
        }
        return mLastMonth;
    }

    /**
     * Sets the header, column and button texts for a tag and resets the period state to current,
     * ctimeType 1. "更多" only hides the jump button and leaves the period untouched, and an unknown
     * tag changes nothing.
     */
    public void changeTopView(String type) {
        // Returns silently when called before the views are bound, for example from
        // showListDataDetail before onViewCreated.
        if (topTitleText != null && jumpBtn != null && billTitleText != null & taskDataText != null & moneyText != null) {
            switch (type) {
                case "邀新赚钱":
                    topTitleText.setText("邀新赚钱榜");
                    jumpBtn.setText("前往邀新");
                    taskDataText.setText("邀请新用户数");
                    billTitleText.setText("邀新赚钱周榜");
                    theMonthDataText.setText("本周数据");
                    moneyText.setText("赚取奖金数");
                    // Only the invite tag swaps the button background; the other tags keep the one
                    // from the layout.
                    jumpBtn.setBackgroundResource(R.mipmap.invite_new_bg);
                    mIsTheMonth = false;
                    ctimeType = 1;
                    break;
                case "报料分享":
                    topTitleText.setText("报料分享榜");
                    jumpBtn.setText("前往发布报料");
                    taskDataText.setText("报料创建数");
                    // The title month comes from getMonth(), for example 2 in March giving
                    // "2月报料分享榜".
                    billTitleText.setText(getMonth() + "月报料分享榜");
                    theMonthDataText.setText("本月数据");
                    moneyText.setText("赚取奖金数");
                    mIsTheMonth = false;
                    ctimeType = 1;
                    break;
                case "转发传播":
                    topTitleText.setText("转发传播榜");
                    billTitleText.setText(getMonth() + "月转发传播榜");
                    taskDataText.setText("转发问题数");
                    jumpBtn.setText("前往分享问题");
                    theMonthDataText.setText("本月数据");
                    moneyText.setText("赚取奖金数");
                    mIsTheMonth = false;
                    ctimeType = 1;
                    break;
                case "答疑解难":
                    topTitleText.setText("答疑解难榜");
                    jumpBtn.setText("前往解答问题");
                    billTitleText.setText(getMonth() + "月答疑解难榜");
                    taskDataText.setText("解答问题数");
                    moneyText.setText("赚取奖金数");
                    theMonthDataText.setText("本月数据");
                    mIsTheMonth = false;
                    ctimeType = 1;
                    break;
                case "更多":
                    topTitleText.setText("了解更多赚钱\n方式");
                    jumpBtn.setVisibility(View.GONE);
                    break;
            }
        }


    }

    /**
     * theMonth is the current mIsTheMonth: false switches the labels to the previous period with
     * ctimeType 2, true switches back with ctimeType 1. Repeated calls with the updated flag
     * therefore alternate 1, 2, 1. An unknown tag, including "更多", changes nothing.
     */
    public void changeTheMonthDataText(String type, boolean theMonth) {
        switch (type) {
            // The invite board labels only the period button and leaves billTitleText unchanged,
            // unlike the monthly boards below.
            case "邀新赚钱":
                if (!theMonth) {
                    theMonthDataText.setText("上周数据");
                    ctimeType = 2;
                    mIsTheMonth = true;
                } else {
                    theMonthDataText.setText("本周数据");
                    mIsTheMonth = false;
                    ctimeType = 1;
                }
                break;
            case "报料分享":
                if (!theMonth) {
                    billTitleText.setText("本月报料分享榜");
                    theMonthDataText.setText("上月数据");
                    ctimeType = 2;
                    mIsTheMonth = true;
                } else {
                    billTitleText.setText(getMonth() + "月报料分享榜");
                    theMonthDataText.setText("本月数据");
                    mIsTheMonth = false;
                    ctimeType = 1;
                }
                break;
            case "转发传播":
                if (!theMonth) {
                    billTitleText.setText("本月转发传播榜");
                    theMonthDataText.setText("上月数据");
                    ctimeType = 2;
                    mIsTheMonth = true;
                } else {
                    billTitleText.setText(getMonth() + "月转发传播榜");
                    theMonthDataText.setText("本月数据");
                    mIsTheMonth = false;
                    ctimeType = 1;
                }
                break;
            case "答疑解难":
                if (!theMonth) {
                    billTitleText.setText("本月答疑解难榜");
                    theMonthDataText.setText("上月数据");
                    ctimeType = 2;
                    mIsTheMonth = true;
                } else {
                    billTitleText.setText(getMonth() + "月答疑解难榜");
                    theMonthDataText.setText("本月数据");
                    mIsTheMonth = false;
                    ctimeType = 1;
                }
                break;
        }

    }

    /**
     * Requests the ranking for rewardType and period theMonth, the latter sent as ctime_type. For
     * example, rewardType 3 and theMonth 2 give
     * "/home/rewardListDetail?reward_type=3&ctime_type=2". The rewardType is kept so a period
     * click can reload with the same type.
     */
    public void showListDataDetail(final int rewardType, int theMonth, String cardType) throws UnsupportedEncodingException {

        final String uri = "/home/rewardListDetail"
                + "?reward_type=" + rewardType
                + "&ctime_type=" + theMonth;
        this.rewardType = rewardType;
        // A non-empty cardType re-applies changeTopView, which resets the labels and ctimeType to
        // the current period. The period click passes "" so its toggled state is not undone here.
        if (!TextUtils.isEmpty(cardType)) {
            changeTopView(mFragmentTag);
        }
        mCardType = cardType;
        isOnRefresh = true;
        TMNetWork.doGet("BillBoardFragment", uri, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network callbacks are not assumed to run on the main thread, so every view
                // change is posted to the main handler.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        noneLayout.setVisibility(View.VISIBLE);
                        loadLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into json before the status check
                // and logged.
                String json = response.body().string();
                LogUtils.i("TESTCHATGROUPTOPQUESTION", json);
                // An unsuccessful HTTP status skips all UI updates, leaving loadLayout in whatever
                // state it was.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // gson is always a Gson here, so parsing goes through
                    // NBSGsonInstrumentation.fromJson.
                    mBillBoardDetailBean = (!(gson instanceof Gson)
                            ? gson.fromJson(json, BillBoardDetailBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, json, BillBoardDetailBean.class));
                    // Only code 200 and code 20002 are handled; any other code, or a null parse
                    // result, leaves the views unchanged.
                    if (mBillBoardDetailBean != null && 200 == mBillBoardDetailBean.getCode()) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadLayout.setVisibility(View.GONE);
                                noneLayout.setVisibility(View.GONE);
                                // The loading and empty views are hidden even when data or
                                // reward_list is null, in which case the previous rows remain.
                                if (mBillBoardDetailBean.getData() != null && mBillBoardDetailBean.getData().getReward_list() != null) {
                                    if (mListDetailArray == null) {
                                        mListDetailArray = new ArrayList<BillBoardDetailBean.DataBean.RewardListBean>();
                                    }
                                    // Clear and addAll keep the list object shared with the
                                    // adapter, so notifyDataSetChanged redraws with the new rows.
                                    mListDetailArray.clear();
                                    mListDetailArray.addAll(mBillBoardDetailBean.getData().getReward_list());
                                    mBillBoardAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else if (mBillBoardDetailBean != null && 20002 == mBillBoardDetailBean.getCode()) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadLayout.setVisibility(View.GONE);
                                noneLayout.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                }
            }

        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Tracing and page tracking start before super.onCreate; onPageStart here is paired with
     * onPageEnd in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        MobclickAgent.onPageStart("BillBoardFragment");
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("BillBoardFragment");
        super.onDestroy();
    }

    /**
     * Called by the adapter when a row's head or name is tapped; an empty id is ignored.
     */
    @Override
    public void onHeadNameListener(String id, String name, String img) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Navigation to the personal page happens only when AppUtil.isDoubleClick() returns true
        // and the fragment still has a context.
        if (AppUtil.isDoubleClick() && getContext() != null) {
            PersonalHomePageActivity.redirectTo(getContext(), id, name, img);
        }
    }

    /**
     * Maps the tag to a destination: the two question boards switch to home tab "0", the report
     * board to tab "2", and the invite board opens a new activity. Any other tag, including "更多",
     * does nothing.
     */
    private void openTabFragment(String fragment) {
        switch (fragment) {
            case "答疑解难":

                jumpToHome("0", "question");
                break;
            case "转发传播":

                jumpToHome("0", "question");
                break;
            case "报料分享":

                jumpToHome("2", "question");
                break;
            case "邀新赚钱":
                InviteNewUserActivity.redirectTo(getContext());

                // The transition override is applied only while the fragment is still attached to
                // an activity.
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(
                            R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
        }
    }

    /**
     * Posts a tab-switch event and finishes the host activity: type "question" sends a
     * BillBoardJumpEvent and "recommend" sends a SwitchFragmentEvent, each carrying ID. Null,
     * empty or other types do nothing.
     */
    public void jumpToHome(String ID, String type) {
        if (type != null && !TextUtils.isEmpty(type)) {
            if (type.equals("question")) {
                BillBoardJumpEvent event = new BillBoardJumpEvent();
                event.setEvent("switchTabFragment");
                event.setFragmentId(ID);
                EventBus.getDefault().post(event);
                // The host activity is finished right after posting the event.
                getActivity().finish();
            } else if (type.equals("recommend")) {
                SwitchFragmentEvent event = new SwitchFragmentEvent();
                event.setEvent("switchFragment");
                event.setFragmentId(ID);
                EventBus.getDefault().post(event);
                getActivity().finish();
            }
        }
    }

    /**
     * The single handler for all six bound clickable views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fold_text:
            case R.id.jump_btn:

                openTabFragment(mFragmentTag);
                break;
            case R.id.theMonth_data_text:
                // The loading view is shown first; a 200 or 20002 response or a failure hides it
                // again.
                loadLayout.setVisibility(View.VISIBLE);
                // The toggle must run before the reload so showListDataDetail sends the new
                // ctimeType. The empty cardType stops it from resetting the period.
                changeTheMonthDataText(mFragmentTag, mIsTheMonth);
                try {
                    showListDataDetail(rewardType, ctimeType, "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_create_group:
                CreateGroupChatActivity.redirectTo(getActivity());
                break;
            case R.id.ll_release_remark:
                LogUtils.i("sssss", "2");
                // Posts the same event jumpToHome("2", "question") would post, then finishes the
                // host activity.
                BillBoardJumpEvent event = new BillBoardJumpEvent();
                event.setEvent("switchTabFragment");
                event.setFragmentId("2");
                EventBus.getDefault().post(event);
                getActivity().finish();
                break;
            case R.id.ll_share_content:
                jumpToHome("0", "recommend");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // The current isVisible() value is passed so the paused session records whether the
        // fragment was on screen.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The NBS begin and end calls bracket super.onResume; onStart below follows the same
        // pattern.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.BillBoardFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.BillBoardFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.BillBoardFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.BillBoardFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is reported before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
