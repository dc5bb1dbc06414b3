/*
 * Sends the money, car-check and OSS STS requests for a MoneyView screen. Each method builds a
 * fresh RequestParams, signs its timestamp and sends the signed map through ApiFacade. The result
 * is composed with ioToMain and unwrapResponse and handed to an observer that updates the view.
 * Each subscription is registered through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.MoneyContract;

import javax.inject.Inject;

public class CarAuthPresenter extends BasePresenter<MoneyContract.MoneyView>
        implements MoneyContract.MoneyPresenter {
    private ApiFacade repository;
    private DataRepository localCache;

    @Inject
    public CarAuthPresenter(ApiFacade repository, DataRepository localCache) {
        this.repository = repository;
        this.localCache = localCache;
    }

    @Override
    public void loadMoneyInfo() {
        // No fields are added, so the request carries only what RequestParams holds by itself. The
        // signature is built from this instance's timestamp and the map from the same instance, so
        // both must come from one object.
        RequestParams params = new RequestParams();

        addDisposable(repository.getUserMoney(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoneyObserver2(this, view)));
    }

    @Override
    public void submitCarAuth(@NonNull String checkImg, @Nullable String carImg, @NonNull String brandId, @Nullable String carId, @NonNull String isPrivacy) {
        RequestParams params = new RequestParams();
        // carImg and carId are nullable and are passed to addParam unchanged, next to the three
        // required fields.
        params.addParam("checkImg", checkImg)
                .addParam("carImg", carImg)
                .addParam("brandId", brandId)
                .addParam("carId", carId)
                .addParam("isPrivacy", isPrivacy);

        // Success of the car check is reported through PayCompleteObserver.
        addDisposable(repository.checkCar(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PayCompleteObserver(this, view)));
    }

    @Override
    public void loadOssInfo() {
        RequestParams params = new RequestParams();

        addDisposable(repository.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoObserver4(this, view)));
    }
}
