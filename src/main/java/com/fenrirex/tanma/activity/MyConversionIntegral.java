/*
 * Lets the user exchange points for cards. initData fetches the available points into the integral
 * field and shows them, and initListener switches the convert button between orange and orange5
 * depending on whether the entry has text. A click on the button runs onViewClicked's checks of
 * the entered number against integral. Only a count within integral / 1000 reaches conversionCard,
 * which sends the exchange request while a loading dialog shows and the isCanClick flag blocks
 * repeats. A reply whose code field is "200" shows a toast and leaves the screen; every reply or
 * failure then clears the dialog and the flag.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.UserMoneyDataBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyConversionIntegral extends BaseActivity {

	public NBSTraceUnit _nbs_trace;
	TextView tvTitleBack;
	TextView tvTitleText;
	EditText etConversionMoney;
	TextView tvUserIntegral;
	Button btConversion;
	View integralLine;
	/**
	 * Filled by the network callback and read only inside the Runnable it posts to the UI thread.
	 */
	private UserMoneyDataBean mUserMoneyDataBean;
	private boolean isSwitch = false;
	private GradientDrawable mMGroupDrawable;
	/**
	 * Available points from the last fetch; it stays 0 until that fetch succeeds, so any exchange
	 * attempt before then fails the 1000 check.
	 */
	private int integral;
	private LoadDialog mLoadDialog;
	/**
	 * Set true when an exchange request starts and back to false when it ends; while true,
	 * conversionCard returns at once.
	 */
	private boolean isCanClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		setContentView(R.layout.activity_my_integral_conversion);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	public static void redirectTo(Context contentext) {
		contentext.startActivity(new Intent(contentext,
				MyConversionIntegral.class));
	}

	@Override
	public void onBackPressed() {
		super.visitTimeRecord(getLocalClassName());
		finish();
		overridePendingTransition(R.anim.ac_pre_in,
				R.anim.ac_pre_out);
	}

	@Override
	protected void initView() {
		tvTitleText.setText(getString(R.string.activity_conversion_integral));
		// Starts with orange5 so the button tint matches an empty entry.
		controlBtColor(false);
	}

	@Override
	protected void initData() {
		getUserIntegral();
	}

	@Override
	protected void initListener() {
		etConversionMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The text is trimmed first, so an entry of only spaces counts as empty and keeps
				// orange5.
				if (!TextUtils.isEmpty(s.toString().trim())) {
					controlBtColor(true);
				} else {
					controlBtColor(false);
				}
			}

		});
	}

	@Override
	protected BasePresenter selectPresenter() {
		return null;
	}

	private String getEtContent() {
		return etConversionMoney.getText().toString().trim();
	}

	private void getUserIntegral() {
		String url = "/user/getUserMoney?user_id=" + AppUtil.getUserId();
		TMNetWork.doGet("MyConversionIntegral", url, new OkHttpResultCallBack() {
			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String responseString = response.body().string();
				if (response.isSuccessful()) {
					Gson gson = new Gson();
					// With a Gson local the instanceof test passes, so the ternary takes the
					// NBSGsonInstrumentation.fromJson branch.
					mUserMoneyDataBean = (!(gson instanceof Gson)
							? gson.fromJson(responseString, UserMoneyDataBean.class)
							: NBSGsonInstrumentation.fromJson(gson, responseString,
									UserMoneyDataBean.class));
					//处理数据
					if (mUserMoneyDataBean != null && mUserMoneyDataBean.getData() != null) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// integral is assigned on the UI thread, the same thread that
								// later runs onViewClicked's checks against it.
								integral = mUserMoneyDataBean.getData().getIntegral();
								tvUserIntegral.setText("\u53ef\u7528\u79ef\u5206: " + integral);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 控制控件颜色
	 */
	private void controlBtColor(boolean isSwitch) {
		this.isSwitch = isSwitch;
		// The button background must be a GradientDrawable; setColor changes that drawable in
		// place, so the new color shows without setting a new background.
		mMGroupDrawable = (GradientDrawable) btConversion.getBackground();
		mMGroupDrawable.setColor(getResources().getColor(isSwitch ? R.color.orange : R.color.orange5));
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvTitleBack:
				onBackPressed();
				break;
			case R.id.btConversion:
				if (TextUtils.isEmpty(getEtContent())) {
					//输入为空时高亮下划线
					integralLine.setBackgroundResource(R.color.orange);
					return;
				}
				//输入不能以0开头
				if ("0".equals(getEtContent().substring(0, 1))) {
					ToastUtils.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4ee4\u724c\u6570\u91cf");
					return;
				}

				// Ten or more digits are refused before parsing, e.g. 1234567890, which keeps the
				// entry far below the long limit.
				if (getEtContent().length() > 9) {
					ToastUtils.showLongToastSafe("\u53ef\u7528\u79ef\u5206\u4e0d\u8db3");
					return;
				}

				long cardNum = Long.parseLong(getEtContent());

				// Fewer than 1000 points means not even one card, checked first so maxCard below
				// is at least 1.
				if (integral < 1000) {
					ToastUtils.showLongToast("\u5f53\u524d\u53ef\u7528\u79ef\u5206\u5c0f\u4e8e1000,\u65e0\u6cd5\u5151\u6362\u4ee4\u724c");
					return;
				}

				// integral / 1000 is already integer division, so Math.floor changes nothing: 2500
				// points give maxCard 2.
				int maxCard = (int) Math.floor(integral / 1000);

				// With a leading 0 refused above, this catches signed entries such as "-5" or
				// "+0", which parse to -5 and 0.
				if (cardNum <= 0) {
					ToastUtils.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6570\u503c");
					return;
				}


				// Example: with integral 2500 an entry of 1 or 2 passes, while 3 stops here.
				if (cardNum > maxCard) {
					ToastUtils.showLongToast("\u5f53\u524d\u79ef\u5206\u4e0d\u8db3");
					return;
				}

				conversionCard(cardNum);


				break;
		}
	}

	private void showDialog() {
		// One LoadDialog is created on first use and shown again for each later exchange.
		if (mLoadDialog == null) {
			mLoadDialog = new LoadDialog();
		}
		mLoadDialog.ActivityShow(getSupportFragmentManager());
	}

	private void dismissDialog() {
		// The null check covers a dismiss before any dialog was ever shown.
		if (mLoadDialog != null) {
			mLoadDialog.dismiss();
		}
	}


	private void conversionCard(long cardNum) {
		// A request already in flight makes further calls return without sending another.
		if (isCanClick) return;
		isCanClick = true;
		showDialog();
		String url = "/user/integralExchange?user_id=" + AppUtil.getUserId() + "&card_num=" + cardNum;
		TMNetWork.doGet("MyConversionIntegral", url, new OkHttpResultCallBack() {
			@Override
			public void onFailure(Call call, IOException e) {
				// On failure the dialog closes and the flag resets, so a later click can send the
				// request again.
				dismissDialog();
				isCanClick = false;
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String responseString = response.body().string();
				if (response.isSuccessful()) {
					try {
						//处理数据
						if ("200".equals(new JSONObject(responseString).getString("code"))) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtils.showLongToast("\u5151\u6362\u6210\u529f");
									// onBackPressed records the visit and finishes, so a
									// successful exchange closes the screen.
									onBackPressed();
								}
							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// Posted after every reply, successful or not, so the dialog closes and the flag
				// resets even when the code differs or parsing fails.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissDialog();
						isCanClick = false;
					}
				});
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Restart, resume and start wrap the base call between NBS begin and end calls so the base
		// work is measured.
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
		// The state monitor hears of the stop before the base onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
