// API stand-in: the app server's in-memory data, shared by all handler classes (see ApiServer).
package apistub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    /** The named table, created on first use (a synchronized list). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** 1, 2, 3... across tables. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** First row whose key's value equals value (compared as String.valueOf), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        String want = String.valueOf(value);
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (row.containsKey(key) && want.equals(String.valueOf(row.get(key)))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** {"code":"200","msg":"success","data":data} */
    public static Map<String, Object> ok(Object data) {
        return map("code", "200", "msg", "success", "data", data);
    }

    /** LinkedHashMap from key, value, key, value... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
