package com.fenrirex.tanma.utils;

import android.util.Log;

/**
 * Log helper. Messages may be any object; a call without a tag logs under TAG.
 */
public class LogUtils {

    private static final String TAG = "TanMa";

    /** Switch for all log output. */
    public static boolean isDebug = true;

    public static void i(Object msg) {
        // String.valueOf makes a null message log as "null" rather than throwing.
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    /**
     * Errors are silenced by isDebug too, just like i and d.
     */
    public static void e(Object msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
