/*
 * Hosts a two-tab message screen: a pager with an answer list page and a notification page, plus a
 * title button that toggles delete mode on the answer list. Views are bound in onViewCreated, and
 * then initView runs the banned-user check while initData builds the pager adapter and the tab
 * listener. The answer list is reloaded on resume, on every hide or show, and on message events of
 * type "1", and it is cleared on a logout event. Visit duration runs from mStartTime and is stored
 * whenever the fragment is hidden. The ban check shows a dialog and blocks the tab actions and the
 * manager button.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.bean.eventbus.ReceiveMessageEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the answer list's delete listener so that page can report when a deletion has
 * finished.
 */
public class MessageGroupFragment extends Fragment implements AnswerListFragment.OnDelManagerListener {
    /**
     * These view fields are package-visible so the binder can assign and clear them, and they stay
     * null until binding.
     */
    TextView tvTitleMessageManager;
    TextView tvTitleText;
    TabLayout messageTL;
    ViewPager messageVp;
    private View mMessageGroupView;
    private Activity mContext;
    private List<String> tabTitle;
    private List<Fragment> myMessageTabFragment;
    private AnswerListFragment mAnswerListFragment;
    private NotificationFragment mNotificationFragment;
    private OverallDialog mOverallDialog;
    /**
     * Tracks whether delete mode is on. onViewClicked flips it, onDelFinish resets it, and it
     * decides which label the button shows.
     */
    private boolean isShowDel = false;
    /**
     * Start of the current visible interval in milliseconds, set at creation and again each time
     * the fragment is shown.
     */
    private long mStartTime;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        // Registering here and unregistering in onDestroy keeps event delivery for the fragment's
        // whole lifetime, even while its view is hidden or gone.
        EventBus.getDefault().register(this);
        mStartTime = System.currentTimeMillis();
        MobclickAgent.onPageStart("MessageGroupFragment");
        UmCtEventUtils.clickPointEvent("visit_group_chat_page_event", "MessageGroupFragment");
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd("MessageGroupFragment");
        super.onDestroy();
    }


    //接受到消息时，刷新适配器，以显示最新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessageNeedRefreshPage(ReceiveMessageEvent event) {
        // Only events whose type equals the string "1" trigger a reload; null events and other
        // types are ignored.
        if (event != null && "1".equals(event.getMessageType())) {
            //刷新聊天匹配页面
            if (mAnswerListFragment != null) {
                mAnswerListFragment.initData();
            }
        }
    }

    /**
     * 检查用户是否封禁
     * @return 已封禁时返回 true
     */
    private boolean checkUserIsBanned() {
        // A stored flag of 1 means banned, and any other value lets the caller continue.
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == userIsBanned) {
            // The dialog instance is reused, and its text and options are set again each time
            // before it is shown.
            if (mOverallDialog == null) {
                mOverallDialog = new OverallDialog();
            }
            mOverallDialog.setContentText("您涉嫌多次恶意操作，已被限制账户使用权限，点击确定了解详情");
            mOverallDialog.interceptBack(false);
            mOverallDialog.setClickOutCancel(false);
            mOverallDialog.hideCancel(true);
            mOverallDialog.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                @Override
                public void setCancelClick() {

                }
            }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                @Override
                public void setConfirmClick() {
                    // Opening the ban details page needs both an attached context and a true
                    // result from isDoubleClick.
                    if (getContext() != null && AppUtil.isDoubleClick()) {
                        BannedCauseActivity.redirectTo(getContext());
                    }
                }
            }).activityShow(getFragmentManager());
            // Returning true tells callers such as onTabSelected and onViewClicked to stop their
            // own action.
            return true;
        }
        return false;
    }

    public void visitTimeRecord(String fragmentName){
        // Elapsed time is integer-divided to whole seconds. For example, a start of 10000 and an
        // end of 15900 give 5900 / 1000 = 5, stored as "5". A zero time or an empty name skips
        // storing.
        long mEndTime = System.currentTimeMillis();
        if(0!=mStartTime&&0!=mEndTime&& !TextUtils.isEmpty(fragmentName)){
            DaoUtils.setVisitTimeSpentList(fragmentName, String.valueOf((mEndTime - mStartTime) / 1000));
        }
    }

    /**
     * 判断Fragment对用户是否可见
     * hidden == true   用户不可见
     * hidden == false  用户可见
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.i("TESTHIDDEN", "hidden");
        // Hiding closes the current visit and stores its duration, while showing starts a new
        // interval.
        if(hidden){
            visitTimeRecord("MessageGroupFragment");
        }else{
            mStartTime = System.currentTimeMillis();
        }
        // Showing re-runs the ban check, and hiding dismisses any ban dialog left open.
        if (!hidden) {
            checkUserIsBanned();
        } else {
            if (mOverallDialog != null) {
                mOverallDialog.dismiss();
            }
        }
        // The answer list reloads on both hide and show.
        if(mAnswerListFragment!=null){
            LogUtils.i("TESTHIDDEN", "--hidden");
            mAnswerListFragment.initData();
        }
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(OutLoginEvent loginEvent) {
        if (loginEvent != null) {
            if (loginEvent.isOutLogin()) {
                if (mAnswerListFragment != null) {
                    mAnswerListFragment.removeViewData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.MessageGroupFragment");
        LogUtils.i("TESTHIDDEN", "onResume");
        if(mAnswerListFragment!=null){
            LogUtils.i("TESTHIDDEN", "--onResume");
            mAnswerListFragment.initData();
        }
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.MessageGroupFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.MessageGroupFragment", container);
        // The inflated view is kept in a field because onViewCreated binds against this stored
        // view.
        mMessageGroupView = inflater.inflate(R.layout.fg_message_group__layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.MessageGroupFragment");
        return mMessageGroupView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView and initData, which use the bound views without null
        // checks.
        ButterKnife.bind(this, mMessageGroupView);
        initView();
        initData();
    }

    public void setManagerText() {
        // The guard is needed because the label view is null before binding and after unbinding.
        if (tvTitleMessageManager != null) {
            tvTitleMessageManager.setText("管理");
        }
    }

    private void initData() {
        if (tabTitle == null) {
            tabTitle = new ArrayList<>();
        }
        // Titles come from a string array resource and are appended to the list. getPageTitle
        // indexes them by the same positions as the page list, so the array order must match the
        // pages: answer list at 0, notifications at 1.
        String[] arrays = getResources().getStringArray(R.array.messageTabTitle);
        tabTitle.addAll(Arrays.asList(arrays));
        // Pages are created once per fragment instance and reused if the view is rebuilt. The
        // answer list receives this fragment as its delete-finished listener.
        if (myMessageTabFragment == null) {
            myMessageTabFragment = new ArrayList<>();
            if (mAnswerListFragment == null) {
                mAnswerListFragment = new AnswerListFragment();
                //删除完成后由本页把“管理”按钮复原
                mAnswerListFragment.mOnDelManagerListener = this;
            }
            if (mNotificationFragment == null) {
                mNotificationFragment = new NotificationFragment();
            }
            myMessageTabFragment.add(mAnswerListFragment);
            myMessageTabFragment.add(mNotificationFragment);
        }
        messageVp.setOffscreenPageLimit(0);
        // The adapter reads from myMessageTabFragment, so the page count and order follow that
        // list.
        messageVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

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
        // setupWithViewPager creates one tab per adapter page, using the adapter's page titles.
        messageTL.setupWithViewPager(messageVp);
        messageTL.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the user is banned, the dialog is shown and the tab's side effects are
                // skipped, although the tab is already selected.
                if (checkUserIsBanned()) {
                    return;
                }
                LogUtils.i("TESTTABSELECT", "onTabSelected:" + tab.getPosition());
                // Tab 1 hides the manager button and asks the notification page for its list with
                // argument 0. Tab 0 shows the button again.
                if (1 == tab.getPosition() && mNotificationFragment != null) {
                    tvTitleMessageManager.setVisibility(View.INVISIBLE);
                    mNotificationFragment.getNotificationList(0);
                } else if (0 == tab.getPosition()) {
                    tvTitleMessageManager.setVisibility(View.VISIBLE);
                }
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

    private void initView() {
        tvTitleText.setText("我的消息");
        // The ban check runs as soon as the view is set up, before any tab selection.
        checkUserIsBanned();
    }

    public void onViewClicked() {
        if (checkUserIsBanned()) {
            return;
        }
        if (mAnswerListFragment != null) {
            // Each click toggles the mode. Turning it on sets the done label and shows delete
            // controls on the answer list, and turning it off restores the manager label and hides
            // them. Nothing happens if the answer list does not exist yet.
            if (!isShowDel) {
                tvTitleMessageManager.setText("完成");
                mAnswerListFragment.setShowDel(true);
                mAnswerListFragment.setAllMessageShowDel(true);
                isShowDel = true;
            } else {
                tvTitleMessageManager.setText("管理");
                mAnswerListFragment.setShowDel(false);
                mAnswerListFragment.setAllMessageShowDel(false);
                isShowDel = false;
            }
        }
    }

    @Override
    public void onDelFinish(int delCount) {
        // The answer list calls this after a deletion. It resets the same state as turning delete
        // mode off, so the next click enters delete mode again.
        tvTitleMessageManager.setText("管理");
        mAnswerListFragment.setShowDel(false);
        mAnswerListFragment.setAllMessageShowDel(false);
        isShowDel = false;
    }

    public NBSTraceUnit _nbs_trace;

    public void onPause() {
      // The pause and the current visibility are reported to the instrumentation session before
      // the default pause handling.
      NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
      super.onPause();
    }

    public void onStart() {
      NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.fenrirex.tanma.fragment.MessageGroupFragment");
      super.onStart();
      NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.MessageGroupFragment");
    }

    /**
     * The visibility hint goes to the session tracker before the default handling.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
      NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
      super.setUserVisibleHint(isVisibleToUser);
    }
}
