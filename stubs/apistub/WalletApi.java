// API stand-in: the app server's wallet paths, answered in memory (see ApiServer).
// Wallet, points, cards, points shop, membership, medals, tasks and invites.
// Tables: "wallet_records" (owner_id = user or group id, kind money|card|integral, title,
// alteration_type +|-, amount, ctime), "orders" (top-up/member orders, never paid: WeChat Pay
// answers unpaid), "members" (user_id, etime: the last day), "medals", "integral_goods" (card_num:
// the cards a good credits, member_days: the membership days it adds),
// "goods_exchanges", "task_awards", "withdrawals". /wxpay also reads "reservation_orders" and
// "disclosure_orders". Reads "sms_codes" (phone, code; written by /user/phoneCode), "users",
// "wx_bindings" (ProfileApi), "profile_updates" (ProfileApi) and "questions".
package apistub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static apistub.Store.map;

public final class WalletApi {
    public static final String MONEY = "money", CARD = "card", INTEGRAL = "integral";
    static final String INVITE_AWARD = "2元";

    private WalletApi() {
    }

    public static void register(ApiServer s) {
        Store st = s.store;
        seedGoods(st);

        s.route("/user/getMoneyData", r -> {
            String kind = "2".equals(r.param("show_type")) ? CARD : "3".equals(r.param("show_type")) ? INTEGRAL : MONEY;
            return details(st, r.param("user_id"), kind);
        });
        s.route("/group/getGroupMoneyDetail", r -> details(st, r.param("group_id"), MONEY));
        s.route("/user/getUserMoney", r -> {
            String uid = r.param("user_id");
            return map("code", "200", "msg", "success", "data", map(
                    "money", money(balance(st, uid, MONEY)),
                    "card", balance(st, uid, CARD).intValue(),
                    "integral", balance(st, uid, INTEGRAL).intValue()));
        });
        s.route("/user/integralExchange", r -> {
            String uid = r.param("user_id");
            long cards = parseLong(r.param("card_num"));
            synchronized (st) {
                if (cards <= 0 || balance(st, uid, INTEGRAL).longValue() < cards * 1000) {
                    return map("code", "140005", "msg", "积分不足");
                }
                addRecord(st, uid, INTEGRAL, "兑换令牌", "-", String.valueOf(cards * 1000));
                addRecord(st, uid, CARD, "积分兑换", "+", String.valueOf(cards));
            }
            return map("code", "200", "msg", "success");
        });

        // Orders are created but never paid: the payment goes through WeChat Pay, which is not
        // installed, so no balance or membership changes here.
        s.route("/user/moneyRecharge", r -> {
            String uid = r.param("user_id");
            String fee = r.param("total_fee");
            if (isEmpty(uid) || parseLong(fee) <= 0) {
                return map("code", "10001", "msg", "请求参数有误");
            }
            return map("code", "200", "msg", "success", "data", newOrder(st, uid, "money", fee));
        });
        s.route("/user/memberRecharge", r -> {
            String uid = r.param("user_id");
            if (isEmpty(uid)) {
                return map("code", "10001", "msg", "请求参数有误");
            }
            return map("code", "200", "msg", "success", "data", newOrder(st, uid, "member", "30"));
        });
        // every order the stand-in makes: top-up/member/question/group ("orders"), reservation
        // bookings (ReservationApi) and disclosure unlocks (RemarkApi)
        s.route("/wxpay", r -> {
            Map<String, Object> order = null;
            for (String table : new String[]{"orders", "reservation_orders", "disclosure_orders"}) {
                order = order != null ? order : st.find(table, "order_no", r.param("order_no"));
            }
            if (order == null) {
                return map("code", "10001", "msg", "订单不存在");
            }
            order.put("prepayid", "wx" + order.get("order_no"));
            // This stub answers with a fixed placeholder app id and partner id and the sign
            // "UNSIGNED", so the answer cannot start a real WeChat Pay payment. The prepayid is
            // built from the order itself, as "wx" followed by its order number, and is also
            // stored on the order row.
            return map("appid", "wx0000000000000000", "partnerid", "1000000000",
                    "prepayid", order.get("prepayid"), "package", "Sign=WXPay",
                    "noncestr", "n" + st.nextId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "UNSIGNED");
        });
        s.route("/user/getMemberData", r -> map("code", "200", "msg", "success", "data", member(st, r.param("user_id"))));

        s.route("/user/withdrawDeposit", r -> {
            String uid = r.param("user_id");
            Map<String, Object> user = st.find("users", "user_id", uid);
            String phone = user == null ? null : String.valueOf(user.get("phone"));
            if (!smsCodeOk(st, phone, r.param("phoneCode"))) {
                return map("code", "40005", "msg", "验证码有误");
            }
            synchronized (st) {
                for (Map<String, Object> w : rows(st, "withdrawals")) {
                    if (String.valueOf(w.get("user_id")).equals(uid) && today().equals(w.get("day"))) {
                        return map("code", "110005", "msg", "单日只能提现一次");
                    }
                }
                if (st.find("wx_bindings", "user_id", uid) == null) {
                    return map("code", "110006", "msg", "请先绑定微信");
                }
                BigDecimal amount = new BigDecimal(r.param("amount"));
                if (amount.compareTo(balance(st, uid, MONEY)) > 0) {
                    return map("code", "110007", "msg", "余额不足");
                }
                addRecord(st, uid, MONEY, "提现", "-", money(amount));
                useCode(st, phone);
                st.table("withdrawals").add(map("id", st.nextId(), "user_id", uid, "amount", money(amount),
                        "re_user_name", r.param("re_user_name"), "day", today()));
            }
            return map("code", "200", "msg", "success");
        });

        s.route("/user/getMedalList", r -> medals(st, r.param("id")));

        s.route("/activity/inviteNewUserList", r -> {
            List<Object> invited = new ArrayList<>();
            // users who registered with this user's invite (AccountApi keeps invite_user_id)
            for (Map<String, Object> u : rows(st, "users")) {
                if (String.valueOf(u.get("invite_user_id")).equals(r.param("user_id"))) {
                    Object name = u.get("nickname");
                    invited.add(map("new_user_name", name == null ? String.valueOf(u.get("phone")) : name,
                            "award_num", INVITE_AWARD));
                }
            }
            List<String> copy = List.of("每邀请一位好友注册, 可得现金红包",
                    "好友需用手机号完成注册, 同一手机号只计一次", "奖励在好友注册后发放到余额");
            return map("code", 200, "msg", "success", "data", map("copywriting_list", copy, "invite_new_user_data", invited));
        });

        s.route("/integralStore/integralGoodsList", r ->
                map("code", 200, "msg", "success", "data", map("integral_goods_list", rows(st, "integral_goods"))));
        s.route("/integralStore/integralGoodsExchange", r -> {
            String uid = r.param("user_id");
            Map<String, Object> goods = st.find("integral_goods", "goods_id", r.param("goods_id"));
            if (goods == null || isEmpty(uid)) {
                return map("code", "10001", "msg", "请求参数有误");
            }
            long price = ((Number) goods.get("integral_num")).longValue();
            synchronized (st) {
                if (balance(st, uid, INTEGRAL).longValue() < price) {
                    return map("code", "140005", "msg", "积分不足");
                }
                addRecord(st, uid, INTEGRAL, "兑换" + goods.get("goods_name"), "-", String.valueOf(price));
                // goods that are cards (令牌) go straight to the user's cards
                long cards = ((Number) goods.get("card_num")).longValue();
                if (cards > 0) {
                    addRecord(st, uid, CARD, "积分兑换", "+", String.valueOf(cards));
                }
                // goods that are memberships extend the user's membership by member_days
                long days = ((Number) goods.get("member_days")).longValue();
                if (days > 0) {
                    Map<String, Object> m = st.find("members", "user_id", uid);
                    if (m == null) {
                        m = map("user_id", uid, "etime", today());
                        st.table("members").add(m);
                    }
                    String from = String.valueOf(m.get("etime")).compareTo(today()) >= 0 ? String.valueOf(m.get("etime")) : today();
                    m.put("etime", java.time.LocalDate.parse(from).plusDays(days).toString());
                }
                st.table("goods_exchanges").add(map("id", st.nextId(), "user_id", uid, "goods_id", goods.get("goods_id")));
            }
            return map("code", "200", "msg", "success");
        });

        s.route("/activity/newUserTaskList", r -> tasks(st, r.param("user_id"), false));
        s.route("/activity/everydayTaskList", r -> tasks(st, r.param("user_id"), true));
        s.route("/activity/getTaskAward", r -> {
            String uid = r.param("user_id");
            Map<String, Object> task = null;
            for (Map<String, Object> t : taskRows(st, uid)) {
                if (String.valueOf(t.get("task_id")).equals(r.param("task_id"))) {
                    task = t;
                }
            }
            if (task == null || !Integer.valueOf(1).equals(task.get("is_accomplish"))) {
                return map("code", "150001", "msg", "任务未完成");
            }
            if (Integer.valueOf(1).equals(task.get("is_award"))) {
                return map("code", "150002", "msg", "奖励已领取");
            }
            st.table("task_awards").add(map("user_id", uid, "task_id", task.get("task_id"), "day", today()));
            addRecord(st, uid, INTEGRAL, String.valueOf(task.get("title")), "+", String.valueOf(task.get("award_num")));
            return map("code", "200", "msg", "success");
        });
    }

    /** One line of a user's (or group's) money/card/integral account. */
    public static void addRecord(Store st, String ownerId, String kind, String title, String sign, String amount) {
        st.table("wallet_records").add(map("id", st.nextId(), "owner_id", ownerId, "kind", kind, "title", title,
                "alteration_type", sign, "amount", amount,
                "ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    /** Sum of a user's (or group's) account lines of one kind. */
    public static BigDecimal balance(Store st, String ownerId, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> row : rows(st, "wallet_records")) {
            if (String.valueOf(row.get("owner_id")).equals(ownerId) && kind.equals(row.get("kind"))) {
                BigDecimal a = new BigDecimal(String.valueOf(row.get("amount")));
                sum = "-".equals(row.get("alteration_type")) ? sum.subtract(a) : sum.add(a);
            }
        }
        return sum;
    }

    /** True when the last code issued to this phone (table "sms_codes": phone, code) matches. */
    static boolean smsCodeOk(Store st, String phone, String code) {
        if (isEmpty(phone) || isEmpty(code)) {
            return false;
        }
        String last = null;
        for (Map<String, Object> row : rows(st, "sms_codes")) {
            if (phone.equals(String.valueOf(row.get("phone")))) {
                last = String.valueOf(row.get("code"));
            }
        }
        return code.equals(last);
    }

    /** A code is good for one check: drops the codes issued to this phone. */
    static void useCode(Store st, String phone) {
        List<Map<String, Object>> t = st.table("sms_codes");
        synchronized (t) {
            t.removeIf(row -> String.valueOf(row.get("phone")).equals(phone));
        }
    }

    private static Map<String, Object> details(Store st, String ownerId, String kind) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> all = rows(st, "wallet_records");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> row = all.get(i);
            if (String.valueOf(row.get("owner_id")).equals(ownerId) && kind.equals(row.get("kind"))) {
                list.add(map("title", row.get("title"), "alteration_type", row.get("alteration_type"),
                        MONEY.equals(kind) ? "money" : kind, row.get("amount"), "ctime", row.get("ctime")));
            }
        }
        BigDecimal sum = balance(st, ownerId, kind);
        Object amount = MONEY.equals(kind) ? money(sum) : CARD.equals(kind) ? String.valueOf(sum.intValue()) : sum.intValue();
        return map("code", "200", "msg", "success", "data", map("amount", amount, "list", list));
    }

    private static Map<String, Object> medals(Store st, String userId) {
        String[][] defs = {
                {"1", "小喇叭勋章", "乐于分享的热心人", "累计转发10次", "有效期30天"},
                {"2", "金牌答主勋章", "回答被采纳的达人", "累计回答被采纳10次", "有效期30天"},
                {"3", "专家勋章", "领域专家认证", "通过平台专家认证", "长期有效"}};
        List<Object> list = new ArrayList<>();
        int count = 0;
        for (String[] d : defs) {
            int status = 0;
            int stime = 0;
            for (Map<String, Object> m : rows(st, "medals")) {
                if (String.valueOf(m.get("user_id")).equals(userId) && d[0].equals(String.valueOf(m.get("medal_type")))) {
                    stime = ((Number) m.get("stime")).intValue();
                    status = expired(m) ? 2 : 1;
                }
            }
            if (status == 1) {
                count++;
            }
            list.add(map("medal_type", Integer.parseInt(d[0]), "medal_name", d[1], "slogan", d[2],
                    "desc", List.of(d[3], d[4]), "is_status", status, "stime", stime,
                    "icon", List.of("https://img.example/medal_" + d[0] + "_on.png", "https://img.example/medal_" + d[0] + "_off.png")));
        }
        // Share of the known users that hold fewer active medals than this one; for a user with
        // none, the share that hold more (the medal screen then reads "被N用户超越").
        int users = 0, fewer = 0, more = 0;
        for (Map<String, Object> u : rows(st, "users")) {
            String id = String.valueOf(u.get("user_id"));
            if (id.equals(userId)) {
                continue;
            }
            users++;
            int theirs = 0;
            for (Map<String, Object> m : rows(st, "medals")) {
                if (String.valueOf(m.get("user_id")).equals(id) && !expired(m)) {
                    theirs++;
                }
            }
            if (theirs < count) {
                fewer++;
            }
            if (theirs > count) {
                more++;
            }
        }
        int pct = users == 0 ? 0 : (count <= 0 ? more : fewer) * 100 / users;
        Map<String, Object> user = st.find("users", "user_id", userId);
        Object avatar = user == null ? "" : user.get("avatar_url") != null ? user.get("avatar_url") : user.get("head_img");
        return map("code", 200, "msg", "success", "data", map("count", count, "rand_num", pct + "%",
                "avatar_url", avatar == null ? "" : avatar, "medal_list", list));
    }

    private static boolean expired(Map<String, Object> medal) {
        Object etime = medal.get("etime");
        return etime != null && ((Number) etime).longValue() < System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> tasks(Store st, String userId, boolean everyday) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : taskRows(st, userId)) {
            if (Boolean.valueOf(everyday).equals(t.get("everyday"))) {
                Map<String, Object> copy = map();
                copy.putAll(t);
                copy.remove("everyday");
                list.add(copy);
            }
        }
        return map("code", 200, "msg", "success", "data", map("task_data", list));
    }

    /** Task list with each task's state for this user, computed from what the user has done. */
    private static List<Map<String, Object>> taskRows(Store st, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean profile = st.find("profile_updates", "user_id", userId) != null;
        boolean wx = st.find("wx_bindings", "user_id", userId) != null;
        boolean asked = false, askedToday = false;
        for (Map<String, Object> q : rows(st, "questions")) {
            if (String.valueOf(q.get("user_id")).equals(userId) && Boolean.TRUE.equals(q.get("paid")) && !Boolean.TRUE.equals(q.get("deleted"))) {
                asked = true;
                // QuestionApi keeps ctime in epoch seconds
                Object ctime = q.get("ctime");
                askedToday |= ctime != null && today().equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(RemarkApi.num(ctime) * 1000)));
            }
        }
        out.add(task(st, userId, 1, "完善个人资料", "设置头像、昵称、性别和地区", 100, profile, false));
        out.add(task(st, userId, 2, "绑定微信", "在设置中绑定微信", 100, wx, false));
        out.add(task(st, userId, 3, "首次提问", "发布你的第一个问题", 200, asked, false));
        out.add(task(st, userId, 8, "每日签到", "每天打开任务中心即签到", 10, true, true));
        out.add(task(st, userId, 9, "每日提问", "今天发布一个问题", 20, askedToday, true));
        return out;
    }

    private static Map<String, Object> task(Store st, String userId, int id, String title, String detail,
                                            int award, boolean done, boolean everyday) {
        boolean awarded = false;
        for (Map<String, Object> a : rows(st, "task_awards")) {
            if (String.valueOf(a.get("user_id")).equals(userId) && Integer.valueOf(id).equals(a.get("task_id"))
                    && (!everyday || today().equals(a.get("day")))) {
                awarded = true;
            }
        }
        return map("task_id", id, "img_url", "https://img.example/task_" + id + ".png", "title", title,
                "detail", detail, "task_type", everyday ? 2 : 1, "award_type", 2, "award_num", award,
                "is_accomplish", done ? 1 : 0, "is_award", awarded ? 1 : 0, "everyday", everyday);
    }

    private static Map<String, Object> newOrder(Store st, String userId, String what, String fee) {
        String orderNo = "TM" + System.currentTimeMillis() + st.nextId();
        st.table("orders").add(map("order_no", orderNo, "user_id", userId, "what", what, "total_fee", fee, "paid", false));
        return map("order_no", orderNo, "total_fee", fee);
    }

    private static void seedGoods(Store st) {
        List<Map<String, Object>> goods = st.table("integral_goods");
        synchronized (goods) {
            if (!goods.isEmpty()) {
                return;
            }
            Object[][] defs = {{"会员月卡", "热群会员月卡一张", 3000, 30, 1, 0, 30}, {"定制笔记本", "热群定制笔记本", 1500, 25, 0, 0, 0},
                    {"令牌x5", "五枚令牌, 兑换后直接到账", 5000, 0, 0, 5, 0}};
            for (Object[] d : defs) {
                long id = st.nextId();
                goods.add(map("goods_id", id, "goods_name", d[0], "goods_detail", d[1], "integral_num", d[2],
                        "list_img_url", "https://img.example/goods_" + id + ".png",
                        "detail_img_url", "https://img.example/goods_" + id + "_detail.png",
                        "original_price", d[3], "is_hot", d[4], "label", ((Integer) d[4]) == 1 ? "热门" : "", "card_num", d[5], "member_days", d[6]));
            }
        }
    }

    private static List<Map<String, Object>> rows(Store st, String table) {
        List<Map<String, Object>> t = st.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** is_member "0" never a member, "1" until etime (a day), "2" expired; etime "" when never. */
    static Map<String, Object> member(Store st, String uid) {
        Map<String, Object> m = st.find("members", "user_id", uid);
        String isMember = "0";
        String etime = "";
        if (m != null) {
            etime = String.valueOf(m.get("etime"));
            isMember = etime.compareTo(today()) >= 0 ? "1" : "2";
        }
        return map("is_member", isMember, "etime", etime);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
