/*
 * Answers whether the device shows a software navigation bar and how tall it is.
 * isNavigationBarShown combines hasNavigationBarConfig, which reads the framework
 * config_showNavigationBar resource and lets the qemu.hw.mainkeys system property override it,
 * with isNavigationBarHiddenBySetting, which reads a brand-specific Settings.Global key chosen by
 * getNavigationBarSettingKey. getNavigationBarHeight reads the framework dimension, and
 * addNavigationBarMargin adds it to a view's bottom margin. hasNavigationBarByWindowManager is a
 * separate reflective check against the window manager service.
 */
package com.calrora.xixiangyu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * 导航栏工具类
 */
public class NavigationBarUtils {

    public static boolean hasNavigationBarByWindowManager() {
        boolean result = false;
        // Reflects into hidden framework classes; any failure, such as a missing class or method,
        // is printed and leaves the result false.
        try {
            Class noname = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = noname.getDeclaredMethod("getWindowManagerService");
            getWindowManagerService.setAccessible(true);
            Object wms = getWindowManagerService.invoke(null);
            Method hasNavigationBar = wms.getClass().getDeclaredMethod("hasNavigationBar");
            hasNavigationBar.setAccessible(true);
            result = (Boolean) hasNavigationBar.invoke(wms);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private static String getNavigationBarSettingKey() {
        String key;
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            key = "navigationbar_is_min";
        } else {
            // Brand decides which Settings.Global key is read as the hidden-bar setting; HONOR is
            // matched case-sensitively while the others ignore case, and an empty or unknown brand
            // falls back to navigationbar_is_min. For example, Build.BRAND "Xiaomi" yields
            // force_fsg_nav_bar.
            if (brand.equalsIgnoreCase("HUAWEI") || "HONOR".equals(brand)) {
                key = "navigationbar_is_min";
            } else if (brand.equalsIgnoreCase("XIAOMI")) {
                key = "force_fsg_nav_bar";
            } else if (brand.equalsIgnoreCase("VIVO")) {
                key = "navigation_gesture_on";
            } else if (brand.equalsIgnoreCase("OPPO")) {
                key = "navigation_gesture_on";
            } else if (brand.equalsIgnoreCase("samsung")) {
                key = "navigationbar_hide_bar_enabled";
            } else {
                key = "navigationbar_is_min";
            }
        }
        return key;
    }

    /**
     * 检查导航栏是否存在
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNavigationBarShown(Context context) {
        boolean exist = hasNavigationBarConfig(context);
        if (exist) {
            boolean hiddable = isNavigationBarHiddenBySetting(context);
            return !hiddable;
        }
        return false;
    }

    /**
     * 检查是否通过设置隐藏了底部导航
     *
     * @param context Context
     * @return boolean
     */
    private static boolean isNavigationBarHiddenBySetting(Context context) {
        // A missing setting reads as the default 0, which counts as not hidden; any nonzero value
        // counts as hidden.
        int value = Settings.Global.getInt(context.getContentResolver(),
                getNavigationBarSettingKey(), 0);
        return value != 0;
    }

    /**
     * 获取导航栏的高度
     *
     * @param context Context
     * @return int
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int result = 0;

        // Returns 0 when the framework has no navigation_bar_height dimension.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 检查是否有可能有导航栏，即使存在设置里可以隐藏底部导航，这里依然返回true
     *
     * @param context Context
     * @return boolean
     */
    public static boolean hasNavigationBarConfig(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (resId > 0) {
            hasNav = resources.getBoolean(resId);
        }

        // Check for keys
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", new Class[]{String.class});
            String navBarOverride = (String) m.invoke(systemPropertiesClass, new Object[]{"qemu.hw.mainkeys"});

            // qemu.hw.mainkeys "1" means hardware keys and so no bar, while "0" forces a bar; any
            // other value, including empty, keeps the resource result, as does any reflection
            // failure caught below.
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }

        return hasNav;
    }

    public static void addNavigationBarMargin(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is added to the current bottom margin, so each call adds it again; views
            // without MarginLayoutParams keep their margins but still get setLayoutParams, which
            // requests a new layout.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin += getNavigationBarHeight(context);
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
