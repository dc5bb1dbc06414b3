package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

/**
 * The emitted string is ignored. On completion the order-confirm view shows that the user is blocked.
 */
class StringCompleteSubscriber2 extends ApiErrorSubscriber<String> {
    final ProfilePresenter2 presenter;

    StringCompleteSubscriber2(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        // Base completion handling runs first, and the view callback follows it.
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showBlocked();
    }

    @Override
    public void onNext(String string) {
    }
}
