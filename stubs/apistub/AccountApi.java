// API stand-in: the app server's account paths, answered in memory (see ApiServer).
// Accounts: "users" (user_id, phone, password, nickname, avatar_url, head_img, token, source,
// invite_user_id, ctime), SMS codes "sms_codes" (phone, code, code_type, ctime; the last code issued
// to a phone is the valid one, see WalletApi.smsCodeOk), "register_codes" (phone, registerCode),
// "update_pwd_codes" (user_id, updatePwdCode), "wx_bindings" (user_id, wx_user_id; shared with
// ProfileApi). /user/getUserData answers a user's own data from "users" and WalletApi's "members".
// /user/putImages, /admin/pushStatistics and /advertising/AdvertisingConversion are
// answered by SharedApi.
package apistub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static apistub.Store.map;

public final class AccountApi {
    private AccountApi() {
    }

    /** Codes a phone may be sent within an hour; the next asks are answered 40002. */
    static final int CODES_PER_HOUR = 5;
    private static final Random RANDOM = new Random();

    /**
     * Answers come after a short delay, as over a phone network: the screens show their loading
     * dialog from the main thread and close it from the answer's thread, and count on the dialog
     * being up by then.
     */
    static final long LATENCY_MS = 150;

    private static Handler slow(Handler h) {
        return r -> {
            Thread.sleep(LATENCY_MS);
            return h.handle(r);
        };
    }

    public static void register(ApiServer s) {
        Store st = s.store;

        // code_type 2: login, 7: bind a phone after WeChat login, others: the other parts' checks.
        s.route("/user/phoneCode", slow(r -> {
            String phone = r.param("phoneNumbers");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return map("code", "40004", "msg", "验证码发送失败");
            }
            String codeType = nullToEmpty(r.param("code_type"));
            if ("7".equals(codeType)) {
                Map<String, Object> u = st.find("users", "phone", phone);
                if (u != null && st.find("wx_bindings", "user_id", u.get("user_id")) != null) {
                    return map("code", "40001", "msg", "该手机号已被绑定");
                }
            }
            long now = now();
            int sent = 0;
            for (Map<String, Object> row : rows(st, "sms_codes")) {
                if (phone.equals(row.get("phone")) && now - toLong(row.get("ctime")) < 3600) {
                    sent++;
                }
            }
            if (sent >= CODES_PER_HOUR) {
                return map("code", "40002", "msg", "验证码发送太频繁");
            }
            int length = toInt(r.param("code_length"), 6);
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < length; i++) {
                code.append(RANDOM.nextInt(10));
            }
            st.table("sms_codes").add(map("phone", phone, "code", code.toString(), "code_type", codeType, "ctime", now));
            return map("code", "40003", "msg", "验证码发送成功");
        }));

        // 200 with the account for a known phone, 150000 with a register code for a new one.
        s.route("/app/phoneLogin", slow(r -> {
            String phone = r.param("phoneNumbers");
            if (!WalletApi.smsCodeOk(st, phone, r.param("phoneCode"))) {
                return map("code", "40005", "msg", "验证码有误");
            }
            useCode(st, phone);
            Map<String, Object> u = st.find("users", "phone", phone);
            if (u == null) {
                String registerCode = token();
                st.table("register_codes").add(map("phone", phone, "registerCode", registerCode));
                return map("code", "150000", "msg", "新用户", "data", map("registerCode", registerCode));
            }
            return map("code", "200", "msg", "success", "data", session(u));
        }));

        s.route("/app/phoneRegister", slow(r -> {
            String phone = r.param("phoneNumbers");
            Map<String, Object> rc = st.find("register_codes", "registerCode", r.param("registerCode"));
            if (rc == null || !String.valueOf(rc.get("phone")).equals(phone)) {
                return map("code", "150002", "msg", "注册码无效");
            }
            st.table("register_codes").remove(rc);
            Map<String, Object> u = st.find("users", "phone", phone);
            if (u == null) {
                u = newUser(st, phone, r.param("password"), r.param("nickname"), r.param("avatar_url"), r);
            }
            return map("code", "200", "msg", "success", "data", session(u));
        }));

        s.route("/app/phonePwdLogin", slow(r -> {
            Map<String, Object> u = st.find("users", "phone", r.param("phoneNumbers"));
            String pwd = r.param("password");
            if (u == null || isEmpty(pwd) || !pwd.equals(u.get("password"))) {
                return map("code", "150001", "msg", "手机号或密码不正确");
            }
            return map("code", "200", "msg", "success", "data", session(u));
        }));

        // With phoneCode: checks the code sent to the user's phone and hands out an updatePwdCode.
        // With updatePwdCode and newPassword: sets the password.
        s.route("/app/updatePwd", slow(r -> {
            Map<String, Object> u = st.find("users", "user_id", first(r.param("user_id"), r.userId()));
            if (u == null) {
                u = st.find("users", "phone", r.param("phoneNumbers"));
            }
            if (u == null) {
                return map("code", "10002", "msg", "用户不存在");
            }
            String uid = String.valueOf(u.get("user_id"));
            if (!isEmpty(r.param("phoneCode"))) {
                String phone = String.valueOf(u.get("phone"));
                if (!WalletApi.smsCodeOk(st, phone, r.param("phoneCode"))) {
                    return map("code", "40005", "msg", "验证码错误");
                }
                useCode(st, phone);
                String code = token();
                st.table("update_pwd_codes").add(map("user_id", uid, "updatePwdCode", code));
                return map("code", "200", "msg", "success", "data", map("updatePwdCode", code));
            }
            Map<String, Object> c = st.find("update_pwd_codes", "updatePwdCode", r.param("updatePwdCode"));
            if (c == null || !uid.equals(String.valueOf(c.get("user_id"))) || isEmpty(r.param("newPassword"))) {
                return map("code", "40007", "msg", "验证已失效");
            }
            st.table("update_pwd_codes").remove(c);
            u.put("password", r.param("newPassword"));
            return map("code", "200", "msg", "success");
        }));

        // WeChat login of a phone: the code sent to the phone, then the account of that phone (a new
        // one when the phone is unknown) is bound to the WeChat openid.
        s.route("/app/addWxUser", slow(r -> {
            String phone = r.param("phoneNumbers");
            if (!WalletApi.smsCodeOk(st, phone, r.param("phoneCode"))) {
                return map("code", "40005", "msg", "验证码有误");
            }
            useCode(st, phone);
            Map<String, Object> u = st.find("users", "phone", phone);
            if (u == null) {
                u = newUser(st, phone, null, null, null, r);
            }
            String openid = nullToEmpty(r.param("openid"));
            List<Map<String, Object>> t = st.table("wx_bindings");
            synchronized (t) {
                Object uid = u.get("user_id");
                t.removeIf(b -> String.valueOf(b.get("user_id")).equals(String.valueOf(uid)));
                t.add(map("user_id", uid, "wx_user_id", openid, "access_token", nullToEmpty(r.param("access_token")),
                        "refresh_token", nullToEmpty(r.param("refresh_token")), "ctime", now()));
            }
            return map("code", "200", "msg", "success", "data", session(u));
        }));

        // The user's own data as registration, /user/UpdateUser and the phone change (ProfileApi)
        // left it, gender 1/2 as sent, with the membership.
        s.route("/user/getUserData", r -> {
            Map<String, Object> u = st.find("users", "user_id", r.param("user_id"));
            if (u == null) {
                return map("code", "10002", "msg", "用户不存在");
            }
            Map<String, Object> data = map("user_id", String.valueOf(u.get("user_id")));
            for (String k : new String[]{"phone", "nickname", "avatar_url", "gender", "country", "province", "city", "county"}) {
                data.put(k, u.get(k) == null ? "" : String.valueOf(u.get(k)));
            }
            data.putAll(WalletApi.member(st, String.valueOf(u.get("user_id"))));
            return map("code", "200", "msg", "success", "data", data);
        });
    }

    private static Map<String, Object> newUser(Store st, String phone, String password, String nickname, String avatar, Request r) {
        String uid = String.valueOf(st.nextId());
        String nick = isEmpty(nickname) ? phone.substring(0, 3) + "****" + phone.substring(7) : nickname;
        Map<String, Object> u = map("user_id", uid, "phone", phone, "password", isEmpty(password) ? "" : password,
                "nickname", nick, "avatar_url", nullToEmpty(avatar), "head_img", nullToEmpty(avatar), "token", token(),
                "source", nullToEmpty(r.param("source")), "invite_user_id", nullToEmpty(r.param("invite_user_id")), "ctime", now());
        st.table("users").add(u);
        return u;
    }

    /** A fresh token for each login; the newest one is the user's. */
    private static Map<String, Object> session(Map<String, Object> u) {
        String t = token();
        u.put("token", t);
        return map("user_id", String.valueOf(u.get("user_id")), "userToken", t);
    }

    /** A code checks once: it is dropped after a successful check. */
    private static void useCode(Store st, String phone) {
        List<Map<String, Object>> t = st.table("sms_codes");
        synchronized (t) {
            t.removeIf(row -> String.valueOf(row.get("phone")).equals(phone));
        }
    }

    private static List<Map<String, Object>> rows(Store st, String table) {
        List<Map<String, Object>> t = st.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String nullToEmpty(String v) {
        return v == null ? "" : v;
    }

    private static String first(String a, String b) {
        return isEmpty(a) ? b : a;
    }

    private static long toLong(Object o) {
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
