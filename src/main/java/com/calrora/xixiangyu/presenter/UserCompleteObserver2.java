package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvatarUploadContract;

/**
 * The payload is ignored. On completion, after the base handling, the avatar-upload view's
 * showCanPublishIndent is called.
 */
class UserCompleteObserver2 extends ApiErrorSubscriber<String> {
    UserCompleteObserver2(ContentActionPresenter contentActionPresenter, View2 view) {
        super(view);
        this.presenter = contentActionPresenter;
    }

    final ContentActionPresenter presenter;

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AvatarUploadContract.AvatarUploadView) presenter.view).showCanPublishIndent();
    }
}
