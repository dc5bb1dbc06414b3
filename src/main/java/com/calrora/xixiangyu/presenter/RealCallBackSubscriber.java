/*
 * Forwards the RealCallBackBean from RealNameAuthPresenter.submitAuth to showAuthCallback. The
 * view is taken from the presenter's view field and cast to RealNameAuthView when the result
 * arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.contract.RealNameAuthContract;

class RealCallBackSubscriber extends ApiErrorSubscriber<RealCallBackBean> {
    final RealNameAuthPresenter presenter;

    RealCallBackSubscriber(RealNameAuthPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(RealCallBackBean bean) {
        ((RealNameAuthContract.RealNameAuthView)this.presenter.view).showAuthCallback(bean);
    }
}
