/*
 * Drives the friends list of a FriendsCommonFragment from a SmartRefresh layout. Pull-to-refresh
 * empties the shown list and asks the presenter for a fresh concern list, and load-more asks for
 * the next page, both keyed by relationType as a string.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class FriendsRefreshListener implements OnRefreshLoadMoreListener {
  final FriendsCommonFragment fragment;

  FriendsRefreshListener(FriendsCommonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The argument is a delay in milliseconds, so the footer animation ends one second later
    // whether or not the request has returned.
    fragment.mRefreshLayout.finishLoadMore(1000);
    fragment.presenter.loadMoreConcerns(String.valueOf(fragment.relationType));
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.mRefreshLayout.finishRefresh(1000);
    // The list is cleared and the adapter notified before the request, so the list shows empty
    // until the presenter delivers new data.
    fragment.friends.clear();
    fragment.adapter.notifyDataSetChanged();
    fragment.presenter.refreshConcernList(String.valueOf(fragment.relationType));
  }
}
