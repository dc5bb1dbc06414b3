/*
 * Forwards each string value unchanged, with no emptiness check, to showSearchResult on the
 * FriendPresenter's view; failures fall to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class UserIdObserver extends ApiErrorSubscriber<String> {
    final FriendPresenter presenter;

    UserIdObserver(FriendPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String friend) {
        presenter.view.showSearchResult(friend);
    }
}
