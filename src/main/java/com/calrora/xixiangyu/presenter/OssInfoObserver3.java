/*
 * Passes an OSSInfoBean to showOssInfo on PhotoPresenter's view, cast to AlbumView. onNext reads
 * presenter.view on delivery, and the constructor's view argument goes only to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.contract.AlbumContract;

class OssInfoObserver3 extends ApiErrorSubscriber<OSSInfoBean> {

    final PhotoPresenter presenter;

    OssInfoObserver3(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        ((AlbumContract.AlbumView) presenter.view).showOssInfo(ossInfoBean);
    }
}
