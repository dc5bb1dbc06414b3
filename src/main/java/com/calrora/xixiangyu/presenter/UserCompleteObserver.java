/*
 * Ignores the emitted String. Once the call completes and the superclass completion step has run,
 * it tells UserInfoPresenter's view that the user info was saved, passing an empty string.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class UserCompleteObserver extends ApiErrorSubscriber<String> {

    final UserInfoPresenter presenter;

    UserCompleteObserver(UserInfoPresenter userInfoPresenter, View2 view) {
        super(view);
        this.presenter = userInfoPresenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showUserInfoSaved("");
    }
}
