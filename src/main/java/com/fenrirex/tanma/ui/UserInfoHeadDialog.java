/*
 * Shows a bottom dialog for the profile picture with two options, labelled from the camera and
 * photo string resources, and a quit button. onCreateView inflates and binds the layout, and
 * onViewCreated then sets the option labels. onViewClicked routes a tap on either option row to
 * the listener given to setOnBottomDialogListener and then dismisses the dialog. The lifecycle
 * overrides surround each super call with NBS session or trace hooks, passing the class name.
 */
package com.fenrirex.tanma.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseDialogFragment;
import com.fenrirex.tanma.callback.OnBottomDialogItemClickListener;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class UserInfoHeadDialog extends BaseDialogFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are set by ButterKnife.bind in onCreateView and nulled again by the unbinder,
     * so they are null while no view exists.
     */
    TextView tvQuit;
    TextView tvOne;
    LinearLayout llItemOne;
    TextView tvTwo;
    LinearLayout llItemTwo;

    protected View mView;

    /**
     * The listener can be left null, and then choosing an option just closes the dialog.
     */
    public OnBottomDialogItemClickListener mOnBottomDialogItemClickListener;

    public static UserInfoHeadDialog newInstance() {
        return new UserInfoHeadDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoHeadDialog",
                container);
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false, so the inflated root itself is returned and kept in mView.
        mView =
                inflater.inflate(R.layout.user_info_head_bottom_layout,
                        container, false);
        // Binding has to happen here, before onViewCreated calls initView, which reads tvOne and
        // tvTwo.
        ButterKnife.bind(this, mView);
        super.setView(mView);
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoHeadDialog");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        tvOne.setText(getString(R.string.user_info_camera));
        tvTwo.setText(getString(R.string.user_info_photo));
    }

    /**
     * Returns this so it can be chained after newInstance().
     */
    public UserInfoHeadDialog setOnBottomDialogListener(
            OnBottomDialogItemClickListener listener) {
        mOnBottomDialogItemClickListener = listener;
        return this;
    }

    /**
     * Chooses the action by the tapped view's id, and ids other than the three bound ones are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuit:
                // Quit dismisses first and then disables both option rows, and the null checks
                // skip rows already cleared by the unbinder.
                dismissDialog();
                if (llItemOne != null) llItemOne.setClickable(false);
                if (llItemTwo != null) llItemTwo.setClickable(false);
                break;
            case R.id.llItemOne:
                // The listener is called before dismissDialog, while the dialog is still shown,
                // and it is skipped when unset.
                if (mOnBottomDialogItemClickListener!=null){
                    mOnBottomDialogItemClickListener.onOneItemClick();
                }
                dismissDialog();
                break;
            case R.id.llItemTwo:
                if (mOnBottomDialogItemClickListener!=null){
                    mOnBottomDialogItemClickListener.onTwoItemClick();
                }
                dismissDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the base class's creation work is included in
        // the trace.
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
        // The resume begin and end hooks bracket super.onResume so its time is recorded.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoHeadDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoHeadDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoHeadDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoHeadDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
