// Stand-in for the Umeng SDK (served on Maven Central as com.umeng.umsdk:common/analytics/push, but push ships native libs and all of it reports to Umeng servers at start): analytics records nothing, push registers nothing.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** No push service here: register reports failure (no device token); alias calls report failure. */
public class PushAgent {
    private static PushAgent sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onFailure("-1", "push service not available"));
        }
    }

    public void addAlias(String alias, String type, final UTrack.ICallBack callback) {
        if (callback != null) {
            handler.post(() -> callback.onMessage(false, "push service not available"));
        }
    }

    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        if (callback != null) {
            handler.post(() -> callback.onMessage(false, "push service not available"));
        }
    }

    /**
     * These notification settings are dropped here, whereas the SDK applies them to how push
     * notifications are shown.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setMuteDurationSeconds(int seconds) {
    }
}
