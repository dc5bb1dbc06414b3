package com.calrora.xixiangyu.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrora.library.util.AppContext;
import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.google.gson.Gson;

/**
 * The user's last known location, kept in the "location_pref" preferences so it outlives the
 * process and a failed location request. Its own file, because SystemPresenter.refreshData clears
 * system_pref. Province and city are stored apart from the located position because the IP
 * lookup sets only them.
 */
public class LocationStore {

    private static final String KEY_LOCATION = "location";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";

    private static LocationBean location;

    private static SharedPreferences getPrefs() {
        return AppContext.getInstance().getSharedPreferences("location_pref", Context.MODE_PRIVATE);
    }

    /**
     * Null is ignored. Province and city are taken over from the location.
     */
    public static void saveLocation(LocationBean bean) {
        if (bean == null) {
            return;
        }
        location = bean;
        getPrefs().edit()
                .putString(KEY_LOCATION, new Gson().toJson(bean))
                .putString(KEY_PROVINCE, bean.getProvince())
                .putString(KEY_CITY, bean.getCity())
                .apply();
    }

    /**
     * The last saved location, or null if none was ever saved.
     */
    public static LocationBean getLocation() {
        if (location == null) {
            String json = getPrefs().getString(KEY_LOCATION, null);
            if (json != null) {
                location = new Gson().fromJson(json, LocationBean.class);
            }
        }
        return location;
    }

    /**
     * 0 when no location is known.
     */
    public static double getLatitude() {
        LocationBean bean = getLocation();
        return bean == null ? 0 : bean.getLat();
    }

    public static double getLongitude() {
        LocationBean bean = getLocation();
        return bean == null ? 0 : bean.getLon();
    }

    /**
     * Never null: "" when unknown.
     */
    public static String getProvince() {
        String province = getPrefs().getString(KEY_PROVINCE, null);
        return province == null ? "" : province;
    }

    public static void setProvince(String province) {
        getPrefs().edit().putString(KEY_PROVINCE, province).apply();
    }

    /**
     * Never null: "" when unknown.
     */
    public static String getCity() {
        String city = getPrefs().getString(KEY_CITY, null);
        return city == null ? "" : city;
    }

    public static void setCity(String city) {
        getPrefs().edit().putString(KEY_CITY, city).apply();
    }
}
