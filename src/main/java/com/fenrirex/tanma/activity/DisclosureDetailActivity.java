/*
 * Loads one disclosure by id, plus an optional group, and shows its author, time, text, likes and
 * picture; the content is hidden when the server marks it banned. Unlocking first fetches the
 * user's balance. DisclosurePayBottomDialog then splits the reward between balance and WeChat Pay,
 * and the unlock is posted. A balance-only unlock reloads the detail at once. When part of the
 * price goes to WeChat, a pay order is created and its parameters are handed to the WeChat API.
 * When the "DisclosurePay" string arrives on EventBus, the stored order number is checked with the
 * server, and the detail is reloaded if it was paid. The fields mMoney, mWxMoney and mOrderNo
 * carry values from one step of this chain to the next.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.DisclosurePayBottomDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报料详情
 * <p>
 * One disclosure: its author, text and reward. The picture stays blurred until the disclosure is
 * unlocked; the author and users who unlocked it see the clear one. Unlocking pays the reward
 * through DisclosurePayBottomDialog: wholly from the balance (type 1), or the rest by WeChat Pay
 * (type 3 with balance, 2 without), whose result is checked when WeChat reports back
 * ("DisclosurePay").
 */
public class DisclosureDetailActivity extends BaseActivity {

    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvDisclosureShare;
    LinearLayout llDisclosureDetailLoad;
    LinearLayout llDisclosureDetailContent;
    ImageView ivDisclosureDetailHead;
    TextView tvDisclosureDetailName;
    TextView tvDisclosureDetailTime;
    TextView tvDisclosureDetailContent;
    ImageView ivDisclosureDetailPicture;
    LinearLayout llDisclosureLock;
    TextView tvDisclosureLockMoney;
    TextView tvDisclosureUnlock;
    TextView tvDisclosureUnlockNum;
    LinearLayout llDisclosureAgree;
    ImageView ivDisclosureAgree;
    TextView tvDisclosureAgreeNum;
    TextView tvDisclosureGroup;
    TextView tvDisclosureBanned;

    /**
     * Taken from the intent. initData closes the page before any request if it is null or empty.
     */
    private String mDisclosureId;
    /**
     * Starts as the intent value and is replaced by the server's group_id whenever the detail
     * returns a non-empty one. It is used for the group link, for sharing and for the next detail
     * reload.
     */
    private String mGroupId;
    /**
     * Reward amount as the server sends it. It stays empty until a detail has loaded, and the
     * unlock click is ignored while it is empty.
     */
    private String mMoney;
    private String mGroupName;
    private String mGroupUrl;
    /**
     * Order number returned by a WeChat-backed unlock. disclosurePaySuccess needs it to ask the
     * server whether the order was paid.
     */
    private String mOrderNo;
    /**
     * The WeChat share of the price chosen in the pay dialog, stored as String.valueOf(double),
     * for example "2.0". upWxPay reads it once the server has created the order.
     */
    private String mWxMoney;
    /**
     * Decides between the clear and the blurred picture and whether the price lock is shown. It is
     * refreshed on every detail load.
     */
    private boolean isUnlock;
    private boolean isAgree;
    /**
     * Like count. A value of 0 is displayed as "有用" instead of a number.
     */
    private int mAgreeNum;
    private LoadDialog mLoadDialog;

    /**
     * groupId may be null or empty; the page then works without a group.
     */
    public static void redirectTo(Context context, String disclosureId, String groupId) {
        Intent intent = new Intent(context, DisclosureDetailActivity.class);
        intent.putExtra("disclosureId", disclosureId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_disclosure_detail);
        tvTitleBack = findViewById(R.id.tvTitleBack);
        tvTitleText = findViewById(R.id.tvTitleText);
        tvDisclosureShare = findViewById(R.id.tvDisclosureShare);
        llDisclosureDetailLoad = findViewById(R.id.llDisclosureDetailLoad);
        llDisclosureDetailContent = findViewById(R.id.llDisclosureDetailContent);
        ivDisclosureDetailHead = findViewById(R.id.ivDisclosureDetailHead);
        tvDisclosureDetailName = findViewById(R.id.tvDisclosureDetailName);
        tvDisclosureDetailTime = findViewById(R.id.tvDisclosureDetailTime);
        tvDisclosureDetailContent = findViewById(R.id.tvDisclosureDetailContent);
        ivDisclosureDetailPicture = findViewById(R.id.ivDisclosureDetailPicture);
        llDisclosureLock = findViewById(R.id.llDisclosureLock);
        tvDisclosureLockMoney = findViewById(R.id.tvDisclosureLockMoney);
        tvDisclosureUnlock = findViewById(R.id.tvDisclosureUnlock);
        tvDisclosureUnlockNum = findViewById(R.id.tvDisclosureUnlockNum);
        llDisclosureAgree = findViewById(R.id.llDisclosureAgree);
        ivDisclosureAgree = findViewById(R.id.ivDisclosureAgree);
        tvDisclosureAgreeNum = findViewById(R.id.tvDisclosureAgreeNum);
        tvDisclosureGroup = findViewById(R.id.tvDisclosureGroup);
        tvDisclosureBanned = findViewById(R.id.tvDisclosureBanned);
        mDisclosureId = getIntent().getStringExtra("disclosureId");
        mGroupId = getIntent().getStringExtra("groupId");
        // Registration is needed so disclosurePaySuccess can receive the payment result string.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText("报料详情");
        // Only the loading view shows until a detail response arrives; initDetailsView swaps the
        // two.
        llDisclosureDetailContent.setVisibility(View.GONE);
        llDisclosureDetailLoad.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Without an id there is nothing to load, so the user gets a toast and the page closes
        // before any network call.
        if (TextUtils.isEmpty(mDisclosureId)) {
            ToastUtils.showLongToast("报料不存在");
            finish();
            return;
        }
        loadDisclosureDetail();
    }

    @Override
    protected void initListener() {
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvDisclosureUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(DisclosureDetailActivity.this);
                    return;
                }
                // An already-unlocked disclosure, or one whose detail has not loaded yet (mMoney
                // still empty), makes the click a no-op.
                if (isUnlock || TextUtils.isEmpty(mMoney)) {
                    return;
                }
                getUserMoneyInfo();
            }
        });
        llDisclosureAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(DisclosureDetailActivity.this);
                    return;
                }
                submitAgree();
            }
        });
        tvDisclosureGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no group or no login, the group label does nothing; unlike the other
                // actions, it does not redirect to login.
                if (TextUtils.isEmpty(mGroupId) || !AppUtil.checkUserLoginState()) {
                    return;
                }
                GroupChatActivity.redirectTo(DisclosureDetailActivity.this, mGroupId, mGroupName, "", mGroupUrl);
            }
        });
        //分享：微信好友、朋友圈或社群
        tvDisclosureShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(DisclosureDetailActivity.this);
                    return;
                }
                // The share text is whatever the content view currently shows, and a missing group
                // id is sent as "" rather than null.
                final String detail = tvDisclosureDetailContent.getText().toString();
                final String groupId = TextUtils.isEmpty(mGroupId) ? "" : mGroupId;
                QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                    @Override
                    public void onClickWxFriendsShare() {
                        WeChatHelpUtils.shareDisclosureWxWeb("WX_FRIEND", mDisclosureId, "爆料", null, detail, groupId);
                    }

                    @Override
                    public void onClickWxShare() {
                        WeChatHelpUtils.shareDisclosureWxWeb("WX_SESSION", mDisclosureId, "爆料", null, detail, groupId);
                    }

                    @Override
                    public void onClickAssociation() {
                        GroupShareShowListActivity.redirectToDisclosure(DisclosureDetailActivity.this, mDisclosureId, groupId);
                    }
                }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
            }
        });
    }

    /**
     * 获取报料详情
     */
    private void loadDisclosureDetail() {
        String groupId = "";
        try {
            // Only the group id is URL-encoded; the disclosure id and user id are appended as they
            // are. If encoding throws, groupId stays "" and the request goes out without a group.
            groupId = TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each UI change made from these callbacks is posted with runOnUiThread.
        TMNetWork.doGet("DisclosureDetailActivity", "/disclosure/disclosureDetail?disclosure_id=" + mDisclosureId
                + "&user_id=" + AppUtil.getUserId() + "&group_id=" + groupId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llDisclosureDetailLoad.setVisibility(View.GONE);
                        ToastUtils.showLongToast("请求超时，请稍后再试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.i("TESTDISCLOSUREDETAIL", str);
                try {
                    // A non-2xx status is turned into a JSONException, so it ends in the same
                    // "加载失败" toast as an unparsable body.
                    if (!response.isSuccessful()) {
                        throw new JSONException("detail not loaded");
                    }
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.getInt("code");
                    // Only code 200 draws the detail. Any other code hides the loading view and
                    // shows the server's msg, or "报料不存在" when msg is empty.
                    if (200 == code) {
                        final JSONObject data = jsonObject.getJSONObject("data");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initDetailsView(data);
                            }
                        });
                    } else {
                        final String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llDisclosureDetailLoad.setVisibility(View.GONE);
                                ToastUtils.showLongToast(TextUtils.isEmpty(msg) ? "报料不存在" : msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llDisclosureDetailLoad.setVisibility(View.GONE);
                            ToastUtils.showLongToast("加载失败，请稍后再试");
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the page from the detail JSON and refreshes the state fields that the unlock, like and
     * group actions read. It is also called again after a successful unlock to show the clear
     * picture.
     */
    private void initDetailsView(JSONObject data) {
        llDisclosureDetailLoad.setVisibility(View.GONE);
        llDisclosureDetailContent.setVisibility(View.VISIBLE);
        // 0 means banned: the content is hidden and only the notice shows.
        if (data.optInt("is_banned", 1) == 0) {
            tvDisclosureBanned.setVisibility(View.VISIBLE);
            tvDisclosureDetailContent.setVisibility(View.GONE);
            ivDisclosureDetailPicture.setVisibility(View.GONE);
            llDisclosureLock.setVisibility(View.GONE);
            // Returning here skips every field update below. On a first load mMoney therefore
            // stays empty and the unlock click remains a no-op.
            return;
        }
        tvDisclosureBanned.setVisibility(View.GONE);
        mMoney = data.optString("money");
        // optInt falls back to 0, so a missing is_unlock or is_agree counts as locked or not
        // liked.
        isUnlock = data.optInt("is_unlock") == 1;
        isAgree = data.optInt("is_agree") == 1;
        mAgreeNum = data.optInt("agree_num");
        // The group from the intent is kept unless the server names a non-empty one.
        if (!TextUtils.isEmpty(data.optString("group_id"))) {
            mGroupId = data.optString("group_id");
        }
        mGroupName = data.optString("group_name");
        mGroupUrl = data.optString("group_url");

        tvDisclosureDetailName.setText(data.optString("nickname"));
        // ctime is in seconds and Date expects milliseconds, so 1600000000 becomes 1600000000000
        // before formatting.
        tvDisclosureDetailTime.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), new Date(data.optLong("ctime") * 1000L)));
        tvDisclosureDetailContent.setText(data.optString("detail"));
        // For example, an unlock_num of 12 shows "12人已解锁"; a missing value shows "0人已解锁".
        tvDisclosureUnlockNum.setText(data.optInt("unlock_num") + "人已解锁");
        showAgree();
        // The same default head image is used for loading, error and null URLs.
        Glide.with(UIUtils.getContext()).load(data.optString("avatar_url")).error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal).into(ivDisclosureDetailHead);
        // The clear picture is sent only to the author and to users who unlocked it.
        String picture = isUnlock ? data.optString("img_url") : data.optString("blur_img_url");
        Glide.with(UIUtils.getContext()).load(picture).into(ivDisclosureDetailPicture);
        if (isUnlock) {
            llDisclosureLock.setVisibility(View.GONE);
        } else {
            llDisclosureLock.setVisibility(View.VISIBLE);
            // The price is shown exactly as sent, for example mMoney "5.00" shows "¥5.00".
            tvDisclosureLockMoney.setText("¥" + mMoney);
        }
        // The group label appears only when the server sent a group name.
        if (TextUtils.isEmpty(mGroupName)) {
            tvDisclosureGroup.setVisibility(View.GONE);
        } else {
            tvDisclosureGroup.setVisibility(View.VISIBLE);
            tvDisclosureGroup.setText(mGroupName);
        }
    }

    /**
     * Redraws the like icon and count from isAgree and mAgreeNum. For example, 0 shows "有用" and 3
     * shows "3".
     */
    private void showAgree() {
        ivDisclosureAgree.setImageResource(isAgree ? R.mipmap.remark_good_ic_pressed : R.mipmap.remark_good_ic);
        tvDisclosureAgreeNum.setText(mAgreeNum == 0 ? "有用" : String.valueOf(mAgreeNum));
    }

    /**
     * 点赞爆料
     */
    private void submitAgree() {
        // Local state is not toggled ahead of the reply. The icon and count change only when the
        // server returns is_agree and agree_num with code 200. A non-2xx reply or a parse error
        // leaves them unchanged without a message.
        TMNetWork.doPost("DisclosureDetailActivity", "/disclosure/disclosureAgree", new FormBody.Builder()
                .add("disclosure_id", mDisclosureId)
                .add("user_id", AppUtil.getUserId())
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The Safe toast variant is used because this callback does not switch to the UI
                // thread first.
                ToastUtils.showLongToastSafe("请求超时，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (200 == jsonObject.getInt("code")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        final boolean agree = data.getInt("is_agree") == 1;
                        final int agreeNum = data.getInt("agree_num");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isAgree = agree;
                                mAgreeNum = agreeNum;
                                showAgree();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户余额, then shows the split between balance and WeChat Pay.
     */
    private void getUserMoneyInfo() {
        // Fetches the balance without a loading dialog. Only code 200 continues to the pay dialog;
        // other codes and parse errors end silently.
        TMNetWork.doGet("DisclosureDetailActivity", "/user/getUserMoney?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToastSafe("请求超时，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (200 == jsonObject.getInt("code")) {
                        // The balance string is passed on unchanged; showPayDialog replaces an
                        // empty one with "0.00".
                        final String balance = jsonObject.getJSONObject("data").getString("money");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showPayDialog(balance);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showPayDialog(String balance) {
        // The reply can arrive after the page has started closing, and a dialog must not be shown
        // then.
        if (isFinishing()) {
            return;
        }
        DisclosurePayBottomDialog.newInstance()
                .setData(mMoney, TextUtils.isEmpty(balance) ? "0.00" : balance)
                .setSubmitOnClickListener(new DisclosurePayBottomDialog.SubmitDisclosureMoneyListener() {
                    @Override
                    public void onDialogSubmitClick(double realityBalance, double needPayMoney) {
                        // No WeChat part: the balance pays it all. Else WeChat Pay pays the rest,
                        // with or without balance.
                        String type = needPayMoney == 0 ? "1" : (realityBalance > 0 ? "3" : "2");
                        // Worked cases: a balance of 5.00 leaving nothing for WeChat gives type
                        // "1"; 3.00 from balance plus 2.00 by WeChat gives "3" and mWxMoney "2.0";
                        // no balance and 5.00 by WeChat gives "2".
                        mWxMoney = String.valueOf(needPayMoney);
                        unlockDisclosure(type, realityBalance);
                    }
                }).show(getSupportFragmentManager(), "DisclosurePayBottomDialog");
    }

    /**
     * 解锁报料
     */
    private void unlockDisclosure(final String type, double realityBalance) {
        // Every outcome below dismisses this dialog, except an order for WeChat, which leaves it
        // open for upWxPay to close.
        showDialog();
        TMNetWork.doPost("DisclosureDetailActivity", "/disclosure/disclosureUnlock", new FormBody.Builder()
                .add("disclosure_id", mDisclosureId)
                .add("user_id", AppUtil.getUserId())
                .add("type", type)
                .add("balance", String.valueOf(realityBalance))
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("解锁失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.i("TESTDISCLOSUREUNLOCK", str);
                // The body is parsed whatever the HTTP status; a body that is not JSON falls into
                // the failure toast.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    final int code = jsonObject.getInt("code");
                    final String msg = jsonObject.optString("msg");
                    // Type "1" was settled from the balance on the server, so success reloads the
                    // detail to get the clear picture and unlocked state.
                    if (200 == code && "1".equals(type)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast("解锁成功");
                                loadDisclosureDetail();
                            }
                        });
                    } else if (200 == code) {
                        // The order number is stored before the hop to the UI thread so
                        // disclosurePaySuccess can use it later. A missing data or order_no throws
                        // and ends in the failure toast.
                        mOrderNo = jsonObject.getJSONObject("data").getString("order_no");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upWxPay(mOrderNo);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtils.showLongToast(TextUtils.isEmpty(msg) ? "解锁失败，请稍后重试" : msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("解锁失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * 爆料微信支付
     */
    private void upWxPay(String orderNo) {
        // With no WeChat amount recorded, the flow stops here with the loading dialog closed.
        if (TextUtils.isEmpty(mWxMoney)) {
            dismissDialog();
            return;
        }
        // total_fee is rounded to two decimals. For example, 2.345 becomes Math.round(234.5) =
        // 235, then 2.35, and is sent as "2.35".
        double wxMoney = Double.parseDouble(mWxMoney);
        TMNetWork.doPost("DisclosureDetailActivity", "/wxpay", new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", "爆料解锁")
                .add("total_fee", String.valueOf((Math.round(wxMoney * 100) / 100.0)))
                .add("attach", "5")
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
                String body = response.body().string();
                LogUtils.i("TESTPAY", body);
                try {
                    // A non-2xx status shares the "支付数据解析失败" path with a body that is missing any
                    // of the required keys.
                    if (!response.isSuccessful()) {
                        throw new JSONException("pay order not made");
                    }
                    JSONObject object = new JSONObject(body);
                    final PayReq request = new PayReq();
                    // Every pay field is read with getString, so a single missing key aborts the
                    // whole request before anything is sent to WeChat.
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.packageValue = object.getString("package");
                    request.nonceStr = object.getString("noncestr");
                    request.timeStamp = object.getString("timestamp");
                    request.sign = object.getString("sign");
                    // This is the same string that disclosurePaySuccess filters EventBus events
                    // on.
                    request.extData = "DisclosurePay";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // The dialog is closed first because sendReq hands control over to
                            // WeChat.
                            SampleApplicationLike.getWxApi().sendReq(request);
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
            }
        });
    }

    /**
     * WeChat reported back on the unlock payment: ask the server whether it was paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disclosurePaySuccess(String tag) {
        // Every String posted on EventBus reaches this method. Only "DisclosurePay" counts, and
        // only once an order number exists.
        if (!"DisclosurePay".equals(tag) || TextUtils.isEmpty(mOrderNo)) {
            return;
        }
        TMNetWork.doGet("DisclosureDetailActivity", "/disclosure/disclosureUnlockCheckPay?order_no=" + mOrderNo, new OkHttpResultCallBack() {
            // A network failure here is ignored, and no message is shown.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // The && stops at a non-200 code without touching data, which counts as
                    // unpaid. With code 200 but no data or pay_status, getJSONObject or getInt
                    // throws and nothing is shown.
                    final boolean paid = 200 == jsonObject.getInt("code")
                            && jsonObject.getJSONObject("data").getInt("pay_status") == 1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (paid) {
                                ToastUtils.showLongToast("解锁成功");
                                loadDisclosureDetail();
                            } else {
                                ToastUtils.showLongToast("支付未完成");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One LoadDialog instance is reused; the isAdded check keeps a second tap from adding the same
     * fragment twice.
     */
    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        if (!mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            // Allowing state loss lets the dismiss run even after the activity state has been
            // saved, for example while WeChat is in front.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the destroyed page no longer receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
