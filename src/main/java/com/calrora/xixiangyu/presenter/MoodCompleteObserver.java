package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodDetailContract;

/**
 * The response value is ignored. On completion the view is told the user is now followed.
 */
class MoodCompleteObserver extends ApiErrorSubscriber<String> {
    final WalletPresenter presenter;

    MoodCompleteObserver(WalletPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((MoodDetailContract.MoodDetailView) presenter.view).showFollowed();
    }
}
