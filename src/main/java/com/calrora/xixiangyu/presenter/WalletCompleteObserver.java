package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvChatContract;

/**
 * The payload is ignored. On completion, after the base handling, the call view receives
 * showFollowed.
 */
class WalletCompleteObserver extends ApiErrorSubscriber<String> {
    WalletCompleteObserver(AvChatPresenter avChatPresenter, View2 view) {
        super(view);
        this.presenter = avChatPresenter;
    }

    final AvChatPresenter presenter;

    @Override
    public void onNext(String o) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AvChatContract.AvChatView) presenter.view).showFollowed();
    }
}
