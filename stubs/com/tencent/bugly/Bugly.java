// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport_upgrade on Maven Central ships native libs and uploads to Bugly servers at init): crash reporting and upgrade checks do nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
