/*
 * Drives the question screens under Robolectric against the stubbed store reached through Screens
 * and the Questions helpers. Each test logs in, seeds questions with a reward and a status, opens
 * a screen and waits for its RecyclerView to fill before reading rows. The stop-reward tests tap a
 * row's state label, confirm, then check the stored question, the label and the wallet records.
 * The paging test checks that redrawn rows carry no stale stop action, and the group test reads
 * the picked question from the activity's result.
 */
package com.fenrirex.tanma.question;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.ctx;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupShareShowQuestionListActivity;
import com.fenrirex.tanma.activity.MyAnswerContentActivity;
import com.fenrirex.tanma.activity.MyQuestionContentActivity;
import com.fenrirex.tanma.fragment.MyQuestionFragment;
import com.fenrirex.tanma.wallet.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apistub.Store;

/** My questions (stop a reward nobody answered), my answers, and my questions offered to a group. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {

    @Before
    public void freshApp() {
        Questions.fresh();
    }

    /**
     * Returns the state label of the item at that position; tests both read its text and tap it,
     * because for an unanswered question the label is what starts the stop.
     */
    private static TextView stateOf(RecyclerView list, int position) {
        return Questions.item(list, position).findViewById(R.id.tvQuestionState);
    }

    @Test
    public void stoppingAnUnansweredRewardClosesItAndRefundsTheAsker() {
        // One question is created with last argument 1, later shown as 解答中 (being answered), and
        // one with 0, which still offers the stop; the store row added below gives the first one a
        // real answer from a second user.
        String asker = login("13900000031");
        String answered = Questions.question(asker, "周末去哪里徒步", "8.00", "", 1);
        String waiting = Questions.question(asker, "二手相机怎么验机", "15.00", "", 0);
        String answerer = login("13900000032");
        store().table("answers").add(Store.map("question_id", answered, "user_id", answerer, "message", "香山",
                "message_nums", 1, "ctime", System.currentTimeMillis() / 1000, "is_solve", 0));

        Questions.as(asker);
        MyQuestionContentActivity mine = open(MyQuestionContentActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvMyQuestionList);
        // The list loads in the background, so the test waits for three items for its two
        // questions before reading any row.
        await(() -> Questions.count(list) == 3);
        // newest first: the waiting question offers "stop the reward", the answered one does not
        TextView waitingState = stateOf(list, 0);
        assertEquals("二手相机怎么验机", ((TextView) Questions.item(list, 0).findViewById(R.id.tvQuestionTitle)).getText().toString());
        assertEquals("解答中", stateOf(list, 1).getText().toString());
        // The tap opens a confirmation; idle lets the dialog show before Questions.confirmAlert
        // accepts it.
        waitingState.performClick();
        idle();
        Questions.confirmAlert();
        // Three effects of the stop are awaited in turn: stored status "3", the captured label
        // reading 已关闭 (closed), and a 悬赏退回 wallet record for exactly the waiting question's 15.00.
        await(() -> "3".equals(String.valueOf(Questions.row("questions", "question_id", waiting).get("status"))));
        await(() -> "已关闭".contentEquals(waitingState.getText()));
        await(() -> Questions.rows("wallet_records", "owner_id", asker).stream()
                .anyMatch(r -> "悬赏退回".equals(r.get("title")) && "15.00".equals(r.get("amount"))));

        // the answerer's answers list the question still being answered
        Questions.as(answerer);
        MyAnswerContentActivity answers = open(MyAnswerContentActivity.class);
        RecyclerView answerList = answers.findViewById(R.id.rvMyQuestionList);
        // The answerer answered only the first question, which was not stopped, so its row still
        // reads 解答中.
        await(() -> Questions.count(answerList) == 2);
        assertEquals("解答中", stateOf(answerList, 0).getText().toString());
    }

    @Test
    public void aRowRedrawnAfterTheNextPageDoesNotOfferToStopAnotherQuestionsReward() {
        String asker = login("13900000035");
        // Newest first, rows 0 to 8 are the nine answered questions, row 9 the waiting one (hence
        // 停止悬赏 there) and row 10 the oldest.
        Questions.question(asker, "最早的问题", "3.00", "", 1);
        String waiting = Questions.question(asker, "还没人回答", "7.00", "", 0);
        for (int i = 0; i < 9; i++) {
            Questions.question(asker, "在解答的问题" + i, "4.00", "", 1);
        }
        MyQuestionContentActivity mine = open(MyQuestionContentActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvMyQuestionList);
        await(() -> Questions.count(list) == 11);
        assertEquals("停止悬赏", stateOf(list, 9).getText().toString());
        // the next page redraws the list; the rows on it reuse the earlier rows' views
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyQuestionFragment) {
                ((MyQuestionFragment) f).onLoad();
            }
        }
        // Calling onLoad on the MyQuestionFragment fetches the next page, raising the item count
        // from 11 to 12.
        await(() -> Questions.count(list) == 12);
        // None of rows 0 to 8 may open a dialog when tapped; a stop action left on a reused view
        // would ask to stop the waiting question, whose id the failure message names.
        for (int i = 0; i < 9; i++) {
            assertEquals("解答中", stateOf(list, i).getText().toString());
            stateOf(list, i).performClick();
            idle();
            assertNull("row " + i + " offers to stop " + waiting, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void aQuestionPickedForTheGroupChatIsHandedBackWithoutTheClosedOnes() {
        String asker = login("13900000033");
        // The question created with 3, the status the stop test expects after closing, must not be
        // offered, so the open question is item 0.
        Questions.question(asker, "已经关闭的问题", "5.00", "", 3);
        String open = Questions.question(asker, "小区停车位怎么租", "6.00", "", 0);
        GroupShareShowQuestionListActivity pick = open(GroupShareShowQuestionListActivity.class,
                new Intent(ctx(), GroupShareShowQuestionListActivity.class).putExtra("groupId", "9101"));
        RecyclerView list = pick.findViewById(R.id.rvQuestionGroupShareList);
        await(() -> Questions.count(list) == 2);
        Questions.clickItem(list, 0, R.id.cvMainItem);
        // Confirming the pick finishes with result code 6 and the open question's id under
        // "myAskQuestionId".
        Questions.confirmOverall(pick);
        assertEquals(6, shadowOf(pick).getResultCode());
        assertEquals(open, shadowOf(pick).getResultIntent().getStringExtra("myAskQuestionId"));
    }

    @Test
    public void leavingBeforeTheStopIsAnsweredStillStopsTheReward() {
        String asker = login("13900000034");
        String waiting = Questions.question(asker, "阳台种什么菜", "9.00", "", 0);
        // Built through a controller, unlike the other tests, because this test pauses, stops and
        // destroys the screen itself.
        ActivityController<MyQuestionContentActivity> screen = Robolectric.buildActivity(MyQuestionContentActivity.class,
                new Intent(ctx(), MyQuestionContentActivity.class)).setup();
        MyQuestionContentActivity mine = screen.get();
        Screens.layout(mine);
        RecyclerView list = mine.findViewById(R.id.rvMyQuestionList);
        await(() -> Questions.count(list) == 2);
        stateOf(list, 0).performClick();
        idle();
        // confirm and leave at once, before the answer is handled
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No idle runs between the confirm and the destroy, so the stop is still outstanding when
        // the activity goes; the stored status must reach "3" anyway.
        screen.pause().stop().destroy();
        await(() -> "3".equals(String.valueOf(Questions.row("questions", "question_id", waiting).get("status"))));
        // Extra idle rounds drain work still posted to the main looper, so any late callback
        // touching the destroyed screen runs inside this test.
        for (int i = 0; i < 10; i++) {
            idle();
        }
    }
}
