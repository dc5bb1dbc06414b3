/*
 * Receives the withdraw data from a WalletPresenter2 request and passes it unchanged to the
 * withdraw view; errors are left to the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.WithdrawBean;
import com.calrora.xixiangyu.contract.WithdrawContract;

class WithdrawSubscriber extends ApiErrorSubscriber<WithdrawBean> {
    final WalletPresenter2 presenter;

    WithdrawSubscriber(WalletPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * presenter.view must implement WithdrawView, or the cast throws.
     */
    @Override
    public void onNext(WithdrawBean withdrawBean) {
        ((WithdrawContract.WithdrawView) presenter.view).showWithdraw(withdrawBean);
    }
}
