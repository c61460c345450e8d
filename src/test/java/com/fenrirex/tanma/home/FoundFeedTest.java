/*
 * Drives the association tab of MainActivity against the stub API server. setUp seeds two groups
 * owned by user 40, makes user 41 a member of g2, gives g2 six remarks and signs in as user 41.
 * Each test opens the main screen, switches to the tab and polls the feed's RecyclerView until the
 * cards arrive. The tests then check row layout, cancelling the subscription, a refused like, a
 * like answered after the activity is destroyed, and paging. The server's store is read directly
 * to see what the app sent, and tearDown stops the server setUp started.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.FoundFragment;
import com.fenrirex.tanma.question.Questions;
import com.fenrirex.tanma.ui.LoadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The association tab: the subscribed groups' cards, the recommended groups, and cancelling a subscription. */
@RunWith(RobolectricTestRunner.class)
public class FoundFeedTest {
    /**
     * Started anew in each setUp; the tests edit its store between requests to change what the
     * stub answers.
     */
    private ApiServer api;

    @Before
    public void setUp() {
        api = Ui.start();
        // Both groups are owned by user 40, not by the signed-in user 41.
        api.store.table("groups").add(Store.map("group_id", "g2", "group_name", "跑步群", "type_id", 2, "user_id", "40"));
        api.store.table("groups").add(Store.map("group_id", "g3", "group_name", "摄影群", "type_id", 1, "user_id", "40"));
        // The only membership row: user 41 belongs to g2, whose remarks fill the feed.
        api.store.table("group_members").add(Store.map("group_id", "g2", "user_id", "41"));
        api.store.table("remarks").add(Store.map("remark_id", 601, "user_id", "40", "remark", "周末约跑",
                "remark_img_url", "", "remark_type", "1", "group_id", "g2", "ctime", 2000, "agree_num", 2, "deny_num", 0, "looks", 5));
        // Adds remarks 602 to 606 with ctime 1999 down to 1995, bringing g2 to six cards, with
        // agree_num 0 unlike 601's 2.
        for (int i = 1; i <= 5; i++) {
            api.store.table("remarks").add(Store.map("remark_id", 601 + i, "user_id", "40", "remark", "第" + i + "次约跑",
                    "remark_img_url", "", "remark_type", "1", "group_id", "g2", "ctime", 2000 - i, "agree_num", 0, "deny_num", 0, "looks", 1));
        }
        // Signs in as the member user 41, with token t41.
        MySharedPreferences.setUserId("41", ctx());
        MySharedPreferences.setUserToken("t41", ctx());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void subscribedCardsShowAndCancellingEmptiesTheFeed() throws Exception {
        MainActivity host = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        click(host, R.id.rlAssociation);
        FoundFragment found = (FoundFragment) host.getSupportFragmentManager().findFragmentByTag("FoundFragment");
        RecyclerView list = host.findViewById(R.id.rvFound);
        // More than 6 items means all six cards plus at least the recommended groups row; waitFor
        // polls until the adapter is set and filled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 6);
        // six cards, the recommended groups after the fifth: every row lays out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        // A 30000 px tall frame lets every row be bound at once; at screen height only the visible
        // rows would become children.
        list.layout(0, 0, 1080, 30000);
        // Equal counts mean each item, the recommended row included, was bound and laid out
        // without throwing.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());

        // Called directly, as the card's cancel action would; the request is asynchronous, so the
        // store is polled until a subscriptions row for g2 appears.
        found.onClickCancel("g2");
        waitFor(() -> api.store.find("subscriptions", "group_id", "g2") != null);
        Map<String, Object> sub = api.store.find("subscriptions", "group_id", "g2");
        // The cancellation is stored as subscribed false on that row.
        assertEquals(Boolean.FALSE, sub.get("subscribed"));

        // opened again, the tab has nothing left to show
        MainActivity again = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        // A fresh MainActivity asks the server again; with g2 cancelled the feed has nothing left,
        // so the empty message must show.
        click(again, R.id.rlAssociation);
        View none = again.findViewById(R.id.tvMessageGroupNotificationNull);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void aLikeTheServerRefusesClosesTheLoadingDialog() throws Exception {
        MainActivity host = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        click(host, R.id.rlAssociation);
        RecyclerView list = host.findViewById(R.id.rvFound);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 6);
        // the first card's remark is deleted meanwhile: the server answers the like with an error code
        api.store.table("remarks").remove(api.store.find("remarks", "remark_id", 601));
        Questions.item(list, 0).findViewById(R.id.rl_detial_good).performClick();
        // Runs the main-thread work queued by the click before the loading state is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // The loading dialog must go away once the error answer is handled; a LoadDialog fragment
        // left behind fails here.
        waitFor(() -> !loading(host));
        assertFalse(loading(host));
    }

    @Test
    public void aLikeAnsweredAfterTheAppIsLeftDoesNotCrash() throws Exception {
        // Holds the like's answer on the server's thread until the activity is gone; await gives
        // up after 5 seconds so the route cannot block forever.
        CountDownLatch left = new CountDownLatch(1);
        api.route("/remark/remarkAgree", r -> {
            left.await(5, TimeUnit.SECONDS);
            return Store.map("code", 200, "msg", "success");
        });
        ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class, new Intent(ctx(), MainActivity.class)).setup();
        click(c.get(), R.id.rlAssociation);
        RecyclerView list = c.get().findViewById(R.id.rvFound);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 6);
        Questions.item(list, 0).findViewById(R.id.rl_detial_good).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        // A throw on a background thread does not fail the test by itself, so it is captured here
        // and asserted afterwards; the previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);   // the network thread's crash
        try {
            c.pause().stop().destroy();   // the user leaves while the like is on its way
            // Releases the stub's answer only after destroy, so the app handles it with its
            // activity already gone.
            left.countDown();
            // A log entry under TESTMYREMARK marks the answer as handled; settle then runs
            // whatever main-thread work it queued.
            waitFor(() -> ShadowLog.getLogsForTag("TESTMYREMARK").size() > 0);
            Ui.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(app);
        }
        assertNull(crash[0]);
    }

    /**
     * Reports whether a LoadDialog is among MainActivity's fragments, which is how this class
     * tells that loading is shown.
     */
    private static boolean loading(MainActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Adds remarks 607 to 614 with ctime 1994 down to 1987, so g2 has fourteen: ten on the
        // first page, four left for the next.
        for (int i = 6; i <= 13; i++) {
            api.store.table("remarks").add(Store.map("remark_id", 601 + i, "user_id", "40", "remark", "第" + i + "次约跑",
                    "remark_img_url", "", "remark_type", "1", "group_id", "g2", "ctime", 2000 - i, "agree_num", 0, "deny_num", 0, "looks", 1));
        }
        MainActivity host = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        click(host, R.id.rlAssociation);
        RecyclerView list = host.findViewById(R.id.rvFound);
        // ten cards, the recommended groups and the footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling far past the end brings the footer into view, which asks for the next page.
        list.scrollBy(0, 100000);
        // 16 = 14 cards + the recommended groups row + the footer: the four remaining remarks were
        // appended.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
