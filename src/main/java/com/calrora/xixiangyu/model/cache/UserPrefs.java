/*
 * Keeps the signed-in user's identity, tokens, profile JSON and VIP state in the private
 * "user_pref" SharedPreferences file; SystemPrefs reads the user id, sex and VIP flag from here.
 * String setters go through putPrefString, which ignores null or empty values, so a stored string
 * entry can only be removed by clearUserData. The profile is kept as Gson JSON under userInfoKey
 * and parsed again on every getUserInfo call.
 */
package com.calrora.xixiangyu.model.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.google.gson.Gson;

public class UserPrefs {
    //用户信息，Json
    public static final String userInfoKey = "user_info";
    public static final String userIdKey = "userId";
    public static final String userTokenKey = "userToken";
    private static final String imIdKey = "imId";
    private static final String imTokenKey = "imToken";
    private static final String sexKey = "sex";
    public static final String infoChangeKey = "infoChange";
    public static final String vipDateKey = "vipDate";
    public static final String vipNameKey = "vipName";
    public static final String vipTypeKey = "vipType";
    public static final String photoPrivacyKey = "photoPrivacy";
    public static final String videoKey = "video";

    public static final String mobilePhoneKey = "mobile_phone";
    public static final String chatGiftKey="chatGift";
    public static final String chatVideoKey="chatVideo";
    public static final String isRealKey="is_real";
    public static final String isVideoKey="is_video";




    /**
     * Stores the full bean as JSON; getUserInfo rebuilds a new object from it each time.
     */
    public static void setUserInfo(UserBean user) {
        getPrefs().edit().putString(userInfoKey, new Gson().toJson(user)).apply();
    }

    public static String getImId() {
        return getPrefString(imIdKey);
    }

    public static String getImToken() {
        return getPrefString(imTokenKey);
    }

    public static void setImId(String imId) {
        putPrefString(imIdKey, imId);
    }

    public static void setImToken(String imToken) {
        putPrefString(imTokenKey, imToken);
    }

    /**
     * Falls back to "1" when no sex is stored. SystemPrefs.hasReceivedReward treats "1" as already
     * rewarded.
     */
    public static String getSex() {
        if (TextUtils.isEmpty(getPrefString(sexKey))) {
            return "1";
        }
        return getPrefString(sexKey);
    }

    public static void setIsVideo(String isVideo){
        putPrefString(isVideoKey,isVideo);
    }
    /**
     * Returns null when no profile JSON is stored.
     */
    public static UserBean getUserInfo() {
        return new Gson().fromJson(getPrefString(userInfoKey), UserBean.class);
    }

    public static String getUserId() {
        return getPrefString(userIdKey);
    }

    public static String getUserToken() {
        return getPrefString(userTokenKey);
    }

    public static boolean hasImId() {
        return !TextUtils.isEmpty(getImId());
    }

    /**
     * Only setVipInfo writes this flag, and it reads false after clearUserData.
     */
    public static boolean isVip() {
        return getPrefs().getBoolean("isVip", false);
    }

    public static boolean isDefaultHead() {
        return getPrefs().getBoolean("isDefaultHead", false);
    }

    public static void setDefaultHead(boolean isDefaultHead) {
        getPrefs().edit().putBoolean("isDefaultHead", isDefaultHead).apply();
    }

    public static long getPrefLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public static String getPrefString(String key) {
        return getPrefs().getString(key, null);
    }
    public static String getIsReal(){
        return getPrefString(isRealKey);
    }
    public static String getIsVideo(){
        return getPrefString(isVideoKey);
    }

    public static SharedPreferences getPrefs() {
        return App.getInstance().getApplicationContext().getSharedPreferences("user_pref", Context.MODE_PRIVATE);
    }

    public static void setSex(String value) {
        UserPrefs.putPrefString(sexKey, value);
    }

    public static void setUserId(String value) {
        UserPrefs.putPrefString(userIdKey, value);
    }

    public static void setUserToken(String value) {
        UserPrefs.putPrefString(userTokenKey, value);
    }

    public static boolean getPrefBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Null or empty values are dropped without any write, so an existing entry keeps its old
     * value.
     */
    public static void putPrefString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            getPrefs().edit().putString(key, value).apply();
        }
    }

    public static void setIsReal(String is_real){
        putPrefString(isRealKey,is_real);
    }

    public static void putPrefBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Does nothing when vipType is null or empty, leaving the previous VIP flag and date. vipDate
     * is an expiry in seconds and must parse as a long; otherwise Long.valueOf throws.
     */
    public static void setVipInfo(String vipType, String vipDate) {
        if (!TextUtils.isEmpty(vipType)) {
            SharedPreferences.Editor editor = getPrefs().edit();
            // VIP only when vipType is a substring of "1234" (such as "3", or "23") and the expiry
            // is still in the future. For example, type "5" is never VIP.
            editor.putBoolean("isVip", "1234".contains(vipType) && Long.valueOf(vipDate) > System.currentTimeMillis() / 1000L);
            // Converts the seconds to milliseconds before formatting, so the stored value is a
            // date string rather than the raw timestamp.
            editor.putString(vipDateKey, DateUtils.formatTimestamp(Long.valueOf(vipDate) * 1000L, "yyyy-MM-dd"));
            editor.apply();
        }
    }

    /**
     * Removes only the listed keys. isDefaultHead, is_real and is_video stay in the file after the
     * user data is cleared.
     */
    public static void clearUserData() {
        getPrefs().edit()
                .remove(userIdKey)
                .remove(imIdKey)
                .remove(sexKey)
                .remove(userTokenKey)
                .remove(imTokenKey)
                .remove(vipDateKey)
                .remove(mobilePhoneKey)
                .remove(userInfoKey)
                .remove(vipNameKey)
                .remove("isVip")
                .apply();
    }

}
