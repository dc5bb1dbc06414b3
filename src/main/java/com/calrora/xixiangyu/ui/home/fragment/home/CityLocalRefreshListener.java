/*
 * Turns pull-to-refresh and load-more gestures into presenter calls, and both send the fragment's
 * shared request object.
 */
package com.calrora.xixiangyu.ui.home.fragment.home;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class CityLocalRefreshListener implements OnRefreshLoadMoreListener {
    final CityLocalFragment fragment;

    CityLocalRefreshListener(CityLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both gestures send the same request; only the presenter method differs.
        fragment.presenter.loadNextPage(fragment.userListReq);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.loadFirstPage(fragment.userListReq);
    }
}
