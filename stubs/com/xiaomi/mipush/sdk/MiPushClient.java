// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): push service not available here; nothing registers.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void clearNotification(Context context) {
    }
}
