/*
 * Drives phone verification. sendCode asks the model for an SMS code, and VerifyCodeSentObserver
 * starts the view's countdown when that request completes. bindMobile submits the received code,
 * and ResendCodeObserver reports the binding. Each request uses its own RequestParams, and every
 * subscription is kept with addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.NonNull;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.VerifyCodeContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<VerifyCodeContract.VerifyCodeView> implements VerifyCodeContract.VerifyCodePresenter {

    private ApiFacade model;

    @Inject
    public LoginPresenter(ApiFacade model) {
        this.model = model;
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void sendCode(@NonNull String mobile) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("type", "4");
        // This request passes only the signed map, with no separate signature argument, unlike
        // bindMobile.
        addDisposable(model.requestSmsCode(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VerifyCodeSentObserver(this, view)));
    }

    /**
     * 绑定手机号
     */
    @Override
    public void bindMobile(@NonNull String smsCode) {
        // Sends smsCode in the signed map. ResendCodeObserver reports the bound number only once this
        // request completes.
        RequestParams params = new RequestParams();
        params.addParam("smsCode", smsCode);
        // Here unwrapResponse is composed before ioToMain, the reverse of sendCode's order. The
        // observer still acts only on completion.
        addDisposable(model.boundMobile(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ResendCodeObserver(this, view)));
    }
}
