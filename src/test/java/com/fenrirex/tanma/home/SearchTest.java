/*
 * Opens HomeSearchActivity as user "61" against a server seeded with one group and one remark,
 * both matching the search word. A click with an empty box must leave the searches table empty.
 * Typing a word and clicking must show the result area, fill both result lists and store the word
 * under the user id.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.type;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.activity.HomeSearchActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.MySearchGroupFragment;
import com.fenrirex.tanma.fragment.MySearchRemarkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching remarks and groups; the text searched is kept as history and as a hint. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Ui.start();
        // The group name and the remark text both contain 跑步, so each result list has a match.
        api.store.table("groups").add(Store.map("group_id", "g8", "group_name", "跑步爱好者", "type_id", 1, "user_id", "60"));
        api.store.table("remarks").add(Store.map("remark_id", 801, "user_id", "60", "remark", "跑步后拉伸很重要",
                "remark_img_url", "", "remark_type", "1", "group_id", "g8", "ctime", 3000, "agree_num", 1, "looks", 3));
        MySharedPreferences.setUserId("61", ctx());
        MySharedPreferences.setUserToken("t61", ctx());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Finds the list in the first fragment of class c that has a view; it returns null until that
     * fragment is created, which the wait below allows for.
     */
    private static RecyclerView listOf(HomeSearchActivity a, Class<? extends Fragment> c, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void searchFindsRemarksAndGroupsAndFeedsTheHints() throws Exception {
        HomeSearchActivity search = Ui.open(HomeSearchActivity.class,
                new Intent(ctx(), HomeSearchActivity.class).putExtra("homeSearchHint", ""));
        // nothing typed: no search is sent
        click(search, R.id.tv_search);
        // settle gives a search request that should not have been sent time to reach the server
        // before the table is checked.
        Ui.settle();
        assertTrue(api.store.table("searches").isEmpty());

        type(search, R.id.et_search, "跑步");
        click(search, R.id.tv_search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.llSearchResult).getVisibility());
        waitFor(() -> {
            RecyclerView r = listOf(search, MySearchRemarkFragment.class, R.id.rvMySearchRemarkList);
            // Both fragments use the same list id, rvMySearchRemarkList, which is why each list is
            // found by fragment class.
            RecyclerView g = listOf(search, MySearchGroupFragment.class, R.id.rvMySearchRemarkList);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0
                    && g != null && g.getAdapter() != null && g.getAdapter().getItemCount() > 0;
        });
        assertTrue(listOf(search, MySearchRemarkFragment.class, R.id.rvMySearchRemarkList).getAdapter().getItemCount() > 0);
        assertTrue(listOf(search, MySearchGroupFragment.class, R.id.rvMySearchRemarkList).getAdapter().getItemCount() > 0);
        // The server keeps each search in the searches table; the row for user 61 must hold the
        // typed text.
        assertEquals("跑步", api.store.find("searches", "user_id", "61").get("search_text"));
    }
}
