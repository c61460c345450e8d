/*
 * Dialog fragment for picking an address. onCreateView inflates the layout, lets the generated
 * binder fill apvAddress and tvQuit, and hands the view to the base class. Once the view exists, a
 * confirm listener on the picker forwards city, district and detail address to the registered
 * OnSelectAddressFinishListener and then dismisses. Tapping tvQuit dismisses without a result.
 */
package com.fenrirex.tanma.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseDialogFragment;
import com.fenrirex.tanma.callback.OnSelectAddressFinishListener;
import com.fenrirex.tanma.view.AddressPickerView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class UserInfoAddressPickerDialog extends BaseDialogFragment {
    public NBSTraceUnit _nbs_trace;
    /**
     * Package-private so the generated binder can assign these; they are null until bind runs and
     * again after unbind.
     */
    AddressPickerView apvAddress;
    TextView tvQuit;
    protected View mView;
    public static UserInfoAddressPickerDialog newInstance(){
        return new UserInfoAddressPickerDialog();
    }

    /**
     * Optional; when null, a confirmed address is discarded but the dialog still dismisses.
     */
    public OnSelectAddressFinishListener mOnSelectAddressFinishListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoAddressPickerDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.user_info_address_bottom_layout, null, false);
        // Must run before initListener, which skips all wiring if apvAddress is still null.
        ButterKnife.bind(this,mView);
        super.setView(mView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoAddressPickerDialog");
        return mView;
    }

    private void initListener(){
        if (apvAddress == null) {
            return;
        }
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String province, String city, String district, String detailAddress) {
                if (mOnSelectAddressFinishListener != null) {
                    // province is not passed on; only city, district and the detail address reach
                    // the listener.
                    mOnSelectAddressFinishListener.selectFinish(city, district, detailAddress);
                }
                dismissDialog();
            }
        });
    }
    @Override
    protected void dismissDialog() {
        // The picker view is made non-clickable before the base class performs the dismissal.
        if (apvAddress != null) {
            apvAddress.setClickable(false);
        }
        super.dismissDialog();
    }
    /**
     * Returns this so the call can be chained after newInstance().
     */
    public UserInfoAddressPickerDialog setGetAddressSelectResultListener(OnSelectAddressFinishListener listener) {
        mOnSelectAddressFinishListener = listener;
        return this;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, and apvAddress was already bound in onCreateView, so the listener can
        // attach.
        initListener();
    }

    /**
     * Invoked by the generated binder when tvQuit is clicked.
     */
    public void onViewClicked() {
        dismissDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // As in the other lifecycle overrides, tracing hooks wrap the super call and report this
        // class's name.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoAddressPickerDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoAddressPickerDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoAddressPickerDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.UserInfoAddressPickerDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
