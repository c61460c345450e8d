/*
 * Shows one remark fetched by id, then lets the user vote on it, share it, open its link, image,
 * author or groups. onCreate binds the views and reads the intent extras that redirectTo or
 * shareRedirectTo put there. initData starts the detail request, whose callback on the UI thread
 * calls initDetailsView and initGroupTagList; initDetailsView in turn fetches share-award counts
 * into a popup view inflated by initView. Taps arrive through onViewClicked, which sends vote
 * changes through addRemarkGood; that reply updates the shared isGood/isUnGood flags and counts.
 * EventBus events can close the screen or report a share receipt, and the visit is reported with
 * its start time from onPause, onDestroy and the link tap.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.GroupRemarkTagBean;
import com.fenrirex.tanma.bean.RemarkDatailBean;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides BaseActivity's initView, initData and initListener hooks and calls its visitTimeRecord
 * on back; selectPresenter returns null, so there is no presenter.
 */
public class RemarkDetailsActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.ivDetailIsMember)//是否是会员
    ImageView ivDetailIsMember;
    @BindView(R.id.ivDetailRemarkHead)
    ImageView ivDetailRemarkHead;
    @BindView(R.id.tvDetailRemarkName)
    TextView tvDetailRemarkName;
    @BindView(R.id.tvDetailRemarkTime)
    TextView tvDetailRemarkTime;
    @BindView(R.id.tvRemarkDetailContent)
    TextView tvRemarkDetailContent;

    @BindView(R.id.ivRemarkDetailLinkHead)
    ImageView ivRemarkDetailLinkHead;
    @BindView(R.id.tvRemarkDetailLinkTitle)
    TextView tvRemarkDetailLinkTitle;
    @BindView(R.id.llRemarkDetailWebView)
    LinearLayout llRemarkDetailWebView;

    @BindView(R.id.ivRemarkAddHead)
    ImageView ivRemarkAddHead;
    @BindView(R.id.tvRemarkAddTitle)
    TextView tvRemarkAddTitle;
    @BindView(R.id.tvRemarkAddDesc)
    TextView tvRemarkAddDesc;
    @BindView(R.id.tvRemarkAddGroup)
    TextView tvRemarkAddGroup;
    @BindView(R.id.llRemarkDetailsLoad)
    LinearLayout llRemarkDetailsLoad;
    @BindView(R.id.remarkNS)
    NestedScrollView remarkNS;
    @BindView(R.id.tvRemarkDetailGood)
    TextView tvRemarkDetailGood;
    @BindView(R.id.tvRemarkDetailUnGood)
    TextView tvRemarkDetailUnGood;
    @BindView(R.id.tvRemarkShareDetail)
    RelativeLayout tvRemarkShareDetail;
    @BindView(R.id.ivRemarkDetailGood)
    ImageView ivRemarkDetailGood;
    @BindView(R.id.llRemarkDetailGood)
    RelativeLayout llRemarkDetailGood;
    @BindView(R.id.ivRemarkDetailUnGood)
    ImageView ivRemarkDetailUnGood;
    @BindView(R.id.llRemarkDetailUnGood)
    RelativeLayout llRemarkDetailUnGood;
    @BindView(R.id.rlScrollMain)
    RelativeLayout rlScrollMain;
    @BindView(R.id.tvRemarkGroupNull)
    TextView tvRemarkGroupNull;
    @BindView(R.id.llRemarkDetailShare)
    LinearLayout llRemarkDetailShare;
    @BindView(R.id.llRemarkBanned)
    LinearLayout llRemarkBanned;
    @BindView(R.id.ivRemarkCoverPicture)
    ImageView ivRemarkCoverPicture;//图片
    @BindView(R.id.llRemarkCoverPicture)
    FrameLayout llRemarkCoverPicture;//框架布局
    @BindView(R.id.ll_remark_link)
    RelativeLayout llRemarkLink;//跳转链接
    @BindView(R.id.llRemarkBaseTag)
    LinearLayout llRemarkBaseTag;//整个标签布局
    @BindView(R.id.labelsRemark)
    LabelsView labelsRemark;//标签
    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    /**
     * Read from the intent in onCreate; mGroupId and mTransponderId stay null when the launch path
     * did not supply them.
     */
    private String mRemarkId, mGroupId, mTransponderId;
    //踏马页面参数名
    private String mPageName;
    //进入详情页面时间
    private String mStartTime;

    //窗口是否获得焦点
    private Boolean isFocus = false;

    /**
     * Set when a WeChat share option is tapped; the countDown timer's onFinish sets it back to
     * false.
     */
    private boolean mIsClickShare = false;
    /**
     * Dismissed and dropped by destroyPopupWindow, which both the countdown's onFinish and
     * onDestroy call.
     */
    private PopupWindow mPopupWindow;

    /**
     * Created lazily by showDialog and reused for every vote request.
     */
    private LoadDialog mLoadDialog;
    /**
     * Started by countDown and cancelled in onDestroy so its onFinish cannot run after the
     * activity is gone.
     */
    private CountDownTimer mTimer;
    /**
     * Built once in initData and shared by every Glide load here, so all images get the same
     * rounded-corner transform.
     */
    private RequestOptions mOptions;
    /**
     * Last parsed detail response; click handlers null-check it and its data because a tap can
     * come before the request returns.
     */
    private RemarkDatailBean mRemarkDatailBean;
    /**
     * Set only when the detail carries an image URL; the cover-picture tap previews it.
     */
    private String mRemarkImageUrl;

    /**
     * Filled from the detail data by initDetailsView; mCtime is also sent with the share-award
     * request.
     */
    private String mUserId, mCtime;
    private String mUserName;
    private String mUserHead;
    /**
     * Created on first use by dateFormat and reused afterwards.
     */
    private SimpleDateFormat mFormat;
    /**
     * Group list behind the labels; a label's position is used as an index into it.
     */
    private List<GroupRemarkTagBean> mMyGroupTagList;

    /**
     * Dismissed and dropped by destorySharePopupWindow in onDestroy.
     */
    private PopupWindow sharePopupWindow;

    /**
     * Counters inside contentView, found in initView and written by getShareAward.
     */
    private TextView shareUserCount;
    private TextView shareAdwardCount;

    /**
     * Inflated once in initView from share_guide_pop_item with no parent.
     */
    private View contentView;//弹窗视图

    private LinearLayout layout_close;

    /**
     * Last values read by getShareAward.
     */
    private int shareCount, awardCount;

    /**
     * Horizontal margin in dp on each side of the cover image; doubled and converted to pixels
     * below.
     */
    int padding = 13;
    int spacePx = UIUtils.dp2px(padding) * 2;
    /**
     * Width the cover image is stretched to: screen width minus both margins. With a 1080 px
     * screen and 13 dp equal to 39 px, that is 1080 - 78 = 1002. Computed as a field initializer,
     * so it uses the screen width at construction.
     */
    private int imageWidth = UIUtils.getScreenWidth(UIUtils.getContext()) - spacePx;


    /**
     * Reports a visit with an empty end time each time the screen pauses, but only when a page
     * name came with the intent, which shareRedirectTo never supplies.
     */
    @Override
    protected void onPause() {
        LogUtils.i("TESTHOMEMAIN", "点评失去");
        //跳转页面、加载、离开当前页面、操作等行为
        if (!TextUtils.isEmpty(mPageName))
            UmCtEventUtils.visitRemark(mPageName, mStartTime,
                    "", mRemarkId, "");

        super.onPause();

    }

    @Override
    protected void onDestroy() {
        LogUtils.i("TESTHOMEMAIN", "点评销毁");
        // Reports the visit again with the current time as end time, without onPause's page-name
        // check.
        UmCtEventUtils.visitRemark(mPageName, mStartTime, AppUtil.getTenTime(),
                mRemarkId, "");
        // Pairs with the register call in onCreate; without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);

        // Cancelling stops a pending countdown from calling destroyPopupWindow after destruction;
        // the field is nulled so the check stays meaningful.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Both popups are dismissed so no window stays attached to the destroyed activity.
        destroyPopupWindow();
        destorySharePopupWindow();
        super.onDestroy();
    }

    /**
     * The current user's vote: isGood for agree, isUnGood for deny. They are set from
     * user_agree_type in initDetailsView and flipped only after a successful vote request; the
     * click handler refuses a vote on one side while the other is set.
     */
    private boolean isGood, isUnGood;
    /**
     * Displayed agree and deny counts, adjusted locally by one per successful vote rather than
     * refetched.
     */
    private int mGoodNums, mGoodUnNums;

    //这个方法可以作为判断页面是否在可见范围
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Tracks whether this window currently has focus, which the comment above uses as a
        // visibility signal.
        isFocus = hasFocus;
        Log.e("hasFocus", hasFocus + "");
    }

    /**
     * 销毁PopupWindow
     */
    private void destroyPopupWindow() {
        // The null check and reset make it harmless to call this from both the countdown and
        // onDestroy.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    private void destorySharePopupWindow() {
        if (sharePopupWindow != null) {
            sharePopupWindow.dismiss();
            sharePopupWindow = null;
        }
    }

    /**
     * Two-second one-shot timer with ticks every second that do nothing; onFinish closes the popup
     * and clears the share flag.
     */
    private void countDown() {
        mTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                destroyPopupWindow();
                mIsClickShare = false;
            }
        };
        mTimer.start();
    }


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before any layout work so it covers all of onCreate; activityCreateEndIns
        // closes it at the end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Views are inflated and bound before super.onCreate, so the fields are already set for
        // anything the base class runs during it.
        setContentView(R.layout.activity_remark_detail);
        ButterKnife.bind(this);

        // finish() only schedules the close; the rest of onCreate still runs, including EventBus
        // registration, which onDestroy later undoes.
        checkUserIsBanned();
        EventBus.getDefault().register(this);
        // Extras come from redirectTo (remark, group, page name) or shareRedirectTo (remark,
        // transponder); any extra not supplied is null.
        mRemarkId = getIntent().getStringExtra("remarkId");
        mGroupId = getIntent().getStringExtra("groupId");
        mTransponderId = getIntent().getStringExtra("transponderId");
        mPageName = getIntent().getStringExtra("pageName");

        // Start time of this visit, used by every visit report the screen sends.
        mStartTime = AppUtil.getTenTime();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    //判断用户是否被禁止
    private void checkUserIsBanned() {
        // A stored banned flag of 1 closes the screen right away.
        if (MySharedPreferences.getUserIsBanned(UIUtils.getContext()) == 1) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent event) {
        if (event == null) {
            return;
        }
        // Another component can close this screen by posting a SwitchFragmentEvent named
        // switchFragment; delivery is on the main thread, so finish runs there.
        if ("switchFragment".equals(event.getEvent())) {
            finish();
        }

    }

    /**
     * Launch from inside the app; the page name is also sent as a click-point event right after
     * startActivity.
     */
    public static void redirectTo(Context ctx, String remarkId, String groupId,
                                  String pageName) {
        Intent intent = new Intent(ctx, RemarkDetailsActivity.class);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("pageName", pageName);
        ctx.startActivity(intent);
        UmCtEventUtils.clickPointEvent("visit_remark_detail_event", pageName);
    }

    /**
     * Launch from a shared link. No group id or page name is passed, so group_id is sent empty and
     * onPause skips its report, while the transponder id enables the share-receipt report in
     * loginStateEvent.
     */
    public static void shareRedirectTo(Context ctx, String remarkId, String transponderId) {
        Intent intent = new Intent(ctx, RemarkDetailsActivity.class);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("transponderId", transponderId);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitleText.setText("点评");
        // The award popup's content is inflated here once, so getShareAward can fill its counters
        // before any popup shows it.
        contentView = View.inflate(this, R.layout.share_guide_pop_item, null);
        shareUserCount = contentView.findViewById(R.id.tv_share_user_count);
        shareAdwardCount = contentView.findViewById(R.id.tv_share_adward_count);
        layout_close = contentView.findViewById(R.id.layout_close);
    }

    @Override
    protected void initData() {

        // Options are built only once even if initData runs again.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        // With no remark id nothing is requested and the screen keeps its initial layout.
        if (TextUtils.isEmpty(mRemarkId)) {
            return;
        }
        // UTF-8 is always supported in Java, so this catch is not expected to run.
        try {
            getRemarkDetails();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void getRemarkDetails() throws UnsupportedEncodingException {
        // Repeats initData's guard, but here a missing id closes the screen through onBackPressed.
        if (TextUtils.isEmpty(mRemarkId)) {
            onBackPressed();
            return;
        }
        LogUtils.i("TESTPUSHREMARK", "AppUtil.getUserId():" + AppUtil.getUserId());
        LogUtils.i("TESTPUSHREMARK", "mRemarkId:" + mRemarkId);
        // Only the group id is URL-encoded; a null or empty group id is sent as an empty group_id.
        TMNetWork.doGet("RemarkDetailsActivity", "/remark/getRemarkDetail?user_id=" + AppUtil.getUserId()
                + "&remark_id=" + mRemarkId + "&group_id=" + (TextUtils.isEmpty(mGroupId) ? "" :
                URLEncoder.encode(mGroupId, "UTF-8")), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                //连接服务器失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A connection failure only hides the loading layout; no message is shown.
                        llRemarkDetailsLoad.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read once, so it is read before the status check and logged
                // either way.
                String str = response.body().string();
                LogUtils.i("TESTMYREMARK", str);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mRemarkDatailBean = NBSGsonInstrumentation.fromJson(gson, str, RemarkDatailBean.class);

                    // Only an HTTP success whose code field is 200 changes the screen; any other
                    // answer leaves the loading layout as it is.
                    if (mRemarkDatailBean != null && 200 == mRemarkDatailBean.getCode()) {
                        // View updates are posted with runOnUiThread, as in every network callback
                        // of this class.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (mRemarkDatailBean.getData() != null) {

                                    // Details first, then groups; initDetailsView also starts the
                                    // share-award request.
                                    initDetailsView(mRemarkDatailBean.getData());

                                    // A missing or empty group list shows the no-group text
                                    // instead of labels.
                                    if (mRemarkDatailBean.getData().getGroup_data() != null &&
                                            mRemarkDatailBean.getData().getGroup_data().size() > 0) {
                                        initGroupTagList(mRemarkDatailBean.getData().getGroup_data());
                                    } else {
                                        LogUtils.d("TETS1", "11111");
                                        tvRemarkGroupNull.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Keeps the list so a label tap can look up its group by position, then shows one label per
     * group name in list order.
     */
    private void initGroupTagList(List<GroupRemarkTagBean> group_data) {
        mMyGroupTagList = group_data;
        if (mMyGroupTagList == null) {
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < mMyGroupTagList.size(); i++) {
            labels.add(mMyGroupTagList.get(i).getGroup_name());
        }
        labelsRemark.setVisibility(View.VISIBLE);
        labelsRemark.setLabels(labels);
        // 设置点击监听器
        labelsRemark.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (mMyGroupTagList == null) {
                    return;
                }

                // Opens a group only when the label count equals the list size, so position is a
                // valid index into mMyGroupTagList.
                if (labelsRemark.getChildCount() == mMyGroupTagList.size()) {
                    GroupChatActivity.redirectTo(RemarkDetailsActivity.this,
                            mMyGroupTagList.get(position).getGroup_id(),
                            mMyGroupTagList.get(position).getGroup_name(), "",
                            mMyGroupTagList.get(position).getGroup_url(), getLocalClassName());
                    // Called right after starting the next activity so the custom slide animation
                    // replaces the default transition.
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);

                    // Reported after navigation with this remark id and the chosen group's id and
                    // name.
                    UmCtEventUtils.upAddGroupEvent(mRemarkId,
                            mMyGroupTagList.get(position).getGroup_id(),
                            mMyGroupTagList.get(position).getGroup_name());
                }
            }
        });
    }

    /**
     * Turns a seconds timestamp into a Date by formatting and parsing it again in the default time
     * zone, which drops any fraction of a second; ctime 1 becomes 1000 ms first. Returns null if
     * parsing fails.
     */
    private Date dateFormat(long ctime) {
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        Long time = ctime * 1000L;
        String times = mFormat.format(time);
        LogUtils.i(times);
        Date date = null;
        try {
            date = mFormat.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Converts pixels to dp: divide by screen density, add 0.5, then truncate, so 90 px at density
     * 3.0 gives 30.5 and then 30.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void initDetailsView(RemarkDatailBean.DataBean dataBean) {
        // String.valueOf makes text of each value; an mUserId of "0" turns off the avatar tap.
        mUserId = String.valueOf(dataBean.getUser_id());
        mUserName = String.valueOf(dataBean.getNickname());
        mUserHead = String.valueOf(dataBean.getAvatar_url());
        mCtime = String.valueOf(dataBean.getCtime());
        tvDetailRemarkName.setText(TextUtils.isEmpty(mUserName) ? "" : mUserName);
        tvDetailRemarkTime.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), dateFormat(dataBean.getCtime())));

        // The avatar load is skipped for an empty URL; placeholder, error and fallback all show
        // the default head image.
        if (!TextUtils.isEmpty(mUserHead)) {
            Glide.with(UIUtils.getContext()).load(mUserHead).apply(mOptions).error(R.mipmap.group_list_head_normal).
                    placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal).into(ivDetailRemarkHead);
        }

        //判断是否有图片
        if (!TextUtils.isEmpty(dataBean.getRemark_img_url())) {
            mRemarkImageUrl = dataBean.getRemark_img_url();
            llRemarkCoverPicture.setVisibility(View.VISIBLE);
            // The LayoutParams are taken before the async load so the callback resizes that same
            // params object.
            final ViewGroup.LayoutParams para = ivRemarkCoverPicture.getLayoutParams();
            // SIZE_ORIGINAL asks for the full decoded bitmap, so pictureSize gets the source width
            // and height rather than the view's.
            Glide.with(UIUtils.getContext()).asBitmap().load(mRemarkImageUrl).apply(mOptions).centerCrop()
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap arg0, @Nullable Transition<? super Bitmap> arg1) {
                            int height = arg0.getHeight();
                            int width = arg0.getWidth();
                            pictureSize(arg0, height, width, ivRemarkCoverPicture, para);
                        }
                    });
        }


        // An is_banned of 0 shows the banned layout, hides the content and share bar, and returns
        // early, so content text, votes, member badge and the share-award request are skipped.
        if (dataBean.getIs_banned() == 0) {
            remarkNS.setVisibility(View.GONE);
            llRemarkDetailShare.setVisibility(View.GONE);
            llRemarkBanned.setVisibility(View.VISIBLE);
            llRemarkDetailsLoad.setVisibility(View.GONE);
            return;
        } else {
            // Both branches hide the loading layout, since the data has arrived.
            llRemarkBanned.setVisibility(View.GONE);
            remarkNS.setVisibility(View.VISIBLE);
            llRemarkDetailShare.setVisibility(View.VISIBLE);
            llRemarkDetailsLoad.setVisibility(View.GONE);
        }


        tvRemarkDetailContent.setText(dataBean.getRemark());
        // An empty title falls back to a fixed placeholder link text.
        tvRemarkDetailLinkTitle.setText(TextUtils.isEmpty(dataBean.getTitle()) ?
                "精彩链接&等你查看....." : dataBean.getTitle());
        Glide.with(UIUtils.getContext()).load(dataBean.getImg_url()).apply(mOptions).
                error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).
                fallback(R.mipmap.group_list_head_normal).into(ivRemarkDetailLinkHead);
        // The group's avatar, name and member count fill the add-group card.
        Glide.with(UIUtils.getContext()).load(dataBean.getGroup_url()).apply(mOptions).
                error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).
                fallback(R.mipmap.group_list_head_normal).into(ivRemarkAddHead);
        tvRemarkAddTitle.setText(dataBean.getGroup_name());
        tvRemarkAddDesc.setText("已有" + dataBean.getGroup_user_count() + "位志同道合的小伙伴在这里答疑解惑");

        // user_agree_type 1 means the user agreed, 2 means denied, anything else means no vote.
        // The chosen side gets the pressed icon and always shows its number; an unchosen side with
        // count 0 shows its label text instead of 0.
        if (dataBean.getUser_agree_type() == 1) {
            isGood = true;
            mGoodNums = dataBean.getAgree_num();
            mGoodUnNums = dataBean.getDeny_num();
            ivRemarkDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
            tvRemarkDetailGood.setText(String.valueOf(mGoodNums));
            ivRemarkDetailUnGood.setImageResource(R.mipmap.remark_no_good_ic);
            tvRemarkDetailUnGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
        } else if (dataBean.getUser_agree_type() == 2) {
            isUnGood = true;
            mGoodNums = dataBean.getAgree_num();
            mGoodUnNums = dataBean.getDeny_num();
            ivRemarkDetailGood.setImageResource(R.mipmap.remark_good_ic);
            tvRemarkDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
            ivRemarkDetailUnGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
            tvRemarkDetailUnGood.setText(String.valueOf(mGoodUnNums));
        } else {
            mGoodNums = dataBean.getAgree_num();
            mGoodUnNums = dataBean.getDeny_num();
            ivRemarkDetailGood.setImageResource(R.mipmap.remark_good_ic);
            tvRemarkDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
            ivRemarkDetailUnGood.setImageResource(R.mipmap.remark_no_good_ic);
            tvRemarkDetailUnGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
        }

        // Member badge shows only for an is_member of 1.
        if (dataBean.getIs_member() == 1) {
            ivDetailIsMember.setVisibility(View.VISIBLE);
        } else {
            ivDetailIsMember.setVisibility(View.GONE);
        }
        // Fetched only for remarks that pass the is_banned check, after mCtime has been set above.
        getShareAward();
    }

    /**
     * Picks a display shape from the bitmap's width-to-height ratio and crops from the top-left
     * corner when the ratio is extreme. The result is stretched to imageWidth with FIT_XY, with
     * the view height derived from the chosen ratio. Width and height are written onto the view's
     * existing LayoutParams object.
     */
    public void pictureSize(Bitmap bitmap, int height, int width, ImageView pictureIc, ViewGroup.LayoutParams para) {
        // Float division, so 1000×500 gives 2.0 rather than an integer.
        float rate = (float) width / height;

        // Very wide: keep a 3:1 region. A 900×300 bitmap (rate 3.0) is cropped to 900×300 and
        // shown imageWidth/3 high, e.g. 1002/3 = 334.
        if (rate >= 3) {
            Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, height * 3, height, null, false);
            int newWidth = imageWidth;
            int newHeight = newWidth / 3;
            para.width = newWidth;
            para.height = newHeight;
            pictureIc.setImageBitmap(mBitmap);
            pictureIc.setScaleType(ImageView.ScaleType.FIT_XY);

        } else if (3 > rate && rate >= 2.5) {
            // Between 2.5 and 3: an 810×300 bitmap (rate 2.7) is cropped to 750×300 and shown
            // imageWidth/2.5 high.
            Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (height * 2.5), height, null, false);
            int newWidth = imageWidth;
            int newHeight = (int) (newWidth / 2.5);
            para.width = newWidth;
            para.height = newHeight;
            pictureIc.setImageBitmap(mBitmap);
            pictureIc.setScaleType(ImageView.ScaleType.FIT_XY);

        } else if (2.5 > rate && rate > 0.4) {

            // Moderate ratios keep the whole bitmap; 1000×500 is shown imageWidth/2 high, e.g.
            // 501.
            int newWidth = imageWidth;
            int newHeight = (int) (newWidth / rate);
            para.width = newWidth;
            para.height = newHeight;
            pictureIc.setImageBitmap(bitmap);
            pictureIc.setScaleType(ImageView.ScaleType.FIT_XY);

        } else if (0.4 >= rate && rate > 0) {

            // Tall: keep the top region with ratio 0.4. A 250×1000 bitmap (rate 0.25) is cropped
            // to 250×625 and shown imageWidth×2.5 high.
            Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, (int) (width / 0.4), null, false);
            int newWidth = imageWidth;
            int newHeight = (int) (newWidth / 0.4);
            para.width = newWidth;
            para.height = newHeight;
            pictureIc.setImageBitmap(mBitmap);
            pictureIc.setScaleType(ImageView.ScaleType.FIT_XY);

        } else if (0.3 >= rate && rate > 0) {

            Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, width * 3, null, false);
            int newWidth = imageWidth;
            int newHeight = newWidth * 3;
            para.width = newWidth;
            para.height = newHeight;
            pictureIc.setImageBitmap(mBitmap);
            pictureIc.setScaleType(ImageView.ScaleType.FIT_XY);

        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for all nine clickable ids bound in bind; cases that act on user data first send
     * logged-out users to LoginActivity.
     */
    @OnClick({R.id.tvTitleBack, R.id.ivDetailRemarkHead, R.id.llRemarkDetailWebView,
            R.id.llRemarkDetailGood, R.id.llRemarkDetailUnGood,
            R.id.tvRemarkShareDetail, R.id.ll_remark_link, R.id.ivRemarkCoverPicture, R.id.ll_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            // The author's page opens only when the user id is known and not "0".
            case R.id.ivDetailRemarkHead:
                //点评用户头像
                if (!TextUtils.isEmpty(mUserId) && !"0".equals(mUserId)) {
                    // Proceeds only when AppUtil.isDoubleClick() returns true; otherwise the tap
                    // is dropped.
                    if (!AppUtil.isDoubleClick()) {
                        return;
                    }
                    PersonalHomePageActivity.redirectTo(RemarkDetailsActivity.this, mUserId,
                            mUserName, mUserHead);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
            case R.id.ivRemarkCoverPicture:
                //放大图片
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // Without an image URL there is nothing to preview.
                if (TextUtils.isEmpty(mRemarkImageUrl)) {
                    return;
                }

                // ImagePreview is a shared instance configured per call: one image at index 0,
                // with the download button hidden.
                ImagePreview
                        .getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImage(mRemarkImageUrl)
                        .start();
                break;
            case R.id.llRemarkDetailWebView:
                break;
            case R.id.llRemarkDetailGood:
                //有用
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // An existing deny blocks agree; the user must cancel the deny first.
                if (isUnGood) {
                    return;
                }
                // Agree toggles. If already agreed it sends 0 to cancel, otherwise 1. For example,
                // isGood true with 5 agrees sends 0, and on success isGood becomes false and 4 is
                // shown.
                if (isGood) {
                    try {
                        addRemarkGood(0);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        addRemarkGood(1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.llRemarkDetailUnGood:
                //无用
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // Mirror of the agree case: an existing agree blocks deny, an existing deny is
                // cancelled with 0, otherwise 2 is sent.
                if (isGood) {
                    return;
                }
                if (isUnGood) {
                    try {
                        addRemarkGood(0);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        addRemarkGood(2);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tvRemarkShareDetail:
                //分享
                if (!AppUtil.isDoubleClick()) {
                    return;
                }
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // Sharing needs the loaded detail, because the title and remark text come from it.
                if (mRemarkDatailBean == null ||
                        mRemarkDatailBean.getData() == null) {
                    return;
                }
                // The three options report share types "1", "2" and "3"; only the two WeChat
                // options set mIsClickShare.
                QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                    @Override
                    public void onClickWxFriendsShare() {
                        mIsClickShare = true;
                        shareWxRemarkWeb("WX_FRIEND", mRemarkId,
                                mRemarkDatailBean.getData().getTitle(),
                                null,
                                mRemarkDatailBean.getData().getRemark());
                        UmCtEventUtils.upShareEvent("remark", "1", mRemarkId);
                    }

                    @Override
                    public void onClickWxShare() {
                        mIsClickShare = true;
                        shareWxRemarkWeb("WX_SESSION", mRemarkId,
                                mRemarkDatailBean.getData().getTitle(),
                                null,
                                mRemarkDatailBean.getData().getRemark());
                        UmCtEventUtils.upShareEvent("remark", "2", mRemarkId);
                    }

                    @Override
                    public void onClickAssociation() {
                        // Sharing to groups hands the remark and group ids to another screen.
                        GroupShareShowListActivity.redirectToRemark(RemarkDetailsActivity.this, mRemarkId, mGroupId);
                        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                        UmCtEventUtils.upShareEvent("remark", "3", mRemarkId);
                    }
                }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
                UmCtEventUtils.clickPointEvent("click_share_event", "RemarkDetailsActivity");
                break;
            case R.id.ll_group:
                //添加话题
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // Opens the remark's own group with the same analytics as a label tap, plus a
                // click-point event.
                if (mRemarkDatailBean != null && mRemarkDatailBean.getData() != null) {
                    GroupChatActivity.redirectTo(this,
                            mRemarkDatailBean.getData().getGroup_id(), mRemarkDatailBean.getData().getGroup_name(), "",
                            mRemarkDatailBean.getData().getGroup_url(), getLocalClassName());
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                    UmCtEventUtils.upAddGroupEvent(mRemarkId,
                            mRemarkDatailBean.getData().getGroup_id(),
                            mRemarkDatailBean.getData().getGroup_name());

                    UmCtEventUtils.clickPointEvent("add_group_event", "RemarkDetailsActivity");
                }
                break;
            case R.id.ll_remark_link:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                // Opens the link together with its group info; this visit report carries the link
                // URL and an end time.
                if (mRemarkDatailBean != null && mRemarkDatailBean.getData() != null) {
                    //点评链接
                    TanMaWebView.redirectToGroupMess(this, mRemarkDatailBean.getData().getUrl(),
                            mRemarkDatailBean.getData().getTitle(), mRemarkDatailBean.getData().getGroup_id(),
                            mRemarkDatailBean.getData().getGroup_url(),
                            mRemarkDatailBean.getData().getGroup_name(),
                            String.valueOf(mRemarkDatailBean.getData().getGroup_user_count()),
                            "RemarkDetailsActivity");
                    UmCtEventUtils.visitRemark(mPageName, mStartTime,
                            AppUtil.getTenTime(), mRemarkId,
                            mRemarkDatailBean.getData().getUrl());
                    UmCtEventUtils.clickPointEvent("visit_link_detail_event", "RemarkDetailsActivity");
                }

                break;
        }
    }

    /**
     * Shares only when the summary has text; an empty summary sends nothing. A summary over 40
     * characters is cut to its first 39, so 50 characters become 39, while exactly 40 stays whole.
     */
    private void shareWxRemarkWeb(String type, String id, String title, Bitmap bit, String summary) {

        if (!TextUtils.isEmpty(summary)) {
            if (summary.length() > 40) {
                String sum = summary.substring(0, 39);
                try {
                    // bit is passed through as given; both callers here pass null.
                    WeChatHelpUtils.shareRemarkWxWeb(type, "remark",
                            id, title, bit, sum,
                            TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    WeChatHelpUtils.shareRemarkWxWeb(type, "remark",
                            id, title, bit, summary,
                            TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //弹出dialog
    private void showDialog() {
        // The dialog is created once and then reused for later requests.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * Sends a vote change: 0 cancels, 1 agrees and 2 denies. Flags, counts and icons change only
     * after the server answers with code 200. Any other answer only closes the dialog.
     */
    private void addRemarkGood(int type) throws UnsupportedEncodingException {
        showDialog();
        // Same URL pattern as the detail request; type is the vote code, and only the group id is
        // encoded.
        TMNetWork.doGet("RemarkDetailsActivity", "/remark/remarkAgree?user_id=" + AppUtil.getUserId() +
                "&remark_id=" + mRemarkId + "&type=" + type + "&group_id=" +
                (TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8")), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                //连接服务器失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A connection failure closes the dialog and hides the loading layout;
                        // flags and counts stay unchanged.
                        llRemarkDetailsLoad.setVisibility(View.GONE);
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.i("TESTMYREMARK", str);
                // The dialog is closed for every response, before the status or code is checked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                // A failed HTTP status or a code other than 200 leaves flags, counts and icons
                // unchanged.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // getInt throws JSONException when code is missing or not a number; the
                        // catch below absorbs it.
                        int code = jsonObject.getInt("code");
                        if (200 == code) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // type is the method parameter captured by the inner class;
                                    // the screen moves one step to match what the server accepted.
                                    switch (type) {
                                        case 0:
                                            // Cancel undoes whichever vote is active, checking
                                            // agree first; the click path sends 0 only while
                                            // exactly one flag is set.
                                            if (isGood) {
                                                isGood = !isGood;
                                                mGoodNums--;
                                                ivRemarkDetailGood.setImageResource(R.mipmap.remark_good_ic);
                                                tvRemarkDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
                                            } else if (isUnGood) {
                                                isUnGood = !isUnGood;
                                                mGoodUnNums--;
                                                ivRemarkDetailUnGood.setImageResource(R.mipmap.remark_no_good_ic);
                                                tvRemarkDetailUnGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                                            }
                                            break;
                                        case 1:
                                            // The click path sends 1 only while isGood is false,
                                            // so the flip makes it true; the count rises by one
                                            // and the number is always shown.
                                            isGood = !isGood;
                                            mGoodNums++;
                                            ivRemarkDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
                                            tvRemarkDetailGood.setText(String.valueOf(mGoodNums));
                                            UmCtEventUtils.upAgreeEvent("remark", "agree", mRemarkId);
                                            break;
                                        case 2:
                                            // Same as agree for deny: isUnGood becomes true and
                                            // the deny count rises by one.
                                            isUnGood = !isUnGood;
                                            mGoodUnNums++;
                                            ivRemarkDetailUnGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
                                            tvRemarkDetailUnGood.setText(String.valueOf(mGoodUnNums));
                                            UmCtEventUtils.upAgreeEvent("remark", "oppose", mRemarkId);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    // 微信分享成功登录监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent event) {
        if (event == null) {
            return;
        }
        // After a successful login, and only when the screen came from a share with both ids,
        // reports that this user received the share.
        if (event.isSuccess() && !TextUtils.isEmpty(mTransponderId) &&
                !TextUtils.isEmpty(mRemarkId)) {
            // Ids are sent without URL encoding; a failure is ignored and the answer is only
            // logged.
            TMNetWork.doGet("RemarkDetailsActivity", "/share/receiveShare?transponder_id=" + mTransponderId +
                    "&receiver_id=" + AppUtil.getUserId() + "&remark_id=" + mRemarkId, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //连接服务器失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    LogUtils.i("TESTQWDQWDQ", "点评转发链上报成功：" + str);
                }
            });
        }
    }

    /**
     * 获取分享奖励数据
     */
    private void getShareAward() {
        // Asks for share counts by remark id and mCtime; on HTTP success it reads
        // data.share_user_count and data.award_num_count into the fields and the popup texts.
        TMNetWork.doGet("RemarkDetailsActivity", "/share/getShareAward?remark_id=" + mRemarkId + "&ctime=" + mCtime, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                //连接服务器失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A connection failure here also hides the loading layout.
                        llRemarkDetailsLoad.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.i("TESTMYREMARK1", str);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // A missing data object or key throws JSONException, which is caught below
                        // and leaves the earlier values in place.
                        JSONObject object = jsonObject.getJSONObject("data");
                        shareCount = object.getInt("share_user_count");
                        awardCount = object.getInt("award_num_count");
                        // These counters live in contentView, so initView must already have
                        // inflated it when this response arrives.
                        shareUserCount.setText("" + shareCount);
                        shareAdwardCount.setText(awardCount + "元");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Lets the base class record the visit time under this activity's local class name before
        // closing.
        super.visitTimeRecord(getLocalClassName());

        finish();
        // Called after finish so the reverse animation applies to the closing screen.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the instrumentation agent, then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps super with agent begin and end calls so the base-class
        // work in between is measured.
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
        // Start and stop are reported to the agent's application state monitor, which tracks
        // whether the app is in the foreground.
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
