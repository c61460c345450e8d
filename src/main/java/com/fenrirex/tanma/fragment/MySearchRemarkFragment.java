/*
 * Shows a user's remark search results as a two-column staggered grid and loads more pages when
 * the list is scrolled to its end. A query arrives through the "searchContent" argument or through
 * setContent. initData sends a GET for one page, and the callback parses the reply and posts the
 * UI changes to the main thread. mRequestSeq links each reply to the query that started it, so
 * replies for an older query are dropped, and mIsLoadBaseCount stops a second request from
 * starting while one is running. Each result's image loads on its own and sizes its grid cell when
 * it arrives.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.adapter.MySearchRemarkAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.SearchRemarkBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.custom.StaggeredGridLayoutManagerWrap;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.CommonItemDecoration;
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

public class MySearchRemarkFragment extends Fragment implements RecyclerViewScrollListener.OnLoadListener {
    // Footer states handled by refreshFooterView
    private static final int FOOTEREDN = -1;
    private static final int FOOTERGONE = 0;
    private static final int FOOTERPROGRESS = 1;
    private static final int FOOTEREND = 2;

    public NBSTraceUnit _nbs_trace;
    PullToRefreshRecyclerView rvMySearchRemarkList;
    LinearLayout llMySearchRemarkNull;
    LinearLayout llMySearchRemarkLoad;
    private Activity mContext;
    private String mContent;
    private View myMySearchRemarkFragment;
    private StaggeredGridLayoutManagerWrap mLayoutManager;
    private RequestOptions mLinkOptions;
    private Gson mGson;
    private boolean isCanClick;
    private int mQuestionBaseCountNum;
    private FooterData mFooterData;
    private MySearchRemarkAdapter mMySearchRemarkAdapter;
    private LoadDialog mLoadDialog;
    private final int resId = R.anim.layout_animation_fall_down;
    private SearchRemarkBean mSearchRemarkBean;
    private boolean isLoad = false;
    /**
     * Page last requested; page 1 replaces the list and higher pages append to it.
     */
    private int mPageIndex = 1;
    /**
     * Set when a later page comes back with code 20002; onLoad then stops asking for pages until a
     * first page succeeds again.
     */
    private boolean isLoadFinish = false;
    /**
     * True while a request is running; initData will not start another until it is cleared.
     */
    private boolean mIsLoadBaseCount = false;
    /**
     * Increased by every setContent. Callbacks compare it with the value captured when their
     * request started, and they ignore replies that belong to an older query. It is volatile
     * because the network callbacks read it off the main thread.
     */
    private volatile int mRequestSeq = 0;

    public boolean getRemarkLodding() {
        return mIsLoadBaseCount;
    }

    private List<SearchRemarkBean.DataBean.SearchDataBean> mMySearchRemarkList = new ArrayList<>();
    private int padding = 7;
    /**
     * Three gaps of the padding: two outer edges and the gap between the two columns.
     */
    int spacePx = UIUtils.dp2px(padding) * 3;
    /**
     * Width of one column cell. For example, if dp2px(7) returned 21, then spacePx is 63 and a
     * 1080-pixel screen gives (1080 - 63) / 2 = 508.
     */
    int imageWidth = (UIUtils.getScreenWidth(UIUtils.getContext()) - spacePx) / 2;

    /**
     * Stores the query under "searchContent"; onCreateView reads it only when setContent has not
     * already supplied one.
     */
    public static Fragment getMySearchRemarkFragment(String searchContent) {
        MySearchRemarkFragment mySearchRemarkFragment = new MySearchRemarkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        mySearchRemarkFragment.setArguments(bundle);
        return mySearchRemarkFragment;
    }

    /**
     * Switches to a new query. Raising mRequestSeq orphans any request still running, and clearing
     * mIsLoadBaseCount lets the new request start at once. If the views are not bound yet, only
     * the text is stored, and onViewCreated sends the first request later.
     */
    public void setContent(String content) {
        this.mContent = content;
        mRequestSeq++;
        mIsLoadBaseCount = false;
        // Old results are cleared so they are not shown under the new query.
        if (mMySearchRemarkList != null && mMySearchRemarkList.size() > 0) {
            mMySearchRemarkList.clear();
            if (mMySearchRemarkAdapter != null) {
                mMySearchRemarkAdapter.refreshList(mMySearchRemarkList);
            }
        }
        if (llMySearchRemarkLoad != null && llMySearchRemarkNull != null) {
            // Shows the loading view again while the first page of the new query loads.
            llMySearchRemarkLoad.setVisibility(View.VISIBLE);
            llMySearchRemarkNull.setVisibility(View.GONE);
            mPageIndex = 1;
            initData(mPageIndex);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be an Activity, or this cast throws. Glide, the dialog and the detail
        // screen all use this reference.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the base work
        // falls inside the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Paired with onPageEnd in onDestroy, so the page is timed for the fragment's whole life.
        MobclickAgent.onPageStart("MySearchRemarkFragment");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        MobclickAgent.onPageEnd("MySearchRemarkFragment");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.fenrirex.tanma.fragment.MySearchRemarkFragment", container);
        Bundle bundle = getArguments();
        if (bundle != null && mContent == null) {
            mContent = bundle.getString("searchContent");
        }
        myMySearchRemarkFragment = inflater.inflate(R.layout.fg_my_remark_search_list, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.fenrirex.tanma.fragment.MySearchRemarkFragment");
        return myMySearchRemarkFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views have to be bound before initView and initData use them.
        ButterKnife.bind(this, myMySearchRemarkFragment);
        initView();
        initData(mPageIndex);
    }

    private void initView() {
        // Built once and then applied to every image that setImageData loads.
        if (mLinkOptions == null) {
            mLinkOptions = RequestOptions
                    .bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        mLayoutManager = new StaggeredGridLayoutManagerWrap(2, StaggeredGridLayoutManager.VERTICAL);
        rvMySearchRemarkList.setLayoutManager(mLayoutManager);
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(14, 14);
        rvMySearchRemarkList.addItemDecoration(commonItemDecoration);
        // Scrolling to the end of the list calls onLoad on this fragment.
        rvMySearchRemarkList.setOnLoadListener(this);
    }

    /**
     * Requests one page for mContent. It returns without a request when the query is empty, when
     * the user is not logged in, or when a request is already running.
     */
    private void initData(final int pageIndex) {
        LogUtils.i("TESTSEARCH", "TESTSEARCH111:" + mContent);
        if (TextUtils.isEmpty(mContent)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        if (mIsLoadBaseCount) {
            return;
        }
        // Set before the call goes out, so an onLoad that fires meanwhile is ignored.
        mIsLoadBaseCount = true;
        // Captured so each callback can tell whether setContent started a newer query after this
        // request.
        final int seq = mRequestSeq;
        LogUtils.i("TESTSEARCH", "canshu111：" + mContent);
        // The query text, page and user id are joined straight into the path.
        TMNetWork.doGet("MySearchRemarkFragment", "/search/search?search_type=1&search_text=" + mContent + "&page=" + pageIndex + "&user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Cleared on the callback thread so the next request can start. A failed first
                // page changes nothing in the UI.
                mIsLoadBaseCount = false;
                if (pageIndex > 1) {
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (seq != mRequestSeq) {
                                return;
                            }
                            // For example, a failed page 3 sets mPageIndex back to 2.
                            mPageIndex = pageIndex - 1;
                            refreshFooterView(FOOTERGONE);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the sequence check, so the response is consumed even
                // when the reply is stale.
                String result = response.body().string();
                if (seq != mRequestSeq) {
                    return;
                }
                LogUtils.i("TESTSEARCH11", "全部:" + result);
                if (mGson == null) {
                    mGson = new Gson();
                }
                LogUtils.i("TESTSEARCH", "TESTSEARCHREMARK:" + result);
                LogUtils.i("TESTSEARCH", "TESTSEARCHREMARK:" + pageIndex);
                // A reply that fails to parse becomes null, and then nothing is posted to the UI.
                try {
                    mSearchRemarkBean = NBSGsonInstrumentation.fromJson(mGson, result, SearchRemarkBean.class);
                } catch (RuntimeException e) {
                    mSearchRemarkBean = null;
                }
                if (mSearchRemarkBean != null) {
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because setContent may run between post and run.
                            if (seq != mRequestSeq) {
                                return;
                            }
                            // Code 200 with data fills the grid and code 20002 means no results.
                            // Any other code, or 200 with an empty list, leaves the UI unchanged.
                            if (mSearchRemarkBean.getCode() == 200) {
                                if (mSearchRemarkBean.getData() == null || mSearchRemarkBean.getData().getSearch_data() == null) {
                                    return;
                                }
                                List<SearchRemarkBean.DataBean.SearchDataBean> list = mSearchRemarkBean.getData().getSearch_data();
                                LogUtils.i("datasssss", result);
                                if (list.size() > 0) {
                                    // A first page replaces the list and creates or refreshes the
                                    // adapter. A later page appends and hides the footer progress.
                                    if (pageIndex == 1) {
                                        isLoadFinish = false;
                                        mMySearchRemarkList.clear();
                                        mMySearchRemarkList.addAll(setImageData(list));
                                        llMySearchRemarkLoad.setVisibility(View.GONE);
                                        initSearchGroupView();
                                        setMySearchGroupAdapter(mMySearchRemarkList);
                                    } else {
                                        mMySearchRemarkList.addAll(setImageData(list));
                                        refreshFooterView(FOOTERGONE);
                                        LogUtils.i("TESTDAXIAO", "SIZE:" + mMySearchRemarkList.size());
                                    }
                                }
                            } else if (mSearchRemarkBean.getCode() == 20002) {
                                // On page 1 this shows the empty view. On a later page it marks
                                // the end, so onLoad stops requesting.
                                if (pageIndex == 1) {
                                    llMySearchRemarkLoad.setVisibility(View.GONE);
                                    llMySearchRemarkNull.setVisibility(View.VISIBLE);
                                } else {
                                    isLoadFinish = true;
                                    refreshFooterView(FOOTEREND);
                                }
                            }
                        }
                    });
                }
                // Reached even when parsing failed, so a bad reply does not block later requests.
                // It can run before the posted update does.
                mIsLoadBaseCount = false;
            }
        });
    }

    /**
     * Starts one Glide bitmap load per item and returns the same list straight away. Each item
     * gets its size and bitmap later, when pictureSize runs from that item's load callback. With
     * no host Activity, no loads start and the items are left without a size.
     */
    public List<SearchRemarkBean.DataBean.SearchDataBean> setImageData(final List<SearchRemarkBean.DataBean.SearchDataBean> listDataBeans) {
        synchronized (this) {

            for (int i = 0; i < listDataBeans.size(); i++) {
                if (mContext != null) {
                    final int finalI = i;
                    Glide.with(mContext).asBitmap().
                            load(listDataBeans.get(i).getRemark_img_url())
                            .placeholder(R.mipmap.group_list_head_normal)//等待的placeholder
                            .error(R.mipmap.group_list_head_normal)//加载失败的error
                            .fallback(R.mipmap.group_list_head_normal)//url为空的时候,你需要设置一张加载的图片。
                            .priority(Priority.HIGH)
                            .apply(mLinkOptions)
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int Height = resource.getHeight();
                                    int width = resource.getWidth();
                                    pictureSize(resource, Height, width, listDataBeans, finalI);

                                }
                            });
                }
            }
            return listDataBeans;
        }
    }

    // Crops extreme aspect ratios and sets the item size for the two-column grid
    public void pictureSize(Bitmap resource, int Height, int width, List<SearchRemarkBean.DataBean.SearchDataBean> listDataBeans, int position) {
        int ivWidth;
        int ivHeight;
        // For a 600x400 image mRatio is 1.5. That falls in the third branch, which keeps the
        // bitmap as it is; with imageWidth 508 the cell becomes 508x338.
        float mRatio = (float) width / (float) Height;
        // A 1200x300 image (ratio 4) keeps its left 900x300 part, and the cell becomes 508x169.
        if (mRatio >= 3) {
            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, 3 * Height, Height, null, false);
            ivWidth = imageWidth;
            ivHeight = ivWidth / 3;
            listDataBeans.get(position).setIvWidth(ivWidth);
            listDataBeans.get(position).setIvHeight(ivHeight);
            listDataBeans.get(position).setBitmap(bitmap);
        } else if (3 > mRatio && mRatio >= 2.5) {
            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, (int) (2.5 * Height), Height, null, false);
            ivWidth = imageWidth;
            ivHeight = (int) (ivWidth / 2.5);
            listDataBeans.get(position).setIvWidth(ivWidth);
            listDataBeans.get(position).setIvHeight(ivHeight);
            listDataBeans.get(position).setBitmap(bitmap);
        } else if (2.5 > mRatio && mRatio > 0.4) {
            Bitmap bitmap = resource;
            ivWidth = imageWidth;
            ivHeight = (int) (ivWidth / mRatio);
            listDataBeans.get(position).setIvWidth(ivWidth);
            listDataBeans.get(position).setIvHeight(ivHeight);
            listDataBeans.get(position).setBitmap(bitmap);
        } else if (0.4 >= mRatio && mRatio > 0) {
            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, width, (int) (width / 0.4), null, false);
            ivWidth = imageWidth;
            ivHeight = (int) (ivWidth / 0.4);
            listDataBeans.get(position).setIvWidth(ivWidth);
            listDataBeans.get(position).setIvHeight(ivHeight);
            listDataBeans.get(position).setBitmap(bitmap);

        } else if (0.3 >= mRatio && mRatio > 0) {
            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, width, width * 3, null, false);
            ivWidth = imageWidth;
            ivHeight = ivWidth * 3;
            listDataBeans.get(position).setIvWidth(ivWidth);
            listDataBeans.get(position).setIvHeight(ivHeight);
            listDataBeans.get(position).setBitmap(bitmap);
        }
    }

    /**
     * Hides both the loading view and the empty view so the grid shows.
     */
    private void initSearchGroupView() {
        if (mContext == null) {
            return;
        }
        llMySearchRemarkLoad.setVisibility(View.GONE);
        llMySearchRemarkNull.setVisibility(View.GONE);
    }

    /**
     * The adapter is built only on the first successful page and shares mFooterData, so later
     * refreshFooterView changes reach it. After that, a new first page only calls refreshList.
     * Tapping an item with a non-empty id opens the remark detail screen.
     */
    private void setMySearchGroupAdapter(List<SearchRemarkBean.DataBean.SearchDataBean> mMySearchRemarkList) {
        if (mMySearchRemarkAdapter == null && mContext != null) {
            if (mFooterData == null) {
                mFooterData = new FooterData();
            }
            mMySearchRemarkAdapter = new MySearchRemarkAdapter(mMySearchRemarkList, mContext, mFooterData);
            mMySearchRemarkAdapter.setOnSearchRemarkClickListener(new MySearchRemarkAdapter.OnSearchRemarkClickListener() {
                @Override
                public void onClickSearchRemark(String remarkId, String remarkKey) {
                    if (!TextUtils.isEmpty(remarkId)) {
                        RemarkDetailsActivity.redirectTo(mContext, remarkId, remarkKey, "MySearchRemarkFragment");
                    }
                }
            });
            rvMySearchRemarkList.setAdapter(mMySearchRemarkAdapter);
        } else if (mMySearchRemarkAdapter != null) {
            LogUtils.i("TESTSEARCH", "TESTSEARCHREMARK:刷新");
            mMySearchRemarkAdapter.refreshList(mMySearchRemarkList);
        }
        // Clears the list's loading flag so that scrolling to the end can trigger onLoad again.
        rvMySearchRemarkList.setLoading(false);
    }

    /**
     * Updates the shared footer model and pushes it to the adapter. It does nothing until the
     * adapter exists, because mFooterData is created along with the adapter. Only FOOTERGONE and
     * FOOTERPROGRESS change the list's loading flag.
     */
    private void refreshFooterView(int state) {
        if (mFooterData == null) {
            return;
        }
        switch (state) {
            case FOOTEREND:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            case FOOTERGONE:
                rvMySearchRemarkList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case FOOTERPROGRESS:
                rvMySearchRemarkList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
            case FOOTEREDN:
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
        }
        if (mMySearchRemarkAdapter != null) {
            mMySearchRemarkAdapter.refreshFooterData(mFooterData);
        }
    }

    /**
     * Shows the closed string in black2 with no padding or background; a null view is ignored.
     */
    private void updateTextView(TextView textView) {
        if (textView != null) {
            textView.setText(getString(R.string.closed));
            textView.setTextColor(UIUtils.getColor(R.color.black2));
            textView.setPadding(0, 0, 0, 0);
            textView.setBackground(null);
        }
    }

    /**
     * Creates the dialog on first use and shows it only while a host is attached; the host is cast
     * to FragmentActivity.
     */
    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        if (mContext != null) {
            mLoadDialog.fragmentShow((FragmentActivity) mContext);
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * Called when the list is scrolled to its end. It is ignored while a request is running or
     * after the last page has been reached.
     */
    @Override
    public void onLoad() {
        if (!mIsLoadBaseCount && !isLoadFinish) {
            refreshFooterView(FOOTERPROGRESS);
            // The page index is incremented before the request is sent. A network failure rolls it
            // back, so that page is requested again.
            initData(++mPageIndex);
        } else {
            LogUtils.i("TESTDAXIAO", "return");
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Like the other session hooks, the begin mark comes before the super call and the end
        // mark after it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.fenrirex.tanma.fragment.MySearchRemarkFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.fenrirex.tanma.fragment.MySearchRemarkFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.MySearchRemarkFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.MySearchRemarkFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
