/*
 * Grid layout manager for the publish screen's image tiles that reports it cannot scroll
 * vertically, so the grid never scrolls by itself.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class PublishMoodLayoutManager extends GridLayoutManager {
  final PublishMoodActivity activity;

  PublishMoodLayoutManager(PublishMoodActivity activity, Context context, int spanCount) {
    super(context, spanCount);
    this.activity = activity;
  }

  @Override public boolean canScrollVertically() {
    return false;
  }
}
