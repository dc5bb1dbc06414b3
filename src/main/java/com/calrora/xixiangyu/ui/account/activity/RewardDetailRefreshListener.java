/*
 * Drives paging for RewardDetailActivity. Load-more asks the presenter for the next batch, and
 * pull-to-refresh empties the list before asking for a fresh one. Both pass the intent's "type"
 * extra as a string, so a missing extra is sent as "0".
 */
package com.calrora.xixiangyu.ui.account.activity;

import com.calrora.xixiangyu.presenter.RewardListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class RewardDetailRefreshListener implements OnRefreshLoadMoreListener {
    final RewardDetailActivity activity;
    RewardDetailRefreshListener(RewardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((RewardListPresenter) activity.presenter).loadRewards("" + activity.getIntent().getIntExtra("type", 0));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing and notifying first keeps old rows off screen while the refresh request is in
        // flight.
        activity.rewardList.clear();
        activity.adapter.notifyDataSetChanged();
        ((RewardListPresenter) activity.presenter).refreshList("" + activity.getIntent().getIntExtra("type", 0));
    }
}
