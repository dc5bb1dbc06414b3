/*
 * Unpacks a map reply for the PayPresenter view: the "rechargeList" entry is cast to a raw List
 * and "payWay" to PayWayBean, and both go to showRechargeList in one call. A missing key passes
 * null, and a value of another type throws ClassCastException.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;

import java.util.List;
import java.util.Map;

class PayMapSubscriber extends ApiErrorSubscriber<Map<String,Object>> {
    final PayPresenter presenter;

    PayMapSubscriber(PayPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Map<String, Object> userBean) {
        presenter.view.showRechargeList((List) userBean.get("rechargeList"),(PayWayBean)userBean.get("payWay"));
    }
}
