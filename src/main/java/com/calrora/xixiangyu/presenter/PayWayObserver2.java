/*
 * Subscriber for the pay-way request started by PayPresenter.loadPayWayList. Each PayWayBean is
 * forwarded unchanged to owner.view.showPayWay.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;

class PayWayObserver2 extends ApiErrorSubscriber<PayWayBean> {

    final PayPresenter owner;

    PayWayObserver2(PayPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override public void onNext(PayWayBean bean) { owner.view.showPayWay(bean); }
}
