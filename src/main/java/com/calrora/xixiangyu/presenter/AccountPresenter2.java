/*
 * Sends three signed account requests (an SMS code request, a password reset that uses that code,
 * and an account-binding lookup) and hands each unwrapped reply to its own observer, which updates
 * the AccountView. Every method builds a fresh RequestParams, signs its timestamp with
 * SignatureProvider, sends the signed map through the injected ApiFacade and registers the
 * subscription with addDisposable. The methods share no state besides model and view, so the code
 * imposes no call order on them.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.AccountContract;

import javax.inject.Inject;

/**
 * 绑定实现
 */
public class AccountPresenter2 extends BasePresenter<AccountContract.AccountView>
        implements AccountContract.AccountPresenter {

    /**
     * Injected API gateway; every request in this class goes through it.
     */
    private ApiFacade model;

    @Inject
    public AccountPresenter2(ApiFacade model) {
        this.model = model;
    }

    @Override
    public void sendPasswordCode() {
        // The timestamp and the signed map come from the same RequestParams object, so the
        // signature is computed from the timestamp that is actually sent.
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("type", "5");
        addDisposable(model.getSmsCode2(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CodeObserver(this, view)));
    }

    @Override
    public void submitNewPassword(String smsCode, String newPassword) {
        RequestParams requestParams = new RequestParams();
        // Only the password is encrypted with PhoneValidator before signing; the SMS code is sent
        // as given.
        requestParams.addParam("smsCode", smsCode)
                .addParam("password", PhoneValidator.encryptPassword(newPassword));
        addDisposable(model.resetPassword(SignatureProvider.sign(requestParams.getTimestamp()),
                requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TokenSaveObserver(this, view)));
    }

    @Override
    public void loadAccount() {
        RequestParams params = new RequestParams();
        // Here unwrapResponse is applied before ioToMain, the reverse of the order used by the
        // other two requests.
        addDisposable(model.isBoundList(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new AccountSubscriber(this, view)));
    }
}
