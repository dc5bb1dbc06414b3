/*
 * Passes each SystemDataBean from a ConfigPresenter request to showSystemData on the system-data
 * view, casting the presenter's view at delivery. Errors and completion are left to the
 * ApiErrorSubscriber base class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.SystemDataContract;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;

class SystemDataObserver extends ApiErrorSubscriber<SystemDataBean> {

    final ConfigPresenter presenter;

    SystemDataObserver(ConfigPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(SystemDataBean bean) {
        ((SystemDataContract.SystemDataView) presenter.view).showSystemData(bean);
    }
}
