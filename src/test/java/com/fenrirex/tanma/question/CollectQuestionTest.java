/*
 * Exercises collect questions, whose reward is shared among several answerers, across the detail,
 * chat, my-questions and balance screens. Rows are written straight into the shared store:
 * collectQuestion seeds a paid question worth 20.00 for 2 answerers, and wordFilterRecord gives
 * each answerer a local mute record. Each login call switches the current user, so the order of
 * logins decides who acts, and Questions.as switches back to the asker. The tests cover claiming
 * and chatting, the payout once both answers are in, a link title fetched from a local HTTP page,
 * and an incoming voice message in the answerer's chat.
 */
package com.fenrirex.tanma.question;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.ctx;
import static com.fenrirex.tanma.wallet.Screens.follow;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.activity.MyBalanceActivity;
import com.fenrirex.tanma.activity.MyQuestionContentActivity;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.fragment.MyCollectQuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import apistub.Store;

/**
 * An answerer claims a collect question and answers in a one-to-one chat; the asker
 * opens it from "my questions" (collect tab) and sees the answerer in the answer list.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectQuestionTest {

    @Before
    public void freshApp() {
        Questions.fresh();
    }

    /**
     * The id comes from store().nextId(). The row is created paid, with status 1, a ctime one
     * minute in the past and an empty url, image list and group. The id is returned as a string
     * because the screens receive it as a string extra.
     */
    private static String collectQuestion(String asker) {
        long id = store().nextId();
        store().table("collect_questions").add(Store.map("collect_question_id", id, "user_id", asker,
                "title", "推荐几本入门的摄影书", "detail", "预算两百以内", "collect_money", "20.00", "collect_num", 2,
                "status", 1, "is_anonym", 0, "is_show", 1, "img", new ArrayList<String>(), "url", "", "group_id", "",
                "ctime", System.currentTimeMillis() / 1000 - 60, "paid", true, "looks", 0));
        return String.valueOf(id);
    }

    /** The local mute record the chat screens read their word filter from. */
    private static void wordFilterRecord(String uid) {
        UserBannedRecord r = new UserBannedRecord();
        r.setUserId(uid);
        // Not banned, and the sensitive-word list is empty, so the filter has no words to match.
        r.setIsUserBanned(0);
        r.setStartTime(System.currentTimeMillis());
        r.setSensitiveWords(new ArrayList<String>());
        SampleApplicationLike.getSession().getUserBannedRecordDao().insert(r);
    }

    @Test
    public void claimedAnswererChatsAndTheAskerSeesTheAnswerer() {
        String asker = login("13900000021");
        String cid = collectQuestion(asker);
        // The second login makes the answerer the current user; the asker's id now lives only in
        // the question row.
        String answerer = login("13900000022");
        wordFilterRecord(answerer);

        CollectQuestionDetailsActivity a = open(CollectQuestionDetailsActivity.class,
                new Intent(ctx(), CollectQuestionDetailsActivity.class).putExtra("collectQuestionId", cid));
        // The claim button becomes visible only once the detail has loaded, so it is polled before
        // it is clicked.
        await(() -> Questions.visible(a.findViewById(R.id.tvCollectMeAnswer)));
        assertEquals("推荐几本入门的摄影书", ((TextView) a.findViewById(R.id.issue_collect_title_tv)).getText().toString());
        a.findViewById(R.id.tvCollectMeAnswer).performClick();
        // A claim asks for confirmation; confirmOverall answers the dialog.
        Questions.confirmOverall(a);
        // the claim hint goes with its row
        assertFalse(a.findViewById(R.id.tvCollectIMHint).isShown());
        ((EditText) a.findViewById(R.id.etCollectChat)).setText("《摄影的艺术》值得一看");
        a.findViewById(R.id.tvCollectChatSendMessage).performClick();
        // Sending the first chat message must store an answer under the answerer's id that points
        // back to this question.
        await(() -> Questions.row("collect_answers", "user_id", answerer) != null);
        assertEquals(cid, String.valueOf(Questions.row("collect_answers", "user_id", answerer).get("collect_question_id")));

        Questions.as(asker);
        MyQuestionContentActivity mine = open(MyQuestionContentActivity.class);
        ((ViewPager) mine.findViewById(R.id.questionContentVp)).setCurrentItem(1);
        idle();
        // Page 1 of the pager is expected to be the collect tab; its fragment is found by type
        // among all the fragments the manager holds.
        Fragment collectTab = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCollectQuestionFragment) {
                collectTab = f;
            }
        }
        assertNotNull(collectTab);
        RecyclerView list = collectTab.getView().findViewById(R.id.rvMyQuestionList);
        // Waits for more than one item and then clicks position 0, so the seeded question must
        // come first.
        await(() -> Questions.count(list) > 1);
        Questions.clickItem(list, 0, R.id.llCollectQuestionMainItem);
        CollectQuestionDetailsActivity d = follow(mine, CollectQuestionDetailsActivity.class);
        RecyclerView answers = d.findViewById(R.id.rvCollectAnswerList);
        await(() -> Questions.count(answers) > 1);
        // Exactly two items, with the answer text at position 0.
        assertTrue(Questions.count(answers) == 2);
        assertEquals("《摄影的艺术》值得一看", ((TextView) Questions.item(answers, 0).findViewById(R.id.tvAnswerMessage)).getText().toString());

        // the asker's chat with the answerer holds the answer
        Questions.clickItem(answers, 0, R.id.llAnswerMain);
        // Clicking the answer row starts another CollectQuestionDetailsActivity, this time showing
        // the chat with that answerer.
        CollectQuestionDetailsActivity chat = follow(d, CollectQuestionDetailsActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rvCollectChatList);
        await(() -> Questions.count(messages) > 0);
        assertTrue(Questions.count(messages) > 0);
    }

    @Test
    public void theLastAnswererEndsTheCollectionAndEachAnswererIsPaidTheirShare() {
        String asker = login("13900000023");
        String cid = collectQuestion(asker);   // 20.00 shared by 2 answerers
        String first = null;
        // Both answerers claim and answer in turn; first keeps the first answerer's id so that
        // balance can be checked after the loop.
        for (String phone : new String[]{"13900000024", "13900000025"}) {
            String answerer = login(phone);
            first = first == null ? answerer : first;
            wordFilterRecord(answerer);
            CollectQuestionDetailsActivity a = open(CollectQuestionDetailsActivity.class,
                    new Intent(ctx(), CollectQuestionDetailsActivity.class).putExtra("collectQuestionId", cid));
            await(() -> Questions.visible(a.findViewById(R.id.tvCollectMeAnswer)));
            a.findViewById(R.id.tvCollectMeAnswer).performClick();
            Questions.confirmOverall(a);
            ((EditText) a.findViewById(R.id.etCollectChat)).setText("《摄影的艺术》值得一看");
            a.findViewById(R.id.tvCollectChatSendMessage).performClick();
            await(() -> Questions.row("collect_answers", "user_id", answerer) != null);
        }

        // Opened while the second answerer is still logged in. Worked: 20.00 shared by 2 is 10.00,
        // shown as the balance and as a single +10.00 line.
        MyBalanceActivity b = open(MyBalanceActivity.class);
        await(() -> "10.00".equals(((TextView) b.findViewById(R.id.tvBalance)).getText().toString()));
        RecyclerView lines = b.findViewById(R.id.rvBalanceDetail);
        assertEquals(1, Questions.count(lines));
        assertEquals("+10.00", ((TextView) Questions.item(lines, 0).findViewById(R.id.tvMoney)).getText().toString());
        // The first answerer must also have 10.00, so the payout reaches every answerer, not only
        // the one who took the last share.
        assertEquals("10.00", Questions.balance(first));
    }

    @Test
    public void aLinkInTheQuestionOfAnAskerWithoutAvatarShowsItsTitle() throws Exception {
        // Port 0 lets the system pick a free port. The handler returns the same titled HTML page
        // for every path.
        com.sun.net.httpserver.HttpServer page = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            byte[] b = "<html><head><title>摄影书单</title></head><body></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        page.start();
        try {
            String asker = login("13900000026");
            String cid = collectQuestion(asker);
            // The seeded row is changed to point at this server's /books path before the screen
            // opens.
            Questions.row("collect_questions", "collect_question_id", cid).put("url", "http://127.0.0.1:" + page.getAddress().getPort() + "/books");
            // A second user views the question, so the screen is shown to someone other than the
            // asker.
            login("13900000027");
            CollectQuestionDetailsActivity a = open(CollectQuestionDetailsActivity.class,
                    new Intent(ctx(), CollectQuestionDetailsActivity.class).putExtra("collectQuestionId", cid));
            TextView title = a.findViewById(R.id.tvLinkTitle);
            await(() -> "摄影书单".contentEquals(title.getText()));
            assertEquals("摄影书单", title.getText().toString());
        } finally {
            page.stop(0);
            com.tencent.imsdk.TIMManager.getInstance().reset();   // the screen logged the viewer into the IM
        }
    }

    @Test
    public void aVoiceMessageFromTheAskerShowsInTheAnswerersChat() {
        String asker = login("13900000028");
        String cid = collectQuestion(asker);
        String answerer = login("13900000029");
        wordFilterRecord(answerer);
        // Logs the answerer into the IM and waits until the login user matches, so the message
        // delivered below has a logged-in receiver.
        com.fenrirex.tanma.im.IMUtils.IMLogin(answerer, "t" + answerer);
        await(() -> answerer.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()));
        CollectQuestionDetailsActivity a = open(CollectQuestionDetailsActivity.class,
                new Intent(ctx(), CollectQuestionDetailsActivity.class).putExtra("collectQuestionId", cid));
        await(() -> Questions.visible(a.findViewById(R.id.tvCollectMeAnswer)));
        a.findViewById(R.id.tvCollectMeAnswer).performClick();
        Questions.confirmOverall(a);
        RecyclerView messages = a.findViewById(R.id.rvCollectChatList);
        await(() -> messages.getAdapter() != null);
        // The count before delivery is recorded so the assertion measures only the voice message.
        int before = Questions.count(messages);

        // the asker answers by voice, built as this screen sends one: sound, tag, question
        com.tencent.imsdk.TIMMessage voice = com.fenrirex.tanma.wallet.Screens.voiceMessage("/sdcard/voice2.amr", 4, "CollectQuestion",
                "{\"collectQuestionId\":\"" + cid + "\",\"senderAvatar\":\"\",\"senderNickName\":\"提问人\"}");
        // Delivered as a one-to-one message from the asker; the list must grow by exactly one.
        com.tencent.imsdk.TIMManager.getInstance().deliver(com.tencent.imsdk.TIMConversationType.C2C, asker, asker, voice);
        await(() -> Questions.count(messages) > before);
        assertEquals(before + 1, Questions.count(messages));
        // Resets the IM manager so the login from this test does not carry over.
        com.tencent.imsdk.TIMManager.getInstance().reset();
    }
}
