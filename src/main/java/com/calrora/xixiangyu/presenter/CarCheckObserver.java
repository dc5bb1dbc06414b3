package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.CarListContract;

/**
 * Keeps the position of the deleted car. On completion it is passed to showCarDeleted, and the
 * payload itself is ignored.
 */
class CarCheckObserver extends ApiErrorSubscriber<String> {
    CarCheckObserver(CarListPresenter carListPresenter, View2 view, int position) {
        super(view);
        this.presenter = carListPresenter;
        this.position = position;
    }

    final CarListPresenter presenter;
    final int position;

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((CarListContract.CarListView) presenter.view).showCarDeleted(position);
    }
}
