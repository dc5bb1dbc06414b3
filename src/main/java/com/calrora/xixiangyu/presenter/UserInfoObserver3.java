/*
 * Passes each UserInfoBean emitted for UserInfoPresenter straight to the view's showUserInfo.
 * Error and completion handling are inherited unchanged from ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;

class UserInfoObserver3 extends ApiErrorSubscriber<UserInfoBean> {

    final UserInfoPresenter presenter;

    UserInfoObserver3(UserInfoPresenter userInfoPresenter, View2 view) {
        super(view);
        this.presenter = userInfoPresenter;
    }

    @Override
    public void onNext(UserInfoBean user) {
        presenter.view.showUserInfo(user);
    }
}
