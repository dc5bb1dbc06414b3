package com.calrora.xixiangyu.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DrawableUtils {

    /**
     * Left-to-right gradient with the given corner radii (four x/y pairs, clockwise from top left).
     */
    public static GradientDrawable createGradient(float[] cornerRadii, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadii(cornerRadii);
        return drawable;
    }

    /**
     * Top-to-bottom gradient with one radius for all corners.
     */
    public static GradientDrawable createVerticalGradient(float cornerRadius, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    public static void applyBackground(Drawable drawable, View view) {
        view.setBackground(drawable);
    }
}
