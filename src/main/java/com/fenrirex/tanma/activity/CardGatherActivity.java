/*
 * Hosts a tabbed card list. Tab titles come from a string array resource, each title gets its own
 * HomeCardListFragment, and a ViewPager linked to a TabLayout shows them. The starting tab arrives
 * as the "tab" extra from redirectTo and is read in onCreate before super.onCreate; initView then
 * selects that tab and loads its data. Every data load goes through jumpTabPosition, which calls
 * the fragment's initData with fixed leading arguments, the filter fields and a per-tab type code.
 * The activity finishes itself when the stored banned flag is 1.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.fenrirex.tanma.fragment.HomeCardListFragment;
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

public class CardGatherActivity extends BaseActivity  {

    public NBSTraceUnit _nbs_trace;
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    TabLayout cardGatherTL;
    ViewPager personalHomeVp;
    private List<String> homeCardTabTitle;
    private List<Fragment> homeCardTabFragment;
    /**
     * Index of the tab to show and load. The initial 1 is replaced in onCreate by the "tab" extra,
     * which falls back to 0 when absent, and later by each tab the user selects.
     */
    private int tabPosition = 1;//推荐为默认选中box
    /**
     * The shown code only reads the filter fields below, so every load passes the values set here.
     */
    private int mRemarkOffset = 0;//0关闭，1开启 备注
    private int mQuestionOffset = 0;//0关闭，1开启 提问
    private int mDisclosureOffset = 0;//0全部  1公开   2隐私
    private int mGroupShowOffset = 0;//0全部  4群可见  5群不可见
    private int mCollectOffset = 0;//0全部  1未收藏   2已收藏
    private int mSortingType = 0;//1最新  0智能
    /**
     * 单击Tab的精灵或BOX跳转
     */
    public static void redirectTo(Context context, int tab) {
        // The tab index is read back in onCreate; only 0, 1 and 2 match a case in jumpTabPosition.
        Intent intent = new Intent(context, CardGatherActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout is inflated, the views are bound and the tab extra is read before
        // super.onCreate runs.
        setContentView(R.layout.activity_card_gather);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("tab", 0);
        }
        // finish() does not end this method, so super.onCreate below still runs for a banned user.
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkUserIsBanned() {
        // The stored flag is compared with 1 exactly; any other value lets the page stay open.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
           finish();
        }
    }

    @Override
    protected void initView() {
        if (homeCardTabTitle == null) {
            homeCardTabTitle = new ArrayList<>();
        }
        String[] cardGatherTitle = getResources().getStringArray(R.array.cardGatherTitleType);
        homeCardTabTitle.addAll(Arrays.asList(cardGatherTitle));
        // Fragments are created only while the list is still null, one per title in array order,
        // so position i in both lists refers to the same tab.
        if (homeCardTabFragment == null) {
            homeCardTabFragment = new ArrayList<>();
            //添加Fragment
            for (String title : homeCardTabTitle) {
                homeCardTabFragment.add(HomeCardListFragment.getHomeCardListFragment(title));
            }
        }
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with
        // three tabs no fragment's page is destroyed while swiping.
        personalHomeVp.setOffscreenPageLimit(3);
        // The adapter serves the prebuilt fragments by position instead of creating new ones, and
        // it takes each tab's label from the title list.
        personalHomeVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return homeCardTabFragment.get(position);
            }

            @Override
            public int getCount() {
                return homeCardTabFragment.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return homeCardTabTitle.get(position);
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so tab positions
        // equal fragment positions.
        cardGatherTL.setupWithViewPager(personalHomeVp);
        // Only selection triggers a load; unselect and reselect just log.
        cardGatherTL.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT", "onTabSelected:" + tab.getPosition());
                // Example: selecting tab 2 stores 2 and calls initData on the third fragment with
                // type code "5".
                tabPosition = tab.getPosition();
                HomeCardListFragment fragment = (HomeCardListFragment) homeCardTabFragment.get(tab.getPosition());
                jumpTabPosition(fragment, tabPosition);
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
        // The pager starts at page 0. When there is more than one tab, the tab at tabPosition is
        // selected, and the listener then loads it unless it is tab 0.
        personalHomeVp.setCurrentItem(0);
        if (null != cardGatherTL && cardGatherTL.getTabCount() > 1 && null != cardGatherTL.getTabAt(0)) {
            cardGatherTL.getTabAt(tabPosition).select();
        }
        // Loads the start tab directly, because select() on the tab that is already selected does
        // not call onTabSelected. Selecting another tab loads it through the listener as well.
        // Posted so the pager has created the page's views before its answer can arrive.
        personalHomeVp.post(() -> jumpTabPosition((HomeCardListFragment) homeCardTabFragment.get(tabPosition), tabPosition));
    }

    public void jumpTabPosition(HomeCardListFragment fragment, int tabPos) {
        // All three cases pass the same leading arguments and filters and differ only in the type
        // code and title: 0 gives "2", 1 gives "4" and 2 gives "5". Any other position matches no
        // case, and the fragment is left untouched.
        switch (tabPos) {
            case 0:
                fragment.initData(1, "up",1, mRemarkOffset, mQuestionOffset, mDisclosureOffset,
                        mGroupShowOffset, mSortingType,  mCollectOffset, "2", homeCardTabTitle.get(0));
                break;
            case 1:
                fragment.initData(1, "up",1, mRemarkOffset, mQuestionOffset, mDisclosureOffset,
                        mGroupShowOffset, mSortingType,  mCollectOffset, "4", homeCardTabTitle.get(1));
                break;
            case 2:
                fragment.initData(1, "up",1, mRemarkOffset, mQuestionOffset, mDisclosureOffset,
                        mGroupShowOffset, mSortingType,  mCollectOffset, "5", homeCardTabTitle.get(2));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish so that these animations replace
        // the default closing transition.
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        // Only the back text in the title bar is handled; clicks on other ids have no effect.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the monitoring agent before normal handling, and the super
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers wrap super.onRestart so the agent can time it; onResume and
        // onStart below follow the same pattern.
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
        // The stop is reported to the state monitor before super.onStop, and no end marker
        // follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
