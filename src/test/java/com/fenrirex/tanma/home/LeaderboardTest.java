/*
 * Covers two screens opened from the main screen: BillBoardActivity, whose list ranks users by
 * their answers this month, and CardGatherActivity, whose three tabs 悬赏, 推荐 and 征集 list cards from
 * the home page route. setUp seeds users 71 and 72 with one and two answers stamped now and signs
 * in as user 70. The helpers tab, count and refresh find a tab's fragment by its fragmentTag
 * argument, so they see a page only once the ViewPager has created it. Some tests swap a route or
 * the API host to check a busy or unreachable server.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;
import apistub.Store;
import apistub.WalletApi;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.activity.BillBoardActivity;
import com.fenrirex.tanma.activity.CardGatherActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.HomeCardListFragment;
import com.fenrirex.tanma.question.Questions;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The leaderboard ranks this month's answerers; its buttons send the user back to a tab. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Ui.start();
        // Seconds, matching the ctime of the seeded rows; stamping the answers now keeps them
        // inside the month the board ranks.
        long now = System.currentTimeMillis() / 1000;
        api.store.table("users").add(Store.map("user_id", "71", "nickname", "答主甲", "phone", "13600136001"));
        api.store.table("users").add(Store.map("user_id", "72", "nickname", "答主乙", "phone", "13600136002"));
        // One answer for 71 and two for 72, so both users rank and the board has exactly two rows.
        for (String who : new String[]{"71", "72", "72"}) {
            api.store.table("answers").add(Store.map("answer_id", api.store.nextId(), "user_id", who, "ctime", now));
        }
        MySharedPreferences.setUserId("70", ctx());
        MySharedPreferences.setUserToken("t70", ctx());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void heroListRanksAnswerersAndItsJumpSwitchesTheMainTab() throws Exception {
        // Gives 72 a reward income of 8.00, the value the first row shows.
        WalletApi.addRecord(api.store, "72", WalletApi.MONEY, "悬赏收入", "+", "8.00");   // an adopted answer
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        // Moves main off the home tab first, so the later check proves the board's button switched
        // it back.
        click(main, R.id.rlAssociation);
        BillBoardActivity.redirectTo(main, "0");
        BillBoardActivity board = Ui.next(main, BillBoardActivity.class);
        RecyclerView ranks = board.findViewById(R.id.rvBillDetailList);
        waitFor(() -> ranks.getAdapter() != null && ranks.getAdapter().getItemCount() == 2);
        assertEquals(2, ranks.getAdapter().getItemCount());
        assertEquals("8.00", ((TextView) Questions.item(ranks, 0).findViewById(R.id.tvValue)).getText().toString());

        // "go and answer" on the first board: back to the home tab
        click(board, R.id.jump_btn);
        // The button closes the board and switches main's tab in the same step.
        assertTrue(board.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    /** The list of the card-gather tab with this title (悬赏, 推荐, 征集). */
    private static RecyclerView tab(CardGatherActivity a, String title) {
        // Only fragments with a view are matched; a page the ViewPager has not created yet gives
        // null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && title.equals(f.getArguments().getString("fragmentTag")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rvHome);
            }
        }
        return null;
    }

    private static int count(CardGatherActivity a, String title) {
        RecyclerView list = tab(a, title);
        // 0 while the page does not exist yet, so waitFor can poll before the tab is built.
        return list == null ? 0 : Questions.count(list);
    }

    /** The card screen opened from home, its reward tab listing one rewarded question. */
    private CardGatherActivity rewardTabWithOneQuestion() throws InterruptedException {
        // The single rewarded question, money 8.00 and paid, for the reward tab.
        api.store.table("questions").add(Store.map("question_id", 702, "user_id", "71", "title", "哪里修车",
                "money", "8.00", "status", 0, "ctime", 200, "paid", true, "looks", 3));
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        CardGatherActivity.redirectTo(main, 0);
        CardGatherActivity cards = Ui.next(main, CardGatherActivity.class);
        // 2 = the question plus the list footer.
        waitFor(() -> count(cards, "悬赏") == 2);
        return cards;
    }

    /** Pull to refresh on the card-gather tab with this title. */
    private static void refresh(CardGatherActivity a, String title) {
        // Each fragment tagged with the title is cast to HomeCardListFragment and has its
        // pull-to-refresh handler called.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && title.equals(f.getArguments().getString("fragmentTag"))) {
                ((HomeCardListFragment) f).onRefresh();
            }
        }
    }

    @Test
    public void cardGatherTabsShowRewardedQuestionsRecommendedCardsAndCollectQuestions() throws Exception {
        // One card of each kind: a remark with no group, a rewarded question and a collect
        // question, so each tab's filter shows in its count.
        api.store.table("remarks").add(Store.map("remark_id", 701, "user_id", "71", "remark", "悬赏点评",
                "remark_img_url", "", "remark_type", "1", "group_id", "", "ctime", 100, "agree_num", 0, "looks", 1));
        api.store.table("questions").add(Store.map("question_id", 702, "user_id", "71", "title", "哪里修车",
                "money", "8.00", "status", 0, "ctime", 200, "paid", true, "looks", 3));
        // User 72 forwarded question 702, the 1分享 in its look line.
        api.store.table("transmits").add(Store.map("transponder_id", "72", "question_id", "702"));
        api.store.table("collect_questions").add(Store.map("collect_question_id", 703, "user_id", "71", "title", "推荐吉他",
                "collect_money", "20.00", "collect_num", 2, "status", 1, "ctime", 300, "paid", true, "looks", 0));
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        CardGatherActivity.redirectTo(main, 0);   // as the home header's reward picture does
        CardGatherActivity cards = Ui.next(main, CardGatherActivity.class);
        TabLayout tabs = cards.findViewById(R.id.cardGatherTL);
        assertEquals(3, tabs.getTabCount());
        // Index 0 passed to redirectTo opens the reward tab first.
        assertEquals(0, ((ViewPager) cards.findViewById(R.id.personalHomeVp)).getCurrentItem());
        // 悬赏: the rewarded question only (and the footer)
        waitFor(() -> count(cards, "悬赏") == 2);
        View question = Questions.item(tab(cards, "悬赏"), 0);
        assertEquals("¥8", ((TextView) question.findViewById(R.id.tvQuestionMoney)).getText().toString());
        // Built from looks 3 and the one transmit row.
        assertEquals("悬赏.3查看 1分享", ((TextView) question.findViewById(R.id.tvHomeQuestionLookNum)).getText().toString());
        tabs.getTabAt(2).select();   // 征集: the collect question only
        waitFor(() -> count(cards, "征集") == 2);
        assertEquals(2, count(cards, "征集"));
        // 4 = remark, rewarded question, collect question plus footer.
        tabs.getTabAt(1).select();   // 推荐: every kind
        waitFor(() -> count(cards, "推荐") == 4);
        assertEquals(4, count(cards, "推荐"));

        // a newer rewarded question, then pull to refresh on 悬赏: it shows on top
        api.store.table("questions").add(Store.map("question_id", 704, "user_id", "71", "title", "补胎多少钱",
                "money", "5.00", "status", 0, "ctime", 400, "paid", true, "looks", 0));
        // ctime 400 is newer than 702's 200, so after the refresh 704 comes first, 702 second, and
        // with the footer the count is 3.
        refresh(cards, "悬赏");
        waitFor(() -> count(cards, "悬赏") == 3);
        assertEquals("补胎多少钱", ((TextView) Questions.item(tab(cards, "悬赏"), 0).findViewById(R.id.tv_title_content)).getText().toString());
        assertEquals("哪里修车", ((TextView) Questions.item(tab(cards, "悬赏"), 1).findViewById(R.id.tv_title_content)).getText().toString());
    }

    @Test
    public void aBusyAnswerToACardRefreshLetsTheNextRefreshThrough() throws Exception {
        CardGatherActivity cards = rewardTabWithOneQuestion();

        // the server answers one pull to refresh with a code the app does not know
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        // Answers the home page list with the unknown code 50001 for this refresh.
        api.route("/home/getHomePageList", r -> {
            answered.set(true);
            return Store.map("code", 50001, "msg", "busy");
        });
        refresh(cards, "悬赏");
        waitFor(answered::get);
        // Lets the app finish handling the busy answer before the routes change again.
        Ui.settle();

        // the server is back: the next pull to refresh shows the newer question
        apistub.HomeApi.register(api);
        // HomeApi.register serves the home page list from the store again; reaching 3 shows the
        // busy answer left the next refresh free to run.
        api.store.table("questions").add(Store.map("question_id", 704, "user_id", "71", "title", "补胎多少钱",
                "money", "5.00", "status", 0, "ctime", 400, "paid", true, "looks", 0));
        refresh(cards, "悬赏");
        waitFor(() -> count(cards, "悬赏") == 3);
        assertEquals(3, count(cards, "悬赏"));
    }

    @Test
    public void aRefreshThatCannotReachTheServerKeepsTheLoadedCardsInView() throws Exception {
        CardGatherActivity cards = rewardTabWithOneQuestion();

        // Points the API host at port 1 on the local host, where the refresh cannot connect.
        System.setProperty("tanma.api.host", "http://127.0.0.1:1");   // the network is gone
        refresh(cards, "悬赏");
        Ui.settle();
        // The error view sits in the page holding the list, two parents up.
        View page = (View) tab(cards, "悬赏").getParent().getParent();   // the tab's page
        assertEquals(View.GONE, page.findViewById(R.id.llNetWorkError).getVisibility());
        // The question and footer loaded before are still listed.
        assertEquals(2, count(cards, "悬赏"));
    }

    @Test
    public void heroListShowsItsRanksAgainAfterTheScreenIsRecreated() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        BillBoardActivity.redirectTo(main, "0");
        // Built from the intent the redirect started, through a controller so the screen can be
        // recreated.
        ActivityController<BillBoardActivity> screen = Robolectric.buildActivity(BillBoardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Ui.settle();
        // Destroys and rebuilds the activity as on a configuration change; its fragments come back
        // from saved state.
        screen.recreate();
        BillBoardActivity board = screen.get();
        RecyclerView ranks = null;
        // The ranks list belongs to the fragment tagged 答疑解难; if several match, the last one wins.
        for (Fragment f : board.getSupportFragmentManager().getFragments()) {
            if ("答疑解难".equals(f.getArguments().getString("fragmentTag"))) {
                ranks = f.getView().findViewById(R.id.rvBillDetailList);
            }
        }
        // Copied to a variable that is never reassigned so the lambda can read it; ranks is
        // assigned inside the loop.
        RecyclerView list = ranks;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
