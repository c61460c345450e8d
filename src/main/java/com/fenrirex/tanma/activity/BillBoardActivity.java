/*
 * Shows a tabbed leaderboard screen. onCreate inflates the layout, binds the views through
 * ButterKnife and calls initView, which builds one BillBoardFragment per entry of the
 * billBoardTitleType string array, pages them through a FragmentPagerAdapter and links the
 * TabLayout to the pager. Selecting a tab records a rule type in mTopType and asks that tab's
 * fragment to load its list, while the optional rewardType extra passed by redirectTo chooses the
 * starting tab. The back view calls onBackPressed and the more view opens a rule dialog for
 * mTopType. The lifecycle overrides wrap the superclass calls with instrumentation hooks.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.fragment.BillBoardFragment;
import com.fenrirex.tanma.ui.GroupTopRuleExplainDialog;
import com.fenrirex.tanma.utils.LogUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：英雄榜的界面
 */

public class BillBoardActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    // bound by BillBoardActivity$$ViewBinder
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    TabLayout billTablyout;
    ViewPager billViewpager;
    TextView tvTitleMore;

    /**
     * Raw rewardType extra from the launching intent; "1" to "4" select tabs 0 to 3, and null or
     * any other value leaves the first tab selected.
     */
    private String mRewardType;

    /**
     * Tab titles in string-array order; one index addresses the title, the fragment and the tab
     * position.
     */
    private List<String> mTabTitle;
    /**
     * One fragment per title, built once in initView; instantiateItem overwrites entries with the
     * instances the fragment manager actually attaches.
     */
    private List<Fragment> billBoardFragments;


    private GroupTopRuleExplainDialog mGroupTopRuleExplainDialog;
    /**
     * Rule type for the more button; starts as QUESTION to match the first tab and changes only
     * through tab selection.
     */
    private String mTopType = "QUESTION";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after initView, so the traced span covers
        // inflation, binding and setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_board);

        // Must follow setContentView, because the binder finds views in the inflated layout, and
        // precede initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (getIntent() != null){
            mRewardType = getIntent().getStringExtra("rewardType");
        }
        tvTitleText.setText("英雄榜");
        // Both lists are created lazily, then filled from the string array; in a fresh activity
        // both start null.
        if (mTabTitle==null){
            mTabTitle = new ArrayList<>();
        }
        String[] billBoardTitleType = getResources().getStringArray(R.array.billBoardTitleType);

        mTabTitle.addAll(Arrays.asList(billBoardTitleType));
        if (billBoardFragments==null){
            billBoardFragments = new ArrayList<>();
            for (String type:mTabTitle) {
                billBoardFragments.add(BillBoardFragment.getBillBoardFragment(type));
            }
        }
        // Keeps up to five pages on each side of the current one attached, so with five tabs no
        // fragment view is torn down when switching.
        billViewpager.setOffscreenPageLimit(5);
        billViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Always hands back a fragment from the prebuilt list, so the adapter never
                // creates one; instantiateItem puts any fragment the manager restored back
                // into the list at its position.
                return billBoardFragments.get(i);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object fragment = super.instantiateItem(container, position);
                // The tab listener and the posted request call methods on the list entries, so the
                // list must hold the instance that is really shown.
                billBoardFragments.set(position, (Fragment) fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                // Count follows the fragment list, which has one entry per title, so
                // getPageTitle's index stays in range.
                return billBoardFragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return super.getItemPosition(object);
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitle.get(position);
            }
        });
        // Tabs are created from getPageTitle, so their order and text match mTabTitle.
        billTablyout.setupWithViewPager(billViewpager);
        billTablyout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT","onTabSelected:"+tab.getPosition());
                // Tab position doubles as the fragment index; the cast holds because initView only
                // adds BillBoardFragment instances.
                BillBoardFragment item = (BillBoardFragment)billBoardFragments.get(tab.getPosition());
                switch (tab.getPosition()){
                    case 0:
                        mTopType = "QUESTION";
                        tvTitleMore.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mTopType = "FORWARD";
                        tvTitleMore.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTopType = "DISCLOSURE";
                        tvTitleMore.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mTopType = "INVITENEW";
                        tvTitleMore.setVisibility(View.VISIBLE);
                        break;
                    // At position 4 the more button is hidden and mTopType keeps its previous
                    // value, which cannot be used while the button is hidden.
                    case 4:
                        tvTitleMore.setVisibility(View.GONE);
                        break;
                }
                try {
                    // The fifth tab makes no request; for the others the first argument is
                    // position + 1, so the second tab asks with 2, with 1 as the second argument
                    // and the tab text as the label.
                    if (tab.getPosition()==4){
                        return;
                    }
                    item.showListDataDetail(tab.getPosition()+1,1, tab.getText().toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT","onTabUnselected:"+tab.getPosition()+"--");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("TESTTABSELECT","onTabReselected:"+tab.getPosition()+"--");
            }
        });
        // Only "1" to "4" move the pager; each then selects the tab explicitly when it exists,
        // with the count check requiring more tabs than the value, e.g. "2" needs at least three.
        if (mRewardType!=null&!TextUtils.isEmpty(mRewardType)){
            //定位到不同的位置
            switch (mRewardType) {
                case "1":
                    billViewpager.setCurrentItem(0);
                    if (billTablyout!=null&&billTablyout.getTabCount()>1&& billTablyout.getTabAt(0)!=null){
                        billTablyout.getTabAt(0).select();
                    }
                    break;
                case "2":
                    billViewpager.setCurrentItem(1);
                    if (billTablyout!=null&&billTablyout.getTabCount()>2&& billTablyout.getTabAt(1)!=null){
                        billTablyout.getTabAt(1).select();
                    }
                    break;
                case "3":
                    billViewpager.setCurrentItem(2);
                    if (billTablyout!=null&&billTablyout.getTabCount()>3&& billTablyout.getTabAt(2)!=null){
                        billTablyout.getTabAt(2).select();
                    }
                    break;
                case "4":
                    billViewpager.setCurrentItem(3);
                    if (billTablyout!=null&&billTablyout.getTabCount()>4&& billTablyout.getTabAt(3)!=null){
                        billTablyout.getTabAt(3).select();
                    }
                    break;
            }
        }

        // Always runs after the jump above, so the first page's data is requested even when a
        // different tab was selected from rewardType.
        // Posted so the pager has created the first page's views before its answer can arrive,
        // and read then, so a fragment the manager restored is the one asked.
        billViewpager.post(() -> {
        try {
            ((BillBoardFragment)billBoardFragments.get(0)).showListDataDetail(1,1, mTabTitle.get(0));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        });

    }

    /**
     * Starts the screen with the rewardType extra that initView reads; null or an unrecognised
     * value opens it on the first tab.
     */
    public static void redirectTo(Context context, String rewardType){
        Intent intent = new Intent(context, BillBoardActivity.class);
        intent.putExtra("rewardType",rewardType);
        context.startActivity(intent);

    }


    /**
     * Shared click handler for both title views bound by the view binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvTitleMore:
                lookRuleDialog(mTopType);
                break;
        }
    }
    /**
     * An empty type shows nothing; otherwise one dialog is created and reused, given the type and
     * shown, and types outside the four cases are ignored.
     */
    private void lookRuleDialog(String type){
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (mGroupTopRuleExplainDialog==null){
            mGroupTopRuleExplainDialog = new GroupTopRuleExplainDialog();
        }

        switch (type){
            case "QUESTION":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("QUESTION");
                mGroupTopRuleExplainDialog.show(this);
                break;
            case "FORWARD":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("FORWARD");
                mGroupTopRuleExplainDialog.show(this);
                break;
            case "DISCLOSURE":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("DISCLOSURE");
                mGroupTopRuleExplainDialog.show(this);
                break;
            case "INVITENEW":
                mGroupTopRuleExplainDialog.setShowTypeForActivity("INVITENEW");
                mGroupTopRuleExplainDialog.show(this);
                break;

        }
    }






    /****************event/生命周期********************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with instrumentation, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket super, so the recorded restart covers the superclass work;
        // onResume follows the same pattern.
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
        // onStart and onStop report the activity to the application-state monitor before calling
        // super.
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
