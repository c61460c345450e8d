/*
 * Turns timestamps into short Chinese labels for chat message times, measured against the current
 * clock in the default time zone. getNewChatTime chooses between a bare HH:mm for today, 昨天 for
 * yesterday, a weekday for earlier days of the same week, and month/day or full-year formats
 * otherwise, handing the formatting to getHourAndMin, getTime and getYearTime.
 * getTimeStringAutoShort2 is a separate labeller with 刚刚, 昨天, 前天, weekday and yyyy/M/d forms,
 * built on the exception-catching getTimeString. countTimeDifference tells whether two times are
 * at least five minutes apart.
 */
package com.fenrirex.tanma.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ChatShowTimeUtils {

    /**
     * Indexed 0 for Sunday through 6 for Saturday, so Calendar.DAY_OF_WEEK minus 1 picks the name.
     */
    static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Formats in the default time zone; any exception, such as a bad pattern, yields an empty
     * string.
     */
    private static String getTimeString(Date datetime, String formatString) {
        String dateString;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatString);
            sdf.setTimeZone(TimeZone.getDefault());
            dateString = sdf.format(datetime);
        } catch (Exception ex) {
            dateString = "";
        }
        return dateString;
    }


    public static String getNewChatTime(long timesamp) {
        String result;
        Calendar todayCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(timesamp);

        String am_pm = "";
        int hour = otherCalendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            am_pm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            am_pm = "早上";
        } else if (hour == 12) {
            am_pm = "中午";
        } else if (hour > 12 && hour < 18) {
            am_pm = "下午";
        } else if (hour >= 18) {
            am_pm = "晚上";
        }
        // The Chinese characters are not pattern letters, so SimpleDateFormat prints them
        // literally, and HH keeps a 24-hour clock: 14:30 on 5 March gives "3月5日 下午14:30".
        String timeFormat = "M月d日 " + am_pm + "HH:mm";
        String yearTimeFormat = "yyyy年M月d日 " + am_pm + "HH:mm";
        // A different calendar year skips all relative labels and uses the year format.
        boolean yearTemp = todayCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR) ? true : false;
        if (yearTemp) {
            int todayMonth = todayCalendar.get(Calendar.MONTH);
            int otherMonth = otherCalendar.get(Calendar.MONTH);
            if (todayMonth == otherMonth) {//表示是同一个月
                // Day difference inside the same month: today the 15th and the message the 13th
                // gives 2. A later day this month gives a negative value and falls to default.
                int temp = todayCalendar.get(Calendar.DAY_OF_MONTH) - otherCalendar.get(Calendar.DAY_OF_MONTH);
                switch (temp) {
                    case 0:
                        result = getHourAndMin(timesamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        int dayOfMonth = otherCalendar.get(Calendar.DAY_OF_WEEK);
                        // Two to six days back but in another WEEK_OF_MONTH shows the date instead
                        // of a weekday.
                        if (otherCalendar.get(Calendar.WEEK_OF_MONTH) != todayCalendar.get(Calendar.WEEK_OF_MONTH)) {//过了这周
                            result = getTime(timesamp, timeFormat);
                        } else {
                            // Despite its name, dayOfMonth holds DAY_OF_WEEK; value 1 is Sunday,
                            // which gets the date format.
                            if (dayOfMonth != 1) {
                                // 1 % 7 is evaluated first, so the index is DAY_OF_WEEK - 1:
                                // Wednesday (4) gives dayNames[3] "周三", joined to HH:mm with no
                                // space.
                                result = dayNames[otherCalendar.get(Calendar.DAY_OF_WEEK) - 1 % 7] + getHourAndMin(timesamp);
                            } else {
                                result = getTime(timesamp, timeFormat);
                            }
                        }
                        break;
                    default:
                        result = getTime(timesamp, timeFormat);
                        break;
                }
            } else {
                // A different month of the same year always shows month/day, even for yesterday
                // across a month boundary.
                result = getTime(timesamp, timeFormat);
            }
        } else {
            result = getYearTime(timesamp, yearTimeFormat);
        }

        return result;
    }

    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    /**
     * getTime and getYearTime differ only in the pattern the caller passes; unlike getTimeString,
     * neither catches exceptions.
     */
    public static String getTime(long time, String timeFormatStr) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormatStr);
        return format.format(new Date(time));

    }


    public static String getYearTime(long time, String yearTimeFormatStr) {
        SimpleDateFormat format = new SimpleDateFormat(yearTimeFormatStr);
        return format.format(new Date(time));
    }

    /**
     * 计算两个时间差，相差不足5分钟时返回false
     */
    public static Boolean countTimeDifference(Date date1, Date date2) {

        long diff = date1.getTime() - date2.getTime();
        Log.i("TESTTIME", "相差：" + date1.getTime());
        Log.i("TESTTIME", "相差：" + date2.getTime());
        // Splits the difference into whole days, leftover hours and leftover minutes: 2 h 3 min
        // gives 0, 2, 3 and so returns true.
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        Log.i("TESTTIME", "相差天：" + day);
        Log.i("TESTTIME", "相差时：" + hour);
        Log.i("TESTTIME", "相差分：" + min);

        //如果天为0，小时为零，分钟小于5，则返回false
        if (0 == day && 0 == hour && min < 5) {
            // If date2 is later by under an hour, day and hour are 0 and min is negative, so this
            // also returns false.
            return false;
        }

        return true;

    }
    public static String getTimeStringAutoShort2(Date datetime, boolean withTime) {
        String resultString = "";

        try {
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(new Date());

            int y = gc.get(GregorianCalendar.YEAR);
            int m = gc.get(GregorianCalendar.MONTH) + 1;
            int d = gc.get(GregorianCalendar.DATE);

            GregorianCalendar gctmp = new GregorianCalendar();
            gctmp.setTime(datetime);

            int y1 = gctmp.get(GregorianCalendar.YEAR);
            int m1 = gctmp.get(GregorianCalendar.MONTH) + 1;
            int d1 = gctmp.get(GregorianCalendar.DATE);

            String timePart = "";
            if (withTime)
                timePart = " " + getTimeString(datetime, "HH:mm");

            // Yesterday on 1 January lies in the previous year, so it takes the yyyy/M/d branch
            // below.
            if (y == y1) {
                long diffMillSeconds = gc.getTimeInMillis() - gctmp.getTimeInMillis();
                if (m == m1 && d == d1) {
                    // Today's times ignore withTime: under a minute before now gives 刚刚, otherwise
                    // HH:mm.
                    resultString = diffMillSeconds < 60 * 1000 ? "刚刚" : getTimeString(datetime, "HH:mm");
                } else {
                    // Yesterday and the day before are found by stepping the current date back,
                    // then matched on month and day alone.
                    GregorianCalendar gcYesterday = new GregorianCalendar();
                    gcYesterday.add(gcYesterday.DAY_OF_MONTH, -1);

                    GregorianCalendar gcDayBeforeYesterday = new GregorianCalendar();
                    gcDayBeforeYesterday.add(gcDayBeforeYesterday.DAY_OF_MONTH, -2);

                    if (m1 == gcYesterday.get(GregorianCalendar.MONTH) + 1 &&
                            d1 == gcYesterday.get(GregorianCalendar.DAY_OF_MONTH))
                        resultString = "昨天" + timePart;
                    else if (m1 == gcDayBeforeYesterday.get(GregorianCalendar.MONTH) + 1 &&
                            d1 == gcDayBeforeYesterday.get(GregorianCalendar.DAY_OF_MONTH))
                        resultString = "前天" + timePart;
                    else {
                        long diffHours = diffMillSeconds / (60 * 60 * 1000);
                        // Fewer than 168 hours back gives the weekday name: four days earlier
                        // yields e.g. "星期二" plus the optional time.
                        if (diffHours < 7 * 24)//不到一周
                        {
                            String[] days = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                            resultString = days[gctmp.get(GregorianCalendar.DAY_OF_WEEK) - 1] + timePart;
                        } else
                            resultString = getTimeString(datetime, "yyyy/M/d") + timePart;
                    }
                }
            } else {
                resultString = getTimeString(datetime, "yyyy/M/d") + timePart;
            }

        } catch (Exception ex) {
            // On any exception the message is printed and the initial empty string is returned.
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + ex.getMessage() + " 【NO】");
        }

        return resultString;
    }

}
