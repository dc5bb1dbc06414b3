package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvatarUploadContract;

/**
 * The response value is ignored. Completion calls the view's showMediaAdded, after the base class's own
 * onComplete has run.
 */
class PresenterCompleteSubscriber extends ApiErrorSubscriber<String> {
    final ContentActionPresenter presenter;

    PresenterCompleteSubscriber(ContentActionPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AvatarUploadContract.AvatarUploadView) presenter.view).showMediaAdded();
    }

    @Override
    public void onNext(String s) {

    }
}
