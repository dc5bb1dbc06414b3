/*
 * Issues friend-related API calls: checking a user id, loading recommended friends, and following
 * someone. Each method builds a RequestParams, signs its timestamp with SignatureProvider, sends
 * both to ApiFacade, runs the response through RxTransformers.ioToMain and then unwrapResponse,
 * and subscribes a package observer that reports back through this presenter's view. Every
 * subscription is registered with addDisposable, and results arrive only through those observers,
 * never as return values.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.FriendListContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class FriendPresenter extends BasePresenter<FriendListContract.FriendListView> implements FriendListContract.FriendListPresenter {
    private ApiFacade repository;

    @Inject
    public FriendPresenter(ApiFacade repository) {
        this.repository = repository;
    }

    @Override
    public void checkUserExists(String userId) {
        // userId is sent as userId, and the string result reaches the view through UserIdObserver's
        // showSearchResult.
        RequestParams p = new RequestParams();
        p.addParam("userId", userId);
        // The signature and the parameter map both come from the same RequestParams instance, so
        // they share its timestamp.
        addDisposable(repository.isUserExist(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserIdObserver(this, view))
        );
    }

    @Override
    public void getData() {
        RequestParams p = new RequestParams();
        // No parameters are added here, so the request carries only what a fresh RequestParams
        // supplies by itself.
        addDisposable(repository.getRecommendFriendList(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendListObserver(this, view))
        );
    }

    @Override
    public void followUser(String friendId) {
        // friendId is sent as friendId. FriendAddObserver updates the view on completion, not per value.
        RequestParams p = new RequestParams();
        p.addParam("friendId", friendId);
        addDisposable(repository.addConcern(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendAddObserver(this, view))
        );
    }


}
