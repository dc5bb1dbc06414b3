/*
 * Takes the UrlBean returned for a UrlPresenter request and makes the web view load its URL. Only
 * the getUrl() string is used, and the rest of the bean is dropped.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.WebViewContract;
import com.calrora.xixiangyu.model.bean.system.UrlBean;

class UrlObserver extends ApiErrorSubscriber<UrlBean> {

    final UrlPresenter presenter;

    UrlObserver(UrlPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UrlBean urlBean) {
        ((WebViewContract.WebView2) presenter.view).loadUrl(urlBean.getUrl());
    }
}
