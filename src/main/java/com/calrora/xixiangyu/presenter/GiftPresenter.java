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

/**
 * Wallet and gift presenter. Network calls go through ApiFacade, and the cached user goes through
 * DataRepository.
 */
public class GiftPresenter extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    private DataRepository apiModel;
    private ApiFacade userModel;

    @Inject
    public GiftPresenter(DataRepository apiModel, ApiFacade userModel) {
        this.apiModel = apiModel;
        this.userModel = userModel;
    }

    // Stores the new balance on the locally cached user
    final void updateMoney(String money){
        // Both the read and the write stay off the main thread. The cached money is replaced by
        // the given string, not added to it.
        addDisposable(apiModel.getUser(UserPrefs.getUserId())
                .compose(RxTransformers.ioToIo())
                .subscribe(user -> {user.setMoney(money);apiModel.update(user);}));
    }

    @Override
    public void exchangeCoin(String siteId, String coin) {
        RequestParams params = new RequestParams();
        // siteId is sent as friendId and coin as giftId. coin also goes to the observer, which
        // shows it in a toast on completion.
        params.addParam("friendId", siteId);
        params.addParam("giftId", coin);
        addDisposable(userModel.givingGiftAlt(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendCompleteObserver(this, view, coin)));
    }

    @Override
    public void queryRecords(String playId, String time) {
        RequestParams params = new RequestParams();
        // playId is sent as liveWallId and time as giftId, whatever the parameter names suggest.
        params.addParam("liveWallId", playId);
        params.addParam("giftId", time);
        addDisposable(userModel.giveGift(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendObserver(this, view)));
    }

    @Override
    public void loadWallet() {
        RequestParams params = new RequestParams();
        // Sends nothing but the signed timestamp.
        addDisposable(userModel.getUserMoney(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoneyObserver(this, view)));
    }

    @Override
    public void transferMoney(String roomId, String videoId) {
        RequestParams params = new RequestParams();
        // roomId is sent as indentId and is also handed to the observer. videoId is sent as
        // giftId.
        params.addParam("indentId", roomId);
        params.addParam("giftId", videoId);
        addDisposable(userModel.addInterest(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new JoinIndentObserver(this, view,roomId)));
    }

    @Override
    public void rechargeMoney(String maxPlay, String syncId) {
        RequestParams params = new RequestParams();
        // maxPlay is sent as indentId and syncId as giftId. These are the same keys as
        // transferMoney, but for a different endpoint.
        params.addParam("indentId", maxPlay);
        params.addParam("giftId", syncId);
        addDisposable(userModel.indentAddGift(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PayDoneObserver(this, view)));
    }

}
