/*
 * Shows a paged list of appointment cards for the group whose id arrives in the "groupId" intent
 * extra. getReservationList requests one page from the reservation list endpoint, parses the JSON
 * reply with Gson, and posts all view changes to the main thread handler. Page 1 replaces the
 * list, later pages are appended, and code 20002 shows the empty layout. onLoad, fired by the
 * scroll listener, asks for the page after pageCount while isOnRefresh blocks overlapping
 * requests. Footer state lives in a FooterData shared with the adapter, and refreshFooterView
 * rewrites it and then refreshes the adapter.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupAppointmentCardAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HotTopAppointmentCardBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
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

public class HotTopAppointmentCardListActivity extends BaseActivity implements View.OnClickListener, RecyclerViewScrollListener.OnLoadListener, GroupAppointmentCardAdapter.OnClickCardItemListener {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    PullToRefreshRecyclerView rvAppointmentCardGroupList;
    LinearLayout groupAppointmentCardPageLoading;
    /**
     * The same object is given to the adapter, so changes made here show up once the adapter is
     * notified.
     */
    private FooterData mFooterData;
    private String mGroupId;

    ImageView noneImage;
    RelativeLayout noneLayout;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_hot_top_appointment_card_list);
        // Read before binding; redirectTo stores the id under the same "groupId" key.
        mGroupId = getIntent().getStringExtra("groupId");
        ButterKnife.bind(this);
        // initView is called directly here, before super.onCreate, so the adapter and the shared
        // footer data exist by then.
        initView();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Pages start at 1; this holds the last page loaded, and onLoad requests the one after it.
     */
    private int pageCount = 1;
    /**
     * The same list instance is handed to the adapter. It is only cleared and appended, never
     * replaced, so the adapter always sees the current items.
     */
    private List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans = new ArrayList<>();
    private HotTopAppointmentCardBean hotTopAppointmentCardBean;
    private GroupAppointmentCardAdapter appointmentCardAdapter;
    /**
     * isOnRefresh is true while a request is in flight, and onLoad returns early while it is set.
     * isLoadingData is set and cleared alongside it.
     */
    private boolean isOnRefresh = false, isLoadingData = false;

    public void getReservationList(final String groupId, final int pageCount) throws UnsupportedEncodingException {
        // Both flags are raised before the request goes out, so a scroll event during the request
        // cannot start another one.
        isLoadingData = true;
        isOnRefresh = true;
        // The group id is URL-encoded as UTF-8 and the page number is appended as it is, so page 3
        // ends with "&page=3".
        String url = "/reservation/getReservationList?group_id=" + URLEncoder.encode(groupId, "UTF-8") + "&page=" + pageCount;
        LogUtils.i("sssss", "group_id" + groupId);
        LogUtils.i("sssss", "pageCount" + pageCount);
        LogUtils.i("ssssss", url);

        TMNetWork.doGet("HotTopAppointmentCardListActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure leaves the list and pageCount unchanged. It only clears the flags and
                // hides the loading overlay on the main thread.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isOnRefresh = false;
                        isLoadingData = false;
                        groupAppointmentCardPageLoading.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string, which is both logged and parsed.
                String respones = response.body().string();
                LogUtils.i("responsssss", respones);

                // The flags are cleared before parsing, so any reply, including one that fails,
                // reopens onLoad for the next scroll.
                isOnRefresh = false;
                isLoadingData = false;
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Parsing goes through the agent's instrumented fromJson with a fresh Gson.
                    // Code 200 is taken as success, and any other code leads to the branches
                    // below.
                    hotTopAppointmentCardBean = NBSGsonInstrumentation.fromJson(gson,respones,HotTopAppointmentCardBean.class);
                    if (null != hotTopAppointmentCardBean && hotTopAppointmentCardBean.getCode() == 200) {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                isLoadingData = true;
                                // pageCount moves to the requested page only on success. For
                                // example, with pageCount 2, onLoad asks for 3. Success sets
                                // pageCount to 3, while a failure keeps it at 2, so the next
                                // scroll asks for 3 again.
                                HotTopAppointmentCardListActivity.this.pageCount = pageCount;
                                groupAppointmentCardPageLoading.setVisibility(View.GONE);
                                // The first page replaces the current items, so reloading page 1
                                // does not duplicate cards.
                                if (pageCount == 1) {
                                    dataBeans.clear();
                                    dataBeans.addAll(hotTopAppointmentCardBean.getData().getReservation_list());
                                    appointmentCardAdapter.notifyDataSetChanged();
                                } else {
                                    if (hotTopAppointmentCardBean.getData().getReservation_list() != null) {
                                        dataBeans.addAll(hotTopAppointmentCardBean.getData().getReservation_list());
                                    }
                                    LogUtils.i("ssssss", dataBeans.size() + "");
                                    // The footer is hidden first, then switched to the end text
                                    // below when this page brought nothing.
                                    refreshFooterView(0);

                                    // An empty or null page marks the end, so the footer shows the
                                    // end text. A null list is skipped by the addAll above.
                                    if (hotTopAppointmentCardBean.getData().getReservation_list() == null || hotTopAppointmentCardBean.getData().getReservation_list().size() == 0) {
                                        refreshFooterView(2);
                                    }
                                }
                            }
                        });
                    } else if (null != hotTopAppointmentCardBean && hotTopAppointmentCardBean.getCode() == 20002) {
                        // Code 20002 shows the empty layout and the end footer. setLoading(true)
                        // comes after refreshFooterView set it to false, so the list's loading
                        // flag ends up true.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                isLoadingData = false;
                                groupAppointmentCardPageLoading.setVisibility(View.GONE);
                                noneLayout.setVisibility(View.VISIBLE);
                                refreshFooterView(2);
                                rvAppointmentCardGroupList.setLoading(true);
                            }
                        });
                    } else {
                        // A null parse or any other code is treated as a failed load.
                        postLoadFailed();
                    }
                } else {
                    postLoadFailed();
                }
            }
        });

    }

    /**
     * Hides the loading overlay and the footer but keeps the items already shown, and pageCount
     * stays where it was.
     */
    private void postLoadFailed() {
        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                groupAppointmentCardPageLoading.setVisibility(View.GONE);
                refreshFooterView(0);
            }
        });
    }

    public static void redirectTo(Context context, String groupId) {
        Intent intent = new Intent(context, HotTopAppointmentCardListActivity.class);
        // Stored under the same "groupId" key that onCreate reads.
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        tvTitleText.setText("预约卡列表");
        // The back button goes to onClick, which finishes the screen.
        tvTitleBack.setOnClickListener(this::onClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAppointmentCardGroupList.setLayoutManager(layoutManager);

        // The guards let initView run again without replacing the footer data or the adapter that
        // the list already holds.
        if (null == mFooterData) {
            mFooterData = new FooterData(false, false, "");
        }

        if (null == appointmentCardAdapter) {
            // The adapter gets the shared list and footer data, and reports card taps to
            // onCardClick.
            appointmentCardAdapter = new GroupAppointmentCardAdapter(this, dataBeans, mFooterData, this::onCardClick);
        }

        rvAppointmentCardGroupList.setAdapter(appointmentCardAdapter);
        // This activity receives the list's load-more events in onLoad.
        rvAppointmentCardGroupList.setOnLoadListener(this);

    }

    @Override
    protected void initData() {
        try {
            // pageCount starts at 1, so the first load takes the page-1 path and replaces the
            // list.
            getReservationList(mGroupId, pageCount);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Maps a state code to footer settings: -1 and 0 hide the footer, 1 shows a progress bar, and
     * 2 shows the end text. Every known code sets the list's loading flag to false, and any other
     * code leaves FooterData unchanged.
     */
    private void refreshFooterView(int loading) {
        LogUtils.i("DAQDQWD", "laoding:" + loading);
        switch (loading) {
            case -1:
            case 0:
                rvAppointmentCardGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvAppointmentCardGroupList.setLoading(false);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("");
                break;
            case 2:
                rvAppointmentCardGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
            default:
                break;
        }

        // The adapter is notified in every case, so the footer redraws even when the code was not
        // recognised.
        appointmentCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The agent's enter and exit calls bracket the click handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tvTitleBack:
                finish();
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLoad() {
        // The next page is requested here, and pageCount moves to it only once that page loads.
        LogUtils.i("isOnRefresh", isOnRefresh + "");
        LogUtils.i("isLoadingData", isLoadingData + "");
        // Returns while a request is still in flight, so fast scrolling cannot fetch the same page
        // twice.
        if (isOnRefresh) {
            return;
        }

        if (appointmentCardAdapter == null) {
            return;
        }

        // The progress footer is shown before the request is sent. A reply or postLoadFailed
        // replaces it later, while a transport failure leaves it in place.
        refreshFooterView(1);
        try {
            getReservationList(mGroupId, pageCount + 1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardClick(int postion) {
        // Position 0 is ignored. Any other position is passed as a string to the detail screen, so
        // position 4 becomes "4".
        if (postion == 0) {
            return;
        }

        // The detail screen opens only when AppUtil.isDoubleClick() returns true.
        if (AppUtil.isDoubleClick()) {
            ReservationDetailActivity.redirectTo(this, String.valueOf(postion), "", "", "");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the agent before the normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls bracket super.onRestart, so the agent measures only the restart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // The begin and end calls bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told the activity started before the super call. The end of start
        // is marked after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before the normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
