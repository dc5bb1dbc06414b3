package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.WalletContract;

class PayDoneObserver extends ApiErrorSubscriber<String> {
    final GiftPresenter presenter;

    PayDoneObserver(GiftPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    /**
     * The payload is ignored. When the request completes, the wallet view is told the indent gift
     * was added.
     */
    @Override
    public void onComplete() {
        ((WalletContract.WalletView) presenter.view).showIndentGiftAdded();
    }
}
