/*
 * Subscriber for PayPresenter.createRecharge. Each RechargeBean in the reply is passed unchanged
 * to owner.view.showRechargeResult, and the view is also given to the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;

class RechargeObserver2 extends ApiErrorSubscriber<RechargeBean> {

    final PayPresenter owner;

    RechargeObserver2(PayPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override public void onNext(RechargeBean rechargeBean) {
        owner.view.showRechargeResult(rechargeBean);
    }
}
