package com.calrora.xixiangyu.ui.system.fragment;

import com.calrora.xixiangyu.presenter.FriendPresenter3;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Refresh callbacks for BlacklistFragment. Both cast its presenter to FriendPresenter3, so any
 * other presenter type throws ClassCastException.
 */
class BlacklistRefreshListener implements e {

    final BlacklistFragment fragment;

    BlacklistRefreshListener(BlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        fragment.mRefreshLayout.b(1000);
        ((FriendPresenter3) fragment.presenter).loadRequests();
    }

    @Override
    public void b(j refreshLayout) {
        fragment.mRefreshLayout.e(1000);
        ((FriendPresenter3) fragment.presenter).loadMore();
    }
}
