package com.calrora.xixiangyu.ui.im.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Server history of the system session, newest first. The list shows the oldest message on top,
 * so the page is reversed and put in front; after the first page the list jumps to the newest.
 */
class SystemCallback implements RequestCallback<List<IMMessage>> {
    final SystemNotifyFragment fragment;

    SystemCallback(SystemNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<IMMessage> param) {
        // hasMessages is true while the list was empty when the page was asked for.
        boolean firstPage = fragment.hasMessages;
        if (param != null) {
            List<IMMessage> page = new ArrayList<>(param);
            Collections.reverse(page);
            fragment.messages.addAll(0, page);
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
        }
    }
}
