/*
 * On each UserBean from a PerfectInfoPresenter request, the presenter first stores it with
 * saveUserSession and only then passes it to showUser, so the session is saved before the view
 * shows it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserBean;

class UserInfoObserver extends ApiErrorSubscriber<UserBean> {
    final PerfectInfoPresenter presenter;

    UserInfoObserver(PerfectInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean user) {
        presenter.saveUserSession(user);
        presenter.view.showUser(user);
    }
}
