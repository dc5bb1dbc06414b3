/*
 * Reads the stored user id, user token, IM id and IM token as strings from the private "user_pref"
 * SharedPreferences of the application context. Each getter returns null when its key has never
 * been stored.
 */
package com.calrora.library.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

	public static final String PREF_NAME = "user_pref";

	public static final String PREF_USER_INFO = "user_info";

	public static final String KEY_USER_ID = "userId";

	public static final String KEY_USER_TOKEN = "userToken";

	private static final String KEY_IM_ID = "imId";

	private static final String KEY_IM_TOKEN = "imToken";

	public static String getImId() {
		return getPref(KEY_IM_ID);
	}

	public static String getImToken() {
		return getPref(KEY_IM_TOKEN);
	}

	/**
	 * Fetches the preferences through AppContext on every call, so AppContext must be initialised
	 * before any getter runs.
	 */
	public static SharedPreferences getPrefs() {
		return AppContext.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static String getUserId() {
		return getPref(KEY_USER_ID);
	}

	public static String getUserToken() {
		return getPref(KEY_USER_TOKEN);
	}

	public static String getPref(String key) {
		return getPrefs().getString(key, null);
	}
}
