/*
 * Formats, parses and compares dates with a new SimpleDateFormat in the China locale on each call.
 * It also turns the gap between two instants into a relative label in minutes, hours or days, and
 * falls back to a pattern for older times. The formatRelativeTime overloads all end in the Date
 * version with four arguments. When omitted, the pattern defaults to "MM-dd HH:mm" and the day
 * limit defaults to 7.
 */
package com.calrora.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  //  格式化时间
  public static String formatDate(Date date, String format) {
    // A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe, is
    // shared between threads.
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
    return sdf.format(date);
  }

  //  格式化时间戳
  public static String formatTimestamp(long dateTimestamp, String format) {
    long time = dateTimestamp;
    // A value with exactly ten decimal digits is taken as seconds and scaled to milliseconds, so
    // 1234567890 becomes 1234567890000. Any other length is used as milliseconds.
    if (String.valueOf(dateTimestamp).length() == 10) time *= 1000;
    Date date = new Date(time);
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
    return sdf.format(date);
  }

  //  解析字符串时间
  public static Date parseDate(String dateStr, String format) {
    // Stays null when the text does not match the pattern, so callers must check the result for
    // null.
    Date date = null;
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
      date = sdf.parse(dateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  //  根据日期判断是否为同一天
  public static boolean isSameDay(long timeStamp1, long timeStamp2) {
    // Both calendars use the default time zone, so "same day" means the same local year, month and
    // day of month.
    Calendar cal1 = Calendar.getInstance();
    cal1.setTimeInMillis(timeStamp1);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTimeInMillis(timeStamp2);
    boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * 格式化成相对时间（一天内显示"分钟前"或"小时前"，relativeClockMaxDay 天内显示"天前"，其余按 style 格式化）
   */
  public static String formatRelativeTime(Date createTimeDate, Date currentDataDate, String style, int relativeClockMaxDay) {
    String tempResult;
    long createDate = createTimeDate.getTime();
    long currentDate = currentDataDate.getTime();
    // The gap is counted in whole minutes and truncated. If the creation time is after the current
    // time, the gap is negative, and none of the relative branches matches, so the else branch
    // formats the date.
    long timeDiff = (currentDate - createDate) / (1000 * 60);
    // Any gap under one minute is still shown as "1分钟前".
    if (timeDiff == 0) {
      tempResult = "1分钟前";
    } else if (timeDiff >= 1 && timeDiff < 60) {
      tempResult = timeDiff + "分钟前";
    } else if (timeDiff >= 60 && timeDiff < 24 * 60) {
      // Hours are truncated, so 150 minutes gives 150 / 60 = 2, shown as "2小时前".
      tempResult = timeDiff / 60 + "小时前";
    } else if (timeDiff >= 24 * 60 && timeDiff <= relativeClockMaxDay * 24 * 60) {
      tempResult = timeDiff / (24 * 60) + "天前";
    } else { //超过 relativeClockMaxDay 天，按 style 格式化
      tempResult = new SimpleDateFormat(style, Locale.CHINA).format(createTimeDate);
    }
    return tempResult;
  }

  public static String formatRelativeTime(Date createTimeDate, Date currentDataDate, int relativeClockMaxDay) {
    return formatRelativeTime(createTimeDate, currentDataDate, "MM-dd HH:mm", relativeClockMaxDay);
  }

  public static String formatRelativeTime(Date createTimeDate, Date currentDataDate, String style) {
    return formatRelativeTime(createTimeDate, currentDataDate, style, 7);
  }

  public static String formatRelativeTime(Date createTimeDate, Date currentDataDate) {
    return formatRelativeTime(createTimeDate, currentDataDate, "MM-dd HH:mm", 7);
  }

  /**
   * The long overloads treat both arguments as epoch milliseconds and wrap them in Date objects.
   */
  public static String formatRelativeTime(long createTimeDate, long currentDataDate, String style, int relativeClockMaxDay) {
    return formatRelativeTime(new Date(createTimeDate), new Date(currentDataDate), style, relativeClockMaxDay);
  }

  public static String formatRelativeTime(long createTimeDate, long currentDataDate, String style) {
    return formatRelativeTime(createTimeDate, currentDataDate, style, 7);
  }

  public static String formatRelativeTime(long createTimeDate, long currentDataDate, int relativeClockMaxDay) {
    return formatRelativeTime(createTimeDate, currentDataDate, "MM-dd HH:mm", relativeClockMaxDay);
  }

  public static String formatRelativeTime(long createTimeDate, long currentDataDate) {
    return formatRelativeTime(createTimeDate, currentDataDate, "MM-dd HH:mm", 7);
  }

  /** Seconds given as text, in milliseconds; null or non-numeric text gives the current time. */
  public static long secondsToMillis(String seconds) {
    try {
      return Long.parseLong(seconds) * 1000;
    } catch (NumberFormatException e) {
      return System.currentTimeMillis();
    }
  }


}
