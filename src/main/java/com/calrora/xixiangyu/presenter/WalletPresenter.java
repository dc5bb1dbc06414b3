/*
 * Backs the mood detail screen with signed requests: loading a user's check video, liking a mood,
 * following and unfollowing a user, sending a gift and reading the wallet balance. Each method
 * builds a fresh RequestParams, signs its timestamp, sends it through the injected ApiFacade,
 * applies ioToMain and unwrapResponse, and subscribes an observer that updates the MoodDetailView.
 * Apart from the extra mapping step in loadBalance, the methods differ only in parameters,
 * endpoint and observer. They share no state besides model and view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.MoodDetailContract;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter<MoodDetailContract.MoodDetailView>
        implements MoodDetailContract.MoodDetailPresenter {

    /**
     * Injected API gateway used by every method in this presenter.
     */
    private ApiFacade model;

    @Inject
    public WalletPresenter(ApiFacade model) {
        this.model = model;
    }

    /**
     * Sends userId as "liveWallUserId" to getUserCheckVideo. MoodObserver handles the reply.
     */
    @Override
    public void loadCheckVideo(String userId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallUserId", userId);
        addDisposable(model.getUserCheckVideo(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodObserver(this, view)));
    }

    /**
     * Sends moodId as "liveWallId" to like. Completion is reported through
     * WalletFinishSubscriber as showDeleteSuccess.
     */
    @Override
    public void likeMood(String moodId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        // The observer ignores the reply's value and reacts only to completion.
        addDisposable(model.like(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new WalletFinishSubscriber(this, view)));
    }

    /**
     * Sends userId as "friendId" to addConcern. MoodCompleteObserver reacts.
     */
    @Override
    public void followUser(String userId) {
        RequestParams params = new RequestParams();
        params.addParam("friendId", userId);
        addDisposable(model.addConcern(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodCompleteObserver(this, view)));
    }

    /**
     * Uses the same "friendId" key as followUser, but calls cancelConcern. MoodRefreshObserver
     * handles the result.
     */
    @Override
    public void unfollowUser(String userId) {
        RequestParams params = new RequestParams();
        params.addParam("friendId", userId);
        addDisposable(model.cancelConcern(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodRefreshObserver(this, view)));
    }

    @Override
    public void loadBalance() {
        RequestParams params = new RequestParams();
        // The map runs after unwrapResponse, so it receives the MoneyBean and passes only its
        // money string on to WalletMoneySubscriber.
        addDisposable(model.getUserMoney(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .map(MoneyBean::getMoney)
                .subscribeWith(new WalletMoneySubscriber(this, view)));
    }

    /**
     * Sends moodId as "liveWallId" and giftId as "giftId" to giveGift. The same giftId also
     * goes to MoodSaveObserver.
     */
    @Override
    public void sendGift(String moodId, String giftId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        params.addParam("giftId", giftId);
        // giftId is handed to the observer directly, because the local params object is out of
        // reach once this method returns.
        addDisposable(model.giveGift(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodSaveObserver(this, view, giftId)));
    }

}
