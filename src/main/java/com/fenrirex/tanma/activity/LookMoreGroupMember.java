/*
 * Shows a group's members in a four-column grid, fetched from the server one page at a time, and
 * lets the group owner remove members. initData requests page 1. Later pages are requested by
 * onLoad when the list scrolls, which advances mPageIndex, while isLoading and isLoadOver block
 * overlapping or finished loads. Network callbacks post their view and list changes to the UI
 * thread with runOnUiThread. myGroupMember collects the members and is the list handed to the
 * adapter when it is created. The title button toggles remove mode in the adapter, and a confirmed
 * removal calls the server and then drops the row at that position.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupMemberAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupMemberBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看群聊更多成员
 */
public class LookMoreGroupMember extends BaseActivity implements GroupMemberAdapter.OnItemRemoveMemberListener, RecyclerViewScrollListener.OnLoadListener, GroupMemberAdapter.OnGroupMemberHeadClickListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvTitleMemberManager)
    TextView tvTitleMemberManager;
    @BindView(R.id.rvGroupLookMoreMemberList)
    PullToRefreshRecyclerView rvGroupLookMoreMemberList;
    @BindView(R.id.llLookMoreMemberLoad)
    LinearLayout llLookMoreMemberLoad;

    /**
     * Owner id from the intent, compared with the signed-in user's id in initView.
     */
    private String mGroupOwnerId;
    private GroupMemberBean mGroupMemberBean;
    /**
     * Next page to request. Page 1 comes from initData, so the first onLoad moves this to 2.
     */
    private int mPageIndex = 1;
    /**
     * True while a page request is in flight; onLoad does nothing while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set once an empty page comes back; after that onLoad requests nothing more.
     */
    private boolean isLoadOver = false;

    private FooterData mFooterData;
    private GroupMemberAdapter mGroupMemberAdapter;
    private List<GroupMemberBean.DataBean.GroupUserDataBean> mMemberList;
    /**
     * Glide transform that rounds avatar corners with radius 30; it is passed to the adapter.
     */
    private RequestOptions headOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));

    /**
     * Members gathered across pages; a page-1 response clears it before adding.
     */
    private List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMember = new ArrayList<>();
    private LoadDialog mLoadDialog;
    private String mGroupId;//群组id

    /**
     * Remove-mode flag, flipped by each tap on the manage button.
     */
    private boolean isClick = false;
    /**
     * Member total taken from the latest response's count_num, reduced by one on each successful
     * removal.
     */
    private int baseCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_look_more_group_member);
        // Views are bound and the intent extras are read before super.onCreate, so they are
        // already set for anything the base class runs from there.
        ButterKnife.bind(this);
        mGroupOwnerId = getIntent().getStringExtra("groupOwnerId");
        mGroupId = getIntent().getStringExtra("groupId");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Starts this screen with the owner id and group id as extras. The group id is URL-encoded
     * into every request this screen makes.
     */
    public static void redirectTo(Context mContext, String mGroupOwnerId, String mGroupId) {
        Intent intent = new Intent(mContext, LookMoreGroupMember.class);
        intent.putExtra("groupOwnerId", mGroupOwnerId);
        intent.putExtra("groupId", mGroupId);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; the network calls are made directly in this activity.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Records the visit time for this screen, then finishes with the reverse transition
        // animation.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        tvTitleText.setText("群成员");
        // The manage button is shown only when the signed-in user is the group owner; the isEmpty
        // check covers a missing or empty extra.
        if (!TextUtils.isEmpty(mGroupOwnerId) && AppUtil.getUserId().equals(mGroupOwnerId)) {
            tvTitleMemberManager.setVisibility(View.VISIBLE);
        } else {
            tvTitleMemberManager.setVisibility(View.GONE);
        }

        // The footer starts hidden, with no progress bar and an empty title. The same object is
        // given to the adapter and later changed in place by refreshFooterView.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
    }

    @Override
    protected void initData() {
        mLoadDialog = new LoadDialog();
        try {
            // The catch is required by the checked signature. Java guarantees UTF-8 support, so it
            // is not expected to run.
            getGroupAllUserInfo(1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取该群的全部成员
     *
     * @param i 页数
     */
    private void getGroupAllUserInfo(final int i) throws UnsupportedEncodingException {
        // Set before sending, so a scroll-triggered onLoad cannot start a second request while
        // this one is pending.
        isLoading = true;
        // Page i goes out as the page parameter, and the group id is URL-encoded.
        TMNetWork.doGet("LookMoreGroupMember", "/group/getGroupUserList?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&page=" + i, new OkHttpResultCallBack() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure clears isLoading, resets the footer and rolls mPageIndex back,
                // so the next scroll retries this page.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetPageLoad(i);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                LogUtils.i("TESTGETGROUPUSERALLINFO", responseText);
                // A non-2xx response, or a body whose code is not 200, resets the paging state so
                // that this page can be requested again.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupMemberBean = NBSGsonInstrumentation.fromJson(gson, responseText, GroupMemberBean.class);
                    // Success needs a parsed bean, a code of 200 and non-null data. count_num is
                    // read here, on the callback thread, before the UI work is posted.
                    if (mGroupMemberBean != null && 200 == mGroupMemberBean.getCode() && mGroupMemberBean.getData() != null) {
                        baseCount = mGroupMemberBean.getData().getCount_num();
                        LogUtils.i("TESTGETGROUPUSERALLINFO", "数据源:" + baseCount);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llLookMoreMemberLoad.setVisibility(View.GONE);
                                if (mGroupMemberBean.getData() != null && mGroupMemberBean.getData().getGroup_user_data() != null && mGroupMemberBean.getData().getGroup_user_data().size() > 0) {
                                    // Page 1 replaces the list contents and, the first time,
                                    // builds the adapter. Later pages append to the same list and
                                    // return the footer to its hidden state.
                                    if (i == 1) {
                                        if (myGroupMember == null) {
                                            myGroupMember = new ArrayList<>();
                                        }
                                        myGroupMember.clear();
                                        isLoading = false;
                                        myGroupMember.addAll(mGroupMemberBean.getData().getGroup_user_data());
                                        initGroupMemberList(myGroupMember);
                                    } else if (i > 1) {
                                        myGroupMember.addAll(mGroupMemberBean.getData().getGroup_user_data());
                                        refreshFooterView(0);
                                        isLoading = false;
                                    }
                                } else if (mGroupMemberBean.getData() != null && mGroupMemberBean.getData().getGroup_user_data() != null && mGroupMemberBean.getData().getGroup_user_data().size() == 0 && mGroupMemberAdapter != null) {
                                    llLookMoreMemberLoad.setVisibility(View.GONE);
                                    // An empty page ends paging only once the adapter exists.
                                    // isLoadOver stops further onLoad calls, and the footer shows
                                    // the end-of-list text. An empty first page only hides the
                                    // loader.
                                    isLoadOver = true;
                                    refreshFooterView(2);
                                    isLoading = false;
                                }
                            }
                        });
                    } else {
                        // The toast is shown through a helper named for thread-safe use, since
                        // this branch runs on the callback thread.
                        ToastUtils.showLongToastSafe("数据获取失败,请稍后重试");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resetPageLoad(i);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetPageLoad(i);
                        }
                    });
                }
            }
        });
    }

    /**
     * Example: onLoad moved mPageIndex from 2 to 3 and page 3 failed, so resetPageLoad(3) sets it
     * back to 2 and the next onLoad asks for page 3 again. For page 1 the index and the footer are
     * left unchanged.
     */
    private void resetPageLoad(int page) {
        isLoading = false;
        llLookMoreMemberLoad.setVisibility(View.GONE);
        if (page > 1) {
            mPageIndex = page - 1;
            refreshFooterView(0);
        }
    }


    @Override
    public void onLoad() {
        // A load starts only when no request is pending and the end has not been reached.
        if (!isLoading && !isLoadOver) {
            refreshFooterView(1);
            // The index is incremented before the request and rolled back if the request fails.
            mPageIndex++;
            try {
                getGroupAllUserInfo(mPageIndex);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改底部视图样式
     */
    private void refreshFooterView(int refreshType) {
        // Type 1 shows the spinner with loading text and marks the view as loading, 0 hides the
        // footer, and 2 shows the end text without a spinner. Every type, including unknown ones,
        // still pushes the current footer to the adapter.
        if (mFooterData == null) {
            return;
        }
        switch (refreshType) {
            case 0:
                //正常情况下的footer显示
                rvGroupLookMoreMemberList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                //正在加载更多数据时
                rvGroupLookMoreMemberList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                //在数据全部加载完成时
                rvGroupLookMoreMemberList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            // Hides the footer like case 0 but leaves a bottom-reached title set.
            case -1:
                rvGroupLookMoreMemberList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            default:
                break;
        }
        // Before page 1 arrives there is no adapter, so only mFooterData changes.
        if (mGroupMemberAdapter != null) {
            mGroupMemberAdapter.refreshFooterData(mFooterData);
        }
    }


    /**
     * 初始化成员列表
     */
    private void initGroupMemberList(final List<GroupMemberBean.DataBean.GroupUserDataBean> groupMemberList) {
        // The layout manager, animation and load listener are set again on every page-1 load. The
        // adapter is built only once, around the list passed in, with this activity supplied for
        // its callbacks.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.integral_shopping_list_anim);
        GridLayoutManager groupMemberManager = new GridLayoutManager(this, 4);
        rvGroupLookMoreMemberList.setLayoutManager(groupMemberManager);
        rvGroupLookMoreMemberList.setLayoutAnimation(layoutAnimationController);
        // Scroll-to-end loads reach onLoad through this listener.
        rvGroupLookMoreMemberList.setOnLoadListener(this);
        if (mGroupMemberAdapter == null) {
            mGroupMemberAdapter = new GroupMemberAdapter(groupMemberList, this, headOptions, this, mFooterData, this);
            rvGroupLookMoreMemberList.setAdapter(mGroupMemberAdapter);
        }
    }


    @OnClick({R.id.tvTitleBack, R.id.tvTitleMemberManager})
    public void onViewClicked(View view) {
        // The binder wires both title views to this method, and they are told apart by id.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvTitleMemberManager:
                // Each tap flips between remove mode, where the button reads 完成, and normal mode,
                // where it reads 管理. The adapter is redrawn so the remove icons appear or
                // disappear.
                if (!isClick) {
                    tvTitleMemberManager.setText("完成");
                    if (mGroupMemberAdapter != null) {
                        mGroupMemberAdapter.setShowRemoveIc(true);
                        mGroupMemberAdapter.notifyDataSetChanged();
                    }
                    isClick = true;
                } else {
                    tvTitleMemberManager.setText("管理");
                    if (mGroupMemberAdapter != null) {
                        mGroupMemberAdapter.setShowRemoveIc(false);
                        mGroupMemberAdapter.notifyDataSetChanged();
                    }
                    isClick = false;
                }
                break;
        }
    }

    /**
     * Asks for confirmation with the member's name. A tap outside does not dismiss the dialog,
     * cancelling does nothing, and confirming sends the removal for the captured position.
     */
    @Override
    public void onLongRemove(String userID, final int position, String name) {
        //移除群成员
        OverallDialog.newInstance().setContentText("是否将 " + name + " 移除群聊?").setClickOutCancel(false).hideCancel(false).setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
            @Override
            public void setCancelClick() {

            }
        }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
            @Override
            public void setConfirmClick() {
                try {
                    removeMember(userID, position);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }).activityShow(getSupportFragmentManager());
    }

    private void showDialog() {
        // The isAdded check keeps the same dialog fragment from being shown twice.
        if (mLoadDialog != null && !mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * 移除成员
     *
     * @param userId
     * @param position
     */
    private void removeMember(final String userId, final int position) throws UnsupportedEncodingException {
        showDialog();
        // The request carries the encoded group id, the signed-in user as the remover and the id
        // of the user being removed.
        TMNetWork.doGet("LookMoreGroupMember", "/group/removeGroupUser?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId() + "&remove_user_id=" + userId, new OkHttpResultCallBack() {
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
                String responseText = response.body().string();
                LogUtils.i("TESTREMOVE", responseText);
                if (response.isSuccessful()) {
                    // The loading dialog is dismissed on any successful HTTP response, before the
                    // code is checked.
                    dismissDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        // org.json's getString returns a numeric value as text, so a code sent as
                        // the number 200 still matches "200".
                        String code = jsonObject.getString("code");
                        // Only a 200 code changes the list. Other codes and JSON errors leave it
                        // unchanged and show no message.
                        if ("200".equals(code)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshRemoveView(position);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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


    /**
     * 刷新移除的成员视图
     *
     * @param position
     */
    private void refreshRemoveView(int position) {
        // Example: with 5 members, position 4 removes the last row, while position 5 is ignored
        // because 5 <= 5.
        if (myGroupMember == null) {
            return;
        }
        if (myGroupMember.size() <= position) {
            return;
        }
        myGroupMember.remove(position);
        baseCount = baseCount - 1;
        // A full refresh, rather than a single-item removal, rebinds every row, so rows after the
        // removed one show their shifted positions.
        mGroupMemberAdapter.notifyDataSetChanged();
    }


    @Override
    public void onHeadClick(int clickUserId, String mNickName, String mHeadUrl) {
        //跳转个人主页
        if (clickUserId == 0) {
            // A user id of 0 opens nothing.
            return;
        }
        // The profile opens only when AppUtil.isDoubleClick() returns true; taps it rejects are
        // dropped.
        if (!AppUtil.isDoubleClick()) {
            return;
        }
        PersonalHomePageActivity.redirectTo(this, String.valueOf(clickUserId), mNickName, mHeadUrl);
        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
    }

    /**
     * Nothing to register here: clicks come from the binder, and scroll loading from
     * setOnLoadListener in initGroupMemberList.
     */
    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported to the monitoring agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // This and the other lifecycle overrides below only wrap the super calls with monitoring
        // begin and end calls.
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
