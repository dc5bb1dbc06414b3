/*
 * Applies window-level status bar styling through one eagerly created shared instance. Each method
 * that takes a Window returns without effect when it is null. applyFullScreenLayout replaces the
 * decor view's whole system UI flag set, so setLightStatusBarIcons must run after it or its
 * light-status-bar bit is lost. setTransparentStatusBar and setStatusBarBackgroundColor set the
 * window background and bar drawing flags, and addOverlayView adds an extra view above the window,
 * placed below the status bar unless full screen.
 */
package com.calrora.xixiangyu.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * 沉浸式状态栏工具类
 */

public class StatusBarUtils {
    private static final StatusBarUtils INSTANCE = new StatusBarUtils();

    private StatusBarUtils(){

    }

    public static StatusBarUtils getInstance() {
        return INSTANCE;
    }

    @TargetApi(21)
    public void setStatusBarColor(Window window, @ColorInt int statusColor) {
        if (window == null) {
            return;
        }

        window.setStatusBarColor(statusColor);
    }

    @TargetApi(23)
    public void setLightStatusBarIcons(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        /*
         在Android 6.0可以改变状态栏的字体颜色变成灰色，达到营造一种白色状态栏的效果：
         */
        View decor = window.getDecorView();
        // Read-modify-write keeps the other system UI flags; dark=true sets
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons for a light bar, and false
        // clears only that bit.
        int ui = decor.getSystemUiVisibility();
        if (dark) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(21)
    public void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        applyFullScreenLayout(window);
    }

    @TargetApi(21)
    public void applyFullScreenLayout(Window window) {
        if (window == null) {
            return;
        }
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself, and translucent
        // status is cleared so it does not override the drawn color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View decorView = window.getDecorView();
        // Lays content out behind the status and navigation bars with stable insets; this call
        // replaces rather than adds to the existing flags.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @TargetApi(21)
    public void setStatusBarBackgroundColor(Window window, @ColorInt int color) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(color));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @TargetApi(21)
    public void addOverlayView(Window window, View overlay, boolean fullScreen) {
        if (window == null) {
            return;
        }
        WindowManager wm = window.getWindowManager();
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // Starts from the host window's attributes so unset fields carry over, then overrides
        // size, flags, type and position.
        wmParams.copyFrom(window.getAttributes());
        wmParams.alpha = 1.0f;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = fullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.START | Gravity.TOP;
        wmParams.x = 0;
        // Non-full-screen overlays start at the status bar height, so they sit just below it;
        // full-screen ones start at 0.
        wmParams.y = fullScreen ? 0 : getStatusBarHeight(window.getContext());
        wm.addView(overlay, wmParams);
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Unlike getNavigationBarHeight there is no check on id; if the lookup returns 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(id);
    }
}
