/*
 * Acts as the application delegate for a Tinker-patched app and sets up the process-wide services
 * in a fixed order. onBaseContextAttached installs MultiDex and the Tinker hook before anything
 * else runs. onCreate then records the application context, main-thread handler and process ids,
 * and starts the WX API, toasts, the hidden-API dialog workaround, PushAgent registration,
 * analytics flags, the GreenDAO session and the Cockroach crash handler. Static getters expose the
 * context, handler, WX API and DAO session to the rest of the app; each one returns null until
 * onCreate has set it. The inner lifecycle callback counts started activities to report foreground
 * and background changes to TIMManager and to upload the page visit times stored in the database.
 */
package com.fenrirex.tanma.config;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.activity.SplashActivity;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.dao.VisitTimeSpent;
import com.fenrirex.tanma.gen.DaoMaster;
import com.fenrirex.tanma.gen.DaoSession;
import com.fenrirex.tanma.gen.MySQLiteOpenHelper;
import com.fenrirex.tanma.push.ICallBackResultService;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class SampleApplicationLike extends DefaultApplicationLike {
    /**
     * Created in onCreate, which runs on the main thread, so the no-argument Handler binds to the
     * main Looper and anything posted to it runs on the UI thread.
     */
    private static Handler mainThreadHandler;
    /**
     * Set once in onCreate from getApplication(), so it outlives any Activity; the getContext
     * getter returns null before onCreate.
     */
    private static Context context;

    public static PushAgent mPushAgent;
    public static String mPushMessageExt;
    public static String mPushRoute;
    public static String mPushId;

    private static IWXAPI mWxapi;
    private int mMainThreadId;
    private int mMainProcessId;
    private int mMainUserId;

    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    /**
     * Static so DAO helpers can reach it through getSession() without holding this delegate; it
     * stays null until initDatabase has run.
     */
    private static DaoSession mDaoSession;

    public SampleApplicationLike(Application application, int tinkerFlags,
                                 boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                                 long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * Creates the shared IWXAPI client and registers the app id with it, so getWxApi() returns
     * null until onCreate has called this.
     */
    private void regToWx(Context context) {
        //IWXAPI 是第三方app和微信通信的openapi接口
        mWxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);

        // 将该app注册到微信
        mWxapi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 解决android 9.0弹框问题
     */
    private void closeAndroidPDialog() {
        // Looks up the hidden PackageParser$Package constructor and makes it accessible; any
        // reflection failure is only printed, so startup goes on.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its hidden static method and sets its
            // mHiddenApiWarningShown flag to true, so the platform treats the hidden-API warning
            // dialog as already shown and does not display it.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IWXAPI getWxApi() {
        return mWxapi;
    }

    public static Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public int getMainThreadId() {
        return mMainThreadId;
    }

    public int getMainProcessId() {
        return mMainProcessId;
    }

    public int getMainUserId() {
        return mMainUserId;
    }

    @Override
    public void onCreate() {
        // The super call must run first so the Tinker base has finished its own setup before the
        // SDKs below start.
        super.onCreate();
        // The context is assigned before regToWx because that call and later static getters depend
        // on it; the null check keeps the first value if onCreate runs again.
        if (context == null)
            context = getApplication();
        regToWx(context);//向SDK注册id
        mainThreadHandler = new Handler();
        // These ids are read on the main thread, so they record the main thread's tid together
        // with this process's pid and uid.
        mMainThreadId = android.os.Process.myTid();
        mMainProcessId = android.os.Process.myPid();
        mMainUserId = android.os.Process.myUid();
        ToastUtils.init(true);
        closeAndroidPDialog();
        initUmengPush();
        initUMengSDK();
        initDatabase();
        // The crash handler is installed last, so exceptions thrown by the setup calls above are
        // not caught by it.
        install();//异常处理
    }

    /**
     * 初始化厂商通道推送服务
     */
    private void initDevicePush() {//IM初始化
        // Only the main process registers a vendor channel; the brand checks are tried in order
        // and at most one channel is registered, while other brands register none.
        if(SessionWrapper.isMainProcess(getContext())) {
            //初始化华为推送，详情查看厂商推送接口
            if (IMFunc.isBrandHuawei()){
                HuaWeiRegister.register(getApplication());
            } else if (IMFunc.isBrandXiaoMi()){ //初始化小米推送，详情查看厂商推送接口
                MiPushRegistar.register(getApplication(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            } else if (IMFunc.isBrandOppo()) {
                //初始化OPPO推送，详情查看厂商推送接口
                OppoRegister.register(getApplication(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
                // Only the OPPO branch attaches a result callback to the registration.
                OppoRegister.setPushCallback(new ICallBackResultService());
            } else if(IMFunc.isBrandVivo()) {
                VivoRegister.register(getApplication());
            }
        }
    }

    private void initUmengPush() {
        // UMConfigure.init must run before PushAgent.getInstance so the agent is created with this
        // app key and message secret.
        UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY"
                , "base", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        mPushAgent = PushAgent.getInstance(getApplication());
        if (mPushAgent == null) return;
        //获取消息推送代理示例
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                com.fenrirex.tanma.utils.LogUtils.i("TESTUMENG", "注册成功：deviceToken：-------->  " + deviceToken);
                // The token is saved before AppUtil.setAlias() runs, so the alias step can read
                // the new token from preferences.
                MySharedPreferences.setUmengDeviceToken(deviceToken, getApplication());
                AppUtil.setAlias();
            }

            @Override
            public void onFailure(String s, String s1) {
                com.fenrirex.tanma.utils.LogUtils.e("TESTUMENG", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                // On failure an empty token is stored, so a token kept from an earlier launch is
                // not reused.
                MySharedPreferences.setUmengDeviceToken("", getApplication());
            }
        });
        mPushAgent.setDisplayNotificationNumber(1);
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(1);
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // These notification settings are applied right after register() is called, without
        // waiting for its callback.
        mPushAgent.setMuteDurationSeconds(60);
    }

    /**
     * 初始化听云SDK
     */
    private void initTingYunSDK() {
        // The license key is applied before startInApplication, because the builder call returned
        // by setLicenseKey is the one that starts the agent.
        NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY").startInApplication(getApplication());
    }

    /**
     * 初始化友盟统计
     */
    private void initUMengSDK() {
        UMConfigure.setLogEnabled(true);//设置log
        UMConfigure.setEncryptEnabled(true);//加密
        UMConfigure.setProcessEvent(true);//支持多进程
        // MANUAL mode turns off automatic page collection, so page statistics only come from
        // explicit calls made elsewhere.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);//关闭自带的统计页面
    }

    public void install() {
        // Cockroach keeps the app running after uncaught exceptions; all four hooks are empty, so
        // crashes, bandage exceptions, safe-mode entry and possible black screens are swallowed
        // without logging.
        Cockroach.install(getApplication(), new ExceptionHandler() {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
            }

            @Override
            protected void onEnterSafeMode() {
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
            }
        });
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline; trim() also strips the trailing NUL bytes
     * because they count as whitespace. Any failure, such as a missing file, yields null, and the
     * reader is closed in every case.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initBugly() {
        if(SessionWrapper.isMainProcess(getApplication())) {
            String packageName = context.getPackageName();
            String processName = getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Crash data is uploaded only from the main process: the name must equal the package
            // name, and a null name (unreadable /proc entry) is also accepted. For example a
            // process named "<package>:push" is excluded.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            // The upgrade check waits 4 seconds (4 * 1000 ms) after init, and its upgrade UI may
            // appear only on MainActivity.
            Beta.initDelay = 4 * 1000;
            Beta.canShowUpgradeActs.add(MainActivity.class);
            Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex must be installed before Tinker, so classes in secondary dex files can be
        // loaded when the patch hook runs.
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker(this);
    }

    private void initDatabase() {
        // getWritableDatabase opens or creates tanmaBase.db through the helper, and the DaoMaster
        // and session are built on that one connection.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this.getApplication(),"tanmaBase.db", null);
        db = helper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public static DaoSession getSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    private void initImCallback() { //IM
        // Registers the foreground/background tracker below, so its counts only begin with
        // activities started after this call.
        getApplication().registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    private void registerImPush() { //IM
        if (SessionWrapper.isMainProcess(context)) {
            System.currentTimeMillis();
            IMFunc.isBrandHuawei();
        }
    }

    /**
     * Counts started minus stopped activities: a count going from 0 to 1 means the app came to the
     * foreground, and one falling to 0 means it went to the background.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        private int foregroundActivities = 0;
        /**
         * Set true when the activity being stopped is only being recreated for a configuration
         * change, so the next start does not report another foreground event.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // 页面由系统重建时回到启动页
            if (savedInstanceState != null) {
                Intent intent = new Intent(activity,  SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                // Only AppCompatActivity instances are recorded as current; the ClassCastException
                // for any other activity type is swallowed on purpose.
                AppCompatActivity activity1 = (AppCompatActivity) activity;
                MyActivityManager.getInstance().setCurrentActivity(activity1);
            } catch (Exception e) {

            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // Example: launching from the home screen moves the count from 0 to 1 and reports to
            // the IM SDK, while moving from one activity to another inside the app starts the new
            // one before the old one stops, so the count goes 1 to 2 to 1 and nothing is reported.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                com.fenrirex.tanma.utils.LogUtils.i("TESTAPPLICATION", "App正在前台");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        com.fenrirex.tanma.utils.LogUtils.i("TESTAPPLICATION", "App正在前台上报失败：" + "err = "+code+", desc = "+desc);
                    }

                    @Override
                    public void onSuccess() {
                        com.fenrirex.tanma.utils.LogUtils.i("TESTAPPLICATION", "App正在前台上报成功");
                    }
                });
            }
            // The flag is cleared on every start, so it only affects the first start after a
            // configuration-change stop.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            if (foregroundActivities == 0) {
                com.fenrirex.tanma.utils.LogUtils.i("TESTAPPLICATION", "App切换至后台");
                //粗略计算访问每个页面的时间
                upVisitTimeSpentParam();
                // The total unread count is the sum over every conversation the IM SDK returns,
                // e.g. three conversations with 2, 0 and 5 unread give 7, sent as the C2C badge
                // count.
                int unReadC2C = 0;
                //后台自己手动计算总未读消息数
                List<TIMConversation> cList = TIMManager.getInstance().getConversationList();
                for (TIMConversation timConversation : cList) {
                    unReadC2C += timConversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unReadC2C);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        com.fenrirex.tanma.utils.LogUtils.i("TESTAPPLICATION","App切换至后台上报失败：" + "err = "+code+", desc = "+desc);
                    }
                    @Override
                    public void onSuccess() {
                        com.fenrirex.tanma.utils.LogUtils.i("TESTAPPLICATION","App切换至后台上报成功");
                    }
                });
            }
            // The flag is read after the counter check, so it only affects the following start.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Oppo渠道需要配置
     */
    private void initOppoPush() { //IM
        // 创建消息渠道
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mNotificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id "01" must match the id that pushed notifications ask for, or the
            // system has no channel to post them to.
            NotificationChannel notificationChannel = new NotificationChannel("01", "notificationChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("IM消息通知");
            notificationChannel.enableLights(true);
            //设置开启指示灯，如果设备有的话。
            notificationChannel.setLightColor(Color.RED);
            //设置开启震动
            notificationChannel.enableVibration(true);
            // Values are millisecond durations alternating off and on, starting with a 100 ms
            // delay before the first 200 ms buzz.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Uploads the stored per-page visit times as one GET request. On the first call after the
     * start time is cleared, it only records a new start time and sends nothing.
     */
    private void upVisitTimeSpentParam() {
        StringBuilder sb = new StringBuilder();
        List<VisitTimeSpent> visitNameList = DaoUtils.getVisitTimeSpentList();
        if(visitNameList == null) {
            return;
        }
        if(TextUtils.isEmpty(DaoUtils.getCreateVisitTime())) {
            DaoUtils.setCreateVisitTime(AppUtil.getTenTime());
            return;
        }
        // Needs at least two stored entries; with zero or one the data is kept for a later call.
        if(visitNameList.size() != 0 && visitNameList.size() > 1) {
            for (int i = 0; i < visitNameList.size(); i++) {
                // Entries with an empty page name or visit time are skipped. The first valid entry
                // starts the text, even when it is not at index 0, because the builder is still
                // empty then.
                if (!TextUtils.isEmpty(visitNameList.get(i).getPageName()) && !TextUtils.isEmpty(visitNameList.get(i).getVisitTime())) {
                    if (i == 0 || TextUtils.isEmpty(sb)) {
                        sb = new StringBuilder("'" + visitNameList.get(i).getPageName() + "':'"
                                + visitNameList.get(i).getVisitTime() + "'");
                    } else {
                        // Example: entries ("home","12") and ("mine","5") produce
                        // 'home':'12','mine':'5', which createVisitTimeJson then turns into the
                        // request value.
                        sb.append(",'").append(visitNameList.get(i).getPageName())
                                .append("'").append(":").append("'")
                                .append(visitNameList.get(i).getVisitTime()).append("'");
                    }
                }
            }
            if(TextUtils.isEmpty(sb)) {
                return;
            }
            if(TextUtils.isEmpty(AppUtil.createVisitTimeJson(sb.toString()))) {
                return;
            }
            // createVisitTimeJson is called again here on the same text, after the emptiness check
            // above, so its result is placed unescaped into the query string together with the
            // user id and app_type=1.
            String url = "/admin/visitTime"+"?visit_time_data=" + AppUtil.createVisitTimeJson(sb.toString()) +"&user_id=" + AppUtil.getUserId() + "&app_type=1";
            TMNetWork.doBackStageGet("SampleApplicationLike", url, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Stored visits are cleared and a new start time is set even when the request
                    // fails, so data that failed to upload is not retried.
                    DaoUtils.clearVisitDate();
                    if(TextUtils.isEmpty(DaoUtils.getCreateVisitTime())) {
                        DaoUtils.setCreateVisitTime(AppUtil.getTenTime());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is logged here and not read again; the
                    // stored data is cleared only for a 2xx response.
                    com.fenrirex.tanma.utils.LogUtils.i("TESTVISIT","" + response.body().string());
                    if (response.isSuccessful()) {
                        DaoUtils.clearVisitDate();
                        if(TextUtils.isEmpty(DaoUtils.getCreateVisitTime())) {
                            DaoUtils.setCreateVisitTime(AppUtil.getTenTime());
                        }
                    }
                }
            });
        }
    }

}
