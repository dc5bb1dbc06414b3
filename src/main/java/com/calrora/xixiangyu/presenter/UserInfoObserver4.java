/*
 * Subscribes to a UserInfoBean stream but drops each item in onNext. Completion and errors are
 * left to the inherited ApiErrorSubscriber handling, with the view passed in.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;

class UserInfoObserver4 extends ApiErrorSubscriber<UserInfoBean> {

    final UserInfoPresenter presenter;

    UserInfoObserver4(UserInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserInfoBean userInfo) {}
}
