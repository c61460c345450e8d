/*
 * Shows one of three ranking boards for a group, chosen by the topType extra, with the current
 * user's own contribution and rank above a paged list. onCreate reads groupId and topType from the
 * intent. initData requests page 1, and showDetailData sends a GET carrying the group id, user id,
 * numeric board tag and page. The response is parsed on the network thread, then posted to the UI
 * thread to fill the header, replace or extend mTopDetailArray, and set the footer. onLoad, called
 * by the list's scroll listener, either shows the end footer or requests the next page.
 * mPageIndex, baseCount, mFooterData and mTopDetailArray are shared between that trigger and the
 * response callbacks.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupTopDetailAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopDetailBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.GroupTopRuleExplainDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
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

public class GroupTopDetailShowActivity extends BaseActivity implements RecyclerViewScrollListener.OnLoadListener, GroupTopDetailAdapter.OnClickGroupTopMemberHeadListener{

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are written directly by GroupTopDetailShowActivity$$ViewBinder during
     * ButterKnife.bind and are nulled on unbind, so they must stay non-private.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvTitleMore;
    ImageView ivTopMyHead;
    TextView tvTopMyName;
    TextView tvTopMyContributionValue;
    TextView tvTopMyRanking;
    PullToRefreshRecyclerView rvTopDetailList;
    LinearLayout llMyRanking;
    LinearLayout llGroupHotTopDetailsLoading;

    /**
     * Both values come from the extras set by redirectTo. mTopType drives the title, the header
     * background, the board tag and the rule dialog; an unrecognized value makes each of those
     * switches do nothing.
     */
    private String mGroupId;
    private String mTopType;

    private FooterData mFooterData;
    private GroupTopDetailAdapter mGroupTopDetailAdapter;
    private GroupTopDetailBean mGroupTopDetailBean;

    /**
     * The adapter is constructed with this same list instance. Page 1 clears and refills it, and
     * later pages append to it.
     */
    private ArrayList<GroupTopDetailBean.DataBean.ControbuteListBean> mTopDetailArray = new ArrayList<>();

    /**
     * count_num from page 1. onLoad compares it with the adapter's item count to decide whether
     * the whole board has been loaded.
     */
    private int baseCount;

    private final int resId = R.anim.layout_animation_fall_down;

    /**
     * Shared avatar options; circleCrop is applied later in the same request chain.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));

    /**
     * Page number of the most recent load-more request. It starts at 1 because initData fetches
     * page 1 directly.
     */
    private int mPageIndex = 1;

    private GroupTopRuleExplainDialog mGroupTopRuleExplainDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is set, views are bound and the extras are read before super.onCreate, so the
        // views and mTopType are ready before the base class's onCreate runs.
        setContentView(R.layout.activity_group_hot_top_detail);
        ButterKnife.bind(this);
        mGroupId = getIntent().getStringExtra("groupId");
        mTopType = getIntent().getStringExtra("topType");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Records the visit time before finishing, then applies the back transition animation
        // pair.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in,R.anim.ac_pre_out);
    }

    public static void redirectTo(Context mContext,String groupId,String topType){
        Intent intent = new Intent(mContext, GroupTopDetailShowActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("topType",topType);
        mContext.startActivity(intent);
    }

    /**
     * Maps the board string to the numeric tag passed to showDetailData. An empty or unknown type
     * sends no request, so the loading view is never hidden.
     */
    private void selectLoadTopTypeData(String mTopType, int pageIndex) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(mTopType)) return;
        switch (mTopType){
            //贡献榜
            case "CONTRIBUTION_TOP":
                showDetailData(1, pageIndex);
                break;
            //新人榜
            case "NEWUSER_TOP":
                showDetailData(2, pageIndex);
                break;
            //周榜
            case "WEEK_TOP":
                showDetailData(3, pageIndex);
                break;
        }
    }

    /**
     * 加载详情数据
     * @param dataTag  1、贡献榜， 2、新人榜， 3、周榜
     * @param pageIndex 页码
     * @throws UnsupportedEncodingException
     */
    private void showDetailData(int dataTag, int pageIndex) throws UnsupportedEncodingException {
        // Only the group id is URL-encoded. For example, group "a b" on the week board, page 3,
        // yields group_id=a+b and ends with controbute_type=3&page=3.
        String url = "/group/getContributeAllList?" +
                "group_id=" + URLEncoder.encode(mGroupId,"UTF-8") +
                "&user_id=" + AppUtil.getUserId() +
                "&controbute_type="+ dataTag +
                "&page="+ pageIndex;
        LogUtils.i("sssss",mGroupId);
        TMNetWork.doGet("GroupTopDetailShowActivity",url,new OkHttpResultCallBack(){

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure hides the footer and steps the page counter back, so the same
                // page is requested again on the next scroll.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The rollback applies only to pages after the first, and only while
                        // mPageIndex still equals the failed page, so a newer request is not
                        // undone by an older failure.
                        if (pageIndex > 1 && mPageIndex == pageIndex) {
                            mPageIndex--;
                        }
                        // State 0 hides the footer and clears the list's loading flag.
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread; only the view updates below are
                // posted with runOnUiThread.
                final String result = response.body().string();
                LogUtils.i("TESTCHATGROUPTOPQUESTION",result);
                // A non-success HTTP status, or a body code other than 200 or 20002, posts
                // nothing, so the footer keeps whatever state onLoad last set.
                if(response.isSuccessful()){
                    Gson gson = new Gson();
                    // Stored in a field rather than a local, and read later by the posted
                    // runnable.
                    mGroupTopDetailBean = NBSGsonInstrumentation.fromJson(gson, result, GroupTopDetailBean.class);
                    if(mGroupTopDetailBean !=null && 200 == mGroupTopDetailBean.getCode()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The header showing the user's contribution and rank is filled
                                // only from page 1.
                                if(mGroupTopDetailBean.getData() != null && pageIndex ==1){
                                    int user_contribute = mGroupTopDetailBean.getData().getUser_contribute();
                                    int user_ranking = mGroupTopDetailBean.getData().getUser_ranking();
                                    initMyRankingView(user_contribute,user_ranking);
                                }

                                if(mGroupTopDetailBean.getData() != null && mGroupTopDetailBean.getData().getControbute_list() != null){
                                    if(pageIndex == 1) {
                                        //初始化
                                        baseCount = mGroupTopDetailBean.getData().getCount_num();
                                        if (mTopDetailArray == null) {
                                            mTopDetailArray = new ArrayList<>();
                                        }
                                        // Clearing before addAll makes a repeat load of page 1
                                        // replace the rows instead of duplicating them.
                                        mTopDetailArray.clear();
                                        mTopDetailArray.addAll(mGroupTopDetailBean.getData().getControbute_list());
                                        // initAllTopList creates the adapter only on its first
                                        // call. Later calls reapply the layout manager and
                                        // animation but keep the existing adapter and list.
                                        initAllTopList(mTopDetailArray);
                                    }else if(pageIndex > 1){
                                        //下一页
                                        if(mGroupTopDetailBean.getData().getControbute_list().size() > 0){
                                            // The new rows go into the list the adapter already
                                            // holds; refreshFooterView(0) then passes the footer
                                            // data to the adapter.
                                            mTopDetailArray.addAll(mGroupTopDetailBean.getData().getControbute_list());
                                            refreshFooterView(0);
                                        }
                                    }
                                }
                            }
                        });
                    }else if(mGroupTopDetailBean !=null && 20002 == mGroupTopDetailBean.getCode()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 20002 is treated as the end of the data, so the end-of-list
                                // footer is shown.
                                refreshFooterView(2);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Hides the loading placeholder, then registers this activity both as the list's load listener
     * and as the adapter's head-click listener.
     */
    private void initAllTopList(List<GroupTopDetailBean.DataBean.ControbuteListBean> dataBeanList) {
        llGroupHotTopDetailsLoading.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopDetailList.setLayoutManager(linearLayoutManager);
        rvTopDetailList.setOnLoadListener(this);
        // resId is the fall-down layout animation, which runs as the list lays out its children.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,this.resId);
        rvTopDetailList.setLayoutAnimation(controller);
        if(mGroupTopDetailAdapter == null){
            mGroupTopDetailAdapter = new GroupTopDetailAdapter(dataBeanList,this,mFooterData,this);
            rvTopDetailList.setAdapter(mGroupTopDetailAdapter);
        }
    }

    /**
     * Footer states: 0 hides the footer, -1 hides it with an end title, 1 shows progress while
     * loading, and 2 shows the end message. Only state 1 sets the list's loading flag to true. The
     * method does nothing until initView has created mFooterData.
     */
    private void refreshFooterView(int stateView){
        if(mFooterData == null) return;
        switch (stateView){
            case 0:
                rvTopDetailList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case -1:
                rvTopDetailList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 2:
                rvTopDetailList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case 1:
                rvTopDetailList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
        }
        // Before the first page arrives the adapter is null; mFooterData is still updated and is
        // handed to the adapter when the adapter is built.
        if(mGroupTopDetailAdapter !=null){
            mGroupTopDetailAdapter.refreshFooterData(mFooterData);
        }
    }


    private void initMyRankingView(int myContribution, int ranking) {
        // The header background depends on the board type.
        setMyRankingBg(mTopType,llMyRanking);
        //头像
        if (!TextUtils.isEmpty(AppUtil.getUserAvatar())) {
            Glide.with(this)
                    .load(AppUtil.getUserAvatar())
                    .apply(options)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .into(ivTopMyHead);
        }
        ivTopMyHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Navigation to the user's own profile happens only when AppUtil.isDoubleClick
                // returns true.
                if (AppUtil.isDoubleClick()) {
                    PersonalHomePageActivity.redirectTo(GroupTopDetailShowActivity.this, AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar());
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //名字
        if (!TextUtils.isEmpty(AppUtil.getUserNickName())) {
            tvTopMyName.setText(AppUtil.getUserNickName());
        }
        tvTopMyContributionValue.setText(String.valueOf(myContribution));
        // A rank of 0 is shown as the no-ranking text at 16sp; any other value, for example 5, is
        // shown as NO.5.
        if(ranking != 0){
            tvTopMyRanking.setText("NO."+ranking);
        }else{
            tvTopMyRanking.setText("暂无排名");
            tvTopMyRanking.setTextSize(16);
        }
    }

    private void setMyRankingBg(String mTopType, LinearLayout llRanking) {
        // Also returns when the layout is null, so the method can be called before the views are
        // bound.
        if(TextUtils.isEmpty(mTopType) || llRanking ==null) return;
        switch (mTopType){
            //贡献榜
            case "CONTRIBUTION_TOP":
                llRanking.setBackgroundResource(R.mipmap.top_detail_contribution_bg);
                break;
            //新人榜
            case "NEWUSER_TOP":
                llRanking.setBackgroundResource(R.mipmap.top_detail_new_user_bg);
                break;
            //周榜
            case "WEEK_TOP":
                llRanking.setBackgroundResource(R.mipmap.top_detail_week_bg);
                break;
        }
    }

    @Override
    protected void initView() {
        showTitle(mTopType);
        // Created once, with the footer hidden and the progress bar off; refreshFooterView does
        // nothing until this runs.
        if(mFooterData == null){
            mFooterData = new FooterData(false,false,"");
        }
    }

    private void showTitle(String mTopType) {
        if(TextUtils.isEmpty(mTopType) || tvTitleText == null) return;
        switch (mTopType){
            //贡献榜
            case "CONTRIBUTION_TOP":
                tvTitleText.setText("贡献榜");
                break;
            //新人榜
            case "NEWUSER_TOP":
                tvTitleText.setText("新人榜");
                break;
            //周榜
            case "WEEK_TOP":
                tvTitleText.setText("周榜");
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        // Returns no presenter; this screen calls TMNetWork directly.
        return null;
    }

    @Override
    protected void initData() {
        // The checked exception comes from URLEncoder. UTF-8 is a charset every Java platform must
        // support, so this catch should not be reached.
        try {
            selectLoadTopTypeData(mTopType, 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Target of both title-view listeners set by the view binder; it dispatches on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvTitleMore:
                lookRuleDialog(mTopType);
                break;
        }
    }

    /**
     * 规则说明 Dialog
     * @param mTopType 榜单类型
     */
    private void lookRuleDialog(String mTopType) {
        if(TextUtils.isEmpty(mTopType)) return;
        // The dialog is created lazily and reused; each show first sets the board type.
        if (mGroupTopRuleExplainDialog == null) {
            mGroupTopRuleExplainDialog = new GroupTopRuleExplainDialog();
        }

        switch (mTopType) {
            // 贡献榜
            case "CONTRIBUTION_TOP":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("CONTRIBUTION_TOP");
                mGroupTopRuleExplainDialog.show(this);
                break;
            // 新人榜
            case "NEWUSER_TOP":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("NEWUSER_TOP");
                mGroupTopRuleExplainDialog.show(this);
                break;

            //周排行榜
            case "WEEK_TOP":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("WEEK_TOP");
                mGroupTopRuleExplainDialog.show(this);
                break;
        }
    }

    @Override
    public void onLoad() {
        LogUtils.i("TESTWDQW",baseCount + "---");
        LogUtils.i("TESTWDQW",mGroupTopDetailAdapter.getItemCount() + "---");
        // Example: with baseCount 20 and an adapter count of 21, 21 minus 1 equals 20, so the end
        // footer is shown and no request is sent.
        if (mGroupTopDetailAdapter != null && (mGroupTopDetailAdapter.getItemCount() - 1) == baseCount) {
            refreshFooterView(2);
            return;
        }
        // Setting loading state 1 before the request marks the list as busy while the page is
        // fetched.
        refreshFooterView(1);
        // The page is advanced before the request and is rolled back only on a network failure. An
        // empty page still moves the next request one page further.
        mPageIndex++;
        try {
            selectLoadTopTypeData(mTopType,mPageIndex);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickTopHead(int topUserId, String name, String head) {
        // A user id of 0 is ignored and opens no profile.
        if(topUserId == 0) return;
        // As with the user's own avatar, the profile opens only when AppUtil.isDoubleClick returns
        // true.
        if (AppUtil.isDoubleClick()) {
            PersonalHomePageActivity.redirectTo(this, String.valueOf(topUserId), name, head);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The NBS calls in this and the following lifecycle overrides report the event to the
        // agent; the begin and end pairs bracket the super call.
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
