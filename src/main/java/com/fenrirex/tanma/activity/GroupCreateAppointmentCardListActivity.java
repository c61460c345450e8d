/*
 * Shows the appointment cards the current user created, as a paged list loaded over the network.
 * onResume resets to page 1 and requests it, and scrolling to the end calls onLoad, which requests
 * the next page. Network callbacks run off the main thread and post every view change to the
 * main-thread handler. The list is filled from dataBeans and mFooterData, which are changed here
 * and followed by adapter notifications. Tapping a card asks for confirmation, then returns its id
 * as the activity result and closes. A ShortcutAppointmentCardEvent carrying an id also closes the
 * screen.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupAppointmentCardAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HotTopAppointmentCardBean;
import com.fenrirex.tanma.bean.eventbus.ShortcutAppointmentCardEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：群预约卡列表
 */

public class GroupCreateAppointmentCardListActivity extends BaseActivity implements View.OnClickListener, RecyclerViewScrollListener.OnLoadListener, GroupAppointmentCardAdapter.OnClickCardItemListener {

    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tvNullAdSharePageAppointmentCard)
    TextView tvNullAdSharePageAppointmentCard;
    @BindView(R.id.llNullQuestionData)
    LinearLayout llNullQuestionData;
    @BindView(R.id.groupAppointmentCardPageLoading)
    LinearLayout groupAppointmentCardPageLoading;
    @BindView(R.id.tvAdSharePageAddGroup)
    TextView tvAdSharePageAddGroup;
    @BindView(R.id.rvAppointmentCardGroupList)
    PullToRefreshRecyclerView rvAppointmentCardGroupList;
    @BindView(R.id.llCreateAppointmentCard)
    LinearLayout llCreateAppointmentCard;

    private GroupAppointmentCardAdapter groupAppointmentCardAdapter;
    private HotTopAppointmentCardBean hotTopAppointmentCardBean;
    /**
     * dataBeans is what the adapter is built with. Page 1 replaces its contents and later pages
     * append to it, always followed by a notifyDataSetChanged.
     */
    private List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans = new ArrayList<>();
    /**
     * This is the 1-based page number sent as the "page" query parameter.
     */
    private int pageCount = 1;
    /**
     * isLoadingData stops onLoad from starting a second request while one is in flight. It is set
     * when a request starts and cleared on failure or on a successful HTTP status.
     */
    private boolean isLoadingData = false;
    /**
     * This footer state is handed to the adapter and changed only through refreshFooterView.
     */
    private FooterData mFooterData;
    /**
     * groupName and groupId are read from the launching intent and passed on to
     * CreateAppointmentCardActivity.
     */
    private String groupName;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_create_appointment_card_list_actvity);
        // The subscription lasts until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Binding must come after setContentView and before initView, because initView uses the
        // bound views.
        ButterKnife.bind(this);
        groupName = getIntent().getStringExtra("groupName");
        groupId=getIntent().getStringExtra("groupId");
        initView();
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutAppointmentEvent(ShortcutAppointmentCardEvent event) {
        // An event without a reservation id is ignored. Any non-empty id closes this list.
        if (event != null && !TextUtils.isEmpty(event.getReservationId())) {
            finish();
        }
    }

    @Override
    public void initView() {
        tvTitleText.setText("我的预约卡");
        // Without a group id, the create row is hidden. With one, the row is shown and the create
        // link in the empty view is hidden.
        if (TextUtils.isEmpty(groupId)){
            llCreateAppointmentCard.setVisibility(View.GONE);
        }else{
            llCreateAppointmentCard.setVisibility(View.VISIBLE);
            tvNullAdSharePageAppointmentCard.setVisibility(View.GONE);
        }
        tvTitleBack.setOnClickListener(this);
        tvAdSharePageAddGroup.setOnClickListener(this);
        tvNullAdSharePageAppointmentCard.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAppointmentCardGroupList.setLayoutManager(layoutManager);
        rvAppointmentCardGroupList.setLayoutManager(layoutManager);
        // The null checks keep the same footer and adapter objects if initView runs again.
        if (mFooterData == null) {
            mFooterData = new FooterData(false, false, "");
        }
        if (groupAppointmentCardAdapter == null) {
            groupAppointmentCardAdapter = new GroupAppointmentCardAdapter(GroupCreateAppointmentCardListActivity.this, dataBeans, mFooterData, this::onCardClick);
        }
        rvAppointmentCardGroupList.setAdapter(groupAppointmentCardAdapter);
        // Scrolling to the end of the list reaches onLoad through this listener.
        rvAppointmentCardGroupList.setOnLoadListener(this);

    }

    /**
     * 刷新底部加载状态
     *
     * @param loading -1/0 隐藏底部，1 加载中，2 没有更多数据
     */
    private void refreshFooterView(int loading) {
        LogUtils.i("DAQDQWD", "laoding:" + loading);
        // Values -1 and 0 behave the same. Any value outside -1 to 2 leaves the footer unchanged
        // but still notifies the adapter. Every handled case clears the view's loading flag.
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
                mFooterData.setTitle("");
                break;
        }
        // The adapter is notified after the footer flags change so the list redraws with them.
        groupAppointmentCardAdapter.notifyDataSetChanged();
    }

    /**
     * Only groupId is put on the intent.
     */
    public static void redirectTo(Context context, String groupId) {
        Intent intent = new Intent(context, GroupCreateAppointmentCardListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }


    /**
     * 网络请求-获取创建的预约卡
     */
    public void getOwerReservationList() {
        isLoadingData = true;
        // For example, pageCount 3 requests
        // "/reservation/getOwnerReservationList?user_id=<id>&page=3".
        TMNetWork.doGet("GroupCreateAppointmentCardListActivity", "/reservation/getOwnerReservationList" +
                "?user_id=" + AppUtil.getUserId()
                + "&page=" + pageCount, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs off the main thread, so state and views are changed inside the
                // posted runnable.
                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadingData = false;
                        groupAppointmentCardPageLoading.setVisibility(View.GONE);
                        // A failure on page 1 only hides the loading view. On a later page, for
                        // example page 3, pageCount drops back to 2 and the footer is hidden.
                        if (pageCount > 1) {
                            pageCount--;
                            refreshFooterView(0);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and logged before the status check, so it is logged even for
                // error responses.
                String data = response.body().string();
                LogUtils.i("sssss", data);
                // For a non-success HTTP status nothing on screen changes.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    isLoadingData = false;
                    hotTopAppointmentCardBean = gson.fromJson(data, HotTopAppointmentCardBean.class);
                    if (hotTopAppointmentCardBean != null) {
                        // Only codes 200 and 20002 update the screen. Any other code leaves it as
                        // it is.
                        if (hotTopAppointmentCardBean.getCode() == 200) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    llNullQuestionData.setVisibility(View.GONE);
                                    groupAppointmentCardPageLoading.setVisibility(View.GONE);
                                    // Page 1 replaces the list; later pages append. onResume
                                    // resets pageCount to 1, so returning to this screen reloads
                                    // the first page.
                                    if (pageCount == 1) {
                                        // A null or empty first page shows the empty view.
                                        // dataBeans is still cleared, so cards shown earlier
                                        // disappear.
                                        if (hotTopAppointmentCardBean.getData().getReservation_list() == null || hotTopAppointmentCardBean.getData().getReservation_list().isEmpty()) {
                                            // 没有预约卡时显示空页面
                                            llNullQuestionData.setVisibility(View.VISIBLE);
                                        }
                                        dataBeans.clear();
                                        if (hotTopAppointmentCardBean.getData().getReservation_list() != null) {
                                            dataBeans.addAll(hotTopAppointmentCardBean.getData().getReservation_list());
                                        }
                                        if (groupAppointmentCardAdapter != null) {
                                            groupAppointmentCardAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // A later page that returns no cards shows the end footer.
                                        // setLoading(true) must follow refreshFooterView, because
                                        // that method has just set loading to false.
                                        if (hotTopAppointmentCardBean.getData().getReservation_list() == null || hotTopAppointmentCardBean.getData().getReservation_list().size() == 0) {
                                            // 预约卡没有更多数据
                                            refreshFooterView(2);
                                            rvAppointmentCardGroupList.setLoading(true);
                                            return;
                                        }
                                        // New cards are appended, and refreshFooterView(0) hides
                                        // the footer and notifies the adapter.
                                        dataBeans.addAll(hotTopAppointmentCardBean.getData().getReservation_list());
                                        LogUtils.i("sssss", dataBeans.size() + "");
                                        refreshFooterView(0);
                                    }
                                }
                            });
                        } else if (hotTopAppointmentCardBean.getCode() == 20002) {
                            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Code 20002 is handled as the end of the data on any page. It
                                    // does not clear dataBeans, and on page 1 it also shows the
                                    // empty view.
                                    refreshFooterView(2);
                                    groupAppointmentCardPageLoading.setVisibility(View.GONE);
                                    rvAppointmentCardGroupList.setLoading(true);
                                    if (pageCount == 1) {
                                        llNullQuestionData.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                        }

                    }


                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This closes the screen without setting a result, so the caller gets no reservation id.
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvNullAdSharePageAppointmentCard:
                // Navigation happens only when AppUtil.isDoubleClick() returns true. Both create
                // entries open the same screen with groupId and groupName.
                if (AppUtil.isDoubleClick()) {
                    CreateAppointmentCardActivity.redirectTo(this, groupId, groupName);
                }
                break;
            case R.id.tvAdSharePageAddGroup://创建预约卡
                LogUtils.i("ssssss", groupName);
                if (AppUtil.isDoubleClick()) {
                    CreateAppointmentCardActivity.redirectTo(this, groupId, groupName);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, for example after a card
        // is created.
        pageCount = 1;
        // The footer is reset before the request so no end-of-list footer from earlier paging
        // stays visible.
        refreshFooterView(0);
        getOwerReservationList();
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; this screen makes its requests itself.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoad() {
        // A request already in flight makes scroll-triggered loads a no-op until it ends.
        if (isLoadingData) {
            return;
        }
        if (groupAppointmentCardAdapter == null) {
            return;
        }
        // The page is raised before the request; a failed request lowers it again, so the next
        // load retries the same page.
        pageCount++;
        // The footer shows a progress bar while the next page loads.
        refreshFooterView(1);
        getOwerReservationList();
    }

    @Override
    public void onCardClick(int reservationId) {
        // An id of 0 opens no dialog.
        if (reservationId == 0) {
            return;
        }
        // Touching outside does not close the dialog, and cancelling only dismisses it.
        OverallDialog.newInstance()
                .setContentText("是否发送该预约卡至群聊?")
                .setClickOutCancel(false).hideCancel(false)
                .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                    @Override
                    public void setCancelClick() {

                    }
                })
                .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                    @Override
                    public void setConfirmClick() {
                        Intent intent = new Intent();
                        // The caller receives the id as the String extra "myCreateReservationId"
                        // with result code 8.
                        intent.putExtra("myCreateReservationId", String.valueOf(reservationId));
                        setResult(8, intent);
                        finish();
                    }
                }).activityShow(getSupportFragmentManager());
    }

}
