/*
 * Builds the whole page from intent extras; no request runs until the join button is pressed. A
 * direct join calls /group/addGroupUser. On success it stores a local group conversation if none
 * exists yet, then opens GroupChatActivity and closes this page. A paid join reads the balance and
 * lets AskBottomDialog choose the split. A balance-only payment enters the group as soon as the
 * order succeeds. Otherwise the server's order is paid through WeChat with parameters tagged
 * "GroupJoinPay". mWxMoney carries the WeChat amount from the pay choice into upWxPay.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.NetConstants;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserMoneyDataBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.ui.AskBottomDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 未加入的群：展示群信息和加入方式。joinType 0 直接加入，1 回答入群问题（ApplyAddGroupActivity），
 * 2 付费加入：余额够时余额支付，否则微信支付（或余额加微信支付）。
 */
public class GroupWelcomeActivity extends BaseActivity implements AskBottomDialog.SubmitQuestionMoneyListener {

    private String mGroupId;
    private String mGroupName;
    private String mGroupImageUrl;
    private String mGroupDetail;
    private String mFromPage;
    /**
     * Only "1" and "2" get their own paths; any other value, including null, is treated as a
     * direct join.
     */
    private String mJoinType;
    /**
     * For join type "1" it is passed on to ApplyAddGroupActivity; for type "2" it is the fee text,
     * which is also used as the WeChat amount when the balance is "0.00".
     */
    private String mJoinWay;
    private LoadDialog mLoadDialog;
    /**
     * 微信支付的金额：没有余额时为入群费，部分余额支付时为剩余部分
     */
    private String mWxMoney;

    TextView tvTitleBack;
    TextView tvTitleText;
    ImageView ivGroupWelcomeHead;
    TextView tvGroupWelcomeName;
    TextView tvGroupWelcomeDetail;
    TextView tvGroupWelcomeWay;
    Button btGroupWelcomeJoin;

    public static void redirectTo(Context context, String groupId, String groupName, String groupImageUrl, String groupDetail,
                                  String fromPage, String joinType, String joinWay) {
        Intent intent = new Intent(context, GroupWelcomeActivity.class);
        intent.putExtra("groupId", groupId);
        // The group name travels under the key "groupChatName", and onCreate reads it back under
        // that same key.
        intent.putExtra("groupChatName", groupName);
        intent.putExtra("groupImageUrl", groupImageUrl);
        intent.putExtra("groupDetail", groupDetail);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("joinType", joinType);
        intent.putExtra("joinWay", joinWay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_welcome);
        tvTitleBack = findViewById(R.id.tv_title_back);
        tvTitleText = findViewById(R.id.tv_title_text);
        ivGroupWelcomeHead = findViewById(R.id.ivGroupWelcomeHead);
        tvGroupWelcomeName = findViewById(R.id.tvGroupWelcomeName);
        tvGroupWelcomeDetail = findViewById(R.id.tvGroupWelcomeDetail);
        tvGroupWelcomeWay = findViewById(R.id.tvGroupWelcomeWay);
        btGroupWelcomeJoin = findViewById(R.id.btGroupWelcomeJoin);
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupChatName");
        mGroupImageUrl = getIntent().getStringExtra("groupImageUrl");
        mGroupDetail = getIntent().getStringExtra("groupDetail");
        mFromPage = getIntent().getStringExtra("fromPage");
        mJoinType = getIntent().getStringExtra("joinType");
        mJoinWay = getIntent().getStringExtra("joinWay");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText(mGroupName);
        tvGroupWelcomeName.setText(mGroupName);
        tvGroupWelcomeDetail.setText(mGroupDetail);
        // The group image is drawn circle-cropped.
        Glide.with(this).load(mGroupImageUrl).apply(RequestOptions.circleCropTransform()).into(ivGroupWelcomeHead);
        if ("1".equals(mJoinType)) {
            tvGroupWelcomeWay.setText("加入本群需要回答入群问题");
            btGroupWelcomeJoin.setText("申请加入");
        } else if ("2".equals(mJoinType)) {
            // An empty fee is displayed as "¥0".
            tvGroupWelcomeWay.setText("付费入群：¥" + (TextUtils.isEmpty(mJoinWay) ? "0" : mJoinWay));
            btGroupWelcomeJoin.setText("付费加入");
        } else {
            tvGroupWelcomeWay.setText("欢迎加入本群");
            btGroupWelcomeJoin.setText("加入群聊");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btGroupWelcomeJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(GroupWelcomeActivity.this);
                    return;
                }
                // Every join path needs the group id, so a missing one makes the button do
                // nothing.
                if (TextUtils.isEmpty(mGroupId)) {
                    return;
                }
                if ("1".equals(mJoinType)) {
                    ApplyAddGroupActivity.redirectTo(GroupWelcomeActivity.this, mJoinWay, mGroupId);
                    // The page closes after opening the application page, so back from there skips
                    // this screen.
                    finish();
                } else if ("2".equals(mJoinType)) {
                    getUserMoneyInfo();
                } else {
                    // URLEncoder.encode declares a checked exception for the charset name, which
                    // addGroupUser passes up to here.
                    try {
                        addGroupUser();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //直接加入群聊，成功后进入群聊
    private void addGroupUser() throws UnsupportedEncodingException {
        // Only the group id is URL-encoded; the user id is appended as it is.
        String url = "/group/addGroupUser?user_id=" + AppUtil.getUserId() + "&group_id=" + URLEncoder.encode(mGroupId, "UTF-8");
        TMNetWork.doGet("GroupWelcomeActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.i("GroupWelcomeActivity", result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getString also turns a numeric code into text, for example 200 into
                        // "200". A body that is not JSON leaves code "" and shows the generic
                        // failure toast.
                        String code = "";
                        try {
                            code = new JSONObject(result).getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Code "90002" leads into the group exactly like "200". Code "90007" shows
                        // that the group is full.
                        if ("200".equals(code) || "90002".equals(code)) {
                            enterGroupChat();
                        } else if ("90007".equals(code)) {
                            ToastUtils.showLongToast("社群人数已满");
                        } else {
                            ToastUtils.showLongToast("加入失败请稍后重试");
                        }
                    }
                });
            }
        });
    }

    //加入成功：记下群会话并进入群聊
    private void enterGroupChat() {
        // Listeners are told of the join before the local conversation is written and the chat
        // opens.
        EventBus.getDefault().post("addGroupSuccess");
        // The lookup uses type "2" and the group id, and the inserted record uses the same pair. A
        // conversation is added only when none exists, so repeated joins do not duplicate it.
        List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);
        if (conversations == null || conversations.size() == 0) {
            Conversation conversation = new Conversation();
            conversation.setConversationId(mGroupId);
            conversation.setConversationTime(AppUtil.getTenTime());
            conversation.setConversationType("2");
            conversation.setConversationUnreadNum("0");
            conversation.setConversationMessageIsRead("1");
            conversation.setConversationMessage("");
            conversation.setConversationOid("");
            conversation.setConversationImg(mGroupImageUrl);
            conversation.setConversationNickName(mGroupName);
            conversation.setConversationTitle(mGroupDetail);
            conversation.setUserId(AppUtil.getUserId());
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);
        }
        // The page finishes after starting the chat, so back from the chat does not return to this
        // screen.
        GroupChatActivity.redirectTo(GroupWelcomeActivity.this, mGroupId, mGroupName, mGroupDetail, mGroupImageUrl, mFromPage);
        finish();
    }

    /**
     * 获取用户余额：余额为0时只走微信支付，否则弹出余额支付弹窗
     */
    private void getUserMoneyInfo() {
        // The loading dialog is shown here and dismissed on every path out of this request.
        showDialog();
        TMNetWork.doGet("GroupWelcomeActivity", "/user/getUserMoney?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final UserMoneyDataBean bean = NBSGsonInstrumentation.fromJson(new Gson(), response.body().string(), UserMoneyDataBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // An empty or unparsed balance response just closes the dialog.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        String money = bean.getData().getMoney();
                        // Only the exact text "0.00" skips the dialog. Then the whole fee goes to
                        // WeChat, for example mJoinWay "10" with pay type "2" and a balance of 0.
                        if ("0.00".equals(money)) {
                            mWxMoney = mJoinWay;
                            payAddGroup("2", 0);
                        } else {
                            // setData receives the fee, "0" and the balance.
                            AskBottomDialog.newInstance().setTitle("付费入群").setData(mJoinWay, "0", money)
                                    .setSubmitOnClickListener(GroupWelcomeActivity.this)
                                    .show(getSupportFragmentManager(), "AskMoneyDialog");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDialogSubmitClick(double mUseMoney, String token, double needRechargeMoney) {
        if (mUseMoney > 0 && needRechargeMoney == 0) {
            payAddGroup("1", mUseMoney);
        } else {
            mWxMoney = String.valueOf(needRechargeMoney);
            payAddGroup(mUseMoney > 0 ? "3" : "2", mUseMoney);
        }
    }

    /**
     * 付费入群下单：pay_type 1 余额支付（成功即入群），2 微信支付，3 余额加微信支付
     */
    private void payAddGroup(final String type, double balance) {
        // Creates the paid-join order. Type "1" completes on the server alone, while types "2" and
        // "3" need the returned order_no for WeChat Pay.
        showDialog();
        TMNetWork.doPost("GroupWelcomeActivity", NetConstants.ADD_GROUP_PAY, new FormBody.Builder()
                .add("group_id", mGroupId)
                .add("user_id", AppUtil.getUserId())
                .add("pay_type", type)
                .add("balance", String.valueOf(balance))
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.i("GroupWelcomeActivity", result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // Any code other than "200" stops here; "90002" gets the "您已在群内"
                            // message.
                            if (!"200".equals(code)) {
                                dismissDialog();
                                ToastUtils.showLongToast("90002".equals(code) ? "您已在群内" : "加入失败请稍后重试");
                            } else if ("1".equals(type)) {
                                dismissDialog();
                                enterGroupChat();
                            } else {
                                // The loading dialog stays open on the WeChat path until upWxPay's
                                // reply closes it. A missing data or order_no falls into the catch
                                // below.
                                upWxPay(jsonObject.getJSONObject("data").getString("order_no"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissDialog();
                            ToastUtils.showLongToast("加入失败请稍后重试");
                        }
                    }
                });
            }
        });
    }

    /**
     * 微信支付
     */
    private void upWxPay(String orderNo) {
        // total_fee is rounded to two decimals. For example, 6.005 becomes Math.round(600.5) =
        // 601, then 6.01, and is sent as "6.01".
        double wxMoney = Double.parseDouble(mWxMoney);
        TMNetWork.doPost("GroupWelcomeActivity", NetConstants.GET_ORDER_WX_PAY_INFO, new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", "付费入群")
                .add("total_fee", String.valueOf((Math.round(wxMoney * 100) / 100.0)))
                .add("trade_type", "APP")
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog closes before parsing, so every outcome below, including a
                        // parse failure, runs with it already gone.
                        dismissDialog();
                        try {
                            JSONObject object = new JSONObject(body);
                            PayReq request = new PayReq();
                            request.appId = object.getString("appid");
                            request.partnerId = object.getString("partnerid");
                            request.prepayId = object.getString("prepayid");
                            request.packageValue = object.getString("package");
                            request.nonceStr = object.getString("noncestr");
                            request.timeStamp = object.getString("timestamp");
                            request.sign = object.getString("sign");
                            // The tag "GroupJoinPay" goes out with the request, marking the
                            // payment as a group join.
                            request.extData = "GroupJoinPay";
                            SampleApplicationLike.getWxApi().sendReq(request);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast("支付数据解析失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * A single LoadDialog instance is created lazily and reused for every request on this page.
     */
    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }
}
