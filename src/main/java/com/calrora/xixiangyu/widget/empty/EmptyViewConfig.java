/*
 * Holds the display settings that EmptyView.setEmptyViewConfig reads; each setter returns this so
 * calls can be chained. Every setting except the click listener is a static field, so it is shared
 * by all instances: a setter called on one config changes what the getters return on every other,
 * and values last until they are overwritten. Settings never set read as 0 or null, and EmptyView
 * treats those as "keep the default" for the image, sizes and colors.
 */
package com.calrora.xixiangyu.widget.empty;

import android.view.View;

public class EmptyViewConfig {
    /**
     * Colors are kept as strings and later go through Color.parseColor, for example "#333333".
     */
    private static String titleColor;//已经配置的颜色
    private static String contentColor;
    private static int titleSize;
    private static int contentSize;
    private static int imageRes;
    private static String titleText;
    private static String contentText;
    private static String extra;
    /**
     * The only per-instance field; two configs can hold different listeners while sharing every
     * other setting.
     */
    private OnEmptyClickListener clickListener;

    public interface OnEmptyClickListener {
        /**
         * Gets the clicked view together with the EmptyView it belongs to.
         */
        void onClick(View v, EmptyView emptyView);
    }

    public EmptyViewConfig setTitleColor(String color) {
        EmptyViewConfig.titleColor = color;
        return this;
    }

    public EmptyViewConfig setTitleText(String title) {
        EmptyViewConfig.titleText = title;
        return this;
    }

    public EmptyViewConfig setContentText(String content) {
        EmptyViewConfig.contentText = content;
        return this;
    }

    /**
     * Read by EmptyView as a TextView size in sp; 0 leaves the size unchanged.
     */
    public EmptyViewConfig setTitleSize(int size) {
        EmptyViewConfig.titleSize = size;
        return this;
    }

    public EmptyViewConfig setContentColor(String color) {
        EmptyViewConfig.contentColor = color;
        return this;
    }

    public EmptyViewConfig setContentSize(int size) {
        EmptyViewConfig.contentSize = size;
        return this;
    }

    /**
     * A drawable resource id; 0 leaves the layout's image in place.
     */
    public EmptyViewConfig setImageRes(int res) {
        EmptyViewConfig.imageRes = res;
        return this;
    }

    public EmptyViewConfig setExtra(String extra) {
        EmptyViewConfig.extra = extra;
        return this;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContentText() {
        return contentText;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getContentSize() {
        return contentSize;
    }

    public int getImageRes() {
        return imageRes;
    }


    public String getExtra() {
        return extra;
    }

    public OnEmptyClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnEmptyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
