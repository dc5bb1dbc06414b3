/*
 * Fetches a web address for a given type. loadWebUrl signs params holding that type and calls
 * getWebUrl on the model. It unwraps the reply and lets UrlObserver load the URL into the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.WebViewContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class UrlPresenter extends BasePresenter<WebViewContract.WebView2> implements WebViewContract.WebViewPresenter {

    /**
     * Package-private, unlike the private model field of the other presenters here, so classes in
     * this package can reach it.
     */
    ApiFacade model;

    @Inject
    public UrlPresenter(ApiFacade model) {
        this.model = model;
    }

    @Override
    public void loadWebUrl(String type) {
        RequestParams params = new RequestParams();
        params.addParam("type", type);
        // The type string is sent unchanged. The signature and the signed map both come from this
        // one params instance.
        addDisposable(model.getWebUrl(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UrlObserver(this, view)));
    }
}
