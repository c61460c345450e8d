/*
 * Shows disclosure records fetched for the user id from AppUtil as a paged list that grows when
 * the user scrolls to its end. onViewCreated binds the views and requests a page. initData sends a
 * GET, parses the reply on the callback thread and posts the outcome to the main thread. There,
 * page one builds the adapter over mUnLockDisclosureBaseList and later pages append to that list.
 * onLoad, called by the list's scroll listener, decides whether to fetch the next page, and
 * refreshFooterView pushes the footer state into the adapter. The isLoad flag, mPageIndex and the
 * total from page one are the state these methods share.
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

public class MyUnlockDisclosureFragment extends Fragment
        implements RecyclerViewScrollListener.OnLoadListener, MyDisclosureAdapter.OnMyDisclosureItemListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Set by ButterKnife.bind in onViewCreated, so these view fields are null until the view
     * exists.
     */
    PullToRefreshRecyclerView rvMyUnlockDisclosureList;
    LinearLayout llUnLockNull;

    LinearLayout llUnLockLoad;

    /**
     * Root view returned by onCreateView; onViewCreated binds the view fields against it.
     */
    private View myUnlockDisclosureFragment;
    /**
     * Last parsed reply, written on the network callback thread and read in the runnable posted to
     * the main thread.
     */
    private MyDisclosureBean mMyDisclosureBean;

    /**
     * Set in onAttach; the cast throws ClassCastException if the fragment is attached to a Context
     * that is not an Activity.
     */
    private Activity mContext;
    /**
     * Total reported with page one; onLoad compares the adapter's size with it to decide whether
     * more pages exist.
     */
    private int mIssueBaseCountNum;
    /**
     * Created only once, by the first page-one reply that carries rows.
     */
    private MyDisclosureAdapter myDisclosureAdapter;

    // 加载动画资源ID
    private final int animEnter = R.anim.layout_animation_fall_down;
    /**
     * Guards against overlapping requests. It is set before a request and cleared on the main
     * thread when the request ends, whatever the reply.
     */
    private boolean isLoad = false;
    /**
     * Number of the last requested page: onLoad pre-increments it, and a failed request for a page
     * above 1 rolls it back.
     */
    private int mPageIndex = 1;
    /**
     * Accumulated rows: page one clears and refills it, later pages append to it, and the same
     * list object is handed to the adapter constructor.
     */
    private List<MyDisclosureBean.DataBean.DisclosureDataBean> mUnLockDisclosureBaseList = new ArrayList<>();

    /**
     * Footer state shared with the adapter; created in onViewCreated only when null, so it
     * survives view recreation.
     */
    private FooterData mFooterData;

    @Override
    public void onAttach(Context context) {
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the analytics page start here is paired with
        // onPageEnd in onDestroy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart("MyUnlockDisclosureFragment");
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("MyUnlockDisclosureFragment");
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.MyUnlockDisclosureFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        myUnlockDisclosureFragment = inflater.inflate(R.layout.fg_my_unlock_disclosure_list, container, false);
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.MyUnlockDisclosureFragment");
        return myUnlockDisclosureFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before initData, since the reply handlers write to the bound views.
        ButterKnife.bind(this, myUnlockDisclosureFragment);

        initView();
        if(mFooterData == null){
            mFooterData = new FooterData();
        }
        initView();
        // Requests the page held in mPageIndex: 1 on first creation, while a recreated view keeps
        // the number reached earlier.
        initData(mPageIndex);

    }

    /**
     * 刷新FooterView显示
     *
     * @param state
     */
    private void refreshFooterView(int state) {
        if (mFooterData == null) return;
        // State 2 shows the end-of-list footer, and -1 hides the footer while still setting a
        // title. Any unlisted state only resends the current footer data.
        switch (state) {
            case 0://隐藏
                //修改加载是否完成的标志位
                rvMyUnlockDisclosureList.setLoading(false);
                //是否显示progressbar
                mFooterData.setShowProgressBar(false);
                //是否显示footerview
                mFooterData.setShowFooter(false);
                //设置显示文字
                mFooterData.setTitle("");
                break;
            case 1://loading
                rvMyUnlockDisclosureList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2://显示暂无数据
                rvMyUnlockDisclosureList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case -1://显示暂无数据
                rvMyUnlockDisclosureList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
        }
        // The adapter exists only after a page-one reply with rows. Footer changes made earlier
        // stay in mFooterData, which is passed to the adapter constructor.
        if (myDisclosureAdapter != null) {
            myDisclosureAdapter.refreshFooterData(mFooterData);
        }
    }

    private void initData(int pageIndex) {
        // Drops the call while a request is in flight; the reply handlers below clear the flag on
        // the main thread.
        if (isLoad) return;
        isLoad = true;

        String url = "/disclosure/getUserdisclosure?user_id=" + AppUtil.getUserId() +
                "&type=2&page=" + pageIndex;
        TMNetWork.doGet("MyUnlockDisclosureFragment", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoad = false;
                        // Example: onLoad raised mPageIndex from 2 to 3 and the request fails, so
                        // it goes back to 2 and the next scroll asks for page 3 again. Page 1 is
                        // never rolled back.
                        if (pageIndex > 1) {
                            mPageIndex = pageIndex - 1;
                        }
                        refreshFooterView(0);

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so error replies are logged too.
                String responseText = response.body().string();
                LogUtils.i("TESTMYUNLOCKDISCLOSURE", responseText);
                if (response.isSuccessful()) {
                    try {
                        // Parsing runs on the callback thread. A JsonParseException leaves the
                        // bean null, which later falls into the generic branch that hides the
                        // footer.
                        mMyDisclosureBean = NBSGsonInstrumentation.fromJson(new Gson(), responseText, MyDisclosureBean.class);
                    } catch (JsonParseException e) {
                        mMyDisclosureBean = null;
                    }

                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mMyDisclosureBean != null && 200 == mMyDisclosureBean.getCode() &&
                                    mMyDisclosureBean.getData() != null) {
                                isLoad = false;
                                // A code-200 reply with an empty or missing list only clears
                                // isLoad, leaving views and footer as they were.
                                if (mMyDisclosureBean.getData().getDisclosure_data() != null && mMyDisclosureBean.getData().getDisclosure_data().size() > 0) {
                                    if (pageIndex == 1) {
                                        // The total is taken from page one only, and the list is
                                        // replaced rather than appended to.
                                        mIssueBaseCountNum = mMyDisclosureBean.getData().getCount();
                                        if (mUnLockDisclosureBaseList == null) {
                                            mUnLockDisclosureBaseList = new ArrayList<>();
                                        }
                                        mUnLockDisclosureBaseList.clear();
                                        mUnLockDisclosureBaseList.addAll(mMyDisclosureBean.getData().getDisclosure_data());
                                        // Only the first call builds the adapter. Later page-one
                                        // loads reuse it and just set the layout manager, listener
                                        // and animation again.
                                        initUnLockDisclosureData(mUnLockDisclosureBaseList);
                                    } else {
                                        if (pageIndex > 1 && mMyDisclosureBean.getData().getDisclosure_data().size() > 0) {
                                            // Appends to the list object the adapter was built
                                            // with; no notify call is made here, only the footer
                                            // is hidden.
                                            mUnLockDisclosureBaseList.addAll(mMyDisclosureBean.getData().getDisclosure_data());
                                            refreshFooterView(0);
                                        }

                                    }
                                }

                            } else if (mMyDisclosureBean != null && 20002 == mMyDisclosureBean.getCode()) {
                                // A reply code of 20002 posts one more runnable that hides the
                                // loading layout, shows the empty layout and sets the end footer.
                                isLoad = false;
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        llUnLockLoad.setVisibility(View.GONE);
                                        llUnLockNull.setVisibility(View.VISIBLE);
                                        refreshFooterView(2);
                                    }
                                });
                            } else {
                                // Any other code, a null data field or an unparsed reply resets
                                // the footer to hidden.
                                isLoad = false;
                                refreshFooterView(0);
                            }
                        }
                    });
                } else {
                    // Non-2xx status: the body is not parsed, and the flag and footer are reset.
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

    private void initUnLockDisclosureData(List<MyDisclosureBean.DataBean.DisclosureDataBean> unLockDisclosureBeanList) {
        // Returns without touching views when onAttach has not set the context.
        if (mContext == null) return;
        llUnLockLoad.setVisibility(View.GONE);
        llUnLockNull.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyUnlockDisclosureList.setLayoutManager(linearLayoutManager);
        rvMyUnlockDisclosureList.setOnLoadListener(this);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, animEnter);
        //设置layoutAnimation
        rvMyUnlockDisclosureList.setLayoutAnimation(controller);

        if (myDisclosureAdapter == null) {
            myDisclosureAdapter = new MyDisclosureAdapter(unLockDisclosureBeanList, mContext, mFooterData, this);
            rvMyUnlockDisclosureList.setAdapter(myDisclosureAdapter);
        }
    }

    @Override
    public void onLoad() {
        //避免因为网络过慢导致多次调用loading
        if (isLoad) {
            // While a request runs, the end footer is shown instead of starting a second request.
            refreshFooterView(2);
            return;
        }

        // Compares the adapter's count minus one with the page-one total. With a total of 20 and
        // getItemCount() returning 21, no page is fetched and the end footer shows.
        if (myDisclosureAdapter != null && ((myDisclosureAdapter.getItemCount() - 1) == mIssueBaseCountNum)) {
            refreshFooterView(2);
            return;
        }

        // Shows the loading footer, then pre-increments so mPageIndex already holds the requested
        // page (1 becomes 2).
        refreshFooterView(1);
        initData(++mPageIndex);
    }

    @Override
    public void onMyDisclosureClick(int position) {
        if (mContext == null) return;
        // Passes the position, converted to a string, plus an empty string to
        // DisclosureDetailActivity.redirectTo.
        DisclosureDetailActivity.redirectTo(mContext, String.valueOf(position), "");
    }

    private void initView() {

    }

    @Override
    public void onPause() {
        // The tracing session calls here and in onResume and onStart bracket each lifecycle step
        // around its super call.
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.MyUnlockDisclosureFragment");
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.MyUnlockDisclosureFragment");
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.MyUnlockDisclosureFragment");
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.fenrirex.tanma.fragment" +
                ".MyUnlockDisclosureFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
