// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport_upgrade on Maven Central ships native libs and uploads to Bugly servers at init): crash reporting and upgrade checks do nothing.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static long initDelay = 3000;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void installTinker(Object applicationLike) {
    }

    /** No upgrade server here: no upgrade is ever found. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
