/*
 * Formats epoch milliseconds or Dates with a pattern and parses text back, creating a new
 * SimpleDateFormat per call in the default locale and time zone.
 */
package com.calrevex.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Dates to and from text. */
public final class DateUtil {

    private DateUtil() {
    }

    public static String longToString(long time, String pattern) {
        return dateToString(new Date(time), pattern);
    }

    public static String longToString(long time) {
        return longToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** Down to the minute, e.g. a notice's publish time. */
    public static String minToString(long time) {
        return longToString(time, "yyyy-MM-dd HH:mm");
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date stringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            // ParseException becomes an unchecked IllegalArgumentException, so callers need no try
            // block, but unparseable text still throws.
            throw new IllegalArgumentException(e);
        }
    }
}
