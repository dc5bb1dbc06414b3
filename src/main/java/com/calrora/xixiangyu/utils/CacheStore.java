/*
 * Persists app state through the TrayStorage singleton, with one key constant per value. Bean, map
 * and list values go through putSerializable/getSerializable, while the three text values (indent
 * text, home filter text, login type) go through put/get with an empty-string default. Each save
 * method ignores null input, and the text savers also ignore empty strings, so none of them can
 * clear a stored value. Each getter casts the stored object back to its type and, where the read
 * yields null, mostly returns a fresh empty object, so callers can use the result without a null
 * check.
 */
package com.calrora.xixiangyu.utils;

import android.text.TextUtils;

import com.calrora.library.util.TrayStorage;
import com.calrora.xixiangyu.model.bean.system.AppVersionBean;
import com.calrora.xixiangyu.model.bean.system.HomeFilterBean;
import com.calrora.xixiangyu.model.bean.system.IndentBean;
import com.calrora.xixiangyu.model.bean.system.LocalDataBean;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;
import com.calrora.xixiangyu.model.bean.system.VipListBean;
import com.calrora.xixiangyu.model.bean.system.VipPowerVBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据缓存
 */
public class CacheStore {

    /**
     * Each key is shared by its matching save and get methods; renaming one leaves data saved
     * under the old key unread.
     */
    public static final String KEY_HOME_FILTER = "home_filter_value";

    public static final String KEY_HOME_FILTER_TEXT = "home_filter_text_value";

    public static final String KEY_INDENT_TEXT = "indent_text_value";

    public static final String KEY_LOCAL_DATA = "vip_local_data_value";

    public static final String KEY_INDENT_TYPE = "indent_type_value";

    public static final String KEY_LOGIN_TOKEN = "login_token_value";

    public static final String KEY_VIP_LIST = "vip_list_value";

    public static final String KEY_LOOK_AUDIO = "look_audio_value";

    public static final String KEY_APP_VERSION = "app_version_value";

    public static final String KEY_SYSTEM_DATA = "system_data_value";

    public static final String KEY_VIP_POWER = "vip_power_value";

    public static final String KEY_LOGIN_TYPE = "login_type_value";

    /**
     * A null map is dropped rather than stored, so passing null cannot erase a previously saved
     * token.
     */
    public static void saveLoginToken(Map<String, String> map) {
        if (map == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_LOGIN_TOKEN, map);
    }

    /**
     * The cast checks only that the stored object is a Map; the String key and value types are not
     * checked until entries are read.
     */
    public static Map<String, String> getLoginToken() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_LOGIN_TOKEN);
        if (data == null) {
            return new HashMap<>();
        } else {
            return (Map<String, String>) data;
        }
    }

    public static void saveLocalData(LocalDataBean localDataBean) {
        if (localDataBean == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_LOCAL_DATA, localDataBean);
    }

    /**
     * Returns a new empty bean when nothing comes back; changes to that default are not persisted
     * unless it is passed to saveLocalData.
     */
    public static LocalDataBean getLocalData() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_LOCAL_DATA);
        if (data == null) {
            return new LocalDataBean();
        } else {
            return (LocalDataBean) data;
        }
    }

    public static void saveVipPower(VipPowerVBean vipPowerVBean) {
        if (vipPowerVBean == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_VIP_POWER, vipPowerVBean);
    }

    public static VipPowerVBean getVipPower() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_VIP_POWER);
        if (data == null) {
            return new VipPowerVBean();
        } else {
            return (VipPowerVBean) data;
        }
    }

    /**
     * Same null-skip and empty-default pattern as the other bean pairs; getVipList returns a new
     * VipListBean when no stored object is read.
     */
    public static void saveVipList(VipListBean vipListBean) {
        if (vipListBean == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_VIP_LIST, vipListBean);
    }

    public static VipListBean getVipList() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_VIP_LIST);
        if (data == null) {
            return new VipListBean();
        } else {
            return (VipListBean) data;
        }
    }

    public static void saveIndentType(IndentBean indentBean) {
        if (indentBean == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_INDENT_TYPE, indentBean);
    }

    public static IndentBean getIndentType() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_INDENT_TYPE);
        if (data == null) {
            return new IndentBean();
        } else {
            return (IndentBean) data;
        }
    }

    public static void saveAppVersion(AppVersionBean appVersionBean) {
        if (appVersionBean == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_APP_VERSION, appVersionBean);
    }

    public static AppVersionBean getAppVersion() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_APP_VERSION);
        if (data == null) {
            return new AppVersionBean();
        } else {
            return (AppVersionBean) data;
        }
    }

    /**
     * TextUtils.isEmpty rejects both null and "", so the stored indent text can be replaced but
     * never emptied through this method.
     */
    public static void saveIndentText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TrayStorage.getInstance().put(KEY_INDENT_TEXT, text);
    }

    /**
     * get is passed "" as its default; the null branch covers a null returned anyway, and the cast
     * throws ClassCastException if a non-String was stored under the key.
     */
    public static String getIndentText() {
        Object data = TrayStorage.getInstance().get(KEY_INDENT_TEXT, "");
        if (data == null) {
            return "";
        } else {
            return (String) data;
        }
    }

    public static void saveHomeFilters(List<HomeFilterBean> homeFilterBeans) {
        if (homeFilterBeans == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_HOME_FILTER, homeFilterBeans);
    }

    /**
     * As with getLookAudio, the cast checks only the List type; element types are checked when
     * elements are read.
     */
    public static List<HomeFilterBean> getHomeFilters() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_HOME_FILTER);
        if (data == null) {
            return new ArrayList<>();
        } else {
            return (List<HomeFilterBean>) data;
        }
    }

    public static void saveHomeFilterText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TrayStorage.getInstance().put(KEY_HOME_FILTER_TEXT, text);
    }

    public static String getHomeFilterText() {
        Object data = TrayStorage.getInstance().get(KEY_HOME_FILTER_TEXT, "");
        if (data == null) {
            return "";
        } else {
            return (String) data;
        }
    }

    public static void saveSystemData(SystemDataBean systemDataBean) {
        if (systemDataBean == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_SYSTEM_DATA, systemDataBean);
    }

    public static SystemDataBean getSystemData() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_SYSTEM_DATA);
        if (data == null) {
            return new SystemDataBean();
        } else {
            return (SystemDataBean) data;
        }
    }

    public static void saveLookAudio(List<String> nodeList) {
        if (nodeList == null) {
            return;
        }
        TrayStorage.getInstance().putSerializable(KEY_LOOK_AUDIO, nodeList);
    }

    public static List<String> getLookAudio() {
        Object data = TrayStorage.getInstance().getSerializable(KEY_LOOK_AUDIO);
        if (data == null) {
            return new ArrayList<>();
        } else {
            return (List<String>) data;
        }
    }

    public static void saveLoginType(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        TrayStorage.getInstance().put(KEY_LOGIN_TYPE, type);
    }

    /**
     * Unlike getIndentText and getHomeFilterText there is no null branch here, so a null from get
     * reaches the caller as null rather than "".
     */
    public static String getLoginType() {
        return (String) TrayStorage.getInstance().get(KEY_LOGIN_TYPE, "");
    }

}
