// API stand-in: the app server's profile paths, answered in memory (see ApiServer).
// Profile edits, phone change and WeChat binding by SMS code, banned cause, footprints and
// another user's home page. Tables written: "users" (profile fields, phone), "profile_updates",
// "phone_tokens", "wx_bindings"; read: "sms_codes" (phone, code; written by /user/phoneCode),
// "banned_users" (user_id, desc), "browsing_history" (user_id + the footprint fields), "medals"
// (WalletApi), "questions", "answers", "groups", "group_members" and RemarkApi's "remarks" and
// "disclosures". /user/phoneCode, /app/updatePwd and /user/putImages are answered by AccountApi
// and SharedApi.
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static apistub.Store.map;

public final class ProfileApi {
    static final int PAGE = 10;

    private ProfileApi() {
    }

    /**
     * The home page's tab lists are answered after a network's delay: the tab fragments are made
     * by the pager on the screen's first frame and their answers fill views those make.
     */
    static final long LATENCY_MS = 150;

    private static Handler slow(Handler h) {
        return r -> {
            Thread.sleep(LATENCY_MS);
            return h.handle(r);
        };
    }

    /**
     * A footprint (table "browsing_history"): the detail handlers of questions, remarks and
     * disclosures call this for the user who opens one; a second visit moves it to the front.
     */
    static void visit(Store st, String userId, String idKey, Map<String, Object> footprint) {
        if (isEmpty(userId)) {
            return;
        }
        footprint.put("user_id", userId);
        footprint.put("ctime", now());
        List<Map<String, Object>> t = st.table("browsing_history");
        synchronized (t) {
            t.removeIf(h -> same(h.get("user_id"), userId) && same(h.get("type"), footprint.get("type"))
                    && same(h.get(idKey), footprint.get(idKey)));
            t.add(footprint);
        }
    }

    public static void register(ApiServer s) {
        Store st = s.store;

        s.route("/user/UpdateUser", r -> {
            String uid = r.param("user_id");
            if (isEmpty(uid) || isEmpty(r.param("nickname"))) {
                return map("code", "10001", "msg", "请求参数有误");
            }
            Map<String, Object> u = user(st, uid);
            u.put("nickname", r.param("nickname"));
            if (!isEmpty(r.param("avatar_url"))) {
                u.put("avatar_url", r.param("avatar_url"));
                u.put("head_img", r.param("avatar_url"));
            }
            if (!isEmpty(r.param("gender"))) {
                u.put("gender", r.param("gender"));
            }
            for (String k : new String[]{"province", "city", "county"}) {
                if (!isEmpty(r.param(k))) {
                    u.put(k, r.param(k));
                }
            }
            st.table("profile_updates").add(map("user_id", uid, "ctime", now()));
            return map("code", "200", "msg", "success", "data", map("user_id", uid, "nickname", u.get("nickname"),
                    "avatar_url", str(u.get("avatar_url")), "gender", str(u.get("gender")),
                    "province", str(u.get("province")), "city", str(u.get("city")), "county", str(u.get("county"))));
        });

        s.route("/user/getBannedUserData", r -> {
            Map<String, Object> b = st.find("banned_users", "user_id", r.param("user_id"));
            if (b == null) {
                return map("code", "20002", "msg", "该用户未被封禁");
            }
            Map<String, Object> u = user(st, r.param("user_id"));
            return map("code", "200", "msg", "success", "data", map("avatar_url", avatar(u),
                    "nickname", str(u.get("nickname")), "desc", str(b.get("desc"))));
        });

        s.route("/user/getBrowsingHistory", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> h : rows(st, "browsing_history")) {
                if (same(h.get("user_id"), r.param("user_id"))) {
                    Map<String, Object> copy = map();
                    copy.putAll(h);
                    copy.remove("user_id");
                    mine.add(0, copy);
                }
            }
            List<Map<String, Object>> page = page(mine, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            return map("code", 200, "msg", "success", "data", page);
        });

        // Change of phone: the code sent to the current phone gives a one-time updatePhoneCode;
        // with it, the code sent to the new phone binds that phone ("40006").
        s.route("/app/addPhone", r -> {
            String uid = r.param("user_id");
            String phone = r.param("phoneNumbers");
            String token = r.param("updatePhoneCode");
            if (!WalletApi.smsCodeOk(st, phone, r.param("phoneCode"))) {
                return map("code", "40005", "msg", "验证码错误");
            }
            if (isEmpty(token)) {
                if (!same(user(st, uid).get("phone"), phone)) {
                    return map("code", "40005", "msg", "验证码错误");
                }
                WalletApi.useCode(st, phone);
                return map("code", "200", "msg", "success", "data", map("updatePhoneCode", newToken(st, uid, "phone")));
            }
            if (!useToken(st, uid, "phone", token)) {
                return map("code", "40007", "msg", "验证已失效");
            }
            Map<String, Object> other = st.find("users", "phone", phone);
            if (other != null && !same(other.get("user_id"), uid)) {
                return map("code", "40001", "msg", "该手机号已被绑定");
            }
            WalletApi.useCode(st, phone);
            user(st, uid).put("phone", phone);
            return map("code", "40006", "msg", "success", "data", map("phone", phone));
        });

        s.route("/app/addWxCheckCode", r -> {
            String uid = r.param("user_id");
            Object phone = user(st, uid).get("phone");
            if (phone == null || !WalletApi.smsCodeOk(st, String.valueOf(phone), r.param("phoneCode"))) {
                return map("code", "40005", "msg", "验证码错误");
            }
            WalletApi.useCode(st, String.valueOf(phone));
            return map("code", "150003", "msg", "success", "data", map("addWxCode", newToken(st, uid, "wx")));
        });

        // code is the WeChat authorisation code the app gets back from WeChat (absent here, so
        // the app never reaches this with a real one).
        s.route("/app/addWx", r -> {
            String uid = r.param("user_id");
            if (isEmpty(r.param("code")) || !useToken(st, uid, "wx", r.param("addWxCode"))) {
                return map("code", "150005", "msg", "验证已失效");
            }
            // The id here is a hash of the authorisation code itself, so each new code gives a
            // different wx_user_id for the same WeChat account. WeChat's OAuth instead has the
            // server exchange the code for the account's openid, which stays the same for one user
            // of one app.
            String wxUserId = "wx_" + Integer.toHexString(r.param("code").hashCode());
            Map<String, Object> bound = st.find("wx_bindings", "wx_user_id", wxUserId);
            if (bound != null && !same(bound.get("user_id"), uid)) {
                return map("code", "150004", "msg", "此微信号已被绑定");
            }
            List<Map<String, Object>> t = st.table("wx_bindings");
            synchronized (t) {
                t.removeIf(b -> same(b.get("user_id"), uid));
                t.add(map("user_id", uid, "wx_user_id", wxUserId, "ctime", now()));
            }
            return map("code", "150006", "msg", "success", "data", map("wx_user_id", wxUserId));
        });

        s.route("/userHomePage/userHomePage", r -> {
            String uid = r.param("user_id");
            Map<String, Object> u = st.find("users", "user_id", uid);
            if (u == null) {
                return map("code", 20002, "msg", "用户不存在");
            }
            int answers = 0, adopted = 0;
            for (Map<String, Object> a : rows(st, "answers")) {
                if (same(a.get("user_id"), uid)) {
                    answers++;
                    if (truthy(first(a, "is_adopt", "is_best", "adopt"))) {
                        adopted++;
                    }
                }
            }
            List<Integer> medals = new ArrayList<>();
            for (Map<String, Object> m : rows(st, "medals")) {
                if (same(m.get("user_id"), uid)) {
                    medals.add(Integer.parseInt(String.valueOf(m.get("medal_type"))));
                }
            }
            return map("code", 200, "msg", "success", "data", map(
                    "user_data", map("avatar_url", avatar(u), "nickname", str(u.get("nickname"))),
                    "is_owner_chat", same(uid, r.param("view_user_id")) ? 0 : 1,
                    "taken_percentage", answers == 0 ? 0 : adopted * 100 / answers,
                    "user_medal_data", medals));
        });

        s.route("/userHomePage/userGroup", slow(r -> {
            String uid = r.param("user_id");
            Set<String> ids = new LinkedHashSet<>();
            for (Map<String, Object> g : rows(st, "groups")) {
                if (same(first(g, "owner", "user_id"), uid)) {
                    ids.add(str(g.get("group_id")));
                }
            }
            for (Map<String, Object> m : rows(st, "group_members")) {
                if (same(m.get("user_id"), uid)) {
                    ids.add(str(m.get("group_id")));
                }
            }
            List<Object> out = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> g = st.find("groups", "group_id", id);
                if (g == null) {
                    continue;
                }
                int members = 0;
                for (Map<String, Object> m : rows(st, "group_members")) {
                    if (same(m.get("group_id"), id)) {
                        members++;
                    }
                }
                out.add(map("group_id", id, "group_name", str(g.get("group_name")),
                        "group_url", str(first(g, "group_url", "group_img_url")), "introduction", str(g.get("introduction")),
                        "owner", toInt(first(g, "owner", "user_id")), "contribute", 0,
                        "group_online_user", 0, "group_user_count", members));
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            return map("code", 200, "msg", "success", "data", map("user_group_data", out));
        }));

        s.route("/userHomePage/userQuestion", slow(r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : rows(st, "questions")) {
                if (same(q.get("user_id"), r.param("user_id"))) {
                    out.add(0, question(q));
                }
            }
            return questions(out);
        }));

        s.route("/userHomePage/userSolveQuestion", slow(r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Map<String, Object> a : rows(st, "answers")) {
                if (same(a.get("user_id"), r.param("user_id"))) {
                    ids.add(str(a.get("question_id")));
                }
            }
            List<Object> out = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> q = st.find("questions", "question_id", id);
                if (q != null) {
                    out.add(question(q));
                }
            }
            return questions(out);
        }));

        s.route("/userHomePage/userRemark", slow(r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> rm : rows(st, "remarks")) {
                if (same(rm.get("user_id"), r.param("user_id")) && !same(rm.get("is_banned"), "2")) {
                    mine.add(0, map("remark_id", rm.get("remark_id"), "title", str(rm.get("title")),
                            "remark", str(rm.get("remark")), "img_url", str(rm.get("img_url")), "ctime", rm.get("ctime"),
                            "remark_looks_num", toInt(rm.get("looks")), "agree_num", toInt(rm.get("agree_num"))));
                }
            }
            List<Map<String, Object>> page = page(mine, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            return map("code", 200, "msg", "success", "data", map("count", mine.size(), "user_remark_data", page));
        }));

        s.route("/userHomePage/userDisclosure", slow(r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> d : rows(st, "disclosures")) {
                if (same(d.get("user_id"), r.param("user_id")) && !same(d.get("is_banned"), "2")) {
                    mine.add(0, map("disclosure_id", d.get("disclosure_id"), "detail", str(d.get("detail")),
                            "ctime", d.get("ctime"), "agree_num", toInt(d.get("agree_num")),
                            "unlock_num", toInt(d.get("unlock_num"))));
                }
            }
            List<Map<String, Object>> page = page(mine, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            return map("code", 200, "msg", "success", "data", map("count", mine.size(), "user_disclosure_data", page));
        }));
    }

    private static Map<String, Object> questions(List<Object> out) {
        if (out.isEmpty()) {
            return map("code", 20002, "msg", "暂无数据");
        }
        return map("code", 200, "msg", "success", "data", map("user_question_data", out));
    }

    private static Map<String, Object> question(Map<String, Object> q) {
        return map("question_id", toInt(q.get("question_id")), "title", str(q.get("title")),
                "money", str(first(q, "money", "reward")), "question_img", str(first(q, "question_img", "img_url")),
                "status", toInt(q.get("status")), "question_looks_num", toInt(first(q, "question_looks_num", "looks")),
                "question_shares_num", toInt(first(q, "question_shares_num", "shares")));
    }

    /** The users row of this id, created empty when the account part has not stored one. */
    static Map<String, Object> user(Store st, String uid) {
        List<Map<String, Object>> users = st.table("users");
        synchronized (users) {
            Map<String, Object> u = st.find("users", "user_id", uid);
            if (u == null) {
                u = map("user_id", uid);
                users.add(u);
            }
            return u;
        }
    }

    private static String newToken(Store st, String uid, String purpose) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.table("phone_tokens").add(map("user_id", uid, "purpose", purpose, "token", token));
        return token;
    }

    private static boolean useToken(Store st, String uid, String purpose, String token) {
        List<Map<String, Object>> t = st.table("phone_tokens");
        synchronized (t) {
            return t.removeIf(row -> same(row.get("user_id"), uid) && purpose.equals(row.get("purpose"))
                    && same(row.get("token"), token));
        }
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String pageParam) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (RuntimeException ignored) {
        }
        int from = (page - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static List<Map<String, Object>> rows(Store st, String table) {
        List<Map<String, Object>> t = st.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    private static Object first(Map<String, Object> row, String... keys) {
        for (String k : keys) {
            if (row.get(k) != null) {
                return row.get(k);
            }
        }
        return null;
    }

    private static String avatar(Map<String, Object> u) {
        return str(first(u, "avatar_url", "head_img", "avatar"));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean truthy(Object o) {
        return o != null && ("1".equals(String.valueOf(o)) || "true".equals(String.valueOf(o)));
    }

    private static int toInt(Object o) {
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
