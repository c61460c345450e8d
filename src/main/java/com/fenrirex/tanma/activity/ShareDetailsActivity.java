/*
 * Shows one shared remark: its author, post time, image banner, text, its group and its agree and
 * disagree counts, and lets the user vote, open the author's profile, join a group or share the
 * remark. onCreate binds the views and reads remarkId and groupId from the intent; initData then
 * requests the details, and the network callback posts to the UI thread to fill the views through
 * initDetailsView and initGroupTagList. Votes go through addRemarkGood, which changes the isGood
 * and isUnGood flags and the counts seeded by initDetailsView only after the server answers with
 * code 200. The parsed response in mRemarkDatailBean is shared state, and the share and join
 * handlers return early until it has loaded.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.GroupRemarkTagBean;
import com.fenrirex.tanma.bean.RemarkDatailBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnPageChangeAdapterListener;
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
import com.fenrirex.tanma.view.SuperBanner;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享详情
 */
public class ShareDetailsActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * These view fields are package-private so that the binder can assign them; they are null
     * before ButterKnife.bind runs and again after unbinding.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    ImageView ivDetailRemarkHead;
    ImageView ivDetailIsMember;
    TextView tvDetailRemarkName;
    TextView tvDetailRemarkTime;
    SuperBanner shareImageBanner;
    LinearLayout indicatorLyImage;
    TextView tvShareContent;
    ImageView ivShareDetailGood;
    ImageView ivShareDetailNoGood;
    ImageView ivShare;
    TextView tvshareGroupNull;
    LabelsView labelsShare;
    LinearLayout llshareBaseTag;
    NestedScrollView shareNS;
    ImageView ivRemarkAddHead;
    TextView tvRemarkAddTitle;
    TextView tvRemarkAddDesc;
    TextView tvRemarkAddGroup;
    LinearLayout llJoinGroup;
    LinearLayout llShareDetailsLoad;
    TextView tvShareDetailGood;
    TextView tvShareDetailNoGood;
    TextView tvImagePosition;
    RelativeLayout rlDetialGood;
    RelativeLayout rlDetailUngood;
    RelativeLayout rlShareToGroup;
    /**
     * The remark to show, read from the intent's remarkId extra; when it is empty, initData makes
     * no request.
     */
    private String mRemarkId;
    /**
     * Created on first use by dateFormat and reused after that.
     */
    private SimpleDateFormat mFormat;
    /**
     * The latest detail response. It is written on the network callback thread and read by the
     * click handlers, which need its data for sharing and joining.
     */
    private RemarkDatailBean mRemarkDatailBean;
    private String mCtime;
    private LoadDialog mLoadDialog;
    /**
     * Author id, name and avatar URL, saved by initDetailsView so that the avatar click can open
     * the profile with them.
     */
    private String mUserId;
    private String mUserHead;
    private String mUserName;
    private RequestOptions mOptions;
    /**
     * The current user's vote. The click handlers stop a vote for the opposite side while either
     * flag is set, so at most one is true; addRemarkGood changes them only after the server
     * accepts.
     */
    private boolean isGood = false;
    private boolean isUnGood = false;
    /**
     * The displayed agree and disagree counts. They are seeded from the response and then changed
     * by one locally after each accepted vote, without fetching again.
     */
    private int mGoodNums = 0;
    private int mGoodUnNums = 0;
    /**
     * The first image's width-to-height ratio, used to size the banner: bannerHeight = bannerWidth
     * / scale.
     */
    private float scale;
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Optional group context from the intent. It is URL-encoded into the request and share
     * parameters, or sent as an empty value when absent.
     */
    private String mGroupId;
    /**
     * The groups behind the label view, in label order, so a clicked label's position indexes into
     * this list.
     */
    private List<GroupRemarkTagBean> mMyGroupTagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before any setup so the whole creation is measured; the matching end call
        // comes last.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_share_details);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The extras are read before super.onCreate, so anything the base class's onCreate
        // triggers already sees the ids.
        mRemarkId = getIntent().getStringExtra("remarkId");
        mGroupId = getIntent().getStringExtra("groupId");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitleText.setText("分享");
    }

    @Override
    protected BasePresenter selectPresenter() {
        // There is no presenter; this screen makes its network calls directly.
        return null;
    }

    @Override
    protected void initData() {
        // The rounded-corner request option is built once and shared by both image loads; its 2 dp
        // radius is converted to pixels for the screen's density.
        if (mOptions == null)
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        // Without a remark id there is nothing to fetch, so the screen keeps its initial views.
        if (TextUtils.isEmpty(mRemarkId)) {
            return;
        }
        // The catch only logs, because URLEncoder with "UTF-8" declares this exception even though
        // the Java platform always supports that charset.
        try {
            getRemarkDetails();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转
     *
     * @param context
     * @param remarkId
     * @param groupId
     */
    public static void redirectTo(Context context, String remarkId, String groupId) {
        // Puts the ids under the same keys that onCreate reads. A null groupId is handled like an
        // empty one by the later TextUtils.isEmpty checks.
        Intent intent = new Intent(context, ShareDetailsActivity.class);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Fetches the remark. On HTTP success with code 200 it fills the views on the UI thread; on a
     * network failure it only hides the loading layout; otherwise nothing changes.
     */
    private void getRemarkDetails() throws UnsupportedEncodingException {
        // The id is checked again here because this method closes the screen when it is reached
        // without an id.
        if (TextUtils.isEmpty(mRemarkId)) {
            onBackPressed();
            return;
        }
        LogUtils.i("TESTPUSHREMARK", "AppUtil.getUserId():" + AppUtil.getUserId());
        LogUtils.i("TESTPUSHREMARK", "mRemarkId:" + mRemarkId);
        // user_id and remark_id are appended as they are, while group_id is URL-encoded or left
        // empty; for example, a group id "a b" is sent as group_id=a+b.
        TMNetWork.doGet("RemarkDetailsActivity", "/remark/getRemarkDetail?user_id=" + AppUtil.getUserId() + "&remark_id=" + mRemarkId + "&group_id="+(TextUtils.isEmpty(mGroupId)?"":URLEncoder.encode(mGroupId, "UTF-8")), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the UI thread, so view changes are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llShareDetailsLoad.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, because an OkHttp response body
                // can be consumed only once.
                final String str = response.body().string();
                LogUtils.i("TESTMYREMARK", str);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Parsed on the callback thread and stored in the shared field before posting,
                    // so the UI runnable reads the same object.
                    mRemarkDatailBean = NBSGsonInstrumentation.fromJson(gson, str, RemarkDatailBean.class);
                    if (mRemarkDatailBean != null && 200 == mRemarkDatailBean.getCode()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A 200 response can still lack data, and in that case no view is
                                // filled.
                                if (mRemarkDatailBean.getData() != null) {
                                    initDetailsView(mRemarkDatailBean.getData());
                                    // A null or empty group list shows the empty-groups text
                                    // instead of the labels.
                                    if (mRemarkDatailBean.getData().getGroup_data() != null && mRemarkDatailBean.getData().getGroup_data().size() > 0) {
                                        initGroupTagList(mRemarkDatailBean.getData().getGroup_data());
                                    } else {
                                        LogUtils.d("TETS1", "11111");
                                        tvshareGroupNull.setVisibility(View.VISIBLE);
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
     * Shows one label per group name, in list order, and opens the clicked group's chat.
     */
    private void initGroupTagList(List<GroupRemarkTagBean> groupData) {
        mMyGroupTagList = groupData;
        if (mMyGroupTagList == null) {
            return;
        }
        List<String> mGroupTags = new ArrayList<>();
        for (int i = 0; i < mMyGroupTagList.size(); i++) {
            mGroupTags.add(mMyGroupTagList.get(i).getGroup_name());
        }
        labelsShare.setVisibility(View.VISIBLE);
        labelsShare.setLabels(mGroupTags);
        labelsShare.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (mMyGroupTagList == null) {
                    return;
                }
                // The click is acted on only when the number of labels equals the list size, so
                // that position indexes the matching group.
                if (labelsShare.getChildCount() == mMyGroupTagList.size()) {
                    GroupChatActivity.redirectTo(ShareDetailsActivity.this,
                            mMyGroupTagList.get(position).getGroup_id(),
                            mMyGroupTagList.get(position).getGroup_name(), "", mMyGroupTagList.get(position).getGroup_url());
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                    // Reports the join-group event with the remark id and the chosen group's id
                    // and name.
                    UmCtEventUtils.upAddGroupEvent(mRemarkId, mMyGroupTagList.get(position).getGroup_id(), mMyGroupTagList.get(position).getGroup_name());
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name and holds the response's data object, not
     * the whole response.
     */
    private void initDetailsView(RemarkDatailBean.DataBean mRemarkDatailBean) {
        // The banner takes the full screen width; its height is set later, once the first image
        // has loaded and its ratio is known.
        bannerWidth = UIUtils.getScreenWidth(ShareDetailsActivity.this);
        mUserId = String.valueOf(mRemarkDatailBean.getUser_id());
        mUserName = String.valueOf(mRemarkDatailBean.getNickname());
        mUserHead = String.valueOf(mRemarkDatailBean.getAvatar_url());
        mCtime = String.valueOf(mRemarkDatailBean.getCtime());
        final List<String> shareImageList = mRemarkDatailBean.getRemark_img_url_data();
        // The counter starts at the first image over the total, for example 1/3 for three images.
        tvImagePosition.setText("1" + "/" + (shareImageList == null ? 0 : shareImageList.size()));
        if (shareImageList != null && shareImageList.size() > 0) {
            // Only the first image is fetched as a bitmap, to measure its proportions; the banner
            // itself is given the whole list below.
            Glide.with(UIUtils.getContext())
                    .asBitmap()
                    .load(shareImageList.get(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // For example, a 1080 px wide screen and an 800x600 first image give
                            // scale 1.333 and bannerHeight 810, so every page uses the first
                            // image's proportions.
                            scale = (float) resource.getWidth() / (float) resource.getHeight();
                            bannerHeight = (int) (bannerWidth / scale);
                            ViewGroup.LayoutParams layoutParams = shareImageBanner.getLayoutParams();
                            layoutParams.width = bannerWidth;
                            layoutParams.height = bannerHeight;
                            shareImageBanner.setLayoutParams(layoutParams);
                        }
                    });
            // The banner shows all the images with no autoplay and no wrap-around, and each page
            // change rewrites the counter as position+1 over the total; the third of five pages
            // shows 3/5.
            shareImageBanner.setDataOrigin(shareImageList)
                    .setViewPagerScroller(1000)
                    .setItemPadding(0)
                    .setImageType(2)
                    .setIndicatorLayoutParam(indicatorLyImage, R.drawable.indicator_orange_select, 6, 6, 10)
                    .setOnPageChangeListener(new OnPageChangeAdapterListener() {
                        @Override
                        public void onPageChange(int position) {
                            tvImagePosition.setText((position + 1) + "/" + shareImageList.size());
                        }
                    })
                    .closeAutoBanner(true)   //关闭自动轮播
                    .closeInfiniteSlide(true)   //关闭无限滑动
                    .start();
            // A single image needs no indicator and no counter; for more than one, both are shown.
            if (shareImageList.size() == 1) {
                indicatorLyImage.setVisibility(View.GONE);
                tvImagePosition.setVisibility(View.GONE);
            } else if (shareImageList.size() > 1) {
                indicatorLyImage.setVisibility(View.VISIBLE);
                tvImagePosition.setVisibility(View.VISIBLE);
            }
        }
        //昵称
        tvDetailRemarkName.setText(TextUtils.isEmpty(mUserName) ? "" : mUserName);
        //发布时间
        tvDetailRemarkTime.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), dateFormat(mRemarkDatailBean.getCtime())));
        // The avatar is loaded only when a URL is present; otherwise the view keeps whatever the
        // layout sets.
        if (!TextUtils.isEmpty(mUserHead)) {
            Glide.with(UIUtils.getContext()).load(mUserHead)
                    .apply(mOptions)
                    .error(R.mipmap.group_list_head_normal)
                    .placeholder(R.mipmap.group_list_head_normal)
                    .fallback(R.mipmap.group_list_head_normal)
                    .into(ivDetailRemarkHead);
        }
        // The loading layout is hidden once the main content has been set.
        llShareDetailsLoad.setVisibility(View.GONE);
        //内容
        tvShareContent.setText(mRemarkDatailBean.getRemark());
        // The group image shows the same default picture while loading, on error and for a null
        // URL.
        Glide.with(UIUtils.getContext()).load(mRemarkDatailBean.getGroup_url())
                .apply(mOptions)
                .error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal)
                .fallback(R.mipmap.group_list_head_normal)
                .into(ivRemarkAddHead);
        tvRemarkAddTitle.setText(mRemarkDatailBean.getGroup_name());
        tvRemarkAddDesc.setText("已有" + mRemarkDatailBean.getGroup_user_count() + "位志同道合的小伙伴在这里答疑解惑");
        // user_agree_type 1 sets isGood with the agree icon pressed, 2 sets isUnGood with the
        // disagree icon pressed, and any other value leaves both unset. The chosen side always
        // shows its number, while an unchosen side with a count of zero shows its text label
        // instead.
        if (mRemarkDatailBean.getUser_agree_type() == 1) {
            isGood = true;
            mGoodNums = mRemarkDatailBean.getAgree_num();
            mGoodUnNums = mRemarkDatailBean.getDeny_num();
            ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
            tvShareDetailGood.setText(String.valueOf(mGoodNums));
            ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
            tvShareDetailNoGood.setText(mGoodUnNums != 0 ? String.valueOf(mGoodUnNums) : "无用");
        } else if (mRemarkDatailBean.getUser_agree_type() == 2) {
            isUnGood = true;
            mGoodNums = mRemarkDatailBean.getAgree_num();
            mGoodUnNums = mRemarkDatailBean.getDeny_num();
            ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
            tvShareDetailGood.setText(mGoodNums != 0 ? String.valueOf(mGoodNums) : "有用");
            ivShareDetailNoGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
            tvShareDetailNoGood.setText(String.valueOf(mGoodUnNums));
        } else {
            mGoodNums = mRemarkDatailBean.getAgree_num();
            mGoodUnNums = mRemarkDatailBean.getDeny_num();
            ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
            tvShareDetailGood.setText(mGoodNums != 0 ? String.valueOf(mGoodNums) : "有用");
            ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
            tvShareDetailNoGood.setText(mGoodUnNums != 0 ? String.valueOf(mGoodUnNums) : "无用");
        }
        // The member badge is shown only when is_member is exactly 1.
        if (mRemarkDatailBean.getIs_member() == 1) {
            ivDetailIsMember.setVisibility(View.VISIBLE);
        } else {
            ivDetailIsMember.setVisibility(View.GONE);
        }
    }

    /**
     * Handles all six bound clicks, telling them apart by view id; an unknown id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.ivDetailRemarkHead:
                // "0" is treated like no user, so the profile opens only for a real id and only
                // when AppUtil.isDoubleClick() returns true.
                if (!TextUtils.isEmpty(mUserId) && !"0".equals(mUserId)) {
                    if (AppUtil.isDoubleClick()) {
                        PersonalHomePageActivity.redirectTo(this, mUserId, mUserName, mUserHead);
                        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                    }
                }
                break;
            case R.id.rl_detial_good:
                // Voting requires a login; without one, the login screen opens instead.
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(ShareDetailsActivity.this);
                    return;
                }
                // An existing disagree vote blocks agreeing. Clicking agree again after agreeing
                // sends type 0 to cancel; otherwise it sends type 1.
                if (isUnGood) {
                    return;
                }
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
            case R.id.rl_detail_ungood:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(ShareDetailsActivity.this);
                    return;
                }
                // This mirrors the agree case: an agree vote blocks this one, a second click
                // cancels with type 0, and a first click sends type 2.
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
            case R.id.rlShareToGroup:
                // The gate, the login check and the loaded-data check all have to pass before the
                // share dialog opens.
                if (AppUtil.isDoubleClick()) {
                    if (!AppUtil.checkUserLoginState()) {
                        LoginActivity.redirectTo(ShareDetailsActivity.this);
                        return;
                    }
                    // Every share option reads the remark's data, so nothing opens before the
                    // details have loaded.
                    if (mRemarkDatailBean == null || mRemarkDatailBean.getData() == null) {
                        return;
                    }
                    QuestionShareBottomDialog.newInstance().setTitleContent("转发至", "(对外转发后，可获得额外积分)").
                            setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                                @Override
                                public void onClickWxFriendsShare() {
                                    shareWxIdeaWeb("WX_FRIEND", mRemarkId, mRemarkDatailBean.getData().getRemark());
                                }

                                @Override
                                public void onClickWxShare() {
                                    shareWxIdeaWeb("WX_SESSION", mRemarkId, mRemarkDatailBean.getData().getRemark());
                                }

                                @Override
                                public void onClickAssociation() {
                                    String content = mRemarkDatailBean.getData().getRemark();
                                    // This takes the first image, or an empty string when the
                                    // remark has no images.
                                    List<String> imgList = mRemarkDatailBean.getData().getRemark_img_url_data();
                                    String imgUrl = (imgList == null || imgList.isEmpty()) ? "" : imgList.get(0);
                                    // looksNum is passed on as received, and the agree count is
                                    // converted to a string for the list screen.
                                    String looksNum = mRemarkDatailBean.getData().getRemark_looks_num();
                                    String agree = String.valueOf(mRemarkDatailBean.getData().getAgree_num());
                                    GroupShareShowListActivity.redirectToIdea(ShareDetailsActivity.this,
                                            mRemarkId, content, imgUrl, looksNum, agree, mGroupId);
                                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                }
                            }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
                }
                break;
            case R.id.tvRemarkAddGroup:
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(ShareDetailsActivity.this);
                    return;
                }
                if (mRemarkDatailBean != null && mRemarkDatailBean.getData() != null) {
                    GroupChatActivity.redirectTo(ShareDetailsActivity.this,
                            mRemarkDatailBean.getData().getGroup_id(), mRemarkDatailBean.getData().getGroup_name(), "", mRemarkDatailBean.getData().getGroup_url());
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Records the visit time before finishing, then uses a back transition that differs from
        // the forward one.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    //微信
    private void shareWxIdeaWeb(String mShareTo, String remarkId, final String mRemarkContent) {
        // Empty content shares nothing. Content longer than 40 characters is cut with substring(0,
        // 39), which keeps the first 39 characters; content of 40 or fewer is sent whole.
        if (!TextUtils.isEmpty(mRemarkContent)) {
            if (mRemarkContent.length() > 40) {
                String substring = mRemarkContent.substring(0, 39);
                try {
                    WeChatHelpUtils.shareRemarkWxWeb(mShareTo, "idea", remarkId, substring, null, "点击查看分享详情", !TextUtils.isEmpty(mGroupId) ? URLEncoder.encode(mGroupId, "UTF-8") : "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    WeChatHelpUtils.shareRemarkWxWeb(mShareTo, "idea", remarkId, mRemarkContent, null, "点击查看分享详情", !TextUtils.isEmpty(mGroupId) ? URLEncoder.encode(mGroupId, "UTF-8") : "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts seconds to milliseconds and round-trips the value through the pattern in the
     * default time zone, which drops the milliseconds; 1700000000 becomes 1700000000000 ms before
     * formatting. A parse failure returns null.
     */
    private Date dateFormat(long mTime) {
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        Long mTim = mTime * 1000;
        String mDate = mFormat.format(mTim);
        LogUtils.i(mDate);
        Date mDates = null;
        try {
            mDates = mFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDates;
    }

    /**
     * A single LoadDialog is created on first use and reused for every vote request.
     */
    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * type is 1 for agree, 2 for disagree and 0 to cancel the current vote. The progress dialog
     * stays up until the request completes either way.
     */
    private void addRemarkGood(final int type) throws UnsupportedEncodingException {
        showDialog();
        TMNetWork.doGet("RemarkDetailsActivity", "/remark/remarkAgree?user_id=" + AppUtil.getUserId() + "&remark_id=" + mRemarkId + "&type=" + type + "&group_id="+(TextUtils.isEmpty(mGroupId)?"":URLEncoder.encode(mGroupId, "UTF-8")), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llShareDetailsLoad.setVisibility(View.GONE);
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed for every response, before the status or the body is
                // checked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                String str = response.body().string();
                LogUtils.i("TESTMYREMARK", str);
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(str);
                        // getInt throws JSONException when code is missing or is not a number; the
                        // catch only logs, so the vote state stays unchanged.
                        if (200 == object.getInt("code")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Type 0 undoes whichever vote is set and lowers its count by
                                    // one; for example, an agree count of 5 with isGood becomes 4,
                                    // and a count that reaches 0 shows the text label.
                                    switch (type) {
                                        case 0:
                                            if (isGood) {
                                                isGood = false;
                                                mGoodNums -= 1;
                                                ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
                                                tvShareDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
                                            } else if (isUnGood) {
                                                isUnGood = false;
                                                mGoodUnNums -= 1;
                                                ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
                                                tvShareDetailNoGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                                            }
                                            break;
                                        case 1:
                                            // Type 1 is sent only while isGood is false, so this
                                            // toggle sets it to true, in step with the pressed
                                            // icon.
                                            isGood = !isGood;
                                            mGoodNums += 1;
                                            ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
                                            tvShareDetailGood.setText(String.valueOf(mGoodNums));
                                            UmCtEventUtils.upAgreeEvent("remark", "agree", mRemarkId);
                                            break;
                                        case 2:
                                            // Type 2 is sent only while isUnGood is false, so the
                                            // toggle sets it and the count rises by one.
                                            isUnGood = !isUnGood;
                                            mGoodUnNums += 1;
                                            ivShareDetailNoGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
                                            tvShareDetailNoGood.setText(String.valueOf(mGoodUnNums));
                                            UmCtEventUtils.upAgreeEvent("remark", "oppose", mRemarkId);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override wraps the superclass call in instrumentation begin and
        // end hooks and otherwise keeps the default behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
