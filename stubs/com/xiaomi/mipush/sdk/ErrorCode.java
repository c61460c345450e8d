// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): push service not available here; nothing registers.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0L;
    public static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;
}
