package com.calrora.xixiangyu.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calrora.library.util.AppContext;

import java.util.List;

public class CommonUtils {

    /**
     * Whether a user's VIP membership is in force: the type must be one of the paid types
     * ("1234".contains, the same rule UserPrefs.setVipInfo applies to the own account) and
     * validDate, epoch seconds, must lie in the future. Empty or non-numeric values give false.
     */
    public static boolean isLicenseValid(String vipType, String validDate) {
        if (TextUtils.isEmpty(vipType) || !"1234".contains(vipType) || TextUtils.isEmpty(validDate)) {
            return false;
        }
        try {
            return Long.parseLong(validDate.trim()) > System.currentTimeMillis() / 1000L;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static List<String> parseStringList(String json) {
        return JSON.parseArray(json, String.class);
    }

    public static String getCacheDirPath() {
        return AppContext.getInstance().getCacheDir().getAbsolutePath();
    }

    /**
     * The installed versionCode, or 0 if the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * {bytes downloaded, total bytes, DownloadManager status} of a system download; {-1, -1, 0}
     * when the download is unknown.
     */
    public static int[] queryDownloadStatus(long downloadId) {
        int[] result = new int[]{-1, -1, 0};
        DownloadManager manager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return result;
        }
        try {
            if (cursor.moveToFirst()) {
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                result[2] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
