package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;

/**
 * Emitted strings are discarded. The view's showSendSuccess runs once the stream completes,
 * after the base class's completion.
 */
class MessageCompleteSubscriber extends ApiErrorSubscriber<String> {
    final LiveWallPresenter2 presenter;

    MessageCompleteSubscriber(LiveWallPresenter2 presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((GiftContract.GiftView) presenter.view).showSendSuccess();
    }

    @Override
    public void onNext(String s) {

    }
}
