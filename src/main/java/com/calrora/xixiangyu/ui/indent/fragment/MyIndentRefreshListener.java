/*
 * Feeds both pull-to-refresh and load-more gestures on MyIndentFragment into the same presenter
 * call, passing the fragment's isSuccess flag. showIndentList later tells the two apart through
 * isRefreshing.
 */
package com.calrora.xixiangyu.ui.indent.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class MyIndentRefreshListener implements OnRefreshLoadMoreListener {
    final MyIndentFragment fragment;

    MyIndentRefreshListener(MyIndentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Schedules the footer to close after 1000 ms, whenever the response actually arrives.
        this.fragment.mRefreshLayout.finishLoadMore(1000);
        this.fragment.presenter.loadIndents(this.fragment.isSuccess);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.mRefreshLayout.finishRefresh(1000);
        this.fragment.presenter.loadIndents(this.fragment.isSuccess);
    }
}
