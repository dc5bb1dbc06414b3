/*
 * Connects pull-to-refresh and load-more on UserTrendListActivity to IndentPresenter for the user
 * named by the "userId" extra. Load-more calls loadIndentList; refresh clears trendList, notifies
 * the adapter and then calls reloadIndents. Both handlers finish the indicator after a fixed 300
 * ms.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class UserTrendRefreshListener implements OnRefreshLoadMoreListener {

    final UserTrendListActivity activity;

    UserTrendRefreshListener(UserTrendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.mRefreshLayout.finishLoadMore(300);
        ((IndentPresenter) activity.presenter).loadIndentList(activity.getIntent().getStringExtra("userId"));

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.mRefreshLayout.finishRefresh(300);
        // The list is cleared before the reload, so refreshed results are not appended after the
        // old rows.
        activity.trendList.clear();
        activity.adapter.notifyDataSetChanged();
        ((IndentPresenter) activity.presenter).reloadIndents(activity.getIntent().getStringExtra("userId"));
    }
}
