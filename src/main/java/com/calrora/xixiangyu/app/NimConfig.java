package com.calrora.xixiangyu.app;

import android.content.Context;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.system.activity.WelcomeActivity;
import com.seltetix.nim.NimCache;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.io.File;

/**
 * Options of the IM client and where its files go.
 */
class NimConfig {

    /**
     * Root folder of the IM files: "nim" in the external cache folder, or in the internal one
     * when there is no external storage.
     */
    static String getCacheRoot(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "nim").getAbsolutePath();
    }

    /**
     * Client files under getCacheRoot; notifications use the user's saved ring and vibrate
     * choices, open WelcomeActivity and show the launcher icon.
     */
    static SDKOptions getSdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getCacheRoot(context);
        StatusBarNotificationConfig config = NimCache.getStatusBarConfig();
        config.notificationEntrance = WelcomeActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        options.statusBarNotificationConfig = config;
        return options;
    }
}
