/*
 * Stand-in for the maker's platform class of this name (not served by any registry): date parsing, formatting and arithmetic on java.util.Date.
 */
package com.garnedor.hussar.platform.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
    private DateUtil() {
    }

    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date now() {
        return new Date();
    }

    public static String today() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static Date plusYears(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    public static Date plusMonths(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date minusMonths(Date date, int months) {
        return add(date, Calendar.MONTH, -months);
    }

    public static Date plusWeeks(Date date, int weeks) {
        return add(date, Calendar.WEEK_OF_YEAR, weeks);
    }

    public static Date minusWeeks(Date date, int weeks) {
        return add(date, Calendar.WEEK_OF_YEAR, -weeks);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
