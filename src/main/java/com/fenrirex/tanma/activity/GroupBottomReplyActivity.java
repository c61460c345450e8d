/*
 * Shows one group message, with its author, time and content, in a sheet that slides up from the
 * bottom over a transparent window background. redirectTo packs the message details into intent
 * extras, and onCreate reads them back before the base class runs. initView then loads the
 * round-cornered head image and formats the time. The screen closes on the back key, on a click of
 * ivGroupReplyDown, or on an EventBus String event equal to "LogOutEvent" or "bannedUser".
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupBottomReplyActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    ImageView ivGroupReplyDown;
    ImageView ivGroupReplyHead;
    TextView tvGroupReplyName;
    TextView tvGroupReplyTime;
    TextView tvGroupReplyContent;
    PullToRefreshRecyclerView rvGroupReply;
    private String mNickName;
    private String mUserHead;
    private String mMessageTime;
    private String mMessageContent;
    private String mMainReplySeq;
    private String mMessageSeq;
    /**
     * Built once in initView and reused if initView runs again.
     */
    private RequestOptions mOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Called during onCreate so it applies to the transition that opens this screen: bottom_in
        // for this sheet and bottom_silent for the screen below.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        setContentView(R.layout.activity_group_bottom_reply);
        ButterKnife.bind(this);
        // The extras are read with the keys redirectTo writes. A missing extra leaves its field
        // null.
        mNickName = getIntent().getStringExtra("nickName");
        mUserHead = getIntent().getStringExtra("userHead");
        mMessageTime = getIntent().getStringExtra("messageTime");
        mMessageContent = getIntent().getStringExtra("messageContent");
        mMessageSeq = getIntent().getStringExtra("messageSeq");
        mMainReplySeq = getIntent().getStringExtra("mainReplySeq");
        // The extras and view bindings are in place before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        // The transparent window background lets the previous screen show around the sheet.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Registers both @Subscribe methods for String events on the default bus.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * messageTime must be the text of a decimal long, because initView parses it with
     * Long.parseLong.
     */
    public static void redirectTo(Context context, String nickName, String userHead,
                                  String messageTime, String messageContent, String messageSeq,
                                  String mainReplySeq) {
        Intent mIntent = new Intent(context, GroupBottomReplyActivity.class);
        mIntent.putExtra("nickName", nickName);
        mIntent.putExtra("userHead", userHead);
        mIntent.putExtra("messageTime", messageTime);
        mIntent.putExtra("messageContent", messageContent);
        mIntent.putExtra("messageSeq", messageSeq);
        mIntent.putExtra("mainReplySeq", mainReplySeq);
        context.startActivity(mIntent);
    }

    /**
     * Both subscribers receive every String posted on the default bus and run on the main thread.
     * Each ignores empty strings and any string other than its own keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("LogOutEvent".equals(event)) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannedUser(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("bannedUser".equals(event)) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        tvGroupReplyName.setText(mNickName);
        if (null == mOptions) {
            // The corner radius is 2dp converted to pixels for the device's density.
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }

        // A null or empty head URL skips Glide. Otherwise the default head image shows while
        // loading, on error and for a null model.
        if (!TextUtils.isEmpty(mUserHead)) {
            Glide.with(UIUtils.getContext())
                    .load(mUserHead)
                    .apply(mOptions)
                    .error(R.mipmap.group_list_head_normal)
                    .placeholder(R.mipmap.group_list_head_normal)
                    .fallback(R.mipmap.group_list_head_normal)
                    .into(ivGroupReplyHead);
        }

        // The time text is parsed as a long, formatted by TimeUtils.dateFormat and then passed to
        // TimeUtils.friendlyTime1. Text that is not a number makes Long.parseLong throw
        // NumberFormatException.
        tvGroupReplyTime.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), TimeUtils.dateFormat
                (Long.parseLong(mMessageTime))));
        tvGroupReplyContent.setText(mMessageContent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Uses bottom_silent and bottom_out, the closing counterpart of the pair set in onCreate.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Only ivGroupReplyDown is handled; clicks on the head image also arrive here and fall through
     * to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGroupReplyDown:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Only reports the key to the instrumentation library; key handling is left to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only wrap the base calls with instrumentation begin and end hooks.
     */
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
