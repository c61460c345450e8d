/*
 * Handles results from the vendor push SDK, where only registration has an effect. A successful
 * register ID is saved to preferences when the IM SDK is neither logged in nor logging in.
 * Otherwise it is passed to ThirdPushTokenMgr and reported to IM at once. Unregistration is only
 * logged.
 */
package com.fenrirex.tanma.push;

import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.tencent.imsdk.TIMManager;

/**
 * OPPO 推送的回调：注册成功后保存 token，IM 已登录时交给 IM 的离线推送
 */
public class ICallBackResultService implements com.heytap.mcssdk.callback.ICallBackResultService {

    @Override
    public void onRegister(int responseCode, String registerID) {
        LogUtils.i("TESTOPPOPUSH", "OPPO push register code:" + responseCode + " id:" + registerID);
        // 0 is the push service's success code; any other code leaves the stored token alone.
        if (responseCode != 0) {
            return;
        }
        // Outside both login states the ID is only stored in preferences, and this class does not
        // report it.
        if (IMUtils.checkUserImState() != TIMManager.TIM_STATUS_LOGINED && IMUtils.checkUserImState() != TIMManager.TIM_STATUS_LOGINING) {
            MySharedPreferences.setOppoPushToken(UIUtils.getContext(), registerID);
        } else {
            // setPushTokenToTIM reads the token stored on the next line, so setThirdPushToken must
            // run before it.
            IMUtils.initPushSetting();
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        LogUtils.i("TESTOPPOPUSH", "OPPO push unregister code:" + responseCode);
    }

    /**
     * This callback and the two below ignore their results.
     */
    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }
}
