/*
 * Shows the user's card balance and its detail list. onCreate inflates the layout, binds the views
 * and may finish the screen at once if a stored banned flag is set, all before the base onCreate
 * runs. initView sets the title and a vertical layout manager, and initData starts
 * getUserBalanceDetails. That request's callback parses the body, then posts to the UI thread
 * either to fill the balance text and list through initRv or to hide the progress view and show
 * the empty view. Each lifecycle override brackets the base call with NBS instrumentation calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.MyCardAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserCardBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyCardActivity extends BaseActivity {

	public NBSTraceUnit _nbs_trace;
	TextView tvTitleBack;
	TextView tvTitleText;
	TextView tvCard;
	RecyclerView rvCardDetail;
	LinearLayout rlCardPb;
	RelativeLayout rlCardNullNormal;
	/**
	 * Created for the first non-null list and reused afterwards, so later loads refresh the same
	 * adapter instead of replacing it.
	 */
	private MyCardAdapter mMyCardAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		setContentView(R.layout.activity_my_card);
		// Binding before super.onCreate means the view fields are already set when the base
		// onCreate runs.
		ButterKnife.bind(this);
		// finish only schedules the close, so super.onCreate below still runs even for a banned
		// user.
		checkUserIsBanned();
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void checkUserIsBanned() {
		int bannedStatus = MySharedPreferences.getUserIsBanned(UIUtils
				.getContext());
		// Only the stored value 1 counts as banned; any other value lets the screen stay open.
		if (1 == bannedStatus) {
			finish();
		}
	}

	public static void redirectTo(Context content) {
		content.startActivity(new Intent(content, MyCardActivity.class));
	}

	/**
	 * 获取用户令牌余额及明细
	 */
	private void getUserBalanceDetails() {
		// The path is relative and goes to TMNetWork.doGet; user_id comes from AppUtil and
		// show_type is fixed at 2.
		String url = "/user/getMoneyData?user_id=" + AppUtil.getUserId()
				+ "&show_type=2";
		TMNetWork.doGet("MyCardActivity", url, new OkHttpResultCallBack() {

			// Held on the callback object so the UI-thread Runnables below can read the parsed
			// bean after onResponse has returned.
			private UserCardBean mUserCardBean;

			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure ends loading by hiding the progress view and showing the empty
				// view, posted with runOnUiThread because views must be changed on the main
				// thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						rlCardPb.setVisibility(View.GONE);
						rlCardNullNormal.setVisibility(View.VISIBLE);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// The body is read once into a string before the status check; an OkHttp response
				// body can be consumed only once.
				String responseString = response.body().string();
				LogUtils.i("TESTUSERINFO1", responseString);
				if (response.isSuccessful()) {
					Gson gson = new Gson();
					// The instanceof test is always true for a Gson local, so parsing always goes
					// through the instrumented fromJson.
					// A malformed body is treated as no data.
					try {
						mUserCardBean = (!(gson instanceof Gson)
								? gson.fromJson(responseString, UserCardBean.class)
								: NBSGsonInstrumentation.fromJson(gson, responseString,
										UserCardBean.class));
					} catch (JsonParseException e) {
						mUserCardBean = null;
					}
					// Three outcomes: a non-empty list fills the screen, an empty list shows the
					// empty view, and a null bean or null data shows a toast plus the empty view.
					if (mUserCardBean != null && mUserCardBean.getData() != null) {
						// The list is read without its own null check, so data must carry a list
						// whenever data itself is present.
						if (mUserCardBean.getData().getList().size() != 0) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Balance text and list are set together and both loading
									// views hidden, leaving only the content visible.
									tvCard.setText(mUserCardBean.getData()
											.getAmount());
									initRv(mUserCardBean.getData().getList());
									rlCardPb.setVisibility(View.GONE);
									rlCardNullNormal
											.setVisibility(View.GONE);
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									rlCardPb.setVisibility(View.GONE);
									rlCardNullNormal
											.setVisibility(View.VISIBLE);
								}
							});
						}

					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils
										.showLongToast("\u670d\u52a1\u5668\u6570\u636e\u89e3\u6790\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
								rlCardPb.setVisibility(View.GONE);
								rlCardNullNormal.setVisibility(View.VISIBLE);
							}
						});
					}
				} else {
					// A status outside 200 to 299 shows a toast and the empty view; the body is
					// logged but not parsed.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils
									.showLongToast("\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
							rlCardPb.setVisibility(View.GONE);
							rlCardNullNormal.setVisibility(View.VISIBLE);
						}
					});

				}
			}
		});
	}

	/**
	 * A null list leaves the current adapter untouched; otherwise the first call creates and
	 * attaches the adapter and later calls hand the new list to refreshList.
	 */
	private void initRv(List list) {
		if (list == null)
			return;
		if (mMyCardAdapter == null) {
			mMyCardAdapter = new MyCardAdapter(list);
			rvCardDetail.setAdapter(mMyCardAdapter);
		} else {
			mMyCardAdapter.refreshList(list);
		}
	}

	@Override
	protected void initView() {
		tvTitleText.setText(getString(R.string.activity_my_card));
		// 设置RecycleView布局
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvCardDetail.setLayoutManager(linearLayoutManager);

	}

	@Override
	protected void initData() {
		getUserBalanceDetails();
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onBackPressed() {
		// The base class records the visit under this class name before the screen finishes, and
		// the ac_pre animations replace the default exit transition.
		super.visitTimeRecord(getLocalClassName());
		finish();
		overridePendingTransition(R.anim.ac_pre_in,
				R.anim.ac_pre_out);
	}

	@Override
	protected BasePresenter selectPresenter() {
		// No presenter; this screen runs its request directly from the activity.
		return null;
	}

	/**
	 * The binder routes back title clicks here, so they behave exactly like the system back key.
	 */
	public void onViewClicked() {
		onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Restart, resume and start each wrap the base call between NBS begin and end calls, so
		// the measured span covers the base work.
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
		// The state monitor is told before the base onStop runs, mirroring the started call in
		// onStart.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
