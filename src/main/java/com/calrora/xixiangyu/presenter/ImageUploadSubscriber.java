package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.PasswordContract;

/**
 * Hides the loading indicator once the two-image submission from ImageUploadPresenter completes.
 */
class ImageUploadSubscriber extends ApiErrorSubscriber<String> {

    final ImageUploadPresenter presenter;

    ImageUploadSubscriber(ImageUploadPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Loading is hidden only on completion, after the base completion handling.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        ((PasswordContract.PasswordView) presenter.view).hideLoading();
    }

    /**
     * The server's string reply is ignored.
     */
    @Override
    public void onNext(String s) {
    }
}
