/*
 * Issues the withdrawal requests: an SMS code, the payout account for a given type, and the
 * withdrawal itself. Each method builds a RequestParams, signs its timestamp, sends the signed map
 * through ApiFacade and composes the RxTransformers steps. It then registers the subscription with
 * addDisposable. Results go to a subscriber built with this presenter and its view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.WithdrawContract;

import javax.inject.Inject;

public class WalletPresenter2 extends BasePresenter<WithdrawContract.WithdrawView> implements WithdrawContract.WithdrawPresenter {

    private ApiFacade apiService;

    @Inject
    public WalletPresenter2(ApiFacade apiService) {
        this.apiService = apiService;
    }

    @Override
    public void sendWithdrawSmsCode() {

        RequestParams requestParams = new RequestParams();
        // The SMS code request always carries type "3", which is fixed here rather than taken from
        // the caller.
        requestParams.addParam("type", "3");

        // Completion goes to WalletCompleteSubscriber, while submitWithdraw uses the separate
        // WalletCompleteSubscriber2.
        addDisposable(apiService.getSmsCode(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new WalletCompleteSubscriber(this, view))
        );
    }

    /**
     * The account type is sent as a decimal string under "type"; for example, 2 becomes "2".
     */
    @Override
    public void loadFetchAccount(int type) {
        RequestParams requestParams = new RequestParams()
                .addParam("type", String.valueOf(type));

        // WithdrawSubscriber receives the account result, but not the type that was requested.
        addDisposable(apiService.getUserFetchAccount(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new WithdrawSubscriber(this, view))
        );
    }

    /**
     * account is sent under the "accountId" key. All four values go out as given, with no
     * local checks.
     */
    @Override
    public void submitWithdraw(String accountName, String account, String money, String smsCode) {
        // All four keys are added before toSignedMap is called, so each of them is in the signed
        // map.
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("money", money);
        requestParams.addParam("accountId", account);
        requestParams.addParam("accountName", accountName);
        requestParams.addParam("smsCode", smsCode);

        addDisposable(apiService.addMoneyFetch(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new WalletCompleteSubscriber2(this, view))
        );
    }
}
