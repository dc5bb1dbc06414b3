package com.calrora.xixiangyu.ui.im.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pulling down loads the page older than the top message. New messages come in through the
 * receive observer, so loading more has nothing to fetch.
 */
class CommentRefreshListener implements OnRefreshLoadMoreListener {
    final CommentNotifyFragment fragment;

    CommentRefreshListener(CommentNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.queryHistory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
