/*
 * Shows a centered dialog that explains the ranking rules of one leaderboard type, and closes it
 * when its button is tapped. The caller stores a type string with setShowTypeForActivity and then
 * calls show. onCreateView inflates the layout, styles the window and wires the button, and only
 * then fills the title and rule text from the stored type. The text is applied once, during view
 * creation, so a type stored after the view exists is not shown until the view is created again.
 * The lifecycle overrides wrap each superclass call with performance-tracing hooks.
 */
package com.fenrirex.tanma.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class GroupTopRuleExplainDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private View myTopRuleView;
    private TextView tvGroupTopRuleContent;
    private TextView btGroupTopInvite;
    private TextView tvTitle;
    /**
     * Read only by onCreateView, which passes it to setShowType; null or empty leaves the layout's
     * own title and text.
     */
    private String mShowType;//显示的参与类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The begin and end tracing calls bracket all of the view setup, so the trace covers
        // inflation and styling.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.fenrirex.tanma.ui.GroupTopRuleExplainDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent ignores the root element's layout_ attributes, so the
        // window size is set in initDialogView instead.
        myTopRuleView = inflater.inflate(R.layout.group_top_rule, null, false);
        tvGroupTopRuleContent = myTopRuleView.findViewById(R.id.tvGroupTopRuleContent);
        btGroupTopInvite = myTopRuleView.findViewById(R.id.btGroupTopInvite);
        tvTitle = myTopRuleView.findViewById(R.id.tvInviteTitle);
        // getDialog() is non-null here because DialogFragment creates its dialog while producing
        // the layout inflater, which happens before onCreateView when the fragment shows as a
        // dialog.
        initDialogView();
        initListener();
        // Must run after the findViewById calls above, because setShowType writes into tvTitle and
        // tvGroupTopRuleContent.
        setShowType(mShowType);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.fenrirex.tanma.ui.GroupTopRuleExplainDialog");
        return myTopRuleView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
    }

    /**
     * Only stores the value and does not touch any view, so it must be called before the view is
     * created, usually right before show, for the text to appear.
     */
    public void setShowTypeForActivity(String showType) {
        mShowType = showType;
    }

    private void initListener() {
        // The button only dismisses the dialog; the enter and exit calls around dismiss let the
        // tracing library time the click.
        btGroupTopInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void setShowType(String showType) {
        // A null or empty type returns here, so the dialog keeps whatever title and content the
        // layout defines.
        if (TextUtils.isEmpty(showType)) return;
        // Guards calls made before onCreateView has found the views.
        if (tvGroupTopRuleContent == null) return;
        // Each known type sets both the title and the numbered rule text. For example "WEEK_TOP"
        // sets the weekly title and three lines, while an unknown string such as "MONTH_TOP" falls
        // through to default and changes nothing.
        switch (showType) {
            case "NEWUSER_TOP":
                tvTitle.setText("新人榜排行规则");
                // The literals are joined with "\n" so each numbered rule starts on its own line
                // in the TextView.
                tvGroupTopRuleContent.setText("1.针对入群七天的用户，依据其在入群后七天内产生的活跃度进行排名。\n" +
                        "2.活跃度根据用户在群内所发的文字消息，图片消息，转发至群内的问题等数量共同决定。\n" +
                        "3.活跃度越高，排名越高。");
                break;
            case "WEEK_TOP":
                tvTitle.setText("周榜排行规则");
                tvGroupTopRuleContent.setText("1.针对全体用户，在每个自然周内产生的活跃度进行排名。\n" +
                        "2.活跃度根据用户在群内所发的文字消息，图片消息，转发至群内的问题等数量共同决定。\n" +
                        "3.活跃度越高，排名越高。");
                break;
            case "CONTRIBUTION_TOP":
                tvTitle.setText("贡献榜排行规则");
                tvGroupTopRuleContent.setText("1.针对全体用户，在入群后全部时间内产生的活跃度进行排名。\n" +
                        "2.活跃度根据用户在群内所发的文字消息，图片消息，转发至群内的问题等数量共同决定。\n" +
                        "3.活跃度越高，排名越高。");
                break;
            case "QUESTION":
                tvTitle.setText("答疑解难榜排行规则");
                tvGroupTopRuleContent.setText("1.通过解答问题，可赚取悬赏金\n" +
                        "2.本榜单根据APP内全部用户回答问题后，赚取的金额进行排序");
                break;
            case "FORWARD":
                tvTitle.setText("转发传播榜排行规则");
                tvGroupTopRuleContent.setText("1.分享问题后，问题通过你的转发被成功解答，你能够问题的部分悬赏金\n" +
                        "2.本榜单根据APP内全部用户转发问题后，获取的金额进行排序");
                break;
            case "DISCLOSURE":
                tvTitle.setText("报料分享榜排行规则");
                tvGroupTopRuleContent.setText("1.发布报料后，APP内其余用户可以花费一定的金额来解锁查看你所发布的报料内容\n" +
                        "2.本榜单根据APP内全部用户发布报料后，获取的金额进行排序");
                break;
            case "INVITENEW":
                tvTitle.setText("邀新赚钱榜排行规则");
                tvGroupTopRuleContent.setText("1.发布邀新链接给好友后，好友注册APP并完成任意两项新手任务后，即可赚取邀新奖励\n" +
                        "2.本榜单根据APP内全部用户分享邀新链接后，获取的金额进行排序");
                break;
            default:
                break;
        }
    }

    /**
     * Adds the dialog under its simple class name as tag. commitAllowingStateLoss does not throw
     * if the activity has already saved its state, but the add may then be lost if the activity is
     * restored. Returns this for chaining.
     */
    public GroupTopRuleExplainDialog show(AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(this, GroupTopRuleExplainDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
        ft.show(this);
        return this;
    }

    private View mDecorView;

    private void initDialogView() {

        // The decor view is cached so initDialogView can clear its background and padding.
        mDecorView = getDialog().getWindow().getDecorView();
        // Both the decor view and the window get a transparent background, so only the inflated
        // layout's own background is visible.
        mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //设置 Dialog 的位置和大小
        Window window = getDialog().getWindow();
        // The attributes are read, changed and written back with setAttributes; changes to the
        // copy have no effect until that call.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
        mDecorView.setPadding(0, 0, 0, 0);//这里去掉了 Dialog 默认的 padding
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing is started before super.onCreate so the superclass work is included in the
        // measured span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Passes the current visibility so the tracing session can record whether the dialog was
        // on screen when paused.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.fenrirex.tanma.ui.GroupTopRuleExplainDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.fenrirex.tanma.ui.GroupTopRuleExplainDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.fenrirex.tanma.ui.GroupTopRuleExplainDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.fenrirex.tanma.ui.GroupTopRuleExplainDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility change to the tracing session before the superclass updates its
        // own state.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
