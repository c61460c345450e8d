/*
 * Hosts a two-tab screen whose pager moves between the user's own questions and collected
 * questions, with the tab strip driven by that pager. onCreate binds the views and registers the
 * activity for EventBus events, and onDestroy unregisters it. initData builds the title list and
 * the two fragments and attaches them to the pager. A SwitchFragmentEvent carrying
 * "switchFragment" closes the screen. The title-bar back button and system back both go through
 * onBackPressed.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.MyCollectQuestionFragment;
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

public class MyQuestionContentActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.myQuestionContentTL)
    TabLayout myQuestionContentTL;
    @BindView(R.id.questionContentVp)
    ViewPager questionContentVp;

    /**
     * Filled from a string array in initData; getPageTitle indexes it by pager position, so its
     * order must match the fragment list.
     */
    private List<String> tabTitle;
    /**
     * Built once, with the question fragment at index 0 and the collect fragment at index 1.
     */
    private List<Fragment> myQuestionContentTabFragment;
    private MyQuestionFragment mMyQuestionFragment;
    private MyCollectQuestionFragment mMyCollectQuestionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_my_question_content_layout);

        ButterKnife.bind(this);

        // finish() does not stop onCreate, so even a banned user's activity is registered with
        // EventBus; onDestroy unregisters it.
        checkUserIsBanned();

        // Paired with the unregister in onDestroy; sharePageEvent receives SwitchFragmentEvent
        // only while the activity is registered.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkUserIsBanned() {
        int isBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == isBanned){
            finish();
        }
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

        tvTitleText.setText(getResources().getString(R.string.me_question));
    }

    @Override
    protected void initData() {

        if (tabTitle == null) {
            tabTitle = new ArrayList<>();
        }

        String[] tabTitles = getResources().getStringArray(R.array.questionContentTabTitle);
        // The resource titles are appended to whatever the list already holds rather than
        // replacing it.
        tabTitle.addAll(Arrays.asList(tabTitles));

        // tablayout
        if (myQuestionContentTabFragment == null) {
            myQuestionContentTabFragment = new ArrayList<>();
            if (mMyQuestionFragment == null){
                // Each fragment is created only if absent, so a repeated setup reuses the same
                // instances.
                mMyQuestionFragment =  (MyQuestionFragment) MyQuestionFragment.getMyQuestionPageFragment(1);
            }
            if (mMyCollectQuestionFragment == null){
                mMyCollectQuestionFragment = new MyCollectQuestionFragment();
            }
            myQuestionContentTabFragment.add(mMyQuestionFragment);
            myQuestionContentTabFragment.add(mMyCollectQuestionFragment);
        }
        // ViewPager treats a limit below 1 as its default of 1, so with two pages both stay
        // created.
        questionContentVp.setOffscreenPageLimit(0);
        // The adapter reads straight from myQuestionContentTabFragment, so getCount is 2 and
        // getItem returns the same prebuilt instance for each position.
        questionContentVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return myQuestionContentTabFragment.get(position);
            }

            @Override
            public int getCount() {
                return myQuestionContentTabFragment.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Delegates to the default, which reports every item as unchanged, so
                // notifyDataSetChanged does not recreate pages.
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle.get(position);
            }
        });

        // setupWithViewPager creates one tab per page from getPageTitle and keeps tab selection
        // and pager position in step, so the listener added next only needs to log.
        myQuestionContentTL.setupWithViewPager(questionContentVp);
        // Each callback only logs the tab position under a fixed tag; switching pages is handled
        // by the pager link above.
        myQuestionContentTL.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT","onTabSelected:"+tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT","onTabUnselected:"+tab.getPosition()+"--");
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT","onTabReselected:"+tab.getPosition()+"--");
            }
        });

    }

    @OnClick(R.id.tvTitleBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Starts the screen with no extras; all of its content comes from resources and the fragments.
     */
    public static void redirectTo(Context context){
        Intent intent = new Intent(context,MyQuestionContentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records the visit time, closes the screen, then applies the custom exit animation.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Delivered on the main thread; a null event or any other event text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent switchFragmentEvent){
        if (switchFragmentEvent != null && "switchFragment".equals(switchFragmentEvent.getEvent())){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the key press to the monitoring agent, then handles it normally; the lifecycle
        // overrides below likewise bracket their super calls with the agent's hooks.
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
