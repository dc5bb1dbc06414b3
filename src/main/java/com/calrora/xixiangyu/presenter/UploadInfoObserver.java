/*
 * Passes an OSSInfoBean to showOssInfo on UserInfoPresenter's view, cast to UpdateView. onNext
 * reads presenter.view on delivery, and the constructor's view argument goes only to
 * ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.contract.UpdateContract;

class UploadInfoObserver extends ApiErrorSubscriber<OSSInfoBean> {

    final UserInfoPresenter presenter;

    UploadInfoObserver(UserInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        ((UpdateContract.UpdateView) presenter.view).showOssInfo(ossInfoBean);
    }
}
