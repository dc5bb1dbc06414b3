package com.calrora.xixiangyu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Static status bar helpers taking the activity, on top of StatusBarUtils. The padding helpers
 * move a title bar below a status bar that the content is drawn under.
 */
public class StatusBarUtils2 {

    /**
     * Transparent status bar with the content laid out under it. Call setLightMode or
     * setLightStatusBar afterwards, because this resets the light icon flag.
     */
    public static void setTransparent(Activity activity) {
        StatusBarUtils.getInstance().applyFullScreenLayout(activity.getWindow());
        StatusBarUtils.getInstance().setStatusBarColor(activity.getWindow(), Color.TRANSPARENT);
    }

    /**
     * Same as setTransparent, for full screen players.
     */
    public static void immerse(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Half transparent status bar drawn by the system over the content.
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * dark = true gives dark icons for a light status bar.
     */
    public static void setLightMode(Activity activity, boolean dark) {
        StatusBarUtils.getInstance().setLightStatusBarIcons(activity.getWindow(), dark);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }

    public static void setTitleBar(Activity activity, View titleBar) {
        padBelowStatusBar(activity, titleBar);
    }

    public static void fitTitleBar(Activity activity, View titleBar) {
        padBelowStatusBar(activity, titleBar);
    }

    public static void setToolbarPadding(Activity activity, View toolbar) {
        padBelowStatusBar(activity, toolbar);
    }

    public static void setPaddingTop(Activity activity, View toolbar) {
        padBelowStatusBar(activity, toolbar);
    }

    public static void addStatusBarPadding(Activity activity, View titleBar) {
        padBelowStatusBar(activity, titleBar);
    }

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is fixed,
     * so the content keeps its size. Each call adds it again.
     */
    private static void padBelowStatusBar(Activity activity, View view) {
        int statusBarHeight = StatusBarUtils.getInstance().getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
