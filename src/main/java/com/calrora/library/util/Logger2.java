/*
 * Provides static wrappers over android.util.Log that print only while the static flag enabled is
 * true, which it is not by default. Every message goes out under one fixed tag.
 */
package com.calrora.library.util;

import android.util.Log;

public class Logger2 {
  public static boolean enabled;

  private static final String TAG = "hmz";

  public static void error(Object msg) {
    error(TAG, msg);
  }

  public static void debug(String msg) {
    if (enabled) {
      Log.d(TAG, msg);
    }
  }

  public static void info(String msg) {
    if (enabled) {
      Log.i(TAG, msg);
    }
  }

  // The given tag is ignored; the fixed tag is always used
  public static void error(String tag, Object msg) {
    if (enabled) {
      // String.valueOf prints a null message as "null" instead of throwing.
      Log.e(TAG, String.valueOf(msg));
    }
  }

  public static void warn(Object msg) {
    warn(TAG, msg);
  }

  /**
   * Like error, this ignores the tag passed in.
   */
  public static void warn(String tag, Object msg) {
    if (enabled) {
      Log.w(TAG, String.valueOf(msg));
    }
  }

}
