/*
 * Shows one user's questions of a single type as a paged list and lets the user close a question's
 * reward. onViewCreated resets paging and requests page 1. Each response is parsed, and every UI
 * change is posted to the main-thread handler. A non-empty page 1 replaces the list and builds the
 * adapter, a non-empty later page appends to it, and an empty page either shows the empty view or
 * marks the end. Scrolling to the bottom calls onLoad, which raises mPageIndex and fetches the
 * next page unless mIsLoadBaseCount says the end was reached. The footer state lives in
 * mFooterData, which is shared with the adapter.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.adapter.UserQuestionHolderAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.UserQuestionBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.ConfirmDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DialogHelper;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户的问题列表，按 type 分页加载
 */

public class MyQuestionFragment extends Fragment implements OnHomeRecyclerViewItemClickListener, UserQuestionHolderAdapter.OnStopOfferClickListener, RecyclerViewScrollListener.OnLoadListener {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.rvMyQuestionList)
    PullToRefreshRecyclerView rvMyQuestionList;

    @BindView(R.id.llMyQuestionNull)
    LinearLayout llMyQuestionNull;

    @BindView(R.id.llMyQuestionLoad)
    LinearLayout llMyQuestionLoad;
    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields against it in
     * onViewCreated.
     */
    private View myMyQuestionFragment;
    private boolean isLoad = false;
    /**
     * Fall-down layout animation that initQuestionView applies to the list.
     */
    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * Set by casting the context in onAttach, so the host must be an Activity; showDialog further
     * casts it to FragmentActivity.
     */
    private Activity mContext;
    /**
     * Question type read from the "type" argument; it is sent as show_type and passed to the
     * adapter as a string.
     */
    private int mType;
    private UserQuestionHolderAdapter mUserQuestionHolderAdapter;
    private UserQuestionBean mUserQuestionBean;
    /**
     * Starts at 1: onLoad pre-increments it before the request, and a network failure steps it
     * back so the next scroll asks for the same page again.
     */
    private int mPageIndex = 1;
    /**
     * Backing list handed to the adapter: page 1 clears and refills it, later pages append to it.
     */
    private List<UserQuestionBean.DataBean.ListBean> mMyQuestionList = new ArrayList<>();
    private LoadDialog mLoadDialog;
    /**
     * Guard against overlapping close-reward requests; it is set when a request starts and cleared
     * when that request fails or finishes.
     */
    private boolean isCanClick;
    /**
     * True once a later page comes back empty; onLoad then only shows the end footer. It is reset
     * in onViewCreated.
     */
    private boolean mIsLoadBaseCount = false;
    private int mQuestionBaseCountNum;
    /**
     * Footer state shared with the adapter; refreshFooterView changes it and pushes it back. It is
     * kept when the view is recreated.
     */
    private FooterData mFooterData;

    /**
     * Builds a fragment for one question type; the position is stored under "type" and read back
     * in onCreateView.
     */
    public static Fragment getMyQuestionPageFragment(int position) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        this.mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing start and end calls wrap super.onCreate; the analytics page start here is paired
        // with the page end in onDestroy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart("MyQuestionFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("MyQuestionFragment");
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.fenrirex.tanma.fragment.MyQuestionFragment", container);
        // Without arguments mType stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
        myMyQuestionFragment = inflater.inflate(R.layout.fg_my_question_list, container, false);
        View view = myMyQuestionFragment;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MyQuestionFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, myMyQuestionFragment);
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }
        // Paging, the end flag and the adapter are reset on every view creation, so a new adapter
        // is built for the new RecyclerView; the footer data object is reused.
        mPageIndex = 1;
        mIsLoadBaseCount = false;
        mUserQuestionHolderAdapter = null;
        initView();
        initData(mPageIndex);
    }

    private void initData(final int pageIndex) {
        // The URL carries the user id, the type and the page number; the callbacks compare their
        // own pageIndex with the current mPageIndex.
        TMNetWork.doGet("MyQuestionFragment", "/user/getQuestionData?user_id=" + AppUtil.getUserId() + "&show_type=" + mType + "&page=" + pageIndex, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoad = false;
                        // Rolls back only when the failed page is still the latest request and is
                        // past page 1. For example, onLoad raises mPageIndex to 3 and page 3
                        // fails, so it returns to 2 and the next scroll asks for page 3 again.
                        if (pageIndex > 1 && pageIndex == mPageIndex) {
                            mPageIndex--;
                        }
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once before the success check; a non-success status makes no UI
                // change, so the footer stays as it was.
                String result = response.body().string();
                LogUtils.i("TESTMYDISCLOSURE", result);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // A null bean or null data ends handling with no UI change.
                    mUserQuestionBean = NBSGsonInstrumentation.fromJson(gson, result, UserQuestionBean.class);
                    if (mUserQuestionBean != null && mUserQuestionBean.getData() != null) {
                        // Three cases by list size and page: a non-empty first page replaces the
                        // list, a non-empty later page appends, and an empty page at any index
                        // goes to the third branch.
                        if (mUserQuestionBean.getData().getList().size() > 0 && pageIndex == 1) {
                            if (mMyQuestionList == null) {
                                mMyQuestionList = new ArrayList<>();
                            }
                            // The list is filled before posting, and the same list object is then
                            // given to the adapter.
                            mMyQuestionList.clear();
                            mMyQuestionList.addAll(mUserQuestionBean.getData().getList());
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    llMyQuestionLoad.setVisibility(View.GONE);
                                    // The layout manager and load listener are set before the
                                    // adapter is attached.
                                    initQuestionView();
                                    setMyQuestionAdapter(mMyQuestionList);
                                }
                            });
                        } else if (mUserQuestionBean.getData().getList().size() > 0 && pageIndex > 1) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Later pages are appended inside the posted runnable, and the
                                    // list and adapter are updated together there.
                                    mMyQuestionList.addAll(mUserQuestionBean.getData().getList());
                                    setMyQuestionAdapter(mMyQuestionList);
                                    refreshFooterView(0);
                                }
                            });
                        } else if (mUserQuestionBean.getData().getList().size() == 0) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Nothing loaded yet: for example, page 1 returns 0 items, so
                                    // the loading view is swapped for the empty view. Otherwise,
                                    // for example page 4 comes back empty after three full pages,
                                    // so the end flag is set and the end footer is shown.
                                    if (mMyQuestionList != null && mMyQuestionList.size() == 0) {
                                        llMyQuestionLoad.setVisibility(View.GONE);
                                        llMyQuestionNull.setVisibility(View.VISIBLE);
                                    } else {
                                        mIsLoadBaseCount = true;
                                        refreshFooterView(2);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化爆料列表
     */
    private void initQuestionView() {
        // Without an attached Activity, layout setup is skipped.
        if(mContext == null){
            return;
        }
        // Hides both placeholders so only the list shows.
        llMyQuestionLoad.setVisibility(View.GONE);
        llMyQuestionNull.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyQuestionList.setLayoutManager(linearLayoutManager);
        // Registers this fragment for bottom-of-list loading, which drives onLoad.
        rvMyQuestionList.setOnLoadListener(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, resId);
        rvMyQuestionList.setLayoutAnimation(controller);
    }

    /**
     * 初始化爆料列表Adapter
     */
    private void setMyQuestionAdapter(List<UserQuestionBean.DataBean.ListBean> list) {
        // The first call creates the adapter with this fragment as the item-click and stop-offer
        // listener plus the shared footer data; later calls only refresh the list. With no context
        // and no adapter nothing is attached, but the loading flag is still cleared.
        if (mUserQuestionHolderAdapter == null && mContext != null) {
            mUserQuestionHolderAdapter = new UserQuestionHolderAdapter(mContext, String.valueOf(mType), list, this, this,mFooterData);
            rvMyQuestionList.setAdapter(mUserQuestionHolderAdapter);
        } else if (mUserQuestionHolderAdapter != null) {
            mUserQuestionHolderAdapter.refreshList(list);
        }
        rvMyQuestionList.setLoading(false);
    }

    /**
     * Maps a footer code to the RecyclerView loading flag and footer fields. -1 hides the footer
     * with a bottom message, 0 hides it with an empty title, 1 shows it with progress while more
     * loads, and 2 shows the end message without progress. Other codes change nothing but still
     * push the footer to the adapter.
     */
    private void refreshFooterView(int type) {
        if (mFooterData == null) {
            return;
        }
        switch (type) {
            case -1:
                rvMyQuestionList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvMyQuestionList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvMyQuestionList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                rvMyQuestionList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }
        // Before the adapter exists, changes are kept only in mFooterData, which the adapter
        // receives when it is created.
        if (mUserQuestionHolderAdapter != null) {
            mUserQuestionHolderAdapter.refreshFooterData(mFooterData);
        }

    }

    private void initView() {
    }

    @Override
    public void onItemClick(int position, int id) {
        if (mContext != null) {
            // Opens the detail screen for the clicked question, passing its id as a string with
            // three empty extra arguments.
            QuestionDetailsActivity.redirectTo(mContext, String.valueOf(id), "", "", "");
        }
    }

    /**
     * Restyles the stop-offer label in place as closed: closed text, black2 color, no padding and
     * no background.
     */
    private void updateTextView(TextView tvStopOffer) {
        if (tvStopOffer != null) {
            tvStopOffer.setText(tvStopOffer.getContext().getString(R.string.closed));
            tvStopOffer.setTextColor(UIUtils.getColor(R.color.black2));
            tvStopOffer.setPadding(0, 0, 0, 0);
            tvStopOffer.setBackground(null);
        }
    }

    @Override
    public void onClickStop(final int questionId, final TextView tvStopOffer) {
        // Asks for confirmation only for a non-zero id with a label and an available fragment
        // manager; cancelling does nothing.
        if (questionId != 0 && tvStopOffer != null && getFragmentManager() != null) {
            DialogHelper.showConfirmDialog(getFragmentManager(), "", "是否终止悬赏?", "取消", "确定", new ConfirmDialog.OnConfirmClickListener() {
                @Override
                public void confirm() {
                    updateQuestionState(questionId, tvStopOffer);
                }
            }, new ConfirmDialog.OnCancelClickListener() {
                @Override
                public void cancel() {

                }
            });
        }
    }

    private void showDialog() {
        // The dialog is created lazily and reused across requests.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        if (mContext != null) {
            mLoadDialog.fragmentShow((FragmentActivity) mContext);
        }
    }

    private void dismissDialog() {
        // The isAdded check skips dismissing a dialog that is not currently added.
        if (mLoadDialog != null && mLoadDialog.isAdded()) {
            mLoadDialog.dismiss();
        }
    }

    private void updateQuestionState(final int questionId, final TextView textView) {
        // Ignores taps while a close request is in flight.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        TMNetWork.doGet("MyQuestionFragment", "/question/closeReward?question_id=" + questionId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.i("TESTQUESTIONHOLDER", result);
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String code = json.getString("code");
                        // Success means the JSON "code" string equals "200". Any other code shows
                        // a retry toast, and an HTTP failure or a JSON error leaves the label
                        // unchanged.
                        if ("200".equals(code)) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    updateTextView(textView);
                                }
                            });
                        } else {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("变更失败，请稍后重试");
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response, successful or not, including a caught JSON error, so
                // the dialog is dismissed and the guard is cleared.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }
        });
    }

    @Override
    public void onLoad() {
        // After the end is reached, a scroll only re-shows the end footer and sends no request.
        // Otherwise the index is raised before the call, so from page 1 the request asks for page
        // 2.
        if (mIsLoadBaseCount) {
            refreshFooterView(2);
        } else {
            refreshFooterView(1);
            initData(++mPageIndex);
        }
    }

    @Override
    public void onPause() {
        // Tracing session calls are placed around each lifecycle super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.fenrirex.tanma.fragment.MyQuestionFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MyQuestionFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.fenrirex.tanma.fragment.MyQuestionFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MyQuestionFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
