package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

/**
 * Each emitted string, the uploaded image's URL, goes to showImageUploaded on the order-confirm
 * view, which presenter.view must implement.
 */
class StringSubscriber extends ApiErrorSubscriber<String> {
    final ProfilePresenter2 presenter;

    StringSubscriber(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showImageUploaded(s);
    }
}
