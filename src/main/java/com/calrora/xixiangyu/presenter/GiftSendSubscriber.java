package com.calrora.xixiangyu.presenter;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;

/**
 * Carries the gift chosen at construction, so showGift reports that same object once the call
 * completes.
 */
class GiftSendSubscriber extends ApiErrorSubscriber<String> {
    final LiveWallPresenter2 presenter;
    final GiftBean gift;

    GiftSendSubscriber(LiveWallPresenter2 presenter, View2 view, GiftBean giftBean) {
        super(view);
        this.presenter = presenter;
        this.gift = giftBean;
    }

    /**
     * Unlike the other completion subscribers here, this one does not call super.onComplete.
     */
    @Override
    public void onComplete() {
        ((GiftContract.GiftView) presenter.view).showGift(gift);
    }

    @Override
    public void onNext(String string) {
    }
}
