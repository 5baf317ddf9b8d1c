/*
 * Maps a date to its Chinese weekday name, using the default calendar.
 */
package com.dorlarex.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day-of-week label for album section titles.
 */
public class DateUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array. For example, a Monday gives 2, which is index 1.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
