/*
 * Shows a chat group's profile: name, picture, description, the owner, a first page of members in
 * a five-column grid, switches to mute and pin the group and, for the owner only, rows for the
 * group account, member cap and join method. initData starts two requests, one for the page-1
 * member list and one for the mute and pin state. The member response sets the owner id, which
 * chooses between the owner and member rows and, for the owner, triggers the paid-service fetch.
 * Network callbacks hand view work to runOnUiThread. A switch change goes to the server first and
 * only then to the local Conversation table; a rejected response restores the switch.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupMemberAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.GroupMemberBean;
import com.fenrirex.tanma.bean.GroupValueAddedServicesBean;
import com.fenrirex.tanma.bean.eventbus.ExitGroupSuccessEvent;
import com.fenrirex.tanma.bean.eventbus.GroupWayModificationSuccessBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.suke.widget.SwitchButton;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener, GroupMemberAdapter.OnGroupMemberHeadClickListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.ivGroupHead)
    ImageView ivGroupHead;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupDetail)
    TextView tvGroupDetail;
    @BindView(R.id.ivGroupManagerHead)
    ImageView ivGroupManagerHead;
    @BindView(R.id.tvGroupManagerName)
    TextView tvGroupManagerName;
    @BindView(R.id.rvGroupMemberList)
    PullToRefreshRecyclerView rvGroupMemberList;
    @BindView(R.id.llGroupMemberLoading)
    LinearLayout llGroupMemberLoading;
    @BindView(R.id.tvGroupLookMemberMore)
    TextView tvGroupLookMemberMore;
    @BindView(R.id.llNullGroupMember)
    LinearLayout llNullGroupMember;
    @BindView(R.id.ll_create_appointment_card)
    LinearLayout llCreateAppointmentCard;
    //群消息免打扰
    @BindView(R.id.disclosureSwitchButton)
    SwitchButton disclosureSwitchButton;
    @BindView(R.id.pbMemberLoading)
    ProgressBar pbMemberLoading;
    @BindView(R.id.setGroupTopSwitchButton)
    SwitchButton setGroupTopSwitchButton;
    @BindView(R.id.pbSetTopLoading)
    ProgressBar pbSetTopLoading;
    @BindView(R.id.llGroupMemberAccount)
    LinearLayout llGroupMemberAccount;
    @BindView(R.id.llGroupMemberAddPeople)
    LinearLayout llGroupMemberAddPeople;
    @BindView(R.id.llGroupMemberAddWay)
    LinearLayout llGroupMemberAddWay;
    @BindView(R.id.tvGroupMemberAccount)
    TextView tvGroupMemberAccount;
    @BindView(R.id.tvGroupMemberAddPeople)
    TextView tvGroupMemberAddPeople;
    @BindView(R.id.tvGroupMemberAddWay)
    TextView tvGroupMemberAddWay;
    @BindView(R.id.llExitGroup)
    LinearLayout llExitGroup;

    //群成员集合
    private List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMember = new ArrayList<>();
    /**
     * Rounded-corner transform with a 30 pixel radius, shared by the group picture, the owner
     * picture and the member adapter.
     */
    private RequestOptions headOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
    private GroupMemberAdapter mGroupMemberAdapter;
    private GroupMemberBean mGroupMemberBean;
    private boolean isClick = false;
    //传递的参数
    private String mGroupId;
    private String mGroupImgUrl;
    private String mGroupName;
    private String mGroupDetail;
    private Gson mGson;
    /**
     * 0 没有购买增值服务,1 购买了增值服务
     */
    private String mIsBuyServices;
    //增值服务的入群方式
    private String mAddWay;
    /**
     * JSON array text of the join questions, with one object per question holding question,
     * answer_type and id. It keeps its previous value when a response has no questions.
     */
    private String mAddWayJson;
    /**
     * Expiry time of the paid service. It is set only for grade 1 and is passed to the purchase
     * screen when a purchase already exists.
     */
    private String mAddedServicesETime;
    //回答并且支付的金额
    private String mAddMoney;
    //群主的的信息
    private String mGroupOwnerUserId;
    private String mGroupManagerImgUrl;
    private String mGroupManagerName;
    /**
     * Created in initData. showDialog and dismissDialog both do nothing while it is null.
     */
    private LoadDialog mLoadDialog;

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter: every request here is made directly through TMNetWork.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is set and bound, and the extras are read, before super.onCreate. Anything
        // the base class runs from onCreate therefore already finds the views and the group fields
        // in place.
        setContentView(R.layout.activity_group_memeber);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. From here on the @Subscribe methods below
        // receive posted events on the main thread.
        EventBus.getDefault().register(this);
        // These keys must match the ones redirectTo writes; a missing extra leaves its field null.
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupImgUrl = getIntent().getStringExtra("groupImgUrl");
        mGroupName = getIntent().getStringExtra("groupName");
        mGroupDetail = getIntent().getStringExtra("groupDetail");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds the launch intent with the four extras onCreate reads. The group id drives every
     * request, while the name, picture URL and description, when non-empty, take precedence over
     * the server's values in initGroupInfo.
     */
    public static void redirectTo(Context context, String groupId, String groupImgUrl, String groupName, String groupDetail) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupImgUrl", groupImgUrl);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupDetail", groupDetail);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Only the title is fixed here; everything else is filled in from the responses.
        tvTitleText.setText("群聊资料");
    }

    @Override
    protected void initData() {
        // Created before any request so that every later showDialog and dismissDialog call finds
        // it.
        mLoadDialog = new LoadDialog();
        try {
            // UnsupportedEncodingException can only come from URLEncoder with the fixed name
            // UTF-8, which every Java platform supports. If the first call did throw, the mute and
            // pin request would not be sent.
            getGroupAllUserInfo(1);
            getGroupIsShield();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // Both switches share one listener, and onCheckedChanged tells them apart by view id.
        disclosureSwitchButton.setOnCheckedChangeListener(this);
        setGroupTopSwitchButton.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.tvTitleBack, R.id.ivGroupManagerHead, R.id.tvGroupLookMemberMore, R.id.ll_create_appointment_card,
            R.id.llGroupMemberAccount, R.id.llGroupMemberAddPeople, R.id.llGroupMemberAddWay, R.id.llExitGroup})
    public void onViewClicked(View view) {
        // One handler serves the eight views wired to it by the view binder; the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.ivGroupManagerHead:
                // The owner id arrives with the member list, so a tap before that response is
                // ignored.
                if (TextUtils.isEmpty(mGroupOwnerUserId)) {
                    return;
                }
                // Navigation happens only when AppUtil.isDoubleClick() returns true; otherwise the
                // tap is dropped.
                if (AppUtil.isDoubleClick()) {
                    PersonalHomePageActivity.redirectTo(GroupMemberActivity.this, mGroupOwnerUserId,
                            mGroupManagerName, mGroupManagerImgUrl);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
            case R.id.tvGroupLookMemberMore:
                // isClick is checked first, then the same click gate as the owner avatar uses.
                if (isClick)
                    return;
                if (!AppUtil.isDoubleClick())
                    return;
                // The full member-list screen receives both the owner id and the group id.
                LookMoreGroupMember.redirectTo(GroupMemberActivity.this, mGroupOwnerUserId, mGroupId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ll_create_appointment_card:
                CreateAppointmentCardActivity.redirectTo(GroupMemberActivity.this, mGroupId, mGroupName);
                break;
            case R.id.llGroupMemberAccount:
                //跳转到账户
                MyBalanceActivity.redirectTo(GroupMemberActivity.this, mGroupId);
                break;
            case R.id.llGroupMemberAddPeople:
                // mIsBuyServices stays null until the service-info response has been handled,
                // which only happens for the owner, so a tap before that does nothing.
                if (TextUtils.isEmpty(mIsBuyServices)) {
                    return;
                }
                // Without a purchase, the purchase screen opens with two empty strings. With one,
                // it gets the marker Buy and the expiry time. In both cases the click event below
                // is logged for any non-empty state, even one that matches neither branch.
                if ("0".equals(mIsBuyServices)) {
                    GroupBuyAddedServicesActivity.redirectTo(GroupMemberActivity.this, mGroupId,
                            mGroupName, mGroupImgUrl, "", "");
                } else if ("1".equals(mIsBuyServices)) {
                    GroupBuyAddedServicesActivity.redirectTo(GroupMemberActivity.this, mGroupId,
                            mGroupName, mGroupImgUrl, "Buy", mAddedServicesETime);
                }
                //升级群人数上限点击埋点
                UmCtEventUtils.clickPointEvent("click_upgrading_group_size_event", "GroupMemberActivity");
                break;
            case R.id.llGroupMemberAddWay:
                // Both known states open the same screen with the same arguments. Any other value,
                // including null before the service info loads, opens nothing, yet the click event
                // below is still logged.
                if ("0".equals(mIsBuyServices)) {
                    AddedServicesAddWayActivity.redirectTo(GroupMemberActivity.this,
                            mIsBuyServices, mGroupId, mGroupName, mGroupImgUrl, mAddWay, mAddWayJson, mAddMoney);
                } else if ("1".equals(mIsBuyServices)) {
                    AddedServicesAddWayActivity.redirectTo(GroupMemberActivity.this,
                            mIsBuyServices, mGroupId, mGroupName, mGroupImgUrl, mAddWay, mAddWayJson, mAddMoney);
                }
                //入群方式点击埋点
                UmCtEventUtils.clickPointEvent("click_join_group_way_event", "GroupMemberActivity");
                break;
            case R.id.llExitGroup:
                // Leaving the group goes through a confirmation dialog, and exitGroup runs only
                // from its confirm button.
                showAffirmPopup();
                break;
            default:
                break;
        }
    }

    private void showAffirmPopup() {
        // The dialog cannot be closed by an outside tap, and its cancel listener does nothing.
        OverallDialog.newInstance()//实例化弹窗
                .setContentText("是否退出该群聊?")//设置内容
                .setClickOutCancel(false)//是否点击弹窗外取消
                .hideCancel(false)//是否隐藏取消按钮
                .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                    @Override
                    public void setCancelClick() {
                    }
                }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
            @Override
            public void setConfirmClick() {
                exitGroup();
            }
        }).activityShow(getSupportFragmentManager());
    }

    private void getGroupMoney() throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        String url = "/group/getGroupMoneyDetail?group_id=" + URLEncoder.encode(mGroupId, "UTF-8");
        TMNetWork.doGet(getLocalClassName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTADD", string);

            }
        });
    }

    /**
     * 获取群内所有的成员信息
     */
    private void getGroupAllUserInfo(final int pageIndex) throws UnsupportedEncodingException {
        // Only the group id is URL-encoded. For example, group id g 1 and page 1 give
        // /group/getGroupUserList?group_id=g+1&page=1.
        String url = "/group/getGroupUserList?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") +
                "&page=" + pageIndex;

        TMNetWork.doGet(GroupMemberActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            // A transport failure is ignored, so the loading row stays visible.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check because its string can be consumed only
                // once, and it is logged either way.
                String string = response.body().string();
                LogUtils.i("TESTGETGROUPUSERALLINFO", string);
                // A non-2xx status is dropped without any message.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The parsed result is kept in a field, and the runnable below reads that
                    // field when it runs rather than a local copy.
                    mGroupMemberBean = gson.fromJson(string, GroupMemberBean.class);
                    // Code 200 with a data object is required; any other parse result shows the
                    // retry toast.
                    if (mGroupMemberBean != null && 200 == mGroupMemberBean.getCode() && mGroupMemberBean.getData() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //群的基本信息
                                llGroupMemberLoading.setVisibility(View.GONE);
                                // With count_num 37 the label becomes 查看37名群成员>>.
                                tvGroupLookMemberMore.setText("查看" + mGroupMemberBean.getData().getCount_num() + "名群成员>>");
                                // The server's name, picture and description are only fallbacks,
                                // because initGroupInfo prefers the intent values.
                                if (mGroupMemberBean.getData().getGroup_data() != null) {
                                    String group_name = mGroupMemberBean.getData().getGroup_data().getGroup_name();
                                    String group_url = mGroupMemberBean.getData().getGroup_data().getGroup_url();
                                    String introduction = mGroupMemberBean.getData().getGroup_data().getIntroduction();
                                    initGroupInfo(group_name, group_url, introduction);
                                }
                                //群主的基本信息
                                if (mGroupMemberBean.getData().getOwner_data() != null) {
                                    String avatar_url = mGroupMemberBean.getData().getOwner_data().getAvatar_url();
                                    String nickName = mGroupMemberBean.getData().getOwner_data().getNickName();
                                    // The owner id must be assigned before initOwnerView, which
                                    // compares it with the current user.
                                    mGroupOwnerUserId = String.valueOf(mGroupMemberBean.getData().getOwner_data().getUser_id());
                                    initOwnerView(avatar_url, nickName);
                                }
                                //群聊的成员信息，如果第一页没有成员则显示没有成员
                                if (mGroupMemberBean.getData() != null && mGroupMemberBean.getData().getGroup_user_data() != null &&
                                        mGroupMemberBean.getData().getGroup_user_data().size() > 0) {
                                    // Only page 1 fills the grid; a non-empty later page is
                                    // ignored here.
                                    if (pageIndex == 1) {
                                        if (myGroupMember == null) {
                                            myGroupMember = new ArrayList<>();
                                        }
                                        // The list is cleared and refilled in place rather than
                                        // replaced, because this object is the one handed to the
                                        // adapter constructor.
                                        myGroupMember.clear();
                                        myGroupMember.addAll(mGroupMemberBean.getData().getGroup_user_data());
                                        initGroupMemberList(myGroupMember);
                                    }
                                } else if (mGroupMemberBean.getData() != null && mGroupMemberBean.getData().getGroup_user_data() != null &&
                                        mGroupMemberBean.getData().getGroup_user_data().size() == 0) {
                                    // An empty member page shows the empty-state row only when no
                                    // adapter exists yet, that is, when no page with members has
                                    // been shown.
                                    if (mGroupMemberAdapter != null) {
                                        llNullGroupMember.setVisibility(View.GONE);
                                    } else {
                                        llNullGroupMember.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    } else {
                        // Unlike the success path, this toast call is not posted through
                        // runOnUiThread.
                        ToastUtils.showLongToastSafe("数据获取失败,请稍后重试");
                    }
                }
            }
        });
    }

    private void initGroupInfo(String group_name, String group_url, String introduction) {
        // The name is chosen intent value first, then server value, then the literal text null.
        // With an empty extra and a server name Club the label reads Club; with both empty it
        // reads null.
        tvGroupName.setText(TextUtils.isEmpty(mGroupName) ? (TextUtils.isEmpty(group_name) ? "null" : group_name) : mGroupName);
        if (!TextUtils.isEmpty(mGroupImgUrl) || !TextUtils.isEmpty(group_url)) {
            // The load is skipped only when both URLs are empty, leaving the view's current
            // drawable. Otherwise the intent URL wins over the server URL, and error, placeholder
            // and fallback all show the default head.
            Glide.with(UIUtils.getContext())
                    .load(TextUtils.isEmpty(mGroupImgUrl) ? (TextUtils.isEmpty(group_url) ? "" : group_url) : mGroupImgUrl)
                    .apply(headOptions)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .into(ivGroupHead);
        }
        // Same precedence and the same null text as the group name.
        tvGroupDetail.setText(TextUtils.isEmpty(mGroupDetail) ? (TextUtils.isEmpty(introduction) ? "null" : introduction) : mGroupDetail);

    }

    private void initOwnerView(String avatar_url, String nickName) {
        // Stored so the owner avatar tap can open the owner's page with this name and picture.
        mGroupManagerImgUrl = avatar_url;
        mGroupManagerName = nickName;
        if (!TextUtils.isEmpty(nickName)) {
            tvGroupManagerName.setText(nickName);
        }
        // The owner gets no exit row, gets the appointment row, and triggers the paid-service
        // fetch without the loading dialog.
        if (AppUtil.getUserId().equals(mGroupOwnerUserId)) {
            llExitGroup.setVisibility(View.GONE);
            llCreateAppointmentCard.setVisibility(View.VISIBLE);
            try {
                gerGroupValueAddedServices(false);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            llExitGroup.setVisibility(View.VISIBLE);
            llCreateAppointmentCard.setVisibility(View.GONE);
            // Members see the exit row and none of the owner-only rows.
            llGroupMemberAccount.setVisibility(View.GONE);
            llGroupMemberAddPeople.setVisibility(View.GONE);
            llGroupMemberAddWay.setVisibility(View.GONE);
        }
        // An empty avatar URL skips the load, keeping whatever image the view already holds.
        if (!TextUtils.isEmpty(avatar_url)) {
            Glide.with(UIUtils.getContext())
                    .load(avatar_url)
                    .apply(headOptions)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .into(ivGroupManagerHead);
        }
    }

    private void initGroupMemberList(List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMember) {
        // The layout manager and animation are set on every call. The adapter is created only the
        // first time, with the member list object, the head options and this activity as the
        // head-click listener.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(GroupMemberActivity.this, R.anim.integral_shopping_list_anim);
        // Five members per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupMemberActivity.this, 5);
        rvGroupMemberList.setLayoutManager(gridLayoutManager);
        rvGroupMemberList.setLayoutAnimation(controller);
        if (mGroupMemberAdapter == null) {
            mGroupMemberAdapter = new GroupMemberAdapter(myGroupMember, GroupMemberActivity.this, headOptions, this);
            rvGroupMemberList.setAdapter(mGroupMemberAdapter);
        }
    }

    /**
     * EventBus hands every posted String to all three String subscribers in this class. Each
     * reacts only to its own fixed value; this one closes the screen on createSuccessOut.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(String msgResult) {
        LogUtils.i("TESTQWDQW", "111111");
        if (!TextUtils.isEmpty(msgResult)) {
            if ("createSuccessOut".equals(msgResult)) {
                onBackPressed();
            }
        }
    }

    /**
     * 获取群增值服务信息
     */
    private void gerGroupValueAddedServices(final boolean isPay) throws UnsupportedEncodingException {
        // Without a group id nothing is requested and the dialog is not shown.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        // The dialog is used only for refreshes after payment or join-method events. The first
        // load from initOwnerView runs without it.
        if (isPay) {
            showDialog();
        }
        String url = "/group/getGroupGradeInfo" + "?group_id=" + URLEncoder.encode(mGroupId, "UTF-8");

        TMNetWork.doGet(GroupMemberActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the dialog is dismissed even when isPay is false; dismissDialog only
                // checks that the dialog exists.
                GroupMemberActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShortToast("网络异常，请退出页面后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTADD", string);
                if (response.isSuccessful()) {
                    // One Gson instance is created on first use and kept for later refreshes.
                    if (mGson == null) {
                        mGson = new Gson();
                    }
                    GroupValueAddedServicesBean groupValueAddedServicesBean = mGson.fromJson(string, GroupValueAddedServicesBean.class);
                    // Only code 200 updates the rows. initGroupAddedServicesView returns when
                    // group_info is null, leaving the owner rows as they were.
                    if (groupValueAddedServicesBean != null && groupValueAddedServicesBean.getCode() == 200) {
                        //初始化内容信息
                        initGroupAddedServicesView(groupValueAddedServicesBean.getData().getGroup_info());
                    }
                }
                // With isPay set, the dialog closes after the response is handled, whether or not
                // the data was applied.
                if (isPay) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Called from the network callback, so the null check runs there and all view and field
     * updates are posted to the main thread.
     */
    private void initGroupAddedServicesView(final GroupValueAddedServicesBean.DataBean.GroupInfoBean group_info) {
        if (group_info == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three owner rows become visible whatever the grade, since this path is
                // reached only for the owner.
                llGroupMemberAccount.setVisibility(View.VISIBLE);
                llGroupMemberAddPeople.setVisibility(View.VISIBLE);
                llGroupMemberAddWay.setVisibility(View.VISIBLE);
                String money = group_info.getMoney();
                // An empty money value keeps the account row's current text.
                if (!TextUtils.isEmpty(money)) {
                    tvGroupMemberAccount.setText(money);
                }
                // Grade 0 means no purchase: it sets a 500 cap and the join type. Grade 1 also
                // records the expiry time and the join price, with a 2000 cap. Any other grade
                // shows the rows but changes neither the state nor the labels.
                if (group_info.getGroup_grade() == 0) {
                    mIsBuyServices = "0";
                    tvGroupMemberAddPeople.setText("当前上限500人");
                    // join_type is turned into a String for the switch below. For example,
                    // join_type 2 becomes 2 and selects the paid-join label.
                    mAddWay = String.valueOf(group_info.getJoin_type());
                    List<GroupValueAddedServicesBean.DataBean.GroupInfoBean.GroupJoinQuestionDataBean> group_join_question_data = group_info.getGroup_join_question_data();
                    if (group_join_question_data != null && group_join_question_data.size() > 0) {
                        // Each question becomes one JSON object with question, answer_type and id,
                        // so two questions give a two-element array. An empty or missing list
                        // leaves mAddWayJson as it was.
                        JSONArray jsonArray = new JSONArray();
                        for (GroupValueAddedServicesBean.DataBean.GroupInfoBean.GroupJoinQuestionDataBean groupJoinQuestionInfoBean : group_join_question_data) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("question", groupJoinQuestionInfoBean.getQuestion());
                                jsonObject.put("answer_type", groupJoinQuestionInfoBean.getAnswer_type());
                                jsonObject.put("id", groupJoinQuestionInfoBean.getId());
                            } catch (JSONException e) {
                                // A failed put is only logged, and the partly filled object is
                                // still added to the array.
                                e.printStackTrace();
                            }
                            jsonArray.put(jsonObject);
                        }
                        mAddWayJson = jsonArray.toString();
                        LogUtils.i("TESTADDWAY", "json:" + jsonArray.toString());
                    }
                } else if (group_info.getGroup_grade() == 1) {
                    mIsBuyServices = "1";
                    // etime is stored as text for the purchase screen.
                    mAddedServicesETime = String.valueOf(group_info.getEtime());
                    tvGroupMemberAddPeople.setText("当前上限2000人");
                    mAddWay = String.valueOf(group_info.getJoin_type());
                    // The join price is read only for grade 1, so under grade 0 mAddMoney keeps
                    // any earlier value.
                    mAddMoney = group_info.getJoin_money();
                    List<GroupValueAddedServicesBean.DataBean.GroupInfoBean.GroupJoinQuestionDataBean> group_join_question_data = group_info.getGroup_join_question_data();
                    if (group_join_question_data != null && group_join_question_data.size() > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (GroupValueAddedServicesBean.DataBean.GroupInfoBean.GroupJoinQuestionDataBean groupJoinQuestionInfoBean : group_join_question_data) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("question", groupJoinQuestionInfoBean.getQuestion());
                                jsonObject.put("answer_type", groupJoinQuestionInfoBean.getAnswer_type());
                                jsonObject.put("id", groupJoinQuestionInfoBean.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(jsonObject);
                        }
                        mAddWayJson = jsonArray.toString();
                        LogUtils.i("TESTADDWAY", "json:" + jsonArray.toString());
                    }
                }
                // mAddWay is null when this runs for the first time with a grade other than 0 or
                // 1; no join-way text is set then.
                switch (mAddWay == null ? "" : mAddWay) {
                    case "0":
                        tvGroupMemberAddWay.setText("允许任何人入群");
                        break;
                    case "1":
                        tvGroupMemberAddWay.setText("回答问题");
                        break;
                    case "2":
                        tvGroupMemberAddWay.setText("付费入群");
                        break;
                    // Any other join type also leaves the label's current text.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded through the base class before finishing, and the closing
        // animation is applied after finish.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate. Without it EventBus would keep this activity and
        // deliver events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 退出群聊
     */
    private void exitGroup() {
        // The loading dialog stays up until one of the callbacks dismisses it.
        showDialog();
        FormBody build = new FormBody.Builder()
                .add("group_id", mGroupId)
                .add("user_id", AppUtil.getUserId())
                .build();
        TMNetWork.doPost(getLocalClassName(), "/group/exitGroup", build, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                GroupMemberActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("操作失败请稍后重试");
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("EXITGROUP", string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // getString also turns a numeric code into text, so both 200 and "200" pass. A
                    // missing code throws JSONException and ends in the failure path.
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        //退出成功
                        GroupMemberActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // Other screens learn of the exit through an EventBus event
                                // carrying this group id, posted before the page closes.
                                ExitGroupSuccessEvent exitGroupSuccessEvent = new ExitGroupSuccessEvent();
                                exitGroupSuccessEvent.setGroupId(mGroupId);
                                EventBus.getDefault().post(exitGroupSuccessEvent);
                                onBackPressed();
                            }
                        });

                    } else {
                        onExitGroupFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onExitGroupFailed();
                }
            }
        });
    }


    /**
     * Shared failure path for a non-200 code or an unparsable body. It is called from the network
     * callback, so it posts to the main thread.
     */
    private void onExitGroupFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast("操作失败请稍后重试");
                dismissDialog();
            }
        });
    }

    /**
     * Closes the dialog and sets the switch back without sending another request.
     */
    private void restoreSwitch(final SwitchButton button, final boolean checked) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                // Detaching the listener first keeps setChecked from calling onCheckedChanged,
                // which would send the opposite request. The listener is reattached afterwards.
                button.setOnCheckedChangeListener(null);
                button.setChecked(checked);
                button.setOnCheckedChangeListener(GroupMemberActivity.this);
            }
        });
    }

    private void showDialog() {
        // isAdded prevents showing the same dialog fragment again while it is still attached,
        // which the fragment manager would reject.
        if (mLoadDialog != null && !mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            // dismissAllowingStateLoss avoids a failure when a response arrives after the
            // activity's state has been saved.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 修改群消息屏蔽状态
     */
    private void setIsShieldGroupMessage(final int isShield) throws UnsupportedEncodingException {
        // isShield is 1 to mute and 0 to unmute, as chosen in onCheckedChanged.
        showDialog();
        // With group g1, user 42 and isShield 1, the path is
        // /group/groupImShield?group_id=g1&user_id=42&type=1; only the group id is URL-encoded.
        String url = "/group/groupImShield?" +
                "group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId() +
                "&type=" + isShield;
        LogUtils.i("isShield", "" + isShield);
        LogUtils.i("hhhhhh", "groupId" + mGroupId);
        LogUtils.i("urlsssss", "url" + url);
        TMNetWork.doGet(GroupMemberActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a transport failure the dialog closes, but the switch keeps the state the
                // user set.
                GroupMemberActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //修改失败
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTISSHIELD", string);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            //设置成功
                            GroupMemberActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // On success the switch, then the local Conversation row, then
                                    // the IM receive option are all set from isShield.
                                    disclosureSwitchButton.setChecked(isShield == 1);
                                    setDataBaseIsShield(isShield == 1 ? "1" : "0");
                                    setIsReceiverGroupMessage(isShield == 1);
                                }
                            });
                        } else {
                            // A non-200 code restores the switch to the opposite of the request.
                            // For example, turning mute on (1) and being refused puts it back off.
                            restoreSwitch(disclosureSwitchButton, isShield != 1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        restoreSwitch(disclosureSwitchButton, isShield != 1);
                    }
                } else {
                    //修改失败
                    GroupMemberActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-2xx status only closes the dialog; the switch is not restored
                            // on this path.
                            dismissDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * 修改群消息接收选项
     */
    private void setIsReceiverGroupMessage(final boolean isOpenOffLineMessagePush) {
        // Both guards return silently: with no group id or no logged-in user, no IM change is
        // made.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        // Changes the current user's member settings in this group through TIMGroupManager; the
        // outcome is only logged.
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupId, AppUtil.getUserId());
        param.setReceiveMessageOpt(isOpenOffLineMessagePush ? TIMGroupReceiveMessageOpt.ReceiveAndNotify : TIMGroupReceiveMessageOpt.ReceiveNotNotify);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("TESTUPDATEGROUP", "modifyMemberInfo failed, code:" + i + "|msg: " + s);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("TESTUPDATEGROUP", "modifyMemberInfo succ" + isOpenOffLineMessagePush);
            }
        });
    }

    private void getGroupIsShield() throws UnsupportedEncodingException {
        // Reads both the mute and the pin state for the current user in one request.
        String url = "/group/getGroupImShield?" +
                "group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId();
        TMNetWork.doGet(GroupMemberActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTISSHIELD", string);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.getString("code");
                        // data, shield and is_top are read before the code is checked. A response
                        // without them throws JSONException, which is only logged, so the spinner
                        // stays visible and both switches stay hidden.
                        JSONObject data = jsonObject.getJSONObject("data");
                        final int isShield = data.getInt("shield");
                        final int isTopType = data.getInt("is_top");
                        if ("200".equals(code)) {
                            //获取成功
                            GroupMemberActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The switches appear only once their states are known,
                                    // replacing the spinner.
                                    pbMemberLoading.setVisibility(View.GONE);
                                    disclosureSwitchButton.setVisibility(View.VISIBLE);
                                    setGroupTopSwitchButton.setVisibility(View.VISIBLE);
                                    //同步状态
                                    disclosureSwitchButton.setChecked(isShield == 1);
                                    setGroupTopSwitchButton.setChecked(isTopType == 1);
                                    // The local Conversation row and the IM receive option are
                                    // brought in line with the server's mute state. The pin state
                                    // is not written locally here.
                                    setDataBaseIsShield(isShield == 1 ? "1" : "0");
                                    setIsReceiverGroupMessage(isShield == 1);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //获取失败
                    GroupMemberActivity.this.runOnUiThread(new Runnable() {
                        // A non-2xx status does nothing visible, because the posted runnable is
                        // empty.
                        @Override
                        public void run() {

                        }
                    });
                }
            }
        });

    }

    /**
     * 设置聊天置顶
     */
    private void setGroupTopMessage(final int isTopType) throws UnsupportedEncodingException {
        showDialog();
        // isTopType is 1 to pin and 2 to unpin, unlike the mute request, which uses 0 for off.
        String url = "/group/groupTop?" +
                "group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId() +
                "&type=" + isTopType;
        LogUtils.i("ssssss", "" + isTopType);
        LogUtils.i("urlsssss", "url" + url);
        TMNetWork.doGet(GroupMemberActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                GroupMemberActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //修改失败
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.i("TESTISSHIELD", string);
                // There is no status check here. Any body that is not JSON with a code, an error
                // page included, ends in the catch and restores the switch.
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    final String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        //设置成功
                        GroupMemberActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // After the switch is set, the local row stores 1 for pinned and 2
                                // for not pinned, matching the request type.
                                setGroupTopSwitchButton.setChecked(isTopType == 1);
                                //设置本地数据库
                                setDataBaseIsGroupTop(isTopType == 1 ? 1 : 2);
                            }
                        });
                    } else {
                        // A non-200 code puts the switch back; for example, a refused pin (1)
                        // returns it to unpinned.
                        restoreSwitch(setGroupTopSwitchButton, isTopType != 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    restoreSwitch(setGroupTopSwitchButton, isTopType != 1);
                }
            }
        });

    }

    private void setDataBaseIsShield(String isShield) {
        // An empty value is stored as 0.
        if (TextUtils.isEmpty(isShield)) {
            isShield = "0";
        }
        LogUtils.i("TEST2W1", isShield);
        // Rows are matched on both conversation id and user id, so only the current user's rows
        // for this group change.
        List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(mGroupId))
                .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                .list();
        // Every matching row is updated. When none exists, a new row holding only the group id,
        // user id and mute flag is inserted.
        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                conversations.get(i).setConversationShielding(isShield);
                SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
            }
        } else {
            Conversation conversation = new Conversation();
            conversation.setConversationId(mGroupId);
            conversation.setUserId(AppUtil.getUserId());
            conversation.setConversationShielding(isShield);
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);
        }
    }


    private void setDataBaseIsGroupTop(int isTop) {
        LogUtils.i("TESTQDQQD13", "isTop:" + isTop);
        List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(mGroupId))
                .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                .list();
        // Unlike the mute setter, this creates no row when none exists, so the pin flag is saved
        // only for conversations already stored.
        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                conversations.get(i).setConversationIsGroupTop(isTop);
                SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
            }
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The mute switch sends 1 or 0 and the pin switch sends 1 or 2; any other id is ignored.
        switch (view.getId()) {
            case R.id.disclosureSwitchButton:
                //群消息免打扰
                try {
                    setIsShieldGroupMessage(isChecked ? 1 : 0);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setGroupTopSwitchButton:
                //设置聊天置顶
                try {
                    setGroupTopMessage(isChecked ? 1 : 2);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 此处用于点击群成员头像跳转
     */
    @Override
    public void onHeadClick(int userId, String nickName, String userHeadImgUrl) {
        // A user id of 0 is treated as no user and ignored.
        if (userId == 0) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            PersonalHomePageActivity.redirectTo(GroupMemberActivity.this, String.valueOf(userId),
                    nickName, userHeadImgUrl);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded by the instrumentation and then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWaySuccess(GroupWayModificationSuccessBean groupWayModificationSuccessBean) {
        if (groupWayModificationSuccessBean != null) {
            // Only a successful change for this same group is handled; events for other groups are
            // dropped.
            if (groupWayModificationSuccessBean.isSuccess() && !TextUtils.isEmpty(mGroupId)) {
                if (groupWayModificationSuccessBean.getGroupId().equals(mGroupId)) {
                    // The owner check repeats the one in initOwnerView. Owners get a refresh of
                    // the service rows with the loading dialog, while others have the owner-only
                    // rows hidden.
                    if (!TextUtils.isEmpty(mGroupOwnerUserId) && AppUtil.getUserId().equals(mGroupOwnerUserId)) {
                        llCreateAppointmentCard.setVisibility(View.VISIBLE);
                        try {
                            gerGroupValueAddedServices(true);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        llCreateAppointmentCard.setVisibility(View.GONE);
                        llGroupMemberAccount.setVisibility(View.GONE);
                        llGroupMemberAddPeople.setVisibility(View.GONE);
                        llGroupMemberAddWay.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addedServicesPaySuccess(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // The posted String is compared with a fixed marker, not with a group id. A match
            // triggers the same owner refresh as a join-method change.
            if ("GroupAddedServicesPay".equals(groupId) && !TextUtils.isEmpty(mGroupId)) {
                if (!TextUtils.isEmpty(mGroupOwnerUserId) && AppUtil.getUserId().equals(mGroupOwnerUserId)) {
                    llCreateAppointmentCard.setVisibility(View.VISIBLE);
                    try {
                        gerGroupValueAddedServices(true);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    llCreateAppointmentCard.setVisibility(View.GONE);
                    llGroupMemberAccount.setVisibility(View.GONE);
                    llGroupMemberAddPeople.setVisibility(View.GONE);
                    llGroupMemberAddWay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addedServicesPayBalanceSuccess(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // Handled like addedServicesPaySuccess, but for the balance-payment marker. Both
            // methods receive every posted String, so each ignores the other's marker.
            if ("GroupAddedServicesBalancePay".equals(groupId) && !TextUtils.isEmpty(mGroupId)) {
                if (!TextUtils.isEmpty(mGroupOwnerUserId) && AppUtil.getUserId().equals(mGroupOwnerUserId)) {
                    llCreateAppointmentCard.setVisibility(View.VISIBLE);
                    try {
                        gerGroupValueAddedServices(true);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    llCreateAppointmentCard.setVisibility(View.GONE);
                    llGroupMemberAccount.setVisibility(View.GONE);
                    llGroupMemberAddPeople.setVisibility(View.GONE);
                    llGroupMemberAddWay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the instrumentation's app-state monitor around the normal
        // lifecycle calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}
