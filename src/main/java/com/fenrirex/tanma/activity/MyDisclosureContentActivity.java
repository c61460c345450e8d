/*
 * Shows the user's disclosure content as two swipeable tabs, one fragment each, under a title bar
 * with a back control. onCreate sets the layout, binds views and closes the screen for a banned
 * user before handing over to BaseActivity. initView sets the title, and initData builds the tab
 * titles and the fragment list, attaches a pager adapter over them and links the TabLayout to the
 * ViewPager. A back press from the title view or the system key records the visit time, finishes
 * and plays the exit animation, while the other lifecycle overrides wrap the superclass calls with
 * NBS instrumentation.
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
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.MyIssueDisclosureFragment;
import com.fenrirex.tanma.fragment.MyUnlockDisclosureFragment;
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

//我的披露内容
public class MyDisclosureContentActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are filled by MyDisclosureContentActivity$$ViewBinder during ButterKnife.bind
     * and nulled again on unbind, so they are package-private for that binder to assign.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    TabLayout myDisclosureTL;
    ViewPager disclosureVp;

    /**
     * Pages in tab order: index 0 is the issue fragment and index 1 the unlock fragment; tabTitle
     * is indexed with the same page position, so it needs an entry for each page.
     */
    private List<Fragment> myMessageTabFragment;
    private List<String> tabTitle;
    private MyIssueDisclosureFragment mMyIssueDisclosureFragment;
    private MyUnlockDisclosureFragment mMyUnlockDisclosureFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before any other work so layout inflation and binding fall inside the
        // span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_my_disclosure_layout);
        // Views are bound before super.onCreate, so anything BaseActivity's onCreate runs already
        // finds the view fields set.
        ButterKnife.bind(this);
        // finish() only marks the activity to close; the rest of onCreate still runs.
        checkUserIsBanned();
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 被封禁的用户直接关闭页面
    private void checkUserIsBanned() {
        // The stored ban flag is compared with 1; any other value lets the page open.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getResources().getString(R.string.me_disclosure));
    }

    @Override
    protected void initData() {
        // addAll appends to whatever tabTitle already holds, while the fragment list below is
        // built only when it is still null.
        if (tabTitle == null) {
            tabTitle = new ArrayList<>();
        }
        // Tab labels come from the disclosureTabTitle array in order; it needs at least two
        // entries, or getPageTitle fails for the missing position.
        String[] disclosureTabs = getResources().getStringArray(R.array.disclosureTabTitle);
        tabTitle.addAll(Arrays.asList(disclosureTabs));

        // Both fragments are created once per activity instance and handed out by getItem.
        if (myMessageTabFragment == null) {
            myMessageTabFragment = new ArrayList<>();
            if (mMyIssueDisclosureFragment == null) {
                mMyIssueDisclosureFragment = new MyIssueDisclosureFragment();
            }
            if (mMyUnlockDisclosureFragment == null) {
                mMyUnlockDisclosureFragment = new MyUnlockDisclosureFragment();
            }
            myMessageTabFragment.add(mMyIssueDisclosureFragment);
            myMessageTabFragment.add(mMyUnlockDisclosureFragment);
        }

        disclosureVp.setOffscreenPageLimit(0);
        // getCount returns 2 here, which sets how many pages, and so tabs, exist; getItem is asked
        // only for pages not already created.
        disclosureVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return myMessageTabFragment.get(position);
            }

            @Override
            public int getCount() {
                return myMessageTabFragment.size();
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

        //此处和ViewPager关联起来
        myDisclosureTL.setupWithViewPager(disclosureVp);
        // The listener only logs tab changes: a swipe from the first page to the second logs
        // onTabUnselected:0-- and onTabSelected:1.
        myDisclosureTL.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabSelected:" + tab.getPosition());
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
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Starts this screen with a plain explicit intent carrying no extras.
     */
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, MyDisclosureContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * The binder wires the tvTitleBack click to this method, which takes the same path as the
     * system back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded under the local class name before the activity finishes.
        visitTimeRecord(this.getLocalClassName());
        this.finish();
        // Called right after finish so the exit uses ac_pre_in/ac_pre_out instead of the default
        // window animation.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to instrumentation, then handling, including back, is left to the
        // superclass.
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
        // The start is reported to NBSApplicationStateMonitor before super and the start
        // measurement is closed after it; onStop reports the stop before super.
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
