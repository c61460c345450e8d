/*
 * Handles this vendor's push callbacks. A register result keeps the regId from a successful
 * register command and saves mRegId to preferences in every case. If the IM user is logged in or
 * logging in, it also initialises push settings and hands the regId to ThirdPushTokenMgr. A tapped
 * notification clears the notification tray and opens SplashActivity in a new task, passing the
 * ext extra only when it parses as JSON.
 */
package com.fenrirex.tanma.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrirex.tanma.activity.SplashActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;
import java.util.Map;

import org.android.agoo.xiaomi.MiPushBroadcastReceiver;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiMsgReceiver extends MiPushBroadcastReceiver {

    private static final String TAG = "XiaomiMsgReceiver";
    /**
     * Set only by a successful register command. Any other result leaves it as it was, and that
     * value is what gets saved and passed on below.
     */
    private String mRegId;

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.i("XIAOMIIMPUSH", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // First command argument, or null when the list is null or empty. For a successful
        // register command it is taken as the regId.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        LogUtils.i("XIAOMIIMPUSH", "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
            }
        }
        LogUtils.i("XIAOMIIMPUSH", "regId: " + mRegId);
        LogUtils.d("TENGXUNIMPUSH", "IM状态：" + IMUtils.checkUserImState());
        // Runs for every command result, not just register, so whatever mRegId holds at this point
        // is written.
        MySharedPreferences.setXiaomiPushToken(UIUtils.getContext(), mRegId);
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGINED || IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGINING) {
            IMUtils.initPushSetting();
            ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
        super.onReceiveRegisterResult(context, message);
    }

    /**
     * 处理用户点击通知栏消息
     *
     * @param message 用户点击的消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Map<String, String> map = message.getExtra();

        // 清除通知栏中的通知
        MiPushClient.clearNotification(context);

        String ext = map.get("ext");

        if (!TextUtils.isEmpty(ext)) {
            try {
                // Parsed only to validate; the JSONObject is discarded and the raw string is
                // forwarded. So "abc" fails and opens SplashActivity without extras, while {"a":1}
                // is passed through as is.
                new JSONObject(ext);

                startActivity(context, ext);
            } catch (JSONException e) {
                e.printStackTrace();

                startActivity(context, "");
            }
        } else {
            startActivity(context, "");
        }

        super.onNotificationMessageClicked(context, message);
    }

    private void startActivity(Context context, String ext) {

        if (context == null) {
            return;
        }
        Intent Al = new Intent(context, SplashActivity.class);
        if (!TextUtils.isEmpty(ext)) {
            Al.putExtra("message_ext_content", ext);
        }
        // A receiver context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. A null context makes the method return before this.
        Al.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Al);
    }
}
