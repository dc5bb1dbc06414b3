/*
 * Keeps the name given at construction and ignores the String that the call emits. On completion,
 * after the superclass step, it shows that stored name through the view's showMessage; this class
 * shows nothing unless the stream completes.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class UserStatusObserver extends ApiErrorSubscriber<String> {

    final UserInfoPresenter presenter;
    final String userName;


    UserStatusObserver(UserInfoPresenter userInfoPresenter, View2 view, String userName) {
        super(view);
        this.presenter = userInfoPresenter;
        this.userName = userName;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showMessage(userName);
    }
}
