package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoneyContract;

/**
 * onNext ignores the record. Submission success is shown only on completion, through a cast to
 * MoneyView.
 */
class PayCompleteObserver extends ApiErrorSubscriber<String> {

    final CarAuthPresenter presenter;

    PayCompleteObserver(CarAuthPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String record) {}

    @Override
    public void onComplete() {
        // The base completion handling runs first, then showCarAuthSubmitted.
        super.onComplete();
        ((MoneyContract.MoneyView) presenter.view).showCarAuthSubmitted();
    }
}
