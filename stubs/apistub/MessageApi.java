// API stand-in: the app server's message paths, answered in memory (see ApiServer).
// Group chat history and membership, card data for cards sent into a chat, recall, the text check
// and mute state before sending, notifications, customer-service and owner chat history, IM login.
// Tables written: "group_messages" (group_id, msg_seq, from_id, type, message, nickname,
// avatar_url, ctime, plus the card fields of GroupChatRecordBean's GroupMessageDataBean),
// "group_members" (group_id, user_id, ctime, shield, is_top), "group_add_informs" (group_id,
// user_id, last: the last row of "group_members" already told to that user). Read: "groups" (group_id,
// user_id/owner_id, join_type, join_money, group_join_question_data, max_num), "users",
// "questions", "collect_questions" (QuestionApi), "remarks", "disclosures" (RemarkApi),
// "reservations" (ReservationApi), "banned_users" (user_id, type 1 muted / 2 banned,
// banned_time), "sensitive_words" (word), "informs" (id, user_id + NotificationMessageBean's
// InformDataBean fields), "customer_messages" (user_id, from_id, to_id, type, message, ctime),
// "owner_messages" (id, from_id, to_id + OwnerChatBean.DataBean's fields). Group, Topic and
// customer-service messages the IM stand-in accepts are written to "group_messages",
// "group_topics" (group_id, from_id, msg_seq, message, discuss_count) and "customer_messages";
// collect-question chat messages go to QuestionApi's "collect_messages", reservation chat
// messages to ReservationApi's "reservation_messages".
package apistub;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apistub.Store.map;

public final class MessageApi {
    private MessageApi() {
    }

    /** Messages of a group in msg_seq order; seq is a number kept as a string, as the app parses it. */
    static List<Map<String, Object>> groupMessages(Store st, String groupId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows(st, "group_messages")) {
            if (same(m.get("group_id"), groupId)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> toLong(m.get("msg_seq"))));
        return out;
    }

    /** Adds a message to a group's history (the IM server's record of what was sent). */
    public static Map<String, Object> addGroupMessage(Store st, String groupId, String fromId, String type, String message) {
        Map<String, Object> u = st.find("users", "user_id", fromId);
        Map<String, Object> row = map("group_id", groupId, "msg_seq", String.valueOf(st.nextId()),
                "from_id", toLong(fromId), "type", type, "message", message,
                "nickname", u == null ? "" : str(u.get("nickname")),
                "avatar_url", u == null ? "" : str(first(u.get("avatar_url"), u.get("head_img"))),
                "ctime", System.currentTimeMillis() / 1000, "agree", 0, "is_del", 0);
        st.table("group_messages").add(row);
        return row;
    }

    static Map<String, Object> member(Store st, String groupId, String userId) {
        for (Map<String, Object> m : rows(st, "group_members")) {
            if (same(m.get("group_id"), groupId) && same(m.get("user_id"), userId)) {
                return m;
            }
        }
        return null;
    }

    static int memberCount(Store st, String groupId) {
        int n = 0;
        for (Map<String, Object> m : rows(st, "group_members")) {
            if (same(m.get("group_id"), groupId)) {
                n++;
            }
        }
        return n;
    }

    public static void register(ApiServer s) {
        final Store st = s.store;

        // the history is what the IM accepts (the IM server tells the app server): a group message
        // is a row of "group_messages" whose msg_seq is the message's seq, a Topic (its text also the
        // row's top_message) also a topic of "group_topics"; a customer-service message a row of
        // "customer_messages"; a reservation chat message a row of "reservation_messages". Likes and
        // recalls only mark another message (a recall is kept by /im/groupMessageWithdraw).
        TIMManager.getInstance().setMessageRecorder((type, peer, sender, msg) -> {
            String body = text(msg.getElement(0));
            String kind = text(msg.getElement(1));
            if (type == TIMConversationType.Group && !"Agree".equals(kind) && !"CancelAgree".equals(kind) && !"Revoke".equals(kind)) {
                Map<String, Object> row = addGroupMessage(st, peer, sender, kind, body);
                if ("Topic".equals(kind)) {
                    row.put("top_message", body);
                    st.table("group_topics").add(map("group_id", peer, "from_id", toLong(sender), "msg_seq", row.get("msg_seq"),
                            "message", body, "discuss_count", 0));
                }
                return toLong(row.get("msg_seq"));
            }
            if (type == TIMConversationType.C2C && "CollectQuestion".equals(kind)) {
                QuestionApi.collectMessage(st, peer, sender, msg);
            }
            if (type == TIMConversationType.C2C && "Reservation".equals(kind)) {
                String user = TIMManager.getInstance().getLoginUser();
                ReservationApi.reservationMessage(st, sender.equals(user) ? peer : user, sender, msg);
            }
            if (type == TIMConversationType.C2C && "CustomerService".equals(kind)) {
                String user = TIMManager.getInstance().getLoginUser();
                st.table("customer_messages").add(map("user_id", user, "from_id", toLong(sender),
                        "to_id", toLong(sender.equals(user) ? peer : user),
                        "type", msg.getElement(0) instanceof TIMImageElem ? "TIMImageElem" : "TIMTextElem",
                        "message", body, "ctime", System.currentTimeMillis() / 1000));
            }
            return 0;
        });

        // type 1: a page of history, newest last; nextReqMessageID 0 is the newest page, otherwise
        // the messages before that seq (orderBy ASC: the ones after it). type 4: from msg_seq on.
        // A card's rows carry its fields as they are now (historyCard), as the server serves them.
        // A group with no messages at all answers 20002 with only its owner (no list: the chat
        // then starts its list empty).
        s.route("/group/getGroupMessage", r -> {
            String groupId = r.param("group_id");
            List<Map<String, Object>> all = groupMessages(st, groupId);
            int limit = isEmpty(r.param("limit")) ? 10 : (int) toLong(r.param("limit"));
            long start = toLong(r.param("nextReqMessageID"));
            List<Map<String, Object>> page = new ArrayList<>();
            if ("4".equals(r.param("type"))) {
                long from = toLong(r.param("msg_seq"));
                for (Map<String, Object> m : all) {
                    if (toLong(m.get("msg_seq")) >= from) {
                        page.add(m);
                    }
                }
            } else if ("ASC".equals(r.param("orderBy")) && start > 0) {
                for (Map<String, Object> m : all) {
                    if (toLong(m.get("msg_seq")) > start && page.size() < limit) {
                        page.add(m);
                    }
                }
            } else {
                List<Map<String, Object>> before = new ArrayList<>();
                for (Map<String, Object> m : all) {
                    if (start <= 0 || toLong(m.get("msg_seq")) < start) {
                        before.add(m);
                    }
                }
                page.addAll(before.subList(Math.max(0, before.size() - limit), before.size()));
            }
            for (Map<String, Object> m : page) {
                Map<String, Object> card = historyCard(st, str(m.get("type")), str(m.get("message")));
                if (card != null) {
                    m.putAll(card);
                }
            }
            Map<String, Object> g = st.find("groups", "group_id", groupId);
            Object owner = g == null ? 0 : toLong(first(g.get("owner_id"), g.get("user_id")));
            if (all.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据", "data", map("owner", owner));
            }
            return map("code", 200, "msg", "success", "data",
                    map("owner", owner, "count_num", all.size(), "group_message_data", page));
        });

        // 90003 already a member, 90007 full, 90004 not a member: the join rules
        s.route("/group/isAddGroup", r -> {
            String groupId = r.param("group_id");
            if (member(st, groupId, r.param("user_id")) != null) {
                return map("code", 90003, "msg", "已加入");
            }
            Map<String, Object> g = st.find("groups", "group_id", groupId);
            if (g != null && g.get("max_num") != null && memberCount(st, groupId) >= toLong(g.get("max_num"))) {
                return map("code", 90007, "msg", "社群人数已满");
            }
            Object questions = g == null ? null : g.get("group_join_question_data");
            return map("code", 90004, "msg", "未加入", "data", map(
                    "join_type", g == null ? 0 : toLong(g.get("join_type")),
                    "join_money", g == null ? "0" : str(first(g.get("join_money"), "0")),
                    "group_join_question_data", questions == null ? new ArrayList<>() : questions));
        });

        // joins directly (a group whose join_type is 1 or 2 needs its questions or payment first)
        s.route("/group/addGroupUser", r -> {
            String groupId = r.param("group_id");
            String userId = first(r.param("user_id"), r.userId());
            if (isEmpty(groupId) || isEmpty(userId)) {
                return map("code", 10001, "msg", "参数错误");
            }
            if (member(st, groupId, userId) != null) {
                return map("code", 90002, "msg", "已在群中");
            }
            Map<String, Object> g = st.find("groups", "group_id", groupId);
            if (g != null && toLong(g.get("join_type")) != 0) {
                return map("code", 90001, "msg", "请按入群方式申请");
            }
            if (g != null && g.get("max_num") != null && memberCount(st, groupId) >= toLong(g.get("max_num"))) {
                return map("code", 90007, "msg", "社群人数已满");
            }
            st.table("group_members").add(map("group_id", groupId, "user_id", userId,
                    "ctime", System.currentTimeMillis() / 1000, "shield", 0, "is_top", 0, "contribute", 0));
            return map("code", 200, "msg", "success");
        });

        // names of the members who joined since this user last asked (not the user itself); members
        // are rows of "group_members" in the order they joined, the cursor is the last row told
        s.route("/group/getGroupAddUserInform", r -> {
            String groupId = r.param("group_id");
            String userId = r.param("user_id");
            Map<String, Object> cursor = null;
            for (Map<String, Object> c : rows(st, "group_add_informs")) {
                if (same(c.get("group_id"), groupId) && same(c.get("user_id"), userId)) {
                    cursor = c;
                }
            }
            List<Map<String, Object>> members = rows(st, "group_members");
            long last = cursor == null ? -1 : toLong(cursor.get("last"));
            if (cursor == null) {
                for (int i = 0; i < members.size(); i++) {
                    if (same(members.get(i).get("group_id"), groupId) && same(members.get(i).get("user_id"), userId)) {
                        last = i;
                    }
                }
            }
            List<String> names = new ArrayList<>();
            if (last >= 0) {
                for (int i = (int) last + 1; i < members.size(); i++) {
                    Map<String, Object> m = members.get(i);
                    if (same(m.get("group_id"), groupId) && !same(m.get("user_id"), userId)) {
                        Map<String, Object> u = st.find("users", "user_id", m.get("user_id"));
                        names.add(u == null ? str(m.get("user_id")) : str(u.get("nickname")));
                    }
                }
                if (cursor == null) {
                    st.table("group_add_informs").add(map("group_id", groupId, "user_id", userId, "last", members.size() - 1));
                } else {
                    cursor.put("last", members.size() - 1);
                }
            }
            return map("code", 200, "msg", "success", "data", map("user_name", names));
        });

        s.route("/group/getGroupImShield", r -> {
            Map<String, Object> m = member(st, r.param("group_id"), r.param("user_id"));
            return map("code", 200, "msg", "success", "data", map(
                    "shield", m == null ? 0 : toLong(m.get("shield")), "is_top", m == null ? 0 : toLong(m.get("is_top"))));
        });

        s.route("/group/getGroupUserData", r -> {
            Map<String, Object> u = st.find("users", "user_id", r.param("user_id"));
            if (u == null) {
                return map("code", 10002, "msg", "用户不存在");
            }
            return map("code", 200, "msg", "success", "data", map("user_id", u.get("user_id"),
                    "nickname", str(u.get("nickname")), "avatar_url", str(first(u.get("avatar_url"), u.get("head_img")))));
        });

        // card data for a card sent into a chat, read from the tables the cards were created in
        s.route("/group/getShareCardData", r -> cardAnswer(cardData(st, "ShareCard", r.param("question_id")), "问题不存在"));
        s.route("/group/getRemarkdata", r -> cardAnswer(cardData(st, "Remark", r.param("remark_id")), "点评不存在"));
        s.route("/group/getDisclosureData", r -> cardAnswer(cardData(st, "Disclosure", r.param("disclosure_id")), "报料不存在"));
        s.route("/group/getCollectQuestionData", r -> cardAnswer(cardData(st, "CollectQuestion", r.param("collect_question_id")), "征集不存在"));
        s.route("/group/getReservationData", r -> cardAnswer(cardData(st, "Reservation", r.param("reservation_id")), "预约卡片不存在"));

        // recall: type 1 by the group owner, 2 by the sender (within the time the app allows)
        s.route("/im/groupMessageWithdraw", r -> {
            String groupId = r.param("group_id");
            String userId = r.param("user_id");
            for (Map<String, Object> m : groupMessages(st, groupId)) {
                if (same(m.get("msg_seq"), r.param("msg_seq"))) {
                    Map<String, Object> g = st.find("groups", "group_id", groupId);
                    boolean owner = g != null && same(first(g.get("owner_id"), g.get("user_id")), userId);
                    if (!same(m.get("from_id"), userId) && !owner) {
                        return map("code", 10003, "msg", "无权撤回");
                    }
                    Map<String, Object> u = st.find("users", "user_id", userId);
                    m.put("type", "Revoke");
                    m.put("recallType", r.param("type"));
                    m.put("recallName", u == null ? "" : str(u.get("nickname")));
                    m.put("byRecallName", str(m.get("nickname")));
                    m.put("byRecallUserId", str(m.get("from_id")));
                    m.put("byRecallMessageSeq", str(m.get("msg_seq")));
                    return map("code", 200, "msg", "success");
                }
            }
            // a message only the IM side knows: the recall goes through all the same
            return map("code", 200, "msg", "success");
        });

        // before sending: muted users get 90006 with the seconds left, a word of "sensitive_words" 90005
        s.route("/im/checkGroupIm", r -> {
            Map<String, Object> b = st.find("banned_users", "user_id", r.param("user_id"));
            if (b != null && toLong(first(b.get("type"), 2)) == 1) {
                return map("code", 90006, "msg", "您已被禁言", "data", map("banned_time", str(first(b.get("banned_time"), 0))));
            }
            String message = str(r.param("message"));
            for (Map<String, Object> w : rows(st, "sensitive_words")) {
                String word = str(w.get("word"));
                if (!word.isEmpty() && message.contains(word)) {
                    return map("code", 90005, "msg", "消息包含敏感词，请修改后发送");
                }
            }
            return map("code", 200, "msg", "success");
        });
        // type 0: not banned, 1: muted for banned_time seconds, 2: banned
        s.route("/im/imUserBanned", r -> {
            Map<String, Object> b = st.find("banned_users", "user_id", r.param("user_id"));
            return map("code", 200, "msg", "success", "data", map(
                    "type", b == null ? 0 : toLong(first(b.get("type"), 2)),
                    "banned_time", b == null ? 0 : toLong(b.get("banned_time"))));
        });

        // the IM account is the user id; the signature is only checked by the IM stand-in's login
        s.route("/im/login", r -> {
            String imId = r.param("im_id");
            if (isEmpty(imId)) {
                return map("code", 10001, "msg", "参数错误");
            }
            return map("code", 200, "msg", "success", "data",
                    map("sdkAppid", "1400000000", "userSig", "sig-" + imId, "im_id", imId));
        });

        // notifications of a user, newest last; nextReqMessageID 0 the newest page, else the ones before that id
        s.route("/im/InformList", r -> {
            String userId = r.param("user_id");
            long before = toLong(r.param("nextReqMessageID"));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> i : rows(st, "informs")) {
                if (same(i.get("user_id"), userId) && (before <= 0 || toLong(i.get("id")) < before)) {
                    mine.add(i);
                }
            }
            if (mine.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            mine.sort(Comparator.comparingLong(i -> toLong(i.get("id"))));
            int total = 0;
            for (Map<String, Object> i : rows(st, "informs")) {
                if (same(i.get("user_id"), userId)) {
                    total++;
                }
            }
            return map("code", 200, "msg", "success", "data", map("count", total,
                    "inform_data", mine.subList(Math.max(0, mine.size() - 10), mine.size())));
        });

        // customer-service history of a user, oldest first; message_time: only the ones before it
        s.route("/im/getCustomerServiceMessage", r -> {
            String userId = r.param("user_id");
            long before = toLong(r.param("message_time"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : rows(st, "customer_messages")) {
                if (same(m.get("user_id"), userId) && (before <= 0 || toLong(m.get("ctime")) < before)) {
                    out.add(m);
                }
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            out.sort(Comparator.comparingLong(m -> toLong(m.get("ctime"))));
            return map("code", 200, "msg", "success", "data",
                    map("message_data", out.subList(Math.max(0, out.size() - 20), out.size())));
        });

        // chat between a user (uid) and a group owner (aid), oldest first; nextReqMessageID: before that id
        s.route("/im/getOwnerChatMessage", r -> {
            String uid = r.param("uid");
            String aid = r.param("aid");
            long before = toLong(r.param("nextReqMessageID"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : rows(st, "owner_messages")) {
                boolean between = (same(m.get("from_id"), uid) && same(m.get("to_id"), aid))
                        || (same(m.get("from_id"), aid) && same(m.get("to_id"), uid));
                if (between && (before <= 0 || toLong(m.get("id")) < before)) {
                    out.add(m);
                }
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            out.sort(Comparator.comparingLong(m -> toLong(m.get("id"))));
            return map("code", 200, "msg", "success", "data", out.subList(Math.max(0, out.size() - 20), out.size()));
        });
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> cardAnswer(Map<String, Object> data, String missing) {
        return data == null ? map("code", 10002, "msg", missing) : map("code", 200, "msg", "success", "data", data);
    }

    /** The fields a card of this message type shows, from the row its id names; null when there is none. */
    static Map<String, Object> cardData(Store st, String type, String id) {
        if ("ShareCard".equals(type)) {
            Map<String, Object> q = st.find("questions", "question_id", id);
            return q == null ? null : map("question_money", str(q.get("money")),
                    "question_title", str(q.get("title")), "question_img", str(q.get("question_img")),
                    "question_looks_num", toLong(q.get("looks")), "question_solve_num", 0);
        }
        if ("Remark".equals(type)) {
            Map<String, Object> m = st.find("remarks", "remark_id", id);
            return m == null ? null : map("url", str(m.get("url")),
                    "remark", str(m.get("remark")), "title", str(m.get("title")), "img_url", str(m.get("img_url")),
                    "remark_looks_num", toLong(m.get("looks")), "agree_num", toLong(m.get("agree_num")));
        }
        if ("Disclosure".equals(type)) {
            Map<String, Object> d = st.find("disclosures", "disclosure_id", id);
            return d == null ? null : map("disclosure_detail", str(d.get("detail")),
                    "blur_img_url", str(d.get("blur_img_url")), "disclosure_looks_num", toLong(d.get("looks")),
                    "disclosure_agree_num", toLong(d.get("agree_num")));
        }
        if ("CollectQuestion".equals(type)) {
            Map<String, Object> c = st.find("collect_questions", "collect_question_id", id);
            if (c == null) {
                return null;
            }
            Object img = c.get("img");
            String firstImg = img instanceof List && !((List<?>) img).isEmpty() ? str(((List<?>) img).get(0)) : "";
            return map("title", str(c.get("title")),
                    "collect_money", str(c.get("collect_money")), "collect_num", str(c.get("collect_num")),
                    "collect_question_collect_num", String.valueOf(QuestionApi.collectAnswers(st, id).size()),
                    "collect_question_img", firstImg);
        }
        if ("Reservation".equals(type)) {
            Map<String, Object> v = st.find("reservations", "reservation_id", id);
            if (v == null) {
                return null;
            }
            int buys = 0;
            for (Map<String, Object> b : rows(st, "reservation_buys")) {
                if (same(b.get("reservation_id"), v.get("reservation_id"))) {
                    buys++;
                }
            }
            return map("title", str(v.get("title")),
                    "detail", str(v.get("detail")), "money", str(v.get("money")), "reservation_buy_num", buys,
                    "reservation_looks_num", toLong(v.get("looks")), "deduction_money", str(v.get("deduction_money")),
                    "reservation_favorable_comment", "100%");
        }
        return null;
    }

    /**
     * A card as a history row carries it: cardData's fields, a reservation's under reservation_*,
     * a remark's kind and picture as the sender's card has them, collect_num a number.
     */
    static Map<String, Object> historyCard(Store st, String type, String id) {
        Map<String, Object> c = cardData(st, type, id);
        if (c == null) {
            return null;
        }
        if ("Reservation".equals(type)) {
            for (String k : new String[]{"title", "detail", "money", "deduction_money"}) {
                c.put("reservation_" + k, c.remove(k));
            }
        }
        if ("Remark".equals(type)) {
            Map<String, Object> m = st.find("remarks", "remark_id", id);
            c.put("remark_type", toLong(m.get("remark_type")));
            // a share (remark_type 2) is sent as an idea with its first picture
            c.put("remarkLinkImg", c.get("remark_type").equals(2L) ? RemarkApi.firstOf(str(m.get("remark_img_url"))) : c.get("img_url"));
        }
        if ("CollectQuestion".equals(type)) {
            c.put("collect_num", toLong(c.get("collect_num")));
        }
        return c;
    }

    /** The text of a text element, the picture of an image element. */
    static String text(TIMElem e) {
        return e instanceof TIMTextElem ? ((TIMTextElem) e).getText() : e instanceof TIMImageElem ? ((TIMImageElem) e).getPath() : "";
    }

    static List<Map<String, Object>> rows(Store st, String table) {
        List<Map<String, Object>> t = st.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    static long toLong(Object o) {
        try {
            return o == null ? 0 : new java.math.BigDecimal(str(o).trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    @SafeVarargs
    static <T> T first(T... values) {
        for (T v : values) {
            if (v != null && !"".equals(v)) {
                return v;
            }
        }
        return null;
    }
}
