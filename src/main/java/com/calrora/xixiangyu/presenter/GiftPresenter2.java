/*
 * Main-screen presenter that reports the user's location and online status, fetches server data
 * and first-recharge activities, sends gifts to users, and relays gifts posted on RxBus to the
 * view. Each network call signs a fresh RequestParams timestamp, calls ApiFacade and passes the
 * unwrapped reply to a subscriber that updates the view, or SystemPrefs for the online status.
 * Every subscription goes through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.MainContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.util.RegionNames;
import com.calrora.xixiangyu.location.LocationStore;

import javax.inject.Inject;

public class GiftPresenter2 extends BasePresenter<MainContract.View2> implements MainContract.Presenter {
    private ApiFacade dataModel;
    private DataRepository secondaryModel;

    @Inject
    public GiftPresenter2(ApiFacade dataModel,DataRepository secondaryModel) {
        this.dataModel = dataModel;
        this.secondaryModel = secondaryModel;
    }

    public void observeGifts() {
        // Each GiftBean posted on the RxBus while subscribed is shown; a second call adds a second
        // subscription, so each gift would then be shown twice.
        addDisposable(RxBus.getInstance().observeType(GiftBean.class).subscribe(gift -> {
            view.showGift(gift);
        }));
    }

    @Override
    public void updateOnlineStatus() {
        RequestParams parameter = new RequestParams();
        // Location is read from LocationStore at call time: locality is the short name RegionNames
        // builds from province and city, and longitude and latitude are sent as String.valueOf
        // text.
        parameter.addParam("locality", RegionNames.shortRegion(LocationStore.getProvince(), LocationStore.getCity()));
        parameter.addParam("lon", String.valueOf(LocationStore.getLongitude()));
        parameter.addParam("lat", String.valueOf(LocationStore.getLatitude()));
        addDisposable(dataModel.updateUserOnlineStatus(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FreeMsgCountSubscriber(this,view)));
    }

    @Override
    public void loadAppVersion() {
        RequestParams parameter = new RequestParams();
        // Here unwrapResponse runs first, then ioToIo and ioToMain, whereas the other requests in
        // this class apply ioToMain before unwrapping.
        addDisposable(dataModel.getServerData(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.unwrapResponse()).compose(RxTransformers.ioToIo())
                .compose(RxTransformers.ioToMain()).subscribeWith(new SystemDataSubscriber(this,view)));
    }

    @Override
    public void loadFirstRecharge() {
        RequestParams parameter = new RequestParams();
        addDisposable(dataModel.getActivityList(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FirstRechargeSubscriber(this,view)));
    }

    @Override
    public void sendGift(String userId, GiftBean gift) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("userId", userId);
        // Only the gift's id is sent; the whole GiftBean travels to GiftSendSubscriber2 so it can
        // be shown once the request completes.
        parameter.addParam("giftId",gift.getGiftId());
        addDisposable(dataModel.giveGift(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendSubscriber2(this,view,gift)));
    }
}
