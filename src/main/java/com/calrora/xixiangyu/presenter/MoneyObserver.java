/*
 * Handles a wallet balance reply for GiftPresenter. Each MoneyBean is first shown on the wallet
 * view, and then its money value is passed to presenter.updateMoney.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.contract.WalletContract;

class MoneyObserver extends ApiErrorSubscriber<MoneyBean> {
    final GiftPresenter presenter;

    MoneyObserver(GiftPresenter presenter, View2 view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onNext(MoneyBean moneyBean) {
        ((WalletContract.WalletView) presenter.view).showMoney(moneyBean);
        presenter.updateMoney(moneyBean.getMoney());
    }
}
