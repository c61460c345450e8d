/*
 * Shows the signed-in user's browsing history as a paged list that loads more when scrolled to the
 * bottom. onCreate binds the views. initView then builds the adapter around dataList and
 * mFooterData, and initData requests the current page. The request callbacks post their view
 * changes to the main-thread handler. Reaching the bottom calls onLoad, which shows a loading
 * footer and requests the next page unless the end was reached or a request is in flight. Item
 * taps open detail screens, or the login screen when the user is signed out.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.MeFootPrintAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.eventbus.MeFootPrintBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.config.SampleApplicationLike;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FootPrintActivity extends AppCompatActivity implements RecyclerViewScrollListener.OnLoadListener
        , MeFootPrintAdapter.OnClickRemarkItemListener
        , MeFootPrintAdapter.OnClickDisclosureItemListener
        , MeFootPrintAdapter.OnClickCardItemListener
        , OnHomeRecyclerViewItemClickListener
        , MeFootPrintAdapter.OnClickShareItemListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Next page to request; it starts at 1 and moves up by one after each response with code 200.
     */
    private int page = 1;

    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.rv_footprint)
    PullToRefreshRecyclerView rvFootprint;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.load_layout)
    LinearLayout loadLayout;

    @BindView(R.id.none_layout)
    RelativeLayout noneLayout;
    private MeFootPrintAdapter meFootPrintAdapter;
    /**
     * The list handed to the adapter. Responses add to it and then notify the adapter or refresh
     * the footer.
     */
    private List<MeFootPrintBean.DataBean> dataList = new ArrayList<>();
    /**
     * The last parsed response, set in the request callback and read later by the posted
     * runnables.
     */
    private MeFootPrintBean mFootPrintBean;

    //是否没有更多数据了
    private boolean mIsEnd;
    //是否正在加载数据
    private boolean isLoadingData;
    //当前recyclerView显示的底部数据
    private FooterData mFooterData;


    //加载完毕
    private final int NETWORK_OK = 0;
    private final int NETWORK_ERROR = 1;
    private final int NETWORK_LOAD_MORE_END = 4;
    //可以开始加载
    private final int NETWORK_LOAD_MORE = 5;


    private boolean isAbleLoading = false;

    private int baseCount;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //加载完毕
                case NETWORK_OK:
                    isAbleLoading = true;
                    LogUtils.i("NetWork", "加载完毕");
                    break;
                case NETWORK_ERROR:
                    refreshFooterView(0);
                    break;
                case NETWORK_LOAD_MORE_END:
                    refreshFooterView(2);
                    break;
                //可以开始加载更多
                case NETWORK_LOAD_MORE:
                    refreshFooterView(0);
                    break;
                default:
                    break;
            }
        }
    };

    //给主线程发送信息
    private Message message;

    private void sendMessageToMainHandler(int msg) {
        if (message != null) {
            if (handler != null) {
                Message msg1 = handler.obtainMessage(message.what, message.obj);
                if (msg1 != null) {
                    Message newMessage = new Message();
                    newMessage.what = msg;
                    handler.sendMessage(newMessage);

                } else {
                    message.what = msg;
                    handler.sendMessage(message);
                }
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        ButterKnife.bind(this);
        // initView must run before initData, since the response handlers use the adapter and the
        // layouts it prepares.
        initView();
        initData();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void initView() {
        tvTitleText.setText("我的足迹");

        // Footer data must exist before the adapter is built, because the adapter receives this
        // object and refreshFooterView later changes it.
        if (mFooterData == null) {
            mFooterData = new FooterData();
        }

        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvFootprint.setLayoutManager(linearLayoutManager);
        //加载更多监听事件
        rvFootprint.setOnLoadListener(this);
        // The method references pass this activity's click handlers to the adapter.
        meFootPrintAdapter = new MeFootPrintAdapter(getApplicationContext()
                , dataList, mFooterData, this::onRemarkClick, this::onItemClick, this::onDisclosureClick, this::onCardClick,this::onShareClick);
        rvFootprint.setAdapter(meFootPrintAdapter);

    }

    public void initData() {
        // Set before the request so that onLoad ignores bottom-of-list events until a response
        // clears it.
        isLoadingData = true;
        // The user id and the current page go in the query string; with page at 2 this requests
        // /user/getBrowsingHistory?user_id=<id>&page=2.
        TMNetWork.doGet("FootPrintActivity", "/user/getBrowsingHistory?user_id=" + AppUtil.getUserId() + "&page=" + page, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // View changes are posted to the main-thread handler rather than made inside the
                // callback.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("请求失败");
                        isLoadingData = false;
                        loadLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so its text is available for the log
                // in both branches.
                String result = response.body().string();
                LogUtils.i("jjjjj", result);
                if (response.isSuccessful()) {
                    isLoadingData = false;
                    Gson gson = new Gson();
                    mFootPrintBean = NBSGsonInstrumentation.fromJson(gson, result, MeFootPrintBean.class);
                    // Code 200 adds the returned items and code 20002 ends paging. Any other code
                    // updates no views, though isLoadingData has already been cleared above.
                    if (mFootPrintBean != null && mFootPrintBean.getCode() == 200) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadLayout.setVisibility(View.GONE);
                                if (dataList != null) {
                                    if (1 == page) {
                                        dataList.clear();
                                        dataList.addAll(mFootPrintBean.getData());
                                        meFootPrintAdapter.notifyDataSetChanged();
                                        LogUtils.i("jjjjj", dataList.size() + "");
                                    } else {
                                        dataList.addAll(mFootPrintBean.getData());
                                        refreshFooterView(0);
                                    }
                                }
                            }
                        });
                        // page only moves on after code 200, so a failure or an end response
                        // leaves it on the same page.
                        page++;
                    } else if (mFootPrintBean != null && mFootPrintBean.getCode() == 20002) {
                        isLoadingData = false;
                        // mIsEnd makes every later onLoad return at once, so no further page is
                        // requested.
                        mIsEnd = true;
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadLayout.setVisibility(View.GONE);
                                refreshFooterView(2);
                                // With no items at all, the empty-state layout is shown along with
                                // the end footer.
                                if (dataList.size() == 0) {
                                    noneLayout.setVisibility(View.VISIBLE);
                                }
                                // This runs after refreshFooterView(2), which set loading to
                                // false, so the list ends with loading set to true.
                                rvFootprint.setLoading(true);
                            }
                        });
                    }
                } else {
                    // A non-success HTTP status gets the same handling as onFailure.
                    SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("请求失败");
                            isLoadingData = false;
                            loadLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, FootPrintActivity.class));
    }

    /**
     * 刷新底部状态
     *
     * @param type
     */
    private void refreshFooterView(int type) {
        // Without footer data, which initView creates, there is nothing to update. Each known type
        // resets the list's loading flag. Type 2 shows the end text and hides the loading layout,
        // 1 shows the progress footer, and 0 and -1 hide the footer. An unknown type leaves the
        // footer data as it is but still passes it to the adapter.
        if (mFooterData == null) {
            return;
        }
        switch (type) {
            //没有更多了
            case 2:
                rvFootprint.setLoading(false);
                loadLayout.setVisibility(View.GONE);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;

            //准备加载更多
            case 1:
                rvFootprint.setLoading(false);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;

            //正常不显示
            case 0:
                rvFootprint.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;

            //底部不显示了
            case -1:
                rvFootprint.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            default:
                break;
        }
        if (meFootPrintAdapter != null) {
            meFootPrintAdapter.refreshFooterData(mFooterData);
        }
    }

    //监听recyclerview是否到底部
    @Override
    public void onLoad() {
        // The guards stop the load after the last page, during a request, before the adapter
        // exists, or while the list is empty. Otherwise the progress footer is shown and initData
        // requests the page held in page, for example page 3 after two responses with code 200.
        if (mIsEnd) {
            return;
        }
        if (isLoadingData) {
            return;
        }
        if (meFootPrintAdapter == null) {
            return;
        }

        //覆盖FooterView,改变bottom View为load more状态
        if (meFootPrintAdapter.getItemCount() == 0) {
            return;
        }
        refreshFooterView(1);
        //请求成功，并且有数据后page+1

        initData();
    }

    //评论item
    @Override
    public void onRemarkClick(int position, String Id) {
        // Signed-out users are sent to login. Signed-in users open the remark details, with the
        // position passed as a string.
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
        } else {
            RemarkDetailsActivity.redirectTo(this, String.valueOf(position), "", getLocalClassName());
        }
    }

    //更多信息item
    @Override
    public void onDisclosureClick(int position, String Id) {
        // Same login gate; the position is passed to the disclosure detail as a string.
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
        } else {
            DisclosureDetailActivity.redirectTo(this, String.valueOf(position), "");
        }
    }

    //有问必答item点击
    @Override
    public void onItemClick(int position, int id) {
        // Same login gate; the question details are opened by the item id rather than the
        // position.
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
        } else {
            QuestionDetailsActivity.redirectTo(this, String.valueOf(id), "", "", "");
        }
    }
    //Card item 点击
    @Override
    public void onCardClick(int position, String type, int item_id, String Category, String Location, String groupName) {
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
        } else {
            // Only the GroupShow and CollectQuestion card types open a screen; any other type does
            // nothing.
            if ("GroupShow".equals(type)) {
                GroupChatActivity.redirectLocationTo(this, String.valueOf(position), "Home", Category, Location, groupName, String.valueOf(item_id));
            } else if ("CollectQuestion".equals(type)) {
                CollectQuestionDetailsActivity.redirectTo(this, String.valueOf(item_id));
            }
        }
    }

    //分享 item点击
    @Override
    public void onShareClick(int position, String type) {
        // Same login gate; the share details get the position as a string and the type.
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
        } else {
            ShareDetailsActivity.redirectTo(this, String.valueOf(position),type);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded for instrumentation and then left to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket the super call.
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
        // The start is reported before super, and only an end marker comes after.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super, with no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
