/*
 * Delivers the OSS info bean from PublishPresenter.loadOssInfo to the view as a VoucherView
 * through showOssInfo. Everything but onNext is inherited from ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.contract.VoucherContract;

class OssUploadObserver extends ApiErrorSubscriber<OSSInfoBean> {
    final PublishPresenter presenter;

    OssUploadObserver(PublishPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        ((VoucherContract.VoucherView) presenter.view).showOssInfo(ossInfoBean);
    }
}
