// API stand-in: the app server's shared paths (shared layer: uploads, share records, statistics),
// answered in memory (see ApiServer).
package apistub;

import java.util.Map;

public final class SharedApi {
    private SharedApi() {
    }

    public static void register(ApiServer s) {
        Store st = s.store;

        // Image upload (multipart: fileImage + put_type). The bytes are kept in table "images" and
        // served back at the returned URL; callers read data.imageurl when code is "200".
        s.route("/user/putImages", r -> {
            byte[] bytes = null;
            String field = null;
            for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
                if (e.getKey().startsWith("fileImage")) {
                    field = e.getKey();
                    bytes = e.getValue();
                    break;
                }
            }
            if (bytes == null || bytes.length == 0) {
                return Store.map("code", "400", "msg", "no image");
            }
            long id = st.nextId();
            String path = "/images/" + id + ".jpg";
            final byte[] image = bytes;
            st.table("images").add(Store.map("id", id, "user_id", r.userId(), "put_type", r.param("put_type"),
                    "field", field, "path", path, "size", image.length, "bytes", image));
            s.route(path, q -> image);
            return Store.ok(Store.map("imageurl", s.baseUrl() + path));
        });

        // Share id of a WeChat mini-program share (answer ignored by the caller).
        s.route("/user/addShareId", r -> {
            st.table("share_ids").add(Store.map("id", st.nextId(), "share_id", r.param("share_id"),
                    "user_id", r.param("user_id"), "question_id", r.param("question_id"),
                    "sequence", r.param("sequence"), "source", r.param("source")));
            return Store.ok(null);
        });

        // Share transmit record: one row per share of a question / group show / disclosure / remark /
        // reservation / collect question (answer ignored by the callers).
        s.route("/question/transmit", r -> {
            Map<String, Object> row = Store.map("id", st.nextId(), "ctime", RemarkApi.now());
            row.putAll(r.params);
            st.table("transmits").add(row);
            return Store.ok(null);
        });

        // Statistics event (form post); the caller only logs a successful answer.
        s.route("/buriedPoint/addBuriedPoint", r -> {
            Map<String, Object> row = Store.map("id", st.nextId());
            row.putAll(r.params);
            st.table("buried_points").add(row);
            return Store.ok(null);
        });

        // Page visit times (admin host); a successful HTTP answer makes the app clear its records.
        s.route("/admin/visitTime", r -> {
            st.table("visit_times").add(Store.map("id", st.nextId(), "user_id", r.param("user_id"),
                    "app_type", r.param("app_type"), "visit_time_data", r.param("visit_time_data")));
            return Store.ok(null);
        });

        // A push notification was opened (admin host); logged only.
        s.route("/admin/pushStatistics", r -> {
            st.table("push_statistics").add(Store.map("id", st.nextId(), "push_id", r.param("push_id"),
                    "user_id", r.param("user_id")));
            return Store.ok(null);
        });

        // Device / registration report for advertising conversion; logged only.
        s.route("/advertising/AdvertisingConversion", r -> {
            Map<String, Object> row = Store.map("id", st.nextId());
            row.putAll(r.params);
            st.table("advertising_conversions").add(row);
            return Store.ok(null);
        });
    }
}
