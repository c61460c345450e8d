/*
 * Alert dialog hosted in a fragment that lists string choices and, when OK is pressed, reports
 * either one picked index or an array of checked states. newInstance stores title, choices and
 * mode in the argument bundle; onCreateDialog reads them back and builds a single- or multi-choice
 * AlertDialog whose item callbacks keep the selection in fields until OK passes it to the listener
 * set through setSingleListener or setMultipleListener. Cancel closes the dialog without calling
 * either listener.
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

/**
 * <p> 描述：  单选/多选弹框
 */

public class ChoiceItemDialog extends DialogFragment {
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_CHOICE = "choices";

    private static final String PARAM_SINGLE = "isSingle";

    private Activity mActivity;

    /**
     * Stays -1 until an item is tapped, so OK with nothing chosen reports -1.
     */
    private int mSinglePosition = -1;
    private OnSingleChoiceListener mSingleListener;

    /**
     * One flag per item, created in onCreateDialog in multi-choice mode only.
     */
    private boolean[] mMultiChoices;
    private OnMultiChoiceListener mMultipleListener;

    public interface OnSingleChoiceListener {
        void selectSingle(int which);
    }

    public interface OnMultiChoiceListener {
        void selectMultiple(boolean[] mult);
    }

    /**
     * Arguments go into the fragment's bundle so onCreateDialog can read them again when the
     * fragment is recreated.
     */
    public static ChoiceItemDialog newInstance(String title, String[] choices, boolean isSingle) {
        ChoiceItemDialog dialog = new ChoiceItemDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putStringArray(PARAM_CHOICE, choices);
        args.putBoolean(PARAM_SINGLE, isSingle);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context fails this cast.
        mActivity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        String[] items = args.getStringArray(PARAM_CHOICE);
        String title = args.getString(PARAM_TITLE);
        boolean isSingle = args.getBoolean(PARAM_SINGLE);

        // An absent or empty choice list is rejected before any dialog is built.
        if (items == null || items.length == 0) {
            throw new NullPointerException("必须传递选择参数");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.MyDialogStyle);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (isSingle) {
            // Passing -1 preselects no item.
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mSinglePosition = which;
                }
            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mSingleListener != null) {
                        mSingleListener.selectSingle(mSinglePosition);
                    }
                }
            }).setNegativeButton(android.R.string.cancel, null);
        } else {
            mMultiChoices = new boolean[items.length];
            // The same array serves as the initial all-unchecked states and as the record each
            // toggle updates; OK passes that array itself to the listener.
            builder.setMultiChoiceItems(items, mMultiChoices, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    mMultiChoices[which] = isChecked;
                }
            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mMultipleListener != null) {
                        mMultipleListener.selectMultiple(mMultiChoices);
                    }
                }
            }).setNegativeButton(android.R.string.cancel, null);
        }

        AlertDialog dialog = builder.create();
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public void setSingleListener(OnSingleChoiceListener singleListener) {
        mSingleListener = singleListener;
    }

    public void setMultipleListener(OnMultiChoiceListener multipleListener) {
        mMultipleListener = multipleListener;
    }
}
