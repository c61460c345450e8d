// Stand-in for the Umeng/agoo OPPO channel (org.android.agoo.oppo): push service not available here; register does nothing and no token is reported.
package org.android.agoo.oppo;

import android.content.Context;

import com.heytap.mcssdk.callback.ICallBackResultService;

public class OppoRegister {
    private static ICallBackResultService callback;

    public static void register(Context context, String appKey, String appSecret) {
    }

    /**
     * Stored but never invoked here.
     */
    public static void setPushCallback(ICallBackResultService pushCallback) {
        callback = pushCallback;
    }
}
