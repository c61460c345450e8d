/*
 * Shows a centered, content-sized consent dialog. The dialog holds a fixed permission notice, an
 * agreement paragraph whose two bracketed titles are tappable links, and agree and decline
 * buttons. onCreateView inflates the layout, looks up the text views and styles the dialog window.
 * onViewCreated then fills the text, captures back-key and stray touch events, and wires the
 * buttons. Button taps only forward to the host's OnClickTurnDownOrAgreementListener, and the
 * dialog neither dismisses itself nor records the choice.
 */
package com.fenrirex.tanma.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AgreementActivity;
import com.fenrirex.tanma.activity.TanMaWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class UserAgreementDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private View myView;
    private TextView tvAgreement,tvTurnDown,tvContentText,tvAgreementText;
    /**
     * Receives the agree and decline taps; it stays null until
     * setOnTurnDownOrAgreementClickListener is called, and until then both buttons do nothing.
     */
    public OnClickTurnDownOrAgreementListener mListener;
    /**
     * Assigned in initDialogView during onCreateView; touchOutShowDialog returns early if it is
     * still null.
     */
    private View mDecorView;

    /**
     * Neither handler is followed by any dismissal inside this class, so closing the dialog is
     * left to the implementer.
     */
    public interface OnClickTurnDownOrAgreementListener {
        void onClickAgreement();

        void onTurnDown();
    }

    public void setOnTurnDownOrAgreementClickListener(OnClickTurnDownOrAgreementListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserAgreementDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root's layout_ attributes are not applied; the window
        // sizing in initDialogView governs the dialog's size instead.
        myView = inflater.inflate(R.layout.user_agreement_layout,null,false);
        // Each lookup yields null if the id is absent from the layout, which is why later steps
        // null-check every view.
        tvAgreement= myView.findViewById(R.id.tvAgreement);
        tvTurnDown= myView.findViewById(R.id.tvTurnDown);
        tvContentText= myView.findViewById(R.id.tvContentText);
        tvAgreementText= myView.findViewById(R.id.tvAgreementText);
        // Runs here, ahead of onViewCreated, because touchOutShowDialog needs mDecorView set; it
        // also relies on the dialog already existing when onCreateView runs.
        initDialogView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserAgreementDialog");
        return myView;
    }
    /**
     * Adds the dialog under a fixed tag and returns this for chaining; commitAllowingStateLoss
     * lets the add proceed even after the activity has saved its state.
     */
    public UserAgreementDialog fragmentShow(AppCompatActivity appCompatActivity){
        FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(UserAgreementDialog.this,"UserAgreementDialog");
        fragmentTransaction.commitAllowingStateLoss();
        fragmentTransaction.show(UserAgreementDialog.this);
        return this;
    }
    private void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centered and wrap-content in both directions, so the inflated layout alone decides the
        // visible size.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(0));//去掉dialog在屏幕上的白色背景
        window.setAttributes(lp);
        mDecorView.setPadding(0, 0, 0, 0);//消除边距
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every helper below works on views found in onCreateView; getFocus uses getView(), which
        // by now returns the view onCreateView returned.
        initView();
        getFocus();
        touchOutShowDialog();
        initListener();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The notice is set in code and replaces any text the layout defines.
        if (tvContentText != null) {
            tvContentText.setText("依据相关法律法规，我们将在充分保障您的知情权且获得您的明确授权后收集、使用您的个人信息，特向您说明如下:\n" +
                    "1:为更好的为您服务，基于您的明示授权，我们可能会获取您包括但不限于以下权限:\n" +
                    "\n" +
                    "存储权限(实现图片和视频的缓存和使用，降低流量消耗);\n" +
                    "\n" +
                    "相机/麦克风(保障您正常发布问题、解答问题);\n");
        }
        if (tvAgreementText != null) {
          setAgreementTextStyle();
        }
    }

    /**
     * 设置协议文字样式
     */
    private void setAgreementTextStyle(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //第一段文字
        String text = "2:您选择 [同意并进入] 即表示充分阅读、理解并接受《热群平台协议》及《用户隐私协议》的全部内容。\n" +
                "3:同时我们会采取业界先进的安全措施严格保护您的信息安全。\n";
        builder.append(text);

        //热群平台协议
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.mazarine));
        // Indices 27 to 35 cover the first bracketed title. Counting from '2' at index 0, its
        // opening 《 is at 27 and its closing 》 at 34, and the end index is exclusive. Any edit
        // before or inside the title shifts these offsets, so they must be recounted.
        // INCLUSIVE_INCLUSIVE would grow the span on insertions at its edges, but the builder is
        // not edited afterwards.
        builder.setSpan(blueSpan1, 27, 35, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //点击事件
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                if (getActivity() != null) {
                    // getActivity() is null once the fragment is detached, and the tap is then
                    // ignored.
                    AgreementActivity.redirectTo(getActivity());
                }
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link style so the title keeps the same color as the
                // ForegroundColorSpan and shows no underline.
                ds.setColor(getResources().getColor(R.color.mazarine));
                ds.setUnderlineText(false);
            }
        };
        //用户隐私协议
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                if (getActivity() != null) {
                    // Opens the privacy page in the app's web view screen, passing a page title
                    // and a source tag.
                    TanMaWebView.redirectTo(getActivity(), "https://www.app-portal.example/policy.html", "热群用户隐私协议", "UserAgreementDialog");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.mazarine));
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(clickableSpanAgreement, 27, 35, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.mazarine));
        // The same counting puts the second bracketed title at the 《 at index 36 through the 》 at
        // index 43, with 44 exclusive.
        builder.setSpan(blueSpan2, 36, 44, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(clickableSpanPrivacy, 36, 44, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvAgreementText.setText(builder);
        // A transparent highlight removes the colored block that otherwise appears behind a link
        // while it is pressed.
        tvAgreementText.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, and
        // both links would be inert.
        tvAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        // Each button only forwards to mListener; with no listener set, a tap does nothing and the
        // dialog stays open.
        if (tvAgreement != null) {
            tvAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mListener != null) {
                        mListener.onClickAgreement();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        if (tvTurnDown != null) {
            tvTurnDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mListener != null) {
                        mListener.onTurnDown();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    /**
     * 拦截Dialog窗口上的触摸事件
     */
    public void touchOutShowDialog() {
        if (mDecorView == null) {
            return;
        }
        // Touches that no child view handles end up at this listener and are consumed, since it
        // returns true for every event.
        mDecorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getAction();
                return true;
            }
        });

    }

    /**
     * 并拦截返回键
     */
    private void getFocus() {
        // The root must be focusable in touch mode to hold focus and receive the key events below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 监听手机上返回键
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return getDialog().isShowing();
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Here and in the other lifecycle overrides, tracing hooks bracket the super call and
        // report this class's name.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserAgreementDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserAgreementDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.UserAgreementDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserAgreementDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
