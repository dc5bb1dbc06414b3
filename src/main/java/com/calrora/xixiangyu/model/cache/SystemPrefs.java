/*
 * Stores app-wide settings and per-user counters in the private "system_pref" SharedPreferences
 * file, which is looked up through the App context on every call. Most writers use apply(), so the
 * in-memory value changes at once and the disk write happens later. Per-user entries (message
 * quota, daily count and its timestamp) put the id from UserPrefs in front of their keys, so that
 * id must be stored first; a null id gives keys starting with "null". Daily limiting works as a
 * pair: recordDailyCount writes the count and time, and isWithinDailyLimit reads them back through
 * isSameDay.
 */
package com.calrora.xixiangyu.model.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.google.gson.Gson;

import java.util.Calendar;

public class SystemPrefs {

    private static final String downloadId = "download_ID";

    /**
     * The filter keys are public so callers can pass them to putInt2 or read them directly; every
     * filter getter falls back to 0 when nothing is stored.
     */
    public static final String filterUserSex = "filter_user_sex";
    public static final String filterUserCity = "filter_user_city";
    public static final String filterIndentSex = "filter_indent_sex";
    public static final String filterIndentCity = "filter_indent_city";
    public static final String homeFilterValue = "home_filter_value";
    public static final String homeUploadValue = "home_upload_value";
    public static final String indentTypeValue = "indent_type_value";
    public static final String indentTextValue = "indent_text_value";
    public static final String vipListValue = "vip_list_value";
    public static final String vipPowerValue = "vip_power_value";
    public static final String vipGiftValue = "vip_gift_value";
    public static final String vipLocalDataValue = "vip_local_data_value";
    public static final String systemDataValue = "system_data_value";

    public static void setDownloadId(long id) {
        putLong2(downloadId, id);
    }

    /**
     * Overwrites the current user's message quota, which otherwise starts at 10 (see
     * decrementMessageCount and hasMessageQuota).
     */
    public static void setMessageCount(int circleCount) {
        SystemPrefs.getPrefs().edit().putInt(UserPrefs.getUserId() + "messageCount", circleCount).apply();
    }

    public static void setVipName(String vipName) {
        SystemPrefs.getPrefs().edit().putString("vipName", vipName).apply();
    }

    public static long getDownloadId() {
        return getPrefLong(downloadId);
    }

    public static int getFilterIndentCity() {
        return getPrefs().getInt(filterIndentCity, 0);
    }

    /**
     * Reads the time saved under key + "time" and compares its year, month and day with the
     * current clock in the default time zone.
     */
    private static boolean isSameDay(String key) {
        Calendar calendar = Calendar.getInstance();
        // With no saved time the fallback is 24 hours ago, so a key that has never been recorded
        // always counts as a different day.
        long timeMillis = getPrefs().getLong(key + "time", System.currentTimeMillis() - 24 * 3600 * 1000L);
        calendar.setTimeInMillis(timeMillis);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar2 = Calendar.getInstance();
        // Each flag requires the one before it, so the same day of the month in a different month
        // or year still gives false.
        boolean isTheSameYear = calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
        boolean isTheSameMonth = isTheSameYear && calendar2.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
        boolean isTheSameDay = isTheSameMonth && calendar2.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);

        return isTheSameDay;

    }

    public static long getLastLoginTime() {
        return getPrefs().getLong("lastLoginTime", 0L);
    }

    public static String getMobileRegex() {
        // Returns a stored override if one exists, otherwise the built-in default pattern; nothing
        // in this class writes "mobileRex".
        return getPrefs().getString("mobileRex", "^1[2345789][0-9]{9}$");
    }

    /**
     * A new SharedPreferences reference is fetched on each call, but Android hands back the same
     * cached instance for the same name, so edits made through any method here are visible to the
     * others.
     */
    public static SharedPreferences getPrefs() {
        return App.getInstance().getApplicationContext().getSharedPreferences("system_pref", Context.MODE_PRIVATE);
    }

    public static String getHomeUploadValue() {
        return getPrefs().getString(homeUploadValue, null);
    }

    public static int getFilterUserCity() {
        return getPrefs().getInt(filterUserCity, 0);
    }

    /**
     * Returns null when nothing has been saved, because Gson yields null for a null JSON string.
     */
    public static UserPerfectInfoBean getPerfectInfo() {
        return new Gson().fromJson(getPrefString("perfect_data"), UserPerfectInfoBean.class);
    }

    public static int getPerfectDataStep() {
        return getPrefs().getInt("perfect_data_step", 0);
    }

    public static int getFilterUserSex() {
        return getPrefs().getInt(filterUserSex, 0);
    }

    public static boolean hasLaunched() {
        return getPrefs().getBoolean("hasLaunched", false);
    }

    public static boolean hasLogin() {
        return getPrefs().getBoolean("hasLogin", false);
    }

    /**
     * The first call before any recordGuideTime returns true. After that it returns true only
     * while the last recorded guide time is no more than 24 hours after the first one and was not
     * today. For example, shown at 10:00 on day 1, again at 09:00 on day 2 (23 h apart, still
     * allowed), then once more on day 3, after which the gap is over 24 h and it stays false.
     */
    public static boolean shouldShowGuide() {
        long firstGuideTime = getPrefs().getLong("firstGuideTime", 0L);
        Long guideTime = getPrefs().getLong("guideTime", 0L);

        if (firstGuideTime == 0) {
            return true;
        }

        //首次显示一天后停止显示，同一天内不重复显示
        return guideTime - firstGuideTime <= 24 * 3600 * 1000L && !DateUtils.isSameDay(guideTime, System.currentTimeMillis());

    }


    /**
     * A stored sex of "1" counts as already rewarded, and UserPrefs.getSex also returns "1" when
     * no sex is stored.
     */
    public static boolean hasReceivedReward() {
        if ("1".equals(UserPrefs.getSex())) {
            return true;
        }
        return getPrefs().getBoolean("receivedReward", false);
    }

    /**
     * Keeps a per-user counter that restarts each calendar day: it increments when the last record
     * was today and resets to 1 otherwise.
     */
    public static void recordDailyCount() {
        int count = getPrefs().getInt(UserPrefs.getUserId() + "count", 0);
        // This must run before the timestamp is updated below, or the check would always see
        // today.
        if (isSameDay(UserPrefs.getUserId())) {
            getPrefs().edit().putInt(UserPrefs.getUserId() + "count", ++count).apply();
        } else {
            getPrefs().edit().putInt(UserPrefs.getUserId() + "count", 1).apply();
        }

        getPrefs().edit().putLong(UserPrefs.getUserId() + "time", System.currentTimeMillis()).apply();

    }

    /**
     * firstGuideTime is set only while guideTime has never been written, so later calls move
     * guideTime alone.
     */
    public static void recordGuideTime() {
        if (getPrefs().getLong("guideTime", 0) == 0) {
            //第一次显示
            getPrefs().edit().putLong("firstGuideTime", System.currentTimeMillis()).apply();
        }
        getPrefs().edit().putLong("guideTime", System.currentTimeMillis()).apply();
    }

    public static void setHasLaunched() {
        putBoolean2("hasLaunched", true);
    }

    /**
     * Starts from 10 when no quota is stored, so the first call leaves 9. There is no lower bound,
     * so repeated calls can drive the value below zero.
     */
    public static void decrementMessageCount() {
        int messageCount = getPrefs().getInt(UserPrefs.getUserId() + "messageCount", 10);
        getPrefs().edit().putInt(UserPrefs.getUserId() + "messageCount", messageCount - 1).apply();
    }

    public static String getVipName() {
        return getPrefs().getString("vipName", "");
    }

    public static void setReceivedReward(boolean payment) {
        getPrefs().edit().putBoolean("receivedReward", payment).apply();
    }

    public static void setFilterUserSexAndCity(int sex, int city) {
        getPrefs().edit().putInt(filterUserSex, sex).putInt(filterUserCity, city).apply();
    }

    /**
     * Defaults to 30 when nothing has been stored.
     */
    public static int getDiamond() {
        return getPrefs().getInt("diamond", 30);
    }

    private static int getPrefInt(String key) {
        return getPrefs().getInt(key, 0);
    }

    private static String getPrefString(String key) {
        return getPrefs().getString(key, null);
    }

    public static void setDiamond(int diamond) {
        getPrefs().edit().putInt("diamond", diamond).apply();
    }

    public static void putInt2(String key, int value) {
        SharedPreferences.Editor editor = SystemPrefs.getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setPerfectDataStep(int index) {
        putInt2("perfect_data_step", index);
    }

    /**
     * VIP users always have quota; otherwise the stored count, or the default 10, must be above
     * zero.
     */
    public static boolean hasMessageQuota() {
        return UserPrefs.isVip() || getPrefs().getInt(UserPrefs.getUserId() + "messageCount", 10) > 0;
    }

    /**
     * Returns true at once when the id is the current user's or UserStatusChecks reports a
     * logged-in user. Otherwise it compares the daily count from recordDailyCount against
     * allowedCount.
     */
    public static boolean isWithinDailyLimit(String chatIdOrHomeId,int allowedCount) {
        if (UserStatusChecks.isCurrentUserId(chatIdOrHomeId)) {
            return true;
        }
        if (UserStatusChecks.isLoggedIn()) {
            return true;
        }
        // With allowedCount 3: count 2 is allowed; count 3 is blocked if recorded today but
        // allowed on a later day; count 4 is blocked whatever the day.
        int count = getPrefs().getInt(UserPrefs.getUserId() + "count", 0);
        if (count >= allowedCount) {
            if (count == allowedCount) {
                if (isSameDay(UserPrefs.getUserId())) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public static void setLastLoginTime(long currentTimeSeconds) {
        putLong2("lastLoginTime", currentTimeSeconds);
    }

    public static void setHasLogin(boolean b) {
        putBoolean2("hasLogin", b);
    }

    public static void setFilterIndentSexAndCity(int sex,int city) {
        getPrefs().edit().putInt(filterIndentSex, sex).putInt(filterIndentCity, city).apply();
    }

    public static void setHomeUploadValue(String value) {
        putString2(homeUploadValue, value);
    }

    public static int getFilterIndentSex() {
        return getPrefs().getInt(filterIndentSex, 0);
    }

    /**
     * Null or empty values are skipped, so this cannot clear a key and any earlier value stays in
     * place.
     */
    public static void putString2(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * After removal, hasLogin reads false and getLastLoginTime reads 0.
     */
    public static void clearLoginInfo() {
        getPrefs().edit().remove("hasLogin").remove("lastLoginTime").apply();
    }

    public static void putBoolean2(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putLong2(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getPrefLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    /**
     * Serialises the whole bean as JSON under "perfect_data"; getPerfectInfo parses it back.
     */
    public static void setPerfectInfo(UserPerfectInfoBean bean) {
        getPrefs().edit().putString("perfect_data", new Gson().toJson(bean)).apply();
    }
}
