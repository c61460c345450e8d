/*
 * Shows a screen with two pages in a ViewPager, the user's own answers and collected answers, with
 * tab titles from a string array resource. onCreate sets the layout, registers with EventBus,
 * binds views and closes the screen if the stored banned flag equals 1. initView and initData,
 * hooks declared by BaseActivity, set the title and build the pager adapter and tab strip. The
 * screen also finishes when a "switchFragment" SwitchFragmentEvent arrives, and it unregisters
 * from EventBus in onDestroy.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.MyCollectAnswerFragment;
import com.fenrirex.tanma.fragment.MyQuestionFragment;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAnswerContentActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then returns the default handling's result
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These four view fields are filled by the generated binder during ButterKnife.bind and set to
     * null again on unbind.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    TabLayout myAnswerContentTL;
    ViewPager myAnswerContentVp;

    /**
     * Created lazily in initData and reused as the first page.
     */
    private MyQuestionFragment mMyAnswerFragment;//我的回答

    private MyCollectAnswerFragment mMyCollectAnswerFragment;//收藏的回答

    /**
     * Indexed in step with the fragment list, so getPageTitle needs at least as many titles as
     * pages, here two.
     */
    private List<String> tabTitle;
    private List<Fragment> myAnswerContentTabFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        // The layout must be set before ButterKnife.bind, which finds the views inside the content
        // view.
        setContentView(R.layout.activity_my_question_content_layout);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // finish() only marks the activity to close; the rest of onCreate, including
        // super.onCreate, still runs.
        checkUserIsBanned();

        super.onCreate(bundle);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkUserIsBanned() {
        // Only the value 1 closes the screen; any other stored value lets it open normally.
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if ( 1 == userIsBanned) {
            finish();
        }
    }

    public static void redirectTo(Context mContext){
        // Explicit intent with no extras; the screen needs no input from the caller.
        mContext.startActivity(new Intent(mContext,MyAnswerContentActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before closing, and the custom transition is set after finish
        // so it replaces the default exit animation.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in,R.anim.ac_pre_out);
    }

    /**
     * 切换页面时关闭当前页
     * @param sharePageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent sharePageEvent) {
        // Null-checked and compared by exact string; any other event leaves the screen open.
        // Delivery on the main thread keeps finish on the UI thread.
        if (sharePageEvent!=null && "switchFragment".equals(sharePageEvent.getEvent())){
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so EventBus no longer holds or calls this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getResources().getString(R.string.me_answer));
    }

    @Override
    protected void initData() {
        if (tabTitle == null){
            tabTitle = new ArrayList<>();
        }
        String [] tabTitleS = getResources().getStringArray(R.array.answerContentTabTitle);
        // Titles are appended on each call, after the list is created on the first.
        tabTitle.addAll(Arrays.asList(tabTitleS));
        // Fragments are built only while the list is null, so a later call keeps both instances;
        // page 0 is a MyQuestionFragment built with argument 2, page 1 the collected answers.
        if (myAnswerContentTabFragment == null){
            myAnswerContentTabFragment = new ArrayList<>();
            if (mMyAnswerFragment == null){
                mMyAnswerFragment = (MyQuestionFragment) MyQuestionFragment.getMyQuestionPageFragment(2);
            }
            if (mMyCollectAnswerFragment == null){
                mMyCollectAnswerFragment = new MyCollectAnswerFragment();
            }
            myAnswerContentTabFragment.add(mMyAnswerFragment);
            myAnswerContentTabFragment.add(mMyCollectAnswerFragment);
        }
        // ViewPager raises limits below 1 to 1, so the adjacent page is still kept alive.
        myAnswerContentVp.setOffscreenPageLimit(0);

        myAnswerContentVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 and 1 follow list order; getCount makes the page count the list size,
                // two here.
                return myAnswerContentTabFragment.get(position);
            }

            @Override
            public int getCount() {
                return myAnswerContentTabFragment.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle.get(position);
            }

        });
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab and page
        // selection linked both ways.
        myAnswerContentTL.setupWithViewPager(myAnswerContentVp);

        // Only logs tab positions; page switching is already handled by setupWithViewPager.
        myAnswerContentTL.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabSelected:"+tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabUnselected:"+tab.getPosition()+"--");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabReselected:"+tab.getPosition()+"--");
            }
        });
    }

    /**
     * Called from the binder's click listener on the back title view, so it acts exactly like the
     * system back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    protected void onRestart() {
        // Each lifecycle override brackets its super call with instrumentation begin and end
        // calls.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor is told before super, matching the order used in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
