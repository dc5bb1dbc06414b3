package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

/**
 * The emitted string is ignored. When the stream completes, the order-confirm view is told of
 * the unfollow through hideLoading.
 */
class StringCompleteSubscriber extends ApiErrorSubscriber<String> {
    final ProfilePresenter2 presenter;

    StringCompleteSubscriber(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        // The base completion handling runs before the view callback.
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).hideLoading();
    }

    @Override
    public void onNext(String string) {
    }
}
