/*
 * Discards the String that the call emits. After the superclass onComplete has run, it hides the
 * loading indicator on FriendPresenter2's view, so this class clears the indicator only on
 * completion.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class FriendCompleteObserver extends ApiErrorSubscriber<String> {

    final FriendPresenter2 presenter;

    FriendCompleteObserver(FriendPresenter2 friendPresenter, View2 view) {
        super(view);
        this.presenter = friendPresenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.hideLoading();
    }
}
