package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.WithdrawContract;

/**
 * The emitted string is ignored. On completion the withdraw view is told the code was sent.
 */
class WalletCompleteSubscriber extends ApiErrorSubscriber<String> {
    final WalletPresenter2 presenter;

    WalletCompleteSubscriber(WalletPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        // Base completion handling runs before the view is updated.
        super.onComplete();
        ((WithdrawContract.WithdrawView) presenter.view).showWithdrawCodeSent();
    }

    @Override
    public void onNext(String string) {
    }
}
