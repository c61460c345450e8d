// API stand-in: the app server's reservation paths, answered in memory (see ApiServer).
// Reservation cards (table "reservations"), their bookings ("reservation_buys", one row per buyer
// and card), unpaid WeChat Pay orders ("reservation_orders") and the messages between a card's
// publisher and a buyer ("reservation_messages": the booking note and the reservation chat the IM
// stand-in accepts, handed over by MessageApi's recorder).
package apistub;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistub.RemarkApi.first;
import static apistub.RemarkApi.isEmpty;
import static apistub.RemarkApi.nullToEmpty;
import static apistub.RemarkApi.page;
import static apistub.RemarkApi.snapshot;
import static apistub.RemarkApi.toInt;
import static apistub.Store.map;

public final class ReservationApi {
    private ReservationApi() {
    }

    // a booking's status, as the detail screen reads it
    static final int WAITING = 1, CONFIRMED = 2, FINISHED = 3, REFUSED = 5, STOPPED = 6;
    /** user_type of the card's publisher: the detail screen then shows the buyer list */
    static final int PUBLISHER = 3;

    public static void register(ApiServer s) {
        Store st = s.store;

        s.route("/reservation/addReservation", r -> {
            String uid = first(r.param("user_id"), r.userId());
            String[] required = {"title", "detail", "phone", "address", "money", "deduction_money", "group_id"};
            for (String k : required) {
                if (isEmpty(r.param(k))) {
                    return map("code", 10001, "msg", "参数错误: " + k);
                }
            }
            if (isEmpty(uid)) {
                return map("code", 10001, "msg", "参数错误");
            }
            long id = st.nextId();
            st.table("reservations").add(map("reservation_id", id, "user_id", uid,
                    "title", r.param("title"), "detail", r.param("detail"), "phone", r.param("phone"),
                    "address", r.param("address"), "lng", nullToEmpty(r.param("lng")), "lat", nullToEmpty(r.param("lat")),
                    "money", money(r.param("money")), "deduction_money", money(r.param("deduction_money")),
                    "group_id", r.param("group_id"), "ctime", RemarkApi.now(), "status", 1,
                    "looks", 0, "share_num", 0));
            return map("code", 200, "msg", "success", "data", map("reservation_id", id));
        });

        // the cards on sale in a group
        s.route("/reservation/getReservationList", r -> list(r, cards(st, c ->
                String.valueOf(c.get("group_id")).equals(r.param("group_id")) && toInt(c.get("status")) == 1), st, null));

        // the user's own cards on sale (to send one into a group)
        s.route("/reservation/getOwnerReservationList", r -> list(r, cards(st, c ->
                String.valueOf(c.get("user_id")).equals(uid(r)) && toInt(c.get("status")) == 1), st, null));

        // the user's own cards, on sale or not; is_read 1 when a buyer wrote something unread
        s.route("/reservation/getReservationManageList", r -> list(r, cards(st, c ->
                String.valueOf(c.get("user_id")).equals(uid(r))), st, "owner"));

        // the cards the user booked; status is the booking's
        s.route("/reservation/getUserReservation", r -> {
            String uid = uid(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> b : snapshot(st.table("reservation_buys"))) {
                if (String.valueOf(b.get("user_id")).equals(uid)) {
                    Map<String, Object> c = st.find("reservations", "reservation_id", b.get("reservation_id"));
                    if (c != null) {
                        mine.add(0, c);
                    }
                }
            }
            return list(r, mine, st, "buyer");
        });

        s.route("/reservation/getReservationDetail", r -> {
            Map<String, Object> c = st.find("reservations", "reservation_id", r.param("reservation_id"));
            if (c == null) {
                return map("code", 20002, "msg", "预约卡不存在");
            }
            synchronized (c) {
                c.put("looks", toInt(c.get("looks")) + 1);
            }
            String uid = uid(r);
            int userType;
            if (String.valueOf(c.get("user_id")).equals(uid)) {
                userType = PUBLISHER;
            } else {
                Map<String, Object> b = buy(st, c.get("reservation_id"), uid);
                userType = b == null ? 0 : toInt(b.get("status"));
            }
            int buyNum = 0;
            for (Map<String, Object> b : snapshot(st.table("reservation_buys"))) {
                if (String.valueOf(b.get("reservation_id")).equals(String.valueOf(c.get("reservation_id")))) {
                    buyNum++;
                }
            }
            Map<String, Object> user = RemarkApi.user(st, c.get("user_id"));
            String groupId = String.valueOf(c.get("group_id"));
            Map<String, Object> group = RemarkApi.group(st, groupId);
            List<Object> groupData = new ArrayList<>();
            groupData.add(map("group_id", groupId, "group_name", group.get("group_name"), "group_url", group.get("group_url")));
            return map("code", 200, "msg", "success", "data", map(
                    "reservation_id", c.get("reservation_id"), "user_id", toInt(c.get("user_id")),
                    "nickname", user.get("nickname"), "avatar_url", user.get("avatar_url"), "is_member", user.get("is_member"),
                    "user_type", userType,
                    "title", c.get("title"), "detail", c.get("detail"), "phone", c.get("phone"),
                    "address", c.get("address"), "lng", c.get("lng"), "lat", c.get("lat"),
                    "money", c.get("money"), "deduction_money", c.get("deduction_money"),
                    "status", c.get("status"), "is_banned", 1, "ctime", c.get("ctime"),
                    "reservation_looks_num", String.valueOf(c.get("looks")),
                    "buy_num", buyNum, "share_num", c.get("share_num"),
                    "group_id", groupId, "group_name", group.get("group_name"), "group_url", group.get("group_url"),
                    "group_user_count", group.get("group_user_count"), "group_data", groupData));
        });

        // type 1: paid wholly from the balance; 2: all by WeChat Pay; 3: balance plus WeChat Pay.
        // A WeChat Pay order stays unpaid (WeChat is absent), so it books nothing.
        s.route("/reservation/buyReservation", r -> {
            String uid = uid(r);
            Map<String, Object> c = st.find("reservations", "reservation_id", r.param("reservation_id"));
            if (c == null || isEmpty(uid) || isEmpty(r.param("user_name")) || isEmpty(r.param("user_phone"))) {
                return map("code", 10001, "msg", "参数错误");
            }
            if (toInt(c.get("status")) != 1) {
                return map("code", 10002, "msg", "该预约卡已下架");
            }
            if (String.valueOf(c.get("user_id")).equals(uid)) {
                return map("code", 10003, "msg", "不能预约自己的预约卡");
            }
            Map<String, Object> old = buy(st, c.get("reservation_id"), uid);
            if (old != null) {
                return map("code", 10004, "msg", "已预约");
            }
            String type = r.param("type");
            if ("1".equals(type)) {
                if (!RemarkApi.pay(st, uid, new BigDecimal(String.valueOf(c.get("money"))), "预约卡支付")) {
                    return map("code", 30001, "msg", "余额不足");
                }
                book(st, c, uid, r.param("user_name"), r.param("user_phone"), nullToEmpty(r.param("note")));
                return map("code", 200, "msg", "success", "data", map());
            }
            if ("2".equals(type) || "3".equals(type)) {
                String orderNo = "R" + st.nextId() + System.currentTimeMillis();
                st.table("reservation_orders").add(map("order_no", orderNo, "reservation_id", c.get("reservation_id"),
                        "user_id", uid, "paid", false));
                return map("code", 200, "msg", "success", "data", map("order_no", orderNo));
            }
            return map("code", 10001, "msg", "参数错误");
        });

        // the publisher's buyer list, newest message first, those older than message_ctime
        s.route("/reservation/getReservationBuyUserList", r -> {
            String rid = r.param("reservation_id");
            long before = isEmpty(r.param("message_ctime")) ? Long.MAX_VALUE : Long.parseLong(r.param("message_ctime").trim());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : snapshot(st.table("reservation_buys"))) {
                // a cursor at or past now is the first page: it takes this second's bookings too
                long ctime = ((Number) b.get("ctime")).longValue();
                if (String.valueOf(b.get("reservation_id")).equals(rid) && (ctime < before || before >= RemarkApi.now())) {
                    rows.add(b);
                }
            }
            rows.sort((a, b) -> Long.compare(((Number) b.get("ctime")).longValue(), ((Number) a.get("ctime")).longValue()));
            List<Map<String, Object>> page = rows.size() > RemarkApi.PAGE ? rows.subList(0, RemarkApi.PAGE) : rows;
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无数据");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : page) {
                Map<String, Object> u = RemarkApi.user(st, b.get("user_id"));
                out.add(map("user_id", toInt(b.get("user_id")), "nickname", first((String) u.get("nickname"), (String) b.get("user_name")),
                        "avatar_url", u.get("avatar_url"), "ctime", b.get("ctime"), "message", b.get("last_message"),
                        "message_nums", String.valueOf(b.get("owner_unread")), "status", b.get("status"),
                        "refund_reason", nullToEmpty((String) b.get("refund_reason"))));
            }
            return map("code", 200, "msg", "success", "data", map("reservation_buy_user_list", out));
        });

        // the messages between the publisher (uid) and a buyer (aid), oldest first; with a
        // nextReqMessageID other than 0, the page before that message
        s.route("/reservation/getReservationMessage", r -> {
            String rid = nullToEmpty(r.param("reservation_id")), a = nullToEmpty(r.param("uid")), b = nullToEmpty(r.param("aid"));
            long beforeId = isEmpty(r.param("nextReqMessageID")) ? 0 : Long.parseLong(r.param("nextReqMessageID").trim());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : snapshot(st.table("reservation_messages"))) {
                boolean pair = (a.equals(m.get("from_id")) && b.equals(m.get("to_id"))) || (b.equals(m.get("from_id")) && a.equals(m.get("to_id")));
                if (rid.equals(m.get("reservation_id")) && pair && (beforeId == 0 || ((Number) m.get("id")).longValue() < beforeId)) {
                    rows.add(m);
                }
            }
            int from = Math.max(0, rows.size() - 20);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : rows.subList(from, rows.size())) {
                Map<String, Object> u = RemarkApi.user(st, m.get("from_id"));
                out.add(map("id", m.get("id"), "from_id", toInt(m.get("from_id")), "to_id", toInt(m.get("to_id")),
                        "from_id_nickname", u.get("nickname"), "from_id_avatar_url", u.get("avatar_url"),
                        "type", m.get("type"), "message", m.get("message"), "second", m.get("second"),
                        "ctime", m.get("ctime")));
            }
            return map("code", 200, "msg", "success", "data", map("list", out));
        });

        // the buyer takes the booking back while it waits; a balance payment is given back
        s.route("/reservation/reservationRefund", r -> {
            String uid = uid(r);
            Map<String, Object> c = st.find("reservations", "reservation_id", r.param("reservation_id"));
            Map<String, Object> b = c == null ? null : buy(st, c.get("reservation_id"), uid);
            if (b == null || toInt(b.get("status")) != WAITING || isEmpty(r.param("refund_reason"))) {
                return map("code", 10001, "msg", "无法退款");
            }
            st.table("reservation_buys").remove(b);
            RemarkApi.credit(st, uid, new BigDecimal(String.valueOf(c.get("money"))), "预约卡退款");
            return map("code", 200, "msg", "success");
        });

        // the publisher takes the card off sale
        s.route("/reservation/shutReservation", r -> {
            Map<String, Object> c = st.find("reservations", "reservation_id", r.param("reservation_id"));
            if (c == null || !String.valueOf(c.get("user_id")).equals(uid(r))) {
                return map("code", 10001, "msg", "无权操作");
            }
            synchronized (c) {
                c.put("status", 0);
            }
            return map("code", 200, "msg", "success");
        });

        // the publisher answers a booking (user_id is the buyer): 1 confirm, 2 refuse (money back),
        // 3 service finished, 4 service stopped (money back)
        s.route("/reservation/updateReservationStatus", r -> {
            Map<String, Object> c = st.find("reservations", "reservation_id", r.param("reservation_id"));
            String buyer = r.param("user_id");
            Map<String, Object> b = c == null ? null : buy(st, c.get("reservation_id"), buyer);
            if (b == null || (r.userId() != null && !String.valueOf(c.get("user_id")).equals(r.userId()))) {
                return map("code", 10001, "msg", "无权操作");
            }
            int now = toInt(b.get("status"));
            String type = nullToEmpty(r.param("type"));
            int next;
            switch (type) {
                case "1":
                    next = now == WAITING ? CONFIRMED : -1;
                    break;
                case "2":
                    next = now == WAITING && !isEmpty(r.param("refund_reason")) ? REFUSED : -1;
                    break;
                case "3":
                    next = now == CONFIRMED ? FINISHED : -1;
                    break;
                case "4":
                    next = now == CONFIRMED && !isEmpty(r.param("refund_reason")) ? STOPPED : -1;
                    break;
                default:
                    next = -1;
            }
            if (next < 0) {
                return map("code", 10002, "msg", "状态不允许此操作");
            }
            synchronized (b) {
                b.put("status", next);
                b.put("refund_reason", nullToEmpty(r.param("refund_reason")));
            }
            if (next == REFUSED || next == STOPPED) {
                RemarkApi.credit(st, buyer, new BigDecimal(String.valueOf(c.get("money"))), "预约卡退款");
            }
            return map("code", 200, "msg", "success");
        });

        // the shared IM checks; the group/question parts own them when they register them
        RemarkApi.routeIfAbsent(s, "/im/checkGroupIm", r -> map("code", 200, "msg", "success"));
        RemarkApi.routeIfAbsent(s, "/im/imUserBanned", r -> map("code", 200, "msg", "success",
                "data", map("type", 0, "banned_time", 0)));
        // the wallet part owns these; answered here only until it registers them
        RemarkApi.routeIfAbsent(s, "/user/getUserMoney", r -> map("code", 200, "msg", "success",
                "data", map("money", RemarkApi.balance(st, first(r.param("user_id"), r.userId())).toPlainString(), "card", "0")));
        RemarkApi.routeIfAbsent(s, "/user/getMedalList", r -> {
            List<Object> medals = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                medals.add(map("medal_id", i, "is_status", 0));
            }
            return map("code", 200, "msg", "success", "data", map("medal_list", medals));
        });
    }

    /**
     * /im/MessageRead with a reservation_id (QuestionApi answers the path for both parts): the
     * messages from from_id to to_id in this reservation are read.
     */
    static void messageRead(Store st, Request r) {
        String rid = r.param("reservation_id");
        Map<String, Object> c = st.find("reservations", "reservation_id", rid);
        if (c != null) {
            boolean toOwner = String.valueOf(c.get("user_id")).equals(r.param("to_id"));
            Map<String, Object> b = buy(st, rid, toOwner ? r.param("from_id") : r.param("to_id"));
            if (b != null) {
                synchronized (b) {
                    b.put(toOwner ? "owner_unread" : "buyer_unread", 0);
                }
            }
        }
    }

    /**
     * One IM message of a reservation chat (content, "Reservation", the card JSON), as the IM
     * server hands it over (MessageApi's recorder), into "reservation_messages"; a buyer's also
     * into their booking row, as the last message of the publisher's buyer list. Either way it is
     * unread for the other side until /im/MessageRead.
     */
    static void reservationMessage(Store st, String to, String sender, TIMMessage m) {
        if (m.getElementCount() < 3 || !(m.getElement(2) instanceof TIMTextElem)) {
            return;
        }
        Map<?, ?> json = new com.google.gson.Gson().fromJson(((TIMTextElem) m.getElement(2)).getText(), Map.class);
        Map<String, Object> c = st.find("reservations", "reservation_id", json.get("reservationId"));
        boolean fromOwner = c != null && String.valueOf(c.get("user_id")).equals(sender);
        Map<String, Object> b = c == null ? null : buy(st, c.get("reservation_id"), fromOwner ? to : sender);
        if (b == null) {
            return;
        }
        TIMElem e = m.getElement(0);
        String type = e instanceof TIMImageElem ? "TIMImageElem" : e instanceof TIMSoundElem ? "TIMSoundElem" : "TIMTextElem";
        String message = e instanceof TIMImageElem ? ((TIMImageElem) e).getPath()
                : e instanceof TIMSoundElem ? ((TIMSoundElem) e).getPath() : ((TIMTextElem) e).getText();
        long now = RemarkApi.now();
        st.table("reservation_messages").add(map("id", st.nextId(), "reservation_id", String.valueOf(c.get("reservation_id")),
                "from_id", sender, "to_id", to, "type", type, "message", message,
                "second", e instanceof TIMSoundElem ? ((TIMSoundElem) e).getDuration() : 0, "ctime", now));
        synchronized (b) {
            if (!fromOwner) {
                b.put("last_message", "TIMTextElem".equals(type) ? message : "TIMImageElem".equals(type) ? "[图片]" : "[语音]");
                b.put("ctime", now);
            }
            String unread = fromOwner ? "buyer_unread" : "owner_unread";
            b.put(unread, toInt(b.get(unread)) + 1);
        }
    }

    /** The buyer's booking of a card (one per buyer and card) or null. */
    static Map<String, Object> book(Store st, Map<String, Object> card, String uid, String name, String phone, String note) {
        String rid = String.valueOf(card.get("reservation_id"));
        String text = "姓名:" + name + "</Enter>备注:" + note;
        long now = RemarkApi.now();
        Map<String, Object> b = map("reservation_id", rid, "user_id", uid, "user_name", name, "user_phone", phone,
                "note", note, "status", WAITING, "ctime", now, "refund_reason", "",
                "last_message", text, "owner_unread", 1, "buyer_unread", 0);
        st.table("reservation_buys").add(b);
        st.table("reservation_messages").add(map("id", st.nextId(), "reservation_id", rid, "from_id", uid,
                "to_id", String.valueOf(card.get("user_id")), "type", "TIMTextElem", "message", text, "second", 0,
                "ctime", now));
        return b;
    }

    static Map<String, Object> buy(Store st, Object reservationId, String uid) {
        for (Map<String, Object> b : snapshot(st.table("reservation_buys"))) {
            if (String.valueOf(b.get("reservation_id")).equals(String.valueOf(reservationId)) && String.valueOf(b.get("user_id")).equals(uid)) {
                return b;
            }
        }
        return null;
    }

    interface CardFilter {
        boolean take(Map<String, Object> card);
    }

    static List<Map<String, Object>> cards(Store st, CardFilter f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : snapshot(st.table("reservations"))) {
            if (f.take(c)) {
                out.add(0, c);   // newest first
            }
        }
        return out;
    }

    /** One page of cards; 20002 when the page is empty. view: null, "owner" or "buyer". */
    static Object list(Request r, List<Map<String, Object>> cards, Store st, String view) {
        List<Map<String, Object>> page = page(cards, r.param("page"));
        if (page.isEmpty()) {
            return map("code", 20002, "msg", "暂无数据");
        }
        String uid = uid(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : page) {
            int status = toInt(c.get("status"));
            int isRead = 0;
            if ("owner".equals(view)) {
                for (Map<String, Object> b : snapshot(st.table("reservation_buys"))) {
                    if (String.valueOf(b.get("reservation_id")).equals(String.valueOf(c.get("reservation_id"))) && toInt(b.get("owner_unread")) > 0) {
                        isRead = 1;
                    }
                }
            } else if ("buyer".equals(view)) {
                Map<String, Object> b = buy(st, c.get("reservation_id"), uid);
                status = b == null ? 0 : toInt(b.get("status"));
                isRead = b != null && toInt(b.get("buyer_unread")) > 0 ? 1 : 0;
            }
            out.add(map("reservation_id", c.get("reservation_id"), "title", c.get("title"),
                    "money", c.get("money"), "deduction_money", c.get("deduction_money"),
                    "ctime", c.get("ctime"), "is_read", isRead, "status", status));
        }
        return map("code", 200, "msg", "success", "data", map("reservation_list", out));
    }

    static String uid(Request r) {
        return first(r.param("user_id"), r.userId());
    }

    static String money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }
}
