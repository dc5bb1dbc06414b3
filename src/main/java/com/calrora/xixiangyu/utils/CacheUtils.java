package com.calrora.xixiangyu.utils;

import java.io.File;
import java.util.Locale;

public class CacheUtils {

    /**
     * Total size in bytes of the files under dir; 0 for a missing dir.
     */
    public static long getFolderSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    /**
     * Deletes everything under dir but keeps dir itself. True when all of it could be deleted.
     */
    public static boolean clearCache(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean cleared = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    cleared &= clearCache(file);
                }
                cleared &= file.delete();
            }
        }
        return cleared;
    }

    /**
     * Size in B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.US, "%.2f", value);
        // Trailing zeros of the decimals are dropped.
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + units[unit];
    }
}
