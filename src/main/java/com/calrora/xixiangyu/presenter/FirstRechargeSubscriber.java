/*
 * Forwards the first-recharge activity list returned to GiftPresenter2.loadFirstRecharge straight
 * to showFirstRecharge, unchanged; ApiErrorSubscriber handles failures.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.FirstRechargeBean;

import java.util.List;

class FirstRechargeSubscriber extends ApiErrorSubscriber<List<FirstRechargeBean>> {
    final GiftPresenter2 presenter;

    FirstRechargeSubscriber(GiftPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FirstRechargeBean> list) {
        presenter.view.showFirstRecharge(list);
    }
}
