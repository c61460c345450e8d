/*
 * Builds group fixtures straight into the shared Store from Screens.store(): one groups row, a
 * group_members row for the owner, and one more row for each extra member, all stamped with the
 * same current time in seconds.
 */
package com.fenrirex.tanma.group;

import static com.fenrirex.tanma.wallet.Screens.store;

import java.util.ArrayList;

import apistub.Store;

/** Test support for the group screens: a group as the stand-in keeps one after /group/addGroup. */
final class Groups {
    private Groups() {
    }

    static String group(String owner, String name, String... members) {
        // The id comes from the store's counter and is turned into a string to match the string
        // group_id columns.
        String gid = String.valueOf(store().nextId());
        // Whole seconds since the epoch, so the ctime values look like server timestamps.
        long now = System.currentTimeMillis() / 1000;
        store().table("groups").add(Store.map("group_id", gid, "group_name", name, "group_url", "https://img.app.example/g.png",
                "introduction", name + "的简介", "type_id", 1, "owner", owner, "owner_id", owner, "user_id", owner,
                "ctime", now, "join_type", 0, "join_money", "", "group_join_question_data", new ArrayList<Object>(),
                "group_grade", 0, "etime", 0L));
        store().table("group_members").add(member(gid, owner, now));
        for (String m : members) {
            store().table("group_members").add(member(gid, m, now));
        }
        return gid;
    }

    private static java.util.Map<String, Object> member(String gid, String uid, long ctime) {
        return Store.map("group_id", gid, "user_id", uid, "ctime", ctime, "shield", 0, "is_top", 0, "contribute", 0);
    }
}
