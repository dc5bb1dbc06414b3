/*
 * Passes a RechargeBean to showRechargeResult on RechargePresenter's view, cast to
 * VipRechargeView. createVipOrder subscribes this observer, and onNext reads presenter.view when
 * the result arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.contract.VipRechargeContract;

class RechargeObserver extends ApiErrorSubscriber<RechargeBean> {

    final RechargePresenter presenter;

    RechargeObserver(RechargePresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(RechargeBean buyVipInfo) {
        ((VipRechargeContract.VipRechargeView) presenter.view).showRechargeResult(buyVipInfo);
    }
}
