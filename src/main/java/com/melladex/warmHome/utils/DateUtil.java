package com.melladex.warmHome.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates. The backend sends times as Unix seconds.
 */
public class DateUtil {

    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /** Unix seconds as "yyyy-MM-dd HH:mm". */
    public static String getDateToString(long seconds) {
        return parseDate2Str(new Date(seconds * 1000), DATE_TIME);
    }

    /** Now, as "yyyy-MM-dd HH:mm". */
    public static String getCurrentTime() {
        return parseDate2Str(new Date(), DATE_TIME);
    }

    public static String parseDate2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The time from one "yyyy-MM-dd HH:mm" to another, e.g. "1天2小时3分钟"; "0分钟" once past. */
    public static String getDisTime(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        long minutes;
        try {
            minutes = Math.max(0, (format.parse(to).getTime() - format.parse(from).getTime()) / 60000);
        } catch (ParseException e) {
            minutes = 0;
        }
        long days = minutes / (24 * 60), hours = minutes / 60 % 24;
        return (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "小时" : "") + minutes % 60 + "分钟";
    }
}
