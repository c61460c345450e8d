/*
 * Screen for inviting new users: it shows up to three lines of copy, a list of invited users, a
 * share button and a rule dialog. onCreate binds the views, then marks the screen to close if the
 * stored banned flag is 1. initData requests the invite list for the current user id. The callback
 * parses the response with Gson and, on the UI thread, fills the copy lines and shows either the
 * invitee list or the empty-state text. The same copy list feeds the rule dialog, so the rule
 * button does nothing until a response with copy entries has arrived.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.InviteNewUserListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.InviteUserListBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.InviteRuleDialog;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteNewUserActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned by the view binder in ButterKnife.bind and nulled again on unbind; package-private
     * so that binder can write them.
     */
    TextView tvTitleBack;
    ImageView ivInviteShare;
    RecyclerView rvInviteList;
    ImageView ivInviteRule;
    TextView tvNullInviteList;
    TextView tvInviteOne;
    TextView tvInviteTwo;
    TextView tvInviteThree;

    /**
     * Written on the callback thread, then read inside the UI-thread runnable.
     */
    private InviteUserListBean mInviteUserListBean;

    private InviteNewUserListAdapter mInviteNewUserListAdapter;

    /**
     * Copy lines from the last response with a data block; null before that. The three text lines
     * and the rule dialog share this list.
     */
    private List<String> myInviteList;

    /**
     * The creation time in milliseconds as text. tenTime keeps its first ten digits, which for a
     * 13-digit millisecond value is whole seconds; for example, 1234567890123 becomes 1234567890.
     */
    String time = String.valueOf(System.currentTimeMillis());
    long tenTime = Long.parseLong(time.substring(0, 10));

    private InviteRuleDialog mInviteRuleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_invite_new_user);
        ButterKnife.bind(this);
        // The banned check runs before super.onCreate. finish() only marks the activity to close,
        // so super.onCreate still runs afterwards.
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        getInviteUserList();
    }

    private void checkUserIsBanned() {
        // A stored value of 1 means banned; any other value lets the screen stay open.
        int isBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == isBanned) {
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    private void initInviteList(List<InviteUserListBean.DataBean.InviteNewUserDataBean> inviteNewUserData) {
        rvInviteList.setVisibility(View.VISIBLE);
        // Each call sets a new layout manager, but the adapter is built only once. Later calls
        // reuse it with the list it was first given.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvInviteList.setLayoutManager(linearLayoutManager);
        if (mInviteNewUserListAdapter == null) {
            mInviteNewUserListAdapter = new InviteNewUserListAdapter(inviteNewUserData);
        }

        rvInviteList.setAdapter(mInviteNewUserListAdapter);


    }

    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in,R.anim.ac_pre_out);
    }

    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, InviteNewUserActivity.class);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInviteShare:
                inviteNewUser();
                break;
            case R.id.ivInviteRule:

                // The rule dialog needs the copy list from the server, so taps before a response
                // arrives, or when the list is empty, are ignored.
                if (myInviteList == null) return;

                if (myInviteList.size() == 0) return;

                // A new dialog is built on each tap and given the current copy list.
                InviteRuleDialog inviteRuleDialog = new InviteRuleDialog();

                inviteRuleDialog.setInviteTextList(myInviteList);

                inviteRuleDialog.show(this);
                break;
            case R.id.tvTitleBack:
                onBackPressed();
                break;
        }
    }

    private void inviteNewUser() {
        // Shares a WeChat H5 invite page with a fixed title and a fixed description.
        WeChatHelpUtils.shareInviteUserWxH5("热群邀新活动", "邀请好友注册即可得现金红包");

    }

    private void getInviteUserList() {
        // The current user id goes into the query string, so the server returns only this user's
        // invitees.
        TMNetWork.doGet("InviteNewUserActivity", "/activity/inviteNewUserList?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed without an HTTP status check; only the JSON code field
                // decides whether anything is shown.
                String result = response.body().string();
                LogUtils.i("TESTSHAREWX", result + "1");
                Gson gson = new Gson();
                mInviteUserListBean = NBSGsonInstrumentation.fromJson(gson, result, InviteUserListBean.class);
                // Every view change runs on the main thread. A null parse result or a code other
                // than 200 leaves the screen unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mInviteUserListBean != null && 200 == mInviteUserListBean.getCode()) {

                            // With a null data block the runnable returns early, so neither the
                            // copy lines nor the list change.
                            if (mInviteUserListBean.getData() == null) return;
                            myInviteList = mInviteUserListBean.getData().getCopywriting_list();
                            // Each line is set only when the copy list has that many entries.
                            if (myInviteList != null && myInviteList.size() > 0) tvInviteOne.setText(myInviteList.get(0));
                            if (myInviteList != null && myInviteList.size() > 1) tvInviteTwo.setText(myInviteList.get(1));
                            if (myInviteList != null && myInviteList.size() > 2) tvInviteThree.setText(myInviteList.get(2));

                            // A null or empty getInvite_new_user_data() shows the empty-state
                            // text instead.
                            if (mInviteUserListBean.getData() != null && mInviteUserListBean.getData().getInvite_new_user_data() != null && mInviteUserListBean.getData().getInvite_new_user_data().size() > 0) {
                                // A non-empty invitee list makes the RecyclerView visible through
                                // initInviteList; the empty-state text is left as the layout set
                                // it.
                                initInviteList(mInviteUserListBean.getData().getInvite_new_user_data());
                            } else {
                                tvNullInviteList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to instrumentation, then leaves the normal handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket the superclass call; onResume and onStart below follow the
        // same pattern.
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
        // The stop notification is sent before the superclass call, and no end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
