/*
 * Logs the user into the Tencent IM SDK and registers vendor push tokens afterwards. IMLogin asks
 * the backend for the SDK app id, signature and IM id. On a 200 code it posts to the main thread,
 * where initIMSdk configures the SDK and listeners and loginIm logs in. After a successful login,
 * each stored Xiaomi, OPPO and Huawei token and the vivo regId is handed to ThirdPushTokenMgr and
 * uploaded. A forced offline posts the string "LogOutEvent" on the default EventBus. The remaining
 * methods wrap single TIMManager calls for offline push, logout and login status.
 */
package com.fenrirex.tanma.im;

import android.text.TextUtils;

import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.push.ThirdPushTokenMgr;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.UIUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.vivo.push.PushClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUtils {

    private static String huaweiToken;
    private TIMMessageRevokedListener mTIMMessageRevokedListener;

    public static void setHuaWeiPushToken(String huaWeiPushToken) {
        huaweiToken = huaWeiPushToken;
    }


    public static void IMLogin(final String im_id, final String usersig) {
        final String path = "/im/login?im_id=" + im_id;

        LogUtils.i("TESTIM", "IMuserId：" + im_id);
        // A network failure ends the attempt with no retry or callback to the caller.
        TMNetWork.doGet("IMUtils", path, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread, so SDK work is handed to the main
                // thread below.
                String str = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // All fields are read before the code is checked, so a reply without data or
                    // any of the three fields throws JSONException and no login happens.
                    String code = jsonObject.getString("code");
                    JSONObject data = jsonObject.getJSONObject("data");
                    final String sdkAppId = data.getString("sdkAppid");
                    final String userSig = data.getString("userSig");
                    // This local im_id shadows the parameter, and login uses the server's im_id
                    // and userSig rather than the caller's values.
                    final String im_id = data.getString("im_id");

                    if ("200".equals(code)) {
                        // Inside the posted Runnable, initIMSdk runs before loginIm so the SDK and
                        // user config exist when login is called. sdkAppid must parse as a decimal
                        // int, and parseInt runs there, outside the JSONException handler.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                //IM配置
                                initIMSdk(Integer.parseInt(sdkAppId));
                                //IM登录
                                loginIm(im_id, userSig);

                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private static void loginIm(String im_id, String userSig) {

        LogUtils.i("TESTIM", im_id);

        // The first argument is the IM id and the second is the signature returned by the backend.
        TIMManager.getInstance().login(
                im_id,//用户名
                userSig,// 用户签名
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        LogUtils.i("TESTIM", "IM登录失败" + desc);
                        // Login failure is only logged, so push tokens are not uploaded.
                        LogUtils.i("TESTIM", "IM登录失败错误码:" + code);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("TESTIM", "IM登录成功dd");
                        //推送；

                        if (!TextUtils.isEmpty(MySharedPreferences.getXiaomiPushToken(UIUtils.getContext()))) {
                            // Each non-empty token is set and uploaded at once, in the order
                            // Xiaomi, OPPO, Huawei and then vivo, so a device holding several
                            // tokens sends each one in turn.
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(MySharedPreferences.getXiaomiPushToken(UIUtils.getContext()));
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }

                        if (!TextUtils.isEmpty(MySharedPreferences.getOppoPushToken(UIUtils.getContext()))) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(MySharedPreferences.getOppoPushToken(UIUtils.getContext()));
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }

                        if (!TextUtils.isEmpty(MySharedPreferences.getHuaWeiPushToken(UIUtils.getContext()))) {

                            ThirdPushTokenMgr.getInstance().setThirdPushToken(MySharedPreferences.getHuaWeiPushToken(UIUtils.getContext()));
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }

                        //vivo
                        String regId = PushClient.getInstance(UIUtils.getContext()).getRegId();
                        // Unlike the other vendors, the vivo id is read live from PushClient
                        // rather than from MySharedPreferences.
                        LogUtils.i("TESTREGID", "regid:" + regId);
                        if (!TextUtils.isEmpty(regId)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }

                    }

                }
        );
    }


    private static void initIMSdk(int sdkAppId) {

        // Outside the main process nothing is configured, although loginIm is still called
        // afterwards.
        if (SessionWrapper.isMainProcess(UIUtils.getContext())) {
            //SDK初始化，第一个参数为AppId，它可以从腾讯云申请，是一个整形数，第二个参数是Context上下文对象
            TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                    .enableLogPrint(false)  //log打印到控制台
                    .setLogLevel(0);  //log级别

            // Console log printing is off and the log level is 0.
            TIMManager.getInstance().init(UIUtils.getContext(), config);	//初始化SDK

            TIMUserConfig userConfig = new TIMUserConfig()
                    .setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            //被其他终端踢下线
                            EventBus.getDefault().post("LogOutEvent");

                        }

                        @Override
                        public void onUserSigExpired() {

                        }

                    })
                    .setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onDisconnected(int code, String desc) {

                        }

                        @Override
                        public void onWifiNeedAuth(String name) {

                        }
                    })
                    .setMessageRevokedListener(new TIMMessageRevokedListener() {
                        @Override
                        public void onMessageRevoked(TIMMessageLocator locator) {

                        }
                    })
                    .setGroupEventListener(new TIMGroupEventListener() {
                        @Override
                        public void onGroupTipsEvent(TIMGroupTipsElem elem) {

                        }
                    });

            // Local message storage is disabled and read receipts are on; setUserConfig then
            // attaches this config and its listeners.
            userConfig.disableStorage();
            userConfig.enableReadReceipt(true);

            //将用户配置与通讯管理器进行绑定
            TIMManager.getInstance().setUserConfig(userConfig);


        }


    }

    public static void initPushSetting() {
        //开启腾讯云推送
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        // Offline push is enabled on its own call, separate from the login flow.
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);

    }


    /**
     * 登出IM
     */
    public static void logoutIM() {

        // The logout result is ignored on both paths.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });

    }


    public static void getUserLoginState() {


    }


    /**
     * 检查用户IM登录状态
     */
    public static int checkUserImState() {

        // The SDK's login status code is returned unchanged for the caller to compare with
        // TIMManager's constants.
        int imState = TIMManager.getInstance().getLoginStatus();

        return imState;
    }


}
