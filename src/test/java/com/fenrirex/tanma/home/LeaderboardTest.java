package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.activity.BillBoardActivity;
import com.fenrirex.tanma.activity.CardGatherActivity;
import com.fenrirex.tanma.config.MySharedPreferences;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job P2.6: the leaderboard ranks this month's answerers; its buttons send the user back to a tab. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Ui.start();
        long now = System.currentTimeMillis() / 1000;
        api.store.table("users").add(Store.map("user_id", "71", "nickname", "答主甲", "phone", "13600136001"));
        api.store.table("users").add(Store.map("user_id", "72", "nickname", "答主乙", "phone", "13600136002"));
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
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        click(main, R.id.rlAssociation);
        BillBoardActivity.redirectTo(main, "0");
        BillBoardActivity board = Ui.next(main, BillBoardActivity.class);
        RecyclerView ranks = board.findViewById(R.id.rvBillDetailList);
        waitFor(() -> ranks.getAdapter() != null && ranks.getAdapter().getItemCount() == 2);
        assertEquals(2, ranks.getAdapter().getItemCount());

        // "go and answer" on the first board: back to the home tab
        click(board, R.id.jump_btn);
        assertTrue(board.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    @Test
    public void cardGatherShowsThreeTabsAndLoadsTheFirst() throws Exception {
        api.store.table("remarks").add(Store.map("remark_id", 701, "user_id", "71", "remark", "悬赏点评",
                "remark_img_url", "", "remark_type", "1", "group_id", "", "ctime", 100, "agree_num", 0, "looks", 1));
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        CardGatherActivity.redirectTo(main, 0);   // as the home header's reward picture does
        CardGatherActivity cards = Ui.next(main, CardGatherActivity.class);
        assertEquals(3, ((TabLayout) cards.findViewById(R.id.cardGatherTL)).getTabCount());
        assertEquals(0, ((ViewPager) cards.findViewById(R.id.personalHomeVp)).getCurrentItem());
        RecyclerView list = cards.findViewById(R.id.rvHome);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(list.getAdapter().getItemCount() > 1);
    }
}
