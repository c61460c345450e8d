/*
 * Lets the user pick one of three value-added price tiers for a group and pay for it with account
 * balance, WeChat Pay, or both. onCreate reads the group's details from the launching Intent, and
 * initView renders either the upgrade view or, for a "Buy" member, the renewal view with an expiry
 * date. A buy click fetches the balance and either sends the whole amount to WeChat or opens a
 * bottom dialog whose result comes back through onDialogSubmitClick. getBuyOrderId then creates
 * the order and either starts WeChat Pay through upWxPay or, for a balance-only payment, queries
 * the group grade at once. A String EventBus event starts the same grade query after a WeChat
 * payment, and on grade 1 the view is redrawn and a success dialog offers to close the screen.
 */
package com.fenrirex.tanma.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.Fade;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.GroupValueAddedServicesBean;
import com.fenrirex.tanma.bean.UserMoneyDataBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.AskBottomDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the AskBottomDialog submit listener in getUserMoneyInfo, so the balance dialog's
 * choice comes back to onDialogSubmitClick.
 */
public class GroupBuyAddedServicesActivity extends BaseActivity implements AskBottomDialog.SubmitQuestionMoneyListener {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    ImageView ivAddedServicesGroupHead;
    TextView tvAddedServicesGroupName;
    TextView tvAddedServicesGroupType;
    TextView tvAddedServicesGroupPeople;
    LinearLayout llAddedServicesBg;
    LinearLayout llAddedMoneyOne;
    LinearLayout llAddedMoneyTwo;
    LinearLayout llAddedMoneyThree;
    TextView tvAddedServicesBuy;
    NestedScrollView scrollViewAddedServices;
    TextView tvAddedServicesTitleOne;
    TextView tvAddedServicesDescOne;
    TextView tvAddedServicesTitleTwo;
    TextView tvAddedServicesDescTwo;
    TextView tvAddedServicesTitleThree;
    TextView tvAddedServicesDescThree;
    LinearLayout llAddedServicesBuy;
    /**
     * Created lazily by whichever network callback needs it first; both response handlers use it
     * only from their callback thread.
     */
    private Gson mGson;
    private String mGroupId;
    private String mGroupName;
    private String mGroupImgUrl;
    private String mGroupMemberType;
    private String mGroupMemberTime;
    /**
     * Applies a rounded-corner transform, but initView also calls circleCrop on the same request.
     */
    private RequestOptions headOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
    /**
     * Button label prefix chosen in initView by membership state and reused by every price-tile
     * click, so initView must run before a tile is tapped for the label to carry a prefix.
     */
    private String PAY_HINT = "";
    /**
     * The selected price as a string. It is also the switch key in getBuyOrderId, so it must stay
     * exactly one of "9.9", "28.8" or "99", or no order is placed. The default matches the second
     * tile.
     */
    private String mPayMoney = "28.8";
    /**
     * Written on the network thread in getUserMoneyInfo and read in the runnable that call posts
     * to the main thread.
     */
    private UserMoneyDataBean mUserMoneyDataBean;
    private LoadDialog mLoadDialog;
    /**
     * Amount to charge through WeChat, set before every getBuyOrderId call that can lead to
     * upWxPay; upWxPay returns early if it is empty.
     */
    private String mWxMoney;
    /**
     * Read from the Intent extra "intoPage"; when present, onBackPressed returns a result to the
     * caller.
     */
    private String mIntoPage;


    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_added_service);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; it lets addedServicesPaySuccess
        // receive the payment tag.
        EventBus.getDefault().register(this);
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupImgUrl = getIntent().getStringExtra("groupImgUrl");
        mGroupName = getIntent().getStringExtra("groupName");
        mGroupMemberType = getIntent().getStringExtra("groupMemberType");
        mGroupMemberTime = getIntent().getStringExtra("groupMemberTime");
        mIntoPage = getIntent().getStringExtra("intoPage");
        UmCtEventUtils.clickPointEvent("visit_group_value_add_page_event", "GroupBuyAddedServicesActivity");
        super.onCreate(savedInstanceState);
        // Both transitions are fades of 800 ms. The exit fade is used by finishAfterTransition in
        // onBackPressed, and the enter fade by the scene transition started in redirectTo.
        getWindow().setEnterTransition(new Fade().setDuration(800));
        getWindow().setExitTransition(new Fade().setDuration(800));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * @param context   跳转页面
     * @param groupId   社群ID
     * @param groupName 社群名称
     */
    public static void redirectTo(Context context, String groupId, String groupName, String groupImgUrl, String groupMemberType, String groupMemberTime) {
        Intent intent = new Intent(context, GroupBuyAddedServicesActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("groupImgUrl",groupImgUrl);
        intent.putExtra("groupName",groupName);
        intent.putExtra("groupMemberType",groupMemberType);
        intent.putExtra("groupMemberTime",groupMemberTime);
        // The cast requires context to be an Activity, or a ClassCastException is thrown. This
        // route sets no "intoPage" extra, so mIntoPage stays null and onBackPressed sets no
        // result.
        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void initView() {
        // Without an id, name and image URL, nothing is rendered and the layout's defaults stay in
        // place.
        if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mGroupName) && !TextUtils.isEmpty(mGroupImgUrl)){
            tvAddedServicesGroupName.setText(mGroupName);
            Glide.with(UIUtils.getContext()).load(mGroupImgUrl)
                    .apply(headOptions)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .into(ivAddedServicesGroupHead);
            // The renewal view needs both the "Buy" type and a membership time; a "Buy" type with
            // an empty time falls to the upgrade branch.
            if (!TextUtils.isEmpty(mGroupMemberType) && "Buy".equals(mGroupMemberType) && !TextUtils.isEmpty(mGroupMemberTime)){
                llAddedServicesBg.setBackgroundResource(R.mipmap.added_services_buy_bg);
                PAY_HINT = "立即续费 ￥";
                tvAddedServicesBuy.setText(PAY_HINT + mPayMoney);
                // mGroupMemberTime must be a numeric string (showPaySuccessDialog stores getEtime
                // there), or parseLong throws NumberFormatException.
                String dateString = TimeUtils.getDateToString(Long.parseLong(mGroupMemberTime));
                if (!TextUtils.isEmpty(dateString) && dateString.contains("年") && dateString.contains("月") && dateString.contains("日")){
                    // Turns the year, month and day markers into a dashed date: each of the first
                    // two becomes "-" and the day marker is removed.
                    String groupTime = dateString.replace("年","-").replace("月","-").replace("日","");
                    if (!TextUtils.isEmpty(groupTime)){
                        tvAddedServicesGroupType.setText("高级社群");
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("社群增值服务").append(groupTime).append("到期");
                        // The prefix is six characters and the suffix two, so the span runs from
                        // index 6 to length minus 2 and colours only the date.
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.golden9)), 6, builder.toString().length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvAddedServicesGroupPeople.setText(builder);
                    }
                }
            }else {
                PAY_HINT = "立即升级为高级社群 ￥";
                tvAddedServicesBuy.setText(PAY_HINT + mPayMoney);
                llAddedServicesBg.setBackgroundResource(R.mipmap.added_services_bg);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("本群人数上限为500人");
                // In this 11-character string, indices 7 to 11 cover "500人", so only the limit and
                // its unit are coloured.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.golden9)), 7, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvAddedServicesGroupType.setText("普通社群");
                tvAddedServicesGroupPeople.setText(builder);
            }
        }
    }

    /**
     * The single handler for all six bound clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            // Both buy views start the same flow. Any tile click sets mPayMoney, and the field
            // starts as "28.8", so this check only fails if the field is cleared.
            case R.id.llAddedServicesBuy:
            case R.id.tvAddedServicesBuy:
                if (!TextUtils.isEmpty(mPayMoney)) {
                    getUserMoneyInfo();
                    UmCtEventUtils.clickPointEvent("group_value_add_payment_event", "GroupBuyAddedServicesActivity");
                }
                break;
            // Each tile branch highlights its own tile and text, greys the other two, and sets
            // both the button label and mPayMoney. The label and the field must stay in step,
            // because getBuyOrderId charges from mPayMoney.
            case R.id.llAddedMoneyOne:
                llAddedMoneyOne.setBackgroundResource(R.drawable.added_services_money_bg_selected);
                llAddedMoneyTwo.setBackgroundResource(R.drawable.added_services_money_bg_normal);
                llAddedMoneyThree.setBackgroundResource(R.drawable.added_services_money_bg_normal);
                tvAddedServicesTitleOne.setTextColor(getColor(R.color.golden11));
                tvAddedServicesDescOne.setTextColor(getColor(R.color.golden11));
                tvAddedServicesTitleTwo.setTextColor(getColor(R.color.gray));
                tvAddedServicesDescTwo.setTextColor(getColor(R.color.gray));
                tvAddedServicesTitleThree.setTextColor(getColor(R.color.gray));
                tvAddedServicesDescThree.setTextColor(getColor(R.color.gray));
                tvAddedServicesBuy.setText(PAY_HINT + "9.9");
                mPayMoney = "9.9";
                break;
            case R.id.llAddedMoneyTwo:
                llAddedMoneyTwo.setBackgroundResource(R.drawable.added_services_money_bg_selected);
                llAddedMoneyOne.setBackgroundResource(R.drawable.added_services_money_bg_normal);
                llAddedMoneyThree.setBackgroundResource(R.drawable.added_services_money_bg_normal);
                tvAddedServicesTitleTwo.setTextColor(getColor(R.color.golden11));
                tvAddedServicesDescTwo.setTextColor(getColor(R.color.golden11));
                tvAddedServicesTitleOne.setTextColor(getColor(R.color.gray));
                tvAddedServicesDescOne.setTextColor(getColor(R.color.gray));
                tvAddedServicesTitleThree.setTextColor(getColor(R.color.gray));
                tvAddedServicesDescThree.setTextColor(getColor(R.color.gray));
                tvAddedServicesBuy.setText(PAY_HINT + "28.8");
                mPayMoney = "28.8";
                break;
            case R.id.llAddedMoneyThree:
                llAddedMoneyThree.setBackgroundResource(R.drawable.added_services_money_bg_selected);
                llAddedMoneyTwo.setBackgroundResource(R.drawable.added_services_money_bg_normal);
                llAddedMoneyOne.setBackgroundResource(R.drawable.added_services_money_bg_normal);
                tvAddedServicesTitleOne.setTextColor(getColor(R.color.gray));
                tvAddedServicesDescOne.setTextColor(getColor(R.color.gray));
                tvAddedServicesTitleTwo.setTextColor(getColor(R.color.gray));
                tvAddedServicesDescTwo.setTextColor(getColor(R.color.gray));
                tvAddedServicesTitleThree.setTextColor(getColor(R.color.golden11));
                tvAddedServicesDescThree.setTextColor(getColor(R.color.golden11));
                tvAddedServicesBuy.setText(PAY_HINT + "99");
                mPayMoney = "99";
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //上传页面浏览时长埋点
        super.visitTimeRecord(getLocalClassName());
        // A result is returned only when the screen was opened with an "intoPage" extra.
        // "isPaySuccess" is "1" when mGroupMemberType is "Buy", whether it came from the Intent or
        // from a purchase here.
        if (!TextUtils.isEmpty(mIntoPage)){
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(mGroupMemberType) && "Buy".equals(mGroupMemberType)){
                intent.putExtra("isPaySuccess","1");
            }else {
                intent.putExtra("isPaySuccess","");
            }
            setResult(1, intent);
        }
        // Finishing after the transition plays the exit fade set in onCreate.
        finishAfterTransition();
    }

    /**
     * 显示弹窗
     */
    private void showDialog() {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        // Flushes pending fragment transactions so isAdded and the tag lookup see a dialog that
        // was committed but not yet attached.
        childFragmentManager.executePendingTransactions();
        // If a load dialog is already showing, this call dismisses it rather than showing a second
        // one.
        if (mLoadDialog.isAdded() || childFragmentManager.findFragmentByTag("LoadDialog") != null) {
            dismissDialog();
        } else {
            mLoadDialog.ActivityShow(childFragmentManager);
        }
        Log.e("isadd", "" + mLoadDialog.isAdded());
    }

    /**
     * 隐藏弹窗
     */
    private void dismissDialog() {
        // dismissAllowingStateLoss lets this run from callbacks that arrive after the activity has
        // saved its state. When no dialog was ever created, it does nothing.
        if (mLoadDialog != null) {
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Runs on the main thread for any String posted on the default bus. Only the tag that upWxPay
     * also puts in PayReq.extData triggers the grade query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addedServicesPaySuccess(String tag) {
        if (!TextUtils.isEmpty(tag) && "GroupAddedServicesPay".equals(tag)) {
            try {
                gerGroupValueAddedServices();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取社群增值服务详情
     */
    private void gerGroupValueAddedServices() throws UnsupportedEncodingException {
        // Without a group id there is nothing to query, and no toast is shown.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        ToastUtils.showShortToast("正在查询支付结果...");
        // The group id is URL-encoded so any character in it is safe inside the query string.
        // UTF-8 is always supported, so the declared exception is never thrown here.
        String url = "/group/getGroupGradeInfo?group_id=" + URLEncoder.encode(mGroupId, "UTF-8");
        TMNetWork.doGet(getLocalClassName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is logged even for an
                // unsuccessful response.
                String json = response.body().string();
                LogUtils.i("TESTADD", json);
                if (response.isSuccessful()) {
                    if (mGson == null) {
                        mGson = new Gson();
                    }
                    GroupValueAddedServicesBean groupValueAddedServicesBean = NBSGsonInstrumentation.fromJson(mGson, json, GroupValueAddedServicesBean.class);
                    if (groupValueAddedServicesBean == null) {
                        return;
                    }
                    // Only code 200 reaches the UI. Any other code, or a parse result of null,
                    // ends here silently.
                    if (groupValueAddedServicesBean.getCode() == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast("开通成功");
                                // getData() is not null-checked here. The group info may be null,
                                // which showPaySuccessDialog handles by returning.
                                GroupValueAddedServicesBean.DataBean.GroupInfoBean groupInfo = groupValueAddedServicesBean.getData().getGroup_info();
                                showPaySuccessDialog(groupInfo);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 展示支付弹窗
     */
    private void showPaySuccessDialog(GroupValueAddedServicesBean.DataBean.GroupInfoBean groupInfo) {
        if (groupInfo ==null){
            return;
        }

        // Only grade 1 counts as an upgraded group; any other grade leaves the screen unchanged.
        if (groupInfo.getGroup_grade() == 1) {
            ToastUtils.showLongToast("购买成功");
            mGroupMemberType = "Buy";
            // Switching to "Buy" with the returned end time makes the initView call below redraw
            // in renewal mode, and makes onBackPressed report "1".
            mGroupMemberTime = String.valueOf(groupInfo.getEtime());
            OverallDialog.newInstance().setPayAddedServer(true)
                    .setContentText("恭喜您成功升级高级社群").interceptBack(false).setClickOutCancel(false).hideCancel(false)
                    .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                        @Override
                        public void setCancelClick() {
                        }
                    }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                @Override
                public void setConfirmClick() {
                    onBackPressed();
                }
            }).activityShow(getSupportFragmentManager());
            // Runs right after the dialog is shown, so the screen behind it already shows the new
            // state.
            initView();

        }
    }

    @Override
    protected void onDestroy() {
        // Without this, the bus would keep a reference to the destroyed activity and keep
        // delivering payment tags to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 购买社群增值服务下单
     */
    private void getBuyOrderId(final String type) throws UnsupportedEncodingException {
        String buyType;
        // Maps the price to the server's buy_type: "9.9" gives "1", "28.8" gives "2", "99" gives
        // "3". Any other string leaves it empty, and the method returns without a request.
        switch (mPayMoney) {
            case "9.9":
                buyType = "1";
                break;
            case "28.8":
                buyType = "2";
                break;
            case "99":
                buyType = "3";
                break;
            default:
                buyType = "";
                break;
        }
        LogUtils.i("TESTOrder1","buyType:" + buyType);
        LogUtils.i("TESTOrder1","pay_type:" + type);
        if (TextUtils.isEmpty(buyType)) {
            return;
        }
        // mGroupId is not checked here; both callers of this method have already returned early
        // when it is empty.
        FormBody body = new FormBody.Builder()
                .add("group_id", mGroupId)
                .add("pay_type", type)
                .add("buy_type", buyType)
                .add("user_id", AppUtil.getUserId())
                .build();
        TMNetWork.doPost(getLocalClassName(), "/group/groupUpgrade", body, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToastSafe("请求异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                LogUtils.i("TESTOrder1", json);
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // A non-200 code closes the load dialog and shows a failure toast, and no
                    // payment is started.
                    if (code != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast("请求失败，请稍后重试");
                            }
                        });
                        return;
                    }
                    // For types "2" and "3", the response must carry data.order_no. If it is
                    // missing, getJSONObject or getString throws and the JSONException branch
                    // reports the failure.
                    if ("2".equals(type) || "3".equals(type)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String order_no = data.getString("order_no");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upWxPay(order_no);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Posts a different tag than the one addedServicesPaySuccess
                                    // listens for, so this post does not trigger that handler
                                    // here. The grade query is instead called directly on the next
                                    // line.
                                    EventBus.getDefault().post("GroupAddedServicesBalancePay");
                                    gerGroupValueAddedServices();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("请求失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取用户余额信息是否够支付
     * 当余额为0的时候，只支持微信支付，否则弹出余额支付弹窗
     */
    private void getUserMoneyInfo() {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        showDialog();
        String url = "/user/getUserMoney?user_id=" + AppUtil.getUserId();
        TMNetWork.doGet(getLocalClassName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                LogUtils.i("TESTUSERMONEYINFO", json);
                if (response.isSuccessful()) {
                    if (mGson == null) {
                        mGson = new Gson();
                    }
                    mUserMoneyDataBean = NBSGsonInstrumentation.fromJson(mGson, json, UserMoneyDataBean.class);
                    if (mUserMoneyDataBean != null && mUserMoneyDataBean.getData() != null) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                String money = mUserMoneyDataBean.getData().getMoney();
                                // A balance string of exactly "0.00" sends the full selected price
                                // to WeChat as type "2". Any other value, including "0" or "0.0",
                                // opens the balance dialog instead.
                                if ("0.00".equals(money)) {
                                    mWxMoney = mPayMoney;
                                    try {
                                        getBuyOrderId("2");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (getFragmentManager() != null) {
                                        // The dialog receives the price, "0" and the balance. Its
                                        // submit result comes back to onDialogSubmitClick on this
                                        // activity.
                                        AskBottomDialog.newInstance().setTitle("社群增值服务").setData(mPayMoney, "0", money)
                                                .setSubmitOnClickListener(GroupBuyAddedServicesActivity.this)
                                                .show(getSupportFragmentManager(), "AskMoneyDialog");
                                    }
                                }
                            }
                        });
                    }
                }
                // Posted on every response, after the branch above, so the load dialog is closed
                // even when the request fails or the body cannot be parsed.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onDialogSubmitClick(double mUseMoney, String token, double needRechargeMoney) {
        LogUtils.i("TEST78675", "实际使用的余额：" + mUseMoney);
        LogUtils.i("TEST78675", "实际使用的令牌：" + token);
        LogUtils.i("TEST78675", "剩余还需要支付的金额：" + needRechargeMoney);
        LogUtils.i("TESTQDQW2211", "needRechargeMoney:" + needRechargeMoney);
        // With some balance used, a zero remainder gives type "1" (balance only), and any
        // remainder gives type "3", where WeChat is charged only that remainder.
        if (mUseMoney > 0) {
            if (needRechargeMoney == 0 || needRechargeMoney == 0.0) {
                try {
                    getBuyOrderId("1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                // Example: if the price is 28.8 and 10 is paid from balance, the remainder is
                // 18.8. That is stored here, and only that amount is sent to WeChat.
                mWxMoney = String.valueOf(needRechargeMoney);
                try {
                    getBuyOrderId("3");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Recorded when the order request is sent for the balance paths, before its outcome is
            // known.
            UmCtEventUtils.clickPointEvent("group_value_payment_successful_event", "GroupBuyAddedServicesActivity");
        } else {
            mWxMoney = String.valueOf(needRechargeMoney);
            try {
                getBuyOrderId("2");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 微信支付
     *
     * @param orderNo 订单编号
     */
    private void upWxPay(final String orderNo) {
        if (TextUtils.isEmpty(mWxMoney)) {
            return;
        }
        // mWxMoney must be a decimal number, or parseDouble throws NumberFormatException; it
        // always comes from a price string or String.valueOf of a double.
        double num = Double.parseDouble(mWxMoney);
        FormBody body = new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", "社群增值服务开通")
                .add("total_fee", String.valueOf((Math.round(num * 100.0)) / 100.0))
                .add("attach", "7")
                .add("trade_type", "APP")
                .build();
        TMNetWork.doPost(getLocalClassName(), "/wxpay", body, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                LogUtils.i("TESTPAY", json);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Each field the payment request needs is required. If any is missing from
                        // the response, getString throws, and the parse-failure toast is shown
                        // instead of a payment.
                        String appId = jsonObject.getString("appid");
                        String partnerId = jsonObject.getString("partnerid");
                        String timestamp = jsonObject.getString("timestamp");
                        String noncestr = jsonObject.getString("noncestr");
                        String myPackage = jsonObject.getString("package");
                        String prepayId = jsonObject.getString("prepayid");
                        String sign = jsonObject.getString("sign");
                        PayReq request = new PayReq();
                        request.appId = appId;
                        request.partnerId = partnerId;
                        request.prepayId = prepayId;
                        request.packageValue = myPackage;
                        request.nonceStr = noncestr;
                        request.timeStamp = timestamp;
                        request.sign = sign;
                        //标记支付来源，供支付结果回调识别
                        request.extData = "GroupAddedServicesPay";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // Passes the signed request to the WeChat API registered on the
                                // application object. The tag in extData is the one
                                // addedServicesPaySuccess matches to start the grade query.
                                SampleApplicationLike.getWxApi().sendReq(request);
                                UmCtEventUtils.clickPointEvent("group_value_payment_successful_event", "GroupBuyAddedServicesActivity");
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast("支付数据解析失败");
                            }
                        });
                    }
                } else {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records each key press through the instrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
        // The lifecycle overrides from here on only bracket the superclass calls with the
        // instrumentation hooks; they do not change lifecycle behaviour.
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
