/*
 * Grid layout manager for ReportActivity whose only change to GridLayoutManager is that vertical
 * scrolling is turned off.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class ReportLayoutManager extends GridLayoutManager {
    final ReportActivity activity;

    ReportLayoutManager(ReportActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }
    @Override
    public boolean canScrollVertically() {
        // Returning false stops the grid from scrolling vertically by itself.
        return false;
    }
}
