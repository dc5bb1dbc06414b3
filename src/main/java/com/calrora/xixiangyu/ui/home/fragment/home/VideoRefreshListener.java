package com.calrora.xixiangyu.ui.home.fragment.home;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

class VideoRefreshListener implements e {
    final VideoFragment fragment;

    VideoRefreshListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@G j refreshLayout) {
        // Both calls pass the same first argument, and userId may be null for the general list.
        fragment.presenter.loadMoreMoods(String.valueOf(2), null, fragment.userId);
    }

    @Override
    public void b(@G j refreshLayout) {
        // Clears the list before calling refreshMoods, because onMoodsRefreshed appends to it
        // rather than replacing it.
        fragment.moods.clear();
        fragment.moodAdapter.notifyDataSetChanged();
        fragment.presenter.refreshMoods(String.valueOf(2), null, fragment.userId);
    }
}
