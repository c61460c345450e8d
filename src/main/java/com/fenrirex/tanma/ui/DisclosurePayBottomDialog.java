/*
 * Shows a bottom payment dialog that splits an offer amount between the user's balance and a
 * remaining amount to pay. setData supplies both amounts as strings before the view is created.
 * onViewCreated binds the views, shows the offer and computes the split with the balance applied.
 * Tapping the balance selector toggles whether the balance is used and recomputes the split.
 * Tapping pay hands the stored balance share and remaining amount to the submit listener, then
 * dismisses, and the other lifecycle overrides only add NBS instrumentation calls around the
 * superclass methods.
 */
package com.fenrirex.tanma.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseDialogFragment;
import com.fenrirex.tanma.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.NumberFormat;

public  class DisclosurePayBottomDialog extends BaseDialogFragment {

    public NBSTraceUnit _nbs_trace;
    TextView tvDisclosureQuit;
    TextView tvDisclosureOfferMoney;
    TextView tvDisclosureBalance;
    ImageView ivDisclosureBalanceSelector;
    LinearLayout llDisclosureBalance;
    TextView tvDisclosureSurplusMoney;
    TextView tvDisclosurePay;
    private Activity mActivity;
    private View mView;
    private String mOfferMoney;
    /**
     * This is the part of the balance applied to the payment. It is never more than the offer, and
     * it is zero when the balance is unused or equals "0.00".
     */
    private double mRealityBalance;

    public interface SubmitDisclosureMoneyListener {
        void onDialogSubmitClick(double realityBalance,double needPayMoney);
    }

    public static DisclosurePayBottomDialog newInstance() {

        return new DisclosurePayBottomDialog();
    }

    /**
     * Both strings must parse as doubles, because getDisclosureSurplusPayMoney passes them to
     * Double.parseDouble once the view is created.
     */
    public DisclosurePayBottomDialog setData(String offerMoney, String balance) {
        this.mOfferMoney = offerMoney;
        this.mBalance = balance;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.fenrirex.tanma.ui.DisclosurePayBottomDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.disclosure_bottom_layout, container, false);

        setView(mView);

        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.DisclosurePayBottomDialog");
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first because initView and initListenerClose use the bound views.
        ButterKnife.bind(this, mView);
        // With zero fraction digits, numberFormat drops the cents, so 1234.56 formats as "1,235"
        // before useBalance strips the grouping comma.
        numberFormat.setMaximumFractionDigits(0);
        initView();
        initListenerClose();

    }

    public SubmitDisclosureMoneyListener mSubmitDisclosureMoneyListener;

    public DisclosurePayBottomDialog setSubmitOnClickListener(SubmitDisclosureMoneyListener submitOnClickListener) {
        mSubmitDisclosureMoneyListener = submitOnClickListener;
        return this;
    }

    /**
     * When isBalanceClick is true and mBalance is not "0.00", this returns the parsed balance and
     * shows it in whole units. Otherwise it returns 0 and leaves the text unchanged.
     */
    private Double useBalance(boolean isBalanceClick) {
        double balance = 0;
        if (isBalanceClick) {

            if (!"0.00".equals(mBalance)) {
                balance = Double.parseDouble(mBalance);
                String format = numberFormat.format(balance).replace(",", "");
                tvDisclosureBalance.setText("余额 ( ¥ " + format + " )");
            }
        }
        return balance;
    }

    private Boolean isTokenClick = true;
    /**
     * This copies the initial true from isTokenClick, so the balance starts out selected, which
     * matches the getDisclosureSurplusPayMoney(true) call in initView.
     */
    private Boolean isBalanceClick = isTokenClick;
    private String mBalance;

    private NumberFormat numberFormat = NumberFormat.getInstance();
    private double mNeedPayMoney;

    private void initView() {
        tvDisclosureOfferMoney.setText("¥" + mOfferMoney);
        getDisclosureSurplusPayMoney(true);
    }

    /**
     * Take an offer of "100.00". A balance of "30.50" gives mRealityBalance 30.5 and mNeedPayMoney
     * round(6950)/100.0 = 69.5. A balance of "150.00" gives 100.0 and 0.0. A balance of "0.00", or
     * needUseBalance false, gives 0 and 100.0.
     */
    private void getDisclosureSurplusPayMoney(boolean needUseBalance) {

        if (!"0.00".equals(mBalance)) {
            double balance = Double.parseDouble(mBalance);
            tvDisclosureBalance.setText("余额 ( ¥ " + balance + " )");
        }
        double offerMoney = Double.parseDouble(mOfferMoney);
        double balanceMoney = Double.parseDouble(mBalance);
        LogUtils.i("TESTWDQ", "--->" + offerMoney);
        LogUtils.i("TESTWDQ", "--->" + balanceMoney);
        // This is an exact string match, so a balance such as "0" skips this branch. It still
        // parses to 0, and the else branch then leaves mRealityBalance at 0.
        if (!needUseBalance || "0.00".equals(mBalance)) {
            mRealityBalance = 0;
            tvDisclosureSurplusMoney.setText("还需支付: ¥ " + offerMoney);
            mNeedPayMoney = offerMoney;
        } else {

            if (offerMoney >= balanceMoney) {
                mRealityBalance = balanceMoney;
                // Rounding to cents removes floating-point residue from the subtraction, for
                // example 0.3 - 0.1 = 0.19999999999999998, which rounds to 0.2.
                tvDisclosureSurplusMoney.setText("还需支付: ¥ " + Math.round((offerMoney -  balanceMoney) * 100)/100.0 );
                mNeedPayMoney = Math.round((offerMoney-  balanceMoney) * 100)/100.0 ;
            } else {
                // The balance covers the whole offer, so only the offer amount is taken from it
                // and nothing remains to pay.
                mRealityBalance = offerMoney;
                tvDisclosureSurplusMoney.setText("还需支付: ¥ 0.0" );
                mNeedPayMoney = 0.0;
            }

        }

    }

    private void initListenerClose() {
        tvDisclosureQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The pay view stops taking clicks while the dialog is being dismissed.
                if (tvDisclosurePay != null)
                    tvDisclosurePay.setClickable(false);
                dismissDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDisclosureBalanceSelector:
                // The image is chosen from the state before the toggle, and the split is then
                // recomputed with the new state.
                ivDisclosureBalanceSelector.setImageResource(
                        isBalanceClick ? R.mipmap.ask_deal_normal : R.mipmap.ask_deal_pic);
                isBalanceClick = !isBalanceClick;
                getDisclosureSurplusPayMoney(isBalanceClick);
                break;
            case R.id.tvDisclosurePay:
                if (mSubmitDisclosureMoneyListener != null) {
                    // These values come from the last recomputation, so they match the selector's
                    // current state.
                    mSubmitDisclosureMoneyListener.onDialogSubmitClick(mRealityBalance,mNeedPayMoney);
                }
                // The dialog is dismissed even when no listener is set.
                dismissDialog();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName() , isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.fenrirex.tanma.ui.DisclosurePayBottomDialog");
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName() ,"com.fenrirex.tanma.ui.DisclosurePayBottomDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName() ,"com.fenrirex.tanma.ui.DisclosurePayBottomDialog" );
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(getClass().getName() , "com.fenrirex.tanma.ui.DisclosurePayBottomDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.setUserVisibleHint(isVisibleToUser , getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
