/*
 * Delivers the OSSInfoBean fetched by a PerfectInfoPresenter request to its view through
 * showOssInfo, doing nothing else with the value; errors go to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

class OssInfoObserver extends ApiErrorSubscriber<OSSInfoBean> {
    final PerfectInfoPresenter presenter;

    OssInfoObserver(PerfectInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        presenter.view.showOssInfo(ossInfoBean);
    }
}
