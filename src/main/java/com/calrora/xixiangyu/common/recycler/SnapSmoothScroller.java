/*
 * Scrolls toward a target position and, once the target view is laid out, replaces the rest of the
 * motion with the offset PagerGridLayoutManager computes for that target. That last move runs with
 * deceleration, and the speed per pixel is scaled by screen density.
 */
package com.calrora.xixiangyu.common.recycler;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroll that ends with the target's page aligned, for PagerGridLayoutManager.
 */
public class SnapSmoothScroller extends LinearSmoothScroller {

    private final RecyclerView recyclerView;

    public SnapSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager the action is left unchanged, so no aligning move is
        // added.
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return;
        }
        // The offset is {dx, dy} in pixels, computed from the target's adapter position.
        int[] distance = ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        // The time comes from the longer axis, so an offset of {-300, 40} is timed as a 300-pixel
        // move and both axes finish together.
        int time = calculateTimeForDeceleration(Math.max(Math.abs(distance[0]), Math.abs(distance[1])));
        // Zero time means the page is already aligned, so no last move is queued.
        if (time > 0) {
            action.update(distance[0], distance[1], time, mDecelerateInterpolator);
        }
    }

    /**
     * At 480 dpi this gives 0.125 ms per pixel, so a 1000-pixel linear scroll takes 125 ms.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Slower than the default 25ms per inch, so a page turn can be followed.
        return 60f / displayMetrics.densityDpi;
    }
}
