/*
 * Handles a string-returning request from LiveWallPresenter2: emitted values are ignored, and once
 * the stream completes the gift view's showError is called.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;

class ReleaseCompleteSubscriber extends ApiErrorSubscriber<String> {
    final LiveWallPresenter2 presenter;

    ReleaseCompleteSubscriber(LiveWallPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        // Base completion handling runs before showError.
        super.onComplete();
        ((GiftContract.GiftView) presenter.view).showError();
    }

    /**
     * The emitted string is not used.
     */
    @Override
    public void onNext(String string) {
    }
}
