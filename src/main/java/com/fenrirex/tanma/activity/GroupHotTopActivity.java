/*
 * Shows a group's ranking screen: a horizontal list of ranking boards, a reservation card, and a
 * tabbed pager of question, remark and disclosure fragments. onCreate reads the group id and
 * detail from the launch intent (set by redirectTo), binds the views, and then calls the base
 * onCreate. The overrides initView and initData set the title, build the tabs and pager, and start
 * the ranking request. The response is handled on the main thread: it fills the reservation card
 * and the ranking list, and the board adapter's callbacks come back here to open rule dialogs or
 * detail screens. mGroupId and the parsed mGroupHotTopBean are shared by most handlers, and clicks
 * on the reservation views do nothing until that bean has arrived.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupTopAdapter;
import com.fenrirex.tanma.adapter.GroupTopQuestionAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupHotTopBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.fragment.HotTopDisclosureFragment;
import com.fenrirex.tanma.fragment.HotTopQuestionFragment;
import com.fenrirex.tanma.fragment.HotTopRemartFragment;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.GroupTopRuleExplainDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All the adapter callbacks arrive at this single object; initTopRvList passes it to
 * GroupTopAdapter for each of the four listener roles.
 */
public class GroupHotTopActivity extends BaseActivity implements RecyclerViewScrollListener.OnLoadListener, GroupTopAdapter.OnClickTopListener, GroupTopAdapter.OnClickHeadListener, GroupTopAdapter.OnClickTopLookMoreListener, GroupTopQuestionAdapter.OnHotTopQuestionClickListener, GroupTopQuestionAdapter.OnCardWxShareClickListener {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvTitleMore)
    TextView tvTitleMore;
    @BindView(R.id.rvHotTopBannerList)
    RecyclerView rvHotTopBannerList;
    @BindView(R.id.llGroupHotTopLoading)
    LinearLayout llGroupHotTopLoading;
    @BindView(R.id.card_tablayout)
    TabLayout cardTablayout;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.card_viewpager)
    ViewPager cardViewpager;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.iv_appointment_card)
    ImageView ivAppointmentCard;
    @BindView(R.id.tvAppointmentCardTitle)
    TextView tvAppointmentCardTitle;
    @BindView(R.id.ll_appointment_card)
    LinearLayout llAppointmentCard;
    @BindView(R.id.tvAppointmentCardDate)
    TextView tvAppointmentCardDate;
    @BindView(R.id.tvAppointmentOfferMoney)
    TextView tvAppointmentOfferMoney;
    @BindView(R.id.tvAppointmentDeductionMoney)
    TextView tvAppointmentDeductionMoney;
    @BindView(R.id.appointment_card_layout)
    RelativeLayout appointmentCardLayout;
    @BindView(R.id.ll_see_more)
    RelativeLayout llSeeMore;
    @BindView(R.id.tv_no_appointment)
    TextView tvNoAppointment;
    @BindView(R.id.tvReservationLooks)
    TextView tvReservationLooks;

    private GroupTopAdapter mGroupTopAdapter;
    private FooterData mFooterData;
    private GroupTopRuleExplainDialog mGroupTopRuleExplainDialog;
    private List<Fragment> mGroupFragmentList;
    private List<String> tabTitle;
    private HotTopQuestionFragment questionFragment;
    private HotTopRemartFragment remarkFragment;
    /**
     * Group id from the launch intent. It is used in every request and redirect here, and is
     * URL-encoded wherever it goes into a URL.
     */
    private String mGroupId;
    private String mGroupImgDetail;
    /**
     * Parsed ranking response, written from the network callback. It stays null until a response
     * is parsed, and the click handlers check it before navigating.
     */
    private GroupHotTopBean mGroupHotTopBean;
    private HotTopDisclosureFragment disclosureFragment;
    /**
     * Created on the first reservation card fill and reused after that.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Glide options that center-crop the image and round its corners by 2 dp, converted to pixels.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_group_hot_top);
        ButterKnife.bind(this);
        // The extras are read before super.onCreate, so mGroupId, mGroupImgDetail and the bound
        // views are all in place when the base class's onCreate runs.
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupImgDetail = getIntent().getStringExtra("groupDetail");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Launch helper: stores both values under the keys that onCreate reads back, "groupId" and
     * "groupDetail".
     */
    public static void redirectTo(Context context, String groupId, String groupImgDetail) {
        Intent intent = new Intent(context, GroupHotTopActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupDetail", groupImgDetail);
        context.startActivity(intent);
    }

    // 获取群热度榜主页数据接口
    private void getGroupTopInfo() throws UnsupportedEncodingException {
        // The group id is percent-encoded as UTF-8, so "a b" becomes "a+b". A null mGroupId makes
        // URLEncoder.encode throw before any request is sent.
        String requestUrl = "/group/getContributeList" + "?group_id=" + URLEncoder.encode(mGroupId, "UTF-8");
        TMNetWork.doGet(GroupHotTopActivity.class.getSimpleName(), requestUrl, new OkHttpResultCallBack() {
            // A network failure hides the loading view and tells the user on the main thread.
            @Override
            public void onFailure(Call call, IOException e) {
                GroupHotTopActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llGroupHotTopLoading.setVisibility(View.GONE);
                        Toast.makeText(GroupHotTopActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and logged before the status check, so failed responses are
                // logged too. The body can only be read once, which is why it is kept in a local.
                String body = response.body().string();
                LogUtils.i("TESTCHATGROUPTOP", body);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Assigned on the callback thread; views are only touched inside the
                    // runOnUiThread block below.
                    mGroupHotTopBean = NBSGsonInstrumentation.fromJson(gson, body, GroupHotTopBean.class);
                    // The screen updates only for an app-level code of 200 with non-null data. Any
                    // other outcome leaves the loading view visible and shows no message.
                    if (mGroupHotTopBean != null && 200 == mGroupHotTopBean.getCode()) {
                        if (mGroupHotTopBean.getData() != null) {
                            GroupHotTopActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //预约卡片信息
                                    if (mGroupHotTopBean.getData().getReservation_data() != null) {
                                        // With reservation data, the placeholder is hidden and the
                                        // card is filled. Without it, the placeholder is shown and
                                        // tvReservationLooks is hidden. Neither branch changes the
                                        // visibility of the card layout itself.
                                        tvNoAppointment.setVisibility(View.GONE);
                                        setAppointmentCardView();
                                    } else {
                                        tvNoAppointment.setVisibility(View.VISIBLE);
                                        tvReservationLooks.setVisibility(View.GONE);
                                    }
                                    //开始初始化贡献榜数据
                                    initTopRvList(mGroupHotTopBean);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the reservation card from mGroupHotTopBean. The caller must make sure the data and its
     * reservation part are non-null, as the success path does.
     */
    public void setAppointmentCardView() {
        tvAppointmentCardTitle.setText(mGroupHotTopBean.getData().getReservation_data().getTitle());
        tvAppointmentOfferMoney.setText(mGroupHotTopBean.getData().getReservation_data().getMoney());
        // The deduction goes through Double.valueOf and is then truncated by intValue, so 50.8
        // shows as 抵50元线下咨询费.
        tvAppointmentDeductionMoney.setText("抵"
                + Double.valueOf(mGroupHotTopBean.getData().getReservation_data().getDeduction_money()).intValue()
                + "元线下咨询费");
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        }
        // ctime is treated as seconds and scaled to milliseconds. The long literal keeps the
        // product from overflowing int; for example, 2,000,000,000 × 1000 stays exact. The result
        // is formatted in the device's default time zone.
        String date = simpleDateFormat.format(new Date(mGroupHotTopBean.getData().getReservation_data().getCtime() * 1000L));
        tvAppointmentCardDate.setText(date);
    }

    // 初始化贡献榜列表
    private void initTopRvList(GroupHotTopBean groupHotTopBean) {
        // Data has arrived, so the loading view is hidden before the list is built.
        llGroupHotTopLoading.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(GroupHotTopActivity.this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
        rvHotTopBannerList.setLayoutManager(layoutManager);
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(1, 160);
        // The adapter is created only once. A later call keeps the existing adapter and the bean
        // it was built with, while a new layout manager is installed each time.
        if (mGroupTopAdapter == null) {
            mGroupTopAdapter = new GroupTopAdapter(groupHotTopBean, GroupHotTopActivity.this, GroupHotTopActivity.this, GroupHotTopActivity.this, GroupHotTopActivity.this);
            rvHotTopBannerList.setAdapter(mGroupTopAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Records the visit through the base class, then finishes with the backward transition
        // pair; super.onBackPressed is not called.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; this screen makes its network calls directly.
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText("热榜");
        tvTitleMore.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        //1.1 初始化标题列表和fragment列表
        if (tabTitle == null) {
            tabTitle = new ArrayList<>();
        }
        String[] stringArray = getResources().getStringArray(R.array.groupHotTopTabTitle);
        // Titles are appended on every call, while the fragment list and pager adapter are built
        // only while the list is still null.
        tabTitle.addAll(Arrays.asList(stringArray));
        if (mGroupFragmentList == null) {
            mGroupFragmentList = new ArrayList<>();
            if (questionFragment == null) {
                // Each fragment is created once with its tab label and the group id, and the same
                // instances are reused for the pager.
                questionFragment = (HotTopQuestionFragment) HotTopQuestionFragment.getHotTopQuestionFragment("问题", mGroupId);
            }
            if (remarkFragment == null) {
                remarkFragment = (HotTopRemartFragment) HotTopRemartFragment.getHotTopRemarkFragment("点评", mGroupId);
            }
            if (disclosureFragment == null) {
                disclosureFragment = (HotTopDisclosureFragment) HotTopDisclosureFragment.getHotTopDisclosureFragment("报料", mGroupId);
            }
            // This order must match the groupHotTopTabTitle array, because getPageTitle reads
            // tabTitle at the same position that getItem reads from this list.
            mGroupFragmentList.add(questionFragment);
            mGroupFragmentList.add(remarkFragment);
            mGroupFragmentList.add(disclosureFragment);
            // A limit of 3 with three pages keeps every page alive, so none is torn down while
            // swiping.
            cardViewpager.setOffscreenPageLimit(3);
            cardViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mGroupFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return mGroupFragmentList.size();
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return super.getItemPosition(object);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    // An array with fewer entries than the fragment list makes this index throw.
                    return tabTitle.get(position);
                }
            });
        }
        //1.2 tablayout绑定viewpager
        cardTablayout.setupWithViewPager(cardViewpager);
        //1.3 设置tablayout选中适配
        cardTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected tab gets a newly inflated title view, and unselecting removes it, so
            // only one tab at a time shows the custom title.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中的tab使用放大字号的自定义标题
                TextView textView = (TextView) LayoutInflater.from(getApplication()).inflate(R.layout.tablayout_title, null);
                // setTextSize(float) uses sp units, so the selected title is drawn at 16 sp.
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // With the custom view removed, the tab falls back to its standard text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //2 获取群榜单数据
        try {
            // The request runs asynchronously. UTF-8 is always supported on the Java platform, so
            // the caught exception is only printed.
            getGroupTopInfo();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //3 上拉加载更多的数据的bean
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
    }

    @OnClick({
            R.id.tvTitleBack,
            R.id.appointment_card_layout,
            R.id.ll_see_more
    })
    public void onViewClicked(View view) {
        // All three bound click targets share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.ll_see_more:
                //进去预约所有列表
                if (mGroupHotTopBean != null && mGroupHotTopBean.getData() != null && mGroupHotTopBean.getData().getReservation_data() != null) {
                    // Navigation happens only when a reservation exists and
                    // AppUtil.isDoubleClick() returns true; otherwise the click is ignored. Here
                    // the data is checked first, while the card branch below checks
                    // AppUtil.isDoubleClick() first.
                    if (AppUtil.isDoubleClick()) {
                        HotTopAppointmentCardListActivity.redirectTo(this, mGroupId);
                    }
                }
                break;
            case R.id.appointment_card_layout:
                if (AppUtil.isDoubleClick()) {
                    //进入预约归档详情
                    if (mGroupHotTopBean != null && mGroupHotTopBean.getData() != null && mGroupHotTopBean.getData().getReservation_data() != null) {
                        // The reservation id is passed as text, and the three empty strings fill
                        // the remaining arguments; the forward transition pair follows the launch.
                        ReservationDetailActivity.redirectTo(this, String.valueOf(mGroupHotTopBean.getData().getReservation_data().getReservation_id()), "", "", "");
                        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClickTop(int position, String typeTop) {
        // A single rule dialog is created on first use and reused. Each of the three known board
        // types sets its mode before show, and any other type shows nothing.
        if (mGroupTopRuleExplainDialog == null) {
            mGroupTopRuleExplainDialog = new GroupTopRuleExplainDialog();
        }
        switch (typeTop) {
            case "CONTRIBUTION_TOP":
                //贡献榜
                mGroupTopRuleExplainDialog.setShowTypeForActivity("CONTRIBUTION_TOP");
                mGroupTopRuleExplainDialog.show(this);
                break;
            case "NEWUSER_TOP":
                //新人榜
                mGroupTopRuleExplainDialog.setShowTypeForActivity("NEWUSER_TOP");
                mGroupTopRuleExplainDialog.show(this);
                break;
            case "WEEK_TOP":
                //周榜
                mGroupTopRuleExplainDialog.setShowTypeForActivity("WEEK_TOP");
                mGroupTopRuleExplainDialog.show(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLookMore(int position, String type) {
        // Each of the three board types opens GroupTopDetailShowActivity for this group with that
        // same type string, and unknown types are ignored. onClickHead below uses the same
        // mapping.
        switch (type) {
            case "CONTRIBUTION_TOP":
                //贡献榜
                GroupTopDetailShowActivity.redirectTo(GroupHotTopActivity.this, mGroupId, "CONTRIBUTION_TOP");
                break;
            case "NEWUSER_TOP":
                //新人榜
                GroupTopDetailShowActivity.redirectTo(GroupHotTopActivity.this, mGroupId, "NEWUSER_TOP");
                break;
            case "WEEK_TOP":
                //周榜
                GroupTopDetailShowActivity.redirectTo(GroupHotTopActivity.this, mGroupId, "WEEK_TOP");
                break;
            default:
                break;
        }
    }

    /**
     * 点击问答item进入问题详情
     *
     * @param questionId 问题id
     */
    @Override
    public void onClickQuestionItem(String questionId) {
        // Empty strings fill the two middle arguments, and mGroupId is passed last.
        QuestionDetailsActivity.redirectTo(this, questionId, "", "", mGroupId);
    }

    /**
     * 点击卡片分享按钮，开启分享弹窗，微信分享方式根据questionSate来判断
     *
     * @param questionId    卡片id
     * @param questionMoney 问题的悬赏金额
     * @param questionTitle 问题的标题
     * @param questionSate  问题的状态
     */
    @Override
    public void clickWxShare(String questionId, String questionMoney, String questionTitle, String questionSate) {
        // A new bottom sheet is built for each click, and each of its options captures the card
        // values passed in.
        QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
            @Override
            public void onClickWxFriendsShare() {
                try {
                    // The WX_FRIEND option always shares as WX_SHARE_WEB. An empty group id is
                    // sent as an empty string; otherwise it is UTF-8 encoded.
                    WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_FRIEND", questionId, questionMoney, questionTitle, "", "", "", TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClickWxShare() {
                // For WX_SESSION the share form depends on the state: exactly "2" shares as
                // WX_SHARE_WEB, while null, empty or any other value, for example "1", shares as
                // WX_SHARE_MINI.
                if (!TextUtils.isEmpty(questionSate) && ("2".equals(questionSate))) {
                    try {
                        WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_SESSION", questionId, questionMoney, questionTitle, "", "", "", TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        WeChatHelpUtils.shareWx("WX_SHARE_MINI", "WX_SESSION", questionId, questionMoney, questionTitle, "", "", "", TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClickAssociation() {
                //群内分享
                GroupShareShowListActivity.redirectTo(GroupHotTopActivity.this, questionId, "", "", mGroupId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            }
        }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
    }


    @Override
    public void onClickHead(String type) {
        switch (type) {
            case "CONTRIBUTION_TOP":
                //贡献榜
                GroupTopDetailShowActivity.redirectTo(GroupHotTopActivity.this, mGroupId, "CONTRIBUTION_TOP");
                break;
            case "NEWUSER_TOP":
                //新人榜
                GroupTopDetailShowActivity.redirectTo(GroupHotTopActivity.this, mGroupId, "NEWUSER_TOP");
                break;
            case "WEEK_TOP":
                //周榜
                GroupTopDetailShowActivity.redirectTo(GroupHotTopActivity.this, mGroupId, "WEEK_TOP");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The load-more callback from the scroll listener interface does nothing here.
     */
    @Override
    public void onLoad() {
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the base call in the instrumentation begin/end calls and
        // adds no logic of its own.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
