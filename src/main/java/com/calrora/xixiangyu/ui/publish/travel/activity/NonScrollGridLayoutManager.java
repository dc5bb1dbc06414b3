/*
 * Grid layout manager whose canScrollVertically always returns false, so the RecyclerView using it
 * does not scroll vertically by itself.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NonScrollGridLayoutManager extends GridLayoutManager {

    final PublishTravelActivity activity;

    /**
     * spanCount is passed straight to GridLayoutManager and sets the number of columns.
     */
    NonScrollGridLayoutManager(PublishTravelActivity publishTravelActivity, Context context, int spanCount) {
        super(context, spanCount);
        activity = publishTravelActivity;
    }
    /**
     * 禁止垂直滚动
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
