/*
 * Screen where the user types a topic and hands it back as an activity result. onCreate sets the
 * layout and binds the views before the base onCreate runs. initView gives the input a
 * size-controlled hint, and initListener keeps a character counter under it. Tapping the issue
 * button puts non-empty text into the result intent and closes the screen; the close icon only
 * closes it. The lifecycle and key overrides wrap each base call in instrumentation begin and end
 * calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class GroupTopicActivity extends BaseActivity {

    /**
     * These four fields are filled by the view binder during ButterKnife.bind in onCreate and set
     * back to null by its unbinder.
     */
    ImageView ivCloseTopicPage;
    Button btIssueTopic;
    EditText etTopicIntroduce;
    TextView tvTopicIntroduce;

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it. Both run before super.onCreate, so the fields are filled by the time it is called.
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The span covers the whole hint string (0 to length). Only the hint is drawn at textSize, and
     * the true argument makes that size dp. Typed text keeps the field's own size.
     */
    private static void setHint(EditText editText, String hintString, int textSize) {
        SpannableString ss = new SpannableString(hintString);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts this screen from any context with no extras.
     */
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, GroupTopicActivity.class);
        context.startActivity(intent);
    }

    /**
     * Common exit path for the back key, the close icon and a successful issue. It records the
     * visit time, finishes, then applies the ac_pre transition to that finish.
     */
    public void onBackPressed() {
        visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        setHint(etTopicIntroduce, "在此输入您想与社群成员讨论的话题", 16);
    }

    @Override
    protected void initListener() {
        etTopicIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the full character count over 25; for example, 10 typed
                // characters show "10/25".
                String length = String.valueOf(s.toString().length());
                // Only a count of exactly 25 turns the counter red and shows the limit toast;
                // every other count sets it gray.
                if ("25".equals(length)) {
                    tvTopicIntroduce.setTextColor(getResources().getColor(R.color.red));
                    ToastUtils.showLongToast("群简介不得大于25个字符");
                } else {
                    tvTopicIntroduce.setTextColor(getResources().getColor(R.color.gray));
                }
                tvTopicIntroduce.setText(length + "/25");
            }
        });
    }

    public void onViewClicked(View view) {
        // Both bound clickable views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ivCloseTopicPage:
                onBackPressed();
                break;
            case R.id.btIssueTopic:
                String myTopicContent = etTopicIntroduce.getText().toString();
                // TextUtils.isEmpty treats only the zero-length string as empty, so a single space
                // is sent as a topic. Empty input only shows a toast and leaves the screen open.
                if (TextUtils.isEmpty(myTopicContent)) {
                    ToastUtils.showLongToast("请输入话题内容");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("myTopicContent", myTopicContent);
                    // The result is set before onBackPressed calls finish, so it carries result
                    // code 9 with the text under "myTopicContent".
                    setResult(9, intent);
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    private void postTopicToGroup() {

    }

    /**
     * Public trace handle; nothing in this class assigns or reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code and class name first, then returns whatever the base class's key
        // handling returns.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // The begin and end calls bracket the base call, so the measured span covers it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        // The state monitor is told the activity started before the base onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        // The state monitor is told of the stop before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
