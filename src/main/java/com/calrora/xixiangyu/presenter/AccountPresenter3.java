/*
 * Sends signed account requests and routes each result to the account view through a dedicated
 * subscriber. Each method builds a RequestParams, reads its timestamp, signs that timestamp with
 * SignatureProvider, and passes the signature and the params' signed map to an ApiFacade method.
 * The stream is composed with RxTransformers and subscribed with a subscriber that holds this
 * presenter. When the result arrives, that subscriber reads the presenter's view field and calls
 * the matching AccountView method. Each subscription returned by subscribeWith goes to
 * addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.contract.AccountContract2;

import javax.inject.Inject;

public class AccountPresenter3 extends BasePresenter<AccountContract2.AccountView> implements AccountContract2.AccountPresenter {
    /**
     * Set once by the injected constructor; all three requests in this class go through it.
     */
    private ApiFacade userModel;

    @Inject
    public AccountPresenter3(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void bindAccount(@NonNull String type, @NonNull String boundId, @Nullable String boundToken) {
        // All three values are added before the timestamp is read and the map is built; boundToken
        // may be null, as its annotation allows.
        RequestParams params = new RequestParams();
        params.addParam("type", type)
                .addParam("boundId", boundId)
                .addParam("boundToken", boundToken);
        String timestamp = params.getTimestamp();
        // unwrapResponse comes before ioToMain here, as in loadAccount; loadStaffBindId uses the
        // opposite order. BindSubscriber receives type so the view knows which binding finished.
        addDisposable(userModel.addBound(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new BindSubscriber(this, view, type)));
    }

    @Override
    public void loadStaffBindId() {
        // No parameters are added; only the signature of this params object's timestamp and its
        // signed map are sent.
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // The returned string reaches showStaffBindId through TokenSubscriber.
        addDisposable(userModel.getStaffBindId(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TokenSubscriber(this, view)));
    }

    @Override
    public void loadAccount() {
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // The AccountBean result goes through AccountSubscriber2 to showAccount.
        addDisposable(userModel.isBoundList(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new AccountSubscriber2(this, view)));
    }
}
