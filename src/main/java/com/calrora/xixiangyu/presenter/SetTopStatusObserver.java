/*
 * Signals that a free set-top was received. The string payload is ignored, and once the stream
 * completes and the base onComplete has run, the MinePresenter view gets showFreeSetTopReceived.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.SetTopContract;

class SetTopStatusObserver extends ApiErrorSubscriber<String> {
    final MinePresenter presenter;

    SetTopStatusObserver(MinePresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((SetTopContract.SetTopView) presenter.view).showFreeSetTopReceived();
    }
}
