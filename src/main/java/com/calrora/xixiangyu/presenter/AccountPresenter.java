/*
 * Runs two signed permission checks for the settings screen. Each check builds a fresh
 * RequestParams, signs its timestamp with SignatureProvider, and sends that signature with the
 * signed map to an ApiFacade endpoint. It then composes ioToMain and unwrapResponse and registers
 * the subscription through addDisposable. Neither check sends any extra parameter.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.SettingsContract;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter<SettingsContract.SettingsView> implements SettingsContract.SettingsPresenter {

    private ApiFacade userModel;

    @Inject
    public AccountPresenter(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void checkCanPublishMood() {
        // The signature and the map both come from this one object, which is built new for each
        // call.
        RequestParams params = new RequestParams();
        // The observer ignores the result and calls showCanPublishMood on completion.
        addDisposable(userModel.isAddLiveWall(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AccountLogoutObserver(this,view)));
    }

    @Override
    public void checkCanPublishIndent() {
        // Follows the same flow as checkCanPublishMood; only the endpoint and the observer differ.
        RequestParams params = new RequestParams();
        // The observer ignores the result and calls showCanPublishIndent on completion.
        addDisposable(userModel.isAddIndent(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AccountRefreshObserver(this,view)));
    }

}
