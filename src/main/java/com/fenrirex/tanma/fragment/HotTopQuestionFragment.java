/*
 * Shows one group's questions in a two-column staggered grid and pages through them as the user
 * scrolls. onCreateView reads the group id and inflates the layout. onViewCreated binds views,
 * builds the grid and requests page 1, and onLoad requests each later page by advancing pageIndex.
 * Network callbacks post all view work to the main-thread handler, where a result replaces or
 * extends myQuestionList (the list handed to the adapter) and sets the footer through
 * refreshFooterView. A failed later page is stepped back by restorePage so the next scroll retries
 * it, and card taps open a share sheet or a details screen.
 */
package com.fenrirex.tanma.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.adapter.GroupTopQuestionAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopQuestionBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.CommonItemDecoration;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 热门提问
 */
public class HotTopQuestionFragment extends Fragment implements
  GroupTopQuestionAdapter.OnCardWxShareClickListener,
  GroupTopQuestionAdapter.OnHotTopQuestionClickListener,
  GroupTopQuestionAdapter.OnClickRemarkItemListener,
  GroupTopQuestionAdapter.OnClickDisclosureItemListener,
  RecyclerViewScrollListener.OnLoadListener {

  public NBSTraceUnit _nbs_trace;

  /**
   * These three are written by the generated ViewBinder during ButterKnife.bind and nulled on
   * unbind, so they are null before onViewCreated.
   */
  PullToRefreshRecyclerView rvGroupQuestionRecycler;
  TextView tvQuestionNull;
  LinearLayout llMyQuestionLoad;

  /**
   * Kept so that onViewCreated binds against the same view that onCreateView returned.
   */
  private View mFragmentView;
  private String mTag;
  /**
   * Comes from the arguments; when it is empty, getGroupTopQuestion sends nothing and question
   * taps are ignored.
   */
  private String mGroupId;
  /**
   * The 1-based page of the latest request; onLoad moves it up and restorePage moves it back after
   * a failed later page.
   */
  private int pageIndex = 1;
  private int baseCount;
  private GroupTopQuestionAdapter mGroupTopQuestionAdapter;
  private final int resId = R.anim.layout_animation_fall_down;
  /**
   * Footer state passed to the adapter by refreshFooterView; while it is null, refreshFooterView
   * does nothing.
   */
  private FooterData mFooterData;
  /**
   * True while a page request is in flight; onLoad returns early while it is set, so repeated
   * scroll events start only one request.
   */
  private boolean isLoadingQuestion = false;
  /**
   * The latest parsed response: it is written on the callback thread and read later inside the
   * posted runnable.
   */
  private GroupTopQuestionBean mGroupTopQuestionBean;
  /**
   * Cleared and refilled for page 1 and appended to for later pages; for example, page 1 with 10
   * items and then page 2 with 10 leaves 20 entries.
   */
  private List<GroupTopQuestionBean.DataBean.QuestionDataBean> myQuestionList = new ArrayList<>();
  private List<GroupTopQuestionBean.DataBean.DisclosureDataBean> myDisclosureList = new ArrayList<>();
  private List<GroupTopQuestionBean.DataBean.RemarkDataBean> myRemarkList = new ArrayList<>();

  /**
   * The keys must match those read in onCreateView; type is stored in mTag and groupId in
   * mGroupId.
   */
  public static Fragment getHotTopQuestionFragment(String type, String groupId) {
    HotTopQuestionFragment teacherFragment = new HotTopQuestionFragment();
    Bundle bundle = new Bundle();
    bundle.putString("fragmentTag", type);
    bundle.putString("groupId", groupId);
    teacherFragment.setArguments(bundle);
    return teacherFragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.HotTopQuestionFragment", container);
    Bundle bundle = getArguments();
    // Without arguments both fields stay null, so the later request returns at once and nothing
    // loads.
    if (bundle != null) {
      mTag = bundle.getString("fragmentTag");
      mGroupId = bundle.getString("groupId");
    }
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    mFragmentView = inflater.inflate(R.layout.fg_group_hot_top, container, false);
    View fragmentView = mFragmentView;
    NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.HotTopQuestionFragment");
    return fragmentView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This must run before initQuestionList, which dereferences rvGroupQuestionRecycler as soon as
    // it is set here.
    ButterKnife.bind(this, mFragmentView);
    initQuestionList(myQuestionList);
    // The footer is created only when absent, so a recreated view keeps the earlier footer state.
    if (mFooterData == null) {
      mFooterData = new FooterData();
    }
    // UTF-8 is a charset every Java platform must support, so this catch only satisfies the
    // checked exception.
    try {
      getGroupTopQuestion(pageIndex);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    NBSTraceEngine.startTracingInFragment(this.getClass().getName());
    super.onCreate(savedInstanceState);
    // The analytics page span opens here and closes in onDestroy, so it covers the whole fragment
    // life rather than just the view.
    MobclickAgent.onPageStart("HotTopQuestionFragment");
    NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
  }

  @Override
  public void onDestroy() {
    MobclickAgent.onPageEnd("HotTopQuestionFragment");
    super.onDestroy();
  }

  /**
   * Sets up the grid for a freshly created view: two vertical columns, the fall-down layout
   * animation, default item animations and a spacing decoration. addItemDecoration stacks
   * decorations, so calling this twice on one RecyclerView would double the spacing.
   */
  private void initQuestionList(List<GroupTopQuestionBean.DataBean.QuestionDataBean> questionList){
    // A null context means the fragment is not attached; in that case the grid is left
    // unconfigured.
    if (getContext() == null){
      return;
    }
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), resId);
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    rvGroupQuestionRecycler.setLayoutManager(layoutManager);
    rvGroupQuestionRecycler.setLayoutAnimation(controller);
    rvGroupQuestionRecycler.setItemAnimator(new DefaultItemAnimator());
    CommonItemDecoration commonItemDecoration = new CommonItemDecoration(8, 8, 0);
    rvGroupQuestionRecycler.addItemDecoration(commonItemDecoration);
    // The adapter is built only once and reused when the view is recreated, so it keeps the lists
    // and listeners it was given on its first creation.
    if (mGroupTopQuestionAdapter == null) {
      mGroupTopQuestionAdapter =
        new GroupTopQuestionAdapter(myDisclosureList, myRemarkList, questionList, getContext(), this,
          mFooterData, this, this::onRemarkClick, this::onDisclosureClick,1);
    }
    rvGroupQuestionRecycler.setAdapter(mGroupTopQuestionAdapter);
    // Registers this fragment's onLoad as the list's load-more callback.
    rvGroupQuestionRecycler.setOnLoadListener(this);
  }

  /**
   * Opens a bottom sheet with three actions for one question card. The share actions pass the
   * group id URL-encoded, or an empty string when there is none.
   */
  @Override
  public void clickWxShare(String questionId, String money, String title, String questionSate) {
    QuestionShareBottomDialog
      .newInstance()
      .setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
        @Override
        public void onClickWxFriendsShare() {
          try {
            // Friends sharing always uses the WX_SHARE_WEB kind, whatever questionSate holds.
            WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_FRIEND",
              questionId, money, title, "", "", "",
              TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onClickWxShare() {
          // Only a questionSate of exactly "2" switches the session share to WX_SHARE_WEB; an
          // empty value or any other value uses WX_SHARE_MINI.
          if (TextUtils.isEmpty(questionSate) || !"2".equals(questionSate)) {
            try {
              WeChatHelpUtils.shareWx("WX_SHARE_MINI", "WX_SESSION",
                questionId, money, title, "", "", "",
                TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
          } else {
            try {
              WeChatHelpUtils.shareWx("WX_SHARE_WEB", "WX_SESSION",
                questionId, money, title, "", "", "",
                TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
          }
        }

        @Override
        public void onClickAssociation() {
          // Unlike the share calls, this passes the group id as it is, without URL-encoding.
          GroupShareShowListActivity.redirectTo(getContext(), questionId, "", "", mGroupId);
        }
      })
      .show(getFragmentManager(), "QuestionShareBottomDialog");
  }

  @Override
  public void onClickQuestionItem(String questionId) {
    // Both ids and an attached fragment are required; otherwise the tap is ignored.
    if (!TextUtils.isEmpty(questionId) && !TextUtils.isEmpty(mGroupId) && getContext() != null){
      QuestionDetailsActivity.redirectTo(getContext(), questionId,"", "", mGroupId);
    }
  }

  /**
   * Requests one page and applies the result on the main thread. The runnables capture the
   * parameter, not the field, so each result is applied to the page it was asked for even if
   * pageIndex moves meanwhile. A code of 200 with question_data replaces or extends the list, and
   * 20002 or 160000 counts as no data. Any other code, an unsuccessful HTTP status or a transport
   * failure goes to restorePage. A code of 200 whose question_data is null changes nothing on
   * screen.
   */
  private void getGroupTopQuestion(int pageIndex) throws UnsupportedEncodingException {
    if (TextUtils.isEmpty(mGroupId)){
      return;
    }
    // Set before sending and cleared on every outcome: directly on the callback thread for a
    // response, and inside the posted runnable for a failure.
    isLoadingQuestion = true;
    // Only the group id is URL-encoded; the user id and page are appended as they are, and type=1
    // is fixed.
    String groupTopQuestionUrl = "/group/getGroupQuestionList?group_id="
      +URLEncoder.encode(mGroupId, "UTF-8")+"&user_id="+
      AppUtil.getUserId() +"&page="+pageIndex+"&type=1";
    LogUtils.i("page", pageIndex + "sssssss");
    TMNetWork.doGet("HotTopQuestionFragment", groupTopQuestionUrl, new OkHttpResultCallBack() {
      @Override
      public void onFailure(Call call, IOException e) {
        // View changes go through the main-thread handler because views may only be touched on
        // that thread.
        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
          @Override
          public void run() {
            llMyQuestionLoad.setVisibility(View.GONE);
            isLoadingQuestion = false;
            restorePage(pageIndex);
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // The body is read once, before the success check, so the raw text can be logged for any
        // status.
        String result = response.body().string();
        isLoadingQuestion = false;
        LogUtils.i("QuestionESTCHATGROUPTOPQUESTION",result);
        if (response.isSuccessful()) {
          Gson gson = new Gson();
          mGroupTopQuestionBean = NBSGsonInstrumentation.fromJson(gson, result, GroupTopQuestionBean.class);
          if (mGroupTopQuestionBean!= null && 200 == mGroupTopQuestionBean.getCode()
            && mGroupTopQuestionBean.getData() != null) {
            if (mGroupTopQuestionBean.getData().getQuestion_data() != null) {
              SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                  llMyQuestionLoad.setVisibility(View.GONE);
                  // Page 1 clears the list before adding, so a reload replaces the list instead of
                  // duplicating it; later pages append.
                  if (pageIndex == 1) {
                    rvGroupQuestionRecycler.setLoading(false);
                    tvQuestionNull.setVisibility(View.GONE);
                    baseCount = mGroupTopQuestionBean.getData().getCount_num();
                    if (myQuestionList == null) {
                      myQuestionList = new ArrayList<>();
                    }
                    isLoadingQuestion = false;
                    myQuestionList.clear();
                    myQuestionList.addAll(mGroupTopQuestionBean.getData().getQuestion_data());
                    rvGroupQuestionRecycler.setLoading(false);
                    refreshFooterView(0);
                  } else {
                    tvQuestionNull.setVisibility(View.GONE);
                    isLoadingQuestion = false;
                    myQuestionList.addAll(mGroupTopQuestionBean.getData().getQuestion_data());
                    refreshFooterView(0);
                    if (rvGroupQuestionRecycler != null)
                      rvGroupQuestionRecycler.setLoading(false);
                  }
                }
              });
            }
          } else if (mGroupTopQuestionBean!= null && (20002 == mGroupTopQuestionBean.getCode()
            || 160000 == mGroupTopQuestionBean.getCode())){
            SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
              @Override
              public void run() {
                llMyQuestionLoad.setVisibility(View.GONE);
                if (pageIndex == 1) {
                  tvQuestionNull.setVisibility(View.VISIBLE);
                } else {
                  refreshFooterView(2);
                }
              }
            });
          } else {
            // An unrecognised code is handled like a failure, and a later page is rolled back.
            SampleApplicationLike.getMainThreadHandler().post(() -> restorePage(pageIndex));
          }
        } else {
          SampleApplicationLike.getMainThreadHandler().post(() -> restorePage(pageIndex));
        }
      }
    });
  }

  /**
   * Steps the page back after a failed next-page request so the next load asks for it again.
   */
  private void restorePage(int failedPage) {
    // This acts only while the failed page is still current and is above 1. For example, a failed
    // page 3 makes pageIndex 2, so the next onLoad asks for 3 again. A failed page 1, or one that
    // a newer load has already passed, is left as it is.
    if (failedPage > 1 && pageIndex == failedPage) {
      pageIndex = failedPage - 1;
      refreshFooterView(0);
      if (rvGroupQuestionRecycler != null)
        rvGroupQuestionRecycler.setLoading(false);
    }
  }

  /**
   * Sets footer flags and text for a status and then pushes mFooterData to the adapter. -1 hides
   * the footer but still sets a bottom-reached title. Any status outside 0, 1, 2 and -1 leaves
   * mFooterData unchanged but still pushes it.
   */
  private void refreshFooterView(int status) {
    if (mFooterData == null)
      return;
    switch (status) {
      case 0:
        //隐藏属性
        mFooterData.setShowProgressBar(false);
        mFooterData.setShowFooter(false);
        mFooterData.setTitle("");
        break;
      case 1:
        //正在加载
        mFooterData.setShowProgressBar(true);
        mFooterData.setShowFooter(true);
        mFooterData.setTitle("正在加载更多数据...");
        break;
      case 2:
        //达到底部
        mFooterData.setShowProgressBar(false);
        mFooterData.setShowFooter(true);
        mFooterData.setTitle("总要有个尽头~");
        break;
      case -1:
        mFooterData.setShowProgressBar(false);
        mFooterData.setShowFooter(false);
        mFooterData.setTitle("已经到达底部啦");
        break;
    }
    if (mGroupTopQuestionAdapter != null)
      mGroupTopQuestionAdapter.refreshFooterData(mFooterData);
  }

  /**
   * Requests the next page only when no request is in flight and the adapter exists and has items;
   * it shows the loading footer first.
   */
  @Override
  public void onLoad() {
    LogUtils.i("sssss", "isLoadingQuestion");
    if (isLoadingQuestion){
      LogUtils.i("sssss", "isLoadingQuestion");
      return;
    }
    if (mGroupTopQuestionAdapter == null){
      return;
    }
    if (mGroupTopQuestionAdapter.getItemCount() == 0){
      return;
    }
    refreshFooterView(1);
    // The field is incremented before the request and is rolled back if the page fails, so the
    // next load asks for it again.
    pageIndex++;
    try {
      getGroupTopQuestion(pageIndex);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  /**
   * This hook and those below only wrap the super call with NBS session reporting.
   */
  @Override
  public void onPause() {
    NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
    super.onPause();
  }

  @Override
  public void onRemarkClick(int position, String id) {

  }

  @Override
  public void onDisclosureClick(int position, String id) {

  }

  @Override
  public void onResume() {
    NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.fenrirex.tanma.fragment.HotTopQuestionFragment");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.HotTopQuestionFragment");
  }

  @Override
  public void onStart() {
    NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.fenrirex.tanma.fragment.HotTopQuestionFragment");
    super.onStart();
    NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.fenrirex.tanma.fragment.HotTopQuestionFragment");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
    super.setUserVisibleHint(isVisibleToUser);
  }

}
