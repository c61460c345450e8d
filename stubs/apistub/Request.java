// API stand-in: one request to the app server as the handlers see it (see ApiServer).
package apistub;

import java.util.Collections;
import java.util.Map;

public final class Request {
    public final String method, path;
    /** query string + urlencoded form + multipart text parts */
    public final Map<String, String> params;
    /** multipart file parts by field name (a repeated name gets "#1", "#2"... appended) */
    public final Map<String, byte[]> files;
    /** lower-case names */
    public final Map<String, String> headers;

    Request(String method, String path, Map<String, String> params, Map<String, byte[]> files, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.files = Collections.unmodifiableMap(files);
        this.headers = Collections.unmodifiableMap(headers);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String userId() {
        return headers.get("userid");
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files.keySet());
    }
}
