/*
 * Answers yes/no questions about the current user by reading values from UserPrefs and comparing
 * them to fixed strings or arguments; isExpired compares a stored timestamp with today's calendar
 * date.
 */
package com.calrora.xixiangyu.util;

import android.text.TextUtils;

import com.calrora.xixiangyu.model.cache.UserPrefs;

import java.util.Calendar;

public class UserStatusChecks {
	public static final String VIDEO_KEY = "video";
	public static final String PHOTO_PRIVACY_KEY = "photoPrivacy";

	/**
	 * 过期判断（保存的时间早于今天即过期）
	 *
	 * @return true 过期 false 未过期
	 */
	public static boolean isExpired(String key){
		// Expired means now is later than the stored time and on a different calendar day: a time
		// stored yesterday at 23:00 gives true, one stored earlier today gives false, and one
		// stored on a later day gives false.
		Calendar prefsTime = Calendar.getInstance();
		prefsTime.setTimeInMillis(UserPrefs.getPrefLong(key));
		Calendar currentTime = Calendar.getInstance();
		prefsTime.get(Calendar.DAY_OF_MONTH);
		boolean isSameYear = currentTime.get(Calendar.YEAR) == prefsTime.get(Calendar.YEAR);
		boolean isSameMonth = isSameYear && currentTime.get(Calendar.MONTH) == prefsTime.get(Calendar.MONTH);
		boolean isSameDay = isSameMonth && currentTime.get(Calendar.DAY_OF_MONTH) == prefsTime.get(Calendar.DAY_OF_MONTH);
		return currentTime.after(prefsTime) && !isSameDay;
	}

	/**
	 * 判断当前用户
	 * @param userId
	 * @return
	 */
	public static boolean isCurrentUserId(String userId){
		return TextUtils.equals(UserPrefs.getUserId(),userId);
	}

	/**
	 * 平台认证
	 * @return
	 */
	public static boolean isAuthenticated(){
		return TextUtils.equals(UserPrefs.getIsReal(),"1");
	}

	public static boolean hasSessionToken(){
		return !TextUtils.isEmpty(UserPrefs.getIsVideo());
	}

	public static boolean isLoggedIn(){
		return UserPrefs.isVip();
	}
	public static boolean isSetupComplete(){
		return TextUtils.equals(UserPrefs.getSex(),"1");
	}
	public static boolean hasCredentials(){
		return !(TextUtils.isEmpty(UserPrefs.getUserId())||TextUtils.isEmpty(UserPrefs.getUserToken()));
	}

	/**
	 * An empty stored user id returns false even if imId matches; otherwise a match on either
	 * userId or imId is enough.
	 */
	public static boolean isUserMatch(String userId,String imId){
		if(TextUtils.isEmpty(UserPrefs.getUserId())){
			return false;
		}else {
			return TextUtils.equals(UserPrefs.getUserId(), userId) || TextUtils.equals(UserPrefs.getImId(), imId);
		}
	}
}
