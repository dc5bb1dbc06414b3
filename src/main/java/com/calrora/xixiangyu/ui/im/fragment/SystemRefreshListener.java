package com.calrora.xixiangyu.ui.im.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pulling down fetches the page older than the top message. Loading more is switched off.
 */
class SystemRefreshListener implements OnRefreshLoadMoreListener {
    final SystemNotifyFragment fragment;

    SystemRefreshListener(SystemNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pullHistory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
