/*
 * Makes every startScroll run for one configured duration, 900 ms unless setDuration changes it,
 * and ignores the duration each caller passes.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    //可改变滑动速度
    private int duration = 900;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * The new value takes effect from the next startScroll; a scroll already running keeps its
     * duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped; for example, a caller asking for 250 ms still scrolls
        // for 900 ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
