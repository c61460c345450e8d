/*
 * Shows the task center with two server-fed lists, new-user tasks and daily tasks, and refetches
 * both every time the screen resumes. Each list request parses its JSON off the UI thread and
 * posts only the view work back, creating the list's adapter once and refreshing it afterwards.
 * Item clicks from both adapters go through one handler: an unfinished task closes the page so it
 * can be done on the home screen, and a finished but unclaimed task sends a claim request that, on
 * success, reloads both lists. A single flag lets only one claim request run at a time.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.EverydayTaskListAdapter;
import com.fenrirex.tanma.adapter.NewUserTaskAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.EverydayTaskBean;
import com.fenrirex.tanma.bean.NewUserTaskBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务中心(首页签到入口): 新手任务与每日任务两个列表。未完成的任务回到首页去完成,
 * 已完成未领取的任务领取奖励后刷新列表。
 */
public class MyTaskActivity extends BaseActivity implements NewUserTaskAdapter.OnClickNewTaskItemListener,
        EverydayTaskListAdapter.OnClickEveryDayTaskItemListener {

    TextView tvTitleBack;
    TextView tvTitleText;
    TextView tvNewUserTaskTitle;
    RecyclerView rvNewUserTask;
    RecyclerView rvEverydayTask;

    private NewUserTaskAdapter mNewUserTaskAdapter;
    private EverydayTaskListAdapter mEverydayTaskListAdapter;
    /**
     * While true, getTaskAward returns at once; it is set before a claim request and cleared when
     * that request fails or its result reaches the UI thread.
     */
    private boolean isCanClick;

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, MyTaskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_task);
        tvTitleBack = findViewById(R.id.tvTitleBack);
        tvTitleText = findViewById(R.id.tvTitleText);
        tvNewUserTaskTitle = findViewById(R.id.tvNewUserTaskTitle);
        rvNewUserTask = findViewById(R.id.rvNewUserTask);
        rvEverydayTask = findViewById(R.id.rvEverydayTask);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.activity_my_task));
        rvNewUserTask.setLayoutManager(new LinearLayoutManager(this));
        rvEverydayTask.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means task states changed elsewhere show up as soon as the page is
        // visible again, including on first display.
        getNewUserTask();
        getEverydayTask();
    }

    @Override
    public void onBackPressed() {
        // The base class records the visit under this activity's local class name before the page
        // finishes with the reverse transition animation.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * 新手任务列表; 全部领取后服务器返回空列表, 整块隐藏
     */
    private void getNewUserTask() {
        TMNetWork.doGet("MyTaskActivity", "/activity/newUserTaskList?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check because OkHttp response bodies can be
                // consumed only once.
                String result = response.body().string();
                LogUtils.i("TESTTASK", result);
                if (!response.isSuccessful()) return;
                final NewUserTaskBean bean = new Gson().fromJson(result, NewUserTaskBean.class);
                // A non-200 code or missing data leaves the list as it was rather than clearing
                // it.
                if (bean == null || 200 != bean.getCode() || bean.getData() == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty task list hides both the section title and its list, so
                        // the section disappears once every new-user task is claimed.
                        boolean empty = bean.getData().getTask_data() == null || bean.getData().getTask_data().isEmpty();
                        tvNewUserTaskTitle.setVisibility(empty ? View.GONE : View.VISIBLE);
                        rvNewUserTask.setVisibility(empty ? View.GONE : View.VISIBLE);
                        // The adapter is built on the first successful response and reused after
                        // that, so later reloads (resume, successful claim) only swap its data.
                        if (mNewUserTaskAdapter == null) {
                            mNewUserTaskAdapter = new NewUserTaskAdapter(bean.getData().getTask_data(), MyTaskActivity.this, MyTaskActivity.this);
                            rvNewUserTask.setAdapter(mNewUserTaskAdapter);
                        } else {
                            mNewUserTaskAdapter.refreshListData(bean.getData().getTask_data());
                        }
                    }
                });
            }
        });
    }

    /**
     * 每日任务列表
     */
    private void getEverydayTask() {
        TMNetWork.doGet("MyTaskActivity", "/activity/everydayTaskList?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.i("TESTTASK", result);
                if (!response.isSuccessful()) return;
                final EverydayTaskBean bean = new Gson().fromJson(result, EverydayTaskBean.class);
                if (bean == null || 200 != bean.getCode() || bean.getData() == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mEverydayTaskListAdapter == null) {
                            mEverydayTaskListAdapter = new EverydayTaskListAdapter(bean.getData().getTask_data(), MyTaskActivity.this, MyTaskActivity.this);
                            rvEverydayTask.setAdapter(mEverydayTaskListAdapter);
                        } else {
                            mEverydayTaskListAdapter.refreshEveryDayData(bean.getData().getTask_data());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClickItem(String taskId, String isAccomplish, String isAward, String taskType) {
        // Both adapters' click callbacks funnel into onTaskClick; the task type argument plays no
        // part in the decision.
        onTaskClick(taskId, isAccomplish, isAward);
    }

    @Override
    public void onEveryDayTaskItemClickItem(String taskId, String taskIsAccomplish, String taskIsAward, String taskType) {
        onTaskClick(taskId, taskIsAccomplish, taskIsAward);
    }

    /**
     * 去完成: 回到首页; 领取奖励: 请求领取后刷新; 已完成: 不处理
     */
    private void onTaskClick(String taskId, String isAccomplish, String isAward) {
        // isAccomplish "0" leaves the page for the home screen; "1" with isAward "0" claims the
        // reward; any other pair, such as an already claimed task, does nothing.
        if ("0".equals(isAccomplish)) {
            onBackPressed();
        } else if ("1".equals(isAccomplish) && "0".equals(isAward)) {
            getTaskAward(taskId);
        }
    }

    private void getTaskAward(String taskId) {
        // Repeated taps while a claim is pending are dropped here, so the same task cannot be
        // claimed twice in parallel.
        if (isCanClick) return;
        isCanClick = true;
        TMNetWork.doGet("MyTaskActivity", "/activity/getTaskAward?user_id=" + AppUtil.getUserId() + "&task_id=" + taskId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                isCanClick = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                boolean success = false;
                if (response.isSuccessful()) {
                    try {
                        // JSONObject.getString also converts a numeric code, so both "code":200
                        // and "code":"200" count as success; a body that is not JSON leaves
                        // success false.
                        success = "200".equals(new JSONObject(result).getString("code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                final boolean awarded = success;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is released on the UI thread together with the toast, so a new
                        // claim can start only after the user has seen this result.
                        isCanClick = false;
                        ToastUtils.showLongToast(awarded ? "领取成功" : "领取失败，请稍后再试");
                        if (awarded) {
                            getNewUserTask();
                            getEverydayTask();
                        }
                    }
                });
            }
        });
    }
}
