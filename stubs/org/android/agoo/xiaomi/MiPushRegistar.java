// Stand-in for the Umeng/agoo Xiaomi channel (org.android.agoo.xiaomi): push service not available here; register does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
