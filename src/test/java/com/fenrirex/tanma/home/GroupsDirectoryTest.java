/*
 * Checks the group directory screen, AssociationActivity, opened from the main screen. setUp seeds
 * two groups of type 1 and one of type 3 and signs in as user 51. One test opens the screen
 * through the static redirect the home header uses, picks category 1, checks its group list and
 * opens a group's chat. The other opens it through AssociationFragment's redirect and only waits
 * for the category list to fill.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.AssociationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group categories and the groups of one category, opened from the home header. */
@RunWith(RobolectricTestRunner.class)
public class GroupsDirectoryTest {
    /**
     * Started in setUp; its groups table is what both lists are built from.
     */
    private ApiServer api;

    @Before
    public void setUp() {
        api = Ui.start();
        // g5 and g6 share type_id 1 and g7 has type 3, so category 1 has two groups.
        api.store.table("groups").add(Store.map("group_id", "g5", "group_name", "咖啡群", "type_id", 1, "user_id", "50"));
        api.store.table("groups").add(Store.map("group_id", "g6", "group_name", "茶友群", "type_id", 1, "user_id", "50"));
        api.store.table("groups").add(Store.map("group_id", "g7", "group_name", "求职群", "type_id", 3, "user_id", "50"));
        MySharedPreferences.setUserId("51", ctx());
        MySharedPreferences.setUserToken("t51", ctx());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aCategoryListsItsGroupsAndAGroupOpensItsChat() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        // as the home header's category tab does
        AssociationActivity.redirectToGroupIndex(main, 1, "HomeFragment");
        // Ui.next picks up the AssociationActivity that the redirect started from main.
        AssociationActivity groups = Ui.next(main, AssociationActivity.class);
        RecyclerView types = groups.findViewById(R.id.rvBaseGroupList);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        Ui.settle();   // the list of all groups arrives too

        // Selects category "1", which loads the secondary list for it.
        groups.itemClick("1", 1);
        RecyclerView list = groups.findViewById(R.id.rvSecondaryGroupList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // the two groups of category 1 (and the list's footer, if shown)
        int count = list.getAdapter().getItemCount();
        assertEquals(true, count == 2 || count == 3);

        // Only the group id and name are given; the check is just which activity starts next.
        groups.groupItemClick("g5", "咖啡群", "", "");
        assertEquals(GroupChatActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFragmentsRedirectOpensTheDirectoryScreen() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        AssociationFragment.redirectTo(main);
        AssociationActivity groups = Ui.next(main, AssociationActivity.class);
        RecyclerView types = groups.findViewById(R.id.rvBaseGroupList);
        // Any category row shows the screen loaded its data from the stub.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        assertEquals(true, types.getAdapter().getItemCount() > 0);
    }
}
