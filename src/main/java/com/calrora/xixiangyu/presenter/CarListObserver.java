package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.CarListBean;
import com.calrora.xixiangyu.contract.CarListContract;

import java.util.List;

/**
 * Shows the car list, then replaces the presenter's cars cache, so deleteCar indexes into the
 * same list the view shows.
 */
class CarListObserver extends ApiErrorSubscriber<List<CarListBean>> {
    CarListObserver(CarListPresenter carListPresenter, View2 view) {
        super(view);
        this.presenter = carListPresenter;
    }

    final CarListPresenter presenter;

    @Override
    public void onNext(List<CarListBean> list) {
        ((CarListContract.CarListView) presenter.view).showCarList(list);
        // Clearing before addAll leaves exactly the latest reply in the cache, not an
        // accumulation.
        presenter.cars.clear();
        presenter.cars.addAll(list);
    }
}
