/*
 * Passes a MoneyBean to showMoney on CarAuthPresenter's view, cast to MoneyView. onNext reads
 * presenter.view on delivery, and the constructor's view argument goes only to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.contract.MoneyContract;

class MoneyObserver2 extends ApiErrorSubscriber<MoneyBean> {

    final CarAuthPresenter presenter;

    MoneyObserver2(CarAuthPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(MoneyBean money) {
        ((MoneyContract.MoneyView) presenter.view).showMoney(money);
    }
}
