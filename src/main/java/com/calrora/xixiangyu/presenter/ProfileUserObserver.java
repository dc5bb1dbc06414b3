/*
 * Saves each UserBean through LoginPresenter2.saveUser, then passes the same object to the user
 * profile view's showUser. The save comes first, so the stored data matches what is shown.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.contract.UserProfileContract;

class ProfileUserObserver extends ApiErrorSubscriber<UserBean> {
    ProfileUserObserver(LoginPresenter2 loginPresenter2, View2 view) {
        super(view);
        this.presenter = loginPresenter2;
    }

    final LoginPresenter2 presenter;

    @Override
    public void onNext(UserBean userBean) {
        presenter.saveUser(userBean);
        ((UserProfileContract.UserProfileView) presenter.view).showUser(userBean);
    }
}
