/*
 * Dialog for paying the reward on a posted question: it shows the reward and lets the user cover
 * part of it with tokens and with account balance, then reports the split to a listener. Callers
 * chain newInstance, setData, and optionally setTitle, setShowAgreementText and
 * setSubmitOnClickListener before the dialog is shown, because the layout choice and all amounts
 * are read when the view is created. onViewCreated binds the views, then initView computes the
 * starting split with both sources selected; each selector tap flips one flag and reruns
 * getSurplusPayMoney, which refreshes the fields the pay button later hands to the listener.
 */
package com.fenrirex.tanma.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.TanMaWebView;
import com.fenrirex.tanma.base.BaseDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.NumberFormat;

/**
 * <p> 描述：   提问支付dialog
 */

public class AskBottomDialog extends BaseDialogFragment {

    public NBSTraceUnit _nbs_trace;
    TextView tvQuit;
    TextView tvPay;
    TextView tvOfferMoney;
    TextView tvToken;
    ImageView ivTokenSelector;
    TextView tvBalance;
    ImageView ivBalanceSelector;
    TextView tvSurplusMoney;
    LinearLayout llToken;
    LinearLayout llAskBalance;
    private String mOfferMoney;
    private String mMoneyToken;
    private String mBalance;

    /**
     * Balance actually charged: the whole balance, or, when the balance is larger, only the part
     * of the reward left after the token deduction.
     */
    private double mRealityBalance;
    /**
     * Amount still to pay after both deductions; set to 0 when the deductions exceed the reward.
     */
    private double mNeedPayMoney;
    /**
     * Token deduction in money, 10 per token used; rewritten by every useCard call.
     */
    private double mRealityNeedCard;

    private Activity mActivity;
    private TextView mTvAskPayBottomMoney;
    /**
     * true means the source is selected; both start selected and each selector tap flips one of
     * them.
     */
    private Boolean isBalanceClick = true, isTokenClick = true; //点击次数奇次偶次
    private View mView;
    private String mTitle;
    /**
     * Limited to zero fraction digits in onViewCreated, so token counts and deductions are
     * formatted as whole numbers.
     */
    private NumberFormat numberFormat = NumberFormat.getInstance();
    public SubmitQuestionMoneyListener mSubmitQuestionMoneyListener;
    private TextView mTvAgreement;
    private boolean isShowAgreement;

    public static AskBottomDialog newInstance() {
        AskBottomDialog dialog = new AskBottomDialog();
        return dialog;
    }

    public AskBottomDialog setData(String offerMoney, String moneyToken, String balance) {
        this.mOfferMoney = offerMoney;
        this.mMoneyToken = moneyToken;
        this.mBalance = balance;
        return this;
    }

    public AskBottomDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.fenrirex.tanma.ui.AskBottomDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        // isShowAgreement must be set before the view is created; only the agreement layout
        // supplies the agreement link, so mTvAgreement stays null otherwise.
        if (!isShowAgreement) {
            mView = inflater.inflate(R.layout.ask_bottom_layout, container, false);
            mTvAskPayBottomMoney = mView.findViewById(R.id.tvAskPayBottomMoney);
        } else {
            mView = inflater.inflate(R.layout.ask_agreement_bottom_layout, container, false);
            mTvAskPayBottomMoney = mView.findViewById(R.id.tvAskPayBottomMoney);
            mTvAgreement = mView.findViewById(R.id.tvPayAgreement);
        }
        super.setView(mView);
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.AskBottomDialog");
        return view;
    }

    public AskBottomDialog setShowAgreementText(boolean isShowText) {
        isShowAgreement = isShowText;
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because initView and initListenerClose read the bound fields,
        // and numberFormat is limited before initView formats the token text.
        ButterKnife.bind(this, mView);
        numberFormat.setMaximumFractionDigits(0);
        initView();
        initListenerClose();
    }

    public AskBottomDialog setSubmitOnClickListener(SubmitQuestionMoneyListener listener) {
        this.mSubmitQuestionMoneyListener = listener;
        return this;
    }

    public interface SubmitQuestionMoneyListener {
        void onDialogSubmitClick(double balacneMoney, String tokenMoney, double payMoney);
    }

    /**
     * 使用余额
     *
     * @param isCheck 是否使用余额，true=使用   false=不使用
     */
    private Double useBalance(boolean isCheck) {
        // Returns the whole stored balance when selected, otherwise 0; when selected it also
        // writes the balance label, or hides the balance row if the balance string is exactly
        // "0.00".
        Double checkBalanceMoney = 0.00;
        if (!isCheck) {
            return checkBalanceMoney;
        } else {
            if (!"0.00".equals(mBalance)) {
                checkBalanceMoney = Double.parseDouble(mBalance);
                tvBalance.setText("余额 ( ¥ " + checkBalanceMoney + " )");
            } else {
                llAskBalance.setVisibility(View.GONE);
            }
            return checkBalanceMoney;
        }
    }

    /**
     * 使用令牌
     *
     * @param isCheck 是否使用令牌，true=使用   false=不使用
     */
    private double useCard(boolean isCheck) {
        // Returns the token deduction and stores it in mRealityNeedCard. At most floor(reward ×
        // 0.025) tokens can be used, each worth 10. Example: reward "100" gives floor(2.5) = 2
        // usable; with "5" tokens held the lesser count 2 is used and the deduction is 20.
        if (!isCheck) {
            mRealityNeedCard = 0.00;
        } else {
            float token = 0;
            float cardMoney = (float) Math.floor(Double.valueOf(mOfferMoney) * 0.25 * 0.10);    //计算出使用赏金令牌后能够抵用的费用
            // Parsed before the "0.0" test below, so a non-numeric token string throws here.
            float currentCard = (float) Math.floor(Float.parseFloat(mMoneyToken));   //当前令牌数
            // Hides the token row and deducts nothing when less than one whole token is held or
            // the reward allows none (any reward under 40 gives a floor of 0).
            if ("0.0".equals(mMoneyToken) || (0 == cardMoney) || currentCard < 1) {
                llToken.setVisibility(View.GONE);
                mRealityNeedCard = 0;
            } else {
                // Uses the smaller of held and allowed tokens; the equal case takes the same
                // values as the first branch.
                if (currentCard > cardMoney) {
                    token = cardMoney;
                    mRealityNeedCard = cardMoney * 10;
                    tvToken.setText("可用 " + numberFormat.format(token) + " 令牌 抵用¥" + numberFormat.format(mRealityNeedCard));
                } else if (currentCard < cardMoney) {
                    token = currentCard;
                    mRealityNeedCard = currentCard * 10;
                    tvToken.setText("可用 " + numberFormat.format(currentCard) + " 令牌 抵用¥" + numberFormat.format(mRealityNeedCard));
                } else {
                    token = cardMoney;
                    mRealityNeedCard = cardMoney * 10;
                    tvToken.setText("可用 " + numberFormat.format(token) + " 令牌 抵用¥" + numberFormat.format(mRealityNeedCard));
                }
            }
        }

        return mRealityNeedCard;
    }

    private void initView() {
        tvOfferMoney.setText("¥" + mOfferMoney); //悬赏的金钱
        mTvAskPayBottomMoney.setText(TextUtils.isEmpty(mTitle) ? "悬赏金额" : mTitle);
        getSurplusPayMoney(true, true);
    }

    private void getSurplusPayMoney(boolean isUseToken, boolean isUseBalance) {
        // Both strings are parsed on every recompute, so setData with numeric amounts must come
        // before view creation; a null or non-numeric value throws.
        double offerMoney = Double.parseDouble(mOfferMoney);
        double balance = Double.parseDouble(mBalance);

        // 当前实际需要使用多少余额
        if (isUseBalance && !"0.00".equals(mBalance)) {
            if ((offerMoney - useCard(isUseToken)) >= balance) {
                mRealityBalance = balance;
            } else {
                mRealityBalance = offerMoney - useCard(isUseToken);
            }
        } else {
            mRealityBalance = 0;
        }
        // The displayed remainder subtracts the full balance plus the deduction and shows ¥ 0.0
        // when they exceed the reward; with reward 100, deduction 20, balance 30 it is 50, rounded
        // to two decimals by the ×100, round, ÷100 step. Each useBalance and useCard call here
        // recomputes the same value and rewrites its label.
        if ((useBalance(isUseBalance) + useCard(isUseToken)) > offerMoney) {
            tvSurplusMoney.setText("¥ 0.0");
            mNeedPayMoney = 0;
        } else {
            mNeedPayMoney = offerMoney - (useBalance(isUseBalance) + useCard(isUseToken));
            tvSurplusMoney.setText("¥ " + Math.round((offerMoney - ((useBalance(isUseBalance) + useCard(isUseToken)))) * 100.00) / 100.00);
        }
    }


    private void initListenerClose() {
        // Quitting dismisses the dialog and makes the pay button unclickable.
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismissDialog();
                if (tvPay != null) {
                    tvPay.setClickable(false);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Present only with the agreement layout; a tap opens the agreement page in TanMaWebView
        // while the dialog is still attached to an activity.
        if (mTvAgreement != null) {
            mTvAgreement.setOnClickListener(v -> {
                if (getActivity() != null) {
                    TanMaWebView.redirectTo(getActivity(), "https://h5.example/protocol/liability", "热群免责协议", "AskBottomDialog");
                }
            });
        }
    }

    /**
     * Receives taps from the three views the binder wires. For a selector, the icon follows the
     * state before the flip (selected shows the unchecked icon), then the flag flips and the
     * amounts are recomputed with both current flags.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBalanceSelector:
                ivBalanceSelector.setImageResource(isBalanceClick ? R.mipmap.icon_uncheckbox : R.mipmap.ic_choose_box);
                isBalanceClick = !isBalanceClick;
                getSurplusPayMoney(isTokenClick, isBalanceClick);
                break;
            case R.id.ivTokenSelector:
                ivTokenSelector.setImageResource(isTokenClick ? R.mipmap.icon_uncheckbox : R.mipmap.ic_choose_box);
                isTokenClick = !isTokenClick;
                getSurplusPayMoney(isTokenClick, isBalanceClick);
                break;
            case R.id.tvPay:    //确认支付
                if (mSubmitQuestionMoneyListener != null) {
                    // The token count is the deduction divided by 10, formatted with no fraction
                    // digits, so a deduction of 20 reports "2"; the charged balance and remaining
                    // amount go alongside it.
                    String tokency = numberFormat.format(mRealityNeedCard * 0.10);
                    mSubmitQuestionMoneyListener.onDialogSubmitClick(mRealityBalance, tokency, mNeedPayMoney);
                }
                // The dialog closes whether or not a listener is set.
                dismissDialog();
                break;
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass calls with
     * performance-tracing hooks keyed by the class name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.fenrirex.tanma.ui.AskBottomDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.fenrirex.tanma.ui.AskBottomDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.AskBottomDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.AskBottomDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
