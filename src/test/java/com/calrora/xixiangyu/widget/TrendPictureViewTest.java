/*
 * Checks that a TrendPictureView, reused with a different number of images, rebuilds its children
 * for the new count and lays every one out inside its own bounds. The view sits in a FrameLayout
 * at a fixed 600-pixel width with wrap_content height, so its height comes from its own
 * measurement.
 */
package com.calrora.xixiangyu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TrendPictureViewTest {
    /** A laid-out grid, as in a reused feed row, given three images after four places all three inside it. */
    @Test
    public void aNewImageCountIsLaidOutWithItsOwnCellSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrendPictureView view = new TrendPictureView(activity);
        FrameLayout frame = new FrameLayout(activity);
        // The fixed 600-pixel width gives the grid a known width to split into cells, while the
        // height is left to the view.
        frame.addView(view, new FrameLayout.LayoutParams(600, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(frame);
        view.setUrlList(Collections.nCopies(4, "images/a.png"));
        // Idling the main looper for 100 ms lets posted layout passes and any delayed work finish
        // before the child count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, view.getChildCount());

        // Going from four images to three on the same laid-out view is the case under test: the
        // four-image cell size must not carry over.
        view.setUrlList(Arrays.asList("images/a.png", "images/b.png", "images/c.png"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, view.getChildCount());
        // The first image takes a 2x2 cell, the others stack on its right.
        assertTrue(view.getChildAt(0).getWidth() > view.getChildAt(1).getWidth());
        for (int i = 0; i < 3; i++) {
            View child = view.getChildAt(i);
            // Right and bottom edges are checked, not just widths, so an image pushed past the
            // view's bounds by a stale layout fails with its index in the message.
            assertTrue("image " + i, child.getRight() <= view.getWidth() && child.getBottom() <= view.getHeight());
        }
    }
}
