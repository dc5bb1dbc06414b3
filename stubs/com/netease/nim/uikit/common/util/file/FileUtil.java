/* Stand-in for the NetEase IM UI kit's FileUtil: only the members this app calls. */
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {
    /** 512 gives "512B", 2048 gives "2.00KB", then MB and GB the same way. */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
