/*
 * Turns refresh and load-more gestures into presenter calls for the video grid. Both pass the
 * fragment's user id, so they ask for the same list.
 */
package com.calrora.xixiangyu.ui.home.fragment.home;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class VideoRefreshListener implements OnRefreshLoadMoreListener {
    final VideoFragment fragment;

    VideoRefreshListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the same fixed first two arguments as onRefresh, plus the fragment's user id,
        // which is null for the general list.
        fragment.presenter.loadMoreMoods(String.valueOf(2), null, fragment.userId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the list before calling refreshMoods, because showMoods appends to it
        // rather than replacing it.
        fragment.moods.clear();
        fragment.moodAdapter.notifyDataSetChanged();
        fragment.presenter.refreshMoods(String.valueOf(2), null, fragment.userId);
    }
}
