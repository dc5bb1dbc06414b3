/*
 * Handles the follow request from FriendRequestPresenter.followUsers: the emitted string is
 * ignored and completion only runs the base handling, so the view gets no callback of its own.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class FriendAddSubscriber extends ApiErrorSubscriber<String> {
    final FriendRequestPresenter presenter;

    FriendAddSubscriber(FriendRequestPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onNext(String string) {
    }
}
