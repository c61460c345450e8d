/*
 * Fragment that shows a paged feed of group cards for the logged-in user, a recommended-groups
 * list, and login, error and empty panels, and reacts to logout and login events.
 * onActivityCreated binds the views, sets up the swipe layout and list, then requests feed page 1
 * and recommend page 1. A swipe reloads page 1, and reaching the list's end (onLoad) requests the
 * next page, using the ctime of the last card as a cursor. Network callbacks run off the main
 * thread and post UI work to the main thread handler, while mIsLoading keeps feed requests from
 * overlapping. Card actions from FoundAdapter come back through the listener interfaces it
 * implements.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.activity.ShareDetailsActivity;
import com.fenrirex.tanma.adapter.FoundAdapter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.FoundBean;
import com.fenrirex.tanma.bean.FoundRecommendGroupBean;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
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
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FoundFragment extends Fragment implements RecyclerViewScrollListener.OnLoadListener, FoundAdapter.OnFoundItemClickListener, SwipeRefreshLayout.OnRefreshListener, FoundAdapter.OnFoundShareClickListener, FoundAdapter.OnFoundShareGoodListener,FoundAdapter.OnFoundShareToGroupListener,FoundAdapter.OnRecommendRefreshListener,FoundAdapter.OnCancelListener {
	
	/**
	 * These view fields are package-private so FoundFragment$$ViewBinder can assign them; they are
	 * null until ButterKnife.bind runs in onActivityCreated.
	 */
	TextView tvTitleBack;
	TextView tvTitleText;
	PullToRefreshRecyclerView rvFound;
	LinearLayout llFoundRefreshNetWork;
	LinearLayout llFoundNetWorkError;
	TextView btFoundNoneLogin;
	LinearLayout llFoundNoneLoginNormal;
	LinearLayout llFoundMessageLoading;
	ProgressBar pbLoading;
	TextView tvMessageGroupNotificationNull;
	SwipeRefreshLayout foundSwipeLoading;
	
	private View mFoundFragmentView;
	/**
	 * Feed items shown by the adapter: a page-1 response replaces the contents, and later pages
	 * are appended; this is the list initData receives.
	 */
	private List<FoundBean.DataBean.GroupCardListBean> mFoundBeanList = new ArrayList<>();
	private FoundAdapter mFoundAdapter;
	private Activity mContext;
	private FooterData mFooterData;
	/**
	 * Page number for load-more; onLoad increments it before requesting, and a "refresh" response
	 * sets it back to 1.
	 */
	private int mPage = 1;
	private FoundBean mFoundBean;
	/**
	 * Cursor sent as message_ctime; 0 sends an empty value, and after any successful page it holds
	 * the last card's ctime, never 0.
	 */
	private int mMessageTime = 0;
	/**
	 * Set when a feed request starts; it is cleared by the failure runnable or at the end of
	 * onResponse, and getFoundData, onLoad and onRefresh return early while it is set.
	 */
	private boolean mIsLoading = false;
	/**
	 * Start of the current visible period in milliseconds; visitTimeRecord measures from it.
	 */
	private long mStartTime;
	private List<FoundRecommendGroupBean.DataBean.GroupDataBean> recommendGroupBeanList;
	/**
	 * The list the adapter passed with the latest agree or deny click; addRemarkGood edits its
	 * entry and hands it back to the adapter.
	 */
	List<FoundBean.DataBean.GroupCardListBean> mFoundDataBean;
	/**
	 * Page for the recommended groups, kept apart from mPage; onClickRefresh advances it.
	 */
	private int page =1;
	/**
	 * The clicked card's agree and deny counts, copied in onShareGoodClick, then adjusted and
	 * written back after a successful request.
	 */
	private int mGoodNums = 0;
	private int mGoodUnNums = 0;
	/**
	 * Set from the clicked card's user_agree_type (1 sets isGood, 2 sets isUnGood); only the type
	 * 0 branch in addRemarkGood clears them.
	 */
	private boolean isGood = false;
	private boolean isUnGood = false;
	/**
	 * Group id of the last onShareToGroup call, URL-encoded into WeChat shares.
	 */
	private String groupId;
	private FoundRecommendGroupBean recommendGroupBean;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		// Registering here lets outLoginEvent and loginSuccessEvent receive events for the whole
		// life of the fragment; onDestroy unregisters.
		EventBus.getDefault().register(this);
		mStartTime = System.currentTimeMillis();
		MobclickAgent.onPageStart("FoundFragment"); //手动统计页面
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		MobclickAgent.onPageEnd("FoundFragment");
		super.onDestroy();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Hiding records the time spent since mStartTime; showing restarts the clock and runs the
		// ban check, and hiding dismisses any ban dialog left open.
		if (hidden) {
			visitTimeRecord("NotificationFragment");
		} else {
			mStartTime = System.currentTimeMillis();
		}
		if (!hidden) {
			checkUserIsBanned();
		} else {
			if (mOverallDialog != null) {
				mOverallDialog.dismiss();
			}
		}
		super.onHiddenChanged(hidden);
	}
	
	/**
	 * Created on the first ban check and reused on later ones.
	 */
	private OverallDialog mOverallDialog;
	
	/**
	 * 检测用户是否被封号
	 */
	private boolean checkUserIsBanned() {
		// A stored flag of 1 shows the dialog and returns true; any other value returns false
		// without touching the dialog.
		if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
			if (null == mOverallDialog) {
				mOverallDialog = new OverallDialog();
			}
			
			mOverallDialog.setContentText("您涉嫌多次恶意操作，已被限制账户使用权限，点击确定了解详情");
			// Back presses, outside taps and the cancel button are all turned off, so confirm is
			// the action left; it opens BannedCauseActivity only while the fragment still has a
			// context.
			mOverallDialog.interceptBack(true);
			mOverallDialog.setClickOutCancel(false);
			mOverallDialog.hideCancel(true);
			mOverallDialog.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
						@Override
						public void setCancelClick() {
						
						}
					}).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
				@Override
				public void setConfirmClick() {
					if (FoundFragment.this.getContext() != null) {
						BannedCauseActivity.redirectTo(FoundFragment.this.getContext());
					}
				}
			}).activityShow(getFragmentManager());
			
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 访问时间统计
	 *
	 * @param fragmentName
	 */
	public void visitTimeRecord(String fragmentName) {
		long mStopTime = System.currentTimeMillis();
		// The time is recorded only when a start time exists and a name is given; the duration is
		// whole seconds, truncated, so 65,900 ms is stored as "65".
		if (mStartTime != 0 && mStopTime != 0 && !TextUtils.isEmpty(fragmentName)) {
			DaoUtils.setVisitTimeSpentList(fragmentName, String.valueOf((mStopTime - mStartTime) / 1000));
		}
	}
	
	@Override
	public void onAttach(Context context) {
		// The context is cast to Activity, which the adapter and navigation use; it doubles as the
		// attached check in initView, initData and onFoundClick.
		mContext = (Activity) context;
		super.onAttach(context);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void outLoginEvent(OutLoginEvent outLoginEvent) {
		// A logout event shows the not-logged-in panel and empties the adapter's data.
		if (outLoginEvent != null && outLoginEvent.isOutLogin()) {
			llFoundNoneLoginNormal.setVisibility(View.VISIBLE);
			if (mFoundAdapter != null) {
				mFoundAdapter.clearFoundData();
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginSuccessEvent(String loginSuccessEvent) {
		// Only the String event "getUserInfoFinish" counts; it hides the login panel, resets the
		// page and cursor, and reloads page 1.
		if (!TextUtils.isEmpty(loginSuccessEvent) && "getUserInfoFinish".equals(loginSuccessEvent)) {//获取用户信息结束
			llFoundNoneLoginNormal.setVisibility(View.GONE);
			mPage = 1;
			mMessageTime = 0;
			getFoundData(mPage, mMessageTime, "");
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.fragment.FoundFragment", container);
		// The inflated view is kept because ButterKnife binds to it later, in onActivityCreated.
		mFoundFragmentView = inflater.inflate(R.layout.fg_message_found, container, false);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.fragment.FoundFragment");
		return mFoundFragmentView;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binding has to come before initView, which uses the bound fields.
		ButterKnife.bind(this, mFoundFragmentView);
		initView();
		// Both requests run at the same time: if recommendations arrive first, initData passes
		// recommendGroupBeanList to the new adapter, and if they arrive later,
		// refreshRecommendList updates the existing one.
		getFoundData(1, 0, "");
		getRecommendGroup(page);
	}
	
	private void initView() {
		tvTitleBack.setVisibility(View.INVISIBLE);
		tvTitleText.setText("订阅");
		// Without a host Activity the title is still set, but the swipe and list setup is skipped.
		if (mContext == null) {
			return;
		}
		
		foundSwipeLoading.setColorSchemeColors(UIUtils.getColor(R.color.orange), UIUtils.getColor(R.color.orange2), UIUtils.getColor(R.color.orange3), UIUtils.getColor(R.color.orange4));
		foundSwipeLoading.setOnRefreshListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		rvFound.setLayoutManager(manager);
		rvFound.setOnLoadListener(this);
		rvFound.setItemAnimator(new DefaultItemAnimator());
		if (!AppUtil.checkUserLoginState()) {
			llFoundNoneLoginNormal.setVisibility(View.VISIBLE);
		}
	}
	
	private void getFoundData(int page, int messageTime, String refresh) {
		
		// The login check comes before the busy flag, so a call while logged out never sets
		// mIsLoading.
		if (!AppUtil.checkUserLoginState()) {
			llFoundNoneLoginNormal.setVisibility(View.VISIBLE);
			return;
		}
		
		if (this.mIsLoading) {
			return;
		}
		this.mIsLoading = true;
		LogUtils.i("TESTFOUND", "user_id=" + AppUtil.getUserId());
		LogUtils.i("TESTFOUND", "page=" + page);
		LogUtils.i("TESTFOUND", "messageTime=" + messageTime);
		// With messageTime 0 the query ends "&message_ctime=&page=1"; a load-more for page 3 after
		// a last ctime of 1700 ends "&message_ctime=1700&page=3".
		TMNetWork.doGet("FoundFragment", "/found/getFoundList?user_id=" + AppUtil.getUserId() + "&message_ctime=" + (messageTime == 0 ? "" : messageTime) + "&page=" + page, new OkHttpResultCallBack() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull final IOException e) {
				SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
					@Override
					public void run() {
						LogUtils.i("TESTFOUND", "ERROR:" + e.getMessage());
						FoundFragment.this.mIsLoading = false;
						FoundFragment.this.foundSwipeLoading.setRefreshing(false);
						FoundFragment.this.llFoundMessageLoading.setVisibility(View.GONE);
						FoundFragment.this.pbLoading.setVisibility(View.GONE);
						FoundFragment.this.tvMessageGroupNotificationNull.setVisibility(View.GONE);
						FoundFragment.this.refreshFooterView(0);
						// The full-screen network error shows only when page 1 failed and nothing
						// has ever loaded (no adapter and no parsed bean); otherwise the existing
						// list stays and the error panel is hidden.
						if (page == 1 && FoundFragment.this.mFoundAdapter == null && FoundFragment.this.mFoundBean == null) {
							FoundFragment.this.llFoundNetWorkError.setVisibility(View.VISIBLE);
						} else {
							FoundFragment.this.llFoundNetWorkError.setVisibility(View.GONE);
						}
					}
				});
			}
			
			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
				// The body is read and parsed here on OkHttp's callback thread; only the view
				// changes are posted to the main thread.
				String responseInfo = response.body().string();
				LogUtils.i("TESTFOUND", "responseInfo:" + responseInfo);
				Gson gson = new Gson();
				// The parsed bean is kept in mFoundBean; the posted runnable reads it, and
				// onFailure and onViewClicked test it to see whether any response has been parsed.
				FoundFragment.this.mFoundBean = NBSGsonInstrumentation.fromJson(gson, responseInfo, FoundBean.class);
				if (FoundFragment.this.mFoundBean != null) {
					SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
						@Override
						public void run() {
							if (FoundFragment.this.mFoundBean.getCode() == 200) {
								// A code 200 response without data or a card list returns here,
								// leaving the list and the cursor unchanged.
								if (FoundFragment.this.mFoundBean.getData() == null || FoundFragment.this.mFoundBean.getData().getGroup_card_list() == null) {
									return;
								}
								// Page 1 replaces the list and builds or refreshes the adapter;
								// any other page appends to the same list.
								if (page == 1) {
									if (null == FoundFragment.this.mFoundBeanList) {
										FoundFragment.this.mFoundBeanList = new ArrayList<>();
									}
									FoundFragment.this.mFoundBeanList.clear();
									FoundFragment.this.mFoundBeanList.addAll(FoundFragment.this.mFoundBean.getData().getGroup_card_list());
									initData(FoundFragment.this.mFoundBeanList);
									FoundFragment.this.foundSwipeLoading.setRefreshing(false);
									// Only a swipe refresh resets mPage here; the initial load and
									// the login reload already have it at 1.
									if (!TextUtils.isEmpty(refresh) && "refresh".equals(refresh)) {
										FoundFragment.this.mPage = 1;
										refreshFooterView(0);
									}
								} else {
									FoundFragment.this.mFoundBeanList.addAll(FoundFragment.this.mFoundBean.getData().getGroup_card_list());
									FoundFragment.this.foundSwipeLoading.setRefreshing(false);
									refreshFooterView(0);
								}
								// The cursor becomes the ctime of the last card in this response,
								// with 0 turned into 1 (1650 stays 1650, 0 becomes 1), so it is
								// nonzero afterwards and the next request sends it.
								FoundFragment.this.mMessageTime = FoundFragment.this.mFoundBean.getData().getGroup_card_list().get(FoundFragment.this.mFoundBean.getData().getGroup_card_list().size() - 1).getCtime() == 0 ? 1 : FoundFragment.this.mFoundBean.getData().getGroup_card_list().get(FoundFragment.this.mFoundBean.getData().getGroup_card_list().size() - 1).getCtime();
							} else if (FoundFragment.this.mFoundBean.getCode() == 20002) {
								FoundFragment.this.foundSwipeLoading.setRefreshing(false);
								// For code 20002 the empty message shows only if no page has set
								// the cursor yet; after that the footer is just hidden.
								if (FoundFragment.this.mMessageTime == 0) {
									FoundFragment.this.llFoundMessageLoading.setVisibility(View.VISIBLE);
									FoundFragment.this.pbLoading.setVisibility(View.GONE);
									FoundFragment.this.tvMessageGroupNotificationNull.setVisibility(View.VISIBLE);
								}
								refreshFooterView(0);
							} else if (FoundFragment.this.mFoundBean.getCode() == 10002) {
								// Code 10002 only shows the not-logged-in panel.
								llFoundNoneLoginNormal.setVisibility(View.VISIBLE);
							}
						}
					});
				}
				// The flag is cleared on the callback thread right after posting, possibly before
				// the runnable runs, and also when parsing gives null.
				FoundFragment.this.mIsLoading = false;
			}
		});
	}
	public void getRecommendGroup(int page) {
		// Failures are ignored, and only HTTP success with code 200 changes the recommended list.
		TMNetWork.doGet("FoundFragment", "/found/getFoundGroup?user_id=" + AppUtil.getUserId() + "&page=" + page,new OkHttpResultCallBack(){
			@Override
			public void onFailure(@NonNull Call call, @NonNull final IOException e) {

			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

				if (response.isSuccessful()) {
					String jsonData = response.body().string();
					LogUtils.i("TESTGROUPLIST",jsonData);
					Gson gson = new Gson();
					recommendGroupBean = NBSGsonInstrumentation.fromJson(gson, jsonData, FoundRecommendGroupBean.class);
					if (recommendGroupBean.getCode() == 200){
						if (recommendGroupBeanList == null){
							recommendGroupBeanList = new ArrayList<>();
						}
						// The list is cleared and refilled in place, so an adapter built with it
						// in initData still holds the same instance.
						recommendGroupBeanList.clear();
						recommendGroupBeanList.addAll(recommendGroupBean.getData().getGroup_data());
						SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
							@Override
							public void run() {
								//创建好了adapter
								if (mFoundAdapter != null){
									//刷新推荐数据
									mFoundAdapter.refreshRecommendList(recommendGroupBeanList);
								}
							}
						});
					}else if (recommendGroupBean.getCode() == 20002){
						ToastUtils.showLongToast("请求失败");
					}
				}
			}
		});

	}
	private LoadDialog mLoadDialog;
	
	/**
	 * 显示对话框
	 */
	private void showDialog() {
		// The loading dialog is created once and reused for each agree or deny request.
		if (mLoadDialog == null) {
			mLoadDialog = new LoadDialog();
		}
		mLoadDialog.ActivityShow(getFragmentManager());
	}
	
	/**
	 * 隐藏对话框
	 */
	private void dismissDialog() {
		if (mLoadDialog != null) {
			mLoadDialog.dismiss();
		}
	
	}
	/**
	 * Type 0 undoes an agree or deny, type 1 agrees and type 2 denies; it relies on the counts and
	 * flags that onShareGoodClick copied just before the call.
	 */
	private void addRemarkGood(final int type, final String remarkId, final String groupId, final int position) throws UnsupportedEncodingException {
		showDialog();
		// The group id is URL-encoded, or empty when missing; the remark id is appended as given.
		TMNetWork.doGet("RemarkDetailsActivity", "/remark/remarkAgree?user_id=" + AppUtil.getUserId() + "&remark_id=" + remarkId + "&type=" + type + "&group_id=" + (TextUtils.isEmpty(groupId) ? "" : URLEncoder.encode(groupId, "UTF-8")), new OkHttpResultCallBack() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
					@Override
					public void run() {
						dismissDialog();
					}
				});
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
				String responseInfo = response.body().string();
				LogUtils.i("TESTMYREMARK", responseInfo);
				// The dialog is dismissed for every response; counts change only for HTTP success
				// whose JSON code is 200.
				SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
					@Override
					public void run() {
						dismissDialog();
					}
				});
				if (response.isSuccessful()) {
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(responseInfo);
						int code = jsonObject.getInt("code");
						if (200 == code) {
							SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
								@Override
								public void run() {
									// With a card at agree_num 5 and user_agree_type 1, type 0
									// leads to 4 and type 3, while type 1 from 5 leads to 6 and
									// type 1.
									switch (type) {
										case 0://取消赞或踩
											if (isGood) {
												isGood = false;
												mGoodNums--;
												mFoundDataBean.get(position).setUser_agree_type(3);
												mFoundDataBean.get(position).setRemark_agree_num(mGoodNums);
											} else if (isUnGood){
												isUnGood = false;
												mGoodUnNums--;
												mFoundDataBean.get(position).setUser_agree_type(3);
												mFoundDataBean.get(position).setRemark_deny_num(mGoodUnNums);
											}
											break;
										case 1://赞
											mGoodNums++;
											mFoundDataBean.get(position).setUser_agree_type(1);
											mFoundDataBean.get(position).setRemark_agree_num(mGoodNums);

											UmCtEventUtils.upAgreeEvent("remark", "agree", remarkId);
											break;
										case 2://踩
											mGoodUnNums++;
											mFoundDataBean.get(position).setUser_agree_type(2);
											mFoundDataBean.get(position).setRemark_deny_num(mGoodUnNums);
											UmCtEventUtils.upAgreeEvent("remark", "oppose", remarkId);
											break;
										default:
											break;
									}
									// The edited list goes back to the adapter so the changed card
									// is shown again.
									mFoundAdapter.refreshFoundData(mFoundDataBean);
								}
							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	public void unsubscribe(String groupId) {

		// The response is only logged, so the feed is not changed here after an unsubscribe.
		TMNetWork.doPost("RemarkDetailsActivity", "/found/updateSubscribe",
				new FormBody.Builder()
						.add("user_id", AppUtil.getUserId())
						.add("group_id",groupId)
						.build(), new OkHttpResultCallBack() {
					@Override
					public void onFailure(@NonNull Call call, @NonNull IOException e) {
					}

					@Override
					public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
						if (response.isSuccessful()) {
							String responseInfo = response.body().string();
							LogUtils.i("TESTDATA", responseInfo);
						}
					}
				});
	}

    /**
     * initData hides every state panel, then on the first call creates the adapter with the
     * recommended list, the footer and this fragment as each callback; later calls pass the list
     * to refreshFoundData.
     */
    private void initData(List<FoundBean.DataBean.GroupCardListBean> list) {
		if (mContext == null) {
			return;
		}
		llFoundNoneLoginNormal.setVisibility(View.GONE);
		llFoundMessageLoading.setVisibility(View.GONE);
		pbLoading.setVisibility(View.GONE);
		llFoundNetWorkError.setVisibility(View.GONE);
		tvMessageGroupNotificationNull.setVisibility(View.GONE);
		
		if (this.mFoundAdapter == null) {
			// The footer object is created only here, so refreshFooterView does nothing until the
			// first adapter exists.
			if (this.mFooterData == null) {
				this.mFooterData = new FooterData();
			}

			this.mFoundAdapter = new FoundAdapter(mContext,recommendGroupBeanList, list, mFooterData,this,this::onShareGoodClick,this::onShareToGroup,this::onClickRefresh,this::onClickCancel);
			this.rvFound.setAdapter(this.mFoundAdapter);
			this.mFoundAdapter.setOnFoundItemClickListener(this);
		} else {
			this.mFoundAdapter.refreshFoundData(list);
		}
	}
	
	/**
	 * Called by the ViewBinder listeners: retry reloads only while nothing has loaded, and the
	 * login button opens LoginActivity only when the user is logged out.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.llFoundRefreshNetWork:
				if (this.mFoundAdapter == null && this.mFoundBean == null) {
					getFoundData(1, 0, "");
				}
				break;
			case R.id.btFoundNoneLogin:
				if (getContext() == null) {
					return;
				}
				if (!AppUtil.checkUserLoginState()) {
					if (getContext() != null) {
						LoginActivity.redirectTo(getContext());
					}
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onLoad() {
		LogUtils.i("TESTQ111","DDDDDD");
		if (mIsLoading) {
			return;
		}
		// The footer switches to loading before the page is advanced; for example, after page 1
		// ended at ctime 1700, this requests page 2 with message_ctime=1700.
		refreshFooterView(1);
		mPage++;
		getFoundData(mPage, mMessageTime, "onLoad");
	}
	
	/**
	 * 更新FooterView的状态
	 *
	 * @param dataStatus -1已经到底部，不显示
	 *                   0无数据，不显示
	 *                   1加载中，显示动画，不可点击FooterView
	 *                   2显示到底提示
	 */
	private void refreshFooterView(int dataStatus) {
		if (mFooterData == null) {
			return;
		}
		switch (dataStatus) {
			case -1://已经到底部了
				rvFound.setLoading(false);
				mFooterData.setShowProgressBar(false);
				mFooterData.setShowFooter(false);
				mFooterData.setTitle("已经到达底部啦");
				break;
			case 0://不显示
				rvFound.setLoading(false);
				mFooterData.setShowProgressBar(false);
				mFooterData.setShowFooter(false);
				mFooterData.setTitle("");
				break;
			case 1://加载中
				rvFound.setLoading(true);
				mFooterData.setShowProgressBar(true);
				mFooterData.setShowFooter(true);
				mFooterData.setTitle("正在加载更多数据...");
				break;
			case 2:
				rvFound.setLoading(false);
				mFooterData.setShowProgressBar(false);
				mFooterData.setShowFooter(true);
				mFooterData.setTitle("总要有个尽头~");
				break;
			default:
				break;
		}
		// The adapter gets the same footer object after each state change.
		if (mFoundAdapter != null) {
			mFoundAdapter.refreshFooterData(mFooterData);
		}
	}
	
	@Override
	public void onFoundClick(String type, String id, String title, String imgUrl, String locationId, String groupId) {
		if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id) || mContext == null) {
			return;
		}
		// Type strings map to actions 0–3, and an unknown type stays at -1 and does nothing; each
		// navigation runs only when AppUtil.isDoubleClick() returns true.
		int actionType = -1;
		
		switch (type) {
			case "Remark":
				actionType = 0;
				break;
			case "Disclosure":
				actionType = 1;
				break;
			case "GroupShow":
				actionType = 2;
				break;
			case "Group":
				actionType = 3;
				break;
			default:
				break;
		}
		
		switch (actionType) {
			case 0://点子
				if (AppUtil.isDoubleClick()) {
					RemarkDetailsActivity.redirectTo(mContext, id, "", "FoundFragment");
				}
				break;
			case 1://曝光
				if (AppUtil.isDoubleClick()) {
					DisclosureDetailActivity.redirectTo(mContext, id, "");
				}
				break;
			case 2://分享
				if (AppUtil.isDoubleClick()) {
					GroupChatActivity.redirectLocationTo(mContext, locationId, "Home", groupId, title, imgUrl, id);
				}
				break;
			case 3://群
				if (AppUtil.isDoubleClick()) {
					GroupChatActivity.redirectTo(mContext, groupId, title, "", imgUrl);
				}
				break;
			default:
				break;
		}
	}
	@Override
	public void onRefresh() {
		// A swipe while a request is running is ignored, and a new one reloads page 1 with an
		// empty cursor.
		if (mIsLoading) {
			return;
		}
		getFoundData(1, 0, "refresh");
	}
	
	@Override
	public void onShareClick(String shareId, String tag) {
		ShareDetailsActivity.redirectTo(mContext, shareId, tag);
	}

	@Override
	public void onShareGoodClick(List<FoundBean.DataBean.GroupCardListBean> mDataBeans, int type, String remarkId, String groupId, int position) {
		try {
			// The card's current agree type and counts are copied before the request so the
			// success branch can adjust them.
			this.mFoundDataBean = mDataBeans;
			if (mFoundDataBean.get(position).getUser_agree_type() == 1){
				isGood =true;
			}else if (mFoundDataBean.get(position).getUser_agree_type() == 2){
				isUnGood = true;
			}
			mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
			mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();
			addRemarkGood(type, remarkId, groupId, position);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onShareToGroup(String remarkId, String remark, String remarkImgUrl, String remarkLooksNum,String agreeNum,String groupId) {
		// Stored for shareWxIdeaWeb, which the WeChat choices call later.
		this.groupId = groupId;
		QuestionShareBottomDialog.newInstance().setTitleContent("转发至", "(对外转发后，可获得额外积分)").setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
			@Override
			public void onClickWxFriendsShare() {
				shareWxIdeaWeb("WX_FRIEND", remarkId, remark);
			}

			@Override
			public void onClickWxShare() {
				shareWxIdeaWeb("WX_SESSION", remarkId, remark);
			}

			@Override
			public void onClickAssociation() {
				GroupShareShowListActivity.redirectToIdea(getActivity(), remarkId, remark, remarkImgUrl, remarkLooksNum, agreeNum,groupId);
			}
		}).show(getFragmentManager(), "QuestionShareBottomDialog");
	}

	private void shareWxIdeaWeb(String shareType, String ideaId, String remarkContent) {
		if (TextUtils.isEmpty(remarkContent)) {
			return;
		}
		// Content longer than 40 characters is cut to its first 39, so 50 characters send 39 and
		// exactly 40 send all 40.
		if (remarkContent.length() > 40) {
			String remarkNewContent = remarkContent.substring(0, 39);
			try {
				WeChatHelpUtils.shareRemarkWxWeb(shareType, "idea", ideaId, remarkNewContent, null, "点击查看分享详情", TextUtils.isEmpty(groupId) ? "" : URLEncoder.encode(groupId, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
				WeChatHelpUtils.shareRemarkWxWeb(shareType, "idea", ideaId, remarkContent, null, "点击查看分享详情", TextUtils.isEmpty(groupId) ? "" : URLEncoder.encode(groupId, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClickRefresh() {
		// The page advances before the request, so the first tap asks for recommend page 2.
		page++;
		getRecommendGroup(page);
	}

	@Override
	public void onClickCancel(String groupId) {
		// Only the request is sent; removing the card is left to the adapter.
		unsubscribe(groupId);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.fragment.FoundFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.fragment.FoundFragment");
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.fragment.FoundFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.fragment.FoundFragment");
	}
	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}
	public NBSTraceUnit _nbs_trace;
}
