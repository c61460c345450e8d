// API stand-in: the app server's question paths, answered in memory (see ApiServer).
// Rewarded questions and collect questions: asking (paid from the balance through WalletApi's
// account lines, or left unpaid behind a WeChat Pay order), details, answerers, the chat between
// asker and answerer, adopting an answer, closing, my questions/answers/collections, a group's
// question list. Tables written: "questions" (question_id, user_id, title, detail, money, img,
// question_img, status 0 waiting / 1 answering / 2 solved / 3 closed, is_show, is_open, is_anonym,
// group_id, ctime, paid, solve_user_id, deleted, looks), "answers" (question_id, user_id, message,
// message_nums, ctime, is_solve 0 answering / 1 adopted / 2 not adopted / 3 closed),
// "question_messages", "collect_questions" (status 1 collecting / 2 ended / 3 closed),
// "collect_answers", "collect_messages" (the collect chats, as the IM server hands them over),
// "orders" (shared with WalletApi's /wxpay: never paid). Reads "users",
// "remarks" and "disclosures" (RemarkApi), "sensitive_words" (word), "banned_users".
package apistub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static apistub.Store.map;

public final class QuestionApi {
    private QuestionApi() {
    }

    static final int PAGE = 10;

    public static void register(ApiServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- asking
        s.route("/ask/initiate", r -> ask(st, r, false));
        s.route("/collectQuestionC/addCollectQuestion", r -> ask(st, r, true));

        // ---------------------------------------------------------------- question detail
        s.route("/question/getAppQuestionDetail", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            if (q == null) {
                return map("code", 20002, "msg", "问题不存在");
            }
            synchronized (q) {
                q.put("looks", RemarkApi.toInt(q.get("looks")) + 1);
            }
            ProfileApi.visit(st, RemarkApi.first(r.param("user_id"), r.userId()), "question_id", map("type", 1,
                    "question_id", RemarkApi.toInt(q.get("question_id")), "title", q.get("title"), "detail", q.get("detail"),
                    "question_img", q.get("img"), "money", q.get("money"), "group_id", q.get("group_id")));
            Map<String, Object> u = RemarkApi.user(st, q.get("user_id"));
            return map("code", 200, "msg", "success", "data", map(
                    "question_id", RemarkApi.toInt(q.get("question_id")), "user_id", RemarkApi.toInt(q.get("user_id")),
                    "nickname", u.get("nickname"), "avatar_url", u.get("avatar_url"), "is_member", u.get("is_member"),
                    "title", q.get("title"), "detail", q.get("detail"), "money", q.get("money"), "img", q.get("img"),
                    "status", q.get("status"), "is_anonym", q.get("is_anonym"), "is_show", q.get("is_show"),
                    "ctime", q.get("ctime"), "is_banned", 0, "answer_num", answers(st, q.get("question_id")).size(),
                    "question_looks_num", q.get("looks")));
        });

        s.route("/question/responder", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            if (q == null) {
                return map("code", 20002, "msg", "问题不存在");
            }
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> rows = answers(st, q.get("question_id"));
            rows.sort((a, b) -> Long.compare(RemarkApi.num(b.get("ctime")), RemarkApi.num(a.get("ctime"))));
            for (Map<String, Object> a : rows) {
                Map<String, Object> u = RemarkApi.user(st, a.get("user_id"));
                out.add(map("user_id", RemarkApi.toInt(a.get("user_id")), "nickname", u.get("nickname"),
                        "avatar_url", u.get("avatar_url"), "message", a.get("message"),
                        "message_nums", a.get("message_nums"), "ctime", a.get("ctime"),
                        "question_id", RemarkApi.toInt(q.get("question_id")), "is_solve", a.get("is_solve")));
            }
            return map("code", 200, "msg", "success", "data", map("answerer", out));
        });

        // chat between two users on one question, oldest first
        s.route("/question/getMessage", r -> map("code", 200, "msg", "success", "data",
                map("list", chat(st, r.param("question_id"), r.param("from_id"), r.param("to_id")))));

        // one message of the question chat: kept for the history; an answerer's first message
        // makes them an answerer of the question
        s.route("/question/responderStatus", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            String from = r.param("from_id");
            String to = r.param("to_id");
            if (q == null || RemarkApi.isEmpty(from) || RemarkApi.isEmpty(to)) {
                return map("code", 10001, "msg", "参数错误");
            }
            if (!open(q)) {
                return map("code", 30001, "msg", "问题已结束");
            }
            String type = RemarkApi.isEmpty(r.param("type")) ? "TIMTextElem" : r.param("type");
            String message = RemarkApi.nullToEmpty(r.param("message"));
            long id = st.nextId();
            st.table("question_messages").add(map("id", id, "question_id", str(q.get("question_id")),
                    "from_id", from, "to_id", to, "type", type, "message", message, "second", 0,
                    "ctime", RemarkApi.now(), "msg_seq", String.valueOf(id)));
            String asker = str(q.get("user_id"));
            synchronized (st) {
                String answerer = asker.equals(from) ? to : from;
                Map<String, Object> a = answer(st, q.get("question_id"), answerer);
                if (a == null && !asker.equals(from)) {
                    a = map("question_id", str(q.get("question_id")), "user_id", from, "message", message,
                            "message_nums", 0, "ctime", RemarkApi.now(), "is_solve", 0);
                    st.table("answers").add(a);
                    q.put("status", 1);
                }
                if (a != null) {
                    a.put("message", "TIMTextElem".equals(type) ? message : "[图片]");
                    a.put("ctime", RemarkApi.now());
                    if (!asker.equals(from)) {
                        a.put("message_nums", RemarkApi.toInt(a.get("message_nums")) + 1);
                    }
                }
            }
            return map("code", 200, "msg", "success");
        });

        s.route("/question/getAnswerStatus", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            if (q == null || RemarkApi.toInt(q.get("status")) != 2 || q.get("solve_user_id") == null) {
                return map("code", 20002, "msg", "暂无最佳答案", "data", new ArrayList<>());
            }
            return map("code", 200, "msg", "success", "data",
                    chat(st, str(q.get("question_id")), str(q.get("user_id")), str(q.get("solve_user_id"))));
        });

        // adopt an answer: the answerer gets the reward
        s.route("/question/answer", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            String solver = r.param("answer_user_id");
            if (q == null) {
                return map("code", 20002, "msg", "问题不存在");
            }
            synchronized (st) {
                if (!open(q)) {
                    return map("code", 30001, "msg", "问题已结束");
                }
                if (answer(st, q.get("question_id"), solver) == null) {
                    return map("code", 30004, "msg", "该用户未回答此问题");
                }
                if (Boolean.TRUE.equals(q.get("paid"))) {
                    WalletApi.addRecord(st, solver, WalletApi.MONEY, "悬赏收入", "+", str(q.get("money")));
                }
                for (Map<String, Object> a : answers(st, q.get("question_id"))) {
                    a.put("is_solve", str(a.get("user_id")).equals(solver) ? 1 : 2);
                }
                q.put("solve_user_id", solver);
                q.put("status", 2);
            }
            return map("code", 200, "msg", "success");
        });

        // the asker gives up: the question closes and the reward goes back
        s.route("/question/unableSlove", r -> closeQuestion(st, question(st, r.param("question_id")), false));
        // stop the reward: only while nobody has answered
        s.route("/question/closeReward", r -> closeQuestion(st, question(st, r.param("question_id")), true));

        s.route("/question/delQuestion", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            if (q == null) {
                return map("code", 20002, "msg", "问题不存在");
            }
            if (open(q) && Boolean.TRUE.equals(q.get("paid"))) {
                return map("code", 30003, "msg", "悬赏中的问题不能删除");
            }
            q.put("deleted", true);
            return map("code", 200, "msg", "success");
        });

        s.route("/question/updateStatus", r -> {
            Map<String, Object> q = question(st, r.param("question_id"));
            if (q == null) {
                return map("code", 20002, "msg", "问题不存在");
            }
            q.put("is_show", "1".equals(r.param("is_show")) ? 1 : 0);
            return map("code", 200, "msg", "success");
        });

        // ---------------------------------------------------------------- my questions
        // show_type 1: asked, 2: answered, 3: forwarded (SharedApi's table "transmits")
        s.route("/user/getQuestionData", r -> {
            String uid = r.param("user_id");
            String type = RemarkApi.nullToEmpty(r.param("show_type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> q : RemarkApi.snapshot(st.table("questions"))) {
                if (Boolean.TRUE.equals(q.get("deleted"))) {
                    continue;
                }
                Map<String, Object> a = answer(st, q.get("question_id"), uid);
                boolean mine = "1".equals(type) && str(q.get("user_id")).equals(uid) && Boolean.TRUE.equals(q.get("paid"));
                boolean answered = "2".equals(type) && a != null;
                boolean forwarded = "3".equals(type) && forwarded(st, uid, q.get("question_id"));
                if (mine || answered || forwarded) {
                    rows.add(0, map("question_id", RemarkApi.toInt(q.get("question_id")), "title", q.get("title"),
                            "money", q.get("money"), "status", q.get("status"), "ctime", q.get("ctime"),
                            "is_read", mine ? (unread(st, q.get("question_id")) > 0 ? 1 : 0) : 0,
                            "is_solve", a == null ? 0 : a.get("is_solve"), "is_banned", 0, "question_is_banned", 0));
                }
            }
            return map("code", 200, "msg", "success", "data", map("list", RemarkApi.page(rows, r.param("page"))));
        });

        // ---------------------------------------------------------------- collect questions
        s.route("/collectQuestionC/getCollectQuestionDetail", r -> {
            Map<String, Object> c = collect(st, r.param("collect_question_id"));
            if (c == null) {
                return map("code", 20002, "msg", "问题不存在");
            }
            String uid = r.param("user_id");
            synchronized (c) {
                c.put("looks", RemarkApi.toInt(c.get("looks")) + 1);
            }
            Map<String, Object> u = RemarkApi.user(st, c.get("user_id"));
            int userType = str(c.get("user_id")).equals(uid) ? 1 : collectAnswer(st, c.get("collect_question_id"), uid) != null ? 2 : 3;
            return map("code", 200, "msg", "success", "data", map(
                    "user_id", RemarkApi.toInt(c.get("user_id")), "title", c.get("title"), "detail", c.get("detail"),
                    "collect_num", c.get("collect_num"), "collect_money", c.get("collect_money"), "status", c.get("status"),
                    "is_anonym", c.get("is_anonym"), "ctime", c.get("ctime"), "nickname", u.get("nickname"),
                    "is_member", u.get("is_member"), "avatar_url", u.get("avatar_url"), "img", c.get("img"),
                    "collect_question_looks_num", str(c.get("looks")),
                    "collect_question_collect_num", collectAnswers(st, c.get("collect_question_id")).size(),
                    "collect_question_shares_num", 0, "collect_is_banned", "1", "integral", 0,
                    "user_type", userType, "is_banned", 1, "url", c.get("url")));
        });

        // answerers of a collect question, newest first, older than message_ctime
        s.route("/collectQuestionC/getAnswerList", r -> {
            Map<String, Object> c = collect(st, r.param("collect_question_id"));
            if (c == null) {
                return map("code", 20002, "msg", "暂无数据", "data", new ArrayList<>());
            }
            long before = RemarkApi.isEmpty(r.param("message_ctime")) ? Long.MAX_VALUE : RemarkApi.num(r.param("message_ctime"));
            List<Map<String, Object>> rows = collectAnswers(st, c.get("collect_question_id"));
            rows.sort((a, b) -> Long.compare(RemarkApi.num(b.get("ctime")), RemarkApi.num(a.get("ctime"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : rows) {
                if (RemarkApi.num(a.get("ctime")) > before || "fail".equals(a.get("state")) || out.size() >= PAGE) {
                    continue;
                }
                Map<String, Object> u = RemarkApi.user(st, a.get("user_id"));
                out.add(map("user_id", RemarkApi.toInt(a.get("user_id")), "avatar_url", u.get("avatar_url"),
                        "nickname", u.get("nickname"), "ctime", a.get("ctime"), "message_nums", a.get("message_nums"),
                        "message", a.get("message"), "collect_question_id", RemarkApi.toInt(c.get("collect_question_id"))));
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据", "data", out);
            }
            return map("code", 200, "msg", "success", "data", out);
        });

        s.route("/collectQuestionC/getMessage", r -> map("code", 200, "msg", "success", "data",
                map("list", collectChat(st, r.param("collect_question_id"), r.param("uid"), r.param("aid"),
                        RemarkApi.num(r.param("nextReqMessageID"))))));

        // an answerer's first message claims a place among the collect_num answerers
        s.route("/collectQuestionC/answerCollectQuestion", r -> {
            Map<String, Object> c = collect(st, r.param("collect_question_id"));
            String uid = r.param("user_id");
            if (c == null || RemarkApi.isEmpty(uid)) {
                return map("code", 10001, "msg", "参数错误");
            }
            synchronized (st) {
                if (str(c.get("user_id")).equals(uid)) {
                    return map("code", 30005, "msg", "不能回答自己的问题");
                }
                if (collectAnswer(st, c.get("collect_question_id"), uid) != null) {
                    return map("code", 200, "msg", "success");
                }
                if (RemarkApi.toInt(c.get("status")) != 1) {
                    return map("code", 30001, "msg", "征集已结束");
                }
                st.table("collect_answers").add(map("collect_question_id", str(c.get("collect_question_id")),
                        "user_id", uid, "message", lastCollectMessage(st, str(c.get("collect_question_id")), uid), "message_nums", 1, "ctime", RemarkApi.now(), "state", "answering"));
                if (collectAnswers(st, c.get("collect_question_id")).size() >= RemarkApi.toInt(c.get("collect_num"))) {
                    c.put("status", 2);
                    // the reward is shared: each answerer gets the pool divided by collect_num
                    if (Boolean.TRUE.equals(c.get("paid"))) {
                        String each = new BigDecimal(str(c.get("collect_money"))).divide(BigDecimal.valueOf(RemarkApi.toInt(c.get("collect_num"))),
                                2, BigDecimal.ROUND_DOWN).toPlainString();
                        for (Map<String, Object> a : collectAnswers(st, c.get("collect_question_id"))) {
                            WalletApi.addRecord(st, str(a.get("user_id")), WalletApi.MONEY, "征集收入", "+", each);
                        }
                    }
                }
            }
            return map("code", 200, "msg", "success");
        });

        s.route("/collectQuestionC/answerCollectQuestionFail", r -> {
            Map<String, Object> a = collectAnswer(st, r.param("collect_question_id"), r.param("answer_user_id"));
            if (a == null) {
                return map("code", 20002, "msg", "回答不存在");
            }
            a.put("state", "fail");
            a.put("fail_reason", RemarkApi.nullToEmpty(r.param("fail_reason")));
            return map("code", 200, "msg", "success");
        });

        s.route("/collectQuestionC/closeCollectQuestion", r -> {
            Map<String, Object> c = collect(st, r.param("collect_question_id"));
            if (c == null || !str(c.get("user_id")).equals(r.param("user_id"))) {
                return map("code", 20002, "msg", "问题不存在");
            }
            synchronized (st) {
                if (RemarkApi.toInt(c.get("status")) != 1 || !collectAnswers(st, c.get("collect_question_id")).isEmpty()) {
                    return map("code", 30002, "msg", "已有人回答，无法关闭");
                }
                c.put("status", 3);
                if (Boolean.TRUE.equals(c.get("paid"))) {
                    WalletApi.addRecord(st, str(c.get("user_id")), WalletApi.MONEY, "征集悬赏退回", "+", str(c.get("collect_money")));
                }
            }
            return map("code", 200, "msg", "success");
        });

        s.route("/collectQuestionC/getUserCollectQuestion", r -> {
            String uid = r.param("user_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : RemarkApi.snapshot(st.table("collect_questions"))) {
                if (str(c.get("user_id")).equals(uid) && Boolean.TRUE.equals(c.get("paid"))) {
                    rows.add(0, map("collect_question_id", RemarkApi.toInt(c.get("collect_question_id")),
                            "title", c.get("title"), "collect_num", c.get("collect_num"), "collect_money", c.get("collect_money"),
                            "collect_question_collect_num", collectAnswers(st, c.get("collect_question_id")).size(),
                            "status", c.get("status"), "is_read", 0, "is_banned", 1, "ctime", c.get("ctime")));
                }
            }
            return map("code", 200, "msg", "success", "data", map("list", RemarkApi.page(rows, r.param("page"))));
        });

        s.route("/collectQuestionC/getUserCollectQuestionAnswer", r -> {
            String uid = r.param("user_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : RemarkApi.snapshot(st.table("collect_answers"))) {
                Map<String, Object> c = str(a.get("user_id")).equals(uid) ? collect(st, str(a.get("collect_question_id"))) : null;
                if (c != null) {
                    rows.add(0, map("collect_question_id", RemarkApi.toInt(c.get("collect_question_id")),
                            "title", c.get("title"), "collect_money", c.get("collect_money"),
                            "collect_question_status", c.get("status"), "collect_question_is_banned", 1,
                            "is_read", 0, "is_banned", 1, "ctime", a.get("ctime")));
                }
            }
            return map("code", 200, "msg", "success", "data", map("list", RemarkApi.page(rows, r.param("page"))));
        });

        // ---------------------------------------------------------------- a group's hot lists
        // type 1: questions asked in the group, 2: remarks, 3: disclosures
        RemarkApi.routeIfAbsent(s, "/group/getGroupQuestionList", r -> {
            String gid = RemarkApi.nullToEmpty(r.param("group_id"));
            String type = RemarkApi.isEmpty(r.param("type")) ? "1" : r.param("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("1".equals(type)) {
                for (Map<String, Object> q : RemarkApi.snapshot(st.table("questions"))) {
                    if (gid.equals(str(q.get("group_id"))) && Boolean.TRUE.equals(q.get("paid")) && !Boolean.TRUE.equals(q.get("deleted"))) {
                        rows.add(0, map("question_id", str(q.get("question_id")), "title", q.get("title"),
                                "money", q.get("money"), "question_img", q.get("question_img"),
                                "question_looks_num", str(q.get("looks")), "question_shares_num", "0", "status", q.get("status")));
                    }
                }
            } else if ("2".equals(type)) {
                for (Map<String, Object> m : RemarkApi.snapshot(st.table("remarks"))) {
                    if (gid.equals(str(m.get("group_id")))) {
                        rows.add(0, map("remark_id", RemarkApi.toInt(m.get("remark_id")), "group_id", gid,
                                "group_name", RemarkApi.group(st, gid).get("group_name"), "title", RemarkApi.nullToEmpty(str(m.get("title"))),
                                "remark", RemarkApi.nullToEmpty(str(m.get("remark"))), "img_url", RemarkApi.nullToEmpty(str(m.get("img_url"))),
                                "remark_looks_num", RemarkApi.toInt(RemarkApi.first(m.get("remark_looks_num"), m.get("looks"))),
                                "agree_num", RemarkApi.toInt(m.get("agree_num"))));
                    }
                }
            } else {
                for (Map<String, Object> d : RemarkApi.snapshot(st.table("disclosures"))) {
                    if (gid.equals(str(d.get("group_id")))) {
                        rows.add(0, map("disclosure_id", RemarkApi.toInt(d.get("disclosure_id")), "group_id", gid,
                                "group_name", RemarkApi.group(st, gid).get("group_name"), "detail", d.get("detail"),
                                "money", d.get("money"), "blur_img_url", d.get("blur_img_url"),
                                "disclosure_looks_num", RemarkApi.toInt(RemarkApi.first(d.get("disclosure_looks_num"), d.get("looks"))),
                                "agree_num", RemarkApi.toInt(d.get("agree_num"))));
                    }
                }
            }
            List<Map<String, Object>> page = RemarkApi.page(rows, r.param("page"));
            String key = "1".equals(type) ? "question_data" : "2".equals(type) ? "remark_data" : "disclosure_data";
            return map("code", 200, "msg", "success", "data", map("count_num", rows.size(), key, page));
        });

        // ---------------------------------------------------------------- IM checks
        // unread messages of a question, collect question or reservation chat are read by to_id
        RemarkApi.routeIfAbsent(s, "/im/MessageRead", r -> {
            String qid = RemarkApi.first(r.param("question_id"), r.param("collect_question_id"));
            String from = r.param("from_id");
            if (!RemarkApi.isEmpty(r.param("reservation_id"))) {
                ReservationApi.messageRead(st, r);
            } else if (!RemarkApi.isEmpty(r.param("question_id"))) {
                Map<String, Object> a = answer(st, qid, from);
                if (a != null) {
                    a.put("message_nums", 0);
                }
            } else if (!RemarkApi.isEmpty(r.param("collect_question_id"))) {
                Map<String, Object> a = collectAnswer(st, qid, from);
                if (a != null) {
                    a.put("message_nums", 0);
                }
            }
            return map("code", 200, "msg", "success");
        });
        // text check before sending: a word of table "sensitive_words" is refused
        RemarkApi.routeIfAbsent(s, "/im/checkGroupIm", r -> {
            String message = RemarkApi.nullToEmpty(r.param("message"));
            for (Map<String, Object> w : RemarkApi.snapshot(st.table("sensitive_words"))) {
                String word = str(w.get("word"));
                if (!word.isEmpty() && message.contains(word)) {
                    return map("code", 90005, "msg", "消息包含敏感词，请修改后发送");
                }
            }
            return map("code", 200, "msg", "success");
        });
        // type 0: not banned, 1: muted for banned_time seconds, 2: banned (table "banned_users")
        RemarkApi.routeIfAbsent(s, "/im/imUserBanned", r -> {
            Map<String, Object> b = st.find("banned_users", "user_id", r.param("user_id"));
            int type = b == null ? 0 : RemarkApi.toInt(RemarkApi.first(b.get("type"), 2));
            return map("code", 200, "msg", "success", "data",
                    map("type", type, "banned_time", b == null ? 0 : RemarkApi.toInt(b.get("banned_time"))));
        });
    }

    // ---------------------------------------------------------------- asking

    /**
     * pay_type 1: balance (and tokens, 10 yuan each) cover the reward and are taken now;
     * 2: all by WeChat Pay; 3: balance plus WeChat Pay. 2 and 3 leave the question unpaid behind an
     * order that WeChat Pay never completes, so it is listed nowhere.
     */
    private static Map<String, Object> ask(Store st, Request r, boolean isCollect) {
        String uid = RemarkApi.first(r.param("user_id"), r.userId());
        String title = RemarkApi.nullToEmpty(r.param("title")).trim();
        String moneyText = isCollect ? r.param("collect_money") : r.param("money");
        if (RemarkApi.isEmpty(uid) || title.isEmpty() || RemarkApi.isEmpty(moneyText)) {
            return map("code", 10001, "msg", "参数错误");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(moneyText).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return map("code", 10001, "msg", "参数错误");
        }
        int collectNum = isCollect ? RemarkApi.toInt(r.param("collect_num")) : 1;
        if (money.compareTo(BigDecimal.valueOf(collectNum)) < 0 || collectNum < 1) {
            return map("code", 10002, "msg", "悬赏金额过低");
        }
        String payType = RemarkApi.isEmpty(r.param("pay_type")) ? "2" : r.param("pay_type");
        BigDecimal balanceUsed = decimal(r.param("balance"));
        BigDecimal cards = decimal(r.param("card"));
        List<String> img = RemarkApi.split(r.param("img"));
        long id = st.nextId();
        Map<String, Object> row;
        synchronized (st) {
            boolean paid = false;
            if ("1".equals(payType)) {
                BigDecimal own = WalletApi.balance(st, uid, WalletApi.MONEY);
                BigDecimal ownCards = WalletApi.balance(st, uid, WalletApi.CARD);
                if (balanceUsed.compareTo(own) > 0 || cards.compareTo(ownCards) > 0
                        || balanceUsed.add(cards.multiply(BigDecimal.TEN)).compareTo(money.subtract(new BigDecimal("0.01"))) < 0) {
                    return map("code", 110007, "msg", "余额不足");
                }
                String what = isCollect ? "征集提问" : "提问悬赏";
                if (balanceUsed.signum() > 0) {
                    WalletApi.addRecord(st, uid, WalletApi.MONEY, what, "-", balanceUsed.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
                if (cards.signum() > 0) {
                    WalletApi.addRecord(st, uid, WalletApi.CARD, what, "-", cards.toBigInteger().toString());
                }
                paid = true;
            }
            if (isCollect) {
                row = map("collect_question_id", id, "user_id", uid, "title", title, "detail", RemarkApi.nullToEmpty(r.param("detail")),
                        "collect_money", money.toPlainString(), "collect_num", collectNum, "status", 1,
                        "is_anonym", RemarkApi.toInt(r.param("is_anonym")), "is_show", RemarkApi.toInt(r.param("is_show")),
                        "img", img, "url", RemarkApi.nullToEmpty(r.param("url")), "group_id", RemarkApi.nullToEmpty(r.param("group_id")),
                        "ctime", RemarkApi.now(), "paid", paid, "looks", 0);
                st.table("collect_questions").add(row);
            } else {
                row = map("question_id", id, "user_id", uid, "title", title, "detail", RemarkApi.nullToEmpty(r.param("detail")),
                        "money", money.toPlainString(), "img", img, "question_img", img.isEmpty() ? "" : img.get(0),
                        "status", 0, "is_show", RemarkApi.toInt(r.param("is_show")), "is_open", RemarkApi.toInt(r.param("is_open")),
                        "is_anonym", RemarkApi.toInt(r.param("is_anonym")), "group_id", RemarkApi.nullToEmpty(r.param("group_id")),
                        "ctime", RemarkApi.now(), "paid", paid, "looks", 0, "deleted", false);
                st.table("questions").add(row);
            }
        }
        String orderNo = "";
        if (!"1".equals(payType)) {
            orderNo = "Q" + System.currentTimeMillis() + id;
            BigDecimal fee = "3".equals(payType) ? money.subtract(balanceUsed) : money;
            st.table("orders").add(map("order_no", orderNo, "user_id", uid, "what", isCollect ? "collect_question" : "question",
                    "total_fee", fee.toPlainString(), "paid", false, "target_id", id));
        }
        return map("code", 200, "msg", "success", "data",
                map(isCollect ? "collect_question_id" : "question_id", id, "order_no", orderNo));
    }

    /**
     * onlyUnanswered (stop the reward): refused once somebody answered. Either way a paid reward
     * goes back to the asker's balance.
     */
    private static Map<String, Object> closeQuestion(Store st, Map<String, Object> q, boolean onlyUnanswered) {
        if (q == null) {
            return map("code", 20002, "msg", "问题不存在");
        }
        synchronized (st) {
            if (!open(q)) {
                return map("code", 30001, "msg", "问题已结束");
            }
            if (onlyUnanswered && !answers(st, q.get("question_id")).isEmpty()) {
                return map("code", 30002, "msg", "已有人回答，无法停止悬赏");
            }
            if (Boolean.TRUE.equals(q.get("paid"))) {
                WalletApi.addRecord(st, str(q.get("user_id")), WalletApi.MONEY, "悬赏退回", "+", str(q.get("money")));
            }
            for (Map<String, Object> a : answers(st, q.get("question_id"))) {
                a.put("is_solve", 3);
            }
            q.put("status", 3);
        }
        return map("code", 200, "msg", "success");
    }

    // ---------------------------------------------------------------- lookups

    static Map<String, Object> question(Store st, String id) {
        Map<String, Object> q = RemarkApi.isEmpty(id) ? null : st.find("questions", "question_id", id);
        return q == null || Boolean.TRUE.equals(q.get("deleted")) ? null : q;
    }

    private static boolean open(Map<String, Object> q) {
        int status = RemarkApi.toInt(q.get("status"));
        return status == 0 || status == 1;
    }

    private static List<Map<String, Object>> answers(Store st, Object questionId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : RemarkApi.snapshot(st.table("answers"))) {
            if (str(a.get("question_id")).equals(str(questionId))) {
                out.add(a);
            }
        }
        return out;
    }

    private static Map<String, Object> answer(Store st, Object questionId, String userId) {
        for (Map<String, Object> a : answers(st, questionId)) {
            if (str(a.get("user_id")).equals(userId)) {
                return a;
            }
        }
        return null;
    }

    private static int unread(Store st, Object questionId) {
        int n = 0;
        for (Map<String, Object> a : answers(st, questionId)) {
            n += RemarkApi.toInt(a.get("message_nums"));
        }
        return n;
    }

    private static boolean forwarded(Store st, String uid, Object questionId) {
        for (Map<String, Object> t : RemarkApi.snapshot(st.table("transmits"))) {
            if (str(t.get("transponder_id")).equals(uid) && str(t.get("question_id")).equals(str(questionId))) {
                return true;
            }
        }
        return false;
    }

    /** Messages between a and b on one question, oldest first, with the sender's name and avatar. */
    private static List<Object> chat(Store st, String questionId, String a, String b) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : RemarkApi.snapshot(st.table("question_messages"))) {
            String from = str(m.get("from_id"));
            String to = str(m.get("to_id"));
            if (str(m.get("question_id")).equals(questionId)
                    && ((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a)))) {
                Map<String, Object> u = RemarkApi.user(st, from);
                out.add(map("id", RemarkApi.toInt(m.get("id")), "from_id", RemarkApi.toInt(from), "to_id", RemarkApi.toInt(to),
                        "from_id_nickname", u.get("nickname"), "from_id_avatar_url", u.get("avatar_url"),
                        "type", m.get("type"), "message", m.get("message"), "second", m.get("second"),
                        "ctime", m.get("ctime"), "msg_seq", m.get("msg_seq")));
            }
        }
        return out;
    }

    private static Map<String, Object> collect(Store st, String id) {
        return RemarkApi.isEmpty(id) ? null : st.find("collect_questions", "collect_question_id", id);
    }

    static List<Map<String, Object>> collectAnswers(Store st, Object id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : RemarkApi.snapshot(st.table("collect_answers"))) {
            if (str(a.get("collect_question_id")).equals(str(id))) {
                out.add(a);
            }
        }
        return out;
    }

    private static Map<String, Object> collectAnswer(Store st, Object id, String userId) {
        for (Map<String, Object> a : collectAnswers(st, id)) {
            if (str(a.get("user_id")).equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /** Collect chat between asker and answerer (table "collect_messages"), a page older than before. */
    private static List<Object> collectChat(Store st, String id, String uid, String aid, long before) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : RemarkApi.snapshot(st.table("collect_messages"))) {
            String from = str(m.get("from_id"));
            String to = str(m.get("to_id"));
            if (str(m.get("collect_question_id")).equals(id) && (before == 0 || RemarkApi.num(m.get("id")) < before)
                    && Arrays.asList(uid, aid).contains(from) && Arrays.asList(uid, aid).contains(to)) {
                Map<String, Object> u = RemarkApi.user(st, from);
                out.add(map("id", RemarkApi.toInt(m.get("id")), "from_id", RemarkApi.toInt(from), "to_id", RemarkApi.toInt(to),
                        "from_id_nickname", u.get("nickname"), "from_id_avatar_url", u.get("avatar_url"),
                        "type", m.get("type"), "message", m.get("message"), "second", 0, "msg_seq", str(m.get("id"))));
            }
        }
        return out;
    }

    /**
     * One IM message of a collect chat (content, "CollectQuestion", the question JSON), as the IM
     * server hands it over (MessageApi's recorder), into "collect_messages"; an answerer's also
     * into their answer row, as the last message of the asker's answer list.
     */
    static void collectMessage(Store st, String peer, String sender, com.tencent.imsdk.TIMMessage m) {
        if (m.getElementCount() < 3 || !(m.getElement(1) instanceof com.tencent.imsdk.TIMTextElem)
                || !"CollectQuestion".equals(((com.tencent.imsdk.TIMTextElem) m.getElement(1)).getText())) {
            return;
        }
        Map<?, ?> json = new com.google.gson.Gson().fromJson(((com.tencent.imsdk.TIMTextElem) m.getElement(2)).getText(), Map.class);
        Map<String, Object> c = collect(st, str(json.get("collectQuestionId")));
        if (c == null) {
            return;
        }
        com.tencent.imsdk.TIMElem e = m.getElement(0);
        String type = "TIMTextElem", message;
        if (e instanceof com.tencent.imsdk.TIMTextElem) {
            message = ((com.tencent.imsdk.TIMTextElem) e).getText();
        } else if (e instanceof com.tencent.imsdk.TIMImageElem) {
            type = "TIMImageElem";
            message = ((com.tencent.imsdk.TIMImageElem) e).getPath();
        } else {
            type = "TIMSoundElem";
            message = ((com.tencent.imsdk.TIMSoundElem) e).getPath();
        }
        String id = str(c.get("collect_question_id"));
        st.table("collect_messages").add(map("id", st.nextId(), "collect_question_id", id, "from_id", sender,
                "to_id", peer, "type", type, "message", message));
        Map<String, Object> a = collectAnswer(st, id, sender);
        if (a != null) {
            a.put("message", lastCollectMessage(st, id, sender));
            a.put("message_nums", RemarkApi.toInt(a.get("message_nums")) + 1);
            a.put("ctime", RemarkApi.now());
        }
    }

    /** The list line of the answerer's last collect chat message ("" before any). */
    private static String lastCollectMessage(Store st, String id, String answerer) {
        String last = "";
        for (Map<String, Object> m : RemarkApi.snapshot(st.table("collect_messages"))) {
            if (str(m.get("collect_question_id")).equals(id) && str(m.get("from_id")).equals(answerer)) {
                last = "TIMTextElem".equals(m.get("type")) ? str(m.get("message")) : "TIMImageElem".equals(m.get("type")) ? "[图片]" : "[语音]";
            }
        }
        return last;
    }

    private static BigDecimal decimal(String s) {
        try {
            return RemarkApi.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
