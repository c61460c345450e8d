/*
 * Builds a bottom share sheet that is set up through chained setters before it is shown.
 * onCreateView inflates the layout, applies the stored title, hint and group-row visibility, and
 * wires each row to report to the listener and then dismiss. The setters only store fields, which
 * are read in onCreateView, so calling them after the view exists does not change what is on
 * screen.
 */
package com.fenrirex.tanma.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseDialogFragment;

/**
 * Share sheet: WeChat Moments, WeChat friends and "社群" (share into one of the user's groups).
 * Each choice tells the listener and closes the sheet. setTitleContent replaces the title and the
 * hint under it; setIsCloseShowWxShare(true) leaves out the group choice (pages that can only be
 * shared to WeChat).
 */
public class QuestionShareBottomDialog extends BaseDialogFragment {

    /**
     * Each callback fires on one row click, just before the sheet dismisses: llShareWxFriends
     * calls onClickWxFriendsShare, llShareWx calls onClickWxShare and llShareAssociation calls
     * onClickAssociation.
     */
    public interface OnQuestionShareClickListener {
        void onClickWxFriendsShare();

        void onClickWxShare();

        void onClickAssociation();
    }

    private OnQuestionShareClickListener mListener;
    private String mTitle;
    private String mHint;
    /**
     * When true, the llShareAssociation row is GONE, so its click listener can never fire.
     */
    private boolean mIsCloseShowWxShare;

    public static QuestionShareBottomDialog newInstance() {
        return new QuestionShareBottomDialog();
    }

    public QuestionShareBottomDialog setOnShareClickListener(OnQuestionShareClickListener listener) {
        mListener = listener;
        return this;
    }

    public QuestionShareBottomDialog setTitleContent(String title, String hint) {
        mTitle = title;
        mHint = hint;
        return this;
    }

    public QuestionShareBottomDialog setIsCloseShowWxShare(boolean isClose) {
        mIsCloseShowWxShare = isClose;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded; the inflated layout below is the view actually returned.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.question_share_bottom_layout, container, false);
        setView(view);
        TextView tvTitle = view.findViewById(R.id.tvShareTitle);
        TextView tvHint = view.findViewById(R.id.tvShareHint);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mTitle)) tvTitle.setText(mTitle);
        // The hint view is made visible only when a hint is given; otherwise it keeps whatever
        // visibility the layout declares.
        if (!TextUtils.isEmpty(mHint)) {
            tvHint.setText(mHint);
            tvHint.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.llShareAssociation).setVisibility(mIsCloseShowWxShare ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.llShareWxFriends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click still closes the sheet, so no row is ever dead.
                if (mListener != null) mListener.onClickWxFriendsShare();
                dismissDialog();
            }
        });
        view.findViewById(R.id.llShareWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClickWxShare();
                dismissDialog();
            }
        });
        view.findViewById(R.id.llShareAssociation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClickAssociation();
                dismissDialog();
            }
        });
        // Cancel only dismisses and never reaches the listener.
        view.findViewById(R.id.tvShareCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        return view;
    }
}
