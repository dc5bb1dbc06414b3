/* Stand-in for the Aliyun short video SDK's DateTimeUtils; only the members this app calls. */
package com.aliyun.svideo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatMs(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(milliseconds));
    }
}
