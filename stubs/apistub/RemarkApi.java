// API stand-in: the app server's remark paths, answered in memory (see ApiServer).
// Remarks on links and shares (table "remarks"), disclosures and their unlocks ("disclosures",
// "disclosure_orders"), forwarded shares ("share_receives").
package apistub;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apistub.Store.map;

public final class RemarkApi {
    private RemarkApi() {
    }

    static final int PAGE = 10;

    public static void register(ApiServer s) {
        Store st = s.store;

        // ---- remarks (remark_type 1: on a link, 2: a share with pictures) ----
        s.route("/remark/addRemark", r -> {
            String uid = first(r.param("user_id"), r.userId());
            String remark = r.param("remark");
            if (isEmpty(uid) || isEmpty(remark)) {
                return map("code", 10001, "msg", "参数错误");
            }
            long id = st.nextId();
            Map<String, Object> row = map("remark_id", id, "user_id", uid,
                    "url", nullToEmpty(r.param("url")), "title", nullToEmpty(r.param("title")), "img_url", nullToEmpty(r.param("img_url")),
                    "remark", remark, "remark_img_url", nullToEmpty(r.param("remark_img_url")),
                    "remark_type", isEmpty(r.param("remark_type")) ? "1" : r.param("remark_type"),
                    "group_id", nullToEmpty(r.param("group_id")), "ctime", now(),
                    "agree_num", 0, "deny_num", 0, "looks", 0, "is_banned", 1,
                    "votes", Collections.synchronizedMap(new HashMap<String, Integer>()));
            st.table("remarks").add(row);
            return map("code", 200, "msg", "success", "data", map("remark_id", id));
        });

        s.route("/remark/getRemarkDetail", r -> {
            Map<String, Object> row = st.find("remarks", "remark_id", r.param("remark_id"));
            if (row == null) {
                return map("code", 20002, "msg", "点评不存在");
            }
            synchronized (row) {
                row.put("looks", num(row.get("looks")) + 1);
            }
            String uid = first(r.param("user_id"), r.userId());
            // a share (remark_type 2) is footprint type 6, a remark type 2
            ProfileApi.visit(st, uid, "remark_id", map("type", "2".equals(str(row.get("remark_type"))) ? 6 : 2,
                    "remark_id", toInt(row.get("remark_id")), "remark", row.get("remark"), "title", row.get("title"),
                    "img_url", row.get("img_url"), "remark_img_url_data", split(str(row.get("remark_img_url"))),
                    "group_id", row.get("group_id")));
            Map<String, Object> user = user(st, row.get("user_id"));
            String groupId = nullToEmpty((String) row.get("group_id"));
            Map<String, Object> group = group(st, groupId);
            @SuppressWarnings("unchecked")
            Map<String, Integer> votes = (Map<String, Integer>) row.get("votes");
            Integer vote = uid == null || votes == null ? null : votes.get(uid);
            List<Object> groupData = new ArrayList<>();
            if (!groupId.isEmpty()) {
                groupData.add(map("group_id", groupId, "group_name", group.get("group_name"), "group_url", group.get("group_url")));
            }
            String imgs = (String) row.get("remark_img_url");
            return map("code", 200, "msg", "success", "data", map(
                    "remark_id", row.get("remark_id"),
                    "user_id", toInt(row.get("user_id")),
                    "nickname", user.get("nickname"), "avatar_url", user.get("avatar_url"), "is_member", user.get("is_member"),
                    "ctime", row.get("ctime"),
                    "remark", row.get("remark"),
                    "remark_img_url", firstOf(imgs),
                    "remark_img_url_data", split(imgs),
                    "title", row.get("title"), "url", row.get("url"), "img_url", row.get("img_url"),
                    "is_banned", row.get("is_banned"),
                    "agree_num", row.get("agree_num"), "deny_num", row.get("deny_num"),
                    "user_agree_type", vote == null ? 0 : vote,
                    "remark_looks_num", String.valueOf(row.get("looks")),
                    "group_id", groupId, "group_name", group.get("group_name"), "group_url", group.get("group_url"),
                    "group_user_count", group.get("group_user_count"),
                    "group_data", groupData));
        });

        // type 0 cancels the user's vote, 1 agrees, 2 denies
        s.route("/remark/remarkAgree", r -> {
            Map<String, Object> row = st.find("remarks", "remark_id", r.param("remark_id"));
            String uid = first(r.param("user_id"), r.userId());
            int type = toInt(r.param("type"));
            if (row == null || isEmpty(uid) || type < 0 || type > 2) {
                return map("code", 10001, "msg", "参数错误");
            }
            synchronized (row) {
                @SuppressWarnings("unchecked")
                Map<String, Integer> votes = (Map<String, Integer>) row.computeIfAbsent("votes",
                        k -> Collections.synchronizedMap(new HashMap<String, Integer>()));
                Integer old = votes.remove(uid);
                if (old != null) {
                    String k = old == 1 ? "agree_num" : "deny_num";
                    row.put(k, num(row.get(k)) - 1);
                }
                if (type != 0) {
                    votes.put(uid, type);
                    String k = type == 1 ? "agree_num" : "deny_num";
                    row.put(k, num(row.get(k)) + 1);
                }
            }
            return map("code", 200, "msg", "success");
        });

        s.route("/remark/getUserRemark", r -> {
            String uid = first(r.param("user_id"), r.userId());
            String type = isEmpty(r.param("remark_type")) ? "1" : r.param("remark_type");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : snapshot(st.table("remarks"))) {
                if (String.valueOf(row.get("user_id")).equals(uid) && type.equals(row.get("remark_type"))) {
                    mine.add(0, row);   // newest first
                }
            }
            List<Map<String, Object>> page = page(mine, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : page) {
                String imgs = (String) row.get("remark_img_url");
                out.add(map("remark_id", row.get("remark_id"), "remark", row.get("remark"),
                        "title", row.get("title"), "img_url", row.get("img_url"), "ctime", row.get("ctime"),
                        "agree_num", row.get("agree_num"), "remark_looks_num", row.get("looks"),
                        "is_banned", row.get("is_banned"), "remark_img_url_data", split(imgs)));
            }
            return map("code", 200, "msg", "success", "data", map("count", mine.size(), "remark_data", out));
        });

        // ---- shares of a remark ----
        s.route("/share/receiveShare", r -> {
            String remarkId = r.param("remark_id");
            String from = r.param("transponder_id");
            String to = first(r.param("receiver_id"), r.userId());
            if (isEmpty(remarkId) || isEmpty(from) || isEmpty(to) || from.equals(to)) {
                return map("code", 10001, "msg", "参数错误");
            }
            List<Map<String, Object>> t = st.table("share_receives");
            synchronized (t) {
                for (Map<String, Object> row : t) {
                    if (remarkId.equals(row.get("remark_id")) && to.equals(row.get("receiver_id"))) {
                        return map("code", 200, "msg", "已领取");
                    }
                }
                t.add(map("remark_id", remarkId, "transponder_id", from, "receiver_id", to, "ctime", now()));
            }
            return map("code", 200, "msg", "success");
        });

        // how many users opened this remark through someone's share, and the award paid for it
        // (the stand-in pays none)
        s.route("/share/getShareAward", r -> {
            String remarkId = r.param("remark_id");
            int n = 0;
            for (Map<String, Object> row : snapshot(st.table("share_receives"))) {
                if (String.valueOf(row.get("remark_id")).equals(remarkId)) {
                    n++;
                }
            }
            return map("code", 200, "msg", "success", "data", map("share_user_count", n, "award_num_count", 0));
        });

        // ---- disclosures ----
        s.route("/disclosure/addDisclosure", r -> {
            String uid = first(r.param("user_id"), r.userId());
            String detail = r.param("detail");
            String money = r.param("money");
            if (isEmpty(uid) || isEmpty(detail) || isEmpty(money) || isEmpty(r.param("img_url"))) {
                return map("code", 10001, "msg", "参数错误");
            }
            long id = st.nextId();
            st.table("disclosures").add(map("disclosure_id", id, "user_id", uid, "detail", detail,
                    "img_url", r.param("img_url"), "blur_img_url", nullToEmpty(r.param("blur_img_url")),
                    "money", new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                    "group_id", nullToEmpty(r.param("group_id")), "ctime", now(), "agree_num", 0, "unlock_num", 0,
                    "is_banned", 1,
                    "unlocked", Collections.synchronizedSet(new java.util.LinkedHashSet<String>()),
                    "agreed", Collections.synchronizedSet(new java.util.HashSet<String>())));
            return map("code", 200, "msg", "success", "data", map("disclosure_id", id));
        });

        // type 1: the ones the user issued, type 2: the ones the user unlocked
        s.route("/disclosure/getUserdisclosure", r -> {
            String uid = first(r.param("user_id"), r.userId());
            boolean unlocked = "2".equals(r.param("type"));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : snapshot(st.table("disclosures"))) {
                boolean take = unlocked ? ((Set<?>) row.get("unlocked")).contains(uid)
                        : String.valueOf(row.get("user_id")).equals(uid);
                if (take) {
                    mine.add(0, row);
                }
            }
            List<Map<String, Object>> page = page(mine, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : page) {
                out.add(map("disclosure_id", row.get("disclosure_id"), "detail", row.get("detail"),
                        "ctime", row.get("ctime"), "agree_num", row.get("agree_num"),
                        "unlock_num", row.get("unlock_num"), "is_banned", row.get("is_banned")));
            }
            return map("code", 200, "msg", "success", "data", map("count", mine.size(), "disclosure_data", out));
        });

        // the picture (img_url) is given only to its author and to users who unlocked it; others
        // see the blurred one
        s.route("/disclosure/disclosureDetail", r -> {
            Map<String, Object> row = st.find("disclosures", "disclosure_id", r.param("disclosure_id"));
            if (row == null) {
                return map("code", 20002, "msg", "报料不存在");
            }
            String uid = first(r.param("user_id"), r.userId());
            boolean own = String.valueOf(row.get("user_id")).equals(uid);
            boolean open = own || ((Set<?>) row.get("unlocked")).contains(uid);
            ProfileApi.visit(st, uid, "disclosure_id", map("type", 4, "disclosure_id", toInt(row.get("disclosure_id")),
                    "detail", row.get("detail"), "blur_img_url", row.get("blur_img_url"), "money", row.get("money"),
                    "group_id", row.get("group_id")));
            Map<String, Object> user = user(st, row.get("user_id"));
            String groupId = (String) row.get("group_id");
            Map<String, Object> group = group(st, groupId);
            return map("code", 200, "msg", "success", "data", map(
                    "disclosure_id", row.get("disclosure_id"), "user_id", toInt(row.get("user_id")),
                    "nickname", user.get("nickname"), "avatar_url", user.get("avatar_url"),
                    "is_member", user.get("is_member"),
                    "detail", row.get("detail"), "ctime", row.get("ctime"), "money", row.get("money"),
                    "img_url", open ? row.get("img_url") : "", "blur_img_url", row.get("blur_img_url"),
                    "is_unlock", open ? 1 : 0, "is_owner", own ? 1 : 0,
                    "agree_num", row.get("agree_num"), "unlock_num", row.get("unlock_num"),
                    "is_agree", ((Set<?>) row.get("agreed")).contains(uid) ? 1 : 0,
                    "is_banned", row.get("is_banned"),
                    "group_id", groupId, "group_name", group.get("group_name"), "group_url", group.get("group_url")));
        });

        // type 1: paid wholly from the balance; 2: all by WeChat Pay; 3: balance plus WeChat Pay.
        // A WeChat Pay order stays unpaid (WeChat is absent), so it unlocks nothing.
        s.route("/disclosure/disclosureUnlock", r -> {
            Map<String, Object> row = st.find("disclosures", "disclosure_id", r.param("disclosure_id"));
            String uid = first(r.param("user_id"), r.userId());
            String type = r.param("type");
            if (row == null || isEmpty(uid)) {
                return map("code", 10001, "msg", "参数错误");
            }
            Set<String> unlocked = castSet(row.get("unlocked"));
            if (unlocked.contains(uid) || String.valueOf(row.get("user_id")).equals(uid)) {
                return map("code", 200, "msg", "已解锁", "data", map());
            }
            BigDecimal price = new BigDecimal(String.valueOf(row.get("money")));
            if ("1".equals(type)) {
                if (!pay(st, uid, price, "解锁报料")) {
                    return map("code", 30001, "msg", "余额不足");
                }
                unlocked.add(uid);
                synchronized (row) {
                    row.put("unlock_num", num(row.get("unlock_num")) + 1);
                }
                // the author earns what was paid
                credit(st, String.valueOf(row.get("user_id")), price, "报料收入");
                return map("code", 200, "msg", "success", "data", map());
            }
            if ("2".equals(type) || "3".equals(type)) {
                String orderNo = "D" + st.nextId() + System.currentTimeMillis();
                st.table("disclosure_orders").add(map("order_no", orderNo, "disclosure_id", row.get("disclosure_id"),
                        "user_id", uid, "balance", nullToEmpty(r.param("balance")), "paid", false));
                return map("code", 200, "msg", "success", "data", map("order_no", orderNo));
            }
            return map("code", 10001, "msg", "参数错误");
        });

        s.route("/disclosure/disclosureUnlockCheckPay", r -> {
            Map<String, Object> order = st.find("disclosure_orders", "order_no", r.param("order_no"));
            if (order == null) {
                return map("code", 10001, "msg", "订单不存在");
            }
            return map("code", 200, "msg", "success", "data", map("pay_status", Boolean.TRUE.equals(order.get("paid")) ? 1 : 0));
        });

        // toggles the user's agree
        s.route("/disclosure/disclosureAgree", r -> {
            Map<String, Object> row = st.find("disclosures", "disclosure_id", r.param("disclosure_id"));
            String uid = first(r.param("user_id"), r.userId());
            if (row == null || isEmpty(uid)) {
                return map("code", 10001, "msg", "参数错误");
            }
            Set<String> agreed = castSet(row.get("agreed"));
            int isAgree;
            synchronized (row) {
                if (agreed.remove(uid)) {
                    row.put("agree_num", num(row.get("agree_num")) - 1);
                    isAgree = 0;
                } else {
                    agreed.add(uid);
                    row.put("agree_num", num(row.get("agree_num")) + 1);
                    isAgree = 1;
                }
            }
            return map("code", 200, "msg", "success", "data", map("is_agree", isAgree, "agree_num", row.get("agree_num")));
        });
    }

    // ---------------------------------------------------------------- helpers shared with ReservationApi

    /** Registers handler unless another part already answers this path (that part owns it). */
    static void routeIfAbsent(ApiServer s, String path, Handler h) {
        try {
            Field f = ApiServer.class.getDeclaredField("routes");
            f.setAccessible(true);
            Map<?, ?> routes = (Map<?, ?>) f.get(s);
            if (routes.containsKey(path)) {
                return;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        s.route(path, h);
    }

    /** The user's balance: the wallet part's account lines (WalletApi, kind money). */
    static BigDecimal balance(Store st, String uid) {
        return WalletApi.balance(st, uid, WalletApi.MONEY).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** Takes amount off the user's balance; false (and nothing taken) when it does not cover it. */
    static synchronized boolean pay(Store st, String uid, BigDecimal amount, String title) {
        if (balance(st, uid).compareTo(amount) < 0) {
            return false;
        }
        WalletApi.addRecord(st, uid, WalletApi.MONEY, title, "-", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return true;
    }

    static synchronized void credit(Store st, String uid, BigDecimal amount, String title) {
        WalletApi.addRecord(st, uid, WalletApi.MONEY, title, "+", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** nickname, avatar_url, is_member of a user (empty values for an unknown one). */
    static Map<String, Object> user(Store st, Object uid) {
        Map<String, Object> u = st.find("users", "user_id", uid);
        if (u == null) {
            u = Collections.emptyMap();
        }
        return map("nickname", nullToEmpty(str(first(u.get("nickname"), u.get("nick_name")))),
                "avatar_url", nullToEmpty(str(first(u.get("avatar_url"), u.get("head_img"), u.get("avatar")))),
                "is_member", toInt(u.get("is_member")));
    }

    /**
     * group_name, group_url, group_user_count of a group (table "groups"; the members are GroupApi's
     * "group_members" rows; empty values when unknown).
     */
    static Map<String, Object> group(Store st, String groupId) {
        Map<String, Object> g = isEmpty(groupId) ? null : st.find("groups", "group_id", groupId);
        int count = g == null ? 0 : GroupApi.members(st, g).size();
        if (g == null) {
            g = Collections.emptyMap();
        }
        return map("group_name", nullToEmpty(str(first(g.get("group_name"), g.get("name")))),
                "group_url", nullToEmpty(str(first(g.get("group_url"), g.get("group_img_url"), g.get("img_url")))),
                "group_user_count", count);
    }

    static List<Map<String, Object>> snapshot(List<Map<String, Object>> t) {
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    /** Page p (1-based, PAGE rows a page) of rows. */
    static <T> List<T> page(List<T> rows, String p) {
        int n = Math.max(1, toInt(p));
        int from = (n - 1) * PAGE;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    static List<String> split(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String s : commaList.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    static String firstOf(String commaList) {
        List<String> l = split(commaList);
        return l.isEmpty() ? "" : l.get(0);
    }

    @SuppressWarnings("unchecked")
    static Set<String> castSet(Object o) {
        return (Set<String>) o;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    @SafeVarargs
    static <T> T first(T... values) {
        for (T v : values) {
            if (v != null && !(v instanceof String && ((String) v).isEmpty())) {
                return v;
            }
        }
        return null;
    }

    static int toInt(Object o) {
        if (o == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long num(Object o) {
        return toInt(o);
    }
}
