package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodDetailContract;

/**
 * The response value is ignored. The view is told of the unfollow only on completion.
 */
class MoodRefreshObserver extends ApiErrorSubscriber<String> {
    final WalletPresenter presenter;

    MoodRefreshObserver(WalletPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((MoodDetailContract.MoodDetailView) presenter.view).hideLoading();
    }
}
