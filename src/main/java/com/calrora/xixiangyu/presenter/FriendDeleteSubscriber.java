package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.FriendRequestContract;

/**
 * friendIndex is the position given to FriendPresenter3.unblockUser. It is never sent to the server and
 * is passed to showUnblocked only once the call completes.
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
        ((FriendRequestContract.FriendRequestView) presenter.view).showUnblocked(friendIndex);
    }

    @Override
    public void onNext(String string) {
    }
}
