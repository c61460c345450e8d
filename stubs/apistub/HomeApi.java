// API stand-in: the app server's home paths, answered in memory (see ApiServer).
// Home page, groups directory, subscriptions, search and leaderboards. Owns "group_types",
// "banners", "home_images", "activities", "search_words" (hint words) and "searches" (texts
// searched), "subscriptions" (user_id, group_id, subscribed). Reads "groups" (group_id, group_name, group_url, introduction,
// type_id), "group_members" (group_id, user_id), "users", RemarkApi's "remarks" and "disclosures", and for
// the leaderboards "answers", "transmits", "disclosures" and "wallet_records".
package apistub;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apistub.Store.map;

public final class HomeApi {
    private HomeApi() {
    }

    static final int PAGE = 10;

    public static void register(ApiServer s) {
        Store st = s.store;
        seed(st);

        s.route("/group/getGroupType", r -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : rows(st, "group_types")) {
                types.add(map("id", toInt(t.get("id")), "name", t.get("name")));
            }
            return map("code", 200, "msg", "success", "data", map("group_type_data", types));
        });

        s.route("/group/getAllGroupList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : rows(st, "groups")) {
                out.add(groupItem(st, g));
            }
            return map("code", 200, "msg", "success", "data", map("group_list_data", out));
        });

        s.route("/group/getGroupList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : rows(st, "groups")) {
                if (same(typeId(g), r.param("type_id"))) {
                    out.add(groupItem(st, g));
                }
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无社群");
            }
            return map("code", 200, "msg", "success", "data", map("group_list_data", out));
        });

        // The user's groups; without page all of them.
        s.route("/group/getUserGroupList", r -> {
            String uid = first(r.param("user_id"), r.userId());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : rows(st, "groups")) {
                if (isMember(st, g, uid)) {
                    out.add(groupItem(st, g));
                }
            }
            List<Object> page = isEmpty(r.param("page")) ? out : page(out, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无社群");
            }
            return map("code", 200, "msg", "success", "data", map("user_group_list", page));
        });

        // Groups the user is not in, the most members first.
        s.route("/group/getRecommendGroup", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : notJoined(st, first(r.param("user_id"), r.userId()))) {
                out.add(groupItem(st, g));
                if (out.size() == PAGE) {
                    break;
                }
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无推荐");
            }
            return map("code", 200, "msg", "success", "data", map("group_list_data", out));
        });

        s.route("/found/getFoundGroup", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : notJoined(st, first(r.param("user_id"), r.userId()))) {
                out.add(map("group_id", str(g.get("group_id")), "group_name", groupName(g), "group_url", groupUrl(g),
                        "introduction", nullToEmpty(str(g.get("introduction")))));
            }
            List<Object> page = page(out, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无推荐");
            }
            return map("code", 200, "msg", "success", "data", map("group_data", page));
        });

        // Subscribes to or unsubscribes from a group's cards (a group joined is subscribed until
        // the user cancels it).
        s.route("/found/updateSubscribe", r -> {
            String uid = first(r.param("user_id"), r.userId());
            String gid = r.param("group_id");
            if (isEmpty(uid) || isEmpty(gid)) {
                return map("code", 10001, "msg", "参数错误");
            }
            boolean now = !subscribed(st, uid, gid);
            List<Map<String, Object>> t = st.table("subscriptions");
            synchronized (t) {
                t.removeIf(x -> same(x.get("user_id"), uid) && same(x.get("group_id"), gid));
                t.add(map("user_id", uid, "group_id", gid, "subscribed", now));
            }
            return map("code", 200, "msg", "success", "data", map("is_subscribe", now ? 1 : 0));
        });

        // Cards of the subscribed groups, newest first; message_ctime is the ctime of the last card
        // already shown.
        s.route("/found/getFoundList", r -> {
            String uid = first(r.param("user_id"), r.userId());
            if (isEmpty(uid)) {
                return map("code", 10002, "msg", "请先登录");
            }
            long before = isEmpty(r.param("message_ctime")) ? Long.MAX_VALUE : toLong(r.param("message_ctime"));
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> row : rows(st, "remarks")) {
                String gid = nullToEmpty(str(row.get("group_id")));
                if (!gid.isEmpty() && subscribed(st, uid, gid) && toLong(row.get("ctime")) < before) {
                    cards.add(remarkCard(st, row, uid));
                }
            }
            for (Map<String, Object> row : rows(st, "disclosures")) {
                String gid = nullToEmpty(str(row.get("group_id")));
                if (!gid.isEmpty() && subscribed(st, uid, gid) && toLong(row.get("ctime")) < before) {
                    cards.add(disclosureCard(st, row));
                }
            }
            cards.sort((a, b) -> Long.compare(toLong(b.get("ctime")), toLong(a.get("ctime"))));
            if (cards.size() > PAGE) {
                cards = new ArrayList<>(cards.subList(0, PAGE));
            }
            if (cards.isEmpty()) {
                return map("code", 20002, "msg", "暂无内容");
            }
            return map("code", 200, "msg", "success", "data", map("group_card_list", cards));
        });

        s.route("/home/getHomePageBanner", r -> {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : rows(st, "banners")) {
                banners.add(b);
            }
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : rows(st, "group_types")) {
                types.add(map("id", toInt(t.get("id")), "name", t.get("name")));
            }
            Set<String> inGroups = new LinkedHashSet<>();
            for (Map<String, Object> g : rows(st, "groups")) {
                inGroups.addAll(members(st, g));
            }
            List<Object> imgs = new ArrayList<>();
            for (Map<String, Object> img : rows(st, "home_images")) {
                imgs.add(map("big_url", img.get("big_url")));
            }
            // "1" shows the invite button while the invite activity runs, "2" hides it
            Map<String, Object> invite = st.find("activities", "name", "邀新赚钱");
            return map("code", 200, "msg", "success", "data", map(
                    "activity_status", invite == null ? "2" : str(invite.get("status")),
                    "banner_list", banners,
                    "group_type_data", map("user_count", String.valueOf(inGroups.size()), "type_data", types),
                    "img_list", imgs));
        });

        // crad_type 3: the remark and share cards of all groups (HomeFragment). CardGatherActivity's
        // tabs: 2 悬赏 the rewarded questions, 5 征集 the collect questions, 4 推荐 remarks,
        // disclosures, questions and collect questions mixed. refresh_type 1 starts again from the
        // newest card (action 1), 2 continues after remark_offset cards (action 2).
        s.route("/home/getHomePageList", r -> {
            String uid = first(r.param("user_id"), r.userId());
            String cardType = nullToEmpty(r.param("crad_type"));
            boolean refresh = !"2".equals(r.param("refresh_type"));
            boolean mix = !"2".equals(cardType) && !"3".equals(cardType) && !"5".equals(cardType);
            List<Map<String, Object>> cards = new ArrayList<>();
            if (mix || "3".equals(cardType)) {
                for (Map<String, Object> row : rows(st, "remarks")) {
                    cards.add(homeRemark(st, row, uid));
                }
            }
            if (mix) {
                for (Map<String, Object> row : rows(st, "disclosures")) {
                    Map<String, Object> c = disclosureCard(st, row);
                    c.put("type", 3);
                    c.put("disclosure_id", toInt(row.get("disclosure_id")));
                    c.put("detail", nullToEmpty(str(row.get("detail"))));
                    cards.add(c);
                }
            }
            // questions are listed once paid (QuestionApi: an unpaid one waits for WeChat Pay)
            if (mix || "2".equals(cardType)) {
                for (Map<String, Object> q : rows(st, "questions")) {
                    if (Boolean.TRUE.equals(q.get("paid")) && !Boolean.TRUE.equals(q.get("deleted"))) {
                        cards.add(map("type", 0, "question_id", toInt(q.get("question_id")),
                                "title", nullToEmpty(str(first(q.get("title"), q.get("question_title"), q.get("content")))),
                                "money", nullToEmpty(str(q.get("money"))), "status", toInt(q.get("status")),
                                "question_looks_num", toInt(first(q.get("question_looks_num"), q.get("looks"))),
                                "question_shares_num", String.valueOf(shares(st, "question_id", q.get("question_id"))),
                                "question_img", nullToEmpty(str(q.get("question_img"))),
                                "group_id", nullToEmpty(str(q.get("group_id"))), "ctime", toLong(q.get("ctime"))));
                    }
                }
            }
            if (mix || "5".equals(cardType)) {
                for (Map<String, Object> c : rows(st, "collect_questions")) {
                    if (Boolean.TRUE.equals(c.get("paid"))) {
                        cards.add(map("type", 5, "collect_question_id", toInt(c.get("collect_question_id")),
                                "title", nullToEmpty(str(c.get("title"))), "collect_money", nullToEmpty(str(c.get("collect_money"))),
                                "collect_question_status", toInt(c.get("status")),
                                "collect_question_looks_num", toInt(c.get("looks")),
                                "collect_question_shares_num", shares(st, "collect_question_id", c.get("collect_question_id")),
                                "group_id", nullToEmpty(str(c.get("group_id"))), "ctime", toLong(c.get("ctime"))));
                    }
                }
            }
            cards.sort((a, b) -> Long.compare(toLong(b.get("ctime")), toLong(a.get("ctime"))));
            int offset = refresh ? 0 : Math.max(0, toInt(r.param("remark_offset")));
            List<Map<String, Object>> page = offset >= cards.size() ? new ArrayList<>()
                    : new ArrayList<>(cards.subList(offset, Math.min(cards.size(), offset + PAGE)));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "没有更多了");
            }
            return map("code", 200, "msg", "success", "data", map(
                    "count", cards.size(),
                    "list_data", page,
                    "offset_data", map("action", refresh ? 1 : 2, "remark_offset", offset + page.size(),
                            "question_offset", 0, "disclosure_offset", 0, "group_show_offset", 0,
                            "collect_question_offset", 0, "sorting_type", toInt(r.param("sorting_type")))));
        });

        // reward_type 1 answers, 2 forwards, 3 disclosures, 4 invited users; ctime_type 1 this
        // month (this week for invites), 2 the one before. Ranked by count. The reward is what the
        // user earned by it in that time: adopted answers ("悬赏收入") and unlocked disclosures
        // ("报料收入") from WalletApi's account lines, invites WalletApi.INVITE_AWARD each;
        // forwards pay nothing here (RemarkApi /share/getShareAward).
        s.route("/home/rewardListDetail", r -> {
            int type = toInt(r.param("reward_type"));
            boolean last = "2".equals(r.param("ctime_type"));
            long[] span = type == 4 ? week(last) : month(last);
            Map<String, Integer> counts = new HashMap<>();
            if (type == 1) {
                count(counts, rows(st, "answers"), "user_id", span);
            } else if (type == 2) {
                count(counts, rows(st, "transmits"), "transponder_id", span);
            } else if (type == 3) {
                count(counts, rows(st, "disclosures"), "user_id", span);
            } else if (type == 4) {
                count(counts, rows(st, "users"), "invite_user_id", span);
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : ranked) {
                Map<String, Object> u = st.find("users", "user_id", e.getKey());
                out.add(map("user_id", e.getKey(),
                        "nickname", u == null ? "" : nullToEmpty(str(u.get("nickname"))),
                        "avatar_url", u == null ? "" : nullToEmpty(str(first(u.get("avatar_url"), u.get("head_img")))),
                        "reward", reward(st, type, e.getKey(), e.getValue(), span), "behavior_num", e.getValue()));
            }
            if (out.isEmpty()) {
                return map("code", 20002, "msg", "暂无排名");
            }
            return map("code", 200, "msg", "success", "data", map("reward_list", out));
        });

        // Hint words: the texts searched most, then the fixed words.
        s.route("/search/getSearchWord", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> q : rows(st, "searches")) {
                counts.merge(str(q.get("search_text")), 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<String> words = new ArrayList<>();
            for (Map.Entry<String, Integer> e : ranked) {
                words.add(e.getKey());
            }
            for (Map<String, Object> w : rows(st, "search_words")) {
                if (!words.contains(str(w.get("word")))) {
                    words.add(str(w.get("word")));
                }
            }
            List<Object> data = new ArrayList<>();
            data.add(words);
            return map("code", 200, "msg", "success", "data", data);
        });

        // search_type 1 remarks, 2 groups.
        s.route("/search/search", r -> {
            String text = nullToEmpty(r.param("search_text")).trim();
            String uid = first(r.param("user_id"), r.userId());
            if (text.isEmpty()) {
                return map("code", 20002, "msg", "暂无结果");
            }
            // one search sends a remark (1) and a group (2) request: the remark one records it
            if (!"2".equals(r.param("search_type")) && ("1".equals(r.param("page")) || isEmpty(r.param("page")))) {
                st.table("searches").add(map("user_id", nullToEmpty(uid), "search_text", text, "ctime", now()));
            }
            List<Object> out = new ArrayList<>();
            if ("2".equals(r.param("search_type"))) {
                for (Map<String, Object> g : rows(st, "groups")) {
                    if (groupName(g).contains(text)) {
                        out.add(map("group_id", str(g.get("group_id")), "group_name", groupName(g),
                                "group_url", groupUrl(g), "introduction", nullToEmpty(str(g.get("introduction"))),
                                "is_add_group", isMember(st, g, uid) ? 1 : 0));
                    }
                }
            } else {
                List<Map<String, Object>> remarks = rows(st, "remarks");
                remarks.sort((a, b) -> Long.compare(toLong(b.get("ctime")), toLong(a.get("ctime"))));
                for (Map<String, Object> row : remarks) {
                    if (nullToEmpty(str(row.get("remark"))).contains(text)) {
                        Map<String, Object> g = group(st, str(row.get("group_id")));
                        out.add(map("remark_id", str(row.get("remark_id")), "remark", row.get("remark"),
                                "remark_img_url", firstOf(str(row.get("remark_img_url"))),
                                "group_id", nullToEmpty(str(row.get("group_id"))), "group_name", g == null ? "" : groupName(g),
                                "remark_looks_num", String.valueOf(toInt(row.get("looks"))),
                                "agree_num", String.valueOf(toInt(row.get("agree_num")))));
                    }
                }
            }
            List<Object> page = page(out, r.param("page"));
            if (page.isEmpty()) {
                return map("code", 20002, "msg", "暂无结果");
            }
            return map("code", 200, "msg", "success", "data", map("search_data", page));
        });
    }

    /**
     * The fixed data an operator would set up: group categories, banners, the header pictures
     * (home_images), the invite activity (activities), hint words.
     */
    private static void seed(Store st) {
        List<Map<String, Object>> types = st.table("group_types");
        synchronized (types) {
            if (types.isEmpty()) {
                String[] names = {"兴趣爱好", "生活服务", "职场交流", "本地同城", "学习成长"};
                for (int i = 0; i < names.length; i++) {
                    types.add(map("id", i + 1, "name", names[i]));
                }
            }
        }
        List<Map<String, Object>> banners = st.table("banners");
        synchronized (banners) {
            if (banners.isEmpty()) {
                banners.add(map("banner_type", 6, "location", 1, "show_page", 1,
                        "banner_image", "https://img.app.example/banner/invite.png",
                        "banner_content", Base64.getEncoder().encodeToString("{}".getBytes())));
                banners.add(map("banner_type", 7, "location", 2, "show_page", 2,
                        "banner_image", "https://img.app.example/banner/news.png",
                        "banner_content", Base64.getEncoder().encodeToString(
                                "{\"url\":\"https://www.app-portal.example/news.html\"}".getBytes())));
            }
        }
        List<Map<String, Object>> imgs = st.table("home_images");
        synchronized (imgs) {
            if (imgs.isEmpty()) {
                for (String name : new String[]{"reward", "collect", "hero"}) {
                    imgs.add(map("name", name, "big_url", "https://img.app.example/home/" + name + ".png"));
                }
            }
        }
        List<Map<String, Object>> activities = st.table("activities");
        synchronized (activities) {
            if (activities.isEmpty()) {
                activities.add(map("name", "邀新赚钱", "status", "1"));
            }
        }
        List<Map<String, Object>> words = st.table("search_words");
        synchronized (words) {
            if (words.isEmpty()) {
                for (String w : new String[]{"美食", "租房", "求职"}) {
                    words.add(map("word", w));
                }
            }
        }
    }

    private static Map<String, Object> groupItem(Store st, Map<String, Object> g) {
        return map("group_id", str(g.get("group_id")), "group_name", groupName(g),
                "introduction", nullToEmpty(str(g.get("introduction"))), "group_url", groupUrl(g),
                "group_user_count", memberCount(st, g), "group_online_user", 0, "type_id", toInt(typeId(g)));
    }

    private static Map<String, Object> homeRemark(Store st, Map<String, Object> row, String uid) {
        Map<String, Object> g = group(st, str(row.get("group_id")));
        return map("type", 2, "remark_id", toInt(row.get("remark_id")), "remark", nullToEmpty(str(row.get("remark"))),
                "remark_img_url", firstOf(str(row.get("remark_img_url"))), "remark_type", toInt(row.get("remark_type")),
                "group_id", nullToEmpty(str(row.get("group_id"))), "group_name", g == null ? "" : groupName(g),
                "group_url", g == null ? "" : groupUrl(g),
                "remark_looks_num", String.valueOf(toInt(row.get("looks"))),
                "agree_num", toInt(row.get("agree_num")), "deny_num", toInt(row.get("deny_num")),
                "url", nullToEmpty(str(row.get("url"))), "title", nullToEmpty(str(row.get("title"))), "img_url", nullToEmpty(str(row.get("img_url"))),
                "ctime", toLong(row.get("ctime")));
    }

    private static Map<String, Object> remarkCard(Store st, Map<String, Object> row, String uid) {
        Map<String, Object> c = cardBase(st, row);
        Object votes = row.get("votes");
        Object vote = votes instanceof Map ? ((Map<?, ?>) votes).get(uid) : null;
        String imgs = str(row.get("remark_img_url"));
        c.putAll(map("type", "Remark", "remark_type", toInt(row.get("remark_type")),
                "message", str(row.get("remark_id")), "remark", nullToEmpty(str(row.get("remark"))),
                "remark_img_url", firstOf(imgs), "remark_img_url_data", split(imgs),
                "remark_looks_num", String.valueOf(toInt(row.get("looks"))),
                "remark_agree_num", toInt(row.get("agree_num")), "remark_deny_num", toInt(row.get("deny_num")),
                "user_agree_type", vote == null ? 3 : toInt(vote),
                "title", nullToEmpty(str(row.get("title"))), "url", nullToEmpty(str(row.get("url")))));
        return c;
    }

    private static Map<String, Object> disclosureCard(Store st, Map<String, Object> row) {
        Map<String, Object> c = cardBase(st, row);
        Object unlocked = row.get("unlocked");
        c.putAll(map("type", "Disclosure", "message", str(row.get("disclosure_id")),
                "disclosure_detail", nullToEmpty(str(row.get("detail"))), "money", nullToEmpty(str(row.get("money"))),
                "blur_img_url", nullToEmpty(str(row.get("blur_img_url"))),
                "disclosure_looks_num", String.valueOf(unlocked instanceof Collection ? ((Collection<?>) unlocked).size() : 0),
                "disclosure_agree_num", String.valueOf(toInt(row.get("agree_num")))));
        return c;
    }

    private static Map<String, Object> cardBase(Store st, Map<String, Object> row) {
        Map<String, Object> u = st.find("users", "user_id", row.get("user_id"));
        Map<String, Object> g = group(st, str(row.get("group_id")));
        return map("nickname", u == null ? "" : nullToEmpty(str(u.get("nickname"))),
                "avatar_url", u == null ? "" : nullToEmpty(str(first(u.get("avatar_url"), u.get("head_img")))),
                "group_id", nullToEmpty(str(row.get("group_id"))), "group_name", g == null ? "" : groupName(g),
                "group_url", g == null ? "" : groupUrl(g),
                "group_user_count", String.valueOf(g == null ? 0 : memberCount(st, g)),
                "ctime", toLong(row.get("ctime")));
    }

    static Map<String, Object> group(Store st, String groupId) {
        return isEmpty(groupId) ? null : st.find("groups", "group_id", groupId);
    }

    static String groupName(Map<String, Object> g) {
        return nullToEmpty(str(first(g.get("group_name"), g.get("name"))));
    }

    static String groupUrl(Map<String, Object> g) {
        return nullToEmpty(str(first(g.get("group_url"), g.get("group_img_url"), g.get("img_url"))));
    }

    static Object typeId(Map<String, Object> g) {
        return first(g.get("type_id"), g.get("group_type_id"), g.get("group_type"));
    }

    /** Members: "group_members" rows, a "members" collection of the group, and its owner. */
    static Set<String> members(Store st, Map<String, Object> g) {
        Set<String> out = new LinkedHashSet<>();
        String gid = str(g.get("group_id"));
        Object owner = first(g.get("owner_id"), g.get("user_id"));
        if (owner != null) {
            out.add(str(owner));
        }
        if (g.get("members") instanceof Collection) {
            for (Object m : (Collection<?>) g.get("members")) {
                out.add(str(m));
            }
        }
        for (Map<String, Object> m : rows(st, "group_members")) {
            if (same(m.get("group_id"), gid)) {
                out.add(str(m.get("user_id")));
            }
        }
        return out;
    }

    static int memberCount(Store st, Map<String, Object> g) {
        return members(st, g).size();
    }

    static boolean isMember(Store st, Map<String, Object> g, String uid) {
        return !isEmpty(uid) && members(st, g).contains(uid);
    }

    private static List<Map<String, Object>> notJoined(Store st, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : rows(st, "groups")) {
            if (!isMember(st, g, uid)) {
                out.add(g);
            }
        }
        out.sort((a, b) -> memberCount(st, b) - memberCount(st, a));
        return out;
    }

    /** The user's own choice for the group, else subscribed when a member. */
    static boolean subscribed(Store st, String uid, String gid) {
        for (Map<String, Object> x : rows(st, "subscriptions")) {
            if (same(x.get("user_id"), uid) && same(x.get("group_id"), gid)) {
                return Boolean.TRUE.equals(x.get("subscribed"));
            }
        }
        Map<String, Object> g = group(st, gid);
        return g != null && isMember(st, g, uid);
    }

    /** Forwards of a question or collect question (SharedApi's "transmits"). */
    private static int shares(Store st, String key, Object id) {
        int n = 0;
        for (Map<String, Object> t : rows(st, "transmits")) {
            if (same(t.get(key), id)) {
                n++;
            }
        }
        return n;
    }

    private static String reward(Store st, int type, String uid, int count, long[] span) {
        BigDecimal sum = BigDecimal.ZERO;
        if (type == 4) {
            sum = new BigDecimal(WalletApi.INVITE_AWARD.replace("元", "")).multiply(BigDecimal.valueOf(count));
        } else if (type == 1 || type == 3) {
            String title = type == 1 ? "悬赏收入" : "报料收入";
            for (Map<String, Object> row : rows(st, "wallet_records")) {
                if (same(row.get("owner_id"), uid) && WalletApi.MONEY.equals(row.get("kind"))
                        && title.equals(row.get("title")) && "+".equals(row.get("alteration_type"))) {
                    long t;
                    try {
                        t = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(row.get("ctime"))).getTime() / 1000;
                    } catch (ParseException e) {
                        continue;
                    }
                    if (t >= span[0] && t < span[1]) {
                        sum = sum.add(new BigDecimal(str(row.get("amount"))));
                    }
                }
            }
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static void count(Map<String, Integer> counts, List<Map<String, Object>> rows, String key, long[] span) {
        for (Map<String, Object> row : rows) {
            String who = str(row.get(key));
            long t = toLong(row.get("ctime"));
            if (!isEmpty(who) && t >= span[0] && t < span[1]) {
                counts.merge(who, 1, Integer::sum);
            }
        }
    }

    /** [start, end) in seconds of this month, or of the month before. */
    private static long[] month(boolean last) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (last) {
            c.add(Calendar.MONTH, -1);
        }
        long start = c.getTimeInMillis() / 1000;
        c.add(Calendar.MONTH, 1);
        return new long[]{start, last ? c.getTimeInMillis() / 1000 : Long.MAX_VALUE};
    }

    private static long[] week(boolean last) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (last) {
            c.add(Calendar.WEEK_OF_YEAR, -1);
        }
        long start = c.getTimeInMillis() / 1000;
        c.add(Calendar.WEEK_OF_YEAR, 1);
        return new long[]{start, last ? c.getTimeInMillis() / 1000 : Long.MAX_VALUE};
    }

    static <T> List<T> page(List<T> all, String p) {
        int n = Math.max(1, toInt(p));
        int from = (n - 1) * PAGE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static List<Map<String, Object>> rows(Store st, String table) {
        List<Map<String, Object>> t = st.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    static List<String> split(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String v : commaList.split(",")) {
                if (!v.trim().isEmpty()) {
                    out.add(v.trim());
                }
            }
        }
        return out;
    }

    static String firstOf(String commaList) {
        List<String> l = split(commaList);
        return l.isEmpty() ? "" : l.get(0);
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

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String nullToEmpty(String v) {
        return v == null ? "" : v;
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static int toInt(Object o) {
        return (int) toLong(o);
    }

    static long toLong(Object o) {
        if (o == null) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
