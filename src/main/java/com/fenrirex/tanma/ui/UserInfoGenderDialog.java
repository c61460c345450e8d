/*
 * Shows a bottom dialog with two gender choices and a quit button. onCreateView inflates the
 * layout and binds its views, then onViewCreated fills the two option labels. A tap on either
 * option row goes through onViewClicked to the OnBottomDialogItemClickListener set by
 * setOnBottomDialogListener, and then the dialog dismisses itself. Each lifecycle override wraps
 * its super call in NBS session or trace hooks keyed by the class name.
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

public class UserInfoGenderDialog extends BaseDialogFragment {

  public NBSTraceUnit _nbs_trace;

  /**
   * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by the
   * unbinder, so they are null before the view exists.
   */
  TextView tvQuit;
  TextView tvOne;
  LinearLayout llItemOne;
  TextView tvTwo;
  LinearLayout llItemTwo;

  protected View mView;

  /**
   * The listener may stay null, in which case a tap on an option only dismisses the dialog.
   */
  public OnBottomDialogItemClickListener mOnBottomDialogItemClickListener;

  public static UserInfoGenderDialog newInstance() {
    return new UserInfoGenderDialog();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoGenderDialog",
        container);
    super.onCreateView(inflater, container, savedInstanceState);
    // With attachToRoot false, inflate returns the layout's own root rather than the container.
    mView =
        inflater.inflate(R.layout.user_info_gender_bottom_layout,
            container, false);
    // Binding must run before initView, which dereferences tvOne and tvTwo.
    ButterKnife.bind(this, mView);
    super.setView(mView);
    View view = mView;
    NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoGenderDialog");
    return view;
  }

  private void initView() {
    tvOne.setText(getString(R.string.user_info_man));
    tvTwo.setText(getString(R.string.user_info_woman));
  }

  /**
   * Returns this so the setter can be chained, as in
   * UserInfoGenderDialog.newInstance().setOnBottomDialogListener(listener).
   */
  public UserInfoGenderDialog setOnBottomDialogListener(
      OnBottomDialogItemClickListener listener) {
    mOnBottomDialogItemClickListener = listener;
    return this;
  }

  /**
   * onViewCreated runs after onCreateView has returned the bound view, so the label fields are
   * already set when initView uses them.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  /**
   * Dispatches on the id of the tapped view, and any id other than the three bound ones has no
   * effect.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvQuit:
        // Both option rows are disabled before dismissing so they stop taking taps, and the null
        // checks cover rows that the unbinder has already cleared.
        if (llItemOne != null) llItemOne.setClickable(false);
        if (llItemTwo != null) llItemTwo.setClickable(false);
        dismissDialog();
        break;
      case R.id.llItemOne:
        // The listener is called before dismissal, while the dialog is still shown.
        if (mOnBottomDialogItemClickListener != null) {
          mOnBottomDialogItemClickListener.onOneItemClick();
        }
        dismissDialog();
        break;
      case R.id.llItemTwo:
        if (mOnBottomDialogItemClickListener != null) {
          mOnBottomDialogItemClickListener.onTwoItemClick();
        }
        dismissDialog();
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the base class's work falls inside the traced span.
    NBSTraceEngine.startTracingInFragment(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
  }

  @Override public void onPause() {
    NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
    super.onPause();
  }

  @Override public void onResume() {
    NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoGenderDialog");
    super.onResume();
    NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoGenderDialog");
  }

  @Override public void onStart() {
    NBSFragmentSession.getInstance()
        .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoGenderDialog");
    super.onStart();
    NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoGenderDialog");
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
    super.setUserVisibleHint(isVisibleToUser);
  }
}
