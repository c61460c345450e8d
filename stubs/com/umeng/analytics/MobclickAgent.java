// Stand-in for the Umeng SDK (served on Maven Central as com.umeng.umsdk:common/analytics/push, but push ships native libs and all of it reports to Umeng servers at start): analytics records nothing, push registers nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
