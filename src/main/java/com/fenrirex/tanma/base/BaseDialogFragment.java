/*
 * Lays out a dialog window as a full-width sheet that fits its content and is pinned to the
 * bottom, then closes it with a slide-down once the subclass has registered its content view
 * through setView. The title feature is dropped in onCreateView and the layout is applied in
 * onStart. dismissDialog relies on the view registered earlier.
 */
package com.fenrirex.tanma.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the bottom sheets: the window sits at the bottom, full width, with a transparent
 * background. A subclass inflates its content and hands it over with setView; dismissDialog
 * slides that view down and then dismisses.
 */
public class BaseDialogFragment extends DialogFragment {

    private View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be requested before the dialog's content is set, which
            // DialogFragment does after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setView(View view) {
        mContentView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    protected void dismissDialog() {
        // With no registered view, or one that has not been laid out yet, there is no distance to
        // slide, so the dialog closes at once.
        if (mContentView == null || mContentView.getHeight() == 0) {
            dismissAllowingStateLoss();
            return;
        }
        mContentView.animate().translationY(mContentView.getHeight()).setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be removed during the 200 ms slide, and the check stops
                        // a dismiss on a fragment that is no longer added.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                }).start();
    }
}
