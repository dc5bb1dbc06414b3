package com.calrora.xixiangyu.ui.home.fragment.trend;

import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Pages the mood feed with the fragment's current sex and userId.
 */
class TrendAllRefreshListener implements e {
    final TrendAllFragment fragment;

    TrendAllRefreshListener(TrendAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        fragment.mRefreshLayout.b(1000);
        ((LiveWallPresenter2) fragment.presenter).loadMore(null, fragment.sex, fragment.userId);
    }

    @Override
    public void b(j refreshLayout) {
        fragment.mRefreshLayout.e(1000);
        // Clears the list before refreshList, so results always append to an empty list. inserted
        // banners are dropped with it.
        fragment.moods.clear();
        fragment.adapter.notifyDataSetChanged();
        ((LiveWallPresenter2) fragment.presenter).refreshList(null, fragment.sex, fragment.userId);
    }
}
