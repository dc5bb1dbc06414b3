/*
 * Ends a follow request from FriendPresenter.followUser; the string reply is discarded and
 * showFollowSuccess fires only on completion, after super.onComplete, so a stream ending in error
 * reports no success.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class FriendAddObserver extends ApiErrorSubscriber<String> {
    final FriendPresenter presenter;

    FriendAddObserver(FriendPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showFollowSuccess();
    }
}
