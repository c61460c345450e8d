/*
 * Static helpers that all read resources through the application context held by
 * SampleApplicationLike, so they need no Activity, except getScreenWidth, which uses the context
 * passed to it.
 */
package com.fenrirex.tanma.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.fenrirex.tanma.config.SampleApplicationLike;

/**
 * UI helpers on the application context that SampleApplicationLike keeps.
 */
public class UIUtils {

    public static Context getContext() {
        return SampleApplicationLike.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /** dp to px, rounded. */
    public static int dp2px(double dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28. Negative values round toward zero instead.
        return (int) (dp * density + 0.5f);
    }

    /** px to dp, rounded. */
    public static int px2dip(double px) {
        float density = getResources().getDisplayMetrics().density;
        // Example: 100px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
