package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.PasswordContract;

/**
 * Tells the view of success once the two-image submission from ImageUploadPresenter completes.
 */
class ImageUploadSubscriber extends ApiErrorSubscriber<String> {

    final ImageUploadPresenter presenter;

    ImageUploadSubscriber(ImageUploadPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The view is told only on completion, after the base completion handling.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        ((PasswordContract.PasswordView) presenter.view).showRealImgSubmitted();
    }

    /**
     * The server's string reply is ignored.
     */
    @Override
    public void onNext(String s) {
    }
}
