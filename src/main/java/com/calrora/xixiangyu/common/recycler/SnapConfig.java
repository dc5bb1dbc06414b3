package com.calrora.xixiangyu.common.recycler;

/**
 * Fling speed, in pixels per second, that GridPagerSnapHelper needs before it turns a page.
 */
public class SnapConfig {

    private static int snapThreshold = 1000;

    public static int getSnapThreshold() {
        return snapThreshold;
    }

    public static void setSnapThreshold(int threshold) {
        snapThreshold = threshold;
    }
}
