package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * The returned string is ignored, and the friend view is told the follow succeeded on
 * completion.
 */
class FriendRemoveObserver extends ApiErrorSubscriber<String> {

    final FriendPresenter2 presenter;

    FriendRemoveObserver(FriendPresenter2 friendPresenter, View2 view) {
        super(view);
        this.presenter = friendPresenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Runs after the base completion handling, and only when no error ended the call.
        presenter.view.showFollowSuccess();
    }
}
