/*
 * Follows one reward question through answering and adoption across screens that share the store
 * Questions.fresh clears before each test. The answerer reaches the question from the group hot
 * list, sees the asker-only controls hidden, previews its picture and answers in the chat. The
 * asker then opens it from my questions, opens the answerer's chat, previews the answerer's
 * picture and adopts the answer. Afterwards the store must show the question solved and the answer
 * marked, the answerer's balance must hold the 12.00 reward, and the detail must show the best
 * answer. A second test opens a detail with no question id.
 */
package com.fenrirex.tanma.question;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.ctx;
import static com.fenrirex.tanma.wallet.Screens.follow;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.store;
import static com.fenrirex.tanma.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupHotTopActivity;
import com.fenrirex.tanma.activity.MyQuestionContentActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;

import apistub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * An answerer reaches a group's question from the group's hot list and answers in a
 * one-to-one chat; the asker opens it from "my questions", reads the answer and adopts it; the
 * reward reaches the answerer and the solved question shows its best answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    @Before
    public void freshApp() {
        Questions.fresh();
    }

    @Test
    public void answerThenAdoptPaysTheAnswererAndShowsTheBestAnswer() {
        String asker = login("13900000011");
        // Seeds a question by the asker with a 12.00 reward in group 9001; that group id must
        // match the hot list's groupId extra.
        String qid = Questions.question(asker, "猫咪不吃饭怎么办", "12.00", "9001", 0);
        // One image is added so the detail has a picture at position 0 of questionRv.
        Questions.row("questions", "question_id", qid).put("img", java.util.Arrays.asList("https://img.app.example/cat.png"));
        String answerer = login("13900000012");

        // the answerer: group hot list -> question detail -> "I answer"
        GroupHotTopActivity hot = open(GroupHotTopActivity.class,
                new Intent(ctx(), GroupHotTopActivity.class).putExtra("groupId", "9001").putExtra("groupDetail", ""));
        RecyclerView list = hot.findViewById(R.id.rvGroupQuestionRecycler);
        await(() -> Questions.count(list) > 1);
        Questions.clickItem(list, 0, R.id.llGroupTopQuestionMain);
        QuestionDetailsActivity a = follow(hot, QuestionDetailsActivity.class);
        await(() -> Questions.visible(a.findViewById(R.id.tvMeAnswer)));
        // the asker's controls stay hidden from the answerer
        assertFalse(a.findViewById(R.id.llSolveQuestion).isShown());
        assertFalse(a.findViewById(R.id.llHomeHideQuestion).isShown());
        assertFalse(a.findViewById(R.id.llDeleteQuestion).isShown());
        assertEquals("猫咪不吃饭怎么办", ((TextView) a.findViewById(R.id.issue_title_tv)).getText().toString());
        // the question's picture opens in the preview
        Questions.clickItem(a.findViewById(R.id.questionRv), 0, R.id.ivOne);
        assertEquals(cc.shinichi.library.view.ImagePreviewActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tvMeAnswer).performClick();
        idle();
        // Sending with an empty field must be refused with a toast before any answer is stored.
        a.findViewById(R.id.tvChatSendMessage).performClick();
        idle();
        assertEquals("请输入内容", toast());
        ((EditText) a.findViewById(R.id.etChat)).setText("换一种猫粮试试");
        a.findViewById(R.id.tvChatSendMessage).performClick();
        // Waits until the answers table holds a row for this question.
        await(() -> !Questions.rows("answers", "question_id", qid).isEmpty());
        assertEquals(1, Questions.count(a.findViewById(R.id.rvChatList)));
        // Answering moves the question to status 1; adoption later moves it to 2.
        assertEquals(1, Questions.row("questions", "question_id", qid).get("status"));
        // and a picture the answerer sent, as the chat history keeps it
        store().table("question_messages").add(Store.map("id", store().nextId(), "question_id", qid, "from_id", answerer,
                "to_id", asker, "type", "TIMImageElem", "message", "https://img.app.example/food.png", "second", 0,
                "ctime", System.currentTimeMillis() / 1000, "msg_seq", "p1"));

        // the asker: my questions -> detail -> the answerer's chat -> adopt
        Questions.as(asker);
        MyQuestionContentActivity mine = open(MyQuestionContentActivity.class);
        RecyclerView myList = mine.findViewById(R.id.rvMyQuestionList);
        await(() -> Questions.count(myList) > 1);
        Questions.clickItem(myList, 0, R.id.llMainItem);
        QuestionDetailsActivity d = follow(mine, QuestionDetailsActivity.class);
        RecyclerView answers = d.findViewById(R.id.rvAnswerList);
        await(() -> Questions.count(answers) > 1);
        Questions.clickItem(answers, 0, R.id.llAnswerMain);
        // Two items: the answer text and the picture row written to question_messages, which sits
        // at index 1.
        await(() -> Questions.count(d.findViewById(R.id.rvChatList)) == 2);
        // the answerer's picture opens in the preview
        Questions.clickItem(d.findViewById(R.id.rvChatList), 1, R.id.chatReceiveItemContentImg);
        assertEquals(cc.shinichi.library.view.ImagePreviewActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.findViewById(R.id.llSolveQuestion).isShown());
        // The adopt control must be shown to the asker; clicking it asks for confirmation.
        d.findViewById(R.id.llSolveQuestion).performClick();
        Questions.confirmOverall(d);
        await(() -> "2".equals(String.valueOf(Questions.row("questions", "question_id", qid).get("status"))));

        Map<String, Object> mine1 = Questions.row("answers", "user_id", answerer);
        assertEquals(1, mine1.get("is_solve"));
        // The single answerer receives the whole 12.00 reward.
        assertEquals("12.00", Questions.balance(answerer));
        await(() -> Questions.visible(d.findViewById(R.id.llBestAnswer)));
        assertEquals(2, Questions.count(d.findViewById(R.id.rvOptimumAnswerList)));   // the text and the picture
        assertEquals("已解决", ((TextView) d.findViewById(R.id.issue_state_tv)).getText().toString());
        // Once the question is solved, tvStopOffer must be hidden.
        assertFalse(Questions.visible(d.findViewById(R.id.tvStopOffer)));
    }

    @Test
    public void aDetailWithoutQuestionIdClosesAtOnce() {
        login("13900000013");
        // With no questionId extra, the screen must show a toast and finish right away.
        QuestionDetailsActivity d = open(QuestionDetailsActivity.class, new Intent(ctx(), QuestionDetailsActivity.class));
        assertEquals("问题不存在", toast());
        assertTrue(d.isFinishing());
    }
}
