package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

/**
 * Ignores the response. On completion the view is shown the contact given at construction, not
 * any text from the server.
 */
class NamedResultObserver extends ApiErrorSubscriber<String> {

    final ProfilePresenter2 presenter;
    final String imagePath;

    NamedResultObserver(ProfilePresenter2 presenter, View2 view, String imagePath) {
        super(view);
        this.presenter = presenter;
        this.imagePath = imagePath;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showMessage(imagePath);
    }
}
