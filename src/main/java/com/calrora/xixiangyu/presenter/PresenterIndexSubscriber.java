package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;

/**
 * Carries the list position from request time to showCommentDeleted, which runs only after the base
 * onComplete. Emitted strings are ignored.
 */
class PresenterIndexSubscriber extends ApiErrorSubscriber<String> {
    final LiveWallPresenter2 presenter;
    final int position;

    PresenterIndexSubscriber(LiveWallPresenter2 presenter, final View2 view, int position) {
        super(view);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((GiftContract.GiftView) presenter.view).showCommentDeleted(position);
    }

    @Override
    public void onNext(String s) {

    }
}
