package com.calrora.xixiangyu.ui.im.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pulling down reloads the newest page; loading more appends the page older than the last row.
 */
class IndentRefreshListener implements OnRefreshLoadMoreListener {
    final IndentNotifyFragment fragment;

    IndentRefreshListener(IndentNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.messages.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.queryHistory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.queryHistory();
    }
}
