/*
 * Shows the disclosures listed for the current user id as a paged list, fetching pages from the
 * server and opening the detail screen when a row is tapped. Once the view exists, ButterKnife
 * binds the views and page 1 is requested; the list's load listener then calls onLoad, which
 * advances the page counter and requests the next page. Each reply is read and parsed on the
 * network callback thread and then handled in a runnable posted to the main thread. There, page 1
 * refills the list and builds the adapter, later pages append to it, and refreshFooterView pushes
 * the footer state through the shared footer data. The isLoad flag keeps at most one request in
 * flight.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.adapter.MyDisclosureAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyDisclosureBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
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

/*
* 我发表的  爆料
* */
public class MyIssueDisclosureFragment extends Fragment implements RecyclerViewScrollListener.OnLoadListener, MyDisclosureAdapter.OnMyDisclosureItemListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Package-private so the binder class in this package can assign them; they stay null until
     * onViewCreated binds them.
     */
    PullToRefreshRecyclerView rvMyIssueDisclosureList;
    LinearLayout llIssueNull;
    LinearLayout llIssueLoad;


    /**
     * Root view inflated in onCreateView; onViewCreated binds against it, and it is the same view
     * the framework passes in.
     */
    private View myIssueDisclosureFragment;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; initDisclosureData
     * and onMyDisclosureClick return early while it is null.
     */
    private Activity mContext;
    /**
     * Last parsed reply, written on the network callback thread and read in the runnable posted to
     * the main thread.
     */
    private MyDisclosureBean mMyDisclosureBean;
    /**
     * Rows handed to the adapter: created in the constructor, refilled in place on page 1 and
     * appended to on later pages.
     */
    private List<MyDisclosureBean.DataBean.DisclosureDataBean> mDisclosureBaseList;
    /**
     * Footer state handed to the adapter; refreshFooterView changes it and passes it to the
     * adapter again.
     */
    private FooterData mFooterData;
    private MyDisclosureAdapter mMyDisclosureAdapter;
    /**
     * This is true while a page request is in flight, so onLoad and initData drop overlapping
     * requests. It is cleared once the request fails or its reply has been handled.
     */
    private boolean isLoad = false;

    //加载 列表 动画
    private final int resId = R.anim.layout_animation_fall_down;
    /**
     * The page counter is 1-based. onLoad increments it before each next-page request, and a
     * failed next-page request rolls it back.
     */
    private int mPageIndex = 1;
    /**
     * Total count from the page-1 reply, which onLoad uses to stop requesting once every row is
     * loaded.
     */
    private int mIssueBaseCountNum;

    public MyIssueDisclosureFragment() {
        mDisclosureBaseList = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing start runs before super.onCreate and the create-end hook after it; the
        // analytics page start here pairs with the page end in onDestroy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart("MyIssueDisclosureFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("MyIssueDisclosureFragment");
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.fenrirex.tanma.fragment.MyIssueDisclosureFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        myIssueDisclosureFragment = inflater.inflate(R.layout.fg_my_issue_disclosure_list, container, false);
        View viewAtFragmentManager = myIssueDisclosureFragment;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MyIssueDisclosureFragment");
        return viewAtFragmentManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData, because the reply handlers and refreshFooterView use
        // the bound views.
        ButterKnife.bind(this, myIssueDisclosureFragment);

        // Footer data is created once and kept if the view is created again; refreshFooterView
        // does nothing while it is null.
        if (null == mFooterData) {
            mFooterData = new FooterData();
        }
        initView();
        // mPageIndex is 1 on first creation, so this asks for the first page.
        initData(mPageIndex);

    }

    private void initView() {

    }

    /**
     * Requests one page and returns at once while another request is outstanding. Every outcome,
     * whether failure, a non-success status or any parsed code, clears isLoad again on the main
     * thread.
     */
    private void initData(final int page) {
        if (isLoad) {
            return;
        }
        isLoad = true;
        String url = "/disclosure/getUserdisclosure?user_id=" + AppUtil.getUserId() + "&type=1&page=" + page;
        TMNetWork.doGet("MyIssueDisclosureFragment", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network callbacks arrive off the main thread, so state and view updates are
                // posted to the main-thread handler.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoad = false;
                        // A failed later page steps back to the page before it: with page 3
                        // failing, mPageIndex becomes 2, so the next onLoad asks for 3 again. A
                        // failed page 1 leaves it at 1.
                        if (page > 1) {
                            mPageIndex = page - 1;
                        }
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string before the status check, so it is consumed for
                // every reply.
                String result = response.body().string();
                LogUtils.i("TESTMYDISCLOSURE", result);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Malformed JSON leaves the bean null, which falls through to the last branch
                    // below.
                    try {
                        mMyDisclosureBean = NBSGsonInstrumentation.fromJson(gson ,result, MyDisclosureBean.class);
                    } catch (JsonParseException e) {
                        mMyDisclosureBean = null;
                    }

                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A reply with any other code clears isLoad and hides the footer.
                            if (mMyDisclosureBean != null && mMyDisclosureBean.getCode() == 200 && mMyDisclosureBean.getData() != null) {
                                isLoad = false;
                                // An empty page list only clears isLoad and leaves the views as
                                // they were.
                                if (mMyDisclosureBean.getData().getDisclosure_data() != null && mMyDisclosureBean.getData().getDisclosure_data().size() > 0) {
                                    // Page 1 records the total count, refills the list in place
                                    // and passes it to initDisclosureData.
                                    if (page == 1) {
                                        mIssueBaseCountNum = mMyDisclosureBean.getData().getCount();

                                        if (mDisclosureBaseList == null) {
                                            mDisclosureBaseList = new ArrayList<>();
                                        }
                                        // Clearing in place keeps the same list object that is
                                        // passed to the adapter constructor.
                                        mDisclosureBaseList.clear();
                                        mDisclosureBaseList.addAll(mMyDisclosureBean.getData().getDisclosure_data());
                                        initDisclosureData(mDisclosureBaseList);
                                    } else if (page > 1 && mMyDisclosureBean.getData().getDisclosure_data().size() > 0) {
                                        // Later pages append to the same list, and
                                        // refreshFooterView(0) then hides the footer and calls the
                                        // adapter's refreshFooterData.
                                        mDisclosureBaseList.addAll(mMyDisclosureBean.getData().getDisclosure_data());
                                        refreshFooterView(0);
                                    }
                                }
                            } else if (mMyDisclosureBean != null && 20002 == mMyDisclosureBean.getCode()) {
                                isLoad = false;
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        llIssueLoad.setVisibility(View.GONE);
                                        llIssueNull.setVisibility(View.VISIBLE);
                                        refreshFooterView(2);

                                    }
                                });
                            } else {
                                isLoad = false;
                                refreshFooterView(0);
                            }
                        }
                    });
                } else {
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            isLoad = false;
                            refreshFooterView(0);
                        }
                    });
                }
            }
        });

    }

    /**
     * Hides both placeholder views and sets up the list with a vertical layout manager, this
     * fragment as load listener and the fall-down layout animation. The adapter is built only on
     * the first call, so later page-1 replies reuse it with the refilled list.
     */
    private void initDisclosureData(List<MyDisclosureBean.DataBean.DisclosureDataBean> disclosureDataBeanList) {
        // Before attach this returns early, and the loading view stays visible.
        if (mContext == null) {
            return;
        }
        llIssueLoad.setVisibility(View.GONE);
        llIssueNull.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyIssueDisclosureList.setLayoutManager(linearLayoutManager);
        rvMyIssueDisclosureList.setOnLoadListener(this);
        //加载 列表 动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, resId);
        rvMyIssueDisclosureList.setLayoutAnimation(controller);

        if (mMyDisclosureAdapter == null) {
            mMyDisclosureAdapter = new MyDisclosureAdapter(disclosureDataBeanList, mContext, mFooterData, this);
            rvMyIssueDisclosureList.setAdapter(mMyDisclosureAdapter);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLoad() {

        // While a request is running, this call only shows the no-more footer and starts nothing.
        if (isLoad) {
            refreshFooterView(2);
            return;
        }
        // Stops when the adapter's item count less one equals the page-1 total. For example, a
        // total of 25 with 26 adapter items shows the no-more footer and sends no request.
        if (mMyDisclosureAdapter != null && mMyDisclosureAdapter.getItemCount() - 1 == mIssueBaseCountNum) {
            refreshFooterView(2);
            return;
        }
        // The loading footer and setLoading(true) are set before the request starts.
        refreshFooterView(1);
        // The page index is advanced before the request, and it is rolled back if the request
        // fails.
        mPageIndex++;
        initData(mPageIndex);
    }

    // 到达底部 -1
    // 隐藏底部 0
    // 加载更多  1
    // 没有更多 2
    private void refreshFooterView(int state) {
        // Returns early until onViewCreated has created the footer data.
        if (mFooterData == null) {
            return;
        }
        // Only state 1 sets the list's loading flag, and every other state clears it; the title
        // strings are the texts shown in the footer.
        switch (state) {
            case -1:
                rvMyIssueDisclosureList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;

            case 0:
                rvMyIssueDisclosureList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");

                break;

            case 1:
                rvMyIssueDisclosureList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");

                break;

            case 2:
                rvMyIssueDisclosureList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
        }

        // Until page 1 has built the adapter, only the footer data object changes.
        if (mMyDisclosureAdapter != null) {
            mMyDisclosureAdapter.refreshFooterData(mFooterData);
        }
    }

    @Override
    public void onMyDisclosureClick(int disclosureId) {
        // Clicks that arrive before attach are ignored.
        if (mContext == null) {
            return;
        }
        // The numeric id is passed to the detail screen as a string, with an empty second
        // argument.
        DisclosureDetailActivity.redirectTo(mContext, String.valueOf(disclosureId), "");
    }

    @Override
    public void onPause() {
        // The tracing hooks here and in onResume and onStart surround the superclass call and
        // report the class name; onPause also reports whether the fragment is visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.fenrirex.tanma.fragment.MyIssueDisclosureFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MyIssueDisclosureFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.fenrirex.tanma.fragment.MyIssueDisclosureFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.fenrirex.tanma.fragment.MyIssueDisclosureFragment");
    }

}
