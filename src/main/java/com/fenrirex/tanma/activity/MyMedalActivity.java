/*
 * Shows a user's medals: a header line with the medal count and rank figure, the user's avatar,
 * and a swipeable pager of medal cards. The user id comes from the launching intent, and initData
 * fetches the medal list only when that id is non-empty. The network callback parses the reply off
 * the main thread and posts UI updates back with runOnUiThread. When the id matches the signed-in
 * user, three medal flags are saved to preferences and a success event is posted. The progress
 * layout is hidden after a failure and after a response is handled.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.MedalBannerAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.MeMedalBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.custom.MedalViewPagerScroller;
import com.fenrirex.tanma.custom.ZoomOutPageTransformer;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields annotated with BindView are filled by the generated binder during ButterKnife.bind and
 * cleared by its unbinder; the other fields hold the fetched data and the pager helpers.
 */
public class MyMedalActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.ivMedalHead)
    ImageView ivMedalHead;
    @BindView(R.id.tvMedalData)
    TextView tvMedalData;
    @BindView(R.id.vpMedal)
    ViewPager vpMedal;
    @BindView(R.id.rlMedalPb)
    LinearLayout rlMedalPb;

    private MedalBannerAdapter mMedalBannerAdapter;
    /**
     * Written on the network thread in onResponse and read on the main thread inside the posted
     * Runnable.
     */
    private MeMedalBean mMeMedalBean;
    private MedalViewPagerScroller mMedalViewPagerScroller;
    private String mHead;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_my_medal);
        ButterKnife.bind(this);
        // finish() only schedules the activity to close, so for a banned user onCreate still runs
        // to its end, including super.onCreate.
        checkUserIsBanned();
        Intent intent = getIntent();
        // Read before super.onCreate so that mUserId is already set by the time initData checks
        // it.
        mUserId = intent.getStringExtra("userId");

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkUserIsBanned() {
        int isBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == isBanned){
            finish();
        }
    }

    /**
     * Sets the swipe duration on a single scroller that is created on first use and reused
     * afterwards (initAdapter passes 1000), then installs that scroller into vpMedal.
     */
    public void setViewPagerScroller(int duration) {
        if (mMedalViewPagerScroller == null) {
            mMedalViewPagerScroller = new MedalViewPagerScroller(this);
        }
        mMedalViewPagerScroller.setScrollDuration(duration);
        updateViewPagerScroller();
    }

    private void updateViewPagerScroller() {
        try {
            // ViewPager keeps its scroller in a private field, so it is replaced through
            // reflection; if the field is missing or inaccessible, the pager keeps its own
            // scroller and the duration has no effect.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(vpMedal, mMedalViewPagerScroller);
        } catch (NoSuchFieldException e) {
            // keep the default scroller
        } catch (IllegalAccessException e) {
            // keep the default scroller
        }
    }

    private void getMedalInfo() {

        TMNetWork.doGet("MyMedalActivity", "/user/getMedalList?id=" + mUserId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only hides the progress layout; the header and the pager stay
                        // as they were.
                        rlMedalPb.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the success check, so it is logged even for
                // unsuccessful replies.
                String responseData = response.body().string();
                LogUtils.i("TESTMEDALINFO", responseData);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Parsing goes through the monitoring agent's fromJson wrapper, because gson
                    // is always a Gson instance.
                    mMeMedalBean = (!(gson instanceof Gson)
                            ? gson.fromJson(responseData, MeMedalBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, responseData, MeMedalBean.class));
                    // Data is shown only when the reply parses and its code field is 200; in every
                    // other case the code below only hides the progress layout.
                    if (mMeMedalBean != null && 200 == mMeMedalBean.getCode()) {
                        if (mMeMedalBean.getData() != null) {
                            // The first three list entries are read by position, so the list must
                            // hold at least three; below, a status of 1 is stored as "1" and any
                            // other value as "0".
                            final int trumpetStatus = mMeMedalBean.getData().getMedal_list().get(0).getIs_status();
                            final int goldenStatus = mMeMedalBean.getData().getMedal_list().get(1).getIs_status();
                            final int specialistStatus = mMeMedalBean.getData().getMedal_list().get(2).getIs_status();

                            // Preferences are written only when the page shows the signed-in
                            // user's own medals, so another user's page never overwrites them.
                            if (mUserId.equals(AppUtil.getUserId())){
                                if (trumpetStatus == 1){
                                    MySharedPreferences.setUserIsMedalTrumpet("1",UIUtils.getContext());
                                }else {
                                    MySharedPreferences.setUserIsMedalTrumpet("0",UIUtils.getContext());
                                }
                                if (goldenStatus == 1){
                                    MySharedPreferences.setUserIsMedalGolden("1",UIUtils.getContext());
                                }else {
                                    MySharedPreferences.setUserIsMedalGolden("0",UIUtils.getContext());
                                }
                                if (specialistStatus == 1){
                                    MySharedPreferences.setUserIsMedalSpecialist("1",UIUtils.getContext());
                                }else {
                                    MySharedPreferences.setUserIsMedalSpecialist("0",UIUtils.getContext());
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTextStyle(mMeMedalBean);
                                    initAdapter(mMeMedalBean.getData().getMedal_list());
                                    // The event string is posted after the header and the pager
                                    // are filled, and again only for the signed-in user's own
                                    // page.
                                    if (mUserId.equals(AppUtil.getUserId())){
                                        EventBus.getDefault().post("getMedalSuccess");
                                    }
                                }
                            });
                        }
                    }
                }
                // Runs after every response, successful or not, so the progress layout is hidden
                // once handling finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlMedalPb.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void initAdapter(List<MeMedalBean.DataBean.MedalListBean> medalList) {
        if (mMedalBannerAdapter == null) {
            mMedalBannerAdapter = new MedalBannerAdapter(medalList);
            // The offscreen limit equals the medal count, so with 3 medals all 3 pages stay built;
            // a null list gives 0, which ViewPager raises to its minimum of 1.
            int size = medalList == null ? 0 : medalList.size();
            vpMedal.setOffscreenPageLimit(size);
            vpMedal.setAdapter(mMedalBannerAdapter);
            // Passing true makes ViewPager draw its pages in reverse order while
            // ZoomOutPageTransformer scales them.
            vpMedal.setPageTransformer(true, new ZoomOutPageTransformer());
            // 加载速度降低
            setViewPagerScroller(1000);
        } else {
            // Later calls reattach the adapter built on the first call instead of creating a new
            // one.
            vpMedal.setAdapter(mMedalBannerAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Records the visit time for this screen before closing, then plays the custom exit
        // animation.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * The only shown way to pass the user id; without this extra, initData returns before sending
     * any request.
     */
    public static void redirectTo(Context context, String userID) {
        Intent intent = new Intent(context, MyMedalActivity.class);
        intent.putExtra("userId", userID);
        context.startActivity(intent);
    }


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitleText.setText("勋章");
    }

    @Override
    protected void initData() {

        // A missing or empty id skips the request entirely.
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }
        getMedalInfo();
    }

    @OnClick(R.id.tvTitleBack)
    public void onViewClicked() {
        onBackPressed();
    }

    private void setTextStyle(MeMedalBean mMeMedalBean) {
        int medalCount = mMeMedalBean.getData().getCount();
        String randNum = mMeMedalBean.getData().getRand_num();
        // A count of zero or less switches to the alternate sentence below; randNum is inserted
        // exactly as received.
        String tempN = "已获得" + medalCount + "枚勋章，" + "超越" + randNum + "的用户";
        if (medalCount <= 0) {
            tempN = "已获得" + medalCount + "枚勋章，" + "被" + randNum + "用户超越";
        }
        mHead = mMeMedalBean.getData().getAvatar_url();
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append(tempN);
        // Colours indices 3 and 4, just after the three-character prefix: for a count of 7 that is
        // the digit and the character after it, and for 12 it is both digits.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 3, 5,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvMedalData.setText(s);

        // The avatar is loaded only when a URL is present; error, placeholder and fallback all use
        // the default head image, and circleCrop is applied on top of the rounded-corner options.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        if (!TextUtils.isEmpty(mHead)) {
            Glide.with(this)
                    .load(mHead)
                    .apply(options)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .circleCrop()
                    .into(ivMedalHead);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent before normal handling; the lifecycle
        // overrides below likewise wrap their super calls with the agent's begin and end hooks.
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
