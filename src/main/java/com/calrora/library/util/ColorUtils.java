/*
 * Blends two packed ARGB colors channel by channel, so a fraction moves a color from the start
 * value toward the end value.
 */
package com.calrora.library.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 颜色渐变方法
     *
     * @param fraction 颜色渐变比例(0-1)
     * @param startVal 开始颜色值
     * @param endVal   结束颜色值
     * @return 渐变后的颜色
     */
    public static int blendColors(float fraction, int startVal, int endVal) {

        int startA = Color.alpha(startVal);
        int startR = Color.red(startVal);
        int startG = Color.green(startVal);
        int startB = Color.blue(startVal);

        int endA = Color.alpha(endVal);
        int endR = Color.red(endVal);
        int endG = Color.green(endVal);
        int endB = Color.blue(endVal);

        // Each channel is interpolated linearly and truncated by the int cast. For example,
        // fraction 0.5 with red 0 to 255 gives 127.5, which becomes 127. The fraction is not
        // clamped.
        return Color.argb((int) (startA + fraction * (endA - startA)),
                (int) (startR + (endR - startR) * fraction),
                (int) (startG + (endG - startG) * fraction),
                (int) (startB + (endB - startB) * fraction));
    }
}
