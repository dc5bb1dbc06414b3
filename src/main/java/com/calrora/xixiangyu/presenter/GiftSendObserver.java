/*
 * Used by GiftPresenter.giveMoodGift; each emitted String goes to the view's showMoodGiftSent.
 * Nothing is overridden for completion, so errors and completion follow ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * Hands the returned id straight to showMoodGiftSent without checking it.
 */
class GiftSendObserver extends ApiErrorSubscriber<String> {

    final GiftPresenter presenter;

    GiftSendObserver(GiftPresenter giftPresenter, View2 view) {
        super(view);
        this.presenter = giftPresenter;
    }

    @Override
    public void onNext(String id) {
        presenter.view.showMoodGiftSent(id);
    }
}
