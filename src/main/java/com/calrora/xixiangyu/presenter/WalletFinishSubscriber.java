/*
 * Ignores the emitted string. After the base completion handling runs, it calls showDeleteSuccess
 * on the MoodDetailView taken from WalletPresenter. A stream that ends in an error never calls
 * onComplete, so that view call does not happen.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodDetailContract;

/**
 * Reports completion of WalletPresenter.likeMood as a like toggle on the MoodDetailView.
 */
class WalletFinishSubscriber extends ApiErrorSubscriber<String> {

    final WalletPresenter presenter;

    WalletFinishSubscriber(WalletPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((MoodDetailContract.MoodDetailView) presenter.view).showDeleteSuccess();
    }
}
