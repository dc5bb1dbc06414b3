/*
 * Drives the car list: loadCars fetches a user's cars, and deleteCar removes one car by its list
 * position. CarListObserver replaces the shared cars cache whenever a list arrives, and deleteCar
 * reads the id from that cache, so a list must have loaded before any delete. Each request signs
 * the timestamp of its own RequestParams, sends the signed map, and is registered with
 * addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.system.CarListBean;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.CarListContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarListPresenter extends BasePresenter<CarListContract.CarListView> implements CarListContract.CarListPresenter {

    private ApiFacade apiService;
    List<CarListBean> cars = new ArrayList<>();

    @Inject
    public CarListPresenter(ApiFacade apiService) {
        this.apiService = apiService;
    }

    @Override
    public void deleteCar(int position) {
        // cars.get throws IndexOutOfBoundsException when position is outside the cached list. This
        // includes the case where no list has arrived yet and cars is still empty.
        RequestParams requestParams = new RequestParams().addParam("carCheckId", cars.get(position).getId());

        addDisposable(apiService.deleteCarCheck(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CarCheckObserver(this, view, position))
        );
    }

    @Override
    public void loadCars(@Nullable String userId) {

        RequestParams requestParams = new RequestParams().addParam("userId", userId);

        // userId is nullable and is passed to addParam as it is.
        addDisposable(apiService.getCarList(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CarListObserver(this, view))
        );
    }
}
