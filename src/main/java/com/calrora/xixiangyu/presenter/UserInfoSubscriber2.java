/*
 * Receives a user from a LoginPresenter2 request, hands it to saveUser and then to the
 * user-profile view's showUser.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.contract.UserProfileContract;

class UserInfoSubscriber2 extends ApiErrorSubscriber<UserBean> {
    final LoginPresenter2 presenter;

    UserInfoSubscriber2(LoginPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean guest) {
        // The same object goes to saveUser first and to showUser after it; the cast throws unless
        // presenter.view is a UserProfileView.
        presenter.saveUser(guest);
        ((UserProfileContract.UserProfileView) presenter.view).showUser(guest);
    }
}
