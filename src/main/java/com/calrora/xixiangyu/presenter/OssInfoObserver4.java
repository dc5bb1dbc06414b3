/*
 * Delivers the OSS info bean from CarAuthPresenter.loadOssInfo to the view as a MoneyView, with
 * one showOssInfo call per value. onError and onComplete are inherited from ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.contract.MoneyContract;

class OssInfoObserver4 extends ApiErrorSubscriber<OSSInfoBean> {
    final CarAuthPresenter presenter;

    OssInfoObserver4(CarAuthPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        ((MoneyContract.MoneyView) presenter.view).showOssInfo(ossInfoBean);
    }
}
