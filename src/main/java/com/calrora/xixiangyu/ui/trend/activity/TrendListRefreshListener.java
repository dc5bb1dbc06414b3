/*
 * Connects pull-to-refresh and load-more on TrendListActivity to IndentPresenter, filtering by the
 * "type" extra and passing empty strings for the other five filter arguments. Load-more calls
 * filterIndents; refresh first clears the shown list and then calls refreshFilteredIndents.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class TrendListRefreshListener implements OnRefreshLoadMoreListener {

    final TrendListActivity activity;

    TrendListRefreshListener(TrendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The indicator finishes after a fixed 300 ms, whether or not the request has returned.
        activity.mRefreshLayout.finishLoadMore(300);
        ((IndentPresenter) activity.presenter).filterIndents(activity.getIntent().getStringExtra("type"),"","","","","");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.mRefreshLayout.finishRefresh(300);
        // The rows are cleared and the adapter notified before the request, so old rows disappear
        // at once instead of mixing with the refreshed results.
        activity.indents.clear();
        activity.adapter.notifyDataSetChanged();
        ((IndentPresenter) activity.presenter).refreshFilteredIndents(activity.getIntent().getStringExtra("type"),"","","","","");
    }

}
