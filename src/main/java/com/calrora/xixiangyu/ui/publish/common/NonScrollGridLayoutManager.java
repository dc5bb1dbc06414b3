/*
 * A grid layout manager for PublishIndentActivity whose canScrollVertically always returns false,
 * so the RecyclerView using it never scrolls its rows vertically by itself.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NonScrollGridLayoutManager extends GridLayoutManager {

    final PublishIndentActivity activity;

    NonScrollGridLayoutManager(PublishIndentActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
