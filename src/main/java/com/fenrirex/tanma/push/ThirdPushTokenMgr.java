/*
 * Singleton that holds the latest vendor push token and reports it to the IM SDK for offline push.
 * Callers store the token with setThirdPushToken and then call setPushTokenToTIM. That method
 * picks a business ID by device brand and sends both through TIMManager.setOfflinePushToken, only
 * logging the result. The stored token is shared state with no synchronisation.
 */
package com.fenrirex.tanma.push;

import android.text.TextUtils;

import com.fenrirex.tanma.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

/**
 * 厂商推送 token 的管理：保存收到的 token，并上报给 IM 用于离线推送
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";

    /**
     * 各厂商通道在 IM 控制台登记的证书 ID
     */
    private static final long XM_PUSH_BUZID = 0L;
    private static final long HW_PUSH_BUZID = 0L;
    private static final long OPPO_PUSH_BUZID = 0L;
    private static final long VIVO_PUSH_BUZID = 0L;

    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final ThirdPushTokenMgr sInstance = new ThirdPushTokenMgr();

    /**
     * Null until setThirdPushToken runs, and each call overwrites it.
     */
    private String mThirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return sInstance;
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.mThirdPushToken = thirdPushToken;
    }

    /**
     * 把当前 token 上报给 IM；没有 token 时什么也不做
     */
    public void setPushTokenToTIM() {
        // The field is read once, so the check and the request below use the same value even if
        // another call replaces it.
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            LogUtils.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        long buzId;
        if (IMFunc.isBrandXiaoMi()) {
            buzId = XM_PUSH_BUZID;
        } else if (IMFunc.isBrandHuawei()) {
            buzId = HW_PUSH_BUZID;
        } else if (IMFunc.isBrandOppo()) {
            buzId = OPPO_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            buzId = VIVO_PUSH_BUZID;
        } else {
            // A device of any other brand sends no report, even when a token is present.
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(buzId, token);
        // The request is asynchronous, and a failure is only logged with its code; nothing here
        // retries it.
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i(TAG, "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}
