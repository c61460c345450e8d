package com.fenrirex.tanma.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Plain spinner dialog with the text "加载中...", shown by DialogHelper while work runs.
 */
public class SimpleProgressDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中...");
        // Touching outside does not close it. Whether Back closes it depends on the
        // DialogFragment's cancelable setting.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
