package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.FriendRequestContract;

/**
 * friendIndex is the id given to FriendPresenter3.replyRequest. It is never sent to the server and
 * is passed to showRequestCount only once the call completes.
 */
class FriendDeleteSubscriber extends ApiErrorSubscriber<String> {
    final FriendPresenter3 presenter;
    final int friendIndex;

    FriendDeleteSubscriber(FriendPresenter3 presenter, View2 view, int friendIndex) {
        super(view);
        this.presenter = presenter;
        this.friendIndex = friendIndex;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FriendRequestContract.FriendRequestView) presenter.view).showRequestCount(friendIndex);
    }

    @Override
    public void onNext(String string) {
    }
}
