package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

/**
 * Forwards each string to showPhotosUploaded together with the flag fixed at construction, which is passed
 * through unchanged.
 */
class StringResultSubscriber extends ApiErrorSubscriber<String> {
    final ProfilePresenter2 presenter;
    final boolean flag;

    StringResultSubscriber(ProfilePresenter2 presenter, View2 view, boolean flag) {
        super(view);
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onNext(String s) {
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showPhotosUploaded(s, flag);
    }
}
