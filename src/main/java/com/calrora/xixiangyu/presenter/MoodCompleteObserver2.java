package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;

/**
 * The payload is ignored. On completion, after the base handling, the gift view receives
 * showLikeSuccess.
 */
class MoodCompleteObserver2 extends ApiErrorSubscriber<String> {
    MoodCompleteObserver2(LiveWallPresenter2 liveWallPresenter2, View2 view) {
        super(view);
        this.presenter = liveWallPresenter2;
    }

    final LiveWallPresenter2 presenter;

    @Override
    public void onNext(String panelSet) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((GiftContract.GiftView) presenter.view).showLikeSuccess();
    }
}
