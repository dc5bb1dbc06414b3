/*
 * Forwards the unwrapped UserInfoBean to the OrderConfirmView's showUserInfo. The view is taken
 * from ProfilePresenter2 when the data arrives; the constructor's view argument only goes to the
 * base class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

class MineUserInfoSubscriber extends ApiErrorSubscriber<UserInfoBean> {

    final ProfilePresenter2 presenter;

    MineUserInfoSubscriber(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserInfoBean data) {
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showUserInfo(data);
    }
}
