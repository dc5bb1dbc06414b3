package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * Shows the returned avatar URL exactly as the server sent it.
 */
class UserNameObserver extends ApiErrorSubscriber<String> {

    final UserInfoPresenter presenter;

    UserNameObserver(UserInfoPresenter userInfoPresenter, View2 view) {
        super(view);
        this.presenter = userInfoPresenter;
    }

    @Override
    public void onNext(String name) {
        presenter.view.showUploadedAvatar(name);
    }
}
