/*
 * Date and time helpers built on SimpleDateFormat. They turn epoch milliseconds and date strings
 * into display text, compare a date with today, take the minute part of the gap between two times,
 * and map day numbers to Chinese weekday names. Most parse failures are caught and replaced by a
 * fallback that differs per method: "error", 0, 60, 1, false, an empty string or today's date.
 */
package com.pritedor.teacher.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Both arrays are Monday-first, so index 0 is Monday and index 6 is Sunday. WEEKS holds the
     * short names and WEEKS1 the long ones.
     */
    public final static String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    public final static String[] WEEKS1 = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /**
     * This shared "yyyy-MM-dd HH:mm" formatter is used by both longToDate overloads.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 时间戳转换成格式化字符串
     */
    public static String longToDate(String time) {
        // time must hold decimal epoch milliseconds. A non-numeric string throws
        // NumberFormatException, which is not caught here.
        return sdf.format(new Date(Long.valueOf(time)));
    }

    /**
     * 时间戳转换成格式化字符串
     */
    public static String longToDate(long time) {
        return sdf.format(new Date(time));
    }

    /**
     * 时长转为字符串
     */
    public static String toTime(int time) {
        String result = "" + time;
        return result;
    }

    /**
     * 文件大小转为字符串
     */
    public static String getDataSize(int filesize) {
        String result = "" + filesize;
        return result;
    }

    /**
     * 当天显示分钟，不同天显示日期
     */
    public static String messageShowTime(String date) {
        String result = "error";
        SimpleDateFormat dayFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the day part of date is read here, because parsing stops after "yyyy-MM-dd".
            // Today is reparsed with the same format, so both values sit at midnight and their
            // difference is 0 on the same day.
            Date dTime = dayFormat1.parse(date);
            Date now = dayFormat1.parse(dayFormat1.format(new Date()));
            long a = now.getTime() - dTime.getTime();
            // a <= 0 also holds for any later day, so those dates are shown as HH:mm as well.
            // Earlier days are shown as MM-dd.
            boolean isSameDay = a <= 0 ? true : false;
            SimpleDateFormat messageTime = null;
            if (isSameDay) {
                messageTime = new SimpleDateFormat("HH:mm");
            } else {
                messageTime = new SimpleDateFormat("MM-dd");
            }
            // The full string must still match "yyyy-MM-dd HH:mm:ss". Otherwise the catch leaves
            // result as "error".
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date DateTime = sdf2.parse(date);

            result = messageTime.format(DateTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前时间
     */
    public static String currentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    /*
     * 获取当前时间戳
     */
    public static long getTime() {
        Date date = new Date();
        long time = date.getTime();
        return time;
    }

    /**
     * 两个时间比较   time1 - time2，返回差值中的分钟部分
     */
    public static long getDateOfTwo(String time1, String time2) {
        long day = 0;
        long hour = 0;
        long min = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);
            long time3 = date1.getTime() - date2.getTime();
            // Example: a gap of 93,900,000 ms is 1 day (86,400,000) plus 2 h (7,200,000) plus 5
            // min (300,000), so 5 is returned and the days and hours are discarded. Integer
            // division truncates toward zero, so a negative gap gives a minute part of zero or
            // less.
            day = time3 / (24 * 60 * 60 * 1000);
            hour = (time3 - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            min = ((time3 - day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000))) / (60 * 1000);
        } catch (Exception e) {
            return 0;
        }
        return min;  //返回分钟
    }

    /**
     * 两个时间比较   date - fixedTime，返回差值中的分钟部分
     */
    public static long getDateOfTwo(Date date, String fixedTime) {
        long day = 0;
        long hour = 0;
        long min = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date2 = format.parse(fixedTime); //固定时间
            long time3 = date.getTime() - date2.getTime();
            day = time3 / (24 * 60 * 60 * 1000);
            hour = (time3 - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            min = ((time3 - day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000))) / (60 * 1000);
        } catch (Exception e) {
            // Unlike the two-string overload, this one returns 60 rather than 0 when parsing
            // fails.
            return 60;
        }

        return min;  //返回分钟
    }

    /**
     * 将日期格式转化为数字类型（周日为1）
     */
    public static int getDayOfWeek(String rqs) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt = sdf.parse(rqs);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            // Calendar numbers Sunday as 1 through Saturday as 7. An unparsable string also yields
            // 1.
            return cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 将数字类型转化为周几
     */
    public static String getWeek(String week) {
        // Maps "1" to "7" onto WEEKS in Monday-first order. Any other value, including null,
        // returns an empty string.
        if ("1".equals(week)) {
            return WEEKS[0];
        } else if ("2".equals(week)) {
            return WEEKS[1];
        } else if ("3".equals(week)) {
            return WEEKS[2];
        } else if ("4".equals(week)) {
            return WEEKS[3];
        } else if ("5".equals(week)) {
            return WEEKS[4];
        } else if ("6".equals(week)) {
            return WEEKS[5];
        } else if ("7".equals(week)) {
            return WEEKS[6];
        } else {
            return "";
        }
    }

    /**
     * 将日期转化为周几格式
     */
    public static String getWeekOfDate(String string) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");

        try {
            Date date = sf.parse(string);
            // getDay()中周日为0，对应WEEKS1中的"7"
            int day = date.getDay();
            return getWeek1((day == 0 ? 7 : day) + "");

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 全部转换成 yyyy-MM-dd 格式的字符串
     */
    public static String formatYMD(String string) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = sf.parse(string);
            sf = new SimpleDateFormat("yyyy-MM-dd");
            return sf.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
            try {
                date = new Date();
                sf = new SimpleDateFormat("yyyy-MM-dd");
                return sf.format(date);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return "";
    }

    public static String getToday() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(date);
    }

    public static String getTodayT() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }

    public static String getTodaysP() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(date);
    }

    /**
     * 判断传入的时间是否大于等于今天的日期
     * @param times 两种格式 yyyy-MM-dd ,yyyy.MM.dd
     * @return
     */
    public static boolean isTimeBiggerThanNow(String times){
        boolean isTrue = false;
        try {
            // Null, empty or unparsable input leaves the result false.
            if (!TextUtils.isEmpty(times)){
                // The presence of "-" picks the format, and anything else is parsed as yyyy.MM.dd.
                // Today is formatted and reparsed with the same pattern, so both values are at
                // midnight and today itself counts as true.
                if (times.contains("-")){
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String todayT = getTodayT();
                    Date get = sdf.parse(times);
                    Date now = sdf.parse(todayT);
                    isTrue = get.getTime() >= now.getTime();
                }else{
                    DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    String todaysP = getTodaysP();
                    Date get = sdf.parse(times);
                    Date now = sdf.parse(todaysP);
                    isTrue = get.getTime() >= now.getTime();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isTrue;
    }

    //当前时间和周几
    public static String getTodayAndWeek(){
        Date date = new Date();
        // The pattern letter E appends the day-of-week name in the default locale.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 E");
        return sf.format(date);
    }

    public static String getTodayAndWeekP(){
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd E");
        return sf.format(date);
    }
    /**
     * 将数字类型转化为星期几
     */
    public static String getWeek1(String week) {
        // Same mapping as getWeek, but to the long names in WEEKS1.
        if ("1".equals(week)) {
            return WEEKS1[0];
        } else if ("2".equals(week)) {
            return WEEKS1[1];
        } else if ("3".equals(week)) {
            return WEEKS1[2];
        } else if ("4".equals(week)) {
            return WEEKS1[3];
        } else if ("5".equals(week)) {
            return WEEKS1[4];
        } else if ("6".equals(week)) {
            return WEEKS1[5];
        } else if ("7".equals(week)) {
            return WEEKS1[6];
        } else {
            return "";
        }
    }
}
