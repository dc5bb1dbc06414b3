/*
 * Receives a user from a LoginPresenter2 request, passes it to saveUser, and then shows it on the
 * user-profile view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.contract.UserProfileContract;

class UserInfoSubscriber3 extends ApiErrorSubscriber<UserBean> {
    final LoginPresenter2 presenter;

    UserInfoSubscriber3(LoginPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean guest) {
        // saveUser is called before showUser with the same user; presenter.view must implement
        // UserProfileView, or the cast throws.
        presenter.saveUser(guest);
        ((UserProfileContract.UserProfileView) presenter.view).showUser(guest);
    }
}
