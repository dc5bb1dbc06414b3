/*
 * Sends each UserInfoBean from a ProfilePresenter2 request to showUserInfo on the order-confirm
 * view, casting the presenter's view when the value arrives. Error and completion handling come
 * from the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;

class UserInfoResultObserver extends ApiErrorSubscriber<UserInfoBean> {

    final ProfilePresenter2 presenter;

    UserInfoResultObserver(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserInfoBean userInfoBean) {
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showUserInfo(userInfoBean);
    }
}
