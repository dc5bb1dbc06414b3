package com.seltetix.nim;

import android.content.Context;

import com.seltetix.nim.config.prefs.NimPreferences;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Process-wide IM state of the app: the application context, the signed-in IM account and the
 * notification settings (read from NimPreferences once, then kept here).
 */
public class NimCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig statusBarConfig;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static String getAccount() {
        return account;
    }

    public static StatusBarNotificationConfig getStatusBarConfig() {
        if (statusBarConfig == null) {
            statusBarConfig = NimPreferences.getStatusBarConfig();
        }
        return statusBarConfig;
    }

    public static void saveStatusBarConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
        NimPreferences.saveStatusBarConfig(config);
    }

    /**
     * Forgets the account; the notification settings stay, as they belong to the device.
     */
    public static void clear() {
        account = null;
    }
}
