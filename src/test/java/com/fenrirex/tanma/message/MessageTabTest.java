/*
 * Drives the message tab of MainActivity under Robolectric against an ApiServer that is started
 * fresh for each test, with one group conversation written into the local conversation DAO before
 * each test. Each test opens the tab and polls with waitFor until the list has bound its last row,
 * then reads that row. The checks cover the row's name and unread count, the refusal of a delete
 * with nothing selected, the intent that opens the group chat, and the manage/done toggle around a
 * confirmed delete. The tall screen qualifier gives the list room to lay out rows below the
 * recommended groups line.
 */
package com.fenrirex.tanma.message;

import static com.fenrirex.tanma.message.Chat.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The message tab lists the user's conversations with unread counts, manages and opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MessageTabTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and store.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        // The conversation row below is stored under the same user id "5" that is logged in here.
        Chat.login(api, "5", "小明");
        Conversation c = new Conversation();
        c.setUserId("5");
        c.setConversationId("g1");
        // A group-type row; the first test expects a click on it to open GroupChatActivity with
        // groupId "g1" and name "读书会".
        c.setConversationType("2");
        c.setConversationNickName("读书会");
        c.setConversationTitle("一起读书");
        c.setConversationImg("");
        c.setConversationMessage("欢迎大家");
        c.setConversationMessageNickName("群主");
        // The unread count is kept as a string, and the row must show exactly "3".
        c.setConversationUnreadNum("3");
        c.setConversationTime(AppUtil.getTenTime());
        // Written straight to the app's local DAO rather than to the server store.
        SampleApplicationLike.getSession().getConversationDao().insert(c);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void conversationShowsUnreadCountAndOpensTheGroupChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMessageGroup).performClick();
        waitFor(() -> main.findViewById(R.id.rvMessageAnswerList) != null);
        RecyclerView rv = main.findViewById(R.id.rvMessageAnswerList);
        // The seeded conversation is expected at the last adapter position. Waiting for its view
        // holder means the row has been bound before its text views are read.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                && rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1) != null);
        View row = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView;
        assertEquals("读书会", ((TextView) row.findViewById(R.id.tvConversationName)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tvConversationUnreadNum)).getText().toString());

        // harmless mistake: delete with nothing selected is refused
        main.findViewById(R.id.tvConversationDel).performClick();
        // Pressing delete with no row selected must stop at this toast.
        assertEquals("请选择删除条目", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600); // a person's second tap is not a double click
        row.performClick();
        // getNextStartedActivity takes the next started intent off the queue, so this reads the
        // one the row click started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GroupChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("groupId"));
        assertEquals("读书会", next.getStringExtra("groupChatName"));

        // the page's 管理 starts a delete; once it is done the button reads 管理 again
        TextView manage = main.findViewById(R.id.tvTitleMessageManager);
        // Runs queued main-thread tasks so the tab has settled before manage is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same last row is clicked again, now in manage mode, which selects it for deletion.
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.performClick();
        main.findViewById(R.id.tvConversationDel).performClick();
        // Answers the confirmation dialog through the question package's helper; afterwards the
        // label must read 管理 again.
        com.fenrirex.tanma.question.Questions.confirmOverall(main);
        assertEquals("管理", manage.getText().toString());
    }

    @Test
    public void conversationsShowUnderTheRecommendedGroupsLine() throws Exception {
        // An extra group row in the server's groups table fills the recommended groups section
        // that sits above the conversation.
        api.store.table("groups").add(Store.map("group_id", "g9", "group_name", "摄影会", "type_id", 1, "user_id", "7",
                "owner_id", "7", "introduction", "拍照", "join_type", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMessageGroup).performClick();
        waitFor(() -> main.findViewById(R.id.tvAnswerListHeadText) != null);
        RecyclerView rv = main.findViewById(R.id.rvMessageAnswerList);
        // last is read once without waiting, so the adapter must already be set by the time the
        // header text view exists.
        int last = rv.getAdapter().getItemCount() - 1;
        waitFor(() -> rv.findViewHolderForAdapterPosition(last) != null);
        View row = rv.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("读书会", ((TextView) row.findViewById(R.id.tvConversationName)).getText().toString());
        // The row's top must fall inside the list's height, so the groups above do not push the
        // conversation off screen.
        assertTrue(row.getTop() < rv.getHeight());
    }
}
