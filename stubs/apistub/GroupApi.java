// API stand-in: the app server's group paths, answered in memory (see ApiServer).
// Groups: creating, members, do-not-disturb and pin, exit and removal, the join way (everyone,
// questions, paid), applications by answering, the value-added tier (paid from the balance through
// WalletApi's account lines, or left unpaid behind a WeChat Pay order), the group account and its
// withdrawal, contribution boards, topics and group shows. Tables written: "groups" (group_id,
// group_name, group_url, introduction, type_id, owner, owner_id, user_id (= owner), ctime,
// join_type 0/1/2, join_money, group_join_question_data, group_grade, etime, max_num 500 or 2000
// with the tier), "group_members"
// (group_id, user_id, ctime, shield, is_top, contribute), "group_applications", "group_show_votes",
// "orders" (shared with WalletApi's /wxpay). Reads "users", "group_topics" (group_id, from_id,
// msg_seq, message, discuss_count), "group_shows" (group_show_id, group_id, img_url, ctime,
// msg_seq), "reservations" (ReservationApi), "questions" (QuestionApi), "remarks" and
// "disclosures" (RemarkApi).
package apistub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static apistub.Store.map;

public final class GroupApi {
    private GroupApi() {
    }

    static final int PAGE = 20;
    static final long WEEK = 7 * 86400L;

    public static void register(ApiServer s) {
        Store st = s.store;

        s.route("/group/addGroup", r -> {
            String owner = RemarkApi.first(r.param("owner"), r.userId());
            String name = RemarkApi.nullToEmpty(r.param("group_name")).trim();
            if (RemarkApi.isEmpty(owner) || name.isEmpty() || RemarkApi.isEmpty(r.param("type_id"))
                    || RemarkApi.isEmpty(r.param("group_url")) || RemarkApi.isEmpty(r.param("introduction"))) {
                return map("code", 10001, "msg", "参数错误");
            }
            if (name.length() > 10) {
                return map("code", 60001, "msg", "群名称不得大于10个字符");
            }
            synchronized (st) {
                if (st.find("groups", "group_name", name) != null) {
                    return map("code", 60002, "msg", "群名称已存在");
                }
                String gid = String.valueOf(st.nextId());
                long now = RemarkApi.now();
                st.table("groups").add(map("group_id", gid, "group_name", name, "group_url", r.param("group_url"),
                        "introduction", r.param("introduction"), "type_id", RemarkApi.toInt(r.param("type_id")),
                        "owner", owner, "owner_id", owner, "user_id", owner, "ctime", now,
                        "join_type", 0, "join_money", "", "group_join_question_data", new ArrayList<Object>(),
                        "group_grade", 0, "etime", 0L, "max_num", 500));
                st.table("group_members").add(member(gid, owner));
                return map("code", 200, "msg", "success", "data", map("group_id", gid));
            }
        });

        // the group, its owner and a page of the other members
        s.route("/group/getGroupUserList", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null) {
                return map("code", 20002, "msg", "社群不存在");
            }
            String owner = owner(g);
            List<Object> users = new ArrayList<>();
            for (Map<String, Object> m : members(st, g)) {
                if (!str(m.get("user_id")).equals(owner)) {
                    users.add(userItem(st, m.get("user_id")));
                }
            }
            Map<String, Object> o = RemarkApi.user(st, owner);
            return map("code", 200, "msg", "success", "data", map(
                    "count_num", members(st, g).size(),
                    "group_data", map("group_name", g.get("group_name"), "group_url", g.get("group_url"),
                            "introduction", g.get("introduction")),
                    "owner_data", map("user_id", RemarkApi.toInt(owner), "nickName", o.get("nickname"), "avatar_url", o.get("avatar_url")),
                    "group_user_data", page(users, r.param("page"))));
        });

        s.route("/group/removeGroupUser", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null || !owner(g).equals(r.param("user_id"))) {
                return map("code", 60003, "msg", "只有群主可以移除成员");
            }
            String removed = r.param("remove_user_id");
            if (owner(g).equals(removed) || memberRow(st, g, removed) == null) {
                return map("code", 60004, "msg", "该用户不在群内");
            }
            removeMember(st, g, removed);
            return map("code", 200, "msg", "success");
        });

        s.route("/group/exitGroup", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            String uid = RemarkApi.first(r.param("user_id"), r.userId());
            if (g == null || memberRow(st, g, uid) == null) {
                return map("code", 60004, "msg", "您不在该群内");
            }
            if (owner(g).equals(uid)) {
                return map("code", 60005, "msg", "群主不能退出社群");
            }
            removeMember(st, g, uid);
            return map("code", 200, "msg", "success");
        });

        // do-not-disturb (shield 1) and pin (is_top 1) are per member
        RemarkApi.routeIfAbsent(s, "/group/getGroupImShield", r -> {
            Map<String, Object> m = memberRow(st, group(st, r.param("group_id")), r.param("user_id"));
            return map("code", 200, "msg", "success", "data", map(
                    "shield", m == null ? 0 : RemarkApi.toInt(m.get("shield")),
                    "is_top", m == null ? 0 : RemarkApi.toInt(m.get("is_top"))));
        });
        s.route("/group/groupImShield", r -> setMemberFlag(st, r, "shield"));
        s.route("/group/groupTop", r -> setMemberFlag(st, r, "is_top"));

        // ---------------------------------------------------------------- joining
        s.route("/group/getGroupGradeInfo", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null) {
                return map("code", 20002, "msg", "社群不存在");
            }
            return map("code", 200, "msg", "success", "data", map("group_info", map(
                    "money", money(WalletApi.balance(st, str(g.get("group_id")), WalletApi.MONEY)),
                    "group_grade", grade(g), "etime", RemarkApi.num(g.get("etime")),
                    "join_type", RemarkApi.toInt(g.get("join_type")), "join_money", RemarkApi.nullToEmpty(str(g.get("join_money"))),
                    "group_join_question_data", g.get("group_join_question_data"))));
        });

        // Changing the join way is part of the value-added tier.
        s.route("/group/updateJoinType", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null) {
                return map("code", 20002, "msg", "社群不存在");
            }
            if (!RemarkApi.isEmpty(r.userId()) && !owner(g).equals(r.userId())) {
                return map("code", 60003, "msg", "只有群主可以修改入群方式");
            }
            if (grade(g) != 1) {
                return map("code", 60006, "msg", "请先开通社群增值服务");
            }
            int type = RemarkApi.toInt(r.param("join_type"));
            synchronized (g) {
                if (type == 1) {
                    List<Map<String, Object>> sent;
                    try {
                        sent = new Gson().fromJson(r.param("question"), new TypeToken<List<Map<String, Object>>>() {
                        }.getType());
                    } catch (RuntimeException e) {
                        sent = null;
                    }
                    if (sent == null || sent.isEmpty()) {
                        return map("code", 10001, "msg", "请至少填写一个问题");
                    }
                    List<Map<String, Object>> questions = questions(g);
                    for (Map<String, Object> q : sent) {
                        String text = RemarkApi.nullToEmpty(str(q.get("question")));
                        Map<String, Object> old = null;
                        for (Map<String, Object> x : questions) {
                            if (q.get("id") != null && str(x.get("id")).equals(str(RemarkApi.toInt(q.get("id"))))) {
                                old = x;
                            }
                        }
                        if (old != null && text.isEmpty()) {
                            questions.remove(old);
                        } else if (old != null) {
                            old.put("question", text);
                            old.put("answer_type", RemarkApi.toInt(q.get("answer_type")));
                        } else if (!text.isEmpty()) {
                            questions.add(map("id", (int) st.nextId(), "question", text, "answer_type", RemarkApi.toInt(q.get("answer_type"))));
                        }
                    }
                    if (questions.isEmpty()) {
                        return map("code", 10001, "msg", "请至少填写一个问题");
                    }
                    g.put("group_join_question_data", questions);
                } else if (type == 2) {
                    BigDecimal joinMoney;
                    try {
                        joinMoney = new BigDecimal(r.param("join_money"));
                    } catch (RuntimeException e) {
                        return map("code", 10001, "msg", "请输入付费金额");
                    }
                    if (joinMoney.compareTo(new BigDecimal("0.01")) <= 0) {
                        return map("code", 10001, "msg", "输入金额必须大于0.01元");
                    }
                    g.put("join_money", money(joinMoney));
                } else if (type != 0) {
                    return map("code", 10001, "msg", "参数错误");
                }
                g.put("join_type", type);
            }
            return map("code", 200, "msg", "success");
        });

        // answers to the join questions wait for the owner's review
        s.route("/group/answerGroupQuestion", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            String uid = RemarkApi.first(r.param("user_id"), r.userId());
            if (g == null || RemarkApi.isEmpty(uid) || RemarkApi.isEmpty(r.param("answer"))) {
                return map("code", 10001, "msg", "参数错误");
            }
            if (memberRow(st, g, uid) != null) {
                return map("code", 60007, "msg", "您已在群内");
            }
            List<Map<String, Object>> t = st.table("group_applications");
            synchronized (t) {
                t.removeIf(a -> str(a.get("group_id")).equals(str(g.get("group_id"))) && str(a.get("user_id")).equals(uid));
                t.add(map("id", st.nextId(), "group_id", str(g.get("group_id")), "user_id", uid,
                        "answer", r.param("answer"), "state", "pending", "ctime", RemarkApi.now()));
            }
            return map("code", 200, "msg", "success");
        });

        // The value-added tier: buy_type 1 (9.9, 30 days), 2 (28.8, 90 days), 3 (99, 365 days).
        // pay_type 1 takes it from the balance now; 2 and 3 leave an order for WeChat Pay, which
        // never completes, so the tier stays off.
        s.route("/group/groupUpgrade", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            String uid = RemarkApi.first(r.param("user_id"), r.userId());
            String[] prices = {"9.9", "28.8", "99"};
            int[] days = {30, 90, 365};
            int buy = RemarkApi.toInt(r.param("buy_type"));
            if (g == null || RemarkApi.isEmpty(uid) || buy < 1 || buy > 3) {
                return map("code", 10001, "msg", "参数错误");
            }
            BigDecimal price = new BigDecimal(prices[buy - 1]);
            String payType = RemarkApi.nullToEmpty(r.param("pay_type"));
            if ("1".equals(payType)) {
                synchronized (st) {
                    if (WalletApi.balance(st, uid, WalletApi.MONEY).compareTo(price) < 0) {
                        return map("code", 110007, "msg", "余额不足");
                    }
                    WalletApi.addRecord(st, uid, WalletApi.MONEY, "社群增值服务", "-", money(price));
                    long from = Math.max(RemarkApi.now(), grade(g) == 1 ? RemarkApi.num(g.get("etime")) : 0);
                    g.put("group_grade", 1);
                    g.put("etime", from + days[buy - 1] * 86400L);
                    g.put("max_num", 2000);
                }
                return map("code", 200, "msg", "success");
            }
            String orderNo = "G" + System.currentTimeMillis() + st.nextId();
            st.table("orders").add(map("order_no", orderNo, "user_id", uid, "what", "group_upgrade",
                    "total_fee", money(price), "paid", false, "target_id", str(g.get("group_id"))));
            return map("code", 200, "msg", "success", "data", map("order_no", orderNo));
        });

        // Paid joining (join_type 2) at the group's join_money: pay_type 1 takes it from the balance
        // into the group account and joins now; 2 (all) and 3 (the rest after balance) leave an
        // order for WeChat Pay, which never completes, so nobody joins.
        s.route("/group/payAddGroup", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            String uid = RemarkApi.first(r.param("user_id"), r.userId());
            String payType = RemarkApi.nullToEmpty(r.param("pay_type"));
            if (g == null || RemarkApi.isEmpty(uid) || RemarkApi.toInt(g.get("join_type")) != 2) {
                return map("code", 10001, "msg", "参数错误");
            }
            if (memberRow(st, g, uid) != null) {
                return map("code", 90002, "msg", "已在群中");
            }
            BigDecimal price = new BigDecimal(str(RemarkApi.first(g.get("join_money"), "0")));
            if ("1".equals(payType)) {
                synchronized (st) {
                    if (WalletApi.balance(st, uid, WalletApi.MONEY).compareTo(price) < 0) {
                        return map("code", 110007, "msg", "余额不足");
                    }
                    WalletApi.addRecord(st, uid, WalletApi.MONEY, "付费入群", "-", money(price));
                    WalletApi.addRecord(st, str(g.get("group_id")), WalletApi.MONEY, "付费入群", "+", money(price));
                    st.table("group_members").add(member(str(g.get("group_id")), uid));
                }
                return map("code", 200, "msg", "success");
            }
            BigDecimal fee = "3".equals(payType) ? price.subtract(new BigDecimal(RemarkApi.first(r.param("balance"), "0"))) : price;
            String orderNo = "J" + System.currentTimeMillis() + st.nextId();
            st.table("orders").add(map("order_no", orderNo, "user_id", uid, "what", "group_join",
                    "total_fee", money(fee), "paid", false, "target_id", str(g.get("group_id"))));
            return map("code", 200, "msg", "success", "data", map("order_no", orderNo));
        });

        // the group account goes to the owner's own balance
        s.route("/group/groupWithdrawDeposit", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null) {
                return map("code", 20002, "msg", "社群不存在");
            }
            if (!RemarkApi.isEmpty(r.userId()) && !owner(g).equals(r.userId())) {
                return map("code", 60003, "msg", "只有群主可以提现");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.param("amount"));
            } catch (RuntimeException e) {
                return map("code", 10001, "msg", "请输入提现金额");
            }
            String gid = str(g.get("group_id"));
            synchronized (st) {
                if (amount.signum() <= 0 || amount.compareTo(WalletApi.balance(st, gid, WalletApi.MONEY)) > 0) {
                    return map("code", 110007, "msg", "余额不足");
                }
                WalletApi.addRecord(st, gid, WalletApi.MONEY, "群账户提现", "-", money(amount));
                WalletApi.addRecord(st, owner(g), WalletApi.MONEY, "群账户提现", "+", money(amount));
            }
            return map("code", 200, "msg", "success");
        });

        // groups the user owns
        RemarkApi.routeIfAbsent(s, "/reservation/getOwnerGroupList", r -> {
            String uid = RemarkApi.first(r.param("user_id"), r.userId());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : RemarkApi.snapshot(st.table("groups"))) {
                if (owner(g).equals(uid)) {
                    out.add(map("group_id", str(g.get("group_id")), "group_name", g.get("group_name"),
                            "introduction", g.get("introduction"), "group_url", g.get("group_url"),
                            "group_user_count", String.valueOf(members(st, g).size()), "group_online_user", 0));
                }
            }
            List<Object> page = page(out, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无社群");
            }
            return map("code", 200, "msg", "success", "data", map("group_list", page));
        });

        // ---------------------------------------------------------------- hot top
        s.route("/group/getContributeList", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null) {
                return map("code", 20002, "msg", "社群不存在");
            }
            Map<String, Object> reservation = null;
            for (Map<String, Object> c : RemarkApi.snapshot(st.table("reservations"))) {
                if (str(c.get("group_id")).equals(str(g.get("group_id")))) {
                    reservation = map("reservation_id", RemarkApi.toInt(c.get("reservation_id")), "title", c.get("title"),
                            "money", c.get("money"), "deduction_money", RemarkApi.first(str(c.get("deduction_money")), "0"),
                            "ctime", RemarkApi.num(c.get("ctime")));
                }
            }
            return map("code", 200, "msg", "success", "data", map("reservation_data", reservation,
                    "controbute_data", map("count_controbute_list", top(board(st, g, 1), 3),
                            "new_controbute_list", top(board(st, g, 2), 3),
                            "week_controbute_list", top(board(st, g, 3), 3))));
        });

        // controbute_type 1: all time, 2: members of the last 7 days, 3: this week
        s.route("/group/getContributeAllList", r -> {
            Map<String, Object> g = group(st, r.param("group_id"));
            if (g == null) {
                return map("code", 20002, "msg", "社群不存在");
            }
            int type = Math.max(1, RemarkApi.toInt(r.param("controbute_type")));
            List<Map<String, Object>> all = board(st, g, type);
            List<Map<String, Object>> page = page(all, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无更多");
            }
            int rank = 0;
            int mine = 0;
            String uid = r.param("user_id");
            for (int i = 0; i < all.size(); i++) {
                if (str(all.get(i).get("user_id")).equals(uid)) {
                    rank = i + 1;
                    mine = RemarkApi.toInt(all.get(i).get("contribute"));
                }
            }
            return map("code", 200, "msg", "success", "data", map("user_contribute", mine, "user_ranking", rank,
                    "count_num", all.size(), "controbute_list", page));
        });

        // ---------------------------------------------------------------- topics and shows
        s.route("/group/getTopicList", r -> {
            String gid = RemarkApi.nullToEmpty(r.param("group_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : RemarkApi.snapshot(st.table("group_topics"))) {
                if (gid.equals(str(t.get("group_id")))) {
                    out.add(0, map("from_id", RemarkApi.toInt(t.get("from_id")), "msg_seq", RemarkApi.toInt(t.get("msg_seq")),
                            "message", RemarkApi.nullToEmpty(str(t.get("message"))), "discuss_count", RemarkApi.toInt(t.get("discuss_count"))));
                }
            }
            List<Object> page = page(out, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无话题");
            }
            return map("code", 200, "msg", "success", "data", map("topic_list", page));
        });

        s.route("/groupShow/getGroupShowDetail", r -> {
            Map<String, Object> show = RemarkApi.isEmpty(r.param("group_show_id")) ? null
                    : st.find("group_shows", "group_show_id", r.param("group_show_id"));
            if (show == null) {
                return map("code", 20002, "msg", "群秀不存在");
            }
            Map<String, Object> g = group(st, str(show.get("group_id")));
            return map("code", 200, "msg", "success", "data", map(
                    "img_url", RemarkApi.nullToEmpty(str(show.get("img_url"))), "ctime", RemarkApi.num(show.get("ctime")),
                    "group_id", str(show.get("group_id")), "msg_seq", RemarkApi.toInt(show.get("msg_seq")),
                    "group_name", g == null ? "" : g.get("group_name"), "group_user_count", g == null ? 0 : members(st, g).size(),
                    "group_url", g == null ? "" : g.get("group_url"),
                    "agree_num", votes(st, show, 1), "deny_num", votes(st, show, 2),
                    "user_agree_type", vote(st, show, r.param("user_id"))));
        });

        // type 0: take back, 1: useful, 2: not useful
        s.route("/groupShow/groupShowAgree", r -> {
            Map<String, Object> show = RemarkApi.isEmpty(r.param("group_show_id")) ? null
                    : st.find("group_shows", "group_show_id", r.param("group_show_id"));
            String uid = RemarkApi.first(r.param("user_id"), r.userId());
            int type = RemarkApi.toInt(r.param("type"));
            if (show == null || RemarkApi.isEmpty(uid) || type < 0 || type > 2) {
                return map("code", 10001, "msg", "参数错误");
            }
            List<Map<String, Object>> t = st.table("group_show_votes");
            synchronized (t) {
                t.removeIf(v -> str(v.get("group_show_id")).equals(str(show.get("group_show_id"))) && str(v.get("user_id")).equals(uid));
                if (type != 0) {
                    t.add(map("group_show_id", str(show.get("group_show_id")), "user_id", uid, "type", type));
                }
            }
            return map("code", 200, "msg", "success");
        });
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> group(Store st, String gid) {
        return RemarkApi.isEmpty(gid) ? null : st.find("groups", "group_id", gid);
    }

    static String owner(Map<String, Object> g) {
        return str(RemarkApi.first(g.get("owner"), g.get("owner_id"), g.get("user_id")));
    }

    private static Map<String, Object> member(String gid, String uid) {
        return map("group_id", gid, "user_id", uid, "ctime", RemarkApi.now(), "shield", 0, "is_top", 0, "contribute", 0);
    }

    /** The member rows of a group, the owner first (a row is added for an owner without one). */
    static List<Map<String, Object>> members(Store st, Map<String, Object> g) {
        String gid = str(g.get("group_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : RemarkApi.snapshot(st.table("group_members"))) {
            if (str(m.get("group_id")).equals(gid)) {
                if (str(m.get("user_id")).equals(owner(g))) {
                    out.add(0, m);
                } else {
                    out.add(m);
                }
            }
        }
        return out;
    }

    static Map<String, Object> memberRow(Store st, Map<String, Object> g, String uid) {
        if (g == null || RemarkApi.isEmpty(uid)) {
            return null;
        }
        for (Map<String, Object> m : members(st, g)) {
            if (str(m.get("user_id")).equals(uid)) {
                return m;
            }
        }
        return null;
    }

    private static void removeMember(Store st, Map<String, Object> g, String uid) {
        List<Map<String, Object>> t = st.table("group_members");
        synchronized (t) {
            t.removeIf(m -> str(m.get("group_id")).equals(str(g.get("group_id"))) && str(m.get("user_id")).equals(uid));
        }
    }

    private static Map<String, Object> setMemberFlag(Store st, Request r, String flag) {
        Map<String, Object> m = memberRow(st, group(st, r.param("group_id")), RemarkApi.first(r.param("user_id"), r.userId()));
        if (m == null) {
            return map("code", 60004, "msg", "您不在该群内");
        }
        m.put(flag, "1".equals(r.param("type")) ? 1 : 0);
        return map("code", 200, "msg", "success");
    }

    private static Map<String, Object> userItem(Store st, Object uid) {
        Map<String, Object> u = RemarkApi.user(st, uid);
        return map("user_id", RemarkApi.toInt(uid), "nickName", u.get("nickname"), "avatar_url", u.get("avatar_url"));
    }

    /** 1 while the value-added tier has not expired. */
    private static int grade(Map<String, Object> g) {
        return RemarkApi.toInt(g.get("group_grade")) == 1 && RemarkApi.num(g.get("etime")) > RemarkApi.now() ? 1 : 0;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> questions(Map<String, Object> g) {
        Object q = g.get("group_join_question_data");
        List<Map<String, Object>> out = new ArrayList<>();
        if (q instanceof List) {
            out.addAll((List<Map<String, Object>>) q);
        }
        return out;
    }

    /**
     * Contribution of each member, highest first: 10 for each question asked in the group, 5 for
     * each remark and disclosure in it, plus what the member row carries. type 2 keeps members who
     * joined in the last 7 days; type 3 counts only the last 7 days.
     */
    private static List<Map<String, Object>> board(Store st, Map<String, Object> g, int type) {
        String gid = str(g.get("group_id"));
        long since = type == 3 ? RemarkApi.now() - WEEK : 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members(st, g)) {
            String uid = str(m.get("user_id"));
            if (type == 2 && RemarkApi.num(m.get("ctime")) < RemarkApi.now() - WEEK) {
                continue;
            }
            int value = type == 3 ? 0 : RemarkApi.toInt(m.get("contribute"));
            value += 10 * count(st, "questions", gid, uid, since) + 5 * count(st, "remarks", gid, uid, since)
                    + 5 * count(st, "disclosures", gid, uid, since);
            Map<String, Object> u = RemarkApi.user(st, uid);
            out.add(map("user_id", RemarkApi.toInt(uid), "nickname", u.get("nickname"), "avatar_url", u.get("avatar_url"),
                    "contribute", value));
        }
        out.sort((a, b) -> RemarkApi.toInt(b.get("contribute")) - RemarkApi.toInt(a.get("contribute")));
        return out;
    }

    private static int count(Store st, String table, String gid, String uid, long since) {
        int n = 0;
        for (Map<String, Object> row : RemarkApi.snapshot(st.table(table))) {
            if (gid.equals(str(row.get("group_id"))) && uid.equals(str(row.get("user_id")))
                    && RemarkApi.num(row.get("ctime")) >= since && !Boolean.FALSE.equals(row.get("paid"))) {
                n++;
            }
        }
        return n;
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> board, int n) {
        return board.size() <= n ? board : new ArrayList<>(board.subList(0, n));
    }

    private static int votes(Store st, Map<String, Object> show, int type) {
        int n = 0;
        for (Map<String, Object> v : RemarkApi.snapshot(st.table("group_show_votes"))) {
            if (str(v.get("group_show_id")).equals(str(show.get("group_show_id"))) && RemarkApi.toInt(v.get("type")) == type) {
                n++;
            }
        }
        return n;
    }

    private static int vote(Store st, Map<String, Object> show, String uid) {
        for (Map<String, Object> v : RemarkApi.snapshot(st.table("group_show_votes"))) {
            if (str(v.get("group_show_id")).equals(str(show.get("group_show_id"))) && str(v.get("user_id")).equals(uid)) {
                return RemarkApi.toInt(v.get("type"));
            }
        }
        return 0;
    }

    private static <T> List<T> page(List<T> rows, String p) {
        int n = Math.max(1, RemarkApi.toInt(p));
        int from = (n - 1) * PAGE;
        if (from >= rows.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
