/*
 * Static helpers for the gift feature: cache paths for each gift's png and svga files, the gift
 * list kept in TrayStorage under giftCacheKey, lookup of a gift by id, resource ids found by name,
 * and the screen size held in static fields. The path helpers build names from the gift id and
 * make sure the gift directory exists, returning null when that throws.
 */
package com.calrora.library.gift;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.calrora.library.gift.bean.Gift;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.util.AppContext;
import com.calrora.library.util.Logger2;
import com.calrora.library.util.TrayStorage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GiftUtils {

    /**
     * Stays -1 until initScreenSize runs; GiftSelectLayout calls it from its constructor.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;

    public static String getGiftImagePath(String giftId) {
        try {
            // Gift id "12" gives "<cache dir>/gift/12.png"; whether the file exists is not
            // checked.
            return String.format("%s/%s", getGiftDir(giftDir), String.format("%s.png", giftId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getGiftSvgaPath(String giftId) {
        try {
            return String.format("%s/%s", getGiftDir(giftDir), String.format("%s.svga", giftId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getResourceId(Context context, String type, String resName) {
        return context.getResources().getIdentifier(resName, type, context.getPackageName());
    }

    /**
     * Returns null rather than an empty list when listFiles gives null, such as when the path is
     * not a directory.
     */
    private static List<String> listFilePaths(String dir) {
        File directory = new File(dir);
        File[] files = directory.listFiles();
        List<String> list;
        if (files != null) {
            list = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                list.add(files[i].getAbsolutePath());
            }
        } else {
            Logger2.error("空目录");
            return null;
        }
        return list;
    }

    private static String findFileContaining(String dir, String contain) {
        List<String> list = listFilePaths(dir);
        if (list == null) {
            Logger2.error("空目录");
            return null;
        }

        for (String file : list) {
            // Matches by substring on the full path, so the first match in listing order wins.
            if (file.contains(contain)) {
                return file;
            }
        }
        return null;
    }

    private static String getGiftDir(String dirName) throws IOException {
        File dir = new File(getCacheRootDir(), dirName);
        // mkdirs also returns false when the directory already exists; the path is returned in
        // either case.
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    private static String getCacheRootDir() {
        // Uses the internal cache directory only when external storage is both not mounted and
        // removable; otherwise it uses the external cache directory.
        return !"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()
                ? AppContext.getInstance().getCacheDir().getPath() :
                AppContext.getInstance().getExternalCacheDir().getPath();
    }

    public static int getDrawableId(Context context, String resName) {
        return GiftUtils.getResourceId(context, "drawable", resName);
    }

    public static void initScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    public static final String giftCacheKey = "key_gift_value";
    public static final String giftDir = "gift";

    public static void saveGift(Gift gift) {
        if (gift == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(giftCacheKey, gift);
    }

    public static Gift loadGift() {
        // Never returns null: a missing entry yields a new Gift, and a stored object is cast to
        // Gift.
        Object tips = TrayStorage.getInstance().getSerializable(giftCacheKey);
        if (tips == null) {
            return new Gift();
        } else {
            return (Gift) tips;
        }
    }

    /**
     * Scans the stored list and compares ids with TextUtils.equals, so a null id matches a gift
     * whose id is null; returns null when nothing matches.
     */
    public static GiftBean findGiftById(String id) {
        Gift gift = loadGift();
        if (gift != null && gift.getList() != null) {
            for (GiftBean bean : gift.getList()) {
                if (TextUtils.equals(bean.getGiftId(), id)) {
                    return bean;
                }
            }
        }
        return null;
    }
}
