/*
 * Handles the reply to a background-image update started by ProfilePresenter. The emitted string
 * is ignored, and on completion the presenter's view gets showError with the image that was sent.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.BackgroundContract;

class BackgroundObserver extends ApiErrorSubscriber<String> {
    final ProfilePresenter presenter;
    /**
     * The image passed to saveBackground, kept so that completion can hand the same value back to
     * the view.
     */
    final String backgroundImage;

    BackgroundObserver(ProfilePresenter presenter, View2 view, String backgroundImage) {
        super(view);
        this.presenter = presenter;
        this.backgroundImage = backgroundImage;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((BackgroundContract.View2) presenter.view).showError(backgroundImage);
    }
}
