/*
 * Presents a developer panel as a full-width dialog pinned to the bottom of the screen, which
 * slides up from below when its view is created and slides back down before it closes.
 * onCreateView inflates the layout, binds its views and styles the window. onViewCreated then
 * starts the entry animation and wires the decor-view touch handler and the back key, both of
 * which call dismissDialog. The isClick flag lets only one exit animation run at a time, and the
 * dialog is removed when that animation ends. Lifecycle overrides wrap their super calls in
 * instrumentation session hooks.
 */
package com.fenrirex.tanma.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class DeveloperConsoleDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * Package-private so the view binder in this package can assign and clear them.
     */
    LinearLayout llDeveloperMain;
    Button btSwitchEnvironment;

    /**
     * Set while the exit animation is running and reset in its end callback.
     */
    private boolean isClick = false;
    //进入动画
    private Animation mIntoSlide;
    //滑出动画
    private Animation mOutSlide;
    private View developerView;
    private View mDecorView;

    public DeveloperConsoleDialog() { }

    public static DeveloperConsoleDialog newInstance() {
        return new DeveloperConsoleDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.DeveloperConsoleDialog",
                container);
        developerView = inflater.inflate(R.layout.developer_dialog, container, false);
        // initDialogView runs after binding and relies on getDialog() already returning the
        // dialog, which DialogFragment creates before onCreateView when it is shown as a dialog.
        ButterKnife.bind(this, developerView);
        initDialogView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.DeveloperConsoleDialog");
        return developerView;
    }

    private void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        // The transparent decor background leaves only the inflated layout visible. The zero
        // bottom padding keeps it flush with the screen's bottom edge, with 10 px margins on the
        // other sides.
        mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        mDecorView.setPadding(10, 10, 10, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the entry animation needs developerView from onCreateView, and the touch
        // handler needs mDecorView from initDialogView.
        initView();
        initIntAnimation(); //初始化进入的动画
        touchOutShowDialog(); //设置屏幕外点击事件
        getFocus();
    }

    private void getFocus() {
        if (getView() == null) {
            dismissDialog();
        } else {
            // The view must hold focus to receive key events before the dialog's own back handling
            // does.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key's up event is consumed, and only while the dialog is
                    // showing; returning true keeps the dialog from cancelling itself at once, so
                    // the slide-out can play.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            dismissDialog();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void initView() {
    }


    protected void dismissDialog() {
        // Repeated triggers, such as a back press followed by a tap, start only one exit
        // animation.
        if (isClick) {
            return;
        }
        isClick = true;
        initOutAnimation();  //初始化消失动画

    }

    private void initOutAnimation() {
        // Without a view there is no animation, so this returns early and the dialog is never
        // dismissed.
        if (developerView == null) {
            return;
        }
        if (mOutSlide != null) {
            mOutSlide.cancel();
        }
        //fromXDelta:动画开始的点离当前View X坐标上的差值；toXDelta:动画结束的点离当前View X坐标上的差值；
        mOutSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);

        // The dialog closes through dismissAllowingStateLoss() after these 400 ms.
        mOutSlide.setDuration(400);
        //启动Fill保持，如果此处为false，动画执行完后会自动回到原点
        mOutSlide.setFillEnabled(true);
        //设置动画执行完毕后是否停在结束时的角度
        mOutSlide.setFillAfter(true);
        //开始动画
        developerView.startAnimation(mOutSlide);

        //动画监听
        mOutSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared before dismissing so that a later dismissDialog call is not blocked.
                isClick = false;
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void touchOutShowDialog() {
        if (mDecorView == null) {
            return;
        }
        mDecorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that no child view consumes reach the decor view. Every such event is
                // consumed, and each finger lift shows a toast and calls dismissDialog.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ToastUtils.showLongToast("xiaoshi");
                    dismissDialog();
                }
                return true;
            }
        });
    }

    private void initIntAnimation() {
        if (mIntoSlide != null) {
            mIntoSlide.cancel();
        }
        // Mirror of the exit animation: the view starts one view height below and rises to its
        // laid-out position over 400 ms.
        mIntoSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);

        //设置动画执行时间
        mIntoSlide.setDuration(400);

        //设置动画执行完毕后是否停在结束时的角度
        mIntoSlide.setFillAfter(true);

        //启动Fill保持，如果此处为false，动画执行完后会自动回到原点
        mIntoSlide.setFillEnabled(true);
        //开始动画
        developerView.startAnimation(mIntoSlide);
    }

    public void onViewClicked(View view) {
        // Both bound views route here; only the environment button's id has a case, and it shows a
        // toast.
        switch (view.getId()) {
            case R.id.btSwitchEnvironment:
                ToastUtils.showLongToast("切换环境");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and each lifecycle override below calls its
        // instrumentation hooks around the super call.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.DeveloperConsoleDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.DeveloperConsoleDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.DeveloperConsoleDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.DeveloperConsoleDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
