/*
 * Receives the UserBean from UserInfoPresenter2's profile save and shows it with showLocationUser
 * on the user-location view. This is the last step of saveRegUserInfo's upload-then-save chain.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.UserLocationContract;
import com.calrora.xixiangyu.model.bean.user.UserBean;

class UserInfoObserver5 extends ApiErrorSubscriber<UserBean> {

    final UserInfoPresenter2 presenter;

    UserInfoObserver5(UserInfoPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean userBean) {
        ((UserLocationContract.UserLocationView) presenter.view).showLocationUser(userBean);
    }
}
