package com.fenrirex.tanma.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time texts. Server times are epoch seconds.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Seconds to a Date; the value is formatted to whole seconds and parsed back, so the result
     * has no millisecond part. Null if parsing fails.
     */
    public static Date dateFormat(long seconds) {
        // Formatting and parsing both use the device time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String text = format.format(seconds * 1000L);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Relative time for a list: under a minute "刚刚", under an hour "N分钟前", the same day
     * "N小时前", the day before "昨天 HH:mm", within a week "N天前", the same year "MM-dd",
     * otherwise "yyyy-MM-dd". A future time counts as "刚刚". A null date gives "".
     */
    public static String friendlyTime1(Context context, Date time) {
        if (time == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // Negative for a future time, which then falls under the first branch.
        long diff = now - time.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        if (time.getTime() >= todayStart) {
            // This time is earlier today but over an hour ago, so the text is at least "1小时前".
            return diff / HOUR + "小时前";
        }
        if (time.getTime() >= todayStart - DAY) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(time);
        }
        // Counts day boundaries: 30 hours before today's start gives 30/24 + 1 = 2, "2天前". The
        // last value returned here is "6天前".
        long days = (todayStart - time.getTime()) / DAY + 1;
        if (days < 7) {
            return days + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        // Compared with the current year, because today still holds now's date.
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd").format(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * Seconds (as text) to "yyyy-MM-dd HH:mm". Empty, non-numeric or 0 gives "".
     */
    public static String formatAllTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        // Zero and negative seconds count as no time.
        if (value <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(value * 1000L));
    }

    /**
     * Seconds to a date like "2024年5月1日".
     */
    public static String getDateToString(long seconds) {
        // Month and day have no leading zeros: May 1 gives "5月1日".
        return new SimpleDateFormat("yyyy年M月d日").format(new Date(seconds * 1000L));
    }
}
