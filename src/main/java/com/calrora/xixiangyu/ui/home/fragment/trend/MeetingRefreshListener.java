package com.calrora.xixiangyu.ui.home.fragment.trend;

import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Issues the meeting queries with fixed arguments "0" and empty strings.
 */
class MeetingRefreshListener implements e {
    final MeetingFragment fragment;

    MeetingRefreshListener(MeetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        ((IndentPresenter) fragment.presenter).filterIndents("0", "", "", "", "", "");
    }

    @Override
    public void b(j refreshLayout) {
        // Clearing first makes the next showIndentList add the placeholder row again.
        fragment.meetings.clear();
        fragment.adapter.notifyDataSetChanged();
        ((IndentPresenter) fragment.presenter).refreshFilteredIndents("0", "", "", "", "", "");
    }
}
