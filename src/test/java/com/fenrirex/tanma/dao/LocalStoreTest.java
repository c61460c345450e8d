/*
 * Exercises the greenDAO database tanmaBase.db under Robolectric through DaoUtils, AskDaoUtils,
 * AppUtil and the DAOs of the application session. Before each test, login() resets the host
 * through Ui and saves user id 42, which the helpers read when they tag and filter rows by user.
 * After each write the tests call getSession().clear(), which empties greenDAO's identity cache,
 * so the following reads come back from the database and not from cached entities. The test cases
 * cover group conversations, ask drafts, search history lists and chat times.
 */
package com.fenrirex.tanma.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.gen.UserConfigInfoDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The greenDAO store over tanmaBase.db, through DaoUtils and AskDaoUtils as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    private Context ctx;

    @Before
    public void login() throws ReflectiveOperationException {
        ctx = ApplicationProvider.getApplicationContext();
        com.fenrirex.tanma.account.Ui.resetHost();
        MySharedPreferences.setUserId("42", ctx);
    }

    @Test
    public void groupConversationIsStoredInTanmaBaseAndFoundByTypeAndId() {
        // The database file already exists before this test writes anything.
        assertTrue(ctx.getDatabasePath("tanmaBase.db").exists());
        DaoUtils.createGroupConversation("g1", "群一", "http://img/1.png", "小明", "你好", "", "7", "1", "0", false);
        // every listed field must be non-empty: an empty message stores nothing
        DaoUtils.createGroupConversation("g2", "群二", "http://img/2.png", "小明", "", "", "7", "1", "0", false);
        SampleApplicationLike.getSession().clear();

        // A lookup by type "2" and id g1 finds the one stored row, and that row carries the user
        // id 42 taken from the preferences.
        List<Conversation> found = DaoUtils.findConversation("2", "g1");
        assertEquals(1, found.size());
        assertEquals("群一", found.get(0).getConversationNickName());
        assertEquals("42", found.get(0).getUserId());
        assertEquals(0, DaoUtils.findConversation("2", "g2").size());
        assertEquals(1, DaoUtils.findConversation("8", null).size());
        // An empty type must throw rather than return an empty list.
        try {
            DaoUtils.findConversation("", "g1");
            fail("an empty type is refused");
        } catch (RuntimeException expected) {
        }
        // visit times are kept per user: without a logged-in user there is no list
        MySharedPreferences.setUserId("", ctx);
        assertNull(DaoUtils.getVisitTimeSpentList());
    }

    /**
     * The set helper writes either a string value or an image list for one key, and both must read
     * back unchanged after the cache is cleared, including the order of the list.
     */
    @Test
    public void askDraftAndSearchHistoryListsSurviveTheDatabase() {
        set("askTitle", "周末去哪", null);
        set("askImageList", null, Arrays.asList("http://a/1.jpg", "http://a/2.jpg"));
        SampleApplicationLike.getSession().clear();
        assertEquals("周末去哪", AskDaoUtils.getDaoData("askTitle").getDaoStringValue());
        assertEquals(Arrays.asList("http://a/1.jpg", "http://a/2.jpg"), AskDaoUtils.getDaoData("askImageList").getImageList());
        // a string key never written reads as "" rather than null
        assertEquals("", AskDaoUtils.getDaoData("askContent").getDaoStringValue());

        // A search-history row for user 42 under the key "search"; it is read back by both
        // properties and its list must come back in the same order.
        UserConfigInfo info = new UserConfigInfo();
        info.setUserId("42");
        info.setSearch("search");
        info.setSearchRecordList(Arrays.asList("咖啡", "火锅"));
        SampleApplicationLike.getSession().getUserConfigInfoDao().insertOrReplace(info);
        SampleApplicationLike.getSession().clear();
        List<UserConfigInfo> rows = SampleApplicationLike.getSession().getUserConfigInfoDao().queryBuilder()
                .where(UserConfigInfoDao.Properties.UserId.eq("42"))
                .where(UserConfigInfoDao.Properties.Search.eq("search")).list();
        // rows.get(0) throws if the query returns nothing, so this line also checks that the row
        // was found.
        assertEquals(Arrays.asList("咖啡", "火锅"), rows.get(0).getSearchRecordList());
    }


    @Test
    public void aUsersChatTimeIsRecordedBesideGroupChatRecords() {
        MySharedPreferences.setUserToken("t42", ctx);
        // Writes a record tied to group g1 and message m1, then two time records that belong to
        // the user alone.
        AppUtil.addChatGroupMessageTime("g1", "m1", "100");
        AppUtil.addChatMessageTime("200");
        AppUtil.addChatMessageTime("300");   // the user's chat time is kept once
        // Limiting the query to a null ChatGroupId leaves out the g1 record, so only the
        // user-level rows are counted.
        List<ChatRecord> rows = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.UserId.eq("42"))
                .where(ChatRecordDao.Properties.ChatGroupId.isNull()).list();
        // Exactly one row still holding 200 shows that the second call neither added a row nor
        // replaced the first time.
        assertEquals(1, rows.size());
        assertEquals("200", rows.get(0).getCtime());
    }

    /**
     * Builds a "set" operation for one key and passes it to AskDaoUtils.daoOperation, just as the
     * screens do; each caller here passes null for either the value or the list.
     */
    private static void set(String key, String value, List<String> list) {
        AskRecordBean b = new AskRecordBean();
        b.setOperationType("set");
        b.setDaoKey(key);
        b.setDaoStringValue(value);
        b.setImageList(list);
        AskDaoUtils.daoOperation(b);
    }
}
