/*
 * Forwards SmartRefreshLayout's refresh and load-more gestures to IndentPresenter. Each query
 * reads the fragment's current filter fields, so a new activity result applies to the next
 * request.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Issues the meeting queries: all types, with the fragment's filter choices.
 */
class MeetingRefreshListener implements OnRefreshLoadMoreListener {
    final MeetingFragment fragment;

    MeetingRefreshListener(MeetingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Load-more leaves the list intact, so the results are appended and showIndentList ends the
     * load-more state.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((IndentPresenter) fragment.presenter).filterIndents("0", fragment.orderType, fragment.sex, fragment.city,
                fragment.hasGift, fragment.hasVideo);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first lets showIndentList recognise the response as a refresh by the empty list
        // and add its leading blank row.
        fragment.meetings.clear();
        fragment.adapter.notifyDataSetChanged();
        ((IndentPresenter) fragment.presenter).refreshFilteredIndents("0", fragment.orderType, fragment.sex,
                fragment.city, fragment.hasGift, fragment.hasVideo);
    }
}
