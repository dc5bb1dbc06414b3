/*
 * Bridges the blacklist screen's pull gestures to its presenter: pull-up calls loadBlacklist and
 * pull-down calls refresh, each after casting the fragment's presenter to FriendPresenter3. The
 * layout's indicator is told to finish after 1000 ms, whether or not the request has completed.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import com.calrora.xixiangyu.presenter.FriendPresenter3;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class BlacklistRefreshListener implements OnRefreshLoadMoreListener {

    final BlacklistFragment fragment;

    BlacklistRefreshListener(BlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The 1000 ms delay is fixed and is not tied to the presenter's response.
        fragment.mRefreshLayout.finishLoadMore(1000);
        ((FriendPresenter3) fragment.presenter).loadBlacklist();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.mRefreshLayout.finishRefresh(1000);
        ((FriendPresenter3) fragment.presenter).refresh();
    }
}
