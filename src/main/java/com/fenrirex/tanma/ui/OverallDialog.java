/*
 * Shows one reusable centred dialog. Flags set through chained setters before it is shown pick one
 * of four layouts: a free-text question box, a reservation reason box whose title and hint come
 * from two more flags, an owner chat card with a name and avatar, or a plain title-and-message
 * notice. Setters only store values. onCreateView reads them once to build the view, style the
 * window, wire the button and outside-touch handlers, fill the owner card and apply single-button
 * mode. The back-key and outside-touch flags are read when the event arrives. activityShow and
 * fragmentShow add the fragment through a transaction tagged "OverallDialog".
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Create it with newInstance or the constructor and configure it only through the chained setters,
 * each of which returns this.
 */
public class OverallDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private View mView;
    private TextView tvDialogTitleHint;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvOverallContentText;
    /**
     * Shown only by the plain notice layout, the only one that has tvOverallContentText.
     */
    private String contentText;
    private View mDecorView;
    /**
     * Confirm button text used only in single-button mode; null or empty falls back to the
     * built-in default text.
     */
    private String mHintText;
    private boolean isHideCancel;
    private boolean isInterceptBack;
    public SetOverallClickCancelListener mSetCancelListener;
    public SetOverallClickConfirmListener mSetConfirmListener;
    public SetOverallClickConfirmEditTextListener mSetOverallClickConfirmEditTextListener;
    private EditText etOverallContentText;
    private EditText etOverallReservationContentText;
    private boolean isShowCollectEditText = false;
    private boolean isShowReservationEditText;
    private boolean mPayAddedServer;
    private boolean isShowOwnerChat;
    private String mOwnerChat;
    private String mOwnerChatUrl;
    private TextView tvOwnerChat;
    private ImageView ivOwnerChat;
    /**
     * Built at most once per instance and reused on later image loads.
     */
    private RequestOptions mOptions;
    private boolean isShowReservationCEditText;
    private boolean isShowReservationServerStop;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.OverallDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtils.i("TESTQQWDQDWQDQCCASC", isShowCollectEditText + "---");
        // Layout precedence is the question edit box, then the reservation box, then the owner
        // chat card, then the plain notice. For example, setting both setEditShowText(true) and
        // setOwnerChatEditShowText(true) gives the question edit box.
        if (isShowCollectEditText) {
            mView = inflater.inflate(R.layout.question_edit_text_dialog, null, false);
            tvCancel = mView.findViewById(R.id.tvDialogCancel);
            tvConfirm = mView.findViewById(R.id.tvDialogConfirm);
            etOverallContentText = mView.findViewById(R.id.etOverallContentText);
        } else if (isShowReservationEditText) {
            mView = inflater.inflate(R.layout.reservation_edit_test_dialog, null, false);
            tvCancel = mView.findViewById(R.id.tvDialogCancel);
            tvConfirm = mView.findViewById(R.id.tvDialogConfirm);
            //显示标题
            tvDialogTitleHint = mView.findViewById(R.id.tvDialogTitleHint);
            etOverallReservationContentText = mView.findViewById(R.id.etOverallReservationContentText);
            // Inside the reservation box the refusal flag wins over the stop-service flag, and if
            // neither is set the refund wording is used.
            if (isShowReservationCEditText) {
                tvDialogTitleHint.setText("拒绝原因");
                etOverallReservationContentText.setHint("请输入拒绝服务的原因");
            } else if (isShowReservationServerStop) {
                tvDialogTitleHint.setText("终止服务原因");
                etOverallReservationContentText.setHint("请输入终止服务的原因");
            } else {
                tvDialogTitleHint.setText("退款原因");
                etOverallReservationContentText.setHint("请输入选择退款的原因");
            }
        } else if (isShowOwnerChat) {
            mView = inflater.inflate(R.layout.owner_chat_dialog, null, false);
            tvCancel = mView.findViewById(R.id.tvDialogCancel);
            tvConfirm = mView.findViewById(R.id.tvDialogConfirm);
            tvOwnerChat = mView.findViewById(R.id.tvOwnerChat);
            ivOwnerChat = mView.findViewById(R.id.ivOwnerChat);
        } else {
            mView = inflater.inflate(R.layout.question_state_dialog, null, false);
            tvCancel = mView.findViewById(R.id.tvDialogCancel);
            tvConfirm = mView.findViewById(R.id.tvDialogConfirm);
            tvDialogTitleHint = mView.findViewById(R.id.tvDialogTitleHint);
            tvOverallContentText = mView.findViewById(R.id.tvOverallContentText);
            // Only the plain notice layout reacts to this flag, by replacing its title.
            if (mPayAddedServer) {
                tvDialogTitleHint.setText("购买成功");
            }
        }

        // initDialogView must run before touchOutShowDialog because it assigns mDecorView; with
        // the order reversed the touch handler is silently skipped. initListener reads the
        // listener fields here, so listeners registered after the view exists are never attached.
        initDialogView();
        touchOutShowDialog();
        initListener();
        setOwnerView();
        setHideCancel();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.OverallDialog");
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Back-key handling needs the root view, so without a view the dialog is dismissed at
        // once.
        getFocus();
        LogUtils.i("TESTDIALOG","myTag:"+getTag());
        super.onViewCreated(view, savedInstanceState);
    }

    private void setOwnerView() {
        // The views exist only in the owner chat layout; an empty name or URL leaves the layout's
        // own content untouched.
        if (tvOwnerChat != null && !TextUtils.isEmpty(mOwnerChat)) {
            tvOwnerChat.setText(mOwnerChat);
        }
        if (ivOwnerChat != null && !TextUtils.isEmpty(mOwnerChatUrl)) {
            // The rounded-corner transform uses a radius of 30 pixels, and circleCrop is also
            // applied in the request below.
            if (mOptions == null) {
                mOptions = new RequestOptions();
                mOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
            }
            // The same default head image serves as placeholder while loading, on load error and
            // when the model is null.
            Glide.with(UIUtils.getContext())
                    .load(mOwnerChatUrl)
                    .apply(mOptions)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .circleCrop()
                    .into(ivOwnerChat);
        }
    }

    /**
     * Stored only; setOwnerView reads it during onCreateView, so it must be called before showing.
     */
    public OverallDialog setOwnerText(String ownerChat) {
        mOwnerChat = ownerChat;
        return this;
    }

    public OverallDialog setOwnerImage(String ownerImage) {
        mOwnerChatUrl = ownerImage;
        return this;
    }


    public OverallDialog setHideCancelText(String text) {
        mHintText = text;
        return this;
    }

    /**
     * Selects the question edit layout, which outranks every other layout flag.
     */
    public OverallDialog setEditShowText(boolean is) {
        isShowCollectEditText = is;
        return this;
    }


    /**
     * Selects the reservation reason layout unless the question edit flag is also set.
     */
    public OverallDialog setReservationEditShowText(boolean is) {
        isShowReservationEditText = is;
        return this;
    }

    public OverallDialog setOwnerChatEditShowText(boolean is) {
        isShowOwnerChat = is;
        return this;
    }

    /**
     * Switches the reservation box to refusal wording; it has no effect unless the reservation
     * layout is chosen.
     */
    public OverallDialog setReservationCEditShowText(boolean is) {
        isShowReservationCEditText = is;
        return this;
    }

    public OverallDialog setReservationStopServer(boolean is) {
        isShowReservationServerStop = is;
        return this;
    }

    /**
     * Changes only the title of the plain notice layout.
     */
    public OverallDialog setPayAddedServer(boolean addedServer) {
        mPayAddedServer = addedServer;
        return this;
    }

    /**
     * In single-button mode the cancel button is GONE and confirm takes its text and a second
     * background. For example, hideCancel(true) with setHideCancelText(null) shows the built-in
     * default text on confirm.
     */
    private void setHideCancel() {
        if (tvCancel != null) {
            tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        }
        if (tvConfirm != null && isHideCancel) {
            String temp;
            if (TextUtils.isEmpty(mHintText)) {
                temp = "我知道啦~";
            } else {
                temp = mHintText;
            }

            tvConfirm.setText(temp);
            tvConfirm.setBackgroundResource(R.drawable.overall_dialog_confirm_bg2);
        }
    }

    public OverallDialog hideCancel(boolean is) {
        isHideCancel = is;
        return this;
    }

    /**
     * Read when the back key arrives, so it can change after the dialog is shown.
     */
    public OverallDialog interceptBack(boolean is) {
        isInterceptBack = is;
        return this;
    }

    /**
     * A key listener fires only for the focused view, so the root view is made focusable in touch
     * mode and takes focus first.
     */
    private void getFocus() {
        if (getView() == null) {
            dismiss();
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of BACK while the dialog is showing; any other key
                // returns false and goes on to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getDialog() != null && getDialog().isShowing()) {
                            // Consumes the back press but keeps the dialog open.
                            if (isInterceptBack) {
                                return true;
                            }
                            dismiss();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void initListener() {
        // A button whose listener is not registered before onCreateView gets no click handler
        // here, so tapping it neither calls back nor dismisses.
        if (tvCancel != null && mSetCancelListener != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    mSetCancelListener.setCancelClick();
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        if (tvConfirm != null && mSetConfirmListener != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    mSetConfirmListener.setConfirmClick();
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // Registered after the plain confirm handler, so it replaces that handler when both
        // listeners exist. The reservation text is checked first. If neither edit mode is on, the
        // callback is skipped but the dialog is still dismissed.
        if (tvConfirm != null && mSetOverallClickConfirmEditTextListener != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (isShowReservationEditText) {
                        mSetOverallClickConfirmEditTextListener.setConfirmClick(getReservationEdiTextContent());
                    } else {
                        if (isShowCollectEditText) {
                            mSetOverallClickConfirmEditTextListener.setConfirmClick(getEdiTextContent());
                        }
                    }
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    /*取消监听*/
    public OverallDialog setOnCancelListener(SetOverallClickCancelListener listener) {
        mSetCancelListener = listener;
        return this;
    }

    /**
     * Called on a cancel tap just before the dialog dismisses itself.
     */
    public interface SetOverallClickCancelListener {
        void setCancelClick();
    }


    /*确认监听*/
    public OverallDialog setOnConfirmListener(SetOverallClickConfirmListener listener) {
        mSetConfirmListener = listener;
        return this;
    }

    /**
     * Called on a confirm tap just before dismissal, unless an edit-text confirm listener replaced
     * it.
     */
    public interface SetOverallClickConfirmListener {
        void setConfirmClick();
    }


    /*获取编辑框内容*/
    public OverallDialog setOnConfirmEditTextListener(SetOverallClickConfirmEditTextListener listener) {
        mSetOverallClickConfirmEditTextListener = listener;
        return this;
    }

    /**
     * Receives the typed text from whichever edit layout is showing; empty input gives an empty
     * string.
     */
    public interface SetOverallClickConfirmEditTextListener {
        void setConfirmClick(String content);
    }

    public static OverallDialog newInstance() {
        return new OverallDialog();
    }


    /**
     * Relies on getDialog() already returning the dialog window at this point in onCreateView.
     */
    private void initDialogView() {
        //获取dialog窗体
        mDecorView = getDialog().getWindow().getDecorView();
        // Both the decor view and the window get transparent backgrounds, so only the layout's own
        // drawing is visible around a centred, content-sized window.
        mDecorView.setBackground(new ColorDrawable((Color.TRANSPARENT)));
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        //窗口居中
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setAttributes(attributes);
        // Clearing the decor padding keeps the window the same size as the layout.
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置内容
        if (tvOverallContentText != null) {
            tvOverallContentText.setText(contentText);
        }
    }


    /**
     * If the fragment is already added, it is removed in its own commit before a fresh transaction
     * adds it again.
     */
    public void activityShow(FragmentManager childFragmentManager) {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (this.isAdded()) {
            transaction.remove(this).commitAllowingStateLoss();
            // a committed transaction cannot be committed again
            transaction = childFragmentManager.beginTransaction();
        }
        add(transaction);
    }

    /**
     * The fixed tag lets callers find the dialog with findFragmentByTag. commitAllowingStateLoss
     * does not throw after the host's state is saved, but that change can be lost.
     */
    private void add(FragmentTransaction transaction) {
        transaction.add(this, "OverallDialog");
        transaction.commitAllowingStateLoss();
        transaction.show(this);
    }

    public OverallDialog setContentText(String content) {
        contentText = content;
        return this;
    }

    /**
     * Returns an empty string unless the question edit layout was inflated.
     */
    public String getEdiTextContent() {
        if (etOverallContentText != null) {
            return etOverallContentText.getText().toString();
        }
        return "";
    }

    /**
     * Returns an empty string unless the reservation layout was inflated.
     */
    public String getReservationEdiTextContent() {
        if (etOverallReservationContentText != null) {
            return etOverallReservationContentText.getText().toString();
        }
        return "";
    }


    /**
     * Read on each touch, so it may change while the dialog is showing.
     */
    private boolean isOutClose = false;

    public OverallDialog setClickOutCancel(boolean is) {
        isOutClose = is;
        return this;
    }


    /**
     * 设置空白点击隐藏dialog
     */
    public void touchOutShowDialog() {
        // Returns without effect if called before initDialogView has stored the decor view.
        if (mDecorView == null) {
            return;
        }
        mDecorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /*解决和下层触摸事件冲突*/
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Acting only on ACTION_UP dismisses on a completed tap. The listener returns
                    // true for every event, so any touch no child view handles is consumed.
                    if (isOutClose) {
                        dismiss();
                    }
                }
                /*设置true拦截事件向下传递*/
                return true;
            }
        });
    }

    /**
     * Unlike activityShow, this adds through the activity's support fragment manager without
     * removing an earlier instance first.
     */
    public void fragmentShow(FragmentActivity activity) {
        add(activity.getSupportFragmentManager().beginTransaction());
    }

    /**
     * Each lifecycle override wraps the super call in NBS tracing hooks, with the begin hook
     * before super and the end hook after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment was visible before pausing.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.OverallDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.OverallDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.OverallDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.OverallDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility hint to the tracing session before the framework handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }   // 监听fragment可见
}
