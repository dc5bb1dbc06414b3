package com.calrora.xixiangyu.ui.im.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * History of the comment session, oldest first. The list shows the oldest message on top, so an
 * older page goes in front; after the first page the list jumps to the newest message.
 */
class CommentCallback implements RequestCallback<List<IMMessage>> {
    final CommentNotifyFragment fragment;

    CommentCallback(CommentNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<IMMessage> param) {
        // The adapter is created after the first query, so a result that arrives before it only
        // fills the list.
        boolean firstPage = !fragment.hasMessages;
        if (param != null) {
            // Notices that came while the list was closed get their remote extension copied, as the observer does.
            for (IMMessage message : param) {
                ThumbNotifyFragment.markRead(message);
            }
            fragment.messages.addAll(0, param);
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
            if (firstPage && !fragment.messages.isEmpty()) {
                fragment.recyclerView.scrollToPosition(fragment.messages.size() - 1);
            }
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
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        }
    }
}
