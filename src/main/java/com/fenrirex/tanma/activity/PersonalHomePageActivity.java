/*
 * Shows another user's profile page: avatar and nickname, an adoption-rate percentage with a
 * five-icon star row, medal icons, an optional chat button, and a tab pager of
 * PersonalHomePageFragment pages for that user. redirectTo passes the user id, nickname and avatar
 * as intent extras. initView starts the profile GET, and its parsed JSON is applied by
 * initPersonalView on the UI thread. initData builds one fragment per tab title and ties the
 * TabLayout to the ViewPager. Every bound click arrives in onViewClicked, and the activity closes
 * when the stored banned flag is 1 or the string "LogOutEvent" is posted on EventBus.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.MeMedalBean;
import com.fenrirex.tanma.bean.PersonalHomePageBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.custom.MyLineFeedViewGroup;
import com.fenrirex.tanma.fragment.PersonalHomePageFragment;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalHomePageActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.ivPersonalHomeHead)
    ImageView ivPersonalHomeHead;
    @BindView(R.id.tvPersonalHomeName)
    TextView tvPersonalHomeName;
    @BindView(R.id.ivPersonalPageNotGetMedal)
    ImageView ivPersonalPageNotGetMedal;
    @BindView(R.id.llPersonalHomeMedal)
    LinearLayout llPersonalHomeMedal;
    @BindView(R.id.personalHomeTL)
    TabLayout personalHomeTL;
    @BindView(R.id.personalHomeVp)
    ViewPager personalHomeVp;
    @BindView(R.id.personalLoad)
    LinearLayout personalLoad;
    @BindView(R.id.ivPersonalMedalTrumpet)
    ImageView ivPersonalMedalTrumpet;
    @BindView(R.id.ivPersonalMedalSpecialist)
    ImageView ivPersonalMedalSpecialist;
    @BindView(R.id.ivPersonalMedalGold)
    ImageView ivPersonalMedalGold;
    @BindView(R.id.tvLookMedal)
    TextView tvLookMedal;
    @BindView(R.id.llAdoptionRate)
    LinearLayout llAdoptionRate;
    @BindView(R.id.tvAdoptionRate)
    TextView tvAdoptionRate;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tvPersonalChat)
    TextView tvPersonalChat;
    private MyLineFeedViewGroup mMyLineFeedViewGroup;
    private MeMedalBean mMeMedalBean;
    private List<String> personalTabTitle;
    private List<Fragment> personalTabFragment;
    private PersonalHomePageFragment mPersonalHomePageFragment;
    /**
     * These two start as intent extras and are overwritten from the profile response. The avatar
     * preview and the chat screen read whichever value was set last.
     */
    private String mPersonalNickName;
    private String mPersonalHead;
    private PersonalHomePageBean mPersonalHomePageBean;
    private RequestOptions mOptions;
    /**
     * Id of the profile being viewed. It goes into the GET query, every tab fragment, the medal
     * page and the chat screen, and is null if the extra was missing.
     */
    private String mPersonalUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts a trace for this class name. activityCreateEndIns at the end of onCreate closes
        // it.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_personal_home_page);
        // Binds the views first, since later steps in onCreate write to collapsingToolbar and
        // other bound fields.
        ButterKnife.bind(this);
        // finish() only asks for the activity to close, so the rest of onCreate still runs for a
        // banned user.
        checkUserIsBanned();
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key, so each of these fields may be null here.
        mPersonalUserId = intent.getStringExtra("personalUserId");
        mPersonalNickName=intent.getStringExtra("personalNickName");
        mPersonalHead=intent.getStringExtra("personalHead");
        // The extras and bound views are set before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        // Context.getColor(int) exists only from API 23, so older devices keep the default
        // expanded title color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            collapsingToolbar.setExpandedTitleColor(getColor(R.color.black2));
        }
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only a stored value of exactly 1 closes the page. Any other value lets it open.
     */
    private void checkUserIsBanned() {
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == userIsBanned) {
            finish();
        }
    }

    /**
     * Receives every String posted on the default EventBus, delivered on the main thread. Null,
     * empty or other strings are ignored, and only "LogOutEvent" closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if ("LogOutEvent".equals(msg)) {
                finish();
            }
        }
    }

    /**
     * No presenter is used, since this page makes its own network call.
     */
    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Records the visit under the local class name before finishing, then plays the
     * reverse-transition animations.
     */
    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Starts the profile request, then sets the title. mOptions is built once with a 30-pixel
     * corner rounding, which initPersonalView applies to the avatar load.
     */
    @Override
    protected void initView() {
        getPersonalInfo();
        tvTitleText.setText("个人主页");
        if (mOptions == null) {
            RequestOptions requestOptions = new RequestOptions();
            mOptions = requestOptions.bitmapTransform(new RoundedCorners(30));
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Expects the string array to hold at least one title, because the code below reads fragment 0
     * directly.
     */
    @Override
    protected void initData() {
        if (personalTabTitle == null) {
            personalTabTitle = new ArrayList<>();
        }
        String[] personalHomePageTabTitle = getResources().getStringArray(R.array.personalHomePageTabTitle);
        // Titles are appended to the list, so the adapter's page titles follow the order of the
        // string array.
        personalTabTitle.addAll(Arrays.asList(personalHomePageTabTitle));
        if (personalTabFragment == null) {
            personalTabFragment = new ArrayList<>();
            // One fragment per title, each made from the title and the viewed user's id. Fragment
            // i therefore pairs with title i.
            for (String string : personalTabTitle) {
                PersonalHomePageFragment instance = (PersonalHomePageFragment) PersonalHomePageFragment.getPersonalHomePageFragment(string, mPersonalUserId);
                personalTabFragment.add(instance);
            }
        }
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // destroy and rebuild those fragments.
        personalHomeVp.setOffscreenPageLimit(5);
        // The adapter reads both lists at call time. getCount is the fragment count, and
        // getPageTitle expects at least as many titles.
        personalHomeVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return personalTabFragment.get(position);
            }

            @Override
            public int getCount() {
                return personalTabFragment.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return super.getItemPosition(object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return personalTabTitle.get(position);
            }
        });
        // 让TabLayout和ViewPager关联起来
        personalHomeTL.setupWithViewPager(personalHomeVp);
        // 给TabLayout设置tab的切换事件
        personalHomeTL.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabSelected:" + tab.getPosition());
                PersonalHomePageFragment currentFragment = (PersonalHomePageFragment) personalTabFragment.get(tab.getPosition());
                currentFragment.initView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabUnselected:" + tab.getPosition() + "--");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabReselected:" + tab.getPosition() + "--");
            }
        });
        personalHomeVp.setCurrentItem(0);
        //默认第0个选中
        if (personalHomeTL != null && personalHomeTL.getTabCount() > 1 && personalHomeTL.getTabAt(0) != null) {
            personalHomeTL.getTabAt(0).select();
        }
        // The first page is set up directly here instead of waiting for onTabSelected, with the
        // user id passed again before initView(0).
        PersonalHomePageFragment currentFragment = (PersonalHomePageFragment) personalTabFragment.get(0);
        currentFragment.setPersonalUserId(mPersonalUserId);
        currentFragment.initView(0);
    }

    /**
     * 获取个人信息
     */
    private void getPersonalInfo() {
        // onBackPressed finishes the activity, but this method does not return here, so the
        // request below is still sent.
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            onBackPressed();
        }
        // user_id is the profile being viewed, and view_user_id is the logged-in user looking at
        // it.
        TMNetWork.doGet("PersonalHomePageActivity",
                "/userHomePage/userHomePage?user_id=" + mPersonalUserId +
                        "&view_user_id=" + AppUtil.getUserId(),
                new OkHttpResultCallBack() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once and logged before the status check, so it is
                        // consumed even for a failed response.
                        String string = response.body().string();
                        LogUtils.i("TESTPERSONALUSERINFO", string);
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // gson is always a Gson here, so the condition is false and the
                            // instrumented fromJson path always runs.
                            mPersonalHomePageBean = (!(gson instanceof Gson)
                                    ? gson.fromJson(string, PersonalHomePageBean.class)
                                    : NBSGsonInstrumentation.fromJson(gson, string, PersonalHomePageBean.class));
                            if (mPersonalHomePageBean != null) {
                                // Only code 200 with non-null data updates the page. Any other
                                // result leaves the views as laid out.
                                if (mPersonalHomePageBean.getCode() == 200 && mPersonalHomePageBean.getData() != null) {
                                    // The callback is not on the UI thread, so view updates are
                                    // posted with runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initPersonalView(mPersonalHomePageBean);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Needs non-null data, which getPersonalInfo checks first. A null user_data skips the avatar
     * and nickname but still fills the chat button, the rating and the medals.
     */
    private void initPersonalView(PersonalHomePageBean personalHomePageBean) {
        if (personalHomePageBean.getData().getUser_data() != null) {
            //头像
            mPersonalHead=personalHomePageBean.getData().getUser_data().getAvatar_url();
            if (!TextUtils.isEmpty(personalHomePageBean.getData().getUser_data().getAvatar_url())) {
                // Glide applies the rounded-corner options and then circleCrop to the image. The
                // default head is shown while loading and on error.
                Glide.with(UIUtils.getContext())
                        .load(personalHomePageBean.getData().getUser_data().getAvatar_url())
                        .apply(mOptions)
                        .error(R.mipmap.me_fg_default_head)
                        .placeholder(R.mipmap.me_fg_default_head)
                        .fallback(R.mipmap.me_fg_default_head)
                        .circleCrop()
                        .into(ivPersonalHomeHead);
            }
            mPersonalNickName=personalHomePageBean.getData().getUser_data().getNickname();
            tvPersonalHomeName.setText(TextUtils.isEmpty(personalHomePageBean.getData().getUser_data().getNickname()) ? ""
                    : personalHomePageBean.getData().getUser_data().getNickname());
        }
        // Only the value 1 shows the chat button. Any other value hides it.
        if (personalHomePageBean.getData().getIs_owner_chat()==1){
            //可以和用户聊天
            tvPersonalChat.setVisibility(View.VISIBLE);
        }else {
            //不可以和用户聊天
            tvPersonalChat.setVisibility(View.GONE);
        }
        // The star count comes from this percentage. For example, 0 shows no stars, 7 shows a half
        // star, 15 shows one star, 60 shows three, 73 shows four (remainder 13 is at least 10) and
        // 65 shows three and a half (remainder 5).
        int acceptProbability = personalHomePageBean.getData().getTaken_percentage();
        tvAdoptionRate.setText(acceptProbability + "%");
        if (acceptProbability == 0) {
            fillStar(0, false);
        } else if (acceptProbability<=10) {
            //不超过10%算半个星
            fillStar(0, true);
        } else if (acceptProbability<=20) {
            //不超过20%算一个星
            fillStar(1, false);
        } else {
            //取模
            int remainder = acceptProbability % 20;
            if (remainder == 0) {
                //整数
                int clearStar = acceptProbability / 20;
                fillStar(clearStar, false);
            } else {
                //非整数
                int clearStar = acceptProbability / 20;
                //判断模与10的大小
                if (remainder >= 10) {
                    //不小于10算一个星
                    fillStar(clearStar + 1, false);
                } else {
                    //小于10算半个星
                    fillStar(clearStar, true);
                }
            }
        }
        // Only ids 1, 2 and 3 swap in the earned medal icons. Other ids still hide the no-medal
        // image but change no icon.
        List<Integer> medal = personalHomePageBean.getData().getUser_medal_data();
        if (medal!=null&&medal.size()>0) {
            ivPersonalPageNotGetMedal.setVisibility(View.GONE);
            for (Integer integer:medal) {
                if (integer==1){
                    ivPersonalMedalTrumpet.setImageResource(R.mipmap.personal_medal_get_trumpet);
                }else if (integer==2){
                    ivPersonalMedalSpecialist.setImageResource(R.mipmap.personal_medal_get_specialist);
                }else if (integer==3){
                    ivPersonalMedalGold.setImageResource(R.mipmap.personal_medal_get_gold);
                }
            }
             // The loading layout is hidden in both branches once medal data has been handled.
             llPersonalHomeMedal.setVisibility(View.VISIBLE);
             personalLoad.setVisibility(View.GONE);
        } else {
            ivPersonalPageNotGetMedal.setVisibility(View.VISIBLE);
            llPersonalHomeMedal.setVisibility(View.GONE);
            personalLoad.setVisibility(View.GONE);
        }

    }

    /**
     * Adds five icons to llAdoptionRate: full icons while clearStar lasts, then at most one half
     * icon, then gray ones. For example, (3, true) gives full, full, full, half, gray. A clearStar
     * of 5 or more gives five full icons.
     */
    private void fillStar(int clearStar, boolean isHalf) {
        if (mMyLineFeedViewGroup == null) {
            mMyLineFeedViewGroup = new MyLineFeedViewGroup(this);
        }
        //先添加图标
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);
            if (clearStar > 0) {
                imageView.setImageResource(R.mipmap.personal_accept_probability);
                clearStar--;
            } else if (isHalf) {
                imageView.setImageResource(R.mipmap.personal_accept_half_probability);
                isHalf = false;
            } else {
                imageView.setImageResource(R.mipmap.personal_accept_probability_gray);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Each icon gets a 5dp left margin, converted to pixels, inside the horizontal rating
            // row.
            params.leftMargin = UIUtils.dp2px(5);
            llAdoptionRate.addView(imageView, params);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation before normal key handling, and the result
        // of super is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start are each bracketed with instrumentation begin and end calls
        // around the super call.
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

    /**
     * Puts all three values in the intent under the keys that onCreate reads back. Any of them may
     * be null.
     */
    public static void redirectTo(Context context, String personalUserId,String personalNickName,String personalHead) {
        Intent intent=new Intent(context,PersonalHomePageActivity.class);
        intent.putExtra("personalUserId",personalUserId);
        intent.putExtra("personalNickName",personalNickName);
        intent.putExtra("personalHead",personalHead);
        context.startActivity(intent);
    }

    /**
     * Single handler for every click-bound view. The view's id picks the action, and unknown ids
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            // Opens a full-screen preview of mPersonalHead with the download button hidden.
            case R.id.ivPersonalHomeHead:
                //查看大图
                ImagePreview
                        .getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImage(mPersonalHead)
                        .start();
                break;
            // All three medal icons and the view-medals text open the viewed user's medal page.
            case R.id.ivPersonalMedalTrumpet:
            case R.id.ivPersonalMedalSpecialist:
            case R.id.ivPersonalMedalGold:
            case R.id.tvLookMedal:
                MyMedalActivity.redirectTo(this, mPersonalUserId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            // Chat opens only when a nickname is known, from the extra or the response, and passes
            // "OwnerChat" with the nickname, id and avatar.
            case R.id.tvPersonalChat:
                if (!TextUtils.isEmpty(mPersonalNickName)){
                    CustomerServiceActivity.redirectTo(this,"OwnerChat",mPersonalNickName,mPersonalUserId,mPersonalHead);
                }
                break;
            default:
                break;
        }
    }
}
