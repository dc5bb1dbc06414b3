/*
 * Filters a batch of IM messages from the NIM SDK by the order id the callback was built with,
 * then appends the survivors to the ChatPresenter view in one appendMessages call. The filter runs
 * as a Flowable collected into a list, and its Disposable is registered on the presenter. onFailed
 * and onException do nothing.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.List;

class ImMessageCallback implements RequestCallback<List<IMMessage>> {
    final ChatPresenter presenter;
    final String indentId;

    ImMessageCallback(ChatPresenter presenter, String indentId) {
        this.presenter = presenter;
        this.indentId = indentId;
    }

    @Override
    public void onSuccess(List<IMMessage> param) {
        // Without an indentId keep messages that carry none; otherwise keep only those with the same indentId
        Disposable d = Flowable.fromIterable(param).filter(message -> {
            // Example: with an empty or null indentId, a message with no remote extension is kept
            // and one whose extension has an indentId key is dropped.
            if (TextUtils.isEmpty(indentId)) {
                return message.getRemoteExtension() == null
                        || !message.getRemoteExtension().containsKey("indentId");
            }
            // With indentId "A", only messages whose extension maps indentId to "A" pass; a
            // missing extension or a value of "B" is dropped.
            return message.getRemoteExtension() != null
                    && message.getRemoteExtension().containsKey("indentId")
                    && TextUtils.equals(indentId, (String) message.getRemoteExtension().get("indentId"));
        }).toList().subscribe(list -> presenter.view.appendMessages(list));
        presenter.addDisposable(d);
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
