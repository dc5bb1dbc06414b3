/*
 * Waits for a ProfilePresenter2 request to finish, then calls showEmpty on the presenter's view,
 * cast to the order-confirm view type.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

class ClearCacheObserver extends ApiErrorSubscriber<String> {

    final ProfilePresenter2 presenter;

    ClearCacheObserver(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Emitted values are dropped, so a request that completes without any value still triggers
     * showEmpty.
     */
    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showEmpty();
    }
}
