/*
 * Turns a past Date into a coarse Chinese "time ago" label: it subtracts the date from the current
 * time, divides by the largest unit the gap exceeds and truncates the result, and it returns null
 * for a null date.
 */
package com.fenrirex.tanma.utils;

import java.util.Date;

public class TimeUtil {

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month counts as 31 days and a year as 12 such months (372 days), so a 40-day gap reads as
     * 1 month.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 返回文字描述的日期
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // The comparisons are strict, so a gap of exactly 60000 ms, or a future date giving a
        // negative diff, falls through to the "just now" label.
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        String str = "";
        if (diff > year) {
            r = (diff / year);
            str = r + "年前";
        } else if (diff > month) {
            r = (diff / month);
            str = r + "个月前";
        } else if (diff > day) {
            r = (diff / day);
            str = r + "天前";
        } else if (diff > hour) {
            r = (diff / hour);
            str = r + "个小时前";
        } else if (diff > minute) {
            r = (diff / minute);
            str = r + "分钟前";
        } else {
            str = "刚刚";
        }
        return str;
    }

}
