package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.RewardContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class RewardListPresenter extends BasePresenter<RewardContract.RewardView> implements RewardContract.RewardPresenter {

    /**
     * Last page requested. loadRewards increments it before sending, so pages start at 1.
     */
    int page = 0;
    private ApiFacade apiService;
    @Inject
    public RewardListPresenter(ApiFacade apiService) {
        this.apiService = apiService;
    }

    /**
     * Resets the counter so the next request asks for page 1. After a refresh sends 1, later
     * loadRewards calls send 2, then 3.
     */
    public void refreshList(String type) {
        page = 0;
        loadRewards(type);
    }

    @Override
    public void loadRewards(String type) {
        RequestParams params = new RequestParams();
        params.addParam("type", type);
        params.addParam("page", String.valueOf(page+=1));
        // Twenty entries per page.
        params.addParam("num", "20");
        addDisposable(apiService.getMoneyLogList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new RewardListSubscriber(this, view)));
    }
}
