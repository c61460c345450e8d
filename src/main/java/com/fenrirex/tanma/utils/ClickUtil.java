/*
 * Throttles clicks across the app: a call within 500 ms of the last accepted one returns true, and
 * only accepted calls reset the timer.
 */
package com.fenrirex.tanma.utils;

public class ClickUtil {

    private static long lastClickTime;

    /**
     * 判断是否为快速点击
     *
     * @return true，快速点击，false，可以点击
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
