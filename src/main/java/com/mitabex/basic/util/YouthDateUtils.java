/*
 * Date and time helpers built on Calendar, android.text.format.Time and SimpleDateFormat, all
 * using the default time zone. Methods that accept either seconds or milliseconds pass them
 * through secondsToMillis or normalizeToMillis, which tell the units apart by digit count. The
 * other methods test daily hour windows, compute midnight timestamps, or format durations and
 * ages. No state is shared between calls.
 */
package com.mitabex.basic.util;

import android.annotation.SuppressLint;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class YouthDateUtils {



    public final static int MILLIS_PER_MINUTE = 1000 * 60;
    public final static int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public final static int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    /**
     * Both bounds use today's date with the given hour and minute and the current seconds, and
     * both are inclusive. A begin that is not earlier than the end means the window runs past
     * midnight, for example 22:00 to 06:00: at 03:00 the check from yesterday 22:00 to today 06:00
     * succeeds, and at 23:00 the check against today's 22:00 succeeds. Equal bounds match every
     * moment.
     */
    public static boolean isWithinDailyRange(int beginHour, int beginMin, int endHour, int endMin) {
        long systemMillis = System.currentTimeMillis();
        Time t = new Time();
        t.set(systemMillis);
        Time beginTime = new Time();
        beginTime.set(systemMillis);
        beginTime.hour = beginHour;
        beginTime.minute = beginMin;
        Time endTime = new Time();
        endTime.set(systemMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;
        // 跨越零点的时间段
        if (!beginTime.before(endTime)) {
            beginTime.set(beginTime.toMillis(true) - MILLIS_PER_DAY);
            boolean inRange = false;
            if (!t.before(beginTime) && !t.after(endTime)) {
                inRange = true;
            }
            // endTime now holds today's start of the window, and any moment from then on belongs
            // to tonight's part of it.
            endTime.set(beginTime.toMillis(true) + MILLIS_PER_DAY);
            if (!t.before(endTime)) {

                return true;
            }
            return inRange;
        }else if (!t.before(beginTime) && !t.after(endTime)) {
            return true;
        }

        return false;
    }


    /**
     * Runs the same test as isWithinDailyRange, but against millis and on that moment's own day.
     */
    public static boolean isWithinDailyRangeAt(final long millis, int beginHour, int beginMin, int endHour, int endMin) {
        Time t = new Time();
        t.set(millis);
        Time beginTime = new Time();
        beginTime.set(millis);
        beginTime.hour = beginHour;
        beginTime.minute = beginMin;
        Time endTime = new Time();
        endTime.set(millis);
        endTime.hour = endHour;
        endTime.minute = endMin;
        // 跨越零点的时间段
        if (!beginTime.before(endTime)) {
            beginTime.set(beginTime.toMillis(true) - MILLIS_PER_DAY);
            boolean inRange = false;
            if (!t.before(beginTime) && !t.after(endTime)) {

                inRange = true;
            }
            endTime.set(beginTime.toMillis(true) + MILLIS_PER_DAY);
            if (!t.before(endTime)) {

                return true;
            }
            return inRange;
        }else if (!t.before(beginTime) && !t.after(endTime)) {
            return true;
        }

        return false;
    }


    /**
     * 计算两个日期之间相差的天数
     */

    public static int daysBetween(long smallDate, long bigDate) {
        // Counts calendar-date changes, not 24-hour spans: the day-of-year difference plus 365 or
        // 366 for each year from year1 up to year2. Day 365 of a non-leap year to day 1 of the
        // next gives 365 + (1 - 365) = 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(smallDate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(bigDate);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {
            int timeDistance = 0;
            for (int i = year1; i < year2; ++i) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        }

        return day2 - day1;
    }


    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDateTime() {
        // The pattern begins with a space, so the result does too.
        SimpleDateFormat format = new SimpleDateFormat(" yyyy/MM/dd HH:mm");
        return format.format(new Date());
    }


    /**
     * 格式化时长  00:00
     */


    public static String formatDuration(long s) {
        // s is in seconds, and zero or less gives "00:00". Up to 60 minutes the result is mm:ss,
        // so 3600 gives "60:00". Beyond that it is hh:mm:ss; for example, 3725 gives 1 h, 2 min
        // and 3725 - 3600 - 120 = 5 s, which is "01:02:05".
        String formatStr = "00:00";
        if (s <= 0) {
            return  formatStr;
        }
        int minute = (int) (s / 60);
        if (minute <= 60) {

            int second = (int) (s % 60);

            formatStr = twoDigits(minute) + ":" + twoDigits(second);
            return formatStr;

        } else {

            int hour = minute / 60;
            // From 360000 seconds (100 hours) on, the output is pinned.
            if (hour > 99) {
                formatStr = "99:59:59";
                return formatStr;
            }
            minute = minute % 60;
            int second = (int) (s - hour * 3600 - minute * 60);

            formatStr = twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
            return formatStr;

        }

    }


    /**
     * 按给定格式格式化时间戳（秒或毫秒）
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(String postFormat, long day) {

        SimpleDateFormat sdf = new SimpleDateFormat(postFormat);

        return sdf.format(secondsToMillis(day));

    }


    /**
     * convert timestamp to millis secs
     */
    public static long normalizeToMillis(final long timestamp) {

        // The digit count picks the unit: 10 digits are seconds (1600000000 becomes
        // 1600000000000), and 16 digits are microseconds divided by 1000. Anything else, such as
        // 13-digit milliseconds, is returned as is, and negatives give 0.
        int length = String.valueOf(timestamp).length();
        if (timestamp < 0) {
            return 0;
        }

        if (length == 10) {
            return timestamp * 1000;
        }
        // 微妙
        if (length == 16) {
            return timestamp / 1000;
        }
        return timestamp;
    }


    /**
     * 获取当年指定月日0点的时间戳
     */

    private static long getMillisOfDate(int month, int day) {
        // month is zero-based as in Calendar, and the year is the current one.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.set(year, month, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    public static long secondsToMillis(final long second) {

        // Positive values of at most ten digits count as seconds and are multiplied by 1000; zero,
        // negatives and longer values pass through unchanged.
        int length = String.valueOf(second).length();
        if (second > 0 && length <= 10) {
            return second * 1000;
        }
        return second;
    }

    /**
     * Get last Week Monday Millis
     */
    public static long getLastWeekMondayMillis() {
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK after stepping back seven
        // days picks the Monday of that earlier Monday-to-Sunday week. That date is then truncated
        // to 00:00:00.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.DATE, -7);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return cal.getTimeInMillis();

    }


    /**
     * 返回时间戳
     */
    @SuppressLint("SimpleDateFormat")
    public static long parseTime(String createTime, String pattern) {

        // -1 marks text that does not match the pattern.
        long saveTime = -1;

        SimpleDateFormat parser = new SimpleDateFormat(pattern);

        try {
            saveTime = parser.parse(createTime).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return saveTime;
    }


    /**
     * 格式化为相对时间
     * 格式：1分钟前   1小时前   1天前 。。。
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeTime(long currentTime) {

        // The input may be in seconds or milliseconds. Future times clamp to zero and read as 刚刚.
        long currentTime1 = secondsToMillis(currentTime);
        long curTime = System.currentTimeMillis();

        long time = (curTime - currentTime1);
        if (time < 0) {
            time = 0;
        }

        time = time / MILLIS_PER_MINUTE;
        // type is the current unit: 0 minutes, 1 hours, 2 days, 3 months of 30 days, 4 years. Each
        // case either returns a label or divides time into the next unit. time stays non-negative,
        // so only a return leaves the loop.
        int type = 0;
        while (time >= 0) {

            switch (type) {
                case 0:
                    if (time < 1) {
                        return "刚刚";

                    } else if (time >= 1 && time < 60) {
                        return time + "分钟前";
                    }
                    time = time / 60;
                    type++;
                    break;


                case 1:
                    if (time < 24) {
                        return time + "小时前";
                    }
                    time = time / 24;
                    type++;
                    break;

                case 2:
                    // 7 to 27 days give whole weeks (20 / 7 = 2, "2周前"), and 28 or 29 days give
                    // one month. From 30 days on, time turns into months, so 400 days becomes 13
                    // months and then "1年前".
                    if (time < 28) {
                        String res = "1周前";
                        if (time < 7) return time + "天前";
                        long tmp = time / 7;
                        if (tmp != 0) {
                            return tmp + "周前";
                        }

                        return res;

                    } else if (time >= 28 && time < 30) {
                        return "1月前";
                    }
                    time = time / 30;
                    type++;
                    break;

                case 3:
                    if (time < 12) {
                        return time + "月前";
                    }
                    time = time / 12;
                    type++;
                    break;
                case 4:
                    return time + "年前";

                default:
                    return null;
            }
        }
        return null;
    }


    /**
     * 返回明天的时间戳
     */
    public static long getTomorrowMillis() {
        // Today's midnight plus 24 hours.
        return getTodayStartMillis() + MILLIS_PER_DAY;
    }

    /**
     * 获取当天0点时间戳
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        return getMillisOfDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    }

    @SuppressLint("SimpleDateFormat")
    public static String getTodayDateKey() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date());
    }


    /**
     * 是否晚于今天0点
     */
    public static boolean isAfterToday(long startThrntableTime) {
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DATE);
        // The input must be later than today's 00:00:00, so exactly midnight gives false; it is
        // compared in milliseconds.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), date, 0, 0, 0);
        return startThrntableTime > calendar.getTimeInMillis();

    }


    public static String formatElapsed(long time) {

        StringBuilder sb = new StringBuilder();
        // time is in seconds, and hours is not wrapped at 24: 90061 gives hours 25, minutes 61 /
        // 60 = 1 and seconds 1, which is "25:01:01". Under an hour the result is mm:ss.
        long days = time / (60 * 60 * 24);
        long hours = time / (60 * 60);
        long minutes = (time % (60 * 60)) / (60);
        long seconds = time % 60;
        NumberFormat timeFormatter = new DecimalFormat("00");
        if (days > 0 || hours > 0) {
            sb.append(timeFormatter.format(hours)).append(":").append(timeFormatter.format(minutes)).append(":");
        } else {
            sb.append(timeFormatter.format(minutes)).append(":");
        }
        sb.append(timeFormatter.format(seconds));
        return sb.toString();
    }

    public static String twoDigits(int n) {
        // A fixed locale keeps the padded digits independent of the device locale.
        return String.format(Locale.CHINA, "%02d", n);
    }

}
