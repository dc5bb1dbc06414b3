package com.calrora.xixiangyu.ui.im.fragment;

import com.calrora.xixiangyu.ui.im.adapter.IndentNotifyAdapter;

/**
 * After a join request was accepted or refused, the rows are redrawn with the stored status and
 * the session's unread count is cleared.
 */
class IndentClearListener implements IndentNotifyAdapter.OnStatusListener {
    final IndentNotifyFragment fragment;

    IndentClearListener(IndentNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged() {
        fragment.adapter.notifyDataSetChanged();
        fragment.clearUnread();
    }
}
