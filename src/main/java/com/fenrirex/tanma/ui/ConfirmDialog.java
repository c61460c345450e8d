/*
 * Shows a themed alert dialog whose title, message and button labels travel in the fragment's
 * arguments Bundle. onCreateDialog reads them back to pick one of three button layouts. The host
 * Activity captured in onAttach supplies the builder's context. The two listener interfaces
 * receive button presses once setOnClickListener has stored them, and button colours are applied
 * in an on-show callback, after the buttons exist.
 */
package com.fenrirex.tanma.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.utils.UIUtils;

public class ConfirmDialog extends DialogFragment {

    private static final String PARAM_CONTENT = "content";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_HAS_CANCEL = "hasCancel";
    private static final String POSITIVE_TEXT = "positiveText";
    private static final String CANCEL_TEXT = "cancelText";

    private Activity mActivity;

    private AlertDialog mDialog;
    private OnConfirmClickListener mConfirmListener;
    private OnCancelClickListener mCancelListener;

    /**
     * Stores no button texts, so onCreateDialog sees both labels as null: hasCancel true gives the
     * fixed two-button layout, and false gives a single OK button.
     */
    public static ConfirmDialog newInstance(String title, String content, boolean hasCancel) {
        ConfirmDialog fragment = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_CONTENT, content);
        args.putString(PARAM_TITLE, title);
        args.putBoolean(PARAM_HAS_CANCEL, hasCancel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * hasCancel only matters when cancelText is empty; for example ("T", "Msg", false, "No",
     * "Yes") still yields Yes/No buttons because both labels are non-empty, while a non-empty
     * cancelText with an empty positiveText falls through to the single OK button.
     */
    public static ConfirmDialog newInstance(String title, String content, boolean hasCancel,
                                            String cancelText, String positiveText) {
        ConfirmDialog fragment = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_CONTENT, content);
        args.putString(PARAM_TITLE, title);
        args.putString(POSITIVE_TEXT, positiveText);
        args.putString(CANCEL_TEXT, cancelText);
        args.putBoolean(PARAM_HAS_CANCEL, hasCancel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; onCreateDialog runs later in the
        // fragment lifecycle and builds the dialog on this value.
        mActivity = (Activity) context;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle arg = getArguments();

        String title = arg.getString(PARAM_TITLE);
        String content = arg.getString(PARAM_CONTENT);
        String cancelText = arg.getString(CANCEL_TEXT);
        String positiveText = arg.getString(POSITIVE_TEXT);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.MyDialogStyle);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // The branches are tried in order: a cancel flag without a custom cancel label gets fixed
        // Chinese labels, two custom labels are used as given, and anything else gets only the
        // platform OK button.
        if (arg.getBoolean(PARAM_HAS_CANCEL)&& TextUtils.isEmpty(cancelText)) {
            builder.setMessage(content).setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mConfirmListener) {
                        mConfirmListener.confirm();
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mCancelListener) {
                        mCancelListener.cancel();
                    }
                }
            });
        } else  if (!TextUtils.isEmpty(positiveText)&& !TextUtils.isEmpty(cancelText)) {
            builder.setMessage(content).setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mConfirmListener) {
                        mConfirmListener.confirm();
                    }
                }
            }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mCancelListener) {
                        mCancelListener.cancel();
                    }
                }
            });
        }else {
            builder.setMessage(content).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mConfirmListener) {
                        mConfirmListener.confirm();
                    }
                }
            });
        }
        mDialog = builder.create();
        // Touching outside the dialog cancels it without calling either listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Runs in the show callback because the dialog's buttons only exist once the
                // dialog has been created and shown.
                mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.orange));
                mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.gray));
            }
        });
        return mDialog;
    }

    /**
     * Listeners live only in fields, not in the arguments, so an instance recreated by the system
     * starts with both null, and button presses then just close the dialog until this is called
     * again.
     */
    public void setOnClickListener(OnConfirmClickListener confirmListener, OnCancelClickListener cancelListener) {
        this.mConfirmListener = confirmListener;
        this.mCancelListener = cancelListener;
    }

    public interface OnConfirmClickListener {
        void confirm();
    }

    public interface OnCancelClickListener {
        void cancel();
    }


}
