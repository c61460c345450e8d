/*
 * Shows the detail of one group-show entry and lets the signed-in user mark it useful or not
 * useful, join its group chat, or share it to WeChat. Callers start it through redirectTo or
 * shareRedirectTo, and onCreate reads their extras. initData then requests the detail over
 * TMNetWork and, on a reply code of 200, fills the views on the UI thread through initDetailsView.
 * The isGood and isUnGood flags and the two counters are seeded from that reply and changed by
 * addGroupShowGood after each accepted vote; until the detail arrives both flags are false and
 * both counts are zero. After a successful login, loginStateEvent reports receipt of the share
 * when a transponder id was passed in.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.GroupShowBean;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen uses no presenter and makes its requests itself; every view change made from a
 * TMNetWork callback is posted with runOnUiThread.
 */
public class MyGroupShowActivity extends BaseActivity {

    /**
     * The view fields are package-private so the ViewBinder can assign them in ButterKnife.bind
     * and null them again when the bindings are cleared.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    ImageView ivGroupShowContentImg;
    ImageView ivGroupShowAddHead;
    TextView tvGroupShowAddTitle;
    TextView tvGroupShowAddDesc;
    TextView tvGroupShowAddGroup;
    NestedScrollView groupShowNS;
    ImageView ivGroupShowDetailGood;
    TextView tvGroupShowDetailGood;
    LinearLayout llGroupShowDetailGood;
    ImageView ivGroupShowDetailUnGood;
    TextView tvGroupShowDetailUnGood;
    LinearLayout llGroupShowDetailUnGood;
    LinearLayout llGroupShowDetailShare;
    LinearLayout llGroupShowDetailsLoad;
    /**
     * Created on the first showDialog and reused for every later vote.
     */
    private LoadDialog mLoadDialog;

    /**
     * mGroupShowId comes from the intent and keys the detail request, the vote request, the
     * share-receipt report and the WeChat share.
     */
    private String mGroupShowId;// GroupShow Id
    private String mGroupShowGroupId;// Group Id
    private String mGroupId;// Group Id
    private String mGroupName;// Group Name
    private String mGroupShowTitle;// GroupShow Title
    private String mTransponderId;// 转发者 Id

    private String mMessageSeq;// 消息序列号

    /**
     * Set by the detail callback; the join-group tap and the WeChat session share read the group
     * id and name from it and return early while it or its data is null.
     */
    private GroupShowBean mGroupShowBean;

    /**
     * Round-corner transform for the group avatar with a 2 dp radius, built once in initData
     * before the detail request so it is ready when initDetailsView applies it.
     */
    private RequestOptions mOptions;

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout must be set before ButterKnife.bind, which finds the views in it.
        setContentView(R.layout.activity_group_show_detail);
        ButterKnife.bind(this);
        // The extras are read after binding but before super.onCreate, so they are already set for
        // anything the base class runs during that call.
        mGroupShowId = getIntent().getStringExtra("groupShowId");
        mGroupShowGroupId = getIntent().getStringExtra("groupShowGroupId");
        mGroupShowTitle = getIntent().getStringExtra("groupShowTitle");
        mTransponderId = getIntent().getStringExtra("transponderId");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        LogUtils.i("TESTGROUPSHOW", mGroupShowId);
        LogUtils.i("TESTGROUPSHOW", mGroupShowGroupId);
        // Guarded so the transform is built only once even if initData runs again.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        // 进行网络请求，请求数据
        if (TextUtils.isEmpty(mGroupShowId))
            return;
        // Reached only with a non-empty id; with a null or empty id initData returns above, no
        // request is made, and the loading overlay is left as the layout set it.
        getGroupShowDetails(mGroupShowId);
    }

    /**
     * At most one of these flags is true: each vote tap returns early while the opposite flag is
     * set, and initDetailsView sets at most one. mGoodNums and mGoodUnNums are the counts shown
     * beside the two icons.
     */
    private boolean isGood = false;
    private boolean isUnGood = false;
    private int mGoodNums = 0;
    private int mGoodUnNums = 0;

    @Override
    public void onBackPressed() {
        // Records the visit time through the base class before finishing, then applies the exit
        // transition pair.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * 跳转到详情
     *
     * @param groupShowId
     */
    public static void redirectTo(Context mContext, String groupShowId, String groupShowGroupId, String groupShowTitle) {
        // A launch from here sets no transponder id, so loginStateEvent never sends a
        // share-receipt report for it.
        Intent redirect = new Intent(mContext, MyGroupShowActivity.class);
        redirect.putExtra("groupShowId", groupShowId);
        redirect.putExtra("groupShowGroupId", groupShowGroupId);
        redirect.putExtra("groupShowTitle", groupShowTitle);
        mContext.startActivity(redirect);
    }

    /**
     * A launch from a share passes only the show id and the sharer's id, so mGroupShowTitle stays
     * null and the WeChat share calls receive null where the title goes.
     */
    public static void shareRedirectTo(Context mContext, String groupShowId, String transponderId) {
        Intent redirect = new Intent(mContext, MyGroupShowActivity.class);
        redirect.putExtra("groupShowId", groupShowId);
        redirect.putExtra("transponderId", transponderId);
        mContext.startActivity(redirect);
    }

    /**
     * 登录成功后上报分享的接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent event) {
        // A report is sent only when all four checks hold: a non-null event, a successful login,
        // and both ids present. The receiver id is whatever AppUtil.getUserId returns when the
        // event arrives.
        if (event != null && event.isSuccess() && !TextUtils.isEmpty(mTransponderId) && !TextUtils.isEmpty(mGroupShowId)) {
            TMNetWork.doGet("MyGroupShowActivity", "/share/receiveShare?transponder_id=" + mTransponderId + "&receiver_id=" +
                    AppUtil.getUserId() + "&group_show_id=" + mGroupShowId, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The reply body is only logged; string() consumes the OkHttp body, so it
                    // cannot be read a second time in this callback.
                    LogUtils.i("TESTQWDQWDQ", "透出转发链上报成功：" + response.body().string());
                    response.isSuccessful();
                }
            });
        }
    }

    private void getGroupShowDetails(String groupShowId) {
        // The request carries the user id; initDetailsView reads the reply's user_agree_type as
        // this user's current vote.
        TMNetWork.doGet("MyGroupShowActivity", "/groupShow/getGroupShowDetail?user_id=" + AppUtil.getUserId() + "&group_show_id=" + groupShowId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure only the loading overlay is hidden, and the detail
                        // views keep their layout defaults.
                        llGroupShowDetailsLoad.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string once before any check, because an OkHttp body can
                // be consumed only once.
                final String resultRemark = response.body().string();
                LogUtils.i("TESTGROUPSHOW", resultRemark);
                // A non-2xx status, a null parse result or a code other than 200 each end the
                // callback here, leaving every view as it was, the loading overlay included.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupShowBean = NBSGsonInstrumentation.fromJson(gson, resultRemark, GroupShowBean.class);
                    if (mGroupShowBean == null || 200 != mGroupShowBean.getCode())
                        return;
                    // The view update is posted to the UI thread, and the data is checked for null
                    // there before initDetailsView runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mGroupShowBean.getData() != null)
                                initDetailsView(mGroupShowBean.getData());
                        }
                    });
                }
            }
        });
    }

    /**
     * One LoadDialog is kept and shown through the activity's fragment manager each time a vote
     * starts.
     */
    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    /**
     * Does nothing before the first showDialog, because no dialog exists yet.
     */
    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * 填充数据
     *
     * @param data
     */
    private void initDetailsView(GroupShowBean.DataBean data) {
        llGroupShowDetailsLoad.setVisibility(View.GONE);
        mMessageSeq = String.valueOf(data.getMsg_seq());
        mGroupId = data.getGroup_id();
        mGroupName = data.getGroup_name();
        String img_url = data.getImg_url();
        // The content image is loaded only for a non-empty URL; otherwise the view keeps what the
        // layout gave it.
        if (!TextUtils.isEmpty(img_url)) {
            Glide
                    .with(UIUtils.getContext())
                    .load(img_url)
                    .error(R.mipmap.iv_one_normal)
                    .placeholder(R.mipmap.iv_one_normal)
                    .fallback(R.mipmap.iv_one_normal)
                    .into(ivGroupShowContentImg);
        }
        // 图片
        String groud_url = data.getGroup_url();
        // The avatar is loaded even when its URL is missing: with a null URL Glide shows the
        // fallback drawable, and for a failed load it shows the error drawable. mOptions is
        // non-null here because initData builds it before requesting the detail.
        Glide
                .with(UIUtils.getContext())
                .load(groud_url)
                .apply(mOptions)
                .error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal)
                .fallback(R.mipmap.group_list_head_normal)
                .into(ivGroupShowAddHead);
        tvGroupShowAddTitle.setText(data.getGroup_name());
        tvGroupShowAddDesc.setText("已有" + data.getGroup_user_count() + "位志同道合的小伙伴在这里答疑解惑");
        // user_agree_type 1 means the user marked the entry useful, 2 not useful, and any other
        // value no vote; every branch takes the counts from agree_num and deny_num. The pressed
        // side always shows its number, while an unpressed side with a count of 0 shows its text
        // label. For example, type 1 with agree 5 and deny 0 shows 5 on the pressed useful icon
        // and the label on the other.
        if (data.getUser_agree_type() == 1) {
            isGood = true;
            mGoodNums = data.getAgree_num();
            mGoodUnNums = data.getDeny_num();
            // 有用
            ivGroupShowDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
            tvGroupShowDetailGood.setText(String.valueOf(mGoodNums));
            // 无用
            ivGroupShowDetailUnGood.setImageResource(R.mipmap.remark_no_good_ic);
            tvGroupShowDetailUnGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
        } else if (data.getUser_agree_type() == 2) {
            isUnGood = true;
            mGoodNums = data.getAgree_num();
            mGoodUnNums = data.getDeny_num();
            // 有用
            ivGroupShowDetailGood.setImageResource(R.mipmap.remark_good_ic);
            tvGroupShowDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
            // 无用
            ivGroupShowDetailUnGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
            tvGroupShowDetailUnGood.setText(String.valueOf(mGoodUnNums));
        } else {
            mGoodNums = data.getAgree_num();
            mGoodUnNums = data.getDeny_num();
            // 有用
            ivGroupShowDetailGood.setImageResource(R.mipmap.remark_good_ic);
            tvGroupShowDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
            // 无用
            ivGroupShowDetailUnGood.setImageResource(R.mipmap.remark_no_good_ic);
            tvGroupShowDetailUnGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
        }
    }

    /**
     * Handles taps forwarded by the ViewBinder, dispatching on view id; an id with no case does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvGroupShowAddGroup:
                // Joining requires login; otherwise the login screen opens and the group chat is
                // not opened.
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                if (mGroupShowBean == null || mGroupShowBean.getData() == null) return;
                // The group id and name are taken from the loaded detail, and the last two
                // arguments are passed as empty strings.
                GroupChatActivity.redirectTo(this,
                        mGroupShowBean.getData().getGroup_id(),
                        mGroupShowBean.getData().getGroup_name(),
                        "", "");
                overridePendingTransition(
                        R.anim.ac_anim_in,
                        R.anim.ac_anim_out);
                break;
            // With the opposite vote active the tap is ignored; with this vote active, type 0 is
            // sent to withdraw it; otherwise type 1 is sent. The flags and counts change only
            // after the server answers with code 200.
            case R.id.llGroupShowDetailGood:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // 看看是要不要继续
                if (isUnGood)
                    return;
                if (isGood) {
                    addGroupShowGood(0);
                } else {
                    // 直接调用接口
                    addGroupShowGood(1);
                }
                break;
            // Mirrors the useful row, sending type 2 for a not-useful vote and type 0 to withdraw
            // it.
            case R.id.llGroupShowDetailUnGood:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // 看看是要不要继续
                if (isGood)
                    return;
                if (isUnGood) {
                    addGroupShowGood(0);
                } else {
                    // 直接调用接口
                    addGroupShowGood(2);
                }
                break;
            case R.id.llGroupShowDetailShare:
                // The share sheet opens only when AppUtil.isDoubleClick returns true, and it also
                // requires login.
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(this);
                        return;
                    }
                    QuestionShareBottomDialog shareBottomDialog = QuestionShareBottomDialog.newInstance();
                    shareBottomDialog.setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                        @Override
                        public void onClickWxShare() {
                            // The session share needs the detail loaded and passes the title as
                            // the fourth argument with 0 last; the friends share below passes the
                            // title second with 1 last.
                            if (mGroupShowBean == null ||
                                    mGroupShowBean.getData() == null)
                                return;
                            // 微信分享接口
                            WeChatHelpUtils.shareGroupChatExportWxWeb(mGroupShowId, "", null, mGroupShowTitle, 0);

                        }

                        @Override
                        public void onClickWxFriendsShare() {
                            //微信分享朋友接口
                            WeChatHelpUtils.shareGroupChatExportWxWeb(mGroupShowId, mGroupShowTitle, null, "", 1);
                        }

                        @Override
                        public void onClickAssociation() {
                        }
                    }).setIsCloseShowWxShare(true)
                            .show(getSupportFragmentManager(), "QuestionShareBottomDialog");
                }
                break;
        }
    }

    /**
     * 设置点赞
     *
     * @param type 点赞类型
     */
    private void addGroupShowGood(int type) {
        // The dialog is dismissed on a network failure and on every reply, whatever its status or
        // code.
        showDialog();
        // Type 0 withdraws the current vote, 1 marks the entry useful and 2 marks it not useful;
        // the server's reply code decides whether the local state follows.
        TMNetWork.doGet("MyGroupShowActivity", "/groupShow/groupShowAgree?user_id=" +
                AppUtil.getUserId() + "&group_show_id=" + mGroupShowId + "&type=" + type, new OkHttpResultCallBack() {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                final String resultRemark = response.body().string();
                LogUtils.i("TESTMYREMARK", resultRemark);
                // A non-2xx reply is only logged, and the flags and counts change only when the
                // JSON code is 200.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultRemark);
                        // getInt throws JSONException when code is missing or not numeric; the
                        // exception is caught below and the vote state stays as it was.
                        int checkCode = jsonObject.getInt("code");
                        if (200 == checkCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // type is the method argument captured by this Runnable. For
                                    // example, with isGood true and mGoodNums 1, a type 0 reply
                                    // clears isGood and drops the count to 0, so the plain icon
                                    // returns and the label replaces the number.
                                    switch (type) {
                                        case 0:
                                            if (isGood) {
                                                isGood = false;
                                                mGoodNums--;
                                                //点赞
                                                ivGroupShowDetailGood.setImageResource(R.mipmap.remark_good_ic);
                                                tvGroupShowDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));

                                            } else if (isUnGood) {
                                                isUnGood = false;
                                                mGoodUnNums--;
                                                //不点赞
                                                ivGroupShowDetailUnGood.setImageResource(R.mipmap.remark_no_good_ic);
                                                tvGroupShowDetailUnGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                                            }
                                            break;
                                        // Type 1 is sent only while isGood is false, so the toggle
                                        // sets it true; the count then rises by one, for example
                                        // from 0 to 1, and the pressed icon shows the exact
                                        // number.
                                        case 1:
                                            isGood = !isGood;
                                            mGoodNums++;
                                            //点赞
                                            ivGroupShowDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
                                            tvGroupShowDetailGood.setText(String.valueOf(mGoodNums));
                                            break;
                                        // Type 2 is sent only while isUnGood is false, so the
                                        // toggle sets it true; the count rises by one, and the
                                        // pressed icon shows the exact number even when it is 1.
                                        case 2:
                                            isUnGood = !isUnGood;
                                            mGoodUnNums++;
                                            //不点赞
                                            ivGroupShowDetailUnGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
                                            tvGroupShowDetailUnGood.setText(String.valueOf(mGoodUnNums));
                                            break;
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 性能代码插入
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Start is reported to the NBS state monitor before the base call, and the NBS end call after
     * it, so the tracing covers the base work.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported before the base call and has no matching end call, unlike start.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Resume and restart follow the same pattern: an NBS begin call with the class name, the
        // base call, then an end call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded with the class name, then handled by the base class, whose
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
