/*
 * Takes the system data from a GiftPresenter2 request, caches its app version in CacheStore and
 * shows the same version on the main view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MainContract;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;
import com.calrora.xixiangyu.utils.CacheStore;

class SystemDataSubscriber extends ApiErrorSubscriber<SystemDataBean> {
    final GiftPresenter2 presenter;

    SystemDataSubscriber(GiftPresenter2 presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(SystemDataBean systemData) {
        // The version is cached before the view sees it, so anything reading CacheStore during
        // showAppVersion already gets the new value.
        CacheStore.saveAppVersion(systemData.getAppVersion());
        ((MainContract.View2) presenter.view).showAppVersion(systemData.getAppVersion());
    }
}
