/*
 * Loads a user's gifts. loadGifts puts the user id into fresh RequestParams and calls the model's
 * gift-count endpoint. It unwraps the reply and routes it through GiftListObserver to the view.
 * The subscription is registered with addDisposable so the presenter holds it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.GiftContract2;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class GiftListPresenter extends BasePresenter<GiftContract2.GiftView> implements GiftContract2.GiftPresenter {

    private ApiFacade model;

    @Inject
    public GiftListPresenter(ApiFacade model) {
        this.model = model;
    }

    /**
     * 获取用户的礼物
     */
    @Override
    public void loadGifts(String userId) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        // The signature and the signed map come from the same RequestParams, so they share its
        // timestamp.
        addDisposable(model.getUserGiftCount(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftListObserver(this, view)));
    }
}
