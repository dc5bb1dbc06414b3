package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodDetailContract;

/**
 * Keeps the gift id given at creation so the view can be told which gift was sent.
 */
class MoodSaveObserver extends ApiErrorSubscriber<String> {
    final WalletPresenter presenter;
    final String content;

    MoodSaveObserver(WalletPresenter presenter, View2 view, String content) {
        super(view);
        this.presenter = presenter;
        this.content = content;
    }

    @Override
    public void onNext(String s) {

    }

    /**
     * The view is told which gift was sent only on completion, not for each value.
     */
    @Override
    public void onComplete() {
        ((MoodDetailContract.MoodDetailView) presenter.view).showGiftSent(content);
    }
}
