/*
 * Subscriber for a SystemDataBean requested by SystemPresenter. onNext ignores the bean, so any
 * other handling comes from the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;

class SystemDataObserver2 extends ApiErrorSubscriber<SystemDataBean> {

    final SystemPresenter owner;

    SystemDataObserver2(SystemPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override public void onNext(SystemDataBean bean) { }
}
