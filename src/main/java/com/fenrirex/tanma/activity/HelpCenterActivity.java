/*
 * Shows a static help screen made of four cards, each filled with a title and body from string
 * resources, plus a back button and an entry to customer service. onCreate sets the layout, binds
 * the title fields and customer row through ButterKnife, and looks up the four CardViews by id.
 * initView then fills each card through its own view lookups. Clicks from the bound views arrive
 * in onViewClicked. The lifecycle overrides wrap each super call with the monitoring agent's begin
 * and end calls.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class HelpCenterActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Set by the generated view binder during ButterKnife.bind, together with tvTitleText and
     * llCustomer.
     */
    TextView tvTitleBack;
    TextView tvTitleText;

    LinearLayout llCustomer;

    /**
     * Found by id cvOne in onCreate; initView reads the card's title and content views from inside
     * it.
     */
    private CardView mCardView;

    private TextView mTextViewTitle;

    private TextView mTextViewContent;

    private CardView mCardViewTwo;

    private TextView mTextViewTwoTitle;

    private TextView mTextViewTwoContent;

    private CardView mCardViewThree;

    private TextView mTextViewThreeTitle;

    private TextView mTextViewThreeContent;

    private CardView mCardViewFour;

    private TextView mTextViewFourTitle;

    private TextView mTextViewFourContent;

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout must be set before ButterKnife.bind and findViewById, because both look up
        // views in it.
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);

        // Each card is found by its own id. Its inner text views share ids with the other cards,
        // so they can only be found once the card is known.
        mCardView = findViewById(R.id.cvOne);
        mCardViewTwo = findViewById(R.id.cvTwo);
        mCardViewThree = findViewById(R.id.cvThree);
        mCardViewFour = findViewById(R.id.cvFour);

        // The views are bound before super.onCreate runs, so any view setup reached from there
        // finds its fields already set.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Starts the screen with no extras, so the screen needs no arguments.
     */
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records the visit time under the local class name before finishing, so both the hardware
        // back key and the title back button log the visit.
        visitTimeRecord(getLocalClassName());
        this.finish();
        // Called after finish, so the pre-in and pre-out animations apply to the exit transition.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);

    }

    @Override
    protected void initView() {
        tvTitleText.setText(getString(R.string.activity_help_center_title));

        initOneCardView();
        initTwoCardView();
        initThreeCardView();
        initFourCardView();
    }

    private void initOneCardView() {
        // Skips a card that the layout does not contain, so a missing card leaves its text views
        // null and does not crash.
        if (null == mCardView) {
            return;
        }

        // Every card uses tvTitle and tvContent. Searching inside mCardView returns this card's
        // views and not another card's.
        mTextViewTitle = mCardView.findViewById(R.id.tvTitle);
        mTextViewContent = mCardView.findViewById(R.id.tvContent);

        mTextViewTitle.setText(getString(R.string.help_one_title));
        mTextViewContent.setText(getString(R.string.help_one_content));
    }

    private void initTwoCardView() {
        if (null == mCardViewTwo) {
            return;
        }

        mTextViewTwoTitle = mCardViewTwo.findViewById(R.id.tvTitle);
        mTextViewTwoContent = mCardViewTwo.findViewById(R.id.tvContent);

        mTextViewTwoTitle.setText(getString(R.string.help_two_title));
        mTextViewTwoContent.setText(getString(R.string.help_two_content));
    }

    private void initThreeCardView() {
        if (null == mCardViewThree) {
            return;
        }

        mTextViewThreeTitle = mCardViewThree.findViewById(R.id.tvTitle);
        mTextViewThreeContent = mCardViewThree.findViewById(R.id.tvContent);

        mTextViewThreeTitle.setText(getString(R.string.help_three_title));
        mTextViewThreeContent.setText(getString(R.string.help_three_content));
    }

    private void initFourCardView() {
        if (null == mCardViewFour) {
            return;
        }

        mTextViewFourTitle = mCardViewFour.findViewById(R.id.tvTitle);
        mTextViewFourContent = mCardViewFour.findViewById(R.id.tvContent);

        mTextViewFourTitle.setText(getString(R.string.help_four_title));
        mTextViewFourContent.setText(getString(R.string.help_four_content));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles clicks sent from the generated binder. The back button reuses onBackPressed so the
     * visit is recorded, and the customer row opens customer service with the type
     * "CustomerService" and empty strings for the other three arguments.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                this.onBackPressed();
                break;
            case R.id.llCustomer:
                CustomerServiceActivity.redirectTo(this, "CustomerService", "", "", "");
                // Applied right after starting the next screen, so the forward animation plays on
                // that transition.
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the agent before the normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls bracket super.onRestart, so the agent measures only the restart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told the activity started before the super call. The end of start
        // is marked after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before the normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
