/*
 * Sends the requests behind an audio/video chat: ending a call, loading the peer's profile,
 * following and unfollowing, sending a gift and charging call minutes. Each method fills a
 * RequestParams, signs its timestamp with SignatureProvider, and passes that signature and the
 * signed map to ApiFacade. The call is then composed with ioToMain and unwrapResponse and
 * registered through addDisposable. All methods except endCall hand the result to a per-request
 * subscriber that holds this presenter and its view, and that subscriber updates the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.AvChatContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AvChatPresenter extends BasePresenter<AvChatContract.AvChatView> implements AvChatContract.AvChatPresenter {

    /**
     * Set once by the injected constructor and shared by every request method below.
     */
    private ApiFacade apiService;

    @Inject
    public AvChatPresenter(ApiFacade apiService) {
        this.apiService = apiService;
    }

    @Override
    public void endCall(long channelId) {
        // The long channel id is sent as its decimal string, so 42 becomes "42".
        RequestParams params = new RequestParams().addParam("channelId", String.valueOf(channelId));
        // the outcome of ending the call is ignored
        addDisposable(apiService.endFaceTime(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribe((Consumer<String>) result -> {
                }, (Consumer<Throwable>) throwable -> {
                }, () -> {
                }));
    }

    @Override
    public void getUserInfo(String targetId) {
        RequestParams params = new RequestParams();
        params.addParam("imId", targetId);
        // The target is looked up by its IM id, and AccountInfoObserver receives the profile.
        addDisposable(apiService.getUserDetail(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AccountInfoObserver(this, view)));
    }

    @Override
    public void followUser(String imId) {
        RequestParams params = new RequestParams();
        params.addParam("friendImId", imId);
        addDisposable(apiService.addConcern(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new WalletCompleteObserver(this, view)));
    }

    @Override
    public void unfollowUser(String imId) {
        RequestParams params = new RequestParams();
        params.addParam("friendImId", imId);
        addDisposable(apiService.cancelConcern(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AccountCompleteObserver(this, view)));
    }

    @Override
    public void sendGift(String imId, String channelId, String giftId) {
        RequestParams params = new RequestParams();
        params.addParam("friendImId", imId).addParam("giftId", giftId).addParam("channelId", channelId);
        // All three ids go on one RequestParams. giftId is also handed to AvChatSubscriber so the
        // view can tell which gift a response belongs to.
        addDisposable(apiService.givingGift(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AvChatSubscriber(this, view, giftId)));
    }

    @Override
    public void chargeCallMinute(long channelId, String imId) {
        // channelId and friendImId together identify the call being charged, with channelId turned
        // into a string as in endCall.
        RequestParams params = new RequestParams().addParam("channelId", String.valueOf(channelId))
                .addParam("friendImId", imId);

        // AvChatMoneySubscriber turns the returned money and seconds into a showCallState update.
        addDisposable(apiService.getFaceTimeRecord(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AvChatMoneySubscriber(this, view)));

    }

}
