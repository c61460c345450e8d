/*
 * Shows the appointment-info form: a title bar with a back control, name, phone and description
 * inputs, card and deduction text views, and a submit button. onCreate inflates the layout and
 * binds the views into the package-private fields through ButterKnife. initView then sets the
 * title and button texts, the back listener and size-adjusted hints. Clicks route through onClick,
 * where only the back control acts, closing the screen. Each lifecycle override wraps the
 * framework call in NBS instrumentation calls.
 */
package com.fenrirex.tanma.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 预约用户信息
 */
public class UserAppointmentMessageActivity extends AppCompatActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Package-private rather than private so the ButterKnife binder in this package can assign and
     * clear them. They are null before bind runs and again after unbind.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    RelativeLayout titleLayout;
    EditText etAppointmentName;
    EditText etAppointmentPhone;
    EditText etAppointementDescribe;
    TextView tvCardName;
    TextView deductionMoneyText;
    TextView deductionDescribeTv;
    Button btPostQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before bind, and bind must run before initView.
        // initView dereferences the bound fields and would throw NullPointerException if they were
        // still null.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_appointment_message);
        ButterKnife.bind(this);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Sets the hint size by spanning the whole hint text instead of changing the view's own text
     * size. For example, a two-character value gets a span over 0..2 at 16, so typed text keeps
     * the EditText's normal size. The SpannedString passed to setHint is immutable.
     */
    private static void setEditTextHintSize(EditText editText, String value, int fontSize) {
        SpannableString ss = new SpannableString(value);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public void initView() {
        tvTitleText.setText("预约信息");
        btPostQuestion.setText("预约");
        tvTitleBack.setOnClickListener(this);

        // The name and phone hints use size 16; the longer description hint uses 14.
        setEditTextHintSize(etAppointmentName, "姓名", 16);
        setEditTextHintSize(etAppointmentPhone, "手机号", 16);
        setEditTextHintSize(etAppointementDescribe, "请填写相关信息，以方便对方更了解您的需求", 14);

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Any id other than the back control falls through with no action, and the exit
        // instrumentation call still runs afterwards.
        switch (v.getId()) {
            case R.id.tvTitleBack:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the framework's result unchanged, so back-key
        // handling stays the default.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
        // The start notice goes to the state monitor before super, while the end call follows it.
        // onStop below mirrors this with only a pre-super notice.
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
