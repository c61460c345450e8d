/*
 * Static Android helpers that start a service in the way the running API level needs, check
 * whether a package is installed, and bring this app's task to the front. setTopApp first asks
 * isRunningForeground and does nothing when that reports the app as foreground. The class keeps no
 * state.
 */
package com.fenrirex.tanma.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/**
 * 类名：TgSystem
 * 描述：系统工具类
 */
public class TgSystem {
    /**
     * description：打开服务 兼容android 8.0
     */
    public static void startService(Context context, Intent intent) {
        // On API 26 (O) and later, startForegroundService is used, so the started service must
        // call startForeground soon after it starts or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * description：判断某个app是否存在
     */
    public static boolean appIsExist(Context context, String packageName) {

        // A null or empty name returns false without querying the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;

        // This flag also lists packages that were uninstalled with their data kept, so such a
        // package can match too.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

        for (PackageInfo info : pinfo) {

            // The match is exact and case-sensitive, and the first hit ends the scan.
            if (info.packageName.equals(packageName))
                return true;
        }

        return false;
    }

    public static void setTopApp(Context context) {
        // This also returns early when ActivityManager is unavailable, because isRunningForeground
        // reports true in that case.
        if (isRunningForeground(context)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        // At most 100 tasks are examined; on current Android this list is limited to the caller's
        // own tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : runningTasks) {
            // The API level test is inside the loop, so below API 29 (Q) no task matches and
            // nothing is moved.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && null != task && null != task.topActivity &&
                    task.topActivity.getPackageName().equals(context.getPackageName())) {
                // Only the first task whose top activity belongs to this package is moved, with no
                // flags.
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    /**
     * 方法描述：判断本应用是否在前台运行
     *
     * @param context 上下文
     * @return true=在屏幕前台显示；false=不在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            // Without an ActivityManager the app is treated as foreground.
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // A process counts only if it is at IMPORTANCE_FOREGROUND and its name equals this
            // app's main process name.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
