/*
 * Ignores the emitted string. After the stream completes and the base completion handling has run,
 * it calls onSuccess on the OrderConfirmView read from ProfilePresenter2; a failed stream never
 * reaches that call.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

class MineFinishSubscriber extends ApiErrorSubscriber<String> {

    final ProfilePresenter2 presenter;

    MineFinishSubscriber(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).onSuccess();
    }
}
