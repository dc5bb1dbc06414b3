/*
 * Reads and writes the IM notification switches in a private shared-preferences file. The file is
 * opened on each call through the application context kept in NimCache, so NimCache.setContext
 * must have run first. Each read defaults to true when its key was never written.
 * saveStatusBarConfig writes only ring and vibrate; nothing in this class writes the notification
 * switch itself.
 */
package com.seltetix.nim.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltetix.nim.NimCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM settings stored on the device: whether message notifications are on, and whether they ring
 * and vibrate. Everything is on until the user turns it off.
 */
public class NimPreferences {

    private static final String PREFS_NAME = "nim_prefs";
    private static final String KEY_NOTIFICATION = "notification_enabled";
    private static final String KEY_RING = "notification_ring";
    private static final String KEY_VIBRATE = "notification_vibrate";

    public static boolean isNotificationEnabled() {
        return getPrefs().getBoolean(KEY_NOTIFICATION, true);
    }

    public static StatusBarNotificationConfig getStatusBarConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = getPrefs().getBoolean(KEY_RING, true);
        config.vibrate = getPrefs().getBoolean(KEY_VIBRATE, true);
        return config;
    }

    public static void saveStatusBarConfig(StatusBarNotificationConfig config) {
        // apply writes to disk in the background, but the in-memory values change at once, so the
        // next read already sees them.
        getPrefs().edit()
                .putBoolean(KEY_RING, config.ring)
                .putBoolean(KEY_VIBRATE, config.vibrate)
                .apply();
    }

    private static SharedPreferences getPrefs() {
        return NimCache.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
