/*
 * Shows a paged list of appointment-card reservations for the current user, fetched from one of
 * two endpoints chosen by the "type" extra ("manage" or "userCard"). getReservationList builds the
 * URL from type, user id and page number, and its callback posts list and footer updates to the
 * main thread: page 1 replaces dataBeans and later pages append to it. onLoad, called by the
 * scroll listener, advances pageCount and requests the next page, with isOnRefresh keeping it from
 * starting while a request is in flight; failed later pages roll the counter back. Opening an item
 * remembers its position, and an EventClearCount carrying that position marks the item read.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenrirex.tanma.adapter.MeAppointmentCardManageAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HotTopAppointmentCardBean;
import com.fenrirex.tanma.bean.eventbus.EventClearCount;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeAppointmentCardManagerListActivity extends BaseActivity implements View.OnClickListener,RecyclerViewScrollListener.OnLoadListener, MeAppointmentCardManageAdapter.OnClickItemListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned by the view binder during ButterKnife.bind and nulled on unbind, so they are
     * package-private and usable only after bind has run.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    PullToRefreshRecyclerView rvAppointmentCardGroupList;
    ImageView noneImage;
    RelativeLayout noneLayout;
    LinearLayout groupAppointmentCardPageLoading;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Footer state shared with the adapter, which receives the same instance; refreshFooterView
     * mutates it and then notifies the adapter.
     */
    private FooterData mFooterData;
    /**
     * One-based page number: onLoad increments it before requesting, and it is decremented when a
     * later page fails.
     */
    private int pageCount=1;
    private MeAppointmentCardManageAdapter manageAdapter;
    private HotTopAppointmentCardBean hotTopAppointmentCardBean;
    /**
     * Backing list handed to the adapter; it is only cleared and appended in place, never
     * reassigned, and each change is followed by an adapter notify.
     */
    private List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans = new ArrayList<>();
    /**
     * True from the start of a request until its callback runs; onLoad returns early while it is
     * set.
     */
    private boolean isOnRefresh = false;
    private String type;
    private String baseUrl;
    /**
     * Position of the last opened item; changeIsReadeState compares the event's position string
     * with it.
     */
    private int itemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The content view is set and the views are bound before initView, because initView uses
        // the bound views; type is read first because both the title and the adapter depend on it.
        setContentView(R.layout.activity_hot_top_appointment_card_list);
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        initView();
        // Registers changeIsReadeState for events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        // Only these two type values set the title; any other value, or a missing extra, leaves
        // the layout's own text.
        if (!TextUtils.isEmpty(type) && type.equals("manage")){
            tvTitleText.setText("预约卡管理");
        }else if (!TextUtils.isEmpty(type) && type.equals("userCard")){
            tvTitleText.setText("我的预约卡");
        }
        tvTitleBack.setOnClickListener(this::onClick);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAppointmentCardGroupList.setLayoutManager(linearLayoutManager);
        // The null checks make a repeated initView reuse the existing footer and adapter instead
        // of replacing the state they share.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
        if (manageAdapter==null){
            manageAdapter = new MeAppointmentCardManageAdapter(this, dataBeans, mFooterData,type,this::onClickItem);
        }
        rvAppointmentCardGroupList.setAdapter(manageAdapter);
        // The activity receives onLoad when the list scrolls far enough to need more.
        rvAppointmentCardGroupList.setOnLoadListener(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initData() {
        try {
            // Loads the first page, since pageCount starts at 1.
            getReservationList(pageCount);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the pageCount field: the callbacks test the page actually requested,
     * while rollbacks write the field.
     */
    public void getReservationList(int pageCount) throws UnsupportedEncodingException {
        isOnRefresh=true;
        // If type matches neither value, baseUrl keeps whatever it held before.
        if (!TextUtils.isEmpty(type) && type.equals("manage")){
            baseUrl = "/reservation/getReservationManageList";
        }else if (!TextUtils.isEmpty(type) && type.equals("userCard")){
            baseUrl = "/reservation/getUserReservation";
        }
        // Example: type "manage", user id 42 and page 3 give
        // "/reservation/getReservationManageList?user_id=42&page=3".
        String url = baseUrl + "?user_id=" + AppUtil.getUserId() + "&page="+pageCount;
        LogUtils.i("sssss","pageCount"+pageCount);
        LogUtils.i("ssssss",url);
        // Both callbacks post their view and adapter work through the main-thread handler, so the
        // list and footer are only touched on that thread.
        TMNetWork.doGet("HotTopAppointmentCardListActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag lets onLoad retry. Example: if page 3 fails, pageCount
                        // goes back to 2, so the next onLoad requests page 3 again.
                        MeAppointmentCardManagerListActivity.this.isOnRefresh=false;
                        groupAppointmentCardPageLoading.setVisibility(View.GONE);
                        if (pageCount > 1) {
                            MeAppointmentCardManagerListActivity.this.pageCount = pageCount - 1;
                            refreshFooterView(0);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string once, before the success check.
                String string = response.body().string();
                LogUtils.i("responsssss",string);
                // Cleared on the callback thread, ahead of the posted UI work.
                MeAppointmentCardManagerListActivity.this.isOnRefresh=false;
                if (response.isSuccessful()){
                    Gson gson = new Gson();
                    hotTopAppointmentCardBean = NBSGsonInstrumentation.fromJson(gson, string, HotTopAppointmentCardBean.class);
                    // Codes other than 200 and 20002, and a null parse result, hide the loading
                    // view and the footer.
                    if (hotTopAppointmentCardBean != null && hotTopAppointmentCardBean.getCode() == 200) {

                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                groupAppointmentCardPageLoading.setVisibility(View.GONE);
                                // Page 1 replaces the contents and notifies directly; later pages
                                // append, and refreshFooterView(0) hides the footer and notifies.
                                if (pageCount == 1) {
                                    dataBeans.clear();
                                    dataBeans.addAll(hotTopAppointmentCardBean.getData().getReservation_list());
                                    manageAdapter.notifyDataSetChanged();
                                } else {
                                    dataBeans.addAll(hotTopAppointmentCardBean.getData().getReservation_list());
                                    refreshFooterView(0);
                                }
                            }
                        });
                    }else if (hotTopAppointmentCardBean != null && hotTopAppointmentCardBean.getCode()==20002){
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 shows the empty layout and calls setLoading(true) on the
                                // list, while a later page shows the end-of-list footer; pageCount
                                // is not rolled back here.
                                if (pageCount==1) {
                                    noneLayout.setVisibility(View.VISIBLE);
                                    rvAppointmentCardGroupList.setLoading(true);
                                }else if (pageCount>1) {
                                    refreshFooterView(2);
                                }
                                groupAppointmentCardPageLoading.setVisibility(View.GONE);

                            }
                        });
                    }else {
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                groupAppointmentCardPageLoading.setVisibility(View.GONE);
                                // Same rollback as onFailure, so a rejected later page can be
                                // requested again.
                                if (pageCount > 1) {
                                    MeAppointmentCardManagerListActivity.this.pageCount = pageCount - 1;
                                    refreshFooterView(0);
                                }
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * The type extra selects both the title and the endpoint; see initView and getReservationList.
     */
    public static void redirectTo(Context context, String type) {
        Intent intent = new Intent(context, MeAppointmentCardManagerListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }




    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }




    // 1: loading more, 2: no more data, -1 / 0: hide the footer
    private void refreshFooterView(int loading) {
        LogUtils.i("DAQDQWD","laoding:"+loading);
        // Every branch calls setLoading(false); a value outside 2, 1, 0 and -1 leaves the footer
        // state unchanged but still notifies the adapter.
        switch (loading) {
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
            case -1:
            case 0:
                rvAppointmentCardGroupList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
        }
        manageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the title back view is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.tvTitleBack:
                finish();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLoad() {
        // The counter is incremented only after the early returns below, so a skipped call does
        // not advance the page number.
        if (isOnRefresh){
            return;
        }
        if (manageAdapter==null){
            return;
        }
        // The order is increment, show the loading footer, then request, so the footer is visible
        // before the response arrives.
        pageCount++;
        refreshFooterView(1);
        try {
            getReservationList(pageCount);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * MAIN thread mode runs the handler on the main thread, where the list and adapter may be
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIsReadeState(EventClearCount eventBus) {
        // Positions are compared as strings. Example: opening item 4 stores itemPosition 4 and
        // passes "4" to the detail screen; an event carrying "4" sets is_read to 0 on
        // dataBeans.get(4) and calls refreshState.
        if (eventBus != null && !TextUtils.isEmpty(eventBus.getPosition())) {
            LogUtils.i("ssssss","清楚消息"+eventBus.getPosition());
            if (eventBus.getPosition().equals(String.valueOf(itemPosition))){
                LogUtils.i("ssssss","清楚消息");
                if (manageAdapter!=null && dataBeans!=null){
                    dataBeans.get(itemPosition).setIs_read(0);
                    manageAdapter.refreshState(itemPosition,dataBeans);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches this activity once it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClickItem(int id,int position) {
        // The position is stored and the detail screen opened only when AppUtil.isDoubleClick()
        // returns true.
        if (AppUtil.isDoubleClick()) {
            itemPosition = position;
                // The position is sent as a string so that the matching EventClearCount can be
                // compared against itemPosition.
                ReservationDetailActivity.redirectClearCountTo(this, String.valueOf(id), "", "", "", String.valueOf(itemPosition));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the following lifecycle overrides report to tracing instrumentation and then
        // delegate to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
