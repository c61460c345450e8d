/*
 * Lists the signed-in user's groups, one page at a time, so the user can pick the group a shared
 * item is sent to. A redirect method sets one item-id extra plus the launch groupId, and onCreate
 * copies every extra into fields before super.onCreate. initData requests page 1 through
 * getMyAddGroupList, whose first success builds the adapter. Scrolling to the bottom calls onLoad
 * for later pages, while refreshFooterView keeps the shared FooterData and the list's loading flag
 * in step. A tap on a group either returns that group to the caller with result code 7 when a type
 * extra is set, or asks for confirmation and opens the group chat for the first non-empty item id.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.SecondaryGroupListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupSecondBean;
import com.fenrirex.tanma.bean.eventbus.CloseGroupChatEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:选择跳转发送到的社群
 */
public class GroupShareShowListActivity extends BaseActivity implements SecondaryGroupListAdapter.OnGroupItemClickListener, RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * These six view fields are filled by the ViewBinder during ButterKnife.bind in onCreate, and
     * its unbinder sets them back to null.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    PullToRefreshRecyclerView rvGroupShareList;
    TextView tvAdSharePageAddGroup;
    LinearLayout llGroupShareLoading;
    LinearLayout llGroupIsNull;
    /**
     * Holds the latest parsed response; each page overwrites it in the network callback, and the
     * Runnable posted right after reads it on the UI thread.
     */
    private GroupSecondBean mGroupSecondBean;
    private SecondaryGroupListAdapter mSecondaryGroupListAdapter;
    /**
     * Footer state that is created in initData before the first request, passed to the adapter
     * when the adapter is built, and then changed and pushed again by refreshFooterView. While it
     * is null, refreshFooterView does nothing.
     */
    private FooterData mFooterData;
    /**
     * Number of the last requested page, starting at 1; onLoad increments it before each request
     * and a failed later page decrements it.
     */
    private int mPageIndex = 1;
    /**
     * Item ids from the launch intent; an absent extra stays null. groupItemClick checks them in
     * the order remark, disclosure, collect question, reservation, idea, and falls back to the
     * question branch when all of those are empty.
     */
    private String mQuestionId;
    private String mSequenceId;
    private String mRemarkId;
    private String mDisclosureId;
    private String mCollectQuestionId;
    private String mIdeaId;
    private String mIdeaContent;
    private String mIdeaImageUrl;
    private String mIdeaLookNum;
    private String mIdeaAgreeNum;
    private String mPid;
    /**
     * Any non-empty value switches group taps to returning a result instead of opening a chat;
     * none of the redirect methods below put this extra.
     */
    private String mType;
    private String mGroupId;
    private String mReservationId;
    /**
     * Latched true when a later page answers with code 20002 and never reset, so from then on
     * onLoad only shows the end footer and sends no request.
     */
    private boolean isLoadBaseCount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_group_share_list);
        // Binding must follow setContentView so the required ids exist in the layout; a missing
        // one fails here.
        ButterKnife.bind(this);
        // All extras are read before super.onCreate runs, so the fields are already filled when
        // the base class's onCreate continues.
        mQuestionId = getIntent().getStringExtra("questionId");
        mSequenceId  = getIntent().getStringExtra("sequenceId");
        mRemarkId = getIntent().getStringExtra("remarkId");
        mDisclosureId = getIntent().getStringExtra("disclosureId");
        mCollectQuestionId = getIntent().getStringExtra("collectQuestionId");
        mIdeaId = getIntent().getStringExtra("ideaId");
        mIdeaContent = getIntent().getStringExtra("ideaContent");
        mIdeaImageUrl = getIntent().getStringExtra("ideaImageUrl");
        mIdeaLookNum = getIntent().getStringExtra("ideaLookNum");
        mIdeaAgreeNum = getIntent().getStringExtra("ideaAgreeNum");
        mPid = getIntent().getStringExtra("pid");
        mType = getIntent().getStringExtra("type");
        mGroupId = getIntent().getStringExtra("groupId");
        mReservationId = getIntent().getStringExtra("reservationId");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Question share: the only launcher that puts pid and sequenceId, and the one used by the
     * fallback branch of groupItemClick.
     */
    public static void redirectTo(Context context, String questionId, String pid,String sequenceId,String groupId) {
        Intent intent = new Intent(context, GroupShareShowListActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("sequenceId", sequenceId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /**
     * Each of these launchers puts one item id plus the launch groupId. Which id is present
     * decides the confirm text and the GroupChatActivity entry point when a group is tapped.
     */
    public static void redirectToRemark(Context context, String remarkId, String groupId) {
        Intent intent = new Intent(context, GroupShareShowListActivity.class);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public static void redirectToCollect(Context context, String collectQuestionId, String groupId) {
        Intent intent = new Intent(context, GroupShareShowListActivity.class);
        intent.putExtra("collectQuestionId", collectQuestionId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public static void redirectToDisclosure(Context context, String disclosureId, String groupId) {
        Intent intent = new Intent(context, GroupShareShowListActivity.class);
        intent.putExtra("disclosureId", disclosureId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public static void redirectToReservation(Context context, String reservationId, String groupId) {
        Intent intent = new Intent(context, GroupShareShowListActivity.class);
        intent.putExtra("reservationId", reservationId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Idea shares also carry display values (content, image url, look and agree counts), which are
     * passed unchanged to GroupChatActivity.redirectToIdea on confirm.
     */
    public static void redirectToIdea(Context context, String ideaId, String ideaContent, String ideaImageUrl, String ideaLookNum, String ideaAgreeNum, String groupId) {
        Intent intent = new Intent(context, GroupShareShowListActivity.class);
        intent.putExtra("ideaId", ideaId);
        intent.putExtra("ideaContent", ideaContent);
        intent.putExtra("ideaImageUrl", ideaImageUrl);
        intent.putExtra("ideaLookNum", ideaLookNum);
        intent.putExtra("ideaAgreeNum", ideaAgreeNum);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Calls the base class's visitTimeRecord with the local class name before finishing;
        // overridePendingTransition comes after finish so the exit uses the custom animations.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Requests one page of the user's groups: page 1 builds the list and later pages are appended.
     * If the user is not signed in, it shows a toast and returns without a request and without
     * touching the footer.
     */
    private void getMyAddGroupList(final int page) {
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            return;
        }
        // Example: user id 42 and page 3 give /group/getUserGroupList?user_id=42&page=3.
        String url = "/group/getUserGroupList" + "?user_id=" +
                AppUtil.getUserId() + "&page=" + page;
        LogUtils.i("userID", AppUtil.getUserId());
        LogUtils.i("page", page + "");
        TMNetWork.doGet(GroupShareShowListActivity.class.getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed later page steps the page index back and clears the loading footer, so
                // the next scroll asks for it again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only when this is still the newest requested page. For
                        // example, with mPageIndex at 3, a failed page 3 sets it to 2 so the next
                        // onLoad asks for 3 again; a failed page 1 leaves it unchanged.
                        if (page > 1 && page == mPageIndex) {
                            mPageIndex--;
                        }
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string once, before isSuccessful is checked, so it is
                // logged even for error responses.
                String getMyJoinGroupStr = response.body().string();
                LogUtils.i("TESTMEGROUP", getMyJoinGroupStr);
                // A non-2xx response leaves the screen unchanged, with no retry and no error
                // message.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Parsing happens in the callback and the result goes into the shared field,
                    // which the posted Runnable then reads on the UI thread.
                    mGroupSecondBean = NBSGsonInstrumentation.fromJson(gson, getMyJoinGroupStr, GroupSecondBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Requires a parsed body, code 200 and non-null data; a null group
                            // list inside that data is ignored, so the footer stays as it was.
                            if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 200 && mGroupSecondBean.getData() != null) {
                                if (mGroupSecondBean.getData().getUser_group_list() != null) {
                                    // Page 1 builds the list. Later pages are appended through the
                                    // adapter and then clear the loading footer; if no adapter
                                    // exists yet, a later page is dropped.
                                    if (page == 1) {
                                        initShareSecondGroupList(mGroupSecondBean.getData().getUser_group_list());
                                    } else {
                                        if (mSecondaryGroupListAdapter != null) {
                                            mSecondaryGroupListAdapter.refreshFooterDataList(mGroupSecondBean.getData().getUser_group_list());
                                            refreshFooterView(0);
                                        }
                                    }
                                }
                            } else if (mGroupSecondBean != null && mGroupSecondBean.getCode() == 20002) {
                                if (mSecondaryGroupListAdapter == null) {
                                    llGroupShareLoading.setVisibility(View.GONE);
                                    llGroupIsNull.setVisibility(View.VISIBLE);
                                } else {
                                    isLoadBaseCount = true;
                                    refreshFooterView(2);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 分享至的次级群组列表
     */
    private void initShareSecondGroupList(List<GroupSecondBean.DataBean.GroupListDataBean> secondGroupList) {
        // Hides the loading view and sets the layout animation, the load-more listener and the
        // layout manager on every call. The adapter is created only once, so a repeated page-1
        // result does not replace the data already shown.
        llGroupShareLoading.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(GroupShareShowListActivity.this, R.anim.integral_shopping_list_anim);
        rvGroupShareList.setLayoutAnimation(controller);
        rvGroupShareList.setOnLoadListener(this);
        rvGroupShareList.setLayoutManager(layoutManager);
        if (mSecondaryGroupListAdapter == null) {
            // The adapter receives mFooterData, which initData creates before page 1 is requested,
            // so the footer object already exists when this runs.
            mSecondaryGroupListAdapter = new SecondaryGroupListAdapter(secondGroupList, null, this, this, "showNullHead", null, mFooterData);
            rvGroupShareList.setAdapter(mSecondaryGroupListAdapter);
        }
    }

    @Override
    protected void initView() {
        tvTitleText.setText("我的社群");
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter: the request and list handling are done directly in this activity.
        return null;
    }

    @Override
    protected void initData() {
        // The footer starts hidden, with no progress bar and an empty title; it is created only if
        // absent, so a repeated initData keeps the same object.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
        getMyAddGroupList(1);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Called by the ViewBinder's click listeners. Back uses the same path as the system back key.
     * Add-group opens AssociationActivity with this class name as its argument and closes this
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvAdSharePageAddGroup:
                AssociationActivity.redirectTo(this,"GroupShareShowListActivity");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * With a non-empty mType, the chosen group's id, name, image url and description go back to
     * the caller with result code 7. Otherwise the first non-empty item id picks the confirm
     * dialog and the chat entry point, and if none is set the question branch is used.
     */
    @Override
    public void groupItemClick(String groupId, String groupName, String groupDetail, String groupImageUrl) {
        if (!TextUtils.isEmpty(mType)) {
            Intent intent = new Intent();
            intent.putExtra("myLinkSelectGroupId", groupId);
            intent.putExtra("myLinkSelectGroupName", groupName);
            intent.putExtra("myLinkSelectGroupImageUrl", groupImageUrl);
            intent.putExtra("myLinkSelectGroupDesc", groupDetail);
            setResult(7, intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(mRemarkId)) {
                // None of these dialogs can be closed by tapping outside them, and their cancel
                // listeners are empty, so cancelling leaves the user on the list.
                OverallDialog.newInstance()
                        .setContentText("是否发送该点评至群聊?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                // On confirm, a CloseGroupChatEvent with the chosen group id and
                                // the close-from-chat flag is posted on the default EventBus
                                // before the chat opens. This screen then finishes, so going back
                                // from the chat skips the list.
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(groupId);
                                closeGroupChatEvent.setCloseFromGroupChat(true);
                                EventBus.getDefault().post(closeGroupChatEvent);
                                // The chosen group's id, name, detail and image url are passed
                                // along with the remark id; mGroupId, the groupId extra from the
                                // launch, is passed last.
                                GroupChatActivity.redirectToRemark(GroupShareShowListActivity.this, groupId, mRemarkId, groupName, groupDetail, groupImageUrl,mGroupId);
                                finish();
                            }
                        })
                        .activityShow(getSupportFragmentManager());
            } else if (!TextUtils.isEmpty(mDisclosureId)) {
                OverallDialog.newInstance()
                        .setContentText("是否发送该报料至群聊?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(groupId);
                                closeGroupChatEvent.setCloseFromGroupChat(true);
                                EventBus.getDefault().post(closeGroupChatEvent);
                                // The four empty strings fill parameters of redirectToDisclosure
                                // for which this screen holds no values.
                                GroupChatActivity.redirectToDisclosure(GroupShareShowListActivity.this, groupId, mDisclosureId, "", "", "", "", groupName, groupDetail, groupImageUrl,mGroupId);
                                finish();
                            }
                        })
                        .activityShow(getSupportFragmentManager());
            } else if (!TextUtils.isEmpty(mCollectQuestionId)) {
                OverallDialog.newInstance()
                        .setContentText("是否发送该征集提问至群聊?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(groupId);
                                closeGroupChatEvent.setCloseFromGroupChat(true);
                                EventBus.getDefault().post(closeGroupChatEvent);
                                // Same confirm sequence as the other branches; only the collect
                                // question id and the chat entry point differ.
                                GroupChatActivity.redirectToCollect(GroupShareShowListActivity.this, groupId, mCollectQuestionId, groupName, groupDetail, groupImageUrl,mGroupId);
                                finish();
                            }
                        })
                        .activityShow(getSupportFragmentManager());
            } else if (!TextUtils.isEmpty(mReservationId)) {
                OverallDialog.newInstance()
                        .setContentText("是否发送该预约卡至群聊?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(groupId);
                                closeGroupChatEvent.setCloseFromGroupChat(true);
                                EventBus.getDefault().post(closeGroupChatEvent);
                                // Same confirm sequence; the reservation id is passed in place of
                                // an item id.
                                GroupChatActivity.redirectToReservation(GroupShareShowListActivity.this, groupId, mReservationId, groupName, groupDetail, groupImageUrl,mGroupId);
                                finish();
                            }
                        })
                        .activityShow(getSupportFragmentManager());
            } else if (!TextUtils.isEmpty(mIdeaId)) {
                OverallDialog.newInstance()
                        .setContentText("是否发送该分享至群聊?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(groupId);
                                closeGroupChatEvent.setCloseFromGroupChat(true);
                                EventBus.getDefault().post(closeGroupChatEvent);
                                // The idea display values read in onCreate are forwarded here; any
                                // that were absent at launch are passed as null.
                                GroupChatActivity.redirectToIdea(GroupShareShowListActivity.this, groupId, mIdeaId, mIdeaContent, mIdeaImageUrl, mIdeaLookNum, mIdeaAgreeNum, groupName, groupDetail, groupImageUrl,mGroupId);
                                finish();
                            }
                        })
                        .activityShow(getSupportFragmentManager());
            } else {
                OverallDialog.newInstance()
                        .setContentText("是否发送该问题至群聊?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(groupId);
                                closeGroupChatEvent.setCloseFromGroupChat(true);
                                EventBus.getDefault().post(closeGroupChatEvent);
                                // The question branch also forwards pid and sequenceId, which are
                                // null when the launch did not supply them.
                                GroupChatActivity.redirectTo(GroupShareShowListActivity.this, groupId, groupName, mQuestionId, groupDetail, mPid,mSequenceId, groupImageUrl,mGroupId);
                                finish();
                            }
                        })
                        .activityShow(getSupportFragmentManager());
            }
        }
    }

    /**
     * Called by the list on scroll to bottom. The page index is pre-incremented before the request
     * and rolled back if the request fails, so a failed page is asked for again on the next scroll.
     */
    @Override
    public void onLoad() {
        // After the end latch, scrolling to the bottom only shows the end footer again and sends
        // no request.
        if (isLoadBaseCount) {
            refreshFooterView(2);
        } else {
            // The loading state is set before the request starts. The response, or a failure of
            // this newest page, sets it back through refreshFooterView(0) or (2).
            refreshFooterView(1);
            getMyAddGroupList(++mPageIndex);
        }
    }


    /**
     * 刷新footer状态
     */
    private void refreshFooterView(int type) {
        // Footer states: -1 hidden with a bottom-reached title, 0 hidden and idle, 1 visible with
        // a progress bar while loading, 2 visible end marker without progress. Only state 1 sets
        // the list's loading flag to true. Any other value changes nothing, but the footer is
        // still pushed to the adapter.
        if (mFooterData == null) {
            return;
        }
        switch (type) {
            case -1:
                rvGroupShareList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvGroupShareList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvGroupShareList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                rvGroupShareList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }
        // Before the adapter exists, only mFooterData and the list's loading flag change.
        if (mSecondaryGroupListAdapter != null) {
            mSecondaryGroupListAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle and key overrides below only add NBS tracing around the super calls. Where
        // there are begin and end calls, begin runs before super and end runs after it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        // Restart tracing brackets super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onResume() {
        // Resume tracing brackets super.onResume so the measured span covers the base class's
        // resume work.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        // The start is reported to the NBS state monitor before super.onStart, and the end call
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        // The stop is reported to the NBS state monitor before super.onStop; there is no matching
        // end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
