/*
 * Forwards each received UserInfoBean unchanged to showUpdatedUser on the ContentActionPresenter's
 * view, cast to AvatarUploadContract.AvatarUploadView. Nothing is stored here, and errors are left
 * to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.contract.AvatarUploadContract;

class UserInfoObserver6 extends ApiErrorSubscriber<UserInfoBean> {
    UserInfoObserver6(ContentActionPresenter contentActionPresenter, View2 view) {
        super(view);
        this.presenter = contentActionPresenter;
    }

    final ContentActionPresenter presenter;

    @Override
    public void onNext(UserInfoBean userInfoBean) {
        ((AvatarUploadContract.AvatarUploadView) presenter.view).showUpdatedUser(userInfoBean);
    }
}
