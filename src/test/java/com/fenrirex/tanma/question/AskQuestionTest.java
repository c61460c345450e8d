/*
 * Posts reward questions through the real ask flow. MainActivity's ask tab opens a choice dialog,
 * its first option leads to QuestionCompileActivity, and the form there is filled and posted. Each
 * test starts from Questions.fresh, logs in a new phone number and may fund that user's balance.
 * It then checks the questions, collect_questions and orders rows the server store holds
 * afterwards, along with balances and toasts. The cases cover the validation toasts, full payment
 * from the balance, no balance, a partial balance and the member collect option.
 */
package com.fenrirex.tanma.question;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.follow;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.inDialog;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.QuestionCompileActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Ask a question from the ask tab, the reward paid from the balance or by WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    @Before
    public void freshApp() {
        Questions.fresh();
    }

    /**
     * Selects list item 0 ("提问") before pressing the positive button, then follows the intent that
     * MainActivity started.
     */
    private static QuestionCompileActivity openAsk() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rlAsk).performClick();
        idle();
        // the ask tab offers question / remark / disclosure / share: pick "提问"
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return follow(main, QuestionCompileActivity.class);
    }

    /**
     * Only the title and money vary between calls; the description is fixed.
     */
    private static void fill(QuestionCompileActivity ask, String title, String money) {
        ((EditText) ask.findViewById(R.id.titleEditText)).setText(title);
        ((EditText) ask.findViewById(R.id.describeEditText)).setText("列表滑动时卡顿，怎么优化？");
        ((EditText) ask.findViewById(R.id.moneyEditText)).setText(money);
        idle();
    }

    @Test
    public void rewardPaidFromTheBalanceOpensTheNewQuestion() {
        // login returns the new user's id, which keys the server rows and balances checked below.
        String uid = login("13900000001");
        Questions.fund(uid, "50.00");
        QuestionCompileActivity ask = openAsk();

        // no title: refused, nothing sent
        ask.findViewById(R.id.btPostQuestion).performClick();
        idle();
        // Posting an empty form must stop at the title check before anything is sent.
        assertEquals("请输入问题标题", toast());
        // a reward under 1 yuan: refused
        fill(ask, "安卓列表卡顿怎么办", "0.5");
        ask.findViewById(R.id.btPostQuestion).performClick();
        idle();
        // 0.5 is below the 1-yuan minimum, so it is refused even with a title filled in.
        assertEquals("悬赏金额不能低于1元", toast());

        fill(ask, "安卓列表卡顿怎么办", "10");
        ask.findViewById(R.id.btPostQuestion).performClick();
        // When the balance covers the reward, posting opens a pay dialog; inDialog finds its tvPay
        // button.
        await(() -> inDialog(ask, R.id.tvPay) != null);
        inDialog(ask, R.id.tvPay).performClick();
        await(() -> Questions.row("questions", "title", "安卓列表卡顿怎么办") != null);

        Map<String, Object> q = Questions.row("questions", "title", "安卓列表卡顿怎么办");
        assertEquals(uid, q.get("user_id"));
        assertEquals(Boolean.TRUE, q.get("paid"));
        // Worked: 50.00 funded minus the 10 reward leaves 40.00, kept as a two-decimal string.
        assertEquals("40.00", Questions.balance(uid));
        // The compose screen finishes and hands over to the question detail, whose questionId
        // extra must be the new row's id as a string.
        await(() -> ask.isFinishing());
        QuestionDetailsActivity detail = follow(ask, QuestionDetailsActivity.class);
        assertEquals(String.valueOf(q.get("question_id")), detail.getIntent().getStringExtra("questionId"));
    }

    @Test
    public void withoutBalanceTheRewardGoesToWeChatPayAndStaysUnpaid() {
        String uid = login("13900000002");
        QuestionCompileActivity ask = openAsk();
        fill(ask, "北京哪里租房便宜", "20");
        ask.findViewById(R.id.btPostQuestion).performClick();
        // With no balance, nothing is clicked after posting; the post alone must create an unpaid
        // order of kind question for this user.
        await(() -> Questions.row("orders", "user_id", uid) != null);

        Map<String, Object> order = Questions.row("orders", "user_id", uid);
        assertEquals("question", order.get("what"));
        assertEquals(Boolean.FALSE, order.get("paid"));
        Map<String, Object> q = Questions.row("questions", "title", "北京哪里租房便宜");
        assertNotNull(q);
        assertEquals(Boolean.FALSE, q.get("paid"));
        // WeChat is not installed: no payment result arrives, the screen stays open with the form
        idle();
        assertTrue(!ask.isFinishing());
    }

    @Test
    public void aBalanceShortOfTheRewardLeavesTheRestToWeChatPay() {
        String uid = login("13900000003");
        Questions.fund(uid, "4.00");
        QuestionCompileActivity ask = openAsk();
        fill(ask, "小孩发烧怎么物理降温", "10");
        ask.findViewById(R.id.btPostQuestion).performClick();
        await(() -> inDialog(ask, R.id.tvPay) != null);
        inDialog(ask, R.id.tvPay).performClick();
        await(() -> Questions.row("orders", "user_id", uid) != null);
        // Worked: the 10 reward minus the 4.00 balance leaves 6.00 as the order's total_fee. While
        // that order is unpaid, the question stays unpaid and the balance stays at 4.00.
        assertEquals("6.00", Questions.row("orders", "user_id", uid).get("total_fee"));
        assertEquals(Boolean.FALSE, Questions.row("questions", "title", "小孩发烧怎么物理降温").get("paid"));
        assertEquals("4.00", Questions.balance(uid));
    }

    @Test
    public void theMemberOptionAsksACollectQuestionOfSeveralAnswerers() {
        String uid = login("13900000004");
        Questions.fund(uid, "30.00");
        QuestionCompileActivity ask = openAsk();
        // Switches the form to the collect variant, which has its own people-count and money
        // fields.
        ask.findViewById(R.id.llMemberTitle).performClick();
        idle();
        ((EditText) ask.findViewById(R.id.titleEditText)).setText("推荐适合新手的吉他");
        ((EditText) ask.findViewById(R.id.collectEditTextNumberOfPeople)).setText("1");
        ((EditText) ask.findViewById(R.id.moneyCollectEditText)).setText("20");
        idle();
        ask.findViewById(R.id.btPostQuestion).performClick();
        idle();
        // A people count of 1 is refused, because at least 2 are required.
        assertEquals("征集人数至少2人", toast());
        ((EditText) ask.findViewById(R.id.collectEditTextNumberOfPeople)).setText("4");
        idle();
        ask.findViewById(R.id.btPostQuestion).performClick();
        await(() -> inDialog(ask, R.id.tvPay) != null);
        inDialog(ask, R.id.tvPay).performClick();
        await(() -> Questions.row("collect_questions", "title", "推荐适合新手的吉他") != null);
        Map<String, Object> c = Questions.row("collect_questions", "title", "推荐适合新手的吉他");
        assertEquals(4, c.get("collect_num"));
        assertEquals(Boolean.TRUE, c.get("paid"));
        // Worked: 30.00 funded minus the 20 collect reward leaves 10.00; the row keeps the
        // collect_num of 4 entered above.
        assertEquals("10.00", Questions.balance(uid));
    }
}
