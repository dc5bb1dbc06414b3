/*
 * Forwards SmartRefreshLayout's refresh and load-more gestures to LiveWallPresenter2, passing the
 * fragment's sex and userId. The indicators are scheduled to close after a fixed delay,
 * independent of the response.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class TrendAllRefreshListener implements OnRefreshLoadMoreListener {
    final TrendAllFragment fragment;

    TrendAllRefreshListener(TrendAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more animation 1000 ms later, whether or not data has arrived;
        // showMoreMoods then appends the new page.
        fragment.mRefreshLayout.finishLoadMore(1000);
        ((LiveWallPresenter2) fragment.presenter).loadMoreMoods(null, fragment.sex, fragment.userId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation 1000 ms later, independent of the response.
        fragment.mRefreshLayout.finishRefresh(1000);
        // Clears the list before refreshMoods, so results always append to an empty list. inserted
        // banners are dropped with it.
        fragment.moods.clear();
        // Tells the adapter the list was emptied, before the results arrive in showMoods.
        fragment.adapter.notifyDataSetChanged();
        ((LiveWallPresenter2) fragment.presenter).refreshMoods(null, fragment.sex, fragment.userId);
    }
}
