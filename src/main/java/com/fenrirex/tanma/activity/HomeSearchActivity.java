/*
 * Search screen with a tag list of past keywords and a two-tab results pager. The action button's
 * label doubles as the screen's mode: the search label runs a search on the next tap, while the
 * cancel label, set after a search or when the box is empty, returns to the history view.
 * startSearch takes the typed text or the launch hint, builds or refreshes the two result
 * fragments and records the keyword through updateSearchTag. That method edits mSearchHistoryList
 * and writes it to the user's stored config rows. isDel switches tag taps between searching and
 * deleting.
 */
package com.fenrirex.tanma.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.UserConfigInfo;
import com.fenrirex.tanma.fragment.MySearchGroupFragment;
import com.fenrirex.tanma.fragment.MySearchRemarkFragment;
import com.fenrirex.tanma.gen.UserConfigInfoDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSearchActivity extends BaseActivity implements LabelsView.OnLabelClickListener {

    EditText etSearch;
    ImageView ivDelContent;
    ImageView ivClear;
    LabelsView labelsSearch;
    TextView tvAllTagDel;
    TextView tvTagDelFinish;
    LinearLayout llTagDel;
    LinearLayout llBaseTagShow;
    TabLayout tLSearch;
    ViewPager vPSearch;
    LinearLayout llSearchResult;
    TextView tvSearch;
    private List<String> mSearchHistoryList;
    private List<String> tabTitle;
    private List<Fragment> mySearchFragment;
    private boolean isDel = false;
    private String mHomeSearchHint;
    private MySearchRemarkFragment mMySearchRemarkFragment;
    private MySearchGroupFragment mMySearchGroupFragment;

    /**
     * Loads the current user's saved keywords from the rows whose Search column equals "search".
     * Each row with a non-empty record list replaces mSearchHistoryList wholesale, so with several
     * matching rows the last non-empty one wins. If there are none, the field keeps its old value,
     * possibly null, which initView treats as having no history.
     */
    private void getSearchTag() {
        //////////////////////////////////////////////////////获取用户的搜索条件////////////////////////////////////////////////////////////////////////////////////////////////
        List<UserConfigInfo> list = SampleApplicationLike.getSession()
                .getUserConfigInfoDao()
                .queryBuilder()
                .where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(UserConfigInfoDao.Properties.Search.eq("search"))
                .list();
        if (list != null && list.size() > 0) {
            for (UserConfigInfo item : list) {
                if (item != null) {
                    List<String> searchRecordList = item.getSearchRecordList();
                    if (searchRecordList != null && searchRecordList.size() > 0) {
                        LogUtils.i("TESTWQDQ11", "TEST7864:" + searchRecordList.size());
                        if (mSearchHistoryList == null) {
                            mSearchHistoryList = new ArrayList<>();
                        }
                        mSearchHistoryList.clear();
                        mSearchHistoryList.addAll(searchRecordList);
                    }
                }
            }
        }
    }

    /**
     * Applies one change to the in-memory history, then writes the whole list back. insert puts a
     * new keyword at the front and skips one already present, so a repeated search keeps its old
     * position. delete removes by value and deleteAll empties the list; for these, result only has
     * to be non-empty. If either argument is empty, nothing happens at all.
     */
    private void updateSearchTag(String method, String result) {
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(method)) {
            if (mSearchHistoryList == null) {
                mSearchHistoryList = new ArrayList<>();
            }
            switch (method) {
                case "insert": {
                    if (!mSearchHistoryList.contains(result)) {
                        // When the list is full, the last entry is dropped before the new one goes
                        // in front, so a full list stays at ten. For example, [k1..k10] plus x
                        // gives [x, k1..k9].
                        if (mSearchHistoryList.size() >= 10) {
                            mSearchHistoryList.remove(mSearchHistoryList.size() - 1);
                            mSearchHistoryList.add(0, result);
                        } else {
                            mSearchHistoryList.add(0, result);
                        }
                        LogUtils.i("TESTWQDQ11", "插入：" + result);
                    }

                }
                break;
                case "delete": {
                    mSearchHistoryList.remove(result);
                    LogUtils.i("TESTWQDQ11", "删除：" + result);
                }
                break;
                case "deleteAll": {
                    mSearchHistoryList.clear();
                    LogUtils.i("TESTWQDQ11", "删除所有：" + result);
                }
            }

            List<UserConfigInfo> list = SampleApplicationLike.getSession()
                    .getUserConfigInfoDao()
                    .queryBuilder()
                    .where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId()))
                    .where(UserConfigInfoDao.Properties.Search.eq("search"))
                    .list();
            if (list != null && list.size() > 0) {
                for (UserConfigInfo item : list) {
                    if (item != null) {
                        // An empty list is stored as null. getSearchTag treats null and empty
                        // alike.
                        if (mSearchHistoryList.size() == 0) {
                            item.setSearchRecordList(null);
                        } else {
                            item.setSearchRecordList(mSearchHistoryList);
                        }
                        SampleApplicationLike.getSession().getUserConfigInfoDao().insertOrReplace(item);
                    }
                }
            } else {
                //创建数据
                if (method.equals("insert")) {
                    // Only an insert creates a row. A delete with no stored row has nothing to
                    // remove on disk.
                    createTagToDataBase(result);
                }
            }
        }
    }

    /**
     * Creates the user's history row for the first time. By this point updateSearchTag has already
     * put tag at the front of mSearchHistoryList, so the new row stores the list that includes it,
     * and tag itself serves only as an emptiness guard.
     */
    private void createTagToDataBase(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        UserConfigInfo userConfigInfo = new UserConfigInfo();
        userConfigInfo.setUserId(AppUtil.getUserId());
        userConfigInfo.setSearch("search");
        userConfigInfo.setSearchRecordList(mSearchHistoryList);
        SampleApplicationLike.getSession().getUserConfigInfoDao().insertOrReplace(userConfigInfo);
    }

    /**
     * The Context is cast to Activity to build the scene transition options, so any other Context
     * makes the cast throw ClassCastException. The hint travels as the homeSearchHint extra that
     * onCreate reads.
     */
    public static void redirectTo(Context activity, String homeSearchHint) {
        Intent intent = new Intent(activity, HomeSearchActivity.class);
        intent.putExtra("homeSearchHint", homeSearchHint);
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) activity);
        activity.startActivity(intent, activityOptions.toBundle());
    }

    /**
     * Closes the screen when the stored banned flag is 1. finish only schedules the close, so
     * onCreate keeps running after this call.
     */
    private void checkUserIsBanned() {
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == userIsBanned) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition lets the fade exit transition set in onCreate play before the
        // activity closes.
        finishAfterTransition();
    }

    /**
     * Prepares the input box and the history area. With a launch hint, the action button starts as
     * an orange search label, so a single tap searches for the hint. Without a hint, the label is
     * not changed here.
     */
    @Override
    protected void initView() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        if (!TextUtils.isEmpty(mHomeSearchHint)) {
            etSearch.setHint(mHomeSearchHint);
            tvSearch.setText("搜索");
            tvSearch.setTextColor(UIUtils.getColor(R.color.orange));
        } else {
            etSearch.setHint("搜索你感兴趣的内容");
        }
        final InputMethodManager inputManager = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the focused box is ready for typing.
        if (inputManager != null) inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        // History starts in browse mode, with the clear icon visible and the delete bar hidden.
        ivClear.setVisibility(View.VISIBLE);
        llTagDel.setVisibility(View.GONE);

        getSearchTag();
        // The history block is shown only when getSearchTag found at least one keyword.
        if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
            llBaseTagShow.setVisibility(View.VISIBLE);
            labelsSearch.setLabels(mSearchHistoryList);
            labelsSearch.setOnLabelClickListener(this);
        } else {
            llBaseTagShow.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two result pages once. The remark and group fragments are created with the first
     * keyword and reused afterwards; later keywords reach them through setContent in startSearch.
     * The adapter serves pages from mySearchFragment and titles from tabTitle, which initData
     * fills and which needs one entry per fragment.
     */
    private void initTabPageView(final String keyword) {
        if (mySearchFragment == null) {
            mySearchFragment = new ArrayList<>();
            if (mMySearchRemarkFragment == null) {
                mMySearchRemarkFragment = (MySearchRemarkFragment) MySearchRemarkFragment.getMySearchRemarkFragment(keyword);
            }
            if (mMySearchGroupFragment == null) {
                mMySearchGroupFragment = (MySearchGroupFragment) MySearchGroupFragment.getMySearchGroupFragment(keyword);
            }
            mySearchFragment.add(mMySearchRemarkFragment);
            mySearchFragment.add(mMySearchGroupFragment);
        }

        vPSearch.setOffscreenPageLimit(0);
        vPSearch.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mySearchFragment.get(position);
            }

            @Override
            public int getCount() {
                return mySearchFragment.size();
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
        // Ties the tabs to the pager, so each tab takes its text from getPageTitle and switching
        // either one moves the other.
        tLSearch.setupWithViewPager(vPSearch);

        // This listener only logs tab positions; page switching comes from setupWithViewPager.
        tLSearch.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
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


    /**
     * Appends the tab titles from the string array. It must run before the first search, because
     * getPageTitle reads tabTitle without a null check.
     */
    @Override
    protected void initData() {
        if (tabTitle == null) tabTitle = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.searchContentTabTitle);
        tabTitle.addAll(Arrays.asList(stringArray));
    }

    @Override
    protected void initListener() {
        // The keyboard's search key takes the same path as the action button. Returning true
        // consumes the action, and other actions fall through to default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query falls back to the hint text
                    if (TextUtils.isEmpty(v.getText().toString().trim()) && !TextUtils.isEmpty(mHomeSearchHint)) {
                        // Writing the hint into the box also fires the text watcher. The watcher
                        // sets the search label, so startSearch takes its search branch.
                        etSearch.setText(mHomeSearchHint);
                        etSearch.setSelection(mHomeSearchHint.length());
                    }
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        // Tapping the box while results are shown (cancel label) returns to the history view. If
        // either fragment is still loading, a toast asks the user to wait instead. Each early
        // return closes the monitoring bracket opened at the top.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (tvSearch == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(tvSearch.getText())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (tvSearch.getText().equals("取消")) {
                    if ((mMySearchRemarkFragment != null && mMySearchRemarkFragment.getRemarkLodding())
                            || (mMySearchGroupFragment != null && mMySearchGroupFragment.getGroupLodding())) {
                        ToastUtils.showShortToast("正在搜索，请稍后..");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    tvSearch.setText("搜索");
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        // The label color shows whether there is text to search: orange for text,
                        // gray for an empty box.
                        tvSearch.setTextColor(UIUtils.getColor(R.color.gray));
                    } else {
                        tvSearch.setTextColor(UIUtils.getColor(R.color.orange));
                    }
                    llBaseTagShow.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
                        labelsSearch.setLabels(mSearchHistoryList);
                        labelsSearch.setOnLabelClickListener(HomeSearchActivity.this);
                        llBaseTagShow.setVisibility(View.VISIBLE);
                        llTagDel.setVisibility(View.GONE);
                        ivClear.setVisibility(View.VISIBLE);
                    } else {
                        llTagDel.setVisibility(View.GONE);
                        llBaseTagShow.setVisibility(View.GONE);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Keeps the delete icon and the action label in step with the text. An empty box hides the
        // delete icon and shows the cancel label in gray; any text shows the orange search label.
        // Because this also runs on every programmatic setText, other methods reset the label
        // after clearing the box.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString();
                if (TextUtils.isEmpty(trim)) {
                    ivDelContent.setVisibility(View.GONE);
                } else {
                    ivDelContent.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(trim) || trim.length() <= 0) {
                    tvSearch.setText("取消");
                    tvSearch.setTextColor(UIUtils.getColor(R.color.gray));
                } else {
                    tvSearch.setText("搜索");
                    tvSearch.setTextColor(UIUtils.getColor(R.color.orange));
                }
            }
        });

    }


    @Override
    protected BasePresenter selectPresenter() {
        // This screen works without a presenter, so null is returned.
        return null;
    }

    /**
     * Single handler for the five views bound with click listeners, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDelContent:
                if (tvSearch == null) return;
                if (TextUtils.isEmpty(tvSearch.getText())) {
                    return;
                }
                // The cancel label here means results are showing. Clearing is refused while
                // either fragment reports that it is loading.
                if (tvSearch.getText().equals("取消")) {
                    if (mMySearchRemarkFragment.getRemarkLodding() || mMySearchGroupFragment.getGroupLodding()) {
                        ToastUtils.showShortToast("正在搜索，请稍后..");
                        return;
                    }
                    // Clearing the box fires the text watcher, which sets the cancel label. The
                    // check below then restores the search label, so the button ends up gray with
                    // the search label while the history view returns.
                    etSearch.setText("");
                    tvSearch.setTextColor(UIUtils.getColor(R.color.gray));

                    if (!tvSearch.getText().equals("搜索")) {
                        tvSearch.setText("搜索");
                    }
                    llBaseTagShow.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
                        labelsSearch.setLabels(mSearchHistoryList);
                        labelsSearch.setOnLabelClickListener(HomeSearchActivity.this);
                        llBaseTagShow.setVisibility(View.VISIBLE);
                        llTagDel.setVisibility(View.GONE);
                        ivClear.setVisibility(View.VISIBLE);
                    } else {
                        llTagDel.setVisibility(View.GONE);
                        llBaseTagShow.setVisibility(View.GONE);
                    }
                } else if (tvSearch.getText().equals("搜索")) {
                    // With the search label, the box is only cleared. The same watcher-then-reset
                    // sequence leaves a gray search label and does not change which view is shown.
                    etSearch.setText("");
                    tvSearch.setTextColor(UIUtils.getColor(R.color.gray));
                    if (!tvSearch.getText().equals("搜索")) {
                        tvSearch.setText("搜索");
                    }
                }
                break;
            case R.id.iv_clear:
                // Enters delete mode. Flipping isDel from browse mode makes it true, and the clear
                // icon is hidden, so the next change comes from tvTagDelFinish or tvAllTagDel,
                // both of which reset it to false.
                isDel = !isDel;
                llTagDel.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.GONE);
                // Redraws every tag with a trailing delete icon padded 5 dp, so taps now remove
                // tags through onLabelClick.
                labelsSearch.setLabels(mSearchHistoryList, new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String data) {
                        if (label != null) {
                            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_tag_del, 0);
                            label.setCompoundDrawablePadding(UIUtils.dp2px(5));
                        }
                        return data;
                    }
                });
                break;
            // Leaves delete mode and redraws the tags without icons. If deletions emptied the
            // history, the whole history block is hidden instead.
            case R.id.tvTagDelFinish:
                isDel = false;
                if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
                    labelsSearch.setLabels(mSearchHistoryList);
                    labelsSearch.setOnLabelClickListener(HomeSearchActivity.this);
                    llTagDel.setVisibility(View.GONE);
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    llTagDel.setVisibility(View.GONE);
                    llBaseTagShow.setVisibility(View.GONE);
                }
                break;
            case R.id.tvAllTagDel:
                isDel = false;
                if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
                    mSearchHistoryList.clear();
                    labelsSearch.setLabels(mSearchHistoryList);
                    labelsSearch.setOnLabelClickListener(HomeSearchActivity.this);
                    // Persists the already cleared list. updateSearchTag needs a non-empty result
                    // to run, hence the placeholder "all".
                    updateSearchTag("deleteAll", "all");
                    llTagDel.setVisibility(View.GONE);
                    llBaseTagShow.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search:
                // Runs or cancels a search depending on the label, then records a click analytics
                // event.
                startSearch();
                UmCtEventUtils.clickPointEvent("click_search_page_event", "HomeSearchActivity");
                break;
        }
    }

    /**
     * Acts on the action label. With the search label, it resolves the keyword (the trimmed text,
     * else the launch hint, else a toast and return) and feeds it to the result pages. It then
     * switches to the results view, hides the keyboard, sets the cancel label and records the
     * keyword. With the cancel label, it returns to the history view unless a fragment is still
     * loading. Any other non-empty label does nothing.
     */
    private void startSearch() {
        if (TextUtils.isEmpty(tvSearch.getText())) {
            return;
        }
        if (tvSearch.getText().equals("搜索")) {
            String trim = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                if (TextUtils.isEmpty(mHomeSearchHint)) {
                    ToastUtils.showShortToast("请输入搜索内容");
                    return;
                } else {
                    trim = mHomeSearchHint;
                    etSearch.setText(trim);
                    etSearch.setSelection(mHomeSearchHint.length());
                }
            }
            isDel = false;
            // The first search builds the pager with this keyword. Later searches pass the new
            // keyword to the existing fragments through setContent.
            if (mySearchFragment == null || mySearchFragment.size() == 0) {
                initTabPageView(trim);
            } else {
                if (mMySearchRemarkFragment == null || mMySearchGroupFragment == null) {
                    initTabPageView(trim);
                } else {
                    if (!mMySearchRemarkFragment.getRemarkLodding() || !mMySearchGroupFragment.getGroupLodding()) {
                        mMySearchRemarkFragment.setContent(trim);
                        mMySearchGroupFragment.setContent(trim);
                    }
                }
            }
            llBaseTagShow.setVisibility(View.GONE);
            llSearchResult.setVisibility(View.VISIBLE);
            shutDownSoftInputFromWindow(etSearch);
            // Setting the cancel label after a search means the next tap on the button or the box
            // goes back to history.
            tvSearch.setText("取消");
            tvSearch.setTextColor(UIUtils.getColor(R.color.gray));
            //添加搜索项到数据库
            updateSearchTag("insert", trim);
        } else if (tvSearch.getText().equals("取消")) {
            if ((mMySearchRemarkFragment != null && mMySearchRemarkFragment.getRemarkLodding())
                    || (mMySearchGroupFragment != null && mMySearchGroupFragment.getGroupLodding())) {
                ToastUtils.showShortToast("正在搜索，请稍后..");
                return;
            }
            tvSearch.setText("搜索");
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                tvSearch.setTextColor(UIUtils.getColor(R.color.gray));
            } else {
                tvSearch.setTextColor(UIUtils.getColor(R.color.orange));
            }
            llBaseTagShow.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);
            // Rebuilding the labels reattaches this activity as the click listener and restores
            // browse mode, with the clear icon shown and the delete bar hidden.
            if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
                labelsSearch.setLabels(mSearchHistoryList);
                labelsSearch.setOnLabelClickListener(HomeSearchActivity.this);
                llBaseTagShow.setVisibility(View.VISIBLE);
                llTagDel.setVisibility(View.GONE);
                ivClear.setVisibility(View.VISIBLE);
            } else {
                llTagDel.setVisibility(View.GONE);
                llBaseTagShow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides the keyboard for the window that holds editText. Nothing happens if the input service
     * is unavailable.
     */
    private void shutDownSoftInputFromWindow(EditText editText) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * In delete mode, removes the tapped keyword, persists the change and redraws the tags with
     * delete icons, so the user stays in delete mode; the history block hides when the last tag
     * goes. Otherwise, copies the tag into the box with the cursor at its end and runs
     * startSearch.
     */
    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        LogUtils.i("TESTWQDQ11", "删除666");
        if (isDel) {
            if (mSearchHistoryList != null && mSearchHistoryList.size() > position) {
                String strRes = mSearchHistoryList.get(position);
                // The item is removed by index first. The delete call in updateSearchTag removes
                // by value, so it finds nothing more unless the list held that keyword twice, but
                // it still writes the list to the database. For example, [a, b, c] at position 1
                // leaves [a, c], which is then saved.
                mSearchHistoryList.remove(position);
                updateSearchTag("delete", strRes);
                labelsSearch.setLabels(mSearchHistoryList);
                labelsSearch.setOnLabelClickListener(HomeSearchActivity.this);
                if (mSearchHistoryList.size() == 0) {
                    llBaseTagShow.setVisibility(View.GONE);
                }
                labelsSearch.setLabels(mSearchHistoryList, new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String data) {
                        if (label != null) {
                            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_tag_del, 0);
                            label.setCompoundDrawablePadding(UIUtils.dp2px(5));
                        }
                        return data;
                    }
                });
            }
        } else {
            // setText fires the watcher, which sets the search label, so startSearch runs a search
            // instead of cancelling.
            etSearch.setText(label.getText());
            etSearch.setSelection(label.getText().length());
            startSearch();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        checkUserIsBanned();
        mHomeSearchHint = getIntent().getStringExtra("homeSearchHint");
        super.onCreate(savedInstanceState);
        getWindow().setEnterTransition(new Fade().setDuration(500L));
        getWindow().setExitTransition(new Fade().setDuration(500L));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle callback wraps its superclass call in monitoring calls so the agent can
        // follow the activity's state.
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
