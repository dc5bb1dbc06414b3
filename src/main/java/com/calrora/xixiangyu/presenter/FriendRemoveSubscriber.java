/*
 * Calls showDeleteSuccess on the LiveWallPresenter2 view after unfollowUser's request completes;
 * the emitted string is ignored and base completion runs first.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class FriendRemoveSubscriber extends ApiErrorSubscriber<String> {
    final LiveWallPresenter2 presenter;

    FriendRemoveSubscriber(LiveWallPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String userBeans) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showDeleteSuccess();
    }
}
