/*
 * Receives push-service callbacks for this device channel. When a new token arrives while the IM
 * user is neither logged in nor logging in, it is only saved to preferences. Otherwise push
 * settings are initialised, the token is handed to ThirdPushTokenMgr and setPushTokenToTIM is
 * called. The event, message and state callbacks just log and defer to the base receiver.
 */
package com.fenrirex.tanma.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.tencent.imsdk.TIMManager;

public class HUAWEIPushReceiver extends PushReceiver {

    private static final String TAG = "HUAWEIPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtils.i("TESTHUAWEIIMPUSH", "华为push token:" + token);
        LogUtils.i("TESTHUAWEIIMPUSH", "收到自定义消息体：" + extras.toString());
        LogUtils.i("TESTHUAWEIIMPUSH", "华为push token:" + token);
        // checkUserImState is called twice. Only TIM_STATUS_LOGINED and TIM_STATUS_LOGINING lead
        // to immediate registration; any other state stores the token instead.
        if (IMUtils.checkUserImState() != TIMManager.TIM_STATUS_LOGINED && IMUtils.checkUserImState() != TIMManager.TIM_STATUS_LOGINING) {
            MySharedPreferences.setHuaWeiPushToken(UIUtils.getContext(), token);
        } else {
            IMUtils.initPushSetting();
            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        LogUtils.i("TESTEXT", "onEvent收到透传消息");
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        LogUtils.i("TESTEXT", "收到透传消息");
        super.onPushMsg(context, msg, token);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        LogUtils.i("TESTEXT", "收到透传消息2");
        super.onPushState(context, pushState);
    }
}
