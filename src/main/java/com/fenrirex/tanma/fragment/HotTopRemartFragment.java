/*
 * Lists the remark entries a server returns for one group, two per row, one page at a time. Once
 * the view exists, the fragment binds its views, sets up the recycler with a single adapter over
 * its three lists, and requests page 1. Reaching the end of the list calls onLoad, which advances
 * pageIndex and requests the next page. Every view change from a network callback is posted to the
 * main-thread handler; there, page 1 replaces the remark list and later pages append to it. onLoad
 * and the callbacks share isLoadingQuestion and pageIndex, so no second page starts while one is
 * pending and a failed page is asked for again.
 */
package com.fenrirex.tanma.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.adapter.GroupTopQuestionAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopQuestionBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.CommonItemDecoration;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HotTopRemartFragment extends Fragment implements GroupTopQuestionAdapter.OnCardWxShareClickListener,
        GroupTopQuestionAdapter.OnHotTopQuestionClickListener,
        GroupTopQuestionAdapter.OnClickRemarkItemListener,
        GroupTopQuestionAdapter.OnClickDisclosureItemListener,
        RecyclerViewScrollListener.OnLoadListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.rvGroupQuestionRecycler)
    PullToRefreshRecyclerView rvGroupQuestionRecycler;
    @BindView(R.id.tvQuestionNull)
    TextView tvQuestionNull;
    @BindView(R.id.llMyQuestionLoad)
    LinearLayout llMyQuestionLoad;

    /**
     * Root view inflated in onCreateView; onViewCreated binds the annotated fields against it.
     */
    private View mFragmentView;
    private final int resId = R.anim.layout_animation_fall_down;
    private int baseCount;
    private GroupTopQuestionAdapter mGroupTopQuestionAdapter;
    private GroupTopQuestionBean mGroupTopQuestionBean;
    private FooterData mFooterData;
    private String mGroupId;
    /**
     * Last page requested, starting at 1. onLoad raises it before each request, and a failed later
     * page lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Of these three lists, the response handler fills only myRemarkList; the other two stay as
     * created.
     */
    private List<GroupTopQuestionBean.DataBean.QuestionDataBean> myQuestionList = new ArrayList<>();
    private List<GroupTopQuestionBean.DataBean.DisclosureDataBean> myDisclosureList = new ArrayList<>();
    private List<GroupTopQuestionBean.DataBean.RemarkDataBean> myRemarkList = new ArrayList<>();
    /**
     * True while a page request is pending, and onLoad returns early while it is set. Both
     * callbacks clear it, once the response body is read or the request fails.
     */
    private boolean isLoadingQuestion = false;

    /**
     * Stores the group id and tag in the arguments Bundle, which Android keeps across fragment
     * recreation; onCreateView reads groupId back from it.
     */
    public static Fragment getHotTopRemarkFragment(String fragmentTag, String groupId) {
        HotTopRemartFragment fragment = new HotTopRemartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", fragmentTag);
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed. The page-start
        // event here pairs with the page-end event in onDestroy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart("HotTopRemarkFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("HotTopRemarkFragment");
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.HotTopRemartFragment", container);
        mFragmentView = inflater.inflate(R.layout.fg_group_hot_top, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getGroupTopQuestion needs a non-null id, because URLEncoder.encode throws on null. A
            // fragment made without these arguments therefore cannot load.
            mGroupId = arguments.getString("groupId");
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.HotTopRemartFragment");
        return mFragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initQuestionList, because it configures
        // rvGroupQuestionRecycler; the first page request comes after.
        ButterKnife.bind(this, mFragmentView);
        initQuestionList(myRemarkList);
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
        try {
            getGroupTopQuestion(pageIndex);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset on every Java platform, so this catch exists only to
            // satisfy the checked exception.
            e.printStackTrace();
        }
    }

    private void initQuestionList(List<GroupTopQuestionBean.DataBean.RemarkDataBean> myRemarkList) {
        // Setup is skipped when the fragment is not attached, because both the layout animation
        // and the adapter need a Context.
        if (getContext() == null) {
            return;
        }
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getContext(), resId);
        // Two columns with vertical scrolling; the staggered layout lets cards of different
        // heights pack together.
        StaggeredGridLayoutManager craftManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGroupQuestionRecycler.setLayoutManager(craftManager);
        rvGroupQuestionRecycler.setLayoutAnimation(controller);
        rvGroupQuestionRecycler.setItemAnimator(new DefaultItemAnimator());//增加动画
        CommonItemDecoration craftItemDecoration = new CommonItemDecoration(8, 8, 0);
        rvGroupQuestionRecycler.addItemDecoration(craftItemDecoration);

        // The recycler calls onLoad when the user scrolls to the end, which is how later pages are
        // fetched.
        rvGroupQuestionRecycler.setOnLoadListener(this::onLoad);
        // The adapter is built once per fragment instance and set again on a recreated view, so
        // the field lists keep their contents across view rebuilds.
        if (mGroupTopQuestionAdapter == null) {
            mGroupTopQuestionAdapter = new GroupTopQuestionAdapter(myDisclosureList, myRemarkList, myQuestionList, getContext(), this,
                    mFooterData, this, this::onRemarkClick, this::onDisclosureClick, 2);
        }
        rvGroupQuestionRecycler.setAdapter(mGroupTopQuestionAdapter);
    }


    @Override
    public void clickWxShare(String questionId, String money, String title, String questionSate) {
        QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
            @Override
            public void onClickWxFriendsShare() {
                try {
                    WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_FRIEND", questionId,
                            money, title, "", "", "",
                            TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClickWxShare() {
                // Any state other than "2", including none, shares in WX_SHARE_MINI mode; state
                // "2" shares in WX_SHARE_WEB mode. Both go to WX_SESSION.
                if (TextUtils.isEmpty(questionSate) || !"2".equals(questionSate)) {
                    try {
                        WeChatHelpUtils.shareWx("WX_SHARE_MINI", "WX_SESSION", questionId,
                                money, title, "", "", "",
                                TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_SESSION", questionId,
                                money, title, "", "", "",
                                TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClickAssociation() {
                // Opens the association list only when both ids are present and the fragment is
                // attached; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(questionId) && !TextUtils.isEmpty(mGroupId) && getContext() != null) {
                    GroupShareShowListActivity.redirectTo(getContext(), questionId, "", "", mGroupId);
                }
            }
        }).show(getFragmentManager(), "QuestionShareBottomDialog");
    }

    @Override
    public void onClickQuestionItem(String questionId) {
        QuestionDetailsActivity.redirectTo(getContext(), questionId, "", "", mGroupId);
    }

    /**
     * Requests one page of type 2 entries for the group. Depending on the result, the callback
     * replaces or extends myRemarkList, hides the loader, or shows the empty or end state.
     * Example: index 1 with group id "a b" sends group_id=a+b and page=1.
     */
    private void getGroupTopQuestion(int index) throws UnsupportedEncodingException {
        isLoadingQuestion = true;
        String params = "/group/getGroupQuestionList?" + "group_id=" + URLEncoder.encode(mGroupId, "UTF-8") +
                "&user_id=" + AppUtil.getUserId() + "&page=" + index + "&type=" + "2";
        LogUtils.i("page", index + "sssssss");
        TMNetWork.doGet("HotTopRemartFragment", params, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Views are touched only inside tasks posted to the main-thread handler.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        llMyQuestionLoad.setVisibility(View.GONE);
                        isLoadingQuestion = false;
                        // Only a later page that is still the current one is rolled back. If page
                        // 3 fails while pageIndex is 3, pageIndex drops to 2 and the next onLoad
                        // asks for page 3 again. A failed page 1 leaves pageIndex at 1.
                        if (index > 1 && pageIndex == index) {
                            pageIndex--;
                        }
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // string() reads the whole body once; the same text is then logged and parsed.
                String str = body.string();
                LogUtils.i("TESTCHATGROUPTOPQUESTION", str);
                isLoadingQuestion = false;
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupTopQuestionBean = NBSGsonInstrumentation.fromJson(gson, str, GroupTopQuestionBean.class);
                    // A code of 200 with data means success. A null remark_data list only hides the
                    // loading view and the footer.
                    if (mGroupTopQuestionBean != null && 200 == mGroupTopQuestionBean.getCode() &&
                            mGroupTopQuestionBean.getData() != null) {
                        if (mGroupTopQuestionBean.getData().getRemark_data() != null) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    llMyQuestionLoad.setVisibility(View.GONE);
                                    // Page 1 resets the pull-to-refresh loading state, hides the
                                    // empty text, then clears and refills the existing list in
                                    // place. Later pages only append.
                                    if (index == 1) {
                                        rvGroupQuestionRecycler.setLoading(false);
                                        tvQuestionNull.setVisibility(View.GONE);
                                        // baseCount takes the server's count_num from each
                                        // first-page response.
                                        baseCount = mGroupTopQuestionBean.getData().getCount_num();
                                        if (myRemarkList == null) {
                                            myRemarkList = new ArrayList<>();
                                        }
                                        isLoadingQuestion = false;
                                        myRemarkList.clear();
                                        myRemarkList.addAll(mGroupTopQuestionBean.getData().getRemark_data());
                                        refreshFooterView(0);
                                    } else {
                                        isLoadingQuestion = false;
                                        myRemarkList.addAll(mGroupTopQuestionBean.getData().getRemark_data());
                                        refreshFooterView(0);
                                    }
                                }
                            });
                        } else {
                            hideLoadingOnMain();
                        }
                    } else if (mGroupTopQuestionBean != null &&
                            (20002 == mGroupTopQuestionBean.getCode() || 160000 == mGroupTopQuestionBean.getCode())) {
                        // Either of these two codes ends the list. On page 1 the empty text is
                        // shown; on later pages the footer switches to its end state, 2.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                llMyQuestionLoad.setVisibility(View.GONE);
                                isLoadingQuestion = false;
                                if (index == 1) {
                                    tvQuestionNull.setVisibility(View.VISIBLE);
                                } else {
                                    refreshFooterView(2);
                                }
                            }
                        });
                    } else {
                        // A null parse result, or any code not handled above, only hides the
                        // loader and the footer.
                        hideLoadingOnMain();
                    }
                } else {
                    // A non-2xx HTTP status is handled the same way, even though the body has
                    // already been read and logged.
                    hideLoadingOnMain();
                }
            }
        });
    }

    /**
     * Shared fallback for responses that carry no usable page. It hides the loader and the footer
     * on the main thread and leaves the lists and pageIndex unchanged, so the next onLoad moves on
     * to the following page.
     */
    private void hideLoadingOnMain() {
        SampleApplicationLike.getMainThreadHandler().post(() -> {
            llMyQuestionLoad.setVisibility(View.GONE);
            refreshFooterView(0);
        });
    }

    /**
     * @param status 0 表示隐藏下拉刷新栏 1 表示正在加载 2 表示加载完成 -1 结束动画
     */
    private void refreshFooterView(int status) {
        // When no footer object exists yet, nothing is changed and the adapter is not told
        // anything.
        if (mFooterData == null) {
            return;
        }
        switch (status) {
            case -1:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
        }
        // The same FooterData instance is changed in place and handed to the adapter again after
        // each change.
        if (mGroupTopQuestionAdapter != null) {
            mGroupTopQuestionAdapter.refreshFooterData(mFooterData);
        }

    }

    @Override
    public void onLoad() {
        // End-of-scroll events are ignored while a request is pending, before any adapter exists,
        // or while the adapter reports no items.
        if (isLoadingQuestion) {
            return;
        }
        if (mGroupTopQuestionAdapter == null) {
            return;
        }
        if (mGroupTopQuestionAdapter.getItemCount() == 0) {
            return;
        }
        // The footer shows its spinner (status 1) until the response callback sets it to another
        // state.
        refreshFooterView(1);
        // The page is advanced before the request. A failed request rolls it back, so the next
        // onLoad retries that page.
        pageIndex++;
        try {
            getGroupTopQuestion(pageIndex);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemarkClick(int remarkId, String tabName) {
        // Opens remark details by id. tabName is not passed on; the fixed string "HomeTopFragment"
        // goes as the last argument.
        RemarkDetailsActivity.redirectTo(getContext(), String.valueOf(remarkId), "", "HomeTopFragment");
    }

    @Override
    public void onDisclosureClick(int disclosureId, String tabName) {

    }

    @Override
    public void onPause() {
        // Session hooks bracket each lifecycle super call: pause is reported before super.onPause,
        // while resume and start get begin and end markers around super.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.HotTopRemartFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.HotTopRemartFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.HotTopRemartFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.HotTopRemartFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported to the session tracker before the framework records
        // it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
