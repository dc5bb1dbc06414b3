package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodDetailContract;

/**
 * Shows the wallet money string on the MoodDetailView through showBalance.
 */
class WalletMoneySubscriber extends ApiErrorSubscriber<String> {

    final WalletPresenter presenter;

    WalletMoneySubscriber(WalletPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The data is the String taken from MoneyBean.getMoney in WalletPresenter.loadBalance.
     */
    @Override
    public void onNext(String data) {
        ((MoodDetailContract.MoodDetailView) presenter.view).showBalance(data);
    }
}
