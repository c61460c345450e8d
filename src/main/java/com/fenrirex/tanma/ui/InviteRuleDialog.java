/*
 * Shows a centered dialog with three numbered invitation rules taken from a list of strings
 * supplied by the caller, and closes it when its button is tapped. The list may be set before or
 * after the view exists. setInviteTextList stores it and renders at once if the text view has
 * already been found, while onViewCreated renders whatever list is stored by then. The window is
 * styled with transparent backgrounds, wrap-content size and no decor padding. The lifecycle
 * overrides wrap each superclass call with tracing hooks.
 */
package com.fenrirex.tanma.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class InviteRuleDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private View myInviteView;
    private Button btInvite;
    private TextView tvInviteContent;
    /**
     * Source of the rule text; setTextStyle uses the entries at indexes 0, 1 and 2 and ignores any
     * further entries.
     */
    public List<String> mMyInviteList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.InviteRuleDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's layout_ attributes are ignored and
        // initDialogView decides the window size.
        myInviteView = inflater.inflate(R.layout.invite_rule_dialog, null, false);
        tvInviteContent = myInviteView.findViewById(R.id.tvInviteContent);
        btInvite = myInviteView.findViewById(R.id.btInvite);
        // The window exists here because DialogFragment builds its dialog before onCreateView,
        // when it shows as a dialog.
        initDialogView();
        initListener();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.InviteRuleDialog");
        return myInviteView;
    }

    private void initListener() {
        // Skips wiring if the layout has no view with this id.
        if (btInvite != null)
            btInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
    }

    public void setInviteTextList(List<String> myInviteList) {
        mMyInviteList = myInviteList;
        // tvInviteContent is non-null only after onCreateView, so before that the list is just
        // kept and rendered later in onViewCreated.
        if (tvInviteContent != null)
            setTextStyle();
    }


    /**
     * Adds under the simple class name as tag. commitAllowingStateLoss avoids an exception after
     * the activity has saved its state, at the cost of the add possibly not surviving a restore.
     */
    public InviteRuleDialog show(AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(this, InviteRuleDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
        ft.show(this);
        return this;
    }

    private View mDecorView;

    private void initDialogView() {

        // Caches the decor view so its background and default padding can be cleared.
        mDecorView = getDialog().getWindow().getDecorView();
        mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //设置 Dialog 的位置和大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Writes back the changed copy of the attributes; without this the gravity and size
        // changes would not apply.
        window.setAttributes(layoutParams);
        mDecorView.setPadding(0, 0, 0, 0);//这里去掉了 Dialog 默认的 padding
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Renders here because the views were found in onCreateView; this covers a list set before
        // show.
        setTextStyle();
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Builds numbered items separated by blank lines. For example the list ["A", "B", "C"] gives
     * "1.A\n\n2.B\n\n3.C".
     */
    private void setTextStyle() {
        // A null or empty list returns early, leaving the layout's own text in place.
        if (mMyInviteList == null) return;
        if (mMyInviteList.size() == 0) return;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("1.")
                .append(mMyInviteList.get(0))
                .append("\n\n")
                .append("2.")
                .append(mMyInviteList.get(1))
                .append("\n\n")
                .append("3.")
                .append(mMyInviteList.get(2));

        tvInviteContent.setText(stringBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work falls inside the measured
        // span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Records whether the dialog was visible at the moment it was paused.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.InviteRuleDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.InviteRuleDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.InviteRuleDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.InviteRuleDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        // The tracing session is told about the visibility change before the superclass stores it.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
