/*
 * Loads recommended friends and follows users for the friend view. Each call builds signed params,
 * sends the request through ApiFacade, registers the subscription with addDisposable, and hands
 * the result to FriendRequestSubscriber or FriendAddSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.FriendContract;

import javax.inject.Inject;

public class FriendRequestPresenter extends BasePresenter<FriendContract.FriendView> implements FriendContract.FriendPresenter {
    private ApiFacade dataService;

    @Inject
    public FriendRequestPresenter(ApiFacade dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadRecommendFriends() {
        RequestParams params = new RequestParams();
        // No parameters are added, so the request carries only what a fresh RequestParams
        // supplies, signed with its timestamp.
        addDisposable(dataService.getVipRecommendFriendList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRequestSubscriber(this, view)));
    }

    @Override
    public void followUsers(String userIds) {
        // userIds is sent under the key "friendId".
        RequestParams params = new RequestParams();
        params.addParam("friendId", userIds);
        // FriendAddSubscriber ignores the emitted value and gives the view no callback of its own
        // on success.
        addDisposable(dataService.addConcerns(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendAddSubscriber(this, view)));
    }
}
