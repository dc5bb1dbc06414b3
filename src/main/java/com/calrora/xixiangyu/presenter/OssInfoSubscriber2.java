/*
 * Passes the OSSInfoBean from RealNameAuthPresenter.loadOssInfo to showOssInfo. The view is looked
 * up through the presenter's view field and cast to RealNameAuthView when the value arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.contract.RealNameAuthContract;

class OssInfoSubscriber2 extends ApiErrorSubscriber<OSSInfoBean> {
    final RealNameAuthPresenter presenter;

    OssInfoSubscriber2(RealNameAuthPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean bean) {
        ((RealNameAuthContract.RealNameAuthView)this.presenter.view).showOssInfo(bean);
    }
}
