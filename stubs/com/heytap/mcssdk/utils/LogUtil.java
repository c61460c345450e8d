// Stand-in for the OPPO (heytap) push SDK's log helper: writes to android.util.Log.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
