/*
 * Forwards each OSSInfoBean emitted for TravelPublishPresenter to its view's showOssInfo
 * unchanged. Completion and errors are not overridden here and follow ApiErrorSubscriber, which is
 * given the same view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

class OssInfoObserver2 extends ApiErrorSubscriber<OSSInfoBean> {

    final TravelPublishPresenter presenter;

    OssInfoObserver2(TravelPublishPresenter travelPublishPresenter, View2 view) {
        super(view);
        this.presenter = travelPublishPresenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        presenter.view.showOssInfo(ossInfoBean);
    }
}
