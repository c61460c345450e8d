/*
 * Shows a centered loading dialog with a hint line, and blocks touches and the back key so the
 * user cannot close it while it is showing. An optional hint is set with the chainable
 * setContentHintText before the view is created. initDialogView writes that hint, or a fixed
 * default when it is empty. fragmentShow and ActivityShow first remove the fragment in a committed
 * transaction of its own if it is already added, then add it again through add. onViewCreated
 * installs the key and touch handlers, relying on initDialogView having already cached the decor
 * view.
 */
package com.fenrirex.tanma.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.LoadView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class LoadDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private View mDecorView;
    private View mView;
    private LoadView mLoadView;
    /**
     * Public, so callers can reach the hint view directly once the view has been created.
     */
    public TextView tvHint;
    /**
     * Read only in initDialogView, so setting it after the view exists does not change the
     * displayed hint.
     */
    private String mContentHintText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.LoadDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.load_layout, null, false);
        mLoadView = mView.findViewById(R.id.loadView);
        tvHint = mView.findViewById(R.id.tvHint);
        initDialogView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.LoadDialog");
        return mView;
    }

    /**
     * Returns this so it can be chained, e.g. new
     * LoadDialog().setContentHintText("...").ActivityShow(manager).
     */
    public LoadDialog setContentHintText(String mContentHintText) {
        this.mContentHintText = mContentHintText;
        return this;
    }

    public void fragmentShow(FragmentActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // A committed transaction cannot be committed again, so after removing the fragment a
        // fresh transaction is started for the add.
        if (isAdded()) {
            ft.remove(this).commitAllowingStateLoss();
            ft = activity.getSupportFragmentManager().beginTransaction();
        }
        add(ft);
    }

    private void add(FragmentTransaction ft) {
        // The add commits with allowed state loss, so showing after the activity saved its state
        // does not throw, though the add may not survive a restore.
        ft.add(this, LoadDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
        ft.show(this);
    }

    /**
     * Same remove-then-add sequence as fragmentShow, using a caller-supplied FragmentManager and
     * returning this for chaining.
     */
    public LoadDialog ActivityShow(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        if (isAdded()) {
            ft.remove(this).commitAllowingStateLoss();
            ft = manager.beginTransaction();
        }
        add(ft);
        return this;
    }


    private void initDialogView() {
        // The dialog already exists here because DialogFragment creates it before onCreateView.
        mDecorView = getDialog().getWindow().getDecorView();
        mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //设置 Dialog 的位置和大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Writes back the changed attributes; the center gravity and wrap-content size apply only
        // after this call.
        window.setAttributes(layoutParams);
        mDecorView.setPadding(0, 0, 0, 0);//这里去掉了 Dialog 默认的 padding

        // A null or empty hint shows the default text, while "Saving" would show "Saving". The
        // null check skips layouts without a tvHint view.
        if (tvHint != null)
            tvHint.setText(TextUtils.isEmpty(mContentHintText) ? "正在加载" : mContentHintText);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getView() is set by the time onViewCreated runs, and mDecorView was cached during
        // onCreateView, so both handlers have what they need.
        getFocus();
        touchOutShowDialog();
        super.onViewCreated(view, savedInstanceState);
    }

    //忽略点击外部返回 dialog
    public void touchOutShowDialog() {
        // Returns without a listener if initDialogView has not run.
        if (mDecorView == null) return;
        mDecorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every action, listed or not, returns true, so the decor view consumes every
                // touch event it receives.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        return true;

                }
                return true;
            }
        });
    }


    // 接收返回键点击事件。
    private void getFocus() {
        // The root must be focusable in touch mode and hold focus, or its key listener would not
        // receive key events.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed, and only while the dialog is
                // showing. All other keys and actions return false and keep their normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getDialog().isShowing()) {
                        //消费返回键，加载框显示时不被关闭
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts tracing before the superclass runs so its work falls inside the measured span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports whether the dialog was visible when paused.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.LoadDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.LoadDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.LoadDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.LoadDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility change to the tracing session before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
