/*
 * Receiver for a device push channel that only logs. It records the ext parameter of a tapped
 * notification, and the device token once it is reported.
 */
package com.fenrirex.tanma.push;

import android.content.Context;

import com.fenrirex.tanma.utils.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushTokenReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        LogUtils.i("TESTVIVOMESSAGE", "ext:");
        // A missing ext key gives null here, which the log shows as the text null.
        String res = upsNotificationMessage.getParams().get("ext");
        LogUtils.i("TESTVIVOMESSAGE", "ext:" + res);
    }

    /*
     * @param context 应用上下文
     * @param s 设备 Token
     * 设备 Token 上报成功后回调该方法获取设备 Token
     * */
    @Override
    public void onReceiveRegId(Context context, String s) {
        LogUtils.i("TESTVIVOMESSAGE", "s:" + s);
    }
}
