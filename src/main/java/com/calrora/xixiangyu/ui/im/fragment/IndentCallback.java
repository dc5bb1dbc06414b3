package com.calrora.xixiangyu.ui.im.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * History of the invitation session. The list shows the newest message on top and the anchor is
 * its last entry, so the page (oldest first) is reversed and appended.
 */
class IndentCallback implements RequestCallback<List<IMMessage>> {
    final IndentNotifyFragment fragment;

    IndentCallback(IndentNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<IMMessage> param) {
        if (param != null && !param.isEmpty()) {
            // Notices that came while the list was closed get their remote extension copied, as the observer does.
            for (IMMessage message : param) {
                ThumbNotifyFragment.markRead(message);
            }
            List<IMMessage> page = new ArrayList<>(param);
            Collections.reverse(page);
            fragment.messages.addAll(page);
            fragment.adapter.notifyDataSetChanged();
        }
        finish();
    }

    @Override
    public void onFailed(int code) {
        finish();
    }

    @Override
    public void onException(Throwable exception) {
        finish();
    }

    private void finish() {
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
    }
}
