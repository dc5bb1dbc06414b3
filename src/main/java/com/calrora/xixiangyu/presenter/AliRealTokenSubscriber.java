/*
 * Delivers the bean from RealNameAuthPresenter.requestAliToken to showAliToken, casting the
 * presenter's current view field to RealNameAuthView; the View2 given to the constructor is used
 * only by the base subscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.contract.RealNameAuthContract;

class AliRealTokenSubscriber extends ApiErrorSubscriber<AliRealTokenBean> {
    final RealNameAuthPresenter presenter;

    AliRealTokenSubscriber(RealNameAuthPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AliRealTokenBean bean) {
        ((RealNameAuthContract.RealNameAuthView)this.presenter.view).showAliToken(bean);
    }
}
