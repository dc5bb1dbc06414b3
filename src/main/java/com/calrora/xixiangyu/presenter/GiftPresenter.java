/*
 * Sends the wallet and gift requests through ApiFacade and keeps the locally stored user's balance
 * in step through DataRepository. Each network method builds its own RequestParams, signs its
 * timestamp, sends that signature with the signed map, composes ioToMain and unwrapResponse, and
 * registers the subscription with addDisposable. The chosen observer decides what reaches the
 * view. GiftSendCompleteObserver also receives the giftId and JoinIndentObserver the indentId from
 * the call's arguments.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.WalletContract;

import javax.inject.Inject;

public class GiftPresenter extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    /**
     * Local store, used only by updateMoney to read and rewrite the current user.
     */
    private DataRepository apiModel;
    /**
     * Remote API facade behind all five network methods.
     */
    private ApiFacade userModel;

    @Inject
    public GiftPresenter(DataRepository apiModel, ApiFacade userModel) {
        this.apiModel = apiModel;
        this.userModel = userModel;
    }

    // Stores the new balance on the locally cached user
    final void updateMoney(String money){
        // Fetches the user by the id from UserPrefs, overwrites its money with the string exactly
        // as given, and writes the whole record back with update. The value is never parsed, so
        // "12.50" is stored as that text.
        addDisposable(apiModel.getUser(UserPrefs.getUserId())
                .compose(RxTransformers.ioToIo())
                .subscribe(user -> {user.setMoney(money);apiModel.update(user);}));
    }

    @Override
    public void giveFriendGift(String friendId, String giftId) {
        // A fresh params object per call keeps one call's friendId and giftId out of another
        // call's signed map.
        RequestParams params = new RequestParams();
        // friendId and giftId are sent under their own names. giftId also goes to the observer,
        // which hands it to showFriendGiftSent on completion.
        params.addParam("friendId", friendId);
        params.addParam("giftId", giftId);
        addDisposable(userModel.givingGiftAlt(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendCompleteObserver(this, view, giftId)));
    }

    @Override
    public void giveMoodGift(String liveWallId, String giftId) {
        RequestParams params = new RequestParams();
        // liveWallId and giftId are sent under their own names.
        params.addParam("liveWallId", liveWallId);
        params.addParam("giftId", giftId);
        // Uses giveGift, whereas giveFriendGift uses givingGiftAlt. The result goes to
        // GiftSendObserver, which receives the returned id.
        addDisposable(userModel.giveGift(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendObserver(this, view)));
    }

    @Override
    public void loadWallet() {
        RequestParams params = new RequestParams();
        // No parameters are added here, and MoneyObserver receives the result.
        addDisposable(userModel.getUserMoney(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoneyObserver(this, view)));
    }

    @Override
    public void joinIndentWithGift(String indentId, String giftId) {
        RequestParams params = new RequestParams();
        // indentId is sent and is also handed to the observer. giftId is only sent.
        params.addParam("indentId", indentId);
        params.addParam("giftId", giftId);
        addDisposable(userModel.addInterest(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new JoinIndentObserver(this, view,indentId)));
    }

    @Override
    public void addIndentGift(String indentId, String giftId) {
        RequestParams params = new RequestParams();
        // indentId and giftId are sent under the same keys as joinIndentWithGift, but to a
        // different endpoint.
        params.addParam("indentId", indentId);
        params.addParam("giftId", giftId);
        // PayDoneObserver is built without any argument from this call, so neither indentId nor
        // giftId reaches it.
        addDisposable(userModel.indentAddGift(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PayDoneObserver(this, view)));
    }

}
