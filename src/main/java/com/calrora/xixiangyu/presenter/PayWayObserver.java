/*
 * Hands each PayWayBean from a RechargePresenter request straight to the view's showPayWays, with
 * no filtering. onError and onComplete stay as ApiErrorSubscriber defines them.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;

class PayWayObserver extends ApiErrorSubscriber<PayWayBean> {

    final RechargePresenter presenter;

    PayWayObserver(RechargePresenter rechargePresenter, View2 view) {
        super(view);
        this.presenter = rechargePresenter;
    }

    @Override
    public void onNext(PayWayBean bean) {
        presenter.view.showPayWays(bean);
    }
}
