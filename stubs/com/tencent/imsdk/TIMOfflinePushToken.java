// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long buzid;
    private final String token;

    public TIMOfflinePushToken(long buzid, String token) {
        this.buzid = buzid;
        this.token = token;
    }
}
