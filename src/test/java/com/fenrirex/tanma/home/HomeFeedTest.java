/*
 * Checks the home tab of MainActivity against rows seeded into a fresh server: one group g1 and
 * twelve remarks in it. The tests read the RecyclerView's item count, which includes a header and
 * a footer row, and the card texts in laid-out order, to follow the first load, paging to the end,
 * a header answer held back behind the feed, a pull to refresh, and a refresh after an error code
 * the app does not know.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The home feed loads its header and cards, pages on, and stops at the end. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Ui.start();
        // The only group, owned by user "31"; every remark below points at it.
        api.store.table("groups").add(Store.map("group_id", "g1", "group_name", "读书群", "type_id", 1, "user_id", "31"));
        // Twelve remarks are more than one page of ten, so paging adds exactly two; ctime 1001 to
        // 1012 makes 点评12 the newest and 点评1 the oldest.
        for (int i = 1; i <= 12; i++) {
            api.store.table("remarks").add(Store.map("remark_id", 500 + i, "user_id", "31", "remark", "点评" + i,
                    "remark_img_url", "", "remark_type", "1", "group_id", "g1", "ctime", 1000 + i,
                    "agree_num", 0, "deny_num", 0, "looks", i));
        }
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void feedShowsTheNewestCardsThenPagesToTheEnd() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        RecyclerView list = main.findViewById(R.id.rvHome);
        // header + 10 cards + footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        waitFor(() -> main.findViewById(R.id.tv_group_num) != null);
        TextView groupNum = main.findViewById(R.id.tv_group_num);
        assertTrue(groupNum.getText().toString(), groupNum.getText().toString().startsWith("有1人正在群里热聊"));

        // onLoad asks for the next page: twelve remarks minus the ten shown leaves two, so the
        // count goes from 12 to 14.
        home.onLoad();
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(14, list.getAdapter().getItemCount());
        home.onLoad();   // nothing more: the feed stays as it is
        // settle gives a late answer time to arrive, so the unchanged 14 below is not just an
        // answer still on its way.
        Ui.settle();
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void aLateHeaderAndAPullToRefreshKeepTheNewestCardsOnScreen() throws Exception {
        MainActivity main;
        RecyclerView list;
        // the header's answer waits for the feed's (the stand-in reads the banners under their lock)
        List<Map<String, Object>> banners = api.store.table("banners");
        // While this thread holds the banners list's lock the server cannot answer the header
        // request, so only the feed lands first: 11 rows are ten cards and the footer, with no
        // header yet.
        synchronized (banners) {
            main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
            list = main.findViewById(R.id.rvHome);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
            assertEquals(11, list.getAdapter().getItemCount());
        }
        // Once the lock is released the header answer arrives and must go on top without
        // reordering the cards.
        waitFor(() -> main.findViewById(R.id.tv_group_num) != null);
        assertTrue(main.findViewById(R.id.tv_group_num) != null);   // the header shows on top
        // The first page holds the ten newest remarks, ctime 1012 down to 1003.
        assertEquals(Arrays.asList("点评12", "点评11", "点评10", "点评9", "点评8", "点评7", "点评6", "点评5", "点评4", "点评3"), shown(list));

        // two newer cards, then pull to refresh
        for (int i = 1; i <= 2; i++) {
            // ctime 2001 and 2002 are newer than every seeded remark, so both must come first
            // after the refresh.
            api.store.table("remarks").add(Store.map("remark_id", 600 + i, "user_id", "31", "remark", "新点评" + i,
                    "remark_img_url", "", "remark_type", "1", "group_id", "g1", "ctime", 2000 + i,
                    "agree_num", 0, "deny_num", 0, "looks", 0));
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The refresh reloads the first page: the two new cards, then 点评12 to 点评5, which drops 点评4
        // and 点评3 from the ten shown.
        home.onRefresh();
        waitFor(() -> "新点评2".equals(shown(list).get(0)));
        assertEquals(Arrays.asList("新点评2", "新点评1", "点评12", "点评11", "点评10", "点评9", "点评8", "点评7", "点评6", "点评5"), shown(list));
    }

    /** The card texts the list draws, top first (laid out tall enough for every row). */
    private static List<String> shown(RecyclerView list) {
        // Measuring 30000 pixels tall lays out every row at once, so getChildCount covers all
        // items and not only those a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        // Keyed by layout position, the TreeMap returns rows top first whatever the child order;
        // rows without the remark title view, such as the header and footer, are skipped.
        TreeMap<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvHomeRemarkContentTitle);
            if (text != null) {
                rows.put(list.getChildLayoutPosition(list.getChildAt(i)), text.getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }

    @Test
    public void aBusyAnswerToARefreshLetsTheNextRefreshThrough() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        RecyclerView list = main.findViewById(R.id.rvHome);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);

        // the server answers one pull to refresh with a code the app does not know
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        // route replaces the feed handler; the flag is set on the server's thread, so it is an
        // AtomicBoolean.
        api.route("/home/getHomePageList", r -> {
            answered.set(true);
            return Store.map("code", 50001, "msg", "busy");
        });
        home.onRefresh();
        waitFor(answered::get);
        // settle lets the app finish handling the error answer before the next refresh is sent.
        Ui.settle();

        // the server is back: the next pull to refresh shows the newer card
        apistub.HomeApi.register(api);
        api.store.table("remarks").add(Store.map("remark_id", 700, "user_id", "31", "remark", "新点评",
                "remark_img_url", "", "remark_type", "1", "group_id", "g1", "ctime", 3000,
                "agree_num", 0, "deny_num", 0, "looks", 0));
        // This refresh shows 新点评 (ctime 3000) on top only if the failed refresh left the fragment
        // able to refresh again.
        home.onRefresh();
        waitFor(() -> "新点评".equals(shown(list).get(0)));
        assertEquals("新点评", shown(list).get(0));
    }
}
