/*
 * Opens MyNotificationActivity the way a user reaches it, through the message tab's notification
 * entry, and checks it against rows the test puts in the server's informs table. With the table
 * empty, the first open must show the empty hint. After two rows are added, only the row for the
 * logged-in user is listed. Clicking that type-3 row must open QuestionDetailsActivity for its
 * question_id.
 */
package com.fenrirex.tanma.message;

import static apistub.Store.map;
import static com.fenrirex.tanma.message.Chat.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.MyNotificationActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notifications list, reached from the message tab, routes a row by its type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class NotificationTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        Chat.login(api, "5", "小明");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Asserts that the tab's click started MyNotificationActivity, then builds that activity from
     * the same intent so it receives the same extras.
     */
    private MyNotificationActivity openFromMessageTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMessageGroup).performClick();
        waitFor(() -> main.findViewById(R.id.rvNotificationMessage) != null);
        main.findViewById(R.id.rvNotificationMessage).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MyNotificationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyNotificationActivity.class, intent).setup().get();
    }

    @Test
    public void answerNotificationOpensItsQuestion() throws Exception {
        // harmless mistake: nothing to show yet -> the empty hint
        MyNotificationActivity empty = openFromMessageTab();
        // The empty hint may be shown only after the load finishes, so its visibility is polled
        // before it is asserted.
        waitFor(() -> empty.findViewById(R.id.tvMessageGroupNotificationNull).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvMessageGroupNotificationNull).getVisibility());

        // Seconds since the epoch, the unit the ctime fields are given in.
        long now = System.currentTimeMillis() / 1000;
        // This row belongs to user 6, not to the logged-in user 5, so it must not be listed; the
        // list below expects exactly one item.
        api.store.table("informs").add(map("id", 1, "user_id", "6", "type", 3, "ctime", now, "question_id", 99));
        api.store.table("informs").add(map("id", 2, "user_id", "5", "type", 3, "ctime", now, "question_ctime", now,
                "question_id", 12, "question_title", "如何学习", "money", "5.00",
                "solve_user_id", 7, "solve_nickname", "老师", "solve_avatar_url", ""));
        // Called between the two opens; the second open must see the rows just added.
        com.fenrirex.tanma.account.Ui.resetHost();
        MyNotificationActivity a = openFromMessageTab();
        RecyclerView rv = a.findViewById(R.id.rvNfc);
        // Waits for exactly one item and for its view holder, so the row's views exist before they
        // are clicked.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1
                && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        Thread.sleep(600); // a person's second tap is not a double click
        // The click goes to the inner llNotificationMainItem view, not to the row itself; the
        // numeric question_id 12 must arrive as the string extra "12".
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llNotificationMainItem).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QuestionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("questionId"));
    }
}
